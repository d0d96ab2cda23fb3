/*
 * Maps the community kind strings group, page and event to constants through Gson.
 */
package com.vk.api.generated.groups.dto

import com.google.gson.annotations.SerializedName

enum class GroupsGroupTypeDto(
    val value: String,
) {
    @SerializedName("group")
    GROUP("group"),

    @SerializedName("page")
    PAGE("page"),

    @SerializedName("event")
    EVENT("event");
}
