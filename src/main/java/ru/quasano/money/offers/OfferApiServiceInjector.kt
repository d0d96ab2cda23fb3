/*
 * Builds one OffersApi on first use and hands it to every activity and fragment that implements
 * OfferServiceConsumer. Activity creation delivers the API and then registers this object with
 * that activity's fragment manager, so fragments created later get the same instance just before
 * their onCreate.
 */
package ru.quasano.money.offers

import android.app.Activity
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import app.res.createOfferService
import app.res.OfferServiceConsumer
import app.util3.ActivityCallbacks
import offers3.OffersApi
import okhttp3.OkHttpClient

internal class OfferApiServiceInjector(
    private var baseUrl: String,
    private val httpClient: () -> OkHttpClient
) : FragmentManager.FragmentLifecycleCallbacks(), ActivityCallbacks {

    /**
     * Built from the constructor's baseUrl on first read; after updateApi, it holds the
     * replacement instead.
     */
    private var api: OffersApi? = null
        get() {
            if (field == null)
                field = createApi(baseUrl)
            return field
        }

    /**
     * A slash is always appended, so a base that already ends in one ends up with two.
     */
    private fun createApi(baseUrl: String): OffersApi =
        createOfferService({ "$baseUrl/" }, httpClient())

    /**
     * Only consumers created after this call see the new API; earlier ones keep the instance they
     * were given.
     */
    fun updateApi(url: String) {
        api = createApi(url)
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        if (activity is OfferServiceConsumer) {
            activity.onServiceCreated(api!!)
        }

        if (activity is FragmentActivity) {
            // Recursive registration also reaches child fragments nested inside other fragments.
            activity.supportFragmentManager
                    ?.registerFragmentLifecycleCallbacks(this, true)
        }
    }

    override fun onFragmentPreCreated(fm: FragmentManager,
                                      f: Fragment, savedInstanceState: Bundle?) {
        if (f is OfferServiceConsumer) {
            f.onServiceCreated(api!!)
        }
    }
}
