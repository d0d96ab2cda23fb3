/*
 * Maps the server's closed-state numbers 0, 1 and 2 to constants through Gson.
 */
package com.vk.api.generated.groups.dto

import com.google.gson.annotations.SerializedName

enum class GroupsGroupIsClosedDto(
    val value: Int,
) {
    @SerializedName("0")
    OPEN(0),

    @SerializedName("1")
    CLOSED(1),

    @SerializedName("2")
    PRIVATE(2);
}
