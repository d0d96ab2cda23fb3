/*
 * Binds the action list layout, either by inflating it or from a root that is already inflated. It
 * finds a container, a recycler view and primary and secondary buttons beneath that root and keeps
 * them in final public fields. Both paths end in bind, which returns a complete binding or throws
 * NullPointerException naming the id that was not found, so no field is ever left null.
 */
package ui.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.chat.di.LayoutIds;
import app.chat.di.ViewIds;

import ru.evtatia.sdk.gui.widget.button.PrimaryButtonView;
import ru.evtatia.sdk.gui.widget.button.SecondaryButtonView;

public final class ActionListBinding implements ViewBinding {
  @NonNull private final ConstraintLayout rootView;

  @NonNull public final FrameLayout container;

  @NonNull public final PrimaryButtonView primaryButton;

  @NonNull public final RecyclerView recyclerView;

  @NonNull public final SecondaryButtonView secondaryButton;

  private ActionListBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull FrameLayout container,
      @NonNull PrimaryButtonView primaryButton,
      @NonNull RecyclerView recyclerView,
      @NonNull SecondaryButtonView secondaryButton) {
    this.rootView = rootView;
    this.container = container;
    this.primaryButton = primaryButton;
    this.recyclerView = recyclerView;
    this.secondaryButton = secondaryButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActionListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching it even when attaching is wanted, because inflating
    // with true would return the parent rather than the new view, and bind needs the layout's own
    // root. The parent is still passed so the root gets layout params from it.
    View root = inflater.inflate(LayoutIds.view_action_list, parent, false);
    // A true flag needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActionListBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path below, with id
    // still holding the id that failed.
    missingId:
    {
      // Lookups run in this order, so if secondary_button and primary_button were both absent, the
      // message would name secondary_button.
      id = ViewIds.secondary_button;
      SecondaryButtonView secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      id = ViewIds.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = ViewIds.primary_button;
      PrimaryButtonView primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = ViewIds.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }
      // The root must itself be a ConstraintLayout, or this cast throws ClassCastException.
      return new ActionListBinding((ConstraintLayout) rootView, container, primaryButton, recyclerView, secondaryButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
