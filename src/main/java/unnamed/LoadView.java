package unnamed;

/**
 * The splash screen as its presenter sees it: onUserConfigResult() receives the server's answer to
 * the user-config request; a failed request arrives through onFailure(String).
 */
public interface LoadView extends MvpView {

    void onUserConfigResult(ApiException e);
}
