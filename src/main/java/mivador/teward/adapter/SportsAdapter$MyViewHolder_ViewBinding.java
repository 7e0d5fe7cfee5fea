/*
 * Fills the five view fields of a SportsAdapter.MyViewHolder from its inflated row and clears them
 * on unbind. ButterKnife.bind in the holder's constructor creates this binder, so the layout must
 * contain every listed id with a matching view type, or holder construction fails.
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

public class SportsAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private SportsAdapter.MyViewHolder target;

  @UiThread
  public SportsAdapter$MyViewHolder_ViewBinding(SportsAdapter.MyViewHolder target, View source) {
    this.target = target;

    target.item_exercise_iv = Utils.findRequiredViewAsType(source, R.id.item_exercise_iv, "field 'item_exercise_iv'", ImageView.class);
    target.item_item = Utils.findRequiredViewAsType(source, R.id.item_item, "field 'item_item'", TextView.class);
    target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
    target.item_calorie = Utils.findRequiredViewAsType(source, R.id.item_calorie, "field 'item_calorie'", TextView.class);
    // mBtn is bound to the view with id copy2, not to an id of its own name.
    target.mBtn = Utils.findRequiredViewAsType(source, R.id.copy2, "field 'mBtn'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SportsAdapter.MyViewHolder target = this.target;
    // Because the first unbind nulls target, a second call throws here instead of clearing fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.item_exercise_iv = null;
    target.item_item = null;
    target.title_tv = null;
    target.item_calorie = null;
    target.mBtn = null;
  }
}
