/*
 * Asynchronously stores and reads back the set of per-document fines counts.
 */
package app.fines.factory

import rx.Completable
import rx.Single

interface FinesCountRepository {

    fun saveCounts(counts: Set<DocumentFinesCount>): Completable

    fun getCounts(): Single<Set<DocumentFinesCount>>
}
