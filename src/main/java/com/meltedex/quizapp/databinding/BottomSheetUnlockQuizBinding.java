/*
 * Gives typed access to the views in the bottom_sheet_unlock_quiz layout, so callers need no id
 * lookups of their own. Both inflate overloads build the view tree and pass its root to bind. bind
 * resolves each child id once and calls the private constructor only after every lookup succeeds.
 * Because of that, every public field of an instance is non-null, and getRoot hands back the
 * FrameLayout at the top of the tree.
 */
package com.meltedex.quizapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meltedex.quizapp.R;

public final class BottomSheetUnlockQuizBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnWatch;

  @NonNull
  public final TextView message;

  @NonNull
  public final ProgressBar pb;

  @NonNull
  public final ImageView rewardIcon;

  @NonNull
  public final TextView title;

  @NonNull
  public final ConstraintLayout unlockCard;

  private BottomSheetUnlockQuizBinding(@NonNull FrameLayout rootView, @NonNull TextView btnCancel,
      @NonNull TextView btnWatch, @NonNull TextView message, @NonNull ProgressBar pb,
      @NonNull ImageView rewardIcon, @NonNull TextView title,
      @NonNull ConstraintLayout unlockCard) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnWatch = btnWatch;
    this.message = message;
    this.pb = pb;
    this.rewardIcon = rewardIcon;
    this.title = title;
    this.unlockCard = unlockCard;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetUnlockQuizBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetUnlockQuizBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so the inflated root gets layout params from
    // the parent. The inflater then returns that root itself rather than the parent, which is the
    // view bind needs.
    View root = inflater.inflate(R.layout.bottom_sheet_unlock_quiz, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent. The one-argument overload passes null with
      // false, so it never reaches this line.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetUnlockQuizBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this labeled block and skips the constructor. id always holds
    // the last id tried, so the error names the first missing view in lookup order. For example,
    // if btn_watch and title are both absent, only btn_watch is reported.
    missingId: {
      id = R.id.btn_cancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_watch;
      TextView btnWatch = ViewBindings.findChildViewById(rootView, id);
      if (btnWatch == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.pb;
      ProgressBar pb = ViewBindings.findChildViewById(rootView, id);
      if (pb == null) {
        break missingId;
      }

      id = R.id.reward_icon;
      ImageView rewardIcon = ViewBindings.findChildViewById(rootView, id);
      if (rewardIcon == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.unlock_card;
      ConstraintLayout unlockCard = ViewBindings.findChildViewById(rootView, id);
      if (unlockCard == null) {
        break missingId;
      }

      // The layout's root must be a FrameLayout; any other root type throws ClassCastException
      // here.
      return new BottomSheetUnlockQuizBinding((FrameLayout) rootView, btnCancel, btnWatch, message,
          pb, rewardIcon, title, unlockCard);
    }
    // getResourceName turns the numeric id into its package:id/name text, so the exception message
    // is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
