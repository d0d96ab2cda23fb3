package com.vk.superapp.bridges

/**
 * Optional extras of the host app for mini-apps; the host may leave it unset.
 */
interface SuperappExtrasBridge
