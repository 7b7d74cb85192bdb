/*
 * Binds the views of the start screen layout, R.layout.activity_start, to typed, final fields.
 * inflate creates the tree and can attach it to a parent before handing the root to bind. bind
 * then looks up sixteen required views in order and throws at the first id that is absent.
 * Otherwise it builds the instance, whose root must be a ConstraintLayout for the final cast to
 * succeed.
 */
package com.meltedex.quizapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.meltedex.quizapp.R;

public final class ActivityStartBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the view bind received, already cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final LinearLayout infoTexts;

  @NonNull
  public final TextView letsPlay;

  @NonNull
  public final TextView madeText;

  @NonNull
  public final ImageView nameImg;

  @NonNull
  public final TextView ppLinks;

  @NonNull
  public final MaterialButton proceed;

  @NonNull
  public final FrameLayout proceedContainer;

  @NonNull
  public final View proceedShine;

  @NonNull
  public final ConstraintLayout secondContainer;

  /**
   * startContainer and secondContainer are ConstraintLayouts found below the root, never the root
   * itself, because child lookups do not match the view they start from.
   */
  @NonNull
  public final ConstraintLayout startContainer;

  @NonNull
  public final TextView topTxt;

  @NonNull
  public final MaterialButton unlock;

  @NonNull
  public final FrameLayout unlockContainer;

  @NonNull
  public final View unlockShine;

  @NonNull
  public final TextView watchAText;

  /**
   * Private, so instances only come from bind after all sixteen views are confirmed present; the
   * body only assigns the fields.
   */
  private ActivityStartBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView icon,
      @NonNull LinearLayout infoTexts, @NonNull TextView letsPlay, @NonNull TextView madeText,
      @NonNull ImageView nameImg, @NonNull TextView ppLinks, @NonNull MaterialButton proceed,
      @NonNull FrameLayout proceedContainer, @NonNull View proceedShine,
      @NonNull ConstraintLayout secondContainer, @NonNull ConstraintLayout startContainer,
      @NonNull TextView topTxt, @NonNull MaterialButton unlock,
      @NonNull FrameLayout unlockContainer, @NonNull View unlockShine,
      @NonNull TextView watchAText) {
    this.rootView = rootView;
    this.icon = icon;
    this.infoTexts = infoTexts;
    this.letsPlay = letsPlay;
    this.madeText = madeText;
    this.nameImg = nameImg;
    this.ppLinks = ppLinks;
    this.proceed = proceed;
    this.proceedContainer = proceedContainer;
    this.proceedShine = proceedShine;
    this.secondContainer = secondContainer;
    this.startContainer = startContainer;
    this.topTxt = topTxt;
    this.unlock = unlock;
    this.unlockContainer = unlockContainer;
    this.unlockShine = unlockShine;
    this.watchAText = watchAText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Gives back the same object that bind received, so it is the view to attach when the tree was
    // inflated without a parent.
    return rootView;
  }

  @NonNull
  public static ActivityStartBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the root has no container layout params until it is
    // placed somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout's own top view; attaching happens
    // below so that bind still searches this tree, not the parent's.
    View root = inflater.inflate(R.layout.activity_start, parent, false);
    // If this is true while parent is null, addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStartBinding bind(@NonNull View rootView) {
    // After a break, this is the id of the view that could not be found.
    int id;
    // A null lookup breaks to the error path below; the fixed order means only the first missing
    // view is reported.
    missingId: {
      id = R.id.icon;
      // Returns null if no view below rootView has this id, and throws ClassCastException if the
      // view found is not an ImageView.
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.info_texts;
      LinearLayout infoTexts = ViewBindings.findChildViewById(rootView, id);
      if (infoTexts == null) {
        break missingId;
      }

      id = R.id.lets_play;
      TextView letsPlay = ViewBindings.findChildViewById(rootView, id);
      if (letsPlay == null) {
        break missingId;
      }

      id = R.id.made_text;
      TextView madeText = ViewBindings.findChildViewById(rootView, id);
      if (madeText == null) {
        break missingId;
      }

      id = R.id.name_img;
      ImageView nameImg = ViewBindings.findChildViewById(rootView, id);
      if (nameImg == null) {
        break missingId;
      }

      id = R.id.pp_links;
      TextView ppLinks = ViewBindings.findChildViewById(rootView, id);
      if (ppLinks == null) {
        break missingId;
      }

      id = R.id.proceed;
      MaterialButton proceed = ViewBindings.findChildViewById(rootView, id);
      if (proceed == null) {
        break missingId;
      }

      id = R.id.proceed_container;
      FrameLayout proceedContainer = ViewBindings.findChildViewById(rootView, id);
      if (proceedContainer == null) {
        break missingId;
      }

      id = R.id.proceed_shine;
      View proceedShine = ViewBindings.findChildViewById(rootView, id);
      if (proceedShine == null) {
        break missingId;
      }

      id = R.id.second_container;
      ConstraintLayout secondContainer = ViewBindings.findChildViewById(rootView, id);
      if (secondContainer == null) {
        break missingId;
      }

      id = R.id.start_container;
      ConstraintLayout startContainer = ViewBindings.findChildViewById(rootView, id);
      if (startContainer == null) {
        break missingId;
      }

      id = R.id.top_txt;
      TextView topTxt = ViewBindings.findChildViewById(rootView, id);
      if (topTxt == null) {
        break missingId;
      }

      id = R.id.unlock;
      MaterialButton unlock = ViewBindings.findChildViewById(rootView, id);
      if (unlock == null) {
        break missingId;
      }

      id = R.id.unlock_container;
      FrameLayout unlockContainer = ViewBindings.findChildViewById(rootView, id);
      if (unlockContainer == null) {
        break missingId;
      }

      id = R.id.unlock_shine;
      View unlockShine = ViewBindings.findChildViewById(rootView, id);
      if (unlockShine == null) {
        break missingId;
      }

      id = R.id.watch_a_text;
      TextView watchAText = ViewBindings.findChildViewById(rootView, id);
      if (watchAText == null) {
        break missingId;
      }

      // Runs only once every lookup succeeded; the cast throws ClassCastException if the root is
      // not a ConstraintLayout.
      return new ActivityStartBinding((ConstraintLayout) rootView, icon, infoTexts, letsPlay,
          madeText, nameImg, ppLinks, proceed, proceedContainer, proceedShine, secondContainer,
          startContainer, topTxt, unlock, unlockContainer, unlockShine, watchAText);
    }
    // Builds the full resource name in package:type/entry form, for example
    // com.meltedex.quizapp:id/unlock_shine.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a NullPointerException naming that resource, rather than as a null
    // field later on.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
