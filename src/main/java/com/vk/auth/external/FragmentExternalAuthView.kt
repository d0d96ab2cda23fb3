/*
 * Backs ExternalAuthView with a FragmentActivity: errors go to the superapp UI router's message
 * display, progress is delegated to the withProgress extension bound to this activity, and
 * showFastLogin opens the fast-login bottom sheet.
 */
package com.vk.auth.external

import androidx.fragment.app.FragmentActivity
import com.vk.auth.commonerror.DefaultCommonApiErrorViewDelegate
import com.vk.auth.commonerror.delegate.CommonApiErrorDelegate
import com.vk.auth.ui.fastlogin.VkFastLoginBottomSheetFragment
import com.vk.silentauth.SilentAuthInfo
import com.vk.superapp.bridges.SuperappBridges
import com.vk.superapp.core.extensions.withProgress
import io.reactivex.rxjava3.core.Single

internal class FragmentExternalAuthView(private val activity: FragmentActivity) : ExternalAuthView {

    override val viewDelegate: CommonApiErrorDelegate
        get() = DefaultCommonApiErrorViewDelegate(activity)

    override fun showError(error: String) {
        SuperappBridges.uiRouter.showMessage(activity, error)
    }

    override fun <T : Any> wrapProgress(single: Single<T>): Single<T> {
        return single.withProgress(activity)
    }

    fun showFastLogin(user: SilentAuthInfo?) {
        val supportFragmentManager = activity.supportFragmentManager
        // A null user yields an empty list, so the sheet is shown with no preset users.
        val users = if (user != null) listOf(user) else emptyList()

        VkFastLoginBottomSheetFragment.Builder()
            .setUsers(users)
            .show(supportFragmentManager, "FastLogin")
    }

}
