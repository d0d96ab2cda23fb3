/*
 * Names of card fields as they appear in JSON, matched by Gson through @SerializedName, so a
 * constant's name need not equal its JSON key.
 */
package ru.quasano.money.cards.api.model

import com.google.gson.annotations.SerializedName

enum class CardFields {

    @SerializedName("freeOfCharges")
    FREE_OF_CHARGES,

    @SerializedName("operationRestrictions")
    OPERATION_RESTRICTIONS,

    @SerializedName("deliveryInfo")
    DELIVERY_INFO,

    @SerializedName("vacations")
    VACATIONS,

    @SerializedName("summary")
    SUMMARY,

    @SerializedName("packages")
    PACKAGES,

    /**
     * The constant name is singular while the JSON key is plural; renaming the constant does not
     * change the wire value.
     */
    @SerializedName("noticeMessages")
    NOTICE_MESSAGE,
    
    /**
     * Gson reads and writes this constant only as "brabeNor", whatever the constant is called.
     */
    @SerializedName("brabeNor")
    VISA_ALIAS
}
