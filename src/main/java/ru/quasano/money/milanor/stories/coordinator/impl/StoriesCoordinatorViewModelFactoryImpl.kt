/*
 * Builds the view model for the stories screen around a single MilaNor item. create passes a fixed
 * tag, a starting block built from Content(milaNor), and a block that wraps
 * StoriesCoordinatorBusinessLogic in ContentViewAnalyticsMiddleware together with the analytics
 * listener.
 */
package ru.quasano.money.milanor.stories.coordinator.impl

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import analytics4.AnalyticsListener
import ru.quasano.money.milanor.stories.domain.MilaNor
import ru.evtatia.sdk.march.e
import ru.evtatia.sdk.march.f
import app.content.read.ContentReadUseCase
import app.content.read.ContentViewAnalyticsMiddleware
import app.content.read.ContentViewModelFactory
import storiesState.StoriesEffect
import storiesState.StoriesState
import storiesState.StoriesState.Content
import storiesState.StoriesStatus

/**
 * Фабрика для создания viewModel для экрана сториз
 */
class StoriesCoordinatorViewModelFactoryImpl(
    private val analyticsSender: AnalyticsListener,
    private val interactor: ContentReadUseCase,
    private val milaNor: MilaNor
) : ViewModelProvider.NewInstanceFactory(), ContentViewModelFactory {

    /**
     * create never reads modelClass and returns the same built object cast to T whatever class is
     * requested, so the unchecked-cast warning is suppressed.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return e<StoriesState, StoriesStatus, StoriesEffect>(
            MARCH_TAG,
            {
                // The starting state is built from the milaNor passed to this factory, so
                // each factory serves one stories item.
                f.a(Content(milaNor)) {
                    f { this@e.b()(c()) }
                }
            },
            {
                ContentViewAnalyticsMiddleware(
                    analyticsSender,
                    StoriesCoordinatorBusinessLogic(
                        b(),
                        a(),
                        c(),
                        interactor,
                    )
                )
            },
        ) as T
    }

    companion object {
        /**
         * The tag is a constant, so every view model this factory creates gets the same tag.
         */
        private const val MARCH_TAG = "ru.quasano.money.milanor.stories.coordinator.impl.StoriesCoordinatorViewModelFactory"
    }
}
