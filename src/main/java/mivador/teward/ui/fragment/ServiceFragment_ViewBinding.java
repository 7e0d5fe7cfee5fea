package mivador.teward.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import mivador.teward.R;

/**
 * Binds the task page's lists, check-in strip, counters and entrance clicks for ServiceFragment.
 */
public class ServiceFragment_ViewBinding implements Unbinder {
  /**
   * Set until unbind; clearing it makes a second unbind throw.
   */
  private ServiceFragment target;
  /**
   * These views are kept only so unbind can remove their click listeners.
   */
  private View viewCarveGoldIv;
  private View viewGold1;
  private View viewGoldDay2;
  private View viewGoldDay3;
  private View viewGoldDay4;
  private View viewGoldDay5;
  private View viewGoldDay6;
  private View viewGoldDay7;
  private View viewServiceMovementGoldLayout;
  private View viewServiceRedEnvelopeFarmLayout;
  private View viewServiceLuckyDrawLayout;
  private View viewServiceOpenRedEnvelopeLayout;
  private View viewServiceAnswerLayout;
  private View viewAnswerOneLayout;

  /**
   * The only constructor: the fragment must pass its own inflated root as source.
   */
  @UiThread
  public ServiceFragment_ViewBinding(final ServiceFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view is not of the stated type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tomorrow = Utils.findRequiredViewAsType(source, R.id.sing_tomorrow_number, "field 'tomorrow'", TextView.class);
    target.daily_recycler = Utils.findRequiredViewAsType(source, R.id.daily_recycler, "field 'daily_recycler'", RecyclerView.class);
    target.mWelfareRecycler = Utils.findRequiredViewAsType(source, R.id.welfare_recycler, "field 'mWelfareRecycler'", RecyclerView.class);
    target.task_progress = Utils.findRequiredViewAsType(source, R.id.task_progress, "field 'task_progress'", TextView.class);
    target.task_my_3000_tv = Utils.findRequiredViewAsType(source, R.id.task_my_3000_tv, "field 'task_my_3000_tv'", TextView.class);
    target.task_my_3 = Utils.findRequiredViewAsType(source, R.id.task_my_3, "field 'task_my_3'", TextView.class);
    target.mSingDay = Utils.findRequiredViewAsType(source, R.id.sing_day_number, "field 'mSingDay'", TextView.class);
    view = Utils.findRequiredView(source, R.id.carve_gold_iv, "method 'OnClick'");
    viewCarveGoldIv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // gold_1 to gold_day7 are bound twice: here as click sources and below in the textViews list.
    view = Utils.findRequiredView(source, R.id.gold_1, "method 'OnClick'");
    viewGold1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.gold_day2, "method 'OnClick'");
    viewGoldDay2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.gold_day3, "method 'OnClick'");
    viewGoldDay3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.gold_day4, "method 'OnClick'");
    viewGoldDay4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.gold_day5, "method 'OnClick'");
    viewGoldDay5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.gold_day6, "method 'OnClick'");
    viewGoldDay6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.gold_day7, "method 'OnClick'");
    viewGoldDay7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.service_movement_gold_layout, "method 'OnClick'");
    viewServiceMovementGoldLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.service_red_envelope_farm_layout, "method 'OnClick'");
    viewServiceRedEnvelopeFarmLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.service_lucky_draw_layout, "method 'OnClick'");
    viewServiceLuckyDrawLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // This layout is both the field TTOK and a click source.
    view = Utils.findRequiredView(source, R.id.service_open_red_envelope_layout, "field 'TTOK' and method 'OnClick'");
    target.TTOK = Utils.castView(view, R.id.service_open_red_envelope_layout, "field 'TTOK'", LinearLayout.class);
    viewServiceOpenRedEnvelopeLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.service_answer_layout, "method 'OnClick'");
    viewServiceAnswerLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.answer_one_layout, "method 'OnClick'");
    viewAnswerOneLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.more_layout = Utils.findRequiredViewAsType(source, R.id.more_layout, "field 'more_layout'", LinearLayout.class);
    // Required lookups throw instead of returning null, so this list always holds seven entries in
    // day order: textViews.get(2) is gold_day3.
    target.textViews = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.gold_1, "field 'textViews'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.gold_day2, "field 'textViews'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.gold_day3, "field 'textViews'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.gold_day4, "field 'textViews'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.gold_day5, "field 'textViews'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.gold_day6, "field 'textViews'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.gold_day7, "field 'textViews'", TextView.class));
    // Matches textViews by index: textDay.get(i) is the label for the same day as
    // textViews.get(i).
    target.textDay = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.gold_day_tv1, "field 'textDay'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.gold_day_tv2, "field 'textDay'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.gold_day_tv3, "field 'textDay'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.gold_day_tv4, "field 'textDay'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.gold_day_tv5, "field 'textDay'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.gold_day_tv6, "field 'textDay'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.gold_day_tv7, "field 'textDay'", TextView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    ServiceFragment target = this.target;
    // Unbinding twice is an error.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.tomorrow = null;
    target.daily_recycler = null;
    target.mWelfareRecycler = null;
    target.task_progress = null;
    target.task_my_3000_tv = null;
    target.task_my_3 = null;
    target.mSingDay = null;
    target.more_layout = null;
    target.TTOK = null;
    // Nulling the lists leaves the day views' listeners in place; those are removed below.
    target.textViews = null;
    target.textDay = null;

    // Each kept view drops its listener before the reference is cleared.
    viewCarveGoldIv.setOnClickListener(null);
    viewCarveGoldIv = null;
    viewGold1.setOnClickListener(null);
    viewGold1 = null;
    viewGoldDay2.setOnClickListener(null);
    viewGoldDay2 = null;
    viewGoldDay3.setOnClickListener(null);
    viewGoldDay3 = null;
    viewGoldDay4.setOnClickListener(null);
    viewGoldDay4 = null;
    viewGoldDay5.setOnClickListener(null);
    viewGoldDay5 = null;
    viewGoldDay6.setOnClickListener(null);
    viewGoldDay6 = null;
    viewGoldDay7.setOnClickListener(null);
    viewGoldDay7 = null;
    viewServiceMovementGoldLayout.setOnClickListener(null);
    viewServiceMovementGoldLayout = null;
    viewServiceRedEnvelopeFarmLayout.setOnClickListener(null);
    viewServiceRedEnvelopeFarmLayout = null;
    viewServiceLuckyDrawLayout.setOnClickListener(null);
    viewServiceLuckyDrawLayout = null;
    viewServiceOpenRedEnvelopeLayout.setOnClickListener(null);
    viewServiceOpenRedEnvelopeLayout = null;
    viewServiceAnswerLayout.setOnClickListener(null);
    viewServiceAnswerLayout = null;
    viewAnswerOneLayout.setOnClickListener(null);
    viewAnswerOneLayout = null;
  }
}
