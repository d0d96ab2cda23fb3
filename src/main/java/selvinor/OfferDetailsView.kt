/*
 * Inflates the offer details layout into a frame, binds its children and pins its own measured
 * size to the popup size read once at construction. Scrolling animates the top container's
 * elevation to give a shadow once content leaves the top. Callers fill and wire the public views.
 */
package selvinor

import android.content.Context
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import app.res.IdResources
import app.res.LayoutIds
import ru.evtatia.sdk.gui.dialog.PopupView
import ru.evtatia.sdk.gui.gui.e
import ru.evtatia.sdk.gui.gui.f_2
import ru.evtatia.sdk.gui.widget.ContentScrollView
import ru.evtatia.sdk.gui.widget.button.PrimaryButtonView

internal class OfferDetailsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) :
    FrameLayout(context, attrs) {

    val actionView: PrimaryButtonView
    val closeView: ImageView
    val imageView: ImageView
    val titleView: TextView
    val textContentView: TextView
    private val scrollView: ContentScrollView
    private val topContainer: FrameLayout
    private val bottomContainer: FrameLayout
    val progressView: View
    private val imageContainer: ViewGroup
    val emptyView: View
    /**
     * Popup width and height, set once in init and forced in every onMeasure.
     */
    private var width: Int = 0
    private var height: Int = 0

    private fun observeScroll() {
        // Resolved once, so the listener does not look the dimension up on each scroll.
        val shadow = context.resources.getDimension(e.x)
        // This observer fires on scroll changes anywhere in the window tree, so the handler
        // rereads scrollY each time.
        scrollView.viewTreeObserver.addOnScrollChangedListener {
            updateShadow(this, shadow)
        }
    }

    private fun updateShadow(view: OfferDetailsView, shadow: Float) {
        // When scrollY is 0 or less, elevation returns to zero; otherwise the top container rises
        // by the shadow dimension.
        view.topContainer.animate().translationZ(if (view.scrollView.scrollY <= 0) 0f else shadow).start()
    }

    init {
        // Attaches the layout's children to this frame, which must happen before the findViewById
        // lookups below.
        inflate(context, LayoutIds.view_offer_details, this)

        this.actionView = findViewById(IdResources.action)
        this.closeView = findViewById(IdResources.close)
        this.imageView = findViewById(IdResources.image)
        this.titleView = findViewById(IdResources.title)
        this.textContentView = findViewById(IdResources.text_content)

        this.scrollView = findViewById(IdResources.scroll_view)
        this.topContainer = findViewById(IdResources.top_container)
        this.bottomContainer = findViewById(IdResources.bottom_container)
        this.progressView = findViewById(IdResources.progress)
        this.imageContainer = findViewById(IdResources.image_container)
        this.emptyView = findViewById(IdResources.empty_icon)

        background = AppCompatResources.getDrawable(context, f_2.a)

        // Must run after scrollView is bound, because it registers on that view.
        observeScroll()

        // Children are clipped to the outline, which comes from the background set above.
        this.clipToOutline = true

        val size = PopupView.calculateSize(context)
        width = size.first
        height = size.second

        // For a popup height of 1200 and a top container height of 120, the image area gets 600 -
        // 120 = 480.
        imageContainer.layoutParams.height = height / 2 - topContainer.layoutParams.height
        // Lets links in the text content respond to taps.
        textContentView.movementMethod = LinkMovementMethod.getInstance()
    }

    // Always takes the popup size; the padding keeps the content clear of the top and bottom containers.
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
            MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY))

        // Runs after super.onMeasure, so both containers already have measured heights.
        scrollView.setPadding(0, topContainer.measuredHeight, 0, bottomContainer.measuredHeight)
    }

}
