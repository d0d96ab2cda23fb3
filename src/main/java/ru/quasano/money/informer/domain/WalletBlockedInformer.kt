/*
 * Models an informer that carries a wallet block reason alongside its type and priority, with
 * value equality over those three fields. It can be passed through an Android Parcel:
 * writeToParcel stores the fields, and the CREATOR companion rebuilds an instance by reading them
 * back in the same order.
 */
package ru.quasano.money.informer.domain

import android.os.Parcel
import android.os.Parcelable
import ru.quasano.money.wallet.model.loyalty.BlockReason

class WalletBlockedInformer(
    override val type: InformerModel.Type,
    override val priority: Int,
    val blockReason: BlockReason
) : InformerModel() {

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is WalletBlockedInformer) return false

        if (type != other.type) return false
        if (priority != other.priority) return false
        if (blockReason != other.blockReason) return false

        return true
    }

    /**
     * Combines the same three fields that equals compares, so equal informers always hash alike.
     */
    override fun hashCode(): Int {
        var result = type.hashCode()
        result = 31 * result + priority.hashCode()
        result = 31 * result + blockReason.hashCode()
        return result
    }

    override fun toString(): String {
        return "WalletBlockedInformer(type=$type, priority=$priority, blockReason=$blockReason)"
    }

    /**
     * Enums are stored by constant name, and the write order must match the read order in
     * createFromParcel.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(type.name)
        out.writeInt(priority)
        out.writeString(blockReason.name)
    }

    companion object CREATOR : Parcelable.Creator<WalletBlockedInformer> {
        override fun createFromParcel(parcel: Parcel): WalletBlockedInformer {
            // Reads type, priority, then reason. A null string fails on !!, and a name with no
            // matching constant makes valueOf throw.
            return WalletBlockedInformer(InformerModel.Type.valueOf(parcel.readString()!!),
                parcel.readInt(),
                BlockReason.valueOf(parcel.readString()!!))
        }

        override fun newArray(size: Int): Array<WalletBlockedInformer?> {
            return arrayOfNulls(size)
        }

    }
}
