/*
 * Contract for storing GarroTroEntity records, looked up and deleted by name; findByName returns
 * null when no record matches.
 */
package debug.hosts

import ru.quasano.money.databaseDebug.entity.GarroTroEntity

interface GarroTroRepository {

    fun getAll(): List<GarroTroEntity>

    fun findByName(name: String): GarroTroEntity?

    fun clearAll()


    fun insert(garroTro: GarroTroEntity)

    fun deleteByName(name: String)
}
