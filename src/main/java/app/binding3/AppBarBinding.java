/*
 * Binds the activity_appbar layout: a CoordinatorLayout root with a FrameLayout under ID container
 * and a TopBarLarge under ID top_bar. The inflate methods build the tree and pass it to bind,
 * which finds both children and either returns a binding holding them or throws, naming the first
 * ID not found.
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

import ru.evtatia.sdk.gui.widget.TopBarLarge;

public final class AppBarBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final TopBarLarge topBar;

  private AppBarBinding(@NonNull CoordinatorLayout rootView, @NonNull FrameLayout container,
      @NonNull TopBarLarge topBar) {
    this.rootView = rootView;
    this.container = container;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Always inflates with attachToRoot false, so parent only supplies layout params; attaching is
    // done by hand below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_appbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppBarBinding bind(@NonNull View rootView) {
    // Keeps the ID of the last lookup so a missing view can be reported by name.
    int id;
    // Each step sets id before its lookup, so breaking out leaves id naming the missing view;
    // container is checked before top_bar.
    missingId: {
      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.top_bar;
      TopBarLarge topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      return new AppBarBinding((CoordinatorLayout) rootView, container, topBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: if top_bar is absent, getResourceName gives a name in package:type/entry form
    // ending in id/top_bar, and that is appended to the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
