/*
 * Exposes NoLocation as one shared Location and holds a private EmptyLocationMarker created with
 * the object.
 */
package com.vk.location.common

import android.location.Location

import com.vk.core.util.NoLocation

object CommonLocations {
    @Suppress("RemoveExplicitTypeArguments")
    val noLocation: Location = NoLocation
    private val placeholder: EmptyLocationMarker = EmptyLocationMarker()
}
