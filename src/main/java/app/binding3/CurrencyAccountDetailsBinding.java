/*
 * Holds typed references to the twelve views of the currency account details screen, all under a
 * CoordinatorLayout root. Callers either inflate the layout through one of the two inflate
 * overloads, which both end in bind, or pass an already inflated root to bind directly. bind looks
 * up each required child by id in a fixed order and builds the instance only after every lookup
 * succeeds, so a constructed binding never holds a null view field. The first view it cannot find
 * stops the process with an exception that names that view's id.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.you.money.R;

import ru.quasano.money.allAccounts.renreMex.details.presentation.CurrencyAccountDetailsBalanceView;
import ru.evtatia.sdk.gui.widget.ContentScrollView;
import ru.evtatia.sdk.gui.widget.RefreshLayout;
import ru.evtatia.sdk.gui.widget.StateFlipViewGroup;
import ru.evtatia.sdk.gui.widget.TopBarDefault;
import ru.evtatia.sdk.gui.widget.button.PrimaryButtonView;
import ru.evtatia.sdk.gui.widget.button.SecondaryButtonView;
import ru.evtatia.sdk.gui.widget.text.TextTitle3View;

/**
 * {@link ViewBinding} для {@code activity_currency_account_details.xml}.
 */
@SuppressWarnings("ALL")
public final class CurrencyAccountDetailsBinding implements ViewBinding {
  /**
   * The root of the inflated layout, returned by getRoot; it is kept private so callers reach it
   * only through that method.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final CurrencyAccountDetailsBalanceView balanceAmount;

  @NonNull
  public final ContentScrollView contentContainer;

  @NonNull
  public final View errorContainer;

  /**
   * This is a ConstraintLayout Group, so changing its visibility applies to the views it
   * references rather than to a container of its own.
   */
  @NonNull
  public final Group exchangeRateContainer;

  @NonNull
  public final PrimaryButtonView exchangeButton;

  @NonNull
  public final ProgressBar progressContainer;

  @NonNull
  public final TextTitle3View rateTitle;

  @NonNull
  public final RecyclerView rateValuesRecycler;

  @NonNull
  public final RefreshLayout refresher;

  @NonNull
  public final StateFlipViewGroup stateFlipper;

  @NonNull
  public final TopBarDefault topBar;

  @NonNull
  public final SecondaryButtonView transferButton;

  /**
   * Only bind calls this constructor, after it has checked every argument for null, so the
   * constructor just stores the references.
   */
  private CurrencyAccountDetailsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CurrencyAccountDetailsBalanceView balanceAmount,
      @NonNull ContentScrollView contentContainer, @NonNull View errorContainer,
      @NonNull Group exchangeRateContainer, @NonNull PrimaryButtonView exchangeButton,
      @NonNull ProgressBar progressContainer, @NonNull TextTitle3View rateTitle,
      @NonNull RecyclerView rateValuesRecycler, @NonNull RefreshLayout refresher,
      @NonNull StateFlipViewGroup stateFlipper, @NonNull TopBarDefault topBar,
      @NonNull SecondaryButtonView transferButton) {
    this.rootView = rootView;
    this.balanceAmount = balanceAmount;
    this.contentContainer = contentContainer;
    this.errorContainer = errorContainer;
    this.exchangeRateContainer = exchangeRateContainer;
    this.exchangeButton = exchangeButton;
    this.progressContainer = progressContainer;
    this.rateTitle = rateTitle;
    this.rateValuesRecycler = rateValuesRecycler;
    this.refresher = refresher;
    this.stateFlipper = stateFlipper;
    this.topBar = topBar;
    this.transferButton = transferButton;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflating without a parent means layout attributes that need a container's layout params stay
   * unresolved until a caller adds the view somewhere.
   */
  @NonNull
  public static CurrencyAccountDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CurrencyAccountDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attach is forced to false lets the inflater build layout params for
    // parent without adding the view. Adding happens below only on request, so attachToParent true
    // needs a non-null parent or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_currency_account_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind still runs after attaching, so a missing id throws even though the view is already
    // inside parent.
    return bind(root);
  }

  /**
   * Any missing child ends in a NullPointerException, not a null field. The root must be a
   * CoordinatorLayout, otherwise the cast at construction throws ClassCastException after all
   * lookups have passed.
   */
  @NonNull
  public static CurrencyAccountDetailsBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the error.
    int id;
    // A break at the first null lookup leaves the labeled block and skips the constructor, and
    // falling out of the block always reaches the throw below. Lookups run in field order, so if
    // top_bar and transfer are both absent, id ends as top_bar and only that name is reported.
    missingId: {
      id = R.ViewIds.balance_amount;
      CurrencyAccountDetailsBalanceView balanceAmount = ViewBindings.findChildViewById(rootView, id);
      if (balanceAmount == null) {
        break missingId;
      }

      id = R.ViewIds.content_container;
      ContentScrollView contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.ViewIds.error_container;
      View errorContainer = ViewBindings.findChildViewById(rootView, id);
      if (errorContainer == null) {
        break missingId;
      }

      id = R.ViewIds.exchange_rate_container;
      Group exchangeRateContainer = ViewBindings.findChildViewById(rootView, id);
      if (exchangeRateContainer == null) {
        break missingId;
      }

      // The id exchange_view fills the field exchangeButton, so renaming either side must keep
      // this pairing.
      id = R.ViewIds.exchange_view;
      PrimaryButtonView exchangeButton = ViewBindings.findChildViewById(rootView, id);
      if (exchangeButton == null) {
        break missingId;
      }

      id = R.ViewIds.progress_container;
      ProgressBar progressContainer = ViewBindings.findChildViewById(rootView, id);
      if (progressContainer == null) {
        break missingId;
      }

      id = R.ViewIds.rate_title;
      TextTitle3View rateTitle = ViewBindings.findChildViewById(rootView, id);
      if (rateTitle == null) {
        break missingId;
      }

      // The field rateValuesRecycler is found through the id rate_values_recycle, which has no
      // trailing r.
      id = R.ViewIds.rate_values_recycle;
      RecyclerView rateValuesRecycler = ViewBindings.findChildViewById(rootView, id);
      if (rateValuesRecycler == null) {
        break missingId;
      }

      id = R.ViewIds.refresher;
      RefreshLayout refresher = ViewBindings.findChildViewById(rootView, id);
      if (refresher == null) {
        break missingId;
      }

      id = R.ViewIds.state_flipper;
      StateFlipViewGroup stateFlipper = ViewBindings.findChildViewById(rootView, id);
      if (stateFlipper == null) {
        break missingId;
      }

      id = R.ViewIds.top_bar;
      TopBarDefault topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      // The id transfer fills the field transferButton.
      id = R.ViewIds.transfer;
      SecondaryButtonView transferButton = ViewBindings.findChildViewById(rootView, id);
      if (transferButton == null) {
        break missingId;
      }

      return new CurrencyAccountDetailsBinding((CoordinatorLayout) rootView, balanceAmount,
          contentContainer, errorContainer, exchangeRateContainer, exchangeButton, progressContainer,
          rateTitle, rateValuesRecycler, refresher, stateFlipper, topBar, transferButton);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message shows
    // a readable name instead of an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
