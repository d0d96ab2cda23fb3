/*
 * Holds a bottom sheet that lists social account options when any are passed in, plus a
 * create-account button and a login button. show() puts the accounts into the fragment arguments,
 * and the socialAccounts getter reads them back each time it is used. onAttach must find a
 * DialogListener before any tap happens, because every tap is forwarded to it. onCreateView
 * inflates the binding, and onViewCreated then wires the views through initViews.
 */
package ru.quasano.money.auth.jaldaLin

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import app.binding3.JaldaLinBottomSheetBinding
import app.login.ui.LoginSocialAccountAdapter
import ru.quasano.money.auth.jaldaLin.domain.LoginSocialAccountViewEntity
import ru.quasano.money.auth.jaldaLin.domain.SocialAccountType
import com.vk.core.extensions.hide
import ru.evtatia.sdk.gui.widgetV2.dialog.YmBaseBottomSheetDialogFragment

class JaldaLinBottomSheetDialog : YmBaseBottomSheetDialogFragment() {
    interface DialogListener {
        fun onSocialAccountSelected(socialAccountType: SocialAccountType)
        fun onCancel()
        fun onConfirm()
    }

    /**
     * Throws if read before onCreateView has assigned _binding, so only view-lifecycle code may
     * use it.
     */
    private val binding get() = requireNotNull(_binding)
    private var _binding: JaldaLinBottomSheetBinding? = null
    private var listener: DialogListener? = null

    /**
     * Missing arguments or a missing key give an empty list, and initViews treats that as having
     * no accounts.
     */
    private val socialAccounts get() = arguments?.getParcelableArrayList<LoginSocialAccountViewEntity>(EXTRA_SOCIAL_ACCOUNTS) ?: emptyList()

    private val adapter = LoginSocialAccountAdapter(::onSocialAccountSelected)

    private fun onSocialAccountSelected(socialAccountType: SocialAccountType) {
        // Picking an account only notifies the listener and leaves the sheet open, unlike the two
        // buttons.
        listener?.onSocialAccountSelected(socialAccountType)
    }

    private fun onCancelClick(v: View) {
        listener?.onCancel()
        dismiss()
    }

    private fun onConfirmClick(v: View) {
        listener?.onConfirm()
        dismiss()
    }

    private fun initViews() {
        // With an empty list the list, the divider and both side lines are hidden, so only the two
        // buttons stay visible.
        if (socialAccounts.isNotEmpty()) {
            binding.socialAccountsView.adapter = adapter
            adapter.submitList(socialAccounts)
        } else {
            binding.socialAccountsView.hide()
            binding.divider.hide()
            binding.leftLine.hide()
            binding.rightLine.hide()
        }

        // The create-account button reports onCancel and the login button reports onConfirm; each
        // then dismisses the sheet.
        binding.createAccountButton.setOnClickListener { onCancelClick(it) }
        binding.loginButton.setOnClickListener { onConfirmClick(it) }
    }


    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host activity is checked before the parent fragment; if neither implements
        // DialogListener, attaching throws.
        listener = when {
            context is DialogListener -> context
            parentFragment is DialogListener -> parentFragment as DialogListener
            else -> throw IllegalArgumentException("$context must implement DialogListener")
        }
    }

    override fun onDetach() {
        super.onDetach()
        // Cleared so that callbacks arriving after detach do not reach a host that has gone away.
        listener = null
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): View {
        _binding = JaldaLinBottomSheetBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
    }

    companion object {
        private val TAG = JaldaLinBottomSheetDialog::class.java.name
        private const val EXTRA_SOCIAL_ACCOUNTS = "ru.quasano.money.extra.SocialAccounts"

        fun show(manager: FragmentManager, socialAccounts: List<LoginSocialAccountViewEntity>) {
            // The tag lookup keeps a second call from stacking another sheet; that call's account
            // list is then ignored.
            val existingDialog = manager.findFragmentByTag(TAG) as? JaldaLinBottomSheetDialog
            if (existingDialog == null) {
                val dialog = JaldaLinBottomSheetDialog()
                val args = Bundle()
                // Copied into an ArrayList because putParcelableArrayList accepts only that type.
                args.putParcelableArrayList(EXTRA_SOCIAL_ACCOUNTS, ArrayList(socialAccounts))
                dialog.arguments = args
                dialog.show(manager, TAG)
            }
        }
    }
}
