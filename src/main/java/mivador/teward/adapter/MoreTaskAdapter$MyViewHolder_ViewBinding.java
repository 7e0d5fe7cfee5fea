/*
 * Binds the four views of a MoreTaskAdapter row holder by id and releases them again; the
 * constructor fills the holder's fields from the row view, and unbind may run only once after
 * that.
 */
package mivador.teward.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import mivador.teward.R;

public class MoreTaskAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private MoreTaskAdapter.MyViewHolder target;

  @UiThread
  public MoreTaskAdapter$MyViewHolder_ViewBinding(MoreTaskAdapter.MyViewHolder target,
      View source) {
    // Kept so that unbind can find the holder; unbind nulls it, and that is how a second call is
    // detected.
    this.target = target;

    // Each lookup throws when source lacks the id or the view is of another type, and the quoted
    // field name goes into the error message.
    target.gold_1 = Utils.findRequiredViewAsType(source, R.id.gold_1, "field 'gold_1'", ImageView.class);
    target.is_underway_layout = Utils.findRequiredViewAsType(source, R.id.is_underway_layout, "field 'is_underway_layout'", LinearLayout.class);
    target.app_name = Utils.findRequiredViewAsType(source, R.id.app_name, "field 'app_name'", TextView.class);
    target.item_gold = Utils.findRequiredViewAsType(source, R.id.item_gold, "field 'item_gold'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MoreTaskAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a repeated unbind throws instead of passing silently.
    this.target = null;

    target.gold_1 = null;
    target.is_underway_layout = null;
    target.app_name = null;
    target.item_gold = null;
  }
}
