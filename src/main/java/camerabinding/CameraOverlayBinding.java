/*
 * View binding for the camera overlay layout. inflate inflates the layout, optionally attaches it
 * to the parent, then hands the root to bind. bind looks up eight required children under the root
 * by resource ID and, once all are found, builds a holder exposing them as public final fields,
 * with the CoordinatorLayout root returned by getRoot. A missing child aborts binding with a
 * NullPointerException naming that resource.
 */
package camerabinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.quasano.money.camera.vision.common.GraphicOverlay;
import ru.evtatia.sdk.gui.widget.WindowFitsFrameLayout;
import ru.evtatia.sdk.gui.widget.button.PrimaryButtonView;
import ru.evtatia.sdk.gui.widget.text.TextTitle3View;

import res.Ids;
import res.Layouts;

/**
 * Instances come only from bind, because the constructor is private.
 */
public final class CameraOverlayBinding implements ViewBinding {
  /**
   * bind casts the root to CoordinatorLayout, so a layout with another top element fails there
   * with a ClassCastException.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final WindowFitsFrameLayout frameLayout;

  @NonNull
  public final WindowFitsFrameLayout footerLayout;

  @NonNull
  public final GraphicOverlay graphicOverlay;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final WindowFitsFrameLayout headerLayout;

  @NonNull
  public final PrimaryButtonView submitButton;

  @NonNull
  public final ConstraintLayout containerLayout;

  @NonNull
  public final TextTitle3View titleView;

  /**
   * bind has already checked every child for null before calling this, which is what lets the
   * fields be marked NonNull.
   */
  private CameraOverlayBinding(@NonNull CoordinatorLayout rootView,
      @NonNull WindowFitsFrameLayout frameLayout, @NonNull WindowFitsFrameLayout footerLayout,
      @NonNull GraphicOverlay graphicOverlay, @NonNull Guideline guideline,
      @NonNull WindowFitsFrameLayout headerLayout, @NonNull PrimaryButtonView submitButton,
      @NonNull ConstraintLayout containerLayout, @NonNull TextTitle3View titleView) {
    this.rootView = rootView;
    this.frameLayout = frameLayout;
    this.footerLayout = footerLayout;
    this.graphicOverlay = graphicOverlay;
    this.guideline = guideline;
    this.headerLayout = headerLayout;
    this.submitButton = submitButton;
    this.containerLayout = containerLayout;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CameraOverlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the view afterwards, so the binding always gets the
    // inflated root itself rather than the parent that inflating with attach set to true would
    // return.
    View root = inflater.inflate(Layouts.camera_overlay, parent, false);
    // parent may be null only when attachToParent is false; with true, addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CameraOverlayBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // The labelled block lets each failed lookup break out to the shared error path below, with id
    // still holding the ID that was not found.
    missingId: {
      id = Ids.frame_layout;
      WindowFitsFrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = Ids.footer_layout;
      WindowFitsFrameLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = Ids.graphic_overlay;
      GraphicOverlay graphicOverlay = ViewBindings.findChildViewById(rootView, id);
      if (graphicOverlay == null) {
        break missingId;
      }

      id = Ids.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = Ids.header_layout;
      WindowFitsFrameLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = Ids.submit_button;
      PrimaryButtonView submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = Ids.container_layout;
      ConstraintLayout containerLayout = ViewBindings.findChildViewById(rootView, id);
      if (containerLayout == null) {
        break missingId;
      }

      id = Ids.title_view;
      TextTitle3View titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned a view.
      return new CameraOverlayBinding((CoordinatorLayout) rootView, frameLayout, footerLayout,
          graphicOverlay, guideline, headerLayout, submitButton, containerLayout, titleView);
    }
    // getResourceName turns the numeric ID into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
