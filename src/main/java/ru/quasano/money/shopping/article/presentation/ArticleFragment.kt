/*
 * Shows one shop article. In onCreate the fragment injects its dependencies, and in onViewCreated
 * it binds its views and observes a RuntimeViewModel built for the article id taken from the
 * navigation arguments. Each state switches a flipper between loading, error and content; a
 * content state fills the purchase panel, picture pager, details block, shop logo and wishlist
 * bookmark from the Article and Shop it carries. Effects show a failure or wishlist snackbar and
 * publish the wishlist flag both as a fragment result and as the activity result. Most taps first
 * send an event to the view model and then navigate, open a dialog or start the shop web view.
 */
package ru.quasano.money.shopping.article.presentation

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.SpannableString
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.Toolbar
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.get
import androidx.navigation.NavArgsLazy
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import analytics4.AnalyticsListener
import app.article.nav2.ArticleFragmentArgs
import app.article.nav2.ArticlePhotoViewerFragmentArgs
import app.article.nav2.toDescriptionModel
import app.article.nav2.toDetailsModel
import app.article.nav2.toEntryPointModel
import article.navigation.ArticleInfoFragmentArgs
import app.datetime.format.CurrencyFormatter
import app.common.messages.ResourceFailureMessageProvider
import api.error.Failure
import app.shopping.analytics.ShoppingRepository
import javax.inject.Inject
import articleinfo.injection.ArticleInfoTypeFragmentArgs
import ru.quasano.money.core.notifications.Notice
import ru.quasano.money.core.utils.extensions.showNoticeSnackbar
import ru.quasano.money.core.utils.extensions.withChildFragmentManager
import ru.quasano.money.core.utils.text.Spans
import ru.quasano.money.images.loader.ImageLoader
import ru.quasano.money.shopping.R
import app.shopping.article.ArticleEffect
import app.shopping.article.ArticleEvent
import app.shopping.article.ArticleState
import ru.evtatia.sdk.march.RuntimeViewModel
import ru.quasano.money.shopping.article.impl.ArticleViewModelFactory
import ru.quasano.money.shopping.di.ShoppingFeatureComponent
import ru.quasano.money.shopping.di.ShoppingFeatureComponentHolder
import ru.quasano.money.shopping.domain.Article
import ru.quasano.money.shopping.domain.ArticleFlag
import ru.quasano.money.shopping.domain.Shop
import ru.quasano.money.shopping.webview.domain.ShoppingWebViewActivityData
import ru.quasano.money.shopping.webview.presentation.ShoppingWebViewActivity
import ru.quasano.money.shopping.widget.ArticleDetailsEntryPointView
import ru.quasano.money.shopping.widget.PurchaseView
import ru.evtatia.sdk.gui.gui.R as GuiR
import ru.evtatia.sdk.gui.utils.extensions.resolveColor
import com.vk.core.extensions.setVisibleOrGone
import ru.evtatia.sdk.gui.widget.StateFlipViewGroup
import ru.evtatia.sdk.gui.widget.state_screen.EmptyStateLargeView
import ru.evtatia.sdk.gui.widget.text.TextBodyView
import ru.evtatia.sdk.gui.widget.text.TextCaption1View
import ru.evtatia.sdk.gui.widgetV2.pager.image.ImageViewPager
import ru.evtatia.sdk.march.observe
import common.extensions.toSpanned
import ui.theme.ThemeRepository
import ui.theme.isDarkTheme
import shopping.article.model.ArticleDetailsEntryPointViewDataModel

class ArticleFragment : Fragment(R.layout.fragment_article) {

    private val shoppingFeatureComponent: ShoppingFeatureComponent =
        ShoppingFeatureComponentHolder.getComponent()

    private val navArgsLazy: NavArgsLazy<ArticleFragmentArgs> = navArgs()
    /**
     * navArgs parses the arguments bundle on first read, so args must not be read before the
     * fragment has its arguments.
     */
    val args: ArticleFragmentArgs get() = navArgsLazy.value

    /**
     * Resolved only on the first copy from the details link; requireContext throws if the fragment
     * is not attached at that moment.
     */
    private val clipboardManagerLazy = lazy {
        requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    }
    private val clipboardManager: ClipboardManager get() = clipboardManagerLazy.value

    private lateinit var purchaseView: PurchaseView
    private lateinit var purchaseTerms: TextCaption1View

    private lateinit var picturePagerView: ImageViewPager

    private lateinit var articleDetailsView: ArticleDetailsEntryPointView
    private lateinit var errorContainer: EmptyStateLargeView
    private lateinit var stateFlipViewGroup: StateFlipViewGroup

    private lateinit var toolbar: Toolbar
    private lateinit var backButton: ImageView
    private lateinit var logoView: ImageView
    private lateinit var advertInfoView: TextBodyView

    /**
     * Read once and cached, so the view model factory and both wishlist results use the same id.
     */
    private val articleIdLazy: Lazy<String> = lazy { args.articleId }
    private val articleId: String get() = articleIdLazy.value

    private lateinit var imageLoader: ImageLoader

    /**
     * Built on first use in initViews; the click callback it holds navigates through this
     * fragment.
     */
    private val imageAdapterLazy = lazy { ImageViewPagerAdapterImpl(imageItemClickListener(this)) }
    private val imageAdapter: ImageViewPagerAdapterImpl get() = imageAdapterLazy.value

    /**
     * Filled by injectArticleFragment in onCreate; reading any of these earlier throws
     * UninitializedPropertyAccessException.
     */
    @Inject lateinit var themeResolver: ThemeRepository
    @Inject lateinit var interactor: ShoppingRepository
    @Inject lateinit var errorMessageRepository: ResourceFailureMessageProvider
    @Inject lateinit var analyticsSender: AnalyticsListener

    /**
     * The factory captures the injected repository and analytics sender, so it can only be built
     * after onCreate has run injection.
     */
    private val viewModelFactoryLazy = lazy {
        ArticleViewModelFactory(
            analyticsSender = analyticsSender,
            articleId = articleId,
            interactor = interactor
        )
    }
    private val viewModelFactory: ArticleViewModelFactory get() = viewModelFactoryLazy.value

    /**
     * ViewModelProvider returns the instance already stored for this fragment if there is one, so
     * the factory runs only on the first request; the cast restores the generic types that the
     * class token cannot carry.
     */
    @Suppress("UNCHECKED_CAST")
    private val viewModelLazy = lazy {
        ViewModelProvider(this, viewModelFactory).get(RuntimeViewModel::class.java)
            as RuntimeViewModel<ArticleState, ArticleEvent, ArticleEffect>
    }
    private val viewModel: RuntimeViewModel<ArticleState, ArticleEvent, ArticleEffect> get() = viewModelLazy.value

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before onViewCreated, which is the first place that touches viewModel and
        // therefore the injected fields.
        shoppingFeatureComponent.injectArticleFragment(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        toolbar = view.findViewById(R.id.toolbar)
        backButton = view.findViewById(R.id.back_button)
        logoView = view.findViewById(R.id.logo_shop)
        purchaseView = view.findViewById(R.id.purchase)
        purchaseTerms = view.findViewById(R.id.purchase_terms)
        picturePagerView = view.findViewById(R.id.picture_pager)
        articleDetailsView = view.findViewById(R.id.article_details)
        stateFlipViewGroup = view.findViewById(R.id.state_flipper)
        errorContainer = view.findViewById(R.id.error_container)
        advertInfoView = view.findViewById(R.id.advert_info)
        // Registered before observation starts, so the action is in place when the first error
        // state is rendered; it sends DeleteFromWishListRequested to the view model.
        errorContainer.setActionListener {
            viewModel.handleAction(ArticleEvent.DeleteFromWishListRequested)
        }
        imageLoader = ImageLoader.getImageLoader(requireContext())


        // The adapter and back button are wired before observe, so the first rendered state finds
        // them ready; observation is tied to viewLifecycleOwner rather than the fragment, and
        // observation failures are ignored.
        initViews()
        setupToolbar()

        viewModel.observe(
            lifecycleOwner = viewLifecycleOwner,
            onState = ::renderState,
            onEffect = ::handleEffect,
            onFail = { }
        )
    }

    private fun initViews() {
        picturePagerView.adapter = imageAdapter
        // The string resource is parsed as markup, copied into a mutable SpannableString and has
        // its URL spans replaced by Spans.replaceUrlSpans; a tap anywhere on the caption opens the
        // purchase terms dialog through the child fragment manager.
        val text = getString(R.string.shopping_article_purchase_terms).toSpanned().let { text -> SpannableString(text) }
            .also { spannable -> Spans.replaceUrlSpans(spannable) }
        purchaseTerms.text = text
        purchaseTerms.setOnClickListener {
            this.withChildFragmentManager { fragmentManager ->
                shoppingFeatureComponent.getScreenFactory().createPurchaseTermsDialog().show(fragmentManager, TAG)
            }
        }
    }

    /**
     * The entry point model is built once and shared with the link listener, so the copied title
     * and number match what is shown; the more button sends RefreshRequested, then navigates to
     * the article info screen with the whole Article as its argument.
     */
    private fun initArticleDetailsView(article: Article) {
        val context = requireContext()
        val viewDataModel = article.toEntryPointModel(context)

        articleDetailsView.setViewDataModel(viewDataModel)
        articleDetailsView.setMoreButtonClick {
            viewModel.handleAction(ArticleEvent.RefreshRequested)
            findNavController().navigate(
                R.id.action_article_to_article_info,
                ArticleInfoFragmentArgs(article).toBundle()
            )
        }
        articleDetailsView.setOnLinkClickListener(articleDetailsLinkListener(viewDataModel, this))
    }

    /**
     * Runs on every content state, so each call replaces the listeners with ones capturing the
     * latest article and shop. The store button sends LoadContentRequested and opens the shop web
     * view at article.url only while an activity is attached; the details button sends
     * ShareRequested and opens the info type screen.
     */
    private fun initPurchaseView(article: Article, shop: Shop) {

        purchaseView.setStoreButtonClick {
            viewModel.handleAction(ArticleEvent.LoadContentRequested)
            activity?.let {
                startActivity(
                    ShoppingWebViewActivity.createIntent(
                        context = it,
                        activityData = ShoppingWebViewActivityData.ShopData(
                            articleUrl = article.url,
                            shop = shop
                        ),
                    )
                )
            }
        }

        purchaseView.setDetailsButtonClick {
            viewModel.handleAction(ArticleEvent.ShareRequested)
            findNavController().navigate(
                R.id.action_article_to_article_info_type,
                ArticleInfoTypeFragmentArgs(
                    articleDescriptionModel = article.toDescriptionModel(
                        shopMiteRoInfo = shop.miteRo,
                        hasCashback = shop.wallet.available
                    )
                ).toBundle()
            )
        }
        // A new CurrencyFormatter is created for each render, and the cashback display follows
        // shop.wallet.available, the same value passed to the info type screen.
        val context = requireContext()

        purchaseView.setViewDataModel(
            viewDataModel = article.toDetailsModel(
                context = context,
                formatter = CurrencyFormatter(),
                isCashback = shop.wallet.available
            )
        )
    }

    /**
     * The main image comes first, then the extras; a null becomes an empty list. Example: imageUrl
     * "a" and extras ["b","c"] give ["a","b","c"] with the indicator shown; imageUrl alone gives
     * one url with the indicator hidden; both null give an empty pager.
     */
    private fun bindPictures(article: Article) {
        val image = article.imageUrl?.let { listOf(it) } ?: emptyList()
        val additionalImages = article.additionalImageUrls ?: emptyList()
        val concatenateImages = image + additionalImages
        imageAdapter.setUrls(concatenateImages)
        picturePagerView.setPagerIndicatorVisible(concatenateImages.size > 1)
    }

    /**
     * Publishes the wishlist flag for articleId under fixed keys; handleEffect reuses the same two
     * parameter keys in the activity result intent, so a fragment caller and an activity caller
     * read identical names.
     */
    private fun sendWishlistResult(flag: Boolean) {
        setFragmentResult(
            "REQUEST_CODE_ARTICLE_UPDATE_WISHLIST_STATUS",
            bundleOf(
                "PARAM_ARTICLE_ID_FOR_RESULT" to articleId,
                "PARAM_ARTICLE_FLAG_FOR_RESULT" to flag
            )
        )
    }

    /**
     * The flipper switches to content first and the parts are bound after it. The logo uses
     * monochromeImageUrl when the current theme mode resolves to dark, otherwise imageUrl.
     */
    private fun showContent(article: Article, shop: Shop) {
        stateFlipViewGroup.showContent()
        initPurchaseView(article, shop)

        bindPictures(article)

        initArticleDetailsView(article)


        val themeMode = themeResolver.getCurrentTheme().themeMode
        val image = if (themeMode.isDarkTheme(requireContext())) shop.monochromeImageUrl else shop.imageUrl
        imageLoader
            .loadUrl(image)
            .loadIntoView(logoView)

        // The logo tap sends BackPressed, then opens the shop info sheet through the child
        // fragment manager.
        logoView.setOnClickListener {
            viewModel.handleAction(ArticleEvent.BackPressed)
            this.withChildFragmentManager { fragmentManager ->
                ShopInfoBottomSheetDialog.show(fragmentManager, shop)
            }
        }
        // The accessibility text joins the localized prefix and the shop title with one space.
        logoView.contentDescription = "${getString(R.string.shopping_article_shop_logo_description)} ${shop.title}"

        // The bookmark state and listener are reset from article.flags on every content state;
        // between states the listeners swap themselves on each tap, so a later state overrides
        // local toggles. Example: flags contain WISHLISTED, so the bookmark is enabled with the
        // on-listener; a tap sends DeleteFromWishListRequested and installs the off-listener.
        picturePagerView.isBookmarkEnabled = article.flags.contains(ArticleFlag.WISHLISTED)

        if (picturePagerView.isBookmarkEnabled) {
            picturePagerView.bookmarkListener = bookmarkOnListener(picturePagerView, this)
        } else {
            picturePagerView.bookmarkListener = bookmarkOffListener(picturePagerView, this)
        }
        // Shown only for commercial articles; otherwise it is gone and takes no layout space.
        advertInfoView.setVisibleOrGone(article.isCommercial)
    }

    /**
     * Only three effect types are handled and any other effect is ignored. DismissedEffect reports
     * flag true and ClosedEffect reports false, each both as a fragment result and as RESULT_OK on
     * the hosting activity, followed by the matching snackbar.
     */
    private fun handleEffect(effect: ArticleEffect) {
        if (effect is ArticleEffect.ShowFailure) {
            showNoticeSnackbar(Notice.createError(errorMessageRepository.getFailureMessage(effect.failure))).show()
        } else if (effect is ArticleEffect.DismissedEffect) {
            sendWishlistResult(true)
            val activity = requireActivity()
            val resultIntent = Intent().apply {
                putExtra("PARAM_ARTICLE_ID_FOR_RESULT", articleId)
                putExtra("PARAM_ARTICLE_FLAG_FOR_RESULT", true)
            }
            // setResult replaces any earlier result, so the last toggle before the activity
            // finishes is the one its caller receives.
            activity.setResult(Activity.RESULT_OK, resultIntent)
            showNoticeSnackbar(Notice.createPlain(getString(R.string.shopping_article_success_add_to_wishlist))).show()
        } else if (effect is ArticleEffect.ClosedEffect) {
            sendWishlistResult(false)
            val activity = requireActivity()
            val resultIntent = Intent().apply {
                putExtra("PARAM_ARTICLE_ID_FOR_RESULT", articleId)
                putExtra("PARAM_ARTICLE_FLAG_FOR_RESULT", false)
            }
            activity.setResult(Activity.RESULT_OK, resultIntent)
            showNoticeSnackbar(Notice.createPlain(getString(R.string.shopping_article_success_remove_from_wishlist))).show()
        }
    }

    /**
     * The subtitle is set before the flip, so the message is already in place when the error view
     * appears.
     */
    private fun showError(failure: Failure) {
        errorContainer.subtitle = errorMessageRepository.getFailureMessage(failure)
        stateFlipViewGroup.showError()
    }

    /**
     * A state that matches none of the three branches leaves the screen as it is.
     */
    private fun renderState(state: ArticleState) {
        when {
            state is ArticleState.Error -> showError(state.failure)
            state is ArticleState.Content -> showContent(state.article, state.shop)
            state is ArticleState.Loading -> showLoading()
        }
    }

    private fun showLoading() {
        stateFlipViewGroup.showLoading()
    }

    private fun setupToolbar() {
        // A null outline provider gives the toolbar no outline, so it casts no elevation shadow.
        toolbar.outlineProvider = null

        backButton.setOnClickListener {
            if (!findNavController().navigateUp()) {
                /**
                 * Call activity for finish only
                 * when fragment is single on task activity stack.
                 */
                requireActivity().finish()
            }
        }

        // The tint comes from the colorTint attribute resolved against the back button's own
        // themed context.
        backButton.setColorFilter(backButton.context.resolveColor(GuiR.attr.colorTint))
    }

    /**
     * The bookmark builders call each other, so each tap installs the opposite listener on the
     * pager; every builder reads the fragment's view model and clipboard only when its callback
     * runs, not when it is built.
     */
    companion object {
        /**
         * Used as the tag for the purchase terms dialog.
         */
        private val TAG = ArticleFragment::class.java.simpleName

        /**
         * A tap on a picture opens the photo viewer with all pictures of the article.
         */
        private fun imageItemClickListener(fragment: ArticleFragment): (List<String>, Int) -> Unit =
            { urls, _ ->
                fragment.findNavController().navigate(
                    R.id.action_article_to_photo_viewer,
                    ArticlePhotoViewerFragmentArgs(urls.toTypedArray()).toBundle()
                )
            }

        /**
         * A tap on the article number copies it to the clipboard.
         */
        private fun articleDetailsLinkListener(
            viewDataModel: ArticleDetailsEntryPointViewDataModel,
            fragment: ArticleFragment
        ): () -> Unit = {
            fragment.clipboardManager.setPrimaryClip(
                ClipData.newPlainText(viewDataModel.title, viewDataModel.number)
            )
        }

        /**
         * Set while the article is in the wishlist: a tap removes it, and the next tap adds it
         * again.
         */
        private fun bookmarkOnListener(pager: ImageViewPager, fragment: ArticleFragment): (Boolean) -> Unit = {
            fragment.viewModel.handleAction(ArticleEvent.DeleteFromWishListRequested)
            pager.bookmarkListener = bookmarkOffListener(pager, fragment)
        }

        /**
         * Set while the article is not in the wishlist: a tap adds it, and the next tap removes it
         * again.
         */
        private fun bookmarkOffListener(pager: ImageViewPager, fragment: ArticleFragment): (Boolean) -> Unit = {
            fragment.viewModel.handleAction(ArticleEvent.AddToWishListRequested)
            pager.bookmarkListener = bookmarkOnListener(pager, fragment)
        }
    }
}
