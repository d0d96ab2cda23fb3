/*
 * Captures a source screen, a target screen and field items, and on invoke hands them unchanged to
 * RegistrationFunnelsTracker.trackScreenClear, so the call can run later.
 */
package com.vk.registration.funnels

import com.vk.stat.sak.scheme.SchemeStatSak

private class ScreenClearLambda(
    private val fromScreen: SchemeStatSak.EventScreen?,
    private val toScreen: SchemeStatSak.EventScreen?,
    private val fieldItems: ArrayList<SchemeStatSak.RegistrationFieldItem>?
) : () -> Unit {
    override fun invoke()
    {
        RegistrationFunnelsTracker.trackScreenClear(fromScreen, toScreen, fieldItems)
    }
}
