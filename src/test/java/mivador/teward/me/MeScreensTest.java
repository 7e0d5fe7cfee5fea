package mivador.teward.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.EditText;

import java.io.InputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import mivador.teward.R;
import mivador.teward.ui.me.AddCodeActivity;
import mivador.teward.ui.me.CommonWebViewActivity;
import mivador.teward.ui.me.RelationActivity;
import mivador.teward.ui.me.SettingActivity;

/** Settings, the pages it opens, contact and invite code, each started as the Me tab starts it. */
@RunWith(RobolectricTestRunner.class)
public class MeScreensTest extends MeTestBase {

    @Test
    public void settingsOpenTheAgreementPage() throws Exception {
        SettingActivity s = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertEquals("V1.0.1", text(s, R.id.version_tv));
        click(s, R.id.user_agreement_layout);
        Intent page = shadowOf(s).getNextStartedActivity();
        assertEquals(CommonWebViewActivity.class.getName(), page.getComponent().getClassName());

        CommonWebViewActivity w = Robolectric.buildActivity(CommonWebViewActivity.class, page).setup().get();
        assertEquals("用户协议", text(w, R.id.title_tv_title));
        WebView web = w.findViewById(R.id.web_view);
        assertEquals("file:///android_asset/user_agreement.html", shadowOf(web).getLastLoadedUrl());
        for (String name : new String[]{"user_agreement.html", "agree_private.html", "agree_private2.html"}) {
            try (InputStream in = w.getAssets().open(name)) {
                assertTrue(in.read() > 0);
            }
        }
    }

    @Test
    public void contactShowsQqAndBusiness() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RelationActivity.class)
                .putExtra("qq", "800012345").putExtra("business", "business@example.com");
        RelationActivity a = Robolectric.buildActivity(RelationActivity.class, intent).setup().get();
        assertEquals("客服QQ：800012345", text(a, R.id.qq_tv));
        assertEquals("商务合作：business@example.com", text(a, R.id.business_tv));
    }

    @Test
    public void inviteCodeIsSentAndAWrongOneIsRefused() {
        server.reply("getAddCode", 4050, "x", null);
        AddCodeActivity a = Robolectric.buildActivity(AddCodeActivity.class).setup().get();
        ((EditText) a.findViewById(R.id.code_et)).setText("A8K2Q9");
        click(a, R.id.submit_code);
        waitToast("邀请码错误");
        assertFalse(a.isFinishing());

        server.reply("getAddCode", 200, "ok", "{}");
        click(a, R.id.submit_code);
        waitToast("填写成功");
        assertTrue(a.isFinishing());
    }
}
