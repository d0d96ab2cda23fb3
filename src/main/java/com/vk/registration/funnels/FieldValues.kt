package com.vk.registration.funnels

import com.vk.stat.sak.scheme.SchemeStatSak.RegistrationFieldItem

/**
 * A flag as a registration field value: "1" for true, "0" for false.
 */
fun Boolean.toFieldValue(): String = if (this) "1" else "0"

/**
 * Reads every value now and turns each pair into a registration field named after its element
 * (an element's name is also its field name), with the same empty middle strings as the other
 * registration fields.
 */
fun List<Pair<TrackingElement, () -> String>>.toBufferedFields(): ArrayList<RegistrationFieldItem> =
    mapTo(ArrayList(size)) { (element, value) ->
        RegistrationFieldItem(RegistrationFieldItem.Name.valueOf(element.toString()), "", "", value())
    }
