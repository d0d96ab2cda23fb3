/*
 * Supplies an OperationHistoryRepository by passing an OperationDao to the module's
 * provideRemoteOperationHistoryRepository. The DAO is fetched from its provider on each get(). The
 * static method lets a caller that already holds both build one without a factory instance.
 */
package app.di4;

import app.dao.OperationDao;

import dagger.internal.Factory;
import javax.inject.Provider;
import dagger.internal.Preconditions;

import operation.history3.OperationHistoryRepository;

public final class ClientFactory implements Factory<OperationHistoryRepository> {
  private final OperationHistoryModule module;

  private final Provider<OperationDao> daoProvider;

  public ClientFactory(OperationHistoryModule module, Provider<OperationDao> daoProvider) {
    this.module = module;
    this.daoProvider = daoProvider;
  }

  @Override
  public OperationHistoryRepository get() {
    // The DAO is requested here at call time, not in the constructor, so building the factory
    // creates no DAO.
    return provideRemoteOperationHistoryRepository(module, daoProvider.get());
  }

  public static ClientFactory create(OperationHistoryModule module, Provider<OperationDao> daoProvider) {
    return new ClientFactory(module, daoProvider);
  }

  public static OperationHistoryRepository provideRemoteOperationHistoryRepository(OperationHistoryModule module,
                                                         OperationDao dao) {
    // checkNotNullFromProvides throws if the module method returns null, so get() never hands back
    // null.
    return Preconditions.checkNotNullFromProvides(module.provideRemoteOperationHistoryRepository(dao));
  }
}
