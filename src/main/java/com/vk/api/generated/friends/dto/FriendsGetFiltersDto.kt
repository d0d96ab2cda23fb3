package com.vk.api.generated.friends.dto

import com.google.gson.annotations.SerializedName

/**
 * A filter of friends.get; the value is the name sent in `filters`.
 */
enum class FriendsGetFiltersDto(
    val value: String,
) {
    @SerializedName("mutual")
    MUTUAL("mutual"),

    @SerializedName("contacts")
    CONTACTS("contacts"),

    @SerializedName("mutual_contacts")
    MUTUAL_CONTACTS("mutual_contacts");
}
