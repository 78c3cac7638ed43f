package unnamed;

/** The image tab (ImageFragment) as its presenter sees it; not Android's ImageView. */
public interface ImageView extends MvpView {

    /** The server's answer: its JSON (an ImageBean) is getData(). */
    void onError(ApiException ex);
}
