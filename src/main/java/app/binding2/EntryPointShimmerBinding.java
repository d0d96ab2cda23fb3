/*
 * Binds the calraTecShimmer layout, whose FrameLayout root contains a content ConstraintLayout,
 * two TextBodyView texts, a CalraTecCompactShimmerViewL and a progress ImageView. inflate builds
 * the tree detached, attaches it only when asked, and passes the root to bind. bind resolves the
 * children in a fixed order and stops at the first one that is missing. preview is not looked up
 * at all: it is the root itself, so preview and getRoot return the same FrameLayout.
 */
package app.binding2;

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

import pfm.IdRes2;
import pfm.LayoutRes2;
import ru.quasano.money.pfm.widget.entrypoint.CalraTecCompactShimmerViewL;
import ru.evtatia.sdk.gui.widget.text.TextBodyView;

public final class EntryPointShimmerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final TextBodyView textBodyBottom;

  @NonNull
  public final CalraTecCompactShimmerViewL calraTecView;

  @NonNull
  public final FrameLayout preview;

  @NonNull
  public final ImageView progress;

  @NonNull
  public final TextBodyView textBodyTop;

  private EntryPointShimmerBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout clContent, @NonNull TextBodyView textBodyBottom,
      @NonNull CalraTecCompactShimmerViewL calraTecView, @NonNull FrameLayout preview,
      @NonNull ImageView progress, @NonNull TextBodyView textBodyTop) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.textBodyBottom = textBodyBottom;
    this.calraTecView = calraTecView;
    this.preview = preview;
    this.progress = progress;
    this.textBodyTop = textBodyTop;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EntryPointShimmerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutRes2.calraTecShimmer, parent, false);
    // attachToParent true needs a non-null parent. Inflating with attachToRoot false returns the
    // layout's own root instead of the parent, and that root is what bind must receive.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EntryPointShimmerBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so a break leaves it at the ID that was not found and
    // the throw below reports exactly that one. For example, a missing progress view yields a
    // message naming IdRes2.progress.
    missingId: {
      id = IdRes2.content;
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = IdRes2.entryBodyBottom;
      TextBodyView textBodyBottom = ViewBindings.findChildViewById(rootView, id);
      if (textBodyBottom == null) {
        break missingId;
      }

      id = IdRes2.shimmer;
      CalraTecCompactShimmerViewL calraTecView = ViewBindings.findChildViewById(rootView, id);
      if (calraTecView == null) {
        break missingId;
      }

      // The root is cast here because ViewBindings.findChildViewById searches only below the root
      // and would never return the root itself. This cast, and the one in the constructor call,
      // throw ClassCastException if the root is not a FrameLayout.
      FrameLayout preview = (FrameLayout) rootView;

      id = IdRes2.progress;
      ImageView progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = IdRes2.entryBodyTop;
      TextBodyView textBodyTop = ViewBindings.findChildViewById(rootView, id);
      if (textBodyTop == null) {
        break missingId;
      }

      return new EntryPointShimmerBinding((FrameLayout) rootView, clContent, textBodyBottom,
          calraTecView, preview, progress, textBodyTop);
    }
    // getResourceName turns the numeric ID into its resource name; it is used only to build the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
