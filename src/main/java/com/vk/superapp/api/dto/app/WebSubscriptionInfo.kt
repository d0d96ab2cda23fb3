/*
 * Holds the state of one subscription order, built from a JSON object and carried through the
 * Serializer stream. The JSON constructor reads required fields with get calls that throw when a
 * key is missing, and the other fields with opt defaults. serializeTo and
 * CREATOR.createFromSerializer handle the same fields in the same sequence, so the two must be
 * kept in step.
 */
package com.vk.superapp.api.dto.app

import com.vk.core.serialize.Serializer
import org.json.JSONObject

class WebSubscriptionInfo(
        val orderId: Int,
        val itemId: String,
        val status: Status,
        val icon: WebPhoto?,
        val title: String?, //subscription name
        val balance: Int,
        val price: Int,
        val trialDuration: Int,
        val isAutoBuyEnabled: Boolean,
        val isAutoBuyChecked: Boolean,
        val confirmHash: String?,
        val period: Int,
        val expireTime: Long,
        val description: String?
) : Serializer.StreamParcelableAdapter() {

    /**
     * order_id, item_id and status are required, because getInt and getString throw JSONException
     * when the key is absent; the status text is passed to Status.parse.
     */
    constructor(json: JSONObject) : this(
            orderId = json.getInt("order_id"),
            itemId = json.getString("item_id"),
            status = Status.parse(json.getString("status")),
            icon = json.optJSONArray("images")?.let {
                WebPhoto(WebImage.fromJsonArray(it))
            },
            title = json.optString("name"),
            balance = json.optInt("balance"),
            price = json.optInt("price"),
            trialDuration = json.optInt("trial_duration"),
            isAutoBuyEnabled = json.optBoolean("is_auto_buy_enabled", false),
            isAutoBuyChecked = json.optBoolean("is_auto_buy_checked", true),
            confirmHash = json.optString("confirm_hash"),
            period = json.optInt("period"),
            expireTime = json.optLong("expire_time"),
            description = json.optString("description")
    )

    override fun serializeTo(s: Serializer) {
        s.writeInt(orderId)
        s.writeString(itemId)
        s.writeSerializable(status)
        // icon is nullable and is written as a Parcelable, then read back with WebPhoto's class
        // loader.
        s.writeParcelable(icon)
        s.writeString(title)
        s.writeInt(balance)
        s.writeInt(price)
        s.writeInt(trialDuration)
        s.writeBoolean(isAutoBuyEnabled)
        s.writeBoolean(isAutoBuyChecked)
        s.writeString(confirmHash)
        s.writeInt(period)
        s.writeLong(expireTime)
        s.writeString(description)
    }
    companion object{
        @JvmField
        val CREATOR = object : Serializer.Creator<WebSubscriptionInfo> {
            override fun createFromSerializer(s: Serializer) = WebSubscriptionInfo(
                    orderId = s.readInt(),
                    itemId = s.readString()!!,
                    status = s.readSerializable<Status>()!!,
                    icon = s.readParcelable(WebPhoto::class.java.classLoader),
                    title = s.readString(),
                    balance = s.readInt(),
                    price = s.readInt(),
                    trialDuration = s.readInt(),
                    isAutoBuyEnabled = s.readBoolean(),
                    isAutoBuyChecked = s.readBoolean(),
                    confirmHash = s.readString()!!,
                    period = s.readInt(),
                    expireTime = s.readLong(),
                    description = s.readString()
            )

            override fun newArray(size: Int): Array<WebSubscriptionInfo?> = arrayOfNulls(size)
        }
    }
}
