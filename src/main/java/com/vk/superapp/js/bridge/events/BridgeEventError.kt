package com.vk.superapp.js.bridge.events

/**
 * Failure payload of a bridge event sent back to the mini-app page.
 */
interface BridgeEventError
