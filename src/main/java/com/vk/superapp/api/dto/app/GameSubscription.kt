/*
 * Describes one subscription record, built from API JSON by fromJson and written to and restored
 * from a Serializer stream by serializeTo and CREATOR. Code outside the class can read only
 * iconUrl, title, applicationName, expireTime and isGame. The other fields exist only to survive
 * the serialize round trip. serializeTo and createFromSerializer list all sixteen fields in the
 * same order, so adding or moving a field means changing both together.
 */
package com.vk.superapp.api.dto.app

import com.vk.core.serialize.Serializer
import org.json.JSONObject

class GameSubscription(
    private val id: Int,
    private val itemId: String,
    private val status: String,
    private val price: Int,
    private val period: Int,
    private val createTime: Long,
    private val updateTime: Long,
    private val periodStartTime: Long,
    val iconUrl: String,
    val title: String,
    val applicationName: String,
    val expireTime: Long,
    private val trialExpireTime: Long,
    private val appId: Int,
    private val isCancelled: Boolean,
    val isGame: Boolean
) : Serializer.StreamParcelableAdapter() {

    /**
     * The write order is the read order in createFromSerializer, and the type in each slot (Int,
     * String, Long or Boolean) must match as well.
     */
    override fun serializeTo(s: Serializer) = with(s) {
        writeInt(id)
        writeString(itemId)
        writeString(status)
        writeInt(price)
        writeInt(period)
        writeLong(createTime)
        writeLong(updateTime)
        writeLong(periodStartTime)
        writeString(iconUrl)
        writeString(title)
        writeString(applicationName)
        writeLong(expireTime)
        writeLong(trialExpireTime)
        writeInt(appId)
        writeBoolean(isCancelled)
        writeBoolean(isGame)
    }

    companion object GameSubscriptionCompanion {
        @JvmField
        val CREATOR = object : Serializer.Creator<GameSubscription> {
            override fun createFromSerializer(s: Serializer): GameSubscription {
                return with(s) {
                    // The !! reads rely on serializeTo having written non-null strings. That holds
                    // because every String property here is non-null.
                    GameSubscription(
                        id = readInt(),
                        itemId = readString()!!,
                        status = readString()!!,
                        price = readInt(),
                        period = readInt(),
                        createTime = readLong(),
                        updateTime = readLong(),
                        periodStartTime = readLong(),
                        iconUrl = readString()!!,
                        title = readString()!!,
                        applicationName = readString()!!,
                        expireTime = readLong(),
                        trialExpireTime = readLong(),
                        appId = readInt(),
                        isCancelled = readBoolean(),
                        isGame = readBoolean()
                    )
                }
            }

            override fun newArray(size: Int): Array<GameSubscription?> = arrayOfNulls(size)
        }

        fun fromJson(jsonObject: JSONObject): GameSubscription {
            // Missing keys give defaults instead of errors: 0 for numbers, "" for strings and
            // false for is_game, so an empty object still yields a subscription. iconUrl comes
            // from photo_url. isCancelled is true only when cancel_reason holds non-whitespace
            // text; for example, " " gives false.
            return GameSubscription(
                id = jsonObject.optInt("id"),
                itemId = jsonObject.optString("item_id"),
                status = jsonObject.optString("status"),
                price = jsonObject.optInt("price"),
                period = jsonObject.optInt("period"),
                createTime = jsonObject.optLong("create_time"),
                updateTime = jsonObject.optLong("update_time"),
                periodStartTime = jsonObject.optLong("period_start_time"),
                iconUrl = jsonObject.optString("photo_url"),
                title = jsonObject.optString("title"),
                applicationName = jsonObject.optString("application_name"),
                expireTime = jsonObject.optLong("expire_time"),
                trialExpireTime = jsonObject.optLong("trial_expire_time"),
                appId = jsonObject.optInt("app_id"),
                isCancelled = jsonObject.optString("cancel_reason")?.isNotBlank() ?: false,
                isGame = jsonObject.optBoolean("is_game", false)
            )
        }
    }

}
