/*
 * Full-screen dialog with two ways forward. The ad button hands off to FreeListener, and the pay
 * button opens PayVipActivity02 and dismisses. initViews first loads the rewarded and
 * rewarded-interstitial ads, each only when AdManager has none for its position. It then wires the
 * three buttons and fills both texts with AppConfig.REWARD_MSG_NUM. autoPayVip changes nothing but
 * the event name the pay button logs.
 */
package free.chat.gpt.ai.chatbot.ui.dialog;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import free.chat.gpt.ai.chatbot.R;
import free.chat.gpt.ai.chatbot.ui.activity.PayVipActivity02;

import unnamed.AdManager;
import unnamed.AdPosition;
import unnamed.AppConfig;
import unnamed.BasePresenter;
import unnamed.EventTracker;
import unnamed.ScreenUtils;

// 免费体验对话框
public class GetFreeDialog extends BaseDialogFragment {

    @BindView(R.id.iv_close)
    public ImageView iv_close;
    @BindView(R.id.fl_get_free)
    public FrameLayout fl_get_free;
    @BindView(R.id.but_ad_free)
    public LinearLayout but_ad_free;
    @BindView(R.id.but_get_free)
    public Button but_get_free;
    @BindView(R.id.tv_ad_get_num)
    public TextView tv_ad_get_num;
    @BindView(R.id.tv_free_tip)
    public TextView tv_free_tip;

    /**
     * Defaults to false and should be set through setAutoPayVip before the pay button is clicked.
     */
    public boolean autoPayVip = false;
    /**
     * Without a listener, the ad button logs nothing and does nothing.
     */
    public FreeListener listener;

    @Override
    public int getLayoutId() {
        return R.layout.dialog_get_free;
    }

    public static GetFreeDialog newInstance() {
        return new GetFreeDialog();
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void setupWindow() {
        // The window takes the full screen width and height with top gravity.
        if (dialog != null) {
            Window window = dialog.getWindow();
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = ScreenUtils.getScreenWidth();
            lp.height = ScreenUtils.getScreenHeight();
            lp.gravity = Gravity.TOP;
            window.setAttributes(lp);
        }
    }

    @Override
    public void initViews() {
        // Preload failures are printed and ignored, so the buttons and texts below are still set
        // up.
        try {
            if (AdManager.getInstance(context).getRewardedAd(AdPosition.REWARD_AD) == null) {
                AdManager.getInstance(context).preloadRewardedAds(AdPosition.REWARD_AD);
            }
            if (AdManager.getInstance(context).getRewardedInterstitialAd(AdPosition.REWARD_INSERT_AD) == null) {
                AdManager.getInstance(context).preloadRewardedInterstitialAds(AdPosition.REWARD_INSERT_AD);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        but_ad_free.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog stays open on this path, and the listener decides what follows.
                if (listener != null) {
                    EventTracker.logEvent(context, "look_ad_add_chat");
                    listener.onGetFree();
                }
            }
        });
        but_get_free.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (autoPayVip) {
                    EventTracker.logEvent(context, "auto_go_pay_vip");
                } else {
                    EventTracker.logEvent(context, "no_auto_go_pay_vip");
                }
                // The pay screen is started from the host context, then the dialog closes.
                context.startActivity(new Intent(context, PayVipActivity02.class));
                dismiss();
            }
        });
        // REWARD_MSG_NUM goes in as a string, e.g. 3 becomes "3", so both strings need a %s
        // placeholder.
        tv_ad_get_num.setText(String.format(context.getString(R.string.ad_free_msg03), String.valueOf(AppConfig.REWARD_MSG_NUM)));
        tv_free_tip.setText(String.format(context.getString(R.string.look_ad_get_msg02), String.valueOf(AppConfig.REWARD_MSG_NUM)));
    }

    // 决定点击购买按钮时上报哪个事件
    public void setAutoPayVip(boolean autoPayVip) {
        this.autoPayVip = autoPayVip;
    }

    public void setListener(FreeListener listener) {
        this.listener = listener;
    }

    public interface FreeListener {
        void onGetFree();
    }
}
