/*
 * Gives typed access to the card-details layout under a FrameLayout root: a card number input, the
 * card details widget, a content container, a CardView, and body and title texts. inflate creates
 * the tree and passes the root to bind. bind looks up six children in order and builds the
 * instance only when all are found; otherwise it throws with the resource name of the first absent
 * one.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import valrinia.LayoutIds;
import valrinia.ViewIdResources;

import ru.quasano.money.cards.widget.CardNumberInputView;
import ru.evtatia.sdk.gui.widget.text.TextBodyView;
import ru.evtatia.sdk.gui.widget.text.TextTitle2View;
import ru.evtatia.sdk.gui.widgetV2.card.CardDetailsView;

public final class CardDetailsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardNumberInputView cardNumberInput;

  @NonNull
  public final CardDetailsView cardView;

  @NonNull
  public final LinearLayout contentContainer;

  /**
   * Resolved from ViewIdResources.cardView, whereas the cardView field comes from
   * ViewIdResources.cardDetails, so the field names and the id names are crossed.
   */
  @NonNull
  public final CardView cardAnchor;

  @NonNull
  public final TextBodyView bodyText;

  @NonNull
  public final TextTitle2View titleText;

  private CardDetailsBinding(@NonNull FrameLayout rootView,
      @NonNull CardNumberInputView cardNumberInput, @NonNull CardDetailsView cardView,
      @NonNull LinearLayout contentContainer, @NonNull CardView cardAnchor,
      @NonNull TextBodyView bodyText, @NonNull TextTitle2View titleText) {
    this.rootView = rootView;
    this.cardNumberInput = cardNumberInput;
    this.cardView = cardView;
    this.contentContainer = contentContainer;
    this.cardAnchor = cardAnchor;
    this.bodyText = bodyText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching afterwards, rather than passing true here, keeps the returned value as the
    // inflated root itself instead of the parent, so bind always receives the layout's own top
    // view.
    View root = inflater.inflate(LayoutIds.cardDetailsScreen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardDetailsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = ViewIdResources.cardNumberInput;
      CardNumberInputView cardNumberInput = ViewBindings.findChildViewById(rootView, id);
      if (cardNumberInput == null) {
        break missingId;
      }

      id = ViewIdResources.cardDetails;
      // The cardDetails id is also bound by the card-form layout as a CardDetailsView. Each
      // binding searches only under its own root, so the shared id does not clash.
      CardDetailsView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      // The contentContainer id is looked up here as a LinearLayout. In the item-list layout, the
      // same id is expected to be a NestedScrollView.
      id = ViewIdResources.contentContainer;
      LinearLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = ViewIdResources.cardView;
      CardView cardAnchor = ViewBindings.findChildViewById(rootView, id);
      if (cardAnchor == null) {
        break missingId;
      }

      id = ViewIdResources.bodyText;
      TextBodyView bodyText = ViewBindings.findChildViewById(rootView, id);
      if (bodyText == null) {
        break missingId;
      }

      id = ViewIdResources.cardTitleText;
      TextTitle2View titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new CardDetailsBinding((FrameLayout) rootView, cardNumberInput, cardView,
          contentContainer, cardAnchor, bodyText, titleText);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message. For
    // example, a missing title yields the name of cardTitleText rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
