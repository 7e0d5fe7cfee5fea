/*
 * Shows this month's and today's mobile data use. It also shows how much of a stored monthly limit
 * is used, as a percentage on a circular progress bar. initView fills everything once. onResume
 * recomputes only the percentage and reads the limit from shared preferences each time, so a limit
 * changed while another screen was in front is picked up on return. A limit of zero or less is
 * shown as 100 percent used.
 */
package mivador.teward.ui.home;

import android.app.usage.NetworkStatsManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import mivador.teward.R;
import mivador.teward.base.BaseActivity;
import mivador.teward.help.SharedPreferenceHelper;
import mivador.teward.service.NetworkStatsHelper;
import mivador.teward.util.LogUtil;
import mivador.teward.view.CircleProgressBarView;

/**
 * 流量监控
 */

public class NetManagerActivity extends BaseActivity {
    @BindView(R.id.title_iv_back)
    ImageView title_iv_back;
    @BindView(R.id.title_tv_title)
    TextView title_tv_title;
    @BindView(R.id.title_iv_right)
    ImageView title_iv_right;
    @BindView(R.id.circle_progress)
    CircleProgressBarView circleProgressBarView;
    @BindView(R.id.have_bai)
    TextView have_bai;
    @BindView(R.id.flow_size_tv)
    TextView flow_size_tv;
    @BindView(R.id.today_mb_tv)
    TextView today_mb_tv;

    NetworkStatsHelper networkStatsHelper;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_net_manager;
    }

    /**
     * Stays null below API level 23, where the system network stats service is not requested; the
     * helper is built with it either way.
     */
    NetworkStatsManager networkStatsManager = null;

    @Override
    protected void initView() {
        title_tv_title.setText("流量监控");
        title_iv_back.setImageResource(R.mipmap.back_white);
        title_iv_right.setImageResource(R.mipmap.white_setting);
        title_tv_title.setTextColor(getResources().getColor(R.color.white));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            networkStatsManager = (NetworkStatsManager) getApplicationContext().getSystemService(Context.NETWORK_STATS_SERVICE);
        }
        networkStatsHelper = new NetworkStatsHelper(networkStatsManager);

        if (SharedPreferenceHelper.getGROSS_NUMBER(NetManagerActivity.this) > 0) {
            // Monthly use is divided by 1024 twice before the ratio is taken. For example, 512
            // against a limit of 2048 gives 512 / 2048 * 100 = 25, shown as 25%. intValue drops
            // any fraction, so 33.9 shows 33.
            float b = (float) ((networkStatsHelper.getAllMonthMobile(NetManagerActivity.this)/1024)/1024) / (float) SharedPreferenceHelper.getGROSS_NUMBER(NetManagerActivity.this) * 100;

            circleProgressBarView.setProgress(new Float(b).intValue());
            have_bai.setText("已使用" + new Float(b).intValue() + "%");
        } else {
            circleProgressBarView.setProgress(100);
            have_bai.setText("已使用100%");
        }

        // The same divide-by-1024-twice scaling is used for the month and for today as plain text.
        flow_size_tv.setText((networkStatsHelper.getAllMonthMobile(NetManagerActivity.this)/1024)/1024+"");
        today_mb_tv.setText((networkStatsHelper.getAllTodayMobile(NetManagerActivity.this)/1024)/1024+"");
        LogUtil.d("==--",(networkStatsHelper.getAllMonthMobile(NetManagerActivity.this)/1024)/1024+"流量");
        LogUtil.d("==--",(networkStatsHelper.getAllTodayMobile(NetManagerActivity.this)/1024)/1024+"当天使用数据流量");

    }

    @Override
    protected void onResume() {
        super.onResume();
        if (SharedPreferenceHelper.getGROSS_NUMBER(NetManagerActivity.this) > 0) {
            float b = (float) ((networkStatsHelper.getAllMonthMobile(NetManagerActivity.this)/1024)/1024) / (float) SharedPreferenceHelper.getGROSS_NUMBER(NetManagerActivity.this) * 100;
            circleProgressBarView.setProgress(new Float(b).intValue());
            // Unlike initView, this labels values above 100 as over the limit, while the progress
            // bar still gets the full integer, such as 130.
            if (b > 100){
                have_bai.setText("已使用超限");
            }else {
                have_bai.setText("已使用" + new Float(b).intValue() + "%");
            }

        } else {
            circleProgressBarView.setProgress(100);
            have_bai.setText("已使用100%");

        }
    }

    @OnClick({R.id.title_layout_back, R.id.title_layout_right})
    void OnClick(View v) {
        switch (v.getId()) {
            case R.id.title_layout_back:
                finish();
                break;
            // The right-hand title area opens the settings screen.
            case R.id.title_layout_right:
                startActivity(new Intent(NetManagerActivity.this, NetSettingActivity.class));
                break;
        }
    }
}
