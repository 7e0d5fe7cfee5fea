package mivador.teward;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import mivador.teward.standin.AppServer;
import mivador.teward.ui.MainActivity;
import mivador.teward.ui.SplashActivity;

/** Starts the app under Robolectric (the device here) against the stand-in server, and prints what it shows. */
public class RunApp {
    public static void main(String[] args) {
        Result result = new JUnitCore().run(Launch.class);
        for (Failure f : result.getFailures()) System.err.println(f.getTrace());
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @RunWith(RobolectricTestRunner.class)
    public static class Launch {
        @Test
        public void launch() throws Exception {
            AppServer server = new AppServer();
            try {
                Robolectric.buildActivity(SplashActivity.class).setup();
                Intent[] next = new Intent[1];
                Waits.idleUntil(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null
                        && next[0].getComponent().getClassName().equals(MainActivity.class.getName()));
                System.out.println("Logged in as user " + MyApplication.userBean.getUserId() + "; opening the main screen");
                Activity main = Robolectric.buildActivity(MainActivity.class, next[0]).setup().visible().get();
                // let the three pages' requests come back
                for (int i = 0; i < 30; i++) {
                    Thread.sleep(100);
                    shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
                }
                dump(main.getWindow().getDecorView(), "");
            } finally {
                server.stop();
            }
        }

        /** Prints the visible texts of the screen, indented by depth. */
        private static void dump(View v, String indent) {
            if (v.getVisibility() != View.VISIBLE) return;
            if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
                System.out.println(indent + ((TextView) v).getText());
            }
            if (v instanceof ViewGroup) {
                ViewGroup g = (ViewGroup) v;
                for (int i = 0; i < g.getChildCount(); i++) dump(g.getChildAt(i), indent + "  ");
            }
        }
    }
}
