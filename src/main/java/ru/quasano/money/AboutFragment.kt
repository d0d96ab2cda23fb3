package ru.quasano.money

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import about.R
import app.AppInfo
import app.ui.layout.ContentBinding
import java.util.Calendar
import ru.quasano.money.di.AboutComponent
import ru.quasano.money.di.AboutFeatureComponentHolder
import com.vk.core.extensions.setVisibleOrGone

class AboutFragment : Fragment() {

    private val featureComponent: AboutComponent = AboutFeatureComponentHolder.getComponent()

    /**
     * Filled by injectFragment in onCreate; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var aboutIntegration: AppInfo

    private var binding: ContentBinding? = null

    /**
     * requireNotNull throws IllegalArgumentException when no view exists, that is before
     * onCreateView or after onDestroyView.
     */
    private val requireBinding: ContentBinding
        get() = requireNotNull(binding)

    private val copyrightText: CharSequence
        get() {
            // Computed on each access from the device's current calendar year and passed as the
            // format argument.
            val year = Calendar.getInstance()[Calendar.YEAR]
            return getString(R.string.copyright_ym, year)
        }

    private fun bindLegalButtons(shouldShowLegalConditions: Boolean) {
        val integration: AppInfo = aboutIntegration
        requireBinding.legal.setVisibleOrGone(shouldShowLegalConditions)
        // Listeners are set even when the buttons are hidden; a gone view receives no taps.
        requireBinding.legal.setOnClickListener { view -> onLicenseAgreement(integration, this, view) }
        requireBinding.privacyPolicy.setVisibleOrGone(shouldShowLegalConditions)
        requireBinding.privacyPolicy.setOnClickListener { view -> onPrivacyPolicy(integration, this, view) }
    }

    @Suppress("UNUSED_PARAMETER")
    private fun onLicenseAgreement(integration: AppInfo, fragment: AboutFragment, view: View) {
        integration.initialize(fragment.requireContext())
        integration.trackEvent("tapOnLicenseAgreement")
    }

    @Suppress("UNUSED_PARAMETER")
    private fun onPrivacyPolicy(integration: AppInfo, fragment: AboutFragment, view: View) {
        integration.stop(fragment.requireContext())
        integration.trackEvent("tapOnPrivacyPolicy")
    }

    private fun bindVersion() {
        val info: AppInfo = aboutIntegration
        var version: String = info.getVersion()
        // Ids are appended only when the integration is enabled and at least one id is non-empty.
        // For example, version 5.1 with device id abc and an empty app id gives "5.1\nabc#".
        if (info.isEnabled()) {
            val deviceId: String = info.getDeviceId()
            val accessToken: String = info.getAppId()
            if (deviceId.isNotEmpty() || accessToken.isNotEmpty()) {
                version = "$version\n$deviceId#$accessToken"
            }
        }
        requireBinding.subtitleView.text = version
    }

    private fun bindCopyrights() {
        val visible = resources.getBoolean(R.bool.show_legal_conditions)
        bindLegalButtons(visible)
        requireBinding.copyrights.setVisibleOrGone(visible)
        requireBinding.copyrights.text = copyrightText
    }

    @Suppress("UNUSED_PARAMETER")
    private fun onActionClick(fragment: AboutFragment, view: View) {
        fragment.aboutIntegration.start(fragment.requireContext())
    }

    fun setActionVisible(isAvailable: Boolean) {
        if (isAvailable) {
            requireBinding.iconView.setOnClickListener { view -> onActionClick(this, view) }
        } else {
            // Clearing the listener stops taps on the icon from calling start when the action is
            // unavailable.
            requireBinding.iconView.setOnClickListener(null)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        featureComponent.injectFragment(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = ContentBinding.inflate(inflater, container, false)
        return requireBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding lets the view hierarchy be collected while the fragment instance
        // itself survives, for example on the back stack.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindVersion()
        bindCopyrights()
        // Runs after the binding exists; the icon is clickable only while the integration reports
        // itself enabled.
        setActionVisible(aboutIntegration.isEnabled())
    }
}
