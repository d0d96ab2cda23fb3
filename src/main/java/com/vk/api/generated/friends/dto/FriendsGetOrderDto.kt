package com.vk.api.generated.friends.dto

import com.google.gson.annotations.SerializedName

/**
 * The order of friends.get; the value is the name sent in `order`.
 */
enum class FriendsGetOrderDto(
    val value: String,
) {
    @SerializedName("hints")
    HINTS("hints"),

    @SerializedName("random")
    RANDOM("random"),

    @SerializedName("mobile")
    MOBILE("mobile"),

    @SerializedName("name")
    NAME("name");
}
