/*
 * On invoke it first moves the tracker to screen. If a last screen exists or nextScreen is set, it
 * then reports the event against nextScreen, clears the screen state and moves the tracker to
 * nextScreen.
 */
package com.vk.registration.funnels

import com.vk.stat.sak.scheme.SchemeStatSak

private class ScreenResetLambda(
    private val screen: SchemeStatSak.EventScreen?,
    private val nextScreen: SchemeStatSak.EventScreen?,
    private val eventType: SchemeStatSak.TypeRegistrationItem.EventType,
    private val fieldItems: ArrayList<SchemeStatSak.RegistrationFieldItem>?

) : () -> Unit {
    override fun invoke()
    {
        val tracker = RegistrationFunnelsTracker
        tracker.updateScreen(screen)
        // With no last screen and a null nextScreen, only the first updateScreen call takes
        // effect.
        if (tracker.screenState().lastScreen() != null || nextScreen != null) {
            tracker.trackEvent(eventType, nextScreen, fieldItems)
            tracker.screenState().clearScreen()
            tracker.updateScreen(nextScreen)
        }
    }
}
