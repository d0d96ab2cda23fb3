/*
 * Holds the display data for a budget informer entry, with equality across all eight fields. The
 * value text is compared by character content, through TextUtils.equals, and hashed through
 * toString(). So two models whose value texts hold the same characters are equal and hash alike,
 * even when one text is a String and the other is a different CharSequence type. The other text
 * fields use their own equals and hashCode.
 */
package ru.quasano.money.pfm.widget

import android.text.TextUtils
import androidx.annotation.IntRange
import ru.quasano.money.core.model.Amount

class BudgetInformerViewModel(
    val id: String?,
    val title: CharSequence,
    val name: CharSequence,
    val value: CharSequence,
    @IntRange(from = 0, to = 100) val progress: Int,
    val tip: CharSequence,
    val color: Int,
    val spending: Amount
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as BudgetInformerViewModel

        if (id != other.id) return false
        if (title != other.title) return false
        if (name != other.name) return false
        // value is compared by its text content only
        if (!TextUtils.equals(value, other.value)) return false
        if (progress != other.progress) return false
        if (tip != other.tip) return false
        if (color != other.color) return false
        if (spending != other.spending) return false

        return true
    }

    override fun hashCode(): Int {
        // A null id contributes 0 to the hash.
        var result = id?.hashCode() ?: 0
        result = 31 * result + title.hashCode()
        result = 31 * result + name.hashCode()
        // Hashing the string form keeps hashCode consistent with the content-based comparison of
        // value in equals.
        result = 31 * result + value.toString().hashCode()
        result = 31 * result + progress
        result = 31 * result + tip.hashCode()
        result = 31 * result + color
        result = 31 * result + spending.hashCode()
        return result
    }

    override fun toString(): String =
        "BudgetInformerViewModel(id=$id, title=$title, name=$name, value=$value, progress=$progress, " +
            "tip=$tip, color=$color, spending=$spending)"
}
