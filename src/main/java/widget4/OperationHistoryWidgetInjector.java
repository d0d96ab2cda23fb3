/*
 * Sets two fields of an OperationHistoryWidgetProvider, one holding an OperationDao and one a
 * WidgetUpdaterFactory, with one static method each.
 */
package widget4;

import app.dao.OperationDao;

import appwidget.WidgetUpdaterFactory;

import ru.quasano.money.appwidget.operation_history.OperationHistoryWidgetProvider;

public final class OperationHistoryWidgetInjector {

    /**
     * The OperationDao is stored in the field named operationsDatabaseRepository.
     */
    public static void injectOperationsDatabaseRepository(
            OperationHistoryWidgetProvider instance,
            OperationDao operationsDatabaseRepository
    ) {
        instance.operationsDatabaseRepository = operationsDatabaseRepository;
    }

    public static void injectUpdaterFactory(
            OperationHistoryWidgetProvider instance,
            WidgetUpdaterFactory updaterFactory
    ) {
        instance.updaterFactory = updaterFactory;
    }
}
