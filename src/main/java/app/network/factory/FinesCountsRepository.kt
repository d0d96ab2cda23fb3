/*
 * Persists the per-document fines counts as a JSON array string in SdkPreferences via Gson. The Rx
 * wrappers defer reading and writing until subscription.
 */
package app.network.factory

import app.checkout.SdkPreferences
import app.fines.factory.DocumentFinesCount
import app.fines.factory.FinesCountRepository
import com.google.gson.Gson
import rx.Completable
import rx.Single

class FinesCountsRepository(
    private val gson: Gson,
    private val preference: SdkPreferences
) : FinesCountRepository {

    override fun saveCounts(counts: Set<DocumentFinesCount>): Completable = Completable.fromAction {
        writeCounts(counts)
    }

    override fun getCounts(): Single<Set<DocumentFinesCount>> = Single.fromCallable {
        readCounts()
    }

    private fun readCounts(): Set<DocumentFinesCount> {
        val countsString = preference.getFinesCounts()
        // A missing or blank value, or JSON that parses to null, yields an empty set. Duplicate
        // entries collapse by equality, and malformed JSON makes the Single fail.
        if (countsString.isNullOrBlank()) return emptySet()

        val array = gson.fromJson(
            countsString,
            Array<DocumentFinesCount>::class.java
        )
        return array?.toSet() ?: emptySet()
    }

    private fun writeCounts(counts: Set<DocumentFinesCount>) {
        preference.setFinesCounts(gson.toJson(counts))
    }
}
