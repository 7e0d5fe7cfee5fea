/*
 * Fills and clears the view fields of an AcclerateListAdapter.ViewHolder. The constructor looks up
 * each view in the row and stores it on the holder, and unbind sets those fields back to null.
 * Four lookups are required and throw if the id is absent, while firstInstallTime is optional and
 * may stay null.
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

public class AcclerateListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AcclerateListAdapter.ViewHolder target;

  @UiThread
  public AcclerateListAdapter$ViewHolder_ViewBinding(AcclerateListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.app_icon = Utils.findRequiredViewAsType(source, R.id.app_icon, "field 'app_icon'", ImageView.class);
    target.tv_child = Utils.findRequiredViewAsType(source, R.id.tv_child, "field 'tv_child'", TextView.class);
    target.cache_numer_tv = Utils.findRequiredViewAsType(source, R.id.cache_numer_tv, "field 'cache_numer_tv'", TextView.class);
    target.mCheckBox = Utils.findRequiredViewAsType(source, R.id.check_box, "field 'mCheckBox'", ImageView.class);
    // Optional lookup: a row layout without this id leaves the field null instead of throwing.
    target.firstInstallTime = Utils.findOptionalViewAsType(source, R.id.firstInstallTime, "field 'firstInstallTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AcclerateListAdapter.ViewHolder target = this.target;
    // A second unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.app_icon = null;
    target.tv_child = null;
    target.cache_numer_tv = null;
    target.mCheckBox = null;
    target.firstInstallTime = null;
  }
}
