/*
 * Shows a vertical list of image path strings taken from the fragment arguments and opens a
 * full-screen viewer dialog at the tapped image. create packs the list into a Bundle, and the lazy
 * images property reads it back. The title, the adapter and the click callback all use that same
 * list, and the click callback passes the tapped index on with it. Moxy obtains the presenter
 * through providePresenter.
 */
package ru.quasano.sdk.fines.presentation.finedetailmoney.photogallery

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.common2.LayoutIds
import app.common2.StringIds
import app.common2.ViewIds
import app.fines.gallery.GalleryView
import app.fines.gallery.ImageAdapter
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import payment.BaseActivity
import ru.quasano.sdk.fines.presentation.BaseFragment
import ru.evtatia.sdk.gui.widget.TopBarDefault

class PhotoGalleryFragment : BaseFragment<PhotoGalleryPresenter>(), GalleryView, ImageAdapter.OnImageClickListener {

    @InjectPresenter
    lateinit var presenter: PhotoGalleryPresenter

    /**
     * The list is read on first access, so the fragment must be built through create; without the
     * arguments the two non-null assertions throw.
     */
    private val images: List<String> by lazy { arguments!!.getStringArrayList(ARG)!! }

    /**
     * The format argument is the number of images, so a list of three paths formats the title with
     * 3.
     */
    override fun getScreenTitle() = getString(StringIds.photoGalleryTitle, images.size)

    @ProvidePresenter
    fun providePresenter(): PhotoGalleryPresenter = getPresenter()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(LayoutIds.fragmentPhotoGallery, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val topBar = view.findViewById<TopBarDefault>(ViewIds.topBar)
        topBar.setTitle(getScreenTitle())
        (activity as BaseActivity<*>).setSupportActionBar(topBar.toolbar)
        view.findViewById<RecyclerView>(ViewIds.recyclerView).apply {
            layoutManager = LinearLayoutManager(this@PhotoGalleryFragment.context, RecyclerView.VERTICAL, false)
            adapter = ImageAdapter(images, this@PhotoGalleryFragment)
        }
    }

    override fun onImageClick(num: Int) {
        // Opens the same-named class in the photoviewer package, passing the whole list and the
        // tapped index as its starting page.
        ru.quasano.sdk.fines.presentation.finedetailmoney.photoviewer.PhotoGalleryFragment.create(images, num)
            .show(requireFragmentManager(), "PhotoGallery")
    }

    companion object {
        private const val ARG = "ARG"

        @JvmStatic
        fun create(images: List<String>) = PhotoGalleryFragment().apply {
            arguments = Bundle().apply {
                // The list is copied into an ArrayList because putStringArrayList accepts only
                // that type.
                putStringArrayList(ARG, ArrayList(images))
            }
        }
    }
}
