package app.di4;

import app.dao.OperationDao;

import e5.c_2;
import e5.f_2;

import operation.history3.OperationHistoryRepository;
import operationhistory.OperationHistoryProvider;

public final class OperationModuleFactory implements c_2<OperationHistoryProvider> {
  @Override
  public OperationHistoryProvider get() {
    return provideOperationApi(null, null, null);
  }

  /**
   * Passes the repository and the DAO to the module's provideOperationHistory, in that order.
   */
  public static OperationHistoryProvider provideOperationApi(OperationHistoryModule module,
      OperationHistoryRepository client, OperationDao repository) {
    return f_2.f(module.provideOperationHistory(client, repository));
  }
}
