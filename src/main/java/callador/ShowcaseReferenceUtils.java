/*
 * Answers lookup questions about showcase ids and references by testing them against fixed id sets
 * and string literals, and maps a listed group of ids onto one replacement id. The sets are built
 * once at class load and keep no other state. String references are parsed to long only after an
 * emptiness or digits check. isJsonFormatRequired asks the ShowcaseDao only when no fixed rule
 * answers.
 */
package callador;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.dao.ShowcaseDao;

import app.datetime.format.DigitsValidator;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import ru.quasano.money.database.entity.ShowcaseReferenceEntity;
import ru.quasano.money.showcase.model.ShowcaseReference;

public final class ShowcaseReferenceUtils {

    /**
     * The set is wrapped with Collections.unmodifiableSet, so adding or removing through this
     * public field throws UnsupportedOperationException.
     */
    public static final Set<Long> shortcutIds = Collections.unmodifiableSet(
            new HashSet<>(Arrays.asList(
                    1760819L,
                    1762175L
            ))
    );

    public static final Set<Long> promoIds = Collections.unmodifiableSet(
            new HashSet<>(Arrays.asList(
                    2060784L,
                    2246508L
            ))
    );

    private static final Set<Long> phoneIds = Collections.unmodifiableSet(
            new HashSet<>(Arrays.asList(
                    8954L,
                    6096L,
                    12680L,
                    922501L
            ))
    );

    private static final Set<Long> mobileOperatorIds = Collections.unmodifiableSet(
            new HashSet<>(Arrays.asList(
                    335L, 337L, 343L, 344L, 613L, 771L, 926L, 927L, 928L, 1006L, 1007L, 1081L, 1122L, 1130L, 1131L, 1133L, 1134L, 1369L,
                    1385L, 1411L, 2050L, 2087L, 2471L, 2494L, 2495L, 2496L, 2498L, 2606L, 2607L, 2608L, 2611L, 2612L, 2614L, 2615L, 2618L,
                    2674L, 2953L, 2954L, 2955L, 3015L, 3110L, 3111L, 3181L, 3294L, 3764L, 4275L, 5613L, 5631L, 5658L, 5722L, 5723L, 6107L,
                    6280L, 7217L
            ))
    );

    private static final Set<Long> paymentIds = Collections.unmodifiableSet(
            new HashSet<>(Arrays.asList(
                    24100L,
                    30823L,
                    53134L,
                    53617L,
                    54410L,
                    54411L,
                    57035L,
                    62531L,
                    62532L,
                    62539L,
                    62550L,
                    62551L,
                    62552L,
                    62620L
            ))
    );

    /**
     * May replace an old id with a new one according to the replacement rules.
     *
     * @param showcaseId Id of an operation to replace
     * @return Unchanged showcaseId if nothing replaced or specific id if replacing rule was applied
     */
    public static long replaceIfListed(final long showcaseId) {
        // Starts as the input, so the id comes back unchanged when there are no rules.
        long outShowcaseId = showcaseId;
        // Each rule is given the original showcaseId, not the previous rule's output, so the
        // result is whatever the last rule returns. With the single rule here, 4684 becomes 9824,
        // and an unlisted id such as 100 stays 100.
        for (final IdReplacementRule rule : replacementRules()) {
            outShowcaseId = rule.replaceIfListed(showcaseId);
        }
        return outShowcaseId;
    }

    @NonNull
    private static List<IdReplacementRule> replacementRules() {
        // A new one-element list and a new anonymous rule are created on every call; the rule maps
        // each id in its list to 9824.
        return Collections.<IdReplacementRule>singletonList(
                new IdReplacementRule() {
                    @Override
                    protected long replacementValue() {
                        return 9824L;
                    }

                    @Override
                    @NonNull
                    protected List<Long> listedIds() {
                        return Arrays.asList(2765L, 4684L, 4686L, 4687L, 4689L, 4690L, 4691L, 4692L, 4693L, 4696L, 4697L,
                                4698L, 4699L, 4700L, 4701L, 4702L, 4703L, 4704L, 4705L, 4706L, 4707L, 4709L, 4710L, 4711L,
                                4712L, 4713L, 4716L, 4730L, 4731L, 4732L, 4733L, 4734L, 4736L, 4737L, 4738L, 4891L, 4892L,
                                4893L, 4896L, 5203L, 5205L, 5568L);
                    }
                }
        );
    }

    public static boolean isKnownPhoneReference(@Nullable final String showcaseId) {
        // TextUtils.isEmpty rejects both null and the empty string before parsing. A non-empty
        // value that is not a valid long, such as "p2p", makes Long.parseLong throw
        // NumberFormatException.
        return !TextUtils.isEmpty(showcaseId) && phoneIds.contains(Long.parseLong(showcaseId));
    }

    public static boolean isMobileOperatorId(long id) {
        return mobileOperatorIds.contains(id);
    }

    public static boolean isPhoneTopupOrMobile(@Nullable String reference) {
        // Null and empty are rejected first, and the literal "phone-topup" is accepted as is. Any
        // other string is parsed only after DigitsValidator.isDigitsOnly passes; for example,
        // "335" gives true because 335 is in mobileOperatorIds, and "336" gives false.
        return reference != null && !reference.isEmpty() &&
                ("phone-topup".equals(reference)
                        || (DigitsValidator.isDigitsOnly(reference) && isMobileOperatorId(Long.parseLong(reference))));
    }

    public static boolean isJsonFormatRequired(final long id,
                                               @Nullable final ShowcaseReference.Format format,
                                               @NonNull final ShowcaseDao showcaseDao) {
        // these ids always use the JSON format
        if (format == ShowcaseReference.Format.JSON
                || id == 949631L
                || id == 948311L
                || id == 5719L
                || id == 5061L
                || id == 5197L
                || paymentIds.contains(id)) {
            // A match here returns before the database lookup, so an id such as 24100 from
            // paymentIds never queries showcaseDao.
            return true;
        }
        // Reached only when no fixed rule matched. A null entity gives false; otherwise the stored
        // format decides.
        final ShowcaseReferenceEntity entity = showcaseDao.getShowcaseReference(id);
        return entity != null && entity.getFormat() == ShowcaseReference.Format.JSON;
    }

    public static boolean isP2pReference(@Nullable String showcaseId) {
        // Because equals is called on the literals, a null showcaseId gives false instead of
        // throwing.
        return "p2p".equals(showcaseId)
                || "767".equals(showcaseId)
                || "1431".equals(showcaseId);
    }

    public static boolean isTwoOneEightFiveReference(@Nullable String showcaseId) {
        return "2185".equals(showcaseId);
    }

    /**
     * Base for id remapping: a subclass supplies the ids to replace and the value to use instead.
     */
    private abstract static class IdReplacementRule {
        protected abstract long replacementValue();

        @NonNull
        protected abstract List<Long> listedIds();

        public long replaceIfListed(final long originalId) {
            // listedIds is called afresh on each check and is searched linearly with equals on the
            // boxed id.
            return listedIds().contains(originalId)
                    ? replacementValue()
                    : originalId;
        }
    }
}
