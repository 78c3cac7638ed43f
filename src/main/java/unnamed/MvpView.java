package unnamed;

/**
 * What every screen offers its presenter: a loading spinner and the report of a failed request.
 */
public interface MvpView {

    void showLoading();

    void hideLoading();

    /** A request failed; msg says why. */
    default void onFailure(String msg) {
        hideLoading();
    }

    /** An error known only by its code; nothing is shown unless the screen says so. */
    default void showError(int errorCode) {
    }
}
