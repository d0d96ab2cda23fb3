/*
 * Static setters that each store one dependency directly in a public field of TransferActivity.
 * They share no state, can run in any order and make no null check, and a repeated call replaces
 * the earlier value. Several fields are named after roles rather than their types.
 */
package transfer.ui;

import account.AccountProvider;

import account.prefs.AppPreferences;

import app.dao.OperationDao;
import app.dao.SbpBankDao;

import app.datetime.format.MoneyFormatter;

import app.remoteconfig.RemoteConfigProvider;

import bank.lookup.BankFinder;

import talmevio.AliasCardRepository;

import ru.quasano.money.transfers.TransferActivity;

import ru.evtatia.sdk.yooprofiler.YooProfiler;

import wallet.api.services.ProfileRepository;

// injector class for activity TransferActivity
public final class TransferActivityInjector {
  public static void injectAccountProvider(TransferActivity activity, AccountProvider accountProvider) {
    activity.accountProvider = accountProvider;
  }

  /**
   * A RemoteConfigProvider is stored in the field named applicationConfig.
   */
  public static void injectApplicationConfig(TransferActivity activity, RemoteConfigProvider applicationConfig) {
    activity.applicationConfig = applicationConfig;
  }

  /**
   * A BankFinder is stored in the field named banksManager.
   */
  public static void injectBanksManager(TransferActivity activity, BankFinder banksManager) {
    activity.banksManager = banksManager;
  }

  /**
   * A MoneyFormatter is stored in the field named currencyFormatter.
   */
  public static void injectCurrencyFormatter(TransferActivity activity, MoneyFormatter currencyFormatter) {
    activity.currencyFormatter = currencyFormatter;
  }

  /**
   * An OperationDao is stored in the field named operationsDatabaseRepository.
   */
  public static void injectOperationsDatabaseRepository(TransferActivity activity,
      OperationDao operationsDatabaseRepository) {
    activity.operationsDatabaseRepository = operationsDatabaseRepository;
  }

  public static void injectPrefs(TransferActivity activity, AppPreferences prefs) {
    activity.prefs = prefs;
  }

  /**
   * A ProfileRepository is stored in profileApiRepository.
   */
  public static void injectProfileApiRepository(TransferActivity activity, ProfileRepository profileApiRepository) {
    activity.profileApiRepository = profileApiRepository;
  }

  public static void injectProfiler(TransferActivity activity, YooProfiler profiler) {
    activity.profiler = profiler;
  }

  /**
   * An SbpBankDao is stored in the field named sbpBankRepository.
   */
  public static void injectSbpBankRepository(TransferActivity activity, SbpBankDao sbpBankRepository) {
    activity.sbpBankRepository = sbpBankRepository;
  }

  /**
   * An AliasCardRepository is stored in the field named brabeNorRepository.
   */
  public static void injectBrabeNorRepository(TransferActivity activity, AliasCardRepository brabeNorRepository) {
    activity.brabeNorRepository = brabeNorRepository;
  }
}
