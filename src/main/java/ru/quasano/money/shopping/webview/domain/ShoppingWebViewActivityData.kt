/*
 * Carries the article URL plus either a full Shop or only a shop id, and makes both variants
 * Parcelable so they can pass between Android components.
 */
package ru.quasano.money.shopping.webview.domain

import android.os.Parcel
import android.os.Parcelable
import ru.quasano.money.shopping.domain.Shop

/**
 * Контейнер данных вебвью
 *
 * @see ShopData
 * @see ShopIdData
 */
sealed class ShoppingWebViewActivityData(open val articleUrl: String) : Parcelable {

    data class ShopData(override val articleUrl: String, val shop: Shop) : ShoppingWebViewActivityData(articleUrl) {

        override fun describeContents() = 0

        /**
         * Writes the URL first and then the shop's own fields, so createFromParcel below must read
         * them back in this same order.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(articleUrl)
            shop.writeToParcel(out, flags)
        }

        companion object CREATOR : Parcelable.Creator<ShopData> {

            /**
             * Reads the URL, then lets Shop.CREATOR read the rest; a null URL in the parcel throws
             * NullPointerException.
             */
            override fun createFromParcel(parcel: Parcel) =
                ShopData(parcel.readString()!!, Shop.CREATOR.createFromParcel(parcel))

            override fun newArray(size: Int): Array<ShopData?> = arrayOfNulls(size)
        }
    }

    data class ShopIdData(override val articleUrl: String, val shopId: String) : ShoppingWebViewActivityData(articleUrl) {

        override fun describeContents() = 0

        /**
         * The field order here must match the two readString calls in createFromParcel below.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(articleUrl)
            out.writeString(shopId)
        }

        companion object CREATOR : Parcelable.Creator<ShopIdData> {

            override fun createFromParcel(parcel: Parcel) =
                ShopIdData(parcel.readString()!!, parcel.readString()!!)

            override fun newArray(size: Int): Array<ShopIdData?> = arrayOfNulls(size)
        }

    }
}
