/*
 * Shows the captcha image and an input field in a modal bottom sheet, and keeps the entered code
 * in companion state shared by all instances. onCreateDialog sizes the views, puts the image
 * controller in place of the placeholder and loads the url. The send key and the button both store
 * the code, mark the sheet as submitted and cancel it. onDismiss then clears the code unless it
 * was submitted, and runs the host's dismiss action.
 */
package com.vk.auth.captcha

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.appcompat.view.ContextThemeWrapper
import com.vk.api.sdk.utils.VKUtils
import com.vk.api.sdk.utils.CaptchaLock
import com.vk.auth.common.AuthColorIds
import com.vk.auth.common.AuthLayouts
import com.vk.auth.common.AuthStyleRes
import com.vk.auth.common.AuthViewIds
import com.vk.auth.ui.VkLoadingButton
import com.vk.core.extensions.hasText
import com.vk.core.extensions.resolveColor
import com.vk.core.ui.bottomsheet.ModalBottomSheet
import com.vk.core.ui.image.VKImageController
import com.vk.core.ui.themes.VKPlaceholderView
import com.vk.superapp.bridges.SuperappBridges
import ru.evtatia.sdk.gui.utils.text.SimpleTextWatcher

class SakCaptchaFragment : ModalBottomSheet() {

    companion object Factory {

        /**
         * Read through CaptchaBridge. It stays set until a later sheet is dismissed without a
         * submit.
         */
        private var savedCode: String? = null

        fun getSavedCode(): String? {
            return savedCode
        }

        /**
         * A null size is stored as -1, which onCreateDialog then raises to its minimum.
         */
        fun newInstance(
            img: String,
            height: Int?,
            width: Int?
        ): SakCaptchaFragment {
            val fragment = SakCaptchaFragment()
            val arguments = Bundle(3)
            arguments.putString("url", img)
            arguments.putInt("height", height ?: -1)
            arguments.putInt("width", width ?: -1)
            fragment.setArguments(arguments)
            return fragment
        }
    }

    private var placeholder: VKPlaceholderView? = null
    private var inputField: EditText? = null
    private var submitButton: VkLoadingButton? = null
    /**
     * Tells a submit apart from any other close, since both end in onDismiss.
     */
    private var submitted: Boolean = false

    /**
     * Run once the sheet is gone, whatever closed it; the host activity finishes itself here.
     */
    private var onDismissAction: (() -> Unit)? = null

    /**
     * Has to be set again after recreation; the activity does this for a restored sheet.
     */
    fun setOnDismissAction(action: () -> Unit) {
        onDismissAction = action
    }

    override fun getTheme(): Int {
        return AuthStyleRes.captchaTheme
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val context = ContextThemeWrapper(requireContext(), theme)
        val inflater = LayoutInflater.from(context)
        val view = inflater.inflate(AuthLayouts.captchaDialog, null, false)
        setCustomView(view, true)

        placeholder = view.findViewById(AuthViewIds.captchaImage)
        inputField = view.findViewById(AuthViewIds.captchaInput)
        submitButton = view.findViewById(AuthViewIds.captchaButton)

        // настройка размеров
        val widthRaw = arguments?.getInt("width")?.toFloat() ?: -1f
        // A width below 130, including the -1 default, becomes 130, and the result is scaled by
        // VKUtils.a.a() floored at 1. For example, a width of -1 with that call returning 2.0
        // gives 260.
        val width = if (widthRaw > 130f) widthRaw else 130f
        val targetWidth = (maxOf(1f, VKUtils.a.a()) * width).toInt()

        val heightArg = arguments?.getInt("height")?.toFloat() ?: -1f
        // Height works the same way with a floor of 50. For example, a height of 40 with a factor
        // of 1 gives 50.
        val height = if (heightArg > 50f) heightArg else 50f
        val targetHeight = (maxOf(1f, VKUtils.a.a()) * height).toInt()

        placeholder?.layoutParams?.width = targetWidth
        placeholder?.layoutParams?.height = targetHeight

        // создание контроллера изображения
        val factory = SuperappBridges.image.getViewImageLoader()
        val imageController = factory.create(requireContext())
        placeholder?.replaceWith(imageController.view)

        // фокус на поле ввода
        inputField?.requestFocus()

        // слежка за вводом
        inputField?.addTextChangedListener(object : SimpleTextWatcher() {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // The button stays enabled only while hasText holds for the current text.
                submitButton?.isEnabled = s.hasText()
            }
        })

        inputField?.setOnEditorActionListener { _, actionId, _ ->
                when (actionId) {
                    EditorInfo.IME_ACTION_SEND -> {
                        // The send key repeats the button's steps, so a change to one should be
                        // made to the other.
                        savedCode = inputField?.text.toString()
                        submitted = true
                        CaptchaLock.a.b()
                        // Cancel still leads to onDismiss, where submitted being true keeps
                        // savedCode.
                        dialog?.cancel()
                        true
                    }

                    else -> false
                }
            }

        // Sets the starting button state, because the watcher only reacts to later edits.
        submitButton?.isEnabled = inputField?.text.hasText()

        submitButton?.setOnClickListener {
            savedCode = inputField?.text.toString()
            submitted = true
            CaptchaLock.a.b()
            dialog?.cancel()
        }

        // загрузка картинки
        val url = arguments?.getString("url")
        val options = VKImageController.ImageControllerOptions(
            roundingParams = VKImageController.RoundingParams(12f),
            placeholderColor = view.getContext().resolveColor(AuthColorIds.captchaPlaceholderColor),
        )
        imageController.load(url, options)

        return super.onCreateDialog(savedInstanceState)
    }

    override fun onDismiss(dialog: DialogInterface) {
        // A swipe, back press or any other close without a submit clears the code, so no stale
        // value is read later.
        if (!submitted) {
            savedCode = null
        }
        CaptchaLock.a.b()
        super.onDismiss(dialog)
        // Runs after super.onDismiss; the host activity uses it to finish itself.
        onDismissAction?.invoke()
    }

}
