package unnamed;

import com.google.gson.JsonElement;

import io.reactivex.observers.DisposableObserver;
import retrofit2.HttpException;

/**
 * Receives one server request's outcome: the answer's body in onSuccess, or an ApiException in
 * onFailure (an HTTP error status with the error body as its data and the body's "message", when it
 * has one, as its message; or no answer at all). Either way the view's loading spinner is taken down.
 */
public abstract class ApiObserver extends DisposableObserver<String> {

    private final MvpView view;

    public ApiObserver(MvpView view) {
        this.view = view;
    }

    public abstract void onSuccess(String body);

    public abstract void onFailure(ApiException e);

    @Override
    public void onNext(String body) {
        onSuccess(body);
    }

    @Override
    public void onError(Throwable e) {
        if (view != null) {
            view.hideLoading();
        }
        if (e instanceof HttpException) {
            HttpException http = (HttpException) e;
            String body = null;
            try {
                body = http.response().errorBody().string();
            } catch (Exception unreadable) {
                // the status alone is reported
            }
            JsonElement json = body != null ? ApiException.parse(body) : null;
            JsonElement text = json != null && json.isJsonObject() ? json.getAsJsonObject().get("message") : null;
            String message = text != null && text.isJsonPrimitive() ? text.getAsString() : body != null ? body : http.message();
            onFailure(new ApiException(message, json));
        } else {
            onFailure(new ApiException(String.valueOf(e.getMessage()), null));
        }
    }

    @Override
    public void onComplete() {
        if (view != null) {
            view.hideLoading();
        }
    }
}
