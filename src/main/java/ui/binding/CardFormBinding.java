/*
 * Binds the card-form layout: a LinearLayout holding a pay button, a text input, a title, an
 * interactive scroll view and the card details widget. inflate and bind split the work so the same
 * lookup runs whether the tree was just inflated or was built elsewhere. bind checks five ids in
 * order and throws on the first one that is absent.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import valrinia.LayoutIds;
import valrinia.ViewIdResources;

import ru.quasano.money.cards.widget.InteractiveScrollView;
import ru.evtatia.sdk.gui.widget.TextInputView;
import ru.evtatia.sdk.gui.widget.button.PrimaryButtonView;
import ru.evtatia.sdk.gui.widgetV2.card.CardDetailsView;

public final class CardFormBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PrimaryButtonView payButton;

  @NonNull
  public final TextInputView inputField;

  /**
   * Typed as the platform TextView, so any TextView subclass carrying the formTitleText id passes
   * the typed assignment in bind.
   */
  @NonNull
  public final TextView titleText;

  @NonNull
  public final InteractiveScrollView scrollView;

  @NonNull
  public final CardDetailsView cardDetails;

  private CardFormBinding(@NonNull LinearLayout rootView, @NonNull PrimaryButtonView payButton,
      @NonNull TextInputView inputField, @NonNull TextView titleText,
      @NonNull InteractiveScrollView scrollView, @NonNull CardDetailsView cardDetails) {
    this.rootView = rootView;
    this.payButton = payButton;
    this.inputField = inputField;
    this.titleText = titleText;
    this.scrollView = scrollView;
    this.cardDetails = cardDetails;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.cardFormScreen, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent, this call throws NullPointerException, so
      // callers passing a null parent must pass false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardFormBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // The lookup order decides which id is reported. If payButton and cardDetails are both
      // absent, only payButton's name reaches the message, because the block is left at the first
      // failure.
      id = ViewIdResources.payButton;
      PrimaryButtonView payButton = ViewBindings.findChildViewById(rootView, id);
      if (payButton == null) {
        break missingId;
      }

      id = ViewIdResources.inputField;
      TextInputView inputField = ViewBindings.findChildViewById(rootView, id);
      if (inputField == null) {
        break missingId;
      }

      id = ViewIdResources.formTitleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewIdResources.formScrollView;
      InteractiveScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = ViewIdResources.cardDetails;
      CardDetailsView cardDetails = ViewBindings.findChildViewById(rootView, id);
      if (cardDetails == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed, so every constructor argument is non-null as
      // the annotations require.
      return new CardFormBinding((LinearLayout) rootView, payButton, inputField, titleText,
          scrollView, cardDetails);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
