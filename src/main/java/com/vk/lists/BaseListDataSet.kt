/*
 * Keeps two lists of RecyclerView adapter observers and forwards list changes to them. The plain
 * notify methods go to observers, and the "Pre" variants go to preChangeObservers. Each notify
 * call writes a debug log under the tag ListDataSet and then calls the observers in list order.
 * The companion builds observers that pass events on to a RecyclerView.Adapter. Each position is
 * shifted by an offset from StartPositionProvider, so this data set can occupy a shifted block of
 * rows inside a larger adapter.
 */
package com.vk.lists

import android.util.Log
import androidx.recyclerview.widget.RecyclerView

/**
 * Базовая реализация ListDataSet для использования её в наследниках
 * Содержит методы для вызовов уведомлений всех внутренних `observers` для списковых данных
 */
internal abstract class BaseListDataSet<T : Any> : DataSet<T> {

    /**
     * registerObserver adds to this list only if it does not already hold an equal observer, so
     * each observer receives each event once.
     */
    private val observers = mutableListOf<RecyclerView.AdapterDataObserver>()

    private val preChangeObservers = mutableListOf<RecyclerView.AdapterDataObserver>()

    fun notifyDataSetChanged() {
        Log.d("ListDataSet", "notifyDataSetChanged")
        for (i in 0 until observers.size) {
            observers[i].onChanged()
        }
    }

    /**
     * Goes to preChangeObservers only; observers registered through registerObserver are not
     * called.
     */
    fun notifyDataSetPreChanged() {
        Log.d("ListDataSet", "notifyDataSetPreChanged")
        preChangeObservers.forEach {
            it.onChanged()
        }
    }

    /**
     * A single insert is sent as a range of one item, so observers only need the range callbacks.
     */
    fun notifyItemInserted(position: Int) {
        Log.d("ListDataSet", "notifyItemInserted($position)")
        for (i in 0 until observers.size) {
            observers[i].onItemRangeInserted(position, 1)
        }
    }

    fun notifyItemPreInserted(position: Int) {
        Log.d("ListDataSet", "notifyItemPreInserted($position)")
        preChangeObservers.forEach {
            it.onItemRangeInserted(position, 1)
        }
    }

    fun notifyItemPreRemoved(position: Int) {
        Log.d("ListDataSet", "notifyItemPreRemoved($position)")
        preChangeObservers.forEach {
            it.onItemRangeRemoved(position, 1)
        }
    }

    fun notifyItemRangeInserted(positionStart: Int, itemCount: Int) {
        Log.d("ListDataSet", "notifyItemRangeInserted($positionStart, $itemCount)")
        for (i in 0 until observers.size) {
            observers[i].onItemRangeInserted(positionStart, itemCount)
        }
    }

    fun notifyItemRangePreInserted(positionStart: Int, itemCount: Int) {
        Log.d("ListDataSet", "notifyItemRangePreInserted($positionStart, $itemCount)")
        preChangeObservers.forEach {
            it.onItemRangeInserted(positionStart, itemCount)
        }
    }

    fun notifyItemRemoved(position: Int) {
        Log.d("ListDataSet", "notifyItemRemoved($position)")
        for (i in 0 until observers.size) {
            observers[i].onItemRangeRemoved(position, 1)
        }
    }

    fun registerObserver(observer: RecyclerView.AdapterDataObserver) {
        // contains compares with equals, so an observer that equals one already registered is
        // skipped.
        if (!observers.contains(observer)) {
            observers.add(observer)
        }
    }

    /**
     * The offset is asked for on every event rather than stored, so it can change between events,
     * for example when rows are added above this block.
     */
    interface StartPositionProvider {
        fun getStartPosition(): Int
    }

    companion object AdapterDataObserverFactory {

        fun createObserver(adapter: RecyclerView.Adapter<*>): RecyclerView.AdapterDataObserver {
            // An offset of 0 passes positions through unchanged.
            return createObserver(adapter, object : StartPositionProvider {
                override fun getStartPosition() = 0
            })
        }

        fun createObserver(
            adapter: RecyclerView.Adapter<*>,
            startPositionProvider: StartPositionProvider
        ): RecyclerView.AdapterDataObserver {
            return object : RecyclerView.AdapterDataObserver() {

                override fun onChanged() {
                    adapter.notifyDataSetChanged()
                }

                override fun onItemRangeChanged(positionStart: Int, itemCount: Int) {
                    // With a start position of 2 and positionStart 3, the adapter is told about
                    // position 5; itemCount is passed unchanged.
                    adapter.notifyItemRangeChanged(startPositionProvider.getStartPosition() + positionStart, itemCount)
                }

                override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                    adapter.notifyItemRangeInserted(startPositionProvider.getStartPosition() + positionStart, itemCount)
                }

                override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) {
                    // перемещение нескольких элементов сбрасывает данные в списочном адаптере
                    if (itemCount == 1) {
                        // Both ends get the same offset: with a start of 1, a move from 0 to 4
                        // becomes a move from 1 to 5.
                        val start = startPositionProvider.getStartPosition()
                        adapter.notifyItemMoved(start + fromPosition, start + toPosition)
                    } else {
                        adapter.notifyDataSetChanged()
                    }
                }

                override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
                    // Removals are shifted the same way as inserts, so adapter positions stay in
                    // line with this block.
                    adapter.notifyItemRangeRemoved(startPositionProvider.getStartPosition() + positionStart, itemCount)
                }

                /**
                 * This overload passes the payload on to the adapter, where the plain overload
                 * above sends none.
                 */
                override fun onItemRangeChanged(positionStart: Int, itemCount: Int, payload: Any?) {
                    adapter.notifyItemRangeChanged(
                        startPositionProvider.getStartPosition() + positionStart,
                        itemCount,
                        payload
                    )
                }
            }
        }
    }
}
