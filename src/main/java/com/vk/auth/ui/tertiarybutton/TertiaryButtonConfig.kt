/*
 * Holds whether a tertiary button is shown, along with its optional string resource. That pair is
 * carried through the app's Serializer stream format by serializeTo and CREATOR.
 */
package com.vk.auth.ui.tertiarybutton

import androidx.annotation.StringRes
import com.vk.core.serialize.Serializer

class TertiaryButtonConfig(val show: Boolean, @StringRes val text: Int?) : Serializer.StreamParcelableAdapter() {

    /**
     * Fields are read in the same order serializeTo writes them, boolean first and then nullable
     * int, so changing only one side breaks decoding.
     */
    private constructor(serializer: Serializer) : this(serializer.readBoolean(), serializer.readNullableInt())

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TertiaryButtonConfig) return false
        val config = other as TertiaryButtonConfig
        if (show != config.show) return false
        return if (text != config.text) false else true
    }

    override fun hashCode(): Int {
        var result = if (show) 1 else 0
        result *= 31
        // For example, show set to true with no text gives 1 * 31 + 0 = 31.
        result += if (text == null) 0 else text!!.hashCode()
        return result
    }

    override fun serializeTo(serializer: Serializer) {
        serializer.writeBoolean(show)
        serializer.writeNullableInt(text)
    }

    override fun toString(): String {
        return "TertiaryButtonConfig(show=$show, text=$text)"
    }

    companion object {
        @JvmField
        val CREATOR: Serializer.Creator<TertiaryButtonConfig> =
            object : Serializer.Creator<TertiaryButtonConfig> {
                override fun createFromSerializer(serializer: Serializer): TertiaryButtonConfig {
                    return TertiaryButtonConfig(serializer)
                }

                override fun newArray(i: Int): Array<TertiaryButtonConfig?> {
                    return arrayOfNulls(i)
                }
            }
        /**
         * A shared preset for a hidden button with no text.
         */
        val HIDDEN: TertiaryButtonConfig = TertiaryButtonConfig(false, null)
    }
}
