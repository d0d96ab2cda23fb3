/*
 * Existing-profile screen for an account without a password. It shows the avatar, name and masked
 * phone number, and its login button text includes the user's name. It holds no listeners or
 * observers, so releaseResources does nothing.
 */
package com.vk.auth.existingprofile

import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.vk.auth.common.R
import com.vk.auth.utils.AuthImageUtils
import com.vk.auth.utils.VkPhoneFormatUtils
import com.vk.stat.sak.scheme.SchemeStatSak

internal open class ExistingProfileNoPasswordFragment : BaseExistingProfileFragment() {

    override fun getEventScreen(): SchemeStatSak.EventScreen {
        return SchemeStatSak.EventScreen.REGISTRATION_EXISTENT_ACCOUNT_NO_PASSWORD
    }

    override fun getLayoutId(): Int = layoutRes

    private lateinit var phoneNumberView: TextView
    private var layoutRes = R.layout.existing_profile_no_password_fragment

    override fun releaseResources() {
        // ignore
    }

    override fun bindData() {
        avatarController.load(
            data.profile.avatar,
            AuthImageUtils.createImageController(requireContext())
        )
        nameView.text = data.profile.fullName
        // The phone number is shown only in the masked form returned by
        // VkPhoneFormatUtils.maskWithMiddleDots.
        phoneNumberView.text = VkPhoneFormatUtils.maskWithMiddleDots(data.profile.phone)
        loginButton.text = getString(R.string.existing_profile_no_password_login_as, data.profile.fullName)
    }

    override fun initViews(view: View, savedInstanceState: Bundle?) {
        // The base class calls initViews before bindData, so this field is set by the time
        // bindData writes the phone number.
        phoneNumberView = view.findViewById(R.id.phone_number)
    }
}
