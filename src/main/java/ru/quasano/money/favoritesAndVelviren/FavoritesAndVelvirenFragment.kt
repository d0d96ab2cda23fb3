/*
 * Shows two pages, favorites and VelviRen, in a ViewPager2 linked to a tab bar. It also acts as
 * the RepeatPaymentView that sends repeat-payment results on to other activities. On view creation
 * it finds the views and sets up the toolbar. It then builds the pager from the activity intent's
 * URI, may force the first page and clear that URI, and finally applies a tab extra from the
 * intent. The adapter must get the URI before resetPage nulls it, and the pager must exist before
 * either page change. Most callbacks just build an intent for another screen and start it.
 */
package ru.quasano.money.favoritesAndVelviren

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayoutMediator
import app.utils.extensions.isCredentialsAvailable
import payment.repeat.RepeatPaymentView
import ui.velviren.VelviRenTabsAdapter
import io.you.money.R
import payments.ui.PaymentFormState
import paymentoptions.RepeatPaymentOption
import ru.quasano.money.App
import ru.quasano.money.analytics.events.parameters.ReferrerInfo
import ru.quasano.money.favorites.FavoriteEditActivity
import ru.quasano.money.favorites.di.FavoritesFeatureComponentHolder
import ru.quasano.money.history.presentation.OperationsActivity
import ru.quasano.money.payments.payment.MobileActivity
import ru.quasano.money.payments.payment.PaymentsActivity
import ru.quasano.money.payments.payment.ShowcasePaymentsActivity
import ru.quasano.money.transfers.TransferActivity
import ru.quasano.money.transfers.repository.TransferParamsBundle
import ru.evtatia.sdk.gui.widget.TabBar
import ru.evtatia.sdk.gui.widget.TopBarDefault
import ru.quasano.money.uicomponents.setupToolbarWithBackButton

class FavoritesAndVelvirenFragment :
    Fragment(R.layout.fragment_favorites_and_velviren),
    RepeatPaymentView {

    private lateinit var topBar: TopBarDefault
    private lateinit var pager: ViewPager2
    private lateinit var tabBar: TabBar
    /**
     * Read from the holder when the fragment is constructed; it supplies the factory the tabs
     * adapter uses to create the page fragments.
     */
    private val featureComponent = FavoritesFeatureComponentHolder.baseComponent

    /**
     * Without credentials the pager returns to page 0. The intent data is cleared in either case,
     * so a later setupPager sees no URI.
     */
    private fun resetPage() {
        if (!requireActivity().isCredentialsAvailable) {
            pager.setCurrentItem(0)
        }
        requireActivity().intent.data = null
    }

    private fun setupPager() {
        val uri = requireActivity().intent.data
        val fragmentFactory = featureComponent.favoriteFragmentFactory
        pager.adapter = VelviRenTabsAdapter(this, uri, fragmentFactory)

        // Tab titles follow page positions: 0 is favorites and 1 is auto payments. Any other
        // position throws, so the adapter must not report more than two pages.
        val mediator = TabLayoutMediator(tabBar, pager) { tab, position ->
            tab.text = getString(
                when (position) {
                    0 -> R.string.favorites_screen_title
                    1 -> R.string.auto_payments_list_title
                    else -> throw IllegalStateException("unsupported page selected")
                }
            )
        }
        mediator.attach()
    }

    /**
     * Reads the ordinal written by createTabIntent. Bundle.getInt returns 0 for a missing key, so
     * an intent with other extras but no tab lands on page 0. An ordinal outside Tab's range makes
     * the array index throw.
     */
    private fun selectTabFromIntent() {
        activity
            ?.intent
            ?.extras
            ?.getInt("ru.quasano.money.favoritesAndVelviren.FavoritesAndVelvirenActivity.Tab.extra")
            ?.let {
                // For example, ordinal 1 maps to VELVIREN and page 1, while ordinal 0 is FAVORITES
                // and falls to the else branch, page 0.
                when(FavoritesAndVelvirenActivity.Companion.Tab.values()[it])  {
                    FavoritesAndVelvirenActivity.Companion.Tab.VELVIREN -> pager.setCurrentItem(1)
                    else -> pager.setCurrentItem(0)
                }
            }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        topBar = view.findViewById(R.id.top_bar)
        pager = view.findViewById(R.id.pager)
        tabBar = view.findViewById(R.id.tabs)

        // The activity keeps its own title on the toolbar, which gets a back button.
        (requireActivity() as AppCompatActivity).run {
            setupToolbarWithBackButton(topBar.toolbar, title?.toString())
        }

        setupPager()
        resetPage()
        selectTabFromIntent()
    }

    /**
     * Starts the edit screen on behalf of the given fragment, so the result comes back to that
     * fragment under requestCode.
     */
    override fun openFragmentForResult(fragment: Fragment, title: String, id: String, requestCode: Int) {
        requireActivity().startActivityFromFragment(
            fragment,
            FavoriteEditActivity.newIntent(fragment.requireContext(), title, id),
            requestCode
        )
    }

    /**
     * Closing only broadcasts the widget refresh action; the activity stays open.
     */
    override fun close() {
        App.broadcastInternally(Intent("ru.quasano.money.action.REFRESH_FAVORITES_WIDGET"))
    }

    override fun showRepeatPaymentOptions(
        repeatPaymentOptions: List<RepeatPaymentOption>,
        paymentParameters: Map<String, String>
    ) {
        val activity = requireActivity()
        val intent = MobileActivity.newIntentWithParams(activity, paymentParameters, repeatPaymentOptions)
        startActivity(intent)
    }

    /**
     * scid is passed as the pattern id, and the referrer is tagged "Favorites".
     */
    override fun showRepeatPaymentOptionsForScid(
        repeatPaymentOptions: List<RepeatPaymentOption>,
        paymentParameters: Map<String, String>,
        scid: String?
    ) {
        val activity = requireActivity()
        startActivity(
            ShowcasePaymentsActivity.buildIntent(
                context = activity,
                patternId = scid,
                params = paymentParameters,
                repeatPaymentOptions = repeatPaymentOptions,
                referrerInfo = ReferrerInfo("Favorites")
            )
        )
    }

    /**
     * Starts the operations screen first, then finishes this activity so that screen takes its
     * place.
     */
    override fun goBack() {
        val activity = requireActivity()
        startActivity(OperationsActivity.createIntent(activity))
        requireActivity().finish()
    }

    override fun openTransfer(transferParamsBundle: TransferParamsBundle) {
        val activity = requireActivity()
        startActivity(TransferActivity.createIntent(activity, transferParamsBundle))
    }

    /**
     * Starts the payments screen with the given form state rather than keeping it here.
     */
    override fun setPaymentParamsRepository(paymentParamsRepository: PaymentFormState) {
        val activity = requireActivity()
        this.startActivity(PaymentsActivity.createIntent(activity, paymentParamsRepository))
    }

    /**
     * The home button finishes the activity directly, and any other item goes to the default
     * handling.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == android.R.id.home) {
            requireActivity().finish()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    companion object
}
