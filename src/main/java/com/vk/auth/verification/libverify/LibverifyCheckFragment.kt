/*
 * Runs the libverify code check screen. The companion's buildArguments packs the screen data with
 * a phone mask, sid, validation info and an SMS-wait start state, and parseArguments reads that
 * data back into screenData. createPresenter then hands the data to a LibverifyPresenter, so it
 * relies on parseArguments having run first. When the presenter asks for permissions, the screen
 * shows a bottom sheet and then either requests them through PermissionHelper or reports denial.
 */
package com.vk.auth.verification.libverify

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import com.vk.auth.common.AuthColors
import com.vk.auth.common.AuthStrings
import com.vk.auth.screendata.LibverifyScreenData
import com.vk.auth.utils.VkPhoneFormatUtils
import com.vk.auth.verification.base.BaseCheckFragment
import com.vk.auth.verification.base.CheckPresenterInfo
import com.vk.auth.verification.base.CodeState
import com.vk.core.ui.bottomsheet.VkConfirmationBottomSheetDialog
import com.vk.permission.PermissionHelper
import com.vk.permission.dialog.VkPermissionBottomSheetDialog

class LibverifyCheckFragment : BaseCheckFragment<LibverifyPresenterContract>(),
    LibverifyView {

    /**
     * Set only in parseArguments; reading it before that throws.
     */
    private lateinit var screenData: LibverifyScreenData

    override fun createPresenter(savedInstanceState: Bundle?): LibverifyPresenter {
        return LibverifyPresenter(
            initialCodeState,
            savedInstanceState,
            screenData
        )
    }

    /**
     * The presenter is typed as the libverify contract, so it takes this screen as its view.
     */
    override fun attachPresenterView() {
        presenter.attachView(this)
    }

    override fun parseArguments() {
        super.parseArguments()
        // Throws if the key is absent (the !!) or if the stored object is not LibverifyScreenData
        // (the cast).
        screenData = requireArguments().getParcelable<Parcelable>(SCREEN_DATA)!! as LibverifyScreenData
    }

    override fun showPermissionDialog(
        permissions: Array<String>,
        grantCallback: () -> Unit,
        denyCallback: () -> Unit
    ) {
        VkPermissionBottomSheetDialog
            .create(
                icon = AuthColors.phone_permission_icon,
                title = requireContext().getString(AuthStrings.call_permission_title),
                body = requireContext().getString(AuthStrings.call_permission_subtitle)
            )
            .apply {
                setPositiveButtonText(AuthStrings.permission_allow)
                setNegativeButtonText(AuthStrings.permission_deny)
                // Closing the sheet starts the system permission request, while onAction and
                // onCancel both report denial without requesting anything.
                setCallback(
                    object : VkConfirmationBottomSheetDialog.Callback {
                        override fun onClose() {
                            requestPermissionsWithCallbacks(permissions, grantCallback, denyCallback)
                        }

                        override fun onAction() {
                            denyCallback.invoke()
                        }

                        override fun onCancel() {
                            denyCallback.invoke()
                        }
                    }
                )
            }
            .show(childFragmentManager, "phonePermissions")
    }

    private fun requestPermissionsWithCallbacks(
        permissions: Array<String>,
        grantCallback: () -> Unit,
        denyCallback: () -> Unit
    ) {
        // The deny callback receives the list of denied permissions, which is not needed here
        PermissionHelper.requestPermissions(
            requireActivity(),
            permissions,
            AuthStrings.permission_rationale,
            grantCallback
        ) { denyCallback() }
    }

    companion object {
        /**
         * Auth data supplies its own phoneMask, and any other variant formats data.phone in
         * RUSSIAN_SPECIFIC mode. The Validation flag is true only for Auth, and the SMS wait timer
         * starts at the moment the arguments are built.
         */
        fun buildArguments(context: Context, data: LibverifyScreenData): Bundle = BaseCheckFragment.createArgs(
            phoneMask = when (data) {
                is LibverifyScreenData.Auth -> data.phoneMask
                else -> VkPhoneFormatUtils.formatPhone(
                    context = context,
                    phone = data.phone,
                    mode = VkPhoneFormatUtils.PhoneFormatterMode.RUSSIAN_SPECIFIC
                )
            },
            sid = data.sid,
            presenterInfo = CheckPresenterInfo.Validation(data.phone, data is LibverifyScreenData.Auth, null),
            initialCodeState = CodeState.SmsWait(System.currentTimeMillis())
        ).apply { putParcelable(SCREEN_DATA, data) }

        /**
         * Bundle key shared by buildArguments and parseArguments.
         */
        private const val SCREEN_DATA = "screenData"
    }
}
