/*
 * Static helpers for showcases: they build a ShowcaseReference from a legacy Showcase, pick a logo
 * drawable resource for an id, and fill or hide a ShowcaseHeaderView. Lookups go to
 * LocalCategoriesStorage first and fall back to CategoryResolver.findCategory with the id as a
 * string. When neither yields a showcase, the logo falls back to a default drawable and the header
 * is hidden.
 */
package app.showcase.util;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.AttrRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;

import app.dao.LocalCategoriesStorage;
import app.dao.ShowcaseDao;

import category.CategoryResolver;

import io.you.money.R;

import ru.quasano.money.payments.model.AbstractShowcase;
import ru.quasano.money.payments.model.CategoryModel;
import ru.quasano.money.showcase.legacy.Showcase;
import ru.quasano.money.showcase.model.ShowcaseReference;
import ru.quasano.money.showcase.screens.ShowcaseHeaderView;
import ru.evtatia.sdk.gui.utils.extensions.ContextExtensions;
import ru.evtatia.sdk.gui.utils.extensions.DrawableExtensions;

/**
 * Helper class for showcase handling
 */
public final class ShowcaseHelper {

    @SuppressWarnings("SameParameterValue")
    @NonNull
    private static ShowcaseReference buildReference(long id, @NonNull String name, @Nullable String extra, @Nullable ShowcaseReference.Format format) {
        // Maps id to scid, name to title and extra to url.
        return new ShowcaseReference.Builder()
                .setScid(id)
                .setTitle(name)
                .setUrl(extra)
                .setFormat(format)
                .create();
    }

    @NonNull
    public static ShowcaseReference referenceFromLegacy(long id, @NonNull Showcase showcase, @Nullable String extra) {
        // Legacy showcases always get the JSON format.
        return buildReference(id, showcase.title, extra, ShowcaseReference.Format.JSON);
    }

    @DrawableRes
    public static int resolveLogoIcon(@NonNull ShowcaseDao showcaseDao,
                                      @NonNull LocalCategoriesStorage categoriesStorage,
                                      @NonNull Resources resources,
                                      @NonNull String packageName,
                                      long showcaseId,
                                      boolean detectCategoryById) {
        AbstractShowcase showcase = categoriesStorage.getShowcase(showcaseId);
        // The category fallback runs only when the caller asks for it; otherwise a missing
        // showcase goes straight to the default logo.
        if (showcase == null && detectCategoryById) {
            showcase = CategoryResolver.findCategory(String.valueOf(showcaseId), showcaseDao, categoriesStorage);
        }
        return showcase != null
                ? showcase.logo.getFormIcon(resources, packageName)
                : R.drawable.showcase;
    }

    private static boolean isSpecialShowcase(long id) {
        // The one id for which bindHeader skips binding an icon.
        return id == 151679;
    }


    private static void bindIcon(@NonNull AbstractShowcase showcase, @NonNull ShowcaseHeaderView view) {
        Context context = view.getContext();
        // Category models get their list icon tinted with colorFadeTint over a round mask tinted
        // with colorGhostTint. Other showcases get their form icon with no tint.
        if (showcase instanceof CategoryModel) {
            Drawable icon = tintedDrawable(context, showcase.logo.getListIcon(context.getResources(), context.getPackageName()),R.attr.colorFadeTint);
            Drawable frame = tintedDrawable(context, R.drawable.ic_round_mask, R.attr.colorGhostTint);

            view.setIconAndBackground(icon,frame);
        } else {
            view.setIcon(AppCompatResources.getDrawable(context, showcase.logo.getFormIcon(context.getResources(), context.getPackageName())));
        }
    }

    @Nullable
    private static Drawable tintedDrawable(@NonNull Context context, @DrawableRes int res, @AttrRes int tintAttr) {
        // The tint comes from the theme attribute. The method returns null when AppCompatResources
        // yields no drawable for the resource.
        int tint = ContextExtensions.resolveColor(context, tintAttr);
        Drawable drawable = AppCompatResources.getDrawable(context, res);
        if (drawable != null) {
            drawable = DrawableExtensions.tint(drawable, tint);
        }
        return drawable;
    }

    public static void bindHeader(@NonNull ShowcaseDao showcaseDao,
                                  @NonNull LocalCategoriesStorage categoriesStorage,
                                  @NonNull ShowcaseHeaderView view,
                                  long showcaseId,
                                  long serviceId,
                                  @Nullable String title) {
        AbstractShowcase showcase = categoriesStorage.getShowcase(showcaseId);
        if (showcase == null) {
            // Negative service ids are looked up by their magnitude, so -42 resolves category 42.
            // A service id of zero falls back to the showcase id.
            serviceId = Math.abs(serviceId);
            showcase = (serviceId > 0)
                    ? CategoryResolver.findCategory(String.valueOf(serviceId), showcaseDao, categoriesStorage)
                    : CategoryResolver.findCategory(String.valueOf(showcaseId), showcaseDao, categoriesStorage);
        }

        if (showcase != null) {
            // The title is the caller's text, not the showcase's, and may be null.
            view.setTitle(title);
            view.setVisibility(View.VISIBLE);
            // For the special id the header shows only the title, with whatever icon the view
            // already had.
            if(!isSpecialShowcase(showcaseId)) {
                bindIcon(showcase, view);
            }
        } else {
            // If nothing is found, the header is removed from layout.
            view.setVisibility(View.GONE);
        }
    }
}
