/*
 * Shows the notification settings screen, where the email and push_email check rows act as a
 * pick-one choice. Checking a row unchecks the other and sends its NotificationsState to
 * NotificationsPresenter, and unchecking the only checked row checks it again. The presenter sends
 * loaded or rolled-back states back through showNotificationsState and switches row visibility
 * through showProgress and hideProgress. Moxy fills the presenter field through providePresenter.
 */
package ru.quasano.sdk.fines.presentation.settings.notifications

import payment.BaseActivity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import app.notifications.state.NotificationsState
import app.notifications.state.NotificationsView
import resources.R
import ru.quasano.sdk.fines.YooFinesSDK
import ru.quasano.sdk.fines.presentation.BaseFragment
import com.vk.core.extensions.setVisibleOrGone
import ru.evtatia.sdk.gui.widget.TopBarDefault
import ru.evtatia.sdk.gui.widgetV2.list.ItemCheckView

class NotificationsFragment : BaseFragment<NotificationsPresenter>(), NotificationsView {
    override fun getScreenTitle(): String = "Уведомления"

    @InjectPresenter
    lateinit var presenter: NotificationsPresenter

    @ProvidePresenter
    fun providePresenter(): NotificationsPresenter = getPresenter()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.r_screen_notifications, container, false)

    @Suppress("MemberVisibilityCanBePrivate")
    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The top bar is set up only when YooFinesSDK.isEnabled(), and the host activity must then
        // be a BaseActivity.
        if (YooFinesSDK.isEnabled()) {
            view.findViewById<TopBarDefault>(R.id.screenTopBar).apply {
                val toolbar = toolbar
                setTitle(getScreenTitle())
                (requireActivity() as BaseActivity<*>).setSupportActionBar(toolbar)
            }
        }
        view.findViewById<ItemCheckView>(R.id.email).setOnCheckedChangeListener { buttonView, isChecked ->
            onEmailToggled(buttonView, isChecked)
        }
        view.findViewById<ItemCheckView>(R.id.push_email).setOnCheckedChangeListener { buttonView, isChecked ->
            onPushToggled(buttonView, isChecked)
        }
    }

    private fun onEmailToggled(buttonView: CompoundButton, isChecked: Boolean) {
        applyNotificationsState(
            isChecked,
            buttonView,
            NotificationsState(
                emailSelected = true
            )
        )
    }

    /**
     * The push row sends a state with both flags set, so the presenter subscribes the push
     * channel; the email row's state leaves pushSelected at its default.
     */
    private fun onPushToggled(buttonView: CompoundButton, isChecked: Boolean) {
        applyNotificationsState(
            isChecked,
            buttonView,
            NotificationsState(
                pushSelected = true,
                emailSelected = true
            )
        )
    }

    /**
     * Example: with push_email checked, the user checks email. uncheckOthers unchecks push_email,
     * whose listener arrives here with false and finds email checked, so nothing is reverted. Then
     * the email state goes to the presenter.
     */
    private fun applyNotificationsState(
        newValue: Boolean,
        eventView: CompoundButton,
        notificationsState: NotificationsState
    ) {
        if (newValue) {
            uncheckOthers(eventView)
            presenter.changeChannel(notificationsState)
        } else {
            revertIfNoneChecked(eventView)
        }
    }

    /**
     * Both rows are read after the change, so a row is checked again only when it was the last one
     * checked.
     */
    private fun revertIfNoneChecked(view: CompoundButton) {
        val pushChecked = requireView().findViewById<ItemCheckView>(R.id.push_email).isChecked
        val emailChecked = requireView().findViewById<ItemCheckView>(R.id.email).isChecked

        if (!pushChecked && !emailChecked) {
            // нужно, чтобы минимум один чекбокс оставался активным
            view.isChecked = true
        }
    }

    /**
     * Each row is compared with the view that fired, so the fired row keeps its new state.
     */
    private fun uncheckOthers(view: CompoundButton) {
        with(requireView().findViewById<ItemCheckView>(R.id.push_email)) {
            if (this != view) {
                isChecked = false
            }
        }
        with(requireView().findViewById<ItemCheckView>(R.id.email)) {
            if (this != view) {
                isChecked = false
            }
        }
    }

    /**
     * Both rows become visible here. The presenter calls hideProgress when loading starts and
     * showProgress after it ends, so the rows stay hidden while settings load.
     */
    override fun showProgress() {
        super.showProgress()
        requireView().findViewById<ItemCheckView>(R.id.push_email).setVisibleOrGone(true)
        requireView().findViewById<ItemCheckView>(R.id.email).setVisibleOrGone(true)
    }

    override fun hideProgress() {
        super.hideProgress()
        requireView().findViewById<ItemCheckView>(R.id.push_email).setVisibleOrGone(false)
        requireView().findViewById<ItemCheckView>(R.id.email).setVisibleOrGone(false)
    }

    /**
     * Checking a row here fires its listener just as a tap does, and that calls changeChannel;
     * after a failed change, the presenter's revertingChannel flag turns that call into a no-op.
     */
    override fun showNotificationsState(notificationsState: NotificationsState) {
        when {
            notificationsState.pushSelected && notificationsState.emailSelected -> {
                requireView().findViewById<ItemCheckView>(R.id.push_email).isChecked =
                    true
            }
            notificationsState.emailSelected -> {
                requireView().findViewById<ItemCheckView>(R.id.email).isChecked =
                    true
            }
            else -> {
                requireView().findViewById<ItemCheckView>(R.id.push_email).isChecked =
                    true
                val newSettings = NotificationsState(
                    pushSelected = true,
                    emailSelected = true
                )
                presenter.changeChannel(newSettings)
            }
        }
    }

    companion object Factory {
        @JvmStatic
        fun newInstance(): NotificationsFragment {
            return NotificationsFragment()
        }
    }
}
