/*
 * Assembles an SbpTransferApiRepository from a CardApi, an SbpBankDao and AppPreferences through
 * SbpTransferModule.provideSbpTransferApiRepository. The SbpBankDao it consumes is the type
 * SbpBankDaoFactory builds from AppDatabase. Each get() reads all three providers and runs the
 * module method again.
 */
package app.di4;

import app.cards.client.CardApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.dao.SbpBankDao;
import javax.inject.Provider;
import account.prefs.AppPreferences;
import ru.quasano.money.di.SbpTransferModule;
import transfer.options.SbpTransferApiRepository;

public final class SbpTransferApiRepositoryFactory implements Factory<SbpTransferApiRepository> {
  private final SbpTransferModule module;

  private final Provider<CardApi> cardApiProvider;

  private final Provider<SbpBankDao> sbpBankDaoProvider;

  private final Provider<AppPreferences> appPreferencesProvider;

  public SbpTransferApiRepositoryFactory(SbpTransferModule module,
      Provider<CardApi> cardApiProvider, Provider<SbpBankDao> sbpBankDaoProvider,
      Provider<AppPreferences> appPreferencesProvider) {
    this.module = module;
    this.cardApiProvider = cardApiProvider;
    this.sbpBankDaoProvider = sbpBankDaoProvider;
    this.appPreferencesProvider = appPreferencesProvider;
  }

  @Override
  public SbpTransferApiRepository get() {
    // Java evaluates arguments left to right, so CardApi is read first, then SbpBankDao, then
    // AppPreferences. An exception from an earlier provider stops the later ones from being read.
    return provideSbpTransferApiRepository(module, cardApiProvider.get(), sbpBankDaoProvider.get(), appPreferencesProvider.get());
  }

  public static SbpTransferApiRepositoryFactory create(SbpTransferModule module,
      Provider<CardApi> cardApiProvider, Provider<SbpBankDao> sbpBankDaoProvider,
      Provider<AppPreferences> appPreferencesProvider) {
    return new SbpTransferApiRepositoryFactory(module, cardApiProvider, sbpBankDaoProvider, appPreferencesProvider);
  }

  public static SbpTransferApiRepository provideSbpTransferApiRepository(SbpTransferModule instance,
      CardApi cardApiRepository, SbpBankDao sbpBankDao, AppPreferences appPreferences) {
    // A null from the module throws a NullPointerException, so callers never get a null
    // repository.
    return Preconditions.checkNotNullFromProvides(instance.provideSbpTransferApiRepository(cardApiRepository, sbpBankDao, appPreferences));
  }
}
