package showcase3

import api.error.Failure2
import ru.quasano.money.identification.esia.personaldata.domain.ErrorActionType
import ru.quasano.money.showcase.legacy.Showcase

/**
 * Представляет стейты контента витрины
 */
sealed class ShowcaseContentState {

    /**
     * Представляет контент витрины
     *
     * @param synonym алиас витрины запрошенного приложения.
     * @param showcase объект, представляющий структуру витрины приложения.
     */
    data class Content(val synonym: String, val showcase: Showcase) : ShowcaseContentState()

    /**
     * Представляет состояние, когда содержимое не загружено.
     */
    object Empty : ShowcaseContentState() {

        /**
         * Prints "Empty". The ShowcaseState Empty object prints its full class string instead, so
         * the two never print the same.
         */
        override fun toString(): String = javaClass.simpleName
    }

    /**
     * Состояние ошибки загрузки содержимого витрины
     *
     * @param failure ошибка, при работе с апи.
     * @param errorActionType действия для пользователя в случае ошибки.
     */
    data class Error(
        val failure: Failure2,
        val errorActionType: ErrorActionType
    ) : ShowcaseContentState()
}
