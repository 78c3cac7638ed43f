package unnamed;

import com.bumptech.glide.request.RequestOptions;

/** Glide options the app's image views share. */
public class LoadOptions {

    /** A pager page: the whole picture, scaled to fit the page. */
    public static final RequestOptions PAGER_IMAGE = new RequestOptions().fitCenter();
}
