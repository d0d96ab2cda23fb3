/*
 * Holds typed references to the four required children of the activity_transfer_message layout,
 * rooted at a RelativeLayout. Either inflate overload ends in bind, which looks up each child by
 * id and throws on the first one not found, so a returned instance has all its fields set. The
 * one-argument inflate builds the layout with no parent.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.you.money.R;

import ru.quasano.money.core.view.SbpBrandingView;
import ru.evtatia.sdk.gui.widget.TextInputView;
import ru.evtatia.sdk.gui.widget.TopBarDefault;
import ru.evtatia.sdk.gui.widget.button.PrimaryButtonView;

public final class TransferMessageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final PrimaryButtonView action;

  @NonNull
  public final TopBarDefault appBar;

  @NonNull
  public final TextInputView message;

  @NonNull
  public final SbpBrandingView sbpBranding;

  private TransferMessageBinding(@NonNull RelativeLayout rootView,
      @NonNull PrimaryButtonView action, @NonNull TopBarDefault appBar,
      @NonNull TextInputView message, @NonNull SbpBrandingView sbpBranding) {
    this.rootView = rootView;
    this.action = action;
    this.appBar = appBar;
    this.message = message;
    this.sbpBranding = sbpBranding;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TransferMessageBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // Lookups run in field order, so when several views are missing only the first is named,
    // action before app_bar and so on.
    missingId: {
      id = R.id.action;
      PrimaryButtonView action = ViewBindings.findChildViewById(rootView, id);
      if (action == null) {
        break missingId;
      }

      id = R.id.app_bar;
      TopBarDefault appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.message;
      TextInputView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.sbp_branding;
      SbpBrandingView sbpBranding = ViewBindings.findChildViewById(rootView, id);
      if (sbpBranding == null) {
        break missingId;
      }

      // Throws ClassCastException instead of the missing-view error if the layout root is not a
      // RelativeLayout.
      return new TransferMessageBinding((RelativeLayout) rootView, action, appBar, message,
          sbpBranding);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static TransferMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attachment, the root gets no parent-derived layout params and is
    // returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TransferMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the layout root as the returned view, which bind requires; attaching happens
    // separately below.
    View root = inflater.inflate(R.layout.activity_transfer_message, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
