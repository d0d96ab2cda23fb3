/*
 * Gives typed access to the nine child views of the card_list layout, including a primary button
 * and a RecyclerView. inflate creates the layout detached, adds it to the parent only on request
 * and hands it to bind. bind resolves each id in order. It either builds the binding or throws
 * with the name of the first missing id.
 */
package app.view.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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
import ru.evtatia.sdk.gui.widget.button.PrimaryButtonView;
import ru.evtatia.sdk.gui.widget.state_screen.EmptyStateLargeView;

import transfer.ui.R;

public final class CardListBinding implements ViewBinding {
  /**
   * Set from the view passed to bind after a cast, so the card_list root must be a
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Group group;

  /**
   * Bound from R.id.list_button.
   */
  @NonNull
  public final PrimaryButtonView button;

  /**
   * Bound from R.id.content, the same id name that CardDetailsBinding uses for a LinearLayout.
   */
  @NonNull
  public final RecyclerView recyclerView;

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
   * Only bind calls this, after confirming that each view exists.
   */
  private CardListBinding(@NonNull ConstraintLayout rootView, @NonNull Group group,
      @NonNull PrimaryButtonView button, @NonNull RecyclerView recyclerView,
      @NonNull EmptyStateLargeView emptyState, @NonNull ProgressBar progressBar,
      @NonNull SbpBrandingView sbpBranding, @NonNull FrameLayout frameLayout,
      @NonNull StateFlipViewGroup stateFlipGroup, @NonNull TopBarLarge topBar) {
    this.rootView = rootView;
    this.group = group;
    this.button = button;
    this.recyclerView = recyclerView;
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
   * There is no single-argument overload here, so pass null and false to inflate without a parent.
   * Passing true with a null parent throws NullPointerException at parent.addView.
   */
  @NonNull
  public static CardListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.card_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardListBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so the failure message can name it after a break.
    int id;
    missingId: {
      id = R.id.group;
      // Lookup order matters only for reporting. When several views are missing, the first one
      // checked here, group, is the one named.
      Group group = ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      id = R.id.list_button;
      PrimaryButtonView button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.content;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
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

      // All nine child views were found. The cast to ConstraintLayout can still throw
      // ClassCastException if the root has another type.
      return new CardListBinding((ConstraintLayout) rootView, group, button, recyclerView,
          emptyState, progressBar, sbpBranding, frameLayout, stateFlipGroup, topBar);
    }
    // Resolves the numeric id to its resource name so the NullPointerException message is
    // readable. For example, a missing list_button gives the full name of R.id.list_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
