package app.notifications

import api.error.Failure2
import soltanor.items.FeedItem
import app.notifications2.Notification

/**
 * Objects override toString with their class name, giving readable logs like the data classes do.
 */
sealed class NotificationsAction {

    /** Инициализация списка нотификаций */
    object Init : NotificationsAction() {
        /**
         * Without this override an object prints its default identity string instead of its name.
         */
        override fun toString(): String = javaClass.simpleName
    }

    /** Пользователь обновил список нотификаций */
    object Refresh : NotificationsAction() {
        override fun toString(): String = javaClass.simpleName
    }

    /** Перезагрузка экрана */
    object Reload : NotificationsAction() {
        override fun toString(): String = javaClass.simpleName
    }

    /** Подгрузка следующей страницы нотификаций */
    object LoadMore : NotificationsAction() {
        override fun toString(): String = javaClass.simpleName
    }

    /** Нотификации успешно загружены */
    data class SuccessLoadedContent(
        val notifications: List<Notification>,
        val pushFeeds: List<FeedItem>,
        val after: String?
    ) : NotificationsAction()

    /** Ошибка загрузки нотификаций */
    data class Fail(val failure: Failure2) : NotificationsAction()

    /** Повторная попытка подтянуть данные */
    object Retry : NotificationsAction() {
        override fun toString(): String = javaClass.simpleName
    }

    /** Пользователь закрыл список нотификаций */
    object Close : NotificationsAction() {
        override fun toString(): String = javaClass.simpleName
    }

    /** Пользователь перешел по нотификации */
    data class OpenDeeplink(val deeplink: String) : NotificationsAction()

    /**
     * Has no payload; the screen's response is signalled by the Dismissed message.
     */
    object Dismiss : NotificationsAction() {
        override fun toString(): String = javaClass.simpleName
    }

    /** Пометить нотификации прочитанными до позиции [lastPosition] */
    data class MarkAsRead(val lastPosition: Int) : NotificationsAction()

    /** Нотификации успешно помечены прочитанными */
    data class SuccessMarkAsRead(val ids: List<String>) : NotificationsAction()

    /** Пометить все нотификации прочитанными */
    object MarkAllAsRead : NotificationsAction() {
        override fun toString(): String = javaClass.simpleName
    }
}
