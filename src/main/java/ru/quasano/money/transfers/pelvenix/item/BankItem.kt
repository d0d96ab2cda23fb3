/*
 * Wraps a bank entity as a list item. Its parcel form is exactly the entity's own, with no extra
 * fields.
 */
package ru.quasano.money.transfers.pelvenix.item

import android.os.Parcel
import android.os.Parcelable
import ru.quasano.money.transfers.pelvenix.adapter.SbpBankViewEntity

data class BankItem(
    val sbpBankViewEntity: SbpBankViewEntity
) : SbpBankItem() {

    override fun describeContents(): Int = 0

    /**
     * Writing goes through the entity, so this layout stays in step with
     * SbpBankViewEntity.CREATOR, which createFromParcel calls on the same parcel.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = dest.run {
        sbpBankViewEntity.writeToParcel(this, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BankItem> = object : Parcelable.Creator<BankItem> {
            override fun createFromParcel(source: Parcel): BankItem = source.run {
                return BankItem(
                    sbpBankViewEntity = SbpBankViewEntity.CREATOR.createFromParcel(this)
                )
            }

            override fun newArray(size: Int): Array<BankItem?> = arrayOfNulls(size)
        }
    }
}
