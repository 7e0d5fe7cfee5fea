/*
 * Connects AdvertisingActivity to its layout through Butter Knife. The constructor looks up the
 * three @BindView views and assigns them to the activity's fields, then gives each of the five
 * @OnClick views a debounced listener that forwards the clicked view to target.OnClick. Those five
 * views are kept in fields so unbind can detach their listeners and drop every reference, and
 * unbind may run only once.
 */
package mivador.teward.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import mivador.teward.R;

public class AdvertisingActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value marks the binding as already
   * cleared.
   */
  private AdvertisingActivity target;

  private View farmView;

  private View luckyDrawView;

  private View answerView;

  private View openRedEnvelopeView;

  private View backView;

  @UiThread
  public AdvertisingActivity_ViewBinding(AdvertisingActivity target) {
    // With only the activity given, its window decor view is the root searched for every id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AdvertisingActivity_ViewBinding(final AdvertisingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has a different type, so a
    // layout without these views fails at bind time rather than later.
    target.mExpressContainer = Utils.findRequiredViewAsType(source, R.id.express_container, "field 'mExpressContainer'", FrameLayout.class);
    target.double_layout = Utils.findRequiredViewAsType(source, R.id.double_layout, "field 'double_layout'", LinearLayout.class);
    target.title_tv_title = Utils.findRequiredViewAsType(source, R.id.title_tv_title, "field 'title_tv_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.service_red_envelope_farm_layout, "method 'OnClick'");
    farmView = view;
    // DebouncingOnClickListener filters rapid repeat clicks before doClick passes the view on;
    // OnClick then branches on the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.OnClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.service_lucky_draw_layout, "method 'OnClick'");
    luckyDrawView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.OnClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.service_answer_layout, "method 'OnClick'");
    answerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.OnClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.service_open_red_envelope_layout, "method 'OnClick'");
    openRedEnvelopeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.OnClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_layout_back, "method 'OnClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.OnClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AdvertisingActivity target = this.target;
    // A second unbind fails here instead of clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mExpressContainer = null;
    target.double_layout = null;
    target.title_tv_title = null;

    // Listeners are removed before the references are dropped, so the views stop calling into the
    // activity.
    farmView.setOnClickListener(null);
    farmView = null;
    luckyDrawView.setOnClickListener(null);
    luckyDrawView = null;
    answerView.setOnClickListener(null);
    answerView = null;
    openRedEnvelopeView.setOnClickListener(null);
    openRedEnvelopeView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
