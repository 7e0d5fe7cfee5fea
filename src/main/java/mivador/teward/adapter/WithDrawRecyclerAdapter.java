package mivador.teward.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import mivador.teward.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid of withdraw options (amount and coin cost); one option is selected at a time.
 */
public class WithDrawRecyclerAdapter extends RecyclerView.Adapter<WithDrawRecyclerAdapter.MyViewHolder> {

    /**
     * Starts empty so getItemCount is 0 before loadData. loadData may store null, which
     * getItemCount and getSelectBean both accept.
     */
    private List<WithdrawBean.WithdrawListBean> listBeans = new ArrayList<>();
    private Context mContext;
    private OnItemSelectListener onItemSelectListener;

    public interface OnItemSelectListener {
        void onItemSelect(WithdrawBean.WithdrawListBean selectBean);
    }

    public WithDrawRecyclerAdapter(Context context) {
        this.mContext = context;
    }

    public void setOnItemSelectListener(OnItemSelectListener onItemSelectListener) {
        this.onItemSelectListener = onItemSelectListener;
    }

    /**
     * Stores the given list itself, not a copy, so the selected flags set by clicks land on the
     * caller's beans. A null list shows no rows.
     */
    public void loadData(List<WithdrawBean.WithdrawListBean> beans) {
        this.listBeans = beans;
        notifyDataSetChanged();
    }

    /**
     * The selected option, or null when none is selected.
     */
    public WithdrawBean.WithdrawListBean getSelectBean() {
        // Returns the first flagged bean. Clicks keep at most one flagged, but if a loaded list
        // already flags several, the earliest wins.
        if (listBeans == null) {
            return null;
        }
        for (WithdrawBean.WithdrawListBean bean : listBeans) {
            if (bean.isSelected()) {
                return bean;
            }
        }
        return null;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_with_draw_layout, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        final WithdrawBean.WithdrawListBean bean = listBeans.get(position);
        holder.item_money.setText(bean.getMoney() + "元");
        holder.item_coin.setText(bean.getCoin() + "金币");
        // Colors are set on every bind because a recycled row keeps the look of the last bean
        // bound to it.
        if (bean.isSelected()) {
            holder.itemView.setBackgroundColor(Color.parseColor("#FFE8E8"));
            holder.item_money.setTextColor(Color.parseColor("#FF4848"));
        } else {
            holder.itemView.setBackgroundColor(Color.parseColor("#F2F2F2"));
            holder.item_money.setTextColor(Color.parseColor("#282828"));
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears every flag before setting this one, so at most one option is selected.
                for (WithdrawBean.WithdrawListBean item : listBeans) {
                    item.setSelected(false);
                }
                bean.setSelected(true);
                // Redraws all rows because the position of the earlier selection is not tracked.
                notifyDataSetChanged();
                // The listener is optional. The selection still changes when none is set.
                if (onItemSelectListener != null) {
                    onItemSelectListener.onItemSelect(bean);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return listBeans != null ? listBeans.size() : 0;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView item_money;
        TextView item_coin;

        MyViewHolder(View view) {
            super(view);
            item_money = view.findViewById(R.id.item_money);
            item_coin = view.findViewById(R.id.item_coin);
        }
    }
}
