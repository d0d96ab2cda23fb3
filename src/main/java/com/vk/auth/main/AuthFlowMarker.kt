/*
 * Declares an empty interface with no members, usable only as a type tag.
 */
package com.vk.auth.main

interface AuthFlowMarker
