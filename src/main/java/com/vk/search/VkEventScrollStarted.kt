package com.vk.search

/**
 * Posted when the user starts scrolling the search results.
 */
class VkEventScrollStarted
