package unnamed;

/**
 * What FamousTalkPresenter reports to its screen: the server's answer (its body in
 * ApiException.getData()) or why the request failed.
 */
public interface ChatView3 extends MvpView {

    void onChatResult(ApiException e);

    void onChatError(String msg);
}
