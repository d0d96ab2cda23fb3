/*
 * Wraps the views of the action-list layout so callers reach its two large action items and its
 * top bar through typed fields instead of repeated id lookups. inflate builds the view tree from
 * the layout, optionally attaches it, and hands the root to bind. bind resolves each child id in a
 * fixed order and either returns a fully populated instance or throws. Every field is final and
 * set only through the private constructor, so an instance never holds a missing view.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import valrinia.LayoutIds;
import valrinia.ViewIdResources;

import ru.evtatia.sdk.gui.widget.TopBarDefault;
import ru.evtatia.sdk.gui.widgetV2.list.item_action_large.ItemVectorPrimaryActionLargeView;

public final class ActionListBinding implements ViewBinding {
  /**
   * Top of the inflated tree. bind casts the passed root to LinearLayout, so a root of another
   * class fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ItemVectorPrimaryActionLargeView firstAction;

  @NonNull
  public final ItemVectorPrimaryActionLargeView secondAction;

  @NonNull
  public final TopBarDefault topBar;

  private ActionListBinding(@NonNull LinearLayout rootView,
      @NonNull ItemVectorPrimaryActionLargeView firstAction,
      @NonNull ItemVectorPrimaryActionLargeView secondAction, @NonNull TopBarDefault topBar) {
    this.rootView = rootView;
    this.firstAction = firstAction;
    this.secondAction = secondAction;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but with attach set to false lets the inflater build layout params
    // from the parent without adding the view. The explicit addView below then does the attach,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(LayoutIds.actionListScreen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActionListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = ViewIdResources.firstAction;
      // findChildViewById returns null when the id is absent, which leads to the break. A view
      // with the id but of another class instead fails at this typed assignment with
      // ClassCastException.
      ItemVectorPrimaryActionLargeView firstAction = ViewBindings.findChildViewById(rootView, id);
      if (firstAction == null) {
        break missingId;
      }

      id = ViewIdResources.secondAction;
      ItemVectorPrimaryActionLargeView secondAction = ViewBindings.findChildViewById(rootView, id);
      if (secondAction == null) {
        break missingId;
      }

      id = ViewIdResources.topBar;
      TopBarDefault topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      return new ActionListBinding((LinearLayout) rootView, firstAction, secondAction, topBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
