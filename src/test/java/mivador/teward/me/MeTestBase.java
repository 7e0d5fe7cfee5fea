package mivador.teward.me;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.robolectric.shadows.ShadowToast;

import mivador.teward.MyApplication;
import mivador.teward.Waits;
import mivador.teward.bean.ActivateBean;
import mivador.teward.standin.AppServer;

/** The stand-in server and a logged-in user, as SplashActivity leaves them. */
public abstract class MeTestBase {

    protected AppServer server;

    @Before
    public void startServer() throws Exception {
        server = new AppServer();
        // ButterKnife's click debounce re-enables itself through a posted runnable; a test that
        // ends before the looper runs it leaves clicks off for the next test in the sandbox.
        java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
        MyApplication.userBean = new Gson().fromJson(
                "{\"userId\":1001,\"stepSwitch\":1,\"baseurl\":\"\",\"avatar\":\"a.png\",\"nickName\":\"小明\"}",
                ActivateBean.class);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Clicks the view and lets the main looper run, as between two taps. */
    static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    static void waitToast(String text) {
        Waits.idleUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Lays the list out and returns its row at position. */
    static View row(RecyclerView rv, int position) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 5000);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The class name of the next activity the screen started. */
    static String nextStarted(Activity a) {
        return shadowOf(a).getNextStartedActivity().getComponent().getClassName();
    }
}
