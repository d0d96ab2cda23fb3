/*
 * Builds the flat lists of identity items that the identity screens render: the cards of one type,
 * a summary of the saved selections, an edit form, and the full overview of phones, emails and
 * addresses. It also maps the three recognised type strings "address", "email" and "phone" to
 * localized texts. The object keeps no state of its own and relies only on the Context,
 * SharedPreferences and card data passed in. The selected card of each type is persisted as an int
 * under a per-type preference key: saveSelectedId writes that key and getSelectedCard reads it
 * back, falling back to the first card of the type. For any other type, the text lookups throw
 * IllegalStateException, getSelectedCard returns null and saveSelectedId writes nothing.
 */
package com.vk.superapp.browser.internal.ui.identity

import android.content.Context
import android.content.SharedPreferences
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.vk.superapp.api.dto.identity.WebIdentityCard
import com.vk.superapp.api.dto.identity.WebIdentityCardData
import com.vk.superapp.browser.BrowserColorIds
import com.vk.superapp.browser.BrowserStrings
import com.vk.superapp.browser.internal.ui.identity.items.AppItem
import com.vk.superapp.browser.internal.ui.identity.items.CardTypeItem
import com.vk.superapp.browser.internal.ui.identity.items.FieldItem
import com.vk.superapp.browser.internal.ui.identity.items.GenericIdentityItem
import com.vk.superapp.browser.internal.ui.identity.items.IdentityCardItem
import com.vk.superapp.browser.internal.ui.identity.items.IdentityItem
import com.vk.superapp.browser.internal.ui.identity.items.IdentityTypeItem
import com.vk.superapp.browser.internal.ui.identity.items.TitleItem
import com.vk.superapp.browser.internal.ui.identity.items.WebCardItem

internal object WebIdentityItemFactory {

    /**
     * Emits one IdentityCardItem per card of the type, in the context's order, then appends a
     * fieldType item only while the context reports the type's limit as not reached. At the limit
     * the list holds only the cards; with no cards and no limit reached it holds only that single
     * item.
     */
    fun buildCardItems(identityContext: WebIdentityContext, type: String): List<IdentityItem> {
        val items = mutableListOf<IdentityItem>()
        identityContext.getCards(type).forEach {
            items += IdentityCardItem(it)
        }
        if (!identityContext.isLimitReached(type)) {
            items += IdentityItem(IdentityItem.fieldType())
        }
        return items
    }

    /**
     * The app item always comes first, followed by exactly one item per requested type in request
     * order. That item is a WebCardItem when the context resolves a selected card, and a
     * CardTypeItem carrying the bare type string otherwise.
     */
    fun buildSavedCardItems(preferences: SharedPreferences, identityContext: WebIdentityContext): List<IdentityItem> {
        val items = mutableListOf<IdentityItem>()
        items += AppItem(identityContext.getApp())
        identityContext.getRequestedTypes().forEach { type ->
            val card = identityContext.getSelectedCard(preferences, type)
            items += if (card == null) {
                CardTypeItem(type)
            } else {
                WebCardItem(card)
            }
        }
        return items
    }

    /**
     * The fields sit between two IdentityItem(2) entries, and the "label" field always comes
     * first. An unrecognised type matches no branch, so the form holds only the label field.
     */
    fun buildEditFormItems(context: Context, type: String, deleteButton: Boolean): List<IdentityItem> {
        val items = mutableListOf<IdentityItem>()

        items += IdentityItem(2)

        items += FieldItem(
            fieldName = "label",
            fieldTitle = context.getString(BrowserStrings.vk_identity_label),
            type = IdentityItem.cardItemType()
        )

        when (type) {
            "address" -> {
                items += FieldItem(
                    fieldName = "country",
                    fieldTitle = context.getString(BrowserStrings.vk_identity_country),
                    type = IdentityItem.cardItemType()
                )
                items += FieldItem(
                    fieldName = "city",
                    fieldTitle = context.getString(BrowserStrings.vk_identity_city),
                    type = IdentityItem.cardItemType()
                )
                items += FieldItem(
                    fieldName = "address",
                    fieldTitle = context.getString(BrowserStrings.vk_identity_address),
                    type = IdentityItem.titleType()
                )
                items += FieldItem(
                    fieldName = "postcode",
                    fieldTitle = context.getString(BrowserStrings.vk_identity_post_index),
                    type = IdentityItem.titleType()
                )
            }
            "email" -> {
                items += FieldItem(
                    fieldName = "email",
                    fieldTitle = context.getString(BrowserStrings.vk_email_placeholder),
                    type = IdentityItem.titleType()
                )
            }
            "phone" -> {
                items += FieldItem(
                    fieldName = "phone_number",
                    fieldTitle = context.getString(BrowserStrings.vk_identity_phone),
                    type = IdentityItem.titleType()
                )
            }
        }

        items += IdentityItem(2)

        // getRemoveButtonText throws for any type other than the three handled above, so passing
        // deleteButton = true with such a type fails here instead of producing a form.
        if (deleteButton) {
            items += IdentityItem()
            items += GenericIdentityItem(
                getRemoveButtonText(context, type),
                IdentityItem.identityType()
            )
        }

        return items
    }

    /**
     * Builds three sections in the fixed order phone, email, address, and only the first is
     * preceded by the info item. Each section is a separator IdentityItem(), a title, the cards of
     * that type, and then a closing item. For example, two phones with the limit not reached give
     * a title, two IdentityCardItems and a GenericIdentityItem("phone", fieldType).
     */
    fun buildCardDataItems(context: Context, cardData: WebIdentityCardData): List<IdentityItem> {
        val items = mutableListOf<IdentityItem>()

        items += IdentityItem(IdentityItem.infoType())
        items += IdentityItem()

        items += TitleItem(getTypeName(context, "phone"))

        cardData.getPhones().forEach { items += IdentityCardItem(it) }

        // The closing item is chosen by the card data's limit check: an IdentityTypeItem once the
        // limit is reached, otherwise a GenericIdentityItem that carries the type string with
        // fieldType.
        items += if (cardData.isLimitReached("phone")) {
            IdentityTypeItem("phone")
        } else {
            GenericIdentityItem(
                "phone",
                IdentityItem.fieldType()
            )
        }

        items += IdentityItem()

        items += TitleItem(getTypeName(context, "email"))

        cardData.getEmails().forEach { items += IdentityCardItem(it) }

        items += if (cardData.isLimitReached("email")) {
            IdentityTypeItem("email")
        } else {
            GenericIdentityItem(
                "email",
                IdentityItem.fieldType()
            )
        }

        items += IdentityItem()

        items += TitleItem(getTypeName(context, "address"))

        cardData.getAddresses().forEach { items += IdentityCardItem(it) }

        items += if (cardData.isLimitReached("address")) {
            IdentityTypeItem("address")
        } else {
            GenericIdentityItem(
                "address",
                IdentityItem.fieldType()
            )
        }

        return items
    }

    /**
     * For title "Home" and subtitle "City", the text becomes "Home · City" and the colour span
     * runs from index 4 to 11. The span therefore covers the " · " separator as well as the
     * subtitle, while the title keeps its default colour.
     */
    fun buildSubtitledTitle(context: Context, title: String, subtitle: String?): SpannableString {
        // A null or empty subtitle returns the bare title with no separator and no span.
        if (subtitle.isNullOrEmpty()) {
            return SpannableString(title)
        }

        val subtitledTitle = "$title · $subtitle"
        val spannableTitle = SpannableString(subtitledTitle)
        spannableTitle.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(context, BrowserColorIds.secondColorRes)),
            title.length,
            spannableTitle.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        return spannableTitle
    }

    /**
     * Throws IllegalStateException via error() for any type other than the three supported
     * strings, so callers must validate the type first. getAddButtonText, getTypeName and
     * getTypeDativeName below follow the same rule.
     */
    fun getRemoveButtonText(context: Context, type: String): String {
        return when (type) {
            "address" -> context.getString(BrowserStrings.vk_identity_remove_address)
            "email" -> context.getString(BrowserStrings.vk_identity_remove_email)
            "phone" -> context.getString(BrowserStrings.vk_identity_remove_phone)
            else -> error("$type not supported")
        }
    }

    fun getAddButtonText(context: Context, type: String): String {
        return when (type) {
            "address" -> context.getString(BrowserStrings.vk_identity_add_address)
            "email" -> context.getString(BrowserStrings.vk_identity_add_email)
            "phone" -> context.getString(BrowserStrings.vk_identity_add_phone)
            else -> error("$type not supported")
        }
    }

    /**
     * Each branch reads the saved id, which is 0 when nothing has been stored, and looks it up by
     * id. If no card has that id, for example because it was deleted, the branch falls back to the
     * first card of the type. It returns null when the type has no cards or is not recognised.
     */
    fun getSelectedCard(
        preferences: SharedPreferences,
        cardData: WebIdentityCardData,
        type: String
    ): WebIdentityCard? {
        return when (type) {
            "address" -> {
                // The preference key must match the one written in saveSelectedId, or the saved
                // selection is never found and the first address is always returned.
                val address = cardData.getAddressById(preferences.getInt("identity_selected_address_id", 0))
                address ?: if (cardData.getAddresses().isNotEmpty()) cardData.getAddresses()[0] else null
            }
            "phone" -> {
                val phone = cardData.getPhoneById(preferences.getInt("identity_selected_phone_id", 0))
                phone ?: if (cardData.getPhones().isNotEmpty()) cardData.getPhones()[0] else null
            }
            "email" -> {
                val email = cardData.getEmailById(preferences.getInt("identity_selected_email_id", 0))
                email ?: if (cardData.getEmails().isNotEmpty()) cardData.getEmails()[0] else null
            }
            else -> null
        }
    }

    fun getSelectedCardId(
        preferences: SharedPreferences,
        cardData: WebIdentityCardData,
        type: String
    ): Int {
        // Returns 0 when no card resolves, which matches the default that getSelectedCard reads
        // when no selection has been saved.
        return getSelectedCard(preferences, cardData, type)?.id ?: 0
    }

    fun getTypeName(context: Context, type: String): String {
        return when (type) {
            "address" -> context.getString(BrowserStrings.vk_identity_address)
            "email" -> context.getString(BrowserStrings.vk_identity_email)
            "phone" -> context.getString(BrowserStrings.vk_identity_phone)
            else -> error("$type not supported")
        }
    }

    fun getTypeDativeName(context: Context, type: String): String {
        return when (type) {
            "address" -> context.getString(BrowserStrings.vk_identity_address_dat)
            "email" -> context.getString(BrowserStrings.vk_identity_email_dat)
            "phone" -> context.getString(BrowserStrings.vk_identity_phone_dat)
            else -> error("$type not supported")
        }
    }

    /**
     * Does nothing when the manager is null, when no fragment has the tag, or when the fragment
     * found is not a DialogFragment.
     */
    fun dismissDialog(fragmentManager: FragmentManager?, dialogTag: String) {
        val dialog = fragmentManager?.findFragmentByTag(dialogTag)
        if (dialog is DialogFragment) {
            dialog.dismiss()
        }
    }

    /**
     * apply() updates the in-memory preferences at once and writes to disk in the background, so
     * an immediate getSelectedCard sees the new id. An unrecognised type matches no branch, so
     * nothing is stored.
     */
    fun saveSelectedId(preferences: SharedPreferences, type: String, id: Int) {
        when (type) {
            "address" -> {
                preferences
                    .edit()
                    .putInt("identity_selected_address_id", id)
                    .apply()
            }
            "phone" -> {
                preferences
                    .edit()
                    .putInt("identity_selected_phone_id", id)
                    .apply()
            }
            "email" -> {
                preferences
                    .edit()
                    .putInt("identity_selected_email_id", id)
                    .apply()
            }
        }
    }
}
