/*
 * Runs the wrapped callback only if RegistrationFunnelsTracker.isEnabled() is true at the moment
 * it is invoked.
 */
package com.vk.registration.funnels

private class ConditionalCallbackLambda(private val callback: () -> Unit) : () -> Unit {
    override fun invoke()
    {
        if (RegistrationFunnelsTracker.isEnabled()) {
            callback()
        }
    }
}
