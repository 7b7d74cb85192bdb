/*
 * Holds typed references to the views of the activity_levels layout, so screen code can reach them
 * without repeated id lookups. Both inflate methods inflate the layout and pass its root to bind.
 * bind looks up 26 child views by id in a fixed order and stops at the first missing one, throwing
 * a NullPointerException that names that id. On success the private constructor stores the root
 * and every child in final fields, and getRoot returns the root as a ConstraintLayout.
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

/**
 * Implements ViewBinding, so callers get the root through getRoot as with any other binding; each
 * view field is public and final and is set once, so a binding never switches to a different view
 * later.
 */
public final class ActivityLevelsBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot; it is the same view that was handed to bind,
   * cast to ConstraintLayout there.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageButton btnBack;

  @NonNull
  public final ProgressBar levelsProgressBar;

  @NonNull
  public final TextView levelsProgressSubtitle;

  @NonNull
  public final TextView levelsProgressTitle;

  @NonNull
  public final RecyclerView levelsRv;

  @NonNull
  public final ConstraintLayout levelsSummary;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final ImageView mascot;

  /**
   * noData and the fields from noDataCard through noDataTitle are separate lookups, and bind fails
   * unless each of them exists in the layout.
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
  public final TextView retry;

  @NonNull
  public final ImageView starIcon;

  @NonNull
  public final LinearLayout starPill;

  @NonNull
  public final TextView statAvg;

  @NonNull
  public final TextView statBest;

  @NonNull
  public final TextView statStreak;

  @NonNull
  public final LinearLayout statsRow;

  @NonNull
  public final TextView titleLevels;

  @NonNull
  public final ConstraintLayout topBar;

  private ActivityLevelsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageButton btnBack, @NonNull ProgressBar levelsProgressBar,
      @NonNull TextView levelsProgressSubtitle, @NonNull TextView levelsProgressTitle,
      @NonNull RecyclerView levelsRv, @NonNull ConstraintLayout levelsSummary,
      @NonNull ProgressBar loading, @NonNull ImageView mascot, @NonNull ConstraintLayout noData,
      @NonNull ConstraintLayout noDataCard, @NonNull View noDataDim, @NonNull TextView noDataHint,
      @NonNull ImageView noDataIcon, @NonNull TextView noDataSubtitle,
      @NonNull TextView noDataTitle, @NonNull ConstraintLayout progressCard,
      @NonNull ImageView progressStar, @NonNull TextView retry, @NonNull ImageView starIcon,
      @NonNull LinearLayout starPill, @NonNull TextView statAvg, @NonNull TextView statBest,
      @NonNull TextView statStreak, @NonNull LinearLayout statsRow, @NonNull TextView titleLevels,
      @NonNull ConstraintLayout topBar) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.levelsProgressBar = levelsProgressBar;
    this.levelsProgressSubtitle = levelsProgressSubtitle;
    this.levelsProgressTitle = levelsProgressTitle;
    this.levelsRv = levelsRv;
    this.levelsSummary = levelsSummary;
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
    this.retry = retry;
    this.starIcon = starIcon;
    this.starPill = starPill;
    this.statAvg = statAvg;
    this.statBest = statBest;
    this.statStreak = statStreak;
    this.statsRow = statsRow;
    this.titleLevels = titleLevels;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached: with a null parent, the root's XML layout attributes are not turned into
   * layout params until something adds the view.
   */
  @NonNull
  public static ActivityLevelsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLevelsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent only so the root's layout attributes become layout params that fit that
    // parent; attachToRoot stays false because attaching would make inflate return the parent
    // instead of the layout root that bind needs.
    View root = inflater.inflate(R.layout.activity_levels, parent, false);
    // parent may be null only when attachToParent is false; with true and a null parent, the
    // addView call throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also wraps a view inflated elsewhere, as long as its children carry the ids below; it never
   * inflates anything and only looks views up.
   */
  @NonNull
  public static ActivityLevelsBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The labeled block takes the place of an exception handler: each break skips the return and
    // lands on the error code below, so id must be assigned before each lookup and never after, or
    // the message would name the previous view.
    missingId: {
      id = R.id.btn_back;
      // findChildViewById searches below rootView, so a view may sit at any depth; its generic
      // result is cast to the declared type at this assignment, so a view of the wrong class with
      // this id throws ClassCastException instead of the missing-view error.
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

      id = R.id.levels_rv;
      RecyclerView levelsRv = ViewBindings.findChildViewById(rootView, id);
      if (levelsRv == null) {
        break missingId;
      }

      id = R.id.levels_summary;
      ConstraintLayout levelsSummary = ViewBindings.findChildViewById(rootView, id);
      if (levelsSummary == null) {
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

      id = R.id.no_data_card;
      ConstraintLayout noDataCard = ViewBindings.findChildViewById(rootView, id);
      if (noDataCard == null) {
        break missingId;
      }

      id = R.id.no_data_dim;
      // Looked up as plain View, so no class check applies to this one.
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

      id = R.id.stat_avg;
      TextView statAvg = ViewBindings.findChildViewById(rootView, id);
      if (statAvg == null) {
        break missingId;
      }

      id = R.id.stat_best;
      TextView statBest = ViewBindings.findChildViewById(rootView, id);
      if (statBest == null) {
        break missingId;
      }

      id = R.id.stat_streak;
      TextView statStreak = ViewBindings.findChildViewById(rootView, id);
      if (statStreak == null) {
        break missingId;
      }

      id = R.id.stats_row;
      LinearLayout statsRow = ViewBindings.findChildViewById(rootView, id);
      if (statsRow == null) {
        break missingId;
      }

      id = R.id.title_levels;
      TextView titleLevels = ViewBindings.findChildViewById(rootView, id);
      if (titleLevels == null) {
        break missingId;
      }

      // The order only decides which id is reported: if both btn_back and top_bar were missing,
      // the first check breaks out and the message names btn_back, so each failure reports a
      // single missing view.
      id = R.id.top_bar;
      ConstraintLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root class fails here
      // with ClassCastException, even after all 26 child lookups have passed.
      return new ActivityLevelsBinding((ConstraintLayout) rootView, btnBack, levelsProgressBar,
          levelsProgressSubtitle, levelsProgressTitle, levelsRv, levelsSummary, loading, mascot,
          noData, noDataCard, noDataDim, noDataHint, noDataIcon, noDataSubtitle, noDataTitle,
          progressCard, progressStar, retry, starIcon, starPill, statAvg, statBest, statStreak,
          statsRow, titleLevels, topBar);
    }
    // Reached only through a break, with id still holding the failed lookup; getResourceName
    // expands that id into a package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name, for example "Missing required view with ID:
    // com.meltedex.quizapp:id/retry".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
