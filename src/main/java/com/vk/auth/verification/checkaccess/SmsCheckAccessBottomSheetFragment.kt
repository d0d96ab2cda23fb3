/*
 * Shows the access check as a bottom sheet, using the check_access_bottom_sheet layout and the
 * default API error view delegate. It builds the same presenter as the full-screen screen.
 * Dismissal, the navigation icon and a successful check all finish the hosting activity. Unlike
 * the full-screen variant, it sends no cancel callback.
 */
package com.vk.auth.verification.checkaccess

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import com.vk.auth.common.AuthLayouts
import com.vk.auth.common.AuthViewIds
import com.vk.auth.commonerror.DefaultCommonApiErrorViewDelegate
import com.vk.auth.commonerror.delegate.CommonApiErrorDelegate
import com.vk.auth.verification.base.BaseCheckBottomSheetFragment
import com.vk.core.util.KeyboardUtils

class SmsCheckAccessBottomSheetFragment :
    BaseCheckBottomSheetFragment<SmsCheckAccessPresenterContract>(),
    SmsCheckAccessView {

    override fun getContentLayoutId(): Int = AuthLayouts.check_access_bottom_sheet

    override fun createErrorDelegate(): CommonApiErrorDelegate = DefaultCommonApiErrorViewDelegate(requireContext())

    override fun createPresenter(savedInstanceState: Bundle?): SmsCheckAccessPresenterContract {
        return SmsCheckAccessPresenter(initialCodeState, savedInstanceState, sid, presenterInfo, satToken)
    }

    override fun attachPresenterView() {
        presenter.attachView(this)
    }

    /**
     * Every dismissal finishes the host activity, whether the user dismissed the sheet or the
     * navigation icon did.
     */
    override fun onDismiss(dialog: DialogInterface) {
        activity?.finish()
        super.onDismiss(dialog)
    }

    override fun onSuccess() {
        activity?.finish()
    }

    /**
     * This screen ignores device names.
     */
    override fun onDeviceNameSet(deviceName: String?) {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The keyboard is hidden before dismissing. The dismissal then runs through onDismiss,
        // which finishes the activity.
        view.findViewById<ImageView>(AuthViewIds.password_navigation_icon).setOnClickListener { KeyboardUtils.hideKeyboard(it.context); dialog?.dismiss() }
        super.onViewCreated(view, savedInstanceState)
    }
}
