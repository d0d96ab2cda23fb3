/*
 * Turns a showcase category id into an item collection by choosing one of three lazily built
 * category loaders from the static CategoryLoadRules table. The excluding loader wraps the
 * composite loader, and the composite loader wraps the database loader. Because of this, first use
 * of the excluding loader also builds the other two, and all three share one instance of each.
 * loadItems wraps any non-null item in Outcome.Success and turns null into a category-not-found
 * failure.
 */
package ru.quasano.money.repository

import android.content.res.Resources
import app.dao.LocalCategoriesStorage
import app.dao.ShowcaseDao
import api.result.Outcome
import categories.CategoryMapper
import categories.CompositeCategoryLoader
import categories.ExcludingCategoryLoader
import categories.ShowcaseCategoryLoader
import showcase.ShowcaseRepository
import ru.quasano.money.payments.model.CategoryLoadRule
import ru.quasano.money.payments.model.CategoryLoadRules
import ru.quasano.money.payments.model.CompositeCategoryLoadRule
import ru.quasano.money.payments.model.ShowcaseItemCollection
import ru.quasano.money.payments.model.ShowcasesFailure

internal class LocalShowcasesRepository(
    private val resources: Resources,
    private val packageName: String,
    private val showcaseReferenceRepository: ShowcaseDao,
    private val showcaseRepresentationRepository: LocalCategoriesStorage
) : ShowcaseRepository {

    private val compositeCategoryLoader = lazy {
        CompositeCategoryLoader(
            dbLoader,
            showcaseReferenceRepository,
            showcaseRepresentationRepository
        )
    }

    private val dbCategoryLoader = lazy {
        ShowcaseCategoryLoader(
            CategoryMapper(resources),
            showcaseReferenceRepository,
            showcaseRepresentationRepository,
            packageName
        )
    }

    private val otherCategoryLoader = lazy {
        ExcludingCategoryLoader(
            compositeLoader,
            showcaseReferenceRepository,
            showcaseRepresentationRepository
        )
    }

    override fun loadItems(categoryId: Long): Outcome<ShowcaseItemCollection> {
        val loaderRules = CategoryLoadRules
        // Branches are tried in order, so a rule equal to the "other" rule goes to the excluding
        // loader even if it is also a CompositeCategoryLoadRule.
        val item = when (val loadRule = loaderRules.categoryRules[categoryId]) {
            loaderRules.other -> otherLoader.toCategoryItem(loaderRules.other)
            is CompositeCategoryLoadRule -> compositeLoader.toCategoryItem(loadRule)
            null -> {
                // no explicit rule for this category: load it from the database by id
                dbLoader.toCategoryItem(CategoryLoadRule(categoryId, 0))
            }
            else -> {
                // Any other explicit rule is passed unchanged to the database loader.
                dbLoader.toCategoryItem(loadRule)
            }
        }

        // Every loader signals an unknown or empty category with null, and all of those become the
        // same failure.
        return if (item != null) {
            Outcome.Success(item)
        } else {
            Outcome.Failure(ShowcasesFailure.CategoryNotFoundFailure)
        }
    }

    /**
     * These getters unwrap the Lazy holders, so each loader is built on first access and then
     * reused.
     */
    private val compositeLoader
        get() = compositeCategoryLoader.value

    private val dbLoader
        get() = dbCategoryLoader.value

    private val otherLoader
        get() = otherCategoryLoader.value

}
