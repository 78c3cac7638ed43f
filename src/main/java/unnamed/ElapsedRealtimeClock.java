/*
 * A Clock that returns SystemClock.elapsedRealtime, milliseconds since boot.
 */
package unnamed;

import android.os.SystemClock;

public class ElapsedRealtimeClock implements Clock {
    @Override
    public long now() {
        return SystemClock.elapsedRealtime();
    }
}
