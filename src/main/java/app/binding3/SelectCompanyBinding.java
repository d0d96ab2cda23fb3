/*
 * Holds typed references to the fragment_select_company layout, whose root is a CoordinatorLayout,
 * so callers reach its children through fields instead of repeated lookups. inflate creates the
 * layout detached, adds it to parent on request and passes the root to bind. bind finds six
 * children by id in a fixed order and stops at the first absent one with a NullPointerException
 * naming that id. The coordinator field is not looked up but is the root itself, so it and getRoot
 * return the same object.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.you.money.R;

import ru.quasano.money.core.view.EndlessRecyclerView;
import ru.evtatia.sdk.gui.widget.StateFlipViewGroup;
import ru.evtatia.sdk.gui.widget.list.ListItemLargeObjectIconView;

public final class SelectCompanyBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FrameLayout contentContainer;

  /**
   * Typed as plain View, so any view with this id is accepted and no type cast can fail.
   */
  @NonNull
  public final View emptyContainer;

  @NonNull
  public final View errorContainer;

  @NonNull
  public final EndlessRecyclerView listView;

  @NonNull
  public final ListItemLargeObjectIconView regionItem;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final StateFlipViewGroup stateFlipper;

  private SelectCompanyBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FrameLayout contentContainer, @NonNull View emptyContainer,
      @NonNull View errorContainer, @NonNull EndlessRecyclerView listView,
      @NonNull ListItemLargeObjectIconView regionItem, @NonNull CoordinatorLayout coordinator,
      @NonNull StateFlipViewGroup stateFlipper) {
    this.rootView = rootView;
    this.contentContainer = contentContainer;
    this.emptyContainer = emptyContainer;
    this.errorContainer = errorContainer;
    this.listView = listView;
    this.regionItem = regionItem;
    this.coordinator = coordinator;
    this.stateFlipper = stateFlipper;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectCompanyBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // Each break leaves this block with id set to the lookup that failed, and control reaches the
    // throw.
    missingId: {
      id = R.id.content_container;
      FrameLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.empty_container;
      View emptyContainer = ViewBindings.findChildViewById(rootView, id);
      if (emptyContainer == null) {
        break missingId;
      }

      id = R.id.error_container;
      View errorContainer = ViewBindings.findChildViewById(rootView, id);
      if (errorContainer == null) {
        break missingId;
      }

      id = R.id.list_view;
      EndlessRecyclerView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.region_item;
      ListItemLargeObjectIconView regionItem = ViewBindings.findChildViewById(rootView, id);
      if (regionItem == null) {
        break missingId;
      }

      // No lookup here: the root itself serves as coordinator, so id keeps region_item's value,
      // which does not matter because this step cannot break out; a root that is not a
      // CoordinatorLayout throws ClassCastException.
      CoordinatorLayout coordinator = (CoordinatorLayout) rootView;

      id = R.id.state_flipper;
      StateFlipViewGroup stateFlipper = ViewBindings.findChildViewById(rootView, id);
      if (stateFlipper == null) {
        break missingId;
      }

      // The root and coordinator are the same reference, passed twice.
      return new SelectCompanyBinding((CoordinatorLayout) rootView, contentContainer, emptyContainer,
          errorContainer, listView, regionItem, coordinator, stateFlipper);
    }
    // The resource name, e.g. one ending in id/state_flipper, identifies which required view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static SelectCompanyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the layout's root rather than parent, which is the view bind
    // casts; parent, if given, only shapes layout params.
    View root = inflater.inflate(R.layout.fragment_select_company, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
