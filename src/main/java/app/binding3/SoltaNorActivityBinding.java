/*
 * Binds a layout made of a single FragmentContainerView, which is both the root and the
 * fragmentContainer field. bind performs no child lookups; it null-checks the view and casts it,
 * so it cannot fail with a missing-view error.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import io.you.money.R;

public final class SoltaNorActivityBinding implements ViewBinding {
  @NonNull
  private final FragmentContainerView rootView;

  @NonNull
  public final FragmentContainerView fragmentContainer;

  private SoltaNorActivityBinding(@NonNull FragmentContainerView rootView,
      @NonNull FragmentContainerView fragmentContainer) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
  }

  @Override
  @NonNull
  public FragmentContainerView getRoot() {
    return rootView;
  }

  @NonNull
  public static SoltaNorActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut that inflates with no parent and never attaches the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SoltaNorActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_push_feed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SoltaNorActivityBinding bind(@NonNull View rootView) {
    // Fails with the parameter name when called with null, despite the annotation.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the given view is not a FragmentContainerView. The same object
    // is then stored in both fields.
    FragmentContainerView fragmentContainer = (FragmentContainerView) rootView;

    return new SoltaNorActivityBinding((FragmentContainerView) rootView, fragmentContainer);
  }
}
