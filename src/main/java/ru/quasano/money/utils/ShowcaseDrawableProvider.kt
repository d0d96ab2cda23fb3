/*
 * Supplies repeat-payment icons by delegating to ShowcaseHelper with the injected context and two
 * storages: hasIcon checks for a real showcase logo, getIcon resolves a drawable resource, and
 * getDefaultIcon returns the generic showcase drawable.
 */
package ru.quasano.money.utils

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.appcompat.content.res.AppCompatResources
import app.dao.LocalCategoriesStorage
import app.dao.ShowcaseDao
import io.you.money.R
import payment.repeat.RepeatPaymentIconProvider

class ShowcaseDrawableProvider(
    private val context: Context,
    private val showcaseReferenceRepository: ShowcaseDao,
    private val showcaseRepresentationRepository: LocalCategoriesStorage
) : RepeatPaymentIconProvider {
    override fun getDefaultIcon(): Drawable =
        AppCompatResources.getDrawable(context, R.drawable.showcase)!!

    override fun hasIcon(scid: String?): Boolean {
        // Non-numeric scids have no icon.
        val id = scid?.toLongOrNull()
        // True only when the scid parses as a Long and maps to a logo other than the generic
        // showcase icon.
        return id != null && ShowcaseHelper.hasScidShowcase(
            showcaseReferenceRepository,
            showcaseRepresentationRepository,
            context.resources,
            context.packageName,
            id
        )
    }

    /**
     * Unlike hasIcon, this passes the scid string as a pattern id, so a missing logo falls back to
     * a category icon or the showcase default.
     */
    override fun getIcon(scid: String): Drawable {
        return AppCompatResources.getDrawable(
            context,
            ShowcaseHelper.resolveIconRes(
                showcaseReferenceRepository,
                showcaseRepresentationRepository,
                context.resources,
                context.packageName,
                scid
            )
        )!!
    }
}
