/*
 * Shows a full-screen, top-aligned error dialog whose close icon simply dismisses it. A boolean
 * passed to newInstance travels through the fragment arguments. When it is true, the title and tip
 * switch to limit messages, with the tip chosen by whether AppConfig.isVip is set. When it is
 * false, the layout's own texts stay.
 */
package free.chat.gpt.ai.chatbot.ui.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import free.chat.gpt.ai.chatbot.R;

import unnamed.AppConfig;
import unnamed.BasePresenter;
import unnamed.ScreenUtils;

public class SystemErrorDialog extends BaseDialogFragment {

    @BindView(R.id.iv_close)
    public ImageView iv_close;

    @BindView(R.id.tv_title)
    public TextView tv_title;

    @BindView(R.id.tv_tips)
    public TextView tv_tips;


    /**
     * Read from the arguments in initViews, defaulting to false when the key is absent.
     */
    public boolean limit;


    public static SystemErrorDialog newInstance(boolean limit) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("isLimit", limit);
        SystemErrorDialog dialog = new SystemErrorDialog();
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void setupWindow() {
        if (dialog != null) {
            Window window = dialog.getWindow();
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = ScreenUtils.getScreenWidth();
            params.height = ScreenUtils.getScreenHeight();
            params.gravity = Gravity.TOP;
            window.setAttributes(params);
        }
    }


    @Override
    public void initViews() {
        limit = getArguments().getBoolean("isLimit", false);
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        try {
            // For example, with limit true and isVip false, the title gets limit_tip_03 and the
            // tip gets limit_tip_01.
            if (limit) {
                tv_title.setText(context.getString(R.string.limit_tip_03));
                if (AppConfig.isVip) {
                    tv_tips.setText(context.getString(R.string.limit_tip_02));
                } else {
                    tv_tips.setText(context.getString(R.string.limit_tip_01));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_system_error;
    }


}
