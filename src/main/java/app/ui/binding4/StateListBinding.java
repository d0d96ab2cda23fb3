/*
 * Binds a layout whose root is a StateFlipViewGroup containing a RecyclerView, a plain View and an
 * EmptyStateView. inflate builds the tree and passes the root to bind, which resolves the three
 * children by id. If any child is missing, bind throws and names the first one before any binding
 * exists. flipGroup is not looked up: it is the root cast again, so rootView and flipGroup are the
 * same object.
 */
package app.ui.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.events.ButtonIds;
import app.res.IdResources;
import app.res.LayoutIds;
import ru.evtatia.sdk.gui.widget.StateFlipViewGroup;
import ru.evtatia.sdk.gui.widget.state_screen.EmptyStateView;

public final class StateListBinding implements ViewBinding {
  @NonNull private final StateFlipViewGroup rootView;

  @NonNull public final RecyclerView recyclerView;

  @NonNull public final View view;

  @NonNull public final EmptyStateView emptyState;

  @NonNull public final StateFlipViewGroup flipGroup;

  private StateListBinding(
      @NonNull StateFlipViewGroup rootView,
      @NonNull RecyclerView recyclerView,
      @NonNull View view,
      @NonNull EmptyStateView emptyState,
      @NonNull StateFlipViewGroup flipGroup) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.view = view;
    this.emptyState = emptyState;
    this.flipGroup = flipGroup;
  }

  @Override
  @NonNull
  public StateFlipViewGroup getRoot() {
    return rootView;
  }

  @NonNull
  public static StateListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params without attaching the view. attachToParent then decides
    // whether addView runs, and that call throws on a null parent.
    View root = inflater.inflate(LayoutIds.stateList, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StateListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The first two ids come from ButtonIds and emptyState's comes from IdResources. Whichever
      // id is absent first stays in id for the message.
      id = ButtonIds.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = ButtonIds.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = IdResources.emptyState;
      EmptyStateView emptyState = ViewBindings.findChildViewById(rootView, id);
      if (emptyState == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed. A root of another type throws
      // ClassCastException here, since the same cast is applied twice.
      StateFlipViewGroup flipGroup = (StateFlipViewGroup) rootView;

      return new StateListBinding((StateFlipViewGroup) rootView, recyclerView, view, emptyState, flipGroup);
    }
    // Turns the missing id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
