/*
 * Static helpers that write injected dependencies into fields of a LoyaltyProgramLauncherFragment,
 * one field per method, with no null check.
 */
package app.loyalty.injection;

import account.AccountProvider;

import app.cashback.web.CashbackNavigation;

import ru.quasano.money.cashback.launcher.program.LoyaltyProgramLauncherViewModelFactory;
import ru.quasano.money.cashback.launcher.program.presentation.LoyaltyProgramLauncherFragment;

public final class LoyaltyProgramLauncherFragmentMembersInjector {
  /**
   * The field router receives an AccountProvider, and injectCashbackIntegration takes a
   * CashbackNavigation named navigator, so go by the declared types, not the names.
   */
  public static void injectRouter(final LoyaltyProgramLauncherFragment instance,
      final AccountProvider accountProvider) {
    instance.router = accountProvider;
  }

  public static void injectCashbackIntegration(final LoyaltyProgramLauncherFragment instance,
      final CashbackNavigation navigator) {
    instance.cashbackIntegration = navigator;
  }

  public static void injectFactory(final LoyaltyProgramLauncherFragment instance,
      final LoyaltyProgramLauncherViewModelFactory viewModelFactory) {
    instance.factory = viewModelFactory;
  }
}
