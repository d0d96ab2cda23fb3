/*
 * Supplies a UsersSearchApi that overrides nothing, so inherited default method bodies apply.
 */
@file:JvmName("UsersSearchApiProvider")

package com.vk.superapp.api.generated.users

public fun create(): UsersSearchApi = object : UsersSearchApi {
}
