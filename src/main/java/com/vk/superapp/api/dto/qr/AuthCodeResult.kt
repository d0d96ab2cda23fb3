package com.vk.superapp.api.dto.qr

import org.json.JSONObject

/**
 * The answer of auth.processAuthCode: the status the server gave the auth code.
 */
data class AuthCodeResult(val status: Int) {

    /**
     * Reads the `response` object of auth.processAuthCode.
     */
    object Parser {
        fun parse(json: JSONObject): AuthCodeResult = AuthCodeResult(status = json.optInt("status"))
    }

    companion object {
        val parser = Parser
    }
}
