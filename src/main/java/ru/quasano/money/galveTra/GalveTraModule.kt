/*
 * Builds and holds the bonus-history screen's wiring as a process-wide singleton. init must run
 * before galveTraController is read. It chooses mock or network sources from the config, builds a
 * mapper that turns transactions into icons, names, amounts and relative dates, and stores a
 * Controller that runs the page loader and sends its events to the shared state holder. The state
 * holder is created once with the object and outlives every init call, while each init replaces
 * the controller; reset clears only the holder.
 */
package ru.quasano.money.galveTra

import android.content.Context
import android.graphics.drawable.Drawable

import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat

import galvetra.GalveTraGateway
import galvetra.GalveTraGatewayImpl
import galvetra.GalveTraOutputModel
import galvetra.GalveTraPageInput
import galvetra.GalveTraPageLoader
import galvetra.GalveTraScreenMapper
import galvetra.GalveTraScreenViewModel
import galvetra.BonusTransaction
import galvetra.CheckedGalveTraGateway

import datetime.DateTime

import formatting.formatBonusAmount

import app.datetime.format.DateFormatter
import app.datetime.format.DeviceUtils

import io.you.money.R

import app.logging.AppLogger

import offers3.OffersApi

import app.offers.mapping.OfferEntityFactory

import offers.repository.GalveTraOfferSource
import offers.repository.FakeOfferSource
import offers.repository.OfferSource

import okhttp3.OkHttpClient

import org.threeten.bp.LocalDate
import org.threeten.bp.ZoneOffset

import ru.quasano.money.App
import ru.quasano.money.galveTra.presentation.GalveTraConfig
import ru.quasano.money.core.Controller
import ru.quasano.money.core.utils.Async
import ru.quasano.money.offers.repository.OfferApiRepositoryImpl
import ru.quasano.money.utils.ShowcaseHelper
import ru.quasano.money.utils.errorPresenter

import app.dao.LocalCategoriesStorage
import app.dao.ShowcaseDao

import state.BonusHistoryStateHolder

object GalveTraModule {

    /**
     * Reading this before init throws UninitializedPropertyAccessException; only init assigns it.
     */
    lateinit var galveTraController: Controller<GalveTraPageInput, GalveTraOutputModel, GalveTraScreenViewModel>
        private set

    /**
     * Created eagerly on the main-thread executor, and the same instance is reused by every
     * controller that init builds.
     */
    val galveTraStateHolder = BonusHistoryStateHolder(Async.getMainThreadExecutor())

    private fun createGateway(
        context: Context,
        okHttpClient: OkHttpClient,
        isMock: Boolean,
        shouldBeEmpty: Boolean
    ): GalveTraGateway {
        return if (isMock) {
            // an empty mock serves no pages at all
            MockHistoryPagesGateway(5.takeUnless { shouldBeEmpty } ?: 0)
        } else {
            // The network gateway is wrapped together with a network-availability check. The
            // access token is supplied by a lambda, so it is read whenever the gateway invokes it
            // rather than fixed here, while the base URL is taken from the session current at init
            // time.
            CheckedGalveTraGateway(
                { DeviceUtils.isNetworkAvailable(context) },
                GalveTraGatewayImpl(
                    App.getSessionProvider().current.moneyApi + "/wallet-loyalty/v1/",
                    okHttpClient,
                    { App.getAccountManager().getCurrentAccount()?.accessToken }
                )
            )
        }
    }

    private fun createOffersRepository(
        offerApi: OffersApi,
        isMock: Boolean,
        shouldBeEmpty: Boolean
    ): OfferSource {
        return if (isMock) {
            // The empty flag is passed straight through, so mock offers follow the same empty
            // setting as the mock history.
            FakeOfferSource(shouldBeEmpty)
        } else {
            val offerApiRepositoryImpl = OfferApiRepositoryImpl(offerApi) {
                // The offers API takes the installation identifier, as the other offer screens
                // pass it; an absent one is passed on as an empty string rather than null.
                App.getAppSettings().installationIdentifierPreference().value ?: ""
            }
            GalveTraOfferSource(offerApiRepositoryImpl)
        }
    }

    @JvmStatic
    fun init(
        argContext: Context,
        showcaseReferenceRepository: ShowcaseDao,
        showcaseRepresentationRepository: LocalCategoriesStorage,
        okHttpClient: OkHttpClient,
        config: GalveTraConfig,
        offerApi: OffersApi
    ) {
        // The lambdas below capture this application context, which lives for the whole process.
        val context = argContext.applicationContext
        val successColor = ContextCompat.getColor(context, R.color.color_type_success)
        val offerEntityFactory = OfferEntityFactory(argContext)

        // The mapper receives one formatter for each part of a row (icon, name, amount, date) plus
        // the empty-state text, offer mapping and error presenter.
        val galveTraPresenter = GalveTraScreenMapper(
            { transaction ->
                val iconRes = transaction.scid?.let {
                    ShowcaseHelper.getScidIcon(
                        showcaseReferenceRepository,
                        showcaseRepresentationRepository,
                        context.resources,
                        context.packageName,
                        it.toLong()
                    )
                } ?: R.drawable.ic_ok_m
                val drawable: Drawable? = AppCompatResources.getDrawable(context, iconRes)
                // Throws IllegalStateException if the resource cannot be loaded, which gives the
                // lambda a non-null Drawable.
                checkNotNull(drawable)
            },
            nameFormatter(context),
            { formatBonusAmount(it, successColor) },
            { date: LocalDate ->
                val millis = date.atStartOfDay().toInstant(ZoneOffset.UTC).toEpochMilli()
                DateFormatter.formatRelativeDate(context, DateTime.from(millis))
            },
            context.getString(R.string.bonus_history_empty_state_message),
            { offerEntityFactory.toOfferListViewEntity(it) },
            errorPresenter(context)
        )

        // The same two config flags drive both sources, so mock mode replaces history and offers
        // together.
        val gateway = createGateway(context, okHttpClient, config.useMock, config.shouldBeEmpty)
        val offersRepository = createOffersRepository(offerApi, config.useMock, config.shouldBeEmpty)
        val businessLogic = GalveTraPageLoader(gateway, offersRepository)

        // Each init replaces the previous controller. Its output is mapped by the presenter, and
        // its events go to the long-lived state holder. Log messages are sent to debug output
        // under the GalveTra tag.
        galveTraController = Controller(
            "GalveTraController",
            businessLogic,
            galveTraPresenter::map,
            galveTraPresenter::mapError,
            null,
            galveTraStateHolder::onEvent,
            { message: String, e: Exception? -> AppLogger.debug("GalveTra", message, e) }
        )
    }

    /**
     * The four strings are read once, when the formatter is built, so formatting each row needs no
     * resource lookups.
     */
    private fun nameFormatter(context: Context): BonusTransaction.() -> CharSequence {
        val depositMessage = context.getString(R.string.bonus_history_deposit_message)
        val useMessage = context.getString(R.string.bonus_history_use_message)
        val depositRefundMessage = context.getString(R.string.bonus_history_deposit_refund_message)
        val useRefundMessage = context.getString(R.string.bonus_history_use_refund_message)
        // a transaction without its own title is named after its type
        return {
            // A transaction with neither a name nor a type throws IllegalArgumentException. The
            // when is exhaustive over the enum, so adding a constant will not compile until it has
            // a message here.
            name ?: when (requireNotNull(type)) {
                BonusTransactionType.DEPOSIT -> depositMessage
                BonusTransactionType.USE -> useMessage
                BonusTransactionType.DEPOSIT_REFUND -> depositRefundMessage
                BonusTransactionType.USE_REFUND -> useRefundMessage
            }
        }
    }

    /**
     * Only the holder's state is cleared; the controller and sources stay as init left them.
     */
    fun reset() {
        galveTraStateHolder.reset()
    }
}
