package com.vk.registration.funnels

import com.vk.stat.sak.scheme.SchemeStatSak.EventScreen
import com.vk.stat.sak.scheme.SchemeStatSak.RegistrationFieldItem
import com.vk.stat.sak.scheme.SchemeStatSak.TypeRegistrationItem

/**
 * One entry of the registration funnel, as collected by [RegistrationFunnelsTracker].
 *
 * @param action what happened: an event or a step in a screen's life
 * @param screen the screen it happened on, if known
 * @param prevScreen the screen the user came from
 * @param item the registration event with its type, target screen, fields and sid; null for screen steps
 * @param fields the fields sent with a screen step; an event carries its fields in [item]
 * @param isSeamless true if the screen was passed without the user's part
 * @param silentAuthServicesCount how many services offered silent auth when the entry was made
 * @param silentTokenUuid uuid of the silent token, for [Action.SILENT_TOKEN_PROVIDED]
 * @param silentToken the silent token itself, for [Action.SILENT_TOKEN_PROVIDED]
 */
data class RegistrationFunnelEvent(
    val action: Action,
    val screen: EventScreen?,
    val prevScreen: EventScreen?,
    val item: TypeRegistrationItem? = null,
    val fields: List<RegistrationFieldItem>? = null,
    val isSeamless: Boolean = false,
    val silentAuthServicesCount: Int = 0,
    val silentTokenUuid: String? = null,
    val silentToken: String? = null,
) {
    enum class Action {
        EVENT,
        SILENT_TOKEN_PROVIDED,
        SCREEN,
        SCREEN_LOADED,
        SCREEN_SHOWN,
        SCREEN_OPEN,
        SCREEN_FIELDS,
        SCREEN_TRANSITION,
        SCREEN_ERROR,
        SCREEN_SUCCESS,
        SCREEN_HIDDEN,
        SCREEN_CANCELLED,
    }
}
