package com.vk.superapp.bridges

import android.app.Application
import android.content.Context
import android.os.Bundle
import com.vk.dto.common.id.UserId
import io.reactivex.rxjava3.core.Single

/**
 * Bridge для аналитики экранов и событий
 */
interface SuperappAnalyticsBridge {

    /**
     * Receives the Application rather than an Activity, so an implementation can hold it for the
     * whole process without keeping a screen alive.
     */
    fun initialize(app: Application)

    /**
     * Enum with dialog actions.
     */
    enum class DialogActionClick {

        // Constant names may end up in reported events, so renaming or reordering them can change
        // what analytics records or how ordinal-based mappings resolve.
        RECOMMENDATION_MODAL_RECOMMEND,
        RECOMMENDATION_MODAL_CANCEL

    }

    /**
     * Enum to hold actions for Action Menu.
     */
    enum class ActionMenuClick {

        /**
         * Each enable action is paired with a disable action, so an implementation can report both
         * directions of a toggle; keep new toggles paired the same way.
         */
        ADD_TO_FAVORITES, // добавление мини аппа в избранные
        ENABLE_NOTIFICATIONS, // включение уведомлений
        DISABLE_NOTIFICATIONS, // отключение уведомлений
        ENABLE_BADGES, // включение значков
        DISABLE_BADGES, // отключение значков
        SHOW_DEBUG_MENU, // включение дебаг меню
        HIDE_DEBUG_MENU, // отключение дебаг меню
        ADD_TO_RECOMMENDATIONS, // добавление в рекомендации
        REMOVE_FROM_RECOMMENDATIONS // удаление из рекомендаций

    }

    /**
     * Enum to hold action for Games Notifications Popup.
     */
    enum class ActionGamesNotificationsPopup {

        /**
         * One popup can produce SHOWED and then a single closing or settings event, so counting
         * SHOWED against the other three gives how each popup ended.
         */
        SHOWED, // показ попапа
        CLOSED_BY_SWIPE, // закрытие попапа свайпом
        CLOSED_BY_TIMEOUT, // закрытие попапа по таймауту
        SETTINGS_OPENED // переход из попапа в настройки

    }

    /**
     * Enum to hold cause for close Action Menu.
     */
    enum class ActionMenuCloseCause {

        /**
         * Several causes, such as ADD_TO_RECOMMENDATIONS, also appear in ActionMenuClick; this
         * enum is passed to trackActionMenuClose, while ActionMenuClick goes to
         * trackActionMenuClick.
         */
        SHARE, // поделиться мини аппом
        REMOVE_FROM_FAVORITES, // удаление мини аппа из избранных
        COPY, // копировать ссылку на мини апп
        ADD_TO_HOME_SCREEN, // добавить ссылку на мини апп на домашний экран
        ALL_APPS, // переход к списку всех приложений
        /**
         * This entry has no inline comment in this file.
         */
        ABOUT_SCREEN,
        REPORT, // переход на пожаловаться
        CLEAR_CACHE, // очистка кеша
        DELETE, // удаление
        ADD_TO_RECOMMENDATIONS, // добавление в рекомендации
        REMOVE_FROM_RECOMMENDATIONS // удаление из рекомендаций

    }

    /**
     * Tracks new screen
     */
    fun trackScreen(name: String)

    /**
     * Adds user id to current session.
     */
    fun trackUser(userId: UserId)

    /**
     * Tracks user stats
     * @param userId id of superapp user
     */
    fun trackUserSession(userId: UserId)

    /**
     * Returns anonymous id
     */
    fun getAnonymousId(context: Context): Single<String>
    
    /**
     * Sets launch parameters
     * @param newParams - bundle with params
     */
    fun setLaunchParams(newParams: Bundle)

    /**
     * Tracks the fact that user clicked somewhere inside the app.
     * @param customUserId custom user id which user would pass to app
     */
    fun trackAppAction(appId: Long, userId: UserId, customUserId: String?)

    /**
     * Tracks the start of an app
     * @param customUserId custom user id which user would pass to app
     */
    fun trackAppStart(
        appId: Long,
        userId: UserId,
        customUserId: String?
    )

    /**
     * Tracks the moment when user leaves the mini app.
     */
    fun trackAppLeave(appId: Long, userId: UserId)

    /**
     * Event when user takes a dialog action
     * @param click is [DialogActionClick] value
     */
    fun trackDialogAction(appId: Long, click: DialogActionClick) {
    }

    /**
     * Tracks events inside mini app.
     * @param appId app ID of a game
     * @param customUserId custom user id which user would pass to app
     * @param eventName mini app event
     * @param eventParams mini app event data
     */
    fun trackEvent(
        appId: Long,
        userId: UserId,
        customUserId: String?,
        eventName: String,
        eventParams: Map<String, String>?
    )

    /**
     * Tracks custom event
     * @param name event name
     * @param params event params
     */
    fun trackNamedEvent(name: String, params: MutableMap<String, String>)

    /**
     * Tracks the opening of mini app.
     * @param queryParams additional params for analytics
     */
    fun trackOpenApp(
        appId: Long,
        userId: UserId,
        queryParams: String
    )

    /**
     * Tracks the open of a new URL inside mini app.
     * @param isGame is mini app a game?
     * @param appId id of a mini app
     * @param trackCode track code
     */
    fun trackAppLink(isGame: Boolean, appId: Int, url: String?, trackCode: String?) {

    }

    /**
     * Tracks the click of custom event on Action menu.
     * @param isGame is mini app a game?
     * @param appId id of a mini app
     * @param actionMenuClick Action menu custom action
     */
    fun trackActionMenuClick(isGame: Boolean, appId: Long, actionMenuClick: ActionMenuClick) {

    }

    /**
     * Tracks the action on notification popup.
     * @param isGame is mini app a game?
     * @param appId id of a mini app
     * @param notificationAction action taken on the popup
     */
    fun trackGamesNotificationPopup(isGame: Boolean, appId: Long, notificationAction: ActionGamesNotificationsPopup) {

    }

    /**
     * Tracks the event of closing the mini app with specific close cause.
     * @param isGame is mini app a game?
     * @param appId id of a mini app
     * @param cause app closing cause [ActionMenuCloseCause]
     * @param url current URL at the moment of closure
     * @param trackCode track code
     */
    fun trackActionMenuClose(
        isGame: Boolean,
        appId: Int,
        cause: ActionMenuCloseCause?,
        url: String?,
        trackCode: String?
    ) {

    }

    /**
     * Tracks error during the mini app execution.
     */
    fun trackError(th: Throwable)

    /**
     * Builds the bundle an analytics receiver reads the user from. The key "USER_ID" is the
     * contract between writer and reader, so renaming it breaks any code that looks the id up by
     * that string.
     */
    object UserBundleFactory {
        fun toBundle(id: UserId): Bundle {
            return Bundle().apply {
                // Stored as a Parcelable, so it must be read back with getParcelable under the
                // same key, not as a Long or String.
                putParcelable("USER_ID", id)
            }
        }
    }

}
