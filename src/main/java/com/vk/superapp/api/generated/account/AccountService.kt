package com.vk.superapp.api.generated.account

import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.vk.api.generated.account.dto.AccountGetInfoFieldsDto
import com.vk.api.generated.account.dto.AccountInfoDto
import com.vk.common.api.generated.ApiCall
import com.vk.superapp.api.generated.ApiResponse
import com.vk.superapp.api.generated.GsonHolder
import com.vk.superapp.api.generated.InternalApiMethodCall

/**
 * Account requests of the superapp API.
 */
public interface AccountService {
    /**
     * Returns the current account's info.
     *
     * @param fields - Parts of the info to return; all of them when null.
     */
    public fun getInfo(fields: List<AccountGetInfoFieldsDto>? = null): ApiCall<AccountInfoDto> {
        val callResponseParser: (JsonReader) -> AccountInfoDto = {
            GsonHolder.gson.fromJson<ApiResponse<AccountInfoDto>>(it,
                TypeToken.getParameterized(ApiResponse::class.java,
                AccountInfoDto::class.java).type).response
        }
        val call = InternalApiMethodCall(methodName = "account.getInfo", parser = callResponseParser)
        fields?.apply {
            call.addListParam(key = "fields", list = fields.map { it.value })
        }
        return call
    }

    public companion object {
        /**
         * An empty anonymous object suffices since getInfo has a default body.
         */
        @JvmStatic
        public fun create(): AccountService = object : AccountService {
        }
    }
}
