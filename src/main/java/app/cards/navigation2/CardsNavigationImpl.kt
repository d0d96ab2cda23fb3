/*
 * Implements CardNavigator by passing each call on to a dependency or a static helper. Screen
 * intents come from activity factory methods. URLs go through UrlOpener in internal, default or
 * external mode. Text, costs and flags come from the remote config providers. The class keeps no
 * mutable state of its own, so every method reads config at call time and picks up changes on the
 * next call. The only side effects are the rate-me prompt, the survey trigger location and closing
 * the exchange navigator.
 */
package app.cards.navigation2

import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import accounts.currency.CurrencyIcons
import app.ExchangeNavigator
import app.card.CardNumberHelper
import app.card.CardViewModel
import app.cards.navigation.CardNavigator
import app.common.base.FingerprintView
import app.contactless.card.ContactlessCardData
import app.remoteconfig.RemoteConfigProvider
import app.remoteconfig.RemoteConfigState
import app.resources.third.UrlOpener
import app.survey.storage.SurveyStorage
import bank.lookup.BankFinder
import cards.config.CardsConfigInfo
import countries.model.CountryList
import card.CardNumberFormatter
import app.cardmask.CardNumberUtils
import app.fragment.FragmentEffectExtensions
import io.you.money.R
import rateme.ui.RateMeController
import ru.quasano.money.account.YmAccount
import ru.quasano.money.analytics.events.parameters.ReferrerInfo
import ru.quasano.money.banks.model.readJson
import ru.quasano.money.card.contactless.ContactlessActivity
import ru.quasano.money.card.rentaLix.presentation.RentaLixActivity
import ru.quasano.money.card.order.view.YmCardShowcasePaymentActivity
import ru.quasano.money.cards.api.model.YmCardType
import ru.quasano.money.chatthreads.ChatActivity
import ru.quasano.money.contactless.ContactlessCard
import ru.quasano.money.core.utils.Language
import ru.quasano.money.identification.IdentificationStatusesActivity
import ru.quasano.money.galvaRen.GalvaRenActivity
import ru.quasano.money.galraTra.model.Location
import ru.quasano.money.payments.payment.ShowcasePaymentsActivity
import ru.quasano.money.rateme.RateMeLocation
import ru.quasano.money.result.details.DetailsResultActivity
import ru.quasano.money.result.details.model.OperationIds
import ru.quasano.money.showcase.model.ShowcaseReference
import ru.quasano.money.transfers.addFunds.AddFundsListActivity

class CardsNavigationImpl(
    private val webManager: UrlOpener,
    private val currencyAccountIntegration: ExchangeNavigator,
    private val applicationConfig: RemoteConfigProvider,
    private val galraTraPrefs: SurveyStorage,
    private val rateMePrefs: RateMeController,
    private val remoteConfigRepository: RemoteConfigState,
    private val banksManager: BankFinder
) : CardNavigator {
    /**
     * Builds a wallet screen for url with no extra parameters and JSON format; the numeric and
     * string arguments are fixed, so every caller gets the same setup.
     */
    override fun createWebIntent(context: Context, url: String) = ShowcasePaymentsActivity.createWalletScreenIntent(
        context,
        url,
        emptyMap(),
        ShowcaseReference.Format.JSON,
        3,
        "anyCurrency.CurrencyPackage.SuccessActivate"
    )

    override fun clearCardSettings(context: Context) {
        // Opens only when remote config has a stickerInfo URL; when it is null nothing happens and
        // there is no fallback.
        applicationConfig.settings.stickerInfo?.let { url ->
            webManager.openInternal(context, url)
        }
    }

    override fun openCardType(type: YmCardType) {
        // The when is an expression with no else branch, so a new YmCardType value will not
        // compile until it is mapped here. Sticker and plastic cards both map to the order
        // location, and virtual cards map to the add-virtual location.
        when (type) {
            YmCardType.STICKER,
            YmCardType.PLASTIC,
            -> RateMeLocation.SUCCESS_ORDER_YOOCARD
            YmCardType.VIRTUAL -> RateMeLocation.SUCCESS_ADD_VIRTUAL_CARD
        }.also {
            // Shows the rate-me prompt for the chosen location on each call.
            rateMePrefs.show(it)
        }
    }

    override fun maskCardNumber(cardNumber: String):String{
        return CardNumberFormatter.maskCardNumber(cardNumber)
    }

    override fun getCardSettingsProvider(context: Context): CountryList{
        // Parses the countries JSON into a CountryList on each call; nothing is cached here.
        return readJson(context, CountryList::class.java, "jsons/data/countries.json")
    }

    override fun getSupportPhone(): String {
        // Returns a fixed constant whatever the config holds.
        return "anyCurrency.CurrencyPackage.SuccessActivate"
    }

    override fun getSupportUrl(): String? {
        // Null when remote config has no landaZa section or no Google Play value.
        return applicationConfig.announcements.landaZaConfig?.googlePlay
    }

    override fun getCardTitle(context: Context): String {
        // Branches are checked in order. A Russian locale with a non-blank ru value returns that
        // value. For example, an English locale with en set to spaces counts as blank and falls
        // through to the string resource. Other languages always get the resource.
        return when {
            Language.getDefault() == Language.RUSSIAN
                    && !applicationConfig.servers.ru.isBlank()
                    -> applicationConfig.servers.ru
            Language.getDefault() == Language.ENGLISH
                    && !applicationConfig.servers.en.isBlank()
                    -> applicationConfig.servers.en
            else
            -> context.getString(R.string.cards_multi_currency_package_cost_default)
        }
    }

    /**
     * Asks the exchange navigator each time, so availability is never cached.
     */
    override fun isCardFeatureEnabled() = currencyAccountIntegration.isAvailable()

    override fun showCardDialog(
        fragmentManager: FragmentManager,
        listener: FingerprintView?
    ) {
        // Callers must pass a non-null listener, because !! throws NullPointerException on null.
        currencyAccountIntegration.showDetailsDialog(fragmentManager, listener!!)
    }

    override fun createCardIntent(context: Context): Intent {
        // Uses a fixed action string, so this always opens the simplified identification flow.
        return IdentificationStatusesActivity.createActionIntent(
            context,
            "ru.quasano.money.action.SHOW_SIMPLIFIED_IDENTIFICATION"
        )
    }

    override fun formatCardNumber(cardNumber: String): String {
        // Returns only the last-four-digits value as text, not a full formatted number.
        return CardNumberHelper.lastFourDigits(cardNumber).toString()
    }

    override fun checkPackageInstalled(
        fragment: Fragment,
        packageName: String,
        onError: (Exception) -> Unit
    ) {
        // Passes onError on unchanged, so the helper decides when it is called.
        FragmentEffectExtensions.openAppByPackage(fragment, packageName, onError)
    }

    override fun openCardsHelp() {
        // Only closes the exchange navigator; nothing is opened here.
        currencyAccountIntegration.close()
    }

    override fun openCardUrl(context: Context, url: String) {
        // Uses the default opener, unlike openContactlessUrl (internal) and openExternalUrl
        // (external).
        webManager.openDefault(context, url)
    }

    override fun getCardSupportLabel(): String = "anyCurrency.CurrencyPackage"


    /**
     * Takes the same empty parameters and JSON format as createWebIntent, but passes issuanceId
     * through to the showcase screen.
     */
    override fun createCardIssuanceIntent(context: Context, url: String, issuanceId: String): Intent =
        YmCardShowcasePaymentActivity.createIntent(
            context,
            url,
            emptyMap(),
            ShowcaseReference.Format.JSON,
            issuanceId
        )

    override fun createCardListIntent(context: Context): Intent =
        AddFundsListActivity.createIntent(context)

    override fun isMultiCurrencyEnabled(): Boolean {
        // Fetches the config fresh on every call.
        val config = remoteConfigRepository.getConfig()
        return config.multicurrency
    }

    override fun createCardMessageIntent(context: Context, initialMessage: String?): Intent =
        ChatActivity.createIntent(context, initialMessage)

    override fun createContactlessCardData(
        card: ContactlessCard,
        isMultiCurrencyEnable: Boolean
    ): ContactlessCardData {
        // Pairs the card with the bank that banksManager finds for it, along with the caller's
        // multi-currency flag.
        return ContactlessCardData(
            card,
            banksManager.findByCard(card),
            isMultiCurrencyEnable
        )
    }

    override fun showContactlessCard(
        context: Context,
        cardData: ContactlessCardData
    ): Boolean {
        // Builds a white card view model only to read isContactless; the model is not kept.
        val cardViewModel = CardViewModel.createWhite(
            context,
            cardData.bankCardInfo,
            cardData.bank
        )
        return cardViewModel.isContactless
    }

    override fun openContactlessUrl(context: Context, url: String) {
        webManager.openInternal(context, url)
    }

    override fun createContactlessIntent(context: Context): Intent {
        return ContactlessActivity.createIntent(context)
    }

    override fun getContactlessTitle(): String? {
        // Null when remote config has no landaZa section or no AppGallery value.
        return applicationConfig.announcements.landaZaConfig?.appGallery
    }

    override fun getCodeStatus(code: String): Int {
        // Maps a currency code to its icon resource id.
        return CurrencyIcons.getIconRes(code)
    }

    override fun resetCardState() {
        // Records CARDS as the survey trigger location; it clears nothing else.
        galraTraPrefs.setTriggerLocation(Location.CARDS)
    }

    override fun openExternalUrl(context: Context, url: String) {
        webManager.openExternal(context, url)
    }

    override fun createAccountIntent(context: Context, account: YmAccount): Intent =
        GalvaRenActivity.createIntent(context, account)

    override fun createAccountsIntent(context: Context): Intent = RentaLixActivity.getCreateIntent(context)

    override fun getCardPackageInfo(): CardsConfigInfo {
        // Copies the five dialog values in positional order, so this order must match the
        // CardsConfigInfo constructor parameters.
        val dialogConfig = applicationConfig.dialogs
        return CardsConfigInfo(
            dialogConfig.plasticCardCost,
            dialogConfig.virtualCardCost,
            dialogConfig.stickerCost,
            dialogConfig.hceCardCost,
            dialogConfig.isPlasticIssueEnabled
        )
    }

    override fun getMaskedCardNumber(cardNumber: String): String {
        // Masks with dots through CardNumberUtils, unlike maskCardNumber, which uses
        // CardNumberFormatter.
        return CardNumberUtils.maskWithDots(cardNumber)
    }

    override fun getOperationDetailsScreenIntent(
        context: Context,
        paymentId: String,
        referrer: String?
    ): Intent {
        // Fills only paymentId in OperationIds and wraps referrer even when it is null.
        return DetailsResultActivity.createOperationDetailsIntent(
            context,
            OperationIds(
                paymentId = paymentId
            ),
            ReferrerInfo(referrer)
        )
    }
}
