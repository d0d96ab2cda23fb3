package seldador

import api.result.Outcome
import app.marketing.push.VallaNexNotificationsResponse

/**
 * Определение источника получения состояния кэшбэка
 */
internal interface SeldaDorSource {
    /**
     * Takes the desired enabled flag and returns the resulting state outcome.
     */
    fun observeSeldaDor(isEnabled: Boolean): Outcome<VallaNexNotificationsResponse>

    /**
     * Получение кэшбэка
     */
    fun getSeldaDor(): Outcome<VallaNexNotificationsResponse>
}
