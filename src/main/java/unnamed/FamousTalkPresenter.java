/*
 * Sends a question to the server together with the name of the persona who should answer it. The
 * outcome goes to a ChatView3. Each call sends an independent request.
 */
package unnamed;

import com.blankj.utilcode.util.AppUtils;

import java.util.HashMap;

/** Asks the server for a persona's answer to a question (act "famousChat"). */
public class FamousTalkPresenter extends BasePresenter<ChatView3> {

    public FamousTalkPresenter(ChatView3 view) {
        super(view);
    }

    /**
     * The request goes to the completions call, not the chat call that ChatPresenter uses.
     */
    public void sendChat(String famousName, String msg) {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("act", "famousChat");
        // The persona's name goes under "name", and the question under "prompt".
        hashMap.put("name", famousName);
        hashMap.put("prompt", msg);
        hashMap.put("phoneId", DeviceIds.getPhoneId());
        hashMap.put("version", String.valueOf(AppUtils.getAppVersionCode()));
        subscribeObserver(
                ApiClient.Companion.getInstance(AppContextHolder.context).completions(hashMap),
                new ApiObserver(view) {
                    @Override
                    public void onSuccess(String body) {
                        // On success the answer's body reaches onChatResult inside an
                        // ApiException. A failure passes only its message to onChatError. Neither
                        // callback runs once the view is null.
                        if (view != null) view.onChatResult(new ApiException(body));
                    }

                    @Override
                    public void onFailure(ApiException e) {
                        if (view != null) view.onChatError(e.getMessage());
                    }
                }
        );
    }
}
