/*
 * Fragment that shows the account carousel and passes its clicks to a CarouselPresenter.
 * onViewCreated wires user clicks to selectUser, confirmed deletes to removeUser and the loading
 * button to continueLogin, then calls the setupCarousel hook last. Presenter callbacks arrive
 * through CarouselView and update the carousel or the button text.
 */
package com.vk.auth.init.carousel

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.CallSuper
import com.vk.auth.base.LandingFragment
import com.vk.auth.common.AuthLayouts
import com.vk.auth.common.AuthStrings
import com.vk.auth.common.AuthViewIds
import com.vk.auth.ui.carousel.UserCarouselView
import com.vk.core.dialogs.alert.base.VkBaseAlertDialog
import com.vk.core.extensions.setClickListener
import com.vk.superapp.api.dto.auth.UserItem
import com.vk.superapp.bridges.SuperappBridges
import com.vk.superapp.core.ui.DelayedDismissDialog

abstract class BaseProfileCarouselFragment<P : CarouselPresenter<*>> : LandingFragment<P>(), CarouselView {

    protected open val isCarouselEnabled = true

    /**
     * lateinit: any view callback before onViewCreated throws.
     */
    protected lateinit var userCarousel: UserCarouselView
    protected lateinit var superappParams: DelayedDismissDialog

    protected abstract fun setupCarousel()

    override fun onUserSelected(user: UserItem) {
        userCarousel.updateUser(user)
    }

    override fun showUsers(users: List<UserItem>, selectedIndex: Int) {
        userCarousel.setUsers(users, selectedIndex)
    }

    override fun setLocked(lock: Boolean) {
        // Only the continue button is toggled; the carousel follows setInputLocked.
        loadingButton?.isEnabled = !lock
    }

    @CallSuper
    override fun setInputLocked(lock: Boolean) {
        userCarousel.setLocked(lock)
    }

    protected open fun setButtonUserName(users: List<UserItem>, selectedIndex: Int) {
        // Throws if selectedIndex is outside users; the presenter clamps it before calling.
        loadingButton?.text = getString(AuthStrings.continueAsUser, users[selectedIndex].firstName)
    }

    override fun updateSelectedUser(users: List<UserItem>, selectedIndex: Int) {
        setButtonUserName(users, selectedIndex)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(AuthLayouts.profileCarouselFragment, container, false)

    @CallSuper
    override fun onDestroyView() {
        // The carousel is cleaned up and the presenter released before the base view teardown.
        userCarousel.clearSpacing()
        presenter.release()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val context = view.context

        userCarousel = view.findViewById(AuthViewIds.userCarousel)
        userCarousel.setupAdapter(
            showCounter = isCarouselEnabled,
            onUserClick = { users, selectedIndex -> presenter.selectUser(users, selectedIndex) },
            onUserDeleteClick = { users, selectedIndex ->
                // The user is removed only after confirmation
                VkBaseAlertDialog.Builder(requireContext())
                    .setTitle(AuthStrings.removeUserTitle)
                    .setMessage(AuthStrings.removeUserMessage)
                    .setPositiveButton(AuthStrings.removeUserConfirm) { _, _ -> presenter.removeUser(users, selectedIndex) }
                    .setNegativeButton(AuthStrings.removeUserCancel, null)
                    .show()
            }
        )

        loadingButton?.setClickListener {
            presenter.continueLogin()
        }

        // Created before setupCarousel, so the hook can use both userCarousel and superappParams.
        superappParams = DelayedDismissDialog(SuperappBridges.uiRouter.createProgressDialog(requireActivity(), false))

        setupCarousel()
    }

}
