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
 * rows. The original value is stored as the ordinal.
 */
fun ShowcaseCategory.toShowcaseCategoryEntity(
    original: Int,
    parentId: String?,
    lastUpdateTime: Long?
) = ShowcaseCategoryEntity(
    id = UUID.randomUUID().toString(),
    categoryId = id,
    parentId = parentId,
    title = title,
    ordinal = original,
    lastUpdateTime = lastUpdateTime,
    expires = null
)
