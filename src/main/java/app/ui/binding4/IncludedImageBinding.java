/*
 * Binds the single ImageView of a layout that is inflated straight into an existing parent.
 * inflate attaches the layout first and then calls bind on the parent, so the parent, not a view
 * from the layout, becomes the binding root that getRoot returns.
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

public final class IncludedImageBinding implements ViewBinding {
  @NonNull private final View rootView;

  @NonNull public final ImageView imageView;

  private IncludedImageBinding(@NonNull View rootView, @NonNull ImageView imageView) {
    this.rootView = rootView;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  // Inflates the layout directly into the parent and binds the parent.
  @NonNull
  public static IncludedImageBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // This explicit check makes a null parent fail with the message "parent" before any inflation
    // starts.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Because the root is non-null, the two-argument inflate attaches the new views to parent; its
    // return value is not needed since bind searches parent.
    inflater.inflate(LayoutIds.includedImage, parent);
    return bind(parent);
  }

  @NonNull
  public static IncludedImageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = IdResources.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      return new IncludedImageBinding(rootView, imageView);
    }
    // Reached only through the break, when id names the image view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
