/*
 * Shows a list of tasks fetched from the server and marks the ones whose device setting is already
 * on as done. getPermission sends the userId; the response fills the count and coin texts and then
 * walks the task list. Types 20, 21 and 22 are checked against usage-stats access, storage read
 * permission and notification state. When the setting is on and the task status is still 0,
 * getUpdateTask reports the task id and the local status becomes 1, and the list then goes to the
 * adapter. A RESULT_OK return for request code 0, 1 or 18 fetches again, and so does a successful
 * getTaskGather.
 */
package mivador.teward.ui.me;

import android.Manifest;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Process;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import mivador.teward.MyApplication;
import mivador.teward.R;
import mivador.teward.adapter.PermissionAdapter;
import mivador.teward.base.BaseActivity;
import mivador.teward.bean.BaseBean;
import mivador.teward.bean.GoldBean;
import mivador.teward.bean.PermissionBean;
import mivador.teward.constant.ParamUtil;
import mivador.teward.help.SharedPreferenceHelper;
import mivador.teward.netdata.httpdata.HttpData;
import mivador.teward.util.LogUtil;

import java.util.HashMap;
import java.util.Map;

import rx.Observer;

public class PermissionActivity extends BaseActivity {
    @BindView(R.id.permission_recycler)
    RecyclerView recyclerView;
    @BindView(R.id.title_iv_back)
    ImageView title_iv_back;
    @BindView(R.id.title_tv_title)
    TextView title_tv_title;
    @BindView(R.id.list_size)
    TextView list_size;
    @BindView(R.id.permission_coin)
    TextView permission_coin;
    PermissionAdapter adapter;
    /**
     * Holds the task id of the last type-19 task seen in the most recent list.
     */
    private int AutorunID;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_permission;
    }

    @Override
    protected void initData() {
        // Created first because the response callback in getPermission passes the list to this
        // adapter.
        adapter = new PermissionAdapter(this);
        title_iv_back.setImageResource(R.mipmap.back_white);
        title_tv_title.setText("手机失去保护");
        title_tv_title.setTextColor(getResources().getColor(R.color.white));
        getPermission();
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);
    }

    private void getPermission(){
        Map<String, String> map = new HashMap<>();
        map.put("userId", SharedPreferenceHelper.getUerID(this));
        // onError and onCompleted do nothing, so a failed fetch leaves the texts and list as they
        // were.
        HttpData.getInstance().getPermission(ParamUtil.getParam(map),new Observer<PermissionBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(PermissionBean bean) {
                // Counts every task returned, including any marked done below; with 3 tasks and
                // one granted, it still shows 3.
                list_size.setText(bean.getTaskList().size()+"项风险需立即修复");
                permission_coin.setText("已赢取"+bean.getCoin()+"金币奖励");
                for(int i=0;i<bean.getTaskList().size();i++){
                    if(bean.getTaskList().get(i).getType() == 19){
                        AutorunID = bean.getTaskList().get(i).getTaskId();
                    }else if(bean.getTaskList().get(i).getType() == 20){
                        // Only a task still at status 0 is reported, so one already done on the
                        // server is not sent again. The local status is set to 1 right away,
                        // without waiting for getUpdateTask's reply.
                        if(checkUsagePermission() && bean.getTaskList().get(i).getStatus() == 0){
                            //修复
                            if(bean.getTaskList().get(i).getStatus() == 0){
                                getUpdateTask(bean.getTaskList().get(i).getTaskId()+"");
                            }
                            bean.getTaskList().get(i).setStatus(1);
                        }
                    }else if(bean.getTaskList().get(i).getType() == 21){
                        if(hasStoragePermission() && bean.getTaskList().get(i).getStatus() == 0){
                            //修复
                            if(bean.getTaskList().get(i).getStatus() == 0){
                                getUpdateTask(bean.getTaskList().get(i).getTaskId()+"");
                            }
                            bean.getTaskList().get(i).setStatus(1);
                        }
                    }else if(bean.getTaskList().get(i).getType() == 22){
                        if(isPermissionOpen(PermissionActivity.this) && bean.getTaskList().get(i).getStatus() == 0){
                            if(bean.getTaskList().get(i).getStatus() == 0){
                                getUpdateTask(bean.getTaskList().get(i).getTaskId()+"");
                            }
                            bean.getTaskList().get(i).setStatus(1);
                        }
                    }
                }
                adapter.notifyAdapter(bean.getTaskList(),false);
            }
        });
    }
    /**
     * 判断是否有“查看使用情况”的权限
     */
    private boolean checkUsagePermission() {
        // Below API 19 there is no app-ops check, so usage access counts as granted.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) return true;
        AppOpsManager aom = (AppOpsManager) getSystemService(Context.APP_OPS_SERVICE);
        // checkOpNoThrow returns a mode instead of throwing. Only MODE_ALLOWED counts, so
        // MODE_DEFAULT and MODE_IGNORED both count as not granted.
        int mode = aom.checkOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), getPackageName());
        if (mode == AppOpsManager.MODE_ALLOWED) {
            return true;
        }
        return false;
    }

    //判断是否拥有读取存储权限
    private boolean hasStoragePermission(){
        // Checks only the runtime read-external-storage permission, against the application
        // context.
        int storagePermission = ContextCompat.checkSelfPermission(getApplication(),
                Manifest.permission.READ_EXTERNAL_STORAGE);
        return storagePermission == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * 判断通知权限是否打开
     * @param context 上下文
     * @return true 为已打开
     */
    public boolean isPermissionOpen(Context context) {
        // From API 26 this returns false only when the app's overall notification importance is
        // IMPORTANCE_NONE. Older versions use areNotificationsEnabled.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManagerCompat manager = NotificationManagerCompat.from(context);
            return manager.getImportance() != NotificationManagerCompat.IMPORTANCE_NONE;
        } else {
            NotificationManagerCompat manager = NotificationManagerCompat.from(context);
            return manager.areNotificationsEnabled();
        }
    }

    /**
     * Reports one task as done for the stored user. The reply is only logged, and errors are
     * ignored.
     */
    public void getUpdateTask(String taskId){
        Map<String,String> map = new HashMap();
        map.put("userId", SharedPreferenceHelper.getUerID(this));
        map.put("taskId",taskId);
        HttpData.getInstance().getUpdateTask(ParamUtil.getParam(map), new Observer<BaseBean>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(BaseBean bean) {
                LogUtil.d("==--","擦肩而过个");
            }
        });
    }

    /**
     * Takes the user id from MyApplication.userBean rather than stored preferences, so userBean
     * must be set. A successful reply reloads the whole list through getPermission.
     */
    public void getTaskGather(String taskId){
        Map<String, String> map = new HashMap<>();
        map.put("taskId", taskId);
        map.put("userId",MyApplication.userBean.getUserId()+"");
        HttpData.getInstance().getTaskGather(ParamUtil.getParam(map), new Observer<GoldBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(GoldBean bean) {
                getPermission();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if(requestCode == 1){
                getPermission();
            }else if(requestCode == 18){
                getPermission();
            }else if(requestCode == 0){
                getPermission();
            }
        }
    }

    public static final int PERMISSION_SETTING_FOR_RESULT = 282;

    /**
     * Only the title-bar back layout is bound here, and it simply finishes the activity.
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
