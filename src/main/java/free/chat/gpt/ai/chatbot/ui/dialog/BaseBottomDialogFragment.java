/*
 * Base class for bottom dialog fragments that bind a layout with ButterKnife and may hold a
 * presenter. Each subclass supplies the layout id, the presenter, view setup and window setup.
 * onCreateView inflates and binds only once per instance, then calls createPresenter and initViews
 * in that order. onStart stores getDialog() in dialog before it calls setupWindow, so setupWindow
 * can use that field. showPending is set when an add is committed and cleared in onDismiss, and it
 * stops show and addWithRandomTag from adding the same instance twice. onDestroy detaches the
 * presenter, clears context and notifies the dismiss listener.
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

public abstract class BaseBottomDialogFragment<P extends BasePresenter> extends DialogFragment
        implements MvpView {

    /**
     * Set in onAttach and set back to null in onDestroy, so subclass listeners that run after
     * destruction see null.
     */
    public Context context = null;

    /**
     * The inflated view is kept across view recreation, so onCreateView can hand back the same
     * view instead of inflating again.
     */
    public View rootView;
    public Unbinder unbinder;

    public FrameLayout topFrame;
    public FrameLayout bottomFrame;

    public boolean checkChildCount = true;

    /**
     * True from the commit of an add transaction until onDismiss, and a second add of this
     * instance is skipped while it is true.
     */
    public boolean showPending;
    public Dialog dialog;
    public DismissListener dismissListener;

    public P presenter;

    // 使用随机的tag值
    public void addWithRandomTag(FragmentManager manager) {
        // The tag is Math.random() * 1000 as text, a value in the range 0 to under 1000 such as
        // "417.23...". The add is skipped while the fragment is added, visible, removing or
        // pending. If the manager throws IllegalStateException, the exception is swallowed and
        // showPending stays false.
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
        // Every dismiss goes through the state-loss variant, so dismissing after the host has
        // saved its state does not fail on state loss.
        dismissAllowingStateLoss();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        // setStyle runs here, before onCreate, so the no-frame style and the bottom theme are in
        // place when the dialog is built.
        super.onAttach(context);
        this.context = context;
        setStyle(STYLE_NO_FRAME, R.style.Bottom_Dialog_Theme);
    }

    @Override
    public void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The no-title feature has to be requested before the dialog's content is set, and that
        // happens after this method returns.
        if (getDialog() != null) {
            getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        }
        // When the view is recreated, the cached view is detached from its old parent and returned
        // as it is, so binding, createPresenter and initViews run only once.
        if (rootView != null) {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
            return rootView;
        }
        // Views are bound before createPresenter and initViews, so subclasses can use the bound
        // fields in both.
        rootView = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, rootView);
        presenter = createPresenter();
        initViews();
        return rootView;
    }

    @Override
    public void onDestroy() {
        // The presenter may be null, because a subclass can return none from createPresenter.
        if (presenter != null) {
            presenter.detachView();
        }
        context = null;
        // The listener is called when the fragment is destroyed, not on each onDismiss.
        if (dismissListener != null) {
            dismissListener.dismiss();
        }
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        try {
            // unbind throws if it has already run, and the catch keeps a repeated unbind from
            // breaking teardown.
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
        // Clearing the flag lets the same instance be shown again after a dismiss.
        showPending = false;
    }

    @Override
    public void onStart() {
        super.onStart();
        // dialog stays null until the first onStart, and refreshing it here gives setupWindow the
        // current dialog.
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
        // A null manager falls back to the host activity's support manager.
        if (manager == null) {
            manager = getActivity().getSupportFragmentManager();
        }
        // A null or empty tag takes the random-tag path. Any other tag gets the same guards, the
        // same state-loss commit and the same swallowed IllegalStateException.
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
