/*
 * Binds ArtImgFragment's two annotated view fields from an inflated view and clears them in
 * unbind, following ButterKnife's Unbinder contract. A lookup fails when the id is missing or the
 * view is of another type.
 */
package free.chat.gpt.ai.chatbot.ui.fragment;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import free.chat.gpt.ai.chatbot.R;

public class ArtImgFragment_ViewBinding implements Unbinder {
    public ArtImgFragment fragment;

    @UiThread
    public ArtImgFragment_ViewBinding(ArtImgFragment fragment, View source) {
        this.fragment = fragment;

        fragment.rv_art_list = Utils.findRequiredViewAsType(source,R.id.rv_art_list,"field 'rv_art_list'",RecyclerView.class);
        fragment.fl_top = Utils.findRequiredViewAsType(source,R.id.fl_top,"field 'fl_top'",FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ArtImgFragment target = this.fragment;
        // A null fragment means unbind already ran, so a second call throws.
        if(target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.fragment = null;
            target.rv_art_list = null;
            // After this, fl_top is null, which is why ArtImgFragment.onEvent checks it before
            // removing the banner.
            target.fl_top = null;
        }
    }
}
