package mivador.teward.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import mivador.teward.R;
import mivador.teward.Waits;
import mivador.teward.ui.service.CarveGoldActivity;

/** Carve gold, opened from the task tab (no extras). */
@RunWith(RobolectricTestRunner.class)
public class CarveGoldActivityTest extends ServiceTestBase {

    @Test
    public void tappingAnAvatarPlaysTheVideoAndCreditsCoins() {
        CarveGoldActivity a = Robolectric.buildActivity(CarveGoldActivity.class).setup().get();
        // The title text fills in only once the page's data has arrived.
        Waits.idleUntil(() -> text(a, R.id.title_iv_right).length() > 0);
        assertEquals("1200", text(a, R.id.title_iv_right));
        assertEquals(View.VISIBLE, a.findViewById(R.id.carve_three_layout).getVisibility());
        // With the default reply the third avatar slot shows and the fourth stays hidden.
        assertEquals(View.GONE, a.findViewById(R.id.carve_four_layout).getVisibility());

        a.findViewById(R.id.carve_two_layout).performClick();
        View dialog = waitDialog(R.id.item_gold);
        assertEquals("50", text(dialog, R.id.item_gold));
        dialog.findViewById(R.id.ok).performClick();
        // OK closes the reward dialog.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void withTheStepSwitchOffTheAvatarsStillShow() {
        // login(0) must come before the activity is built, so the page starts with the switch
        // already off.
        login(0);
        CarveGoldActivity a = Robolectric.buildActivity(CarveGoldActivity.class).setup().get();
        Waits.idleUntil(() -> text(a, R.id.title_iv_right).length() > 0);
        assertEquals(View.VISIBLE, a.findViewById(R.id.carve_three_layout).getVisibility());
    }
}
