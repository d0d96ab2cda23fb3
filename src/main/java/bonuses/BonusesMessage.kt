package bonuses

import api.error.Failure2

/**
 * Представляет собой сообщение, информирующее о результате загрузки бонусов.
 */
sealed class BonusesMessage {

    /**
     * Произошла ошибка.
     *
     * @property failure Информация об ошибке.
     */
    data class FailMessage(val failure: Failure2) : BonusesMessage()
}
