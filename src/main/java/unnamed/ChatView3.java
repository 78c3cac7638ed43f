package unnamed;

/**
 * What a chat screen hears of its question to the server: the answer (the body, in
 * ApiException.getData()) or the request's failure. FamousTalkActivity needs only this; ChatView
 * adds the rest of the chat callbacks.
 */
public interface ChatView3 extends MvpView {

    default void onChatResult(ApiException e) {
    }

    default void onChatError(String msg) {
    }
}
