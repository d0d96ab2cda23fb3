/*
 * Binds the payment form layout: a FrameLayout root with a text field, a spinner and a primary
 * button. The inflate path inflates the layout without attaching it, attaches it only on request,
 * then hands the root to bind. bind looks up each child in turn and either builds the binding or
 * throws NullPointerException naming the first id it could not find.
 */
package ui.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.chat.di.LayoutIds;
import app.chat.di.ViewIds;

import ru.evtatia.sdk.gui.widget.button.PrimaryButtonView;

public final class PaymentFormBinding implements ViewBinding {
  @NonNull private final FrameLayout rootView;

  @NonNull public final EditText editText;

  @NonNull public final PrimaryButtonView primaryButton;

  @NonNull public final Spinner spinner;

  /**
   * The constructor takes spinner before primaryButton, unlike the order the fields are declared
   * in, and bind passes them to match.
   */
  private PaymentFormBinding(
      @NonNull FrameLayout rootView,
      @NonNull EditText editText,
      @NonNull Spinner spinner,
      @NonNull PrimaryButtonView primaryButton) {
    this.rootView = rootView;
    this.editText = editText;
    this.spinner = spinner;
    this.primaryButton = primaryButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentFormBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.fragment_payment_form, parent, false);
    // Attaching after inflation keeps the layout root as the view given to bind. A true flag
    // requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentFormBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    missingId:
    {
      id = ViewIds.edit_text;
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = ViewIds.spinner;
      Spinner spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      // primaryButton is found under action_view, so the view with that id must be a
      // PrimaryButtonView. The generic result of findChildViewById is cast at this assignment, and
      // any other type throws ClassCastException.
      id = ViewIds.action_view;
      PrimaryButtonView primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }
      return new PaymentFormBinding((FrameLayout) rootView, editText, spinner, primaryButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
