/*
 * Shows a fixed text screen about additional cashback. It fills two paragraphs with values from
 * the injected LinkRouter and gives the toolbar a back button that closes the host activity.
 * Injection runs in onCreate, before the view exists, so the router is ready when onViewCreated
 * sets up the toolbar and then the text. The binding exists only between onCreateView and
 * onDestroyView.
 */
package ru.quasano.money.offers.details.additionalCashbackInfo

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.ui.binding4.TextScreenBinding
import app.resources.first.IconResources
import app.navigation.LinkRouter
import javax.inject.Inject
import res.R
import ru.quasano.money.offers.di.OffersFeatureComponentHolder

class AdditionalCashbackInfoFragment : Fragment() {

    private val component = OffersFeatureComponentHolder.getComponent()

    @Inject
    lateinit var integration: LinkRouter

    private var binding: TextScreenBinding? = null
    /**
     * Throws if read outside the view's lifetime, that is, before onCreateView or after
     * onDestroyView.
     */
    private val requireBinding: TextScreenBinding get() = requireNotNull(binding)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must come before onViewCreated, because reading the lateinit integration before
        // injection throws.
        component.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = TextScreenBinding.inflate(inflater, container, false)
        return requireBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the fragment does not keep the destroyed view hierarchy while it stays alive,
        // for example on the back stack.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initToolbar()
        initViews()
    }

    private fun initViews() {
        val versionName = integration.getVersionName()
        // If the value is null, the fourth paragraph keeps its layout text; the fifth paragraph
        // below follows the same rule.
        if (versionName != null) {
            requireBinding.fourthBody.setTextWithUnderlinedLink(
                resources,
                versionName,
                R.string.additional_cashback_info_4,
                R.string.additional_cashback_info_this_app
            )
        }

        val configValue = integration.getConfigValue()
        if (configValue != null) {
            requireBinding.fifthBody.setTextWithUnderlinedLink(
                resources,
                configValue,
                R.string.additional_cashback_info_version_code,
                R.string.additional_cashback_info_version_name
            )
        }
    }

    private fun initToolbar() {
        requireBinding.topBar.apply {
                title = getString(R.string.additional_cashback_info_title)
                collapsingToolbarLayout.apply {
                    maxLines = 2
                    // For multi-line text
                    isExtraMultilineHeightEnabled = true
                    this.expandedTitleMarginTop = toolbar.height
                }
                toolbar.apply {
                    setNavigationIcon(IconResources.back)
                    setNavigationOnClickListener {
                        activity?.finish()
                    }
                }
            }
    }
}
