package bonuses

import api.error.Failure2
import app.bonuses.Bonuses

/**
 * Представляет собой состояние информации о бонусах.
 */
sealed class BonusesInfoState {

    /**
     * Выполняется загрузка информации.
     */
    object Loading : BonusesInfoState() {
        /**
         * The toString override prints the plain class name in logs, because an object has no data
         * class toString.
         */
        override fun toString(): String = javaClass.simpleName
    }

    /**
     * Загрузка окончена.
     */
    object Idle : BonusesInfoState() {
        /**
         * Prints just the class name, the same as Loading.
         */
        override fun toString(): String = javaClass.simpleName
    }

    /**
     * Произошла ошибка.
     *
     * @property failure Информация об ошибке.
     */
    data class LoadBonusesInfoError(val failure: Failure2) : BonusesInfoState()

    /**
     * Загрузка завершилась успешно.
     *
     * @property bonuses Информация о бонусах.
     */
    data class LoadBonusesInfoSuccess(val bonuses: Bonuses) : BonusesInfoState()
}
