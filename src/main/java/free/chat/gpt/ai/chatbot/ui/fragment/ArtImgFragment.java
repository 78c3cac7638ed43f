/*
 * Shows the image-art tab: a two-column grid of built-in art examples, where each example opens
 * ChatArtActivity and is passed to it as a Parcelable. There is no presenter; loadArtExamples
 * fills the list, and initView hands it to ArtImageAdapter before wiring the clicks. A tap on a
 * card, or on its make_art child, first shows a loaded INSERT_AD interstitial if there is one, and
 * then opens the art chat from the ad callback. Sticky MessageEvents on the main thread add a
 * banner to fl_top when tab position 3 is selected by a non-VIP user, and tear it down when the
 * user becomes VIP.
 */
package free.chat.gpt.ai.chatbot.ui.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.lizao.mymvp.base.BaseFragment;

import free.chat.gpt.ai.chatbot.R;
import free.chat.gpt.ai.chatbot.bean.ArtImgBean;
import free.chat.gpt.ai.chatbot.ui.activity.ChatArtActivity;
import free.chat.gpt.ai.chatbot.ui.adapter.ArtImageAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.Ad;
import unnamed.AdManager;
import unnamed.AdPosition;
import unnamed.AppConfig;
import unnamed.BasePresenter;
import unnamed.EventTracker;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import unnamed.MessageEvent;

public class ArtImgFragment extends BaseFragment {
    @BindView(R.id.rv_art_list)
    public RecyclerView rv_art_list;
    @BindView(R.id.fl_top)
    public FrameLayout fl_top;
    /**
     * Created in initView; the click handlers read the chosen example back from it with
     * getItem(position).
     */
    public ArtImageAdapter artImageAdapter;
    /**
     * Filled only by loadArtExamples, which starts from an empty list, so a view built again still
     * shows the fourteen entries once.
     */
    public List<ArtImgBean> artExamples=new ArrayList<>();

    public static ArtImgFragment newInstance() {
        return new ArtImgFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_art_img;
    }

    @Override
    public BasePresenter createPresenter() {
        // Returns null because this tab uses no presenter and builds its data locally in
        // loadArtExamples.
        return null;
    }

    @Override
    public boolean isSwipeBackEnabled() {
        return false;
    }

    @Override
    public void initView() {
        // Paired with unregister in onDestroy; BaseFragment also unregisters when the view goes, so
        // a view built again registers afresh. The sticky subscription delivers the last
        // MessageEvent right after this call.
        EventBus.getDefault().register(this);
        // 加载图片艺术示例
        loadArtExamples();
        
        // 初始化 RecyclerView
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext,2);
        rv_art_list.setLayoutManager(gridLayoutManager);
        
        // 创建并设置适配器
        artImageAdapter = new ArtImageAdapter(mContext, R.layout.item_ai_art);
        rv_art_list.setAdapter(artImageAdapter);
        // Runs after loadArtExamples, so the grid starts with the full example list.
        artImageAdapter.setList(artExamples);
        artImageAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int i) {
                // The event name carries the adapter position; for example, a tap on the third
                // card logs click_art_chat_2.
                EventTracker.logEvent(mContext, "click_art_chat_"+i);
                // Same flow as the make_art child click below: with a loaded INSERT_AD ad,
                // ChatArtActivity opens only from onInterstitialReady; otherwise it opens at once.
                Ad loadedItem = AdManager.getInstance(mContext).getInterstitialAd(AdPosition.INSERT_AD);
                if (loadedItem != null) {
                    // mContext must be an Activity here, or the cast throws ClassCastException.
                    AdManager.getInstance(mContext).showInterstitialAd((Activity) mContext, loadedItem, new AdManager.InterstitialListener() {
                        @Override
                        public void onInterstitialReady(InterstitialAd ad) {
                            Bundle bundle = new Bundle();
                            // The item is looked up by the position captured at tap time, at the
                            // moment the ad callback runs.
                            bundle.putParcelable("artExample", artImageAdapter.getItem(i));
                            openActivity(ChatArtActivity.class, bundle);
                        }
                    });
                } else {

                    Bundle bundle = new Bundle();
                    bundle.putParcelable("artExample", artImageAdapter.getItem(i));
                    openActivity(ChatArtActivity.class, bundle);
                }

            }
        });
        artImageAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter baseQuickAdapter, @NonNull View view, int i) {
                // Only the make_art child starts the art chat; a click on any other child view
                // does nothing.
                if (view.getId() == R.id.make_art) {
                    EventTracker.logEvent(mContext, "click_art_chat_"+i);
                    Ad loadedItem = AdManager.getInstance(mContext).getInterstitialAd(AdPosition.INSERT_AD);
                    if (loadedItem != null) {
                        AdManager.getInstance(mContext).showInterstitialAd((Activity) mContext, loadedItem, new AdManager.InterstitialListener() {
                            @Override
                            public void onInterstitialReady(InterstitialAd ad) {
                                Bundle bundle = new Bundle();
                                bundle.putParcelable("artExample", artImageAdapter.getItem(i));
                                openActivity(ChatArtActivity.class, bundle);
                            }
                        });
                    } else {

                        Bundle bundle = new Bundle();
                        bundle.putParcelable("artExample", artImageAdapter.getItem(i));
                        openActivity(ChatArtActivity.class, bundle);
                    }
                }
            }
        });
    }



    /**
     * Clearing first keeps the list at the same entries however many times this runs. Each entry
     * pairs a mipmap drawable with five strings, in the order the ArtImgBean constructor takes
     * them.
     */
    public final void loadArtExamples() {
        artExamples.clear();
        artExamples.add(new ArtImgBean(R.mipmap.art01, "Anything", "@ai_anthing", "8.5k",
                "A playful rabbit", "A voxel island floating in the air trees ground minecraft and real violet tentacle"));
        artExamples.add(new ArtImgBean(R.mipmap.art03, "Portrait", "@ai_portrait", "9.5k",
                "a picture of a beautiful young girl in the style of carl larsson", "an oil painting of Emma Watso"));
        artExamples.add(new ArtImgBean(R.mipmap.art02, "Wallpaper", "@ai_wallpaper", "8.7k",
                "Saint Laurent iPhone wallpaper", "A cartoon cat head logo in the style of matt groening wallpaper"));
        artExamples.add(new ArtImgBean(R.mipmap.art04, "Animal", "@ai_animal", "8.6k",
                "a dog with steampunk", "a guinea pig,pink,sun,glasses,kiss"));
        artExamples.add(new ArtImgBean(R.mipmap.art05, "Robot", "@ai_robotic", "8.6k",
                "Adorable happy little toaster robot in the kitchene", "A transformers robot mecha from a 2020 gray honda civic in the style of a Gundam mobile suit"));
        artExamples.add(new ArtImgBean(R.mipmap.art06, "Landscape and nature", "@ai_earth", "6.9k",
                "A landscape of sea level", "A fountain of blood spilling out over a countryside"));
        artExamples.add(new ArtImgBean(R.mipmap.art07, "Abstract art", "@abstract_ai", "5.8k",
                "Abstract expressionist painting using thick paint", "Modern abstract painting"));
        artExamples.add(new ArtImgBean(R.mipmap.art08, "Geometry", "@geo_ai", "3.5k",
                "A hypercube church", "A nonagon Infinity, wet oil paint"));
        artExamples.add(new ArtImgBean(R.mipmap.art09, "Architecture", "@ai_ur_architect", "7.9k",
                "Isometric low-angle monochrome photography of a brutalist building", "Modern house, architecture"));
        artExamples.add(new ArtImgBean(R.mipmap.art10, "Ink painting", "@ai_ink_art", "5.7k",
                "Japanese ink calligraphy, bamboo trees and leaves", "A minimalist beautiful painting of Chinese watercolor landscape"));
        artExamples.add(new ArtImgBean(R.mipmap.art11, "Painting", "@ai_vincent_gogh", "5.6k",
                "A beautiful woman sitting and painting an art", "Christian Bale by Van Gogh"));
        artExamples.add(new ArtImgBean(R.mipmap.art12, "Cyberpunk", "@ai_2077_cyberpunk", "5.0k",
                "Cyber vision", "Cyberpunk viking warrior"));
        artExamples.add(new ArtImgBean(R.mipmap.art13, "Graffiti", "@ai_street_artist", "3.5k",
                "A fantasy world with hellfire", "A futuristic graffiti, neon"));
        artExamples.add(new ArtImgBean(R.mipmap.art14, "Cartoon", "@cartoon_ai", "7.5k",
                "A cute cat cartoon in a train looking outside", "A fight between a samurai rat and a ninja rat disney pixar cartoon"));
    }

    @Override
    public void onDestroy() {
        // Unregisters before the base teardown so that no further MessageEvent reaches this
        // fragment after destruction.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent event) {
        if (event.getType() == MessageEvent.MsgType.mMsgSelectedTabItem) {
            // For mMsgSelectedTabItem, the data must be an Integer. Any other payload throws on
            // the cast, and null throws on unboxing.
            int position = (int) event.getData();
            // Position 3 triggers the banner, which a non-VIP user gets loaded into fl_top.
            // Because the subscription is sticky, rebuilding the view while that event is the last
            // one posted shows the banner again.
            if (position == 3) {
                if (!AppConfig.isVip) {
                    AdManager.getInstance(mContext).showBannerAd((Activity) mContext, fl_top);
                }
            }
        } else if (event.getType() == MessageEvent.EventType.EVENT_IS_VIP) {
            // Any failure here is caught and printed, leaving the views as they were. For example,
            // when fl_top has no child, getChildAt returns null and destroy throws; a child that
            // is not an AdView throws on the cast.
            try {
                if (AppConfig.isVip) {
                    // fl_top is null once the binding has been cleared by unbind, so this check
                    // skips teardown when the fragment's view is gone.
                    if(fl_top != null) {
                        // The banner is taken to be the first child, and it is destroyed before
                        // removal so the AdView releases its resources.
                        AdView bannerView = (AdView) fl_top.getChildAt(0);
                        bannerView.destroy();
                        fl_top.removeAllViews();
                    }
                }
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        }
    }
}
