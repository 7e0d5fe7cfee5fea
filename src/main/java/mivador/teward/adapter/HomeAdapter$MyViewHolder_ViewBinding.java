/*
 * Attaches the five views of a HomeAdapter row holder when a row is created and detaches them
 * later. The constructor looks up each view by its id in the given row view and stores it in the
 * holder. unbind nulls those fields and drops the holder, and may run only once; a second call
 * throws IllegalStateException.
 */
package mivador.teward.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import mivador.teward.R;

public class HomeAdapter$MyViewHolder_ViewBinding implements Unbinder {
    private HomeAdapter.MyViewHolder target;

    @UiThread
    public HomeAdapter$MyViewHolder_ViewBinding(HomeAdapter.MyViewHolder myViewHolder, View view) {
        this.target = myViewHolder;
        // findRequiredViewAsType throws if the id is absent from the row view or the view is not
        // of the given class, and the quoted field name goes into that error message.
        myViewHolder.gold_1 = Utils.findRequiredViewAsType(view, R.id.gold_1, "field 'gold_1'", ImageView.class);
        myViewHolder.item_title = Utils.findRequiredViewAsType(view, R.id.item_title, "field 'item_title'", TextView.class);
        myViewHolder.item_tip = Utils.findRequiredViewAsType(view, R.id.item_tip, "field 'item_tip'", TextView.class);
        myViewHolder.item_gold = Utils.findRequiredViewAsType(view, R.id.item_gold, "field 'item_gold'", TextView.class);
        myViewHolder.participation_time_tv = Utils.findRequiredViewAsType(view, R.id.participation_time_tv, "field 'participation_time_tv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HomeAdapter.MyViewHolder myViewHolder = this.target;
        if (myViewHolder != null) {
            this.target = null;
            myViewHolder.gold_1 = null;
            myViewHolder.item_title = null;
            myViewHolder.item_tip = null;
            myViewHolder.item_gold = null;
            myViewHolder.participation_time_tv = null;
        } else {
            throw new IllegalStateException("Bindings already cleared.");
        }
    }
}
