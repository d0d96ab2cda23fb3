/*
 * Binds the MiteRo activity layout: a coordinator root with a content column, a deposit button, an
 * error container, a nested partial-button section, a MiteRoHeaderView, a schedule RecyclerView, a
 * refresh layout and a large top bar. inflate builds the tree and calls bind. bind resolves the
 * children one by one in that order and either returns a binding that holds all of them or throws,
 * naming the first missing id. The partial section is exposed as its own PartialButtonBinding
 * rather than as a raw view.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.you.money.R;

import ru.quasano.money.credit.widget.miteRo.MiteRoHeaderView;
import ru.evtatia.sdk.gui.widget.RefreshLayout;
import ru.evtatia.sdk.gui.widget.TopBarLarge;
import ru.evtatia.sdk.gui.widget.button.PrimaryButtonView;

public final class MiteRoActivityBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout contentContainer;

  @NonNull
  public final PrimaryButtonView depositButton;

  @NonNull
  public final View errorContainer;

  @NonNull
  public final PartialButtonBinding partialContainer;

  @NonNull
  public final MiteRoHeaderView miteRoProgress;

  @NonNull
  public final RecyclerView scheduleList;

  @NonNull
  public final RefreshLayout swipeToRefresh;

  @NonNull
  public final TopBarLarge topBar;

  private MiteRoActivityBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout contentContainer, @NonNull PrimaryButtonView depositButton,
      @NonNull View errorContainer, @NonNull PartialButtonBinding partialContainer,
      @NonNull MiteRoHeaderView miteRoProgress, @NonNull RecyclerView scheduleList,
      @NonNull RefreshLayout swipeToRefresh, @NonNull TopBarLarge topBar) {
    this.rootView = rootView;
    this.contentContainer = contentContainer;
    this.depositButton = depositButton;
    this.errorContainer = errorContainer;
    this.partialContainer = partialContainer;
    this.miteRoProgress = miteRoProgress;
    this.scheduleList = scheduleList;
    this.swipeToRefresh = swipeToRefresh;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MiteRoActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attaching, so the inflater has no parent to take layout
    // params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MiteRoActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_pos_credit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MiteRoActivityBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its id set.
    int id;
    // id always holds the view currently being looked up, so any break leaves it naming that view.
    // For example, if schedule_list is absent, the five lookups before it succeed and the message
    // names schedule_list.
    missingId: {
      id = R.ViewIds.content_container;
      LinearLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.ViewIds.deposit_button;
      PrimaryButtonView depositButton = ViewBindings.findChildViewById(rootView, id);
      if (depositButton == null) {
        break missingId;
      }

      id = R.ViewIds.error_container;
      View errorContainer = ViewBindings.findChildViewById(rootView, id);
      if (errorContainer == null) {
        break missingId;
      }

      id = R.ViewIds.partial_container;
      // Found as a plain View because it is handed to the nested binding below rather than stored
      // directly.
      View partialContainer = ViewBindings.findChildViewById(rootView, id);
      if (partialContainer == null) {
        break missingId;
      }
      // The nested bind runs before the later lookups, so a view missing further down throws away
      // this binding. Any exception it throws is not caught here and ends this bind without a
      // result.
      PartialButtonBinding binding_partialContainer = PartialButtonBinding.bind(partialContainer);

      // The header view is found under the pos_credit_progress id but is stored in the
      // miteRoProgress field.
      id = R.ViewIds.pos_credit_progress;
      MiteRoHeaderView miteRoProgress = ViewBindings.findChildViewById(rootView, id);
      if (miteRoProgress == null) {
        break missingId;
      }

      id = R.ViewIds.schedule_list;
      RecyclerView scheduleList = ViewBindings.findChildViewById(rootView, id);
      if (scheduleList == null) {
        break missingId;
      }

      id = R.ViewIds.swipe_to_refresh;
      RefreshLayout swipeToRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeToRefresh == null) {
        break missingId;
      }

      id = R.ViewIds.top_bar;
      TopBarLarge topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded. The cast throws ClassCastException if the
      // root is not a CoordinatorLayout.
      return new MiteRoActivityBinding((CoordinatorLayout) rootView, contentContainer,
          depositButton, errorContainer, binding_partialContainer, miteRoProgress, scheduleList,
          swipeToRefresh, topBar);
    }
    // getResourceName turns the numeric id into its full resource name for the message, which is
    // then thrown as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
