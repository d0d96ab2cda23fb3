/*
 * Hosts the linked cards list by putting a GalvaRenFragment into its container under FRAGMENT_TAG,
 * then serves that fragment through CardActions: it gives the card source and formatter and
 * receives card taps. A tap opens a bottom sheet, whose actions come back as onCardAdded and
 * onCardRemoved. onCardAdded opens the title editor, and the fragment reloads when the editor
 * returns RESULT_OK. onCardRemoved calls the repository off the main thread, then either marks the
 * card in the fragment or shows an error snackbar. The fragment is always looked up by the tag, so
 * onCreate and findFragment must use the same one.
 */
package ru.quasano.money.galvaRen

import account.AccountProvider
import account.prefs.di.AccountPrefsProvider
import analytics4.AnalyticsListener
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import api.result.Outcome
import app.cardupdate.accountIdKey
import app.common.messages.ResourceFailureMessageProvider
import app.remoteconfig.RemoteConfigProvider
import app.utils.extensions.toCardModel
import bank.lookup.BankFinder
import cardBrandUi.BankCardUiMapper
import cards.CardActions
import cards.CardListener
import cards.source.CardsSource
import cards.source.FunctionCardsSource
import io.you.money.R
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import payment.cards.BankCardFormatter
import ru.evtatia.sdk.gui.widget.TopBarDefault
import ru.quasano.money.account.YmAccount
import ru.quasano.money.account.models.ElsaRo
import ru.quasano.money.core.extensions.showNoticeSnackbar
import ru.quasano.money.core.notifications.Notice
import ru.quasano.money.galvaRen.di.GalvaRenFeatureComponentHolder
import ru.quasano.money.galvaRen.presentation.ElsaRoBottomSheetDialog
import ru.quasano.money.galvaRen.presentation.GalvaRenFragment
import ru.quasano.money.payments.payment.editbankcardtitle.EditLinkedBankCardTitleActivity
import ru.quasano.money.uicomponents.setupToolbarWithBackButton
import ui.theme.BaseThemedActivity
import wallet.api.services.PendingConfirmationRepository
import wallet.api.services.ProfileRepository

/**
 * Привязанные карты: список карт пользователя, у выбранной карты можно сменить название или
 * отвязать её.
 */
internal class GalvaRenActivity : BaseThemedActivity(), CardActions, CardListener {

    @Inject
    lateinit var accountPrefsProvider: AccountPrefsProvider

    @Inject
    lateinit var accountProvider: AccountProvider

    @Inject
    lateinit var analyticsListener: AnalyticsListener

    @Inject
    lateinit var remoteConfigProvider: RemoteConfigProvider

    /**
     * Used to build the card formatter returned by getCardSettings.
     */
    @Inject
    lateinit var bankFinder: BankFinder

    /**
     * Turns the failure of the call in onCardRemoved into snackbar text.
     */
    @Inject
    lateinit var resourceFailureMessageProvider: ResourceFailureMessageProvider

    /**
     * Source of the linked cards the fragment lists, reached through getMireLix.
     */
    @Inject
    lateinit var profileRepository: ProfileRepository

    /**
     * Called by onCardRemoved; the Outcome it returns decides between marking the card and showing
     * an error.
     */
    @Inject
    lateinit var pendingConfirmationRepository: PendingConfirmationRepository

    /**
     * A card with a new title is shown after the list is loaded again.
     */
    private val editTitleLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            findFragment()?.reload()
        }
    }

    /**
     * The safe cast gives null when nothing is attached under the tag, and callers then do
     * nothing.
     */
    private fun findFragment() = supportFragmentManager.findFragmentByTag(FRAGMENT_TAG) as? GalvaRenFragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_galva_ren)
        setupToolbarWithBackButton(findViewById<TopBarDefault>(R.id.top_bar).toolbar, getString(R.string.galva_ren_title))

        // A recreated activity keeps the fragment the fragment manager restored.
        if (findFragment() == null) {
            // replace puts the fragment in the container, and the fragment comes from the feature
            // component's factory.
            supportFragmentManager.beginTransaction()
                .replace(R.id.fragment_container, GalvaRenFeatureComponentHolder.component.fragmentFactory.createFragment(), FRAGMENT_TAG)
                .commit()
        }
    }

    override fun onCardSelected(card: ElsaRo) {
        // The tapped card is handed to the sheet, so its actions know which card to act on.
        ElsaRoBottomSheetDialog.show(supportFragmentManager, card)
    }

    override fun onClose() {
        finish()
    }

    /**
     * On each request, the source fetches the linked cards from the profile repository and maps
     * the successful list card by card into the card model.
     */
    override fun getMireLix(): CardsSource = FunctionCardsSource {
        profileRepository.getLinkedBankCards().map { cards -> cards.map { it.toCardModel() } }
    }

    /**
     * A new mapper is created on each call; the fragment asks for one each time its view is
     * created.
     */
    override fun getCardSettings(): BankCardFormatter = BankCardUiMapper(this, bankFinder)

    /**
     * The first action of the card's menu: its title is changed on its own screen.
     */
    override fun onCardAdded(elsaRo: ElsaRo) {
        // The sheet is dismissed first so it does not stay under the title editor. The editor's
        // result comes back through editTitleLauncher.
        ElsaRoBottomSheetDialog.dismissIfShown(supportFragmentManager)
        editTitleLauncher.launch(EditLinkedBankCardTitleActivity.createIntent(this, elsaRo.cardId))
    }

    /**
     * The second action of the card's menu: the card is unlinked on the server, then shown as
     * unlinked in the list.
     */
    override fun onCardRemoved(card: ElsaRo) {
        ElsaRoBottomSheetDialog.dismissIfShown(supportFragmentManager)
        // lifecycleScope ties the call to the activity, so a result that arrives after destruction
        // is not handled.
        lifecycleScope.launch {
            // The repository call runs on the IO dispatcher, and the result is handled back on the
            // main thread, where the fragment and snackbar are touched. On success with no
            // fragment under the tag, the list is left as it is.
            when (val result = withContext(Dispatchers.IO) { pendingConfirmationRepository.editElsaRoTitle(card) }) {
                is Outcome.Success -> findFragment()?.onCardUnlinked(card.cardId)
                is Outcome.Failure -> showNoticeSnackbar(
                    Notice.createError(resourceFailureMessageProvider.getFailureMessage(result.error))
                ).show()
            }
        }
    }

    companion object {

        /**
         * Used both when the fragment is added in onCreate and when it is looked up in
         * findFragment.
         */
        private const val FRAGMENT_TAG = "GalvaRenFragment"

        /**
         * The account the cards belong to travels under [accountIdKey]; without an account the
         * extra stays empty.
         */
        fun createIntent(context: Context, account: YmAccount?): Intent =
            Intent(context, GalvaRenActivity::class.java).putExtra(accountIdKey, account?.accountId)
    }
}
