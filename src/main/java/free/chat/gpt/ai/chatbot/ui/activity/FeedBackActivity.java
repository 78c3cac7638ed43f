/*
 * Lets the user type feedback and send it through FeedBackPresenter. A text watcher keeps the send
 * button's look and clickability in step with whether the field is empty, and a tap submits the
 * text while a loading indicator shows. When the presenter reports success through
 * onFeedbackSuccess, the loading state is cleared, a toast confirms it and the screen closes.
 */
package free.chat.gpt.ai.chatbot.ui.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.lizao.mymvp.base.BaseActivity;

import free.chat.gpt.ai.chatbot.R;

import unnamed.ApiException;
import unnamed.FeedBackPresenter;
import unnamed.FeedBackView;

public class FeedBackActivity extends BaseActivity<FeedBackPresenter> implements FeedBackView {
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.et_content)
    public EditText et_content;
    @BindView(R.id.but_send)
    public Button but_send;

    @Override
    public boolean isSwipeBackEnabled() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_feed_back;
    }

    @Override
    public FeedBackPresenter createPresenter() {
        // Passing this wires the presenter back to this activity's FeedBackView callbacks.
        return new FeedBackPresenter(this);
    }

    @Override
    public void initView() {
        setSupportActionBar(toolbar);
        et_content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Runs after every edit. Empty text makes the button unclickable and gray, and any
                // other text, even only spaces, makes it clickable and blue.
                if (TextUtils.isEmpty(editable.toString())) {
                    but_send.setClickable(false);
                    but_send.setBackgroundResource(R.drawable.bg_filling_gray_ripple03);
                } else {
                    but_send.setClickable(true);
                    but_send.setBackgroundResource(R.drawable.bg_filling_blue_ripple02);

                }
            }
        });
        but_send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The watcher has not run before the first edit, so the empty check is repeated
                // here. An empty field shows a prompt instead of sending.
                if (TextUtils.isEmpty(et_content.getText().toString())) {
                    ToastUtils.showShort(getString(R.string.enter_you_back));
                } else {
                    showLoading();
                    presenter.submitFeedback(et_content.getText().toString());
                }
            }
        });
    }

    @Override
    public void onFeedbackSuccess(ApiException data) {
        hideLoading();
        ToastUtils.showShort(getString(R.string.feed_back_success));
        finish();
    }
}
