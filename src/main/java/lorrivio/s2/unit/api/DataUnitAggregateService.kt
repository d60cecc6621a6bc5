/*
 * Writes units to the repository and answers with events that carry only the id. Create assigns
 * the id, and update replaces the stored entity with a changed copy.
 */
package lorrivio.s2.unit.api

import lorrivio.projection.api.entity.unit.DataUnitEntity
import lorrivio.projection.api.entity.unit.DataUnitRepository
import lorrivio.projection.api.entity.unit.toEntity
import lorrivio.s2.unit.domain.command.DataUnitCreateCommand
import lorrivio.s2.unit.domain.command.DataUnitCreatedEvent
import lorrivio.s2.unit.domain.command.DataUnitUpdateCommand
import lorrivio.s2.unit.domain.command.DataUnitUpdatedEvent
import java.util.UUID
import org.springframework.stereotype.Service

@Service
class DataUnitAggregateService(
    private val repository: DataUnitRepository,
) {
    suspend fun create(command: DataUnitCreateCommand): DataUnitCreatedEvent {
        // The id is generated here, so callers never choose it. Identifier uniqueness is not
        // checked, and a second create with "choice" stores another entity.
        val id = UUID.randomUUID().toString()
        repository.save(
            DataUnitEntity(
                id = id,
                identifier = command.identifier,
                name = command.name,
                description = command.description,
                notation = command.notation,
                type = command.type,
                options = command.options?.map { it.toEntity() },
            )
        )
        return DataUnitCreatedEvent(id = id)
    }

    suspend fun update(command: DataUnitUpdateCommand): DataUnitUpdatedEvent {
        // Missing ids fail before anything is written.
        val entity = repository.findById(command.id) ?: throw NoSuchElementException("DataUnit ${command.id} not found")
        // The copy keeps id, identifier and type from the stored entity. Null options replace any
        // stored list with null, which clears the options rather than keeping them.
        repository.save(
            entity.copy(
                name = command.name,
                description = command.description,
                notation = command.notation,
                options = command.options?.map { it.toEntity() },
            )
        )
        // Returns the stored id, which matches command.id because the lookup was by that key.
        return DataUnitUpdatedEvent(id = entity.id)
    }
}
