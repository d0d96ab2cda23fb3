/*
 * Shows a bottom-sheet confirmation with a title, a description and two buttons, and reports the
 * user's choice to its host. The companion `show` packs the four texts into a parcelable `Content`
 * in the fragment arguments. `onViewCreated` then reads that `Content` back and binds it to lazily
 * found views. Button taps call the listener and then dismiss. Cancelling goes through `onCancel`
 * and reports the cancel callback instead. The listener is found in `onAttach` and cleared in
 * `onDetach`, so callbacks reach the host only while the fragment is attached.
 */
package ru.quasano.money.visa_alias.view

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import ru.evtatia.sdk.gui.widget.button.PrimaryButtonView
import ru.evtatia.sdk.gui.widget.button.SecondaryButtonView
import ru.evtatia.sdk.gui.widget.text.TextBodyView
import ru.evtatia.sdk.gui.widget.text.TextTitle2View
import ru.evtatia.sdk.gui.widgetV2.dialog.YmBaseBottomSheetDialogFragment
import brabenor.R

class BrabeNorConfirmationDialog : YmBaseBottomSheetDialogFragment() {
    /**
     * Host contract: the activity or the parent fragment must implement this. A button tap closes
     * the sheet with `dismiss()`, which does not pass through `onCancel`, so a tap reports its
     * button callback and not `onDialogCancelled`.
     */
    interface DialogListener {
        fun onPrimaryClick()
        fun onSecondaryClick()
        fun onDialogCancelled()
    }

    /**
     * These lazy lookups need an existing view, so they must first be read after `onCreateView`.
     * Each caches the view it found on that first read.
     */
    private val primary by lazy<PrimaryButtonView> {
        requireView().findViewById(R.id.primaryButton)
    }
    private val secondary by lazy<SecondaryButtonView> {
        requireView().findViewById(R.id.secondaryButton)
    }
    private val title by lazy<TextTitle2View> {
        requireView().findViewById(R.id.titleView)
    }
    private val description by lazy<TextBodyView> {
        requireView().findViewById(R.id.descriptionView)
    }
    /**
     * Throws if the arguments lack the `Content` entry, for example when the dialog is built
     * without going through `show`.
     */
    private val content by lazy {
        arguments?.getParcelable<Content>(contentArgKey) ?: error("Can't find content")
    }
    private var listener: DialogListener? = null

    private fun initViews() {
        title.text = content.titleText
        description.text = content.descriptionText
        primary.apply {
            text = content.primaryButtonText
            setOnClickListener {
                onPrimaryClicked(it)
            }
        }
        secondary.apply {
            text = content.secondaryButtonText
            setOnClickListener {
                onSecondaryClicked(it)
            }
        }
    }

    /**
     * The listener runs before the sheet closes; with no listener attached the sheet still closes.
     */
    private fun onPrimaryClicked(view: View) {
        listener?.onPrimaryClick()
        dismiss()
    }

    private fun onSecondaryClicked(view: View) {
        listener?.onSecondaryClick()
        dismiss()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Checks the host context first and the parent fragment second, so an implementing
        // activity wins over an implementing parent fragment. If neither implements the interface,
        // attaching fails at once.
        listener =
            when {
                context is DialogListener -> context
                parentFragment is DialogListener -> parentFragment as DialogListener
                else -> throw IllegalArgumentException("$context must implement DialogListener")
            }
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        listener?.onDialogCancelled()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): View =
        inflater.inflate(
            R.layout.visa_alias_confirmation_dialog,
            container,
        )

    override fun onDetach() {
        super.onDetach()
        // Dropped so a detached dialog keeps no reference to its host and reports nothing further.
        listener = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
    }

    companion object {
        /**
         * The same tag both finds an already shown dialog and registers the new one, so the two
         * uses must stay in step.
         */
        private val TAG: String = BrabeNorConfirmationDialog::class.java.name
        private val contentArgKey = Content::class.java.simpleName

        fun show(
            manager: FragmentManager,
            titleText: String,
            descriptionText: String,
            primaryButtonText: String,
            secondaryButtonText: String,
        ) {
            val fragment = manager.findFragmentByTag(TAG)
            // A second `show` call while one sheet is still in the manager is ignored, so repeated
            // taps don't stack sheets.
            if (fragment is BrabeNorConfirmationDialog) return

            val dialog = BrabeNorConfirmationDialog()
            dialog.arguments = Bundle().apply {
                putParcelable(
                    contentArgKey,
                    Content(
                        titleText,
                        descriptionText,
                        primaryButtonText,
                        secondaryButtonText,
                    ),
                )
            }
            dialog.show(manager, TAG)
        }
    }

    private data class Content(
        val titleText: String,
        val descriptionText: String,
        val primaryButtonText: String,
        val secondaryButtonText: String,
    ) : Parcelable {
        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // The write order must match the read order in `createFromParcel` exactly, or the
            // fields come back swapped.
            with(parcel) {
                writeString(titleText)
                writeString(descriptionText)
                writeString(primaryButtonText)
                writeString(secondaryButtonText)
            }
        }

        companion object CREATOR : Parcelable.Creator<Content> {
            /**
             * The `!!` asserts hold because all four fields are non-null Strings when written.
             */
            override fun createFromParcel(parcel: Parcel) = Content(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
            )

            override fun newArray(size: Int): Array<Content?> = arrayOfNulls(size)
        }
    }
}
