package com.lizao.mymvp.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import me.yokeyword.fragmentation.SupportFragment;

import org.greenrobot.eventbus.EventBus;

import unnamed.BasePresenter;
import unnamed.MvpView;

/**
 * Base of the app's tabs and pages: inflates getLayoutId(), binds the views with ButterKnife,
 * creates the presenter and runs initView(). With isLazyLoad(), initView() waits until the
 * fragment is first shown (the tabs are loaded hidden and shown one at a time).
 */
public abstract class BaseFragment<P extends BasePresenter> extends SupportFragment implements MvpView {

    public Context mContext;
    public P presenter;
    private Unbinder unbinder;
    private boolean initialised;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, view);
        presenter = createPresenter();
        if (useEventBus()) {
            EventBus.getDefault().register(this);
        }
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initialised = false;
        if (!isLazyLoad() || !isHidden()) {
            initialised = true;
            initView();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden && !initialised && getView() != null) {
            initialised = true;
            initView();
        }
    }

    @Override
    public void onDestroyView() {
        // Also for tabs that register themselves in initView, which runs again with a new view.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (presenter != null) {
            presenter.detachView();
        }
        unbinder.unbind();
        super.onDestroyView();
    }

    public abstract int getLayoutId();

    /** The fragment's presenter, or null for one without. */
    public abstract P createPresenter();

    /** Sets up the fragment once its views are bound and its presenter exists. */
    public void initView() {
    }

    /** True waits with initView() until the fragment is first shown. */
    public boolean isLazyLoad() {
        return true;
    }

    /** Swipe-back is not offered by this base; fragments state false. */
    public boolean isSwipeBackEnabled() {
        return false;
    }

    /** True registers the fragment on EventBus while its view exists. */
    public boolean useEventBus() {
        return false;
    }

    /** Starts the given screen, with the bundle (may be null) as its extras. */
    public void openActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(mContext, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    @Override
    public void showLoading() {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity<?>) getActivity()).showLoading();
        }
    }

    @Override
    public void hideLoading() {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity<?>) getActivity()).hideLoading();
        }
    }

    /** A request failed: the spinner goes and the reason is shown. */
    @Override
    public void onFailure(String msg) {
        hideLoading();
        if (!TextUtils.isEmpty(msg) && mContext != null) {
            Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
        }
    }
}
