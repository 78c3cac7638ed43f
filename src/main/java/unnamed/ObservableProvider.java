package unnamed;

import android.content.Context;
import android.database.DataSetObservable;
import android.database.DataSetObserver;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

/** Simple abstract class for providing observable indexed views */
public abstract class ObservableProvider extends CommonNavigatorAdapter {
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

  public abstract IPagerIndicator createHeader(Context context);

  public abstract IPagerTitleView createItem(Context context, int i);

  // CommonNavigator asks through the adapter's names; each is answered by the member above.
  @Override
  public IPagerIndicator getIndicator(Context context) { return createHeader(context); }

  @Override
  public IPagerTitleView getTitleView(Context context, int i) { return createItem(context, i); }

  @Override
  public float getTitleWeight(Context context, int i) { return getItemWeight(context, i); }

  @Override
  public void registerDataSetObserver(DataSetObserver observer) { registerObserver(observer); }

  @Override
  public void unregisterDataSetObserver(DataSetObserver observer) { unregisterObserver(observer); }

  @Override
  public void notifyDataSetChanged() { notifyDataChanged(); }
}
