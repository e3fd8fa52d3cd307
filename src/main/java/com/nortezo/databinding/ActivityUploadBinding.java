/*
 * Holds typed references to the views of the upload screen, so callers reach them without repeated
 * id lookups. The inflate overloads build the view tree from R.layout.activity_upload and pass its
 * root to bind. bind searches that tree for each required id in a fixed order and builds the
 * instance through the private constructor. The first missing id stops the search and raises a
 * NullPointerException naming that id, so an instance exists only when every view was found. The
 * toolbar is wrapped in its own ToolbarSecondaryBinding, and every reference is final for the life
 * of the object.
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
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nortezo.R;

public final class ActivityUploadBinding implements ViewBinding {
  /**
   * This is the view getRoot returns. bind casts the passed root to RelativeLayout, so any other
   * root type fails with ClassCastException before an instance exists.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnHistory;

  @NonNull
  public final FrameLayout btnUpload;

  @NonNull
  public final TextView description;

  @NonNull
  public final EditText fieldDescription;

  @NonNull
  public final EditText fieldLink;

  @NonNull
  public final EditText fieldTitle;

  @NonNull
  public final ImageView imgDone;

  @NonNull
  public final LinearLayout layoutHistory;

  @NonNull
  public final LinearLayout layoutInputHolder;

  @NonNull
  public final ScrollView layoutMainContainer;

  @NonNull
  public final RelativeLayout layoutMessage;

  /**
   * This is the same object as rootView. bind fills it by casting the root rather than by
   * searching for an id, so both fields point to one view.
   */
  @NonNull
  public final RelativeLayout layoutParent;

  @NonNull
  public final RelativeLayout layoutProgress;

  @NonNull
  public final LinearLayout layoutTop;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ProgressBar progressBarClass;

  @NonNull
  public final ProgressBar progressBarSection;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView searchBy;

  @NonNull
  public final TextView selectClass;

  @NonNull
  public final TextView selectItem;

  @NonNull
  public final TextView selectSection;

  @NonNull
  public final Spinner spinnerClass;

  @NonNull
  public final Spinner spinnerHistoryItem;

  @NonNull
  public final Spinner spinnerSection;

  @NonNull
  public final Spinner spinnerUploadType;

  @NonNull
  public final TextView textLink;

  @NonNull
  public final TextView textMessage;

  @NonNull
  public final TextView textUpload;

  @NonNull
  public final TextView title;

  /**
   * This is a nested binding, not a plain view. It is built from the view found under
   * R.id.toolbar, and the toolbar's inner views are reached through it.
   */
  @NonNull
  public final ToolbarSecondaryBinding toolbar;

  /**
   * The constructor is private, so instances come only from bind, which has already checked every
   * argument for null. It only stores each reference.
   */
  private ActivityUploadBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnHistory,
      @NonNull FrameLayout btnUpload, @NonNull TextView description,
      @NonNull EditText fieldDescription, @NonNull EditText fieldLink, @NonNull EditText fieldTitle,
      @NonNull ImageView imgDone, @NonNull LinearLayout layoutHistory,
      @NonNull LinearLayout layoutInputHolder, @NonNull ScrollView layoutMainContainer,
      @NonNull RelativeLayout layoutMessage, @NonNull RelativeLayout layoutParent,
      @NonNull RelativeLayout layoutProgress, @NonNull LinearLayout layoutTop,
      @NonNull ProgressBar progressBar, @NonNull ProgressBar progressBarClass,
      @NonNull ProgressBar progressBarSection, @NonNull RecyclerView recyclerView,
      @NonNull TextView searchBy, @NonNull TextView selectClass, @NonNull TextView selectItem,
      @NonNull TextView selectSection, @NonNull Spinner spinnerClass,
      @NonNull Spinner spinnerHistoryItem, @NonNull Spinner spinnerSection,
      @NonNull Spinner spinnerUploadType, @NonNull TextView textLink, @NonNull TextView textMessage,
      @NonNull TextView textUpload, @NonNull TextView title, @NonNull ToolbarSecondaryBinding toolbar) {
    this.rootView = rootView;
    this.btnHistory = btnHistory;
    this.btnUpload = btnUpload;
    this.description = description;
    this.fieldDescription = fieldDescription;
    this.fieldLink = fieldLink;
    this.fieldTitle = fieldTitle;
    this.imgDone = imgDone;
    this.layoutHistory = layoutHistory;
    this.layoutInputHolder = layoutInputHolder;
    this.layoutMainContainer = layoutMainContainer;
    this.layoutMessage = layoutMessage;
    this.layoutParent = layoutParent;
    this.layoutProgress = layoutProgress;
    this.layoutTop = layoutTop;
    this.progressBar = progressBar;
    this.progressBarClass = progressBarClass;
    this.progressBarSection = progressBarSection;
    this.recyclerView = recyclerView;
    this.searchBy = searchBy;
    this.selectClass = selectClass;
    this.selectItem = selectItem;
    this.selectSection = selectSection;
    this.spinnerClass = spinnerClass;
    this.spinnerHistoryItem = spinnerHistoryItem;
    this.spinnerSection = spinnerSection;
    this.spinnerUploadType = spinnerUploadType;
    this.textLink = textLink;
    this.textMessage = textMessage;
    this.textUpload = textUpload;
    this.title = title;
    this.toolbar = toolbar;
  }

  /**
   * Returns the top of the bound tree, which is the same object as layoutParent.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and stays detached
   * until the caller attaches it.
   */
  @NonNull
  public static ActivityUploadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes attachToRoot false to the inflater even when attaching. That way the inflater returns
   * the layout's own root, and parent only supplies layout params; attaching is then done with
   * addView. parent must be non-null whenever attachToParent is true, or addView throws
   * NullPointerException.
   */
  @NonNull
  public static ActivityUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_upload, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing view fails only after the root has already been
    // added to parent.
    return bind(root);
  }

  /**
   * Works on any already inflated tree of this layout, not only one made by inflate. Each required
   * id is looked up in turn with ViewBindings.findChildViewById, which searches below the root.
   * The first lookup that returns null breaks out of the labeled block with id still set to that
   * view's id.
   */
  @NonNull
  public static ActivityUploadBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // A break out of this block is the only way to reach the error path below; the normal path
    // returns from inside it. For example, if btnHistory is found but btnUpload is not, id equals
    // R.id.btnUpload at the break, so the message names that view.
    missingId: {
      id = R.id.btnHistory;
      ImageView btnHistory = ViewBindings.findChildViewById(rootView, id);
      if (btnHistory == null) {
        break missingId;
      }

      id = R.id.btnUpload;
      FrameLayout btnUpload = ViewBindings.findChildViewById(rootView, id);
      if (btnUpload == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.fieldDescription;
      EditText fieldDescription = ViewBindings.findChildViewById(rootView, id);
      if (fieldDescription == null) {
        break missingId;
      }

      id = R.id.fieldLink;
      EditText fieldLink = ViewBindings.findChildViewById(rootView, id);
      if (fieldLink == null) {
        break missingId;
      }

      id = R.id.fieldTitle;
      EditText fieldTitle = ViewBindings.findChildViewById(rootView, id);
      if (fieldTitle == null) {
        break missingId;
      }

      id = R.id.imgDone;
      ImageView imgDone = ViewBindings.findChildViewById(rootView, id);
      if (imgDone == null) {
        break missingId;
      }

      id = R.id.layoutHistory;
      LinearLayout layoutHistory = ViewBindings.findChildViewById(rootView, id);
      if (layoutHistory == null) {
        break missingId;
      }

      id = R.id.layoutInputHolder;
      LinearLayout layoutInputHolder = ViewBindings.findChildViewById(rootView, id);
      if (layoutInputHolder == null) {
        break missingId;
      }

      id = R.id.layoutMainContainer;
      ScrollView layoutMainContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutMainContainer == null) {
        break missingId;
      }

      id = R.id.layoutMessage;
      RelativeLayout layoutMessage = ViewBindings.findChildViewById(rootView, id);
      if (layoutMessage == null) {
        break missingId;
      }

      // There is no lookup here: the root itself serves as layoutParent, since the child search
      // does not include the root. The cast throws ClassCastException if rootView is not a
      // RelativeLayout, after the earlier lookups have passed.
      RelativeLayout layoutParent = (RelativeLayout) rootView;

      id = R.id.layoutProgress;
      RelativeLayout layoutProgress = ViewBindings.findChildViewById(rootView, id);
      if (layoutProgress == null) {
        break missingId;
      }

      id = R.id.layoutTop;
      LinearLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progressBarClass;
      ProgressBar progressBarClass = ViewBindings.findChildViewById(rootView, id);
      if (progressBarClass == null) {
        break missingId;
      }

      id = R.id.progressBarSection;
      ProgressBar progressBarSection = ViewBindings.findChildViewById(rootView, id);
      if (progressBarSection == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.searchBy;
      TextView searchBy = ViewBindings.findChildViewById(rootView, id);
      if (searchBy == null) {
        break missingId;
      }

      id = R.id.selectClass;
      TextView selectClass = ViewBindings.findChildViewById(rootView, id);
      if (selectClass == null) {
        break missingId;
      }

      id = R.id.selectItem;
      TextView selectItem = ViewBindings.findChildViewById(rootView, id);
      if (selectItem == null) {
        break missingId;
      }

      id = R.id.selectSection;
      TextView selectSection = ViewBindings.findChildViewById(rootView, id);
      if (selectSection == null) {
        break missingId;
      }

      id = R.id.spinnerClass;
      Spinner spinnerClass = ViewBindings.findChildViewById(rootView, id);
      if (spinnerClass == null) {
        break missingId;
      }

      id = R.id.spinnerHistoryItem;
      Spinner spinnerHistoryItem = ViewBindings.findChildViewById(rootView, id);
      if (spinnerHistoryItem == null) {
        break missingId;
      }

      id = R.id.spinnerSection;
      Spinner spinnerSection = ViewBindings.findChildViewById(rootView, id);
      if (spinnerSection == null) {
        break missingId;
      }

      id = R.id.spinnerUploadType;
      Spinner spinnerUploadType = ViewBindings.findChildViewById(rootView, id);
      if (spinnerUploadType == null) {
        break missingId;
      }

      id = R.id.textLink;
      TextView textLink = ViewBindings.findChildViewById(rootView, id);
      if (textLink == null) {
        break missingId;
      }

      id = R.id.textMessage;
      TextView textMessage = ViewBindings.findChildViewById(rootView, id);
      if (textMessage == null) {
        break missingId;
      }

      id = R.id.textUpload;
      TextView textUpload = ViewBindings.findChildViewById(rootView, id);
      if (textUpload == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The toolbar is fetched as a plain View and only then passed to
      // ToolbarSecondaryBinding.bind. This layout therefore checks only that the toolbar's id
      // exists, and the views inside it are left to that binding.
      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarSecondaryBinding binding_toolbar = ToolbarSecondaryBinding.bind(toolbar);

      // Reached only when every lookup succeeded. The arguments must follow the constructor's
      // parameter order, because many share a type and a swap would still compile but bind the
      // wrong views.
      return new ActivityUploadBinding((RelativeLayout) rootView, btnHistory, btnUpload,
          description, fieldDescription, fieldLink, fieldTitle, imgDone, layoutHistory,
          layoutInputHolder, layoutMainContainer, layoutMessage, layoutParent, layoutProgress,
          layoutTop, progressBar, progressBarClass, progressBarSection, recyclerView, searchBy,
          selectClass, selectItem, selectSection, spinnerClass, spinnerHistoryItem, spinnerSection,
          spinnerUploadType, textLink, textMessage, textUpload, title, binding_toolbar);
    }
    // getResourceName turns the numeric id into its resource name for the message. Here id is
    // always the one whose lookup just failed, because each break directly follows the assignment
    // and lookup of that id.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by that resource name. It is a
    // NullPointerException, which is unchecked, so callers need no try block.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
