/*
 * Bundles what CardDetailsView.setCardViewModel applies in one call: only background is required,
 * shade defaults to DARK, and the remaining fields are optional.
 */
package ru.evtatia.sdk.gui.widgetV2.card

import android.graphics.drawable.Drawable

data class CardDetailsModel(

    val background: Drawable,

    val showContactlessIcon: Boolean = false,

    val cardNumber: String? = null,

    val cardExpiryDate: String? = null,

    val bankLogo: Drawable? = null,

    val shade: BackgroundType = BackgroundType.DARK,

    val frontImage: ImageModel? = null,

    val backImage: ImageModel? = null,

    val fullExpiryDateString: String? = null
)
