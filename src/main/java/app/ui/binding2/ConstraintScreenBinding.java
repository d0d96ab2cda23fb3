/*
 * Binds a ConstraintLayout-rooted screen to four typed child views: two buttons, body text and a
 * title. inflate builds BindingLayouts.constraintScreen, optionally adds it to a parent and hands
 * it to bind. bind looks up each view by id and fails with a NullPointerException that names the
 * first missing one. The views are then exposed as public final fields, and the root through
 * getRoot.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import rateme.ui.Id;
import rateme.ui.BindingLayouts;
import ru.evtatia.sdk.gui.widget.button.PrimaryButtonView;
import ru.evtatia.sdk.gui.widget.button.SecondaryButtonView;
import ru.evtatia.sdk.gui.widget.text.TextBodyView;
import ru.evtatia.sdk.gui.widget.text.TextTitle2View;

public final class ConstraintScreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SecondaryButtonView secondaryButton;

  @NonNull
  public final PrimaryButtonView primaryButton;

  @NonNull
  public final TextBodyView body;

  @NonNull
  public final TextTitle2View title;

  private ConstraintScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull SecondaryButtonView secondaryButton, @NonNull PrimaryButtonView primaryButton,
      @NonNull TextBodyView body, @NonNull TextTitle2View title) {
    this.rootView = rootView;
    this.secondaryButton = secondaryButton;
    this.primaryButton = primaryButton;
    this.body = body;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConstraintScreenBinding bind(@NonNull View rootView) {

    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this labeled block to the throw below, with id still holding
    // the failing id; only a complete set of views reaches the return.
    missingId: {
      id = Id.secondaryButton;
      SecondaryButtonView secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      id = Id.screenPrimaryButton;
      PrimaryButtonView primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = Id.body;
      TextBodyView body = ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

      id = Id.title;
      TextTitle2View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; any other root type fails here with a
      // ClassCastException.
      return new ConstraintScreenBinding((ConstraintLayout) rootView, secondaryButton,
          primaryButton, body, title);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ConstraintScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout's own root rather than parent; it is
    // added only when asked, and then parent must be non-null.
    View root = inflater.inflate(BindingLayouts.constraintScreen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
