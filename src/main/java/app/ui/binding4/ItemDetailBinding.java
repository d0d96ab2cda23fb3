/*
 * Gives typed access to eight child views of a layout rooted in a FrameLayout: a label, two
 * ImageViews, a ConstraintLayout container and four more text views. inflate builds the tree and
 * calls bind. bind resolves the ids one by one in declaration order and constructs the binding
 * only when all eight are found; otherwise it throws, naming the first absent id. The public
 * fields are final, so each binding stays tied to the tree it was built from.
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
import ru.evtatia.sdk.gui.widget.text.TextCaption1View;
import ru.evtatia.sdk.gui.widget.text.TextCaption2View;

public final class ItemDetailBinding implements ViewBinding {
  @NonNull private final FrameLayout rootView;

  @NonNull public final TextCaption2View label;

  @NonNull public final ImageView image;

  @NonNull public final ConstraintLayout container;

  @NonNull public final TextCaption1View caption;

  @NonNull public final ImageView icon;

  @NonNull public final TextCaption1View detail;

  @NonNull public final TextCaption1View note;

  @NonNull public final TextBodyView bodyText;

  private ItemDetailBinding(
      @NonNull FrameLayout rootView,
      @NonNull TextCaption2View label,
      @NonNull ImageView image,
      @NonNull ConstraintLayout container,
      @NonNull TextCaption1View caption,
      @NonNull ImageView icon,
      @NonNull TextCaption1View detail,
      @NonNull TextCaption1View note,
      @NonNull TextBodyView bodyText) {
    this.rootView = rootView;
    this.label = label;
    this.image = image;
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
  public static ItemDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater create layout params matching the
    // parent without adding the view. The flag then decides whether addView runs, and that call
    // throws if the flag is true and parent is null.
    View root = inflater.inflate(LayoutIds.itemDetail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDetailBinding bind(@NonNull View rootView) {
    int id;
    // Before each lookup, id is set to the id about to be searched. Any null result breaks out
    // with that id still in place, so a layout lacking both note and bodyText reports only note,
    // because note is checked first.
    missingId: {
      id = IdResources.label;
      TextCaption2View label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = IdResources.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = IdResources.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = IdResources.caption;
      TextCaption1View caption = ViewBindings.findChildViewById(rootView, id);
      if (caption == null) {
        break missingId;
      }

      id = IdResources.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = IdResources.detail;
      TextCaption1View detail = ViewBindings.findChildViewById(rootView, id);
      if (detail == null) {
        break missingId;
      }

      id = IdResources.note;
      TextCaption1View note = ViewBindings.findChildViewById(rootView, id);
      if (note == null) {
        break missingId;
      }

      id = IdResources.bodyText;
      TextBodyView bodyText = ViewBindings.findChildViewById(rootView, id);
      if (bodyText == null) {
        break missingId;
      }

      // Reached only once all eight lookups succeed; the cast throws ClassCastException if the
      // root is not a FrameLayout.
      return new ItemDetailBinding((FrameLayout) rootView, label, image, container, caption, icon, detail, note,
          bodyText);
    }
    // The numeric id is turned into its resource name so the NullPointerException message says
    // which view the layout is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
