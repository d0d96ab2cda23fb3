/*
 * Gives typed access to the five required views of a fragment layout whose root is a LinearLayout.
 * Both inflate methods end in bind. bind finds the views by id in a fixed order and throws a
 * NullPointerException naming the first one missing. The one-argument inflate builds a detached
 * view tree, which the caller then has to attach itself.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.you.money.R;

import ru.evtatia.sdk.gui.widget.StateFlipViewGroup;
import ru.evtatia.sdk.gui.widget.TopBarDefault;
import ru.evtatia.sdk.gui.widget.button.PrimaryButtonView;
import ru.evtatia.sdk.gui.widget.text.TextBodyView;
import ru.evtatia.sdk.gui.widget.text.TextTitle2View;

/**
 * Holds typed references to the views of fragment_valre_ra, all required to be present.
 */
public final class FragmentValreRaBinding implements ViewBinding {
  /**
   * The layout's own root, returned by getRoot; the five public view fields are found among its
   * descendants.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PrimaryButtonView actionButton;

  @NonNull
  public final TextBodyView extraView;

  @NonNull
  public final TextTitle2View messageView;

  @NonNull
  public final StateFlipViewGroup stateView;

  @NonNull
  public final TopBarDefault topBar;

  private FragmentValreRaBinding(@NonNull LinearLayout rootView,
      @NonNull PrimaryButtonView actionButton, @NonNull TextBodyView extraView,
      @NonNull TextTitle2View messageView, @NonNull StateFlipViewGroup stateView,
      @NonNull TopBarDefault topBar) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.extraView = extraView;
    this.messageView = messageView;
    this.stateView = stateView;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentValreRaBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the root gets no layout parameters from a parent and stays
    // detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentValreRaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so a given parent only supplies layout parameters;
    // attaching is done separately below.
    View root = inflater.inflate(R.layout.fragment_valre_ra, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null or this throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentValreRaBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so after a break the id names the first missing
    // view.
    missingId: {
      id = R.id.action_button;
      // The lookup's generic result is cast to the local's type, so a view with this id but of
      // another class fails here with ClassCastException.
      PrimaryButtonView actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.extra_view;
      TextBodyView extraView = ViewBindings.findChildViewById(rootView, id);
      if (extraView == null) {
        break missingId;
      }

      id = R.id.message_view;
      TextTitle2View messageView = ViewBindings.findChildViewById(rootView, id);
      if (messageView == null) {
        break missingId;
      }

      id = R.id.state_view;
      StateFlipViewGroup stateView = ViewBindings.findChildViewById(rootView, id);
      if (stateView == null) {
        break missingId;
      }

      id = R.id.top_bar;
      TopBarDefault topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new FragmentValreRaBinding((LinearLayout) rootView, actionButton, extraView,
          messageView, stateView, topBar);
    }
    // Reached only through a break, so id is one of the five ids above, and its full resource name
    // goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
