package mivador.teward;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/** Runs the main looper until a background result has arrived (HttpData observes on the main thread). */
public final class Waits {

    public static void idleUntil(BooleanSupplier cond) {
        runUntil(cond, Duration.ZERO, 10_000);
    }

    /** The same, letting the looper's clock move on by step each round. */
    public static void runUntil(BooleanSupplier cond, Duration step, long timeoutMillis) {
        long deadline = System.currentTimeMillis() + timeoutMillis;
        while (!cond.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) fail("timed out");
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            shadowOf(getMainLooper()).idleFor(step);
        }
    }
}
