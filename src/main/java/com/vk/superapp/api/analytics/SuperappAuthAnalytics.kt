package com.vk.superapp.api.analytics

/**
 * The auth flow and auth session the auth analytics belong to. VkClientAuthLib clears both when an
 * auth ends or is cancelled, so the next attempt starts a fresh flow and session.
 */
object SuperappAuthAnalytics {

    /**
     * The id of the current auth session, or null outside one.
     */
    @Volatile
    var authSession: String? = null
        private set

    /**
     * Sets the flow that requests report as their flow type (see [AnalyticsParams]); null clears it.
     */
    @JvmStatic
    fun setAuthFlow(flow: RegistrationStatFlowType?) {
        AnalyticsParams.setFlowType(flow)
    }

    @JvmStatic
    fun setAuthSession(session: String?) {
        authSession = session
    }
}
