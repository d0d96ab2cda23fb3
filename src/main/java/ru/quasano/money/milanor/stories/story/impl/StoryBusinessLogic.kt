package ru.quasano.money.milanor.stories.story.impl

import content.view.ContentHandler
import ru.evtatia.sdk.march.f
import ru.evtatia.sdk.march.f_2
import ru.evtatia.sdk.march.i
import uiactions.ButtonAction
import uiactions.ContentAction
import uiactions.LinkAction

/**
 * Reducer for the story screen. It maps a state and an incoming action to the next state plus the
 * commands to run. There is one state, ContentLoaded, and one action, ButtonPushed.
 */
class StoryBusinessLogic(
    private val showState: suspend (ContentAction) -> ButtonAction,
    val showEffect: suspend (LinkAction) -> Unit,
    val source: suspend () -> ButtonAction,
    val interactor: ContentHandler
) : (ContentAction, ButtonAction) -> f_2<ContentAction, ButtonAction> {

    private fun handleContent(state: ContentAction.ContentLoaded, action: ButtonAction): f_2<ContentAction, ButtonAction> {
        return when(action) {
            // Keeps the state, listens to the source again, reports the content and opens the pushed link
            is ButtonAction.ButtonPushed -> f_2.c.a(state) {
                f(source)
                i {
                    interactor.handleContent(state.contentId)
                }
                i {
                    showEffect(LinkAction.OpenUrl(action.actionUrl))
                }
            }
        }
    }
    /**
     * This when has a single branch. Adding a ContentAction subtype means adding a branch here.
     */
    override fun invoke(state: ContentAction, action: ButtonAction): f_2<ContentAction, ButtonAction> {
        return when(state) {
            is ContentAction.ContentLoaded -> {
                handleContent(state, action)
            }
        }
    }
}
