/*
 * Gives typed access to the views of activity_profile_add_edit. inflate inflates the layout and
 * passes its root to bind, which finds five child views by ID, takes the root itself as container,
 * and builds the binding. A missing child ends bind with a NullPointerException naming its
 * resource, and no binding is returned.
 */
package app.welnevo.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.welnevo.R;
import app.welnevo.views.CircleSecondaryActionButton;
import app.welnevo.views.DataInputView;
import app.welnevo.views.DoubleChoiceView;

import com.google.android.material.button.MaterialButton;

/**
 * Binding for activity_profile_add_edit. The root is the container, which animates layout changes,
 * so container and getRoot are the same view.
 */
public final class ActivityProfileAddEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleSecondaryActionButton btnClose;

  @NonNull
  public final MaterialButton btnSave;

  @NonNull
  public final DataInputView buttonProfileBirthDate;

  @NonNull
  public final DataInputView buttonProfileName;

  /**
   * Set from the root view in bind rather than from a lookup, so it can never cause the
   * missing-view error.
   */
  @NonNull
  public final LinearLayout container;

  /**
   * A DoubleChoiceView, a custom view type that the lookup in bind enforces.
   */
  @NonNull
  public final DoubleChoiceView genderChoice;

  /**
   * Only bind calls this, after all lookups have succeeded, so no argument is null.
   */
  private ActivityProfileAddEditBinding(@NonNull LinearLayout rootView,
      @NonNull CircleSecondaryActionButton btnClose, @NonNull MaterialButton btnSave,
      @NonNull DataInputView buttonProfileBirthDate, @NonNull DataInputView buttonProfileName,
      @NonNull LinearLayout container, @NonNull DoubleChoiceView genderChoice) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnSave = btnSave;
    this.buttonProfileBirthDate = buttonProfileBirthDate;
    this.buttonProfileName = buttonProfileName;
    this.container = container;
    this.genderChoice = genderChoice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProfileAddEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProfileAddEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params. Attaching happens below, and then parent must be
    // non-null.
    View root = inflater.inflate(R.layout.activity_profile_add_edit, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProfileAddEditBinding bind(@NonNull View rootView) {
    int id;
    // id names the view being looked up, so after a break it names the first one missing.
    missingId: {
      // Lookups run in alphabetical ID order, so with several views missing the error names the
      // earliest, e.g. btnClose before genderChoice.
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

      id = R.id.buttonProfileBirthDate;
      // Found the same way as the name input, both typed as DataInputView; a view with either ID
      // but another class throws ClassCastException on assignment.
      DataInputView buttonProfileBirthDate = ViewBindings.findChildViewById(rootView, id);
      if (buttonProfileBirthDate == null) {
        break missingId;
      }

      id = R.id.buttonProfileName;
      DataInputView buttonProfileName = ViewBindings.findChildViewById(rootView, id);
      if (buttonProfileName == null) {
        break missingId;
      }

      // container is the root itself, which findChildViewById does not search.
      LinearLayout container = (LinearLayout) rootView;

      // The container step neither sets id nor breaks, so this is the next check that can report a
      // missing view.
      id = R.id.genderChoice;
      DoubleChoiceView genderChoice = ViewBindings.findChildViewById(rootView, id);
      if (genderChoice == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root throws ClassCastException here.
      return new ActivityProfileAddEditBinding((LinearLayout) rootView, btnClose, btnSave,
          buttonProfileBirthDate, buttonProfileName, container, genderChoice);
    }
    // getResourceName yields the package:type/entry name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
