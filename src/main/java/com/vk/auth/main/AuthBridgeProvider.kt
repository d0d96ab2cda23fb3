/*
 * Supplies the current auth bridge from SuperappBridges.auth each time it is called.
 */
package com.vk.auth.main

import com.vk.superapp.bridges.SuperappBridges

internal object AuthBridgeProvider : () -> AuthBridge? {

    override fun invoke(): AuthBridge = SuperappBridges.auth.getBridge()
}
