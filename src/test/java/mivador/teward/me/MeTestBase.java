package mivador.teward.me;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import org.junit.After;
import org.junit.Before;

import mivador.teward.AppTestBase;
import mivador.teward.standin.AppServer;

/** The stand-in server and a logged-in user, as SplashActivity leaves them. */
public abstract class MeTestBase extends AppTestBase {

    protected AppServer server;

    @Before
    public void startServer() throws Exception {
        server = new AppServer();
        login(1);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    static void click(Activity a, int id) {
        click(a.findViewById(id));
    }

    /** The class name of the next activity the screen started. */
    static String nextStarted(Activity a) {
        return shadowOf(a).getNextStartedActivity().getComponent().getClassName();
    }
}
