/*
 * Binds one diary list item: a MaterialCardView showing a date header and head, height and weight
 * values, plus three Guidelines. inflate builds the card from R.layout.item_diary and passes the
 * root to bind. bind resolves all seven children in order and fails fast with a
 * NullPointerException if any is absent. Only the three-argument inflate exists, so callers always
 * state a parent and whether to attach.
 */
package app.welnevo.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.welnevo.R;

import com.google.android.material.card.MaterialCardView;

public final class DiaryItemBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Looked up under R.id.guideline1, while secondGuideline and thirdGuideline come from guideline2
   * and guideline3. Renaming an id in the layout therefore means changing the lookup in bind, not
   * these field names.
   */
  @NonNull
  public final Guideline firstGuideline;

  @NonNull
  public final Guideline secondGuideline;

  @NonNull
  public final Guideline thirdGuideline;

  @NonNull
  public final TextView tvDateHeader;

  @NonNull
  public final TextView tvHeadValue;

  @NonNull
  public final TextView tvHeightValue;

  @NonNull
  public final TextView tvWeightValue;

  private DiaryItemBinding(@NonNull MaterialCardView rootView, @NonNull Guideline firstGuideline,
      @NonNull Guideline secondGuideline, @NonNull Guideline thirdGuideline,
      @NonNull TextView tvDateHeader, @NonNull TextView tvHeadValue,
      @NonNull TextView tvHeightValue, @NonNull TextView tvWeightValue) {
    this.rootView = rootView;
    this.firstGuideline = firstGuideline;
    this.secondGuideline = secondGuideline;
    this.thirdGuideline = thirdGuideline;
    this.tvDateHeader = tvDateHeader;
    this.tvHeadValue = tvHeadValue;
    this.tvHeightValue = tvHeightValue;
    this.tvWeightValue = tvWeightValue;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  /**
   * Passing the parent while never letting the inflater attach gives the card the parent's layout
   * parameters yet still returns the card itself. If attachToParent is true, parent must not be
   * null or addView throws.
   */
  @NonNull
  public static DiaryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_diary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiaryItemBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup exits this block with id still holding the id that failed. For example, a
    // missing R.id.tvHeadValue skips the height and weight lookups and reports tvHeadValue.
    missingId: {
      id = R.id.guideline1;
      Guideline firstGuideline = ViewBindings.findChildViewById(rootView, id);
      if (firstGuideline == null) {
        break missingId;
      }

      id = R.id.guideline2;
      Guideline secondGuideline = ViewBindings.findChildViewById(rootView, id);
      if (secondGuideline == null) {
        break missingId;
      }

      id = R.id.guideline3;
      Guideline thirdGuideline = ViewBindings.findChildViewById(rootView, id);
      if (thirdGuideline == null) {
        break missingId;
      }

      id = R.id.tvDateHeader;
      TextView tvDateHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvDateHeader == null) {
        break missingId;
      }

      id = R.id.tvHeadValue;
      TextView tvHeadValue = ViewBindings.findChildViewById(rootView, id);
      if (tvHeadValue == null) {
        break missingId;
      }

      id = R.id.tvHeightValue;
      TextView tvHeightValue = ViewBindings.findChildViewById(rootView, id);
      if (tvHeightValue == null) {
        break missingId;
      }

      id = R.id.tvWeightValue;
      TextView tvWeightValue = ViewBindings.findChildViewById(rootView, id);
      if (tvWeightValue == null) {
        break missingId;
      }

      // The root itself must be a MaterialCardView; any other root type fails this cast with a
      // ClassCastException.
      return new DiaryItemBinding((MaterialCardView) rootView, firstGuideline, secondGuideline,
          thirdGuideline, tvDateHeader, tvHeadValue, tvHeightValue, tvWeightValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
