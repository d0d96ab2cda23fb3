/*
 * Parameterless singleton analytics event carrying the name registration.EnterSmsCode.
 */
package ru.evtatia.sdk.two_fa.analytics

object EnterSmsCodeEvent : AnalyticsEvent("registration.EnterSmsCode")
