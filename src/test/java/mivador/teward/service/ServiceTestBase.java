package mivador.teward.service;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import butterknife.internal.DebouncingOnClickListener;

import java.lang.reflect.Field;

import org.junit.After;
import org.junit.Before;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import mivador.teward.MyApplication;
import mivador.teward.Waits;
import mivador.teward.bean.ActivateBean;
import mivador.teward.standin.AppServer;
import mivador.teward.util.Utils;

/** The stand-in server and a logged-in user with reward features on, as SplashActivity leaves them. */
public abstract class ServiceTestBase {

    protected AppServer server;

    @Before
    public void startServer() throws Exception {
        server = new AppServer();
        login(1);
        // ButterKnife's click listeners ignore taps until a posted runnable re-enables them; one left
        // pending when an earlier test ended would be dropped with the looper, so re-enable here
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
        // the fast-click guard keeps the last tap's clock time, and the clock restarts with each test
        Field lastClick = Utils.class.getDeclaredField("lastClickTime");
        lastClick.setAccessible(true);
        lastClick.setLong(null, 0);
    }

    @After
    public void stopServer() {
        shadowOf(getMainLooper()).idle();
        server.stop();
    }

    static void login(int stepSwitch) {
        MyApplication.userBean = new Gson().fromJson("{\"userId\":1001,\"stepSwitch\":" + stepSwitch
                + ",\"baseurl\":\"\",\"avatar\":\"a.png\",\"nickName\":\"小明\",\"shareUrl\":\"http://127.0.0.1:8637/s/1001\"}",
                ActivateBean.class);
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    static void waitToast(String text) {
        Waits.idleUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Waits for a dialog other than the loading one to be showing and returns its content. */
    static View waitDialog(int id) {
        Waits.idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(id) != null);
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    /** Lays the list out and returns its row at position. */
    static View row(RecyclerView rv, int position) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 5000);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    static Intent nextStarted(Activity a) {
        return shadowOf(a).getNextStartedActivity();
    }
}
