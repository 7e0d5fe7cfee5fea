/*
 * Binds RedPacketActivity's four view fields with ButterKnife by looking up each id under source,
 * which defaults to the window's decor view. Utils throws if an id is missing or the view has the
 * wrong type. unbind sets the fields to null and throws if it is called a second time.
 */
package mivador.teward.ui.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import mivador.teward.R;

public class RedPacketActivity_ViewBinding implements Unbinder {
  private RedPacketActivity target;

  @UiThread
  public RedPacketActivity_ViewBinding(RedPacketActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RedPacketActivity_ViewBinding(RedPacketActivity target, View source) {
    this.target = target;

    // The view with id giftrain_view must be a LinearLayout, which is the declared type of the
    // relativeLayout field.
    target.relativeLayout = Utils.findRequiredViewAsType(source, R.id.giftrain_view, "field 'relativeLayout'", LinearLayout.class);
    target.mCountDownNumView = Utils.findRequiredViewAsType(source, R.id.iv_count_timer, "field 'mCountDownNumView'", ImageView.class);
    target.iv_count_prepare = Utils.findRequiredViewAsType(source, R.id.iv_count_prepare, "field 'iv_count_prepare'", ImageView.class);
    target.loot_gold_tv = Utils.findRequiredViewAsType(source, R.id.loot_gold_tv, "field 'loot_gold_tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RedPacketActivity target = this.target;
    // target is set to null right after this check, so a repeated unbind throws here instead of
    // clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.relativeLayout = null;
    target.mCountDownNumView = null;
    target.iv_count_prepare = null;
    target.loot_gold_tv = null;
  }
}
