/*
 * Shows a bottom sheet with an optional title, a body that may contain links, and an action
 * button, all read from a parcelable argument. Factory.create either returns the fragment already
 * registered under a tag or builds a new one with that content and tag in its arguments. Once the
 * view is laid out, the peek height is limited to 60% of the usable screen height, and the action
 * button is shifted so it follows the sheet as it slides. The listener is a plain field that is
 * not kept in the arguments, so setListener must be called on every instance, including one
 * returned by findByTag.
 */
package ru.quasano.money.migration_account

import android.content.DialogInterface
import android.content.res.Resources
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import app.ui.buttons.TitledButtonBinding
import kotlin.jvm.JvmStatic
import ru.evtatia.sdk.gui.gui.e
import ru.evtatia.sdk.gui.utils.extensions.ContextHelpers
import ru.evtatia.sdk.gui.utils.extensions.ViewHelpers
import ru.evtatia.sdk.gui.widgetV2.dialog.YmBaseBottomSheetDialogFragment
import ru.evtatia.sdk.gui.widgetV2.dialog.bottomSheetBehavior

/**
 * Instances should come from Factory.create, which stores the content and tag in arguments so they
 * survive recreation by the FragmentManager.
 */
class SuccessMigrationAccountBottomSheetDialog : YmBaseBottomSheetDialogFragment() {

    /**
     * The body is a CharSequence written through TextUtils, so parcelable spans such as links
     * survive the round trip.
     */
    class SuccessBottomSheetContent(val title: String? = null,
                                    val body: CharSequence? = null,
                                    val actionText: String? = null): Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        /**
         * The write order of title, body and actionText must match the read order in
         * createFromParcel, or the fields will be swapped or corrupted.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(title)
            TextUtils.writeToParcel(body, out, flags)
            out.writeString(actionText)
        }

        /**
         * Two instances are equal when all three fields are equal, with null matching null.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is SuccessBottomSheetContent) return false

            if (title != other.title) return false
            if (body != other.body) return false
            if (actionText != other.actionText) return false

            return true
        }

        /**
         * Null fields count as 0, so this hash agrees with equals.
         */
        override fun hashCode(): Int {
            var result = title?.hashCode() ?: 0
            result = 31 * result + (body?.hashCode() ?: 0)
            result = 31 * result + (actionText?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "SuccessBottomSheetContent(title=$title, body=$body, actionText=$actionText)"
        }

        /**
         * The companion is named CREATOR so that Parcelable lookup finds it as the static CREATOR
         * field.
         */
        companion object CREATOR: Parcelable.Creator<SuccessBottomSheetContent> {
            override fun createFromParcel(parcel: Parcel): SuccessBottomSheetContent {
                return SuccessBottomSheetContent(parcel.readString(),
                    TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel),
                    parcel.readString())
            }

            override fun newArray(size: Int): Array<SuccessBottomSheetContent?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Both methods have empty defaults, so an implementer overrides only the one it needs.
     */
    interface Listener {

        fun onConfirm() {}

        fun onDismiss() {}
    }

    /**
     * This is non-null only between onCreateView and onDestroyView, and binding throws
     * IllegalArgumentException outside that window.
     */
    private var _binding: TitledButtonBinding? = null

    private val binding: TitledButtonBinding
        get() {
            return requireNotNull(_binding)
        }

    private var listener: Listener? = null

    fun setListener(listener: Listener) {
        this.listener = listener
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        _binding = TitledButtonBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * This runs for every dismissal, including the one that follows onConfirm.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        listener?.onDismiss()
    }

    /**
     * Without a "content" argument the views keep their layout defaults, but the listener and
     * click handling are still set up.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val contentBottomSheet = arguments?.getParcelable<SuccessBottomSheetContent>("content")

        if (contentBottomSheet != null) {

            ViewHelpers.o(binding.titleText, !contentBottomSheet.title.isNullOrEmpty())
            binding.titleText.text = contentBottomSheet.title

            ViewHelpers.o(binding.bodyText, !contentBottomSheet.body.isNullOrEmpty())
            // Lets the user tap links inside a spanned body.
            binding.bodyText.movementMethod = LinkMovementMethod.getInstance()
            binding.bodyText.text = contentBottomSheet.body

            ViewHelpers.o(binding.actionButton, !contentBottomSheet.actionText.isNullOrEmpty())
            binding.actionButton.text = contentBottomSheet.actionText
        }

        // The lambda reads measured heights, so it relies on the view having been measured by the
        // time it runs.
        attachListener(listener = {
            val screenHeight = Resources.getSystem().displayMetrics.heightPixels
            val viewHeight = screenHeight - ContextHelpers.d(view.context)
            // Example: screen 2000 px, ContextHelpers.d 100 px gives 1900, so peek height is capped at 1140
            // px.
            val maxPeekHeight = (viewHeight * 0.6).toInt()
            val peekHeight = view.measuredHeight.coerceAtMost(maxPeekHeight)

            this@SuccessMigrationAccountBottomSheetDialog.bottomSheetBehavior.peekHeight = peekHeight

            // keeps the action button at the bottom edge of the visible part of the sheet
            val bottomMarginTitleText = resources.getDimension(e.K)
            val bottomMarginTitleButton = resources.getDimension(e.K)
            val translationYTitleHeader = peekHeight - binding.actionButton.measuredHeight -
                    bottomMarginTitleText - bottomMarginTitleButton
            binding.actionButton.translationY = translationYTitleHeader

            val bottomSheetCallback = object: BottomSheetBehavior.BottomSheetCallback() {
                // A slideOffset from 0 (peek) to 1 (expanded) moves the button down by up to the
                // hidden height. For example, with a view of 1500 and a peek of 1140, an offset of
                // 0.5 adds 180. Negative offsets, which occur while the sheet is hiding, leave the
                // button where it is.
                override fun onSlide(bottomSheet: View, slideOffset: Float) {
                    val dy = view.height - peekHeight
                    if (slideOffset >= 0) {
                        binding.actionButton.translationY = translationYTitleHeader + dy * slideOffset
                    }
                }

                override fun onStateChanged(bottomSheet: View, newState: Int) {

                }
            }
            this@SuccessMigrationAccountBottomSheetDialog.bottomSheetBehavior.addBottomSheetCallback(bottomSheetCallback)
        })

        // onConfirm is called before dismiss, so the listener sees onConfirm and then onDismiss.
        binding.actionButton.setOnClickListener{
            listener?.onConfirm()
            this.dismiss()
        }
    }

    /**
     * The tag comes from the arguments set by Factory.create. An instance made any other way is
     * shown with a null tag.
     */
    fun show(manager: FragmentManager) {
        show(manager, this.arguments?.getString("MigrationUpdateBottomSheetDialog"))
    }

    companion object Factory {
        @JvmStatic
        fun findByTag(
                manager: FragmentManager,
                tag: String
        ): SuccessMigrationAccountBottomSheetDialog? {
            // The cast throws ClassCastException if a fragment of another type is registered under
            // this tag.
            return manager.findFragmentByTag(
                    tag
            ) as SuccessMigrationAccountBottomSheetDialog?
        }

        @JvmStatic
        fun create(
                manager: FragmentManager,
                content: SuccessBottomSheetContent,
                tag: String
        ): SuccessMigrationAccountBottomSheetDialog {
            // If a fragment already exists under the tag, it is returned unchanged and the new
            // content is ignored.
            return findByTag(manager, tag) ?: SuccessMigrationAccountBottomSheetDialog().apply {
                this.arguments = Bundle().apply {
                    putParcelable("content", content)
                    putString("MigrationUpdateBottomSheetDialog", tag)
                }
            }
        }
    }
}
