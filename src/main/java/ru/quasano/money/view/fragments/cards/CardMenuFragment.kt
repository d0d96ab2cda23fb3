/*
 * Shows a list of clickable items in a RecyclerView, with spacing between them. The adapter lives
 * as long as the fragment, so setItems works before or after the view exists. The view binding
 * exists only between onCreateView and onDestroyView.
 */
package ru.quasano.money.view.fragments.cards

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.binding3.CardMenuBinding
import app.grouped.adapter.GroupedViewHolderFactory
import app.util3.SpacingItemDecoration
import adapter.ClickableItem
import io.you.money.R
import kotlin.jvm.JvmStatic
import ui.adapter.ItemListAdapter

class CardMenuFragment : Fragment() {

    private var binding: CardMenuBinding? = null

    /**
     * Throws when read outside the view's lifetime, for example after onDestroyView.
     */
    private val requireBinding: CardMenuBinding
        get() = requireNotNull(binding)

    private var adapter = ItemListAdapter(GroupedViewHolderFactory.getInstance())

    /**
     * Goes straight to the adapter and does not need a view.
     */
    fun setItems(items: List<ClickableItem>) {
        adapter.setItems(items)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = CardMenuBinding.inflate(inflater, container, false)
        return requireBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the fragment does not keep holding the destroyed view.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val recyclerView = requireBinding.list
        recyclerView.adapter = adapter
        val spacing = recyclerView.resources
            .getDimensionPixelSize(R.dimen.ym_text_indent)
        // Each onCreateView inflates a new RecyclerView, so this decoration is added once per
        // view.
        recyclerView.addItemDecoration(
            SpacingItemDecoration(
                recyclerView.context,
                spacing
            )
        )
    }

    companion object {
        @JvmStatic
        fun newInstance(): CardMenuFragment {
            return CardMenuFragment()
        }
    }
}
