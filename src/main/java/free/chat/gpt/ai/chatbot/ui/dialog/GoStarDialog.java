/*
 * Shows a full-screen, non-cancelable dialog asking whether the user is happy with the app, with
 * the app name inserted into its question. A yes click records the answer and the current time in
 * preferences and calls the listener's onHappy. A no click records the answer, calls onNotHappy
 * and opens FeedBackActivity. Both handlers act only when a listener has been set through
 * setListener, and neither one dismisses the dialog itself.
 */
package free.chat.gpt.ai.chatbot.ui.dialog;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import free.chat.gpt.ai.chatbot.R;
import free.chat.gpt.ai.chatbot.ui.activity.FeedBackActivity;

import unnamed.AppConfig;
import unnamed.BasePresenter;
import unnamed.PreferenceHelper;
import unnamed.ScreenUtils;

public class GoStarDialog extends BaseDialogFragment {
    @BindView(R.id.tv_is_happy)
    public TextView tv_is_happy;
    @BindView(R.id.but_happy)
    public Button but_happy;
    @BindView(R.id.but_not_happy)
    public Button but_not_happy;


    /**
     * Receives the two answers. While it is null, both buttons do nothing at all, not even the
     * preference writes.
     */
    public Listener listener;


    public static GoStarDialog newInstance() {
        return new GoStarDialog();
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void setupWindow() {
        // Sizes the window to the full screen width and height and centers it. Nothing is changed
        // while no dialog exists.
        if (dialog != null) {
            Window window = dialog.getWindow();
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = ScreenUtils.getScreenWidth();
            params.height = ScreenUtils.getScreenHeight();
            params.gravity = Gravity.CENTER;
            window.setAttributes(params);
        }
    }


    @Override
    public void initViews() {
        // Back press cannot close this dialog, so an answer can only come through the two buttons.
        setCancelable(false);
        // The app name fills the first placeholder of the go_star01 format string.
        tv_is_happy.setText(String.format(context.getString(R.string.go_star01), context.getString(R.string.app_name)));

        but_happy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (getListener() != null) {
                    // The flag and timestamp are stored before the callback, so a listener that
                    // reads them sees the new values.
                    PreferenceHelper.getInstance().putBoolean(AppConfig.KEY_IS_HAPPY, true);
                    PreferenceHelper.getInstance().putLong(AppConfig.KEY_GO_STAR_TIME, System.currentTimeMillis());
                    getListener().onHappy();
                }

            }
        });

        but_not_happy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (getListener() != null) {
                    PreferenceHelper.getInstance().putBoolean(AppConfig.KEY_IS_HAPPY, false);
                    getListener().onNotHappy();
                    Intent intent = new Intent(context, FeedBackActivity.class);
                    context.startActivity(intent);
                }
            }
        });


    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    private Listener getListener() {
        return listener;
    }

    public interface Listener {
        void onHappy();

        void onNotHappy();
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_go_star;
    }


}
