package unnamed;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

/** The app's image loading, done by Glide. */
public class ImageLoader {

    /** A Glide request bound to the view's lifecycle: load(..), apply(..), listener(..), into(..). */
    public static RequestManager with(ImageView imageView) {
        return Glide.with(imageView);
    }

    /** The picture at the URL, into the view. */
    public static void loadImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    /** A cover picture from the app's resources, into the view. */
    public static void loadCoverImage(Context context, int resId, ImageView imageView) {
        Glide.with(context).load(resId).into(imageView);
    }
}
