/*
 * Binds and releases the five views of a DayTaskAdapter.MyViewHolder. The constructor finds each
 * view by id in the row view, casts it to the stated type and stores it in the holder, and unbind
 * sets the same fields back to null. A missing id makes construction fail.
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

public class DayTaskAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private DayTaskAdapter.MyViewHolder target;

  @UiThread
  public DayTaskAdapter$MyViewHolder_ViewBinding(DayTaskAdapter.MyViewHolder target, View source) {
    this.target = target;

    target.gold_1 = Utils.findRequiredViewAsType(source, R.id.gold_1, "field 'gold_1'", ImageView.class);
    target.item_title = Utils.findRequiredViewAsType(source, R.id.item_title, "field 'item_title'", TextView.class);
    target.item_tip = Utils.findRequiredViewAsType(source, R.id.item_tip, "field 'item_tip'", TextView.class);
    target.item_gold = Utils.findRequiredViewAsType(source, R.id.item_gold, "field 'item_gold'", TextView.class);
    target.item_coin = Utils.findRequiredViewAsType(source, R.id.item_coin, "field 'item_coin'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Calling unbind a second time throws, because the first call already cleared target.
    DayTaskAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gold_1 = null;
    target.item_title = null;
    target.item_tip = null;
    target.item_gold = null;
    target.item_coin = null;
  }
}
