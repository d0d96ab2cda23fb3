/*
 * Maps each binding flow to its server string; fromValue returns null for a null or unknown string
 * instead of throwing.
 */
package com.vk.superapp.api.dto.auth

enum class FlowType(val value:String){
    PASSWORD("bind_with_password"),
    VERIFIED_PHONE("bind_with_verified_phone"),
    UNVERIFIED_PHONE("bind_with_unverified_phone"),
    NEW_PHONE("bind_with_new_phone");

    companion object {
        fun fromValue(value: String?) = values().find { it.value == value }
    }

}
