/*
 * Bottom dialog that fills the screen width on a transparent background and shows a banner ad in
 * fl_banner. Both the exit text and the Back key report to ExitListener, and the dialog never
 * dismisses itself on either, so the caller decides what happens. initViews logs an event and sets
 * up the banner. onDismiss asks AdManager to destroy the native ad before the base clears
 * showPending.
 */
package free.chat.gpt.ai.chatbot.ui.dialog;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import free.chat.gpt.ai.chatbot.R;
import free.chat.gpt.ai.chatbot.admob.adcustomview.MyAdmobNativeAdView04;

import unnamed.AdManager;
import unnamed.BasePresenter;
import unnamed.EventTracker;
import unnamed.ScreenUtils;

/**
 * 退出对话框
 */
public class ExitDialog extends BaseBottomDialogFragment {

    @BindView(R.id.bom_native)
    public MyAdmobNativeAdView04 bom_native;
    @BindView(R.id.tv_exit)
    public TextView tv_exit;
    @BindView(R.id.fl_banner)
    public FrameLayout fl_banner;

    /**
     * If there is no listener, Back is still consumed and the exit text does nothing.
     */
    public ExitListener listener;

    @Override
    public int getLayoutId() {
        return R.layout.dialog_exit;
    }

    public static ExitDialog newInstance() {
        return new ExitDialog();
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void setupWindow() {
        // The base onStart sets dialog just before this call, so it is null only if no dialog was
        // created.
        if (dialog != null) {
            Window window = dialog.getWindow();
            window.setBackgroundDrawableResource(android.R.color.transparent);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = ScreenUtils.getScreenWidth();
            lp.gravity = Gravity.BOTTOM;
            window.setAttributes(lp);
            try {
                // Back is acted on only for ACTION_DOWN, and it is consumed even when there is no
                // listener, so Back alone never closes this dialog.
                dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                    @Override
                    public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
                        if (keyCode == KeyEvent.KEYCODE_BACK && keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                            if (listener != null) {
                                listener.onExit();
                            }
                            return true;//返回真拦截事件
                        }
                        return false;
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void initViews() {
        // context is the host passed to onAttach, and the banner call below casts it to Activity.
        EventTracker.logEvent(context, "in_exit_dialog");

        tv_exit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onExit();
                }
            }
        });

        // Any failure while showing the banner, such as a context that is not an Activity, is
        // printed and ignored.
        try {
            AdManager.getInstance(context).showAdaptiveBannerAd((Activity) context, fl_banner);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void setListener(ExitListener listener) {
        this.listener = listener;
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        // The native ad is destroyed before the base clears showPending.
        AdManager.getInstance(context).destroyNativeAd();
        super.onDismiss(dialog);
    }

    public interface ExitListener {
        void onExit();
    }
}
