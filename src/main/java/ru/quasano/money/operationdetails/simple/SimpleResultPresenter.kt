/*
 * Forwards the content given to init to the attached view through onView, passing its three fields
 * to showContent; null content leaves the view untouched.
 */
package ru.quasano.money.operationdetails.simple

import app.common.action.Runners
import simpleresult.SimpleResultScreenPresenter
import simpleresult.SimpleResultView
import ru.quasano.money.core.arch.AbstractPresenter

class SimpleResultPresenter(view: SimpleResultView, executors: Runners) : AbstractPresenter<SimpleResultView>(executors, view), SimpleResultScreenPresenter {

    override fun init(content: SimpleResultContent?) {
        if (content != null) {
            onView { showContent(content.title, content.subtitle, content.isSuccess) }
        }
    }
}
