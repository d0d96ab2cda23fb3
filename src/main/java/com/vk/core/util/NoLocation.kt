package com.vk.core.util

import android.location.Location

/**
 * The location used when none is known.
 */
object NoLocation : Location("")
