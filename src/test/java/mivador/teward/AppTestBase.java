package mivador.teward;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;

import butterknife.internal.DebouncingOnClickListener;

import org.junit.Before;
import org.robolectric.shadows.ShadowToast;

import mivador.teward.bean.ActivateBean;
import mivador.teward.util.Utils;

/** What the screen tests share: taps taken from the start of each test, a logged-in user, reading the screen. */
public abstract class AppTestBase {

    @Before
    public void takeTaps() throws Exception {
        // ButterKnife's click listeners ignore taps until a posted runnable re-enables them, and the fast-click
        // guard keeps the last tap's clock time; both are statics that outlive a test, whose looper and clock restart
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
        Field lastClick = Utils.class.getDeclaredField("lastClickTime");
        lastClick.setAccessible(true);
        lastClick.setLong(null, 0);
    }

    /** The user SplashActivity leaves logged in. */
    protected static void login(int stepSwitch) {
        MyApplication.userBean = new Gson().fromJson("{\"userId\":1001,\"stepSwitch\":" + stepSwitch
                + ",\"baseurl\":\"\",\"avatar\":\"a.png\",\"nickName\":\"小明\",\"shareUrl\":\"http://127.0.0.1:8637/s/1001\"}",
                ActivateBean.class);
    }

    /** A tap, then the main looper runs, as between two real taps. */
    protected static void click(View v) {
        v.performClick();
        shadowOf(getMainLooper()).idle();
    }

    protected static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    protected static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    protected static void waitToast(String text) {
        Waits.idleUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** A file of the given size under external storage. */
    protected static File file(String path, int bytes) throws IOException {
        File f = new File(Environment.getExternalStorageDirectory(), path);
        f.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(f)) {
            out.write(new byte[bytes]);
        }
        return f;
    }

    /** Lays the list out and returns its row at position. */
    protected static View row(RecyclerView rv, int position) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 5000);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }
}
