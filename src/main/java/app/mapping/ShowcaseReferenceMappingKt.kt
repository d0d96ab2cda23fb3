/*
 * Converts showcase references to and from their entity, turning the bonus points list into an
 * array for the builder and back into a list, with null kept as null.
 */
@file:JvmName("ShowcaseReferenceMappingKt")

package app.mapping

import ru.quasano.money.database.entity.ShowcaseReferenceEntity
import ru.quasano.money.showcase.model.ShowcaseReference

fun ShowcaseReferenceEntity.toShowcaseReference() =
    ShowcaseReference.Builder()
        .setScid(scid)
        .setTitle(title)
        .setTopIndex(top)
        .setFormat(format)
        .setBonusPoints(bonusPoints?.toTypedArray())
        .create()


fun ShowcaseReference.toShowcaseReferenceEntity() =
    ShowcaseReferenceEntity(
        scid,
        title,
        topIndex,
        format,
        bonusPoints?.toList()
    )
