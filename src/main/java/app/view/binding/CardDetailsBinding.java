/*
 * Holds typed references to the views of the card_details layout, so callers avoid repeated id
 * lookups. inflate builds the layout detached, adds it to the parent only if asked, and then calls
 * bind. bind looks up each of the ten child views by id in a fixed order. It either constructs the
 * binding or throws, naming the first id it could not find. All references are final once
 * constructed.
 */
package app.view.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.quasano.money.core.view.SbpBrandingView;
import ru.evtatia.sdk.gui.widget.StateFlipViewGroup;
import ru.evtatia.sdk.gui.widget.TopBarLarge;
import ru.evtatia.sdk.gui.widget.state_screen.EmptyStateLargeView;
import ru.evtatia.sdk.gui.widget.text.TextBodyView;

import transfer.ui.R;

public final class CardDetailsBinding implements ViewBinding {
  /**
   * The layout root. bind casts the given view to ConstraintLayout, so a root of any other type
   * fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Group group;

  /**
   * Bound from R.id.content, while the RecyclerView comes from R.id.recycler.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextBodyView textBody;

  @NonNull
  public final EmptyStateLargeView emptyState;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final SbpBrandingView sbpBranding;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final StateFlipViewGroup stateFlipGroup;

  @NonNull
  public final TopBarLarge topBar;

  /**
   * Private, so instances come only from bind, which has already null-checked every argument.
   */
  private CardDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull Group group, @NonNull LinearLayout container,
      @NonNull TextBodyView textBody, @NonNull EmptyStateLargeView emptyState,
      @NonNull ProgressBar progressBar, @NonNull SbpBrandingView sbpBranding,
      @NonNull FrameLayout frameLayout, @NonNull StateFlipViewGroup stateFlipGroup,
      @NonNull TopBarLarge topBar) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.group = group;
    this.container = container;
    this.textBody = textBody;
    this.emptyState = emptyState;
    this.progressBar = progressBar;
    this.sbpBranding = sbpBranding;
    this.frameLayout = frameLayout;
    this.stateFlipGroup = stateFlipGroup;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * When attachToParent is true, parent must be non-null, because parent.addView is then called
   * directly. When it is false, parent only supplies layout params to the inflater and the root
   * stays detached.
   */
  @NonNull
  public static CardDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and then adding manually means the returned view is always
    // the inflated root itself, which is what bind expects.
    View root = inflater.inflate(R.layout.card_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardDetailsBinding bind(@NonNull View rootView) {
    // id is assigned before each lookup so that, after a break, it still holds the id that failed.
    int id;
    // The labeled block acts as a single failure exit. Any missing view breaks out to the error
    // below and skips construction.
    missingId: {
      id = R.id.recycler;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.group;
      Group group = ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      id = R.id.content;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.text_body;
      TextBodyView textBody = ViewBindings.findChildViewById(rootView, id);
      if (textBody == null) {
        break missingId;
      }

      id = R.id.empty_state;
      EmptyStateLargeView emptyState = ViewBindings.findChildViewById(rootView, id);
      if (emptyState == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.sbp_branding;
      SbpBrandingView sbpBranding = ViewBindings.findChildViewById(rootView, id);
      if (sbpBranding == null) {
        break missingId;
      }

      id = R.id.frame;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.state_flipper;
      StateFlipViewGroup stateFlipGroup = ViewBindings.findChildViewById(rootView, id);
      if (stateFlipGroup == null) {
        break missingId;
      }

      id = R.id.top_bar;
      TopBarLarge topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded.
      return new CardDetailsBinding((ConstraintLayout) rootView, recyclerView, group, container,
          textBody, emptyState, progressBar, sbpBranding, frameLayout, stateFlipGroup, topBar);
    }
    // For example, if top_bar is absent, id equals R.id.top_bar and the message ends with that
    // resource's full name as getResourceName reports it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
