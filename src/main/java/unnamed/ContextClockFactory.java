/*
 * Builds ClockedContext objects from a Context and two Clock values, each taken from its own
 * Provider. get pulls a fresh value from all three providers on every call and builds through
 * newInstance, so nothing is cached here. create only wraps the providers, and newInstance builds
 * directly from ready values.
 */
package unnamed;

import android.content.Context;

public final class ContextClockFactory implements Factory<ClockedContext> {
    public final Provider<Context> contextProvider;
    public final Provider<Clock> clockProvider;
    public final Provider<Clock> secondClockProvider;

    public ContextClockFactory(Provider<Context> contextProvider, Provider<Clock> clockProvider, Provider<Clock> secondClockProvider) {
        this.contextProvider = contextProvider;
        this.clockProvider = clockProvider;
        this.secondClockProvider = secondClockProvider;
    }

    @Override
    public ClockedContext get() {
        return newInstance(this.contextProvider.get(), this.clockProvider.get(), this.secondClockProvider.get());
    }

    public static ContextClockFactory create(Provider<Context> contextProvider, Provider<Clock> clockProvider, Provider<Clock> secondClockProvider) {
        return new ContextClockFactory(contextProvider, clockProvider, secondClockProvider);
    }

    public static ClockedContext newInstance(Context context, Clock clock, Clock secondClock) {
        return new ClockedContext(context, clock, secondClock);
    }
}
