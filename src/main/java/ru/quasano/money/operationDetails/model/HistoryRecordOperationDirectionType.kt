/*
 * Direction of a history operation, read from JSON "In" or "Out".
 */
package ru.quasano.money.operationDetails.model

import com.google.gson.annotations.SerializedName

enum class HistoryRecordOperationDirectionType {
    @SerializedName("In") IN,
    @SerializedName("Out") OUT
}
