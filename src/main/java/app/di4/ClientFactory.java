package app.di4;

import app.dao.OperationDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import operation.history3.OperationHistoryRepository;

public final class ClientFactory implements Factory<OperationHistoryRepository> {
  /**
   * The DAO is passed straight to the module; a null result from the module throws
   * NullPointerException rather than returning.
   */
  public static OperationHistoryRepository provideClient(OperationHistoryModule module,
                                                         OperationDao dao) {
    return Preconditions.checkNotNullFromProvides(module.provideRemoteOperationHistoryRepository(dao));
  }
}
