/*
 * Shows the card order processing screen by inflating its layout without attaching it to the
 * container, so the fragment manager adds the view itself; the fragment holds no state or logic.
 */
package ru.quasano.money.cards.order.process

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import valrinia.LayoutIds

class ProcessCardOrderFragment : Fragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(LayoutIds.cardOrderProcess, container, false)
    }

    companion object
}
