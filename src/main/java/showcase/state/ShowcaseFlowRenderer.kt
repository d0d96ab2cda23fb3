package showcase.state

import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import okhttp3.OkHttpClient
import ru.evtatia.sdk.gui.widget.StateFlipViewGroup
import ru.evtatia.sdk.gui.widget.button.PrimaryButtonView

/**
 * Renders the states of a showcase form into views supplied by the screen.
 */
interface ShowcaseFlowRenderer {

    /**
     * Puts the form's views into the container; must be called before [render].
     */
    fun bindViews(
        containerView: ViewGroup,
        nextButton: PrimaryButtonView,
        stateFlipViewGroup: StateFlipViewGroup,
        listener: ShowcaseErrorListener
    )

    /**
     * Shows the state; a failed load is passed to [onError].
     */
    fun render(
        state: ContentState,
        okHttpClient: OkHttpClient,
        fragmentManager: FragmentManager,
        onError: (Throwable) -> Unit
    )
}
