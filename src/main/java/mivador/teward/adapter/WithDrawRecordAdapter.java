/*
 * Lists withdrawal records, one row per entry. Each row shows the time, a status label and the
 * amount in yuan. loadData swaps in the caller's list, and getItemCount and onBindViewHolder read
 * that same list, so the caller must not change it without rebinding. A null list shows no rows.
 */
package mivador.teward.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import mivador.teward.R;
import mivador.teward.bean.WithDrawRecordBean;

import java.util.ArrayList;
import java.util.List;

public class WithDrawRecordAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    /**
     * This starts empty, but loadData replaces the reference itself, so it can become null or the
     * caller's own list.
     */
    private List<WithDrawRecordBean.WithdRawRecordListBean> listBeans=new ArrayList<>();
    private Context mContext;

    public WithDrawRecordAdapter(Context context){
        this.mContext=context;
    }

    public void loadData(List<WithDrawRecordBean.WithdRawRecordListBean> beans){
        // The list is not copied, so later changes by the caller appear only after another notify
        // call.
        this.listBeans=beans;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_with_draw_record_layout, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final WithDrawRecordBean.WithdRawRecordListBean bean = listBeans.get(position);
        MyViewHolder viewHolder= (MyViewHolder) holder;
        // A null entry sets nothing, so a recycled holder keeps the previous row's texts.
        if(bean!=null){
            viewHolder.mTime.setText(bean.getTime());
            // Status 0 shows in progress and 1 shows success; any other value, including unknown
            // ones, shows failure.
            if(bean.getStatus()==0){
                viewHolder.time_state.setText("提现中");
            }else if(bean.getStatus()==1){
                viewHolder.time_state.setText("提现成功");
            }else {
                viewHolder.time_state.setText("提现失败");
            }
            // The amount is shown exactly as getMoney() prints, followed by the yuan sign.
            viewHolder.item_type.setText(bean.getMoney()+"元");
        }
    }

    @Override
    public int getItemCount() {
        return listBeans!=null?listBeans.size():0;
    }


    /**
     * The three TextViews are filled by the ButterKnife binding called in the constructor.
     */
    class MyViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.item_time)
        TextView mTime;
        @BindView(R.id.time_state)
        TextView time_state;
        @BindView(R.id.item_type)
        TextView item_type;

        MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this,view);
        }
    }

}
