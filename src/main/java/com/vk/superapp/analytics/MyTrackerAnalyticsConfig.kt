/*
 * Settings for MyTrackerAnalytics, with defaults that initialize the SDK and prefix events with
 * SAK_.
 */
package com.vk.superapp.analytics

data class MyTrackerAnalyticsConfig(
    val trackerId: String? = null,
    val shouldInitialize: Boolean = true,
    val trackingDisabled: Boolean = false,
    val eventsNamePrefix: String = "SAK_"
)
