/*
 * Binds an existing view tree rooted at a ShimmerLayout that holds three images, two image
 * containers, two preview LinearLayouts and a body FrameLayout. There is no inflate method, so the
 * only way to build it is bind, which is how PfmOverviewBinding creates it for its summary child.
 * bind looks up the children in a fixed order and throws on the first missing ID. summaryBinding
 * is the root itself rather than a child, like the root-typed fields in the other bindings.
 */
package app.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pfm.IdRes2;
import ru.evtatia.sdk.gui.widget.ShimmerLayout;

public final class ShimmerBinding implements ViewBinding {
  @NonNull
  private final ShimmerLayout rootView;

  @NonNull
  public final ConstraintLayout clImageContainer;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final LinearLayout llPreviewPfmFirst;

  @NonNull
  public final FrameLayout flBody;

  @NonNull
  public final ImageView ivImageSecond;

  @NonNull
  public final ConstraintLayout clImageContainerSecond;

  @NonNull
  public final LinearLayout llPreviewPfmSecond;

  /**
   * Holds the same ShimmerLayout object that getRoot returns, not a nested binding, even though
   * PfmOverviewBinding uses the same name for a binding field.
   */
  @NonNull
  public final ShimmerLayout summaryBinding;

  @NonNull
  public final ImageView ivImageThird;

  private ShimmerBinding(@NonNull ShimmerLayout rootView, @NonNull ConstraintLayout clImageContainer,
      @NonNull ImageView ivImage, @NonNull LinearLayout llPreviewPfmFirst,
      @NonNull FrameLayout flBody, @NonNull ImageView ivImageSecond,
      @NonNull ConstraintLayout clImageContainerSecond, @NonNull LinearLayout llPreviewPfmSecond,
      @NonNull ShimmerLayout summaryBinding, @NonNull ImageView ivImageThird) {
    this.rootView = rootView;
    this.clImageContainer = clImageContainer;
    this.ivImage = ivImage;
    this.llPreviewPfmFirst = llPreviewPfmFirst;
    this.flBody = flBody;
    this.ivImageSecond = ivImageSecond;
    this.clImageContainerSecond = clImageContainerSecond;
    this.llPreviewPfmSecond = llPreviewPfmSecond;
    this.summaryBinding = summaryBinding;
    this.ivImageThird = ivImageThird;
  }

  @Override
  @NonNull
  public ShimmerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShimmerBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so a break leaves the failing ID for the throw after
    // the block. For example, if the first four views are found but imageSecond is not, the
    // message names IdRes2.imageSecond.
    missingId: {
      id = IdRes2.imageContainer;
      ConstraintLayout clImageContainer = ViewBindings.findChildViewById(rootView, id);
      if (clImageContainer == null) {
        break missingId;
      }

      id = IdRes2.image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = IdRes2.previewFirst;
      LinearLayout llPreviewPfmFirst = ViewBindings.findChildViewById(rootView, id);
      if (llPreviewPfmFirst == null) {
        break missingId;
      }

      id = IdRes2.body;
      FrameLayout flBody = ViewBindings.findChildViewById(rootView, id);
      if (flBody == null) {
        break missingId;
      }

      id = IdRes2.imageSecond;
      ImageView ivImageSecond = ViewBindings.findChildViewById(rootView, id);
      if (ivImageSecond == null) {
        break missingId;
      }

      // This container is found by IdRes2.shimmer, the same constant PfmOverviewBinding uses for
      // its ShimmerLayout and EntryPointShimmerBinding uses for its shimmer view. The generic
      // lookup casts whatever matches to ConstraintLayout, so the view carrying this ID here must
      // be one.
      id = IdRes2.shimmer;
      ConstraintLayout clImageContainerSecond = ViewBindings.findChildViewById(rootView, id);
      if (clImageContainerSecond == null) {
        break missingId;
      }

      id = IdRes2.previewSecond;
      LinearLayout llPreviewPfmSecond = ViewBindings.findChildViewById(rootView, id);
      if (llPreviewPfmSecond == null) {
        break missingId;
      }

      // Taken from the root by cast rather than by search, since findChildViewById looks only
      // below the root. A root that is not a ShimmerLayout throws ClassCastException here, and the
      // same applies in the constructor call.
      ShimmerLayout summaryBinding = (ShimmerLayout) rootView;

      id = IdRes2.imageThird;
      ImageView ivImageThird = ViewBindings.findChildViewById(rootView, id);
      if (ivImageThird == null) {
        break missingId;
      }

      return new ShimmerBinding((ShimmerLayout) rootView, clImageContainer, ivImage,
          llPreviewPfmFirst, flBody, ivImageSecond, clImageContainerSecond, llPreviewPfmSecond,
          summaryBinding, ivImageThird);
    }
    // Only a break reaches this line. getResourceName converts the missing ID into its resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
