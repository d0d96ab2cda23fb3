/*
 * Converts categories and showcases between their database entities and payment models, flattening
 * the nested logo and background into representation columns and rebuilding them on the way back.
 * MCC and scid rows on the entity side become plain lists on the model. Only shade and solid of a
 * background are stored, so the other two Background arguments come back as null.
 */
package app.mapping

import app.database.model.CategoryWithMccEntity
import app.database.model.ShowcaseWithScidEntity
import ru.quasano.money.banks.model.Background
import ru.quasano.money.database.entity.CategoryRepresentationEntity
import ru.quasano.money.database.entity.MccEntity
import ru.quasano.money.database.entity.ScidEntity
import ru.quasano.money.database.entity.ShowcaseRepresentationEntity
import ru.quasano.money.payments.model.AbstractShowcase
import ru.quasano.money.payments.model.CategoryModel
import ru.quasano.money.payments.model.ShowcaseModel

fun CategoryWithMccEntity.toCategoryModel() =
    CategoryModel(
        categoryRepresentation.id,
        mccs.map(MccEntity::mcc),
        Background(
            categoryRepresentation.backgroundShade,
            categoryRepresentation.backgroundSolid,
            null,
            null
        ),
        AbstractShowcase.Logo(
            categoryRepresentation.logoForm,
            categoryRepresentation.logoList
        )
    )

/**
 * A null mccs list yields no MCC rows, and each row carries the category id so it links back to
 * its representation.
 */
fun CategoryModel.toCategoryEntity() =
    CategoryWithMccEntity(
        CategoryRepresentationEntity(
            id,
            logo.form,
            logo.list,
            background.shade,
            background.solid
        ),
        mccs?.map { MccEntity(it, id) }.orEmpty()
    )

/**
 * Only logo and background are passed, so the other constructor parameters keep their defaults and
 * the model's scids are not included.
 */
fun ShowcaseModel.toShowcaseRepresentationEntity() =
    ShowcaseRepresentationEntity(
        logoForm = logo.form,
        logoList = logo.list,
        backgroundShade = background.shade,
        backgroundSolid = background.solid
    )

fun ShowcaseWithScidEntity.toShowcaseModel() =
    ShowcaseModel(
        scids.map(ScidEntity::scid),
        Background(
            showcaseRepresentation.backgroundShade,
            showcaseRepresentation.backgroundSolid,
            null,
            null
        ),
        AbstractShowcase.Logo(
            showcaseRepresentation.logoForm,
            showcaseRepresentation.logoList
        )
    )
