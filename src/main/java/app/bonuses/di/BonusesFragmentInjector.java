/*
 * Static setters that write BonusesFragment's dependencies straight into its fields, one field per
 * method. The fragment lives in another package, so those fields must be public. The setters share
 * no state and can run in any order.
 */
package app.bonuses.di;

import account.AccountProvider;

import ru.quasano.money.allAccounts.bonuses.BonusesFragment;
import ru.quasano.money.cashback.IsCashbackEnabledUseCase;

// injector class for fragment BonusesFragment
public final class BonusesFragmentInjector {
  public static void injectAccountProvider(BonusesFragment fragment, AccountProvider accountProvider) {
    fragment.accountProvider = accountProvider;
  }

  public static void injectIsCashbackEnabledUseCase(BonusesFragment fragment,
      IsCashbackEnabledUseCase isCashbackEnabledUseCase) {
    fragment.isCashbackEnabledUseCase = isCashbackEnabledUseCase;
  }
}
