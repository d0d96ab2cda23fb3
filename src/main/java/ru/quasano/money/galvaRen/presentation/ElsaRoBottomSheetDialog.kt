/*
 * Shows a bottom sheet for one card and forwards its two icon taps to the host activity as
 * CardListener calls. show() creates the dialog under a fixed tag unless one is already present,
 * and dismissIfShown() looks it up by that same tag. The card is read lazily from the fragment
 * arguments, and the view binding is set in onCreateView.
 */
package ru.quasano.money.galvaRen.presentation

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import cards.CardListener
import app.ui.icons.ItemIconsBinding
import ru.quasano.money.account.models.ElsaRo
import ru.evtatia.sdk.gui.widgetV2.dialog.YmBaseBottomSheetDialogFragment

/**
 * Нижнее меню с действиями над привязанной картой
 */
class ElsaRoBottomSheetDialog : YmBaseBottomSheetDialogFragment() {

    /**
     * Read on first access, so a dialog created without show() fails only when an icon is tapped,
     * with IllegalArgumentException if no card is stored under the key.
     */
    private val elsaRo: ElsaRo by lazy {
        arguments?.getParcelable<ElsaRo>(LINKED_CARD)
                ?: throw IllegalArgumentException("ElsaRoBottomSheetDialog get null elsaRo")
    }

    private var binding: ItemIconsBinding? = null
    /**
     * Throws if used before onCreateView has set the binding.
     */
    private val requiredBinding get() = requireNotNull(binding)

    private lateinit var dialogListener: CardListener

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The hosting activity must implement CardListener, otherwise this cast throws when the
        // dialog attaches.
        dialogListener = activity as CardListener
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?
    ): View {
        binding = ItemIconsBinding.inflate(inflater, container, false)
        return requiredBinding.root
    }

    override fun onViewCreated(
            view: View,
            savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
    }

    private fun initViews() {
        requiredBinding.apply {
            // The first icon reports the card as added and the second as removed; neither click
            // dismisses the dialog here.
            firstIcon.setOnClickListener(this@ElsaRoBottomSheetDialog::onFirstButtonClick)
            secondIcon.setOnClickListener(this@ElsaRoBottomSheetDialog::onSecondButtonClick)
        }
    }

    private fun onFirstButtonClick(@Suppress("UNUSED_PARAMETER") view: View) {
        dialogListener.onCardAdded(elsaRo)
    }

    private fun onSecondButtonClick(@Suppress("UNUSED_PARAMETER") view: View) {
        dialogListener.onCardRemoved(elsaRo)
    }

    companion object {
        private val TAG = ElsaRoBottomSheetDialog::class.java.simpleName
        private const val LINKED_CARD = "elsaRo"

        fun show(manager: FragmentManager, elsaRo: ElsaRo): ElsaRoBottomSheetDialog {
            // If a dialog with this tag is already in the manager, it is returned unchanged and
            // the passed card is not applied to it; only a newly created dialog gets the card in
            // its arguments before show().
            return findDialog(manager)
                    ?: ElsaRoBottomSheetDialog().also {
                        val args = Bundle().apply {
                            putParcelable(LINKED_CARD, elsaRo)
                        }
                        it.arguments = args
                        it.show(manager, TAG)
                    }
        }

        fun dismissIfShown(manager: FragmentManager) {
            findDialog(manager)?.dismiss()
        }

        private fun findDialog(manager: FragmentManager): ElsaRoBottomSheetDialog? {
            return manager.findFragmentByTag(TAG) as ElsaRoBottomSheetDialog?
        }
    }
}
