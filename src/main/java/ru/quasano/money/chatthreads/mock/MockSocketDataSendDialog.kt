/*
 * Lets the user pick a mock socket message type and a delay in milliseconds, passes both to the
 * onSend callback, then closes itself. The binding exists only between onCreateView and
 * onDestroyView, and the button handler reads the text field and the spinner at click time.
 */
package ru.quasano.money.chatthreads.mock

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.fragment.app.DialogFragment
import app.chat.di.LayoutIds
import ui.binding4.PaymentFormBinding

class MockSocketDataSendDialog : DialogFragment() {

    private var binding: PaymentFormBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, because the binding is null then.
     */
    private val requireBinding: PaymentFormBinding
        get() = requireNotNull(binding)

    /**
     * When this is null, the safe call skips it and the dialog still closes.
     */
    private var onSend: ((delayMs: Long, type: MockSocketMessagesType) -> Unit)? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = PaymentFormBinding.inflate(inflater, container, false)
        return requireBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireBinding.editText.setText("1000")
        val arrayAdapter = ArrayAdapter(
            requireContext(),
            LayoutIds.spinnerItem,
            MockSocketMessagesType.values()
        )
        requireBinding.spinner.adapter = arrayAdapter
        // Ordinal 0 matches adapter position 0, since the adapter lists values() in declaration
        // order.
        requireBinding.spinner.setSelection(MockSocketMessagesType.values().first().ordinal)
        requireBinding.primaryButton.setOnClickListener(this::onSendClicked)
    }

    private fun onSendClicked(view: View) {
        // Falls back to the default delay when the input is not a number
        val delayMs = try {
            requireBinding.editText.text.toString().toLong()
        } catch (e: Throwable) {
            1000L
        }
        onSend?.invoke(
            delayMs,
            requireBinding.spinner.selectedItem as MockSocketMessagesType
        )
        dismiss()
    }
}
