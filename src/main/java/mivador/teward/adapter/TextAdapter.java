/*
 * Lists MusicBean entries with size, name, timestamp and a selection icon, and hands each tap to a
 * listener together with the whole list. notifyAdapter either appends to the current list or swaps
 * in the caller's list, then redraws all rows. setOnItemClickListener must be called before any
 * row is tapped, since taps call the listener directly.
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

public class TextAdapter extends RecyclerView.Adapter<TextAdapter.ViewHolder> {

    private OnItemClickListener mOnItemClickListener;
    private List<MusicBean> mMyLiveList;
    private Context context;

    public TextAdapter(Context context) {
        this.context = context;
        mMyLiveList = new ArrayList<>();
    }

    /**
     * With isAddMore, the entries are appended to the list currently held. Otherwise the caller's
     * list object itself becomes the data, so the caller's later edits show after a refresh and a
     * later append writes into that list. datas must not be null.
     */
    public void notifyAdapter(List<MusicBean> datas, boolean isAddMore) {
        if (isAddMore) {
            mMyLiveList.addAll(datas);
        } else {
            mMyLiveList = datas;
        }

        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_file_layout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final MusicBean bean = mMyLiveList.get(position);
        if (bean != null) {
            holder.cache_numer_tv.setText(Util.convertStorage(bean.getSize()));
            holder.mTitle.setText(bean.getName());
            // The time is formatted with a 24-hour pattern, for example 2 PM shows as 14:00:00.
            holder.tv_source.setText(DateUtil.getDateToString(bean.getTime(), "yyyy-MM-dd HH:mm:ss"));
            // Reads the same entry as bean. Both branches set the icon so a recycled holder does
            // not keep the old one.
            if (mMyLiveList.get(position).isSelect()) {
                holder.mCheckBox.setImageResource(R.mipmap.ic_picture_check);
            } else {
                holder.mCheckBox.setImageResource(R.mipmap.ic_uncheck);
            }
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // getAdapterPosition is read at tap time, so it reflects moves since binding,
                    // and it can be -1 while the adapter is updating. The listener receives the
                    // live list, not a copy.
                    mOnItemClickListener.onItemClickListener(holder.getAdapterPosition(), mMyLiveList);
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
        @BindView(R.id.tv_source)
        TextView tv_source;

        @BindView(R.id.item_file_state)
        TextView mTitle;

        @BindView(R.id.check_box)
        ImageView mCheckBox;

        @BindView(R.id.cache_numer_tv)
        TextView cache_numer_tv;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

        }
    }

    public interface OnItemClickListener {
        void onItemClickListener(int position, List<MusicBean> list);
    }
}
