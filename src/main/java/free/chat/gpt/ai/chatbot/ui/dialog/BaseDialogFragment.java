/*
 * Base class for dialog fragments that share the bottom variant's life cycle but use the MyDialog
 * theme. A subclass gives the layout id, the presenter, initViews and setupWindow, and
 * onCreateView inflates, binds and initialises only once per instance. The style is set in
 * onCreate rather than in onAttach. onStart stores getDialog() in dialog before it calls
 * setupWindow. showPending blocks a repeated add between the committed transaction and onDismiss.
 * On destroy the presenter is detached, context is cleared and the dismiss listener is called.
 */
package free.chat.gpt.ai.chatbot.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import free.chat.gpt.ai.chatbot.R;

import unnamed.BasePresenter;
import unnamed.MvpView;

public abstract class BaseDialogFragment<P extends BasePresenter> extends DialogFragment
        implements MvpView {

    /**
     * Captured in onAttach and cleared in onDestroy, so code that runs after destruction finds it
     * null.
     */
    public Context context = null;
    /**
     * Reused when the view is recreated, so the layout is inflated only once per instance.
     */
    public View rootView;
    public Unbinder unbinder;

    public FrameLayout topFrame;
    public FrameLayout bottomFrame;

    public boolean checkChildCount = true;

    /**
     * Blocks a second add of this instance from the committed transaction until onDismiss.
     */
    public boolean showPending;
    public Dialog dialog;
    public DismissListener dismissListener;

    public P presenter;

    // 使用随机的tag值
    public void addWithRandomTag(FragmentManager manager) {
        // The random tag is a text form of a double from 0 to under 1000. Nothing is added while
        // the fragment is added, visible, removing or pending. A swallowed IllegalStateException
        // leaves showPending false.
        try {
            if (!isAdded() && !isVisible() && !isRemoving() && !showPending) {
                FragmentTransaction trans = manager.beginTransaction();
                trans.add(this, String.valueOf(Math.random() * 1000));
                trans.commitAllowingStateLoss();
                showPending = true;
            }
        } catch (IllegalStateException ignored) {
        }
    }

    @Override
    public void dismiss() {
        // The state-loss variant keeps a dismiss after the host has saved its state from failing
        // on state loss.
        dismissAllowingStateLoss();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle is called in onCreate, which still comes before the dialog is created.
        setStyle(STYLE_NO_FRAME, R.style.MyDialog);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The title feature must be requested before the dialog's content view is set.
        if (getDialog() != null) {
            getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        }
        // A recreated view reuses the cached one after it is detached from its old parent, so
        // bind, createPresenter and initViews are not repeated.
        if (rootView != null) {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
            return rootView;
        }
        // Binding comes first so that createPresenter and initViews can use the bound view fields.
        rootView = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, rootView);
        presenter = createPresenter();
        initViews();
        return rootView;
    }

    @Override
    public void onDestroy() {
        // A null presenter is allowed, since createPresenter may return none.
        if (presenter != null) {
            presenter.detachView();
        }
        context = null;
        // Fires on destruction of the fragment, not on every dismiss.
        if (dismissListener != null) {
            dismissListener.dismiss();
        }
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        try {
            // A repeated unbind throws, and the catch only prints it.
            if (unbinder != null) {
                unbinder.unbind();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroyView();
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // Resetting the flag allows this instance to be shown again.
        showPending = false;
    }

    @Override
    public void onStart() {
        super.onStart();
        // setupWindow relies on this field being the live dialog.
        dialog = getDialog();
        setupWindow();
        if (checkChildCount) {
            if (topFrame != null) {
                int count = topFrame.getChildCount();
            }
            if (bottomFrame != null) {
                int count = bottomFrame.getChildCount();
            }
        }
    }

    public void setOnDialogDismissListener(DismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    @Override
    public void show(@NonNull FragmentManager manager, String tag) {
        // When the manager is null, the host activity's support manager is used.
        if (manager == null) {
            manager = getActivity().getSupportFragmentManager();
        }
        // An empty tag uses the random tag. Otherwise the caller's tag goes through the same guard
        // and the same commit.
        if (TextUtils.isEmpty(tag)) {
            addWithRandomTag(manager);
        } else {
            try {
                if (!isAdded() && !isVisible() && !isRemoving() && !showPending) {
                    FragmentTransaction trans = manager.beginTransaction();
                    trans.add(this, tag);
                    trans.commitAllowingStateLoss();
                    showPending = true;
                }
            } catch (IllegalStateException e) {
            }
        }
    }

    public abstract int getLayoutId();

    public abstract void setupWindow();

    public abstract void initViews();

    public abstract P createPresenter();

    public interface DismissListener {
        void dismiss();
    }

    @Override
    public void showError(int errorCode) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showLoading() {

    }
}
