/*
 * Shows the first tab's fixed list of ten entries and sends taps to a detail or chat screen,
 * sometimes after an interstitial ad. initView fills beans, gives them to a FamousAdapter and then
 * attaches a row listener and a child listener. Both listeners log the row index, store the picked
 * entry's name and image in PreferenceHelper, and open the next activity. They open it either from
 * the ad's ready callback or at once when no ad is returned. The bundles carry type 1, set apart
 * from FamousAnimFragment's type 2.
 */
package free.chat.gpt.ai.chatbot.ui.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.lizao.mymvp.base.BaseFragment;

import free.chat.gpt.ai.chatbot.R;
import free.chat.gpt.ai.chatbot.bean.FamousBean;
import free.chat.gpt.ai.chatbot.ui.activity.FamousDetailActivity;
import free.chat.gpt.ai.chatbot.ui.activity.FamousTalkActivity;
import free.chat.gpt.ai.chatbot.ui.adapter.FamousAdapter;

import java.util.ArrayList;
import java.util.List;

import unnamed.Ad;
import unnamed.AdManager;
import unnamed.AdPosition;
import unnamed.AppConfig;
import unnamed.BasePresenter;
import unnamed.EventTracker;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import unnamed.PreferenceHelper;

public class FamousFragment extends BaseFragment {
    @BindView(R.id.rv_famous)
    public RecyclerView rv_famous;

    /**
     * Filled by addFamousBeans. The listeners look entries up through adapter.getData() using the
     * clicked position.
     */
    public List<FamousBean> beans = new ArrayList<>();
    /**
     * Set in initView ahead of the listeners that read it.
     */
    public FamousAdapter adapter;

    public FamousFragment() {
    }

    /**
     * Creates the first pager page for FamousListFragment, with no arguments Bundle.
     */
    public static FamousFragment newInstance() {
        return new FamousFragment();
    }

    /**
     * Returns null because the list needs no loading; it is filled in addFamousBeans.
     */
    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_famous;
    }

    @Override
    public boolean useEventBus() {
        return false;
    }

    @Override
    public void initView() {
        // Fill the list before handing it to the adapter. Each call starts from an empty list, so a
        // second initView on one instance lists each entry once.
        addFamousBeans();
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        rv_famous.setLayoutManager(layoutManager);
        // Row layout is shared with FamousAnimFragment.
        adapter = new FamousAdapter(mContext, R.layout.item_famous_02);
        rv_famous.setAdapter(adapter);
        // Positions reported to the listeners from now on refer to this data.
        adapter.setList(beans);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int position) {
                // Event names end with the row index; tapping index 2 logs "famous_brief_2".
                EventTracker.logEvent(mContext, "famous_brief_" + position);
                // Saved before any ad is shown, so the choice is kept whether or not the ad
                // callback fires.
                PreferenceHelper.getInstance().putString(AppConfig.KEY_FAMOUS_NAME, adapter.getData().get(position).getName());
                PreferenceHelper.getInstance().putInt(AppConfig.KEY_FAMOUS_IMG, adapter.getData().get(position).getImg());
                // Show a loaded interstitial first, then open the page from its callback
                Ad ad = AdManager.getInstance(mContext).getInterstitialAd(AdPosition.INSERT_AD);
                if (ad != null) {
                    // mContext has to be an Activity for this cast. Inside the callback the entry
                    // is looked up again from adapter.getData() with the captured position.
                    AdManager.getInstance(mContext).showInterstitialAd((Activity) mContext, ad, new AdManager.InterstitialListener() {
                        @Override
                        public void onInterstitialReady(InterstitialAd interstitialAd) {
                            Bundle bundle = new Bundle();
                            bundle.putString("fName", adapter.getData().get(position).getName());
                            bundle.putInt("pos", position);
                            // 1 is this tab's "type" value, against 2 in FamousAnimFragment.
                            bundle.putInt("type", 1);
                            // The detail extras are fName, pos and type only. The image goes
                            // through PreferenceHelper, not the bundle.
                            openActivity(FamousDetailActivity.class, bundle);
                        }
                    });
                } else {
                    // No ad returned: the detail page opens immediately with the same extras.
                    Bundle bundle = new Bundle();
                    bundle.putString("fName", adapter.getData().get(position).getName());
                    bundle.putInt("pos", position);
                    bundle.putInt("type", 1);
                    openActivity(FamousDetailActivity.class, bundle);
                }
            }
        });
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter baseQuickAdapter, @NonNull View view, int position) {
                // Reacts only to the ll_start child; other child ids fall through silently.
                if (view.getId() == R.id.ll_start) {
                    // For example, a start tap on index 4 logs "famous_chat_4".
                    EventTracker.logEvent(mContext, "famous_chat_" + position);
                    PreferenceHelper.getInstance().putString(AppConfig.KEY_FAMOUS_NAME, adapter.getData().get(position).getName());
                    PreferenceHelper.getInstance().putInt(AppConfig.KEY_FAMOUS_IMG, adapter.getData().get(position).getImg());
                    Ad ad = AdManager.getInstance(mContext).getInterstitialAd(AdPosition.INSERT_AD);
                    if (ad != null) {
                        AdManager.getInstance(mContext).showInterstitialAd((Activity) mContext, ad, new AdManager.InterstitialListener() {
                            @Override
                            public void onInterstitialReady(InterstitialAd interstitialAd) {
                                Bundle bundle = new Bundle();
                                bundle.putString("fName", adapter.getData().get(position).getName());
                                // fImg carries the drawable resource id, which only the chat
                                // bundle includes.
                                bundle.putInt("fImg", adapter.getData().get(position).getImg());
                                bundle.putInt("pos", position);
                                bundle.putInt("type", 1);
                                openActivity(FamousTalkActivity.class, bundle);
                            }
                        });
                    } else {
                        // Path without an ad; the extras match the callback branch key for key.
                        Bundle bundle = new Bundle();
                        bundle.putString("fName", adapter.getData().get(position).getName());
                        bundle.putInt("fImg", adapter.getData().get(position).getImg());
                        bundle.putInt("pos", position);
                        bundle.putInt("type", 1);
                        openActivity(FamousTalkActivity.class, bundle);
                    }
                }
            }
        });
    }

    /**
     * Clears beans and adds ten entries, each made of two strings and a mipmap id. Their order
     * fixes the row positions used in the event names and bundles.
     */
    public final void addFamousBeans() {
        beans.clear();
        beans.add(new FamousBean("Lionel Messi", "Messi", R.mipmap.famous_ai_01));
        beans.add(new FamousBean("Kobe Bryant", "Kobe", R.mipmap.famous_ai_02));
        beans.add(new FamousBean("Bruce Lee", "BruceLee", R.mipmap.famous_ai_03));
        beans.add(new FamousBean("Bill Gates", "BillGates", R.mipmap.famous_ai_04));
        beans.add(new FamousBean("Elon Reeve Musk", "Musk", R.mipmap.famous_ai_05));
        beans.add(new FamousBean("Lee Sang-hyeok", "LeeSang-hyeok", R.mipmap.famous_ai_06));
        beans.add(new FamousBean("Albert Einstein", "Einstein", R.mipmap.famous_ai_07));
        beans.add(new FamousBean("Michael Jackson", "Jackson", R.mipmap.famous_ai_08));
        beans.add(new FamousBean("Scarlett Johansson", "Scarlett", R.mipmap.famous_ai_09));
        beans.add(new FamousBean("Marilyn Monroe", "Monroe", R.mipmap.famous_ai_10));
    }

}
