/*
 * Connects the onboarding feature's navigator interface to the app's screens, card service and
 * remote config. Each create* method builds an Intent for one fixed activity, and the method name
 * does not always match the screen it opens. The open* methods either start a screen themselves or
 * pass a URL on to the deep-link handler or the URL opener. The get* methods read data from three
 * places: the card list, string extras on a supplied Intent, and remote-config promos. The class
 * holds no state beyond its five injected collaborators.
 */
package ru.quasano.money.onboarding

import android.content.Context
import android.content.Intent
import android.net.Uri
import account.AccountProvider
import api.cards.CardsService
import api.result.Outcome
import app.card.CardNumberHelper
import app.events.IntentHandler
import app.onboarding.OnboardingNavigator
import app.remoteconfig.RemoteConfigState
import app.resources.third.UrlOpener
import app.utils.extensions.startActivitySafely
import ru.quasano.money.cards.api.model.YmCardType
import ru.quasano.money.cards.detailsCoordinator.presentation.CardDetailsCoordinatorActivity
import ru.quasano.money.cards.order.coordinator.view.CardOrderActivity
import ru.quasano.money.client.api.errors.exception.execute
import ru.quasano.money.loyalty.cards.LoyaltyCardActivity
import ru.quasano.money.loyalty.cards.invite.LoyaltyCardInviteActivity
import ru.quasano.money.offers.list.all.presentation.AllOffersActivity
import ru.quasano.money.onboarding.main.adapter.PromoItem
import ru.quasano.money.transfers.addFunds.AddFundsListActivity
import ru.quasano.money.view.onboarding.OnboardingIdentificationActivity
import ru.quasano.money.view.onboarding.OnboardingMainMenuButtonsActivity
import ru.quasano.money.view.onboarding.OnboardingSelectThemeActivity

public class OnboardingIntegrationImpl(
    private val remoteConfigRepository: RemoteConfigState,
    private val cardApiService: CardsService,
    private val accountProvider: AccountProvider,
    private val webManager: UrlOpener,
    private val deeplinkRouter: IntentHandler
) : OnboardingNavigator {

    override fun createLoyaltyIntent(context: Context): Intent {
        return LoyaltyCardInviteActivity.starter.createIntent(context, true)
    }

    override fun createOnboardingIntent(context: Context): Intent {
        return CardOrderActivity.virtualOnboardingIntent(context, isOnboardingInProgress = true)
    }

    override fun createCardsIntent(context: Context): Intent {
        return OnboardingIdentificationActivity.createIntent(context)
    }

    override fun createSettingsIntent(context: Context): Intent {
        return AddFundsListActivity.createIntent(context, true)
    }

    override fun createPromoIntent(context: Context): Intent {
        return AllOffersActivity.newIntent(context, null)
    }

    override fun createLoginIntent(context: Context): Intent {
        return OnboardingMainMenuButtonsActivity.createIntent(context, null)
    }

    override fun createSupportIntent(context: Context): Intent {
        // Requires a current account, because accountProvider.account is force-unwrapped. If no
        // account is present, this throws NullPointerException instead of returning an intent.
        return OnboardingSelectThemeActivity.createIntent(context, accountProvider.account!!, null)
    }

    override fun getSupportUrl(): String? {
        // Calls the cards service and returns the id of the first card whose media is VIRTUAL. A
        // failed call and a list with no virtual card both return null, so a caller cannot tell
        // the two cases apart.
        return when (val result = cardApiService.getCards()) {
            is Outcome.Success -> {
                result.value.cards
                    .firstOrNull { it.media == YmCardType.VIRTUAL }
                    ?.id
            }
            is Outcome.Failure -> null
        }
    }

    override fun getIntentUrl(intent: Intent?): String? {
        // Returns the card-id string extra, or null when either the intent or the extra is absent.
        return intent?.getStringExtra("ru.quasano.money.cards.order.finish.EXTRA_CARD_ID")
    }

    override fun getIntentTitle(intent: Intent?): String? {
        // Returns the deleted-card-number extra, or null when the intent or the extra is missing.
        return intent?.getStringExtra(
            "ru.quasano.money.extra.EXTRA_DELETED_CARD_NUMBER"
        )
    }

    override fun maskCardNumber(cardNumber: String): String {
        // The result is whatever CardNumberHelper.lastFourDigits returns, turned into a string;
        // this method applies no other masking.
        return CardNumberHelper
            .lastFourDigits(cardNumber)
            .toString()
    }

    override fun openUrl(context: Context, url: String) {
        // Sends an ACTION_VIEW intent through deeplinkRouter rather than starting it directly. By
        // contrast, openExternalUrl gives the URL straight to the URL opener.
        deeplinkRouter.handle(
            context,
            Intent(
                Intent.ACTION_VIEW,
                Uri.parse(url)
            )
        )
    }

    override fun openHelp(context: Context) {
        context.startActivitySafely(LoyaltyCardActivity.createOnboardingIntent(context, isOnboardingInProgress = true))
    }

    override fun createCardIntent(context: Context, cardId: String): Intent {
        return CardDetailsCoordinatorActivity.createIntent(context, cardId)
    }

    override fun openExternalUrl(context: Context, url: String) {
        webManager.openDefault(context, url)
    }

    override fun getPromoItems(): List<PromoItem> {
        // refresh the remote config before reading the promos
        execute { remoteConfigRepository.getFetchResult() }

        // The read runs only after the fetch call has returned, and the value from execute is
        // thrown away. Each promo becomes one PromoItem with the same five fields, so an empty
        // promos list gives an empty result.
        return remoteConfigRepository.getRemoteConfig().surveys
            .promos
            .map {
                PromoItem(
                    title = it.title,
                    subtitle = it.subtitle,
                    buttonTitle = it.buttonTitle,
                    url = it.url,
                    iconUrl = it.iconUrl
                )
            }
    }
}
