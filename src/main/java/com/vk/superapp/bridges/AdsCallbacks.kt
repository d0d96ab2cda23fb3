package com.vk.superapp.bridges

/**
 * Callbacks the host's ads runtime reports to; DefaultSuperappAdsBridgeProvider holds an empty
 * one.
 */
interface AdsCallbacks
