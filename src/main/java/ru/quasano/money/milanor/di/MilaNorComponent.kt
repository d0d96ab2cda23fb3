/*
 * Declares the Dagger component that builds the feature's object graph from MilaNorModule and the
 * externally supplied MilaNorFeatureDependencies. It also exposes MilaNorFeature and
 * member-injection methods for the feature's activity and fragments. Callers get an instance
 * through Factory.create, and each inject call fills the @Inject members of the screen it is
 * given.
 */
package ru.quasano.money.milanor.di

import dagger.Component
import ru.quasano.money.milanor.container.presentation.ContentContainerActivity
import ru.quasano.money.milanor.contentPreview.presentation.ContentPreviewFragment
import ru.quasano.money.milanor.contentViewer.presentation.ContentViewerFragment
import ru.quasano.money.milanor.paper.presentation.PaperFragment
import ru.quasano.money.milanor.questionnaires.coordinator.presentation.QuestionnaireCoordinatorFragment
import ru.quasano.money.milanor.questionnaires.questionnaire.presentation.QuestionnaireFragment
import ru.quasano.money.milanor.stories.coordinator.presentation.StoriesCoordinatorFragment
import ru.quasano.money.milanor.stories.story.presentation.StoryFragment
import storiesfeature.MilaNorFeature
import storiesfeature.MilaNorFeatureDependencies

/**
 * The component uses MilaNorModule and takes the external feature dependencies as a
 * component dependency rather than a module.
 */
@Component(modules = [MilaNorModule::class], dependencies = [MilaNorFeatureDependencies::class])
interface MilaNorComponent : MilaNorFeature {

    /**
     * Dagger generates these members-injection methods; a screen must be passed here before it
     * reads its injected fields.
     */
    fun injectStoriesCoordinatorFragment(fragment: StoriesCoordinatorFragment)

    fun injectContentContainerActivity(activity: ContentContainerActivity)

    fun injectPaperFragment(fragment: PaperFragment)

    fun injectContentViewerFragment(fragment: ContentViewerFragment)

    fun injectContentPreviewFragment(fragment: ContentPreviewFragment)

    fun injectQuestionnaireFragment(fragment: QuestionnaireFragment)

    fun injectQuestionnaireCoordinatorFragment(fragment: QuestionnaireCoordinatorFragment)

    fun injectStoryFragment(fragment: StoryFragment)

    companion object Factory {
        fun create(milaNorFeatureDependencies: MilaNorFeatureDependencies): MilaNorComponent {
            // DaggerMilaNorComponent is generated by Dagger, and build throws if the dependencies
            // were not set. MilaNorModule needs no instance here because it has a no-argument
            // constructor.
            return DaggerMilaNorComponent.builder()
                .milaNorFeatureDependencies(milaNorFeatureDependencies)
                .build()
        }
    }
}
