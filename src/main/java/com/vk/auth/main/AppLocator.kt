/*
 * Declares PhoneChangedEvent, a stateless singleton carried by the authEvents relay.
 */
package com.vk.auth.main

object PhoneChangedEvent
