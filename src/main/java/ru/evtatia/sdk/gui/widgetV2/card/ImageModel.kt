/*
 * Describes a card face image; CardDetailsView reads its text and placeholder colours.
 */
package ru.evtatia.sdk.gui.widgetV2.card

data class ImageModel (
    val url: String,

    val loadingPlaceholderColor: Int?,

    val textColor: Int?
)
