/*
 * Hosts the rules screen, showing a web page under a top bar with a pay button that calls
 * presenter.resumeClick. Loading is toggled through the presenter's view state, both by the
 * presenter's request chain and by the WebView's load progress, and each toggle enables or
 * disables the pay button. Moxy injects the presenter through the generated binder, which calls
 * providePresenter. Activity results go first to the presenter's money-token delegate.
 */
package ru.quasano.sdk.fines.presentation.rules.money

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebView
import androidx.core.content.ContextCompat
import app.checkout.LinkSpanHelper
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import ru.quasano.sdk.fines.R
import ru.quasano.sdk.fines.data.network.methods.apiv2.StateChargesGetResponse
import ru.quasano.sdk.fines.presentation.BaseFragment
import payment.BaseActivity
import ru.quasano.sdk.fines.presentation.rules.RulesPresenter
import ru.evtatia.sdk.gui.utils.extensions.o
import ru.evtatia.sdk.gui.widget.TopBarDefault
import views.RulesView

class RulesFragment : BaseFragment<RulesPresenter>(), RulesView {

    @InjectPresenter
    lateinit var presenter: RulesPresenter

    override fun getScreenTitle(): String? = ""

    companion object Factory {
        @JvmStatic
        fun newInstance(fine: StateChargesGetResponse.Item?): RulesFragment = RulesFragment().apply {
            arguments = Bundle().apply {
                putSerializable("fine", fine)
            }
        }
    }

    /*==================================================================================================================
    ===== Life cycle methods ===========================================================================================
    ==================================================================================================================*/

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.rules_fragment, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onPause() {
        // The WebView is paused before super.onPause and resumed after super.onResume, so it stops
        // first and starts last.
        requireView().findViewById<WebView>(R.id.web_view).onPause()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        requireView().findViewById<WebView>(R.id.web_view).onResume()
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<TopBarDefault>(R.id.topBarDefault).setTitle(getScreenTitle())
        requireView().findViewById<TopBarDefault>(R.id.topBarDefault).toolbar.setNavigationIcon(ContextCompat.getDrawable(requireContext(), R.drawable.fines_ic_close_24))
        (activity as BaseActivity<*>).setSupportActionBar(requireView().findViewById<TopBarDefault>(R.id.topBarDefault).toolbar)

        // Each tap starts a new resumeClick chain, and showLoading disables this button while a
        // chain is running.
        requireView().findViewById<View>(R.id.pay_button).setOnClickListener(LinkSpanHelper.OnClickHandler { presenter.resumeClick() })

        // The progress client is installed before loadUrl so the first page load also reports
        // progress. JavaScript is enabled, hence the lint suppression above.
        requireView().findViewById<WebView>(R.id.web_view).setWebChromeClient(ProgressWebChromeClient())
        requireView().findViewById<WebView>(R.id.web_view).settings.javaScriptEnabled = true

        requireView().findViewById<WebView>(R.id.web_view).loadUrl("https://payments.example/pay/page?id=522764")
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only when the delegate reports the result unhandled does super receive it. The lambda
        // passed lets the delegate finish the activity.
        if (!presenter.moneyTokenDelegate.handleActivityResult(requestCode, resultCode, data) { requireActivity().finish() }) {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    /*==================================================================================================================
    ===================================================== Callbacks ====================================================
    ==================================================================================================================*/

    @ProvidePresenter
    fun providePresenter(): RulesPresenter = getPresenter()

    /**
     * Maps page load progress to the loading state through the presenter's viewState rather than
     * calling this fragment directly. For example, progress 50 shows loading, while 99 or 100
     * hides it.
     */
    inner class ProgressWebChromeClient : WebChromeClient() {
        override fun onProgressChanged(view: WebView, newProgress: Int) {
            if (newProgress > 98) {
                presenter.viewState.hideLoading()
            } else {
                presenter.viewState.showLoading()
            }
        }
    }

    /*==================================================================================================================
    ===================================================== Contract =====================================================
    ==================================================================================================================*/

    override fun hideLoading() {
        // Re-enables the pay button so another resumeClick can start.
        requireView().findViewById<View>(R.id.pay_button).isEnabled = true
        requireView().findViewById<View>(R.id.progress).o(false)
    }

    override fun openAuthorization(url: String, parameters: ByteArray, redirectUrl: String) {
        // Passes this fragment to the delegate. Results that later reach onActivityResult are
        // routed back to the same delegate.
        presenter.moneyTokenDelegate.startAuthorization(this, url, parameters, redirectUrl)
    }

    override fun showLoading() {
        // Disables the pay button while loading so taps cannot start a second request chain.
        requireView().findViewById<View>(R.id.pay_button).isEnabled = false
        requireView().findViewById<View>(R.id.progress).o(true)
    }
}
