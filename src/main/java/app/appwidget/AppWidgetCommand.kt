package app.appwidget

import ru.quasano.money.appwidget.AppWidgetType
import ru.evtatia.sdk.march.b_2

/**
 * Команда сохранения идентификатора счета в виджете.
 *
 * @param widgetId идентификатор виджета
 * @param widgetType тип виджета
 * @param accountId идентификатор счета
 * @param transform трансформация результата команды
 */
class AppWidgetCommand<out ACTION>(
    val widgetId: Int,
    val widgetType: AppWidgetType,
    val accountId: String,
    override val transform: (Unit) -> ACTION,
) : b_2<Unit, ACTION>
