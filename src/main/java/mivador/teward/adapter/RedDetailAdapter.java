/*
 * Shows a list of strings, one per row, in a single text label. loadData copies the given strings
 * into the adapter's own list and redraws, and binding writes each string into its row's label.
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

import java.util.ArrayList;
import java.util.List;

public class RedDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    /**
     * Created once and never reassigned; loadData only clears and refills it.
     */
    private List<String> mBeans = new ArrayList<>();

    public RedDetailAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * The adapter keeps its own copy of the passed list, so the caller's list is never emptied;
     * loading null makes the count zero.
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
        // Inflates with the constructor's context rather than the parent's.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_red_detail_layout, parent, false);
        return new MyViewHolder(view);
    }

    /**
     * The cast holds because onCreateViewHolder only ever creates MyViewHolder; concatenating with
     * "" turns a null entry into the text "null".
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((MyViewHolder) holder).item_iv.setText("" + mBeans.get(position));
    }

    @Override
    public int getItemCount() {
        return mBeans != null ? mBeans.size() : 0;
    }

    /**
     * item_iv is package-visible so the binding class can assign it.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_number)
        TextView item_iv;

        MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
