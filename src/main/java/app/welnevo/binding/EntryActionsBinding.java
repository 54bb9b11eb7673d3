/*
 * Binds the delete and edit buttons of an entry actions layout inside a ConstraintLayout root.
 * Only bind is provided: it finds btnDeleteEntry and then btnEditEntry under the given root, and
 * throws a NullPointerException naming the first one missing.
 */
package app.welnevo.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.welnevo.R;

import com.google.android.material.button.MaterialButton;

public final class EntryActionsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnDeleteEntry;

  @NonNull
  public final MaterialButton btnEditEntry;

  private EntryActionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnDeleteEntry, @NonNull MaterialButton btnEditEntry) {
    this.rootView = rootView;
    this.btnDeleteEntry = btnDeleteEntry;
    this.btnEditEntry = btnEditEntry;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EntryActionsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnDeleteEntry;
      MaterialButton btnDeleteEntry = ViewBindings.findChildViewById(rootView, id);
      if (btnDeleteEntry == null) {
        break missingId;
      }

      id = R.id.btnEditEntry;
      MaterialButton btnEditEntry = ViewBindings.findChildViewById(rootView, id);
      if (btnEditEntry == null) {
        break missingId;
      }

      // Both lookups succeeded; the root is cast to ConstraintLayout without a check, so another
      // root type throws a ClassCastException here.
      return new EntryActionsBinding((ConstraintLayout) rootView, btnDeleteEntry, btnEditEntry);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
