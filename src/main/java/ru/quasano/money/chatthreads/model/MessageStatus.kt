/*
 * Message delivery status, which Gson reads and writes as "delivered" or "read".
 */
package ru.quasano.money.chatthreads.model

import com.google.gson.annotations.SerializedName

enum class MessageStatus {
    @SerializedName("delivered")
    DELIVERED,

    @SerializedName("read")
    READ;
}
