/*
 * Shows the payment types of an article in a list that flips between progress, content and error.
 * The fragment is injected in onCreate, which must run before the lazy view model is first read,
 * since that needs the injected factory. Content states are mapped to list items and filtered
 * against the flags of the ArticleDescriptionModel from the navigation arguments, so only the
 * types the article has appear. Errors show the failure's message with a Retry action that sends
 * Loading to the view model.
 */
package ru.quasano.money.shopping.articleInfoType.presentation

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.YooViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.articles.state.ArticleInfoTypeEffect
import app.articles.state.ArticleContentState
import app.articles.state.ArticleInfoTypeAction
import app.common.messages.ResourceFailureMessageProvider
import app.events.CoreStrings
import app.resources.first.SharedResources
import articleinfo.injection.ArticleInfoTypeFragmentArgs
import articletype.ArticleInfoTypeAdapter
import articletype.ArticleInfoTypeItem
import articletype.toArticleItems
import io.you.money.R
import javax.inject.Inject
import ru.evtatia.sdk.gui.widget.StateFlipViewGroup
import ru.evtatia.sdk.gui.widget.state_screen.EmptyStateLargeView
import ru.evtatia.sdk.march.RuntimeViewModel
import ru.evtatia.sdk.march.observe
import ru.quasano.money.core.notifications.Notice
import ru.quasano.money.core.utils.extensions.findViewByIdInFragment
import ru.quasano.money.core.utils.extensions.showNoticeSnackbar
import ru.quasano.money.shopping.articleInfoType.impl.ArticleInfoTypeVmFactory
import ru.quasano.money.shopping.articleInfoType.presentation.model.ArticleDescriptionModel
import ru.quasano.money.shopping.articleInfoType.presentation.model.ArticleTypesViewEntity
import ru.quasano.money.shopping.di.ShoppingFeatureComponent
import ru.quasano.money.shopping.di.ShoppingFeatureComponentHolder

/**
 * Lists the payment types of an article (cashback, offer) with their descriptions. The article's
 * flags come in the navigation arguments; the descriptions are loaded by the view model.
 */
class ArticleInfoTypeFragment : Fragment(R.layout.fragment_article_info_type) {

    /**
     * Set by ArticleInfoTypeFragmentInjector under this name; it turns failures into messages.
     */
    @Inject
    lateinit var presenter: ResourceFailureMessageProvider

    /**
     * Read only by the lazy viewModel; it is lateinit, so reading it before onCreate has injected
     * it throws.
     */
    @Inject
    lateinit var viewModelFactory: ArticleInfoTypeVmFactory

    /**
     * Resolved when the fragment object is constructed, not in onCreate.
     */
    private val component: ShoppingFeatureComponent = ShoppingFeatureComponentHolder.getComponent()

    /**
     * Lazy so that requireArguments runs only on first use; it throws if the fragment has no
     * arguments.
     */
    private val descriptionModel: ArticleDescriptionModel by lazy {
        ArticleInfoTypeFragmentArgs.fromBundle(requireArguments()).articleDescriptionModel
    }

    /**
     * Needs viewModelFactory, which is injected only in onCreate.
     */
    private val viewModel: RuntimeViewModel<ArticleContentState, ArticleInfoTypeAction, ArticleInfoTypeEffect> by lazy {
        // The provider returns the raw RuntimeViewModel type, and the unchecked cast relies on the
        // factory building a model with these type parameters. The key gives this screen its own
        // entry in the fragment's store.
        @Suppress("UNCHECKED_CAST")
        YooViewModelProvider(viewModelStore, viewModelFactory).get(
            ARTICLE_INFO_TYPE_VIEW_MODEL_KEY,
            RuntimeViewModel::class.java
        ) as RuntimeViewModel<ArticleContentState, ArticleInfoTypeAction, ArticleInfoTypeEffect>
    }

    /**
     * Created with the fragment and kept when the view is recreated; it is set on each new
     * RecyclerView in onViewCreated.
     */
    private val adapter = ArticleInfoTypeAdapter()

    /**
     * Set in onViewCreated; reading them earlier throws.
     */
    private lateinit var stateFlipper: StateFlipViewGroup
    private lateinit var errorView: EmptyStateLargeView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        component.injectArticleInfoTypeFragment(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // requireNotNull fails at once if the layout lacks the view.
        stateFlipper = requireNotNull(findViewByIdInFragment(R.id.stateFlipper))
        errorView = requireNotNull(findViewByIdInFragment(R.id.error_view))
        requireNotNull(findViewByIdInFragment<RecyclerView>(R.id.recycler)).also {
            it.layoutManager = LinearLayoutManager(requireContext())
            it.adapter = adapter
        }
        errorView.action = getString(CoreStrings.Retry)
        // The business logic reloads the descriptions on Loading while it shows an error.
        errorView.setActionListener { viewModel.handleAction(ArticleInfoTypeAction.Loading) }

        // Callbacks are tied to the view lifecycle and stop when the view is destroyed; the
        // trailing lambda shows a generic error snackbar for the observer's error callback.
        viewModel.observe(viewLifecycleOwner, ::showState, ::showEffect) {
            showNoticeSnackbar(Notice.createError(getString(SharedResources.error_code_default_title))).show()
        }
    }

    private fun showState(state: ArticleContentState) {
        when (state) {
            ArticleContentState.Loading -> stateFlipper.showProgress()
            is ArticleContentState.Content -> {
                // Example: a state with a cashback item and an offer item, and a model with
                // hasCashback true and hasOffer false, leaves only the cashback item.
                adapter.submitList(state.articleTypes.toArticleItems().filter { it.isShownFor(descriptionModel) })
                stateFlipper.showContent()
            }
            is ArticleContentState.Error -> {
                // The subtitle is set before the flip, so the error view shows the current
                // message.
                errorView.subtitle = presenter.getFailureMessage(state.failure)
                stateFlipper.showError()
            }
        }
    }

    /**
     * The screen's logic sends no effects.
     */
    @Suppress("UNUSED_PARAMETER")
    private fun showEffect(effect: ArticleInfoTypeEffect) = Unit

    /**
     * Only the payment types the article has are listed.
     */
    private fun ArticleInfoTypeItem.isShownFor(model: ArticleDescriptionModel): Boolean = when (articleType) {
        ArticleTypesViewEntity.CASHBACK -> model.hasCashback
        ArticleTypesViewEntity.OFFER -> model.hasOffer
        ArticleTypesViewEntity.INSTALLMENT -> model.hasInstallment
        // Types the app does not recognise are never listed.
        ArticleTypesViewEntity.UNKNOWN -> false
    }

    companion object {
        /**
         * Key under which the view model is kept in this fragment's ViewModelStore.
         */
        private const val ARTICLE_INFO_TYPE_VIEW_MODEL_KEY = "ArticleInfoType"
    }
}
