/*
 * Room row for a digitized card, keyed by digitalizedId and tied to an account by accountId, with
 * the brand stored through CardBrandConverter and the mobile PIN kept as raw bytes. Equality and
 * hashing are written by hand because a data class compares a ByteArray by reference, which would
 * make two copies with identical PIN bytes unequal.
 */
package ru.quasano.money.database.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverters
import converters.CardBrandConverter
import ru.quasano.money.account.models.CardBrand

@Entity
@TypeConverters(CardBrandConverter::class)
data class McbpCardEntity(
    @PrimaryKey val digitalizedId: String,
    val panFragment: String,
    val expiry: String,
    val prolongatedCloseDate: String?,
    val cardType: CardBrand,
    val mobilePin: ByteArray,
    val accountId: String,
    val shouldBeSuggested: Boolean,
    val externalReference: String?
) {
    // The PIN is compared and hashed by content, not by array reference.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        // This cast cannot fail after the class check above, and it lets the fields of other be
        // read directly.
        other as McbpCardEntity

        if (digitalizedId != other.digitalizedId) return false
        if (panFragment != other.panFragment) return false
        if (expiry != other.expiry) return false
        if (prolongatedCloseDate != other.prolongatedCloseDate) return false
        if (cardType != other.cardType) return false
        if (!mobilePin.contentEquals(other.mobilePin)) return false
        if (accountId != other.accountId) return false
        if (shouldBeSuggested != other.shouldBeSuggested) return false
        if (externalReference != other.externalReference) return false

        return true
    }

    override fun hashCode(): Int {
        // Folds the fields as result = 31 * result + hash, and a null nullable field adds 0. Every
        // field compared in equals is included, so equal rows get equal hashes.
        var result = digitalizedId.hashCode()
        result = 31 * result + panFragment.hashCode()
        result = 31 * result + expiry.hashCode()
        result = 31 * result + cardType.hashCode()
        result = 31 * result + (prolongatedCloseDate?.hashCode() ?: 0)
        result = 31 * result + mobilePin.contentHashCode()
        result = 31 * result + accountId.hashCode()
        result = 31 * result + shouldBeSuggested.hashCode()
        result = 31 * result + (externalReference?.hashCode() ?: 0)
        return result
    }
}
