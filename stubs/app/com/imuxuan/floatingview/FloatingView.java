// Stands in for FloatingView's FloatingView (com.imuxuan:floatingview), which no registry serves: one floating
// view at a time, shown over an activity's content.
package com.imuxuan.floatingview;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.lang.ref.WeakReference;

public class FloatingView {
    private static FloatingView instance;
    private WeakReference<FrameLayout> container;
    private FloatingMagnetView view;
    private int iconRes;
    private int layoutRes;
    private ViewGroup.LayoutParams layoutParams =
            new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.START);
    private MagnetViewListener listener;

    public static FloatingView get() {
        if (instance == null) {
            instance = new FloatingView();
        }
        return instance;
    }

    /** The activity whose content the view floats over; a view already shown moves there. */
    public FloatingView attach(Activity activity) {
        FrameLayout content = activity.findViewById(android.R.id.content);
        if (view != null && view.getParent() != content) {
            if (view.getParent() != null) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            content.addView(view, layoutParams);
        }
        container = new WeakReference<>(content);
        return this;
    }

    /** Drawn behind the view's content. */
    public FloatingView icon(int resId) {
        iconRes = resId;
        return this;
    }

    /** Layout inflated into the view. */
    public FloatingView customView(int layoutId) {
        layoutRes = layoutId;
        return this;
    }

    public FloatingView layoutParams(ViewGroup.LayoutParams params) {
        layoutParams = params;
        if (view != null) {
            view.setLayoutParams(params);
        }
        return this;
    }

    public FloatingView listener(MagnetViewListener magnetViewListener) {
        listener = magnetViewListener;
        if (view != null) {
            view.setMagnetViewListener(magnetViewListener);
        }
        return this;
    }

    /** Builds the view and shows it over the attached activity, unless it is already shown. */
    public FloatingView add() {
        if (view == null) {
            FrameLayout content = container.get();
            view = new FloatingMagnetView(content.getContext());
            if (iconRes != 0) {
                view.setBackgroundResource(iconRes);
            }
            if (layoutRes != 0) {
                LayoutInflater.from(content.getContext()).inflate(layoutRes, view, true);
            }
            view.setMagnetViewListener(listener);
            content.addView(view, layoutParams);
        }
        return this;
    }

    /** Takes the view off the screen; getView() is null afterwards. */
    public FloatingView remove() {
        if (view != null) {
            if (view.getParent() != null) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            view = null;
        }
        return this;
    }

    public FloatingMagnetView getView() {
        return view;
    }
}
