/*
 * Carries the fine to pay and an optional fee into the new-bank-card payment screen as Parcelable
 * arguments. Both fields are written with writeSerializable. CREATOR reads them back in the same
 * order, fine first, so the write and read sides must change together.
 */
package ru.quasano.sdk.fines.presentation.paymentswithouttoken.bankcard

import android.os.Parcel
import android.os.Parcelable
import java.math.BigDecimal
import ru.quasano.sdk.fines.data.network.methods.apiv2.StateChargesGetResponse

class UnAuthNewBankCardParams(
    val fine: StateChargesGetResponse.Item,
    val fee: BigDecimal?
): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Order matters here, because createFromParcel reads the fine before the fee.
        dest.writeSerializable(this.fine)
        dest.writeSerializable(this.fee)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UnAuthNewBankCardParams> = object : Parcelable.Creator<UnAuthNewBankCardParams> {
            override fun createFromParcel(source: Parcel): UnAuthNewBankCardParams {
                return UnAuthNewBankCardParams(
                    source.readSerializable() as StateChargesGetResponse.Item,
                    source.readSerializable() as BigDecimal?
                )
            }

            override fun newArray(size: Int): Array<UnAuthNewBankCardParams?> {
                return arrayOfNulls(size)
            }

        }
    }
}
