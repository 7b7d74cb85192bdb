/*
 * Exposes the quiz_item layout's completed and lock icons, play label, name text and inner tile as
 * typed fields. It also keeps a second reference to the ConstraintLayout root. inflate creates the
 * views and bind collects them, throwing if any required child id is absent. Because the
 * constructor runs only after every lookup, each field is non-null on any returned instance.
 */
package com.meltedex.quizapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meltedex.quizapp.R;

public final class QuizItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView completedIcon;

  @NonNull
  public final ImageView lockIcon;

  @NonNull
  public final TextView play;

  /**
   * This is the same object as rootView. bind assigns the root directly because findChildViewById
   * searches only the root's children and would never match the root's own id.
   */
  @NonNull
  public final ConstraintLayout quizItem;

  @NonNull
  public final TextView quizName;

  @NonNull
  public final ConstraintLayout quizTile;

  private QuizItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView completedIcon,
      @NonNull ImageView lockIcon, @NonNull TextView play, @NonNull ConstraintLayout quizItem,
      @NonNull TextView quizName, @NonNull ConstraintLayout quizTile) {
    this.rootView = rootView;
    this.completedIcon = completedIcon;
    this.lockIcon = lockIcon;
    this.play = play;
    this.quizItem = quizItem;
    this.quizName = quizName;
    this.quizTile = quizTile;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuizItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuizItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false, so the call returns the inflated root with the parent's layout params,
    // ready for bind.
    View root = inflater.inflate(R.layout.quiz_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuizItemBinding bind(@NonNull View rootView) {
    int id;
    // Order of checks is completed_icon, lock_icon, play, then quiz_name and quiz_tile. With
    // lock_icon and quiz_tile both missing, lock_icon is named.
    missingId: {
      id = R.id.completed_icon;
      ImageView completedIcon = ViewBindings.findChildViewById(rootView, id);
      if (completedIcon == null) {
        break missingId;
      }

      id = R.id.lock_icon;
      ImageView lockIcon = ViewBindings.findChildViewById(rootView, id);
      if (lockIcon == null) {
        break missingId;
      }

      id = R.id.play;
      TextView play = ViewBindings.findChildViewById(rootView, id);
      if (play == null) {
        break missingId;
      }

      // The root view itself is the quiz_item layout
      ConstraintLayout quizItem = (ConstraintLayout) rootView;

      // The root was already cast just above, so a root that is not a ConstraintLayout throws
      // ClassCastException before quiz_name or quiz_tile is checked.
      id = R.id.quiz_name;
      TextView quizName = ViewBindings.findChildViewById(rootView, id);
      if (quizName == null) {
        break missingId;
      }

      id = R.id.quiz_tile;
      ConstraintLayout quizTile = ViewBindings.findChildViewById(rootView, id);
      if (quizTile == null) {
        break missingId;
      }

      // rootView is passed twice, once as the binding root and once as quizItem.
      return new QuizItemBinding((ConstraintLayout) rootView, completedIcon, lockIcon, play,
          quizItem, quizName, quizTile);
    }
    // id still holds the failed lookup's id, which is turned into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
