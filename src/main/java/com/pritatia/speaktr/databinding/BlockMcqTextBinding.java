/*
 * Binds the block_mcq_text layout, a CardView holding a question TextView, a RadioGroup, four
 * RadioButtons, a submit Button and a result TextView, to typed fields. inflate builds the card
 * and calls bind. bind resolves the eight children in a fixed order and throws for the first one
 * absent. The class holds references only; selection, checking and result text are handled by
 * whoever uses the fields.
 */
package com.pritatia.speaktr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pritatia.speaktr.R;

public final class BlockMcqTextBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * The four answer fields are looked up independently by their own ids; bind does not check that
   * they sit inside mcqRadioGroup.
   */
  @NonNull
  public final RadioButton answer1;

  @NonNull
  public final RadioButton answer2;

  @NonNull
  public final RadioButton answer3;

  @NonNull
  public final RadioButton answer4;

  @NonNull
  public final TextView mcqQuestion;

  /**
   * Stored separately from the answer buttons, so callers can read the group's checked id rather
   * than polling each button.
   */
  @NonNull
  public final RadioGroup mcqRadioGroup;

  @NonNull
  public final Button mcqSubmit;

  /**
   * Result view in the same card; this class never writes to it.
   */
  @NonNull
  public final TextView resultMcq;

  private BlockMcqTextBinding(@NonNull CardView rootView, @NonNull RadioButton answer1,
      @NonNull RadioButton answer2, @NonNull RadioButton answer3, @NonNull RadioButton answer4,
      @NonNull TextView mcqQuestion, @NonNull RadioGroup mcqRadioGroup, @NonNull Button mcqSubmit,
      @NonNull TextView resultMcq) {
    this.rootView = rootView;
    this.answer1 = answer1;
    this.answer2 = answer2;
    this.answer3 = answer3;
    this.answer4 = answer4;
    this.mcqQuestion = mcqQuestion;
    this.mcqRadioGroup = mcqRadioGroup;
    this.mcqSubmit = mcqSubmit;
    this.resultMcq = resultMcq;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static BlockMcqTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BlockMcqTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The card is inflated detached and only added to parent by the explicit addView call, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.block_mcq_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BlockMcqTextBinding bind(@NonNull View rootView) {
    int id;
    // Order of lookups is answer1 to answer4, then mcq_question, mcq_radioGroup, mcq_submit and
    // result_mcq. For example, a tree lacking answer3 and result_mcq is reported as missing
    // answer3.
    missingId: {
      id = R.id.answer1;
      RadioButton answer1 = ViewBindings.findChildViewById(rootView, id);
      if (answer1 == null) {
        break missingId;
      }

      id = R.id.answer2;
      RadioButton answer2 = ViewBindings.findChildViewById(rootView, id);
      if (answer2 == null) {
        break missingId;
      }

      id = R.id.answer3;
      RadioButton answer3 = ViewBindings.findChildViewById(rootView, id);
      if (answer3 == null) {
        break missingId;
      }

      id = R.id.answer4;
      RadioButton answer4 = ViewBindings.findChildViewById(rootView, id);
      if (answer4 == null) {
        break missingId;
      }

      id = R.id.mcq_question;
      TextView mcqQuestion = ViewBindings.findChildViewById(rootView, id);
      if (mcqQuestion == null) {
        break missingId;
      }

      id = R.id.mcq_radioGroup;
      RadioGroup mcqRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (mcqRadioGroup == null) {
        break missingId;
      }

      id = R.id.mcq_submit;
      Button mcqSubmit = ViewBindings.findChildViewById(rootView, id);
      if (mcqSubmit == null) {
        break missingId;
      }

      id = R.id.result_mcq;
      TextView resultMcq = ViewBindings.findChildViewById(rootView, id);
      if (resultMcq == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned non-null; the root must also be a CardView or
      // the cast throws.
      return new BlockMcqTextBinding((CardView) rootView, answer1, answer2, answer3, answer4,
          mcqQuestion, mcqRadioGroup, mcqSubmit, resultMcq);
    }
    // Error path shared by every lookup; the message carries the resource name for the id that
    // failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
