package bonuses

import api.error.Failure2
import app.bonuses.Bonuses

/**
 * Представляет собой состояние представления бонусов.
 */
sealed class BonusesViewState {

    /**
     * Показывает информацию о бонусах.
     *
     * @property bonuses Информация о бонусах.
     */
    data class Content(val bonuses: Bonuses) : BonusesViewState()

    /**
     * Показывает сообщение о том, что выгруз информации о бонусах завершен. Но бонусы отсутствуют.
     */
    object Empty : BonusesViewState() {
        /**
         * The toString override prints the plain class name in logs, the same as for data class
         * states.
         */
        override fun toString(): String = javaClass.simpleName
    }

    /**
     * Показывает ошибку, возникшую при загрузке данных.
     *
     * @property failure Информация об ошибке.
     */
    data class Error(val failure: Failure2) : BonusesViewState()

    /**
     * Показывает представление загрузки.
     */
    object Loading : BonusesViewState() {
        /**
         * Prints just the class name, the same as Empty.
         */
        override fun toString(): String = javaClass.simpleName
    }
}
