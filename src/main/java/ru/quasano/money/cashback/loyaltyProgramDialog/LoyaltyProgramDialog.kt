/*
 * Shows a bottom sheet that offers a loyalty program, built from a
 * SelectableLoyaltyProgramDialogContent that obtain stores in the fragment arguments. The host
 * activity or parent fragment must implement DialogListener, and accept clicks and description
 * links are forwarded to it rather than handled here. The lifecycle runs in order: onAttach
 * resolves the listener, onCreate injects dependencies, onCreateView inflates the binding,
 * onViewCreated fills the views, and onDestroyView drops the binding. The icon first shows a stub
 * color or a placeholder, then takes the loaded bitmap, with its corners clipped each time.
 */
package ru.quasano.money.cashback.loyaltyProgramDialog

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Outline
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import android.widget.ImageView
import androidx.appcompat.content.res.AppCompatResources
import androidx.fragment.app.FragmentManager
import ids.DimenIds
import ids.DrawableIds
import res.ImageIds
import app.ui.links.UrlClickHandler
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import common.extensions.toSpanned
import ru.quasano.money.cashback.di.CashbackFeatureComponentHolder
import ru.quasano.money.cashback.loyaltyProgramDialog.domain.SelectableLoyaltyProgramDialogContent
import ru.quasano.money.core.utils.text.Spans
import ru.quasano.money.images.loader.ImageLoader
import ui.binding3.ButtonScrollBinding
import ui.bottomsheet.applyHeight

class LoyaltyProgramDialog : BottomSheetDialogFragment() {

    private val component = CashbackFeatureComponentHolder.getFeatureComponent()

    /**
     * Set only between onCreateView and onDestroyView, and cleared there so the fragment does not
     * keep a destroyed view hierarchy.
     */
    private var binding: ButtonScrollBinding? = null
    /**
     * Throws through requireNotNull before onCreateView or after onDestroyView, so showProgress
     * and every view helper must run while the view exists.
     */
    private val dialogBinding: ButtonScrollBinding
        get() {
            return requireNotNull(binding)
        }

    private lateinit var listener: DialogListener

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The activity is checked before the parent fragment, so if both implement DialogListener
        // the activity gets the events; if neither does, attaching fails with
        // IllegalArgumentException.
        listener = when {
            context is DialogListener -> context
            parentFragment is DialogListener -> parentFragment as DialogListener
            else -> throw IllegalArgumentException("$context must implement DialogListener")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        component.injectLoyaltyProgramDialog(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ButtonScrollBinding.inflate(inflater, container, false)
        return dialogBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
    }

    /**
     * The radius is read as a dimension resource, and clipToOutline makes the view draw only
     * inside the outline that RoundedOutlineProvider builds.
     */
    private fun roundImageCorners(imageView: ImageView) {
        val cornerRadius = requireContext().resources.getDimension(DrawableIds.iconTintId)
        imageView.clipToOutline = true
        imageView.outlineProvider = RoundedOutlineProvider(cornerRadius)
    }

    private fun initViews() {
        // With no arguments or no "programSource" entry, the button, background, image and texts
        // stay as inflated, and only the close click below is wired.
        arguments?.getParcelable<SelectableLoyaltyProgramDialogContent>("programSource")?.also {
            dialogBinding.primaryButton.apply {
                isEnabled = it.enable
                text = it.acceptLabel
                // A missing progress flag counts as false.
                showProgress(arguments?.getBoolean("isProgressing") ?: false)
                // Inside this listener, it is still the content read from arguments, so the type
                // and accept conditions are those passed to obtain.
                setOnClickListener { _ ->
                    listener.onAcceptLoyaltyProgram(it.type, it.acceptConditions)
                }
            }

            applyDialogBackground()

            loadImage(it.imageUrl, it.stubColor)
            bindTexts(it.title, it.description)
        }

        // Wired even when no content was passed, so the dialog can always be closed through
        // imageView.
        dialogBinding.imageView.setOnClickListener {
            close()
        }
    }

    private fun applyDialogBackground() {
        // A boolean resource decides whether frameLayout gets the default dialog background
        // drawable; otherwise the layout's own background stays.
        val shouldApplyDefaultDialogBackground = resources.getBoolean(DimenIds.dialogPaddingId)
        if (shouldApplyDefaultDialogBackground) {
            dialogBinding.frameLayout.background = AppCompatResources.getDrawable(requireContext(), ImageIds.dialogBackground)
        }
    }

    private fun loadImage(imageUrl: String, color: Int?) {

        // A stub color is shown as the icon background while loading; without one, a placeholder
        // image fills the icon until the bitmap arrives.
        if (color != null) {
            dialogBinding.iconImageView.background = ColorDrawable(color)
        } else {
            dialogBinding.iconImageView.setImageResource(ImageIds.placeholderImage)
        }

        roundImageCorners(dialogBinding.iconImageView)
        // Loading is asynchronous, and the target below replaces the stub or placeholder when the
        // bitmap is delivered.
        ImageLoader.getImageLoader(requireContext())
            .loadUrl(imageUrl)
            .into(object : ImageLoader.ImageTarget {

                override fun onBitmapLoaded(bitmap: Bitmap) {
                    // The context is null once the fragment is detached, and then the bitmap is
                    // dropped without touching the views.
                    context?.also {
                        val drawable = BitmapDrawable(it.resources, bitmap)
                        dialogBinding.iconImageView.apply {
                            setImageDrawable(drawable)
                            roundImageCorners(this)
                        }
                    }
                }
            })
    }

    private fun bindTexts(title: String, description: String) {
        dialogBinding.titleText.text = title

        val bodyText = dialogBinding.bodyText
        bodyText.movementMethod = LinkMovementMethod.getInstance()
        // The description is converted by toSpanned and copied into a SpannableString so that its
        // URL spans can be replaced; the replacements send clicks to listener.onLinkClicked, and
        // the LinkMovementMethod set above makes them clickable.
        val spannableString = SpannableString(description.toSpanned())
        Spans.replaceUrlSpansWithListener(spannableString, object : UrlClickHandler {
            override fun openUrl(context: Context, url: String) {
                listener.onLinkClicked(url)
            }
        })
        bodyText.text = spannableString
    }

    fun close() {
        dismiss()
    }

    /**
     * Defines show or hide a loading indicator
     * @param isProgress - is progress mode enabled or not
     */
    fun showProgress(isProgress: Boolean) {
        // Forwards to the primary button, which is also how initViews applies the initial progress
        // flag.
        dialogBinding.primaryButton.showProgress(isProgress)
    }

    /**
     * For a 100 by 60 view with a radius of 8, the rectangle is 0,0,100,68; the bottom corners
     * fall below the view, so only the top two corners get clipped.
     */
    private class RoundedOutlineProvider(private val cornerRadius: Float) : ViewOutlineProvider() {
        override fun getOutline(view: View?, outline: Outline?) {
            if (view != null && outline != null) {
                // the outline reaches below the view, so only the top corners come out rounded
                outline.setRoundRect(0, 0, view.width, (view.height + cornerRadius).toInt(), cornerRadius)
            }
        }
    }

    /**
     * Resolved in onAttach from the host activity or parent fragment.
     */
    interface DialogListener {
        fun onAcceptLoyaltyProgram(type: String, conditions: String?)
        fun onLinkClicked(url: String)
    }

    companion object {
        /**
         * The class's simple name serves as the fragment tag for both show and lookup.
         */
        private val TAG = LoyaltyProgramDialog::class.java.simpleName

        fun findDialog(manager: FragmentManager): LoyaltyProgramDialog? {
            // Returns null when no fragment carries the tag.
            return manager.findFragmentByTag(TAG) as LoyaltyProgramDialog?
        }

        /**
         * Keeps at most one dialog per manager: an existing one is returned as it is, so the new
         * dialogContent and isProgressing are not applied to it.
         */
        fun obtain(manager: FragmentManager, dialogContent: SelectableLoyaltyProgramDialogContent, isProgressing: Boolean = false): LoyaltyProgramDialog? {
            val existing = findDialog(manager)
            return if (existing != null) existing else
                LoyaltyProgramDialog()
                    .apply {
                        // initViews reads the content and the progress flag back under these keys.
                        arguments = Bundle().apply {
                            putParcelable("programSource", dialogContent)
                            putBoolean("isProgressing", isProgressing)
                        }
                    }
                    .also {
                        it.show(manager, TAG)
                        // show only schedules the transaction, and running pending transactions
                        // attaches the fragment now, so requireContext in applyHeight does not
                        // throw.
                        manager.executePendingTransactions()
                        it.applyHeight(it.requireContext())
                    }
        }
    }
}
