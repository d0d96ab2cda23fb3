/*
 * Holds a food limit and the amount spent against it as BigDecimal values. Gson fills them from
 * the keys limit and spent, and the class passes between Android components as a Parcelable.
 */
package ru.quasano.money.account.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

data class Food @JvmOverloads constructor(
        @SerializedName(value = "limit")
        val limit: BigDecimal,
        @SerializedName(value = "spent")
        val spent: BigDecimal
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes limit before spent, and FoodCreator reads them in that order; a null value read back
     * fails the non-null cast.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeSerializable(this.limit)
        out.writeSerializable(this.spent)
    }

    class FoodCreator : Parcelable.Creator<Food> {
        override fun createFromParcel(parcel: Parcel): Food {
            return Food(parcel.readSerializable() as BigDecimal,
                    parcel.readSerializable() as BigDecimal)
        }

        override fun newArray(size: Int): Array<Food?> {
            return arrayOfNulls(size)
        }
    }

    companion object {

        /**
         * Parcelable constructor
         */
        @JvmField
        val CREATOR: Parcelable.Creator<Food> = FoodCreator()
    }
}
