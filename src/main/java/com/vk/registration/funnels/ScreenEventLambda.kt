/*
 * Holds one registration event for later: on invoke it works out which screen to report, moves the
 * tracker to nextScreen, records the event and then stores the reported screen as current.
 */
package com.vk.registration.funnels

import com.vk.stat.sak.scheme.SchemeStatSak

private class ScreenEventLambda(
    private val screen: SchemeStatSak.EventScreen?,
    private val nextScreen: SchemeStatSak.EventScreen?,
    private val eventType: SchemeStatSak.TypeRegistrationItem.EventType,
    private val fieldItems: ArrayList<SchemeStatSak.RegistrationFieldItem>?
) : () -> Unit {

    override fun invoke() {
        var currentScreen = screen
        // A null screen falls back to the tracker's current screen, then to NOWHERE, so trackEvent
        // always gets a non-null screen.
        if (currentScreen == null) {
            currentScreen = RegistrationFunnelsTracker.screenState().currentScreen()
            if (currentScreen == null) {
                currentScreen = SchemeStatSak.EventScreen.NOWHERE
            }
        }
        val tracker = RegistrationFunnelsTracker
        tracker.updateScreen(nextScreen)
        tracker.trackEvent(eventType, currentScreen, fieldItems)
        // This runs last, after updateScreen and trackEvent, so screenState ends up holding the
        // reported screen.
        tracker.screenState().setCurrentScreen(currentScreen)
    }
}
