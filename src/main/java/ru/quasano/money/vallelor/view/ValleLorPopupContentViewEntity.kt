/*
 * Holds the text, icon link, campaign and placement details and button label of a purchase popup,
 * and is the content state that the popup dialog renders. writeToParcel writes all seven strings
 * in constructor order, and CREATOR reads them back in exactly that order. Adding, removing or
 * reordering a field therefore means changing both methods together.
 */
package ru.quasano.money.vallelor.view

import android.os.Parcel
import android.os.Parcelable
import app.vallelor.model.ValleLorErrorViewEntity

/**
 * Сущность для отображения попапа с предложением купить!
 *
 * @property title заголовок
 * @property icon ссылка на иконку
 * @property description описание
 * @property campaignId ид кампании
 * @property place место показа
 * @property merchantName название продавца
 * @property actionLabel название кнопки
 */
data class ValleLorPopupContentViewEntity(
        val title: String,
        val icon: String,
        val description: String,
        val campaignId: String,
        val place: String,
        val merchantName: String,
        val actionLabel: String) : ValleLorErrorViewEntity(), Parcelable {

    /**
     * Zero means the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            writeString(title)
            writeString(icon)
            writeString(description)
            writeString(campaignId)
            writeString(place)
            writeString(merchantName)
            writeString(actionLabel)
        }
    }

    companion object CREATOR : Parcelable.Creator<ValleLorPopupContentViewEntity> {
        override fun createFromParcel(parcel: Parcel): ValleLorPopupContentViewEntity {
            // Every field is read with !!, so a null string in any position throws
            // NullPointerException instead of producing an entity.
            return ValleLorPopupContentViewEntity(
                    title = parcel.readString()!!,
                    icon = parcel.readString()!!,
                    description = parcel.readString()!!,
                    campaignId = parcel.readString()!!,
                    place = parcel.readString()!!,
                    merchantName = parcel.readString()!!,
                    actionLabel = parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<ValleLorPopupContentViewEntity?> {
            return arrayOfNulls(size)
        }
    }
}
