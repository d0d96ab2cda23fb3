/*
 * Wraps the single FragmentContainerView of the fragment_top_up_coordinator layout, whose root is
 * a FrameLayout. inflate builds the tree and hands it to bind. bind either finds the container or
 * throws, naming the missing id.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.you.money.R;

public final class TopUpCoordinatorBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Bound from the id top_up_coordinator_container rather than coordinator_container.
   */
  @NonNull
  public final FragmentContainerView coordinatorContainer;

  private TopUpCoordinatorBinding(@NonNull FrameLayout rootView,
      @NonNull FragmentContainerView coordinatorContainer) {
    this.rootView = rootView;
    this.coordinatorContainer = coordinatorContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TopUpCoordinatorBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): nothing is attached and no parent supplies
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TopUpCoordinatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to create the root's layout params. A true attachToParent with a null
    // parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_top_up_coordinator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TopUpCoordinatorBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message names the first missing view.
    int id;
    missingId: {
      id = R.id.top_up_coordinator_container;
      FragmentContainerView coordinatorContainer = ViewBindings.findChildViewById(rootView, id);
      if (coordinatorContainer == null) {
        break missingId;
      }

      // The cast requires the root to be a FrameLayout.
      return new TopUpCoordinatorBinding((FrameLayout) rootView, coordinatorContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
