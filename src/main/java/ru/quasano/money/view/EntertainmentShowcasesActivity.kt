/*
 * Hosts a ShowcasesFragment for one offer category and acts as its offers navigator. The category
 * id and title come from intent extras written by createIntent. For ACTION_VIEW intents, the id
 * can instead come from the last segment of the data URI. Offer details are opened through an
 * activity-result launcher, and a "noticeMessage" returned from them is shown as a snackbar.
 * Legacy activity results are forwarded to the fragment.
 */
package ru.quasano.money.view

import core.actions.DefaultNoticeDialogHandler
import ru.quasano.money.view.util.showError
import app.analytics2.AnalyticsArgs
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.activity.result.contract.ActivityResultContracts
import errors.notices.ErrorHandlerOwner
import io.you.money.R
import javax.inject.Inject
import offers.launcher.contract.OffersNavigator
import ru.quasano.money.core.errors.Error
import ru.quasano.money.core.extensions.showNoticeSnackbarWithAction
import ru.quasano.money.core.notifications.Notice
import ru.quasano.money.offers.details.OfferIntent
import ru.quasano.money.offers.details.presentation.OfferDetailsActivity
import ru.quasano.money.offers.list.all.presentation.AllOffersActivity
import ru.quasano.money.uicomponents.setupToolbarWithBackButton
import ru.quasano.money.view.fragments.ShowcasesFragment
import ru.evtatia.sdk.gui.widget.TopBarDefault
import ui.theme.BaseThemedActivity
import app.resources.third.UrlOpener

class EntertainmentShowcasesActivity : BaseThemedActivity(), ErrorHandlerOwner, OffersNavigator {

    @Inject
    lateinit var webManager: UrlOpener

    private lateinit var showcasesFragment: ShowcasesFragment

    /**
     * Exposed through ErrorHandlerOwner so that errors are shown as notice dialogs tied to this
     * activity.
     */
    override val errorHandler = DefaultNoticeDialogHandler(this)

    /**
     * Registered as a property initializer so that registration happens before the activity is
     * started, as the Activity Result API requires. A result with no data or no "noticeMessage"
     * shows nothing.
     */
    private val offerDetailsLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        result.data?.getStringExtra("noticeMessage")?.let {
            showNoticeSnackbarWithAction(Notice.createPlain(it)).show()
        }
    }

    companion object {

        /**
         * A null title is allowed; onCreate then uses an empty toolbar title.
         */
        @JvmStatic
        fun createIntent(context: Context, categoryId: Long, categoryTitle: String?) =
                Intent(context, EntertainmentShowcasesActivity::class.java).apply {
                    putExtra("ru.quasano.money.extra.CATEGORY_ID", categoryId)
                    putExtra("ru.quasano.money.extra.CATEGORY_TITLE", categoryTitle)
                }

        @JvmOverloads
        @JvmStatic
        fun start(context: Context, categoryId: Long, categoryTitle: String?) {
            context.startActivity(createIntent(context, categoryId, categoryTitle))
        }
    }

    /**
     * Overwrites the category extra with the number at the end of the URI path, e.g. a path ending
     * in "/42" gives 42. A non-numeric segment such as "abc" throws NumberFormatException. An
     * error is then shown, and the extra keeps whatever value it already had.
     */
    private fun applyCategoryIdFromUri(intent: Intent) {
        try {
            intent.data
                    ?.lastPathSegment
                    ?.toLong()
                    .let { intent.putExtra("ru.quasano.money.extra.CATEGORY_ID", it) }
        } catch (e: NumberFormatException) {
            showError(Error.TECHNICAL_ERROR)
        }
    }

    override fun openAcceptUrl(acceptUrl: String) {
        webManager.openInternal(this, acceptUrl)
    }

    override fun openOfferDetails(offer: OfferIntent) {
        offerDetailsLauncher.launch(
            OfferDetailsActivity.createIntent(
                context = this,
                offer = offer,
                analytics = AnalyticsArgs.newBuilder().bundle
            )
        )
    }

    /**
     * Results from startActivityForResult calls are forwarded here. showcasesFragment is always
     * assigned in onCreate, so it is initialized by the time a result arrives.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        showcasesFragment.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_entertainment_showcases)

        setupToolbarWithBackButton(
            toolbar = findViewById<TopBarDefault>(R.id.top_bar).toolbar,
            title = intent.getStringExtra("ru.quasano.money.extra.CATEGORY_TITLE") ?: ""
        )

        // Only on first creation. After recreation, the fragment manager restores the fragment
        // itself, so it is looked up instead of adding a second one. The cast throws if the
        // container holds another fragment type.
        if (savedInstanceState == null) {
            if (Intent.ACTION_VIEW == intent.action) {
                applyCategoryIdFromUri(intent)
            }
            // The category id defaults to 0 when neither the extras nor the URI supplied one.
            showcasesFragment = ShowcasesFragment.newInstance(
                categoryId = intent.getLongExtra("ru.quasano.money.extra.CATEGORY_ID", 0)
            )

            supportFragmentManager.beginTransaction()
                    .replace(R.id.container, showcasesFragment)
                    .commit()

        } else {
            showcasesFragment = supportFragmentManager.findFragmentById(R.id.container) as ShowcasesFragment
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar's up arrow acts like the back button. The item is still passed to super
        // afterwards.
        if (item.itemId == android.R.id.home) {
            onBackPressedDispatcher.onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Opens the full offers list on top of this screen with a null argument. This activity is not
     * finished here.
     */
    override fun close() {
        startActivity(AllOffersActivity.newIntent(this, null))
    }
}
