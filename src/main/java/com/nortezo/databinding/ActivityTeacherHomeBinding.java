/*
 * Wraps the teacher home screen's view tree in one object that holds a typed reference to each
 * view the screen uses, so callers reach views through fields instead of repeated lookups. Both
 * inflate methods turn the activity_teacher_home layout into a view tree and hand its root to
 * bind. bind resolves each field, checks it for null, and only then calls the private constructor.
 * The root must be a DrawerLayout; getRoot returns it, and layoutParent exposes it too. A binding
 * therefore exists only once all its views were found, and its fields never change after
 * construction.
 */
package com.nortezo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.navigation.NavigationView;
import com.nortezo.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Implements ViewBinding so code written against that interface can ask for the root through
 * getRoot. Instances come only from inflate or bind, because the constructor is private.
 */
public final class ActivityTeacherHomeBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot.
   */
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final ImageView airlineContacts;

  @NonNull
  public final RelativeLayout btnAttendance;

  @NonNull
  public final RelativeLayout btnCurrentAffairs;

  @NonNull
  public final RelativeLayout btnHomeWork;

  @NonNull
  public final RelativeLayout btnLeaveApplication;

  @NonNull
  public final RelativeLayout btnNotice;

  @NonNull
  public final ImageView btnNotification;

  @NonNull
  public final RelativeLayout btnPhotos;

  @NonNull
  public final RelativeLayout btnQuestionBank;

  @NonNull
  public final RelativeLayout btnStaffAttendance;

  @NonNull
  public final RelativeLayout btnSyllabus;

  @NonNull
  public final RelativeLayout btnUpdate;

  @NonNull
  public final RelativeLayout btnVideo;

  @NonNull
  public final RelativeLayout btnVideos;

  @NonNull
  public final ImageView creditLimit;

  @NonNull
  public final RelativeLayout dashboardItemContainer;

  @NonNull
  public final ImageView groupTicket;

  @NonNull
  public final RelativeLayout imageContainer;

  @NonNull
  public final CircleImageView imageProfile;

  @NonNull
  public final ImageView imgAttendance;

  @NonNull
  public final LinearLayout layout1;

  @NonNull
  public final LinearLayout layout2;

  @NonNull
  public final LinearLayout layout3;

  /**
   * The same DrawerLayout instance as rootView: bind fills it by casting the root, not by
   * searching for an id. Opening or closing the drawer through either reference acts on one view.
   */
  @NonNull
  public final DrawerLayout layoutParent;

  @NonNull
  public final RelativeLayout layoutProgress;

  @NonNull
  public final ImageView leaveApplication;

  @NonNull
  public final RelativeLayout mainContainer;

  @NonNull
  public final ImageView myBookings;

  @NonNull
  public final NavigationView navigationDrawer;

  @NonNull
  public final ImageView photos;

  @NonNull
  public final RelativeLayout profileContainer;

  /**
   * Holds a ProgressBarBinding for a sub-layout, not a ProgressBar widget, so its inner views are
   * reached through that binding. The plain ProgressBar in this layout is progressProfileImage.
   */
  @NonNull
  public final ProgressBarBinding progressBar;

  @NonNull
  public final ProgressBar progressProfileImage;

  @NonNull
  public final ImageView result;

  @NonNull
  public final TextView textDOJ;

  @NonNull
  public final TextView textFatherName;

  @NonNull
  public final TextView textName;

  @NonNull
  public final TextView textToolbarTitle;

  /**
   * This is the AndroidX AppCompat Toolbar, not android.widget.Toolbar, which makes it the type
   * AppCompatActivity.setSupportActionBar accepts.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ImageView update;

  @NonNull
  public final ImageView upload;

  @NonNull
  public final ImageView videos;

  @NonNull
  public final ImageView walletSummary;

  @NonNull
  public final WebView webView;

  /**
   * Private, so every instance passes through bind, which has already checked that none of these
   * arguments is null. The parameter order matches the call at the end of bind, and both must
   * change together if a view is added or removed.
   */
  private ActivityTeacherHomeBinding(@NonNull DrawerLayout rootView,
      @NonNull ImageView airlineContacts, @NonNull RelativeLayout btnAttendance,
      @NonNull RelativeLayout btnCurrentAffairs, @NonNull RelativeLayout btnHomeWork,
      @NonNull RelativeLayout btnLeaveApplication, @NonNull RelativeLayout btnNotice,
      @NonNull ImageView btnNotification, @NonNull RelativeLayout btnPhotos,
      @NonNull RelativeLayout btnQuestionBank, @NonNull RelativeLayout btnStaffAttendance,
      @NonNull RelativeLayout btnSyllabus, @NonNull RelativeLayout btnUpdate,
      @NonNull RelativeLayout btnVideo, @NonNull RelativeLayout btnVideos,
      @NonNull ImageView creditLimit, @NonNull RelativeLayout dashboardItemContainer,
      @NonNull ImageView groupTicket, @NonNull RelativeLayout imageContainer,
      @NonNull CircleImageView imageProfile, @NonNull ImageView imgAttendance,
      @NonNull LinearLayout layout1, @NonNull LinearLayout layout2, @NonNull LinearLayout layout3,
      @NonNull DrawerLayout layoutParent, @NonNull RelativeLayout layoutProgress,
      @NonNull ImageView leaveApplication, @NonNull RelativeLayout mainContainer,
      @NonNull ImageView myBookings, @NonNull NavigationView navigationDrawer,
      @NonNull ImageView photos, @NonNull RelativeLayout profileContainer,
      @NonNull ProgressBarBinding progressBar, @NonNull ProgressBar progressProfileImage,
      @NonNull ImageView result, @NonNull TextView textDOJ, @NonNull TextView textFatherName,
      @NonNull TextView textName, @NonNull TextView textToolbarTitle, @NonNull Toolbar toolbar,
      @NonNull ImageView update, @NonNull ImageView upload, @NonNull ImageView videos,
      @NonNull ImageView walletSummary, @NonNull WebView webView) {
    // Plain reference copies with no checks; the @NonNull annotations only document the contract
    // that bind enforces.
    this.rootView = rootView;
    this.airlineContacts = airlineContacts;
    this.btnAttendance = btnAttendance;
    this.btnCurrentAffairs = btnCurrentAffairs;
    this.btnHomeWork = btnHomeWork;
    this.btnLeaveApplication = btnLeaveApplication;
    this.btnNotice = btnNotice;
    this.btnNotification = btnNotification;
    this.btnPhotos = btnPhotos;
    this.btnQuestionBank = btnQuestionBank;
    this.btnStaffAttendance = btnStaffAttendance;
    this.btnSyllabus = btnSyllabus;
    this.btnUpdate = btnUpdate;
    this.btnVideo = btnVideo;
    this.btnVideos = btnVideos;
    this.creditLimit = creditLimit;
    this.dashboardItemContainer = dashboardItemContainer;
    this.groupTicket = groupTicket;
    this.imageContainer = imageContainer;
    this.imageProfile = imageProfile;
    this.imgAttendance = imgAttendance;
    this.layout1 = layout1;
    this.layout2 = layout2;
    this.layout3 = layout3;
    this.layoutParent = layoutParent;
    this.layoutProgress = layoutProgress;
    this.leaveApplication = leaveApplication;
    this.mainContainer = mainContainer;
    this.myBookings = myBookings;
    this.navigationDrawer = navigationDrawer;
    this.photos = photos;
    this.profileContainer = profileContainer;
    this.progressBar = progressBar;
    this.progressProfileImage = progressProfileImage;
    this.result = result;
    this.textDOJ = textDOJ;
    this.textFatherName = textFatherName;
    this.textName = textName;
    this.textToolbarTitle = textToolbarTitle;
    this.toolbar = toolbar;
    this.update = update;
    this.upload = upload;
    this.videos = videos;
    this.walletSummary = walletSummary;
    this.webView = webView;
  }

  /**
   * Narrows ViewBinding's View return type to DrawerLayout, so callers can hand it to
   * setContentView and also call drawer methods on it without a cast.
   */
  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  /**
   * For callers that will attach the root themselves, such as an activity calling setContentView.
   * With no parent, LayoutInflater builds no LayoutParams for the root from its layout_
   * attributes.
   */
  @NonNull
  public static ActivityTeacherHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, because addView is called on it
   * directly. With attachToParent false, a null parent is allowed and the call behaves like the
   * one-argument inflate.
   */
  @NonNull
  public static ActivityTeacherHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attachToRoot even when attaching is wanted. Any given parent still supplies
    // LayoutParams for the root, and the returned view is the layout's own root rather than the
    // parent. bind needs that, since it casts the root to DrawerLayout.
    View root = inflater.inflate(R.layout.activity_teacher_home, parent, false);
    // Attaching happens before bind runs, so if bind then throws for a missing view, the root
    // stays added to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose tree matches activity_teacher_home, whether it came from inflate or was
   * inflated elsewhere. It returns a binding only when every lookup succeeds and otherwise throws,
   * so it never returns null or a partly filled binding.
   */
  @NonNull
  public static ActivityTeacherHomeBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block
    // and its id is reported in the exception below.
    int id;
    missingId: {
      id = R.id.airlineContacts;
      // The generic return type lets one call serve every view class. If a view with this id has a
      // different class, the failure is a ClassCastException at this assignment, not the
      // missing-view error below.
      ImageView airlineContacts = ViewBindings.findChildViewById(rootView, id);
      if (airlineContacts == null) {
        break missingId;
      }

      id = R.id.btnAttendance;
      RelativeLayout btnAttendance = ViewBindings.findChildViewById(rootView, id);
      if (btnAttendance == null) {
        break missingId;
      }

      id = R.id.btnCurrentAffairs;
      RelativeLayout btnCurrentAffairs = ViewBindings.findChildViewById(rootView, id);
      if (btnCurrentAffairs == null) {
        break missingId;
      }

      id = R.id.btnHomeWork;
      RelativeLayout btnHomeWork = ViewBindings.findChildViewById(rootView, id);
      if (btnHomeWork == null) {
        break missingId;
      }

      id = R.id.btnLeaveApplication;
      RelativeLayout btnLeaveApplication = ViewBindings.findChildViewById(rootView, id);
      if (btnLeaveApplication == null) {
        break missingId;
      }

      id = R.id.btnNotice;
      RelativeLayout btnNotice = ViewBindings.findChildViewById(rootView, id);
      if (btnNotice == null) {
        break missingId;
      }

      id = R.id.btnNotification;
      ImageView btnNotification = ViewBindings.findChildViewById(rootView, id);
      if (btnNotification == null) {
        break missingId;
      }

      id = R.id.btnPhotos;
      RelativeLayout btnPhotos = ViewBindings.findChildViewById(rootView, id);
      if (btnPhotos == null) {
        break missingId;
      }

      id = R.id.btnQuestionBank;
      RelativeLayout btnQuestionBank = ViewBindings.findChildViewById(rootView, id);
      if (btnQuestionBank == null) {
        break missingId;
      }

      id = R.id.btnStaffAttendance;
      RelativeLayout btnStaffAttendance = ViewBindings.findChildViewById(rootView, id);
      if (btnStaffAttendance == null) {
        break missingId;
      }

      id = R.id.btnSyllabus;
      RelativeLayout btnSyllabus = ViewBindings.findChildViewById(rootView, id);
      if (btnSyllabus == null) {
        break missingId;
      }

      id = R.id.btnUpdate;
      RelativeLayout btnUpdate = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdate == null) {
        break missingId;
      }

      id = R.id.btnVideo;
      RelativeLayout btnVideo = ViewBindings.findChildViewById(rootView, id);
      if (btnVideo == null) {
        break missingId;
      }

      id = R.id.btnVideos;
      RelativeLayout btnVideos = ViewBindings.findChildViewById(rootView, id);
      if (btnVideos == null) {
        break missingId;
      }

      id = R.id.creditLimit;
      ImageView creditLimit = ViewBindings.findChildViewById(rootView, id);
      if (creditLimit == null) {
        break missingId;
      }

      id = R.id.dashboardItemContainer;
      RelativeLayout dashboardItemContainer = ViewBindings.findChildViewById(rootView, id);
      if (dashboardItemContainer == null) {
        break missingId;
      }

      id = R.id.groupTicket;
      ImageView groupTicket = ViewBindings.findChildViewById(rootView, id);
      if (groupTicket == null) {
        break missingId;
      }

      id = R.id.imageContainer;
      RelativeLayout imageContainer = ViewBindings.findChildViewById(rootView, id);
      if (imageContainer == null) {
        break missingId;
      }

      id = R.id.imageProfile;
      CircleImageView imageProfile = ViewBindings.findChildViewById(rootView, id);
      if (imageProfile == null) {
        break missingId;
      }

      id = R.id.imgAttendance;
      ImageView imgAttendance = ViewBindings.findChildViewById(rootView, id);
      if (imgAttendance == null) {
        break missingId;
      }

      id = R.id.layout1;
      LinearLayout layout1 = ViewBindings.findChildViewById(rootView, id);
      if (layout1 == null) {
        break missingId;
      }

      id = R.id.layout2;
      LinearLayout layout2 = ViewBindings.findChildViewById(rootView, id);
      if (layout2 == null) {
        break missingId;
      }

      id = R.id.layout3;
      LinearLayout layout3 = ViewBindings.findChildViewById(rootView, id);
      if (layout3 == null) {
        break missingId;
      }

      // Taken from the root by cast rather than by id, so it cannot be missing and needs no null
      // check. A root that is not a DrawerLayout fails here with ClassCastException, and only
      // after all earlier lookups have passed.
      DrawerLayout layoutParent = (DrawerLayout) rootView;

      id = R.id.layoutProgress;
      RelativeLayout layoutProgress = ViewBindings.findChildViewById(rootView, id);
      if (layoutProgress == null) {
        break missingId;
      }

      id = R.id.leaveApplication;
      ImageView leaveApplication = ViewBindings.findChildViewById(rootView, id);
      if (leaveApplication == null) {
        break missingId;
      }

      id = R.id.mainContainer;
      RelativeLayout mainContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainContainer == null) {
        break missingId;
      }

      id = R.id.myBookings;
      ImageView myBookings = ViewBindings.findChildViewById(rootView, id);
      if (myBookings == null) {
        break missingId;
      }

      id = R.id.navigationDrawer;
      NavigationView navigationDrawer = ViewBindings.findChildViewById(rootView, id);
      if (navigationDrawer == null) {
        break missingId;
      }

      id = R.id.photos;
      ImageView photos = ViewBindings.findChildViewById(rootView, id);
      if (photos == null) {
        break missingId;
      }

      id = R.id.profileContainer;
      RelativeLayout profileContainer = ViewBindings.findChildViewById(rootView, id);
      if (profileContainer == null) {
        break missingId;
      }

      // Looked up as a plain View because only ProgressBarBinding below knows the classes of the
      // views inside it.
      id = R.id.progressBar;
      View progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      // Whatever ProgressBarBinding.bind requires of this subtree is checked inside that call. Any
      // failure there comes out of that call and is not reported through the missingId block.
      ProgressBarBinding binding_progressBar = ProgressBarBinding.bind(progressBar);

      id = R.id.progressProfileImage;
      ProgressBar progressProfileImage = ViewBindings.findChildViewById(rootView, id);
      if (progressProfileImage == null) {
        break missingId;
      }

      id = R.id.result;
      ImageView result = ViewBindings.findChildViewById(rootView, id);
      if (result == null) {
        break missingId;
      }

      id = R.id.textDOJ;
      TextView textDOJ = ViewBindings.findChildViewById(rootView, id);
      if (textDOJ == null) {
        break missingId;
      }

      id = R.id.textFatherName;
      TextView textFatherName = ViewBindings.findChildViewById(rootView, id);
      if (textFatherName == null) {
        break missingId;
      }

      id = R.id.textName;
      TextView textName = ViewBindings.findChildViewById(rootView, id);
      if (textName == null) {
        break missingId;
      }

      id = R.id.textToolbarTitle;
      TextView textToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (textToolbarTitle == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.update;
      ImageView update = ViewBindings.findChildViewById(rootView, id);
      if (update == null) {
        break missingId;
      }

      id = R.id.upload;
      ImageView upload = ViewBindings.findChildViewById(rootView, id);
      if (upload == null) {
        break missingId;
      }

      id = R.id.videos;
      ImageView videos = ViewBindings.findChildViewById(rootView, id);
      if (videos == null) {
        break missingId;
      }

      id = R.id.walletSummary;
      ImageView walletSummary = ViewBindings.findChildViewById(rootView, id);
      if (walletSummary == null) {
        break missingId;
      }

      // The lookup order decides which id the error names when several are missing. For example,
      // with both toolbar and webView absent, the block is left at toolbar, so only toolbar is
      // reported.
      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // Reached only when every lookup above succeeded, so each local is non-null here. rootView
      // is cast again for the first argument.
      return new ActivityTeacherHomeBinding((DrawerLayout) rootView, airlineContacts, btnAttendance,
          btnCurrentAffairs, btnHomeWork, btnLeaveApplication, btnNotice, btnNotification,
          btnPhotos, btnQuestionBank, btnStaffAttendance, btnSyllabus, btnUpdate, btnVideo,
          btnVideos, creditLimit, dashboardItemContainer, groupTicket, imageContainer,
          imageProfile, imgAttendance, layout1, layout2, layout3, layoutParent, layoutProgress,
          leaveApplication, mainContainer, myBookings, navigationDrawer, photos, profileContainer,
          binding_progressBar, progressProfileImage, result, textDOJ, textFatherName, textName,
          textToolbarTitle, toolbar, update, upload, videos, walletSummary, webView);
    }
    // id still holds the last id tried, which is the first one that was missing. getResourceName
    // gives its full name, such as "com.nortezo:id/webView", and throws
    // Resources.NotFoundException if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so a layout that lacks one of these ids fails at bind time
    // with the name in the message, such as "Missing required view with ID:
    // com.nortezo:id/toolbar".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
