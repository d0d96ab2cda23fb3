/*
 * Defines every outcome a notifications list load can end in: still loading, a failure, no
 * content, or a loaded page. Because the class is sealed, a when over these four cases needs no
 * else branch. Content carries the notifications, push feed items, ids to mark as read and the
 * nullable after value.
 */
package app.notifications

import api.error.Failure2
import soltanor.items.FeedItem
import app.notifications2.Notification

/** Результаты загрузки списка нотификаций */
sealed class NotificationsLoadResult {

    /** Загрузка нотификаций */
    object Loading : NotificationsLoadResult() {
        /**
         * The object prints just its simple class name, so logs show Loading instead of the
         * default object text.
         */
        override fun toString(): String = javaClass.simpleName
    }

    /** Ошибка */
    data class Error(val failure: Failure2) : NotificationsLoadResult()

    /** Отсутствует контент */
    object Empty : NotificationsLoadResult() {
        override fun toString(): String = javaClass.simpleName
    }

    /** Список нотификаций успешно загружен */
    data class Content(
        val notifications: List<Notification>,
        val pushFeeds: List<FeedItem>,
        val markAsReadIds: List<String>,
        val after: String?
    ) : NotificationsLoadResult() {

        /**
         * This hand-written toString prints the same four fields a data class would, so a new
         * constructor field must be added here too or it won't appear in logs.
         */
        override fun toString(): String {
            return "Content(" +
                    "notifications=$notifications, " +
                    "pushFeeds=$pushFeeds, " +
                    "markAsReadIds=$markAsReadIds, " +
                    "after=$after" +
                    ")"
        }
    }
}
