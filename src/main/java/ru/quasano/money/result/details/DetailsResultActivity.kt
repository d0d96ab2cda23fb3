/*
 * Hosts a bottom-sheet fragment that shows either an operation's details or a payment or
 * currency-exchange result. The companion factories pack everything the screen needs into Intent
 * extras under shared keys, and createFragment unpacks the same keys and hands them to
 * DetailsResultFragment.newInstance. Each factory stores the analytics event name, which then
 * serves as the screen name, as the referrer given to the fragment, and as the basis for the event
 * parameters. Closing the sheet ends the activity.
 */
package ru.quasano.money.result.details

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.FragmentManager
import analytics.screen.AnalyticsScreen
import analytics4.getReferrerInfo
import app.utils.extensions.withReferrerInfo
import extensions.fromMap
import extensions.toMap
import ru.quasano.money.analytics.events.parameters.CategoryLevel
import ru.quasano.money.analytics.events.parameters.EventParameter
import ru.quasano.money.analytics.events.parameters.ReferrerInfo
import ru.quasano.money.analytics.events.parameters.ShowcaseInfo
import ru.quasano.money.analytics.events.parameters.StringParameter
import ru.quasano.money.core.view.fragments.YmBottomSheetFragment
import ru.quasano.money.renreMex.model.CurrencyExchangeDetailsEntity
import ru.quasano.money.operationdetails.BaseResultActivity
import ru.quasano.money.result.details.model.OperationIds
import ru.quasano.money.result.details.model.OperationResultData

class DetailsResultActivity : BaseResultActivity(), AnalyticsScreen {

    companion object {

        /**
         * Builds the result for an ordinary payment, logged as "PaymentSuccess". Result data,
         * category level and showcase info are added on top of the common extras. A null category
         * or showcase is still put, so it reads back as null.
         */
        fun createSuccessIntent(
            context: Context,
            operationIds: OperationIds,
            categoryLevel: CategoryLevel? = null,
            showcaseInfo: ShowcaseInfo? = null,
            referrerInfo: ReferrerInfo? = null,
            operationResultData: OperationResultData,
            contractTypeName: String? = null
        ): Intent = createIntent(
            context = context,
            operationIds = operationIds,
            analyticsEventName = "PaymentSuccess",
            referrerInfo = referrerInfo,
            contractTypeName = contractTypeName
        ).putExtra(EXTRA_OPERATION_RESULT_DATA, operationResultData)
            .putExtra(EXTRA_CATEGORY_LEVEL, categoryLevel)
            .putExtra(EXTRA_SHOWCASE_INFO, showcaseInfo)

        @JvmStatic
        @JvmOverloads
        fun createOperationDetailsIntent(
            context: Context,
            operationIds: OperationIds,
            referrerInfo: ReferrerInfo? = null,
            isRepeatDetails: Boolean = false,
            additionalPaymentParameters: Map<String, String>? = null
        ): Intent = createIntent(
            context = context,
            operationIds = operationIds,
            analyticsEventName = "OperationDetails",
            referrerInfo = referrerInfo
        ).apply {
            // Always written, so the fragment receives an explicit false when the caller passes
            // nothing.
            putExtra(EXTRA_IS_REPEAT_DETAILS, isRepeatDetails)
            // The map is converted with fromMap and later restored through getBundleExtra and
            // toMap in createFragment. A null map is simply not stored, and the fragment then gets
            // null.
            additionalPaymentParameters?.let { putExtra(EXTRA_ADDITIONAL_PAYMENT_PARAMS, fromMap(it)) }
        }

        /**
         * No category level or showcase info is set here, so createFragment reads both of them as
         * null for exchange results.
         */
        fun createCurrencyExchangeSuccessIntent(
            context: Context,
            operationIds: OperationIds,
            currencyExchangeResultData: CurrencyExchangeDetailsEntity,
            referrerInfo: ReferrerInfo? = null,
            contractTypeName: String? = null
        ): Intent = createIntent(
            context = context,
            operationIds = operationIds,
            analyticsEventName = "PaymentSuccess",
            referrerInfo = referrerInfo,
            contractTypeName = contractTypeName
        ).putExtra(EXTRA_CURRENCY_EXCHANGE_RESULT_DATA, currencyExchangeResultData)

        /**
         * These keys are shared by the factories and createFragment, so renaming one changes both
         * the write and the read.
         */
        private const val EXTRA_OPERATION_IDS: String = "ru.quasano.money.extra.OPERATION_IDS"
        private const val EXTRA_ANALYTICS_EVENT: String = "ru.quasano.money.extra.ANALYTICS_EVENT"
        private const val EXTRA_OPERATION_RESULT_DATA: String = "ru.quasano.money.extra.OPERATION_RESULT_DATA"
        private const val EXTRA_CURRENCY_EXCHANGE_RESULT_DATA: String = "ru.quasano.money.extra.CURRENCY_EXCHANGE_RESULT_DATA"
        private const val EXTRA_CATEGORY_LEVEL: String = "ru.quasano.money.extra.CATEGORY_LEVEL"
        private const val EXTRA_SHOWCASE_INFO: String = "ru.quasano.money.extra.SHOWCASE_INFO"
        private const val EXTRA_CONTRACT_TYPE_NAME: String = "ru.quasano.money.extra.CONTRACT_TYPE_NAME"
        private const val EXTRA_IS_REPEAT_DETAILS: String = "ru.quasano.money.extra.IS_REPEAT_DETAILS"
        private const val EXTRA_START_ACCEPT: String = "ru.quasano.money.extra.START_ACCEPT"
        private const val EXTRA_ADDITIONAL_PAYMENT_PARAMS = "ru.quasano.money.extra.EXTRA_ADDITIONAL_PAYMENT_PARAMS"

        /**
         * Every factory starts from this Intent, so operation ids and the event name are present
         * on any intent built through the companion.
         */
        private fun createIntent(
            context: Context,
            operationIds: OperationIds,
            analyticsEventName: String,
            referrerInfo: ReferrerInfo?,
            contractTypeName: String? = null
        ): Intent = Intent(context, DetailsResultActivity::class.java)
            .putExtra(EXTRA_OPERATION_IDS, operationIds)
            .putExtra(EXTRA_ANALYTICS_EVENT, analyticsEventName)
            .withReferrerInfo(context, referrerInfo)
            .putExtra(EXTRA_CONTRACT_TYPE_NAME, contractTypeName)
    }

    /**
     * The stored event name doubles as the screen name. It falls back to an empty string when the
     * extra is missing.
     */
    override val screenName: String
        get() = intent.getStringExtra(EXTRA_ANALYTICS_EVENT).orEmpty()

    /**
     * Each extra is read back independently. Result data and exchange data can both be null, for
     * example on an intent made by createOperationDetailsIntent.
     */
    override fun createFragment(manager: FragmentManager): YmBottomSheetFragment {
        val data = intent.getParcelableExtra<OperationResultData>(EXTRA_OPERATION_RESULT_DATA)
        val exchangeData = intent.getParcelableExtra<CurrencyExchangeDetailsEntity>(EXTRA_CURRENCY_EXCHANGE_RESULT_DATA)
        // Operation ids are required: every factory sets them, but an intent that lacks them makes
        // this line throw.
        val operationIds = intent.getParcelableExtra<OperationIds>(EXTRA_OPERATION_IDS)!!
        val categoryLevel = intent.getParcelableExtra<CategoryLevel>(EXTRA_CATEGORY_LEVEL)
        val showcaseInfo = intent.getParcelableExtra<ShowcaseInfo>(EXTRA_SHOWCASE_INFO)
        val isRepeatOperation = intent.getBooleanExtra(EXTRA_IS_REPEAT_DETAILS, false)
        // No factory shown writes this flag, so it reads false unless the extra is added
        // elsewhere.
        val isStartAccept = intent.getBooleanExtra(EXTRA_START_ACCEPT, false)
        val additionalPaymentParams = intent
            .getBundleExtra(EXTRA_ADDITIONAL_PAYMENT_PARAMS)
            ?.let { bundle -> bundle.toMap() }
        return DetailsResultFragment.newInstance(
            fragmentManager = manager,
            operationIds = operationIds,
            resultData = data,
            currencyExchangeData = exchangeData,
            categoryLevel = categoryLevel,
            showcaseInfo = showcaseInfo,
            // the fragment is referred from this screen's analytics event
            referrerInfo = ReferrerInfo(screenName),
            isRepeatDetails = isRepeatOperation,
            shouldStartAccept = isStartAccept,
            additionalPaymentParameters = additionalPaymentParams
        )
    }

    /**
     * listOfNotNull drops whatever is absent. For example, a details intent with no contract type
     * yields only the referrer info, if there is one.
     */
    override val eventParameters: List<EventParameter>
        get() = listOfNotNull(
            getReferrerInfo(),
            intent.getStringExtra(EXTRA_CONTRACT_TYPE_NAME)?.let { StringParameter("contractType", it) }
        )

    /**
     * The activity exists only to host the sheet, so dismissing the sheet closes the screen as
     * well.
     */
    override fun onFragmentDismissed() {
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }
}
