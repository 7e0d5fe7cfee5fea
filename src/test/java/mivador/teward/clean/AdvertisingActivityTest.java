package mivador.teward.clean;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import mivador.teward.R;
import mivador.teward.Waits;
import mivador.teward.ui.AdvertisingActivity;
import mivador.teward.ui.service.FarmActivity;
import mivador.teward.ui.service.InterestingAnswerActivity;
import mivador.teward.ui.service.LuckyDrawActivity;
import mivador.teward.ui.service.WelfareRedPackageActivity;

/** The "cleaning done" page, opened as the cleaning screens open it. */
@RunWith(RobolectricTestRunner.class)
public class AdvertisingActivityTest extends CleanTestBase {

    private AdvertisingActivity open() {
        // a shortcut is taken only a second after the last one
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
        return Robolectric.buildActivity(AdvertisingActivity.class, new Intent().putExtra("title", "清理成功")).setup().get();
    }

    private void opens(int shortcut, Class<?> screen) {
        AdvertisingActivity a = open();
        click(a.findViewById(shortcut));
        assertEquals(screen.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertTrue(a.isFinishing());
    }

    @Test
    public void showsTheTitleAndBannerAndOpensTheFarm() {
        AdvertisingActivity a = open();
        assertEquals("清理成功", text(a, R.id.title_tv_title));
        FrameLayout banner = a.findViewById(R.id.express_container);
        Waits.idleUntil(() -> banner.getChildCount() == 1);
        opens(R.id.service_red_envelope_farm_layout, FarmActivity.class);
    }

    @Test
    public void withoutRewardsNoBannerAndTheOtherShortcuts() {
        login(0);
        AdvertisingActivity a = open();
        assertEquals(View.GONE, a.findViewById(R.id.double_layout).getVisibility());
        click(a.findViewById(R.id.title_layout_back));
        assertTrue(a.isFinishing());
        opens(R.id.service_lucky_draw_layout, LuckyDrawActivity.class);
        opens(R.id.service_answer_layout, InterestingAnswerActivity.class);
        opens(R.id.service_open_red_envelope_layout, WelfareRedPackageActivity.class);
    }
}
