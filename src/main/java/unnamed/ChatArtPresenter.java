/*
 * Sends a prompt to the server's images call and passes the outcome to the view. The request is
 * built fresh on each call and carries no state between calls.
 */
package unnamed;

import com.blankj.utilcode.util.AppUtils;

import java.util.HashMap;

/** Asks the server for images made from a prompt (act "artImages"). */
public class ChatArtPresenter extends BasePresenter<ChatArtView> {

    public ChatArtPresenter(ChatArtView view) {
        super(view);
    }

    /**
     * The map carries act "artImages", the prompt, this phone's id and the app's version code.
     */
    public void requestArtImages(String prompt) {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("act", "artImages");
        hashMap.put("prompt", prompt);
        hashMap.put("phoneId", DeviceIds.getPhoneId());
        hashMap.put("version", String.valueOf(AppUtils.getAppVersionCode()));
        // On success the body goes to onArtResult wrapped in an ApiException, as ChatArtView
        // expects. A failed request sends only its message to onArtError. Both callbacks do
        // nothing once the view is null.
        subscribeObserver(
                ApiClient.Companion.getInstance(AppContextHolder.context).images(hashMap),
                new ApiObserver(view) {
                    @Override
                    public void onSuccess(String body) {
                        if (view != null) view.onArtResult(new ApiException(body));
                    }

                    @Override
                    public void onFailure(ApiException e) {
                        if (view != null) view.onArtError(e.getMessage());
                    }
                }
        );
    }
}
