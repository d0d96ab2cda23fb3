/*
 * Binds the search screen: a coordinator root with a default top bar and a frame container. bind
 * checks the two children in order and throws, naming the absent one, if either is missing. The
 * root itself is exposed twice, through getRoot and through the coordinator field.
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

import ru.evtatia.sdk.gui.widget.TopBarDefault;

public final class SearchActivityBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TopBarDefault appBar;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final CoordinatorLayout coordinator;

  private SearchActivityBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TopBarDefault appBar, @NonNull FrameLayout container,
      @NonNull CoordinatorLayout coordinator) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.container = container;
    this.coordinator = coordinator;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchActivityBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its id set.
    int id;
    missingId: {
      // For example, if appBar is present but container is not, id ends as container and the
      // message names that view.
      id = R.ViewIds.appBar;
      TopBarDefault appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.ViewIds.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // The coordinator is the root itself, not a child, so it needs no lookup and cannot be
      // missing. The cast fails only if the root is another type, and the same object is passed
      // twice below.
      CoordinatorLayout coordinator = (CoordinatorLayout) rootView;

      return new SearchActivityBinding((CoordinatorLayout) rootView, appBar, container,
          coordinator);
    }
    // This line is reached only through a break, so id is either appBar or container here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
