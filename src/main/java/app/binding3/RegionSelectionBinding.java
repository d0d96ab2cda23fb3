/*
 * Holds typed references to the children of the fragment_region_selection layout, whose root is a
 * ConstraintLayout. inflate inflates the layout without attaching it, adds it to parent if asked,
 * and passes the root to bind. bind looks up the three children by id in a fixed order and throws
 * on the first one absent, so an instance is built only when all of them were found.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.you.money.R;

import ru.quasano.money.showcase.widget.YmSuggestionsTextInputView;
import ru.evtatia.sdk.gui.widget.TopBarDefault;
import ru.evtatia.sdk.gui.widget.text.TextBodyView;

public final class RegionSelectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextBodyView checkLocationAction;

  @NonNull
  public final YmSuggestionsTextInputView suggestionInput;

  @NonNull
  public final TopBarDefault topBar;

  private RegionSelectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextBodyView checkLocationAction,
      @NonNull YmSuggestionsTextInputView suggestionInput, @NonNull TopBarDefault topBar) {
    this.rootView = rootView;
    this.checkLocationAction = checkLocationAction;
    this.suggestionInput = suggestionInput;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RegionSelectionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // Labelled block: any break skips the constructor call and falls through to the throw below,
    // with id still holding the lookup that failed.
    missingId: {
      id = R.id.check_location_action;
      TextBodyView checkLocationAction = ViewBindings.findChildViewById(rootView, id);
      if (checkLocationAction == null) {
        break missingId;
      }

      id = R.id.suggestion_input_view;
      YmSuggestionsTextInputView suggestionInput = ViewBindings.findChildViewById(rootView, id);
      if (suggestionInput == null) {
        break missingId;
      }

      id = R.id.top_bar;
      TopBarDefault topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      // The cast throws ClassCastException, not the missing-view error, if the layout root is not
      // a ConstraintLayout.
      return new RegionSelectionBinding((ConstraintLayout) rootView, checkLocationAction,
          suggestionInput, topBar);
    }
    // getResourceName turns the numeric id into its package:type/name form, e.g. one ending in
    // id/top_bar, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static RegionSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout's own root rather than parent, which is
    // the view bind casts, while parent still supplies layout params.
    View root = inflater.inflate(R.layout.fragment_region_selection, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
