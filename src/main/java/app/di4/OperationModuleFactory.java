package app.di4;

import app.dao.OperationDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import operation.history3.OperationHistoryRepository;
import operationhistory.OperationHistoryProvider;

public final class OperationModuleFactory implements Factory<OperationHistoryProvider> {
  @Override
  public OperationHistoryProvider get() {
    return provideOperationHistory(null, null, null);
  }

  /**
   * Passes the repository and the DAO to the module's provideOperationHistory, in that order.
   */
  public static OperationHistoryProvider provideOperationHistory(OperationHistoryModule module,
      OperationHistoryRepository client, OperationDao repository) {
    return Preconditions.checkNotNullFromProvides(module.provideOperationHistory(client, repository));
  }
}
