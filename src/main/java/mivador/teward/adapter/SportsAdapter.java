/*
 * Shows sports entries as rows with an image, title, description, intro text and an action button
 * whose label, colors and click behavior follow the entry's status. loadData replaces the rows and
 * redraws them all. onBindViewHolder then fills each recycled holder. A tap on the button of a
 * status 0 entry reports that entry's sports id to the listener set by setOnItemClickListener.
 * Image URLs start with the base URL held in MyApplication.userBean, so that object must be set
 * before any row binds.
 */
package mivador.teward.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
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
import mivador.teward.bean.SportsBean;

import java.util.ArrayList;
import java.util.List;

public class SportsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private List<SportsBean.SportsListBean> mBeans = new ArrayList<>();

    private OnItemClickListener mOnItemClickListener;


    public SportsAdapter( Context context) {
        this.mContext = context;

    }

    /**
     * The adapter keeps its own copy of the passed list, so the caller's list is never emptied; a
     * null list gives zero rows.
     */
    public void loadData(List<SportsBean.SportsListBean> datas) {
        this.mBeans.clear();
        if (datas != null) {
            this.mBeans.addAll(datas);
        }
        this.notifyDataSetChanged();

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false lets the row layout's size attributes apply,
        // while RecyclerView attaches the view itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_sports_layout, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
        SportsBean.SportsListBean bean = mBeans.get(position);
        MyViewHolder myViewHolder = (MyViewHolder) holder;
        // A null entry is skipped, so the holder keeps the views as they were last bound.
        if(bean != null)
        {
            // The full URL is the base URL followed directly by the entry's image path. The
            // table_tennis image shows while the image loads.
            Glide.with(mContext).load(MyApplication.userBean.getBaseurl()+bean.getImg()).centerCrop()
                    .placeholder(R.mipmap.table_tennis)
                    .into(myViewHolder.item_exercise_iv);
            myViewHolder.item_item.setText(bean.getTitle());
            myViewHolder.title_tv.setText(bean.getDesc());
            myViewHolder.item_calorie.setText(bean.getIntro());
            // mutate gives this button its own drawable state, so recoloring it does not recolor
            // other buttons sharing the background resource. The cast requires the copy2
            // background to be a GradientDrawable.
            GradientDrawable myGrad = (GradientDrawable)myViewHolder.mBtn.getBackground().mutate();
            // Each handled status sets text, fill, stroke and listener together because holders
            // are recycled. A status other than 0, 1 or 2 leaves all four as the previously bound
            // row set them.
            if(bean.getStatus() == 0)
            {
                myViewHolder.mBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mOnItemClickListener != null) {
                            // Reports the entry's sports id, not the row position.
                            mOnItemClickListener.onItemClick(bean.getSportsId());
                        }
                    }
                });
                myViewHolder.mBtn.setText("去运动");
                myGrad.setColor(Color.parseColor("#0088FF"));
                // The 1 pixel stroke uses the fill color, so the border matches the button.
                myGrad.setStroke(1,Color.parseColor("#0088FF"));
            }else if(bean.getStatus() == 1){
                // Removing the listener stops a recycled holder from still firing the listener set
                // for an earlier status 0 row.
                myViewHolder.mBtn.setOnClickListener(null);
                myViewHolder.mBtn.setText("已完成");
                myGrad.setColor(Color.parseColor("#CFCFCF"));
                myGrad.setStroke(1,Color.parseColor("#CFCFCF"));
            }else if(bean.getStatus() == 2){
                myViewHolder.mBtn.setText("进行中");
                myViewHolder.mBtn.setOnClickListener(null);
                myGrad.setColor(Color.parseColor("#FFBB47"));
                myGrad.setStroke(1,Color.parseColor("#FFBB47"));
            }
        }

    }

    @Override
    public int getItemCount() {
        // A null list passed to loadData leaves no rows.
        return mBeans == null ? 0 : mBeans.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_exercise_iv)
        ImageView item_exercise_iv;

        @BindView(R.id.item_item)
        TextView item_item;

        @BindView(R.id.title_tv)
        TextView title_tv;

        @BindView(R.id.item_calorie)
        TextView item_calorie;

        @BindView(R.id.copy2)
        TextView mBtn;

        MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        /**
         * itemID receives getSportsId() of the entry whose button was tapped.
         */
        void onItemClick(int itemID);
    }

}
