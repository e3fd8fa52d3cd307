/*
 * Binds the activity_view_document layout to typed final fields, including a WebView and a toolbar
 * held as a plain RelativeLayout. The inflate overloads create the tree and delegate to bind. bind
 * finds each child by id, takes the root as the RelativeLayout parent, and returns a binding only
 * if every view exists. A missing view ends the lookup at once and is reported by a
 * NullPointerException that carries its resource name.
 */
package com.nortezo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nortezo.R;

public final class ActivityViewDocumentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final TextView btnView;

  @NonNull
  public final ImageView imgLogo;

  /**
   * Same object as the root; bind fills it by a cast rather than by lookup.
   */
  @NonNull
  public final RelativeLayout layoutParent;

  @NonNull
  public final TextView textDesc;

  @NonNull
  public final TextView textToolbarTitle;

  /**
   * A plain RelativeLayout found by id, not a nested binding as in the answers screen.
   */
  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final WebView webView;

  private ActivityViewDocumentBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnBack,
      @NonNull TextView btnView, @NonNull ImageView imgLogo, @NonNull RelativeLayout layoutParent,
      @NonNull TextView textDesc, @NonNull TextView textToolbarTitle,
      @NonNull RelativeLayout toolbar, @NonNull WebView webView) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnView = btnView;
    this.imgLogo = imgLogo;
    this.layoutParent = layoutParent;
    this.textDesc = textDesc;
    this.textToolbarTitle = textToolbarTitle;
    this.toolbar = toolbar;
    this.webView = webView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityViewDocumentBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached tree: no parent supplies layout params, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityViewDocumentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only shapes the root's layout params here; attaching happens below, so
    // it is done at most once.
    View root = inflater.inflate(R.layout.activity_view_document, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityViewDocumentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnView;
      TextView btnView = ViewBindings.findChildViewById(rootView, id);
      if (btnView == null) {
        break missingId;
      }

      id = R.id.imgLogo;
      ImageView imgLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgLogo == null) {
        break missingId;
      }

      // A cast, not a lookup: a root of another type throws ClassCastException once btnBack,
      // btnView and imgLogo have been found.
      RelativeLayout layoutParent = (RelativeLayout) rootView;

      id = R.id.textDesc;
      TextView textDesc = ViewBindings.findChildViewById(rootView, id);
      if (textDesc == null) {
        break missingId;
      }

      id = R.id.textToolbarTitle;
      TextView textToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (textToolbarTitle == null) {
        break missingId;
      }

      id = R.id.toolbar;
      RelativeLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.webView;
      // The WebView is only found here; no page is loaded and no setting is changed.
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new ActivityViewDocumentBinding((RelativeLayout) rootView, btnBack, btnView, imgLogo,
          layoutParent, textDesc, textToolbarTitle, toolbar, webView);
    }
    // Reached only by a break, so id names the first missing view in lookup order. For example, it
    // is R.id.textDesc when btnBack, btnView and imgLogo exist but textDesc does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
