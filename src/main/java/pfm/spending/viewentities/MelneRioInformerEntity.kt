/*
 * Carries the labels, values and color for an informer comparing previous and typical spending;
 * equality and hashing compare texts by content, so CharSequences of different types with the same
 * characters match.
 */
package pfm.spending.viewentities

import android.text.TextUtils
import androidx.annotation.ColorInt

data class MelneRioInformerEntity(
    val previousSpendingLabel: CharSequence,
    val previousSpendingValue: CharSequence,
    val typicalSpendingLabel: CharSequence,
    val typicalSpendingValue: CharSequence,
    @ColorInt val color: Int
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as MelneRioInformerEntity

        // TextUtils.equals compares character by character, so a String and a styled sequence with
        // the same text count as equal here.
        if (!TextUtils.equals(previousSpendingLabel, other.previousSpendingLabel)) return false
        if (!TextUtils.equals(previousSpendingValue, other.previousSpendingValue)) return false
        if (!TextUtils.equals(typicalSpendingLabel, other.typicalSpendingLabel)) return false
        if (!TextUtils.equals(typicalSpendingValue, other.typicalSpendingValue)) return false
        if (color != other.color) return false

        return true
    }

    override fun hashCode(): Int {
        // Hashing each text's toString() gives equal hash codes to content-equal texts, which the
        // equals above requires.
        var result = previousSpendingLabel.toString().hashCode()
        result = 31 * result + previousSpendingValue.toString().hashCode()
        result = 31 * result + typicalSpendingLabel.toString().hashCode()
        result = 31 * result + typicalSpendingValue.toString().hashCode()
        result = 31 * result + color
        return result
    }
}
