package simpleresult

import ru.quasano.money.operationdetails.simple.SimpleResultContent

/**
 * Presenter of the simple result screen ([SimpleResultView]).
 */
interface SimpleResultScreenPresenter {

    /**
     * Shows [content] on the attached view; null content shows nothing.
     */
    fun init(content: SimpleResultContent?)

    fun attachView(view: SimpleResultView)

    fun detachView()
}
