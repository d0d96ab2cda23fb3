package com.vk.auth.ui.fastlogin

import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentManager
import com.vk.auth.api.models.AuthResult
import com.vk.auth.client.R
import com.vk.auth.ui.VkAuthBottomSheetFragment
import com.vk.silentauth.SilentAuthInfo

/**
 * A bottom sheet hosting [VkFastLoginView]; it closes itself once the user has signed in or the
 * view asks to be closed. Built and shown through [Builder].
 */
class VkFastLoginBottomSheetFragment : VkAuthBottomSheetFragment() {

    override val layoutId: Int
        get() = R.layout.vk_fast_login_bottom_sheet

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val fastLoginView = view.findViewById<VkFastLoginView>(R.id.fast_login_view)
        val users = requireArguments().getParcelableArrayList<SilentAuthInfo>(KEY_USERS)
        if (users != null) {
            fastLoginView.setUsers(users)
        }
        fastLoginView.setCallback(object : VkFastLoginView.Callback {
            override fun onAuth(authResult: AuthResult) {
                dismissAllowingStateLoss()
            }

            override fun onClose() {
                dismissAllowingStateLoss()
            }
        })
    }

    /** Collects the sheet's arguments; without [setUsers] the accounts of the silent auth providers are offered. */
    class Builder {
        private var users: List<SilentAuthInfo>? = null

        fun setUsers(users: List<SilentAuthInfo>): Builder {
            this.users = users
            return this
        }

        fun show(fragmentManager: FragmentManager, tag: String?): VkFastLoginBottomSheetFragment {
            val fragment = VkFastLoginBottomSheetFragment()
            fragment.arguments = Bundle().apply {
                users?.let { putParcelableArrayList(KEY_USERS, ArrayList(it)) }
            }
            fragment.show(fragmentManager, tag)
            return fragment
        }
    }

    private companion object {
        const val KEY_USERS = "users"
    }
}
