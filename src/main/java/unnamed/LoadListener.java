package unnamed;

import com.bumptech.glide.load.DataSource;

/** Told how an image load ended; true means the listener dealt with it (as Glide's RequestListener). */
public interface LoadListener<R> {

    boolean onResourceReady(R resource, Object model, ImageTarget<R> target, DataSource dataSource, boolean isFirstResource);

    boolean onLoadFailed(LoadException e, Object model, ImageTarget<R> target, boolean isFirstResource);
}
