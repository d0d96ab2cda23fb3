/*
 * Shows a paper as one scrolling list that a state-and-effect view model drives. States rebuild
 * the list through the items controller, and effects open links, show snackbars or finish the
 * activity. Adapter clicks and the article launcher's result all become actions for that same view
 * model. Injection in onCreate must run before the view model is first read, because its factory
 * uses the injected api and listener. Time on screen is measured from onResume to onPause, and the
 * close action is sent only when the fragment is being removed or its activity is finishing.
 */
package ru.quasano.money.milanor.paper.presentation

import android.content.Intent
import android.os.Bundle
import android.os.SystemClock
import android.view.View
import androidx.core.view.ViewCompat
import androidx.activity.result.ActivityResultLauncher
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import analytics4.AnalyticsListener
import app.articles.ArticleAction
import app.articles.ContentState
import app.articles.Effect
import app.feature.article.ShoppingNavigator
import app.paper.PaperContentApi
import milanor.R
import paper.article.ArticleItem
import ru.evtatia.sdk.march.RuntimeViewModel
import ru.evtatia.sdk.march.observe
import ru.evtatia.sdk.march.viewModel
import ru.quasano.money.core.notifications.Notice
import ru.quasano.money.core.utils.extensions.showNoticeSnackbar
import ru.quasano.money.milanor.di.MilaNorFeatureComponentHolder
import ru.quasano.money.milanor.paper.impl.PaperViewModelFactory
import ru.quasano.money.milanor.paper.presentation.adapter.PaperAdapter
import ru.quasano.money.milanor.paper.presentation.adapter.PaperItemsController
import ru.quasano.money.milanor.paper.presentation.model.PaperPage
import ru.quasano.money.milanor.paper.presentation.model.PushItemType
import shared.R as SharedResources

/**
 * Paper content: its image and items in one list. Articles open in the article feature of the
 * [ShoppingNavigator], whose result updates their wish-list mark; buttons open their link. The
 * time spent on the screen is reported when the user leaves it.
 */
class PaperFragment : Fragment(R.layout.fragment_paper) {

    /**
     * Set by injectPaperFragment in onCreate, like the two fields below it; reading any of them
     * earlier throws UninitializedPropertyAccessException.
     */
    lateinit var analyticsListener: AnalyticsListener

    lateinit var shoppingNavigator: ShoppingNavigator

    lateinit var paperContentApi: PaperContentApi

    /**
     * Created anew in each onViewCreated around that view's adapter, so a recreated view gets a
     * fresh controller.
     */
    private lateinit var itemsController: PaperItemsController

    /**
     * Registered once per fragment in onCreate; its callback turns the article screen's result
     * into an UpdateArticle action.
     */
    private lateinit var articleLauncher: ActivityResultLauncher<Intent>

    // Start of the current visit, for the time spent reported on leaving
    private var resumedAt = 0L

    /**
     * Keyed by MARCH_KEY; the factory runs on first access and needs the injected fields and the
     * page that newInstance stored, otherwise requireNotNull throws.
     */
    private val viewModel: RuntimeViewModel<ContentState, ArticleAction, Effect> by viewModel(MARCH_KEY) {
        PaperViewModelFactory(
            analyticsListener,
            paperContentApi,
            requireNotNull(requireArguments().getParcelable(ARG_PAPER_PAGE))
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must come before the launcher registration below, which reads shoppingNavigator.
        MilaNorFeatureComponentHolder.getMilaNorComponent().injectPaperFragment(this)
        // launchers are registered before the fragment is created
        articleLauncher = shoppingNavigator.getArticleFeature().registerArticleLauncher(this) { articleId, flagWishList ->
            viewModel.handleAction(ArticleAction.UpdateArticle(articleId, flagWishList))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Clicks are split three ways: pushes go through onPushItemClick, the wish-list toggle
        // becomes an action, and advert taps open the article feature in the child fragment
        // manager, scoped to the view lifecycle.
        val adapter = PaperAdapter(
            onItemClick = { type, data -> onPushItemClick(type, data) },
            updateWishlistItemListener = { article: ArticleItem ->
                viewModel.handleAction(ArticleAction.UpdateArticleInWishList(article.id))
            },
            advertClickListener = { article: ArticleItem ->
                shoppingNavigator.getArticleFeature().show(viewLifecycleOwner.lifecycleScope, childFragmentManager, article.id)
            }
        )
        ViewCompat.requireViewById<RecyclerView>(view, R.id.milanor_paper_list).apply {
            layoutManager = LinearLayoutManager(requireContext())
            this.adapter = adapter
        }
        // Assigned before observe below, so the first state that arrives finds a controller.
        itemsController = PaperItemsController(adapter)

        // Bound to the view lifecycle, so no state or effect reaches a destroyed view; a failure
        // of the flow shows the generic error.
        viewModel.observe(
            lifecycleOwner = viewLifecycleOwner,
            onState = ::showState,
            onEffect = ::showEffect,
            onFail = { showError() }
        )
    }

    override fun onResume() {
        super.onResume()
        // elapsedRealtime keeps counting in deep sleep and does not jump when the wall clock is
        // changed.
        resumedAt = SystemClock.elapsedRealtime()
    }

    override fun onPause() {
        super.onPause()
        // Whole seconds, truncated: a visit of 2,999 ms reports 2, and one under a second reports
        // 0. MarkViewed is sent on every pause, not only when leaving for good.
        val spendTimeSecond = ((SystemClock.elapsedRealtime() - resumedAt) / 1000).toInt()
        viewModel.handleAction(ArticleAction.MarkViewed(spendTimeSecond))
        // isRemoving covers the fragment being popped or replaced, and isFinishing covers the
        // activity closing; a plain move to the background sends only MarkViewed.
        if (isRemoving || activity?.isFinishing == true) {
            viewModel.handleAction(ArticleAction.ScreenClosed)
        }
    }

    private fun onPushItemClick(type: PushItemType, data: String) {
        when (type) {
            // The push is reported before the article opens; the article's result comes back later
            // through articleLauncher's callback.
            PushItemType.ARTICLE -> {
                viewModel.handleAction(ArticleAction.ArticlePushed(data))
                shoppingNavigator.getArticleFeature().launchArticle(requireContext(), articleLauncher, data)
            }
            // Nothing opens here; a link opens only when an Effect.OpenUrl reaches showEffect.
            PushItemType.BUTTON -> viewModel.handleAction(ArticleAction.ButtonPushed(data))
        }
    }

    /**
     * Only Content redraws, handing the header image url and the paper items to the controller
     * together.
     */
    private fun showState(state: ContentState) {
        when (state) {
            is ContentState.Content -> itemsController.updateItems(state.imageUrl, state.paper)
        }
    }

    /**
     * ShowPlaceholder shows the article-added notice and ShowArticleDeleted shows the deleted one;
     * CloseScreen finishes the whole activity, not just this fragment.
     */
    private fun showEffect(effect: Effect) {
        when (effect) {
            is Effect.OpenUrl -> shoppingNavigator.openUrl(requireContext(), effect.url)
            is Effect.ShowFailure -> showError()
            is Effect.ShowPlaceholder ->
                showNoticeSnackbar(Notice.createPlain(getString(R.string.milanor_paper_article_added))).show()
            is Effect.ShowArticleDeleted ->
                showNoticeSnackbar(Notice.createPlain(getString(R.string.milanor_paper_article_deleted))).show()
            is Effect.CloseScreen -> activity?.finish()
        }
    }

    /**
     * Shared by the observe failure path and the ShowFailure effect.
     */
    private fun showError() {
        showNoticeSnackbar(Notice.createError(getString(SharedResources.string.error_code_default_title))).show()
    }

    companion object {
        private const val MARCH_KEY = "Paper"
        private const val ARG_PAPER_PAGE = "ru.quasano.money.milanor.paper.presentation.PAPER_PAGE"

        /**
         * The page goes into the arguments so it survives recreation; the view model factory reads
         * it back under the same key.
         */
        fun newInstance(paperPage: PaperPage): PaperFragment {
            return PaperFragment().apply {
                arguments = bundleOf(ARG_PAPER_PAGE to paperPage)
            }
        }
    }
}
