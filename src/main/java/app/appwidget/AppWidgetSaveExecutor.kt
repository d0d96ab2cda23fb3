/*
 * Stores a link between a widget and an account as an entity through the DAO, then returns the
 * command's transform of Unit.
 */
package app.appwidget

import app.dao.AppWidgetDao
import ru.quasano.money.database.entity.AppWidgetEntity

/**
 * Исполнитель [AppWidgetCommand].
 */
internal class AppWidgetSaveExecutor<ACTION>(
    private val appWidgetRepository: AppWidgetDao,
) : CommandExecutor<ACTION, AppWidgetCommand<ACTION>> {
    override suspend fun execute(command: AppWidgetCommand<ACTION>): ACTION {
        // Сохраняем в own db
        appWidgetRepository.insert(
            AppWidgetEntity(
                widgetId = command.widgetId,
                accountId = command.accountId,
                widgetType = command.widgetType,
            )
        )
        // Reached only after insert returns, so an insert that throws propagates and no action is
        // produced.
        return command.transform(Unit)
    }
}
