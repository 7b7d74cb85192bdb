/*
 * Binds the test layout to typed fields: a split guideline, an inline timer text, four option
 * buttons, a question card and a statement. Both inflate overloads end in bind. bind looks up
 * eight ids and calls the private constructor only when all are found. The ids are a subset of
 * those QuestionItemBinding resolves: the gap spacers and options_container are not looked up.
 * getRoot returns the ConstraintLayout root.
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

public final class TestBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Resolved by the same child lookup as ordinary widgets, since a Guideline is a View inside the
   * ConstraintLayout.
   */
  @NonNull
  public final Guideline guidelineSplit;

  @NonNull
  public final TextView inlineTimerText;

  /**
   * Four independent fields. Nothing here groups them, so per-option handling has to reference
   * each one.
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
  public final CardView questionCard;

  @NonNull
  public final TextView statement;

  private TestBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline guidelineSplit,
      @NonNull TextView inlineTimerText, @NonNull MaterialButton option1,
      @NonNull MaterialButton option2, @NonNull MaterialButton option3,
      @NonNull MaterialButton option4, @NonNull CardView questionCard,
      @NonNull TextView statement) {
    this.rootView = rootView;
    this.guidelineSplit = guidelineSplit;
    this.inlineTimerText = inlineTimerText;
    this.option1 = option1;
    this.option2 = option2;
    this.option3 = option3;
    this.option4 = option4;
    this.questionCard = questionCard;
    this.statement = statement;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Parent is used only for layout params; attachment, if asked for, happens on the next lines.
    // That is why bind always gets the test layout's own root.
    View root = inflater.inflate(R.layout.test, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent fails here, so this flag needs a real parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TestBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup in the order guideline_split, inline_timer_text,
    // option1 to option4, question_card, statement. With option2 and question_card both missing,
    // option2 is reported.
    missingId: {
      id = R.id.guideline_split;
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

      id = R.id.question_card;
      // The generic lookup casts to CardView on assignment, so a different widget under
      // question_card throws ClassCastException rather than the missing-view error.
      CardView questionCard = ViewBindings.findChildViewById(rootView, id);
      if (questionCard == null) {
        break missingId;
      }

      id = R.id.statement;
      TextView statement = ViewBindings.findChildViewById(rootView, id);
      if (statement == null) {
        break missingId;
      }

      // All eight lookups succeeded; the root must be a ConstraintLayout or the cast throws.
      return new TestBinding((ConstraintLayout) rootView, guidelineSplit, inlineTimerText, option1,
          option2, option3, option4, questionCard, statement);
    }
    // Converts the failing id into a readable resource name before throwing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
