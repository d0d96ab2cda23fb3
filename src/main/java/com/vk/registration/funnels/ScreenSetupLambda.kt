/*
 * Holds start and end screens, field items and a sendEvent flag, and passes them unchanged to
 * RegistrationFunnelsTracker.trackScreenSetup when invoked.
 */
package com.vk.registration.funnels

import com.vk.stat.sak.scheme.SchemeStatSak

private class ScreenSetupLambda(
    private val startScreen: SchemeStatSak.EventScreen?,
    private val endScreen: SchemeStatSak.EventScreen?,
    private val fieldItems: ArrayList<SchemeStatSak.RegistrationFieldItem>?,
    private val sendEvent: Boolean
) : () -> Unit {
    override fun invoke()
    {
        RegistrationFunnelsTracker.trackScreenSetup(startScreen, endScreen, fieldItems, sendEvent)
    }
}
