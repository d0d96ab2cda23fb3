package com.vk.superapp.browser.internal.ui.identity

import android.content.SharedPreferences
import com.vk.core.serialize.Serializer
import com.vk.superapp.api.dto.app.WebApiApplication
import com.vk.superapp.api.dto.identity.WebIdentityCard
import com.vk.superapp.api.dto.identity.WebIdentityCardData

/**
 * What the identity screens work on: the app asking for the user's data, the card types it
 * requested and the cards the user has.
 */
internal class WebIdentityContext(
    private val requestedTypes: List<String>,
    private val cardData: WebIdentityCardData,
    private val app: WebApiApplication
) : Serializer.StreamParcelableAdapter() {

    /**
     * Fields are read in the order [serializeTo] writes them: requested types, card data, app.
     */
    constructor(s: Serializer) : this(
        requestedTypes = s.readArrayList<String>()!!,
        cardData = s.readStreamParcelable<WebIdentityCardData>(WebIdentityCardData::class.java.classLoader)!!,
        app = s.readStreamParcelable<WebApiApplication>(WebApiApplication::class.java.classLoader)!!
    )

    fun getRequestedTypes(): List<String> = requestedTypes

    fun getApp(): WebApiApplication = app

    fun getCards(type: String): List<WebIdentityCard> = cardData.getCards(type)

    fun isLimitReached(type: String): Boolean = cardData.isLimitReached(type)

    /**
     * The card of [type] the user picked before, or the first one when none was picked.
     */
    fun getSelectedCard(preferences: SharedPreferences, type: String): WebIdentityCard? =
        WebIdentityItemFactory.getSelectedCard(preferences, cardData, type)

    override fun serializeTo(s: Serializer) = with(s) {
        writeList(requestedTypes)
        writeStreamParcelable(cardData)
        writeStreamParcelable(app)
    }

    companion object {

        @JvmField
        val CREATOR = object : Serializer.Creator<WebIdentityContext> {
            override fun createFromSerializer(s: Serializer) = WebIdentityContext(s)

            override fun newArray(size: Int) = arrayOfNulls<WebIdentityContext?>(size)
        }
    }
}
