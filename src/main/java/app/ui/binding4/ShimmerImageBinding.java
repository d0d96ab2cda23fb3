/*
 * Binds an ImageView and a ShimmerLayout from a layout inflated directly into a parent given by
 * the caller. Because inflate binds the parent after attaching, the parent serves as the binding
 * root and as the scope of both lookups. bind resolves the image first and then the shimmer, and
 * throws with the resource name of the first id it cannot find.
 */
package app.ui.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.IdResources;
import app.res.LayoutIds;
import ru.evtatia.sdk.gui.widget.ShimmerLayout;

public final class ShimmerImageBinding implements ViewBinding {
  @NonNull private final View rootView;

  @NonNull public final ImageView imageView;

  @NonNull public final ShimmerLayout shimmer;

  private ShimmerImageBinding(@NonNull View rootView, @NonNull ImageView imageView,
      @NonNull ShimmerLayout shimmer) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.shimmer = shimmer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  // Inflates the layout directly into the parent and binds the parent.
  @NonNull
  public static ShimmerImageBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected with the message "parent" before the inflater is touched.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Two-argument inflate with a non-null root attaches the views; the return value is unused
    // since bind works on parent.
    inflater.inflate(LayoutIds.shimmerImage, parent);
    return bind(parent);
  }

  @NonNull
  public static ShimmerImageBinding bind(@NonNull View rootView) {
    int id;
    // Each assignment to id precedes its lookup, so a break leaves the id of the view that was not
    // found.
    missingId: {
      id = IdResources.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = IdResources.shimmer;
      ShimmerLayout shimmer = ViewBindings.findChildViewById(rootView, id);
      if (shimmer == null) {
        break missingId;
      }

      return new ShimmerImageBinding(rootView, imageView, shimmer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
