package com.lizao.mymvp.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.annotation.Nullable;

import butterknife.ButterKnife;

import me.yokeyword.fragmentation.SupportActivity;

import org.greenrobot.eventbus.EventBus;

import unnamed.BasePresenter;
import unnamed.MvpView;
import unnamed.StatusBarUtil;

/**
 * Base of the app's screens: sets the layout from getLayoutId(), binds the views with ButterKnife,
 * creates the presenter, then runs initToolbar() (while isShowTitleBar()) and initView().
 */
public abstract class BaseActivity<P extends BasePresenter> extends SupportActivity implements MvpView {

    public Context mContext;
    public P presenter;
    private ProgressBar loadingView;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        if (isFullScreen()) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        if (isImmersiveEnabled()) {
            StatusBarUtil.setTranslucent(this, 0, null);
        }
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        presenter = createPresenter();
        if (useEventBus()) {
            EventBus.getDefault().register(this);
        }
        if (isShowTitleBar()) {
            initToolbar();
        }
        initView();
    }

    @Override
    protected void onDestroy() {
        if (useEventBus()) {
            EventBus.getDefault().unregister(this);
        }
        if (presenter != null) {
            presenter.detachView();
        }
        super.onDestroy();
    }

    public abstract int getLayoutId();

    /** The screen's presenter, or null for a screen without one. */
    public abstract P createPresenter();

    /** Sets up the screen once its views are bound and its presenter exists. */
    public void initView() {
    }

    /** Sets up the screen's own Toolbar; runs before initView() while isShowTitleBar(). */
    public void initToolbar() {
    }

    public boolean isShowTitleBar() {
        return true;
    }

    /** Swipe-back is not offered by this base; screens state false. */
    public boolean isSwipeBackEnabled() {
        return false;
    }

    /** True draws the layout under a transparent status bar. */
    public boolean isImmersiveEnabled() {
        return false;
    }

    /** True hides the status bar (ChatActivity, ChatArtActivity state false). */
    public boolean isFullScreen() {
        return false;
    }

    /** True registers the screen on EventBus for its whole life. */
    public boolean useEventBus() {
        return false;
    }

    /** Starts the given screen, with the bundle (may be null) as its extras. */
    public void openActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(this, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    /** Back goes through onBack(). */
    @Override
    public void onBackPressedSupport() {
        onBack();
    }

    /** Leaves the screen; a screen may offer something first (the pay screens' retention offer). */
    public void onBack() {
        super.onBackPressedSupport();
    }

    /** A spinner over the middle of the screen. */
    @Override
    public void showLoading() {
        if (loadingView == null) {
            loadingView = new ProgressBar(this);
            ((ViewGroup) findViewById(android.R.id.content)).addView(loadingView, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        }
        loadingView.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        if (loadingView != null) {
            loadingView.setVisibility(View.GONE);
        }
    }

    /** A request failed: the spinner goes and the reason is shown. */
    @Override
    public void onFailure(String msg) {
        hideLoading();
        if (!TextUtils.isEmpty(msg)) {
            Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
        }
    }
}
