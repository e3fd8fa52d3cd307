/*
 * Binds the payment screen, whose LinearLayout root contains a checkout button, four LinearLayout
 * sections, a list and four text views. Both inflate overloads route into bind. bind resolves ten
 * children by id in a fixed order and throws, naming the first one it cannot find, before any
 * instance is created. getRoot returns the LinearLayout type directly, so callers need no cast.
 */
package com.nortezo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.nortezo.R;

public final class ActivityPaymentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as MaterialButton, so the view under this id must be that class or a subclass, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final MaterialButton btnCheckout;

  @NonNull
  public final LinearLayout linList;

  @NonNull
  public final LinearLayout linNoData;

  @NonNull
  public final LinearLayout linProgress;

  @NonNull
  public final LinearLayout linSelectPack;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvAmounttopay;

  @NonNull
  public final TextView tvReadytoCheckout;

  @NonNull
  public final TextView tvTitle;

  private ActivityPaymentBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnCheckout, @NonNull LinearLayout linList,
      @NonNull LinearLayout linNoData, @NonNull LinearLayout linProgress,
      @NonNull LinearLayout linSelectPack, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvAmount, @NonNull TextView tvAmounttopay,
      @NonNull TextView tvReadytoCheckout, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnCheckout = btnCheckout;
    this.linList = linList;
    this.linNoData = linNoData;
    this.linProgress = linProgress;
    this.linSelectPack = linSelectPack;
    this.recyclerView = recyclerView;
    this.tvAmount = tvAmount;
    this.tvAmounttopay = tvAmounttopay;
    this.tvReadytoCheckout = tvReadytoCheckout;
    this.tvTitle = tvTitle;
  }

  /**
   * The covariant return type lets callers use LinearLayout methods on the root without casting
   * the View that ViewBinding declares.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, and parent is used only for layout params.
    // The explicit addView below attaches when asked, so attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPaymentBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first null. For example, with btnCheckout and linList present but
    // linNoData absent, the third lookup breaks with id set to R.id.linNoData, and the seven later
    // views are never checked.
    missingId: {
      id = R.id.btnCheckout;
      MaterialButton btnCheckout = ViewBindings.findChildViewById(rootView, id);
      if (btnCheckout == null) {
        break missingId;
      }

      id = R.id.linList;
      LinearLayout linList = ViewBindings.findChildViewById(rootView, id);
      if (linList == null) {
        break missingId;
      }

      id = R.id.linNoData;
      LinearLayout linNoData = ViewBindings.findChildViewById(rootView, id);
      if (linNoData == null) {
        break missingId;
      }

      id = R.id.linProgress;
      LinearLayout linProgress = ViewBindings.findChildViewById(rootView, id);
      if (linProgress == null) {
        break missingId;
      }

      id = R.id.linSelectPack;
      LinearLayout linSelectPack = ViewBindings.findChildViewById(rootView, id);
      if (linSelectPack == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvAmount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tvAmounttopay;
      TextView tvAmounttopay = ViewBindings.findChildViewById(rootView, id);
      if (tvAmounttopay == null) {
        break missingId;
      }

      id = R.id.tvReadytoCheckout;
      TextView tvReadytoCheckout = ViewBindings.findChildViewById(rootView, id);
      if (tvReadytoCheckout == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast only after all ten lookups succeed, so a non-LinearLayout root fails here
      // with ClassCastException.
      return new ActivityPaymentBinding((LinearLayout) rootView, btnCheckout, linList, linNoData,
          linProgress, linSelectPack, recyclerView, tvAmount, tvAmounttopay, tvReadytoCheckout,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
