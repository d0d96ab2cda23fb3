package com.vk.api.generated.account.dto

import com.google.gson.annotations.SerializedName

/**
 * A part of the account info account.getInfo can be asked to return; the value is the name sent
 * in `fields`.
 */
enum class AccountGetInfoFieldsDto(
    val value: String
) {
    @SerializedName("country")
    COUNTRY("country");
}
