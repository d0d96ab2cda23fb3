/*
 * Edits an identity card. The fragment creates VkIdentityEditPresenter as its presenter and passes
 * every IdentityCardView callback and lifecycle event to a VkIdentityEditView, which does the UI
 * work. The presenter also serves as the view's analytics sender. City selection opens
 * VkCitySelectFragment inside VkIdentityActivity for a result, and the choice comes back to the
 * view through onActivityResult. ArgsBuilder assembles the bundle that onCreate passes to the
 * view.
 */
package com.vk.superapp.browser.internal.ui.identity.fragments

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.IdRes
import com.vk.api.sdk.exceptions.VKApiException
import com.vk.search.cities.VkCitySelectFragment
import com.vk.stat.sak.scheme.SchemeStatSak
import com.vk.superapp.api.dto.identity.WebIdentityCard
import com.vk.superapp.api.dto.identity.WebIdentityCardData
import com.vk.superapp.api.dto.identity.WebIdentityLabel
import com.vk.superapp.browser.internal.ui.identity.WebIdentityContext
import com.vk.superapp.core.ui.FragmentHostActivity
import com.vk.superapp.core.ui.mvp.BaseMvpFragment

/**
 * --- UI (Android views) to be interacted with ---
 * VkIdentityEditView <- VkIdentityEditFragment -> IdentityCardView
 *
 * --- main fragment logic implementation ---
 * VkIdentityEditFragment <- VkIdentityEditPresenter
 */
class VkIdentityEditFragment : BaseMvpFragment<IdentityCardPresenter>(), IdentityCardView {

    /**
     * This runs during construction, so presenter is assigned before any lifecycle callback. The
     * cast succeeds only if VkIdentityEditPresenter implements AnalyticsSender; otherwise creating
     * the fragment throws.
     */
    private val editView = run {
        presenter = VkIdentityEditPresenter(this)
        val submitter = presenter!! as AnalyticsSender
        val requester = this::openCityChooser
        // When the view produces a result intent, the host activity returns it with RESULT_OK and
        // finishes. If the fragment is detached, activity is null and nothing happens.
        val onResult: (Intent) -> Unit = { intent ->
            activity?.apply {
                setResult(Activity.RESULT_OK, intent)
                finish()
            }
        }
        VkIdentityEditView(this, submitter, requester, onResult)
    }

    override fun showLabels(labels: List<WebIdentityLabel>) = editView.showLabels(labels)

    override fun onCardAdded(identityCard: WebIdentityCard) = editView.onCardAdded(identityCard)

    override fun onCardEdited(identityCard: WebIdentityCard) = editView.onCardEdited(identityCard)

    override fun onCardDeleted() = editView.onCardDeleted()

    override fun showError(it: VKApiException) = editView.showError(it)

    override fun reset() = editView.reset()

    /**
     * VkIdentityActivity.onBackPressed calls this; returning true consumes the press, and false
     * lets the activity handle it.
     */
    override fun handleBackPressed(): Boolean = editView.handleBackPressed()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        editView.onCreate(arguments)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = editView.onCreateView(inflater, container, savedInstanceState)

    override fun onDestroyView() {
        // The edit view releases its views before the fragment's own teardown runs.
        editView.onDestroyView()
        super.onDestroyView()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results with other request codes and cancelled results are ignored. data may be null and
        // is passed on unchanged.
        if (requestCode == RC_CITY_CHOOSER && resultCode == Activity.RESULT_OK) {
            editView.onCityChosen(data)
        }
    }

    /**
     * The container id goes to VkCitySelectFragment.Arguments. The result returns under
     * RC_CITY_CHOOSER to onActivityResult.
     */
    private fun openCityChooser(@IdRes containerId: Int) {
        FragmentHostActivity.startForResult(
            fragment = this,
            hostActivityClass = VkIdentityActivity::class.java,
            contentFragmentClass = VkCitySelectFragment::class.java,
            args = VkCitySelectFragment.Arguments(containerId).bundle,
            requestCode = RC_CITY_CHOOSER
        )
    }

    /**
     * The type and card data are always stored; context, id and screen are optional. Each with
     * call returns the same builder so calls can chain. build returns the same mutable bundle, so
     * with calls made after build still change it.
     */
    class ArgsBuilder(
        type: String,
        cardData: WebIdentityCardData
    ) {

        private val bundle = Bundle()

        init {
            bundle.putString(ARG_TYPE, type)
            bundle.putParcelable(ARG_IDENTITY_CARD, cardData)
        }

        fun build(): Bundle = bundle

        fun withIdentityContext(identityContext: WebIdentityContext): ArgsBuilder {
            bundle.putParcelable(ARG_IDENTITY_CONTEXT, identityContext)
            return this
        }

        fun withIdentityId(id: Int): ArgsBuilder {
            bundle.putInt(ARG_IDENTITY_ID, id)
            return this
        }

        fun withScreen(screen: SchemeStatSak.EventScreen): ArgsBuilder {
            bundle.putSerializable(ARG_SCREEN, screen)
            return this
        }
    }

    private companion object {

        /**
         * Tags the city chooser's result so onActivityResult can tell it apart from other
         * requests.
         */
        private const val RC_CITY_CHOOSER = 747

        private const val ARG_TYPE = "arg_type"
        private const val ARG_IDENTITY_CARD = "arg_identity_card"
        private const val ARG_IDENTITY_CONTEXT = "arg_identity_context"
        private const val ARG_IDENTITY_ID = "arg_identity_id"
        private const val ARG_SCREEN = "screen"
    }
}
