package ru.evtatia.sdk.gui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.BundleCompat
import androidx.fragment.app.FragmentManager
import ru.evtatia.sdk.gui.base.BaseNoTitleDialogFragment
import ru.evtatia.sdk.gui.gui.R
import ru.evtatia.sdk.gui.utils.extensions.setTextOrGone

/**
 * Popup of the design system: shows a [PopupContent] in a [PopupView]. The content travels in the
 * arguments, so it survives recreation; the listener does not and is attached again by the screen
 * (see [find]). The close cross dismisses the popup; the action button calls the listener, or
 * dismisses the popup when none is attached.
 */
class PopupDialogFragment : BaseNoTitleDialogFragment() {

    private var listener: DialogListener? = null

    private val content: PopupContent?
        get() = arguments?.let { BundleCompat.getParcelable(it, KEY_CONTENT, PopupContent::class.java) }

    private val popupView: PopupView?
        get() = view as? PopupView

    /**
     * Replaces the previous listener.
     */
    fun attachListener(listener: DialogListener) {
        this.listener = listener
    }

    /**
     * Swaps the action button's label for a spinner, e.g. while the confirmed action runs.
     */
    fun showProgress() {
        popupView?.actionView?.showProgress(true)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        PopupView(requireContext())

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val popupView = view as PopupView
        val content = content

        popupView.titleView.setTextOrGone(content?.title)
        when (content) {
            is PopupContent.PromoContent -> {
                setImage(popupView, content.iconRes)
                popupView.textContentView.setTextOrGone(content.description)
                popupView.statusView.setTextOrGone(content.statusText)
            }
            is PopupContent.ListContent -> {
                setImage(popupView, content.imageRes)
                popupView.subtitleView.setTextOrGone(content.subtitle)
                content.items.forEach { item -> popupView.addListRow(null, "\u2022 $item", null) }
                popupView.textContentView.setTextOrGone(content.text)
            }
            is PopupContent.TitleListContent -> {
                setImage(popupView, null)
                popupView.subtitleView.setTextOrGone(content.message)
                content.listItems.forEach { item -> popupView.addListRow(item.drawable, item.title, item.subtitle) }
            }
            null -> setImage(popupView, null)
        }

        popupView.actionView.apply {
            text = content?.actionText ?: getString(R.string.got_it)
            setOnClickListener {
                listener?.onActionClick() ?: dismiss()
            }
        }
        popupView.closeView.setOnClickListener { dismiss() }
    }

    private fun setImage(popupView: PopupView, imageRes: Int?) {
        if (imageRes != null) {
            popupView.imageView.setImageResource(imageRes)
            popupView.imageView.visibility = View.VISIBLE
        } else {
            popupView.imageView.visibility = View.GONE
        }
    }

    /**
     * Callback of the action button; does nothing unless overridden.
     */
    abstract class DialogListener {
        open fun onActionClick() {}
    }

    companion object {
        private const val TAG = "PopupDialogFragment"
        private const val KEY_CONTENT = "content"

        /**
         * Shows a new popup with [content] under the tag [find] looks for and returns it.
         */
        @JvmStatic
        fun show(fragmentManager: FragmentManager, content: PopupContent): PopupDialogFragment =
            PopupDialogFragment().apply {
                arguments = Bundle().apply { putParcelable(KEY_CONTENT, content) }
                show(fragmentManager, TAG)
            }

        /**
         * Returns null if no popup is attached to [fragmentManager].
         */
        @JvmStatic
        fun find(fragmentManager: FragmentManager): PopupDialogFragment? =
            fragmentManager.findFragmentByTag(TAG) as? PopupDialogFragment
    }
}
