package mivador.teward.ui.service;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import mivador.teward.R;
import mivador.teward.adapter.SportsAdapter;
import mivador.teward.adapter.WelfareRedPackageAdapter;
import mivador.teward.base.BaseActivity;
import mivador.teward.bean.BaseBean;
import mivador.teward.bean.GoldBean;
import mivador.teward.bean.SportsBean;
import mivador.teward.constant.ParamUtil;
import mivador.teward.help.SharedPreferenceHelper;
import mivador.teward.mvp.task.present.SportsPresent;
import mivador.teward.mvp.task.view.SportsView;
import mivador.teward.util.ToastUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 运动赚金币: the list of sports; "去运动" signs the user up for one and the list is reloaded.
 */
public class SportsActivity extends BaseActivity implements SportsView {

    SportsPresent sportsPresent;
    SportsAdapter adapter;

    /**
     * 将秒转换成时分秒 (HH:MM:SS)
     */
    public static String convertSecToTimeString(long secTime) {
        // Delegates, so this screen and the red-package list format durations the same way.
        return WelfareRedPackageAdapter.convertSecToTimeString(secTime);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sports;
    }

    @Override
    protected void initData() {
        ((TextView) findViewById(R.id.title_tv_title)).setText("运动赚金币");
        findViewById(R.id.title_layout_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        sportsPresent = new SportsPresent(this);
        adapter = new SportsAdapter(this);
        RecyclerView recyclerView = findViewById(R.id.sports_recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new SportsAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int itemID) {
                // Signs the user up for the tapped sport. The list reloads only after the server
                // confirms, in onSuccess1.
                Map<String, Object> map = new HashMap<>();
                map.put("userId", SharedPreferenceHelper.getUerID(SportsActivity.this));
                map.put("sportsId", itemID);
                sportsPresent.getSportsApply(ParamUtil.getParam(map));
            }
        });
        // First load of the list. Each later load comes after a successful sign-up.
        getSports();
    }

    private void getSports() {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", SharedPreferenceHelper.getUerID(this));
        sportsPresent.getSports(ParamUtil.getParam(map));
    }

    @Override
    public void newDatas(SportsBean bean) {
        adapter.loadData(bean.getSportsList());
    }

    /**
     * This screen only reacts to newDatas and onSuccess1. The other presenter callbacks are left
     * empty.
     */
    @Override
    public void onSuccess(BaseBean baseBean) {
    }

    @Override
    public void onSuccess1(BaseBean baseBean) {
        ToastUtil.showTip("报名成功");
        // Reload so the list shows the sport the user just signed up for.
        getSports();
    }

    @Override
    public void onSuccess2(GoldBean goldBean) {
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
