/*
 * Room query result that pairs one category representation with its MCC rows.
 */
package app.database.model

import androidx.room.Embedded
import androidx.room.Relation
import ru.quasano.money.database.entity.CategoryRepresentationEntity
import ru.quasano.money.database.entity.MccEntity

data class CategoryWithMccEntity(
    @Embedded
    val categoryRepresentation: CategoryRepresentationEntity,

    @Relation(
        parentColumn = "id",
        entityColumn = "category_id"
    )
    val mccs: List<MccEntity>
)
