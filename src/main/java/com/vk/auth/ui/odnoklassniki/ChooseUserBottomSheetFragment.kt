/*
 * A bottom sheet that lists the users passed to newInstance in a vertical RecyclerView. Tapping a
 * user emits SignInState.UserSelected on StateRelays.relay, and the log-in action emits
 * SignInState.Idle. Both paths then dismiss the sheet. Users travel as a parcelable list under the
 * "users" key, so the fragment must be created through newInstance.
 */
package com.vk.auth.ui.odnoklassniki

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.vk.auth.client.Layouts
import com.vk.auth.client.Styles
import com.vk.auth.client.R
import com.vk.auth.ui.VkAuthBottomSheetFragment
import com.vk.core.extensions.toArrayList

class ChooseUserBottomSheetFragment : VkAuthBottomSheetFragment() {

    override val layoutId = Layouts.chooseUser

    override fun getTheme(): Int {
        return Styles.bottomSheetTheme
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // This throws if the fragment has no arguments or no "users" list, which happens when it
        // is built without newInstance.
        val usersList = getUsers(requireArguments())
        val recycler = view.findViewById<RecyclerView>(R.id.users_recycler)
        // Each callback emits its state before dismissing, so listeners get the result as the
        // sheet closes.
        val adapter = OdnoklassnikiUsersAdapter(
                onItemClick = { userInfo ->
                    StateRelays.relay.emit(SignInState.UserSelected(userInfo))
                    dismiss()
                },
                logInClick = {
                    StateRelays.relay.emit(SignInState.Idle)
                    dismiss()
                },
                expandClick = {}
        )

        recycler.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        recycler.adapter = adapter
        // The adapter is attached first, then filled with the full list.
        adapter.resetUsers(usersList)

        super.onViewCreated(view, savedInstanceState)
    }

    companion object {

        /**
         * The Bundle is sized for its one entry, and the list is copied into an ArrayList because
         * putParcelableArrayList needs one.
         */
        fun newInstance(users: List<UserInfo>) = ChooseUserBottomSheetFragment().apply {
            arguments = Bundle(1).apply {
                putParcelableArrayList("users", users.toArrayList())
            }
        }

        private fun getUsers(bundle: Bundle) = bundle.getParcelableArrayList<UserInfo>("users")!!

    }
}
