package com.vk.superapp.api.dto.app

import org.json.JSONObject

/**
 * Parameters could be used to launch vk mini app
 */
data class AppLaunchParams(val json: JSONObject) {

    companion object Factory {

        /**
         * Wraps the object as is, so every launch key is passed through and none is checked here.
         */
        fun fromJson(json: JSONObject) = AppLaunchParams(json)
    }
}
