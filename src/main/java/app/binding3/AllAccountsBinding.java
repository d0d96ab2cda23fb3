/*
 * Gives typed access to the ten named views of the activity_all_accounts layout, whose root is a
 * CoordinatorLayout. These are the top bar, refresher, state flipper, scroll content, several
 * containers and a background view. Both inflate overloads build the tree and end in bind. bind
 * resolves each id in a fixed order and either returns a fully populated binding or throws, so a
 * binding never holds a null field. The root is kept private and exposed only through getRoot.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.you.money.R;

import ru.evtatia.sdk.gui.widget.ContentScrollView;
import ru.evtatia.sdk.gui.widget.RefreshLayout;
import ru.evtatia.sdk.gui.widget.StateFlipViewGroup;
import ru.evtatia.sdk.gui.widget.TopBarLarge;

public final class AllAccountsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final View allAccountsBackground;

  @NonNull
  public final FrameLayout bonusContainer;

  @NonNull
  public final ContentScrollView contentContainer;

  @NonNull
  public final FrameLayout creditContainer;

  @NonNull
  public final FrameLayout currencyContainer;

  @NonNull
  public final View errorContainer;

  @NonNull
  public final LinearLayout fragmentsContainer;

  @NonNull
  public final RefreshLayout refresher;

  @NonNull
  public final StateFlipViewGroup stateFlipper;

  @NonNull
  public final TopBarLarge topBar;

  private AllAccountsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull View allAccountsBackground, @NonNull FrameLayout bonusContainer,
      @NonNull ContentScrollView contentContainer, @NonNull FrameLayout creditContainer,
      @NonNull FrameLayout currencyContainer, @NonNull View errorContainer,
      @NonNull LinearLayout fragmentsContainer, @NonNull RefreshLayout refresher,
      @NonNull StateFlipViewGroup stateFlipper, @NonNull TopBarLarge topBar) {
    this.rootView = rootView;
    this.allAccountsBackground = allAccountsBackground;
    this.bonusContainer = bonusContainer;
    this.contentContainer = contentContainer;
    this.creditContainer = creditContainer;
    this.currencyContainer = currencyContainer;
    this.errorContainer = errorContainer;
    this.fragmentsContainer = fragmentsContainer;
    this.refresher = refresher;
    this.stateFlipper = stateFlipper;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AllAccountsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no parent supplies layout params and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AllAccountsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can create layout params for the root. Attaching is
    // left to the next step, so a null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.activity_all_accounts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AllAccountsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message names the first missing view.
    int id;
    missingId: {
      // Ids are checked in alphabetical order of their names. If both bonus_container and top_bar
      // are absent, the search stops at bonus_container, the second lookup, and only that name
      // appears in the exception.
      id = R.id.all_accounts_background;
      View allAccountsBackground = ViewBindings.findChildViewById(rootView, id);
      if (allAccountsBackground == null) {
        break missingId;
      }

      id = R.id.bonus_container;
      FrameLayout bonusContainer = ViewBindings.findChildViewById(rootView, id);
      if (bonusContainer == null) {
        break missingId;
      }

      id = R.id.content_container;
      ContentScrollView contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.credit_container;
      FrameLayout creditContainer = ViewBindings.findChildViewById(rootView, id);
      if (creditContainer == null) {
        break missingId;
      }

      id = R.id.currency_container;
      FrameLayout currencyContainer = ViewBindings.findChildViewById(rootView, id);
      if (currencyContainer == null) {
        break missingId;
      }

      id = R.id.error_container;
      View errorContainer = ViewBindings.findChildViewById(rootView, id);
      if (errorContainer == null) {
        break missingId;
      }

      id = R.id.fragments_container;
      LinearLayout fragmentsContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentsContainer == null) {
        break missingId;
      }

      id = R.id.refresher;
      RefreshLayout refresher = ViewBindings.findChildViewById(rootView, id);
      if (refresher == null) {
        break missingId;
      }

      id = R.id.state_flipper;
      StateFlipViewGroup stateFlipper = ViewBindings.findChildViewById(rootView, id);
      if (stateFlipper == null) {
        break missingId;
      }

      id = R.id.top_bar;
      TopBarLarge topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed. The cast requires the inflated root to be a
      // CoordinatorLayout.
      return new AllAccountsBinding((CoordinatorLayout) rootView, allAccountsBackground,
          bonusContainer, contentContainer, creditContainer, currencyContainer, errorContainer,
          fragmentsContainer, refresher, stateFlipper, topBar);
    }
    // Runs only when a break left the block, with id still holding the lookup that failed.
    // getResourceName turns it into the full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
