package mivador.teward.ui.service;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import mivador.teward.R;
import mivador.teward.adapter.FriendFragmentAdapter;
import mivador.teward.base.BaseActivity;
import mivador.teward.bean.BaseBean;
import mivador.teward.bean.FriendBean;
import mivador.teward.constant.ParamUtil;
import mivador.teward.fragment.FriendFragment;
import mivador.teward.help.SharedPreferenceHelper;
import mivador.teward.mvp.task.present.FriendPresent;
import mivador.teward.mvp.task.view.FriendView;
import mivador.teward.ui.ShareActivity;
import mivador.teward.util.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 邀请好友：好友列表、邀请分享、唤醒好友
 */
public class InviteFriendsActivity extends BaseActivity implements FriendView, View.OnClickListener {

    /**
     * 每日任务“分享好友”的任务id（从“我的”进入时为0），微信分享成功后由 WXEntryActivity 上报
     */
    public static int taskId;

    FriendPresent present;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_invite_friends;
    }

    @Override
    protected void initData() {
        // Set on every open, so an id from an earlier entry does not stay behind; it is 0 when the
        // extra is absent.
        taskId = getIntent().getIntExtra("taskId", 0);
        ((TextView) findViewById(R.id.title_tv_title)).setText("邀请好友");
        findViewById(R.id.title_layout_back).setOnClickListener(this);
        findViewById(R.id.invite_share).setOnClickListener(this);
        findViewById(R.id.invite_wakeup).setOnClickListener(this);
        present = new FriendPresent(this);
        ViewPager viewPager = findViewById(R.id.friend_vp);
        TabLayout tabLayout = findViewById(R.id.friend_tab);
        String[] titles = {"全部好友", "待唤醒好友"};
        List<Fragment> fragments = new ArrayList<>();
        // titles[i] labels fragments[i]. The adapter receives both arrays, so keep them in the
        // same order.
        fragments.add(FriendFragment.newInstance(titles[0], 1));
        fragments.add(FriendFragment.newInstance(titles[1], 2));
        viewPager.setAdapter(new FriendFragmentAdapter(getSupportFragmentManager(), titles, fragments));
        // Called after setAdapter, so the tabs are built from both pages.
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_layout_back:
                finish();
                break;
            case R.id.invite_share:
                Intent intent = new Intent(this, ShareActivity.class);
                intent.putExtra("type", "friend");
                startActivity(intent);
                break;
            case R.id.invite_wakeup:
                // The wake-up request is sent for the stored user id. Its result appears only as
                // the toast in onSuccess, because showLoadFailMsg does nothing.
                Map<String, Object> map = new HashMap<>();
                map.put("userId", SharedPreferenceHelper.getUerID(this));
                present.getInviteWakeup(ParamUtil.getParam(map));
                break;
        }
    }

    @Override
    public void onSuccess(BaseBean baseBean) {
        ToastUtil.showTip("唤醒成功");
    }

    @Override
    public void newDatas(FriendBean newsList) {
    }

    @Override
    public void showProgress() {
        showLoadingDialog();
    }

    @Override
    public void hideProgress() {
        dismissLoadingDialog();
    }

    @Override
    public void showLoadFailMsg(Throwable e) {
    }
}
