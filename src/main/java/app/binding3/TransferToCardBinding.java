/*
 * Binds the bank icon, card number input and title of the fragment_transfer_to_card layout, whose
 * root is a ConstraintLayout. inflate creates the tree, attaches it only when asked, and returns
 * through bind. bind looks up the three ids in turn and throws with the name of the first one
 * absent.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.you.money.R;

import ru.evtatia.sdk.gui.widget.TextInputView;

public final class TransferToCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bankIcon;

  /**
   * Bound from the camel-case id cardNumber, so the id differs from this field's name.
   */
  @NonNull
  public final TextInputView cardNumberInput;

  @NonNull
  public final TextView title;

  private TransferToCardBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView bankIcon,
      @NonNull TextInputView cardNumberInput, @NonNull TextView title) {
    this.rootView = rootView;
    this.bankIcon = bankIcon;
    this.cardNumberInput = cardNumberInput;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TransferToCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching lets the root take layout params from it. parent must be
    // non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_transfer_to_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TransferToCardBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message names the first missing view.
    int id;
    missingId: {
      // Lookups go bankIcon, cardNumber, title. With cardNumber and title both missing, the
      // message names cardNumber.
      id = R.id.bankIcon;
      ImageView bankIcon = ViewBindings.findChildViewById(rootView, id);
      if (bankIcon == null) {
        break missingId;
      }

      id = R.id.cardNumber;
      TextInputView cardNumberInput = ViewBindings.findChildViewById(rootView, id);
      if (cardNumberInput == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new TransferToCardBinding((ConstraintLayout) rootView, bankIcon, cardNumberInput,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
