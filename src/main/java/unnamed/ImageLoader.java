package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;

/** Loads images into views through Glide: ImageLoader.with(view).load(url)...into(view), or in one call. */
public class ImageLoader {

    private final RequestManager manager;
    private RequestBuilder<Drawable> request;

    private ImageLoader(RequestManager manager) {
        this.manager = manager;
    }

    public static ImageLoader with(ImageView view) {
        return new ImageLoader(Glide.with(view));
    }

    public ImageLoader load(String url) {
        request = manager.load(url);
        return this;
    }

    public ImageLoader apply(RequestOptions options) {
        request = request.apply(options);
        return this;
    }

    public ImageLoader listener(LoadListener<Drawable> listener) {
        request = request.listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, @NonNull Target<Drawable> target, boolean isFirstResource) {
                return listener.onLoadFailed(new LoadException(e), model, new ImageTarget<>(target), isFirstResource);
            }

            @Override
            public boolean onResourceReady(@NonNull Drawable resource, @NonNull Object model, Target<Drawable> target, @NonNull DataSource dataSource, boolean isFirstResource) {
                return listener.onResourceReady(resource, model, new ImageTarget<>(target), dataSource, isFirstResource);
            }
        });
        return this;
    }

    public void into(ImageView view) {
        request.into(view);
    }

    public static void loadImage(Context context, String url, ImageView view) {
        Glide.with(context).load(url).into(view);
    }

    public static void loadCoverImage(Context context, int resId, ImageView view) {
        Glide.with(context).load(resId).into(view);
    }
}
