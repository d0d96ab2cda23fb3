/*
 * Gson maps the JSON strings "Pending", "Sent", "Delivered" and "Canceled" to these constants,
 * whose Kotlin names are upper-case.
 */
package ru.quasano.money.transfers.api.model

import com.google.gson.annotations.SerializedName

/**
 * Enumeration of transfer statuses
 */
enum class TransferStatus {
    @SerializedName("Pending")
    PENDING,

    @SerializedName("Sent")
    SENT,

    @SerializedName("Delivered")
    DELIVERED,

    @SerializedName("Canceled")
    CANCELED
}
