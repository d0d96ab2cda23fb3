/*
 * Binds the activity_bonus_history_list layout, whose root is a CoordinatorLayout, to an
 * EndlessRecyclerView, a plain View under empty_container, a RefreshLayout and a TopBarLarge. Both
 * inflate overloads end in bind, which resolves the four children by ID in order and throws at the
 * first one not found.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.you.money.R;

import ru.quasano.money.core.view.EndlessRecyclerView;
import ru.evtatia.sdk.gui.widget.RefreshLayout;
import ru.evtatia.sdk.gui.widget.TopBarLarge;

public final class GalveTraListBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Found under ID bonus_history_recycler_view, not under an ID matching the field name.
   */
  @NonNull
  public final EndlessRecyclerView galveTraRecyclerView;

  /**
   * Typed as View, so callers get no subclass-specific methods without a cast.
   */
  @NonNull
  public final View emptyContainer;

  @NonNull
  public final RefreshLayout swipeToRefresh;

  @NonNull
  public final TopBarLarge topBar;

  private GalveTraListBinding(@NonNull CoordinatorLayout rootView,
      @NonNull EndlessRecyclerView galveTraRecyclerView, @NonNull View emptyContainer,
      @NonNull RefreshLayout swipeToRefresh, @NonNull TopBarLarge topBar) {
    this.rootView = rootView;
    this.galveTraRecyclerView = galveTraRecyclerView;
    this.emptyContainer = emptyContainer;
    this.swipeToRefresh = swipeToRefresh;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalveTraListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root has no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalveTraListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; when attachToParent is true the root is added by hand below, which
    // needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_bonus_history_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalveTraListBinding bind(@NonNull View rootView) {
    // Keeps the ID of the last lookup so a missing view can be reported by name.
    int id;
    // Order is bonus_history_recycler_view, empty_container, swipe_to_refresh, top_bar; id is set
    // before each lookup, so the exception names the first absent view, e.g. swipe_to_refresh when
    // it and top_bar are both missing.
    missingId: {
      id = R.id.bonus_history_recycler_view;
      EndlessRecyclerView galveTraRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (galveTraRecyclerView == null) {
        break missingId;
      }

      id = R.id.empty_container;
      View emptyContainer = ViewBindings.findChildViewById(rootView, id);
      if (emptyContainer == null) {
        break missingId;
      }

      id = R.id.swipe_to_refresh;
      RefreshLayout swipeToRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeToRefresh == null) {
        break missingId;
      }

      id = R.id.top_bar;
      TopBarLarge topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      return new GalveTraListBinding((CoordinatorLayout) rootView, galveTraRecyclerView,
          emptyContainer, swipeToRefresh, topBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
