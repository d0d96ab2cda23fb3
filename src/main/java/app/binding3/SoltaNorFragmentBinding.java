/*
 * Binds the SoltaNor fragment layout: a coordinator root with a RecyclerView for content, two
 * EmptyStateLargeView instances for the empty and error states, a progress bar, a refresh layout,
 * a StateFlipViewGroup and a default top bar. inflate builds the tree and calls bind, which
 * resolves the seven children in the order the fields are declared. It returns a binding only if
 * every lookup succeeds. The first failure stops the sequence and is reported by its resource
 * name.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.you.money.R;

import ru.evtatia.sdk.gui.widget.RefreshLayout;
import ru.evtatia.sdk.gui.widget.StateFlipViewGroup;
import ru.evtatia.sdk.gui.widget.TopBarDefault;
import ru.evtatia.sdk.gui.widget.state_screen.EmptyStateLargeView;

public final class SoltaNorFragmentBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final RecyclerView contentContainer;

  @NonNull
  public final EmptyStateLargeView emptyContainer;

  @NonNull
  public final EmptyStateLargeView errorContainer;

  @NonNull
  public final ProgressBar progressContainer;

  @NonNull
  public final RefreshLayout refreshLayout;

  @NonNull
  public final StateFlipViewGroup stateFlipper;

  @NonNull
  public final TopBarDefault topBar;

  private SoltaNorFragmentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RecyclerView contentContainer, @NonNull EmptyStateLargeView emptyContainer,
      @NonNull EmptyStateLargeView errorContainer, @NonNull ProgressBar progressContainer,
      @NonNull RefreshLayout refreshLayout, @NonNull StateFlipViewGroup stateFlipper,
      @NonNull TopBarDefault topBar) {
    this.rootView = rootView;
    this.contentContainer = contentContainer;
    this.emptyContainer = emptyContainer;
    this.errorContainer = errorContainer;
    this.progressContainer = progressContainer;
    this.refreshLayout = refreshLayout;
    this.stateFlipper = stateFlipper;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SoltaNorFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent may be null only when attachToParent is false, since addView is called on it
    // otherwise.
    View root = inflater.inflate(R.layout.fragment_push_feed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SoltaNorFragmentBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its id set.
    int id;
    missingId: {
      // Each lookup first stores its id so the error path knows which view failed. For example, if
      // only refresh_layout is absent, four lookups pass and the message names refresh_layout.
      id = R.ViewIds.content_container;
      RecyclerView contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.ViewIds.empty_container;
      // The empty and error states share the EmptyStateLargeView type, so only their ids tell them
      // apart. Swapping the ids would bind each field to the other view.
      EmptyStateLargeView emptyContainer = ViewBindings.findChildViewById(rootView, id);
      if (emptyContainer == null) {
        break missingId;
      }

      id = R.ViewIds.error_container;
      EmptyStateLargeView errorContainer = ViewBindings.findChildViewById(rootView, id);
      if (errorContainer == null) {
        break missingId;
      }

      id = R.ViewIds.progress_container;
      ProgressBar progressContainer = ViewBindings.findChildViewById(rootView, id);
      if (progressContainer == null) {
        break missingId;
      }

      id = R.ViewIds.refresh_layout;
      RefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.ViewIds.state_flipper;
      // state_flipper is checked before top_bar, so if both are absent the message names
      // state_flipper.
      StateFlipViewGroup stateFlipper = ViewBindings.findChildViewById(rootView, id);
      if (stateFlipper == null) {
        break missingId;
      }

      id = R.ViewIds.top_bar;
      TopBarDefault topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      // All seven children are non-null here. The root cast throws ClassCastException if the
      // inflated root is not a CoordinatorLayout.
      return new SoltaNorFragmentBinding((CoordinatorLayout) rootView, contentContainer,
          emptyContainer, errorContainer, progressContainer, refreshLayout, stateFlipper, topBar);
    }
    // getResourceName expands the numeric id into its full name so the NullPointerException
    // message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
