/*
 * Shows an alert dialog whose title, message and button labels come from a serialized
 * DialogContent in the fragment arguments, and reports button clicks to a result listener.
 * getOrCreate reuses a dialog already registered under the tag YmAlertDialog, or builds a new one
 * that carries the content and request code. A target fragment is set only when the target
 * implements ResultListener. onCreateView must run before onViewCreated, because it stores the
 * DialogView that binding uses. Clicks go to the target fragment if it listens, otherwise to the
 * activity, and each click dismisses the dialog.
 */
package ru.quasano.sdk.fines.presentation.widget

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import payment.BaseActivity
import ru.quasano.sdk.fines.presentation.BaseFragment
import ru.quasano.sdk.fines.presentation.common.DefaultDialogFragment
import ru.evtatia.sdk.gui.dialog.DialogView
import ru.evtatia.sdk.gui.dialog.YmAlertDialog
import com.vk.core.extensions.setVisibleOrGone

class YmAlertDialogTarget : YmAlertDialog() {

    /**
     * Assigned in onCreateView; reading it before then throws.
     */
    private lateinit var dialogView: DialogView
    private var dialogContent: DialogContent? = null

    private fun bindButtons() {
        val listenerParent: DefaultDialogFragment.ResultListener? =
            (targetFragment as? DefaultDialogFragment.ResultListener)
                ?: (activity as? DefaultDialogFragment.ResultListener)
        // When the listener is a BaseActivity, the code is read from the arguments and defaults to
        // 0. Otherwise targetRequestCode supplies the value given to setTargetFragment.
        val requestCode: Int =
            (if (listenerParent is BaseActivity<*>) arguments?.getInt(
                "request_code", 0
            ) ?: 0
            else targetRequestCode)

        dialogView.getButtonPositive().apply {
            // A button without text is hidden and gets no click listener, so null content hides
            // both buttons.
            setVisibleOrGone(dialogContent?.positiveText != null)
            dialogContent?.positiveText?.let {
                setText(it)
                setOnClickListener {
                    listenerParent?.onPositiveClicked(requestCode)
                    dismiss()
                }
            }
        }
        dialogView.getButtonNegative().apply {
            setVisibleOrGone(dialogContent?.negativeText != null)
            dialogContent?.negativeText?.let {
                setText(it)
                setOnClickListener {
                    listenerParent?.onNegativeClicked(requestCode)
                    dismiss()
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = DialogView(requireContext()).apply {
        dialogView = this
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // A missing argument, or one of another type, gives null content here.
        dialogContent = arguments?.getSerializable("content") as? DialogContent?
        dialogView.getTitleView().setText(dialogContent?.title)
        dialogView.getMessageView().setText(dialogContent?.message)
        bindButtons()
    }


    companion object {

        @JvmStatic
        fun getOrCreate(
            fragmentManager: FragmentManager,
            content: DialogContent,
            target: BaseFragment<*>?,
            requestCode: Int
        ): YmAlertDialogTarget {

            // An existing dialog is returned as it is, without the new content or request code.
            val dialog = findDialog(fragmentManager)
            if (dialog != null) {
                return dialog
            }

            val fragment = YmAlertDialogTarget()
            fragment.arguments = Bundle().apply {
                putSerializable("content", content)
                putInt("request_code", requestCode)
            }
            if (target is DefaultDialogFragment.ResultListener)
                fragment.setTargetFragment(target, requestCode)
            return fragment
        }

        @JvmStatic
        fun findDialog(fragmentManager: FragmentManager): YmAlertDialogTarget? {
            // The cast allows null, but a fragment of another type under this tag makes the cast
            // throw.
            return fragmentManager.findFragmentByTag("YmAlertDialog") as YmAlertDialogTarget?
        }
    }
}
