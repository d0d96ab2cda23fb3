/*
 * Holds three offer flags and a nested ShopMiteRoInfoViewEntity for an article, and moves them
 * through an Android Parcel by hand. writeToParcel writes each flag as an int, 1 or 0, then the
 * nested entity's fields; CREATOR reads them back in the same order, treating any nonzero int as
 * true.
 */
package ru.quasano.money.shopping.articleInfoType.presentation.model

import android.os.Parcel
import android.os.Parcelable

data class ArticleDescriptionModel (
    val hasCashback: Boolean,
    val hasOffer: Boolean,
    val hasInstallment: Boolean,
    val shopMiteRoInfoViewEntity: ShopMiteRoInfoViewEntity,
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, i: Int) {
        parcel.writeInt(if (hasCashback) 1 else 0)
        parcel.writeInt(if (hasOffer) 1 else 0)
        parcel.writeInt(if (hasInstallment) 1 else 0)
        shopMiteRoInfoViewEntity.writeToParcel(parcel, i)
    }

    companion object {
        @JvmField
        final val CREATOR: Parcelable.Creator<ArticleDescriptionModel> =
            object : Parcelable.Creator<ArticleDescriptionModel> {
                override fun createFromParcel(parcel: Parcel): ArticleDescriptionModel {
                    // Argument order here must match the write order, because a Parcel has no
                    // field names and one mismatch shifts every later read.
                    return ArticleDescriptionModel(
                        hasCashback = parcel.readInt() != 0,
                        hasOffer = parcel.readInt() != 0,
                        hasInstallment = parcel.readInt() != 0,
                        shopMiteRoInfoViewEntity = ShopMiteRoInfoViewEntity.CREATOR.createFromParcel(parcel)
                    )
                }

                override fun newArray(size: Int): Array<ArticleDescriptionModel?> {
                    return arrayOfNulls(size)
                }
            }
    }

}
