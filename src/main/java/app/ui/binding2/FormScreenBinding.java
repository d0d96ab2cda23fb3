/*
 * Binds a FrameLayout-rooted form screen to fourteen typed views, among them buttons, chips, a
 * text input, an image, a rating bar, a scroll view and text views. inflate builds
 * BindingLayouts.formScreen, optionally attaches it to a parent and passes it to bind. bind looks
 * up thirteen views by id in a fixed order and takes the fourteenth, frame, from the root itself.
 * A missing view ends bind with a NullPointerException naming the first absent id.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.textfield.TextInputLayout;

import rateme.ui.Id;
import rateme.ui.BindingLayouts;
import ru.evtatia.sdk.gui.widget.button.PrimaryButtonView;
import ru.evtatia.sdk.gui.widget.button.SecondaryButtonView;
import ru.evtatia.sdk.gui.widget.text.TextBodyView;
import ru.evtatia.sdk.gui.widget.text.TextTitle2View;
import ru.evtatia.sdk.gui.widget.text.TextTitle3View;

public final class FormScreenBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final SecondaryButtonView secondaryButton;

  @NonNull
  public final FlexboxLayout chips;

  @NonNull
  public final AppCompatEditText editText;

  @NonNull
  public final PrimaryButtonView primaryButton;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextInputLayout inputLayout;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final TextTitle3View subtitle;

  @NonNull
  public final RatingBar rating;

  /**
   * Holds the same object as the root returned by getRoot, under its own name.
   */
  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final NestedScrollView scroll;

  @NonNull
  public final TextBodyView body;

  @NonNull
  public final TextTitle2View title;

  private FormScreenBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout container,
      @NonNull SecondaryButtonView secondaryButton, @NonNull FlexboxLayout chips,
      @NonNull AppCompatEditText editText, @NonNull PrimaryButtonView primaryButton,
      @NonNull ImageView image, @NonNull TextInputLayout inputLayout,
      @NonNull LinearLayout content, @NonNull TextTitle3View subtitle, @NonNull RatingBar rating,
      @NonNull FrameLayout frame, @NonNull NestedScrollView scroll, @NonNull TextBodyView body,
      @NonNull TextTitle2View title) {
    this.rootView = rootView;
    this.container = container;
    this.secondaryButton = secondaryButton;
    this.chips = chips;
    this.editText = editText;
    this.primaryButton = primaryButton;
    this.image = image;
    this.inputLayout = inputLayout;
    this.content = content;
    this.subtitle = subtitle;
    this.rating = rating;
    this.frame = frame;
    this.scroll = scroll;
    this.body = body;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FormScreenBinding bind(@NonNull View rootView) {

    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    // Every failed lookup breaks out of this labeled block with id left at the missing view's id,
    // so the code after it can name that view; the return is reached only when all lookups
    // succeed.
    missingId: {
      // Lookup order decides what is reported: if several views are absent, only the first in this
      // sequence is named.
      id = Id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = Id.formSecondaryButton;
      SecondaryButtonView secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      id = Id.chips;
      FlexboxLayout chips = ViewBindings.findChildViewById(rootView, id);
      if (chips == null) {
        break missingId;
      }

      id = Id.editText;
      AppCompatEditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = Id.formPrimaryButton;
      PrimaryButtonView primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = Id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = Id.inputLayout;
      TextInputLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      id = Id.formContent;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = Id.subtitle;
      TextTitle3View subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = Id.rating;
      RatingBar rating = ViewBindings.findChildViewById(rootView, id);
      if (rating == null) {
        break missingId;
      }

      // The root view itself carries this id.
      FrameLayout frame = (FrameLayout) rootView;

      // findChildViewById searches only the root's descendants and not the root, which is why
      // frame is taken from rootView directly and cannot fail; the id-based lookups resume here.
      id = Id.scroll;
      NestedScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = Id.body;
      TextBodyView body = ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

      id = Id.title;
      TextTitle2View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // rootView is cast twice, so the root and frame fields hold the same object; a root that is
      // not a FrameLayout has already thrown a ClassCastException at the earlier frame cast.
      return new FormScreenBinding((FrameLayout) rootView, container, secondaryButton, chips,
          editText, primaryButton, image, inputLayout, content, subtitle, rating,
          frame, scroll, body, title);
    }
    // Resolves the numeric id into its package:type/name resource name, so the message names the
    // view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static FormScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is passed as false so inflate returns the layout's own root; addView then attaches it
    // only on request, and it needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(BindingLayouts.formScreen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
