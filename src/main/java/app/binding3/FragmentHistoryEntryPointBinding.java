/*
 * Binds the history entry point panel under a LinearLayout root: chips for all history and for an
 * empty-state action, content and empty containers, an empty title, an error item, the history
 * list, a shimmer placeholder and a state flipper. Inflation funnels into bind, which finds each
 * child by id in a fixed order. The progress placeholder is an included layout, so bind wraps the
 * found view in its own ShimmerBinding and stores that nested binding instead of the raw view. The
 * instance is built only after every lookup succeeds, and the first missing id is reported in the
 * thrown exception.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.you.money.R;

import ru.evtatia.sdk.gui.widget.StateFlipViewGroup;
import ru.evtatia.sdk.gui.widget.chip.ChipIconView;
import ru.evtatia.sdk.gui.widget.text.TextBodyView;
import ru.evtatia.sdk.gui.widgetV2.list.item_link_large.ItemLinkLargeView;

/**
 * {@link ViewBinding} для {@code fragment_history_entry_point.xml}.
 */
@SuppressWarnings("ALL")
public final class FragmentHistoryEntryPointBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ChipIconView allHistory;

  @NonNull
  public final LinearLayout contentContainer;

  @NonNull
  public final ChipIconView emptyAction;

  @NonNull
  public final LinearLayout emptyContainer;

  @NonNull
  public final TextBodyView emptyTitle;

  @NonNull
  public final ItemLinkLargeView errorContainer;

  @NonNull
  public final RecyclerView historyList;

  /**
   * This field holds the result of ShimmerBinding.bind on the progress_container view, not the
   * view itself.
   */
  @NonNull
  public final ShimmerBinding progressContainer;

  @NonNull
  public final StateFlipViewGroup stateFlipper;

  /**
   * Called only from bind, after every view and the nested binding have been obtained.
   */
  private FragmentHistoryEntryPointBinding(@NonNull LinearLayout rootView,
      @NonNull ChipIconView allHistory, @NonNull LinearLayout contentContainer,
      @NonNull ChipIconView emptyAction, @NonNull LinearLayout emptyContainer,
      @NonNull TextBodyView emptyTitle, @NonNull ItemLinkLargeView errorContainer,
      @NonNull RecyclerView historyList, @NonNull ShimmerBinding progressContainer,
      @NonNull StateFlipViewGroup stateFlipper) {
    this.rootView = rootView;
    this.allHistory = allHistory;
    this.contentContainer = contentContainer;
    this.emptyAction = emptyAction;
    this.emptyContainer = emptyContainer;
    this.emptyTitle = emptyTitle;
    this.errorContainer = errorContainer;
    this.historyList = historyList;
    this.progressContainer = progressContainer;
    this.stateFlipper = stateFlipper;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHistoryEntryPointBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHistoryEntryPointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; attachToParent true with a null parent makes
    // addView throw NullPointerException.
    View root = inflater.inflate(R.layout.fragment_history_entry_point, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHistoryEntryPointBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the error.
    int id;
    // Lookups follow field order: if empty_title and history_list are both absent, the error names
    // empty_title because it is checked first.
    missingId: {
      id = R.ViewIds.all_history;
      ChipIconView allHistory = ViewBindings.findChildViewById(rootView, id);
      if (allHistory == null) {
        break missingId;
      }

      id = R.ViewIds.content_container;
      LinearLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.ViewIds.empty_action;
      ChipIconView emptyAction = ViewBindings.findChildViewById(rootView, id);
      if (emptyAction == null) {
        break missingId;
      }

      id = R.ViewIds.empty_container;
      LinearLayout emptyContainer = ViewBindings.findChildViewById(rootView, id);
      if (emptyContainer == null) {
        break missingId;
      }

      id = R.ViewIds.empty_title;
      TextBodyView emptyTitle = ViewBindings.findChildViewById(rootView, id);
      if (emptyTitle == null) {
        break missingId;
      }

      id = R.ViewIds.error_container;
      ItemLinkLargeView errorContainer = ViewBindings.findChildViewById(rootView, id);
      if (errorContainer == null) {
        break missingId;
      }

      id = R.ViewIds.history_list;
      RecyclerView historyList = ViewBindings.findChildViewById(rootView, id);
      if (historyList == null) {
        break missingId;
      }

      id = R.ViewIds.progress_container;
      // The view is found as a plain View because only its id matters here; its typed children
      // come from the nested bind below.
      View progressContainer = ViewBindings.findChildViewById(rootView, id);
      if (progressContainer == null) {
        break missingId;
      }
      // The nested bind happens before state_flipper is checked, so it runs even when that later
      // lookup fails and the method throws.
      ShimmerBinding binding_progressContainer = ShimmerBinding.bind(progressContainer);

      id = R.ViewIds.state_flipper;
      StateFlipViewGroup stateFlipper = ViewBindings.findChildViewById(rootView, id);
      if (stateFlipper == null) {
        break missingId;
      }

      // The root must be a LinearLayout, otherwise this cast throws ClassCastException after all
      // lookups have passed.
      return new FragmentHistoryEntryPointBinding((LinearLayout) rootView, allHistory,
          contentContainer, emptyAction, emptyContainer, emptyTitle, errorContainer, historyList,
          binding_progressContainer, stateFlipper);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
