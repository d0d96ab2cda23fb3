/*
 * Declares a class with no members; CommonLocations keeps one instance of it privately.
 */
package com.vk.location.common

class EmptyLocationMarker
