/*
 * Stand-in for the outside sign-in provider's SDK data that the host app may hand the auth library's config. The
 * library only carries it in its config and reads nothing from it.
 */
package com.vk.oauth.ok

/**
 * The provider sign-in data of the host app, kept by VkClientAuthLibConfig.
 */
class OkAuthData
