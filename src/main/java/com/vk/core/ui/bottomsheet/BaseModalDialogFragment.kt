/*
 * Tracks whether a dialog fragment is showing, so that a VisibilityListener hears onShown and
 * onHidden and a palette listener stays registered only while the dialog is visible. The three
 * dismissal paths share one flag, so only the first of them notifies and unregisters. The two
 * FragmentManager show overloads reset that flag, notify and register. They do nothing once the
 * manager has saved its state. The transaction-based show overload throws NotImplementedError.
 */
package com.vk.core.ui.bottomsheet

import android.content.DialogInterface
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import com.vk.palette.PaletteColors

abstract class BaseModalDialogFragment : AppCompatDialogFragment() {

    protected var listener: VisibilityListener? = null

    private val paletteListener = BaseModalDialogAdapter(this)

    /**
     * Shared guard: super.dismiss usually leads to onDismiss as well, and this flag keeps onHidden
     * and unregister from running twice for one close.
     */
    private var dismissed = false

    override fun dismiss() {
        super.dismiss()
        if (!dismissed) {
            dismissed = true
            listener?.onHidden()
            PaletteColors.registry.unregister(paletteListener)
        }
    }

    override fun dismissAllowingStateLoss() {
        super.dismissAllowingStateLoss()
        if (!dismissed) {
            dismissed = true
            listener?.onHidden()
            PaletteColors.registry.unregister(paletteListener)
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        if (!dismissed) {
            dismissed = true
            listener?.onHidden()
            PaletteColors.registry.unregister(paletteListener)
        }
    }

    // Only the FragmentManager overloads are supported
    override fun show(transaction: FragmentTransaction, tag: String?): Int {
        throw NotImplementedError()
    }

    override fun showNow(manager: FragmentManager, tag: String?) {
        // A show commit after state is saved would throw, so the call is skipped whole, including
        // onShown and registration.
        if (!manager.isStateSaved) {
            super.showNow(manager, tag)
            // Reset so that the next dismissal path reports onHidden again.
            dismissed = false
            listener?.onShown()
            PaletteColors.registry.register(paletteListener)
        }
    }

    override fun show(manager: FragmentManager, tag: String?) {
        if (!manager.isStateSaved) {
            super.show(manager, tag)
            dismissed = false
            listener?.onShown()
            PaletteColors.registry.register(paletteListener)
        }
    }

    interface VisibilityListener {
        fun onShown()
        fun onHidden()
    }
}
