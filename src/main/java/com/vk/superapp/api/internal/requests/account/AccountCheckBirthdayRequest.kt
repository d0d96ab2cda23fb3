package com.vk.superapp.api.internal.requests.account

import com.vk.superapp.api.internal.WebApiRequest
import org.json.JSONObject

/**
 * Asks through account.checkBirthday whether the server accepts the birthday; only a response of 1
 * is true.
 */
internal class AccountCheckBirthdayRequest(birthday: String) :
    WebApiRequest<Boolean>("account.checkBirthday") {

    init {
        addParam("birthday", birthday)
    }

    override fun parse(responseJson: JSONObject): Boolean = responseJson.optInt("response") == 1
}
