package showcase

import api.result.Outcome
import ru.quasano.money.payments.model.ShowcaseItemCollection

/**
 * Интерфейс репозитория витрин
 */
interface ShowcaseRepository {

    /**
     * Общедоступный метод [loadItems]
     *
     * @param categoryId идентификатор категории
     * @return результат загрузки витрин
     */
    fun loadItems(categoryId: Long): Outcome<ShowcaseItemCollection>
}
