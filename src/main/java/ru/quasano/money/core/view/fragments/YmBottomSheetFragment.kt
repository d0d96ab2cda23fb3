/*
 * Base bottom sheet dialog fragment: subclasses supply only a content view, which is placed into a
 * shared sheet layout that has a close button and left and right action texts. Listeners are found
 * in onAttach and cleared in onDetach. Clicks and show and dismiss events are routed through
 * companion functions to those listeners.
 */
package ru.quasano.money.core.view.fragments

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.StyleRes
import androidx.fragment.app.FragmentManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.vk.core.extensions.show
import app.events.ButtonIds
import app.events.LayoutResources
import app.events.PluralResIds

abstract class YmBottomSheetFragment : BottomSheetDialogFragment() {

    @StyleRes
    private val themeResId: Int = PluralResIds.resourceId
    private var dialogListener: DialogListener? = null
    private var leftActionListener: LeftActionListener? = null
    private var rightActionListener: RightActionListener? = null
    private var leftActionView: TextView? = null
    /**
     * Bound in onViewCreated, so reading it earlier, for example from setRightAction, throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var rightActionView: TextView

    /**
     * Supplies the subclass content, which the final onCreateView below inserts into the sheet
     * layout's content container.
     */
    abstract fun onCreateView(inflater: LayoutInflater, parent: ViewGroup?): View

    @StyleRes
    protected open fun getThemeResId(): Int = themeResId

    /**
     * The host context is checked before the parent fragment. A missing DialogListener makes
     * attaching fail, while the two action listeners are optional and stay null.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        dialogListener = when {
            context is DialogListener -> context
            parentFragment is DialogListener -> parentFragment as DialogListener
            else -> throw IllegalArgumentException("$context must implement DialogListener")
        }

        leftActionListener = when {
            context is LeftActionListener -> context
            parentFragment is LeftActionListener -> parentFragment as LeftActionListener
            else -> null
        }

        rightActionListener = when {
            context is RightActionListener -> context
            parentFragment is RightActionListener -> parentFragment as RightActionListener
            else -> null
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = BottomSheetDialog(requireContext(), getThemeResId())
        dialog.setOnShowListener { onSheetShown(dialog, this, it) }
        return dialog
    }

    final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val sheetView = inflater.inflate(LayoutResources.bottomSheetFragment, container, false)
        val contentView = onCreateView(inflater, container)
        // The sheet layout must contain a ButtonIds.content group, or this non-null assertion
        // throws.
        sheetView.findViewById<ViewGroup>(ButtonIds.content)!!.addView(contentView)
        return sheetView
    }

    override fun onDetach() {
        super.onDetach()
        dialogListener = null
        leftActionListener = null
        rightActionListener = null
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        dialogListener?.onDismiss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<ImageView>(ButtonIds.close)!!.setOnClickListener { onCloseClick(this, it) }

        leftActionView = view.findViewById<TextView>(ButtonIds.leftAction)!!.apply {
            setOnClickListener { onLeftActionClick(this@YmBottomSheetFragment, it) }
        }

        rightActionView = view.findViewById<TextView>(ButtonIds.rightAction)!!.apply {
            setOnClickListener { onRightActionClick(this@YmBottomSheetFragment, it) }
        }
    }

    /**
     * Adds the fragment under TAG only when it is not yet added or is hidden, so repeated calls on
     * an added, visible sheet do nothing.
     */
    fun show(fragmentManager: FragmentManager) {
        if (!isAdded() || isHidden()) {
            show(fragmentManager, TAG)
        }
    }

    /**
     * Replaces any right listener found in onAttach with one that runs action; onDetach clears it
     * again.
     */
    fun setRightAction(title: String, action: () -> Unit) {
        rightActionView.show()
        rightActionView.text = title
        rightActionListener = RightActionAdapter(action)
    }

    interface DialogListener {

        fun onDismiss() {}

        fun onShown() {}
    }

    interface LeftActionListener {
        fun onLeftAction()
    }

    interface RightActionListener {
        fun onRightAction()
    }

    companion object {

        val TAG: String = YmBottomSheetFragment::class.java.simpleName

        /**
         * Removes the background of the view found by ButtonIds.designBottomSheet, if there is
         * one, then tells the dialog listener that the sheet is shown.
         */
        private fun onSheetShown(dialog: BottomSheetDialog, fragment: YmBottomSheetFragment, di: DialogInterface) {
            dialog.findViewById<View>(ButtonIds.designBottomSheet)
                ?.setBackground(null)
            fragment.dialogListener?.onShown()
        }

        private fun onCloseClick(fragment: YmBottomSheetFragment, view: View) {
            // Hides the sheet through its BottomSheetBehavior instead of calling dismiss. Returns
            // without effect if the dialog or the sheet view is missing.
            val sheetView = fragment.dialog?.findViewById<View?>(ButtonIds.designBottomSheet) ?: return
            BottomSheetBehavior.from(sheetView).state = BottomSheetBehavior.STATE_HIDDEN
        }

        private fun onLeftActionClick(fragment: YmBottomSheetFragment, view: View) {
            fragment.leftActionListener?.onLeftAction()
        }

        /**
         * Reads the listener at click time, so one set later by setRightAction takes effect
         * without rebinding the click.
         */
        private fun onRightActionClick(fragment: YmBottomSheetFragment, view: View) {
            fragment.rightActionListener?.onRightAction()
        }
    }
}
