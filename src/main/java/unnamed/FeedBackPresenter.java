/*
 * Posts the user's feedback text, the phone id and the version code to the server. It then reports
 * the result to the view.
 */
package unnamed;

import com.blankj.utilcode.util.AppUtils;

import java.util.HashMap;

/**
 * Sends the user's feedback to the server, which keeps it for this phone.
 */
public class FeedBackPresenter extends BasePresenter<FeedBackView> {

    public FeedBackPresenter(FeedBackView view) {
        super(view);
    }

    /**
     * The content is sent as given. This method does not check for empty text.
     */
    public void submitFeedback(String content) {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("act", "feedback");
        hashMap.put("content", content);
        hashMap.put("phoneId", DeviceIds.getPhoneId());
        hashMap.put("version", String.valueOf(AppUtils.getAppVersionCode()));
        subscribeObserver(
                ApiClient.Companion.getInstance(AppContextHolder.context).feedback(hashMap),
                new ApiObserver(view) {
                    @Override
                    public void onSuccess(String body) {
                        // The body reaches onFeedbackSuccess wrapped in an ApiException. A failed
                        // request passes its message to the view's onFailure. Neither callback
                        // runs once the view is null.
                        if (view != null) view.onFeedbackSuccess(new ApiException(body));
                    }

                    @Override
                    public void onFailure(ApiException e) {
                        if (view != null) view.onFailure(e.getMessage());
                    }
                }
        );
    }
}
