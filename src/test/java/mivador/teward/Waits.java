package mivador.teward;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import java.util.function.BooleanSupplier;

/** Runs the main looper until a background result has arrived (HttpData observes on the main thread). */
public final class Waits {

    public static void idleUntil(BooleanSupplier cond) {
        long deadline = System.currentTimeMillis() + 10_000;
        while (!cond.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) fail("timed out");
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            shadowOf(getMainLooper()).idle();
        }
    }
}
