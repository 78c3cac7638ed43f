package unnamed;

import com.bumptech.glide.request.RequestOptions;

/** Image load options. */
public class LoadOptions {

    /** A whole image in a pager page. */
    public static final RequestOptions PAGER_IMAGE = new RequestOptions().fitCenter();
}
