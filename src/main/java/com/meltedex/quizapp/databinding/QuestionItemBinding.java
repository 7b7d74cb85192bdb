/*
 * Maps the question_item layout onto fields: a statement text and timer text, a question card,
 * four option buttons in a container, a split guideline and five spacer views. inflate builds the
 * tree and passes its root to bind. bind runs fourteen lookups and constructs the binding only if
 * all succeed, so no field is ever null on a returned instance. getRoot exposes the
 * ConstraintLayout that holds everything.
 */
package com.meltedex.quizapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.meltedex.quizapp.R;

public final class QuestionItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The five gap fields are declared as plain View. The lookup therefore accepts any view class
   * under those ids, and callers only get View methods on them.
   */
  @NonNull
  public final View gap12;

  @NonNull
  public final View gap23;

  @NonNull
  public final View gap34;

  @NonNull
  public final View gapBottom;

  @NonNull
  public final View gapTop;

  /**
   * A Guideline is still a View child of a ConstraintLayout, so it is found by the same child
   * lookup as the visible widgets.
   */
  @NonNull
  public final Guideline guidelineSplit;

  @NonNull
  public final TextView inlineTimerText;

  /**
   * The four options are separate fields rather than an array. Any code that treats answers by
   * index must map an index to option1 through option4 itself.
   */
  @NonNull
  public final MaterialButton option1;

  @NonNull
  public final MaterialButton option2;

  @NonNull
  public final MaterialButton option3;

  @NonNull
  public final MaterialButton option4;

  @NonNull
  public final ConstraintLayout optionsContainer;

  @NonNull
  public final CardView questionCard;

  @NonNull
  public final TextView statement;

  private QuestionItemBinding(@NonNull ConstraintLayout rootView, @NonNull View gap12,
      @NonNull View gap23, @NonNull View gap34, @NonNull View gapBottom, @NonNull View gapTop,
      @NonNull Guideline guidelineSplit, @NonNull TextView inlineTimerText,
      @NonNull MaterialButton option1, @NonNull MaterialButton option2,
      @NonNull MaterialButton option3, @NonNull MaterialButton option4,
      @NonNull ConstraintLayout optionsContainer, @NonNull CardView questionCard,
      @NonNull TextView statement) {
    this.rootView = rootView;
    this.gap12 = gap12;
    this.gap23 = gap23;
    this.gap34 = gap34;
    this.gapBottom = gapBottom;
    this.gapTop = gapTop;
    this.guidelineSplit = guidelineSplit;
    this.inlineTimerText = inlineTimerText;
    this.option1 = option1;
    this.option2 = option2;
    this.option3 = option3;
    this.option4 = option4;
    this.optionsContainer = optionsContainer;
    this.questionCard = questionCard;
    this.statement = statement;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuestionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuestionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout's own root and still applies the parent's
    // layout params, which bind relies on to receive the ConstraintLayout.
    View root = inflater.inflate(R.layout.question_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuestionItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups follow the order of the listed ids: gaps, then guideline_split, inline_timer_text,
    // option1 to option4, options_container, question_card, statement. If option3 and statement
    // are both missing, option3 is reported, because id is overwritten before each lookup.
    missingId: {
      id = R.id.gap_12;
      View gap12 = ViewBindings.findChildViewById(rootView, id);
      if (gap12 == null) {
        break missingId;
      }

      id = R.id.gap_23;
      View gap23 = ViewBindings.findChildViewById(rootView, id);
      if (gap23 == null) {
        break missingId;
      }

      id = R.id.gap_34;
      View gap34 = ViewBindings.findChildViewById(rootView, id);
      if (gap34 == null) {
        break missingId;
      }

      id = R.id.gap_bottom;
      View gapBottom = ViewBindings.findChildViewById(rootView, id);
      if (gapBottom == null) {
        break missingId;
      }

      id = R.id.gap_top;
      View gapTop = ViewBindings.findChildViewById(rootView, id);
      if (gapTop == null) {
        break missingId;
      }

      id = R.id.guideline_split;
      // The result is cast to Guideline on assignment, so a different view type under
      // guideline_split throws ClassCastException instead of breaking out of the block.
      Guideline guidelineSplit = ViewBindings.findChildViewById(rootView, id);
      if (guidelineSplit == null) {
        break missingId;
      }

      id = R.id.inline_timer_text;
      TextView inlineTimerText = ViewBindings.findChildViewById(rootView, id);
      if (inlineTimerText == null) {
        break missingId;
      }

      id = R.id.option1;
      MaterialButton option1 = ViewBindings.findChildViewById(rootView, id);
      if (option1 == null) {
        break missingId;
      }

      id = R.id.option2;
      MaterialButton option2 = ViewBindings.findChildViewById(rootView, id);
      if (option2 == null) {
        break missingId;
      }

      id = R.id.option3;
      MaterialButton option3 = ViewBindings.findChildViewById(rootView, id);
      if (option3 == null) {
        break missingId;
      }

      id = R.id.option4;
      MaterialButton option4 = ViewBindings.findChildViewById(rootView, id);
      if (option4 == null) {
        break missingId;
      }

      id = R.id.options_container;
      // Each lookup searches the subtrees of the root's children, so a view nested several levels
      // deep resolves the same way as a direct child.
      ConstraintLayout optionsContainer = ViewBindings.findChildViewById(rootView, id);
      if (optionsContainer == null) {
        break missingId;
      }

      id = R.id.question_card;
      CardView questionCard = ViewBindings.findChildViewById(rootView, id);
      if (questionCard == null) {
        break missingId;
      }

      id = R.id.statement;
      TextView statement = ViewBindings.findChildViewById(rootView, id);
      if (statement == null) {
        break missingId;
      }

      // Only reached after all fourteen views were found; the root must be a ConstraintLayout for
      // this cast.
      return new QuestionItemBinding((ConstraintLayout) rootView, gap12, gap23, gap34, gapBottom,
          gapTop, guidelineSplit, inlineTimerText, option1, option2, option3, option4,
          optionsContainer, questionCard, statement);
    }
    // Reports the id that failed, in package:id/name form, through an unchecked
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
