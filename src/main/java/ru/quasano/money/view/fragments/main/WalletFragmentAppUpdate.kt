package ru.quasano.money.view.fragments.main

/**
 * A banner about an app update held in the wallet's top-of-page container; the wallet asks it to
 * refresh each time the wallet screen resumes.
 */
internal interface WalletFragmentAppUpdate {

    fun update()
}
