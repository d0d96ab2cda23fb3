/*
 * Memberless marker type; the top-level stubBridge getter is declared with it and always returns
 * null.
 */
package com.vk.superapp.bridges

interface BaseInputView
