/*
 * Wraps a single access token string, which may be null.
 */
package com.vk.superapp.bridges.dto

class AccessToken(val accessToken: String?)
