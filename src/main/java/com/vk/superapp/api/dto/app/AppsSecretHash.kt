/*
 * Carries a signature, its timestamp, a request id and an education-field signature. fromJson
 * reads them from the nested "response" object, and the class moves between components as a
 * Parcelable. writeToParcel and the Parcel constructor share one field order: hash, timestamp,
 * payload, eduSign.
 */
package com.vk.superapp.api.dto.app

import android.os.Parcel
import android.os.Parcelable
import org.json.JSONObject

class AppsSecretHash(
    /**
     * Подпись (sign)
     */
    val hash: String,

    /**
     * Время формирования подписи (ts)
     */
    val timestamp: Long,

    /**
     * Идентификатор запроса (request_id)
     */
    val payload: String?,

    /**
     * Подпись образовательных полей
     */
    val eduSign: String?
) : Parcelable {
    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) = dest.run {
        writeString(hash)
        writeLong(timestamp)
        writeString(payload)
        writeString(eduSign)
    }

    constructor(parcel: Parcel) : this(
        hash = parcel.readString()!!,
        timestamp = parcel.readLong(),
        payload = parcel.readString(),
        eduSign = parcel.readString()
    )

    companion object AppsSecretHashCompanion {
        @JvmField
        val CREATOR = object : Parcelable.Creator<AppsSecretHash> {
            override fun createFromParcel(parcel: Parcel) = AppsSecretHash(parcel)
            override fun newArray(size: Int): Array<AppsSecretHash?> = arrayOfNulls(size)
        }

        fun fromJson(json: JSONObject) = with(json.getJSONObject("response")) {
            // sign and ts are required and throw when missing. optString yields "" for an absent
            // key, so after JSON parsing payload and eduSign are empty strings, not null.
            AppsSecretHash(
                hash = getString("sign"), timestamp = getLong("ts"),
                payload = optString("request_id"),
                eduSign = optString("edu_sign")
            )
        }
    }
}
