/*
 * Implements ShowcaseIconSource by delegating both queries to ShowcaseHelper. The two showcase
 * stores, the resources and the package name are fixed at construction and passed through on every
 * call.
 */
package app.showcase.presentation

import android.content.res.Resources
import app.dao.LocalCategoriesStorage
import app.dao.ShowcaseDao
import io.you.money.R
import ru.quasano.money.utils.ShowcaseHelper

class ShowcaseIconProvider(
    private val showcaseReferenceRepository: ShowcaseDao,
    private val showcaseRepresentationRepository: LocalCategoriesStorage,
    private val resources: Resources,
    private val packageName: String
) : ShowcaseIconSource {
    /**
     * The scid is passed as a string here, with R.drawable.other as the final argument.
     */
    override fun getIconResource(scid: Long) =
        ShowcaseHelper.resolveIcon(showcaseReferenceRepository, showcaseRepresentationRepository,
            resources, packageName, scid.toString(), R.drawable.other)

    /**
     * Unlike getIconResource, the scid is passed as a Long.
     */
    override fun isPromoted(scid: Long) =
        ShowcaseHelper.hasScidShowcase(showcaseReferenceRepository, showcaseRepresentationRepository,
            resources, packageName, scid)
}
