/*
 * Binds the three text views of a MyDrawAdapter row holder by id and clears them on unbind, which
 * may be called only once.
 */
package mivador.teward.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import mivador.teward.R;

public class MyDrawAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private MyDrawAdapter.MyViewHolder target;

  @UiThread
  public MyDrawAdapter$MyViewHolder_ViewBinding(MyDrawAdapter.MyViewHolder target, View source) {
    this.target = target;

    // A missing id or a view of another type makes the lookup throw, with the quoted field name in
    // the message.
    target.item_time = Utils.findRequiredViewAsType(source, R.id.item_time, "field 'item_time'", TextView.class);
    target.time_state = Utils.findRequiredViewAsType(source, R.id.time_state, "field 'time_state'", TextView.class);
    target.item_type = Utils.findRequiredViewAsType(source, R.id.item_type, "field 'item_type'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyDrawAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first is what makes a repeated unbind throw.
    this.target = null;

    target.item_time = null;
    target.time_state = null;
    target.item_type = null;
  }
}
