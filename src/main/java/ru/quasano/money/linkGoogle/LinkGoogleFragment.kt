/*
 * Runs a web flow inside a WebView, using the link in the hosting activity's intent extras, and
 * turns its outcome into an activity result. onViewCreated sets up the WebView and then passes a
 * LoadPage event with the link to viewModel.i. States come back through showState, which loads the
 * start page. Effects come back through showEffect, which either finishes the activity or launches
 * another screen whose result sends a new event. The WebView client reports callback URLs,
 * identification URLs, errors and page visibility through the IdentificationWebListener overrides.
 * The link's gspCallbackUrl parameter and its host decide where results go and which URLs the
 * client watches.
 */
package ru.quasano.money.linkGoogle

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.webkit.CookieManager
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.YooViewModelProvider
import app.navigation3.IdentificationIntents
import identification.IdentificationLayout
import identification.IdentificationViewIds
import app.navigation3.IdentificationWebListener
import app.navigation3.IdentificationWebViewClient
import javax.inject.Inject
import api.result.UserAgentProvider
import sharedresources.SharedResourceStrings
import ru.quasano.money.core.utils.Language
import ru.quasano.money.core.utils.extensions.findViewByIdInFragment
import ru.quasano.money.core.utils.extensions.showSnackbarWithMessage
import ru.evtatia.sdk.gui.widget.StateFlipViewGroup
import ru.evtatia.sdk.march.g_2
import ru.evtatia.sdk.march.j

@Suppress("ArgumentListWrapping")
internal class LinkGoogleFragment :
    Fragment(IdentificationLayout.layoutRes),
    IdentificationWebListener {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var userAgent: UserAgentProvider

    @Inject
    lateinit var linkGoogleIntegration: IdentificationIntents

    /**
     * Read on first access and then cached. It stays false when there is no activity or no extra,
     * which selects the Uri-callback branch in finishWithResult.
     */
    private val appIntent: Boolean by lazy {
        activity?.intent?.getBooleanExtra(
            "ru.quasano.money.extra.isAppIntent",
            false
        ) ?: false
    }
    private val googleWebLink by lazy {
        activity?.intent?.getStringExtra(
            "ru.quasano.money.extra.googleWebLink"
        )
    }
    private val googleWebLinkUri by lazy { googleWebLink?.let(Uri::parse) }
    /**
     * Null when the link is missing or has no gspCallbackUrl query parameter.
     */
    private val callbackUrl by lazy { googleWebLink?.let { googleWebLinkUri?.getQueryParameter("gspCallbackUrl") } }
    private val host by lazy { googleWebLink?.let { googleWebLinkUri?.host } }
    /**
     * Stored under the key "LinkGoogle" in this fragment's own viewModelStore, so repeated access
     * returns the same instance. The cast to the generic type is unchecked.
     */
    @Suppress("UNCHECKED_CAST")
    private val viewModel: g_2<LinkGoogleState, LinkGoogleEvent, LinkGoogleEffect> by lazy {
        YooViewModelProvider(
            viewModelStore,
            viewModelFactory
        ).get("LinkGoogle", g_2::class.java) as g_2<LinkGoogleState, LinkGoogleEvent, LinkGoogleEffect>
    }
    private val stateFlipper: StateFlipViewGroup? by lazy {
        findViewByIdInFragment<StateFlipViewGroup>(
            IdentificationViewIds.STATE_FLIPPER
        )
    }
    private val webView: WebView? by lazy {
        findViewByIdInFragment<WebView>(
            IdentificationViewIds.WEB_VIEW
        )
    }

    /**
     * There are two ways to deliver the result. When appIntent is true, the result intent only
     * carries data as gspAuthenticationResponse, and it is null when data is null. Otherwise a
     * VIEW intent on buildResultUri is built and kept only if some activity resolves it. That
     * intent is handed to setResult, not started. The activity finishes afterwards whenever one is
     * attached.
     */
    private fun finishWithResult(result: Int, data: String?) {
        activity?.let {
            val intent = if (appIntent) {
                data?.let {
                    Intent().putExtra("gspAuthenticationResponse", it)
                }
            } else {
                Intent(Intent.ACTION_VIEW, buildResultUri(result, data)).also { intent ->
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                    .takeIf { intent ->
                        intent.resolveActivity(it.packageManager) != null
                    }
            }
            it.setResult(result, intent)
            it.finish()
        }
    }

    /**
     * Does nothing when the state flipper view was not found.
     */
    private fun setProgressVisible(isVisible: Boolean) {
        this.stateFlipper?.let {
            if (isVisible) {
                it.e()
            } else {
                it.b()
            }
        }
    }

    /**
     * The three Finish effects end the activity with RESULT_OK, RESULT_CANCELED and
     * RESULT_FIRST_USER respectively. Cancelled and Dismissed open other screens, whose results
     * return through authLauncher and cancelLauncher.
     */
    private fun showEffect(effect: LinkGoogleEffect) {
        when (effect) {
            is LinkGoogleEffect.FinishWithData -> {
                finishWithResult(Activity.RESULT_OK, effect.data)
            }

            is LinkGoogleEffect.Finished -> {
                finishWithResult(Activity.RESULT_CANCELED, null)
            }

            is LinkGoogleEffect.FinishWithError -> {
                finishWithResult(Activity.RESULT_FIRST_USER, effect.data)
            }

            is LinkGoogleEffect.Cancelled -> {
                val intent: Intent =
                    linkGoogleIntegration.openSimplifiedIdentification(
                        requireContext()
                    )
                authLauncher.launch(intent)
            }

            LinkGoogleEffect.Dismissed -> {
                val intent: Intent = linkGoogleIntegration.openIdentificationStatuses(
                    requireContext()
                )
                cancelLauncher.launch(intent)
            }
        }
    }

    private fun showState(state: LinkGoogleState) {
        when (state) {
            is LinkGoogleState.Loading -> setProgressVisible(true)
            is LinkGoogleState.Content -> loadStartPage(state.startPageUrl)
        }
    }

    /**
     * Progress is switched on before loading, and onPageVisible switches it off. The default
     * language's ISO 639-1 code and the injected user agent are sent as headers.
     */
    private fun loadStartPage(startPageUrl: String) {
        this.webView?.let {
            setProgressVisible(true)
            val headers: MutableMap<String, String> = HashMap()
            headers["Accept-Language"] = Language.getDefault().iso6391Code
            headers["User-Agent"] = userAgent.get()
            it.loadUrl(startPageUrl, headers)
        }
    }

    private fun buildResultUri(result: Int, data: String?) =
        Uri.parse(callbackUrl).buildUpon().apply {
            val resultCode = when (result) {
                Activity.RESULT_OK -> "100"
                Activity.RESULT_FIRST_USER -> "202"
                else -> "201"
            }
            appendQueryParameter("gspResult", resultCode)
            data?.let {
                appendQueryParameter(
                    "gspAuthenticationResponse",
                    it
                )
            }
        }.build()

    @SuppressLint("SetJavaScriptEnabled")
    private fun setupWebView() {
        this.webView?.apply {
            val callbackUrl = callbackUrl
            val identificationUrl = String.format("https://%s/id/methods", host)
            val webListener = this@LinkGoogleFragment
            webViewClient = IdentificationWebViewClient(
                callbackUrl,
                identificationUrl,
                webListener
            )
            webChromeClient = WebChromeClient()
            settings.apply {
                javaScriptEnabled = true
                domStorageEnabled = true
                allowFileAccess = false
                cacheMode = WebSettings.LOAD_NO_CACHE
            }

            // Cookies are removed before any page is loaded, so the flow never starts with cookies
            // left from an earlier visit.
            CookieManager.getInstance().removeAllCookies(null)

            // The back callback is bound to viewLifecycleOwner, so it is removed together with the
            // view. While active, it replaces the default back handling with a Cancelled event.
            activity?.let { activity ->
                activity.onBackPressedDispatcher?.addCallback(
                    viewLifecycleOwner,
                    object : OnBackPressedCallback(true) {
                        override fun handleOnBackPressed() {
                            viewModel.i(LinkGoogleEvent.Cancelled)
                        }
                    })
            }
        }
    }

    /**
     * The toolbar home button takes the same path as back.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == android.R.id.home) {
            viewModel.i(LinkGoogleEvent.Cancelled)
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Passes the view lifecycle and the state and effect handlers; the trailing lambda shows a
        // generic error snackbar.
        viewModel.j(
            viewLifecycleOwner,
            ::showState,
            ::showEffect
        ) {
            showSnackbarWithMessage(getString(SharedResourceStrings.error_code_default_title)).show()
        }
        // setupWebView runs before the LoadPage event, so the client, settings and cookie clearing
        // are already in place before any loadStartPage call.
        setupWebView()
        viewModel.i(LinkGoogleEvent.LoadPage(googleWebLink))
    }

    override fun onCallbackUrl(callbackUrl: String) {
        viewModel.i(LinkGoogleEvent.CallbackUrlReceived(callbackUrl))
    }

    override fun onIdentificationUrl(identificationUrl: String) {
        viewModel.i(LinkGoogleEvent.Dismissed)
    }

    override fun onPageVisible() {
        setProgressVisible(false)
    }

    /**
     * Every error code leads to the same Close event.
     */
    override fun onError(errorCode: Int) {
        viewModel.i(LinkGoogleEvent.Close)
    }

    /**
     * True once the activity is destroyed; false while the fragment is detached.
     */
    override val isCancelled: Boolean
        get() = activity?.isDestroyed ?: false

    /**
     * Registered during field initialization, because registerForActivityResult must be called
     * before the fragment is started. RESULT_OK sends Cancelled; any other result reloads the
     * original link.
     */
    private val authLauncher =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                viewModel.i(LinkGoogleEvent.Cancelled)
            } else {
                viewModel.i(LinkGoogleEvent.LoadPage(googleWebLink))
            }
        }

    /**
     * Any result, including a cancel, sends Cancelled.
     */
    private val cancelLauncher =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) {
            viewModel.i(LinkGoogleEvent.Cancelled)
        }
}
