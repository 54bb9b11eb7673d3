/*
 * Gives typed access to the five child views of the activity_premium layout. inflate inflates the
 * layout and passes the root to bind, which finds each view by ID and builds the binding through
 * the private constructor; the first view not found ends bind with a NullPointerException naming
 * its resource.
 */
package app.welnevo.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.welnevo.R;
import app.welnevo.views.CircleSecondaryActionButton;

import com.google.android.material.button.MaterialButton;

/**
 * Binding for activity_premium: price, purchase and restore buttons, a close button and a progress
 * bar that starts gone.
 */
public final class ActivityPremiumBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * A CircleSecondaryActionButton, unlike the MaterialButton purchase and restore buttons.
   */
  @NonNull
  public final CircleSecondaryActionButton btnClose;

  @NonNull
  public final MaterialButton btnPurchase;

  @NonNull
  public final MaterialButton btnRestorePurchase;

  /**
   * A ContentLoadingProgressBar from androidx.core, as enforced by the lookup in bind.
   */
  @NonNull
  public final ContentLoadingProgressBar progressBar;

  @NonNull
  public final TextView tvPrice;

  /**
   * Reached only from bind once every view is found, so no field is null.
   */
  private ActivityPremiumBinding(@NonNull FrameLayout rootView,
      @NonNull CircleSecondaryActionButton btnClose, @NonNull MaterialButton btnPurchase,
      @NonNull MaterialButton btnRestorePurchase, @NonNull ContentLoadingProgressBar progressBar,
      @NonNull TextView tvPrice) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnPurchase = btnPurchase;
    this.btnRestorePurchase = btnRestorePurchase;
    this.progressBar = progressBar;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPremiumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPremiumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params. Attaching happens below, and then parent must be
    // non-null.
    View root = inflater.inflate(R.layout.activity_premium, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPremiumBinding bind(@NonNull View rootView) {
    int id;
    // id names the view being looked up, so after a break it names the first one missing.
    missingId: {
      // Lookups run in alphabetical ID order, so the error names the earliest missing view, e.g.
      // btnClose before tvPrice.
      id = R.id.btnClose;
      CircleSecondaryActionButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnPurchase;
      MaterialButton btnPurchase = ViewBindings.findChildViewById(rootView, id);
      if (btnPurchase == null) {
        break missingId;
      }

      id = R.id.btnRestorePurchase;
      MaterialButton btnRestorePurchase = ViewBindings.findChildViewById(rootView, id);
      if (btnRestorePurchase == null) {
        break missingId;
      }

      id = R.id.progressBar;
      // The generic lookup casts to ContentLoadingProgressBar on assignment, so a view of another
      // class with this ID throws ClassCastException instead of taking the missing-view path.
      ContentLoadingProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      // The root must be a FrameLayout; any other root throws ClassCastException here.
      return new ActivityPremiumBinding((FrameLayout) rootView, btnClose, btnPurchase,
          btnRestorePurchase, progressBar, tvPrice);
    }
    // getResourceName turns the int ID into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
