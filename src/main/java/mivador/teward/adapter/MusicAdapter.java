/*
 * Lists audio recordings from MusicBean items, showing size, name, duration and a checked or
 * unchecked mark for each row. notifyAdapter replaces or extends the list. The click listener
 * receives the clicked position together with the whole list. Selection lives in each bean's
 * isSelect flag, and this adapter only reads that flag to draw the mark.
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

import com.keep.mvplibrary.uitl.Util;

import mivador.teward.R;
import mivador.teward.bean.MusicBean;
import mivador.teward.util.DateUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * description ：音频对adapter
 */
public class MusicAdapter extends RecyclerView.Adapter<MusicAdapter.ViewHolder> {

    private Context           context;
    private OnItemClickListener mOnItemClickListener;
    /**
     * Starts empty. notifyAdapter with isAdd false swaps in the caller's own list object.
     */
    private List<MusicBean> mMyLiveList;


    public MusicAdapter(Context context) {
        this.context = context;
        mMyLiveList = new ArrayList<>();
    }

    @Override
    @NonNull
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_file_layout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        MusicBean bean = mMyLiveList.get(position);
        if (bean != null) {

            holder.cache_numer_tv.setText(Util.convertStorage(bean.getSize()));
            holder.mTitle.setText(bean.getName());
            // The duration is multiplied by 1000 before formatting, so a duration of 90 reaches
            // DateUtil.getTime as 90000.
            holder.tv_source.setText("录音时长：" + DateUtil.getTime(bean.getDuration() * 1000));
            // Both branches set an image, so a recycled holder never keeps the previous row's
            // mark.
            if (mMyLiveList.get(position).isSelect()) {
                //选中
                holder.mCheckBox.setImageResource(R.mipmap.ic_check);
            } else {
                //未选
                holder.mCheckBox.setImageResource(R.mipmap.ic_uncheck);
            }
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes the position at click time and the live list, so the listener can
                    // change a bean and then redraw. mOnItemClickListener must be set before the
                    // first click.
                    mOnItemClickListener.onItemClickListener(holder.getAdapterPosition(),
                    mMyLiveList);
                }
            });
        }


    }


    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    @Override
    public int getItemCount() {
        return mMyLiveList.size();
    }


    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_file_state)
        TextView  mTitle;
        @BindView(R.id.check_box)
        ImageView mCheckBox;
        @BindView(R.id.tv_source)
        TextView  tv_source;
        @BindView(R.id.cache_numer_tv)
        TextView  cache_numer_tv;


        public ViewHolder( View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * isAdd false stores the passed list as is. isAdd true appends its items to the current list.
     * Both redraw every row.
     */
    public void notifyAdapter(List<MusicBean> mMyLiveList, boolean isAdd) {
        if (!isAdd) {
            this.mMyLiveList = mMyLiveList;
        } else {
            this.mMyLiveList.addAll(mMyLiveList);
        }
        notifyDataSetChanged();
    }

    /**
     * 创建一个回调接口
     */
    public interface OnItemClickListener {
        void onItemClickListener(int position, List<MusicBean> mMyLiveList);
    }
}
