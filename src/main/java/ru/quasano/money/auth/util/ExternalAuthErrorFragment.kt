/*
 * Shows a non-cancelable, full-screen dialog about an external authentication error, built from an
 * ExternalAuthErrorContent carried in the fragment arguments. showIfAbsent is the entry point: it
 * reuses a dialog already registered under TAG, or else creates one, stores the content under
 * CONTENT and shows it. onViewCreated reads that content back to fill the title, message and
 * buttons. Each button click notifies the optional ClickListener, then dismisses the dialog.
 */
package ru.quasano.money.auth.util

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import app.auth2.ViewIds
import io.you.money.R
import java.io.Serializable
import ru.evtatia.sdk.gui.base.BaseNoTitleDialogFragment
import com.vk.core.extensions.setVisibleOrGone

class ExternalAuthErrorFragment: BaseNoTitleDialogFragment() {
    /**
     * Set through setListener. While null, button clicks only dismiss the dialog.
     */
    private var listener: ClickListener? = null
    /**
     * The listener is called before dismiss(), so the caller hears of the click before the dialog
     * closes.
     */
    private val positiveClickListener = View.OnClickListener { view ->
        listener?.onPositiveClick()
        dismiss()
    }
    private val negativeClickListener = View.OnClickListener { view ->
        listener?.onNegativeClick()
        dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back presses and outside touches cannot close the dialog, so the user has to close it
        // with a button.
        isCancelable = false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.auth_external_error_fragment, container, false)
    }

    override fun onStart() {
        super.onStart()

        // This is done in onStart because the dialog window exists by then. The transparent
        // background lets the layout draw its own surface, and MATCH_PARENT stretches the window
        // across the screen.
        dialog?.window?.apply {
            setBackgroundDrawableResource(android.R.color.transparent)
            setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A missing argument, or one of another type, throws. The fragment has to be built through
        // showIfAbsent or be given CONTENT in the same way.
        val content = arguments?.getSerializable(CONTENT) as? ExternalAuthErrorContent
            ?: throw IllegalStateException("ExternalAuthErrorContent can't be null")

        // Title and message are shown only when non-empty. The !! throws if the layout lacks one
        // of these ids.
        view.findViewById<TextView>(ViewIds.title)!!.apply {
            setVisibleOrGone(!content.title.isNullOrEmpty())
            text = content.title
        }
        view.findViewById<TextView>(ViewIds.message)!!.apply {
            setVisibleOrGone(!content.message.isNullOrEmpty())
            text = content.message
        }

        // A button changes only when its text is non-empty. Otherwise it keeps the visibility set
        // by the layout and gets no click listener.
        view.findViewById<TextView>(ViewIds.positiveButton)!!.apply {
            if (!content.positiveButtonText.isNullOrEmpty()) {
                setVisibleOrGone(true)
                text = content.positiveButtonText
                setOnClickListener(positiveClickListener)
            }
        }

        view.findViewById<TextView>(ViewIds.negativeButton)!!.apply {
            if (!content.negativeButtonText.isNullOrEmpty()) {
                setVisibleOrGone(true)
                text = content.negativeButtonText
                setOnClickListener(negativeClickListener)
            }
        }
    }

    fun setListener(listener: ClickListener) {
        this.listener = listener
    }

    /**
     * Both methods have empty default bodies, so an implementer overrides only the buttons it
     * cares about.
     */
    interface ClickListener {
        fun onPositiveClick() {}
        fun onNegativeClick() {}
    }

    /**
     * Serializable so it can go into the arguments Bundle. With all fields null, there is no title
     * or message and the buttons stay untouched.
     */
    class ExternalAuthErrorContent(
        val title: CharSequence? = null,
        val message: CharSequence? = null,
        val positiveButtonText: CharSequence? = null,
        val negativeButtonText: CharSequence? = null,
    ): Serializable

    companion object {
        private val TAG: String = ExternalAuthErrorFragment::class.java.name
        private const val CONTENT: String = "ru.quasano.money.auth.util.CONTENT"

        /**
         * If a dialog is already registered under TAG, that instance is returned and the new
         * content is ignored.
         */
        fun showIfAbsent(
            manager: FragmentManager,
            content: ExternalAuthErrorContent
        ): ExternalAuthErrorFragment {
            var fragment = findFragment(manager)
            if (fragment == null) {
                fragment = ExternalAuthErrorFragment()
                val args = Bundle()
                args.putSerializable(CONTENT, content)
                fragment.setArguments(args)
                fragment.show(manager, TAG)
                // Commits the show at once, so an immediate second call finds the fragment by TAG
                // instead of adding another one.
                manager.executePendingTransactions()
            }
            return fragment
        }

        private fun findFragment(fragmentManager: FragmentManager): ExternalAuthErrorFragment? {
            // Returns null when nothing is registered under TAG.
            return fragmentManager.findFragmentByTag(TAG) as ExternalAuthErrorFragment?
        }
    }
}
