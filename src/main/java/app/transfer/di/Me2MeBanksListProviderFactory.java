/*
 * Dagger factory for a BankListSource. The constructor and create only store the module and three
 * providers. Each get pulls one value from every provider and hands them to
 * Me2MeBanksListModule.createInteractor through the static createInteractor.
 */
package app.transfer.di;

import android.content.Context;

import bank.lookup.BankFinder;

import app.transfers.banks.BankListSource;

import ru.quasano.money.transfers.me2me.di.Me2MeBanksListModule;

import transfer.options.SbpTransferApiRepository;

public final class Me2MeBanksListProviderFactory implements dagger.internal.Factory<BankListSource> {
  private final Me2MeBanksListModule module;

  private final javax.inject.Provider<Context> appContextProvider;

  /**
   * Despite its name, this supplies the SbpTransferApiRepository, the module's second argument.
   */
  private final javax.inject.Provider<SbpTransferApiRepository> contextProvider;

  /**
   * Supplies the BankFinder, the module's third argument.
   */
  private final javax.inject.Provider<BankFinder> dataProvider;

  public Me2MeBanksListProviderFactory(Me2MeBanksListModule module,
      javax.inject.Provider<Context> appContextProvider,
      javax.inject.Provider<SbpTransferApiRepository> contextProvider,
      javax.inject.Provider<BankFinder> dataProvider) {
    this.module = module;
    this.appContextProvider = appContextProvider;
    this.contextProvider = contextProvider;
    this.dataProvider = dataProvider;
  }

  public static Me2MeBanksListProviderFactory create(Me2MeBanksListModule module,
      javax.inject.Provider<Context> appContextProvider,
      javax.inject.Provider<SbpTransferApiRepository> contextProvider,
      javax.inject.Provider<BankFinder> dataProvider) {
    return new Me2MeBanksListProviderFactory(module, appContextProvider, contextProvider, dataProvider);
  }

  public static BankListSource createInteractor(Me2MeBanksListModule module, Context appContext,
      SbpTransferApiRepository context, BankFinder data) {
    // Throws NullPointerException when the module returns null, so no null source leaves this
    // factory.
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.createInteractor(appContext, context, data));
  }

  @Override
  public BankListSource get() {
    // Keeps no instance between calls; the module is asked again every time.
    return createInteractor(module, appContextProvider.get(), contextProvider.get(), dataProvider.get());
  }
}
