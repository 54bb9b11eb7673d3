/*
 * Gives typed access to three child views of the activity_profile_selection layout. inflate
 * inflates the layout and passes the root to bind, which finds the views by ID and builds the
 * binding; if one is missing, bind throws a NullPointerException naming its resource and no
 * binding is made.
 */
package app.welnevo.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.welnevo.R;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Binding for activity_profile_selection: a toolbar, the profile list and the add button.
 */
public final class ActivityProfileSelectionBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FloatingActionButton fabAddWeightProfile;

  /**
   * Typed as the plain RecyclerView, so any adapter and layout manager can be attached to it.
   */
  @NonNull
  public final RecyclerView recyclerProfileItems;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Only bind calls this, once all three lookups have succeeded.
   */
  private ActivityProfileSelectionBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FloatingActionButton fabAddWeightProfile, @NonNull RecyclerView recyclerProfileItems,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.fabAddWeightProfile = fabAddWeightProfile;
    this.recyclerProfileItems = recyclerProfileItems;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Returned typed as CoordinatorLayout, matching the cast made in bind.
    return rootView;
  }

  @NonNull
  public static ActivityProfileSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProfileSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params. Attaching happens below, and then parent must be
    // non-null.
    View root = inflater.inflate(R.layout.activity_profile_selection, parent, false);
    // Requires a non-null parent when attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProfileSelectionBinding bind(@NonNull View rootView) {
    int id;
    // id names the view being looked up, so after a break it names the first one missing.
    missingId: {
      // Lookups run in alphabetical ID order, so if several views are missing the error names the
      // earliest, e.g. fabAddWeightProfile before toolbar.
      id = R.id.fabAddWeightProfile;
      FloatingActionButton fabAddWeightProfile = ViewBindings.findChildViewById(rootView, id);
      if (fabAddWeightProfile == null) {
        break missingId;
      }

      id = R.id.recyclerProfileItems;
      RecyclerView recyclerProfileItems = ViewBindings.findChildViewById(rootView, id);
      if (recyclerProfileItems == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root must be a CoordinatorLayout; any other root throws ClassCastException here.
      return new ActivityProfileSelectionBinding((CoordinatorLayout) rootView, fabAddWeightProfile,
          recyclerProfileItems, toolbar);
    }
    // getResourceName gives the package:type/entry name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
