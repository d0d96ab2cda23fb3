/*
 * Hosts a shop page in a WebView and mirrors a MarchViewModel's states and one-shot effects onto
 * the screen. WebView client callbacks, button clicks, the back press, the error-screen retry and
 * the offers-screen result are all turned into Actions for the view model. It answers with State
 * values, drawn by showState, and Effects, handled by showEffect. The first Idle effect reads shop
 * data from the host activity's intent and starts the shop flow. LoadPage effects then install a
 * ConfirmationWebViewClient and load the article URL. The offer card moves between a placeholder,
 * a floating button and a full panel through container-transform animations. Injection in onCreate
 * must run before the view model or any injected field is used.
 */
package ru.quasano.money.shopping.webview.presentation

import account.AccountProvider
import analytics4.AnalyticsListener
import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.YooViewModelProvider
import androidx.transition.Transition
import androidx.transition.TransitionListenerAdapter
import androidx.transition.TransitionManager
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.transition.MaterialArcMotion
import com.google.android.material.transition.MaterialContainerTransform
import app.events.CoreStrings
import app.events.IntentHandler
import shopping.webview.injection.ConfirmationListener
import shopping.webview.injection.ConfirmationWebViewClient
import api.error.Failure
import app.hosts.HostConfig
import javax.inject.Inject
import app.common.messages.ResourceFailureMessageProvider
import shopping2.ShoppingNavigator
import api.result.UserAgentProvider
import offer.model.IssueCardOfferViewData
import offer.model.OfferCardParams
import offer.model.OfferTextViewDataModel
import offer.model.OfferViewDataModel
import offer.model.MiteRoOfferViewData
import offer.model.ShowCardOfferViewData
import app.promo2.showPromoContentDialog
import ru.quasano.money.core.extensions.setStatusBarColor
import ru.quasano.money.core.extensions.setStatusBarLight
import ru.quasano.money.core.notifications.Notice
import ru.quasano.money.core.utils.Language
import ru.quasano.money.core.utils.extensions.findViewByIdInFragment
import ru.quasano.money.core.utils.extensions.showNoticeSnackbar
import ru.quasano.money.core.utils.extensions.withChildFragmentManager
import ru.quasano.money.shopping.di.ShoppingFeatureComponent
import ru.quasano.money.shopping.di.ShoppingFeatureComponentHolder
import ru.quasano.money.shopping.domain.Shop
import app.article.state.ShopAction as Action
import app.article.state.ShopEffect as Effect
import app.article.state.ArticleState as State
import ru.quasano.money.shopping.webview.domain.OfferState
import ru.quasano.money.shopping.webview.domain.ShoppingWebViewActivityData
import ru.quasano.money.shopping.webview.impl.ShoppingWebViewViewModelFactory
import com.vk.core.extensions.hide
import com.vk.core.extensions.show
import ru.evtatia.sdk.gui.utils.notice.showMessageRes
import ru.evtatia.sdk.gui.widget.StateFlipViewGroup
import ru.evtatia.sdk.gui.widget.state_screen.EmptyStateLargeView
import ru.evtatia.sdk.gui.widgetV2.dialog.DialogListener
import ru.evtatia.sdk.march.MarchViewModel
import ru.evtatia.sdk.march.observe
import app.resources.first.IconResources
import app.resources.first.SharedResources
import shopping.R
import app.resources.ids.ThemeAttrIds

/**
 * Implements ConfirmationListener so the WebView client can report page events back here, and
 * DialogListener so dialogs can switch FLAG_SECURE on the window while they are shown.
 */
class ShoppingWebViewFragment : Fragment(R.layout.shop_webview_fragment), ConfirmationListener,
    DialogListener {

    /**
     * Taken from the holder when the fragment is constructed, but it only injects the fields
     * later, in onCreate.
     */
    private val component: ShoppingFeatureComponent = ShoppingFeatureComponentHolder.getComponent()

    /**
     * Used only by onOpenIntent, to route intents the loaded page asks to open.
     */
    @Inject
    internal lateinit var defaultDeeplinkRouter: IntentHandler

    @Inject
    internal lateinit var analytics: AccountProvider

    /**
     * Passed into every ConfirmationWebViewClient that loadPage creates.
     */
    @Inject
    internal lateinit var hostProvider: HostConfig

    /**
     * Maps a Failure to user-facing text, both for the error screen subtitle and for the bookmark
     * failure snackbar.
     */
    @Inject
    internal lateinit var errorMessageRepository: ResourceFailureMessageProvider

    /**
     * Builds the offers, home and offer intents, shows the card code dialog, parses the offers
     * result, and is handed to the WebView client.
     */
    @Inject
    internal lateinit var integration: ShoppingNavigator

    @Inject
    internal lateinit var navigator: AnalyticsListener

    /**
     * Needed by the lazy viewModel, so nothing may touch viewModel before injection.
     */
    @Inject
    internal lateinit var viewModelFactory: ShoppingWebViewViewModelFactory

    /**
     * Read on every loadPage to fill the User-Agent header.
     */
    @Inject
    internal lateinit var userAgent: UserAgentProvider

    /**
     * Resolved on first access from this fragment's viewModelStore under a fixed key. The cast to
     * the generic type is unchecked, so the factory must produce a view model with these State,
     * Action and Effect types.
     */
    private val viewModel: MarchViewModel<State, Action, Effect> by lazy {
        YooViewModelProvider(viewModelStore, viewModelFactory).get(
            SHOPPING_WEB_VIEW_VIEW_MODEL_KEY,
            MarchViewModel::class.java
        ) as MarchViewModel<State, Action, Effect>
    }

    /**
     * Each use goes through a safe call, so a missing view makes the step a silent no-op rather
     * than a crash.
     */
    private val webView: WebView? by lazy {
        findViewByIdInFragment(R.id.webView)
    }

    private val stateFlipper: StateFlipViewGroup? by lazy {
        findViewByIdInFragment(R.id.stateFlipper)
    }

    /**
     * Unlike the other lazy lookups, this one throws on first access if the view is absent; that
     * first access is setupErrorView during onViewCreated.
     */
    private val errorContainer: EmptyStateLargeView by lazy {
        requireNotNull(findViewByIdInFragment(R.id.errorContainerView))
    }

    private val closeView: View? by lazy {
        findViewByIdInFragment(R.id.closeView)
    }

    private val addToBookmarkView: View? by lazy {
        findViewByIdInFragment(R.id.addToBookmark)
    }

    private val offerCloseView: View? by lazy {
        findViewByIdInFragment(R.id.offerCloseView)
    }

    private val offerTitleView: TextView? by lazy {
        findViewByIdInFragment(R.id.offerTitleView)
    }

    private val offerDescriptionView: TextView? by lazy {
        findViewByIdInFragment(R.id.offerDescriptionView)
    }

    private val offerActionView: TextView? by lazy {
        findViewByIdInFragment(R.id.offerActionView)
    }

    /**
     * Registered in a field initializer so the launcher exists before the fragment is started, as
     * the Activity Result API requires; results go to handleActivityResult.
     */
    private val activityResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        handleActivityResult(it)
    }

    /**
     * These getters search the view hierarchy again on every access and throw if the view is
     * missing.
     */
    private val placeholderView: View
        get() = requireNotNull(findViewByIdInFragment(R.id.placeholderView))

    private val offerLayout: ConstraintLayout
        get() = requireNotNull(findViewByIdInFragment(R.id.offerLayout))

    private val offerButton: FloatingActionButton
        get() = requireNotNull(findViewByIdInFragment(R.id.offerButton))

    private val rootLayout: CoordinatorLayout
        get() = requireNotNull(findViewByIdInFragment(R.id.rootLayout))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must follow super.onCreate and precede onViewCreated, where viewModel and the injected
        // fields are first used.
        component.injectShoppingWebViewFragment(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // State and effect collection is tied to viewLifecycleOwner; the trailing lambda given to
        // observe shows a default error snackbar.
        viewModel.observe(
            viewLifecycleOwner,
            ::showState,
            ::showEffect
        ) {
            val notice = Notice.createError(getString(SharedResources.string.error_code_default_title))
            showNoticeSnackbar(notice).show()
        }

        // Listeners, error view and WebView settings are set up after the observer is registered.
        setupViews()
    }

    override fun onOpenIntent(intent: Intent) {
        defaultDeeplinkRouter.handle(requireContext(), intent)
    }

    /**
     * Forwards bookmark visibility together with the page URL and title, so the view model knows
     * what a bookmark click would save.
     */
    override fun onPageVisibilityChanged(isVisible: Boolean, pageUrl: String, pageTitle: String?) {
        viewModel.handleAction(
            Action.UpdateBookmarkVisibility(
                isVisible = isVisible,
                pageUrl = pageUrl,
                pageTitle = pageTitle
            )
        )
    }

    /**
     * Each finished page load is reported as RetryLoad.
     */
    override fun onPageFinished() {
        viewModel.handleAction(Action.RetryLoad)
    }

    /**
     * Reports a page whose URL matched the shop's mask, with its URL and title.
     */
    override fun onConfirmationPageLoaded(pageUrl: String, pageTitle: String?) {
        viewModel.handleAction(Action.PageMatchesMask(pageUrl, pageTitle))
    }

    override fun onFailure(failure: Failure) {
        viewModel.handleAction(Action.FailedLoad(failure))
    }

    /**
     * Close sends the same Loading action that the back press sends once the WebView has no
     * history.
     */
    private fun onCloseClick(view: View) {
        viewModel.handleAction(Action.Loading)
    }

    private fun onAddToBookmarkClick(view: View) {
        viewModel.handleAction(Action.AddToBookmarkSuccess)
    }

    private fun onOfferButtonClick(view: View) {
        viewModel.handleAction(Action.OpenOffer)
    }

    private fun onOfferCloseClick(view: View) {
        viewModel.handleAction(Action.OfferReset)
    }

    private fun onOfferActionClick(view: View) {
        viewModel.handleAction(Action.OfferAccepted)
    }

    /**
     * Each branch sets three things: the flipper's shown child, the offer layout and bookmark
     * visibility. Idle and EmptyShop carry no offer, so both force the offer to HIDDEN and hide
     * the bookmark button.
     */
    private fun showState(state: State) = when (state) {
        State.Idle -> {
            stateFlipper?.show()
            applyOfferState(OfferState.HIDDEN)
            addToBookmarkView?.isVisible = false
        }
        is State.EmptyShop -> {
            // The subtitle is filled in before the flipper switches to the error child.
            showError(state.failure)
            stateFlipper?.showError()
            applyOfferState(OfferState.HIDDEN)
            addToBookmarkView?.isVisible = false
        }
        is State.LoadShop -> {
            stateFlipper?.show()
            applyOfferState(state.offer.state)
            addToBookmarkView?.isVisible = state.isBookmarkVisible
        }
        is State.Content -> {
            stateFlipper?.showContent()
            applyOfferState(state.offer.state)
            addToBookmarkView?.isVisible = state.isBookmarkVisible
        }
        is State.Error -> {
            // Unlike EmptyShop, Error keeps the offer and bookmark visibility from the state, so
            // an offer can stay on screen over the error view.
            showError(state.failure)
            stateFlipper?.showError()
            applyOfferState(state.offer.state)
            addToBookmarkView?.isVisible = state.isBookmarkVisible
        }
    }

    private fun showEffect(effect: Effect) = when (effect) {
        Effect.Idle -> {
            // The fragment needs its activity to be started with this extra; if it is missing, the
            // Idle effect throws and the screen crashes.
            val data = activity?.intent?.getParcelableExtra<ShoppingWebViewActivityData>(
                INTERNAL_SHOPPING_WEB_VIEW_ACTIVITY_DATA_EXTRA_KEY
            )
            if (data == null) {
                throw IllegalStateException("\u0421an't get shop data")
            } else {
                handleShopData(data)
            }
        }
        is Effect.LoadPage -> {
            loadPage(effect.articleUrl, effect.shop)
        }
        is Effect.SetupOffer -> {
            showOffer(effect.offer)
        }
        // Opens the offers screen for a result, which comes back through activityResultLauncher;
        // skipped when the fragment has no context.
        Effect.Initialize -> {
            context?.let {
                val intent = integration.createOffersIntent(it)
                activityResultLauncher.launch(intent)
            }
        }
        Effect.Hide -> activity?.finish()
        is Effect.LoadPageWithError -> {
            // The snackbar reports that the offer failed to load, but the page is still loaded as
            // in LoadPage.
            view?.let {
                it.showMessageRes(
                    R.string.snack_offer_load_error
                ).show()
            }
            loadPage(effect.articleUrl, effect.shop)
        }
        is Effect.Retry -> {
            startActivity(integration.createHomeIntent(requireContext()))
        }
        is Effect.Reload -> {
            // The promo dialog goes on the child fragment manager, so it is tied to this fragment.
            withChildFragmentManager {
                showPromoContentDialog(resources, it)
            }
        }
        is Effect.Dismiss -> {
            showNoticeSnackbar(
                Notice.createPlain(getString(R.string.success_add_to_wishlist))
            ).show()
        }
        is Effect.FailToAddToBookmark -> {
            // The message text comes from the failure carried by the effect.
            showNoticeSnackbar(
                Notice.createError(errorMessageRepository.getFailureMessage(effect.failure))
            ).show()
        }
        is Effect.ShowCardDetails -> {
            showBelbeTiaDialog(effect.cardParams)
        }
        is Effect.ShowOfferDetails -> {
            openOffer(effect.offerId)
        }
    }

    /**
     * Shows the card code dialog on the child fragment manager, passing the card's id and code
     * type from the params.
     */
    private fun showBelbeTiaDialog(cardParams: OfferCardParams) {
        withChildFragmentManager { fm ->
            integration.showCardCode(fm, cardParams.id, cardParams.codeType)
        }
    }

    private fun openOffer(offerId: String) {
        startActivity(integration.createOfferIntent(requireContext(), offerId, true))
    }

    /**
     * Full shop data starts OpenShop directly; with only an id, GetShopById leaves the view model
     * to fetch the shop first. Both keep the article URL.
     */
    private fun handleShopData(shopData: ShoppingWebViewActivityData) {
        when (shopData) {
            is ShoppingWebViewActivityData.ShopData -> viewModel.handleAction(
                Action.OpenShop(
                    articleUrl = shopData.articleUrl,
                    shop = shopData.shop
                )
            )
            is ShoppingWebViewActivityData.ShopIdData -> viewModel.handleAction(
                Action.GetShopById(
                    articleUrl = shopData.articleUrl,
                    shopId = shopData.shopId
                )
            )
        }
    }

    /**
     * A new client is installed on each load, so the mask check always uses the current article
     * URL and the shop's articleMaskUrl. The client calls back into this fragment through
     * ConfirmationListener.
     */
    private fun loadPage(articleUrl: String, shop: Shop) {
        webView?.apply {
            webViewClient = ConfirmationWebViewClient(
                hostProvider,
                this@ShoppingWebViewFragment,
                integration,
                articleUrl,
                shop.articleMaskUrl
            )

            val extraHeaders: MutableMap<String, String> = hashMapOf()
            // The app's default language gives a two-letter ISO 639-1 code such as en, sent as
            // Accept-Language.
            val appLocale: String = Language.getDefault().iso6391Code
            extraHeaders[ACCEPT_LANGUAGE_HEADER] = appLocale
            extraHeaders[USER_AGENT_HEADER] = userAgent.get()
            // Headers passed to loadUrl go with this request.
            loadUrl(articleUrl, extraHeaders)
        }
    }

    private fun setupViews() {
        (activity as? AppCompatActivity)?.apply {
            setStatusBarLight(true)
            setStatusBarColor(ThemeAttrIds.tertiaryAttrId)

            window.navigationBarColor = ContextCompat.getColor(
                this,
                ThemeAttrIds.tertiaryAttrId
            )
        }
        // Each click only forwards a fixed Action; the view model decides what happens next.
        closeView?.setOnClickListener { onCloseClick(it) }
        addToBookmarkView?.setOnClickListener { onAddToBookmarkClick(it) }
        offerButton.setOnClickListener { onOfferButtonClick(it) }
        offerCloseView?.setOnClickListener { onOfferCloseClick(it) }
        offerActionView?.setOnClickListener { onOfferActionClick(it) }
        setupErrorView()
        setupWebView()
    }

    /**
     * JavaScript and DOM storage are on for shop pages, and LOAD_NO_CACHE makes each load skip the
     * WebView cache.
     */
    @SuppressLint("SetJavaScriptEnabled")
    private fun setupWebView() {

        webView?.apply {
            webChromeClient = WebChromeClient()
            settings.javaScriptEnabled = true
            settings.domStorageEnabled = true
            settings.cacheMode = WebSettings.LOAD_NO_CACHE
        }
        // Bound to viewLifecycleOwner, so the callback is removed with the view. Back first walks
        // the WebView history, and only once that is empty does it send Loading.
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (webView?.canGoBack() == true) {
                    webView?.goBack()
                } else {
                    viewModel.handleAction(Action.Loading)
                }
            }
        })
    }

    /**
     * The visibility checks make a repeated state a no-op once its transition has ended. For
     * example, SHOWN from the button morphs the button into the panel; after the button is hidden,
     * another SHOWN sees the panel visible and does nothing.
     */
    private fun applyOfferState(offerState: OfferState) {
        when (offerState) {
            OfferState.MINIMIZED -> {
                if (offerButton.visibility != View.VISIBLE) {
                    animateContainerTransform(offerLayout, offerButton)
                }
            }
            OfferState.SHOWN -> {
                if (offerButton.visibility == View.VISIBLE) {
                    animateContainerTransform(offerButton, offerLayout)
                } else {
                    if (offerLayout.visibility != View.VISIBLE) {
                        animateContainerTransform(placeholderView, offerLayout)
                    }
                }
            }
            OfferState.HIDDEN -> {
                // The button is hidden at once without animation; only a visible panel collapses
                // into the placeholder.
                offerButton.hide()
                if (offerLayout.visibility == View.VISIBLE) {
                    animateContainerTransform(offerLayout, placeholderView)
                }
            }
        }
    }

    /**
     * Shows the end view, then starts a delayed transition on the root layout. The start view
     * morphs into the end view along an arc for 500 ms, with no scrim and no elevation shadow.
     */
    private fun animateContainerTransform(firstView: View, secondView: View) {
        val transform = MaterialContainerTransform()
        transform.startView = firstView
        transform.endView = secondView
        transform.addTarget(secondView)
        transform.setPathMotion(MaterialArcMotion())
        transform.scrimColor = Color.TRANSPARENT
        transform.setDuration(500)
        transform.setElevationShadowEnabled(false)
        // addListener returns the transition itself; the listener hides the start view only when
        // the animation ends, so both views stay visible while it runs.
        val transition = transform.addListener(HideViewOnTransitionEnd(firstView))
        secondView.show()
        TransitionManager.beginDelayedTransition(rootLayout, transition)
    }

    private class HideViewOnTransitionEnd(private val view: View) :
        TransitionListenerAdapter() {

        override fun onTransitionEnd(transition: Transition) {
            view.hide()
        }
    }

    /**
     * Title and description are set for every offer, and the action label is chosen by subtype;
     * for a ShowCardOfferViewData it reads show_virtual_card. Any other subtype hides the action
     * button. A click on the action always sends OfferAccepted, whatever the label.
     */
    private fun showOffer(offer: OfferViewDataModel) {
        offerTitleView?.text = offer.title
        offerDescriptionView?.text = offer.description

        when (offer) {
            is OfferTextViewDataModel -> {
                offerActionView?.text = getString(R.string.got_it)
                offerActionView?.show()
            }
            is ShowCardOfferViewData -> {
                offerActionView?.text = getString(R.string.show_virtual_card)
                offerActionView?.show()
            }
            is IssueCardOfferViewData -> {
                offerActionView?.text = getString(R.string.offer_issue_virtual_action)
                offerActionView?.show()
            }
            is MiteRoOfferViewData -> {
                offerActionView?.text = getString(R.string.offer_pos_credit_action)
                offerActionView?.show()
            }
            else -> {
                offerActionView?.hide()
            }
        }
    }

    /**
     * Only sets the subtitle; callers switch the flipper to the error child themselves.
     */
    private fun showError(failure: Failure) {
        errorContainer.subtitle = errorMessageRepository.getFailureMessage(failure)
    }

    private fun setupErrorView() {
        errorContainer.apply {
            icon = AppCompatResources.getDrawable(requireContext(), IconResources.drawable.no_wifi)
            action = getString(CoreStrings.Retry)
            // Retry sends RefreshShop, so the view model reloads the shop.
            setActionListener { viewModel.handleAction(Action.RefreshShop) }
        }
    }

    /**
     * The result intent is passed to parseResultId without checking the result code, and whatever
     * it returns is sent as UpdateCardDetails.
     */
    private fun handleActivityResult(result: ActivityResult) {
        val cardId = integration.parseResultId(result.data)
        viewModel.handleAction(Action.UpdateCardDetails(cardId))
    }

    override fun onDismiss(tag: String?) {
        super.onDismiss(tag)
        // Clears the FLAG_SECURE set in onShow, so screenshots are allowed again once the dialog
        // is dismissed.
        activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
    }

    override fun onShow(tag: String?) {
        super.onShow(tag)
        // Keep the window content out of screenshots while the dialog is shown
        activity?.window?.setFlags(
            WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE
        )
    }

    companion object {
        private const val SHOPPING_WEB_VIEW_VIEW_MODEL_KEY = "shoppingWebView"
        /**
         * Internal so that code elsewhere in the module can put ShoppingWebViewActivityData into
         * the intent under this key.
         */
        internal const val INTERNAL_SHOPPING_WEB_VIEW_ACTIVITY_DATA_EXTRA_KEY =
            "ru.quasano.money.extra.shoppingWebViewActivityData"
        private const val ACCEPT_LANGUAGE_HEADER = "Accept-Language"
        private const val USER_AGENT_HEADER = "User-Agent"
    }

}
