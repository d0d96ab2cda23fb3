/*
 * When a push message has a non-null type, broadcasts four refresh actions internally, covering
 * the balance, favorites, operation history and spending widgets.
 */
package ru.quasano.money.appwidget.updater

import android.content.Intent
import ru.quasano.money.App
import ru.quasano.money.push_notifications.messages.model.Message

/**
 * Intended to refresh widgets on push.
 */
class PushWidgetUpdater {

    private val updaters by lazy {
        listOf("ru.quasano.money.action.REFRESH_BALANCE_WIDGET", "ru.quasano.money.action.REFRESH_FAVORITES_WIDGET", "ru.quasano.money.action.REFRESH_OPERATION_HISTORY_WIDGET", "ru.quasano.money.action.REFRESH_SPENDING_WIDGET")
    }

    fun broadcastRefresh(message: Message) {
        // A message without a type triggers no refresh at all.
        if (message.type == null) {
            return
        }

        // The actions are sent in list order, one internal broadcast each.
        for (action in updaters) {
            App.broadcastInternally(Intent(action))
        }
    }
}
