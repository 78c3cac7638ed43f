package unnamed;

import io.reactivex.functions.Consumer;

/** Takes the value a database query or insert gave (see BasePresenter.subscribeConsumer). */
public interface ValueConsumer<T> extends Consumer<T> {
}
