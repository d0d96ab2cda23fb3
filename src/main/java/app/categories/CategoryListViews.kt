/*
 * Turns category domain objects into Android list item views and builds the texts for the empty
 * and error states. createCategoryView maps a CategoryDomain to a list entity through
 * CategoryMenuMapper, then picks one of three private builders by the entity's type. Each builder
 * fills in its view and, only when the entity has a non-empty url, adds a click that hands that
 * same entity back to the caller's action. The logo builder loads its image asynchronously and
 * falls back to the default category icon, the same one used when there is no logo at all.
 */
package app.categories

import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import app.common.action.ViewState
import app.common.messages.FailureMessageProvider
import app.events.CoreStrings
import app.resources.first.IconResources
import cashback.CategoryListItemEntityRegular
import cashback.CategoryListItemWithLogoEntity
import cashback.CategoryListItemWithoutDescriptionEntity
import cashback.CategoryListEntity
import cashback.categories.injection.CategoryMenuMapper
import cashback.categories.injection.ImageTitleView
import ids.CategoryDrawables
import ids.CategoryStrings
import ru.quasano.money.cashback.categoryList.domain.CategoryListEntityType
import ru.quasano.money.cashback.domain.CategoryDomain
import ru.quasano.money.cashback.launcher.categories.CategoriesState
import ru.quasano.money.images.loader.ImageLoader
import ru.evtatia.sdk.gui.gui.c_2
import ru.evtatia.sdk.gui.gui.e
import ru.evtatia.sdk.gui.utils.extensions.DrawableHelpers
import ru.evtatia.sdk.gui.utils.extensions.ContextHelpers
import ru.evtatia.sdk.gui.widgetV2.list.item_action_large.ItemImageRoundActionLargeView
import ru.evtatia.sdk.gui.widgetV2.list.item_action_large.ItemActionLargeValueView

/**
 * Returns null only when the list holds exactly one item and that item is a
 * MonthCategoryWithoutDescription. An empty list gives a null from firstOrNull(), which fails the
 * is check, so it still gets the message. For example, [MonthCategoryWithoutDescription] gives
 * null, while a list of that item plus any other gives the message.
 */
fun getEmptyCategoryMessage(context: Context, categories: List<CategoryDomain>): String? {
    return if (categories.size <= 1 && categories.firstOrNull() is CategoryDomain.MonthCategoryWithoutDescription) {
        null
    } else {
        context.getString(CategoryStrings.EMPTY_CATEGORY_MESSAGE)
    }
}

/**
 * Loads the default category drawable and passes it, with a value from ContextHelpers.e, through
 * DrawableHelpers.a. If the resource lookup yields null, null is returned and the caller sets a
 * null left image.
 */
private fun Context.loadCategoryIcon(): Drawable? {
    return AppCompatResources.getDrawable(this, CategoryDrawables.DEFAULT_ICON)
        ?.let { DrawableHelpers.a(it, ContextHelpers.e(this, c_2.h)) }
}

/**
 * The when chooses by the mapped entity's type, not its class, and then casts, so it relies on the
 * mapper pairing each type with the matching class. Every type other than the two named ones goes
 * to the regular builder.
 */
fun CategoryDomain.createCategoryView(context: Context, action: ((CategoryListEntity) -> Unit)): View {
    val entity = CategoryMenuMapper.toCategoryItem(this)
    return context.run {
        when (entity.type) {
            CategoryListEntityType.CATEGORIES_ITEM_WITH_LOGO -> (entity as CategoryListItemWithLogoEntity).createWithLogoView(context, action)
            CategoryListEntityType.CATEGORIES_ITEM_WITHOUT_DESCRIPTION -> (entity as CategoryListItemWithoutDescriptionEntity).createWithoutDescriptionView(context, action)
            else -> (entity as CategoryListItemEntityRegular).createRegularView(context, action)
        }
    }
}

private fun CategoryListItemWithoutDescriptionEntity.createWithoutDescriptionView(context: Context, action: ((CategoryListEntity) -> Unit)): ImageTitleView {
    return context.run {
        ImageTitleView(this).apply {
            setBaseTitle(title.toString())
            // Color.parseColor throws IllegalArgumentException for a string it cannot parse, so
            // backgroundColor must be a colour string such as #RRGGBB.
            bindBackgroundImage(backgroundImage, Color.parseColor(backgroundColor), ImageLoader.getImageLoader(context))
            // The listener is attached only when url is non-null and non-empty, so an item without
            // a url gets no click handler and never reaches action; the other two builders follow
            // the same rule.
            if (url.isNullOrEmpty().not()) {
                setOnClickListener {
                    action.invoke(this@createWithoutDescriptionView)
                }
            }
        }
    }
}

private fun CategoryListItemWithLogoEntity.createWithLogoView(context: Context, action: ((CategoryListEntity) -> Unit)): ItemImageRoundActionLargeView {
    return context.run {
        ItemImageRoundActionLargeView(context).apply {
            setTitle(CategoryMenuMapper.formatTitleWithSubtitle(this@createWithLogoView))
            setSubTitle(description)
            setEnabled(this@createWithLogoView.isEnabled)
            setTitleMaxLines(-1)
            if (url.isNullOrEmpty().not()) {
                setOnClickListener {
                    action.invoke(this@createWithLogoView)
                }
            }
            // A non-blank logo URL shows a placeholder ColorDrawable at once, which is replaced
            // when loading ends: by the decoded bitmap on success, or by the default icon on
            // failure. A blank URL skips loading and shows the default icon straight away.
            if (logoImageUrl.isNotBlank()) {
                setLeftImage(ColorDrawable(ContextHelpers.e(context, c_2.f)))
                // The same dimension is used for both width and height, so the loaded bitmap is
                // resized to a square of sideSize by sideSize pixels.
                val sideSize = context.resources.getDimensionPixelOffset(e.i)
                with(ImageLoader.getImageLoader(context)) {
                    loadUrl(logoImageUrl)
                        .resize(sideSize, sideSize)
                        .into(object : ImageLoader.ImageTarget {
                            override fun onBitmapFailed(e: Exception, errorDrawable: Drawable?) {
                                setLeftImage(context.loadCategoryIcon())
                            }

                            override fun onBitmapLoaded(bitmap: Bitmap) {
                                setLeftImage(BitmapDrawable(context.resources, bitmap))
                            }
                        })
                }
            } else {
                setLeftImage(context.loadCategoryIcon())
            }
        }
    }
}

/**
 * Shows title, description and value as given, with no mapper formatting and no image.
 */
private fun CategoryListItemEntityRegular.createRegularView(context: Context, action: ((CategoryListEntity) -> Unit)): ItemActionLargeValueView {
    return context.run {
        ItemActionLargeValueView(context).apply {
            setTitle(this@createRegularView.title)
            setSubTitle(description)
            setLeftValue(value)
            setEnabled(this@createRegularView.isEnabled)
            setTitleMaxLines(-1)

            if (url.isNullOrEmpty().not()) {
                setOnClickListener {
                    action.invoke(this@createRegularView)
                }
            }
        }
    }
}

/**
 * Builds the error screen state: the failure is turned into text by the FailureMessageProvider and
 * paired with a fixed action label and the error icon.
 */
fun CategoriesState.Error.toErrorViewState(
    resources: Resources,
    errorMessageRepository: FailureMessageProvider,
): ViewState.Error {
    return ViewState.Error(
        description = errorMessageRepository.getFailureMessage(failure).toString(),
        actionText = resources.getString(CoreStrings.ACTION_TEXT),
        icon = IconResources.ERROR_ICON
    )
}
