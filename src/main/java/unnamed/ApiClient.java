package unnamed;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.Observable;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * The app's server. Every request posts a form to {base URL}api whose "act" field says what is
 * asked (with "phoneId" and "version", as ChatPresenter2 builds it); the answer's body comes back
 * as a String. The base URL is the one setting BASE_URL_PROPERTY, read once when the client is
 * made. Called as ApiClient.Companion.getInstance(context).
 */
public class ApiClient {

    /** System property holding the server's base URL (ending in "/"), e.g. the stand-in server's. */
    public static final String BASE_URL_PROPERTY = "chatbot.server.url";

    public static final Companion Companion = new Companion();

    private static ApiClient instance;

    private final Api api;

    interface Api {
        @FormUrlEncoded
        @POST("api")
        Observable<String> post(@FieldMap Map<String, String> fields);
    }

    private ApiClient(String baseUrl) {
        api = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(ScalarsConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(Api.class);
    }

    public static final class Companion {
        private Companion() {
        }

        public synchronized ApiClient getInstance(Context context) {
            if (instance == null) {
                instance = new ApiClient(System.getProperty(BASE_URL_PROPERTY, "http://localhost/"));
            }
            return instance;
        }
    }

    /** act "completions": a model's answer to a prompt. */
    public Observable<String> completions(HashMap<String, String> map) {
        return api.post(map);
    }

    /** act "chat": the text chat's answer to a question (ChatBean37). */
    public Observable<String> chat(HashMap<String, String> map) {
        return api.post(map);
    }

    /** act "userConfig": the phone's request counts (UserConfigBean). */
    public Observable<String> userConfig(HashMap<String, String> map) {
        return api.post(map);
    }

    /** act "artImages" (ChatArtImgBean) or "images" (ImageBean): images made from a prompt. */
    public Observable<String> images(HashMap<String, String> map) {
        return api.post(map);
    }

    /** act "feedback": the user's feedback text, kept for the phone. */
    public Observable<String> feedback(HashMap<String, String> map) {
        return api.post(map);
    }

    /** act "verifyPurchase": the server checks a purchase token and records it for the phone. */
    public Observable<String> verifyPurchase(HashMap<String, String> map) {
        return api.post(map);
    }
}
