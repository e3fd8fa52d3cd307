/*
 * Gives typed access to the views of the activity_student_home layout, whose root is a
 * DrawerLayout holding a drawer, a toolbar, a pager with its indicator, a web view and a grid of
 * tappable tiles. Callers get an instance either through inflate, which builds the layout and
 * hands its root to bind, or through bind on a view tree that already exists. bind finds every
 * child by ID and stops at the first one that is absent, so a binding is only ever built with all
 * views present. After that the object holds no other state: each field is final and set once in
 * the private constructor.
 */
package com.nortezo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.navigation.NavigationView;
import com.rd.PageIndicatorView;
import com.nortezo.R;

public final class ActivityStudentHomeBinding implements ViewBinding {
  /**
   * The same object as layoutParent; bind passes the one DrawerLayout into both slots.
   */
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final LinearLayout btnContactUsHome;

  @NonNull
  public final LinearLayout btnDiscussion;

  @NonNull
  public final LinearLayout btnDownloaded;

  @NonNull
  public final LinearLayout btnEBook;

  @NonNull
  public final LinearLayout btnMockTest;

  /**
   * An ImageView, unlike the other btn fields, which are LinearLayouts; bind looks it up with that
   * type.
   */
  @NonNull
  public final ImageView btnNotification;

  @NonNull
  public final LinearLayout btnOthers;

  @NonNull
  public final LinearLayout btnPSC;

  @NonNull
  public final LinearLayout btnQuiz;

  @NonNull
  public final LinearLayout btnRail;

  @NonNull
  public final LinearLayout btnSSC;

  @NonNull
  public final LinearLayout btnVideos;

  @NonNull
  public final LinearLayout btnWBCS;

  @NonNull
  public final LinearLayout btnWBP;

  @NonNull
  public final ImageView imgDailyQuiz;

  @NonNull
  public final ImageView imgLogo;

  @NonNull
  public final ImageView imgMockText;

  @NonNull
  public final ImageView imgOthers;

  @NonNull
  public final ImageView imgPSC;

  @NonNull
  public final ImageView imgRail;

  @NonNull
  public final ImageView imgSSC;

  @NonNull
  public final ImageView imgVideos;

  @NonNull
  public final ImageView imgWBCS;

  @NonNull
  public final ImageView imgWBP;

  /**
   * The root itself, not a child found by ID, so it needs no lookup and can never be missing once
   * bind has reached the cast.
   */
  @NonNull
  public final DrawerLayout layoutParent;

  @NonNull
  public final LinearLayout mainContainer;

  @NonNull
  public final NavigationView navigationDrawer;

  @NonNull
  public final PageIndicatorView pageIndicatorView;

  @NonNull
  public final TextView textDailyQuiz;

  @NonNull
  public final TextView textEBook;

  @NonNull
  public final TextView textMarqueHeadline;

  @NonNull
  public final TextView textMockText;

  @NonNull
  public final TextView textOthers;

  @NonNull
  public final TextView textPSC;

  @NonNull
  public final TextView textRail;

  @NonNull
  public final TextView textSSC;

  @NonNull
  public final TextView textToolbarTitle;

  @NonNull
  public final TextView textVideos;

  @NonNull
  public final TextView textWBCS;

  @NonNull
  public final TextView textWBP;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final WebView webView;

  /**
   * Arguments are positional and many share a type, so two LinearLayouts or two TextViews passed
   * in swapped order would still compile; the argument list in bind must keep exactly this order
   * when a view is added or removed.
   */
  private ActivityStudentHomeBinding(@NonNull DrawerLayout rootView,
      @NonNull LinearLayout btnContactUsHome, @NonNull LinearLayout btnDiscussion,
      @NonNull LinearLayout btnDownloaded, @NonNull LinearLayout btnEBook,
      @NonNull LinearLayout btnMockTest, @NonNull ImageView btnNotification,
      @NonNull LinearLayout btnOthers, @NonNull LinearLayout btnPSC, @NonNull LinearLayout btnQuiz,
      @NonNull LinearLayout btnRail, @NonNull LinearLayout btnSSC, @NonNull LinearLayout btnVideos,
      @NonNull LinearLayout btnWBCS, @NonNull LinearLayout btnWBP, @NonNull ImageView imgDailyQuiz,
      @NonNull ImageView imgLogo, @NonNull ImageView imgMockText, @NonNull ImageView imgOthers,
      @NonNull ImageView imgPSC, @NonNull ImageView imgRail, @NonNull ImageView imgSSC,
      @NonNull ImageView imgVideos, @NonNull ImageView imgWBCS, @NonNull ImageView imgWBP,
      @NonNull DrawerLayout layoutParent, @NonNull LinearLayout mainContainer,
      @NonNull NavigationView navigationDrawer, @NonNull PageIndicatorView pageIndicatorView,
      @NonNull TextView textDailyQuiz, @NonNull TextView textEBook,
      @NonNull TextView textMarqueHeadline, @NonNull TextView textMockText,
      @NonNull TextView textOthers, @NonNull TextView textPSC, @NonNull TextView textRail,
      @NonNull TextView textSSC, @NonNull TextView textToolbarTitle, @NonNull TextView textVideos,
      @NonNull TextView textWBCS, @NonNull TextView textWBP, @NonNull Toolbar toolbar,
      @NonNull ViewPager viewPager, @NonNull WebView webView) {
    this.rootView = rootView;
    this.btnContactUsHome = btnContactUsHome;
    this.btnDiscussion = btnDiscussion;
    this.btnDownloaded = btnDownloaded;
    this.btnEBook = btnEBook;
    this.btnMockTest = btnMockTest;
    this.btnNotification = btnNotification;
    this.btnOthers = btnOthers;
    this.btnPSC = btnPSC;
    this.btnQuiz = btnQuiz;
    this.btnRail = btnRail;
    this.btnSSC = btnSSC;
    this.btnVideos = btnVideos;
    this.btnWBCS = btnWBCS;
    this.btnWBP = btnWBP;
    this.imgDailyQuiz = imgDailyQuiz;
    this.imgLogo = imgLogo;
    this.imgMockText = imgMockText;
    this.imgOthers = imgOthers;
    this.imgPSC = imgPSC;
    this.imgRail = imgRail;
    this.imgSSC = imgSSC;
    this.imgVideos = imgVideos;
    this.imgWBCS = imgWBCS;
    this.imgWBP = imgWBP;
    this.layoutParent = layoutParent;
    this.mainContainer = mainContainer;
    this.navigationDrawer = navigationDrawer;
    this.pageIndicatorView = pageIndicatorView;
    this.textDailyQuiz = textDailyQuiz;
    this.textEBook = textEBook;
    this.textMarqueHeadline = textMarqueHeadline;
    this.textMockText = textMockText;
    this.textOthers = textOthers;
    this.textPSC = textPSC;
    this.textRail = textRail;
    this.textSSC = textSSC;
    this.textToolbarTitle = textToolbarTitle;
    this.textVideos = textVideos;
    this.textWBCS = textWBCS;
    this.textWBP = textWBP;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
    this.webView = webView;
  }

  /**
   * Returns the DrawerLayout that bind received, which is the top of the inflated tree.
   */
  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attach, so the layout is built stand-alone, and the root's
   * layout_* attributes have no parent to resolve LayoutParams against.
   */
  @NonNull
  public static ActivityStudentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStudentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, because LayoutInflater would otherwise return the
    // parent instead of the layout root, and bind needs the DrawerLayout itself.
    View root = inflater.inflate(R.layout.activity_student_home, parent, false);
    // Attachment is done by hand after inflation, so with attachToParent true the parent must be
    // non-null; a null parent here ends in a NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing view surfaces here as an exception from bind, after the root may already have
    // been added to parent.
    return bind(root);
  }

  /**
   * rootView must be the root of this layout: a DrawerLayout whose descendants carry every ID
   * below with the matching view class.
   */
  @NonNull
  public static ActivityStudentHomeBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first one missing ends in an exception naming its ID.
    int id;
    // The labeled block lets each failed lookup jump straight to the error code after it, skipping
    // the constructor call; id is reassigned before every lookup so that, on a jump, it still
    // holds the ID that was not found.
    missingId: {
      id = R.id.btnContactUsHome;
      // The generic return type is cast to the declared local type at assignment, so a view that
      // has this ID but a different class fails with ClassCastException instead of returning null.
      LinearLayout btnContactUsHome = ViewBindings.findChildViewById(rootView, id);
      if (btnContactUsHome == null) {
        break missingId;
      }

      id = R.id.btnDiscussion;
      LinearLayout btnDiscussion = ViewBindings.findChildViewById(rootView, id);
      if (btnDiscussion == null) {
        break missingId;
      }

      id = R.id.btnDownloaded;
      LinearLayout btnDownloaded = ViewBindings.findChildViewById(rootView, id);
      if (btnDownloaded == null) {
        break missingId;
      }

      id = R.id.btnEBook;
      LinearLayout btnEBook = ViewBindings.findChildViewById(rootView, id);
      if (btnEBook == null) {
        break missingId;
      }

      id = R.id.btnMockTest;
      LinearLayout btnMockTest = ViewBindings.findChildViewById(rootView, id);
      if (btnMockTest == null) {
        break missingId;
      }

      // Looked up as an ImageView; if the layout changes this view to a container, this assignment
      // is where bind would fail.
      id = R.id.btnNotification;
      ImageView btnNotification = ViewBindings.findChildViewById(rootView, id);
      if (btnNotification == null) {
        break missingId;
      }

      id = R.id.btnOthers;
      LinearLayout btnOthers = ViewBindings.findChildViewById(rootView, id);
      if (btnOthers == null) {
        break missingId;
      }

      id = R.id.btnPSC;
      LinearLayout btnPSC = ViewBindings.findChildViewById(rootView, id);
      if (btnPSC == null) {
        break missingId;
      }

      id = R.id.btnQuiz;
      LinearLayout btnQuiz = ViewBindings.findChildViewById(rootView, id);
      if (btnQuiz == null) {
        break missingId;
      }

      id = R.id.btnRail;
      LinearLayout btnRail = ViewBindings.findChildViewById(rootView, id);
      if (btnRail == null) {
        break missingId;
      }

      id = R.id.btnSSC;
      LinearLayout btnSSC = ViewBindings.findChildViewById(rootView, id);
      if (btnSSC == null) {
        break missingId;
      }

      id = R.id.btnVideos;
      LinearLayout btnVideos = ViewBindings.findChildViewById(rootView, id);
      if (btnVideos == null) {
        break missingId;
      }

      id = R.id.btnWBCS;
      LinearLayout btnWBCS = ViewBindings.findChildViewById(rootView, id);
      if (btnWBCS == null) {
        break missingId;
      }

      id = R.id.btnWBP;
      LinearLayout btnWBP = ViewBindings.findChildViewById(rootView, id);
      if (btnWBP == null) {
        break missingId;
      }

      // The image and text lookups follow the same pattern; order only decides which missing ID is
      // reported when several are absent.
      id = R.id.imgDailyQuiz;
      ImageView imgDailyQuiz = ViewBindings.findChildViewById(rootView, id);
      if (imgDailyQuiz == null) {
        break missingId;
      }

      id = R.id.imgLogo;
      ImageView imgLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgLogo == null) {
        break missingId;
      }

      id = R.id.imgMockText;
      ImageView imgMockText = ViewBindings.findChildViewById(rootView, id);
      if (imgMockText == null) {
        break missingId;
      }

      id = R.id.imgOthers;
      ImageView imgOthers = ViewBindings.findChildViewById(rootView, id);
      if (imgOthers == null) {
        break missingId;
      }

      id = R.id.imgPSC;
      ImageView imgPSC = ViewBindings.findChildViewById(rootView, id);
      if (imgPSC == null) {
        break missingId;
      }

      id = R.id.imgRail;
      ImageView imgRail = ViewBindings.findChildViewById(rootView, id);
      if (imgRail == null) {
        break missingId;
      }

      id = R.id.imgSSC;
      ImageView imgSSC = ViewBindings.findChildViewById(rootView, id);
      if (imgSSC == null) {
        break missingId;
      }

      id = R.id.imgVideos;
      ImageView imgVideos = ViewBindings.findChildViewById(rootView, id);
      if (imgVideos == null) {
        break missingId;
      }

      id = R.id.imgWBCS;
      ImageView imgWBCS = ViewBindings.findChildViewById(rootView, id);
      if (imgWBCS == null) {
        break missingId;
      }

      id = R.id.imgWBP;
      ImageView imgWBP = ViewBindings.findChildViewById(rootView, id);
      if (imgWBP == null) {
        break missingId;
      }

      // Lookups before this point run first, so a root that is not a DrawerLayout only shows up as
      // a ClassCastException here when the eighteen preceding views were all found; an earlier
      // missing view is reported as missing instead.
      DrawerLayout layoutParent = (DrawerLayout) rootView;

      id = R.id.mainContainer;
      LinearLayout mainContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainContainer == null) {
        break missingId;
      }

      id = R.id.navigationDrawer;
      // NavigationView comes from the Material library, so a view with this ID from another class
      // fails the cast at assignment.
      NavigationView navigationDrawer = ViewBindings.findChildViewById(rootView, id);
      if (navigationDrawer == null) {
        break missingId;
      }

      id = R.id.pageIndicatorView;
      // The indicator is a third-party view type; the layout must declare that same class under
      // this ID for the assignment to succeed.
      PageIndicatorView pageIndicatorView = ViewBindings.findChildViewById(rootView, id);
      if (pageIndicatorView == null) {
        break missingId;
      }

      id = R.id.textDailyQuiz;
      TextView textDailyQuiz = ViewBindings.findChildViewById(rootView, id);
      if (textDailyQuiz == null) {
        break missingId;
      }

      id = R.id.textEBook;
      TextView textEBook = ViewBindings.findChildViewById(rootView, id);
      if (textEBook == null) {
        break missingId;
      }

      id = R.id.textMarqueHeadline;
      TextView textMarqueHeadline = ViewBindings.findChildViewById(rootView, id);
      if (textMarqueHeadline == null) {
        break missingId;
      }

      id = R.id.textMockText;
      TextView textMockText = ViewBindings.findChildViewById(rootView, id);
      if (textMockText == null) {
        break missingId;
      }

      id = R.id.textOthers;
      TextView textOthers = ViewBindings.findChildViewById(rootView, id);
      if (textOthers == null) {
        break missingId;
      }

      id = R.id.textPSC;
      TextView textPSC = ViewBindings.findChildViewById(rootView, id);
      if (textPSC == null) {
        break missingId;
      }

      id = R.id.textRail;
      TextView textRail = ViewBindings.findChildViewById(rootView, id);
      if (textRail == null) {
        break missingId;
      }

      id = R.id.textSSC;
      TextView textSSC = ViewBindings.findChildViewById(rootView, id);
      if (textSSC == null) {
        break missingId;
      }

      id = R.id.textToolbarTitle;
      TextView textToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (textToolbarTitle == null) {
        break missingId;
      }

      id = R.id.textVideos;
      TextView textVideos = ViewBindings.findChildViewById(rootView, id);
      if (textVideos == null) {
        break missingId;
      }

      id = R.id.textWBCS;
      TextView textWBCS = ViewBindings.findChildViewById(rootView, id);
      if (textWBCS == null) {
        break missingId;
      }

      id = R.id.textWBP;
      TextView textWBP = ViewBindings.findChildViewById(rootView, id);
      if (textWBP == null) {
        break missingId;
      }

      // Typed as the AppCompat Toolbar, so a platform android.widget.Toolbar with this ID would
      // not match.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.webView;
      // The final lookup; only when it succeeds does control reach the constructor call below.
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // rootView is cast a second time for the private root field, giving the same object as
      // layoutParent; the cast cannot fail here because the earlier one already succeeded.
      return new ActivityStudentHomeBinding((DrawerLayout) rootView, btnContactUsHome,
          btnDiscussion, btnDownloaded, btnEBook, btnMockTest, btnNotification, btnOthers, btnPSC,
          btnQuiz, btnRail, btnSSC, btnVideos, btnWBCS, btnWBP, imgDailyQuiz, imgLogo, imgMockText,
          imgOthers, imgPSC, imgRail, imgSSC, imgVideos, imgWBCS, imgWBP, layoutParent,
          mainContainer, navigationDrawer, pageIndicatorView, textDailyQuiz, textEBook,
          textMarqueHeadline, textMockText, textOthers, textPSC, textRail, textSSC, textToolbarTitle,
          textVideos, textWBCS, textWBP, toolbar, viewPager, webView);
    }
    // Reached only through a break, with id still set to the failed lookup. For example, if
    // btnQuiz is absent, the eight lookups before it succeed, id holds R.id.btnQuiz when the block
    // is left, and getResourceName turns it into the full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Bind fails with an exception instead of returning a partly filled binding, so callers never
    // see a null field behind the @NonNull annotations.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
