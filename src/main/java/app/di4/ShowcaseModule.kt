/*
 * Provides navigation to operation details and icon resolution for PFM operations.
 * DetailsNavigator starts DetailsResultActivity from an operation id and a referrer.
 * ShowcaseResolver reads ShowcaseDao and LocalCategoriesStorage through ShowcaseHelper and
 * getShowcaseIcon to say whether an operation's pattern has a showcase and to build its icon.
 */
package app.di4

import android.content.Context
import android.graphics.drawable.Drawable
import app.dao.LocalCategoriesStorage
import app.dao.ShowcaseDao
import app.utils.extensions.getShowcaseIcon
import operations.OperationDetailsNavigator
import operations.OperationIconProvider
import pfm.models.PfmOperation
import ru.quasano.money.analytics.events.parameters.ReferrerInfo
import ru.quasano.money.result.details.DetailsResultActivity
import ru.quasano.money.result.details.model.OperationIds
import ru.quasano.money.utils.ShowcaseHelper

class ShowcaseModule {

    /**
     * Each call creates a new navigator that holds no state.
     */
    fun provideResultNavigator(): OperationDetailsNavigator = DetailsNavigator()

    fun provideShowcaseResolver(
        showcaseReferenceRepository: ShowcaseDao,
        showcaseRepresentationRepository: LocalCategoriesStorage
    ): OperationIconProvider =
        ShowcaseResolver(showcaseReferenceRepository, showcaseRepresentationRepository)

    private class DetailsNavigator : OperationDetailsNavigator {
        override fun openOperationDetails(context: Context, operationId: String, referrer: String?) {
            // The referrer may be null and is passed into ReferrerInfo as it is.
            context.startActivity(
                DetailsResultActivity.createOperationDetailsIntent(
                    context,
                    OperationIds(operationId),
                    ReferrerInfo(referrer)
                )
            )
        }
    }

    /**
     * Keeps both storages for its whole lifetime and passes both to every lookup.
     */
    private class ShowcaseResolver(
        private val showcaseReferenceRepository: ShowcaseDao,
        private val showcaseRepresentationRepository: LocalCategoriesStorage
    ) : OperationIconProvider {
        /**
         * Decides only from operation.patternId plus the context's resources and package name.
         */
        override fun isSupported(context: Context, operation: PfmOperation): Boolean {
            return ShowcaseHelper.hasPatternShowcase(
                showcaseReferenceRepository,
                showcaseRepresentationRepository,
                context.resources,
                context.packageName,
                operation.patternId
            )
        }

        /**
         * Unlike isSupported, the icon also depends on the group id, whether the operation is
         * income and whether it is an SBP operation.
         */
        override fun getOperationIcon(context: Context, operation: PfmOperation): Drawable {
            return getShowcaseIcon(
                context = context,
                showcaseReferenceRepository = showcaseReferenceRepository,
                showcaseRepresentationRepository = showcaseRepresentationRepository,
                patternId = operation.patternId,
                groupId = operation.groupId,
                isIncoming = operation.isIncome,
                isSbpOperation = operation.isSbpOperation
            )
        }
    }
}
