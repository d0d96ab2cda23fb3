package ru.evtatia.sdk.gui.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorInt
import androidx.fragment.app.FragmentManager
import java.io.Serializable
import ru.evtatia.sdk.gui.base.BaseNoTitleDialogFragment
import ru.evtatia.sdk.gui.utils.extensions.setTextOrGone
import com.vk.core.extensions.setVisibleOrGone

/**
 * Alert dialog of the design system: an optional title and message with up to two buttons. The
 * content travels in the arguments, so it survives recreation; the listener does not and is
 * attached again by the screen (see [findDialog]).
 */
open class YmAlertDialog : BaseNoTitleDialogFragment() {

    private var listener: AlertDialogListener? = null

    @ColorInt private var positiveButtonColor: Int? = null

    protected val content: DialogContent?
        get() = arguments?.getSerializable(KEY_CONTENT) as? DialogContent

    /**
     * Replaces the previous listener.
     */
    fun attachListener(listener: AlertDialogListener) {
        this.listener = listener
    }

    /**
     * Drops the listener, so a later click or dismissal reaches no one.
     */
    fun detachListener() {
        listener = null
    }

    /**
     * Colours the positive button, now if its view exists, else once it is created; not kept
     * across recreation.
     */
    fun setPositiveButtonColor(@ColorInt color: Int) {
        positiveButtonColor = color
        (view as? DialogView)?.getButtonPositive()?.setSchemeColor(color)
    }

    /**
     * Shows the dialog under the tag [findDialog] looks for.
     */
    fun show(manager: FragmentManager) {
        show(manager, TAG)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        DialogView(requireContext())

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val dialogView = view as DialogView
        val content = content
        isCancelable = content?.cancelable ?: false

        dialogView.getTitleView().setTextOrGone(content?.title)
        dialogView.getMessageView().setTextOrGone(content?.message)
        dialogView.getButtonPositive().apply {
            // A button is shown only when its text is present.
            setVisibleOrGone(content?.positiveText != null)
            text = content?.positiveText
            positiveButtonColor?.let { setSchemeColor(it) }
            setOnClickListener {
                listener?.onPositiveClick()
                dismiss()
            }
        }
        dialogView.getButtonNegative().apply {
            setVisibleOrGone(content?.negativeText != null)
            text = content?.negativeText
            setOnClickListener {
                listener?.onNegativeClick()
                dismiss()
            }
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        listener?.onDismiss()
    }

    /**
     * Texts of the dialog; a null text hides its view. Serializable so it can be kept in the
     * arguments.
     */
    data class DialogContent @JvmOverloads constructor(
        val title: String? = null,
        val message: String? = null,
        val positiveText: String? = null,
        val negativeText: String? = null,
        val cancelable: Boolean = false
    ) : Serializable

    /**
     * Button and dismiss callbacks; each does nothing unless overridden. Dismiss follows every
     * button click as well.
     */
    interface AlertDialogListener {
        fun onPositiveClick() {}

        fun onNegativeClick() {}

        fun onDismiss() {}
    }

    companion object {
        private const val TAG = "YmAlertDialog"
        private const val KEY_CONTENT = "content"

        /**
         * Returns the dialog already attached to [fragmentManager], or a new one with [content]
         * that is not shown yet.
         */
        @JvmStatic
        fun create(fragmentManager: FragmentManager, content: DialogContent): YmAlertDialog =
            findDialog(fragmentManager) ?: YmAlertDialog().apply {
                arguments = Bundle().apply { putSerializable(KEY_CONTENT, content) }
            }

        /**
         * Returns null if no alert dialog is attached to [manager].
         */
        @JvmStatic
        fun findDialog(manager: FragmentManager): YmAlertDialog? =
            manager.findFragmentByTag(TAG) as? YmAlertDialog
    }
}
