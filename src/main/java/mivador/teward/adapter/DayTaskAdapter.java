/*
 * Lists daily tasks for ServiceFragment, one row each with an icon loaded through Glide, a title,
 * a description, a coin reward and an action button. The button's text and clickability come from
 * the task's status, and its click is routed by task type to a cleaning screen, the invite screen,
 * a reward claim or box opening through methods on the fragment. Type 4 rows also run one shared
 * countdown from the fragment's taskBean time. The timer writes into whichever holder currently
 * shows that row and sets isAdvertTime once the box may be opened. MyApplication.userBean has to
 * be set before binding, because its base URL prefixes every icon path.
 */
package mivador.teward.adapter;

import android.content.Intent;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import mivador.teward.MyApplication;
import mivador.teward.R;
import mivador.teward.bean.ServiceBean;
import mivador.teward.ui.fragment.ServiceFragment;
import mivador.teward.ui.home.AccelerateActivity;
import mivador.teward.ui.home.FileClearActivity;
import mivador.teward.ui.home.PhoneCleaningActivity;
import mivador.teward.ui.service.InviteFriendsActivity;
import mivador.teward.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class DayTaskAdapter extends RecyclerView.Adapter<DayTaskAdapter.MyViewHolder> {
    /**
     * This is the hosting fragment; rows read its taskBean and call its permission, claim, ad and
     * startActivity methods.
     */
    ServiceFragment mContext;
    List<ServiceBean.TaskListBean> mMyLiveList;
    CountDownTimer countDownTimer;
    /**
     * The task data the running timer was started from, and the holder now showing the box row,
     * which the timer writes into (null while no holder shows it).
     */
    private ServiceBean timerBean;
    private MyViewHolder timerHolder;
    /**
     * True when the box may be opened. It is set when the remaining time is 0 at bind or when the
     * countdown finishes, cleared when a new countdown starts, and read by the type 4 click.
     */
    private boolean isAdvertTime;

    public DayTaskAdapter(ServiceFragment context) {
        this.mContext = context;
        mMyLiveList = new ArrayList<>();
    }


    public void notifyAdapter(List<ServiceBean.TaskListBean> list, boolean isLoadMore) {
        if (!isLoadMore)
            mMyLiveList = list;
        else
            mMyLiveList.addAll(list);
        notifyDataSetChanged();
    }


    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_day_task_layout,parent ,false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder mHolder, int position) {
        final ServiceBean.TaskListBean bean = mMyLiveList.get(position);
        // A recycled holder may have shown the box row before. Dropping it here stops the timer
        // from writing the countdown into a row that now shows another task; it is set again below
        // if this row is the box row.
        if (timerHolder == mHolder) {
            timerHolder = null;
        }
        if (bean != null) {
            Glide.with(mContext.getActivity())
                    .load(MyApplication.userBean.getBaseurl() + bean.getIcon())
                    .centerCrop()
                    .placeholder(R.mipmap.item_new_person_defult)
                    .into(mHolder.gold_1);
            mHolder.item_title.setText(bean.getTitle());
            mHolder.item_tip.setText(bean.getDesc());
            mHolder.item_coin.setText("+" + bean.getCoin());

            // A time of 0 means the box can be opened at once. Otherwise a countdown starts only
            // when the fragment's taskBean is a different object from the one the running timer
            // used.
            if (bean.getType() == 4) {
                if (mContext.taskBean.getTime() == 0) {
                    mHolder.item_gold.setText("开箱子");
                    isAdvertTime = true;
                } else if (timerBean != mContext.taskBean) {
                    isAdvertTime = false;
                    // Only one timer is kept, started again only for newly loaded task data; any
                    // running timer is cancelled before a new one starts, so rebinding does not
                    // stack ticking timers or reset the countdown.
                    if (countDownTimer != null) {
                        countDownTimer.cancel();
                        countDownTimer = null;
                    }
                    timerBean = mContext.taskBean;
                    // The length is the time in seconds times 1000, ticking each second. For
                    // example, a time of 90 gives a 90,000 ms timer whose ticks show 90, then 89
                    // and so on, formatted by WelfareRedPackageAdapter.
                    countDownTimer = new CountDownTimer(mContext.taskBean.getTime() * 1000, 1000) {

                        public void onTick(long millisUntilFinished) {
                            if (timerHolder != null) {
                                timerHolder.item_gold.setText(WelfareRedPackageAdapter.convertSecToTimeString(millisUntilFinished / 1000));
                            }

                        }

                        public void onFinish() {
                            isAdvertTime = true;
                            if (timerHolder != null) {
                                timerHolder.item_gold.setText("开箱子");
                            }
                        }
                    }.start();
                }
                // Whenever the time is nonzero, this holder becomes the timer's target, including
                // on rebinds where no new timer was started.
                if (mContext.taskBean.getTime() != 0) {
                    timerHolder = mHolder;
                }
            }

            // These branches run after the box handling, so for a box row with status 0, 1 or -1
            // the status text replaces the countdown or "open box" text until the timer's next
            // tick writes over it.
            if (bean.getStatus() == 0) {
                mHolder.item_gold.setText("去完成");
                mHolder.item_gold.setClickable(true);
                mHolder.item_gold.setBackgroundResource(R.drawable.shape_home_bule);
            } else if (bean.getStatus() == 1) {
                mHolder.item_gold.setText("立即领取");
                mHolder.item_gold.setClickable(true);
                mHolder.item_gold.setBackgroundResource(R.drawable.shape_yellow_btn);
            } else if (bean.getStatus() == -1) {
                mHolder.item_gold.setText("已领取");
                mHolder.item_gold.setClickable(false);
                mHolder.item_gold.setBackgroundResource(R.drawable.shape_home_no_bule);
            }

            mHolder.item_gold.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent();
                    // Types 16, 17 and 18 follow one pattern. With status 0 the usage permission
                    // is checked and, if granted, the matching cleaning screen opens; with status
                    // 1 the reward is claimed through getTaskGather with a task label.
                    if (bean.getType() == 16) {
                        if (bean.getStatus() == 0) {
                            if (!mContext.checkUsagePermission()) {
                                ToastUtil.showTip("无文件读取权限");
                                return;
                            } else {
                                intent.setClass(mContext.getActivity(), PhoneCleaningActivity.class);
                                mContext.startActivity(intent);
                            }
                        } else if (bean.getStatus() == 1) {
                            mContext.getTaskGather(bean.getTaskId(),"每日清理");
                        }
                    } else if (bean.getType() == 17) {
                        if (bean.getStatus() == 0) {
                            if (!mContext.checkUsagePermission()) {
                                ToastUtil.showTip("无文件读取权限");
                                return;
                            } else {
                                intent.setClass(mContext.getActivity(), FileClearActivity.class);
                                mContext.startActivity(intent);
                            }
                        } else if (bean.getStatus() == 1) {
                            mContext.getTaskGather(bean.getTaskId(),"清理手机垃圾");
                        }
                    } else if (bean.getType() == 18) {
                        if (bean.getStatus() == 0) {
                            if (!mContext.checkUsagePermission()) {
                                ToastUtil.showTip("无文件读取权限");
                                return;
                            } else {
                                intent.setClass(mContext.getActivity(), AccelerateActivity.class);
                                mContext.startActivity(intent);
                            }
                        } else if (bean.getStatus() == 1) {
                            mContext.getTaskGather(bean.getTaskId(),"每日手机加速");
                        }
                    } else if (bean.getType() == 4) {

                        // Once the countdown is over, the fragment's two rewarded videos are
                        // loaded and getAdvertising is called with 26 and the task id. Before
                        // that, only a "not yet time" tip is shown.
                        if (isAdvertTime) {
                            mContext.pangolinIncentiveVideo.loadAd("YOUR_PANGOLIN_AD_ID", 1);
                            mContext.qqIncentiveVideo.loadAD("YOUR_GDT_AD_ID");
                            mContext.getAdvertising(26, bean.getTaskId() + "");
                        } else {
                            ToastUtil.showTip("开箱子时间还未到");
                        }
                    } else if (bean.getType() == 1) {
                        // Type 1 opens the invite screen with the task id as the taskId extra
                        // while the task is unfinished, and claims the reward once it is finished.
                        if (bean.getStatus() == 0) {
                            intent.setClass(mContext.getActivity(), InviteFriendsActivity.class);
                            intent.putExtra("taskId", bean.getTaskId());
                            mContext.startActivity(intent);
                        } else if (bean.getStatus() == 1) {
                            mContext.getTaskGather(bean.getTaskId(),"分享好友");
                        }
                    }
                }
            });
            // Setting a listener makes the button clickable again, so a claimed row is made
            // unclickable after it.
            mHolder.item_gold.setClickable(bean.getStatus() != -1);
        }
    }

    @Override
    public int getItemCount() {
        return mMyLiveList.size();
    }

    /**
     * Being a non-static inner class, each holder keeps a reference to its adapter. Its fields are
     * filled by ButterKnife.bind in the constructor.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.gold_1)
        ImageView gold_1;
        @BindView(R.id.item_title)
        TextView item_title;
        @BindView(R.id.item_tip)
        TextView item_tip;
        @BindView(R.id.item_gold)
        TextView item_gold;
        @BindView(R.id.item_coin)
        TextView item_coin;
        MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


}
