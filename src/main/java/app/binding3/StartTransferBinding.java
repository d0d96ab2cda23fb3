/*
 * Binds the seven views of the fragment_start_transfer layout under a ConstraintLayout root. These
 * are an accept button, a scrolling content view, an error container, a progress group with its
 * bar and text, and a top bar. inflate builds the tree, attaches it only on request, and always
 * returns through bind. bind either fills every field or throws, so no field is null after
 * construction.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.you.money.R;

import ru.evtatia.sdk.gui.widget.TopBarDefault;
import ru.evtatia.sdk.gui.widget.button.PrimaryButtonView;
import ru.evtatia.sdk.gui.widget.text.TextBodyView;

public final class StartTransferBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound from the id accept_transfer, not accept_transfer_button, so searching the layout by this
   * field's name will not find it.
   */
  @NonNull
  public final PrimaryButtonView acceptTransferButton;

  @NonNull
  public final ScrollView contentView;

  /**
   * Declared as a plain View, so the lookup accepts whatever view class carries this id.
   */
  @NonNull
  public final View errorContainer;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextBodyView progressText;

  @NonNull
  public final LinearLayout progressView;

  @NonNull
  public final TopBarDefault topBar;

  private StartTransferBinding(@NonNull ConstraintLayout rootView,
      @NonNull PrimaryButtonView acceptTransferButton, @NonNull ScrollView contentView,
      @NonNull View errorContainer, @NonNull ProgressBar progress,
      @NonNull TextBodyView progressText, @NonNull LinearLayout progressView,
      @NonNull TopBarDefault topBar) {
    this.rootView = rootView;
    this.acceptTransferButton = acceptTransferButton;
    this.contentView = contentView;
    this.errorContainer = errorContainer;
    this.progress = progress;
    this.progressText = progressText;
    this.progressView = progressView;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StartTransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the root's layout params here. Attaching happens below and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_start_transfer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StartTransferBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message names the first missing view.
    int id;
    missingId: {
      // Lookups follow the id names in alphabetical order. If progress and top_bar were both
      // missing, the fourth lookup, progress, would fail first and be the one reported.
      id = R.id.accept_transfer;
      PrimaryButtonView acceptTransferButton = ViewBindings.findChildViewById(rootView, id);
      if (acceptTransferButton == null) {
        break missingId;
      }

      id = R.id.content_view;
      ScrollView contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.error_container;
      View errorContainer = ViewBindings.findChildViewById(rootView, id);
      if (errorContainer == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.progress_text;
      TextBodyView progressText = ViewBindings.findChildViewById(rootView, id);
      if (progressText == null) {
        break missingId;
      }

      id = R.id.progress_view;
      LinearLayout progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.top_bar;
      TopBarDefault topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      // Runs only after all seven ids resolve. The root must be a ConstraintLayout or the cast
      // throws.
      return new StartTransferBinding((ConstraintLayout) rootView, acceptTransferButton,
          contentView, errorContainer, progress, progressText, progressView, topBar);
    }
    // Reached only through a break, so id is the one lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
