/*
 * Gives typed access to seven child views of a layout rooted in a FrameLayout: a label, a
 * ConstraintLayout container, an ImageView icon and four text views. inflate creates the tree and
 * passes its root to bind. bind looks up each id in field order and returns a binding only when
 * none is missing. If one is absent, it throws a NullPointerException that names the first absent
 * id, and no partial binding is ever built.
 */
package app.ui.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.IdResources;
import app.res.LayoutIds;
import ru.evtatia.sdk.gui.widget.text.TextBodyView;
import ru.evtatia.sdk.gui.widget.text.TextCaption2View;

public final class ItemSummaryBinding implements ViewBinding {
  @NonNull private final FrameLayout rootView;

  @NonNull public final TextCaption2View label;

  @NonNull public final ConstraintLayout container;

  @NonNull public final TextCaption2View caption;

  @NonNull public final ImageView icon;

  @NonNull public final TextCaption2View detail;

  @NonNull public final TextCaption2View note;

  @NonNull public final TextBodyView bodyText;

  private ItemSummaryBinding(
      @NonNull FrameLayout rootView,
      @NonNull TextCaption2View label,
      @NonNull ConstraintLayout container,
      @NonNull TextCaption2View caption,
      @NonNull ImageView icon,
      @NonNull TextCaption2View detail,
      @NonNull TextCaption2View note,
      @NonNull TextBodyView bodyText) {
    this.rootView = rootView;
    this.label = label;
    this.container = container;
    this.caption = caption;
    this.icon = icon;
    this.detail = detail;
    this.note = note;
    this.bodyText = bodyText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSummaryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating against parent with attachToRoot false still yields layout params fitting that
    // parent. Attaching happens only on request through addView, which needs a non-null parent.
    View root = inflater.inflate(LayoutIds.itemSummary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSummaryBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block acts as a single failure exit: each null lookup breaks out with id still
    // holding the id just searched, and the order label, container, caption, icon, detail, note,
    // bodyText decides which id gets reported.
    missingId: {
      id = IdResources.label;
      TextCaption2View label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = IdResources.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = IdResources.caption;
      TextCaption2View caption = ViewBindings.findChildViewById(rootView, id);
      if (caption == null) {
        break missingId;
      }

      id = IdResources.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = IdResources.detail;
      TextCaption2View detail = ViewBindings.findChildViewById(rootView, id);
      if (detail == null) {
        break missingId;
      }

      id = IdResources.note;
      TextCaption2View note = ViewBindings.findChildViewById(rootView, id);
      if (note == null) {
        break missingId;
      }

      id = IdResources.bodyText;
      TextBodyView bodyText = ViewBindings.findChildViewById(rootView, id);
      if (bodyText == null) {
        break missingId;
      }

      // The cast happens after all lookups pass and throws ClassCastException for a root of
      // another type.
      return new ItemSummaryBinding((FrameLayout) rootView, label, container, caption, icon, detail, note,
          bodyText);
    }
    // Resolves the missing id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
