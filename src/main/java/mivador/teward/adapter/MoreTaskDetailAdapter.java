/*
 * Shows the images of a task's details, one row per path string. Each row loads its image from the
 * user's base URL plus the path and carries a numbered badge. loadData copies the given paths in.
 * A row click passes the row's current adapter position to the listener given to
 * setOnItemClickListener.
 */
package mivador.teward.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import mivador.teward.MyApplication;
import mivador.teward.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 更多任务详情图片的适配器
 */
public class MoreTaskDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Used for inflating rows and for Glide requests.
     */
    private Context            mContext;

    private List<String>         mBeans = new ArrayList<>();

    private OnItemClickListener  mOnItemClickListener;


    public MoreTaskDetailAdapter(Context context) {
        mContext = context;
    }

    /**
     * The adapter keeps its own copy of the passed list, so the caller's list is never emptied.
     * Passing null makes the item count 0.
     */
    public void loadData(List<String> mBeans) {
        this.mBeans.clear();
        if (mBeans != null) {
            this.mBeans.addAll(mBeans);
        }
        notifyDataSetChanged();
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View                                        view = LayoutInflater.from(mContext).inflate(R.layout.item_more_task_detail_layout, parent,
                false);
        // Every row is a MyViewHolder, which is why the cast in onBindViewHolder holds.
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        final String item = mBeans.get(position);
        MyViewHolder mViewHolder = (MyViewHolder) holder;

        if (item != null) {

            // Both the placeholder and the error image are default_img, so a slow or failed load
            // still shows a picture.
            Glide.with(mContext).load(MyApplication.userBean.getBaseurl() + mBeans.get(position)).placeholder(R.mipmap.default_img)
                    .error(R.mipmap.default_img).into(mViewHolder.more_icon);


            // The badge depends only on position: 0 shows mipmap one, 1 shows two, and any later
            // row, such as position 4, shows three.
            if (position == 0) {
                mViewHolder.more_icon2.setImageResource(R.mipmap.one);
            } else if (position == 1) {
                mViewHolder.more_icon2.setImageResource(R.mipmap.two);
            } else {
                mViewHolder.more_icon2.setImageResource(R.mipmap.three);
            }

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getAdapterPosition is read at click time, so the listener gets the row's
                    // current index after items move. It can be RecyclerView.NO_POSITION (-1)
                    // while the row is being removed. The listener must be set before the first
                    // click.
                    mOnItemClickListener.onItemClickListener(holder.getAdapterPosition());

                }
            });
        }
    }


    @Override
    public int getItemCount() {
        return mBeans != null ? mBeans.size() : 0;
    }


    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.more_icon)
        ImageView more_icon;
        @BindView(R.id.item_icon_2)
        ImageView more_icon2;

        MyViewHolder( View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }

    /**
     * 创建一个回调接口
     */
    public interface OnItemClickListener {
        /**
         * Receives the adapter position of the clicked row.
         */
        void onItemClickListener(int position);
    }


    //设置监听的方法
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }
}
