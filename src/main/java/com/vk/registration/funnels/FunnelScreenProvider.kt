package com.vk.registration.funnels

import com.vk.stat.sak.scheme.SchemeStatSak

/**
 * A screen of the registration funnel that names the funnel screen it stands for.
 */
interface FunnelScreenProvider {

    /**
     * The funnel screen this screen is tracked as; NOWHERE for a screen the funnel does not track.
     */
    fun getEventScreen(): SchemeStatSak.EventScreen
}
