/*
 * Connects RedDetailActivity's bound fields and click handler to its layout. The constructor looks
 * up each view, stores it in the activity's fields, and gives the three clickable views listeners
 * that forward to OnClick. Those clickable views are also kept here, so unbind can remove their
 * listeners and null the activity's fields.
 */
package mivador.teward.ui.service;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import mivador.teward.R;

/**
 * Holds the activity until unbind runs, and unbind can run only once.
 */
public class RedDetailActivity_ViewBinding implements Unbinder {
  private RedDetailActivity target;

  private View redDetailStateView;

  private View titleLayoutView;

  private View redDetailShareView;

  @UiThread
  public RedDetailActivity_ViewBinding(RedDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RedDetailActivity_ViewBinding(final RedDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout. The description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.red_detail_state, "field 'mRedDetailState' and method 'OnClick'");
    target.mRedDetailState = Utils.castView(view, R.id.red_detail_state, "field 'mRedDetailState'", TextView.class);
    redDetailStateView = view;
    // The debouncing listener drops a second click that arrives before its main-thread reset runs,
    // so a double tap does not send two joins or open the share screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.mRedDetailNumber = Utils.findRequiredViewAsType(source, R.id.red_detail_number, "field 'mRedDetailNumber'", TextView.class);
    target.mLotteryPrize = Utils.findRequiredViewAsType(source, R.id.lottery_prize, "field 'mLotteryPrize'", TextView.class);
    target.mLotteryNumber = Utils.findRequiredViewAsType(source, R.id.lottery_number, "field 'mLotteryNumber'", TextView.class);
    target.mLotteryTime = Utils.findRequiredViewAsType(source, R.id.lottery_time, "field 'mLotteryTime'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.red_detail_recycler, "field 'recyclerView'", RecyclerView.class);
    target.red_state = Utils.findRequiredViewAsType(source, R.id.red_state, "field 'red_state'", TextView.class);
    target.red_time = Utils.findRequiredViewAsType(source, R.id.red_time, "field 'red_time'", TextView.class);
    // title_layout and red_detail_share have no field in the activity, only the click binding, so
    // this class is the only place that keeps them for unbinding.
    view = Utils.findRequiredView(source, R.id.title_layout, "method 'OnClick'");
    titleLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.red_detail_share, "method 'OnClick'");
    redDetailShareView = view;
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
    RedDetailActivity target = this.target;
    // A second unbind throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRedDetailState = null;
    target.mRedDetailNumber = null;
    target.mLotteryPrize = null;
    target.mLotteryNumber = null;
    target.mLotteryTime = null;
    target.recyclerView = null;
    target.red_state = null;
    target.red_time = null;

    // Removing the listeners drops the anonymous classes' references to the activity.
    redDetailStateView.setOnClickListener(null);
    redDetailStateView = null;
    titleLayoutView.setOnClickListener(null);
    titleLayoutView = null;
    redDetailShareView.setOnClickListener(null);
    redDetailShareView = null;
  }
}
