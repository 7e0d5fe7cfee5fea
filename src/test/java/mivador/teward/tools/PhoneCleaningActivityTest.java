package mivador.teward.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.keep.mvplibrary.entity.AppInfoEntity;

import java.io.File;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import mivador.teward.R;
import mivador.teward.ui.AdvertisingActivity;
import mivador.teward.ui.home.PhoneCleaningActivity;

/** Phone junk cleaning, opened from the home page with the scanned list, or from the daily task with none. */
@RunWith(RobolectricTestRunner.class)
public class PhoneCleaningActivityTest extends ToolsTestBase {

    /**
     * Entries passed from the home list through the "list" JSON extra arrive already checked.
     */
    private static AppInfoEntity scanned(String packageName, String name, long cache) {
        AppInfoEntity entity = new AppInfoEntity();
        entity.setPackageName(packageName);
        entity.setAppName(name);
        entity.setCacheSize(cache);
        entity.setChecked(true);
        return entity;
    }

    @Test
    public void cleansTheCheckedCachesFromTheHomeList() throws Exception {
        install("com.example.notes", "Notes", 1000L, 1048576, 0);
        install("com.example.game", "Game", 2000L, 2097152, 0);
        // Notes' file sits two folders below its cache folder, so the later check covers the whole
        // cache folder, not just the file.
        File notesCache = file("Android/data/com.example.notes/cache/img/a.tmp", 100);
        File gameCache = file("Android/data/com.example.game/cache/b.tmp", 100);
        Intent intent = new Intent(app, PhoneCleaningActivity.class).putExtra("list", JSON.toJSONString(Arrays.asList(
                scanned("com.example.notes", "Notes", 1048576), scanned("com.example.game", "Game", 2097152))));
        PhoneCleaningActivity a = Robolectric.buildActivity(PhoneCleaningActivity.class, intent).setup().get();

        RecyclerView rv = a.findViewById(R.id.cleaning_ex_lv);
        assertEquals("垃圾清理", text(a, R.id.title_tv_title));
        assertEquals(2, rv.getAdapter().getItemCount());
        // The header total is the sum of the passed sizes: 1.00MB + 2.00MB = 3.00MB.
        assertEquals("3.00MB", text(a, R.id.cache_numer_tv));
        assertEquals("1.00MB", text(row(rv, "Notes"), R.id.cache_numer_tv));
        assertEquals(R.mipmap.ic_check, icon(a.getWindow().getDecorView(), R.id.check_box));

        // Unchecking one row also unchecks the group box and drops the button to the checked
        // 1.00MB.
        row(rv, "Game").performClick();
        assertEquals(R.mipmap.ic_uncheck, icon(row(rv, "Game"), R.id.check_box));
        assertEquals(R.mipmap.ic_uncheck, icon(a.findViewById(R.id.all_cache), R.id.check_box));
        assertEquals("一键清理 1.00MB", text(a, R.id.all_cache_tv));

        // Cleaning opens AdvertisingActivity titled "清理成功". Only checked apps lose their cache
        // folders and rows, so Game stays and the header falls to 2.00MB.
        a.findViewById(R.id.all_cache_tv).performClick();
        Intent[] next = new Intent[1];
        until(() -> (next[0] = shadowOf(a).getNextStartedActivity()) != null);
        assertEquals(AdvertisingActivity.class.getName(), next[0].getComponent().getClassName());
        assertEquals("清理成功", next[0].getStringExtra("title"));
        // Two getParentFile calls from img/a.tmp reach the cache folder itself.
        assertFalse(notesCache.getParentFile().getParentFile().exists());
        assertTrue(gameCache.exists());
        assertEquals(1, rv.getAdapter().getItemCount());
        assertEquals("Game", text(row(rv, 0), R.id.tv_child));
        assertEquals("2.00MB", text(a, R.id.cache_numer_tv));
    }

    @Test
    public void withoutAListScansTheAppsAndChecksAllAndFolds() {
        // With no extra, the screen scans the installed apps itself. Clock has zero cache and is
        // left out, giving one row.
        install("com.example.notes", "Notes", 1000L, 1048576, 0);
        install("com.example.clock", "Clock", 2000L, 0, 0);
        PhoneCleaningActivity a = Robolectric.buildActivity(PhoneCleaningActivity.class).setup().get();

        RecyclerView rv = a.findViewById(R.id.cleaning_ex_lv);
        until(() -> rv.getAdapter().getItemCount() == 1);
        assertEquals("Notes", text(row(rv, 0), R.id.tv_child));
        assertEquals("1.00MB", text(a, R.id.cache_numer_tv));

        // The group's check box checks or clears every row, and the total follows.
        View checkAll = a.findViewById(R.id.all_cache).findViewById(R.id.check_box);
        click(checkAll);
        assertEquals(R.mipmap.ic_uncheck, icon(row(rv, 0), R.id.check_box));
        assertEquals("一键清理 0.00MB", text(a, R.id.all_cache_tv));
        click(checkAll);
        assertEquals(R.mipmap.ic_check, icon(row(rv, 0), R.id.check_box));

        // Tapping the group row folds the list: the arrow shows 0 degrees when folded and 90 when
        // open.
        click(a.findViewById(R.id.all_cache));
        assertEquals(View.GONE, rv.getVisibility());
        assertEquals(0f, a.findViewById(R.id.iv_state).getRotation(), 0f);
        click(a.findViewById(R.id.all_cache));
        assertEquals(View.VISIBLE, rv.getVisibility());
        assertEquals(90f, a.findViewById(R.id.iv_state).getRotation(), 0f);
    }
}
