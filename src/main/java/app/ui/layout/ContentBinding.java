/*
 * Binds the about_content layout to typed fields. inflate inflates the layout without attaching
 * it, adds it to the parent itself when asked, and then hands the root to bind. bind looks up five
 * required children by id and builds the binding only when every one is found. The first view that
 * is missing stops the lookups and ends in a NullPointerException naming that view's resource, so
 * a built binding never holds a null field.
 */
package app.ui.layout;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ui.R;

import ru.evtatia.sdk.gui.widget.button.FlatButtonView;
import ru.evtatia.sdk.gui.widget.text.TextBodyView;
import ru.evtatia.sdk.gui.widget.text.TextCaption1View;

/**
 * Holds typed references to the views of the about screen layout (about_content), all required to
 * be present.
 */
public final class ContentBinding implements ViewBinding {
  /**
   * Kept private; callers reach the root through getRoot, which returns it as the LinearLayout it
   * was cast to in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextCaption1View copyrights;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final FlatButtonView legal;

  @NonNull
  public final FlatButtonView privacyPolicy;

  @NonNull
  public final TextBodyView subtitleView;

  private ContentBinding(@NonNull LinearLayout rootView, @NonNull TextCaption1View copyrights,
      @NonNull ImageView iconView, @NonNull FlatButtonView legal,
      @NonNull FlatButtonView privacyPolicy, @NonNull TextBodyView subtitleView) {
    this.rootView = rootView;
    this.copyrights = copyrights;
    this.iconView = iconView;
    this.legal = legal;
    this.privacyPolicy = privacyPolicy;
    this.subtitleView = subtitleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout params declared on the layout's root element are not applied, and
    // nothing gets attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent only supplies layout params. Passing true
    // would make inflate return the parent instead of the layout root, and bind would then search
    // under the wrong view.
    View root = inflater.inflate(R.layout.about_content, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null or this throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so the id of the failed lookup can still be read after
    // the break.
    int id;
    // Each lookup stores its id before searching, so after a break the id names the first missing
    // view.
    missingId: {
      id = R.id.copyrights;
      // A null result means no view with this id was found below the root, which skips the
      // remaining lookups.
      TextCaption1View copyrights = ViewBindings.findChildViewById(rootView, id);
      if (copyrights == null) {
        break missingId;
      }

      id = R.id.icon_view;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.legal;
      FlatButtonView legal = ViewBindings.findChildViewById(rootView, id);
      if (legal == null) {
        break missingId;
      }

      id = R.id.privacy_policy;
      FlatButtonView privacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicy == null) {
        break missingId;
      }

      id = R.id.subtitle_view;
      TextBodyView subtitleView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new ContentBinding((LinearLayout) rootView, copyrights, iconView, legal,
          privacyPolicy, subtitleView);
    }
    // Turns the numeric id into its full resource name, so the message names the view that is
    // absent from the inflated layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
