/*
 * Binds the video details screen. The inflate overloads build the tree from
 * R.layout.activity_video_details, and bind collects each required view by id into one object of
 * final fields. Lookups run in a fixed order and stop at the first missing id, which bind turns
 * into a NullPointerException carrying that id's resource name. The YouTubePlayerView is found
 * like any other view; this class only holds the reference and does no player setup.
 */
package com.nortezo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;
import com.nortezo.R;

public final class ActivityVideoDetailsBinding implements ViewBinding {
  /**
   * The root is a CoordinatorLayout. bind casts the passed root to it, so any other root type
   * fails with ClassCastException.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView btnComment;

  @NonNull
  public final RelativeLayout btnDownload;

  @NonNull
  public final ImageView btnFullScreen;

  @NonNull
  public final ImageView btnPlay;

  @NonNull
  public final LinearLayout detailSection;

  @NonNull
  public final EditText fieldComment;

  @NonNull
  public final ImageView imgDownload;

  @NonNull
  public final LinearLayout layoutAction;

  @NonNull
  public final RelativeLayout layoutCommentBtn;

  /**
   * This is the same object as rootView. bind assigns it by a cast, not by an id lookup.
   */
  @NonNull
  public final CoordinatorLayout layoutParent;

  @NonNull
  public final FrameLayout layoutPlayer;

  @NonNull
  public final RecyclerView listComments;

  @NonNull
  public final ProgressBar progressComment;

  @NonNull
  public final ProgressBar progressDownload;

  @NonNull
  public final SeekBar seekBarVideo;

  @NonNull
  public final TextView txtDownload;

  /**
   * Only the found view is stored here. No listener or lifecycle wiring happens in this class.
   */
  @NonNull
  public final YouTubePlayerView youtubePlayerView;

  /**
   * Only bind calls this constructor, after checking each view for null.
   */
  private ActivityVideoDetailsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageView btnComment, @NonNull RelativeLayout btnDownload,
      @NonNull ImageView btnFullScreen, @NonNull ImageView btnPlay,
      @NonNull LinearLayout detailSection, @NonNull EditText fieldComment,
      @NonNull ImageView imgDownload, @NonNull LinearLayout layoutAction,
      @NonNull RelativeLayout layoutCommentBtn, @NonNull CoordinatorLayout layoutParent,
      @NonNull FrameLayout layoutPlayer, @NonNull RecyclerView listComments,
      @NonNull ProgressBar progressComment, @NonNull ProgressBar progressDownload,
      @NonNull SeekBar seekBarVideo, @NonNull TextView txtDownload,
      @NonNull YouTubePlayerView youtubePlayerView) {
    this.rootView = rootView;
    this.btnComment = btnComment;
    this.btnDownload = btnDownload;
    this.btnFullScreen = btnFullScreen;
    this.btnPlay = btnPlay;
    this.detailSection = detailSection;
    this.fieldComment = fieldComment;
    this.imgDownload = imgDownload;
    this.layoutAction = layoutAction;
    this.layoutCommentBtn = layoutCommentBtn;
    this.layoutParent = layoutParent;
    this.layoutPlayer = layoutPlayer;
    this.listComments = listComments;
    this.progressComment = progressComment;
    this.progressDownload = progressDownload;
    this.seekBarVideo = seekBarVideo;
    this.txtDownload = txtDownload;
    this.youtubePlayerView = youtubePlayerView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for a detached root that gets no layout params from a parent.
   */
  @NonNull
  public static ActivityVideoDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false and then adds the root with addView, so bind always receives
   * the inflated root itself. Inflating with attachToRoot true would return the parent instead.
   * Passing attachToParent true with a null parent throws NullPointerException at addView.
   */
  @NonNull
  public static ActivityVideoDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_video_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup uses ViewBindings.findChildViewById, which searches only below rootView. A null
   * result breaks out of the labeled block, and id then names the view that was absent.
   */
  @NonNull
  public static ActivityVideoDetailsBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    missingId: {
      id = R.id.btnComment;
      ImageView btnComment = ViewBindings.findChildViewById(rootView, id);
      if (btnComment == null) {
        break missingId;
      }

      id = R.id.btnDownload;
      RelativeLayout btnDownload = ViewBindings.findChildViewById(rootView, id);
      if (btnDownload == null) {
        break missingId;
      }

      id = R.id.btnFullScreen;
      ImageView btnFullScreen = ViewBindings.findChildViewById(rootView, id);
      if (btnFullScreen == null) {
        break missingId;
      }

      id = R.id.btnPlay;
      ImageView btnPlay = ViewBindings.findChildViewById(rootView, id);
      if (btnPlay == null) {
        break missingId;
      }

      id = R.id.detailSection;
      LinearLayout detailSection = ViewBindings.findChildViewById(rootView, id);
      if (detailSection == null) {
        break missingId;
      }

      id = R.id.fieldComment;
      EditText fieldComment = ViewBindings.findChildViewById(rootView, id);
      if (fieldComment == null) {
        break missingId;
      }

      id = R.id.imgDownload;
      ImageView imgDownload = ViewBindings.findChildViewById(rootView, id);
      if (imgDownload == null) {
        break missingId;
      }

      id = R.id.layoutAction;
      LinearLayout layoutAction = ViewBindings.findChildViewById(rootView, id);
      if (layoutAction == null) {
        break missingId;
      }

      id = R.id.layoutCommentBtn;
      RelativeLayout layoutCommentBtn = ViewBindings.findChildViewById(rootView, id);
      if (layoutCommentBtn == null) {
        break missingId;
      }

      // The root stands in for layoutParent without a lookup, because the child search does not
      // include the root itself. The cast fails if the root is not a CoordinatorLayout.
      CoordinatorLayout layoutParent = (CoordinatorLayout) rootView;

      id = R.id.layoutPlayer;
      FrameLayout layoutPlayer = ViewBindings.findChildViewById(rootView, id);
      if (layoutPlayer == null) {
        break missingId;
      }

      id = R.id.listComments;
      RecyclerView listComments = ViewBindings.findChildViewById(rootView, id);
      if (listComments == null) {
        break missingId;
      }

      id = R.id.progressComment;
      ProgressBar progressComment = ViewBindings.findChildViewById(rootView, id);
      if (progressComment == null) {
        break missingId;
      }

      id = R.id.progressDownload;
      ProgressBar progressDownload = ViewBindings.findChildViewById(rootView, id);
      if (progressDownload == null) {
        break missingId;
      }

      id = R.id.seekBarVideo;
      SeekBar seekBarVideo = ViewBindings.findChildViewById(rootView, id);
      if (seekBarVideo == null) {
        break missingId;
      }

      id = R.id.txtDownload;
      TextView txtDownload = ViewBindings.findChildViewById(rootView, id);
      if (txtDownload == null) {
        break missingId;
      }

      id = R.id.youtubePlayerView;
      YouTubePlayerView youtubePlayerView = ViewBindings.findChildViewById(rootView, id);
      if (youtubePlayerView == null) {
        break missingId;
      }

      // The arguments follow the constructor's order. Several share a type, such as ImageView or
      // ProgressBar, so a swap would compile but bind the wrong views.
      return new ActivityVideoDetailsBinding((CoordinatorLayout) rootView, btnComment, btnDownload,
          btnFullScreen, btnPlay, detailSection, fieldComment, imgDownload, layoutAction,
          layoutCommentBtn, layoutParent, layoutPlayer, listComments, progressComment,
          progressDownload, seekBarVideo, txtDownload, youtubePlayerView);
    }
    // Reached only by a break, when id names the missing view. For example, if every earlier
    // lookup passed but seekBarVideo returned null, id is R.id.seekBarVideo.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
