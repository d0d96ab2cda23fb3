/*
 * Binds an ImageView and a ShimmerLayout from a layout that is inflated straight into a parent
 * supplied by the caller. inflate attaches the layout's views to the parent and then binds the
 * parent itself, so getRoot returns the parent and both lookups search its subtree. bind checks
 * the image first and the shimmer second, and throws on the first absent id.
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

public final class ShimmerAvatarBinding implements ViewBinding {
  @NonNull private final View rootView;

  @NonNull public final ImageView imageView;

  @NonNull public final ShimmerLayout shimmer;

  private ShimmerAvatarBinding(@NonNull View rootView, @NonNull ImageView imageView,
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
  public static ShimmerAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails fast with the message "parent" before inflating when no parent is given.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The parent is non-null, so this inflate attaches to it; the returned view is ignored because
    // bind works from parent.
    inflater.inflate(LayoutIds.shimmerAvatar, parent);
    return bind(parent);
  }

  @NonNull
  public static ShimmerAvatarBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress so the exception thrown below can name the view that was
    // missing.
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

      return new ShimmerAvatarBinding(rootView, imageView, shimmer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
