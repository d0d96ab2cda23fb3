/*
 * Stores a bundle of local categories and showcases; lookups by id, mcc or scid may return null,
 * and clear empties the store.
 */
package app.dao

import ru.quasano.money.payments.model.CategoryModel
import ru.quasano.money.payments.model.LocalCategoriesWithShowcases
import ru.quasano.money.payments.model.ShowcaseModel

interface LocalCategoriesStorage {

    fun save(showcaseData: LocalCategoriesWithShowcases)

    fun getCategoryById(id: String): CategoryModel?

    fun getCategoryByMcc(mcc: kotlin.Long): CategoryModel?

    fun getShowcase(scid: kotlin.Long): ShowcaseModel?

    fun clear()
}
