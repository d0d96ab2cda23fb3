/*
 * Holds user data for ads, defaulting age to -1 and appId to empty.
 */
package com.vk.superapp.bridges.dto

data class AdUserData(val vkId : String? = null, val isFemale : Boolean = false, val age : Int = -1, val appId : String = "" )
