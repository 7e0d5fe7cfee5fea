package mivador.teward.service;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import org.junit.After;
import org.junit.Before;
import org.robolectric.shadows.ShadowDialog;

import mivador.teward.AppTestBase;
import mivador.teward.Waits;
import mivador.teward.standin.AppServer;

/** The stand-in server and a logged-in user with reward features on, as SplashActivity leaves them. */
public abstract class ServiceTestBase extends AppTestBase {

    /**
     * A new server is made for each test, so replies set by one test never reach another.
     */
    protected AppServer server;

    @Before
    public void startServer() throws Exception {
        server = new AppServer();
        login(1);
    }

    @After
    public void stopServer() {
        // Queued main-thread work still runs against the server before it stops, so late callbacks
        // do not meet a closed port.
        shadowOf(getMainLooper()).idle();
        server.stop();
    }

    /** Waits for a dialog other than the loading one to be showing and returns its content. */
    static View waitDialog(int id) {
        // The id check skips the loading dialog, which lacks the asked-for view.
        Waits.idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(id) != null);
        // The decor view is returned so callers can find any view in the dialog.
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    static Intent nextStarted(Activity a) {
        // Each call takes the next started intent off the queue. It is null when nothing was
        // started.
        return shadowOf(a).getNextStartedActivity();
    }
}
