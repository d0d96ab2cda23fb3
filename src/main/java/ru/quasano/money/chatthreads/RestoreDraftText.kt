package ru.quasano.money.chatthreads

import app.chat3.ChatPresenter

private suspend fun restoreDraftText(
    fragment: ChatFragment,
    presenter: ChatPresenter
) {
    // Fails with the lateinit exception when no input fragment exists yet, before the draft is
    // read.
    val inputFragment = fragment.inputFragment

    val draftText = presenter.getDraftText()

    inputFragment.setText(draftText)
}
