/*
 * Turns a ClientError into the BridgeEventError for one event; BridgeEventFactory uses it to wrap
 * errors before sending them.
 */
package com.vk.superapp.browser.internal.bridges

import com.vk.superapp.js.bridge.ClientError
import com.vk.superapp.js.bridge.events.EventNames
import com.vk.superapp.js.bridge.events.BridgeEventError

interface BridgeErrorEventCreator {

    fun getEventName(): EventNames

    fun createErrorEvent(clientError: ClientError): BridgeEventError
}
