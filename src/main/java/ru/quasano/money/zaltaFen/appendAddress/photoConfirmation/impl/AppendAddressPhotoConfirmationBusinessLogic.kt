/*
 * Reduces a current ImageSource and an incoming PhotoState into an Out that holds the next source
 * and the work to run next. Camera moves to ContentSource once an image is loaded. ContentSource
 * can resolve its URI, cancel, or fall back to Gallery on failure. Gallery only reacts to Idle.
 * Any other pairing hands the unchanged state and the source lambda to Out.skip.
 */
package ru.quasano.money.zaltaFen.appendAddress.photoConfirmation.impl

import photopicker.ImageSource
import photopicker.PhotoSelection
import photopicker.PhotoState
import app.uri.resolve.UriResolver
import ru.evtatia.sdk.march.Out
import ru.evtatia.sdk.march.input
import ru.evtatia.sdk.march.output

class AppendAddressPhotoConfirmationBusinessLogic(
    private val showState: suspend (ImageSource) -> PhotoState,
    private val showEffect: suspend (PhotoSelection) -> Unit,
    private val source: suspend () -> PhotoState,
    private val interactor: UriResolver
) : (ImageSource, PhotoState) -> Out<ImageSource, PhotoState> {

    override fun invoke(state: ImageSource, action: PhotoState): Out<ImageSource, PhotoState> {
        return when (state) {
            is ImageSource.Camera -> handleInitState(state, action)
            is ImageSource.ContentSource -> handleContentState(state, action)
            is ImageSource.Gallery -> handleSuccessState(state, action)
        }
    }

    private fun handleInitState(
        state: ImageSource.Camera,
        action: PhotoState
    ): Out<ImageSource, PhotoState> {
        return when (action) {
            is PhotoState.ImageLoaded -> Out(
                ImageSource.ContentSource(
                    photoUri = action.photoUri
                )
            ) {
                // this.state reads the receiver's state, the new ContentSource, rather than the
                // Camera parameter.
                input { showState(this.state) }
            }
            else -> Out.skip(state, source)
        }
    }

    private fun handleContentState(
        state: ImageSource.ContentSource,
        action: PhotoState
    ): Out<ImageSource, PhotoState> {
        return when (action) {
            is PhotoState.Cleared -> Out(state) {
                // Resolves the stored photoUri through the interactor and feeds the result back in
                // as the next action, while the state stays the same.
                input { interactor.toPhotoState(state.photoUri) }
            }
            is PhotoState.Idle -> Out(state) {
                // The Cancelled effect is emitted first, and only then does the machine wait on
                // source again.
                output { showEffect(PhotoSelection.Cancelled) }
                input(source)
            }
            is PhotoState.Failed -> Out(ImageSource.Gallery) {
                input { showState(this.state) }
            }
            else -> Out.skip(state, source)
        }
    }

    private fun handleSuccessState(
        state: ImageSource.Gallery,
        action: PhotoState
    ): Out<ImageSource, PhotoState> {
        return when (action) {
            is PhotoState.Idle -> Out(state) {
                output { showEffect(PhotoSelection.Cancelled) }
                input(source)
            }
            else -> Out.skip(state, source)
        }
    }
}
