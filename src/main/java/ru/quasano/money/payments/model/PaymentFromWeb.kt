/*
 * Two singletons marking whether a web payment runs in a WebView or an external browser. They are
 * parcelled so they can travel in Android bundles. Each writes a single int and, when read,
 * returns its own object rather than a new instance, so identity checks keep working.
 */
package ru.quasano.money.payments.model

import android.os.Parcel
import android.os.Parcelable

sealed class PaymentFromWeb : Parcelable {

    object WebView : PaymentFromWeb() {
        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // The value 1 carries no meaning. It exists only to give the parcel content.
            parcel.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<WebView> = object : Parcelable.Creator<WebView> {
            override fun createFromParcel(parcel: Parcel): WebView {
                // Consumes the int written above, which keeps the parcel position in step for any
                // data that follows.
                parcel.readInt()
                return WebView
            }

            override fun newArray(size: Int): Array<WebView?> {
                return arrayOfNulls(size)
            }
        }
    }

    object WebBrowser : PaymentFromWeb() {
        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // Same layout as WebView. The concrete class is chosen by which CREATOR Android
            // resolves, not by this value.
            parcel.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<WebBrowser> = object : Parcelable.Creator<WebBrowser> {
            override fun createFromParcel(parcel: Parcel): WebBrowser {
                parcel.readInt()
                return WebBrowser
            }

            override fun newArray(size: Int): Array<WebBrowser?> {
                return arrayOfNulls(size)
            }
        }
    }
}
