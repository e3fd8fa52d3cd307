/*
 * Binds the answer-list screen, which has a RecyclerView, an inner container and an included
 * toolbar under a RelativeLayout root. inflate creates the layout and passes the root to bind.
 * bind resolves the children by id, throws on the first absent one, and otherwise builds the
 * immutable holder with the toolbar wrapped in its own ToolbarBinding.
 */
package com.nortezo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nortezo.R;

public final class ActivityAnswerListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout layoutMainContainer;

  /**
   * The root itself, assigned in bind without a lookup, so it is the same object as rootView.
   */
  @NonNull
  public final RelativeLayout layoutParent;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ToolbarBinding toolbar;

  private ActivityAnswerListBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout layoutMainContainer, @NonNull RelativeLayout layoutParent,
      @NonNull RecyclerView recyclerView, @NonNull ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.layoutMainContainer = layoutMainContainer;
    this.layoutParent = layoutParent;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAnswerListBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout attributes have no container to resolve against, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAnswerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so attachToParent true relies on addView below and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_answer_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAnswerListBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported below.
    int id;
    missingId: {
      id = R.id.layoutMainContainer;
      RelativeLayout layoutMainContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutMainContainer == null) {
        break missingId;
      }

      // The root needs no lookup or null check. id still names layoutMainContainer but is reset
      // before the next possible break.
      RelativeLayout layoutParent = (RelativeLayout) rootView;

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The toolbar is fetched as a plain View and wrapped in ToolbarBinding only after the null
      // check.
      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarBinding toolbarBinding = ToolbarBinding.bind(toolbar);

      return new ActivityAnswerListBinding((RelativeLayout) rootView, layoutMainContainer,
          layoutParent, recyclerView, toolbarBinding);
    }
    // For example, a layout without the list yields "Missing required view with ID:
    // com.nortezo:id/recyclerView".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
