/*
 * A list row with a logo, holding a Spanned title and description and a logo image URL. Its type
 * is fixed to CATEGORIES_ITEM_WITH_LOGO. Like the value row, it overrides equals and hashCode so
 * that texts are compared by characters through TextUtils.equals and hashed with computeHash. Any
 * field added to the constructor must be added to both methods by hand.
 */
package cashback.choosecategories.model

import android.text.Spanned
import android.text.TextUtils
import common.extensions.computeHash
import ru.quasano.money.cashback.chooseCategories.domain.ChoosableCategoryListEntityType

data class ChoosableCategoryListItemWithLogoEntity(
    override val categoryId: String,
    val title: Spanned,
    val description: Spanned,
    val logoImageUrl: String,
    val isEnabled: Boolean,
    val isSelected: Boolean
) : ChoosableCategoryItem {

    /**
     * Kept out of the constructor, so it takes no part in copy or in the equality below.
     */
    override val type: ChoosableCategoryListEntityType =
        ChoosableCategoryListEntityType.CATEGORIES_ITEM_WITH_LOGO

    // Spanned texts are compared by content; categoryId is part of equality
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // A value row with the same id and texts is still unequal, because the classes differ.
        if (javaClass != other?.javaClass) return false

        other as ChoosableCategoryListItemWithLogoEntity
        if (categoryId != other.categoryId) return false
        if (!TextUtils.equals(title, other.title)) return false
        if (!TextUtils.equals(description, other.description)) return false
        // The logo URL is compared as a plain string, so any change to the URL marks the row as
        // changed.
        if (logoImageUrl != other.logoImageUrl) return false
        if (isSelected != other.isSelected) return false
        if (isEnabled != other.isEnabled) return false

        return true
    }

    override fun hashCode(): Int {
        // categoryId is hashed and compared in equals, so keep equals and hashCode in step
        // when changing either.
        var result = title.computeHash()
        result = 31 * result + categoryId.hashCode()
        result = 31 * result + description.computeHash()
        result = 31 * result + logoImageUrl.hashCode()
        result = 31 * result + isEnabled.hashCode()
        result = 31 * result + isSelected.hashCode()
        return result
    }
}
