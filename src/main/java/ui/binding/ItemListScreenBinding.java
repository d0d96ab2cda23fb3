/*
 * Binds the item-list screen: a CoordinatorLayout root holding a large top bar, a state-flip
 * group, an empty state, two link items, a nested scroll view, several vertical data items and a
 * nested shimmer layout. bind walks fifteen ids in a fixed order. Fourteen become direct view
 * fields, while the shimmer child is handed to ShimmerBinding.bind, so its field holds a nested
 * binding instead of a view. Any absent id stops the walk and the resource name of that id is
 * thrown. inflate is the usual entry point and ends in bind.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import valrinia.LayoutIds;
import valrinia.ViewIdResources;

import ru.evtatia.sdk.gui.widget.StateFlipViewGroup;
import ru.evtatia.sdk.gui.widget.TopBarLarge;
import ru.evtatia.sdk.gui.widget.state_screen.EmptyStateLargeView;
import ru.evtatia.sdk.gui.widgetV2.list.ItemVerticalDataView;
import ru.evtatia.sdk.gui.widgetV2.list.item_link.ItemLinkView;

public final class ItemListScreenBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ItemVerticalDataView firstItem;

  @NonNull
  public final ItemVerticalDataView secondItem;

  @NonNull
  public final ItemVerticalDataView thirdItem;

  /**
   * Resolved from the contentContainer id. Here the view under that id must be a NestedScrollView,
   * or the typed assignment in bind fails with ClassCastException rather than the missing-view
   * exception.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final ItemVerticalDataView fourthItem;

  @NonNull
  public final EmptyStateLargeView emptyState;

  @NonNull
  public final ItemVerticalDataView fifthItem;

  @NonNull
  public final ItemVerticalDataView sixthItem;

  @NonNull
  public final ItemLinkView linkItem;

  /**
   * Unlike the other fields, this is a binding rather than a view. Its views are reached through
   * it, and it is built by ShimmerBinding.bind on the shimmer child.
   */
  @NonNull
  public final ShimmerBinding contentBinding;

  @NonNull
  public final ItemVerticalDataView seventhItem;

  @NonNull
  public final StateFlipViewGroup stateFlip;

  @NonNull
  public final TopBarLarge topBar;

  @NonNull
  public final ItemLinkView secondLinkItem;

  @NonNull
  public final ItemVerticalDataView lastItem;

  private ItemListScreenBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ItemVerticalDataView firstItem, @NonNull ItemVerticalDataView secondItem,
      @NonNull ItemVerticalDataView thirdItem, @NonNull NestedScrollView scrollView,
      @NonNull ItemVerticalDataView fourthItem, @NonNull EmptyStateLargeView emptyState,
      @NonNull ItemVerticalDataView fifthItem, @NonNull ItemVerticalDataView sixthItem,
      @NonNull ItemLinkView linkItem, @NonNull ShimmerBinding contentBinding,
      @NonNull ItemVerticalDataView seventhItem, @NonNull StateFlipViewGroup stateFlip,
      @NonNull TopBarLarge topBar, @NonNull ItemLinkView secondLinkItem,
      @NonNull ItemVerticalDataView lastItem) {
    this.rootView = rootView;
    this.firstItem = firstItem;
    this.secondItem = secondItem;
    this.thirdItem = thirdItem;
    this.scrollView = scrollView;
    this.fourthItem = fourthItem;
    this.emptyState = emptyState;
    this.fifthItem = fifthItem;
    this.sixthItem = sixthItem;
    this.linkItem = linkItem;
    this.contentBinding = contentBinding;
    this.seventhItem = seventhItem;
    this.stateFlip = stateFlip;
    this.topBar = topBar;
    this.secondLinkItem = secondLinkItem;
    this.lastItem = lastItem;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This layout id fixes which XML is inflated. bind itself does not know the layout and only
    // checks that the ids it needs exist under whatever root it is given.
    View root = inflater.inflate(LayoutIds.itemListScreen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListScreenBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = ViewIdResources.firstItem;
      ItemVerticalDataView firstItem = ViewBindings.findChildViewById(rootView, id);
      if (firstItem == null) {
        break missingId;
      }

      id = ViewIdResources.secondItem;
      ItemVerticalDataView secondItem = ViewBindings.findChildViewById(rootView, id);
      if (secondItem == null) {
        break missingId;
      }

      id = ViewIdResources.thirdItem;
      ItemVerticalDataView thirdItem = ViewBindings.findChildViewById(rootView, id);
      if (thirdItem == null) {
        break missingId;
      }

      id = ViewIdResources.contentContainer;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = ViewIdResources.fourthItem;
      ItemVerticalDataView fourthItem = ViewBindings.findChildViewById(rootView, id);
      if (fourthItem == null) {
        break missingId;
      }

      id = ViewIdResources.emptyState;
      EmptyStateLargeView emptyState = ViewBindings.findChildViewById(rootView, id);
      if (emptyState == null) {
        break missingId;
      }

      id = ViewIdResources.fifthItem;
      ItemVerticalDataView fifthItem = ViewBindings.findChildViewById(rootView, id);
      if (fifthItem == null) {
        break missingId;
      }

      id = ViewIdResources.sixthItem;
      ItemVerticalDataView sixthItem = ViewBindings.findChildViewById(rootView, id);
      if (sixthItem == null) {
        break missingId;
      }

      id = ViewIdResources.linkItem;
      ItemLinkView linkItem = ViewBindings.findChildViewById(rootView, id);
      if (linkItem == null) {
        break missingId;
      }

      id = ViewIdResources.shimmerContent;
      // Fetched as a plain View so no cast happens here. The view is then passed as the root to
      // ShimmerBinding.bind.
      View contentBinding = ViewBindings.findChildViewById(rootView, id);
      if (contentBinding == null) {
        break missingId;
      }
      // Runs only after the null check, so ShimmerBinding.bind never receives null. An exception
      // it raises is not turned into the missing-view message, since it does not pass through a
      // break.
      ShimmerBinding binding_contentBinding = ShimmerBinding.bind(contentBinding);

      id = ViewIdResources.seventhItem;
      ItemVerticalDataView seventhItem = ViewBindings.findChildViewById(rootView, id);
      if (seventhItem == null) {
        break missingId;
      }

      id = ViewIdResources.stateFlip;
      StateFlipViewGroup stateFlip = ViewBindings.findChildViewById(rootView, id);
      if (stateFlip == null) {
        break missingId;
      }

      id = ViewIdResources.topBar;
      // The action-list binding reads the topBar id as TopBarDefault. In this layout the view
      // under that id must be a TopBarLarge.
      TopBarLarge topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = ViewIdResources.secondLinkItem;
      ItemLinkView secondLinkItem = ViewBindings.findChildViewById(rootView, id);
      if (secondLinkItem == null) {
        break missingId;
      }

      id = ViewIdResources.lastItem;
      ItemVerticalDataView lastItem = ViewBindings.findChildViewById(rootView, id);
      if (lastItem == null) {
        break missingId;
      }

      // With sixteen constructor arguments, many of the same ItemVerticalDataView type, a
      // reordering here would still compile. The positions must match the constructor's parameter
      // list for each field to hold the view read from its id.
      return new ItemListScreenBinding((CoordinatorLayout) rootView, firstItem, secondItem,
          thirdItem, scrollView, fourthItem, emptyState, fifthItem, sixthItem, linkItem,
          binding_contentBinding, seventhItem, stateFlip, topBar, secondLinkItem, lastItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
