package unnamed;

/** The art chat screen as its presenter sees it. */
public interface ChatArtView extends MvpView {

    /** The server's answer: its JSON (a ChatArtImgBean) is getData(). */
    void onArtResult(ApiException exception);

    /** The request failed; msg says why. */
    void onArtError(String msg);
}
