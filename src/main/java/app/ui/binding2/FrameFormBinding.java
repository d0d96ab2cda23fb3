/*
 * Binds a FrameLayout-rooted form to twelve typed views: a primary button, containers, chips, a
 * footer, a text input with its layout, a scroll view and three text views. inflate builds
 * BindingLayouts.frameForm, optionally attaches it to a parent and calls bind. bind resolves
 * eleven views by id in a fixed order and uses the root itself as frame. The first missing id
 * stops binding with a NullPointerException naming it.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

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
import ru.evtatia.sdk.gui.widget.text.TextBodyView;
import ru.evtatia.sdk.gui.widget.text.TextTitle2View;
import ru.evtatia.sdk.gui.widget.text.TextTitle3View;

public final class FrameFormBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final PrimaryButtonView primaryButton;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final FlexboxLayout chips;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final TextBodyView body;

  @NonNull
  public final TextTitle2View title;

  @NonNull
  public final LinearLayout footer;

  @NonNull
  public final AppCompatEditText editText;

  @NonNull
  public final TextInputLayout inputLayout;

  /**
   * Holds the same object as the root returned by getRoot.
   */
  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final NestedScrollView scroll;

  @NonNull
  public final TextTitle3View subtitle;

  private FrameFormBinding(@NonNull FrameLayout rootView,
      @NonNull PrimaryButtonView primaryButton, @NonNull FrameLayout container,
      @NonNull FlexboxLayout chips, @NonNull LinearLayout content, @NonNull TextBodyView body,
      @NonNull TextTitle2View title, @NonNull LinearLayout footer, @NonNull AppCompatEditText editText,
      @NonNull TextInputLayout inputLayout, @NonNull FrameLayout frame,
      @NonNull NestedScrollView scroll, @NonNull TextTitle3View subtitle) {
    this.rootView = rootView;
    this.primaryButton = primaryButton;
    this.container = container;
    this.chips = chips;
    this.content = content;
    this.body = body;
    this.title = title;
    this.footer = footer;
    this.editText = editText;
    this.inputLayout = inputLayout;
    this.frame = frame;
    this.scroll = scroll;
    this.subtitle = subtitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrameFormBinding bind(@NonNull View rootView) {

    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this labeled block with id still set to the missing view's id;
    // reaching the return means every lookup succeeded.
    missingId: {
      // Only the first missing view in this order is reported, even if later ones are also absent.
      id = Id.primaryButton;
      PrimaryButtonView primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = Id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = Id.frameChips;
      FlexboxLayout chips = ViewBindings.findChildViewById(rootView, id);
      if (chips == null) {
        break missingId;
      }

      id = Id.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = Id.frameBody;
      TextBodyView body = ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

      id = Id.frameTitle;
      TextTitle2View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = Id.footer;
      LinearLayout footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      id = Id.editText;
      AppCompatEditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = Id.inputLayout;
      TextInputLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      // The root view itself carries this id.
      FrameLayout frame = (FrameLayout) rootView;

      // frame is the root itself because findChildViewById looks only at descendants, so that step
      // cannot fail; the id-based lookups continue here with the scroll view.
      id = Id.scroll;
      NestedScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      // The view under Id.title is bound as subtitle with type TextTitle3View, while the title
      // field comes from Id.frameTitle above.
      id = Id.title;
      TextTitle3View subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      // The root and frame fields end up holding the same FrameLayout; a root that is not a
      // FrameLayout has already failed at the frame cast with a ClassCastException.
      return new FrameFormBinding((FrameLayout) rootView, primaryButton, container, chips, content,
          body, title, footer, editText, inputLayout, frame, scroll, subtitle);
    }
    // Converts the failing numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static FrameFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so the result is its own root; addView attaches it only on
    // request, and then it needs a non-null parent.
    View root = inflater.inflate(BindingLayouts.frameForm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
