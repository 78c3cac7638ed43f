/*
 * Builds the form for an image request (act, prompt, phone id, app version code) and sends it
 * through BasePresenter.subscribeObserver. The answer or the failure goes back to the image tab's
 * ImageView.
 */
package unnamed;

import com.blankj.utilcode.util.AppUtils;

import java.util.HashMap;

/** Asks the server for images made from a prompt (act "images"). */
public class ImagePresenter extends BasePresenter<ImageView> {

    public ImagePresenter(ImageView view) {
        super(view);
    }

    public void sendMessage(String prompt) {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("act", "images");
        hashMap.put("prompt", prompt);
        hashMap.put("phoneId", DeviceIds.getPhoneId());
        hashMap.put("version", String.valueOf(AppUtils.getAppVersionCode()));
        subscribeObserver(
                ApiClient.Companion.getInstance(AppContextHolder.context).images(hashMap),
                new ApiObserver(view) {
                    @Override
                    public void onSuccess(String body) {
                        // A successful body is wrapped in an ApiException and handed to onError,
                        // which the ImageView interface treats as the carrier of the answer's
                        // JSON. The null check skips a view that has gone.
                        if (view != null) view.onError(new ApiException(body));
                    }

                    @Override
                    public void onFailure(ApiException e) {
                        if (view != null) view.onFailure(e.getMessage());
                    }
                }
        );
    }
}
