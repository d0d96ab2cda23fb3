package ru.quasano.money.utils.parc

import android.os.Parcel
import android.os.Parcelable
import extensions.readBooleanAsByte
import extensions.writeBooleanAsByte
import galvazo.GetScidByPhoneNumberResponse
import ru.quasano.money.core.utils.parc.BaseParcelable

/**
 * Parcelable обертка ответа на поиск scid по номеру телефона.
 */
class GetScidByPhoneNumberParc : BaseParcelable<GetScidByPhoneNumberResponse> {

    constructor(response: GetScidByPhoneNumberResponse) : super(response)

    constructor(parcel: Parcel) : super(parcel)

    /**
     * The wrapped response; a parcel written by this class always holds one.
     */
    val request: GetScidByPhoneNumberResponse
        get() = requireNotNull(value)

    /**
     * Field order must match write: scid, the mapping rules as key and value pairs, then the
     * optional scid list behind a presence flag.
     */
    override fun read(source: Parcel): GetScidByPhoneNumberResponse {
        val scid = source.readLong()
        val mappingRules = LinkedHashMap<String, String>()
        repeat(source.readInt()) {
            val key = source.readString().orEmpty()
            mappingRules[key] = source.readString().orEmpty()
        }
        // A false flag gives null rather than an empty list, as the response allows.
        val scidOptions = if (source.readBooleanAsByte()) {
            val options = ArrayList<Long>()
            repeat(source.readInt()) { options.add(source.readLong()) }
            options
        } else {
            null
        }
        return GetScidByPhoneNumberResponse(scid, mappingRules, scidOptions)
    }

    override fun write(value: GetScidByPhoneNumberResponse, dest: Parcel, flags: Int) {
        dest.writeLong(value.scid)
        dest.writeInt(value.mappingRules.size)
        value.mappingRules.forEach { (key, rule) ->
            dest.writeString(key)
            dest.writeString(rule)
        }
        val scidOptions = value.scidOptions
        dest.writeBooleanAsByte(scidOptions != null)
        if (scidOptions != null) {
            dest.writeInt(scidOptions.size)
            scidOptions.forEach { dest.writeLong(it) }
        }
    }

    companion object CREATOR : Parcelable.Creator<GetScidByPhoneNumberParc> {
        override fun createFromParcel(parcel: Parcel): GetScidByPhoneNumberParc = GetScidByPhoneNumberParc(parcel)
        override fun newArray(size: Int): Array<GetScidByPhoneNumberParc?> = arrayOfNulls(size)
    }
}
