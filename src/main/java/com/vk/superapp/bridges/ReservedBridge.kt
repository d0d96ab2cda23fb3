package com.vk.superapp.bridges

/**
 * Marker interface for a bridge.
 */
interface ReservedBridge {

}
