/*
 * Shows the article's photos full screen by hosting a PhotoViewerFragment in a child container,
 * under a top bar whose back icon leaves the screen. onViewCreated binds the two views, then
 * places the photo viewer, then sets up the toolbar. The photo list comes from the navigation
 * arguments, and a new viewer fragment comes from the feature component's screen factory.
 */
package ru.quasano.money.shopping.article.presentation

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentContainerView
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.article.nav2.ArticlePhotoViewerFragmentArgs
import extensions.runInTransaction
import app.resources.first.IconResources
import ru.quasano.money.core.utils.extensions.withChildFragmentManager
import ru.quasano.money.shopping.R
import ru.quasano.money.shopping.di.ShoppingFeatureComponentHolder
import ru.quasano.money.shopping.photo_viewer.PhotoViewerFragment
import ru.evtatia.sdk.gui.widget.TopBarDefault
import shopping.ShoppingComponent

class ArticlePhotoViewerFragment : Fragment(R.layout.art_fr) {

    /**
     * Fetched once when the fragment object is built, before any view exists.
     */
    private val component: ShoppingComponent = ShoppingFeatureComponentHolder.get()

    private lateinit var topBar: TopBarDefault
    private lateinit var photoViewerContainer: FragmentContainerView

    val navArgs by navArgs<ArticlePhotoViewerFragmentArgs>()
    /**
     * Lazy, so the navigation arguments are read on first use and turned into a list only once.
     */
    private val photos: List<String> by lazy { navArgs.photos.toList() }

    private fun initPhotoViewer() {
        withChildFragmentManager { fragmentManager ->
            // Если фрагмент уже был создан и добавлен, то новый создавать не нужно
            val photoViewerFragment: PhotoViewerFragment = fragmentManager
                .findFragmentByTag(PhotoViewerFragment::class.java.name) as PhotoViewerFragment?
                    ?: component.getScreenFactory().createPhotoViewerFragment(photos)

            fragmentManager.runInTransaction {
                // The tag given here is the one the lookup above searches for, so a recreated
                // fragment reuses the viewer it already holds.
                replace(
                    R.id.photo_viewer_container,
                    photoViewerFragment,
                    PhotoViewerFragment::class.java.name
                )
            }
        }
    }

    private fun handleNavigateUp(view: View) {
        // navigateUp returns false when there is nothing to go up to; in that case the whole
        // activity is closed.
        if (!findNavController().navigateUp()) {
            requireActivity().finish()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The home menu item gets the same up-or-finish handling and is reported as consumed.
        if (item.itemId == android.R.id.home) {
            if (!findNavController().navigateUp()) {
                requireActivity().finish()
            }
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    private fun setupToolbar() {
        topBar.title = ""
        with(topBar.toolbar) {
            setNavigationIcon(IconResources.back)
            setNavigationOnClickListener { handleNavigateUp(it) }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        topBar = view.findViewById(R.id.top_bar)
        photoViewerContainer = view.findViewById(R.id.photo_viewer_container)

        initPhotoViewer()
        setupToolbar()
    }
}
