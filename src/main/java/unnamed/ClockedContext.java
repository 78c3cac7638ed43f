package unnamed;

import android.content.Context;

/** A Context together with the two clocks it was built with, in ContextClockFactory's order. */
public class ClockedContext {
    public final Context context;
    public final Clock clock;
    public final Clock secondClock;

    public ClockedContext(Context context, Clock clock, Clock secondClock) {
        this.context = context;
        this.clock = clock;
        this.secondClock = secondClock;
    }
}
