/*
 * Shows a list of TransFormBean rows, each with the bean's name and an icon that follows its check
 * flag, and reports taps to a listener by row position. The constructor keeps the caller's list
 * itself rather than a copy, so edits the caller makes to it appear after the next refresh. A null
 * list shows zero rows. Each row is inflated from item_dialog_adapter and its views are bound
 * through MyViewHolder.
 */
package mivador.teward.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import mivador.teward.R;
import mivador.teward.bean.TransFormBean;

import java.util.ArrayList;
import java.util.List;

public class RemindFragmentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private int defItem = -1; //默认不选中
    private int type;
    private Context mContext;
    private List<TransFormBean> mBeans = new ArrayList<>();

    private OnItemClickListener mOnItemClickListener;

    public RemindFragmentAdapter(Context context, List<TransFormBean> list,int type) {
        this.mContext = context;
        // Replaces the empty ArrayList from the field initializer with the caller's own list
        // object.
        this.mBeans = list;
        this.type = type;

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_dialog_adapter, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
        final TransFormBean bean = mBeans.get(position);
        // The cast holds because onCreateViewHolder only returns MyViewHolder.
        final MyViewHolder mViewHolder = (MyViewHolder) holder;
        mViewHolder.dialog_video_tv.setText(bean.getName());
        // The icon is set in both branches so a recycled holder never keeps the previous row's
        // icon.
        if(bean.isCheck())
        {
            mViewHolder.item_iv.setImageResource(R.mipmap.item_remind_yes);
        }else
        {
            mViewHolder.item_iv.setImageResource(R.mipmap.item_remind_no);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    // Passes the position captured when this row was bound, not the holder's
                    // position at tap time.
                    mOnItemClickListener.onItemClick(position);
                }
            }
        });
    }

    /**
     * Stores the index in defItem and redraws every row through notifyDataSetChanged.
     */
    public void setDefSelect(int position) {
        this.defItem = position;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mBeans == null ? 0 : mBeans.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.dialog_video_tv)
        TextView dialog_video_tv;

        @BindView(R.id.item_iv)
        ImageView item_iv;

        MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }


}
