/*
 * Declares a member-less interface that types can implement as a marker.
 */
package com.vk.superapp.api.contract

interface MarkerContract
