package app.notifications

import api.error.Failure2

/**
 * Сообщение, передаваемое на экран.
 */
sealed class NotificationsMessage {

    /** Пустое состояние */
    object Idle: NotificationsMessage() {
        /**
         * Same readable name override as the other object messages.
         */
        override fun toString(): String = javaClass.simpleName
    }

    /** Ошибка */
    data class FailMessage(
        val failure: Failure2
    ) : NotificationsMessage()

    /** Переход по deeplink */
    data class OpenDeeplink(
        val deeplink: String
    ) : NotificationsMessage()

    /** Удалена нотификация */
    object Dismissed : NotificationsMessage() {
        /**
         * Reported once the screen should show that a notification was removed.
         */
        override fun toString(): String = javaClass.simpleName
    }
}
