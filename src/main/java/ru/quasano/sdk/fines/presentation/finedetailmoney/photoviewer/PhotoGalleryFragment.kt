/*
 * Shows a full-screen dialog that pages through image paths and can open the current image in
 * another app. create stores the list and a starting index in the arguments. onViewCreated builds
 * a ViewPager over the list, jumps to the stored index and keeps currentPosition, a 1-based
 * counter, in step through a page listener. updateTitle formats that counter with the list size.
 * The save button hands the current file to other apps through a FileProvider content URI.
 */
package ru.quasano.sdk.fines.presentation.finedetailmoney.photoviewer

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.FileProvider
import androidx.fragment.app.DialogFragment
import androidx.viewpager.widget.ViewPager
import app.common2.LayoutIds
import app.common2.StringIds
import app.common2.StyleIds2
import app.common2.ViewIds
import pager.PhotoPagerAdapter
import ru.evtatia.sdk.gui.widget.text.TextTitle3View
import java.io.File

class PhotoGalleryFragment : DialogFragment() {

    /**
     * Holds a 1-based page number for the title: the listener stores position + 1, and the initial
     * 1 covers the first page.
     */
    private var currentPosition = 1

    private val photos: List<String> by lazy { arguments!!.getStringArrayList(ARG_PHOTOS)!! }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // setStyle comes before super.onCreateDialog so the style applies to the dialog being
        // built.
        setStyle(STYLE_NORMAL, StyleIds2.photoViewerDialog)
        return super.onCreateDialog(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(LayoutIds.fragmentPhotoViewer, container, false)
    }

    override fun onStart() {
        super.onStart()
        // Resizing happens in onStart, once the dialog window is in place, so the viewer fills the
        // screen rather than keeping the default dialog size.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val viewPager = view.findViewById<ViewPager>(ViewIds.viewPager)
        view.findViewById<AppCompatImageView>(ViewIds.btClose).setOnClickListener { dismissAllowingStateLoss() }
        viewPager.adapter = PhotoPagerAdapter(photos)
        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {}

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

            override fun onPageSelected(position: Int) {
                currentPosition = position + 1
                updateTitle()
            }
        })

        view.findViewById<AppCompatImageView>(ViewIds.btSave).setOnClickListener {
            // This reads the pager's 0-based currentItem at click time, so it needs no offset,
            // unlike currentPosition.
            viewImageExternally(photos[viewPager.currentItem])
        }
        // The listener is added first so this jump updates the counter: a starting index of 2
        // fires onPageSelected(2) and sets currentPosition to 3. Index 0 fires no selection event,
        // so the explicit updateTitle shows page 1.
        viewPager.currentItem = arguments!!.getInt(ARG_CURRENT)
        updateTitle()
    }

    private fun viewImageExternally(path: String) {
        try {
            Intent().apply {
                action = Intent.ACTION_VIEW

                val context = requireContext()
                // The file provider authority is the application's package name
                val photoURI = FileProvider.getUriForFile(context, context.packageName, File(path))
                setDataAndType(photoURI, "image/*")
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
                // The read grant lets the receiving app open the content URI.
                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)

                startActivity(this)
            }
        } catch (ex: Exception) {
            // Any failure, such as a path the provider does not cover or no app that can handle
            // the intent, is only printed, and the dialog stays open.
            ex.printStackTrace()
        }
    }

    private fun updateTitle() {
        // requireView throws without a view; this runs only from onViewCreated and the page
        // listener, and the view exists for both.
        requireView().findViewById<TextTitle3View>(ViewIds.toolbarTitle).text =
            getString(StringIds.photoViewerTitle, currentPosition, photos.size)
    }

    companion object {
        private const val ARG_PHOTOS = "ARG_PHOTOS"
        private const val ARG_CURRENT = "ARG_CURRENT"

        @JvmStatic
        fun create(photos: List<String>, current: Int) = PhotoGalleryFragment().apply {
            arguments = Bundle().apply {
                putStringArrayList(ARG_PHOTOS, ArrayList(photos))
                // The index is used directly as the ViewPager item, so it is 0-based.
                putInt(ARG_CURRENT, current)
            }
        }
    }
}
