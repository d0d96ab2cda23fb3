/*
 * Binds the activity_all_loyalty layout, whose root is a CoordinatorLayout, to sixteen children:
 * eight FrameLayouts, a LinearLayout, background and error Views, a FlatButtonView, a
 * RefreshLayout, a ContentScrollView, a StateFlipViewGroup and a TopBarDefault. Both inflate
 * overloads produce the tree and pass it to bind, which resolves every child by ID in a fixed
 * order. A binding is returned only when all sixteen are found; the first absent one stops the
 * search and is named in the thrown exception.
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
import ru.evtatia.sdk.gui.widget.TopBarDefault;
import ru.evtatia.sdk.gui.widget.button.FlatButtonView;

public final class ZalbeVelBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Typed as View, like errorContainer below, so no subclass methods are available without a cast.
   */
  @NonNull
  public final View allAccountsBackground;

  @NonNull
  public final FrameLayout bonusesContainer;

  @NonNull
  public final FrameLayout cashbackLauncherContainer;

  @NonNull
  public final FrameLayout contentContainer;

  @NonNull
  public final View errorContainer;

  /**
   * The only LinearLayout child, found under ID fragments_container.
   */
  @NonNull
  public final LinearLayout fragmentsContainer;

  @NonNull
  public final FlatButtonView howToSpendBonuses;

  @NonNull
  public final FrameLayout inviteFriendLauncherContainer;

  @NonNull
  public final FrameLayout loyaltyProgramLauncherContainer;

  @NonNull
  public final FrameLayout offersLauncherContainer;

  @NonNull
  public final FrameLayout partnerCashbacksLauncherContainer;

  /**
   * Found under ID partner_launcher_container, not under an ID matching the field name.
   */
  @NonNull
  public final FrameLayout selriLiaContainer;

  @NonNull
  public final RefreshLayout refresher;

  /**
   * Found under ID scrollView, the only camel-case ID here; it is a child of the root, not the
   * root itself.
   */
  @NonNull
  public final ContentScrollView scrollView;

  @NonNull
  public final StateFlipViewGroup stateFlipper;

  @NonNull
  public final TopBarDefault topBar;

  /**
   * Only bind calls this, after every lookup has succeeded, so no argument is null.
   */
  private ZalbeVelBinding(@NonNull CoordinatorLayout rootView, @NonNull View allAccountsBackground,
      @NonNull FrameLayout bonusesContainer, @NonNull FrameLayout cashbackLauncherContainer,
      @NonNull FrameLayout contentContainer, @NonNull View errorContainer,
      @NonNull LinearLayout fragmentsContainer, @NonNull FlatButtonView howToSpendBonuses,
      @NonNull FrameLayout inviteFriendLauncherContainer,
      @NonNull FrameLayout loyaltyProgramLauncherContainer,
      @NonNull FrameLayout offersLauncherContainer,
      @NonNull FrameLayout partnerCashbacksLauncherContainer,
      @NonNull FrameLayout selriLiaContainer, @NonNull RefreshLayout refresher,
      @NonNull ContentScrollView scrollView, @NonNull StateFlipViewGroup stateFlipper,
      @NonNull TopBarDefault topBar) {
    this.rootView = rootView;
    this.allAccountsBackground = allAccountsBackground;
    this.bonusesContainer = bonusesContainer;
    this.cashbackLauncherContainer = cashbackLauncherContainer;
    this.contentContainer = contentContainer;
    this.errorContainer = errorContainer;
    this.fragmentsContainer = fragmentsContainer;
    this.howToSpendBonuses = howToSpendBonuses;
    this.inviteFriendLauncherContainer = inviteFriendLauncherContainer;
    this.loyaltyProgramLauncherContainer = loyaltyProgramLauncherContainer;
    this.offersLauncherContainer = offersLauncherContainer;
    this.partnerCashbacksLauncherContainer = partnerCashbacksLauncherContainer;
    this.selriLiaContainer = selriLiaContainer;
    this.refresher = refresher;
    this.scrollView = scrollView;
    this.stateFlipper = stateFlipper;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Returns the CoordinatorLayout type instead of View, so callers can use it without a cast.
    return rootView;
  }

  @NonNull
  public static ZalbeVelBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root gets no layout params from a container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZalbeVelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false in every case; when attachToParent is true the root is
    // added to parent by hand below, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_all_loyalty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZalbeVelBinding bind(@NonNull View rootView) {
    // Keeps the ID of the last lookup so a missing view can be reported by name.
    int id;
    // id is assigned before each of the sixteen lookups, so after any break it holds the ID that
    // was not found, and no later ID is searched. Example: if state_flipper is absent, the
    // fourteen lookups before it succeed, id is R.id.state_flipper, and top_bar is never checked.
    missingId: {
      id = R.id.all_accounts_background;
      View allAccountsBackground = ViewBindings.findChildViewById(rootView, id);
      if (allAccountsBackground == null) {
        break missingId;
      }

      id = R.id.bonuses_container;
      FrameLayout bonusesContainer = ViewBindings.findChildViewById(rootView, id);
      if (bonusesContainer == null) {
        break missingId;
      }

      id = R.id.cashback_launcher_container;
      FrameLayout cashbackLauncherContainer = ViewBindings.findChildViewById(rootView, id);
      if (cashbackLauncherContainer == null) {
        break missingId;
      }

      id = R.id.content_container;
      FrameLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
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

      id = R.id.how_to_spend_bonuses;
      FlatButtonView howToSpendBonuses = ViewBindings.findChildViewById(rootView, id);
      if (howToSpendBonuses == null) {
        break missingId;
      }

      id = R.id.invite_friend_launcher_container;
      FrameLayout inviteFriendLauncherContainer = ViewBindings.findChildViewById(rootView, id);
      if (inviteFriendLauncherContainer == null) {
        break missingId;
      }

      id = R.id.loyalty_program_launcher_container;
      FrameLayout loyaltyProgramLauncherContainer = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyProgramLauncherContainer == null) {
        break missingId;
      }

      id = R.id.offers_launcher_container;
      FrameLayout offersLauncherContainer = ViewBindings.findChildViewById(rootView, id);
      if (offersLauncherContainer == null) {
        break missingId;
      }

      id = R.id.partner_cashbacks_launcher_container;
      FrameLayout partnerCashbacksLauncherContainer = ViewBindings.findChildViewById(rootView, id);
      if (partnerCashbacksLauncherContainer == null) {
        break missingId;
      }

      id = R.id.partner_launcher_container;
      FrameLayout selriLiaContainer = ViewBindings.findChildViewById(rootView, id);
      if (selriLiaContainer == null) {
        break missingId;
      }

      id = R.id.refresher;
      RefreshLayout refresher = ViewBindings.findChildViewById(rootView, id);
      if (refresher == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ContentScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.state_flipper;
      StateFlipViewGroup stateFlipper = ViewBindings.findChildViewById(rootView, id);
      if (stateFlipper == null) {
        break missingId;
      }

      id = R.id.top_bar;
      TopBarDefault topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      // The CoordinatorLayout cast throws ClassCastException if the layout root is of another
      // type; arguments follow the constructor's order, so swapping two FrameLayout arguments
      // would still compile but bind the wrong views.
      return new ZalbeVelBinding((CoordinatorLayout) rootView, allAccountsBackground,
          bonusesContainer, cashbackLauncherContainer, contentContainer, errorContainer,
          fragmentsContainer, howToSpendBonuses, inviteFriendLauncherContainer,
          loyaltyProgramLauncherContainer, offersLauncherContainer,
          partnerCashbacksLauncherContainer, selriLiaContainer, refresher, scrollView,
          stateFlipper, topBar);
    }
    // getResourceName returns the package:type/entry form, so the message ends with a package
    // followed by something like :id/state_flipper.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
