package unnamed;

import com.orhanobut.logger.Logger;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * Base of the presenters: holds the view until detachView(), and runs the work it is given on the
 * io scheduler with the result on the main thread. Work still running at detachView() is dropped.
 */
public class BasePresenter<V extends MvpView> {

    protected V view;
    private final CompositeDisposable disposables = new CompositeDisposable();

    public BasePresenter(V view) {
        this.view = view;
    }

    public void detachView() {
        view = null;
        disposables.clear();
    }

    /** A database value (query result, new row id) goes to the consumer; a failure to the view. */
    public <T> void subscribeConsumer(Single<T> single, ValueConsumer<T> consumer) {
        disposables.add(single.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(consumer, failure()));
    }

    /** A server request: its answer or failure goes to the observer. */
    public void subscribeObserver(Observable<String> observable, ApiObserver observer) {
        disposables.add(observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(observer));
    }

    /** Database work without a value (delete, update): the action runs once it is done. */
    public void subscribeAction(Completable completable, Action action) {
        disposables.add(completable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(action, failure()));
    }

    private Consumer<Throwable> failure() {
        return throwable -> {
            Logger.e(throwable, "presenter work failed");
            if (view != null) {
                view.onFailure(throwable.getMessage());
            }
        };
    }
}
