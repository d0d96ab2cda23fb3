/*
 * Room query result that pairs one showcase representation with its SCID rows, loaded by matching
 * showcase_id to the embedded id.
 */
package app.database.model

import androidx.room.Embedded
import androidx.room.Relation
import ru.quasano.money.database.entity.ScidEntity
import ru.quasano.money.database.entity.ShowcaseRepresentationEntity

data class ShowcaseWithScidEntity(
    @Embedded
    val showcaseRepresentation: ShowcaseRepresentationEntity,

    @Relation(
        parentColumn = "id",
        entityColumn = "showcase_id"
    )
    val scids: List<ScidEntity>
)
