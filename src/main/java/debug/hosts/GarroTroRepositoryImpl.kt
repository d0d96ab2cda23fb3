package debug.hosts

import app.debug.database.CacheDao
import ru.quasano.money.databaseDebug.entity.GarroTroEntity

// The dao is kept but not used: every operation is a no-op.
class GarroTroRepositoryImpl(
    private val dao: CacheDao
) : GarroTroRepository {

    /**
     * Callers always get an empty list here, and findByName always returns null, whatever was
     * inserted.
     */
    override fun getAll() = emptyList<GarroTroEntity>()

    override fun findByName(name: String): GarroTroEntity? = null

    override fun clearAll() {
    }

    override fun insert(garroTro: GarroTroEntity) {
    }

    override fun deleteByName(name: String) {
    }

}
