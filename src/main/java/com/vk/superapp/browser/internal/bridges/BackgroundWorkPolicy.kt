/*
 * Holds a per-event table of how far each bridge event may run while the app is in the background,
 * and lets callers look up the BackgroundWork level for an event.
 */
package com.vk.superapp.browser.internal.bridges

import com.vk.superapp.js.bridge.events.EventNames

internal object BackgroundWorkPolicy {

    private val workByEvent = hashMapOf<EventNames, BackgroundWork>(
        EventNames.AddToCommunity to BackgroundWork.FORBIDDEN,
        EventNames.AddToFavorites to BackgroundWork.PARTIALLY_ALLOWED,
        EventNames.AddToHomeScreen to BackgroundWork.ALLOWED,
        EventNames.AllowMessagesFromGroup to BackgroundWork.PARTIALLY_ALLOWED
    )

    fun getBackgroundWork(event: EventNames): BackgroundWork {
        // Any event not listed in workByEvent falls back to ALLOWED.
        return workByEvent[event] ?: BackgroundWork.ALLOWED
    }

}
