/*
 * Shows a full-screen, top-aligned, cancelable dialog that displays a stored subscription price
 * and offers close and continue actions. The click type passed to newInstance travels through the
 * fragment arguments and is read back in initViews, where it decides whether the price and label
 * are shown. Both buttons notify the optional listener, through onClose or onGoNext, and then
 * always dismiss the dialog.
 */
package free.chat.gpt.ai.chatbot.ui.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import free.chat.gpt.ai.chatbot.R;

import unnamed.AppConfig;
import unnamed.BasePresenter;
import unnamed.PreferenceHelper;
import unnamed.ScreenUtils;

public class SubActDialog extends BaseDialogFragment {
    @BindView(R.id.iv_close)
    public ImageView iv_close;

    @BindView(R.id.tv_price)
    public TextView tv_price;

    @BindView(R.id.tv_price02)
    public TextView tv_price02;

    @BindView(R.id.but_go_next)
    public Button but_go_next;

    @BindView(R.id.tv_type)
    public TextView tv_type;

    public Listener listener;
    /**
     * Mirrors the argument read in initViews. The 0 here only applies before that read.
     */
    public int clickType = 0;


    /**
     * Only instances made here carry arguments. initViews reads them without a null check, so a
     * dialog built with the plain constructor would fail there.
     */
    public static SubActDialog newInstance(int clickType) {
        Bundle bundle = new Bundle();
        bundle.putInt("clickType", clickType);
        SubActDialog dialog = new SubActDialog();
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
        // Back press may also cancel this dialog, and that path does not go through iv_close's
        // handler or onClose.
        setCancelable(true);
        // Values outside 0 to 3 leave price empty. For example, clickType 7 skips every branch and
        // keeps the layout's own texts.
        clickType = getArguments().getInt("clickType", 0);
        String price = "";
        if (clickType == 0) {
            price = PreferenceHelper.getInstance().getString(AppConfig.KEY_SUB_PRICE);
        } else if (clickType == 1) {
            price = PreferenceHelper.getInstance().getString(AppConfig.KEY_SUB_PRICE);
        } else if (clickType == 2) {
            price = PreferenceHelper.getInstance().getString(AppConfig.KEY_SUB_PRICE);
        } else if (clickType == 3) {
            price = PreferenceHelper.getInstance().getString(AppConfig.KEY_SUB_PRICE);
        }
        // An empty or missing stored price leaves all three text views untouched. Otherwise the
        // same price goes into both price views and the type label shows the unlimited string.
        if (!TextUtils.isEmpty(price)) {
            tv_price.setText(price);
            if (clickType == 0) {
                tv_price02.setText(price);
                tv_type.setText(context.getString(R.string.unlimited));
            } else if (clickType == 1) {
                tv_price02.setText(price);
                tv_type.setText(context.getString(R.string.unlimited));
            } else if (clickType == 2) {
                tv_price02.setText(price);
                tv_type.setText(context.getString(R.string.unlimited));
            } else if (clickType == 3) {
                tv_price02.setText(price);
                tv_type.setText(context.getString(R.string.unlimited));
            }
        }

        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (getListener() != null) {
                    getListener().onClose();
                }
                // Dismissal happens whether or not a listener is set, after the callback has run.
                dismiss();
            }
        });
        but_go_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (getListener() != null) {
                    getListener().onGoNext();
                }
                dismiss();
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
        void onClose();

        void onGoNext();
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_sub_act;
    }


}
