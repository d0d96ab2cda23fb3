package com.vk.lists

/**
 * A list row that stands for a load failure; [ErrorStateMapper] turns a throwable into one.
 */
open class ErrorItem
