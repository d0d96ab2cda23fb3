package com.vk.stat.model

/**
 * An event handed to the statistics pipeline; filters decide whether it is kept and generators
 * turn it into the data that is sent.
 */
interface StatEvent
