package ru.evtatia.sdk.two_fa.analytics

/**
 * Sent under the fixed name "registration.EnterCallCode" with no parameters.
 */
object EnterCallCodeEvent : AnalyticsEvent2("registration.EnterCallCode")
