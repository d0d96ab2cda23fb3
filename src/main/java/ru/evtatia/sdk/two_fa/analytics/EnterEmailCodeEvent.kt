/*
 * Parameterless singleton analytics event carrying the name registration.EnterEmailCode.
 */
package ru.evtatia.sdk.two_fa.analytics

object EnterEmailCodeEvent : AnalyticsEvent("registration.EnterEmailCode")
