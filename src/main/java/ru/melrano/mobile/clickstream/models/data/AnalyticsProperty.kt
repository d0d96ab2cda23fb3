/*
 * Serializable key-value pair attached to an AnalyticsData event; the value may be null.
 */
package ru.melrano.mobile.clickstream.models.data

import java.io.Serializable

data class AnalyticsProperty(
    val key: String,
    val value: String?
) : Serializable
