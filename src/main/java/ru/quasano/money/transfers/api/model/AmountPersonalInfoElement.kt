/*
 * A personal-info form element for entering an amount. It carries a label, a hint, optional min
 * and max as strings, a currency parsed by a custom adapter and an optional fee. It is read from
 * JSON by field name and written to a Parcel field by field. createFromParcel reads the values
 * back in exactly the same order, so any field added or reordered must change both methods
 * together.
 */
package ru.quasano.money.transfers.api.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import ru.quasano.money.core.model.CurrencyTypeAdapter
import ru.quasano.money.core.model.YmCurrency

data class AmountPersonalInfoElement(
    @SerializedName("type")
    val type: PersonalInfoElementType,
    @SerializedName("name")
    override val name: String,
    @SerializedName("label")
    override val label: String,
    @SerializedName("hint")
    override val hint: String?,
    @SerializedName("min")
    val min: String?,
    @SerializedName("max")
    val max: String?,
    @SerializedName("currency")
    @JsonAdapter(CurrencyTypeAdapter::class)
    val currency: YmCurrency,
    @SerializedName("fee")
    val fee: Fee?
) : PersonalInfoElement() {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            // The enum is stored by its constant name and restored with valueOf, which throws if
            // the name has no matching constant.
            writeString(type.name)
            writeString(name)
            writeString(label)
            writeString(hint)
            writeString(min)
            writeString(max)
            writeParcelable(currency, flags)
            // A leading int flags the optional fee: 1 followed by the fee's fields, or just 0 when
            // fee is null.
            fee?.let {
                writeInt(1)
                it.writeToParcel(parcel, flags)
            } ?: writeInt(0)
        }
    }

    companion object CREATOR : Parcelable.Creator<AmountPersonalInfoElement> {
        override fun createFromParcel(parcel: Parcel): AmountPersonalInfoElement = with(parcel) {
            AmountPersonalInfoElement(
                type = PersonalInfoElementType.valueOf(readString()!!),
                name = readString()!!,
                label = readString()!!,
                hint = readString(),
                min = readString(),
                max = readString(),
                currency = readParcelable(AmountPersonalInfoElement::class.java.classLoader)!!,
                fee = if (readInt() == 0) {
                    null
                } else {
                    Fee.CREATOR.createFromParcel(parcel)
                }
            )
        }

        override fun newArray(size: Int): Array<AmountPersonalInfoElement?> = arrayOfNulls(size)
    }
}
