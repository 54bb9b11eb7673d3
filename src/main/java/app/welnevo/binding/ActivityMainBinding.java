/*
 * Gives typed access to the views of the activity_main layout. Either inflate method inflates the
 * layout and passes the root to bind, which looks up all seventeen child views by ID and hands
 * them to the private constructor, so a returned binding has every field set. A lookup that finds
 * nothing ends bind with a NullPointerException naming that view's resource, and no binding is
 * returned.
 */
package app.welnevo.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.welnevo.R;

import com.github.mikephil.charting.charts.LineChart;
import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Binding for activity_main: the profile header, the five checkable chart-type buttons, the
 * percentile chart, the rater and ad containers, and the bottom app bar with its FAB.
 */
public final class ActivityMainBinding implements ViewBinding {
  /**
   * Private, and reached through getRoot, which returns it typed as CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final BottomAppBar bottomAppBar;

  @NonNull
  public final MaterialButton btnBMI;

  /**
   * Bound as an image view, unlike the MaterialButton chart-type buttons.
   */
  @NonNull
  public final AppCompatImageView btnChartOptions;

  @NonNull
  public final MaterialButton btnHead;

  @NonNull
  public final MaterialButton btnHeight;

  /**
   * Bound as a LinearLayout, so it is a view group rather than a button widget.
   */
  @NonNull
  public final LinearLayout btnProfileSelection;

  @NonNull
  public final AppCompatImageView btnQuestionMark;

  @NonNull
  public final MaterialButton btnWeight;

  @NonNull
  public final MaterialButton btnWeightToHeight;

  /**
   * The chart view from the charting library; its type is enforced by the lookup in bind.
   */
  @NonNull
  public final LineChart chartPercentiles;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final AppCompatImageView ivChevron;

  @NonNull
  public final FrameLayout raterContainer;

  @NonNull
  public final TextView tvAge;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPercentilesType;

  /**
   * Called only from bind after every lookup has succeeded, so each argument is non-null.
   */
  private ActivityMainBinding(@NonNull CoordinatorLayout rootView, @NonNull FrameLayout adContainer,
      @NonNull BottomAppBar bottomAppBar, @NonNull MaterialButton btnBMI,
      @NonNull AppCompatImageView btnChartOptions, @NonNull MaterialButton btnHead,
      @NonNull MaterialButton btnHeight, @NonNull LinearLayout btnProfileSelection,
      @NonNull AppCompatImageView btnQuestionMark, @NonNull MaterialButton btnWeight,
      @NonNull MaterialButton btnWeightToHeight, @NonNull LineChart chartPercentiles,
      @NonNull FloatingActionButton fab, @NonNull AppCompatImageView ivChevron,
      @NonNull FrameLayout raterContainer, @NonNull TextView tvAge, @NonNull TextView tvName,
      @NonNull TextView tvPercentilesType) {
    // All fields are final and assigned once here, so a binding keeps referring to the views it
    // was created with.
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.bottomAppBar = bottomAppBar;
    this.btnBMI = btnBMI;
    this.btnChartOptions = btnChartOptions;
    this.btnHead = btnHead;
    this.btnHeight = btnHeight;
    this.btnProfileSelection = btnProfileSelection;
    this.btnQuestionMark = btnQuestionMark;
    this.btnWeight = btnWeight;
    this.btnWeightToHeight = btnWeightToHeight;
    this.chartPercentiles = chartPercentiles;
    this.fab = fab;
    this.ivChevron = ivChevron;
    this.raterContainer = raterContainer;
    this.tvAge = tvAge;
    this.tvName = tvName;
    this.tvPercentilesType = tvPercentilesType;
  }

  /**
   * Typed as CoordinatorLayout rather than View, which the covariant return type of the interface
   * method allows.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent the root gets default layout params and is attached nowhere.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params. Attaching happens below, and then parent must be
    // non-null.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    // With attachToParent true and parent null, the addView call below throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs whether or not the root was attached, so the lookups do not depend on parent.
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up, which is what the error message reports after a break.
    int id;
    // id names the view being looked up, so after a break it names the first one missing.
    missingId: {
      // The lookups run in alphabetical order of ID name, so when several views are missing the
      // error names the first in this order, e.g. adContainer before fab.
      id = R.id.adContainer;
      FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.bottomAppBar;
      BottomAppBar bottomAppBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomAppBar == null) {
        break missingId;
      }

      id = R.id.btnBMI;
      MaterialButton btnBMI = ViewBindings.findChildViewById(rootView, id);
      if (btnBMI == null) {
        break missingId;
      }

      id = R.id.btnChartOptions;
      AppCompatImageView btnChartOptions = ViewBindings.findChildViewById(rootView, id);
      if (btnChartOptions == null) {
        break missingId;
      }

      id = R.id.btnHead;
      MaterialButton btnHead = ViewBindings.findChildViewById(rootView, id);
      if (btnHead == null) {
        break missingId;
      }

      id = R.id.btnHeight;
      MaterialButton btnHeight = ViewBindings.findChildViewById(rootView, id);
      if (btnHeight == null) {
        break missingId;
      }

      id = R.id.btnProfileSelection;
      LinearLayout btnProfileSelection = ViewBindings.findChildViewById(rootView, id);
      if (btnProfileSelection == null) {
        break missingId;
      }

      id = R.id.btnQuestionMark;
      AppCompatImageView btnQuestionMark = ViewBindings.findChildViewById(rootView, id);
      if (btnQuestionMark == null) {
        break missingId;
      }

      id = R.id.btnWeight;
      MaterialButton btnWeight = ViewBindings.findChildViewById(rootView, id);
      if (btnWeight == null) {
        break missingId;
      }

      id = R.id.btnWeightToHeight;
      MaterialButton btnWeightToHeight = ViewBindings.findChildViewById(rootView, id);
      if (btnWeightToHeight == null) {
        break missingId;
      }

      id = R.id.chartPercentiles;
      // findChildViewById returns a generic type, so a view with this ID but another class fails
      // with ClassCastException on assignment instead of taking the missing-view path.
      LineChart chartPercentiles = ViewBindings.findChildViewById(rootView, id);
      if (chartPercentiles == null) {
        break missingId;
      }

      id = R.id.fab;
      FloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

      id = R.id.ivChevron;
      AppCompatImageView ivChevron = ViewBindings.findChildViewById(rootView, id);
      if (ivChevron == null) {
        break missingId;
      }

      id = R.id.raterContainer;
      FrameLayout raterContainer = ViewBindings.findChildViewById(rootView, id);
      if (raterContainer == null) {
        break missingId;
      }

      id = R.id.tvAge;
      TextView tvAge = ViewBindings.findChildViewById(rootView, id);
      if (tvAge == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvPercentilesType;
      TextView tvPercentilesType = ViewBindings.findChildViewById(rootView, id);
      if (tvPercentilesType == null) {
        break missingId;
      }

      // The root must be a CoordinatorLayout; any other root throws ClassCastException here.
      return new ActivityMainBinding((CoordinatorLayout) rootView, adContainer, bottomAppBar,
          btnBMI, btnChartOptions, btnHead, btnHeight, btnProfileSelection, btnQuestionMark,
          btnWeight, btnWeightToHeight, chartPercentiles, fab, ivChevron, raterContainer, tvAge,
          tvName, tvPercentilesType);
    }
    // getResourceName gives the full package:type/entry name of the ID, so the message says which
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
