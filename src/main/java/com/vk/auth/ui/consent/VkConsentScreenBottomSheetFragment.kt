package com.vk.auth.ui.consent

import android.app.Dialog
import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.vk.auth.common.AuthStrings
import com.vk.auth.common.R
import com.vk.auth.main.TermsLink
import com.vk.core.ui.bottomsheet.ModalBottomSheet
import com.vk.core.ui.image.VKImageController
import com.vk.superapp.bridges.SuperappBridges
import io.reactivex.rxjava3.core.Observable

/**
 * Bottom sheet with the consent of a modal auth: the client asking for access, the consent text and
 * the access scopes it asks for, as given by the [ConsentScreenInfo] it is made with
 * ([newInstance]). The content is driven by [ConsentPresenterImpl].
 */
internal class VkConsentScreenBottomSheetFragment : ModalBottomSheet(), ConsentView {

    private lateinit var presenter: ConsentPresenter

    private lateinit var serviceIconView: ImageView
    private lateinit var serviceNameView: TextView
    private lateinit var descriptionView: TextView
    private lateinit var selectionHintView: TextView
    private lateinit var appsContainer: LinearLayout
    private lateinit var progressView: ProgressBar
    private lateinit var errorView: TextView
    private val scopeAdapter = ScopeAdapter()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val context = requireContext()
        val consentInfo = requireArguments().getParcelable<ConsentScreenInfo>(KEY_CONSENT_INFO)!!

        serviceIconView = ImageView(context)
        serviceNameView = TextView(context).apply { setTypeface(typeface, Typeface.BOLD) }
        descriptionView = TextView(context)
        selectionHintView = TextView(context).apply {
            setText(R.string.vk_consent_select_app)
            visibility = View.GONE
        }
        appsContainer = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        progressView = ProgressBar(context).apply { visibility = View.GONE }
        errorView = TextView(context).apply {
            setText(AuthStrings.auth_load_network_error)
            visibility = View.GONE
        }
        val scopesList = RecyclerView(context).apply {
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            adapter = scopeAdapter
        }

        val content = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(serviceIconView)
            addView(serviceNameView)
            addView(descriptionView)
            addView(selectionHintView)
            addView(appsContainer)
            addView(progressView)
            addView(errorView)
            addView(scopesList)
        }
        setCustomView(content, false)

        presenter = ConsentPresenterImpl(context, this).apply {
            updateConsentData(consentData(consentInfo))
        }
        return super.onCreateDialog(savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        presenter.onResume()
    }

    override fun onPause() {
        presenter.onPause()
        super.onPause()
    }

    override fun showLoading() {
        errorView.visibility = View.GONE
        progressView.visibility = View.VISIBLE
    }

    override fun hideLoading() {
        progressView.visibility = View.GONE
    }

    override fun showError() {
        errorView.visibility = View.VISIBLE
    }

    override fun showSelectionHint() {
        selectionHintView.visibility = View.VISIBLE
    }

    override fun setServiceInfo(
        serviceName: String,
        serviceIcon: ServiceIcon,
        miniApp: Boolean,
        customLinkProvider: (() -> List<TermsLink>)?
    ) {
        serviceNameView.text = serviceName
        when (serviceIcon) {
            is ServiceIcon.DrawableIcon -> serviceIconView.setImageDrawable(serviceIcon.icon)
            is ServiceIcon.UrlIcon -> loadServiceIcon(serviceIcon)
        }
    }

    override fun setConsentDescription(description: String) {
        descriptionView.text = description
    }

    /** One row per app; a tap on a row selects that app. The selected row is marked selected. */
    override fun setApps(apps: List<ConsentAppUI>) {
        appsContainer.removeAllViews()
        if (apps.size < 2) return
        apps.forEach { app ->
            appsContainer.addView(TextView(requireContext()).apply {
                text = app.consentApp.description
                isSelected = app.isSelected
                setTypeface(null, if (app.isSelected) Typeface.BOLD else Typeface.NORMAL)
                setOnClickListener { presenter.selectApp(app) }
            })
        }
    }

    override fun setScopes(scopes: List<ScopeUI>) {
        errorView.visibility = View.GONE
        scopeAdapter.setScopes(scopes)
    }

    private fun loadServiceIcon(icon: ServiceIcon.UrlIcon) {
        val controller = SuperappBridges.image.getViewImageLoader().create(requireContext())
        val parent = serviceIconView.parent as LinearLayout
        val index = parent.indexOfChild(serviceIconView)
        parent.removeView(serviceIconView)
        parent.addView(controller.view, index)
        controller.load(icon.iconUrl, VKImageController.ImageControllerOptions())
    }

    /** The consent of [info] as the data of the consent screen: one app whose scopes are known. */
    private fun consentData(info: ConsentScreenInfo) = VkConsentScreenContract.Data.create(
        serviceName = info.clientName.orEmpty(),
        serviceIcon = ServiceIcon.UrlIcon(info.clientIconUrl, allowCornerRadius = true),
        apps = listOf(
            VkConsentScreenContract.Data.ConsentApp(
                description = info.consentText.orEmpty(),
                scopesProvider = { Observable.just(info.scopeList.orEmpty()) }
            )
        )
    )

    companion object {
        private const val KEY_CONSENT_INFO = "consent_info"
        private const val KEY_AUTH_ID = "auth_id"

        /** The sheet for [consentScreenInfo] of the modal auth request [authId]. */
        fun newInstance(consentScreenInfo: ConsentScreenInfo, authId: String): VkConsentScreenBottomSheetFragment {
            return VkConsentScreenBottomSheetFragment().apply {
                arguments = bundleOf(KEY_CONSENT_INFO to consentScreenInfo, KEY_AUTH_ID to authId)
            }
        }
    }
}
