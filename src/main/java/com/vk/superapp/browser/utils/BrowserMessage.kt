package com.vk.superapp.browser.utils

/**
 * Base of every message passed through [BrowserEvents]: requests from the page and method calls
 * the browser reports.
 */
internal abstract class BrowserMessage
