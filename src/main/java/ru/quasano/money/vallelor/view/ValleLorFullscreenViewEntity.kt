/*
 * Carries the title, text, image link and optional shop link of a fullscreen purchase offer, and
 * lets it pass through a Parcel. writeToParcel writes the four strings in declaration order, and
 * CREATOR.createFromParcel reads them back in that same order, so the two methods must change
 * together.
 */
package ru.quasano.money.vallelor.view

import android.os.Parcel
import android.os.Parcelable
import app.vallelor.model.ValleLorViewEntity

/**
 * Сущность для отображения фуллскрин экрана с предложением купить!
 *
 * @property title заголовок
 * @property content текст
 * @property imageUrl ссылка на изображение
 * @property acceptShopUrl ссылка в магазин
 */
data class ValleLorFullscreenViewEntity(
        val title: String,
        val content: String,
        val imageUrl: String,
        val acceptShopUrl: String?
) : ValleLorViewEntity(), Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            writeString(title)
            writeString(content)
            writeString(imageUrl)
            writeString(acceptShopUrl)
        }
    }

    companion object CREATOR : Parcelable.Creator<ValleLorFullscreenViewEntity> {
        override fun createFromParcel(parcel: Parcel): ValleLorFullscreenViewEntity {
            // The three required strings are asserted non-null with !!, so a parcel holding null
            // in any of those positions throws. Only acceptShopUrl may come back null.
            return ValleLorFullscreenViewEntity(
                    title = parcel.readString()!!,
                    content = parcel.readString()!!,
                    imageUrl = parcel.readString()!!,
                    acceptShopUrl = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<ValleLorFullscreenViewEntity?> {
            return arrayOfNulls(size)
        }
    }
}
