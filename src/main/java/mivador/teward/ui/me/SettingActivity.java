package mivador.teward.ui.me;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import mivador.teward.BuildConfig;
import mivador.teward.R;
import mivador.teward.base.BaseActivity;
import mivador.teward.constant.ChatApi;

/**
 * Settings: the user agreement, the privacy policy and the app version.
 */
public class SettingActivity extends BaseActivity implements View.OnClickListener {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    protected void initData() {
        ((TextView) findViewById(R.id.title_tv_title)).setText("设置");
        ((TextView) findViewById(R.id.version_tv)).setText("V" + BuildConfig.VERSION_NAME);
        findViewById(R.id.title_layout_back).setOnClickListener(this);
        findViewById(R.id.user_agreement_layout).setOnClickListener(this);
        findViewById(R.id.privacy_layout).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // One intent serves both pages, and only the url and title extras differ. The back case
        // never uses it.
        Intent intent = new Intent(this, CommonWebViewActivity.class);
        switch (view.getId()) {
            case R.id.user_agreement_layout:
                // Pages are loaded from bundled assets, so they open without a network.
                intent.putExtra("url", "file:///android_asset/user_agreement.html");
                intent.putExtra("title", "用户协议");
                startActivity(intent);
                break;
            // ChatApi.channelid must be non-null here, because equals is called on it.
            case R.id.privacy_layout:
                // The same page as the start screen's privacy link picks for this channel.
                if (ChatApi.channelid.equals("2010")) {
                    intent.putExtra("url", "file:///android_asset/agree_private.html");
                } else {
                    intent.putExtra("url", "file:///android_asset/agree_private2.html");
                }
                intent.putExtra("title", "隐私政策");
                startActivity(intent);
                break;
            case R.id.title_layout_back:
                finish();
                break;
        }
    }
}
