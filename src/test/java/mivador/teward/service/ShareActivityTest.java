package mivador.teward.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.graphics.BitmapFactory;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import mivador.teward.R;
import mivador.teward.Waits;
import mivador.teward.constant.Constant;
import mivador.teward.ui.ShareActivity;

/** The share panel, opened with the extras its callers give. */
@RunWith(RobolectricTestRunner.class)
public class ShareActivityTest extends ServiceTestBase {

    /**
     * The extras match the callers'. type is left out when null, as the lucky draw opens it.
     */
    private ShareActivity open(String type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShareActivity.class);
        intent.putExtra("title", "福利抽红包");
        intent.putExtra("doc", "分享好友增加抽奖次数");
        intent.putExtra("url", "http://127.0.0.1:8637/share/red");
        if (type != null) intent.putExtra("type", type);
        return Robolectric.buildActivity(ShareActivity.class, intent).setup().get();
    }

    /**
     * Without this permission a tap on a share target shows the storage toast instead of sharing.
     */
    private static void grantStorage() {
        shadowOf(RuntimeEnvironment.getApplication())
                .grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @Test
    public void qqShareFromTheRedPacketsAddsDrawTimes() {
        // Granted before opening, because the share picture is written during setup.
        grantStorage();
        ShareActivity a = open("type");
        // the share picture with the QR code is saved before any tap
        File picture = new File(Constant.SHARE_PATH + "share.png");
        assertTrue(picture.isFile());
        // decodeFile gives a bitmap only for a readable image, so this checks more than the file's
        // existence.
        assertTrue(BitmapFactory.decodeFile(picture.getPath()).getWidth() > 0);
        RecyclerView grid = a.findViewById(R.id.content_rv);
        assertEquals(4, grid.getAdapter().getItemCount());
        assertEquals("朋友圈", text(row(grid, 2), R.id.item_share_tv));

        // WeChat is not installed here: the link card is built and sendReq refuses it
        row(grid, 0).performClick();
        // Row 3 is the target that ends in the success toast here. With type "type" that success
        // also sends getAddDrawTimes.
        row(grid, 3).performClick();
        waitToast("分享成功");
        assertNotNull(server.lastBody("getAddDrawTimes"));
    }

    @Test
    public void rewardFollowsTheTypeAndStorageIsNeeded() {
        ShareActivity a = open("friend");
        RecyclerView grid = a.findViewById(R.id.content_rv);
        row(grid, 3).performClick();
        // The refusal toast is shown during the click itself, so it can be read at once without
        // waiting.
        assertEquals("请在应用管理中打开“读写存储”访问权限！", ShadowToast.getTextOfLatestToast());

        grantStorage();
        row(grid, 3).performClick();
        // type "friend" rewards through getInvitationShare.
        Waits.idleUntil(() -> server.lastBody("getInvitationShare") != null);

        // A numeric type, an envelope id as RedDetailActivity passes it, rewards through
        // getRedDrawAdd.
        ShareActivity b = open("11");
        row(b.findViewById(R.id.content_rv), 3).performClick();
        Waits.idleUntil(() -> server.lastBody("getRedDrawAdd") != null);

        // from the lucky draw: no type, no reward request
        ShareActivity c = open(null);
        row(c.findViewById(R.id.content_rv), 3).performClick();
        waitToast("分享成功");
        // Only a "type" share would send getAddDrawTimes, and none was made in this test.
        assertNull(server.lastBody("getAddDrawTimes"));
    }
}
