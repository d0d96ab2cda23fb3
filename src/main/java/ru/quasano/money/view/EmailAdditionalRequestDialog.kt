/*
 * A bottom sheet that asks the user to open an email app. show() stores a passport token and a
 * theme style in the fragment arguments. Confirm builds the email intent from that theme, starts
 * it and dismisses the sheet, while decline only dismisses. The view binding exists only between
 * onCreateView and onDestroyView, and the sheet's peek height is set to the view's measured height
 * through attachListener.
 */
package ru.quasano.money.view

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StyleRes
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import app.binding3.EmailAdditionalRequestDialogBinding
import app.hosts.HostConfig
import javax.inject.Inject
import ru.quasano.money.App
import ru.evtatia.sdk.gui.widgetV2.dialog.YmBaseBottomSheetDialogFragment
import ru.evtatia.sdk.gui.widgetV2.dialog.bottomSheetBehavior

class EmailAdditionalRequestDialog : YmBaseBottomSheetDialogFragment() {

    @Inject
    lateinit var dialogRouter: HostConfig

    /**
     * Set in onCreateView and cleared in onDestroyView. Reading binding outside that window makes
     * requireNotNull throw.
     */
    private var _binding: EmailAdditionalRequestDialogBinding? = null
    private val binding: EmailAdditionalRequestDialogBinding
        get() = requireNotNull(_binding)

    private fun openEmailApp() {
        // requireArguments throws unless the dialog was created through show(). The theme is read
        // back from the arguments, and getInt gives 0 if the entry is absent.
        val intent = App.getAuthManager()
            .emailRequest(requireArguments().getInt(EXTRA_THEME_RES))
            .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): View {
        _binding = EmailAdditionalRequestDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the fragment does not keep the destroyed view hierarchy alive after its view
        // is gone.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        attachListener({
            this@EmailAdditionalRequestDialog.bottomSheetBehavior
                    .peekHeight = view.measuredHeight
        })
        binding.confirm.setOnClickListener(::onOpenMailClick)
        binding.decline.setOnClickListener(::onCancelClick)
    }

    private fun onOpenMailClick(v: View?) {
        openEmailApp()
        dismiss()
    }

    private fun onCancelClick(v: View?) {
        dismiss()
    }

    companion object {
        /**
         * Used as the fragment tag when the dialog is added to the FragmentManager.
         */
        private val TAG = EmailAdditionalRequestDialog::class.java.simpleName

        private const val EXTRA_PASSPORT_TOKEN = "passportToken"
        private const val EXTRA_THEME_RES = "themeRes"


        /**
         * Arguments are attached before show() so that they are present when the framework
         * recreates the fragment.
         */
        fun show(manager: FragmentManager, passportToken: String, @StyleRes themeRes: Int) {
            val dialog = EmailAdditionalRequestDialog()

            dialog.arguments = bundleOf(
                    EXTRA_PASSPORT_TOKEN to passportToken,
                    EXTRA_THEME_RES to themeRes
            )

            dialog.show(manager, TAG)
        }
    }
}
