/*
 * Binds the photo view layout: a FrameLayout root holding a zoomable PhotoView, a progress bar and
 * two image views. The single-argument inflate delegates to the three-argument one, which inflates
 * without attaching, attaches only on request and passes the root to bind. bind finds the four
 * children one by one and either builds the binding or throws NullPointerException with the
 * resource name of the first id it could not find.
 */
package ui.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.chrisbanes.photoview.PhotoView;

import app.chat.di.LayoutIds;
import app.chat.di.ViewIds;

public final class PhotoViewBinding implements ViewBinding {
  @NonNull private final FrameLayout rootView;

  @NonNull public final PhotoView photoView;

  @NonNull public final ProgressBar progressBar;

  @NonNull public final ImageView firstImage;

  @NonNull public final ImageView secondImage;

  private PhotoViewBinding(
      @NonNull FrameLayout rootView,
      @NonNull PhotoView photoView,
      @NonNull ProgressBar progressBar,
      @NonNull ImageView firstImage,
      @NonNull ImageView secondImage) {
    this.rootView = rootView;
    this.photoView = photoView;
    this.progressBar = progressBar;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhotoViewBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and a false flag mean the root comes back detached, with no layout params from
    // any parent, and the addView branch is never reached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhotoViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.fragment_photo_view, parent, false);
    // When the flag is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhotoViewBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    missingId:
    {
      // The two images are searched first, then photo_view and progress_bar, so if second_image
      // and photo_view were both missing, the message would name second_image.
      id = ViewIds.first_image;
      ImageView firstImage = ViewBindings.findChildViewById(rootView, id);
      if (firstImage == null) {
        break missingId;
      }

      id = ViewIds.second_image;
      ImageView secondImage = ViewBindings.findChildViewById(rootView, id);
      if (secondImage == null) {
        break missingId;
      }

      id = ViewIds.photo_view;
      PhotoView photoView = ViewBindings.findChildViewById(rootView, id);
      if (photoView == null) {
        break missingId;
      }

      id = ViewIds.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new PhotoViewBinding((FrameLayout) rootView, photoView, progressBar, firstImage, secondImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
