/*
 * Settings screen whose rows open the policy page, a share sheet, a rating prompt, the feedback
 * screen and the language screen. Clicks on all five rows go to onViewClicked, which picks the
 * action by the view's id. The rating row goes through showRateDialog, which chains two dialogs.
 */
package free.chat.gpt.ai.chatbot.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.lizao.mymvp.base.BaseActivity;

import free.chat.gpt.ai.chatbot.R;
import free.chat.gpt.ai.chatbot.ui.dialog.FIveStarDialog;
import free.chat.gpt.ai.chatbot.ui.dialog.GoStarDialog;

import unnamed.BasePresenter;
import unnamed.ShareUtils;

public class SetActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.ll_yszc)
    public LinearLayout ll_yszc;
    @BindView(R.id.ll_share)
    public LinearLayout ll_share;
    @BindView(R.id.ll_pj)
    public LinearLayout ll_pj;
    @BindView(R.id.ll_feed_back)
    public LinearLayout ll_feed_back;
    @BindView(R.id.ll_lang)
    public LinearLayout ll_lang;


    /**
     * No presenter is used, because this screen only navigates and shows dialogs.
     */
    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_set;
    }

    @Override
    public boolean isImmersiveEnabled() {
        return false;
    }

    @Override
    public void initToolbar() {
        setSupportActionBar(toolbar);
    }


    /**
     * Shows the first rating dialog. A happy answer closes it and then opens the five-star dialog,
     * while an unhappy answer only closes it. Both dialogs are added to this activity's fragment
     * manager under a random tag.
     */
    public final void showRateDialog() {
        GoStarDialog dialog = GoStarDialog.newInstance();
        dialog.setListener(new GoStarDialog.Listener() {
            @Override
            public void onHappy() {
                dialog.dismiss();

                FIveStarDialog.newInstance().addWithRandomTag(getSupportFragmentManager());
            }

            @Override
            public void onNotHappy() {
                dialog.dismiss();
            }
        });
        dialog.addWithRandomTag(getSupportFragmentManager());
    }



    @OnClick({R.id.ll_yszc, R.id.ll_share, R.id.ll_pj, R.id.ll_feed_back, R.id.ll_lang})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_yszc:
                startActivity(new Intent(this, PolicyActivity.class));
                break;
            case R.id.ll_share:
                // Shares a store-page address built from this app's package name, so the text
                // always matches the installed package.
                ShareUtils.shareText(SetActivity.this, "https://play.google.com/store/apps/details?id=" + getPackageName());
                break;
            case R.id.ll_pj:
                showRateDialog();
                break;
            case R.id.ll_feed_back:
                openActivity(FeedBackActivity.class, null);
                break;
            case R.id.ll_lang:
                Bundle bundle = new Bundle();
                // Only this branch passes extras: isRelaunchApp set to true for the language
                // screen.
                bundle.putBoolean("isRelaunchApp", true);
                openActivity(SelectLangActivity.class, bundle);
                break;
        }
    }
}
