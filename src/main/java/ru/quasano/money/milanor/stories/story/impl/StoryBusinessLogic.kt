package ru.quasano.money.milanor.stories.story.impl

import content.view.ContentHandler
import ru.evtatia.sdk.march.f
import ru.evtatia.sdk.march.f_2
import ru.evtatia.sdk.march.i
import uiactions.ButtonAction
import uiactions.StoryState
import uiactions.LinkAction

/**
 * Reducer for the story screen. It maps a state and an incoming action to the next state plus the
 * commands to run. There is one state, ContentLoaded, and one action, ButtonPushed.
 */
class StoryBusinessLogic(
    private val showState: suspend (StoryState) -> ButtonAction,
    val showEffect: suspend (LinkAction) -> Unit,
    val source: suspend () -> ButtonAction,
    val interactor: ContentHandler
) : (StoryState, ButtonAction) -> f_2<StoryState, ButtonAction> {

    private fun handleContent(state: StoryState.ContentLoaded, action: ButtonAction): f_2<StoryState, ButtonAction> {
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
     * This when has a single branch. Adding a StoryState subtype means adding a branch here.
     */
    override fun invoke(state: StoryState, action: ButtonAction): f_2<StoryState, ButtonAction> {
        return when(state) {
            is StoryState.ContentLoaded -> {
                handleContent(state, action)
            }
        }
    }
}
