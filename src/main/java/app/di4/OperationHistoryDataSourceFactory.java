package app.di4;

import app.dao.OperationDao;

import dagger.internal.Factory;
import javax.inject.Provider;
import dagger.internal.Preconditions;

import operation.history.OperationHistoryDataSource;

import operation.history3.OperationHistoryRepository;

/**
 * Repository and DAO go to provideOperationFilter in this order; a null data source throws
 * NullPointerException.
 */
public final class OperationHistoryDataSourceFactory implements Factory<OperationHistoryDataSource> {
  private final OperationHistoryModule module;

  private final Provider<OperationHistoryRepository> repositoryProvider;

  private final Provider<OperationDao> daoProvider;

  public OperationHistoryDataSourceFactory(OperationHistoryModule module, Provider<OperationHistoryRepository> repositoryProvider, Provider<OperationDao> daoProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.daoProvider = daoProvider;
  }

  @Override
  public OperationHistoryDataSource get() {
    return provideOperationFilter(module, repositoryProvider.get(), daoProvider.get());
  }

  public static OperationHistoryDataSourceFactory create(OperationHistoryModule module, Provider<OperationHistoryRepository> repositoryProvider, Provider<OperationDao> daoProvider) {
    return new OperationHistoryDataSourceFactory(module, repositoryProvider, daoProvider);
  }

  public static OperationHistoryDataSource provideOperationFilter(OperationHistoryModule module,
                                                        OperationHistoryRepository repository, OperationDao dao) {
    return Preconditions.checkNotNullFromProvides(module.provideOperationFilter(repository, dao));
  }
}
