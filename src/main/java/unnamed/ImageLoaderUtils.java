package unnamed;

import android.content.Context;
import android.widget.ImageView;

/** Shows a remote image in a view (ImageLoader's one-call load). */
public class ImageLoaderUtils {

    public static void loadImage(Context context, String url, ImageView imageView) {
        ImageLoader.loadImage(context, url, imageView);
    }
}
