/*
 * Wires operation history. The OperationHistoryRepository that this module builds as
 * RemoteOperationHistoryRepository over OperationDao is taken by both the OperationHistoryProvider
 * and the OperationHistoryDataSource, and each of those also gets the same DAO.
 */
package app.di4

import app.dao.OperationDao
import operation.history.OperationHistoryDataSource
import operation.history.OperationHistoryRepositoryImpl
import operation.history3.OperationHistoryRepository
import operationhistory.OperationHistoryProvider
import operationhistory.OperationHistoryProviderImpl
import ru.quasano.money.view.fragments.main.operations.RemoteOperationHistoryRepository

class OperationHistoryModule {

    fun provideOperationHistory(
        operationHistoryRepository: OperationHistoryRepository,
        operationsDatabaseRepository: OperationDao
    ): OperationHistoryProvider =
        OperationHistoryProviderImpl(operationHistoryRepository, operationsDatabaseRepository)

    fun provideRemoteOperationHistoryRepository(
        operationsDatabaseRepository: OperationDao
    ): OperationHistoryRepository =
        RemoteOperationHistoryRepository(operationsDatabaseRepository)

    /**
     * Returns an OperationHistoryRepositoryImpl typed as the OperationHistoryDataSource interface.
     */
    fun provideOperationFilter(
        operationHistoryRepository: OperationHistoryRepository,
        operationsDatabaseRepository: OperationDao
    ): OperationHistoryDataSource =
        OperationHistoryRepositoryImpl(operationHistoryRepository, operationsDatabaseRepository)

}
