/*
 * Input field kinds that Gson reads from JSON strings; Month and Number elements also parcel the
 * chosen constant by name and rebuild it with valueOf.
 */
package ru.quasano.money.transfers.api.model

import com.google.gson.annotations.SerializedName

enum class PersonalInfoElementType {
    @SerializedName("Text")
    TEXT,

    @SerializedName("Textarea")
    TEXT_AREA,

    @SerializedName("Number")
    NUMBER,

    @SerializedName("Date")
    DATE,

    @SerializedName("Month")
    MONTH,

    @SerializedName("Amount")
    AMOUNT,

    @SerializedName("Email")
    EMAIL,

    @SerializedName("Tel")
    TEL,

    @SerializedName("Select")
    SELECT
}
