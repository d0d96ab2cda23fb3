package ru.quasano.money.cashback.webview

import analytics4.AnalyticsListener
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatImageButton
import androidx.fragment.app.Fragment
import api.error.TechnicalFailure2
import app.common.messages.ResourceFailureMessageProvider
import app.events.ButtonIds
import app.events.CoreStrings
import app.remoteconfig.RemoteConfigProvider
import app.resources.first.IconResources
import databinding.WebViewActivityBinding
import io.you.money.R
import ru.evtatia.sdk.gui.widget.button.SecondaryButtonView
import shortcut.CashbackShortcutHelper

/**
 * The cashback-per-check web page that [CashbackPerCheckWebViewActivity] shows: the address comes
 * with the activity's intent (from the cashback section or from the home-screen shortcut, whose
 * address carries a token). A page that fails to load shows the error with a retry; the menu
 * reloads the page, and back goes back in the page's history first. Fields are written by
 * CashbackPerCheckWebViewFragmentMembersInjector before the fragment is attached.
 */
class CashbackPerCheckWebViewFragment : Fragment() {

    lateinit var analyticsSender: AnalyticsListener

    lateinit var applicationConfig: RemoteConfigProvider

    lateinit var cashbackShortcutHelper: CashbackShortcutHelper

    lateinit var errorMessageRepository: ResourceFailureMessageProvider

    private var binding: WebViewActivityBinding? = null
    private val viewBinding get() = requireNotNull(binding)

    /**
     * Both intent factories (the activity's and the shortcut's) put the address, so a missing one
     * means the intent was built by hand and fails fast.
     */
    private val url: String
        get() = requireNotNull(requireActivity().intent.getStringExtra(EXTRA_URL))

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = WebViewActivityBinding.inflate(inflater, container, false)
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar()
        setupErrorView()
        setupWebView()
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                val webView = viewBinding.webView
                if (webView.canGoBack()) {
                    webView.goBack()
                } else {
                    requireActivity().finish()
                }
            }
        })
        if (savedInstanceState == null) {
            viewBinding.webView.loadUrl(url)
            // The pinned shortcut opens this page with a token in its address: it gets a fresh one,
            // and a shortcut whose token can't be renewed is turned off rather than left stale.
            if (cashbackShortcutHelper.isShortcutPinned()) {
                cashbackShortcutHelper.updateShortcut(requireContext()) { cashbackShortcutHelper.disableShortcut() }
            }
        } else {
            viewBinding.webView.restoreState(savedInstanceState)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        binding?.webView?.saveState(outState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.web_view, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                requireActivity().finish()
                true
            }
            R.id.refresh -> {
                reload()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    private fun setupToolbar() {
        (requireActivity() as AppCompatActivity).run {
            setSupportActionBar(viewBinding.appBar.toolbar)
            supportActionBar?.apply {
                title = getString(R.string.cashback_per_check_shortcut_long_label)
                setDisplayHomeAsUpEnabled(true)
            }
        }
        setHasOptionsMenu(true)
    }

    private fun setupErrorView() {
        viewBinding.errorContainer.run {
            findViewById<AppCompatImageButton?>(ButtonIds.emptyIcon)
                ?.setImageDrawable(AppCompatResources.getDrawable(context, IconResources.errorIcon))
            findViewById<SecondaryButtonView?>(ButtonIds.emptyAction)?.apply {
                text = getString(CoreStrings.retry)
                setOnClickListener { reload() }
            }
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun setupWebView() {
        viewBinding.webView.apply {
            settings.javaScriptEnabled = true
            settings.domStorageEnabled = true
            webViewClient = object : WebViewClient() {
                override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
                    // Only the page itself failing is an error of the screen; its images or scripts
                    // failing are not.
                    if (request.isForMainFrame) {
                        showError()
                    }
                }
            }
        }
    }

    private fun showError() {
        binding?.run {
            errorContainer.findViewById<TextView?>(ButtonIds.emptyText)?.text =
                errorMessageRepository.getFailureMessage(TechnicalFailure2.ErrorTechnicalFailure())
            webView.visibility = View.GONE
            errorContainer.visibility = View.VISIBLE
        }
    }

    /**
     * Hides the error and loads the page again: the current one, or the start address when
     * nothing has loaded yet.
     */
    private fun reload() {
        viewBinding.errorContainer.visibility = View.GONE
        viewBinding.webView.run {
            visibility = View.VISIBLE
            if (url.isNullOrEmpty()) loadUrl(this@CashbackPerCheckWebViewFragment.url) else reload()
        }
    }

    private companion object {
        /**
         * The key [CashbackPerCheckWebViewActivity.createIntent] and the shortcut store the address
         * under.
         */
        const val EXTRA_URL = "ru.quasano.money.cashback.web_view.cashback.url"
    }
}
