/*
 * Binds the prepare-payment screen: a frame root holding a default top bar, an error view, a
 * progress bar and a StateFlipViewGroup. Both inflate overloads end in bind. bind looks up the
 * four children in a fixed order and builds the binding only if every one is present. Otherwise it
 * throws a NullPointerException that carries the resource name of the first absent view.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.you.money.R;

import ru.evtatia.sdk.gui.widget.StateFlipViewGroup;
import ru.evtatia.sdk.gui.widget.TopBarDefault;

public final class PreparePaymentActivityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TopBarDefault appBar;

  @NonNull
  public final View errorContainer;

  @NonNull
  public final ProgressBar progressContainer;

  @NonNull
  public final StateFlipViewGroup stateFlipper;

  private PreparePaymentActivityBinding(@NonNull FrameLayout rootView,
      @NonNull TopBarDefault appBar, @NonNull View errorContainer,
      @NonNull ProgressBar progressContainer, @NonNull StateFlipViewGroup stateFlipper) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.errorContainer = errorContainer;
    this.progressContainer = progressContainer;
    this.stateFlipper = stateFlipper;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PreparePaymentActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so nothing is attached and the root gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PreparePaymentActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params. It is used directly only when attachToParent is
    // true, so a null parent is fine otherwise.
    View root = inflater.inflate(R.layout.activity_prepare_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PreparePaymentActivityBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its id set.
    int id;
    missingId: {
      id = R.ViewIds.app_bar;
      TopBarDefault appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.ViewIds.error_container;
      // errorContainer is typed as a plain View, so a view of any type with this id satisfies the
      // lookup.
      View errorContainer = ViewBindings.findChildViewById(rootView, id);
      if (errorContainer == null) {
        break missingId;
      }

      id = R.ViewIds.progress_container;
      ProgressBar progressContainer = ViewBindings.findChildViewById(rootView, id);
      if (progressContainer == null) {
        break missingId;
      }

      id = R.ViewIds.state_flipper;
      StateFlipViewGroup stateFlipper = ViewBindings.findChildViewById(rootView, id);
      if (stateFlipper == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a layout whose root is not a FrameLayout fails here
      // with ClassCastException.
      return new PreparePaymentActivityBinding((FrameLayout) rootView, appBar, errorContainer,
          progressContainer, stateFlipper);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
