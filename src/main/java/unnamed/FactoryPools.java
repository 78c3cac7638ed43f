package unnamed;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.core.util.Pools;

import java.util.ArrayList;
import java.util.List;

/** Provides factories for {@link Pools.Pool Pools} and {@link FactoryPools.Poolable Poolables}. */
public final class FactoryPools {
  /**
   * One instance serves every T. The unchecked cast in emptyResetter() holds because reset ignores
   * its argument.
   */
  public static final Resetter<Object> EMPTY_RESETTER = new Resetter<Object>() {
    @Override
    public void reset(@NonNull Object resource) {
      // Do nothing.
    }
  };

  @NonNull
  public static <T extends Poolable> Pools.Pool<T> createPoolWithFactory(
      @NonNull Pools.Pool<T> pool, @NonNull FactoryPools.Creator<T> factory) {
    // Poolables get no reset here; only their verifier flag is changed on acquire and release.
    return createPool(pool, factory, FactoryPools.<T>emptyResetter());
  }

  /**
   * @param pool   The underlying pool to store instances in.
   * @param factory The factory to create new instances when the pool is empty.
   * @param resetter The resetter to reset instances when they are returned to the pool.
   * @param <T> The type of object to allocate and store in the pool.
   * @return A new pool.
   * @see #createSynchronizedPool(int, FactoryPools.Creator)
   */
  @NonNull
  public static <T> Pools.Pool<T> createPool(
          @NonNull Pools.Pool<T> pool, @NonNull FactoryPools.Creator<T> factory,
          @NonNull Resetter<T> resetter) {
    return new FactoryPool<T>(pool, factory, resetter);
  }

  /**
   * Returns the shared {@link Resetter} that does nothing.
   */
  @SuppressWarnings({"unchecked", "ResultOfMethodCallIgnored"})
  @NonNull
  public static <T> Resetter<T> emptyResetter() {
    return (Resetter<T>) EMPTY_RESETTER;
  }

  /**
   * Creates a new pool that is thread safe using default instance factories and resetters for
   * Poolables.
   *
   * @param size The maximum number of entries in the created pool.
   * @param factory The factory to create new instances when the pool is empty.
   * @param <T> The type to store in the pool.
   * @see #createPool(Pools.Pool, FactoryPools.Creator, Resetter)
   */
  @NonNull
  public static <T extends Poolable> Pools.Pool<T> createSynchronizedPool(
          int size, @NonNull FactoryPools.Creator<T> factory) {
    // size caps how many released instances are kept, not how many can exist. An acquire on an
    // empty pool always creates a new one.
    return createPoolWithFactory(
            new Pools.SynchronizedPool<T>(size),
            factory);
  }

  /**
   * Creates a pool using the default synchronized list pool.
   *
   * @param <T> The type of object that will go into the list.
   * @return A new pool.
   * @see #createListPool(int)
   */
  @NonNull
  public static <T> Pools.Pool<List<T>> createDefaultListPool() {
    // At most 20 released lists are kept.
    return createListPool(20);
  }

  /**
   * Creates a pool that can create and store {@link List ArrayLists}.
   *
   * @param <T> The type of object the list will hold.
   * @param size The maximum size of the pool.
   * @return A new pool.
   */
  @NonNull
  public static <T> Pools.Pool<List<T>> createListPool(int size) {
    return FactoryPools.createPool(
            new Pools.SynchronizedPool<List<T>>(size),
            new Creator<List<T>>() {
              @NonNull
              @Override
              public List<T> create() {
                return new ArrayList<T>();
              }
            },
            new Resetter<List<T>>() {
              @Override
              public void reset(@NonNull List<T> list) {
                // Cleared on release, so the next acquire always returns an empty list.
                list.clear();
              }
            });
  }

  public static final class FactoryPool<T> implements Pools.Pool<T> {
    @NonNull
    public final Creator<T> factory;
    @NonNull
    public final Resetter<T> resetter;
    @NonNull
    public final Pools.Pool<T> pool;

    public FactoryPool(@NonNull Pools.Pool<T> pool, @NonNull Creator<T> factory,
                          @NonNull Resetter<T> resetter) {
      this.pool = pool;
      this.factory = factory;
      this.resetter = resetter;
    }

    @Override
    public T acquire() {
      // An empty pool yields null, which falls through to the factory. The result is null only if
      // the factory returns null.
      T result = pool.acquire();
      if (result == null) {
        result = factory.create();
        if (Log.isLoggable("FactoryPools", Log.VERBOSE)) {
          new StringBuilder().append("Created new ").append(result.getClass());
        }
      }
      // Marked as not recycled on every acquire, whether the instance is new or reused.
      if (result instanceof FactoryPools.Poolable) {
        StateVerifier verifier = ((FactoryPools.Poolable) result).getVerifier();
        verifier.setRecycled(false /*isRecycled*/);
      }
      return result;
    }

    @Override
    public boolean release(@NonNull T instance) {
      // The order is mark, then reset, then store. A full pool makes release return false and does
      // not keep the instance, though it has already been marked and reset.
      if (instance instanceof FactoryPools.Poolable) {
        StateVerifier verifier = ((FactoryPools.Poolable) instance).getVerifier();
        verifier.setRecycled(true /*isRecycled*/);
      }
      resetter.reset(instance);
      return pool.release(instance);
    }
  }

  /**
   * Pooled objects that expose a {@link StateVerifier} marking whether they are recycled.
   */
  public interface Poolable {
    /**
     * Must not return null, since acquire and release call setRecycled on it every time.
     */
    @NonNull
    StateVerifier getVerifier();
  }

  /**
   * Allows users to reset instances of the objects they're pooling in any way necessary.
   *
   * @param <T> The type of object being reset.
   */
  public interface Resetter<T> {
    /**
     * This method will be invoked before an object goes back into the pool and should clear its
     * state.
     *
     * @param object The object to return to its initial state.
     */
    void reset(@NonNull T object);
  }

  /**
   * Allows users to create instances of the objects they want to pool.
   *
   * @param <T> The type of object the pool will contain.
   */
  public interface Creator<T> {
    /**
     * Create a new instance of type T.
     */
    T create();
  }
}
