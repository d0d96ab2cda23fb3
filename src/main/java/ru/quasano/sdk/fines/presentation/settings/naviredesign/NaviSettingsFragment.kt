/*
 * Shows the navigator settings screen with vehicles, violation history and notifications rows, and
 * forwards each tap to NaviSettingsPresenter, which does the navigation. Moxy fills the presenter
 * field through providePresenter. The presenter can call hideNotifications back through
 * NaviSettingsView to take the notifications row off the screen.
 */
package ru.quasano.sdk.fines.presentation.settings.naviredesign

import payment.BaseActivity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import navisettings.NaviSettingsView
import resources.R
import ru.quasano.sdk.fines.YooFinesSDK
import ru.quasano.sdk.fines.presentation.BaseFragment
import com.vk.core.extensions.setVisibleOrGone
import ru.evtatia.sdk.gui.widget.TopBarDefault
import ru.evtatia.sdk.gui.widgetV2.list.item_tag_large.ItemVectorTagLargeView

class NaviSettingsFragment : BaseFragment<NaviSettingsPresenter>(), NaviSettingsView {
    override fun getScreenTitle(): String = "Настройки"

    @InjectPresenter
    lateinit var presenter: NaviSettingsPresenter

    @ProvidePresenter
    fun providePresenter(): NaviSettingsPresenter = getPresenter()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.r0_screen_navi_settings, container, false)

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The top bar is set up only when YooFinesSDK.isEnabled(), and the host activity must then
        // be a BaseActivity, or the cast throws ClassCastException.
        if (YooFinesSDK.isEnabled()) {
            view.findViewById<TopBarDefault>(R.id.screenTopBar).apply {
                val toolbar = toolbar
                setTitle(getScreenTitle())
                (requireActivity() as BaseActivity<*>).setSupportActionBar(toolbar)
            }
        }
        with(view) {
            // Method references fit the click listener's View argument, and the handlers ignore
            // which view was tapped.
            findViewById<ItemVectorTagLargeView>(R.id.vehicles).setOnClickListener(this@NaviSettingsFragment::openVehicles)
            findViewById<ItemVectorTagLargeView>(R.id.violationHistory).setOnClickListener(this@NaviSettingsFragment::openFineHistory)
            findViewById<ItemVectorTagLargeView>(R.id.notifications).setOnClickListener(this@NaviSettingsFragment::openNotifications)
        }
    }

    private fun openVehicles(view: View) {
        presenter.openVehicles()
    }

    private fun openFineHistory(view: View) {
        presenter.openFineHistory()
    }

    private fun openNotifications(view: View) {
        presenter.openNotifications()
    }

    /**
     * requireView throws IllegalStateException when the fragment has no view, so this must be
     * called between onCreateView and onDestroyView.
     */
    override fun hideNotifications() {
        requireView().findViewById<ItemVectorTagLargeView>(R.id.notifications).setVisibleOrGone(false)
    }

    companion object Factory {
        @JvmStatic
        fun newInstance(): NaviSettingsFragment {
            return NaviSettingsFragment()
        }
    }
}
