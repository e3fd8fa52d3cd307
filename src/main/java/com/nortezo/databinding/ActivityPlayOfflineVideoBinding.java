/*
 * Binds the offline video player screen: a ConstraintLayout root holding a player view, a media
 * frame and five text views named for speeds. Both inflate overloads end in bind. bind resolves
 * seven children by id in order and either returns a fully populated instance or throws naming the
 * first missing one.
 */
package com.nortezo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.PlayerView;
import com.nortezo.R;

public final class ActivityPlayOfflineVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as ExoPlayer's UI PlayerView, so the layout must declare that class or a subclass under
   * R.id.exoplayer, or bind's assignment throws ClassCastException.
   */
  @NonNull
  public final PlayerView exoplayer;

  @NonNull
  public final FrameLayout mainMediaFrame;

  /**
   * The underscored id R.id.tv_1p5x_speed maps to this camel-case field name, so searches in the
   * layout XML need the underscored form.
   */
  @NonNull
  public final TextView tv1p5xSpeed;

  @NonNull
  public final TextView tv1xSpeed;

  @NonNull
  public final TextView tv2xSpeed;

  @NonNull
  public final TextView tv4xSpeed;

  @NonNull
  public final TextView tvPlaybackSpeed;

  private ActivityPlayOfflineVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull PlayerView exoplayer, @NonNull FrameLayout mainMediaFrame,
      @NonNull TextView tv1p5xSpeed, @NonNull TextView tv1xSpeed, @NonNull TextView tv2xSpeed,
      @NonNull TextView tv4xSpeed, @NonNull TextView tvPlaybackSpeed) {
    this.rootView = rootView;
    this.exoplayer = exoplayer;
    this.mainMediaFrame = mainMediaFrame;
    this.tv1p5xSpeed = tv1p5xSpeed;
    this.tv1xSpeed = tv1xSpeed;
    this.tv2xSpeed = tv2xSpeed;
    this.tv4xSpeed = tv4xSpeed;
    this.tvPlaybackSpeed = tvPlaybackSpeed;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlayOfflineVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlayOfflineVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added to parent only when attachToParent is true, which
    // then requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_play_offline_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlayOfflineVideoBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out with id still naming that view. For example, a layout lacking
    // tv_2x_speed passes four lookups, and the exception names tv_2x_speed; tv_4x_speed and
    // tv_playback_speed are never checked.
    missingId: {
      id = R.id.exoplayer;
      PlayerView exoplayer = ViewBindings.findChildViewById(rootView, id);
      if (exoplayer == null) {
        break missingId;
      }

      id = R.id.main_media_frame;
      FrameLayout mainMediaFrame = ViewBindings.findChildViewById(rootView, id);
      if (mainMediaFrame == null) {
        break missingId;
      }

      id = R.id.tv_1p5x_speed;
      TextView tv1p5xSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tv1p5xSpeed == null) {
        break missingId;
      }

      id = R.id.tv_1x_speed;
      TextView tv1xSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tv1xSpeed == null) {
        break missingId;
      }

      id = R.id.tv_2x_speed;
      TextView tv2xSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tv2xSpeed == null) {
        break missingId;
      }

      id = R.id.tv_4x_speed;
      TextView tv4xSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tv4xSpeed == null) {
        break missingId;
      }

      id = R.id.tv_playback_speed;
      TextView tvPlaybackSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvPlaybackSpeed == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all seven children are found, so a root of
      // another type throws ClassCastException here.
      return new ActivityPlayOfflineVideoBinding((ConstraintLayout) rootView, exoplayer,
          mainMediaFrame, tv1p5xSpeed, tv1xSpeed, tv2xSpeed, tv4xSpeed, tvPlaybackSpeed);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
