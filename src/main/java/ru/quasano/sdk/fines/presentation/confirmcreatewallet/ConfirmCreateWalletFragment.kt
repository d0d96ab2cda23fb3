/*
 * Shows a screen that offers to create a wallet or to skip that step, and hands both choices to
 * ConfirmCreateWalletPresenter. Moxy gets the presenter through providePresenter, and the binder
 * class writes it into the presenter field. When the SDK reports itself enabled, onViewCreated
 * makes the top bar the activity's action bar and gives it a back arrow. Both button handlers log
 * an event before calling the presenter, and the skip path goes through onBackPressed so that it
 * behaves like system back.
 */
package ru.quasano.sdk.fines.presentation.confirmcreatewallet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat

import app.checkout.LinkSpanHelper

import kotlin.jvm.JvmStatic

import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

import payment.BaseActivity

import fines.di4.ThemeContract

import ru.quasano.sdk.fines.YooFinesSDK
import ru.quasano.sdk.fines.presentation.BaseFragment
import ru.evtatia.sdk.gui.widget.TopBarDefault

import app.common2.DrawableIds
import app.common2.LayoutIds
import app.common2.ViewIds

class ConfirmCreateWalletFragment : BaseFragment<ConfirmCreateWalletPresenter>(), ThemeContract, BaseActivity.BackPressListener {

    companion object {
        @JvmStatic
        fun newInstance(): ConfirmCreateWalletFragment {
            return ConfirmCreateWalletFragment()
        }
    }

    @InjectPresenter
    lateinit var presenter: ConfirmCreateWalletPresenter

    override fun getScreenTitle() = ""

    /**
     * The toolbar is on under the same YooFinesSDK.isEnabled() check that onViewCreated uses to
     * set up the top bar.
     */
    override fun isToolbarEnabled(): Boolean = YooFinesSDK.isEnabled()

    @ProvidePresenter
    fun providePresenter(): ConfirmCreateWalletPresenter {
        // The binder's providePresenter calls this when Moxy needs an instance, and it returns the
        // one held by BaseFragment.
        return getPresenter()
    }

    /**
     * System back and the "maybe later" button both end here, so both leave the screen through
     * presenter.maybeLater.
     */
    override fun onBackPressed() {
        presenter.maybeLater()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(LayoutIds.fragment_success, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if (YooFinesSDK.isEnabled()) {
            // The title is empty because getScreenTitle returns an empty string.
            val tbd = requireView().findViewById<TopBarDefault>(ViewIds.top_bar)
            tbd.title = getScreenTitle()
            tbd.toolbar.navigationIcon = ContextCompat.getDrawable(requireContext(), DrawableIds.ic_arrow_back_24dp)
            (activity as BaseActivity<*>).setSupportActionBar(tbd.toolbar)
        }

        // Each lambda receives the clicked view as it and passes it on to the private handler.
        view.findViewById<View>(ViewIds.maybe_later_button).setOnClickListener(LinkSpanHelper.OnClickHandler { onMaybeLaterClick(it) })
        view.findViewById<View>(ViewIds.create_wallet_button).setOnClickListener(LinkSpanHelper.OnClickHandler { onCreateWalletClick(it) })

    }

    private fun onMaybeLaterClick(view: View) {
        YooFinesSDK.trackEvent("fines.maybe_later_click")
        // Logs its own event first, then uses the same exit as system back.
        onBackPressed()
    }

    private fun onCreateWalletClick(view: View) {
        YooFinesSDK.trackEvent("fines.create_wallet_click")
        presenter.createWallet()
    }

}
