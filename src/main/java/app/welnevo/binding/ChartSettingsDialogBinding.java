/*
 * Holds typed references to the views of a chart-period settings dialog: a title, a RadioGroup of
 * four period choices, and cancel and save buttons under a ConstraintLayout root. The constructor
 * is private and the class has no inflate method, so the only way to get an instance is to pass an
 * already inflated view to bind. bind resolves every required child by id in a fixed order. It
 * either returns a binding with every field set or throws, so no field of a returned object is
 * null.
 */
package app.welnevo.binding;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.welnevo.R;

import com.google.android.material.button.MaterialButton;

public final class ChartSettingsDialogBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns the ConstraintLayout type rather
   * than plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnCancel;

  @NonNull
  public final MaterialButton btnSave;

  @NonNull
  public final RadioGroup groupChartPeriod;

  @NonNull
  public final AppCompatRadioButton rb1Year;

  @NonNull
  public final AppCompatRadioButton rb2Years;

  /**
   * Filled from the view whose id is R.id.rbA6months, spelled with a lowercase m unlike this
   * field, so a text search for one spelling will not find the other.
   */
  @NonNull
  public final AppCompatRadioButton rbA6Months;

  @NonNull
  public final AppCompatRadioButton rbAllTime;

  @NonNull
  public final TextView tvTitleChartSettings;

  private ChartSettingsDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnCancel, @NonNull MaterialButton btnSave,
      @NonNull RadioGroup groupChartPeriod, @NonNull AppCompatRadioButton rb1Year,
      @NonNull AppCompatRadioButton rb2Years, @NonNull AppCompatRadioButton rbA6Months,
      @NonNull AppCompatRadioButton rbAllTime, @NonNull TextView tvTitleChartSettings) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSave = btnSave;
    this.groupChartPeriod = groupChartPeriod;
    this.rb1Year = rb1Year;
    this.rb2Years = rb2Years;
    this.rbA6Months = rbA6Months;
    this.rbAllTime = rbAllTime;
    this.tvTitleChartSettings = tvTitleChartSettings;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChartSettingsDialogBinding bind(@NonNull View rootView) {
    // Set to each id just before its lookup, so when a lookup fails and control leaves the labeled
    // block, it holds the id of the first missing view in lookup order.
    int id;
    // Any lookup that returns null breaks out of this block; only the path where all eight views
    // are found reaches the return inside it.
    missingId: {
      id = R.id.btnCancel;
      MaterialButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnSave;
      MaterialButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.groupChartPeriod;
      RadioGroup groupChartPeriod = ViewBindings.findChildViewById(rootView, id);
      if (groupChartPeriod == null) {
        break missingId;
      }

      id = R.id.rb1Year;
      AppCompatRadioButton rb1Year = ViewBindings.findChildViewById(rootView, id);
      if (rb1Year == null) {
        break missingId;
      }

      id = R.id.rb2Years;
      AppCompatRadioButton rb2Years = ViewBindings.findChildViewById(rootView, id);
      if (rb2Years == null) {
        break missingId;
      }

      id = R.id.rbA6months;
      AppCompatRadioButton rbA6Months = ViewBindings.findChildViewById(rootView, id);
      if (rbA6Months == null) {
        break missingId;
      }

      id = R.id.rbAllTime;
      AppCompatRadioButton rbAllTime = ViewBindings.findChildViewById(rootView, id);
      if (rbAllTime == null) {
        break missingId;
      }

      id = R.id.tvTitleChartSettings;
      TextView tvTitleChartSettings = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleChartSettings == null) {
        break missingId;
      }

      // The root is cast without a check, so a root that is not a ConstraintLayout ends in a
      // ClassCastException rather than the missing-view error.
      return new ChartSettingsDialogBinding((ConstraintLayout) rootView, btnCancel, btnSave,
          groupChartPeriod, rb1Year, rb2Years, rbA6Months, rbAllTime, tvTitleChartSettings);
    }
    // Turns the numeric id into its resource name in package:type/entry form, such as an
    // id/btnSave entry, so the exception message says which view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
