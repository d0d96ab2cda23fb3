package com.vk.superapp.bridges

/**
 * Optional mini-app services of the host app; the host may leave it unset.
 */
interface SuperappMiniAppsBridge
