/*
 * Wires FeedBackMsgActivity's RecyclerView and title fields to its layout and routes taps on the
 * title-bar back layout to OnClick. Each lookup fails if the id is missing or of the wrong type.
 * unbind clears both fields and the listener, and throws if called again.
 */
package mivador.teward.ui.me;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import mivador.teward.R;

public class FeedBackMsgActivity_ViewBinding implements Unbinder {
  private FeedBackMsgActivity target;

  /**
   * Kept only so unbind can remove the click listener; the back layout has no field on the
   * activity.
   */
  private View titleBackView;

  @UiThread
  public FeedBackMsgActivity_ViewBinding(FeedBackMsgActivity target) {
    // Searches from the window's decor view, so the whole activity layout is covered.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeedBackMsgActivity_ViewBinding(final FeedBackMsgActivity target, View source) {
    this.target = target;

    // Throws if the id is absent or not a RecyclerView, naming the field in the error.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.feed_back_msg_recycler, "field 'recyclerView'", RecyclerView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title_tv_title, "field 'mTitle'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.title_layout_back, "method 'OnClick'");
    titleBackView = view;
    // The debouncing listener filters repeated taps before calling the activity's OnClick.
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
    FeedBackMsgActivity target = this.target;
    // A second call throws because target was already cleared to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.mTitle = null;

    // Detaching the listener stops the view from holding the activity after unbind.
    titleBackView.setOnClickListener(null);
    titleBackView = null;
  }
}
