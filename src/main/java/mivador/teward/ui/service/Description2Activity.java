/*
 * Shows a static description screen from its layout, sets the title text and closes when the back
 * button is tapped.
 */
package mivador.teward.ui.service;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import mivador.teward.R;
import mivador.teward.base.BaseActivity;

public class Description2Activity extends BaseActivity {
    @BindView(R.id.title_tv_title)
    TextView mTitle;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_description2;
    }
    @Override
    protected void initData() {
        mTitle.setText("活动说明");
    }
    /**
     * Back is the only bound click, so the switch has a single case.
     */
    @OnClick({R.id.title_layout_back})
    void OnClick(View view) {
        switch (view.getId()) {
            case R.id.title_layout_back:
                finish();
                break;
        }
    }

}
