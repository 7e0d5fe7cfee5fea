/*
 * Lists the user's past withdrawals page by page and animates a total amount. initData requests
 * page 1. Pull-to-refresh and load-more from SmartRefreshLayout then change pageNo and isRefresh
 * and request again through WithDrawRecordPresentImpl. newDatas either replaces or extends the
 * shared listBeans, stores whether another page exists, and hands the whole list to the adapter
 * each time.
 */
package mivador.teward.ui.me;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import mivador.teward.MyApplication;
import mivador.teward.R;
import mivador.teward.adapter.WithDrawRecordAdapter;
import mivador.teward.base.BaseActivity;
import mivador.teward.base.BaseView;
import mivador.teward.bean.WithDrawRecordBean;
import mivador.teward.constant.ParamUtil;
import mivador.teward.help.SharedPreferenceHelper;
import mivador.teward.mvp.me.present.WithDrawRecordPresentImpl;
import mivador.teward.util.NumAnim;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WithDrawRecordActivity extends BaseActivity implements BaseView<WithDrawRecordBean> {
    WithDrawRecordPresentImpl withDrawRecordPresent;

    @BindView(R.id.with_draw_record_recycler)
    RecyclerView mRecyclerView;
    @BindView(R.id.title_tv_title)
    TextView mTitle;
    @BindView(R.id.accumulated_withdrawal_amount)
    TextView mGlodNmber;
    @BindView(R.id.my_smart)
    SmartRefreshLayout smartRefreshLayout;
    WithDrawRecordAdapter withDrawRecordAdapter;
    WithDrawRecordBean bean;
    /**
     * The page last requested, counted from 1. Load-more raises it before the request, and
     * showLoadFailMsg lowers it again on failure.
     */
    int pageNo = 1;
    /**
     * Tells newDatas whether to clear the list first. It is true after a pull-to-refresh until the
     * next load-more.
     */
    private boolean isRefresh;
    /**
     * 1 means the last response reported another page. It starts at 1 so the first load-more is
     * allowed.
     */
    private int IsNextPage = 1;
    /**
     * Every record shown so far; the adapter is always given this whole list.
     */
    List<WithDrawRecordBean.WithdRawRecordListBean> listBeans = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_with_draw_record;
    }

    @Override
    protected void initData() {
        mTitle.setText("提现记录");
        withDrawRecordPresent = new WithDrawRecordPresentImpl(this, this);
        index();
        withDrawRecordAdapter = new WithDrawRecordAdapter(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);

        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.setAdapter(withDrawRecordAdapter);
        smartRefreshLayout.setEnableHeaderTranslationContent(false);
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageNo = 1;
                isRefresh = true;
                index();
                // Closes the header right after sending the request, without waiting for the
                // response.
                refreshLayout.finishRefresh();

            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // For example, after a response with isNextPage 0, pulling up shows the
                // no-more-data footer and sends nothing.
                if (IsNextPage == 1) {
                    pageNo++;
                    isRefresh = false;
                    index();
                } else {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }
            }
        });

    }

    private void index() {
        if (MyApplication.userBean == null) {
            return;
        }
        Map map = new HashMap();
        map.put("userId", SharedPreferenceHelper.getUerID(this));
        // pageNo is read when the request is sent, so callers set it first.
        map.put("pageNo", pageNo);
        withDrawRecordPresent.getWithDrawRecord(ParamUtil.getParam(map));
    }

    @OnClick(R.id.title_layout_back)
    void OnClick(View view) {
        switch (view.getId()) {
            case R.id.title_layout_back:
                finish();
                break;
        }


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
    public void showLoadFailMsg(Throwable msg) {
        // A failed load more gives its page number back, so the next try asks for the same page.
        if (pageNo > 1) {
            pageNo--;
        }
        smartRefreshLayout.finishLoadMore(false);
    }

    @Override
    public void newDatas(WithDrawRecordBean bean) {
        this.bean = bean;
        // An empty page neither clears nor adds, so a refresh that returns nothing keeps the old
        // rows.
        if (bean.getWithdrawRecordList().size() > 0) {
            smartRefreshLayout.setVisibility(View.VISIBLE);

            if (isRefresh) {
                listBeans.clear();
            }
            listBeans.addAll(bean.getWithdrawRecordList());

        }
        IsNextPage = bean.getIsNextPage();
        if (bean.getIsNextPage() == 0) {
            smartRefreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            smartRefreshLayout.finishLoadMore();
        }

        // Pages of 10 records give 10 rows, then 20 after one load-more, and 10 again after a
        // refresh.
        withDrawRecordAdapter.loadData(listBeans);
        // This runs on every response, so the animation replays with each page.
        NumAnim.startAnim(mGlodNmber, this.bean.getMoney(), 1000L, 2);
    }
}
