/*
 * Compact entry-point card that switches between a shimmer placeholder, filled text content and a
 * hidden state according to a ViewState. setViewEntity drives all visibility and clickability, and
 * setContentAction supplies the click handler. That handler can only fire while the preview is
 * clickable, which setViewEntity allows only in the Content branch.
 */
package ru.quasano.money.pfm.widget.entrypoint

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import app.binding2.EntryPointShimmerBinding
import pfm.models.EntryPointViewEntity
import com.vk.core.extensions.hide
import com.vk.core.extensions.show
import app.common.action.ViewState

class CalraTecCompactViewL @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding: EntryPointShimmerBinding = EntryPointShimmerBinding
        .inflate(LayoutInflater.from(context), this, true)
    private var contentAction: (() -> Unit)? = null

    init {
        // The action is read at click time, so setContentAction may be called before or after any
        // state update.
        binding.preview.setOnClickListener { contentAction?.invoke() }
        // This must follow setOnClickListener, which makes the view clickable again; clicks stay
        // disabled until Content arrives.
        binding.preview.isClickable = false
    }

    /**
     * Корневой контейнер виджета.
     * @return View виджета
     */
    fun getRootContainerView() : View {
        return binding.preview
    }

    @Suppress("unused")
    fun setContentAction(action: () -> Unit) {
        contentAction = action
    }

    fun setViewEntity(entity: ViewState<EntryPointViewEntity>) {
        val binding = binding
        when (entity) {
            is ViewState.Loading -> {
                binding.clContent.hide()
                binding.calraTecView.show()
                binding.calraTecView.startShimmer()
                binding.preview.show()
                binding.preview.isClickable = false
            }
            is ViewState.Content -> {
                // The entity title goes into the bottom text and the description into the top one.
                binding.textBodyBottom.text = entity.content.title
                binding.textBodyTop.text = entity.content.description
                binding.calraTecView.hide()
                binding.clContent.show()
                binding.preview.show()
                binding.preview.isClickable = true
            }
            is ViewState.Error -> {
                // Error hides the whole card, content and shimmer alike.
                binding.preview.hide()
                binding.preview.isClickable = false
            }
            is ViewState.Empty -> {
                // no op
            }
        }
    }
}
