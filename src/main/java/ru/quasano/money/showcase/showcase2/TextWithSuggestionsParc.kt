/*
 * Parcels a TextWithSuggestionsControl. writeToParcel writes the suggestions URL, the labels, the
 * submit fields, the manual input components and the user input, then the ParameterControlParc
 * state. fromParcel runs as the super constructor argument, so it reads that same sequence into a
 * Builder before the parent reads its part. Any field added to one method must go in the same
 * place in the other.
 */
package ru.quasano.money.showcase.showcase2

import android.os.Parcel
import android.os.Parcelable
import ru.quasano.money.showcase.legacy.components.Component
import ru.quasano.money.showcase.legacy.components.uicontrols.TextWithSuggestionsControl

internal class TextWithSuggestionsParc : ParameterControlParc {
    constructor(textWithSuggestions: TextWithSuggestionsControl) : super(textWithSuggestions)
    private constructor(parcel: Parcel) : super(
        parcel,
        fromParcel(parcel)
    )

    private val textWithSuggestions: TextWithSuggestionsControl
        get() = component as TextWithSuggestionsControl

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(textWithSuggestions.suggestionsUrl)
        dest.writeStringList(textWithSuggestions.suggestionAdditionalLabels)
        // The count goes first so the reader knows how many key/value string pairs follow. Two
        // entries give the int 2, then four strings.
        dest.writeInt(textWithSuggestions.submitFields.size)
        for ((key, value) in textWithSuggestions.submitFields) {
            dest.writeString(key)
            dest.writeString(value)
        }
        ComponentParc.writeComponents(dest, flags, textWithSuggestions.manualInputItems)
        dest.writeString(textWithSuggestions.userInput)
        super.writeToParcel(dest, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TextWithSuggestionsParc> = object : Parcelable.Creator<TextWithSuggestionsParc> {
            override fun createFromParcel(source: Parcel): TextWithSuggestionsParc {
                return TextWithSuggestionsParc(source)
            }

            override fun newArray(size: Int): Array<TextWithSuggestionsParc?> {
                return arrayOfNulls(size)
            }
        }

        private fun fromParcel(parcel: Parcel): TextWithSuggestionsControl.Builder {
            val urlBuilder = TextWithSuggestionsControl.Builder()
                .withSuggestionsUrl(requireNotNull(parcel.readString()))
            val labels: MutableList<String> = ArrayList()
            parcel.readStringList(labels)
            val builder = urlBuilder.withSuggestionAdditionalLabels(labels)
            // LinkedHashMap keeps the pairs in the order they were written.
            val submitFields: MutableMap<String, String> = LinkedHashMap()
            val size = parcel.readInt()
            for (i in 0 until size) {
                val key = requireNotNull(parcel.readString())
                val value = requireNotNull(parcel.readString())
                submitFields[key] = value
            }
            builder.withSubmitFields(submitFields)
            val manualInputItems: List<Component> = ComponentParc.readComponents(parcel)
            // An empty list is not passed on, so the builder keeps its own default.
            if (manualInputItems.isNotEmpty()) {
                builder.withManualInputItems(manualInputItems)
            }
            // The user input may be null.
            builder.withUserInput(parcel.readString())
            return builder
        }
    }
}
