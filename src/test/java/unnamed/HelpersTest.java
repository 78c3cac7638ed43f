/*
 * Checks three helper types by their results: Priority's next and precedes on chosen pairs,
 * FactoryPools' reuse and reset of released items, and ContextClockFactory's lazy building of a
 * new context with new clocks on each get.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import androidx.core.util.Pools;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The helper classes offered to callers: Priority, FactoryPools, ContextClockFactory. */
@RunWith(RobolectricTestRunner.class)
public class HelpersTest {

    @Test
    public void priorityNextStopsAtTerminalLevels() {
        // next moves LEVEL_2 to LEVEL_3_TERMINAL but LEVEL_10 to LEVEL_10_TERMINAL, and a terminal
        // level returns itself.
        assertSame(Priority.LEVEL_3_TERMINAL, Priority.LEVEL_2.next());
        assertSame(Priority.LEVEL_3_TERMINAL, Priority.LEVEL_3_TERMINAL.next());
        assertSame(Priority.LEVEL_10_TERMINAL, Priority.LEVEL_10.next());
        assertSame(Priority.LEVEL_10_TERMINAL, Priority.LEVEL_10_TERMINAL.next());
    }

    @Test
    public void priorityPrecedesOnEqualLevels() {
        // A lower level precedes a higher one. At the same level, the plain value precedes its
        // terminal and not the other way round.
        assertTrue(Priority.LEVEL_1_TERMINAL.precedes(Priority.LEVEL_2));
        assertFalse(Priority.LEVEL_2.precedes(Priority.LEVEL_1_TERMINAL));
        assertTrue(Priority.LEVEL_10.precedes(Priority.LEVEL_10_TERMINAL));
        assertFalse(Priority.LEVEL_10_TERMINAL.precedes(Priority.LEVEL_10));
        // Compared with itself, LEVEL_4 and LEVEL_9_TERMINAL precede themselves and
        // LEVEL_5_TERMINAL does not.
        assertTrue(Priority.LEVEL_4.precedes(Priority.LEVEL_4));
        assertFalse(Priority.LEVEL_5_TERMINAL.precedes(Priority.LEVEL_5_TERMINAL));
        assertTrue(Priority.LEVEL_9_TERMINAL.precedes(Priority.LEVEL_9_TERMINAL));
    }

    @Test
    public void factoryPoolReusesReleasedInstanceReset() {
        Pools.Pool<List<String>> lists = FactoryPools.createListPool(2);
        List<String> list = lists.acquire();
        list.add("a");
        // release answers true while the pool, sized 2, has room.
        assertTrue(lists.release(list));
        List<String> again = lists.acquire();
        assertSame(list, again);
        // The list comes back from the pool emptied.
        assertTrue(again.isEmpty());
        // The pool is empty now, so acquire builds a new list.
        assertNotSame(again, lists.acquire());

        final StateVerifier verifier = new StateVerifier();
        // The factory makes a Poolable tied to the shared verifier: release must mark it recycled,
        // and acquire must clear the mark.
        Pools.Pool<FactoryPools.Poolable> poolables = FactoryPools.createSynchronizedPool(1, () -> () -> verifier);
        FactoryPools.Poolable item = poolables.acquire();
        assertFalse(verifier.isRecycled());
        poolables.release(item);
        assertTrue(verifier.isRecycled());
        assertSame(item, poolables.acquire());
        assertFalse(verifier.isRecycled());
    }

    @Test
    public void contextClockFactoryBuildsFreshContextEachTime() {
        Context context = RuntimeEnvironment.getApplication();
        AtomicInteger made = new AtomicInteger();
        Provider<Clock> clocks = () -> {
            long n = made.incrementAndGet();
            // Each clock always reads the number of its making, so a reads 1 and b reads 2.
            return () -> n;
        };
        ContextClockFactory factory = ContextClockFactory.create(() -> context, clocks, ElapsedRealtimeClock::new);
        // create has not called the clock provider yet.
        assertEquals(0, made.get());
        ClockedContext a = factory.get();
        ClockedContext b = factory.get();
        assertNotSame(a, b);
        assertSame(context, a.context);
        assertEquals(1, a.clock.now());
        assertEquals(2, b.clock.now());
        assertTrue(a.secondClock instanceof ElapsedRealtimeClock);
        // The second clock is also built new for each context.
        assertNotSame(a.secondClock, b.secondClock);
    }
}
