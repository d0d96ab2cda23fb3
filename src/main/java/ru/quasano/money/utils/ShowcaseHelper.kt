/*
 * Maps an operation, pattern id, group id, scid or MCC to a drawable resource id, falling back to
 * R.drawable.showcase. The entry points funnel into resolveIconRes or resolveDrawableRes, which
 * try branches in order: the SBP logo, then a pattern or scid lookup through resolveIcon, then an
 * MCC lookup through resolveMccIcon, then an icon chosen by CallaDor. resolveIcon prefers a
 * showcase logo from app.showcase.util.ShowcaseHelper and only then uses a category icon. The has*
 * checks reuse the same logo lookup and treat the generic showcase drawable as meaning no icon.
 * Nothing is stored; every call reads through the two storages passed in.
 */
package ru.quasano.money.utils

import android.content.Context
import android.content.res.Resources
import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources
import app.dao.LocalCategoriesStorage
import app.dao.ShowcaseDao
import category.CategoryResolver
import io.you.money.R
import callador.CallaDor
import ru.quasano.money.model.Operation

/**
 * Resolves showcase icon for operation, group or pattern id. Providing [R.drawable.showcase] icon
 * when can't find matching showcase icon.
 */
class ShowcaseHelper {

    companion object {

        /**
         * Creates icon drawable from given [patternId] or [groupId]. If can't resolve, returns default showcase icon.
         */
        @JvmStatic
        fun createShowcaseDrawable(
            context: Context,
            showcaseReferenceRepository: ShowcaseDao,
            showcaseRepresentationRepository: LocalCategoriesStorage,
            patternId: String?,
            groupId: String?,
            isIncoming: Boolean,
            isSbpOperation: Boolean
        ) = AppCompatResources.getDrawable(
            context,
            resolveDrawableRes(
                showcaseReferenceRepository = showcaseReferenceRepository,
                showcaseRepresentationRepository = showcaseRepresentationRepository,
                resources = context.resources,
                packageName = context.packageName,
                isIncoming = isIncoming,
                isSbpOperation = isSbpOperation,
                patternId = patternId,
                groupId = groupId
            )
        )

        /**
         * Returns showcase drawable for operation.
         */
        @JvmStatic
        fun getOperationDrawable(
            context: Context,
            showcaseReferenceRepository: ShowcaseDao,
            showcaseRepresentationRepository: LocalCategoriesStorage,
            operation: Operation
        ) = AppCompatResources.getDrawable(
            context,
            getOperationIcon(
                showcaseReferenceRepository,
                showcaseRepresentationRepository,
                context.resources,
                context.packageName,
                operation
            )
        )

        /**
         * Returns drawable res for showcase.
         */
        @JvmStatic
        @DrawableRes
        fun getScidIcon(
            showcaseReferenceRepository: ShowcaseDao,
            showcaseRepresentationRepository: LocalCategoriesStorage,
            resources: Resources,
            packageName: String,
            scid: Long
        ): Int {
            // The Long scid is passed as a pattern id string, so it takes the pattern branch of
            // resolveIconRes; for example, 5551 becomes "5551".
            return resolveIconRes(
                showcaseReferenceRepository, showcaseRepresentationRepository, resources, packageName, scid.toString()
            )
        }

        /**
         * Passes the operation's pattern id and group id together with the operation itself, so
         * the SBP check and the CallaDor fallback in resolveIconRes can apply.
         */
        @JvmStatic
        @DrawableRes
        fun getOperationIcon(
            showcaseReferenceRepository: ShowcaseDao,
            showcaseRepresentationRepository: LocalCategoriesStorage,
            resources: Resources,
            packageName: String,
            operation: Operation
        ): Int {
            return resolveIconRes(
                showcaseReferenceRepository,
                showcaseRepresentationRepository,
                resources,
                packageName,
                operation.patternId,
                operation.groupId,
                operation
            )
        }

        /**
         * Returns drawable resource id for given operation.
         */
        @JvmStatic
        @DrawableRes
        fun resolveIconRes(
            showcaseReferenceRepository: ShowcaseDao,
            showcaseRepresentationRepository: LocalCategoriesStorage,
            resources: Resources,
            packageName: String,
            patternId: String? = null,
            groupId: String? = null,
            operation: Operation? = null
        ): Int {
            // check if payment is performed via SBP
            if (operation != null && operation.isSbpOperation()) {
                // SBP takes precedence over any pattern or group, so an SBP payment never shows a
                // showcase logo.
                return R.drawable.ic_logo_sbp
            }

            // The pattern branch runs when patternId is set or when groupId carries the pattern_
            // prefix. substring(8) drops that 8-character prefix, so pattern_923 gives 923. A
            // non-null patternId takes precedence over groupId.
            return if (patternId != null || groupId?.startsWith("pattern_") == true) {
                resolveIcon(
                    showcaseReferenceRepository,
                    showcaseRepresentationRepository,
                    resources,
                    packageName,
                    patternId ?: groupId?.substring(8),
                    R.drawable.showcase
                )
            } else if (groupId?.startsWith("mcc_") == true) {
                // groupId is smart-cast to non-null here. substring(4) drops mcc_, so mcc_5411
                // gives 5411, which resolveMccIcon then parses as a Long.
                resolveMccIcon(
                    showcaseRepresentationRepository,
                    resources,
                    packageName,
                    groupId.substring(4),
                    R.drawable.showcase
                )
            } else {
                // Reached with no pattern id and no recognised group prefix. Without an operation
                // the showcase default is returned; otherwise CallaDor chooses the icon from the
                // whole operation.
                operation?.let { CallaDor.getIconForOperation(it) } ?: R.drawable.showcase
            }
        }

        /**
         * Uses the same branch order as resolveIconRes but takes flags and ids instead of an
         * Operation, so callers without an Operation object can use it. Only the last branch
         * differs: it asks CallaDor by pattern id and direction.
         */
        @JvmStatic
        @DrawableRes
        fun resolveDrawableRes(
            showcaseReferenceRepository: ShowcaseDao,
            showcaseRepresentationRepository: LocalCategoriesStorage,
            resources: Resources,
            packageName: String,
            isIncoming: Boolean,
            isSbpOperation: Boolean,
            patternId: String?,
            groupId: String?
        ): Int {
            // check if payment is performed via SBP
            if (isSbpOperation) {
                return R.drawable.ic_logo_sbp
            }

            return if (patternId != null || groupId?.startsWith("pattern_") == true) {
                resolveIcon(
                    showcaseReferenceRepository,
                    showcaseRepresentationRepository,
                    resources,
                    packageName,
                    patternId ?: groupId?.substring(8),
                    R.drawable.showcase
                )
            } else if (groupId?.startsWith("mcc_") == true) {
                resolveMccIcon(
                    showcaseRepresentationRepository,
                    resources,
                    packageName,
                    groupId.substring(4),
                    R.drawable.showcase
                )
            } else {
                // This branch is reached only when patternId is null, so getIconForPattern always
                // receives a null patternId here along with isIncoming; the showcase icon is used
                // when it yields nothing.
                CallaDor.getIconForPattern(patternId, isIncoming) ?: R.drawable.showcase
            }
        }

        /**
         * Checks if pattern has showcase.
         */
        @JvmStatic
        fun hasPatternShowcase(
            showcaseReferenceRepository: ShowcaseDao,
            showcaseRepresentationRepository: LocalCategoriesStorage,
            resources: Resources,
            packageName: String,
            patternId: String?
        ): Boolean {
            // A null or non-numeric id gives false without any lookup; a numeric one goes to
            // hasScidShowcase.
            return patternId?.toLongOrNull()?.let {
                hasScidShowcase(
                    showcaseReferenceRepository, showcaseRepresentationRepository, resources, packageName, it
                )
            } ?: false
        }

        /**
         * Checks if operation has showcase by it's SCID.
         */
        @JvmStatic
        fun hasScidShowcase(
            showcaseReferenceRepository: ShowcaseDao,
            showcaseRepresentationRepository: LocalCategoriesStorage,
            resources: Resources,
            packageName: String,
            scid: Long
        ) = app.showcase.util.ShowcaseHelper.resolveLogoIcon(
            showcaseReferenceRepository,
            showcaseRepresentationRepository,
            resources,
            packageName,
            scid,
            false
        ) != R.drawable.showcase

        /**
         * True only for pattern_ groups whose suffix is a numeric id with its own logo; mcc_
         * groups and all other groups always give false.
         */
        @JvmStatic
        fun hasGroupShowcase(
            showcaseReferenceRepository: ShowcaseDao,
            showcaseRepresentationRepository: LocalCategoriesStorage,
            resources: Resources,
            packageName: String,
            group: String
        ) = group.startsWith("pattern_")
                && hasPatternShowcase(
            showcaseReferenceRepository, showcaseRepresentationRepository, resources, packageName, group.substring(8)
        )

        /**
         * Resolves and returns icon drawable resource id for given scid or pattern id.
         * If not found, returns default showcase icon.
         */
        @JvmStatic
        @DrawableRes
        @JvmOverloads
        fun resolveIcon(
            showcaseReferenceRepository: ShowcaseDao,
            showcaseRepresentationRepository: LocalCategoriesStorage,
            resources: Resources,
            packageName: String,
            patternId: String?,
            @DrawableRes defaultIcon: Int,
            requestDrawableResId: (() -> Int?)? = null
        ): Int {
            // try to get logo icon first
            val logoIcon: Int? = patternId?.toLongOrNull()?.let {
                // The trailing false is passed through unchanged. A result equal to the generic
                // showcase drawable counts as no logo and becomes null through takeIf, as does a
                // null or non-numeric patternId.
                app.showcase.util.ShowcaseHelper.resolveLogoIcon(
                    showcaseReferenceRepository,
                    showcaseRepresentationRepository,
                    resources,
                    packageName,
                    it,
                    false
                )
            }.takeIf { it != R.drawable.showcase }

            // Fallbacks run in this order: the logo, then the optional requestDrawableResId
            // callback, then a category icon looked up by name with defaultIcon. The callback runs
            // only when no logo was found. patternId may still be null or non-numeric at this
            // point and is passed to CategoryResolver as it is.
            return logoIcon
                ?: (requestDrawableResId?.invoke())
                ?: CategoryResolver.getIconForCategoryName(
                    resources, packageName, patternId, 1,
                    defaultIcon,
                    showcaseReferenceRepository,
                    showcaseRepresentationRepository
                )
        }

        /**
         * A null or non-numeric mcc skips the resolver and returns defaultIcon directly.
         */
        @JvmStatic
        @DrawableRes
        fun resolveMccIcon(
            showcaseRepresentationRepository: LocalCategoriesStorage,
            resources: Resources,
            packageName: String,
            mcc: String?,
            @DrawableRes defaultIcon: Int
        ) = mcc?.toLongOrNull()?.let {
            // Looks up the icon by the parsed MCC as a model id using only the representation
            // storage; the showcase reference storage plays no part here.
            CategoryResolver.getIconForModelId(
                showcaseRepresentationRepository, resources, packageName, it, 0, defaultIcon
            )
        } ?: defaultIcon
    }
}
