/*
 * Sets up mobile data monitoring on one screen: the user picks a province and city, an operator
 * and a network type, and enters a monthly billing day and a plan size in megabytes, all stored
 * through SharedPreferenceHelper. At start it shows this month's mobile usage, fills the fields
 * from saved preferences, and asks the handler to parse a region JSON asset on a worker thread.
 * When parsing ends, the handler sets isLoaded, which decides whether the region picker may open.
 * Clicks swap the main layout with two sub-panels using slide animations. One shared save button
 * writes every non-empty field back and reloads the display.
 */
package mivador.teward.ui.home;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.usage.NetworkStatsManager;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.google.gson.Gson;

import mivador.teward.R;
import mivador.teward.adapter.RemindFragmentAdapter;
import mivador.teward.base.BaseActivity;
import mivador.teward.bean.JsonBean;
import mivador.teward.bean.TransFormBean;
import mivador.teward.help.SharedPreferenceHelper;
import mivador.teward.service.NetworkStatsHelper;
import mivador.teward.util.GetJsonDataUtil;
import mivador.teward.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

/*
 * 流量设置
 * */
public class NetSettingActivity extends BaseActivity {
    @BindView(R.id.re_title)//标题栏背景色
            RelativeLayout relativeLayout;
    @BindView(R.id.title_iv_back)//标题栏返回键
            ImageView title_iv_back;
    @BindView(R.id.title_tv_title)//标题栏标题
            TextView title_tv_title;

    @BindView(R.id.city_name_tv)//市
            TextView city_name_tv;
    @BindView(R.id.cache_number_tv)//省
            TextView cache_number_tv;
    @BindView(R.id.brand_name_tv)//网络
            TextView brand_name_tv;
    @BindView(R.id.net_gross_number_tv)//总包
            TextView net_gross_number_tv;
    @BindView(R.id.operator_name_tv)//运营商
            TextView operator_name_tv;

    @BindView(R.id.account_day_name_tv)//每月几号
            EditText account_day_name_tv;

    @BindView(R.id.operator_information_tv)//运营商信息
            TextView operator_information_tv;

    @BindView(R.id.data_plan_tv)//流量套餐
            TextView data_plan_tv;

    @BindView(R.id.used_traffic_tv)//已用
            TextView used_traffic_tv;

    @BindView(R.id.operator_information_layout)//运营商信息布局
            LinearLayout operator_information_layout;

    @BindView(R.id.operator_information_layout2)//运营商信息布局
    ScrollView operator_information_layout2;
    @BindView(R.id.net_gross_layout_layout)//流量套餐信息
            LinearLayout net_gross_layout_layout;
    @BindView(R.id.NetSetting_layout)//初始布局
            LinearLayout NetSetting_layout;
    @BindView(R.id.save)//保存
            TextView save;
    NetworkStatsManager networkStatsManager = null;//网络状态
    /**
     * Province entries from the region asset. initJsonData replaces this list on the worker
     * thread, and the picker reads it for its first column.
     */
    private List<JsonBean> options1Items = new ArrayList<JsonBean>();
    /**
     * Per-province lists of city names. Index i lines up with options1Items index i, because both
     * are built in the same loop.
     */
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<ArrayList<String>>();
    /**
     * Per-province, per-city lists of area names, with the same index alignment. Only the first
     * two levels are handed to the picker.
     */
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<ArrayList<ArrayList<String>>>();
    /**
     * Worker that runs initJsonData. The null check in handleMessage means it is created at most
     * once for each activity instance.
     */
    private Thread thread;
    /**
     * Set by this instance's own parse, so the picker opens only once this instance's option
     * lists are filled.
     */
    private boolean isLoaded = false;
    /**
     * Message codes for mHandler. parseData sends MSG_LOAD_FAILED, but the switch has no branch
     * for it, and initJsonData still sends MSG_LOAD_SUCCESS afterwards.
     */
    private static final int MSG_LOAD_DATA = 0x0001;
    private static final int MSG_LOAD_SUCCESS = 0x0002;
    private static final int MSG_LOAD_FAILED = 0x0003;

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_LOAD_DATA:
                    if (thread == null) {//如果已创建就不再重新创建子线程了
                        thread = new Thread(new Runnable() {
                            @Override
                            public void run() {
                                // 写子线程中的操作,解析省市区数据
                                initJsonData();
                            }
                        });
                        thread.start();
                    }
                    break;

                case MSG_LOAD_SUCCESS:
                    isLoaded = true;
                    break;
            }
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_net_setting;
    }

    @Override
    protected void initView() {
        // The parse is queued rather than started here, so the worker thread begins only after the
        // UI thread returns to its message loop.
        mHandler.sendEmptyMessage(MSG_LOAD_DATA);
        relativeLayout.setBackgroundColor(Color.parseColor("#468AFF"));
        title_tv_title.setText("流量监控设置");
        title_iv_back.setImageResource(R.mipmap.back_white);
        title_tv_title.setTextColor(getResources().getColor(R.color.white));


        // NetworkStatsManager is only available from API 23. On older devices the field stays null
        // and null is passed to NetworkStatsHelper.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {//6.0以上才被允许
            networkStatsManager = (NetworkStatsManager) getApplicationContext().getSystemService(Context.NETWORK_STATS_SERVICE);
        }
        NetworkStatsHelper networkStatsHelper = new NetworkStatsHelper(networkStatsManager);
        // Divides the helper's monthly mobile total by 1024 twice to show megabytes. For example,
        // 5,242,880 is shown as "已用：5M".
        used_traffic_tv.setText("已用：" + (networkStatsHelper.getAllMonthMobile(this) / 1024 / 1024) + "M");
        getData();
    }

    /**
     * Refills the form from preferences. A text field is overwritten only when its saved value is
     * non-empty, so empty preferences leave the layout's default text in place.
     */
    private void getData() {
        if (!TextUtils.isEmpty(SharedPreferenceHelper.getPROVINCE(this))) {
            cache_number_tv.setText(SharedPreferenceHelper.getPROVINCE(this));
        }
        if (!TextUtils.isEmpty(SharedPreferenceHelper.getCITY(this))) {
            city_name_tv.setText(SharedPreferenceHelper.getCITY(this));
        }
        if (!TextUtils.isEmpty(SharedPreferenceHelper.getOperator(this))) {
            operator_name_tv.setText(SharedPreferenceHelper.getOperator(this));
        }
        if (!TextUtils.isEmpty(SharedPreferenceHelper.getBrand(this))) {
            brand_name_tv.setText(SharedPreferenceHelper.getBrand(this));
        }
        // The billing day is always written, with no emptiness check, so a stored 0 shows as "0".
        account_day_name_tv.setText("" + SharedPreferenceHelper.getAccountDay(this));
        // The operator summary appears only when both operator and network are saved, joined by a
        // dash.
        if (!TextUtils.isEmpty(SharedPreferenceHelper.getBrand(this)) && !TextUtils.isEmpty(SharedPreferenceHelper.getOperator(this))) {
            operator_information_tv.setText(SharedPreferenceHelper.getOperator(this) + "-" + SharedPreferenceHelper.getBrand(this));
        }
        // A plan size of 0 or less is treated as unset. A stored 2048 shows as "2048" in the edit
        // field and "2048M" in the plan summary.
        if (SharedPreferenceHelper.getGROSS_NUMBER(this) > 0) {
            net_gross_number_tv.setText("" + SharedPreferenceHelper.getGROSS_NUMBER(this));
            data_plan_tv.setText(SharedPreferenceHelper.getGROSS_NUMBER(this) + "M");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops any queued messages so a pending MSG_LOAD_DATA cannot start a parse after the
        // activity is destroyed.
        if (mHandler != null) mHandler.removeCallbacksAndMessages(null);
    }

    /**
     * One ButterKnife handler for all nine clickable ids, dispatched on the clicked view's id.
     */
    @SuppressWarnings("all")
    @OnClick({R.id.title_layout_back, R.id.save, R.id.operator_layout,
            R.id.brand_layout, R.id.cancel, R.id.operator_information,
            R.id.data_plan_layout, R.id.province_layout, R.id.city_layout
    })
    void OnClick(View view) {
        switch (view.getId()) {
            case R.id.title_layout_back: {
                // Which sub-panel is open is read from view visibility, not from a state field. A
                // hidden main layout plus a visible operator panel means operator info is showing.
                // Any other state makes back close the activity.
                if (NetSetting_layout.getVisibility() == View.GONE && operator_information_layout.getVisibility() == View.VISIBLE) {//从运营商信息返回
                    getVISIBLE(NetSetting_layout);
                    getGone(operator_information_layout);
                    getGone(operator_information_layout2);
                    title_tv_title.setText("流量监控设置");
                } else if (NetSetting_layout.getVisibility() == View.GONE && net_gross_layout_layout.getVisibility() == View.VISIBLE) {//从流量套餐返回
                    getVISIBLE(NetSetting_layout);
                    getGone(net_gross_layout_layout);
                    getGone(operator_information_layout2);
                    title_tv_title.setText("流量监控设置");
                } else {
                    finish();
                }
            }
            break;

            // Does the same as back, but never finishes the activity. On the main layout it does
            // nothing.
            case R.id.cancel://取消
            {
                if (NetSetting_layout.getVisibility() == View.GONE && operator_information_layout.getVisibility() == View.VISIBLE) {//从运营商信息返回
                    getVISIBLE(NetSetting_layout);
                    getGone(operator_information_layout);
                    getGone(operator_information_layout2);
                    title_tv_title.setText("流量监控设置");
                } else if (NetSetting_layout.getVisibility() == View.GONE && net_gross_layout_layout.getVisibility() == View.VISIBLE) {//从流量套餐返回
                    getVISIBLE(NetSetting_layout);
                    getGone(net_gross_layout_layout);
                    getGone(operator_information_layout2);
                    title_tv_title.setText("流量监控设置");
                }
            }
            break;
            case R.id.data_plan_layout://流量套餐
            {
                // The same save view serves both sub-panels. Only its label changes here, and the
                // click still runs the save branch below.
                save.setText("确定");
                title_tv_title.setText("流量套餐");
                getGone(NetSetting_layout);
                getVISIBLE(net_gross_layout_layout);
                getVISIBLE(operator_information_layout2);
            }
            break;
            case R.id.province_layout:
            case R.id.city_layout: {//选择省市
                // Opening the region picker waits until the worker has built the option lists.
                // Before that, a toast is shown instead.
                if (isLoaded) {
                    showPickerView();
                } else {
                    Toast.makeText(this, "城市数据加载中", Toast.LENGTH_SHORT).show();
                }
            }
            break;
            case R.id.operator_information://显示运营商信息
            {
                save.setText("保存并校准");
                title_tv_title.setText("运营商信息");
                getGone(NetSetting_layout);
                getVISIBLE(operator_information_layout);
                getVISIBLE(operator_information_layout2);
            }
            break;
            case R.id.operator_layout://选择运营商
            {
                // Builds the three fixed operator entries and pre-checks the one matching the
                // current operator text. Mode 1 makes the dialog write into operator_name_tv.
                List<TransFormBean> list = new ArrayList<>();
                TransFormBean transFormBean = new TransFormBean();
                transFormBean.setName("中国移动");
                TransFormBean transFormBean2 = new TransFormBean();
                transFormBean2.setName("中国联通");
                TransFormBean transFormBean3 = new TransFormBean();
                transFormBean3.setName("中国电信");
                if (operator_name_tv.getText().toString().equals("中国移动")) {
                    transFormBean.setCheck(true);
                } else if (operator_name_tv.getText().toString().equals("中国联通")) {
                    transFormBean2.setCheck(true);
                } else if (operator_name_tv.getText().toString().equals("中国电信")) {
                    transFormBean3.setCheck(true);
                }
                list.add(transFormBean);
                list.add(transFormBean2);
                list.add(transFormBean3);
                showAlerta2(list, 1);
            }
            break;

            case R.id.brand_layout://选择网络
            {
                // The three operator names share this prefix, so the check passes only once an
                // operator has been chosen.
                if (operator_name_tv.getText().toString().startsWith("中国")) {
                    List<TransFormBean> list2 = new ArrayList<>();
                    TransFormBean transFormBean4 = new TransFormBean();
                    // The entry names combine the operator with 3G, 4G or 2G in that list order.
                    // The current network text pre-checks an entry by substring, trying 3G first.
                    if (operator_name_tv.getText().toString().equals("中国移动")) {
                        transFormBean4.setName("移动3G");
                    } else if (operator_name_tv.getText().toString().equals("中国联通")) {
                        transFormBean4.setName("联通3G");
                    } else if (operator_name_tv.getText().toString().equals("中国电信")) {
                        transFormBean4.setName("电信3G");
                    }
                    TransFormBean transFormBean5 = new TransFormBean();
                    if (operator_name_tv.getText().toString().equals("中国移动")) {
                        transFormBean5.setName("移动4G");
                    } else if (operator_name_tv.getText().toString().equals("中国联通")) {
                        transFormBean5.setName("联通4G");
                    } else if (operator_name_tv.getText().toString().equals("中国电信")) {
                        transFormBean5.setName("电信4G");
                    }
                    TransFormBean transFormBean6 = new TransFormBean();
                    if (operator_name_tv.getText().toString().equals("中国移动")) {
                        transFormBean6.setName("移动2G");
                    } else if (operator_name_tv.getText().toString().equals("中国联通")) {
                        transFormBean6.setName("联通2G");
                    } else if (operator_name_tv.getText().toString().equals("中国电信")) {
                        transFormBean6.setName("电信2G");
                    }

                    if (brand_name_tv.getText().toString().contains("3G")) {
                        transFormBean4.setCheck(true);
                    } else if (brand_name_tv.getText().toString().contains("4G")) {
                        transFormBean5.setCheck(true);
                    } else if (brand_name_tv.getText().toString().contains("2G")) {
                        transFormBean6.setCheck(true);
                    }
                    list2.add(transFormBean4);
                    list2.add(transFormBean5);
                    list2.add(transFormBean6);
                    showAlerta2(list2, 2);
                } else {
                    ToastUtil.showTip("请先选择运营商");
                }
            }
            break;
            case R.id.save://保存
            {
                // Saves first and then always returns to the main layout, hiding both sub-panels.
                // getData then re-reads what was just stored, so the summary lines reflect the new
                // values.
                save();
                getVISIBLE(NetSetting_layout);
                getGone(net_gross_layout_layout);
                getGone(operator_information_layout);
                getGone(operator_information_layout2);
                getData();
            }
            break;

        }
    }

    /**
     * Copies form text into preferences. Each field is written only when non-empty, so clearing a
     * field keeps the previously stored value.
     */
    private void save() {
        if (!TextUtils.isEmpty(cache_number_tv.getText().toString())) {
            SharedPreferenceHelper.savePROVINCE(this, cache_number_tv.getText().toString());
        }
        if (!TextUtils.isEmpty(city_name_tv.getText().toString())) {
            SharedPreferenceHelper.saveCITY(this, city_name_tv.getText().toString());
        }
        if (!TextUtils.isEmpty(operator_name_tv.getText().toString())) {
            SharedPreferenceHelper.saveOperator(this, operator_name_tv.getText().toString());
        }
        if (!TextUtils.isEmpty(brand_name_tv.getText().toString())) {
            SharedPreferenceHelper.saveBrand(this, brand_name_tv.getText().toString());
        }
        if (!TextUtils.isEmpty(account_day_name_tv.getText().toString())) {
            // The billing day and plan size are stored as int, parsed from the edit text.
            SharedPreferenceHelper.saveAccountDay(this, Integer.parseInt(account_day_name_tv.getText().toString()));
        }
        if (!TextUtils.isEmpty(net_gross_number_tv.getText().toString())) {
            SharedPreferenceHelper.saveGROSS_NUMBER(this, Integer.parseInt(net_gross_number_tv.getText().toString()));
        }
    }

    /**
     * Shows a full-screen list dialog for choosing an operator (i == 1) or a network type (any
     * other i). The list entries are edited in place as the user taps.
     */
    private void showAlerta2(List<TransFormBean> list, int i) {//1是运营商，2是网络
        final Dialog dialog = new Dialog(this, R.style.HelpDialog);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_file_trans_list_layout, null);
        dialog.setContentView((LinearLayout) view);

        RemindFragmentAdapter adapter = new RemindFragmentAdapter(this, list, 1);
        RecyclerView rv = (RecyclerView) dialog.findViewById(R.id.dialog_rv);
        LinearLayoutManager manager = new LinearLayoutManager(NetSettingActivity.this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rv.setAdapter(adapter);
        rv.setLayoutManager(manager);
        adapter.setOnItemClickListener(new RemindFragmentAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Tapping the already-checked entry only unchecks it and closes the dialog,
                // leaving the target TextView unchanged. Tapping an unchecked entry checks it and
                // copies its name.
                if (list.get(position).isCheck()) {
                    list.get(position).setCheck(false);
                } else {
                    list.get(position).setCheck(true);
                    if (i == 1) {//选择运营商
                        operator_name_tv.setText(list.get(position).getName());
                    } else {//选择网络连接模式
                        brand_name_tv.setText(list.get(position).getName());
                    }
                }
                dialog.dismiss();
            }
        });

        // The dialog is not cancelable by back or by touching outside, so an item tap or this
        // cancel view are the only ways to close it.
        dialog.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        // Stretches the dialog window to the full screen and clears the window background, so only
        // the inflated layout is drawn.
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        dialogWindow.setAttributes(lp);
        dialogWindow.setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * Slides the view in from one full view width to the right, ending at its own position over
     * 500 ms. The view is made visible as soon as the animation starts.
     */
    private void getVISIBLE(View view) {
        TranslateAnimation animation1 = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 1.0f,
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f);
        animation1.setDuration(500);
        view.startAnimation(animation1);
        view.setVisibility(View.VISIBLE);
    }

    /**
     * Mirrors getVISIBLE, moving from its own position to one width right over 500 ms. The view is
     * set to GONE straight after the animation starts.
     */
    private void getGone(View view) {
        TranslateAnimation animation1 = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 1.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f);
        animation1.setDuration(500);
        view.startAnimation(animation1);
        view.setVisibility(View.GONE);
    }

    /**
     * Builds a new two-level province and city picker over the activity's content view each time
     * it is called. The chosen names go into the province and city fields.
     */
    private void showPickerView() {// 弹出选择器
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String tx = "";
                // The selected indexes point into the option lists. Size checks keep an empty list
                // from being indexed: with options1 = 2 and option2 = 0, the third province and
                // its first city are chosen.
                if (options1Items.size() > 0) {
                    tx = options1Items.get(options1).getPickerViewText();
                }

                String txs = "";
                if (options2Items.size() > 0 && options2Items.get(options1).size() > 0) {
                    txs = options2Items.get(options1).get(option2);
                }
                cache_number_tv.setText(tx);
                city_name_tv.setText(txs);
                String tx2 = tx + txs;
            }
        })
                .setTitleText("城市")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK)
                .setSubmitColor(Color.parseColor("#202020"))
                .setCancelColor(Color.parseColor("#717171"))
                .setContentTextSize(20)
                .setDividerColor(getResources().getColor(R.color.transparency))
                .setDecorView((ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content))
                .build();
        // Only the province and city levels are passed, so the picker has no third area column.
        pvOptions.setPicker(options1Items, options2Items);
        pvOptions.show();
    }

    /**
     * Runs on the worker thread and turns the region asset into the picker's parallel lists. One
     * province with three cities adds a three-name cityList and a three-entry province_AreaList at
     * the same index.
     */
    private void initJsonData() {//解析数据
        String JsonData = new GetJsonDataUtil().getJson(this, "province.json");//获取assets目录下的json文件数据
        ArrayList<JsonBean> jsonBean = parseData(JsonData);//用Gson 转成实体
        // Replaces the top-level list with the parsed result. When parsing fails, the result is
        // empty or partial, and the loop below builds matching shorter lists.
        options1Items = jsonBean;

        for (int i = 0; i < jsonBean.size(); i++) {//遍历省份
            ArrayList<String> cityList = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<ArrayList<String>> province_AreaList = new ArrayList<>();//该省的所有地区列表（第三级）

            for (int c = 0; c < jsonBean.get(i).getCityList().size(); c++) {//遍历该省份的所有城市
                String CityName = jsonBean.get(i).getCityList().get(c).getName();
                cityList.add(CityName);//添加城市

                ArrayList<String> city_AreaList = new ArrayList<>();//该城市的所有地区列表

                // Each city's area list is copied into a new list before being added, so the
                // picker data is built from new ArrayList instances.
                city_AreaList.addAll(jsonBean.get(i).getCityList().get(c).getArea());

                province_AreaList.add(city_AreaList);//添加该省所有地区数据
            }

            options2Items.add(cityList);
            options3Items.add(province_AreaList);
        }

        // Reached even after a parse failure, so isLoaded becomes true and the picker opens over
        // whatever lists were built.
        mHandler.sendEmptyMessage(MSG_LOAD_SUCCESS);

    }

    /**
     * Parses the text as a JSON array and maps each object to a JsonBean with Gson. On any
     * exception it reports MSG_LOAD_FAILED and returns the entries parsed up to that point.
     */
    public ArrayList<JsonBean> parseData(String result) {//Gson 解析
        ArrayList<JsonBean> detail = new ArrayList<>();
        try {
            JSONArray data = new JSONArray(result);
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
                // A non-object element makes optJSONObject return null, and calling toString on
                // null throws. That ends the loop through the catch below.
                JsonBean entity = gson.fromJson(data.optJSONObject(i).toString(), JsonBean.class);
                detail.add(entity);
            }
        } catch (Exception e) {
            e.printStackTrace();
            mHandler.sendEmptyMessage(MSG_LOAD_FAILED);
        }
        return detail;
    }

}
