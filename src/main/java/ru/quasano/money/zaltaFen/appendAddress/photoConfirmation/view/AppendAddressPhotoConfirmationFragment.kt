/*
 * Shows a previously chosen photo for confirmation, passes the user's choices to a MarchViewModel
 * and renders the states and effects it emits. The fragment is injected in onCreate, so the
 * factory exists before the lazily built view model is first read. Its view lookups are lazy, so
 * they run only after onCreateView has inflated the layout. A Camera state shows progress and
 * starts an image load; the load callback puts a rounded bitmap in the image view and reports
 * ImageLoaded back to the view model. Buttons, the toolbar navigation icon and the system back
 * press all become actions, and a Cancelled effect either pops the navigation stack or finishes
 * the activity.
 */
package ru.quasano.money.zaltaFen.appendAddress.photoConfirmation.view

import ru.quasano.money.core.utils.extensions.showNoticeSnackbar
import ru.quasano.money.core.notifications.Notice
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.activity.addCallback
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.YooViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.Navigation
import app.resources.R
import app.resources.first.IconResources
import app.resources.first.SharedResources
import javax.inject.Inject
import ru.quasano.money.images.loader.ImageLoader
import ru.quasano.money.zaltaFen.appendAddress.AppendAddressActivity
import ru.quasano.money.zaltaFen.appendAddress.domain.PhotoParams
import photopicker.PhotoState as Action
import photopicker.PhotoSelection as Effect
import photopicker.ImageSource as State
import ru.quasano.money.zaltaFen.di.ZaltaFenFeatureComponent
import ru.quasano.money.zaltaFen.di.ZaltaFenFeatureComponentHolder
import ru.evtatia.sdk.gui.gui.DimenRes2
import ru.evtatia.sdk.gui.widget.StateFlipViewGroup
import ru.evtatia.sdk.gui.widget.TopBarDefault
import ru.evtatia.sdk.gui.widget.button.PrimaryButtonView
import ru.evtatia.sdk.gui.widget.button.SecondaryButtonView
import ru.evtatia.sdk.march.MarchViewModel
import ru.evtatia.sdk.march.observe

@SuppressLint("RestrictedApi")
internal class AppendAddressPhotoConfirmationFragment : Fragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Fetched from the holder when the fragment is constructed; it is used only to inject this
     * fragment in onCreate.
     */
    private val featureComponent: ZaltaFenFeatureComponent = ZaltaFenFeatureComponentHolder.getFeatureComponent()

    private val topBar: TopBarDefault by lazy {
        requireView().findViewById(R.id.top_bar)
    }

    private val photoImage: ImageView by lazy {
        requireView().findViewById(R.id.photo_image)
    }
    private val sendButton: PrimaryButtonView by lazy {
        requireView().findViewById(R.id.send_button)
    }
    private val backButton: SecondaryButtonView by lazy {
        requireView().findViewById(R.id.back_button)
    }
    private val finishButton: PrimaryButtonView by lazy {
        requireView().findViewById(R.id.finish_button)
    }
    private val stateFlipper: StateFlipViewGroup by lazy {
        requireView().findViewById(R.id.state_flipper)
    }
    /**
     * Retrieved under a fixed key from this fragment's own store, so a recreated fragment with the
     * same store gets the same instance. The cast is unchecked because the provider returns the
     * raw class.
     */
    private val viewModel: MarchViewModel<State, Action, Effect> by lazy {
        YooViewModelProvider(viewModelStore, viewModelFactory)
            .get("AppendAddressPhotoConfirmation", MarchViewModel::class.java) as MarchViewModel<State, Action, Effect>
    }
    private val navController: NavController by lazy {
        Navigation.findNavController(requireActivity(), R.id.nav_host_fragment)
    }
    private val photo: PhotoParams by lazy {
        // Throws IllegalArgumentException when the arguments are absent or hold no parcel under
        // this key. This happens on first access, from loadPhoto or from the load callback.
        requireNotNull(arguments?.getParcelable<PhotoParams>("ru.quasano.money.extra.PHOTO_URI"))
    }

    /**
     * Set once the Gallery state is shown. The navigation library keeps its back queue private,
     * so this flag stands for the cleared queue that makes a later Cancelled effect finish the
     * activity.
     */
    private var backQueueCleared = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Must run before anything reads viewModel, because its lazy initializer needs
        // viewModelFactory.
        featureComponent.injectPhotoConfirmationFragment(this)

        // Bound to this fragment's lifecycle. While it is active it replaces the default back
        // handling with an Idle action, so leaving the screen waits for the effect the view model
        // sends back.
        activity?.onBackPressedDispatcher?.addCallback(this) {
            viewModel.handleAction(Action.Idle)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_append_address_photo_confirmation, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initToolbar()
        initViews()

        // The handlers are for states, effects and, in the trailing lambda, errors. The error
        // handler shows a generic error snackbar and does not read the error itself.
        viewModel.observe(
            viewLifecycleOwner,
            ::showState,
            ::showEffect
        ) {
            showNoticeSnackbar(Notice.createError(getString(SharedResources.error_code_default_title))).show()
        }
    }

    private fun onNavigationClicked(view: View) {
        viewModel.handleAction(Action.Idle)
    }

    private fun onSendClicked(view: View) {
        viewModel.handleAction(Action.Cleared)
    }

    private fun onBackClicked(view: View) {
        viewModel.handleAction(Action.Idle)
    }

    private fun onFinishClicked(view: View) {
        viewModel.handleAction(Action.Idle)
    }

    private fun showEffect(effect: Effect) {
        when(effect) {
            is Effect.Cancelled -> {
                // Finishes the activity after a Gallery state or when the controller holds no
                // entries. For example, with the flag false and a non-empty stack, it pops one
                // destination instead.
                if (backQueueCleared || navController.currentBackStack.value.isEmpty()) {
                    activity?.finish()
                } else {
                    navController.popBackStack()
                }
            }
            else -> {
                // do nothing
            }
        }
    }

    private fun showState(state: State) {
        when(state) {
            is State.Camera -> {
                // Progress stays shown until a later state switches the flipper.
                stateFlipper.showProgress()
                // The context is null once the fragment is detached, and then no load starts.
                context?.loadPhoto()
            }
            is State.ContentSource -> stateFlipper.showContent()
            is State.Gallery -> {
                stateFlipper.showEmpty()
                topBar.setTitle(null)
                // Never set back to false, so every later Cancelled effect finishes the activity.
                backQueueCleared = true
            }
            else -> {
                // do nothing
            }
        }
    }

    private fun Context.loadPhoto() {
        // Loads by the string form of the URI; the callback receives the receiver context so it
        // can reach resources.
        ImageLoader.getImageLoader(this).loadUrl(photo.photoUri.toString())
            .into(PhotoLoadCallback(this, this@AppendAddressPhotoConfirmationFragment))
    }

    private fun initToolbar() {
        topBar.apply {
            val activity = requireActivity()
            // The toolbar is set up only under AppendAddressActivity. In any other host, the
            // title, action bar and navigation listener are left as inflated.
            if (activity is AppendAddressActivity) {
                activity.setSupportActionBar(toolbar)
                activity.supportActionBar?.apply {
                    setDisplayHomeAsUpEnabled(true)
                    setDisplayShowHomeEnabled(true)
                }
                toolbar.apply {
                    setNavigationOnClickListener {
                        this@AppendAddressPhotoConfirmationFragment.onNavigationClicked(it)
                    }
                    setNavigationIcon(AppCompatResources.getDrawable(activity, IconResources.ic_navigation))
                }
                setTitle(getString(R.string.append_address_photo_confirmation_title))
            }
        }
    }

    private fun initViews() {
        sendButton.setOnClickListener { this@AppendAddressPhotoConfirmationFragment.onSendClicked(it) }
        backButton.setOnClickListener { this@AppendAddressPhotoConfirmationFragment.onBackClicked(it) }
        finishButton.setOnClickListener { this@AppendAddressPhotoConfirmationFragment.onFinishClicked(it) }
    }

    /**
     * Holds the fragment strongly; a load finishing after the view is gone is ignored.
     */
    private class PhotoLoadCallback(
        private val context: Context,
        private val fragment: AppendAddressPhotoConfirmationFragment
    ) : ImageLoader.ImageTarget {

        override fun onBitmapLoaded(bitmap: Bitmap) {
            // Skips both the drawing and the ImageLoaded action if the view was destroyed before
            // the load finished.
            fragment.view ?: return
            RoundedBitmapDrawableFactory.create(context.resources, bitmap).apply {
                // The dimension resource is resolved to pixels for the current display.
                cornerRadius = context.resources.getDimension(DimenRes2.corner_radius)
                fragment.photoImage.setImageDrawable(this)
            }
            // Reported only after the image is shown, passing the same URI that was loaded.
            fragment.viewModel.handleAction(Action.ImageLoaded(fragment.photo.photoUri))
        }
    }
}
