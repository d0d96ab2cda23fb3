@file:JvmName("ShowcaseCategoryMappingKt")

package app.mapping

import java.util.UUID
import ru.quasano.money.database.entity.ShowcaseCategoryEntity
import showcase.element.ShowcaseCategory

/**
 * A missing category id becomes -1, so the domain category always has an id.
 */
fun ShowcaseCategoryEntity.toShowcaseCategory() =
    ShowcaseCategory(
        title,
        categoryId ?: -1,
        null
    )

/**
 * Each call generates a new random uuid, so mapping the same category twice yields two distinct
 * rows. The original value is stored as the priority.
 */
fun ShowcaseCategory.toShowcaseCategoryEntity(
    original: Int,
    parentId: String?,
    lastUpdateTime: Long?
) = ShowcaseCategoryEntity(
    uuid = UUID.randomUUID().toString(),
    categoryId = id,
    parentCategoryId = parentId,
    title = title,
    priority = original,
    cacheExpires = lastUpdateTime,
    null
)
