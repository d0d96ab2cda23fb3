/*
 * Parameterless singleton analytics event carrying the name registration.EnterCallCode.
 */
package ru.evtatia.sdk.two_fa.analytics

object EnterCallCodeEvent : AnalyticsEvent("registration.EnterCallCode")
