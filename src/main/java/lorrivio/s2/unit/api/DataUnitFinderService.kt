/*
 * Read side over the same repository, turning stored entities into domain units, with nullable and
 * throwing lookups.
 */
package lorrivio.s2.unit.api

import lorrivio.projection.api.entity.unit.DataUnitRepository
import lorrivio.projection.api.entity.unit.toDataUnit
import lorrivio.s2.unit.domain.model.DataUnit
import org.springframework.stereotype.Service

@Service
class DataUnitFinderService(
    private val repository: DataUnitRepository,
) {
    suspend fun getOrNull(id: String): DataUnit? = repository.findById(id)?.toDataUnit()

    suspend fun getOrNullByIdentifier(identifier: String): DataUnit? = repository.findByIdentifier(identifier)?.toDataUnit()

    /**
     * Same lookup as getOrNull, but an unknown id throws NoSuchElementException instead of
     * returning null.
     */
    suspend fun get(id: String): DataUnit = getOrNull(id) ?: throw NoSuchElementException("DataUnit $id not found")
}
