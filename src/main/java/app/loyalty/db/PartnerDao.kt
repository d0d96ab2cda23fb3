/*
 * Room data access for the partner catalogue, read in pages by limit and offset, with one query
 * that finds the partners a given account has no card for.
 */
package app.loyalty.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import ru.quasano.money.loyalty.cards.db.entity.PartnerEntity

@Dao
interface PartnerDao {

    /**
     * With limit 20 and offset 40, this returns the third page of 20 partners in title order.
     */
    @Query("SELECT * FROM PARTNERS ORDER BY LOWER(title) ASC LIMIT :limit OFFSET :offset")
    fun getPartners(limit: Int, offset: Int): List<PartnerEntity>

    /**
     * A partner is kept when no card of this account has the same slug. With a null accountId the
     * comparison is never true, so every partner is returned.
     */
    @Query("SELECT * FROM PARTNERS P WHERE NOT EXISTS (SELECT slug from LOYALTY_CARDS L WHERE slug = P.slug AND :accountId = L.account_id)")
    fun getPartnersWithoutCards(accountId: String?): List<PartnerEntity>

    @Query("SELECT * FROM PARTNERS WHERE title LIKE :query ORDER BY LOWER(title) ASC LIMIT :limit OFFSET :offset")
    fun searchPartners(query: String, limit: Int, offset: Int): List<PartnerEntity>

    @Query("SELECT * FROM PARTNERS WHERE slug = :slug AND template_id = :templateId")
    fun getPartner(slug: String, templateId: String): PartnerEntity?

    @Query("SELECT COUNT(*) FROM PARTNERS")
    fun countPartners(): Int

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertPartners(partners: List<PartnerEntity>)

    @Query("DELETE FROM PARTNERS")
    fun deleteAllPartners()
}
