/*
 * Shows MyDrawBean.DrawListBean records in a RecyclerView, one row per record with its title, code
 * and prize as text. loadData swaps in a new list and redraws all rows. Rows have no click
 * handling.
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
import mivador.teward.bean.MyDrawBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 抽奖记录的适配器
 */
public class MyDrawAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;

    /**
     * Starts empty, so the count is 0 until loadData is called.
     */
    private List<MyDrawBean.DrawListBean> listBeans = new ArrayList<>();

    public MyDrawAdapter(Context context) {
        mContext = context;
    }

    public void loadData(List<MyDrawBean.DrawListBean> mBeans) {
        // The passed list is stored, not copied. Null is accepted, and getItemCount then returns
        // 0.
        this.listBeans = mBeans;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder( @NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_my_draw_layout, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        final MyDrawBean.DrawListBean item = listBeans.get(position);
        // The cast holds because onCreateViewHolder creates only MyViewHolder instances.
        MyViewHolder mViewHolder = (MyViewHolder) holder;

        if (item != null) {
            mViewHolder.item_time.setText(item.getTitle());
            // String concatenation turns the code into text, so setText always receives
            // characters; an int passed directly would be read as a string resource id.
            mViewHolder.time_state.setText("" + item.getCode());
            mViewHolder.item_type.setText(item.getPrize());
        }
    }


    @Override
    public int getItemCount() {
        return listBeans != null ? listBeans.size() : 0;
    }


    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_time)
        TextView item_time;
        @BindView(R.id.time_state)
        TextView time_state;
        @BindView(R.id.item_type)
        TextView item_type;

        /**
         * ButterKnife.bind fills the three text views from the ids in their annotations.
         */
        MyViewHolder( View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }
}
