/*
 * Connects LockListActivity to its layout. The constructor finds four required views by id, stores
 * them in the activity's fields, and sends clicks on the title bar's back area to the activity's
 * OnClick. unbind undoes both steps. A view that is missing, or is of the wrong type, makes the
 * lookup throw at bind time instead of leaving a null field.
 */
package mivador.teward.ui.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import mivador.teward.R;

public class LockListActivity_ViewBinding implements Unbinder {
  private LockListActivity target;

  /**
   * Kept only so that unbind can remove the click listener from the same view.
   */
  private View titleLayoutBackView;

  @UiThread
  public LockListActivity_ViewBinding(LockListActivity target) {
    // Searches the window's decor view, so the activity's content view must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LockListActivity_ViewBinding(final LockListActivity target, View source) {
    this.target = target;

    View view;
    target.relativeLayout = Utils.findRequiredViewAsType(source, R.id.re_title, "field 'relativeLayout'", RelativeLayout.class);
    target.title_iv_back = Utils.findRequiredViewAsType(source, R.id.title_iv_back, "field 'title_iv_back'", ImageView.class);
    target.title_tv_title = Utils.findRequiredViewAsType(source, R.id.title_tv_title, "field 'title_tv_title'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.title_layout_back, "method 'OnClick'");
    titleLayoutBackView = view;
    // The debouncing listener drops repeat clicks that arrive before the main thread's next turn,
    // so a quick double tap reaches OnClick once.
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
    LockListActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.relativeLayout = null;
    target.title_iv_back = null;
    target.title_tv_title = null;
    target.mRecyclerView = null;

    titleLayoutBackView.setOnClickListener(null);
    titleLayoutBackView = null;
  }
}
