/*
 * Finds the three text views of a withdrawal-record row by id in the source view and stores them
 * in the MyViewHolder fields. unbind nulls them again and throws if called twice.
 */
package mivador.teward.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import mivador.teward.R;

public class WithDrawRecordAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private WithDrawRecordAdapter.MyViewHolder target;

  @UiThread
  public WithDrawRecordAdapter$MyViewHolder_ViewBinding(WithDrawRecordAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // The field mTime is filled from the item_time id. A missing id or a non-TextView view throws,
    // with the quoted name in the message.
    target.mTime = Utils.findRequiredViewAsType(source, R.id.item_time, "field 'mTime'", TextView.class);
    target.time_state = Utils.findRequiredViewAsType(source, R.id.time_state, "field 'time_state'", TextView.class);
    target.item_type = Utils.findRequiredViewAsType(source, R.id.item_type, "field 'item_type'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WithDrawRecordAdapter.MyViewHolder target = this.target;
    // Clearing target first means a repeated unbind throws instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTime = null;
    target.time_state = null;
    target.item_type = null;
  }
}
