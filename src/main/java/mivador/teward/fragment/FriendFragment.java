/*
 * Shows one paged list of invited friends, with pull-to-refresh and load-more, for the type read
 * from the arguments. Each gesture sets pageNo and isRefresh and calls index, which requests that
 * page through FriendPresent. newDatas then replaces or extends listBeans and hands the whole list
 * to the adapter. IsNextPage from the last response decides whether load-more asks for another
 * page, and showLoadFailMsg undoes the page step of a failed load-more.
 */
package mivador.teward.fragment;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import mivador.teward.MyApplication;
import mivador.teward.R;
import mivador.teward.adapter.FriendAdapter;
import mivador.teward.base.BaseFragment;
import mivador.teward.bean.BaseBean;
import mivador.teward.bean.FriendBean;
import mivador.teward.constant.ParamUtil;
import mivador.teward.event.NetworkEvent;
import mivador.teward.help.SharedPreferenceHelper;
import mivador.teward.mvp.task.present.FriendPresent;
import mivador.teward.mvp.task.view.FriendView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FriendFragment extends BaseFragment implements FriendView {


    @BindView(R.id.my_smart)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.friend_recycler)
    RecyclerView recyclerView;
    FriendPresent present;
    FriendAdapter friendAdapter;
    List<FriendBean.InviteFriendsListBean> listBeans = new ArrayList<>();
    /**
     * 1-based page number: reset to 1 on refresh, raised before each load-more, and lowered again
     * when that load fails.
     */
    int pageNo = 1;
    private int type;
    /**
     * 1 while the last response reported another page, 0 when it did not. It starts at 1 so the
     * first load-more may ask.
     */
    private int IsNextPage = 1;
    /**
     * Tells newDatas whether to replace the list on refresh or append to it. The first load leaves
     * it false and appends to the empty list.
     */
    private boolean isRefresh;

    public static FriendFragment newInstance(String title, int type) {
        FriendFragment fragment = new FriendFragment();
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle buddle = getArguments();
        if (buddle != null) {
            // Falls back to 1 when the arguments hold no type.
            type = buddle.getInt("type", 1);
        }
    }

    @Override
    public void hideProgress() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_friend;
    }

    @Override
    protected void initData() {
        present = new FriendPresent(this);
        friendAdapter = new FriendAdapter(getActivity());
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(
                getActivity());
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setAdapter(friendAdapter);
        // The first page is requested only after the presenter and adapter exist, since index and
        // newDatas use them.
        index();
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageNo = 1;
                isRefresh = true;
                index();
                // The refresh spinner closes right after the request is sent, not when its data
                // arrives.
                refreshLayout.finishRefresh();
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Example: after a response with a next page, load-more moves from page 2 to page
                // 3. After a response with 0, it shows no more data and sends no request.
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
        // With no user in MyApplication.userBean, no request is sent.
        if (MyApplication.userBean == null) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("userId", SharedPreferenceHelper.getUerID(getActivity()));
        map.put("pageNo", pageNo);
        map.put("type", type);
        present.getMyFriend(ParamUtil.getParam(map));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNetworkEvent(NetworkEvent event) {

    }

    @Override
    public void onSuccess(BaseBean bean) {

    }

    @Override
    public void newDatas(FriendBean bean) {
        // An empty page leaves the list as it was, except during a refresh, which empties it.
        if (bean.getInviteFriendsList().size() > 0 || isRefresh) {
            if (isRefresh) {
                listBeans.clear();
            }
            listBeans.addAll(bean.getInviteFriendsList());
        }
        // Saved for the next load-more gesture; 0 also switches the footer to its no-more-data
        // state.
        IsNextPage = bean.getIsNextPage();
        if (bean.getIsNextPage() == 0) {
            smartRefreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            smartRefreshLayout.finishLoadMore();
        }

        // The adapter always gets the full accumulated list, not only the new page.
        friendAdapter.loadData(listBeans);
    }

    @Override
    public void showProgress() {
    }

    @Override
    public void showLoadFailMsg(Throwable throwable) {
        // A failed load-more stops its spinner, and the next one asks for the same page again.
        if (pageNo > 1) {
            // A failure on page 3 sets pageNo back to 2; a failure on page 1 changes nothing here.
            pageNo--;
            smartRefreshLayout.finishLoadMore(false);
        }
    }
}
