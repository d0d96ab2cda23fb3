/*
 * Maps a category load rule to a display item holding the rule's id and its title read from string
 * resources; the loaders below override both open methods to add icons and contents.
 */
package categories

import android.content.res.Resources

import ru.quasano.money.payments.model.CategoryItem
import ru.quasano.money.payments.model.CategoryLoadRule

open class CategoryMapper {

    protected val resources: Resources

    constructor(resources: Resources) {
        this.resources = resources
    }

    constructor(builder: CategoryMapper) : this(builder.resources)

    open fun toCategoryItem(rule: CategoryLoadRule): CategoryItem? {
        return createCategoryItem(rule)
    }


    open fun createCategoryItem(rule: CategoryLoadRule): CategoryItem? {
        return CategoryItem(rule.id,
                resources.getString(rule.titleResId))
    }
}
