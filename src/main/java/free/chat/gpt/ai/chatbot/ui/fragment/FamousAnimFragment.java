/*
 * Shows a fixed vertical list of ten entries and sends each tap to a detail or chat screen,
 * sometimes after an interstitial ad. initView fills beans through addFamousBeans, hands them to a
 * FamousAdapter and then attaches two listeners. Each listener logs an event carrying the row
 * index and stores the chosen name and image in PreferenceHelper. It then either shows an ad and
 * opens the next activity from the ad's ready callback, or opens it at once. Every bundle built
 * here carries type 2, where FamousFragment sends type 1 under the same key.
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

public class FamousAnimFragment extends BaseFragment {
    @BindView(R.id.rv_famous)
    public RecyclerView rv_famous;

    /**
     * Backing list for the adapter. addFamousBeans clears and refills it, and the listeners read
     * entries back through adapter.getData() by row position.
     */
    public List<FamousBean> beans = new ArrayList<>();
    /**
     * Assigned in initView before any listener is attached, so the listeners never see it unset.
     */
    public FamousAdapter adapter;

    public FamousAnimFragment() {
    }

    /**
     * Builds the second page of FamousListFragment's pager; takes no arguments and sets no Bundle.
     */
    public static FamousAnimFragment newInstance() {
        return new FamousAnimFragment();
    }

    /**
     * No presenter is created, because the list is built locally in addFamousBeans.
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
        // The list must be filled before the adapter receives it below. Each call starts from an
        // empty list, so a view built again on one instance lists each entry once.
        addFamousBeans();
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        rv_famous.setLayoutManager(layoutManager);
        // Uses the same row layout as FamousFragment, so the two tabs differ only in data and in
        // the type value they send.
        adapter = new FamousAdapter(mContext, R.layout.item_famous_02);
        rv_famous.setAdapter(adapter);
        // From here on, the positions passed to the listeners index the adapter's data.
        adapter.setList(beans);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int position) {
                // The event name ends in the row index; a tap on the fourth row (index 3) logs
                // "anim_famous_brief_3".
                EventTracker.logEvent(mContext, "anim_famous_brief_" + position);
                // Name and image are stored before the ad branch, so they are saved even if the
                // ad's ready callback never runs.
                PreferenceHelper.getInstance().putString(AppConfig.KEY_FAMOUS_NAME, adapter.getData().get(position).getName());
                PreferenceHelper.getInstance().putInt(AppConfig.KEY_FAMOUS_IMG, adapter.getData().get(position).getImg());
                // Show a loaded interstitial first, then open the page from its callback
                Ad ad = AdManager.getInstance(mContext).getInterstitialAd(AdPosition.INSERT_AD);
                if (ad != null) {
                    // The cast requires mContext to be an Activity. The bundle is built inside the
                    // callback, so the entry is read from adapter.getData() at callback time,
                    // using the position captured at the tap.
                    AdManager.getInstance(mContext).showInterstitialAd((Activity) mContext, ad, new AdManager.InterstitialListener() {
                        @Override
                        public void onInterstitialReady(InterstitialAd interstitialAd) {
                            Bundle bundle = new Bundle();
                            bundle.putString("fName", adapter.getData().get(position).getName());
                            bundle.putInt("pos", position);
                            // 2 is this fragment's value for "type"; FamousFragment puts 1 here.
                            bundle.putInt("type", 2);
                            // The detail bundle has no fImg key. The image id reaches
                            // PreferenceHelper under KEY_FAMOUS_IMG instead, in the step above.
                            openActivity(FamousDetailActivity.class, bundle);
                        }
                    });
                } else {
                    // Built the same way as the ad path, so the detail page gets identical extras
                    // whether or not an ad was shown.
                    Bundle bundle = new Bundle();
                    bundle.putString("fName", adapter.getData().get(position).getName());
                    bundle.putInt("pos", position);
                    bundle.putInt("type", 2);
                    openActivity(FamousDetailActivity.class, bundle);
                }
            }
        });
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter baseQuickAdapter, @NonNull View view, int position) {
                // Only clicks on ll_start are handled; any other child view the adapter reports
                // does nothing.
                if (view.getId() == R.id.ll_start) {
                    // Chat events use their own prefix; index 0 logs "anim_famous_chat_0".
                    EventTracker.logEvent(mContext, "anim_famous_chat_" + position);
                    PreferenceHelper.getInstance().putString(AppConfig.KEY_FAMOUS_NAME, adapter.getData().get(position).getName());
                    PreferenceHelper.getInstance().putInt(AppConfig.KEY_FAMOUS_IMG, adapter.getData().get(position).getImg());
                    Ad ad = AdManager.getInstance(mContext).getInterstitialAd(AdPosition.INSERT_AD);
                    if (ad != null) {
                        AdManager.getInstance(mContext).showInterstitialAd((Activity) mContext, ad, new AdManager.InterstitialListener() {
                            @Override
                            public void onInterstitialReady(InterstitialAd interstitialAd) {
                                Bundle bundle = new Bundle();
                                bundle.putString("fName", adapter.getData().get(position).getName());
                                // The chat bundle adds fImg, the entry's mipmap resource id, to
                                // the keys the detail bundle uses.
                                bundle.putInt("fImg", adapter.getData().get(position).getImg());
                                bundle.putInt("pos", position);
                                bundle.putInt("type", 2);
                                openActivity(FamousTalkActivity.class, bundle);
                            }
                        });
                    } else {
                        // Used when no ad is returned: the same four extras as the callback path,
                        // sent straight away.
                        Bundle bundle = new Bundle();
                        bundle.putString("fName", adapter.getData().get(position).getName());
                        bundle.putInt("fImg", adapter.getData().get(position).getImg());
                        bundle.putInt("pos", position);
                        bundle.putInt("type", 2);
                        openActivity(FamousTalkActivity.class, bundle);
                    }
                }
            }
        });
    }

    /**
     * Refills beans with ten fixed entries, each built from two strings and a mipmap id. List
     * order is row order, so it decides the position values that are logged and sent.
     */
    public final void addFamousBeans() {
        beans.clear();
        beans.add(new FamousBean("Kakarot", "Kakarot", R.mipmap.famous_ai_11));
        beans.add(new FamousBean("Uzumaki Naruto", "Naruto", R.mipmap.famous_ai_12));
        beans.add(new FamousBean("Uchiha Sasuke", "Sasuke", R.mipmap.famous_ai_13));
        beans.add(new FamousBean("Monkey D. Luffy", "Luffy", R.mipmap.famous_ai_14));
        beans.add(new FamousBean("Boa·Hancock", "Hancock", R.mipmap.famous_ai_15));
        beans.add(new FamousBean("Conan Edogawa", "Conan", R.mipmap.famous_ai_16));
        beans.add(new FamousBean("Tifa Lockhart", "Tifa", R.mipmap.famous_ai_17));
        beans.add(new FamousBean("Ayanami Rei", "Ayanami", R.mipmap.famous_ai_18));
        beans.add(new FamousBean("Mai Shiranui", "MaiShiranui", R.mipmap.famous_ai_19));
        beans.add(new FamousBean("Hatsune Miku", "Miku", R.mipmap.famous_ai_20));
    }

}
