/*
 * Gives typed access to the activity_purchase_benefits layout: a buy button, a WebView and a
 * toolbar whose own views sit behind a nested ToolbarBinding. bind looks up each required id in
 * order and stops at the first one that is missing, throwing with its resource name. Otherwise it
 * builds the binding, and the root also serves as layoutParent.
 */
package com.nortezo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nortezo.R;

public final class ActivityPurchaseBenefitsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnBuy;

  @NonNull
  public final RelativeLayout layoutParent;

  /**
   * Holds a nested binding for the toolbar subtree rather than the raw view, so callers reach the
   * toolbar's children through it.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final WebView webView;

  private ActivityPurchaseBenefitsBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView btnBuy, @NonNull RelativeLayout layoutParent,
      @NonNull ToolbarBinding toolbar, @NonNull WebView webView) {
    this.rootView = rootView;
    this.btnBuy = btnBuy;
    this.layoutParent = layoutParent;
    this.toolbar = toolbar;
    this.webView = webView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPurchaseBenefitsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPurchaseBenefitsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that bind receives the layout's root; attaching, when
    // requested, is done by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_purchase_benefits, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPurchaseBenefitsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btnBuy;
      TextView btnBuy = ViewBindings.findChildViewById(rootView, id);
      if (btnBuy == null) {
        break missingId;
      }

      // Taken from the root by a cast, so no lookup or null check is needed.
      RelativeLayout layoutParent = (RelativeLayout) rootView;

      id = R.id.toolbar;
      // The toolbar is found as a plain View first; only after the null check is it handed to
      // ToolbarBinding.bind, and the resulting nested binding is what gets stored.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new ActivityPurchaseBenefitsBinding((RelativeLayout) rootView, btnBuy, layoutParent,
          binding_toolbar, webView);
    }
    // id still holds the last lookup tried, such as R.id.webView when the WebView is the only one
    // missing, and its resource name completes the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
