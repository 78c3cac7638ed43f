/*
 * Settings screen whose rows open the policy, feedback and language screens, share the app's store
 * listing, or start a two-step rating prompt. It has no presenter, and all of its work happens in
 * the click handler.
 */
package free.chat.gpt.ai.chatbot.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.lizao.mymvp.base.BaseFragment;

import free.chat.gpt.ai.chatbot.R;
import free.chat.gpt.ai.chatbot.ui.activity.FeedBackActivity;
import free.chat.gpt.ai.chatbot.ui.activity.PolicyActivity;
import free.chat.gpt.ai.chatbot.ui.activity.SelectLangActivity;
import free.chat.gpt.ai.chatbot.ui.dialog.FIveStarDialog;
import free.chat.gpt.ai.chatbot.ui.dialog.GoStarDialog;

import unnamed.BasePresenter;
import unnamed.ShareUtils;

public class SetFragment extends BaseFragment {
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


    @Override
    public int getLayoutId() {
        return R.layout.fragment_set;
    }

    @Override
    public void initView() {

    }

    @Override
    public BasePresenter createPresenter() {
        // Returns null because this screen makes no data requests through a presenter.
        return null;
    }

    @Override
    public boolean isLazyLoad() {
        return false;
    }

    /**
     * A first dialog asks whether the user is happy. Only a happy answer dismisses it and opens
     * the five-star dialog, while an unhappy answer just dismisses it. Both dialogs are added
     * through the child fragment manager, so they belong to this fragment.
     */
    public final void showRateDialog() {
        GoStarDialog goStarDialog = GoStarDialog.newInstance();
        goStarDialog.setListener(new GoStarDialog.Listener() {
            @Override
            public void onHappy() {
                goStarDialog.dismiss();
                FIveStarDialog.newInstance().addWithRandomTag(getChildFragmentManager());
            }

            @Override
            public void onNotHappy() {
                goStarDialog.dismiss();
            }
        });
        goStarDialog.addWithRandomTag(getChildFragmentManager());
    }

    @OnClick({R.id.ll_yszc, R.id.ll_share, R.id.ll_pj, R.id.ll_feed_back, R.id.ll_lang})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_yszc:
                mContext.startActivity(new Intent(mContext, PolicyActivity.class));
                break;
            case R.id.ll_share:
                // The shared text is the store listing address built from this app's package name,
                // so it follows whatever package the build uses.
                String url = "https://play.google.com/store/apps/details?id=" + mContext.getPackageName();
                ShareUtils.shareText(mContext, url);
                break;
            case R.id.ll_pj:
                showRateDialog();
                break;
            case R.id.ll_feed_back:
                openActivity(FeedBackActivity.class,null);
                break;
            case R.id.ll_lang:
                Bundle bundle=new Bundle();
                // Unlike feedback, which is opened with no extras, the language screen is opened
                // with isRelaunchApp set to true.
                bundle.putBoolean("isRelaunchApp",true);
                openActivity(SelectLangActivity.class,bundle);
                break;
        }
    }
}
