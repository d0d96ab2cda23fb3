/*
 * Callbacks for opening the terms and the policy screens.
 */
package com.vk.auth.terms

interface TermsPresenter {

    fun openPolicy()

    fun openTerms()

}
