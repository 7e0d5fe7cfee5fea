/*
 * Wires an AnswerFragment to its inflated layout. The constructor looks up the timer label, the
 * number label, the question text, the choice group and the three choice buttons by id and stores
 * them in the fragment's fields. unbind clears them once.
 */
package mivador.teward.fragment;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import mivador.teward.R;

public class AnswerFragment_ViewBinding implements Unbinder {
  private AnswerFragment target;

  @UiThread
  public AnswerFragment_ViewBinding(AnswerFragment target, View source) {
    this.target = target;

    target.mTime = Utils.findRequiredViewAsType(source, R.id.item_time, "field 'mTime'", TextView.class);
    target.mAnswerNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'mAnswerNumber'", TextView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.question_stem, "field 'mTitle'", TextView.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.quetion_choice_group, "field 'radioGroup'", RadioGroup.class);
    // The buttons are listed as a, b, c. AnswerFragment relies on this order to match button i to
    // answer i.
    target.radioButtons = Utils.listFilteringNull(Utils.findRequiredViewAsType(source, R.id.ra_a, "field 'radioButtons'", RadioButton.class), Utils.findRequiredViewAsType(source, R.id.ra_b, "field 'radioButtons'", RadioButton.class), Utils.findRequiredViewAsType(source, R.id.ra_c, "field 'radioButtons'", RadioButton.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    AnswerFragment target = this.target;
    // Clearing target first makes a second unbind throw. No listeners are set here, so only fields
    // are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTime = null;
    target.mAnswerNumber = null;
    target.mTitle = null;
    target.radioGroup = null;
    target.radioButtons = null;
  }
}
