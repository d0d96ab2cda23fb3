package com.vk.superapp.bridges

/**
 * Marker interface.
 */
interface SuperappBridgeMarker
