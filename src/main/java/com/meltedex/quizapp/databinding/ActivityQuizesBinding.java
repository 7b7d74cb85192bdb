/*
 * Gives typed field access to the views of the quiz list screen, built from
 * R.layout.activity_quizes. The inflate overloads produce the root and pass it to bind. bind looks
 * up twenty-one required views one after another and stops with an exception naming the first id
 * it cannot find. When every view is found, bind stores them with the root in an instance whose
 * fields never change afterwards. The root has to be a ConstraintLayout for the final cast to
 * succeed.
 */
package com.meltedex.quizapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meltedex.quizapp.R;

public final class ActivityQuizesBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; it is the same object bind was given, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Here btnBack is an AppCompatImageButton, while the quiz play binding's btnBack is a TextView,
   * so the same field name does not mean the same view type across bindings.
   */
  @NonNull
  public final AppCompatImageButton btnBack;

  @NonNull
  public final ProgressBar levelsProgressBar;

  @NonNull
  public final TextView levelsProgressSubtitle;

  @NonNull
  public final TextView levelsProgressTitle;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final ImageView mascot;

  /**
   * noData and noDataCard are separate ConstraintLayouts with different ids, and both must exist
   * in the layout for bind to succeed.
   */
  @NonNull
  public final ConstraintLayout noData;

  @NonNull
  public final ConstraintLayout noDataCard;

  @NonNull
  public final View noDataDim;

  @NonNull
  public final TextView noDataHint;

  @NonNull
  public final ImageView noDataIcon;

  @NonNull
  public final TextView noDataSubtitle;

  @NonNull
  public final TextView noDataTitle;

  @NonNull
  public final ConstraintLayout progressCard;

  @NonNull
  public final ImageView progressStar;

  @NonNull
  public final RecyclerView quizzesRv;

  @NonNull
  public final TextView retry;

  @NonNull
  public final ImageView starIcon;

  @NonNull
  public final LinearLayout starPill;

  @NonNull
  public final TextView titleQuizzes;

  @NonNull
  public final ConstraintLayout topBar;

  /**
   * Reachable only from bind, so every instance holds views that were all found; the body just
   * copies the arguments into the fields.
   */
  private ActivityQuizesBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageButton btnBack, @NonNull ProgressBar levelsProgressBar,
      @NonNull TextView levelsProgressSubtitle, @NonNull TextView levelsProgressTitle,
      @NonNull ProgressBar loading, @NonNull ImageView mascot, @NonNull ConstraintLayout noData,
      @NonNull ConstraintLayout noDataCard, @NonNull View noDataDim, @NonNull TextView noDataHint,
      @NonNull ImageView noDataIcon, @NonNull TextView noDataSubtitle,
      @NonNull TextView noDataTitle, @NonNull ConstraintLayout progressCard,
      @NonNull ImageView progressStar, @NonNull RecyclerView quizzesRv, @NonNull TextView retry,
      @NonNull ImageView starIcon, @NonNull LinearLayout starPill, @NonNull TextView titleQuizzes,
      @NonNull ConstraintLayout topBar) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.levelsProgressBar = levelsProgressBar;
    this.levelsProgressSubtitle = levelsProgressSubtitle;
    this.levelsProgressTitle = levelsProgressTitle;
    this.loading = loading;
    this.mascot = mascot;
    this.noData = noData;
    this.noDataCard = noDataCard;
    this.noDataDim = noDataDim;
    this.noDataHint = noDataHint;
    this.noDataIcon = noDataIcon;
    this.noDataSubtitle = noDataSubtitle;
    this.noDataTitle = noDataTitle;
    this.progressCard = progressCard;
    this.progressStar = progressStar;
    this.quizzesRv = quizzesRv;
    this.retry = retry;
    this.starIcon = starIcon;
    this.starPill = starPill;
    this.titleQuizzes = titleQuizzes;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Always the view passed to bind, never the parent it may have been attached to.
    return rootView;
  }

  @NonNull
  public static ActivityQuizesBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, which leaves the new root without container
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQuizesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps root as the layout's top view; with true, inflate
    // would return the parent instead, and bind would search the wrong tree.
    View root = inflater.inflate(R.layout.activity_quizes, parent, false);
    // A true flag needs a non-null parent; otherwise addView throws NullPointerException before
    // any view is looked up.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQuizesBinding bind(@NonNull View rootView) {
    // Holds whichever id was looked up last, so the code after the block can name the view that
    // was not found.
    int id;
    // Every null result breaks out of this block to the error path, so views later in the order
    // are never looked up once one is missing.
    missingId: {
      id = R.id.btn_back;
      // findChildViewById looks only below rootView, so the root itself cannot satisfy any of
      // these ids. A view whose class does not match the declared type fails with
      // ClassCastException instead of null.
      AppCompatImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.levels_progress_bar;
      ProgressBar levelsProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (levelsProgressBar == null) {
        break missingId;
      }

      id = R.id.levels_progress_subtitle;
      TextView levelsProgressSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (levelsProgressSubtitle == null) {
        break missingId;
      }

      id = R.id.levels_progress_title;
      TextView levelsProgressTitle = ViewBindings.findChildViewById(rootView, id);
      if (levelsProgressTitle == null) {
        break missingId;
      }

      id = R.id.loading;
      ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.mascot;
      ImageView mascot = ViewBindings.findChildViewById(rootView, id);
      if (mascot == null) {
        break missingId;
      }

      id = R.id.no_data;
      ConstraintLayout noData = ViewBindings.findChildViewById(rootView, id);
      if (noData == null) {
        break missingId;
      }

      // The same id names also appear in the quiz play layout, which causes no clash because each
      // lookup runs only inside the tree it is given.
      id = R.id.no_data_card;
      ConstraintLayout noDataCard = ViewBindings.findChildViewById(rootView, id);
      if (noDataCard == null) {
        break missingId;
      }

      id = R.id.no_data_dim;
      View noDataDim = ViewBindings.findChildViewById(rootView, id);
      if (noDataDim == null) {
        break missingId;
      }

      id = R.id.no_data_hint;
      TextView noDataHint = ViewBindings.findChildViewById(rootView, id);
      if (noDataHint == null) {
        break missingId;
      }

      id = R.id.no_data_icon;
      ImageView noDataIcon = ViewBindings.findChildViewById(rootView, id);
      if (noDataIcon == null) {
        break missingId;
      }

      id = R.id.no_data_subtitle;
      TextView noDataSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (noDataSubtitle == null) {
        break missingId;
      }

      id = R.id.no_data_title;
      TextView noDataTitle = ViewBindings.findChildViewById(rootView, id);
      if (noDataTitle == null) {
        break missingId;
      }

      id = R.id.progress_card;
      ConstraintLayout progressCard = ViewBindings.findChildViewById(rootView, id);
      if (progressCard == null) {
        break missingId;
      }

      id = R.id.progress_star;
      ImageView progressStar = ViewBindings.findChildViewById(rootView, id);
      if (progressStar == null) {
        break missingId;
      }

      id = R.id.quizzes_rv;
      RecyclerView quizzesRv = ViewBindings.findChildViewById(rootView, id);
      if (quizzesRv == null) {
        break missingId;
      }

      id = R.id.retry;
      TextView retry = ViewBindings.findChildViewById(rootView, id);
      if (retry == null) {
        break missingId;
      }

      id = R.id.star_icon;
      ImageView starIcon = ViewBindings.findChildViewById(rootView, id);
      if (starIcon == null) {
        break missingId;
      }

      id = R.id.star_pill;
      LinearLayout starPill = ViewBindings.findChildViewById(rootView, id);
      if (starPill == null) {
        break missingId;
      }

      id = R.id.title_quizzes;
      TextView titleQuizzes = ViewBindings.findChildViewById(rootView, id);
      if (titleQuizzes == null) {
        break missingId;
      }

      id = R.id.top_bar;
      ConstraintLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      // Only reached when all twenty-one views were found; the root cast throws ClassCastException
      // if the layout's top view is not a ConstraintLayout.
      return new ActivityQuizesBinding((ConstraintLayout) rootView, btnBack, levelsProgressBar,
          levelsProgressSubtitle, levelsProgressTitle, loading, mascot, noData, noDataCard, noDataDim,
          noDataHint, noDataIcon, noDataSubtitle, noDataTitle, progressCard, progressStar, quizzesRv,
          retry, starIcon, starPill, titleQuizzes, topBar);
    }
    // Turns the failing id into its full name in package:type/entry form, for example
    // com.meltedex.quizapp:id/star_pill if that view was the first one absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Signals the missing view with a NullPointerException whose message ends with that name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
