/*
 * Binds the contentRefreshList layout, whose RefreshLayout root wraps an EndlessRecyclerView, a
 * splitter view and an error container. inflate builds the tree detached, attaches it when asked,
 * and passes the root to bind. bind finds the three children in a fixed order and throws on the
 * first missing one. The refresh field and getRoot return the same RefreshLayout object under two
 * names.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.events.ButtonIds;
import pfm.IdRes2;
import pfm.LayoutRes2;
import ru.quasano.money.core.view.EndlessRecyclerView;
import ru.evtatia.sdk.gui.widget.RefreshLayout;

public final class RefreshListBinding implements ViewBinding {
  @NonNull
  private final RefreshLayout rootView;

  @NonNull
  public final View splitter;

  @NonNull
  public final EndlessRecyclerView list;

  @NonNull
  public final RefreshLayout refresh;

  @NonNull
  public final View errorContainer;

  private RefreshListBinding(@NonNull RefreshLayout rootView, @NonNull View splitter,
      @NonNull EndlessRecyclerView list, @NonNull RefreshLayout refresh, @NonNull View errorContainer) {
    this.rootView = rootView;
    this.splitter = splitter;
    this.list = list;
    this.refresh = refresh;
    this.errorContainer = errorContainer;
  }

  @Override
  @NonNull
  public RefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RefreshListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutRes2.contentRefreshList, parent, false);
    // A true attachToParent needs a non-null parent. Because the inflate call used attachToRoot
    // false, root is the layout's RefreshLayout and not the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RefreshListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each search and is left unchanged by a break, so the throw after the
      // block names the failing view. For example, if the splitter and list are found but no error
      // container is, the message names ButtonIds.errorContainer.
      id = ButtonIds.splitter;
      View splitter = ViewBindings.findChildViewById(rootView, id);
      if (splitter == null) {
        break missingId;
      }

      id = IdRes2.refreshList;
      EndlessRecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = ButtonIds.errorContainer;
      View errorContainer = ViewBindings.findChildViewById(rootView, id);
      if (errorContainer == null) {
        break missingId;
      }

      // refresh is taken from the root by cast rather than searched, because findChildViewById
      // looks only below the root. A root that is not a RefreshLayout throws ClassCastException
      // here.
      RefreshLayout refresh = (RefreshLayout) rootView;

      return new RefreshListBinding((RefreshLayout) rootView, splitter, list, refresh, errorContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
