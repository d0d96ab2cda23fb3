/*
 * Runs the web authorization step of the identification flow inside a WebView. showState and
 * showEffect are handed to the view model in onViewCreated. States pick the loading, web page,
 * content or error view, and effects move the WebView, finish the activity or open the
 * personal-data screen with a redirect URL. Each page load gets its own RedirectWebViewClient,
 * whose AuthorizationCallbacks are turned into WebAuthAction values for the view model. Views must
 * be bound before observing starts.
 */
package ru.quasano.money.identification.esia.authorization.presentation

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.content.res.AppCompatResources
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.YooViewModelProvider
import androidx.navigation.fragment.findNavController
import api.error.Failure
import identification.IdResources
import identification.LayoutResources
import identification.data.IdentificationErrorMessages
import identification.esia.IdentificationEsiaPersonalDataFragmentArgs
import ru.quasano.money.core.notifications.Notice
import ru.quasano.money.core.utils.extensions.showNoticeSnackbar
import webauth.state.NavigationEvent as Effect
import webauth.state.ContentState as State
import webauth.state.WebAuthAction
import ru.evtatia.sdk.gui.utils.extensions.g
import ru.evtatia.sdk.gui.utils.extensions.p
import ru.evtatia.sdk.gui.widget.StateFlipViewGroup
import ru.evtatia.sdk.gui.widget.TopBarDefault
import ru.evtatia.sdk.gui.widget.state_screen.EmptyStateLargeView
import ru.evtatia.sdk.march.g_2
import ru.evtatia.sdk.march.j
import app.resources.first.IconResources
import app.resources.first.SharedResources

class IdentificationEsiaAuthorizationFragment : Fragment(LayoutResources.identification_esia_authorization_fragment),
    RedirectWebViewClient.AuthorizationCallbacks {

    /**
     * Must be assigned before viewModel is first read in onViewCreated, or the lazy initializer
     * throws UninitializedPropertyAccessException.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Supplies the title, subtitle and action text for the error view, so it must be set before
     * any Error state arrives.
     */
    lateinit var errorMessageRepository: IdentificationErrorMessages

    /**
     * Stored in this fragment's ViewModelStore under a fixed key, so a recreated view gets the
     * same instance. The cast is unchecked because the class literal carries no type arguments.
     */
    @Suppress("UNCHECKED_CAST")
    private val viewModel: g_2<State, WebAuthAction, Effect> by lazy {
        YooViewModelProvider(viewModelStore, viewModelFactory).get(
            "IdentificationEsiaAuthorization",
            g_2::class.java
        ) as g_2<State, WebAuthAction, Effect>
    }

    private lateinit var topBar: TopBarDefault

    private lateinit var webView: WebView

    private lateinit var stateFlipper: StateFlipViewGroup

    private lateinit var errorContainer: EmptyStateLargeView

    private lateinit var bottomActionMenu: LinearLayout

    private lateinit var back: ImageView

    private lateinit var next: ImageView

    private lateinit var reload: ImageView

    private fun showContent() {
        bottomActionMenu.p()
        stateFlipper.b()
    }

    /**
     * Every ContentWithLoading state starts a fresh load with a new redirect watcher, even when
     * the URLs have not changed.
     */
    private fun showWebPage(startPageUrl: String, redirectUrl: String) {
        bottomActionMenu.g()
        loadPage(startPageUrl, redirectUrl)
    }

    /**
     * All three strings are resolved from the same Failure, so the title, subtitle and action
     * always describe one error.
     */
    private fun showError(throwable: Failure) {
        errorContainer.setTitle(errorMessageRepository.getDescriptionText(throwable))
        errorContainer.setSubtitle(errorMessageRepository.getSubtitleText(throwable))
        errorContainer.setAction(errorMessageRepository.getHintText(throwable))
        bottomActionMenu.g()
        stateFlipper.d()
    }

    private fun showLoading() {
        bottomActionMenu.g()
        stateFlipper.e()
    }

    /**
     * The views are assigned first because setupWebView and setupErrorView read webView and
     * errorContainer, and an earlier call would throw on the uninitialized lateinit fields.
     */
    private fun bindViews(view: View) {
        topBar = view.findViewById(IdResources.top_bar)
        webView = view.findViewById(IdResources.content_container)
        stateFlipper = view.findViewById(IdResources.state_flipper)
        errorContainer = view.findViewById(ru.evtatia.sdk.gui.gui.g_2.A)
        bottomActionMenu = view.findViewById(IdResources.bottom_action_menu)
        back = view.findViewById(IdResources.back)
        next = view.findViewById(IdResources.next)
        reload = view.findViewById(IdResources.reload)
        back.setOnClickListener(::onBackClick)
        next.setOnClickListener(::onNextClick)
        reload.setOnClickListener(::onReloadClick)
        setupWebView()
        setupErrorView()
    }

    /**
     * The bottom buttons map back to WebViewLoading, next to Closed and reload to Started. The
     * WebView itself moves only in showEffect and in the system back callback, not here.
     */
    private fun onBackClick(view: View) {
        viewModel.i(WebAuthAction.WebViewLoading)
    }

    private fun onNextClick(view: View) {
        viewModel.i(WebAuthAction.Closed)
    }

    private fun onReloadClick(view: View) {
        viewModel.i(WebAuthAction.Started)
    }

    private fun setupErrorView() {
        errorContainer.setIcon(AppCompatResources.getDrawable(requireContext(), IconResources.navigation_icon))
        // The error screen's action button maps to WebAuthAction.Finished.
        errorContainer.setActionListener {
            viewModel.i(WebAuthAction.Finished)
        }
    }

    private fun setupTopBar() {
        // The title is left empty, so only the navigation icon shows, and that icon maps to
        // Cancelled.
        topBar.setTitle("")
        topBar.toolbar.setNavigationIcon(IconResources.navigation_icon)
        topBar.toolbar.setNavigationOnClickListener(::onNavigationClick)
    }

    private fun onNavigationClick(view: View) {
        viewModel.i(WebAuthAction.Cancelled)
    }

    /**
     * Finish and Close move only when the WebView has history in that direction, so at either end
     * they do nothing. Back finishes the whole activity, not just this fragment.
     */
    private fun showEffect(effect: Effect) {
        when (effect) {
            is Effect.Finish -> {
                if (webView.canGoBack()) webView.goBack()
            }

            is Effect.Close -> {
                if (webView.canGoForward()) webView.goForward()
            }

            is Effect.Retry -> {
                webView.reload()
            }

            is Effect.Back -> {
                activity?.finish()
            }

            is Effect.OpenNextScreen -> {
                // The redirect URL carried by the effect becomes the personal-data screen's
                // navigation argument.
                findNavController().navigate(
                    IdResources.action_esia_personal_data,
                    IdentificationEsiaPersonalDataFragmentArgs(effect.redirectUrl).toBundle()
                )
            }
        }
    }

    private fun showState(state: State) {
        when (state) {
            is State.Initial -> {
                showLoading()
            }

            is State.ContentWithLoading -> {
                showWebPage(state.authorizationUrl, state.redirectUrl)
            }

            is State.Content -> {
                showContent()
            }

            is State.Error -> {
                showError(state.failure)
            }
        }
    }

    private fun loadPage(startPageUrl: String, redirectUrl: String) {
        // A new client binds the redirectUrl for this load, and this fragment receives its
        // onRedirect, onFailure and onRetry callbacks.
        webView.webViewClient = RedirectWebViewClient(redirectUrl, this)
        webView.loadUrl(startPageUrl)
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun setupWebView() {
        webView.webChromeClient = WebChromeClient()
        webView.settings.apply {
            // LOAD_NO_CACHE makes every load, reloads included, fetch from the network.
            javaScriptEnabled = true
            domStorageEnabled = true
            cacheMode = WebSettings.LOAD_NO_CACHE
        }
        // System back navigates inside the web page first, then cancels the flow
        activity?.onBackPressedDispatcher?.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                // The callback is tied to viewLifecycleOwner, so it is dropped with the view, and
                // a new one is added each time the view is created.
                override fun handleOnBackPressed() {
                    if (webView.canGoBack()) webView.goBack()
                    else viewModel.i(WebAuthAction.Cancelled)
                }
            })
    }

    /**
     * The client's retry callback maps to WebAuthAction.Completed.
     */
    override fun onRetry() {
        viewModel.i(WebAuthAction.Completed)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindViews(view)
        setupTopBar()
        // The trailing lambda shows a snackbar with the default error title.
        viewModel.j(viewLifecycleOwner, ::showState, ::showEffect) {
            showNoticeSnackbar(Notice.createError(getString(SharedResources.error_code_default_title)))
                .show()
        }
    }

    override fun onFailure(failure: Failure) {
        // The client's failure is wrapped unchanged, so showError later formats the same Failure.
        viewModel.i(WebAuthAction.WebViewError(failure))
    }

    override fun onRedirect(redirectUrl: String) {
        viewModel.i(WebAuthAction.WebViewRedirectUrlReceived(redirectUrl))
    }
}
