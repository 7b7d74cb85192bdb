/*
 * Holds typed references to the views of the quiz play screen, so callers use fields instead of
 * looking up each view by id. Either inflate overload builds the tree from
 * R.layout.activity_quiz_play and passes its root to bind. bind finds all twenty-four required
 * views in a fixed order, throws at the first one that is absent, and otherwise passes them all to
 * the private constructor. The root must be a ConstraintLayout, because bind casts it to that
 * type. Every field is final, so a binding stays tied to the one tree it was built from.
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
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.meltedex.quizapp.R;

public final class ActivityQuizPlayBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, typed as ConstraintLayout because bind casts
   * the root to that class before storing it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public view field is final and non-null, because the constructor is reached only after
   * every lookup in bind returned a view, so users of the binding need no null checks.
   */
  @NonNull
  public final AppCompatImageButton back;

  @NonNull
  public final FrameLayout backContainer;

  @NonNull
  public final View backShine;

  @NonNull
  public final FrameLayout banner;

  @NonNull
  public final View bannerBorder;

  @NonNull
  public final TextView btnBack;

  @NonNull
  public final MaterialButton btnBackToQuizzes;

  @NonNull
  public final TextView btnRetry;

  @NonNull
  public final ConstraintLayout errorContainer;

  @NonNull
  public final TextView errorMessage;

  @NonNull
  public final MaterialCardView finishCard;

  @NonNull
  public final ImageView finishMascot;

  @NonNull
  public final TextView finishScore;

  @NonNull
  public final TextView finishSubtitle;

  @NonNull
  public final TextView finishTitle;

  @NonNull
  public final FrameLayout loadingContainer;

  @NonNull
  public final ProgressBar loadingPb;

  @NonNull
  public final MaterialButton next;

  @NonNull
  public final ConstraintLayout noDataCard;

  @NonNull
  public final View noDataDim;

  @NonNull
  public final ImageView noDataIcon;

  @NonNull
  public final TextView noDataTitle;

  @NonNull
  public final TextView questionNumber;

  @NonNull
  public final ViewPager2 vp;

  /**
   * Private, so bind is the only way to get an instance, and every argument has been checked
   * there; the constructor only stores the references.
   */
  private ActivityQuizPlayBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageButton back, @NonNull FrameLayout backContainer,
      @NonNull View backShine, @NonNull FrameLayout banner, @NonNull View bannerBorder,
      @NonNull TextView btnBack, @NonNull MaterialButton btnBackToQuizzes,
      @NonNull TextView btnRetry, @NonNull ConstraintLayout errorContainer,
      @NonNull TextView errorMessage, @NonNull MaterialCardView finishCard,
      @NonNull ImageView finishMascot, @NonNull TextView finishScore,
      @NonNull TextView finishSubtitle, @NonNull TextView finishTitle,
      @NonNull FrameLayout loadingContainer, @NonNull ProgressBar loadingPb,
      @NonNull MaterialButton next, @NonNull ConstraintLayout noDataCard, @NonNull View noDataDim,
      @NonNull ImageView noDataIcon, @NonNull TextView noDataTitle, @NonNull TextView questionNumber,
      @NonNull ViewPager2 vp) {
    this.rootView = rootView;
    this.back = back;
    this.backContainer = backContainer;
    this.backShine = backShine;
    this.banner = banner;
    this.bannerBorder = bannerBorder;
    this.btnBack = btnBack;
    this.btnBackToQuizzes = btnBackToQuizzes;
    this.btnRetry = btnRetry;
    this.errorContainer = errorContainer;
    this.errorMessage = errorMessage;
    this.finishCard = finishCard;
    this.finishMascot = finishMascot;
    this.finishScore = finishScore;
    this.finishSubtitle = finishSubtitle;
    this.finishTitle = finishTitle;
    this.loadingContainer = loadingContainer;
    this.loadingPb = loadingPb;
    this.next = next;
    this.noDataCard = noDataCard;
    this.noDataDim = noDataDim;
    this.noDataIcon = noDataIcon;
    this.noDataTitle = noDataTitle;
    this.questionNumber = questionNumber;
    this.vp = vp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the exact view that bind received, whether it came from inflate or from a tree the
    // caller passed in.
    return rootView;
  }

  @NonNull
  public static ActivityQuizPlayBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater gives the root no layout params from a container and the root
    // is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQuizPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can give the root layout params suited to that
    // container. Attaching is always false here and done separately below, so root stays the
    // layout's own top view rather than the parent that inflate returns when it attaches.
    View root = inflater.inflate(R.layout.activity_quiz_play, parent, false);
    // Precondition: attachToParent true with a null parent throws NullPointerException at addView,
    // since parent is not checked first.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so a missing view is reported only after the root has
    // already been added to the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityQuizPlayBinding bind(@NonNull View rootView) {
    // After a break, id still holds the last id tried, which is the id of the view that was not
    // found.
    int id;
    // A null lookup breaks out of this labeled block, skipping the return and falling through to
    // the throw. The lookups run in this order, so if several views are absent, only the first is
    // named.
    missingId: {
      id = R.id.back;
      // findChildViewById searches the views below rootView, not rootView itself, and returns null
      // when nothing has the id. A view that has the id but a different class fails here with
      // ClassCastException instead of returning null.
      AppCompatImageButton back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.back_container;
      FrameLayout backContainer = ViewBindings.findChildViewById(rootView, id);
      if (backContainer == null) {
        break missingId;
      }

      id = R.id.back_shine;
      View backShine = ViewBindings.findChildViewById(rootView, id);
      if (backShine == null) {
        break missingId;
      }

      id = R.id.banner;
      FrameLayout banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.banner_border;
      View bannerBorder = ViewBindings.findChildViewById(rootView, id);
      if (bannerBorder == null) {
        break missingId;
      }

      id = R.id.btn_back;
      TextView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_back_to_quizzes;
      MaterialButton btnBackToQuizzes = ViewBindings.findChildViewById(rootView, id);
      if (btnBackToQuizzes == null) {
        break missingId;
      }

      id = R.id.btn_retry;
      TextView btnRetry = ViewBindings.findChildViewById(rootView, id);
      if (btnRetry == null) {
        break missingId;
      }

      id = R.id.error_container;
      ConstraintLayout errorContainer = ViewBindings.findChildViewById(rootView, id);
      if (errorContainer == null) {
        break missingId;
      }

      id = R.id.error_message;
      TextView errorMessage = ViewBindings.findChildViewById(rootView, id);
      if (errorMessage == null) {
        break missingId;
      }

      id = R.id.finish_card;
      MaterialCardView finishCard = ViewBindings.findChildViewById(rootView, id);
      if (finishCard == null) {
        break missingId;
      }

      id = R.id.finish_mascot;
      ImageView finishMascot = ViewBindings.findChildViewById(rootView, id);
      if (finishMascot == null) {
        break missingId;
      }

      id = R.id.finish_score;
      TextView finishScore = ViewBindings.findChildViewById(rootView, id);
      if (finishScore == null) {
        break missingId;
      }

      id = R.id.finish_subtitle;
      TextView finishSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (finishSubtitle == null) {
        break missingId;
      }

      id = R.id.finish_title;
      TextView finishTitle = ViewBindings.findChildViewById(rootView, id);
      if (finishTitle == null) {
        break missingId;
      }

      id = R.id.loading_container;
      FrameLayout loadingContainer = ViewBindings.findChildViewById(rootView, id);
      if (loadingContainer == null) {
        break missingId;
      }

      id = R.id.loading_pb;
      ProgressBar loadingPb = ViewBindings.findChildViewById(rootView, id);
      if (loadingPb == null) {
        break missingId;
      }

      id = R.id.next;
      MaterialButton next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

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

      id = R.id.no_data_icon;
      ImageView noDataIcon = ViewBindings.findChildViewById(rootView, id);
      if (noDataIcon == null) {
        break missingId;
      }

      id = R.id.no_data_title;
      TextView noDataTitle = ViewBindings.findChildViewById(rootView, id);
      if (noDataTitle == null) {
        break missingId;
      }

      id = R.id.question_number;
      TextView questionNumber = ViewBindings.findChildViewById(rootView, id);
      if (questionNumber == null) {
        break missingId;
      }

      id = R.id.vp;
      ViewPager2 vp = ViewBindings.findChildViewById(rootView, id);
      if (vp == null) {
        break missingId;
      }

      // Reached only when all twenty-four lookups succeeded; the cast throws ClassCastException if
      // the root is not a ConstraintLayout.
      return new ActivityQuizPlayBinding((ConstraintLayout) rootView, back, backContainer,
          backShine, banner, bannerBorder, btnBack, btnBackToQuizzes, btnRetry, errorContainer,
          errorMessage, finishCard, finishMascot, finishScore, finishSubtitle, finishTitle,
          loadingContainer, loadingPb, next, noDataCard, noDataDim, noDataIcon, noDataTitle,
          questionNumber, vp);
    }
    // getResourceName returns the full name in package:type/entry form, for example
    // com.meltedex.quizapp:id/back_shine when that view was the first one absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException whose message ends with that full name, such as "Missing
    // required view with ID: com.meltedex.quizapp:id/question_number".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
