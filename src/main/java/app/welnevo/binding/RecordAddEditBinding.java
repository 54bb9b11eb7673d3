/*
 * Binds the add/edit record screen from R.layout.activity_record_add_edit. Its ConstraintLayout
 * root holds close and save buttons, three TrackableDataInputView inputs for head, height and
 * weight, a DatePickerView, a title image and a FrameLayout ad container. The inflate overloads
 * create the layout and pass its root to bind, which resolves all eight children in a fixed order.
 * A returned binding has every field set; otherwise bind throws a NullPointerException naming the
 * first id it could not find.
 */
package app.welnevo.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.welnevo.R;
import app.welnevo.views.CircleSecondaryActionButton;
import app.welnevo.views.DatePickerView;
import app.welnevo.views.TrackableDataInputView;

import com.google.android.material.button.MaterialButton;

public final class RecordAddEditBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final CircleSecondaryActionButton btnClose;

  @NonNull
  public final MaterialButton btnSave;

  /**
   * Declared with the app's own TrackableDataInputView type, so the view with id buttonHead must
   * be that class or a subclass. The generic lookup does not check this; a mismatch throws a
   * ClassCastException at its assignment in bind.
   */
  @NonNull
  public final TrackableDataInputView buttonHead;

  @NonNull
  public final TrackableDataInputView buttonHeight;

  @NonNull
  public final TrackableDataInputView buttonWeight;

  @NonNull
  public final DatePickerView datePicker;

  @NonNull
  public final AppCompatImageView ivTitle;

  private RecordAddEditBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout adContainer,
      @NonNull CircleSecondaryActionButton btnClose, @NonNull MaterialButton btnSave,
      @NonNull TrackableDataInputView buttonHead, @NonNull TrackableDataInputView buttonHeight,
      @NonNull TrackableDataInputView buttonWeight, @NonNull DatePickerView datePicker,
      @NonNull AppCompatImageView ivTitle) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.btnClose = btnClose;
    this.btnSave = btnSave;
    this.buttonHead = buttonHead;
    this.buttonHeight = buttonHeight;
    this.buttonWeight = buttonWeight;
    this.datePicker = datePicker;
    this.ivTitle = ivTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecordAddEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecordAddEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater, so the layout root is returned even when a parent
    // is given.
    View root = inflater.inflate(R.layout.activity_record_add_edit, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecordAddEditBinding bind(@NonNull View rootView) {
    int id;
    // For example, if the layout lacks R.id.datePicker, the first six lookups succeed and id is
    // left at R.id.datePicker. ivTitle is never searched, and control falls through to the throw
    // below.
    missingId: {
      id = R.id.adContainer;
      FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.btnClose;
      CircleSecondaryActionButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnSave;
      MaterialButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.buttonHead;
      TrackableDataInputView buttonHead = ViewBindings.findChildViewById(rootView, id);
      if (buttonHead == null) {
        break missingId;
      }

      id = R.id.buttonHeight;
      TrackableDataInputView buttonHeight = ViewBindings.findChildViewById(rootView, id);
      if (buttonHeight == null) {
        break missingId;
      }

      id = R.id.buttonWeight;
      TrackableDataInputView buttonWeight = ViewBindings.findChildViewById(rootView, id);
      if (buttonWeight == null) {
        break missingId;
      }

      id = R.id.datePicker;
      DatePickerView datePicker = ViewBindings.findChildViewById(rootView, id);
      if (datePicker == null) {
        break missingId;
      }

      id = R.id.ivTitle;
      AppCompatImageView ivTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivTitle == null) {
        break missingId;
      }

      // The root is cast without a check and must be a ConstraintLayout.
      return new RecordAddEditBinding((ConstraintLayout) rootView, adContainer, btnClose, btnSave,
          buttonHead, buttonHeight, buttonWeight, datePicker, ivTitle);
    }
    // getResourceName turns the failing id into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
