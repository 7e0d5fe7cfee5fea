package mivador.teward.ui.home;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import mivador.teward.R;
import mivador.teward.base.BaseActivity;
import mivador.teward.service.LockService;
import mivador.teward.util.SpUtil;
import mivador.teward.view.LockPatternView;
import mivador.teward.view.NumLockPanel;

/**
 * 设置应用锁密码: a pattern or a 4-digit number, entered twice; then the lock list.
 */
public class CreatePwdActivity extends BaseActivity {

    @BindView(R.id.lock_pattern_view)
    LockPatternView mLockPatternView;
    @BindView(R.id.lock_tip)
    TextView mLockTip;
    @BindView(R.id.re_title)
    RelativeLayout relativeLayout;
    @BindView(R.id.title_iv_back)
    ImageView title_iv_back;
    @BindView(R.id.title_tv_title)
    TextView title_tv_title;
    @BindView(R.id.btn_reset)
    TextView btn_reset;
    @BindView(R.id.num_lock)
    NumLockPanel mNumLockPanel;

    private String firstPwd;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_create_pwd;
    }

    @Override
    protected void initData() {
        title_tv_title.setText("设置密码");
        relativeLayout.setBackgroundColor(Color.parseColor("#468AFF"));
        title_iv_back.setImageResource(R.mipmap.back_white);
        title_tv_title.setTextColor(getResources().getColor(R.color.white));
        mLockTip.setText("请绘制解锁图案或输入4位数字密码");
        mLockPatternView.setOnPatternListener(new LockPatternView.OnPatternListener() {
            @Override
            public void onPatternComplete(String pattern) {
                onPwd(pattern);
            }
        });
        mNumLockPanel.setOnInputListener(new NumLockPanel.OnInputListener() {
            @Override
            public void onInputComplete(String password) {
                onPwd(password);
            }
        });
    }

    /**
     * Both the pattern view and the number panel end here. The first entry of 4 or more characters
     * is held in firstPwd, and the next one must equal it.
     */
    private void onPwd(String pwd) {
        // Both inputs are cleared on every completion, whichever one was used, so the next attempt
        // starts empty in each.
        mLockPatternView.clearPattern();
        mNumLockPanel.clear();
        // A short entry leaves firstPwd as it is, so a too-short confirmation still waits for a
        // match against the first entry.
        if (pwd.length() < 4) {
            mLockTip.setText("至少连接4个点，请重新绘制");
        } else if (firstPwd == null) {
            firstPwd = pwd;
            mLockTip.setText("请再次输入以确认密码");
        } else if (firstPwd.equals(pwd)) {
            // The password is written only after two equal entries, and "is_lock" is stored as
            // false alongside it.
            SpUtil.getInstance().putString(LockService.LOCK_PWD, pwd);
            SpUtil.getInstance().putBoolean("is_lock", false);
            startActivity(new Intent(this, LockListActivity.class));
            finish();
        } else {
            // A mismatch forgets the first entry, so the next entry is taken as a new first one.
            firstPwd = null;
            mLockTip.setText("两次密码不一致，请重新设置");
        }
    }

    @OnClick({R.id.btn_reset, R.id.title_layout_back, R.id.delete_tv})
    void OnClick(View view) {
        switch (view.getId()) {
            case R.id.btn_reset:
                // Reset returns to the starting state: no first entry, both inputs empty, the
                // opening tip.
                firstPwd = null;
                mLockPatternView.clearPattern();
                mNumLockPanel.clear();
                mLockTip.setText("请绘制解锁图案或输入4位数字密码");
                break;
            case R.id.title_layout_back:
                finish();
                break;
            case R.id.delete_tv:
                mNumLockPanel.deleteLast();
                break;
        }
    }
}
