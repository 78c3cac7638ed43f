/*
 * Shows a profile page for one famous persona and hands the user on to a chat with it. initView
 * picks the persona name from the intent extras or a saved preference, then asks the presenter for
 * the info list. showFamousInfo finds the entry with exactly that name, fills in the texts, and
 * sets both the cover image and the image resource that the talk screen receives. The activity is
 * registered on EventBus from initView until onDestroy; incoming events update the
 * remaining-message counter and the VIP-dependent visibility of ll_get_remaing. Banner ads go into
 * fl_top on each resume and are removed once VIP status is reported.
 */
package free.chat.gpt.ai.chatbot.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.lizao.mymvp.base.BaseActivity;

import free.chat.gpt.ai.chatbot.R;
import free.chat.gpt.ai.chatbot.bean.FamousInfoBean;

import java.util.List;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import unnamed.AdManager;
import unnamed.Ad;
import unnamed.AdPosition;
import unnamed.AppConfig;
import unnamed.CollectionUtils;
import unnamed.EventTracker;
import unnamed.FamousDetailPresenter;
import unnamed.FamousDetailView;
import unnamed.MessageEvent;
import unnamed.PreferenceHelper;

public class FamousDetailActivity extends BaseActivity<FamousDetailPresenter> implements FamousDetailView {

    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.iv_famous)
    public ImageView iv_famous;
    @BindView(R.id.tv_name)
    public TextView tv_name;
    @BindView(R.id.tv_doc)
    public TextView tv_doc;
    @BindView(R.id.ll_get_remaing)
    public LinearLayout ll_get_remaing;
    @BindView(R.id.tv_remaing_num)
    public TextView tv_remaing_num;
    @BindView(R.id.tv_top_text)
    public TextView tv_top_text;
    @BindView(R.id.tv_detail)
    public TextView tv_detail;
    @BindView(R.id.ll_go_talk)
    public LinearLayout ll_go_talk;
    @BindView(R.id.fl_top)
    public FrameLayout fl_top;
    /**
     * Exact-match key into the presenter's list; set from the fName extra or, when that is empty,
     * from the stored preference.
     */
    public String famousName;
    /**
     * Image resource passed to the talk screen as fImg; stays 0 until showFamousInfo matches one
     * of the names it knows.
     */
    public int famousImageRes;
    /**
     * position and type come from the pos and type extras (0 when absent) and are used only to
     * build the analytics event name.
     */
    public int position = 0;
    public int type = 0;

    @Override
    public boolean isSwipeBackEnabled() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_famous_detail;
    }

    @Override
    public void initView() {
        // Paired with unregister(this) in onDestroy. Change both together.
        EventBus.getDefault().register(this);
        // getExtras returns null when the intent has no extras; famousName then stays null and the
        // fallback below applies.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // When fName is absent this yields the given default, which the isEmpty check below
            // treats the same as having no name.
            famousName = bundle.getString("fName", "");
            position = bundle.getInt("pos", 0);
            type = bundle.getInt("type", 0);
            tv_top_text.setText(famousName);
        }
        // Covers three cases: no extras, a missing fName and an empty one. In each, the stored
        // preference value becomes the persona, or the built-in default name when nothing is
        // stored.
        if (TextUtils.isEmpty(famousName)) {
            famousName = (String) PreferenceHelper.getInstance().get(AppConfig.FAMOUS_NAME, "Elon Reeve Musk");
            tv_top_text.setText(famousName);
        }
        setSupportActionBar(toolbar);
        // VIP users never see the entry point to the purchase screen; onEvent applies the same
        // rule when VIP status changes later.
        if (AppConfig.isVip) {
            ll_get_remaing.setVisibility(View.GONE);
        } else {
            ll_get_remaing.setVisibility(View.VISIBLE);
        }
        // Called only after famousName is settled, because showFamousInfo matches entries against
        // it.
        presenter.loadFamousInfo();
        int freeNum = PreferenceHelper.getInstance().getInt(AppConfig.FREE_NUM);
        // A negative stored count leaves the label as the layout defines it; onEvent uses the same
        // check.
        if (freeNum >= 0) {
            tv_remaing_num.setText(freeNum + " remaining messages");
        }

        ll_get_remaing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(FamousDetailActivity.this, PayVipActivity02.class));
            }
        });
        ll_go_talk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The event name carries where the user came from; for example, type 1 and
                // position 3 give famous_brief_go_chat_1_3.
                EventTracker.logEvent(FamousDetailActivity.this, "famous_brief_go_chat_" + type + "_" + position);
                Ad ad = AdManager.getInstance(FamousDetailActivity.this).getInterstitialAd(AdPosition.INSERT_AD);
                // With a loaded interstitial, the talk screen opens only from the listener's ready
                // callback; without one it opens at once. Both branches build the same bundle, so
                // keep their keys in step.
                if (ad != null) {

                    AdManager.getInstance(FamousDetailActivity.this).showInterstitialAd(FamousDetailActivity.this,
                            ad, new AdManager.InterstitialListener() {
                                @Override
                                public void onInterstitialReady(InterstitialAd ad) {
                                    Bundle bundle = new Bundle();
                                    bundle.putString("fName", famousName);
                                    bundle.putInt("fImg", famousImageRes);
                                    openActivity(FamousTalkActivity.class, bundle);
                                }
                            });
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("fName", famousName);
                    bundle.putInt("fImg", famousImageRes);
                    openActivity(FamousTalkActivity.class, bundle);
                }
            }
        });
    }

    @Override
    public FamousDetailPresenter createPresenter() {
        return new FamousDetailPresenter(this);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, including the first, and places the banner in fl_top.
        AdManager.getInstance(this).showBannerAd(this, fl_top);
    }


    /**
     * MAIN thread mode delivers events on the UI thread, so the views can be touched directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent event) {
        if (event.getType() == MessageEvent.EventType.FREE_NUM_CHANGED) {
            // A FREE_NUM_CHANGED event must carry an Integer; any other data type makes this cast
            // throw.
            int freeNum = (int) event.getData();
            if (freeNum >= 0) {
                tv_remaing_num.setText(freeNum + " remaining messages");
            }
        } else if (event.getType() == MessageEvent.EventType.EVENT_IS_VIP) {
            if (AppConfig.isVip) {
                ll_get_remaing.setVisibility(View.GONE);
                // Expects the banner to be fl_top's first child. Any exception here is caught and
                // logged, so the VIP update still completes.
                try {
                    if (fl_top != null) {
                        ((AdView) fl_top.getChildAt(0)).destroy();
                        fl_top.removeAllViews();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                ll_get_remaing.setVisibility(View.VISIBLE);
            }
        }
    }


    @Override
    public void showFamousInfo(List<FamousInfoBean> list) {
        // An empty list leaves the page as it is. The loop does not stop at the first match, so
        // when several entries share the name, the last one's texts and images remain.
        try {
            if (CollectionUtils.isEmpty(list)) {
                return;
            }
            for (FamousInfoBean bean : list) {
                // A case-sensitive comparison; a bean whose name is null throws here, and the
                // catch below then ends the whole update.
                if (bean.getName().equals(famousName)) {
                    tv_name.setText(bean.getName());
                    tv_doc.setText(bean.getDoc());
                    tv_detail.setText(bean.getDetail());
                    // Each known name sets one cover picture for this page and a separate picture
                    // for the chat. For example, the fifth branch shows famous_ai_cover_05 here
                    // and stores famous_ai_05 for fImg. A matched name outside this chain still
                    // fills in the texts but leaves the image and famousImageRes unchanged.
                    if (bean.getName().equals("Lionel Messi")) {
                        iv_famous.setImageResource(R.mipmap.famous_ai_cover_01);
                        famousImageRes = R.mipmap.famous_ai_01;
                    } else if (bean.getName().equals("Kobe Bryant")) {
                        iv_famous.setImageResource(R.mipmap.famous_ai_cover_02);
                        famousImageRes = R.mipmap.famous_ai_02;
                    } else if (bean.getName().equals("Bruce Lee")) {
                        iv_famous.setImageResource(R.mipmap.famous_ai_cover_03);
                        famousImageRes = R.mipmap.famous_ai_03;
                    } else if (bean.getName().equals("Bill Gates")) {
                        iv_famous.setImageResource(R.mipmap.famous_ai_cover_04);
                        famousImageRes = R.mipmap.famous_ai_04;
                    } else if (bean.getName().equals("Elon Reeve Musk")) {
                        iv_famous.setImageResource(R.mipmap.famous_ai_cover_05);
                        famousImageRes = R.mipmap.famous_ai_05;
                    } else if (bean.getName().equals("Lee Sang-hyeok")) {
                        iv_famous.setImageResource(R.mipmap.famous_ai_cover_06);
                        famousImageRes = R.mipmap.famous_ai_06;
                    } else if (bean.getName().equals("Albert Einstein")) {
                        iv_famous.setImageResource(R.mipmap.famous_ai_cover_07);
                        famousImageRes = R.mipmap.famous_ai_07;
                    } else if (bean.getName().equals("Michael Jackson")) {
                        iv_famous.setImageResource(R.mipmap.famous_ai_cover_08);
                        famousImageRes = R.mipmap.famous_ai_08;
                    } else if (bean.getName().equals("Scarlett Johansson")) {
                        iv_famous.setImageResource(R.mipmap.famous_ai_cover_09);
                        famousImageRes = R.mipmap.famous_ai_09;
                    } else if (bean.getName().equals("Marilyn Monroe")) {
                        iv_famous.setImageResource(R.mipmap.famous_ai_cover_10);
                        famousImageRes = R.mipmap.famous_ai_10;
                    } else if (bean.getName().equals("Kakarot")) {
                        iv_famous.setImageResource(R.mipmap.famous_ai_cover_11);
                        famousImageRes = R.mipmap.famous_ai_11;
                    } else if (bean.getName().equals("Uzumaki Naruto")) {
                        iv_famous.setImageResource(R.mipmap.famous_ai_cover_12);
                        famousImageRes = R.mipmap.famous_ai_12;
                    } else if (bean.getName().equals("Uchiha Sasuke")) {
                        iv_famous.setImageResource(R.mipmap.famous_ai_cover_13);
                        famousImageRes = R.mipmap.famous_ai_13;
                    } else if (bean.getName().equals("Monkey D. Luffy")) {
                        iv_famous.setImageResource(R.mipmap.famous_ai_cover_14);
                        famousImageRes = R.mipmap.famous_ai_14;
                    } else if (bean.getName().equals("Boa·Hancock")) {
                        iv_famous.setImageResource(R.mipmap.famous_ai_cover_15);
                        famousImageRes = R.mipmap.famous_ai_15;
                    } else if (bean.getName().equals("Conan Edogawa")) {
                        iv_famous.setImageResource(R.mipmap.famous_ai_cover_16);
                        famousImageRes = R.mipmap.famous_ai_16;
                    } else if (bean.getName().equals("Tifa Lockhart")) {
                        iv_famous.setImageResource(R.mipmap.famous_ai_cover_17);
                        famousImageRes = R.mipmap.famous_ai_17;
                    } else if (bean.getName().equals("Ayanami Rei")) {
                        iv_famous.setImageResource(R.mipmap.famous_ai_cover_18);
                        famousImageRes = R.mipmap.famous_ai_18;
                    } else if (bean.getName().equals("Mai Shiranui")) {
                        iv_famous.setImageResource(R.mipmap.famous_ai_cover_19);
                        famousImageRes = R.mipmap.famous_ai_19;
                    } else if (bean.getName().equals("Hatsune Miku")) {
                        iv_famous.setImageResource(R.mipmap.famous_ai_cover_20);
                        famousImageRes = R.mipmap.famous_ai_20;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
