/*
 * Shows photo URLs from the fragment arguments in two linked lists, a paged list and a preview
 * list, each with pager-style snapping. When the page list snaps to a position, the preview list
 * scrolls there and is resubmitted with that index selected. Tapping a preview does the reverse.
 * Views must be bound before the adapters are built, and the page adapter is set up first.
 */
package ru.quasano.money.shopping.photo_viewer

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import app.photo.PreviewAdapter
import app.photopreview.ui.PhotoPreviewAdapter
import app.resources.ids.FilterLayoutIds
import app.resources.ids.FilterViewIds
import photomapping.toItems
import photomapping.toSelectableItems
import resource.ids.PositionListener
import ru.quasano.money.uicomponents.attachSnapListener

class PhotoViewerFragment : Fragment(FilterLayoutIds.photoViewer) {

    /**
     * Read lazily from the arguments under PHOTOS_URLS. Missing arguments or a missing key give an
     * empty list, so both lists stay empty.
     */
    private val photos: List<String> by lazy { arguments?.getStringArrayList(PHOTOS_URLS) ?: emptyList() }
    private lateinit var photoPageAdapter: PreviewAdapter
    private lateinit var photoPreviewAdapter: PhotoPreviewAdapter
    private lateinit var photoPageRecycler: RecyclerView
    private lateinit var photoPreviewRecycler: RecyclerView

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindViews(view)
        // The snap callback set up here uses photoPreviewAdapter, which is assigned only in
        // initPreviewAdapter. It therefore relies on the callback firing after both methods have
        // run.
        initPhotoPageAdapter()
        initPreviewAdapter()
    }

    private fun bindViews(view: View) {
        photoPageRecycler = view.findViewById(FilterViewIds.photoList)
        photoPreviewRecycler = view.findViewById(FilterViewIds.previewList)
    }

    private fun initPhotoPageAdapter() {
        photoPageAdapter = PreviewAdapter()
        photoPageRecycler.adapter = photoPageAdapter
        photoPageRecycler.attachSnapListener(PagerSnapHelper(), onSnapPositionChangeListener = object : PositionListener {
            override fun onPositionSelected(position: Int) {
                // The preview list jumps to the snapped index without animation. It is then
                // rebuilt so that index is the selected one.
                photoPreviewRecycler.scrollToPosition(position)
                photoPreviewAdapter.submitList(photos.toSelectableItems(position))
            }
        })
        photoPageAdapter.submitList(photos.toItems())
    }

    private fun initPreviewAdapter() {
        // The tapped preview's index moves the page list there and rebuilds the previews with that
        // index selected.
        photoPreviewAdapter = PhotoPreviewAdapter {
            photoPageRecycler.scrollToPosition(it)
            photoPreviewAdapter.submitList(photos.toSelectableItems(it))
        }
        PagerSnapHelper().attachToRecyclerView(photoPreviewRecycler)
        photoPreviewRecycler.adapter = photoPreviewAdapter
        // The first list is built with NO_POSITION as the selected index, before any snap or tap.
        photoPreviewAdapter.submitList(photos.toSelectableItems(RecyclerView.NO_POSITION))
    }

    companion object PhotoViewerFragmentCompanion {

        private const val PHOTOS_URLS = "PHOTOS_URLS"

    }
}
