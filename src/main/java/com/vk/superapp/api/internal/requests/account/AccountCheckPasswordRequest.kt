package com.vk.superapp.api.internal.requests.account

import com.vk.api.generated.account.dto.AccountCheckPasswordResponseDto
import com.vk.superapp.api.generated.GsonHolder
import com.vk.superapp.api.internal.WebApiRequest
import org.json.JSONObject

/**
 * Checks a new password through account.checkPassword; the user's name, birthday and phone go
 * along so the server can rate how easy the password is to guess.
 */
internal class AccountCheckPasswordRequest(
    password: String,
    firstName: String,
    lastName: String,
    birthday: String,
    phone: String
) : WebApiRequest<AccountCheckPasswordResponseDto>("account.checkPassword") {

    init {
        addParam("password", password)
        addParam("first_name", firstName)
        addParam("last_name", lastName)
        addParam("birthday", birthday)
        addParam("phone", phone)
    }

    override fun parse(responseJson: JSONObject): AccountCheckPasswordResponseDto =
        GsonHolder.gson.fromJson(
            responseJson.getJSONObject("response").toString(),
            AccountCheckPasswordResponseDto::class.java
        )
}
