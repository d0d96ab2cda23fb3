/*
 * Shows a bottom-sheet purchase popup whose text, icon, button progress and error snackbar follow
 * the state assigned to valleLorPopupViewModel. Callers get an instance from showPopup or
 * findPopup, then set actionListener, cancelListener and the view model, and the observable
 * delegates push each change into the inflated binding. The dialog and binding exist only between
 * onCreateDialog and onDestroyView. A state set outside that window is skipped by the observer and
 * reapplied in onStart. Icon images arrive later through the ImageTarget callback onBitmapLoaded.
 */
package ru.quasano.money.vallelor.view

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.FragmentManager
import com.google.android.material.bottomsheet.BottomSheetDialog
import app.ui.binding3.ConfirmationLayoutBinding
import common.extensions.showSnackbar
import kotlin.properties.Delegates
import app.vallelor.model.ValleLorPopupErrorViewEntity
import app.vallelor.model.ValleLorErrorViewEntity
import app.vallelor.model.ValleLorPopupLoadingViewEntity
import resources.MarketingSuggestionResources
import ru.quasano.money.core.notifications.Notice
import ru.quasano.money.images.loader.ImageLoader
import ru.evtatia.sdk.gui.dialog.YmBaseInfoDialog
import ru.evtatia.sdk.gui.gui.g_2
import ru.evtatia.sdk.gui.utils.extensions.ViewHelpers

class ValleLorPopup : YmBaseInfoDialog(), ImageLoader.ImageTarget {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return BottomSheetDialog(requireContext()).apply {
            // The binding is stored before anything here reads it, because the binding getter
            // throws through requireNotNull whenever _binding is null.
            _binding = ConfirmationLayoutBinding.inflate(LayoutInflater.from(requireContext()))
            setContentView(binding.root)

            findViewById<View?>(g_2.x)?.let {
                it.background = null
            }

            setCanceledOnTouchOutside(true)
            // The lambda reads actionListener at click time, so a listener assigned before the
            // dialog existed still runs.
            binding.primaryButton.setOnClickListener { actionListener.invoke() }
        }
    }

    override fun Sf(): Int = MarketingSuggestionResources.popupDialog

    private var _binding: ConfirmationLayoutBinding? = null

    private val binding: ConfirmationLayoutBinding
        get() = requireNotNull(_binding)

    override fun onStart() {
        super.onStart()
        // Assigning the property to itself fires the observable callback again, since
        // Delegates.observable calls it on every set. A state assigned right after showPopup,
        // while dialog was still null, is therefore rendered now.
        this.valleLorPopupViewModel = this.valleLorPopupViewModel
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        cancelListener.invoke()
    }

    override fun onBitmapLoaded(bitmap: Bitmap) {
        // The image load can finish after the fragment detaches, and resources needs an attached
        // context.
        if (context != null) {
            setPopupImage(BitmapDrawable(resources, bitmap))
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        this._binding = null
    }

    /**
     * Rebinds the button only while the binding exists; otherwise the click lambda from
     * onCreateDialog picks up the new value.
     */
    var actionListener: () -> Unit by Delegates.observable({}) { _, _, newValue ->
        _binding?.primaryButton?.setOnClickListener { newValue() }
    }

    var cancelListener: () -> Unit = {}

    var valleLorPopupViewModel: ValleLorErrorViewEntity? by Delegates.observable(null) { _, _, newValue ->
        newValue?.let { popupViewModel ->
            dialog?.let { dialog ->
                val contentViewEntity = when (popupViewModel) {
                    is ValleLorPopupContentViewEntity -> popupViewModel
                    is ValleLorPopupLoadingViewEntity -> popupViewModel.content
                    is ValleLorPopupErrorViewEntity -> popupViewModel.content
                    // ValleLorErrorViewEntity is open across packages, so the compiler needs this
                    // branch; the three popup states above are its only subclasses.
                    else -> return@let
                }

                binding.subtitleText.text = contentViewEntity.title
                binding.bodyText.text = contentViewEntity.description
                binding.primaryButton.text = contentViewEntity.actionLabel

                // An empty icon string skips the network load and passes null, so setPopupImage
                // takes its other branch.
                if (contentViewEntity.icon.isNotEmpty()) {
                    ImageLoader.getImageLoader(dialog.context)
                            .loadUrl(contentViewEntity.icon)
                            .into(this)
                } else {
                    setPopupImage(null)
                }

                // Progress shows only for the loading state. For example, moving from loading to
                // content turns it off.
                binding.primaryButton.showProgress(popupViewModel is ValleLorPopupLoadingViewEntity)
                if (popupViewModel is ValleLorPopupErrorViewEntity) {
                    val notice = Notice.createError(popupViewModel.errorDescription)
                    showPopupNotice(notice)
                }
            }
        }
    }

    private fun setPopupImage(drawable: Drawable?) {
        _binding?.let { binding ->
            binding.icon?.apply {
                if (drawable != null) {
                    setImageDrawable(drawable)
                    ViewHelpers.p(this)
                } else {
                    ViewHelpers.g(this)
                }
            }
        }
    }

    /**
     * The snackbar is anchored on the window's decor view. Nothing is shown if the dialog or its
     * window is gone.
     */
    private fun showPopupNotice(notice: Notice) {
        dialog?.window?.decorView?.let { view ->
            notice.showSnackbar(view).show()
        }
    }

    companion object {
        private val TAG = ValleLorPopup::class.java.name

        @JvmStatic
        fun findPopup(manager: FragmentManager): ValleLorPopup? {
            // showPopup uses the same TAG, so this finds a popup that showPopup added. A different
            // fragment type under that tag would fail the cast.
            return manager.findFragmentByTag(TAG) as ValleLorPopup?
        }

        fun showPopup(manager: FragmentManager): ValleLorPopup {
            val popup = ValleLorPopup()
            popup.show(manager, TAG)
            return popup
        }
    }
}
