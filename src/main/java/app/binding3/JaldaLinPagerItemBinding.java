/*
 * Binds the pager item layout: a ConstraintLayout root holding an image, a chip login button and a
 * title text view. inflate creates the view tree and delegates to bind. bind looks up the three
 * children in order and either returns a binding that holds all of them or throws, naming the
 * first id it could not find.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.you.money.R;

import ru.evtatia.sdk.gui.widget.chip.ChipIconView;
import ru.evtatia.sdk.gui.widget.text.TextDisplay1View;

public final class JaldaLinPagerItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final ChipIconView loginButton;

  @NonNull
  public final TextDisplay1View titleView;

  private JaldaLinPagerItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imageView, @NonNull ChipIconView loginButton,
      @NonNull TextDisplay1View titleView) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.loginButton = loginButton;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JaldaLinPagerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. The item is added to it by hand below when
    // attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_login_invite_pager_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JaldaLinPagerItemBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its id set.
    int id;
    missingId: {
      // Lookups run image, then login button, then title. id is reassigned before each one so the
      // error path below reports the view that failed.
      id = R.ViewIds.image_view;
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.ViewIds.login_button;
      ChipIconView loginButton = ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
        break missingId;
      }

      id = R.ViewIds.title_view;
      TextDisplay1View titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the inflated root is not a ConstraintLayout. All
      // three children were already checked to be non-null.
      return new JaldaLinPagerItemBinding((ConstraintLayout) rootView, imageView, loginButton,
          titleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
