package app.appwidget

import app.selection.SelectableItem
import ru.evtatia.sdk.march.b_2

/**
 * Команда загрузки списка счетов
 *
 * @param transform трансформация результата команды
 */
class AccountsListCommand<out ACTION>(
    override val transform: (List<SelectableItem>) -> ACTION,
) : b_2<List<SelectableItem>, ACTION>
