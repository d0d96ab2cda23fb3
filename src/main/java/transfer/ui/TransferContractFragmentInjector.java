/*
 * Static setters storing four dependencies in TransferContractFragment's public fields, one per
 * method, with no null checks and no required order.
 */
package transfer.ui;

import account.AccountProvider;

import app.remoteconfig.RemoteConfigProvider;

import app.resources.third.UrlOpener;

import bank.lookup.BankFinder;

import ru.quasano.money.transfers.TransferContractFragment;

// injector class for fragment TransferContractFragment
public final class TransferContractFragmentInjector {
  public static void injectAccountProvider(TransferContractFragment fragment, AccountProvider accountProvider) {
    fragment.accountProvider = accountProvider;
  }

  /**
   * A RemoteConfigProvider is stored in the field named applicationConfig.
   */
  public static void injectApplicationConfig(TransferContractFragment fragment,
      RemoteConfigProvider applicationConfig) {
    fragment.applicationConfig = applicationConfig;
  }

  /**
   * A BankFinder goes into banksManager.
   */
  public static void injectBanksManager(TransferContractFragment fragment, BankFinder banksManager) {
    fragment.banksManager = banksManager;
  }

  /**
   * A UrlOpener is stored in the field named webManager.
   */
  public static void injectWebManager(TransferContractFragment fragment, UrlOpener webManager) {
    fragment.webManager = webManager;
  }
}
