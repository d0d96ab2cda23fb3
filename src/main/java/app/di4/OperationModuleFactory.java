/*
 * Supplies an OperationHistoryProvider by combining an OperationHistoryRepository and an
 * OperationDao through OperationHistoryModule. get() resolves the repository first, then the DAO,
 * and the static helper calls the module.
 */
package app.di4;

import app.dao.OperationDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import operation.history3.OperationHistoryRepository;
import operationhistory.OperationHistoryProvider;

public final class OperationModuleFactory implements Factory<OperationHistoryProvider> {
  private final OperationHistoryModule module;

  /**
   * Yields the OperationHistoryRepository, which is passed to the module as its first argument.
   */
  private final Provider<OperationHistoryRepository> clientProvider;

  /**
   * Yields the OperationDao, which is the module's second argument.
   */
  private final Provider<OperationDao> repositoryProvider;

  public OperationModuleFactory(OperationHistoryModule module,
      Provider<OperationHistoryRepository> clientProvider, Provider<OperationDao> repositoryProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public OperationHistoryProvider get() {
    return provideOperationHistory(module, clientProvider.get(), repositoryProvider.get());
  }

  public static OperationHistoryProvider provideOperationHistory(OperationHistoryModule module,
      OperationHistoryRepository client, OperationDao repository) {
    // A null result is rejected with NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideOperationHistory(client, repository));
  }
}
