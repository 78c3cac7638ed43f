package unnamed;

import android.content.Context;
import android.database.DataSetObservable;
import android.database.DataSetObserver;

/** Simple abstract class for providing observable indexed views */
public abstract class ObservableProvider {
  /**
   * Observers registered here are told of a change only through notifyDataChanged().
   */
  public final DataSetObservable observable = new DataSetObservable();

  public final void notifyDataChanged() {
    observable.notifyChanged();
  }

  public final void registerObserver(DataSetObserver observer) {
    observable.registerObserver(observer);
  }

  public final void unregisterObserver(DataSetObserver observer) {
    observable.unregisterObserver(observer);
  }

  public abstract int getCount();

  /**
   * Every item weighs 1.0 unless a subclass overrides this.
   */
  public float getItemWeight(Context context, int i) {
    return 1.0F;
  }

  public abstract HeaderRenderer createHeader(Context context);

  public abstract ItemRenderer createItem(Context context, int i);
}
