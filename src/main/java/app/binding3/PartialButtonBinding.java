/*
 * Wraps a card that holds one primary button. There is no inflate method, so a caller must supply
 * an already inflated view; bind checks it for the partial_button child before constructing the
 * binding.
 */
package app.binding3;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.you.money.R;

import ru.evtatia.sdk.gui.widget.button.PrimaryButtonView;

/**
 * {@link ViewBinding} для карточки с кнопкой {@code partial_button}.
 */
@SuppressWarnings("ALL")
public final class PartialButtonBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final PrimaryButtonView partialButton;

  private PartialButtonBinding(@NonNull CardView rootView,
      @NonNull PrimaryButtonView partialButton) {
    this.rootView = rootView;
    this.partialButton = partialButton;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * rootView must be a CardView. A missing button throws NullPointerException with its resource
   * name, while a wrong root type throws ClassCastException at construction.
   */
  @NonNull
  public static PartialButtonBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.ViewIds.partial_button;
      PrimaryButtonView partialButton = ViewBindings.findChildViewById(rootView, id);
      if (partialButton == null) {
        break missingId;
      }

      return new PartialButtonBinding((CardView) rootView, partialButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
