/*
 * Card that renders an InformerModel in one of two forms. A Loaded model shows a headline with a
 * title, an action and a listener, plus one name/value row per detail pair. An Actionable model
 * shows a headline title, body text and a primary button. Each setViewModel call first resets
 * content through clearContent, then switches stateFlip and fills the views for its branch. Both
 * click paths cast back to their branch's model type and invoke its onAction callback.
 */
package ru.quasano.money.pfm.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import databinding.PfmTableInformerBinding
import ru.evtatia.sdk.gui.utils.extensions.o
import ru.evtatia.sdk.gui.widget.headline.HeadlinePrimaryActionView

class PfmTableInformerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : PfmInformerDefaultView(context, attrs, defStyleAttr)  {

    val binding: PfmTableInformerBinding =
        PfmTableInformerBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Clears texts, the button listener and the detail rows, so a reused card keeps nothing from
     * the previous model.
     */
    private fun clearContent(): Unit = with(binding) {
        pmfInformerHeadline.setAction("")
        primaryButton.text = ""
        bodyText.text = ""

        primaryButton.setOnClickListener(null)

        // Without this, rows from earlier Loaded models would pile up on every call.
        firstLayout.removeAllViews()
        pmfInformerHeadline.o(true)
        mock1.o(false)
        mock2.o(false)
    }

    /**
     * Holds the model it was built for; it is only attached in the Loaded branch, so the cast in
     * onActionClick() matches that model.
     */
    private class ActionClickListener(private val viewModel: InformerModel) :
        HeadlinePrimaryActionView.ActionListener {

        override fun onActionClick() {
            (viewModel as InformerModel.Loaded).onAction().invoke()
        }
    }

    /**
     * Works for either model type and may be called repeatedly on the same card.
     */
    fun setViewModel(viewModel: InformerModel) {
        clearContent()

        with(binding) {
            when (viewModel) {
                is InformerModel.Loaded -> {
                    stateFlip.b()

                    pmfInformerHeadline.setTitle(viewModel.title())
                    pmfInformerHeadline.setAction(viewModel.action())
                    pmfInformerHeadline.setActionListener(ActionClickListener(viewModel))

                    // Each pair becomes one row, with first as its name and second as its value.
                    viewModel.details().forEach {
                        firstLayout.addView(PfmNameValueView(context).apply {
                            name = it.first
                            value = it.second
                        })
                    }
                }
                is InformerModel.Actionable -> {
                    stateFlip.c()

                    pmfInformerHeadline.setTitle(viewModel.title())
                    bodyText.text = viewModel.description()
                    // The lambda captures this Actionable model, so the cast in onButtonClick
                    // matches it.
                    primaryButton.setOnClickListener { onButtonClick(viewModel, it) }
                    primaryButton.text = viewModel.buttonText()
                }
            }
        }
    }

    private fun onButtonClick(viewModel: InformerModel, view: View) {
        val actionableViewModel = (viewModel as InformerModel.Actionable)
        actionableViewModel.onAction().invoke()
    }
}
