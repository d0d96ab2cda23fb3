/*
 * Keeps the funnel session that was opened by `trackStart`, so that the later error or success
 * events are tied to it. Call `trackStart` first, or those events carry a null session.
 */
package com.vk.auth.oauth.strategy

import com.vk.registration.funnels.RegistrationFunnelsTracker
import com.vk.stat.sak.scheme.SchemeStatSak

class OAuthFunnelTracker(
        private val screen: SchemeStatSak.EventScreen
) {
    private var session: SchemeStatSak.EventScreen? = null

    fun trackStart() {
        session = RegistrationFunnelsTracker.trackScreenOpen(null, screen)
    }

    fun trackError() {
        RegistrationFunnelsTracker.trackScreenError(screen, session)
    }

    fun trackSuccess() {
        RegistrationFunnelsTracker.trackScreenSuccess(screen, session)
    }
}
