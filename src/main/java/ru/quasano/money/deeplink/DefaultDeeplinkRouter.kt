/*
 * Routes incoming deeplink intents to app screens by URI host, and for web-style links by path.
 * handle first asks DeepLinkParser whether the intent is a deeplink. It then tries the handlers
 * list in order until one returns true, and launches WalletActivity with source 0 when none does.
 * Each handler reads the URI host, path, last segment or query, starts one activity or a
 * TaskStackBuilder back stack, and reports whether it claimed the link. Several routes put
 * WalletActivity under the target screen so that back navigation returns to the wallet. Apart from
 * the constructor dependencies and the lazy appUpdateManager, no state is kept between calls, so
 * the handlers can run in any call order.
 */
package ru.quasano.money.deeplink

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.core.app.TaskStackBuilder
import app.chat.createIntent
import app.events.IntentHandler
import app.utils.extensions.copyActionAndData
import app.utils.extensions.startActivitySafely
import app.hosts.HostConfig
import io.you.money.R
import app.deeplink.DeepLinkParser
import app.remoteconfig.RemoteConfigProvider
import ru.quasano.money.App
import ru.quasano.money.zalbeVel.ZalbeVelActivity
import ru.quasano.money.analytics.events.parameters.ReferrerInfo
import ru.quasano.money.favoritesAndVelviren.FavoritesAndVelvirenActivity
import ru.quasano.money.fines.FinesDeeplinkData
import ru.quasano.money.identification.IdentificationMethodsActivity
import ru.quasano.money.identification.IdentificationStatusesActivity
import ru.quasano.money.loyalty.cards.LoyaltyCardActivity
import ru.quasano.money.loyalty.cards.domain.LoyaltyCardListScreenStartSource
import ru.quasano.money.offers.list.all.presentation.AllOffersActivity
import ru.quasano.money.payments.model.PaymentFromWeb
import ru.quasano.money.payments.payment.MobileActivity
import ru.quasano.money.payments.payment.ShowcasePaymentsActivity
import ru.quasano.money.payments.payment.preparepayment.PreparePaymentActivity
import ru.quasano.money.payments.payment.qr.BarcodeRecognizeActivity
import ru.quasano.money.pfm.CalraTecActivity
import ru.quasano.money.garteRel.GarteRelActivity
import ru.quasano.money.profile.presentation.UserProfileActivity
import ru.quasano.money.remoteconfig.model.GameId
import ru.quasano.money.result.details.DetailsResultActivity
import ru.quasano.money.result.details.model.OperationIds
import ru.quasano.money.search.SearchActivity
import ru.quasano.money.transfers.addFunds.AddFundsListActivity
import ru.quasano.money.transfers.form.TransferFormActivity
import ru.quasano.money.transfers.me2me.confirmation.confirm.presentation.Me2MeTransfersToAnotherBankConfirmationActivity
import ru.quasano.money.transfers.recipientByPhone.RecipientByPhoneActivity
import ru.quasano.money.transfers.transfer2card.TransferToCardActivity
import ru.quasano.money.utils.NoOpFeature
import ru.quasano.money.utils.OptionalFeature
import ru.quasano.money.view.SettingsActivity
import ru.quasano.money.view.ShowcasesActivity
import ru.quasano.money.view.WalletActivity
import ru.quasano.money.web.webview.WebViewDefaultActivity
import shopping2.ShoppingNavigator

/**
 * hostsProvider gives the configured money URL whose host handleAppLinks matches,
 * shoppingIntegration starts the "shopping" route, and applicationConfig decides whether "offers"
 * links reach the offers screen at all.
 */
class DefaultDeeplinkRouter(
    private val hostsProvider: HostConfig,
    private val shoppingIntegration: ShoppingNavigator,
    private val applicationConfig: RemoteConfigProvider,
) : IntentHandler {

    // Tried in order; the first handler that returns true consumes the deeplink
    private val handlers = listOf(
        ::handleCardsDeeplink,
        ::handlePaymentDeeplink,
        ::handleFavoritesDeeplink,
        ::handleTransferDeeplink,
        ::handleCommonDeeplink,
        ::handleAppLinks
    )

    /**
     * Built on first use, which only the "appUpdate" route reaches; the route starts nothing when
     * its createIntent returns null.
     */
    private val appUpdateManager: OptionalFeature by lazy { NoOpFeature.create() }

    /**
     * Intents that DeepLinkParser does not treat as deeplinks are ignored completely, without even
     * the wallet fallback.
     */
    override fun handle(context: Context, intent: Intent) {
        if (!DeepLinkParser.isDeepLink(intent)) return

        // any stops at the first true, so the list order decides ownership: "transfer" is taken by
        // handlePaymentDeeplink and "cards" by handleCardsDeeplink before handleCommonDeeplink
        // sees them, and web hosts only reach handleAppLinks after every host-based handler has
        // declined.
        if (handlers.any { it(context, intent) }) return

        // Fallback for deeplinks no handler claimed, including the ones whose handler returned
        // false after a failed parse, such as a non-numeric showcase pattern.
        WalletActivity.launchFromSource(context, intent, 0)
    }

    /**
     * Any host listed here reaches the return true at the end, even when the branch starts
     * nothing, e.g. "operationDetails" with no path segment or "webview" without a url. Only an
     * unresolvable "games" link and unlisted hosts return false and move on to the next handlers.
     */
    private fun handleCommonDeeplink(context: Context, intent: Intent): Boolean {
        when (intent.data?.host) {
            "multicurrency_promo" -> {
                // The promo flag reaches WalletActivity as an extras bundle together with the
                // source int passed to launchFromSource.
                val promoBundle = Bundle()
                promoBundle.putBoolean("ru.quasano.money.action.SHOW_MULTICURRENCY_PROMO", true)
                WalletActivity.launchFromSource(context, intent, 3, promoBundle)
            }

            "qr" -> {
                val noOfferBundle = Bundle()
                noOfferBundle.putBoolean("ru.quasano.money.action.START_QR", true)
                WalletActivity.launchFromSource(context, intent, 1, noOfferBundle)
            }

            "main" -> WalletActivity.launchFromSource(context, intent, 0)
            "supportchat" -> handleSupportChat(context, intent)
            "profile" -> handleProfile(context, intent)
            "operationDetails" -> {
                // For ".../operationDetails/a/123" lastPathSegment is "123"; with an empty path it
                // is null, and the link is consumed with no screen opened.
                val operationId = intent.data?.lastPathSegment
                if (operationId != null) {
                    val ids = OperationIds(operationId)
                    context.startActivitySafely(
                        DetailsResultActivity.createOperationDetailsIntent(
                            context,
                            ids,
                            ReferrerInfo(intent.data?.path)
                        )
                    )
                }
            }

            "addfunds" -> {
                // copyActionAndData gives the add-funds screen the original action and URI, so the
                // deeplink's parameters travel with it.
                val addFundsIntent = AddFundsListActivity.createIntent(context).apply {
                    copyActionAndData(intent)
                }
                context.startActivitySafely(addFundsIntent)
            }

            "account" -> {
                val accountId = intent.data?.lastPathSegment
                if (accountId != null) {
                    // The id is looked up through the application's account manager; an unknown id
                    // opens nothing but still counts as handled.
                    val account = App.getAccountManager().findAccount(accountId)
                    if (account != null) {
                        context.startActivitySafely(UserProfileActivity.createIntent(context, account))
                    }
                }
            }

            "cashback_by_check" -> {
                val payload = Bundle().apply {
                    putBoolean("ru.quasano.money.action.ACTION_START_CASHBACK_FOR_CHECK", true)
                }
                WalletActivity.launchFromSource(context, intent, 0, payload)
            }

            "category_cashbacks" -> {
                context.startActivitySafely(
                    ZalbeVelActivity.createIntent(
                        context = context,
                        screen = "openCategoryCashback",
                    )
                )
            }

            "loyaltylist" -> {
                // An optional segment such as ".../loyaltylist/x" becomes the PROGRAM_TYPE
                // argument; without one, args is null.
                val programType = intent.data?.lastPathSegment

                val payload = if (programType != null) {
                    Bundle().apply {
                        putString("ru.quasano.money.cashback.PROGRAM_TYPE", programType)
                    }
                } else {
                    null
                }

                context.startActivitySafely(
                    ZalbeVelActivity.createIntent(
                        context = context,
                        screen = "openLoyaltyProgram",
                        args = payload,
                    )
                )
            }
            "loyalty_cards" -> {
                // Builds a two-screen back stack: WalletActivity with CATALOG_INIT_PAGE 2 at the
                // bottom and the loyalty card screen on top.
                val mainPage = Bundle().apply {
                    putInt("ru.quasano.money.extra.CATALOG_INIT_PAGE", 2)
                }
                // A last segment of "widget" marks the card list as started from widgets; any
                // other value, or none, uses the default start source.
                val loyaltyCardIntent =
                    buildLoyaltyCardIntent(context, intent.data?.lastPathSegment)

                TaskStackBuilder.create(context)
                    .addNextIntent(
                        WalletActivity.createSourceIntent(
                            context,
                            null,
                            1,
                            mainPage,
                        )
                    )
                    .addNextIntent(loyaltyCardIntent)
                    .startActivities()
            }

            "loyalty" -> context.startActivitySafely(
                ZalbeVelActivity.createIntent(
                    context
                )
            )

            "choose_month_categories" -> context.startActivitySafely(
                ZalbeVelActivity.createIntent(
                    context = context,
                    screen = "openChooseCategories"
                )

            )

            "offers" -> handleOffers(context, intent)
            "pfm" -> context.startActivitySafely(CalraTecActivity.createIntent(context))
            "fines" -> openFinesScreen(context, intent)
            "category" -> {
                // toLongOrNull means ".../category/42" opens showcase 42, while
                // ".../category/food" or no segment opens nothing.
                val categoryId = intent.data?.lastPathSegment?.toLongOrNull()

                if (categoryId != null) {
                    context.startActivitySafely(
                        ShowcasesActivity.createIntent(context, categoryId).apply {
                            // The original URI is attached so the showcase screen gets the whole
                            // link, not only the id.
                            data = intent.data
                        }
                    )
                }
            }

            "all_accounts" -> {
                context.startActivity(
                    WalletActivity.createIntent(
                        context,
                        additionalAction = "openAllAccounts"
                    )
                )
            }

            "identification_methods" -> handleIdentification(context, intent)
            "ident_confirm_screen" -> {
                context.startActivity(
                    WalletActivity.createIntent(
                        context,
                        additionalAction = "openConfirmationData"
                    )
                )
            }

            "annual_ident_confirm_screen" -> {
                context.startActivity(
                    WalletActivity.createIntent(
                        context,
                        additionalAction = "openPeriodicConfirmationData"
                    )
                )
            }

            "settings" -> context.startActivitySafely(
                Intent(context, SettingsActivity::class.java)
            )

            "show_ui" -> handleShowUi(context, intent)

            "webview" -> {
                // Only the "url" query parameter is used; without it nothing opens.
                val url = intent.data?.getQueryParameter("url")
                if (url != null) WebViewDefaultActivity.start(context, url)
            }

            "appUpdate" -> {
                // The wallet intent is the bottom of the stack, so the update screen sits on top
                // of it.
                val mainIntent = WalletActivity.createSourceIntent(context, null, 0)
                val appUpdateIntent = appUpdateManager.createIntent(context)

                // When the feature gives no intent, neither screen starts, yet the link is
                // reported as handled.
                if (appUpdateIntent != null) {
                    TaskStackBuilder.create(context)
                        .addNextIntent(mainIntent)
                        .addNextIntent(appUpdateIntent)
                        .startActivities()
                }
            }

            "addbonus" -> {
                // Only the first "pin" value is used; with no pin, GarteRelActivity still starts
                // with pin = null.
                val pin = intent.data?.getQueryParameters("pin")?.firstOrNull()
                GarteRelActivity.start(context, pin = pin)
            }

            "shopping" -> {
                // The wallet intent is handed to the shopping navigator together with the original
                // deeplink.
                val mainIntent = WalletActivity.createSourceIntent(context, null, 2)
                shoppingIntegration.startOffer(context, intent, mainIntent)
            }
            "search" -> {
                // The last segment, possibly null, is passed as the search argument.
                SearchActivity.Launcher.start(context, intent.data?.lastPathSegment)
            }

            "games" -> {
                // Returning false here, not true, lets an unknown game fall through to
                // handleAppLinks and then to the wallet fallback.
                val gameId = resolveGameId(intent) ?: return false
                // The GameId goes in as a Serializable extra, alongside a CATALOG_INIT_PAGE of 2.
                val noOfferBundle = Bundle().apply {
                    putSerializable("ru.quasano.money.action.START_GAME", gameId)
                    putInt(
                        "ru.quasano.money.extra.CATALOG_INIT_PAGE",
                        2
                    )
                }
                WalletActivity.launchFromSource(
                    context,
                    intent,
                    1,
                    noOfferBundle
                )
            }

            else -> return false
        }
        return true
    }

    /**
     * notificationId becomes an empty string when absent; paymentParams is an empty map when the
     * supplier bill parameter is missing and a one-entry map keyed by the same name when present.
     */
    private fun handleShowUi(
        context: Context,
        intent: Intent
    ) {
        val notificationId = intent.data?.getQueryParameter("notificationId")
            .orEmpty()
        val supplierBillId = intent.data?.getQueryParameter("evtatia.supplierBillId")
        context.startActivity(
            WalletActivity.createIntent(
                context = context,
                finesData = FinesDeeplinkData(
                    supplierBillId = notificationId,
                    paymentParams = supplierBillId?.let { mapOf("evtatia.supplierBillId" to it) }
                        .orEmpty()
                )
            )
        )
    }

    private fun parseGameId(dataString: String?): GameId? {
        if (dataString.isNullOrBlank()) {
            return null
        }

        var gameId: GameId? = null

        if (dataString.contains(YOOVILLAGE)) {
            gameId = GameId.YOOVILLAGE
        }

        // range.last is the index of the trailing slash, so the substring from last + 1 keeps
        // everything after it, including any query.
        val match = YOOVILLAGE_ACTION_REGEX.find(dataString)?.range
        if (match != null) {
            val paramSection = dataString.substring(match.last + 1)
            // The safe call only assigns when a YOOVILLAGE id was found above.
            gameId?.path = YOOVILLAGE_ACTION_URL + paramSection
        }

        return gameId
    }

    /**
     * An exact last-segment match against the three known ids comes first; only when none matches
     * is the whole URI string searched for the village patterns.
     */
    private fun resolveGameId(intent: Intent): GameId? {
        val endPath = intent.data?.lastPathSegment
        val id = when (endPath) {
            GameId.MEMORIA.id -> GameId.MEMORIA
            GameId.MONEY_LANDIA.id -> GameId.MONEY_LANDIA
            GameId.CYBERPUNK.id -> GameId.CYBERPUNK
            else -> null
        }
        return id ?: parseGameId(intent.data?.toString())
    }

    /**
     * When the limits feature flag is off, every offers link opens the wallet with source 0
     * instead.
     */
    private fun handleOffers(context: Context, intent: Intent) {
        if (!applicationConfig.limits.featureEnabled) {
            WalletActivity.launchFromSource(context, intent, 0)
        } else {
            // A query with "categories" or "cashbackTypes" (e.g. "?categories=a") forwards the
            // whole URI so the offers screen can read its filters; otherwise ".../offers/food"
            // passes "food" as the category tag.
            val queries = intent.data?.queryParameterNames
            if (queries != null && (queries.contains(QUERY_CATEGORIES) || queries.contains(
                    QUERY_CASHBACK_TYPES
                ))
            ) {
                val newIntent = AllOffersActivity.newIntent(
                    context,
                    ReferrerInfo("DeepLink")
                )
                newIntent.data = intent.data
                context.startActivitySafely(newIntent)
            } else {
                val categoryTag = intent.data?.lastPathSegment
                context.startActivitySafely(
                    AllOffersActivity.newIntent(
                        context,
                        ReferrerInfo("DeepLink"),
                        categoryTag
                    )
                )
            }
        }
    }

    /**
     * Shared by the "fines" host and the "debts" path in handlePath, so both open the same
     * WalletActivity bundle.
     */
    private fun openFinesScreen(context: Context, intent: Intent) {
        val noOfferBundle = Bundle().apply {
            putBoolean("ru.quasano.money.action.START_TRAFFIC_TICKETS", true)
            putInt(
                "ru.quasano.money.extra.CATALOG_INIT_PAGE",
                1
            )
        }
        WalletActivity.launchFromSource(
            context,
            intent,
            1,
            noOfferBundle
        )
    }

    /**
     * Only the exact segment "widget" selects the WIDGETS start source, passed by its ordinal.
     */
    private fun buildLoyaltyCardIntent(
        context: Context,
        lastPathSegment: String?,
    ): Intent = if (lastPathSegment == "widget") {
        LoyaltyCardActivity.createIntent(
            context,
            startSourceOrdinal = LoyaltyCardListScreenStartSource.WIDGETS.ordinal,
        )
    } else {
        LoyaltyCardActivity.createIntent(context)
    }


    /**
     * handleDebts, handleLoyalty and handleCatalogue are Boolean wrappers so they fit handlePath's
     * when, which needs a result from each branch.
     */
    private fun handleDebts(context: Context, intent: Intent): Boolean {
        openFinesScreen(context, intent)
        return true
    }

    private fun handleLoyalty(context: Context): Boolean {
        openLoyaltyList(context)
        return true
    }

    private fun openLoyaltyList(context: Context) {
        context.startActivitySafely(ZalbeVelActivity.createIntent(context))
    }

    /**
     * Only the last segment "change_theme" opens theme selection; any other segment, or none,
     * opens the profile.
     */
    private fun handleProfile(context: Context, intent: Intent) {
        val path = intent.data?.lastPathSegment
        if (path == "change_theme") {
            context.startActivity(
                WalletActivity.createIntent(
                    context,
                    additionalAction = "openSelectTheme"
                )
            )
        } else {
            context.startActivity(
                WalletActivity.createIntent(
                    context,
                    additionalAction = "openProfile"
                )
            )
        }
    }

    private fun handleCatalogue(context: Context, intent: Intent): Boolean {
        WalletActivity.launchFromSource(context, intent, 1)
        return true
    }

    /**
     * Mirrors the "showcase" host branch: the pattern id from DeepLinkParser must parse as a Long,
     * otherwise false goes back through handlePath and the wallet fallback follows.
     */
    private fun handleShopDeeplink(context: Context, data: Uri?, intent: Intent): Boolean {
        if (data == null) return false
        val patternId = DeepLinkParser.resolvePatternId(data)?.toLongOrNull() ?: return false
        val showCaseIntent = ShowcasePaymentsActivity.buildIntent(
            context = context,
            patternId = patternId.toString(),
            referrerInfo = ReferrerInfo(data.path),
        )
        // The original action and URI are copied first, then DeepLinkParser rewrites the new
        // intent, so the rewrite works on the copied data.
        showCaseIntent.copyActionAndData(intent)
        DeepLinkParser.rewriteIntent(showCaseIntent)
        context.startActivitySafely(showCaseIntent)
        return true
    }

    /**
     * Three host spellings all open WalletActivity with source 3; any other host returns false.
     */
    private fun handleCardsDeeplink(context: Context, intent: Intent): Boolean {
        when (intent.data?.host) {
            "card_issue",
            "card",
            "cards" -> WalletActivity.launchFromSource(context, intent, 3)

            else -> return false
        }
        return true
    }


    /**
     * The configured host is parsed again on every call from hostsProvider.money. A link matches
     * either that host or the fixed host literal, and both go to handlePath with the host kept for
     * building browser URLs.
     */
    private fun handleAppLinks(context: Context, intent: Intent): Boolean {
        val hostFromConfig = Uri.parse(hostsProvider.money).host
        val host = intent.data?.host

        return when (host) {
            hostFromConfig -> handlePath(context, intent, host)
            "money.yandex.ru" -> handlePath(context, intent, host)
            else -> false
        }
    }

    /**
     * Both spellings open the favorites screen with the full URI.
     */
    private fun handleFavoritesDeeplink(context: Context, intent: Intent): Boolean {
        when (intent.data?.host) {
            "favorites",
            "favorite" -> {
                context.startActivitySafely(
                    FavoritesAndVelvirenActivity.createIntent(context, intent.data)
                )
            }

            else -> return false
        }
        return true
    }

    /**
     * A missing URI or host returns false at once. After that every listed host returns true, even
     * where a branch starts nothing, e.g. "payment" with no matching keyword or "melrano.ru"
     * without "qr" in its path.
     */
    private fun handlePaymentDeeplink(context: Context, intent: Intent): Boolean {
        val data = intent.data ?: return false
        val host = data.host ?: return false
        when (host) {
            "payment" -> handlePaymentPath(context, intent, data)
            "showcase" -> {
                // A non-numeric or unresolved pattern id returns false, so the link falls through
                // to later handlers and possibly to the wallet fallback.
                val pattern = DeepLinkParser.resolvePatternId(data)?.toLongOrNull() ?: return false
                val showCaseIntent = ShowcasePaymentsActivity.buildIntent(
                    context = context,
                    patternId = pattern.toString(),
                    referrerInfo = ReferrerInfo(data.path),
                )
                // The copy comes before rewriteIntent, as in handleShopDeeplink.
                showCaseIntent.copyActionAndData(intent)
                DeepLinkParser.rewriteIntent(showCaseIntent)
                context.startActivitySafely(showCaseIntent)
            }

            "melrano.ru" -> {
                if (data.path?.contains("qr") == true) {
                    openBarcodeRecognize(context, data.toString())
                }
            }

            "transfer" -> {
                val transferIntent = TransferFormActivity.newIntent(
                    context, referrerInfo = ReferrerInfo(data.path)
                )
                transferIntent.copyActionAndData(intent)
                DeepLinkParser.rewriteIntent(transferIntent)
                context.startActivitySafely(transferIntent)
            }

            "platiqr.ru", "multiqr.ru", "qr.nspk.ru" -> {
                // The three QR hosts pass the whole URI string to the barcode recognizer as
                // content.
                openBarcodeRecognize(context, data.toString())
            }

            "me2mepull.nspk.ru" -> {
                // Opens the confirmation screen only when the path contains "confirmation" and the
                // raw query string is non-empty; that query is passed unparsed.
                if (data.path?.contains(CONFIRMATION) == true) {
                    val query = data.query.orEmpty()
                    if (query.isNotEmpty()) {
                        context.startActivitySafely(
                            Me2MeTransfersToAnotherBankConfirmationActivity.createIntent(
                                context,
                                query
                            )
                        )
                    }
                }
            }

            else -> return false
        }
        return true
    }

    /**
     * The path checks run in order and the first match wins, so a path containing both "mobile"
     * and "wallet" opens the mobile payment screen; a path with none of the keywords opens
     * nothing.
     */
    private fun handlePaymentPath(context: Context, intent: Intent, data: Uri) {
        when {
            data.path?.contains("mobile") == true -> {
                val phoneIntent = MobileActivity.newIntent(context)
                phoneIntent.copyActionAndData(intent)
                DeepLinkParser.rewriteIntent(phoneIntent)
                context.startActivitySafely(phoneIntent)
            }

            data.path?.contains("c2c") == true -> context.startActivitySafely(
                TransferToCardActivity.createCardTransferIntent(
                    context,
                    ReferrerInfo(data.path)
                )
            )

            data.path?.contains("wallet") == true -> openWalletPaymentStack(context, data)
        }
    }

    /**
     * The R.bool resource decides between the support chat intent from app.chat and the wallet
     * with source 0.
     */
    private fun handleSupportChat(context: Context, intent: Intent) {
        if (context.resources.getBoolean(R.bool.shared_resources_show_chat)) {
            val intent = createIntent(context)
            context.startActivity(intent)
        } else {
            WalletActivity.launchFromSource(context, intent, 0)
        }
    }

    /**
     * Only the exact host "transfer_select" is claimed; the transfer screen is then chosen from
     * the path.
     */
    private fun handleTransferDeeplink(context: Context, intent: Intent): Boolean {
        if (intent.data?.host == "transfer_select") {
            openTransferStack(context, intent)
            return true
        }
        return false
    }

    private fun handleTransferBrowser(
        context: Context,
        intent: Intent,
        host: String?,
        path: String
    ): Boolean {
        val targetUrl = intent.data?.query.orEmpty()
        if (targetUrl.isEmpty()) {
            openTransferStack(context, intent)
        } else {
            // Checked only on the browser branch; a blank host returns false so the wallet
            // fallback runs.
            if (host.isNullOrBlank()) return false
            val formUrl =
                "https://${host}${path}$BROWSER_ROUTE?${targetUrl}"
            context.startActivitySafely(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse(formUrl)
                )
            )
        }
        return true
    }

    // Opens the catalog page with the transfer screen chosen by the path on top of it
    private fun openTransferStack(context: Context, intent: Intent) {
        // The same referrer info goes into the wallet bundle and into the c2c and w2c transfer
        // intents.
        val referrerInfo = ReferrerInfo(intent.data?.path)
        val bundle = Bundle().apply {
            putInt(
                "ru.quasano.money.extra.CATALOG_INIT_PAGE",
                0
            )
            putParcelable(
                "ru.quasano.money.extra.REFERRER_INFO",
                referrerInfo
            )
        }
        val mainIntent = WalletActivity.createIntent(
            context, 1, bundle
        )

        // Matching here is on the exact path, unlike handlePath's contains checks; "/c2c/" or an
        // unknown path gives null, and only the wallet screen opens.
        val transferIntent: Intent? = when (intent.data?.path) {
            "/c2c" -> {
                TransferToCardActivity.createCardTransferIntent(
                    context,
                    referrerInfo
                )
            }

            "/byPhone" -> {
                RecipientByPhoneActivity.createIntent(context)
            }

            "/w2c" -> {
                // Only the w2c route copies the original action and URI onto its screen.
                TransferToCardActivity.createRecipientEditIntent(context, referrerInfo)
                    .apply { copyActionAndData(intent) }
            }

            else -> null
        }

        val stackBuilder = TaskStackBuilder.create(context)
            .addNextIntent(mainIntent)

        transferIntent?.let {
            stackBuilder.addNextIntent(it)
        }

        stackBuilder.startActivities()
    }

    /**
     * The contains checks run in order, so more specific substrings must stay above broader ones:
     * "/catalogue/phone" reaches handlePhoneCatalogue, while "/catalogue/x" reaches
     * handleCatalogue. Moving "catalogue" above "catalogue/phone" would change where phone links
     * go.
     */
    private fun handlePath(context: Context, intent: Intent, host: String?): Boolean {
        val data = intent.data ?: return false
        return when {
            data.path.orEmpty().contains("catalogue/phone") -> {
                handlePhoneCatalogue(context, intent)
            }

            data.path.orEmpty().contains("payments/internal/confirmation") -> {
                handlePaymentConfirmation(context, intent, data)
            }

            data.path.orEmpty().contains("checkout/payments/v2/contract/wallet") -> {
                handleWalletContract(context, data)
            }

            data.path.orEmpty().contains("cards") -> handleCardsScreen(context, intent)
            data.path.orEmpty().contains("catalogue") -> handleCatalogue(context, intent)
            data.path.orEmpty().contains("debts") -> handleDebts(context, intent)
            data.path.orEmpty().contains("promo") -> handlePromo(context)
            data.path.orEmpty().contains("phone") -> handlePhoneCatalogue(context, intent)
            data.path.orEmpty().contains("loyalty") -> handleLoyalty(context)
            data.path.orEmpty().contains("receipt") -> handleShowcase(context)
            data.path.orEmpty().contains("shop") -> {
                handleShopDeeplink(
                    context = context,
                    data = data,
                    intent = intent
                )
            }

            data.path.orEmpty().contains("yooid/signin/qr") -> {
                handleYooIdQrSignin(context, intent)
            }

            else -> {
                // Paths such as "/transfer" (letters only) open the transfer flow
                val scheme = data.path.orEmpty()
                // Non-letters are dropped before comparing, so "/transfer", "/transfer/" and
                // "/trans-fer2" all match "transfer", while the unfiltered path is passed on for
                // the browser URL.
                when (scheme.filter { it.isLetter() }) {
                    "transfer" -> handleTransferBrowser(context, intent, host, scheme)
                    else -> false
                }
            }
        }
    }

    /**
     * The whole URI becomes the payment URL under the "kassaPayFromPush" form type with no
     * paymentFromWeb, on top of the wallet with source 1.
     */
    private fun handleWalletContract(context: Context, data: Uri): Boolean {
        val mainIntent = WalletActivity.createSourceIntent(context, null, 1)
        val paymentIntent = PreparePaymentActivity.createIntent(
            context = context,
            paymentUrl = data.toString(),
            referrerInfo = ReferrerInfo(data.path),
            paymentFormType = "kassaPayFromPush",
            paymentFromWeb = null,
        )

        TaskStackBuilder.create(context)
            .addNextIntent(mainIntent)
            .addNextIntent(paymentIntent)
            .startActivities()
        return true
    }

    /**
     * Same stack as handleWalletContract, but it always sets PaymentFromWeb.WebBrowser and a
     * different form type.
     */
    private fun openWalletPaymentStack(context: Context, data: Uri) {
        val mainIntent = WalletActivity.createSourceIntent(context, null, 1)
        val contractId = data.toString()
        val paymentIntent = PreparePaymentActivity.createIntent(
            context = context,
            paymentUrl = contractId,
            referrerInfo = ReferrerInfo(data.path),
            paymentFormType = "yandexKassa",
            paymentFromWeb = PaymentFromWeb.WebBrowser,
        )

        TaskStackBuilder.create(context)
            .addNextIntent(mainIntent)
            .addNextIntent(paymentIntent)
            .startActivities()
    }

    private fun handleYooIdQrSignin(context: Context, intent: Intent): Boolean {
        // handlePath has already returned false for a null URI, so this always has a URI string to
        // pass.
        val uri = intent.data.toString()
        context.startActivitySafely(BarcodeRecognizeActivity.createIntent(context, uri))
        return true
    }

    private fun handleCardsScreen(context: Context, intent: Intent): Boolean {
        WalletActivity.launchFromSource(context, intent, 3)
        return true
    }

    private fun handlePromo(context: Context): Boolean {
        context.startActivitySafely(
            AllOffersActivity.newIntent(
                context,
                ReferrerInfo("DeepLink"),
                null
            )
        )
        return true
    }

    private fun handleShowcase(context: Context): Boolean {
        openShowcasePayments(context)
        return true
    }

    /**
     * The pattern id is the fixed SHOWCASE_WALLET_MIGRATION constant, whatever the path held.
     */
    private fun openShowcasePayments(context: Context) {
        context.startActivitySafely(
            ShowcasePaymentsActivity.buildIntent(
                context = context,
                patternId = SHOWCASE_WALLET_MIGRATION,
                referrerInfo = ReferrerInfo("DeepLink"),
            )
        )
    }

    /**
     * Same steps as the "mobile" branch of handlePaymentPath: copy the action and data, rewrite,
     * then start.
     */
    private fun handlePhoneCatalogue(context: Context, intent: Intent): Boolean {
        val phoneIntent = MobileActivity.newIntent(context)
        phoneIntent.copyActionAndData(intent)
        DeepLinkParser.rewriteIntent(phoneIntent)
        context.startActivitySafely(phoneIntent)
        return true
    }

    private fun handlePaymentConfirmation(context: Context, intent: Intent, data: Uri): Boolean {
        // A PaymentFromWeb extra already on the incoming intent is kept; without one, WebBrowser
        // is used.
        val paymentFromWeb = intent.getParcelableExtra<PaymentFromWeb>(
            "ru.quasano.money.extra.PAYMENT_FROM_WEB"
        )
        val mainIntent = WalletActivity.createSourceIntent(context, null, 1)
        val contractId = data.toString()
        val paymentIntent = PreparePaymentActivity.createIntent(
            context = context,
            paymentUrl = contractId,
            referrerInfo = ReferrerInfo(data.path),
            paymentFormType = "yandexKassa",
            paymentFromWeb = paymentFromWeb ?: PaymentFromWeb.WebBrowser,
        )

        TaskStackBuilder.create(context)
            .addNextIntent(mainIntent)
            .addNextIntent(paymentIntent)
            .startActivities()
        return true
    }

    private fun openBarcodeRecognize(context: Context, content: String) {
        context.startActivitySafely(BarcodeRecognizeActivity.createIntent(context, content))
    }

    /**
     * The last segment picks the screen; null or any unknown value opens the identification
     * statuses screen.
     */
    private fun handleIdentification(context: Context, intent: Intent) {
        val data = intent.data?.lastPathSegment
        when (data) {
            "zaltafen" -> context.startActivitySafely(
                IdentificationMethodsActivity.createIntent(
                    context,
                    showSberIdentification = false
                )
            )

            "full" -> {
                context.startActivitySafely(
                    IdentificationMethodsActivity.createIntent(context)
                )
            }

            "simplified" -> {
                context.startActivitySafely(
                    IdentificationStatusesActivity.createActionIntent(
                        context,
                        "ru.quasano.money.action.SHOW_SIMPLIFIED_IDENTIFICATION"
                    )
                )
            }

            else -> context.startActivitySafely(
                IdentificationStatusesActivity.createIntent(
                    context
                )
            )
        }
    }

    /**
     * YOOVILLAGE is a prefix of the regex pattern, which parseGameId relies on when it sets the
     * path only after finding the id.
     */
    private companion object {
        const val SHOWCASE_WALLET_MIGRATION = "949631"
        const val YOOVILLAGE = "games/yoovillage"
        const val CONFIRMATION = "confirmation"
        const val YOOVILLAGE_ACTION_URL = "https://wallet.example/yoovillage/"
        val YOOVILLAGE_ACTION_REGEX = Regex("games/yoovillageaction/")
        const val BROWSER_ROUTE = "/browser"
        const val QUERY_CATEGORIES = "categories"
        const val QUERY_CASHBACK_TYPES = "cashbackTypes"
    }
}
