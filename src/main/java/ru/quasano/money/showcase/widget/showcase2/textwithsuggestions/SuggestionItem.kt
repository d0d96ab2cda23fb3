/*
 * Holds one suggestion: the text shown in the list, the raw JSON data returned for it, and an
 * optional caption label. Equality and hashing both cover all three fields.
 */
package ru.quasano.money.showcase.widget.showcase2.textwithsuggestions

import org.json.JSONObject

class SuggestionItem(
    val suggestion: String,
    val data: JSONObject,
    val additionalLabel: String?
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SuggestionItem) return false

        if (suggestion != other.suggestion) return false
        if (data != other.data) return false
        if (additionalLabel != other.additionalLabel) return false

        return true
    }

    /**
     * Combines the same three fields that equals compares, each step multiplied by 31, with a null
     * label contributing 0.
     */
    override fun hashCode(): Int {
        var result = suggestion.hashCode()
        result = 31 * result + data.hashCode()
        result = 31 * result + (additionalLabel?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "SuggestionItem(suggestion=$suggestion, data=$data, additionalLabel=$additionalLabel)"
    }
}
