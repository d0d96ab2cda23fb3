/*
 * View binding for the content_layout resource. inflate builds the view tree from XML and hands
 * the root to bind. bind resolves ten required child views by ID in a fixed order and, if all are
 * found, stores them alongside the ConstraintLayout root. The constructor is private and is
 * reached only from bind, so a ContentLayoutBinding never exists with a missing view. Any absent
 * ID instead ends construction with an exception that names that ID.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ui.R;

import ru.evtatia.sdk.gui.widget.ContentScrollView;
import ru.evtatia.sdk.gui.widget.TopBarDefault;
import ru.evtatia.sdk.gui.widget.button.PrimaryButtonView;
import ru.evtatia.sdk.gui.widget.text.TextBodyView;
import ru.evtatia.sdk.gui.widget.text.TextTitle2View;

public final class ContentLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PrimaryButtonView primaryButton;

  @NonNull
  public final AppCompatImageButton backButton;

  @NonNull
  public final ImageView emptyIcon;

  @NonNull
  public final ImageView image;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ContentScrollView scrollView;

  @NonNull
  public final TextBodyView bodyText;

  @NonNull
  public final TextTitle2View titleText;

  @NonNull
  public final TopBarDefault topBar;

  private ContentLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull PrimaryButtonView primaryButton, @NonNull AppCompatImageButton backButton,
      @NonNull ImageView emptyIcon, @NonNull ImageView image, @NonNull FrameLayout container,
      @NonNull ProgressBar progressBar,
      @NonNull ContentScrollView scrollView, @NonNull TextBodyView bodyText,
      @NonNull TextTitle2View titleText, @NonNull TopBarDefault topBar) {
    this.rootView = rootView;
    this.primaryButton = primaryButton;
    this.backButton = backButton;
    this.emptyIcon = emptyIcon;
    this.image = image;
    this.container = container;
    this.progressBar = progressBar;
    this.scrollView = scrollView;
    this.bodyText = bodyText;
    this.titleText = titleText;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience overload with no parent and no attachment; the caller adds getRoot to a container
   * itself.
   */
  @NonNull
  public static ContentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps the layout params consistent with the
    // container. Attaching happens only on the next line, and a null parent with attachToParent
    // true fails there with NullPointerException.
    View root = inflater.inflate(R.layout.content_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup, so after any break it names the view that was not found.
    // For example, if back_button is absent, the primary_button lookup succeeds, id becomes
    // back_button, that lookup returns null, and the error names back_button.
    missingId: {
      // ViewBindings.findChildViewById searches the descendants of rootView, so these views may
      // sit at any depth under the root.
      id = R.id.primary_button;
      PrimaryButtonView primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = R.id.back_button;
      AppCompatImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.empty_icon;
      ImageView emptyIcon = ViewBindings.findChildViewById(rootView, id);
      if (emptyIcon == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ContentScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.body_text;
      TextBodyView bodyText = ViewBindings.findChildViewById(rootView, id);
      if (bodyText == null) {
        break missingId;
      }

      // The lookup order decides which ID is reported when several are absent. Reordering these
      // blocks changes the error message but not a successful result.
      id = R.id.title;
      TextTitle2View titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.top_bar;
      TopBarDefault topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout; a root of any other type throws ClassCastException
      // even when all ten children are present.
      return new ContentLayoutBinding((ConstraintLayout) rootView, primaryButton, backButton,
          emptyIcon, image,
          container, progressBar, scrollView, bodyText, titleText, topBar);
    }
    // getResourceName turns the numeric ID into its full package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
