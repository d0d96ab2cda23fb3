/*
 * View binding for a layout whose root is itself a FragmentContainerView, so root and container
 * always refer to the same view.
 */
package fragmentcontainer;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import app.resid.R;

public final class FragmentContainerBinding implements ViewBinding {
  @NonNull
  private final FragmentContainerView root;

  @NonNull
  public final FragmentContainerView container;

  private FragmentContainerBinding(@NonNull final FragmentContainerView rootView, @NonNull final FragmentContainerView container) {
    this.root = rootView;
    this.container = container;
  }

  @NonNull
  public static FragmentContainerBinding bind(@NonNull final View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if rootView is not a FragmentContainerView.
    FragmentContainerView container = (FragmentContainerView) rootView;
    return new FragmentContainerBinding((FragmentContainerView) rootView, container);
  }

  @NonNull
  public static FragmentContainerBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContainerBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Inflating with attachToParent false makes the inflater return the inflated view rather than
    // the parent, so bind receives the layout root. Attaching is then done by hand with addView,
    // which needs a non-null parent whenever attachToParent is true.
    final View view = inflater.inflate(R.layout.fragment_container, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  @Override
  public FragmentContainerView getRoot() {
    return root;
  }
}
