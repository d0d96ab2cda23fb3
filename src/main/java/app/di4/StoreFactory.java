package app.di4;

import app.dao.OperationDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import operation.history.OperationHistoryDataSource;

import operation.history3.OperationHistoryRepository;

/**
 * Repository and DAO go to provideOperationFilter in this order; a null data source throws
 * NullPointerException.
 */
public final class StoreFactory implements Factory<OperationHistoryDataSource> {
  public static OperationHistoryDataSource provideStore(OperationHistoryModule module,
                                                        OperationHistoryRepository repository, OperationDao dao) {
    return Preconditions.checkNotNullFromProvides(module.provideOperationFilter(repository, dao));
  }
}
