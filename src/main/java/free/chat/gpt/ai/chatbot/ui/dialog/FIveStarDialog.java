/*
 * Full-screen rating dialog that Back and outside taps cannot close. The next-time row only
 * dismisses it, and a rating change acts after 400 ms. A rating of 5 opens the store page and
 * stores KEY_RATED as true. Any other rating stores false, records the current time as
 * KEY_LAST_FEEDBACK_TIME and opens FeedBackActivity. After any rating the dialog dismisses itself.
 * openStore is static and does not need a dialog instance.
 */
package free.chat.gpt.ai.chatbot.ui.dialog;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.lizao.mymvp.base.BaseApplication;

import free.chat.gpt.ai.chatbot.R;
import free.chat.gpt.ai.chatbot.ui.activity.FeedBackActivity;
import free.chat.gpt.ai.chatbot.ui.widget.RatingBar;

import unnamed.AppConfig;
import unnamed.BasePresenter;
import unnamed.PreferenceHelper;
import unnamed.ScreenUtils;

/**
 * 五星好评对话框
 */
public class FIveStarDialog extends BaseDialogFragment {
    @BindView(R.id.ll_next_time)
    public LinearLayout ll_next_time;
    @BindView(R.id.rb)
    public RatingBar rb;
    /** Holds the one pending rating action. */
    public final Handler ratingHandler = new Handler();

    /**
     * Tries a market URI limited to the store app's package first. If starting it throws, for
     * example ActivityNotFoundException when that app is absent, the catch opens the web page for
     * the same package id with any handler. NEW_TASK is added on both paths because callers pass
     * the application context.
     */
    public static void openStore(Context context) {
        try {
            if (context.getPackageName() != null) {
                Uri uri = Uri.parse("market://details?id=" + context.getPackageName());
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                intent.setPackage("com.android.vending");
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (context != null) {
                Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=" + context.getPackageName());
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_five_star;
    }

    public static FIveStarDialog newInstance() {
        return new FIveStarDialog();
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void setupWindow() {
        // The window is sized to the full screen width and height and pinned to the top.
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
        // Back and outside taps do nothing, so the two handlers below are the only ways the dialog
        // closes itself.
        setCancelable(false);

        ll_next_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        rb.setOnRatingChangeListener(new RatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChange(final float rating) {
                try {
                    // Acts 400 ms after the last rating change: a newer change replaces the
                    // pending runnable, so quick changes open one screen.
                    ratingHandler.removeCallbacksAndMessages(null);
                    ratingHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // A float equality check, so only exactly 5 opens the store and any
                            // lower value such as 4 goes to feedback.
                            if (rating == 5){
                                // The application context still works if this fragment detached
                                // during the 400 ms wait.
                                openStore(BaseApplication.getContext());
                                PreferenceHelper.getInstance().putBoolean(AppConfig.KEY_RATED, true);
                            }else if(context != null) {
                                PreferenceHelper.getInstance().putBoolean(AppConfig.KEY_RATED, false);
                                PreferenceHelper.getInstance().putLong(AppConfig.KEY_LAST_FEEDBACK_TIME, System.currentTimeMillis());
                                Intent intent = new Intent(context, FeedBackActivity.class);
                                context.startActivity(intent);
                            }else {
                                PreferenceHelper.getInstance().putBoolean(AppConfig.KEY_RATED, false);
                                PreferenceHelper.getInstance().putLong(AppConfig.KEY_LAST_FEEDBACK_TIME, System.currentTimeMillis());
                                Intent intent = new Intent(BaseApplication.getContext(), FeedBackActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                BaseApplication.getContext().startActivity(intent);
                            }
                            // Runs after all three branches.
                            dismiss();
                        }
                    }, 400);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }

}
