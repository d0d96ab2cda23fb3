package storiesfeature

import milanor.api.ContentRepository

/**
 * What the stories-content feature offers the rest of the app: the factory of its screens and the
 * repository of its content.
 */
interface MilaNorFeature {

    /**
     * Builds the feature's fragments that other screens embed.
     */
    val fragmentFactory: MilaNorFeatureFragmentFactory

    /**
     * Loads content, channel previews and sends the user's actions on them.
     */
    val contentRepository: ContentRepository
}
