/*
 * Binds a LinearLayout-rooted layout that holds a single primary button. inflate builds
 * BindingLayouts.primaryButton, optionally adds it to a parent and passes it to bind. bind finds
 * the button by id or throws a NullPointerException naming the missing id.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import rateme.ui.Id;
import rateme.ui.BindingLayouts;
import ru.evtatia.sdk.gui.widget.button.PrimaryButtonView;

public final class PrimaryButtonBinding implements ViewBinding {
  @NonNull
  public final PrimaryButtonView button;

  @NonNull
  private final LinearLayout rootView;

  private PrimaryButtonBinding(@NonNull LinearLayout rootView, @NonNull PrimaryButtonView button) {
    this.rootView = rootView;
    this.button = button;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PrimaryButtonBinding bind(@NonNull View rootView) {

    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    // A missing button breaks out of this labeled block to the throw, with id still holding
    // Id.primaryButton.
    missingId: {
      id = Id.primaryButton;
      PrimaryButtonView button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws a ClassCastException.
      return new PrimaryButtonBinding((LinearLayout) rootView, button);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static PrimaryButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so bind receives its own root; attaching it needs a
    // non-null parent.
    View root = inflater.inflate(BindingLayouts.primaryButton, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
