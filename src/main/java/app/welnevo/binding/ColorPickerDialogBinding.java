/*
 * Binds the color picker dialog layout, a ConstraintLayout holding six color buttons and a
 * go-premium button, to public final fields. The two inflate overloads create the layout from
 * R.layout.dialog_color_picker and hand its root to bind. bind looks each child up by id and
 * either builds the binding or throws, naming the first missing id. Callers reach individual views
 * through the fields and the whole tree through getRoot.
 */
package app.welnevo.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.welnevo.R;

import com.google.android.material.button.MaterialButton;

public final class ColorPickerDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnColor1;

  @NonNull
  public final MaterialButton btnColor2;

  @NonNull
  public final MaterialButton btnColor3;

  @NonNull
  public final MaterialButton btnColor4;

  @NonNull
  public final MaterialButton btnColor5;

  @NonNull
  public final MaterialButton btnColor6;

  @NonNull
  public final MaterialButton btnGoPremium;

  private ColorPickerDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnColor1, @NonNull MaterialButton btnColor2,
      @NonNull MaterialButton btnColor3, @NonNull MaterialButton btnColor4,
      @NonNull MaterialButton btnColor5, @NonNull MaterialButton btnColor6,
      @NonNull MaterialButton btnGoPremium) {
    this.rootView = rootView;
    this.btnColor1 = btnColor1;
    this.btnColor2 = btnColor2;
    this.btnColor3 = btnColor3;
    this.btnColor4 = btnColor4;
    this.btnColor5 = btnColor5;
    this.btnColor6 = btnColor6;
    this.btnGoPremium = btnGoPremium;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ColorPickerDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with no parent and no attachment, so the root gets no
    // layout parameters from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ColorPickerDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout parameters for the root.
    // Attachment is always refused here and done by hand below, so the returned view is the layout
    // root rather than the parent.
    View root = inflater.inflate(R.layout.dialog_color_picker, parent, false);
    // When attachToParent is true the parent must be non-null; otherwise addView is called on null
    // and throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ColorPickerDialogBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order; on the first null the block is left with id still holding that
    // view's id.
    missingId: {
      id = R.id.btnColor1;
      MaterialButton btnColor1 = ViewBindings.findChildViewById(rootView, id);
      if (btnColor1 == null) {
        break missingId;
      }

      id = R.id.btnColor2;
      MaterialButton btnColor2 = ViewBindings.findChildViewById(rootView, id);
      if (btnColor2 == null) {
        break missingId;
      }

      id = R.id.btnColor3;
      MaterialButton btnColor3 = ViewBindings.findChildViewById(rootView, id);
      if (btnColor3 == null) {
        break missingId;
      }

      id = R.id.btnColor4;
      MaterialButton btnColor4 = ViewBindings.findChildViewById(rootView, id);
      if (btnColor4 == null) {
        break missingId;
      }

      id = R.id.btnColor5;
      MaterialButton btnColor5 = ViewBindings.findChildViewById(rootView, id);
      if (btnColor5 == null) {
        break missingId;
      }

      id = R.id.btnColor6;
      MaterialButton btnColor6 = ViewBindings.findChildViewById(rootView, id);
      if (btnColor6 == null) {
        break missingId;
      }

      id = R.id.btnGoPremium;
      MaterialButton btnGoPremium = ViewBindings.findChildViewById(rootView, id);
      if (btnGoPremium == null) {
        break missingId;
      }

      // Unchecked cast: the layout's root element must be a ConstraintLayout.
      return new ColorPickerDialogBinding((ConstraintLayout) rootView, btnColor1, btnColor2,
          btnColor3, btnColor4, btnColor5, btnColor6, btnGoPremium);
    }
    // For example, if btnColor4 is absent, the message names btnColor4's id, and btnColor5,
    // btnColor6 and btnGoPremium are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
