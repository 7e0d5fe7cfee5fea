package mivador.teward.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import mivador.teward.R;

/**
 * Binds the reward text, the claim and give-up buttons, the ad container and the close button of
 * DoubleAwardActivity; the three clicks go to OnClick.
 */
public class DoubleAwardActivity_ViewBinding implements Unbinder {
  /**
   * Set until unbind; unbind clears it, so a second unbind throws.
   */
  private DoubleAwardActivity target;

  /**
   * Each clickable view is kept only so unbind can remove its listener.
   */
  private View abandonView;

  private View drawGoldView;

  private View closeView;

  @UiThread
  public DoubleAwardActivity_ViewBinding(DoubleAwardActivity target) {
    // The activity's decor view is the root, so ids are looked up across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DoubleAwardActivity_ViewBinding(final DoubleAwardActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of another type throws at bind time; the quoted text names the field
    // in that message.
    target.coinToBalance = Utils.findRequiredViewAsType(source, R.id.coinToBalance, "field 'coinToBalance'", TextView.class);
    target.mGold = Utils.findRequiredViewAsType(source, R.id.award_gold_numebr, "field 'mGold'", TextView.class);
    view = Utils.findRequiredView(source, R.id.abandon, "field 'abandon' and method 'OnClick'");
    target.abandon = Utils.castView(view, R.id.abandon, "field 'abandon'", TextView.class);
    abandonView = view;
    // Clicks go through Butter Knife's debouncing listener, which drops a tap that comes before
    // the main thread re-enables clicks, so all three buttons share one guard against double taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.draw_gold, "field 'draw_gold' and method 'OnClick'");
    target.draw_gold = Utils.castView(view, R.id.draw_gold, "field 'draw_gold'", TextView.class);
    drawGoldView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.my_gold_layout = Utils.findRequiredViewAsType(source, R.id.my_gold_layout, "field 'my_gold_layout'", LinearLayout.class);
    target.mExpressContainer = Utils.findRequiredViewAsType(source, R.id.express_container, "field 'mExpressContainer'", FrameLayout.class);
    target.double_layout = Utils.findRequiredViewAsType(source, R.id.double_layout, "field 'double_layout'", RelativeLayout.class);
    target.share_double_layout = Utils.findRequiredViewAsType(source, R.id.share_double_layout, "field 'share_double_layout'", LinearLayout.class);
    target.double_iv = Utils.findRequiredViewAsType(source, R.id.double_iv, "field 'double_iv'", ImageView.class);
    // Close is bound for its click only; no activity field holds it.
    view = Utils.findRequiredView(source, R.id.close, "method 'OnClick'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DoubleAwardActivity target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.coinToBalance = null;
    target.mGold = null;
    target.abandon = null;
    target.draw_gold = null;
    target.my_gold_layout = null;
    target.mExpressContainer = null;
    target.double_layout = null;
    target.share_double_layout = null;
    target.double_iv = null;

    // Listeners are removed so the views stop calling into an activity that may be gone.
    abandonView.setOnClickListener(null);
    abandonView = null;
    drawGoldView.setOnClickListener(null);
    drawGoldView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
