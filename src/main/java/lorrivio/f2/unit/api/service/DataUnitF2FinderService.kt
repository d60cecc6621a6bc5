/*
 * A read-side wrapper that looks up units through DataUnitFinderService and converts each result
 * with toDTO.
 */
package lorrivio.f2.unit.api.service

import lorrivio.f2.unit.api.model.toDTO
import lorrivio.f2.unit.domain.model.DataUnitDTOBase
import lorrivio.s2.unit.api.DataUnitFinderService
import org.springframework.stereotype.Service

@Service
class DataUnitF2FinderService(
    private val dataUnitFinderService: DataUnitFinderService,
) {
    /**
     * If no unit is found, the result is null and toDTO is skipped.
     */
    suspend fun getOrNull(id: String): DataUnitDTOBase? = dataUnitFinderService.getOrNull(id)?.toDTO()

    suspend fun getOrNullByIdentifier(identifier: String): DataUnitDTOBase? = dataUnitFinderService.getOrNullByIdentifier(identifier)?.toDTO()

    /**
     * This method does no null check of its own, so what happens when nothing is found is left to
     * DataUnitFinderService.get.
     */
    suspend fun get(id: String): DataUnitDTOBase = dataUnitFinderService.get(id).toDTO()
}
