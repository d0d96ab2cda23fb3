package com.vk.lists

/**
 * A list of items whose changes are reported to the adapters that show it.
 */
interface DataSet<T : Any>
