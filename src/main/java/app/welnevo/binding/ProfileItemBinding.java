/*
 * Binds one profile selection item: a MaterialCardView with name and age texts, an active
 * indicator image, and colors, edit and delete buttons of the app's CircleSecondaryActionButton
 * type. inflate creates the card from R.layout.item_profile_selection and passes it to bind. bind
 * resolves the six children and throws a NullPointerException with the first missing id's name if
 * any lookup fails.
 */
package app.welnevo.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.welnevo.R;
import app.welnevo.views.CircleSecondaryActionButton;

import com.google.android.material.card.MaterialCardView;

public final class ProfileItemBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Field names differ from the ids used in bind: colorsButton, deleteButton and editButton come
   * from btnColors, btnDelete and btnEdit; activeIndicator comes from ivActiveIndicator; ageText
   * and nameText come from tvAge and tvName.
   */
  @NonNull
  public final CircleSecondaryActionButton colorsButton;

  @NonNull
  public final CircleSecondaryActionButton deleteButton;

  @NonNull
  public final CircleSecondaryActionButton editButton;

  @NonNull
  public final AppCompatImageView activeIndicator;

  @NonNull
  public final TextView ageText;

  @NonNull
  public final TextView nameText;

  private ProfileItemBinding(@NonNull MaterialCardView rootView,
      @NonNull CircleSecondaryActionButton colorsButton,
      @NonNull CircleSecondaryActionButton deleteButton,
      @NonNull CircleSecondaryActionButton editButton, @NonNull AppCompatImageView activeIndicator,
      @NonNull TextView ageText, @NonNull TextView nameText) {
    this.rootView = rootView;
    this.colorsButton = colorsButton;
    this.deleteButton = deleteButton;
    this.editButton = editButton;
    this.activeIndicator = activeIndicator;
    this.ageText = ageText;
    this.nameText = nameText;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  /**
   * Inflates against the parent for layout parameters but attaches only by hand, so the card is
   * returned either way. A null parent with attachToParent true throws on addView.
   */
  @NonNull
  public static ProfileItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_profile_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first null. For example, if btnEdit is missing, ivActiveIndicator, tvAge
    // and tvName are never searched, and the message names btnEdit.
    missingId: {
      id = R.id.btnColors;
      CircleSecondaryActionButton colorsButton = ViewBindings.findChildViewById(rootView, id);
      if (colorsButton == null) {
        break missingId;
      }

      id = R.id.btnDelete;
      CircleSecondaryActionButton deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.btnEdit;
      CircleSecondaryActionButton editButton = ViewBindings.findChildViewById(rootView, id);
      if (editButton == null) {
        break missingId;
      }

      id = R.id.ivActiveIndicator;
      AppCompatImageView activeIndicator = ViewBindings.findChildViewById(rootView, id);
      if (activeIndicator == null) {
        break missingId;
      }

      id = R.id.tvAge;
      TextView ageText = ViewBindings.findChildViewById(rootView, id);
      if (ageText == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      // The root must itself be a MaterialCardView for this cast to succeed.
      return new ProfileItemBinding((MaterialCardView) rootView, colorsButton, deleteButton, editButton,
          activeIndicator, ageText, nameText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
