/*
 * Looks up the three views of a NewPersonAdapter row by resource id, stores them into the holder's
 * fields, and clears those fields again on unbind.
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

public class NewPersonAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private NewPersonAdapter.MyViewHolder target;

  @UiThread
  public NewPersonAdapter$MyViewHolder_ViewBinding(NewPersonAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the row layout or is not of the given class;
    // the quoted field name only feeds that error message.
    target.gold_1 = Utils.findRequiredViewAsType(source, R.id.gold_1, "field 'gold_1'", ImageView.class);
    target.app_name = Utils.findRequiredViewAsType(source, R.id.app_name, "field 'app_name'", TextView.class);
    target.item_gold = Utils.findRequiredViewAsType(source, R.id.item_gold, "field 'item_gold'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewPersonAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gold_1 = null;
    target.app_name = null;
    target.item_gold = null;
  }
}
