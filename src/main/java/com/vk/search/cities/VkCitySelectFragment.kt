/*
 * Each query the search view emits starts loadCities on the main thread, which cancels the request
 * still pending and asks the bridge API for the matching cities. The answer replaces the adapter's
 * list, and a tap on a row goes through onCityChosen to end the activity. Two kinds of Rx state
 * are held: disposables owns the query subscription, and request holds the one city load still in
 * flight. Both are dropped in onDestroy.
 */
package com.vk.search.cities

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.vk.core.extensions.addTo
import com.vk.core.util.Screen
import com.vk.internal.core.ui.search.BaseVkSearchView
import com.vk.superapp.api.dto.identity.WebCity
import com.vk.superapp.bridges.SuperappBridges
import com.vk.superapp.core.utils.WebLogger
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable

/**
 * Picks a city: a search bar over the list of cities that match the query. The chosen city
 * finishes the host activity with RESULT_OK and an intent holding the city ([KEY_CITY]) and the
 * container id given in [Arguments] ([KEY_CONTAINER_ID]), so the caller knows which field asked.
 */
class VkCitySelectFragment : Fragment() {

    /**
     * The fragment's arguments: [containerId] is handed back with the chosen city.
     */
    class Arguments(val containerId: Int) {
        /**
         * A new Bundle is built on each read, holding only the container id under
         * KEY_CONTAINER_ID.
         */
        val bundle: Bundle
            get() = Bundle(1).apply { putInt(KEY_CONTAINER_ID, containerId) }
    }

    /**
     * The adapter is a field of the fragment rather than of the view, and its click lambda leads
     * back to onCityChosen.
     */
    private val adapter = CityAdapter { onCityChosen(it) }
    private val disposables = CompositeDisposable()
    /**
     * This is kept apart from disposables so that loadCities can cancel just the pending load and
     * leave the query subscription running.
     */
    private var request: Disposable? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val searchView = BaseVkSearchView(context).apply {
            setOnBackClickListener { activity?.onBackPressed() }
        }
        val list = RecyclerView(context).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@VkCitySelectFragment.adapter
        }
        // The subscription lives in disposables until onDestroy, and each emitted query text goes
        // to loadCities.
        searchView.observeQueryChanges(300L, false)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { loadCities(it.text.toString()) }
            .addTo(disposables)
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(searchView, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT))
            // A height of 0 with weight 1 lets the list fill all the height the search bar leaves.
            addView(list, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f))
        }
    }

    override fun onDestroy() {
        // Disposing the pending load stops a late answer from reaching the adapter after the
        // fragment is destroyed.
        request?.dispose()
        disposables.dispose()
        super.onDestroy()
    }

    private fun loadCities(query: String) {
        // A new query replaces the answer still awaited for the previous one.
        request?.dispose()
        // Errors are only logged, so the list keeps showing the cities of an earlier query.
        request = SuperappBridges.api.getWebViewBridge()
            .getCities(0, query)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ adapter.cities = it }, { WebLogger.logException(it) })
    }

    private fun onCityChosen(city: WebCity) {
        // A fragment started without arguments reports container id 0.
        val containerId = arguments?.getInt(KEY_CONTAINER_ID) ?: 0
        val result = Intent()
            .putExtra(KEY_CITY, city)
            .putExtra(KEY_CONTAINER_ID, containerId)
        // The result is set before finish so it reaches the caller that started the activity for a
        // result.
        requireActivity().setResult(Activity.RESULT_OK, result)
        requireActivity().finish()
    }

    private class CityAdapter(private val onClick: (WebCity) -> Unit) : RecyclerView.Adapter<CityAdapter.CityHolder>() {

        var cities: List<WebCity> = emptyList()
            set(value) {
                field = value
                // Every new answer redraws the whole list.
                notifyDataSetChanged()
            }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CityHolder {
            val padding = Screen.dp(16)
            val view = TextView(parent.context).apply {
                setPadding(padding, padding, padding, padding)
                layoutParams = RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT)
            }
            return CityHolder(view)
        }

        override fun onBindViewHolder(holder: CityHolder, position: Int) = holder.bind(cities[position])

        override fun getItemCount(): Int = cities.size

        inner class CityHolder(private val textView: TextView) : RecyclerView.ViewHolder(textView) {
            /**
             * A city named "Springfield" in region "Illinois" reads "Springfield, Illinois". A
             * null or empty region leaves just the name.
             */
            fun bind(city: WebCity) {
                // The region tells apart cities of the same name.
                textView.text = listOfNotNull(city.cityName, city.cityRegionName?.takeIf { it.isNotEmpty() }).joinToString(", ")
                // The listener is set again on each bind, so a reused row always reports the city
                // it now shows.
                textView.setOnClickListener { onClick(city) }
            }
        }
    }

    companion object {
        /**
         * VkPeopleSearchParamsView reads the chosen city back under this key.
         */
        const val KEY_CITY = "city"
        const val KEY_CONTAINER_ID = "containerId"
    }
}
