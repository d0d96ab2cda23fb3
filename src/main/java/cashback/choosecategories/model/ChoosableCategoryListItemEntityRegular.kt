/*
 * A list row with a value string, holding a Spanned title and description. Its type is fixed to
 * CATEGORIES_ITEM_WITH_VALUE. Custom equals and hashCode replace the generated data-class
 * versions: texts are compared with TextUtils.equals and hashed with computeHash, and all other
 * fields are compared and hashed directly.
 */
package cashback.choosecategories.model

import android.text.Spanned
import android.text.TextUtils
import common.extensions.computeHash
import ru.quasano.money.cashback.chooseCategories.domain.ChoosableCategoryListEntityType

data class ChoosableCategoryListItemEntityRegular(
    override val categoryId: String,
    val title: Spanned,
    val isEnabled: Boolean,
    val isSelected: Boolean,
    val description: Spanned,
    val value: String
) : ChoosableCategoryItem {

    /**
     * Declared in the body, not the constructor, so copy, componentN and the equals below ignore
     * it; since it is constant for this class, the class check covers it.
     */
    override val type: ChoosableCategoryListEntityType =
        ChoosableCategoryListEntityType.CATEGORIES_ITEM_WITH_VALUE

    // Spanned texts are compared by content; categoryId is part of equality
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Only an instance of this exact class can be equal, never the other ChoosableCategoryItem
        // row.
        if (javaClass != other?.javaClass) return false

        other as ChoosableCategoryListItemEntityRegular

        if (categoryId != other.categoryId) return false
        // For non-String texts, TextUtils.equals compares length and characters one by one, so two
        // titles that differ only in span styling count as equal.
        if (!TextUtils.equals(title, other.title)) return false
        if (!TextUtils.equals(description, other.description)) return false
        if (isEnabled != other.isEnabled) return false
        if (isSelected != other.isSelected) return false
        if (value != other.value) return false
        return true
    }

    override fun hashCode(): Int {
        // categoryId is hashed here and compared in equals, so equal rows
        // get equal hashes.
        var result = title.computeHash()
        result = 31 * result + categoryId.hashCode()
        result = 31 * result + description.computeHash()
        result = 31 * result + isEnabled.hashCode()
        result = 31 * result + isSelected.hashCode()
        result = 31 * result + value.hashCode()
        return result
    }
}
