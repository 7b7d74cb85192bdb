/*
 * Wraps one level_item row: a ConstraintLayout root holding a badge, a large image, a lock
 * overlay, a play label, a status icon and two nested FrameLayouts. inflate turns the layout into
 * views and bind looks up the seven ids in turn. A complete set yields an instance whose fields
 * are all non-null, and a gap throws with the first missing id's name. getRoot gives the
 * ConstraintLayout row itself.
 */
package com.meltedex.quizapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meltedex.quizapp.R;

public final class LevelItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView levelBadge;

  @NonNull
  public final ImageView levelBig;

  /**
   * Typed as plain View, so any view class with the locked_overlay id satisfies the lookup.
   */
  @NonNull
  public final View lockedOverlay;

  @NonNull
  public final TextView play;

  @NonNull
  public final ImageView statusIcon;

  @NonNull
  public final FrameLayout tile;

  @NonNull
  public final FrameLayout tileWrapper;

  private LevelItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView levelBadge,
      @NonNull ImageView levelBig, @NonNull View lockedOverlay, @NonNull TextView play,
      @NonNull ImageView statusIcon, @NonNull FrameLayout tile,
      @NonNull FrameLayout tileWrapper) {
    this.rootView = rootView;
    this.levelBadge = levelBadge;
    this.levelBig = levelBig;
    this.lockedOverlay = lockedOverlay;
    this.play = play;
    this.statusIcon = statusIcon;
    this.tile = tile;
    this.tileWrapper = tileWrapper;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LevelItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LevelItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout root, not the parent, because attach is false. The parent only lends
    // layout params, so a row can be sized correctly before it is attached anywhere.
    View root = inflater.inflate(R.layout.level_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LevelItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Ids are checked in the order level_badge, level_big, locked_overlay, play, status_icon,
      // tile, tile_wrapper. With play and tile both absent, the message names play.
      id = R.id.level_badge;
      TextView levelBadge = ViewBindings.findChildViewById(rootView, id);
      if (levelBadge == null) {
        break missingId;
      }

      id = R.id.level_big;
      ImageView levelBig = ViewBindings.findChildViewById(rootView, id);
      if (levelBig == null) {
        break missingId;
      }

      id = R.id.locked_overlay;
      View lockedOverlay = ViewBindings.findChildViewById(rootView, id);
      if (lockedOverlay == null) {
        break missingId;
      }

      id = R.id.play;
      TextView play = ViewBindings.findChildViewById(rootView, id);
      if (play == null) {
        break missingId;
      }

      id = R.id.status_icon;
      ImageView statusIcon = ViewBindings.findChildViewById(rootView, id);
      if (statusIcon == null) {
        break missingId;
      }

      id = R.id.tile;
      // The assignment casts the found view to FrameLayout. A differently typed view under the
      // tile id throws ClassCastException, not the missing-view exception.
      FrameLayout tile = ViewBindings.findChildViewById(rootView, id);
      if (tile == null) {
        break missingId;
      }

      id = R.id.tile_wrapper;
      FrameLayout tileWrapper = ViewBindings.findChildViewById(rootView, id);
      if (tileWrapper == null) {
        break missingId;
      }

      // All seven children resolved; the cast requires a ConstraintLayout root.
      return new LevelItemBinding((ConstraintLayout) rootView, levelBadge, levelBig, lockedOverlay,
          play, statusIcon, tile, tileWrapper);
    }
    // Builds a package:id/name string for the id stored just before the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
