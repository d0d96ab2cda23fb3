package com.vk.superapp.api.internal.requests.account

import com.vk.superapp.api.internal.ApiRequest2
import org.json.JSONObject

/**
 * Asks through account.checkBirthday whether the server accepts the birthday; only a response of 1
 * is true.
 */
internal class AccountCheckBirthdayRequest(birthday: String) :
    ApiRequest2<Boolean>("account.checkBirthday") {

    init {
        addParam("birthday", birthday)
    }

    override fun parse(responseJson: JSONObject): Boolean = responseJson.optInt("response") == 1
}
