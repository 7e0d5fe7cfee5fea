package mivador.teward.ui.me;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import mivador.teward.R;
import mivador.teward.base.BaseActivity;

/**
 * Contact us: the service QQ number (extra "qq") and the business contact (extra "business").
 */
public class RelationActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_relation;
    }

    @Override
    protected void initData() {
        ((TextView) findViewById(R.id.title_tv_title)).setText("联系我们");
        // Either extra may be missing or empty. Its line then shows 暂无 after the label instead of
        // a blank.
        String qq = getIntent().getStringExtra("qq");
        String business = getIntent().getStringExtra("business");
        ((TextView) findViewById(R.id.qq_tv)).setText("客服QQ：" + (TextUtils.isEmpty(qq) ? "暂无" : qq));
        ((TextView) findViewById(R.id.business_tv)).setText("商务合作：" + (TextUtils.isEmpty(business) ? "暂无" : business));
        findViewById(R.id.title_layout_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
