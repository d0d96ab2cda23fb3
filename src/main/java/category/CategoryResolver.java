/*
 * Maps payment references and numeric category ids to category names, then to CategoryModel
 * entries in local storage, and then to drawable icons. A static id-to-name table serves the
 * numeric lookups. findCategory turns an scid into a name through fixed reference checks, the
 * showcase DAO and that table. resolveIcon picks the form or list icon from a found model, or
 * falls back to the caller's default. The only state is the table built once in the static block.
 */
package category;

import android.content.res.Resources;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.LongSparseArray;

import app.dao.LocalCategoriesStorage;
import app.dao.ShowcaseDao;

import callador.ShowcaseReferenceUtils;

import ru.quasano.money.payments.model.CategoryModel;
import ru.quasano.money.utils.IndexedMap;

public final class CategoryResolver {
    /**
     * Filled once in the static initializer. Some ids map to a shared name such as other, others
     * map to their own decimal string, and the keys -2 to -6 carry fixed names.
     */
    private static final LongSparseArray<String> categoryNames;

    static {
        IndexedMap<String> array = new IndexedMap<>(31);
        array.put(522926L, "other");
        array.put(157298L, Long.toString(157298L));
        array.put(523297L, Long.toString(523297L));
        array.put(524627L, "other");
        array.put(524625L, Long.toString(524625L));
        array.put(179843L, "other");
        array.put(524624L, Long.toString(524624L));
        array.put(157296L, "other");
        array.put(527119L, "house");
        array.put(522901L, Long.toString(522901L));
        array.put(157297L, "entertainment");
        array.put(525171L, Long.toString(525171L));
        array.put(525001L, Long.toString(525001L));
        array.put(288993L, "other");
        array.put(157291L, "mobile");
        array.put(522695L, Long.toString(522695L));
        array.put(522747L, "credit");
        array.put(157292L, "internet");
        array.put(522887L, Long.toString(522887L));
        array.put(160550L, Long.toString(160550L));
        array.put(524626L, Long.toString(524626L));
        array.put(178472L, Long.toString(178472L));
        array.put(524634L, "other");
        array.put(233554L, Long.toString(233554L));
        array.put(-2L, "transfer");
        array.put(-3L, "fines");
        array.put(-3L, "fines");
        array.put(-4L, "qr");
        array.put(-5L, "velviren");
        array.put(-6L, "offers");
        array.put(522889L, Long.toString(522889L));
        array.put(524635L, Long.toString(524635L));
        array.lock();
        categoryNames = array;
    }

    @DrawableRes
    private static int resolveIcon(@NonNull Resources resources, @NonNull String categoryId,
                                   @Nullable CategoryModel category, int operationIconType, @DrawableRes int defaultIcon) {
        // With a model, operationIconType 0 selects the form icon and any other value the list
        // icon; without a model the default is returned unchanged.
        if (category != null) {
            if (operationIconType == 0) {
                return category.logo.getFormIcon(resources, categoryId);
            } else {
                return category.logo.getListIcon(resources, categoryId);
            }
        }
        return defaultIcon;
    }

    @Nullable
    public static CategoryModel findCategory(@Nullable String scid,
                                             @NonNull ShowcaseDao showcaseDao,
                                             @NonNull LocalCategoriesStorage localCategoriesStorage) {
        final String categoryId = resolveCategoryName(scid, showcaseDao);
        return findCategoryModelByName(categoryId, localCategoriesStorage);
    }

    /**
     * Checks run in order and the first match wins, so a reference that passes the P2P test gives
     * transfer even if a later test would also match. A null scid gives showcase.
     */
    private static String resolveCategoryName(@Nullable String scid,
                                              ShowcaseDao showcaseDao) {
        if (scid == null) {
            return "showcase";
        }

        if (ShowcaseReferenceUtils.isP2pReference(scid)) {
            return "transfer";
        }

        if (ShowcaseReferenceUtils.isPhoneTopupOrMobile(scid)) {
            return "mobile";
        }

        if (ShowcaseReferenceUtils.isKnownPhoneReference(scid)) {
            return "fines";
        }

        // One fixed scid maps straight to house without a DAO lookup.
        if (Long.toString(949631L).equals(scid)) {
            return  "house";
        }

        // Any scid that reaches here must be a decimal long, or Long.parseLong throws
        // NumberFormatException. The DAO result is taken as the category id, and -1 means none, in
        // which case the scid itself is used. For example, scid 157291 that misses the earlier
        // checks, with a -1 result, looks up 157291 and gives mobile.
        long categoryId = showcaseDao.getUpdateTimeByScid(Long.parseLong(scid));
        categoryId = categoryId == -1L ? Long.parseLong(scid) : categoryId;
        String categoryName = CategoryResolver.getCategoryName(categoryId);
        // An id absent from the table falls back to showcase, so this method never returns null.
        return categoryName != null ? categoryName : "showcase";
    }

    @Nullable
    private static CategoryModel findCategoryModelByName(String categoryName,
                                                         LocalCategoriesStorage localCategoriesStorage) {
        // The category name is passed to the storage as its id.
        return localCategoriesStorage.getCategoryById(categoryName);
    }

    @Nullable
    private static CategoryModel findCategoryModelById(long categoryId,
                                                       LocalCategoriesStorage localCategoriesStorage) {
        return localCategoriesStorage.getCategoryByMcc(categoryId);
    }

    @Nullable
    private static String getCategoryName(long categoryId) {
        // Tries the exact id first, then its absolute value. -157291 misses, then 157291 gives
        // mobile, while -2 hits directly as transfer. Long.MIN_VALUE stays negative under
        // Math.abs, so for that value it returns null.
        String categoryName = categoryNames.get(categoryId);
        if (categoryName == null) {
            categoryName = categoryNames.get(Math.abs(categoryId));
        }
        return categoryName;
    }

    @DrawableRes
    public static int getIconForCategoryName(@NonNull Resources resources, @NonNull String categoryId,
                                             @Nullable String scid, int operationIconType,
                                             @DrawableRes int defaultIcon,
                                             @NonNull ShowcaseDao showcaseDao,
                                             @NonNull LocalCategoriesStorage localCategoriesStorage) {
        // The string categoryId only goes to the icon getters; the model is chosen from scid
        // alone.
        CategoryModel category = findCategory(scid, showcaseDao, localCategoriesStorage);
        return resolveIcon(resources, categoryId, category, operationIconType, defaultIcon);
    }

    /**
     * Always asks for the form icon by passing operationIconType 0.
     */
    @DrawableRes
    public static int getIconForId(@NonNull LocalCategoriesStorage localCategoriesStorage,
                                   @NonNull Resources resources,
                                   @NonNull String defaultId, long categoryId, @DrawableRes int defaultIcon) {
        return getIconForCategoryIdOrFallback(localCategoriesStorage,
                resources, defaultId, categoryId, 0, defaultIcon);
    }

    @DrawableRes
    public static int getIconForCategoryIdOrFallback(@NonNull LocalCategoriesStorage localCategoriesStorage,
                                                     @NonNull Resources resources,
                                                     @NonNull String defaultId,
                                                     long categoryId,
                                                     int operationIconType,
                                                     @DrawableRes int defaultIcon) {
        // An id missing from the table returns defaultIcon without touching storage. A known name
        // with no stored model also ends at defaultIcon through resolveIcon.
        String categoryName = getCategoryName(categoryId);
        if (categoryName == null) {
            return defaultIcon;
        }
        CategoryModel category = findCategoryModelByName(categoryName, localCategoriesStorage);
        return resolveIcon(resources, defaultId, category, operationIconType, defaultIcon);
    }

    @DrawableRes
    public static int getIconForModelId(@NonNull LocalCategoriesStorage localCategoriesStorage,
                                        @NonNull Resources resources,
                                        @NonNull String categoryId,
                                        long mcc, int iconType, @DrawableRes int defaultIcon) {
        // Looks up by MCC through getCategoryByMcc, bypassing the name table.
        CategoryModel category = findCategoryModelById(mcc, localCategoriesStorage);
        return resolveIcon(resources, categoryId, category, iconType, defaultIcon);
    }
}
