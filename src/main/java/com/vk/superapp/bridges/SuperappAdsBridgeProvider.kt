/*
 * One-method contract for obtaining a WebAdsBridge; DefaultSuperappAdsBridgeProvider returns one
 * shared instance.
 */
package com.vk.superapp.bridges

public interface SuperappAdsBridgeProvider {
    public fun getAdsBridge(): WebAdsBridge
}
