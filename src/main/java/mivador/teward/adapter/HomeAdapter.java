/*
 * Shows the home screen's list of download tasks, each row with a round icon, a title, a coin
 * reward, a status button and the join time. The hosting HomeFragment supplies rows through
 * notifyAdapter and reports through setJoinMoreTask whether a task is already under way. Tapping a
 * row does one of three things: it opens MoreTaskDetailActivity with the row as JSON, it refuses
 * to start a second task, or, for status 4, it posts a reward claim through HttpData. A successful
 * claim asks the fragment to reload through index().
 */
package mivador.teward.adapter;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;

import mivador.teward.MyApplication;
import mivador.teward.R;
import mivador.teward.bean.GoldBean;
import mivador.teward.bean.HomeBean;
import mivador.teward.constant.ParamUtil;
import mivador.teward.help.SharedPreferenceHelper;
import mivador.teward.netdata.httpdata.HttpData;
import mivador.teward.ui.DoubleAwardActivity;
import mivador.teward.ui.fragment.HomeFragment;
import mivador.teward.ui.service.MoreTaskDetailActivity;
import mivador.teward.util.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observer;

public class HomeAdapter extends RecyclerView.Adapter<HomeAdapter.MyViewHolder> {
    HomeFragment mContext;
    List<HomeBean.MoreTaskListBean> mMyLiveList;
    /**
     * Read only inside the row click handlers, at click time, so a change made through
     * setJoinMoreTask takes effect without a rebind.
     */
    private int isJoinMoreTask = 1;/* 0->有任务进行中  1为没任务*/

    public HomeAdapter(HomeFragment context) {
        this.mContext = context;
        mMyLiveList = new ArrayList<>();
    }

    /**
     * When isMore is false, the caller's list itself becomes the backing list and must not be
     * null. A later isMore call appends into that same list object, so the caller's list grows as
     * well.
     */
    public void notifyAdapter(List<HomeBean.MoreTaskListBean> list, boolean isMore) {
        if (!isMore)
            this.mMyLiveList = list;
        else
            this.mMyLiveList.addAll(list);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_more_task_layout, parent, false);
        return new MyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, int positions) {
        // A null entry leaves the holder's views and click listener as they were.
        HomeBean.MoreTaskListBean mBeans = mMyLiveList.get(positions);
        if (mBeans != null) {
            // The icon URL is the user's base URL with the row's icon path appended. default_img
            // shows while loading and on failure, and the image is cropped to a circle.
            Glide.with(mContext).load(MyApplication.userBean.getBaseurl() + mBeans.getIcon())
                    .placeholder(R.mipmap.default_img).apply(RequestOptions.bitmapTransform(new CircleCrop())).error(R.mipmap.default_img).into(holder.gold_1);
            holder.item_title.setText(mBeans.getTitle());
            holder.item_tip.setText("+" + mBeans.getCoin());
            // Status picks the button label and background: 0 download, 1 awaiting upload, 2 under
            // review, 3 rejected, 4 claim reward, 5 done. Statuses 0 and 3 share one background, 4
            // has its own, and 1, 2 and 5 share another; any other value sets neither.
            if (mBeans.getStatus() == 0) {
                holder.item_gold.setText("去下载");
                holder.item_gold.setBackgroundResource(R.drawable.shape_home_bule);
            } else if (mBeans.getStatus() == 1) {
                holder.item_gold.setText("待上传");
                holder.item_gold.setBackgroundResource(R.drawable.shape_home_no_bule);
            } else if (mBeans.getStatus() == 2) {
                holder.item_gold.setText("待审核");
                holder.item_gold.setBackgroundResource(R.drawable.shape_home_no_bule);
            } else if (mBeans.getStatus() == 3) {
                holder.item_gold.setText("审核未通过");
                holder.item_gold.setBackgroundResource(R.drawable.shape_home_bule);
            } else if (mBeans.getStatus() == 4) {
                holder.item_gold.setText("领取奖励");
                holder.item_gold.setBackgroundResource(R.drawable.shape_yellow_btn);
            } else if (mBeans.getStatus() == 5) {
                holder.item_gold.setText("已完成");
                holder.item_gold.setBackgroundResource(R.drawable.shape_home_no_bule);
            }
            holder.participation_time_tv.setText("(参与时间：" + mBeans.getApplyTime() + ")");
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Status 0 opens the task only when isJoinMoreTask is not 0. Status 4 claims
                    // the reward instead of opening anything, and every other status opens the
                    // detail screen directly.
                    if (mBeans.getStatus() == 0) {
                        if (isJoinMoreTask == 0)
                            ToastUtil.showToast("有任务正在进行中");
                        else {
                            Intent intent = new Intent(mContext.getActivity(), MoreTaskDetailActivity.class);
                            // The detail screen receives the whole row as a JSON string under the
                            // key "more".
                            intent.putExtra("more", JSON.toJSONString(mBeans));
                            mContext.startActivity(intent);
                        }
                    } else if (mBeans.getStatus() == 4) {
                        getReceiveMoreTask(mBeans.getTaskMoreId() + "");
                    } else {
                        Intent intent = new Intent(mContext.getActivity(), MoreTaskDetailActivity.class);
                        intent.putExtra("more", JSON.toJSONString(mBeans));
                        mContext.startActivity(intent);
                    }
                }
            });

        }
    }

    /**
     * Requests the reward for one task. A failed claim shows a message and leaves the row
     * unchanged.
     */
    private void getReceiveMoreTask(String taskMoreId) {
        Map<String, Object> params = new HashMap<>();
        // The claim is keyed by the task id and by the user id stored in shared preferences for
        // the fragment's activity.
        params.put("taskMoreId", taskMoreId);
        params.put("userId", SharedPreferenceHelper.getUerID(mContext.getActivity()));
        // ParamUtil.getParam shapes the map before HttpData sends it. The result arrives as a
        // GoldBean in onNext or as a failure in onError, and onCompleted does nothing.
        HttpData.getInstance().getReceiveMoreTask(ParamUtil.getParam(params), new Observer<GoldBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                ToastUtil.showToast("领取失败");
            }

            @Override
            public void onNext(GoldBean goldBean) {
                // On success the award screen opens and mContext.index() reloads the list, so the
                // row leaves status 4.
                DoubleAwardActivity.start(goldBean, mContext.getActivity(), "下载任务", "0");
                mContext.index();
            }
        });

    }

    /**
     * A value of 0 blocks opening new status-0 tasks; any other value allows it.
     */
    public void setJoinMoreTask(int isJoin) {
        this.isJoinMoreTask = isJoin;
    }

    @Override
    public int getItemCount() {
        return mMyLiveList.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.gold_1)
        ImageView gold_1;
        @BindView(R.id.item_title)
        TextView item_title;
        @BindView(R.id.item_tip)
        TextView item_tip;
        @BindView(R.id.item_gold)
        TextView item_gold;
        @BindView(R.id.participation_time_tv)
        TextView participation_time_tv;

        MyViewHolder(View v) {
            super(v);
            // ButterKnife.bind runs the generated HomeAdapter$MyViewHolder_ViewBinding for this
            // holder, which fills the five annotated fields; the returned Unbinder is not kept.
            ButterKnife.bind(this, v);
        }
    }
}
