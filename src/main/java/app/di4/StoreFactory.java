/*
 * Supplies an OperationHistoryDataSource by combining an OperationHistoryRepository and an
 * OperationDao through OperationHistoryModule.provideOperationFilter. Both inputs are resolved at
 * each get(). ClientFactory in this package also builds the repository type from an OperationDao.
 */
package app.di4;

import app.dao.OperationDao;

import dagger.internal.Factory;
import javax.inject.Provider;
import dagger.internal.Preconditions;

import operation.history.OperationHistoryDataSource;

import operation.history3.OperationHistoryRepository;

public final class StoreFactory implements Factory<OperationHistoryDataSource> {
  private final OperationHistoryModule module;

  private final Provider<OperationHistoryRepository> repositoryProvider;

  private final Provider<OperationDao> daoProvider;

  public StoreFactory(OperationHistoryModule module, Provider<OperationHistoryRepository> repositoryProvider, Provider<OperationDao> daoProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.daoProvider = daoProvider;
  }

  @Override
  public OperationHistoryDataSource get() {
    // The repository is resolved before the DAO, matching provideOperationFilter's parameter
    // order.
    return provideOperationFilter(module, repositoryProvider.get(), daoProvider.get());
  }

  public static StoreFactory create(OperationHistoryModule module, Provider<OperationHistoryRepository> repositoryProvider, Provider<OperationDao> daoProvider) {
    return new StoreFactory(module, repositoryProvider, daoProvider);
  }

  public static OperationHistoryDataSource provideOperationFilter(OperationHistoryModule module,
                                                        OperationHistoryRepository repository, OperationDao dao) {
    // checkNotNullFromProvides turns a null module result into an exception.
    return Preconditions.checkNotNullFromProvides(module.provideOperationFilter(repository, dao));
  }
}
