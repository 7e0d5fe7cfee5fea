package mivador.teward.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import mivador.teward.R;
import mivador.teward.bean.FeedBackMsgBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the user's feedback, each with its time and the reply.
 */
public class FeedBackMsgAdapter extends RecyclerView.Adapter<FeedBackMsgAdapter.MyViewHolder> {

    private List<FeedBackMsgBean.FeedbackListBean> listBeans = new ArrayList<>();
    private Context mContext;

    public FeedBackMsgAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * Keeps the list given, not a copy. Null is allowed and shows an empty list.
     */
    public void loadData(List<FeedBackMsgBean.FeedbackListBean> beans) {
        this.listBeans = beans;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_feed_back_msg_layout, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        FeedBackMsgBean.FeedbackListBean bean = listBeans.get(position);
        holder.item_time.setText(bean.getTime());
        holder.item_content.setText("我的反馈：" + bean.getContent());
        // An empty or null reply shows 暂未回复 rather than nothing after the prefix.
        holder.item_reply.setText("回复：" + (TextUtils.isEmpty(bean.getReply()) ? "暂未回复" : bean.getReply()));
    }

    @Override
    public int getItemCount() {
        return listBeans != null ? listBeans.size() : 0;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView item_time;
        TextView item_content;
        TextView item_reply;

        MyViewHolder(View view) {
            super(view);
            item_time = view.findViewById(R.id.item_time);
            item_content = view.findViewById(R.id.item_content);
            item_reply = view.findViewById(R.id.item_reply);
        }
    }
}
