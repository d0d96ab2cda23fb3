package ru.quasano.sdk.fines.presentation.rules_webview

import java.io.Serializable

/**
 * Where a fine was recorded; the map screen receives it in its arguments and centres the map and
 * its placemark on it.
 */
data class LocationParams(
    val latitude: Double,
    val longitude: Double
) : Serializable
