/*
 * Wraps the views of the activity_update_student_details layout in one object, so callers get
 * typed references instead of repeated id lookups. Both inflate overloads end in bind. bind finds
 * each child view by id and wraps the toolbar in a nested ToolbarSecondaryBinding. Only after all
 * of that succeeds does it call the private constructor, so a built instance never holds a null
 * view. The layout root serves both as layoutParent and as the value getRoot returns. The first
 * view that cannot be found stops binding with an exception naming its id.
 */
package com.nortezo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nortezo.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityUpdateStudentDetailsBinding implements ViewBinding {
  /**
   * Same object as layoutParent: bind casts the one root view into both, so getRoot and
   * layoutParent return the same view.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout btnUpdate;

  @NonNull
  public final EditText fieldAddress;

  @NonNull
  public final EditText fieldEmail;

  @NonNull
  public final EditText fieldFatherName;

  @NonNull
  public final EditText fieldMobile;

  @NonNull
  public final EditText fieldMotherName;

  @NonNull
  public final EditText fieldName;

  @NonNull
  public final CircleImageView imageProfile;

  /**
   * Not looked up by id, because ViewBindings.findChildViewById searches only the root's children
   * and their descendants, never the root itself; bind fills this field by casting the root.
   */
  @NonNull
  public final RelativeLayout layoutParent;

  @NonNull
  public final RelativeLayout layoutProgress;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ProgressBar progressProfileImage;

  @NonNull
  public final TextView textUpdate;

  @NonNull
  public final ToolbarSecondaryBinding toolbar;

  private ActivityUpdateStudentDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout btnUpdate, @NonNull EditText fieldAddress, @NonNull EditText fieldEmail,
      @NonNull EditText fieldFatherName, @NonNull EditText fieldMobile,
      @NonNull EditText fieldMotherName, @NonNull EditText fieldName,
      @NonNull CircleImageView imageProfile, @NonNull RelativeLayout layoutParent,
      @NonNull RelativeLayout layoutProgress, @NonNull ProgressBar progressBar,
      @NonNull ProgressBar progressProfileImage, @NonNull TextView textUpdate,
      @NonNull ToolbarSecondaryBinding toolbar) {
    this.rootView = rootView;
    this.btnUpdate = btnUpdate;
    this.fieldAddress = fieldAddress;
    this.fieldEmail = fieldEmail;
    this.fieldFatherName = fieldFatherName;
    this.fieldMobile = fieldMobile;
    this.fieldMotherName = fieldMotherName;
    this.fieldName = fieldName;
    this.imageProfile = imageProfile;
    this.layoutParent = layoutParent;
    this.layoutProgress = layoutProgress;
    this.progressBar = progressBar;
    this.progressProfileImage = progressProfileImage;
    this.textUpdate = textUpdate;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUpdateStudentDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must place getRoot into a view
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpdateStudentDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that inflate returns the layout root, which bind expects; a
    // given parent still supplies layout params for that root.
    View root = inflater.inflate(R.layout.activity_update_student_details, parent, false);
    if (attachToParent) {
      // Attaching is done by hand here; passing true with a null parent throws
      // NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUpdateStudentDetailsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported.
    int id;
    // Any break jumps past the return to the error path below, with id still holding the view that
    // was not found.
    missingId: {
      id = R.id.btnUpdate;
      FrameLayout btnUpdate = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdate == null) {
        break missingId;
      }

      id = R.id.fieldAddress;
      EditText fieldAddress = ViewBindings.findChildViewById(rootView, id);
      if (fieldAddress == null) {
        break missingId;
      }

      // Lookups run in field order, so if both fieldEmail and fieldName are absent, the exception
      // names fieldEmail, which is checked first.
      id = R.id.fieldEmail;
      EditText fieldEmail = ViewBindings.findChildViewById(rootView, id);
      if (fieldEmail == null) {
        break missingId;
      }

      id = R.id.fieldFatherName;
      EditText fieldFatherName = ViewBindings.findChildViewById(rootView, id);
      if (fieldFatherName == null) {
        break missingId;
      }

      id = R.id.fieldMobile;
      EditText fieldMobile = ViewBindings.findChildViewById(rootView, id);
      if (fieldMobile == null) {
        break missingId;
      }

      id = R.id.fieldMotherName;
      EditText fieldMotherName = ViewBindings.findChildViewById(rootView, id);
      if (fieldMotherName == null) {
        break missingId;
      }

      id = R.id.fieldName;
      EditText fieldName = ViewBindings.findChildViewById(rootView, id);
      if (fieldName == null) {
        break missingId;
      }

      id = R.id.imageProfile;
      CircleImageView imageProfile = ViewBindings.findChildViewById(rootView, id);
      if (imageProfile == null) {
        break missingId;
      }

      // Throws ClassCastException if the inflated root is not a RelativeLayout.
      RelativeLayout layoutParent = (RelativeLayout) rootView;

      id = R.id.layoutProgress;
      RelativeLayout layoutProgress = ViewBindings.findChildViewById(rootView, id);
      if (layoutProgress == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progressProfileImage;
      ProgressBar progressProfileImage = ViewBindings.findChildViewById(rootView, id);
      if (progressProfileImage == null) {
        break missingId;
      }

      id = R.id.textUpdate;
      TextView textUpdate = ViewBindings.findChildViewById(rootView, id);
      if (textUpdate == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Taken as a plain View because it is wrapped in its own binding below; its children are
      // resolved by ToolbarSecondaryBinding.bind, not in this method.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarSecondaryBinding binding_toolbar = ToolbarSecondaryBinding.bind(toolbar);

      return new ActivityUpdateStudentDetailsBinding((RelativeLayout) rootView, btnUpdate,
          fieldAddress, fieldEmail, fieldFatherName, fieldMobile, fieldMotherName, fieldName,
          imageProfile, layoutParent, layoutProgress, progressBar, progressProfileImage,
          textUpdate, binding_toolbar);
    }
    // getResourceName turns the int id into a readable name of the form package:id/entry, for
    // example one ending in id/fieldMobile when that lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
