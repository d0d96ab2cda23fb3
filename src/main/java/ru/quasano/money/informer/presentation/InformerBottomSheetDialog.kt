/*
 * Shows an informer bottom sheet with a title, a message and an optional action button. show()
 * packs the texts into the fragment arguments, and onViewCreated reads them back. In the message,
 * "%s" is replaced by the money API host, and its links are routed through WebFlowDelegate. The
 * binding exists only between onCreateView and onDestroyView. After layout, the peek height is
 * capped and the button is pinned near the visible bottom edge, then shifted as the sheet is
 * dragged open.
 */
package ru.quasano.money.informer.presentation

import android.content.res.Resources
import android.os.Bundle
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import app.binding3.BottomDialogInformerBinding
import common.extensions.toSpanned
import io.you.money.R
import ru.quasano.money.App
import ru.quasano.money.core.utils.text.Spans
import ru.evtatia.sdk.gui.utils.extensions.d
import ru.evtatia.sdk.gui.utils.properties.b_2
import ru.evtatia.sdk.gui.widgetV2.dialog.YmBaseBottomSheetDialogFragment
import ru.evtatia.sdk.gui.widgetV2.dialog.bottomSheetBehavior
import app.resources.third.UrlOpener
import app.webflow.WebFlowDelegate

internal class InformerBottomSheetDialog : YmBaseBottomSheetDialogFragment() {
    /**
     * This must be assigned before onViewCreated whenever a message argument is present; otherwise
     * building the message throws UninitializedPropertyAccessException.
     */
    lateinit var webManager: UrlOpener
    /**
     * The action is held only in memory and is not stored in the arguments, so a recreated dialog
     * has no action and its button only dismisses.
     */
    private var action: (() -> Unit)? = null

    private var _binding: BottomDialogInformerBinding? = null
    private var title: CharSequence? by b_2 { binding.titleView }
    private var message: CharSequence? by b_2 { binding.messageView }

    fun setAction(action: () -> Unit) {
        this.action = action
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): View {
        _binding = BottomDialogInformerBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // After this, any access to binding fails with IllegalArgumentException from
        // requireNotNull.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Example: with a screen height of 2400 and d() returning 100, height is 2300 and the cap
        // is 1380. A view measured at 2000 peeks at 1380, while one measured at 900 peeks at 900.
        // With a 120px button and two 32px margins, the offset is 1380-120-64=1196.
        attachListener(listener = {
            val screenHeight = Resources.getSystem().displayMetrics.heightPixels
            val height = screenHeight - view.context.d()
            val displayedHeight = view.measuredHeight.coerceAtMost((height * 0.6).toInt())
            bottomSheetBehavior.peekHeight = displayedHeight

            val marginTop = resources.getDimension(R.dimen.ym_spaceM)
            val marginBottom = resources.getDimension(R.dimen.ym_spaceM)

            val buttonInitialOffset = displayedHeight -
                binding.button.measuredHeight -
                marginTop -
                marginBottom
            binding.button.translationY = buttonInitialOffset

            val animateScrollListener = object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onSlide(bottomSheet: View, slideOffset: Float) {
                    // The excess is the part hidden at peek and is 0 when the view fits.
                    // Continuing the example, at slideOffset 1 the button moves to 1196+620=1816.
                    // Negative offsets while collapsing to hidden leave the button untouched.
                    val excess = view.height - displayedHeight
                    if (slideOffset >= 0) {
                        // Двигаем кнопку по закону от 0 до 1 согласно ее начальной позиции и скольжению шторки
                        binding.button.translationY = buttonInitialOffset + slideOffset * excess
                    }
                }

                override fun onStateChanged(bottomSheet: View, newState: Int) {
                }
            }
            bottomSheetBehavior.addBottomSheetCallback(animateScrollListener)
        })
        title = requireArguments().getString(KEY_TITLE)
        binding.messageView.movementMethod = LinkMovementMethod.getInstance()
        message = requireArguments().getString(KEY_MESSAGE)?.let { raw ->
            val uriString = App.getSessionProvider().apiV1HostsProvider.money
            val messageWithUriString = raw.replace("%s", uriString)
            val message = SpannableString(messageWithUriString.toSpanned())
            Spans.replaceUrlSpansWithListener(message, WebFlowDelegate(webManager))
            message
        }
        // The button is shown and clickable only when an action text exists. A click runs the
        // action, if one was set, and then always dismisses.
        val isActionAvailable = requireArguments().getString(KEY_ACTION) != null
        binding.button.apply {
            text = requireArguments().getString(KEY_ACTION)
            if (isActionAvailable) {
                setOnClickListener {
                    action?.invoke()
                    dismiss()
                }
            }
            isVisible = isActionAvailable
        }
    }

    private val binding: BottomDialogInformerBinding
        get() = requireNotNull(_binding)

    companion object {
        // This is the fragment tag used by show().
        private val TAG = InformerBottomSheetDialog::class.java.simpleName
        private const val KEY_TITLE = "title"
        private const val KEY_MESSAGE = "message"
        private const val KEY_ACTION = "action"

        // The FragmentManager performs show() asynchronously, so a caller can still set webManager
        // and the action on the returned dialog before its view is created.
        fun show(
            manager: FragmentManager,
            title: CharSequence?,
            message: CharSequence?,
            action: CharSequence?
        ): InformerBottomSheetDialog {
            return InformerBottomSheetDialog().apply {
                arguments = bundleOf(
                    KEY_TITLE to title,
                    KEY_MESSAGE to message,
                    KEY_ACTION to action
                )
            }.also { it.show(manager, TAG) }
        }
    }
}
