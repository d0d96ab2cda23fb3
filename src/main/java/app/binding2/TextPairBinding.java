/*
 * Binds the pfmPreviewItem layout, inflated directly into a caller-given parent that then acts as
 * the root, and exposes its top and bottom TextBodyView texts. inflate rejects a null parent,
 * attaches the layout, and calls bind on the parent. bind finds both texts or throws naming the
 * first missing ID.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pfm.IdRes2;
import pfm.LayoutRes2;
import ru.evtatia.sdk.gui.widget.text.TextBodyView;

public final class TextPairBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextBodyView textBodyBottom;

  @NonNull
  public final TextBodyView textBodyTop;

  private TextPairBinding(@NonNull View rootView, @NonNull TextBodyView textBodyBottom,
      @NonNull TextBodyView textBodyTop) {
    this.rootView = rootView;
    this.textBodyBottom = textBodyBottom;
    this.textBodyTop = textBodyTop;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static TextPairBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The check runs even though the parameter is annotated non-null, because the annotation does
    // not stop a null at run time. bind needs the parent as its root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the layout to parent. Its returned view is unused because
    // the binding is built on parent, so getRoot returns the parent.
    inflater.inflate(LayoutRes2.pfmPreviewItem, parent);
    return bind(parent);
  }

  @NonNull
  public static TextPairBinding bind(@NonNull View rootView) {
    int id;
    // id keeps the ID being searched when a break leaves the block. For example, if the bottom
    // text is found but the top is not, the message names IdRes2.textBodyTop.
    missingId: {
      id = IdRes2.textBodyBottom;
      TextBodyView textBodyBottom = ViewBindings.findChildViewById(rootView, id);
      if (textBodyBottom == null) {
        break missingId;
      }

      id = IdRes2.textBodyTop;
      TextBodyView textBodyTop = ViewBindings.findChildViewById(rootView, id);
      if (textBodyTop == null) {
        break missingId;
      }

      return new TextPairBinding(rootView, textBodyBottom, textBodyTop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
