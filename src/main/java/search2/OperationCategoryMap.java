/*
 * Builds, while the object is constructed, a map from each operation's pattern id to the showcase
 * category the catalog returns for it. Subclasses read that map through the categories field or
 * findCategoryName. Operations with an empty pattern id, an unparseable one, or one whose lookup
 * gives no category are left out, so asking for them returns null. The class declares itself an
 * ItemFactory for operations but leaves create to its subclasses.
 */
package search2;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.dao.LocalCategoriesStorage;
import app.dao.ShowcaseDao;
import app.logging.AppLogger;
import app.mapping.ShowcaseCategoryMappingKt;

import favorites.FavoritesComponent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import callador.ShowcaseReferenceUtils;

import ru.quasano.money.model.Operation;

import showcase.element.ShowcaseCategory;

/**
 * Maps operations' pattern ids to showcase categories.
 */
abstract class OperationCategoryMap implements SearchResultConverter.ItemFactory<Operation> {

    private static final String TAG = "c";

    @NonNull
    private final ShowcaseDao catalog;

    @NonNull
    private final LocalCategoriesStorage categoryProvider;

    @NonNull
    final Map<String, ShowcaseCategory> categories;

    OperationCategoryMap(
            @NonNull ShowcaseDao catalog,
            @NonNull LocalCategoriesStorage categoryProvider,
            @NonNull List<Operation> items,
            @Nullable FavoritesComponent favorites
    ) {
        // The map depends only on the catalog and items arguments, so it can be built before the
        // fields are assigned.
        categories = buildCategories(catalog, items);

        this.catalog = catalog;
        this.categoryProvider = categoryProvider;
    }

    @Nullable
    static String findCategoryName(@NonNull Operation operation, @NonNull Map<String, ShowcaseCategory> categories) {
        // The key is the operation's raw pattern id string, the same key buildCategories stores.
        ShowcaseCategory category = categories.get(operation.patternId);
        return category != null ? category.getTitle() : null;
    }

    @NonNull
    static Map<String, ShowcaseCategory> buildCategories(
            @NonNull ShowcaseDao catalog,
            @NonNull List<Operation> items
    ) {
        // Item count is an upper bound on the map size, since skipped operations add nothing and
        // repeated pattern ids overwrite one key.
        Map<String, ShowcaseCategory> categories = new HashMap<>(items.size());

        for (Operation operation: items) {
            String patternId = operation.patternId;
            if (TextUtils.isEmpty(patternId)) {
                continue;
            }

            long categoryId;

            // special pattern ids resolve to fixed category ids
            if (ShowcaseReferenceUtils.isP2pReference(patternId)) {
                categoryId = -2L;

            } else if (ShowcaseReferenceUtils.isPhoneTopupOrMobile(patternId)) {
                categoryId = 157291L;

            } else {
                try {
                    // Any other pattern id must be numeric, so "157" becomes category 157, while a
                    // value like "abc" throws, is logged, and the operation is skipped.
                    categoryId = Long.parseLong(patternId);
                } catch (NumberFormatException e) {
                    AppLogger.error(TAG, "Cannot parse patternId: " + patternId, e);
                    continue;
                }
            }

            ShowcaseCategory category = ShowcaseCategoryMappingKt.toShowcaseCategory(catalog.getCategory(categoryId));
            // A catalog miss or a failed mapping gives null; it is logged as a warning and the
            // operation is skipped rather than stored.
            if (category == null) {
                AppLogger.warn(TAG, "category not found for operation: " + operation);
                continue;
            }

            // Stores under the original string rather than the parsed id, so "157" and "0157"
            // become two keys that point to category 157.
            categories.put(operation.patternId, category);
        }
        return categories;
    }
}
