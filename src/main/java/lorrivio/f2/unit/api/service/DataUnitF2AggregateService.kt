/*
 * Turns f2 create and update command DTOs into s2 unit commands and hands them to
 * DataUnitAggregateService. The resulting event is returned unchanged. No state is kept between
 * calls, and the only work done here is field mapping and assigning option ids.
 */
package lorrivio.f2.unit.api.service

import lorrivio.f2.unit.domain.command.DataUnitCreateCommandDTOBase
import lorrivio.f2.unit.domain.command.DataUnitUpdateCommandDTOBase
import lorrivio.s2.unit.api.DataUnitAggregateService
import lorrivio.s2.unit.domain.command.DataUnitCreateCommand
import lorrivio.s2.unit.domain.command.DataUnitCreatedEvent
import lorrivio.s2.unit.domain.command.DataUnitUpdateCommand
import lorrivio.s2.unit.domain.command.DataUnitUpdatedEvent
import lorrivio.s2.unit.domain.model.DataUnitOption
import lorrivio.s2.unit.domain.model.DataUnitType
import java.util.UUID
import org.springframework.stereotype.Service

@Service
class DataUnitF2AggregateService(
    private val dataUnitAggregateService: DataUnitAggregateService,
) {
    /**
     * command.type must exactly match the name of a DataUnitType constant, so "Number" does not
     * resolve unless a constant has that exact name. If it does not match, valueOf throws
     * IllegalArgumentException before the aggregate service is called. A null options list is
     * passed through as null, not turned into an empty list.
     */
    suspend fun create(command: DataUnitCreateCommandDTOBase): DataUnitCreatedEvent {
        return dataUnitAggregateService.create(
            DataUnitCreateCommand(
                identifier = command.identifier,
                name = command.name,
                description = command.description,
                notation = command.notation,
                type = DataUnitType.valueOf(command.type),
                options = command.options?.map {
                    // Each option gets a fresh random UUID as its id, and no option id is taken
                    // from the command.
                    DataUnitOption(
                        id = UUID.randomUUID().toString(),
                        identifier = it.identifier,
                        name = it.name,
                        value = it.value,
                        order = it.order,
                        icon = it.icon,
                        color = it.color,
                    )
                }
            )
        )
    }

    /**
     * The update command built here has no identifier or type, so those two fields cannot be
     * changed through this path.
     */
    suspend fun update(command: DataUnitUpdateCommandDTOBase): DataUnitUpdatedEvent {
        return dataUnitAggregateService.update(
            DataUnitUpdateCommand(
                id = command.id,
                name = command.name,
                description = command.description,
                notation = command.notation,
                options = command.options?.map {
                    // Ids are generated again on every update, so the option ids sent differ from
                    // those sent before, even when the identifiers and values are the same.
                    DataUnitOption(
                        id = UUID.randomUUID().toString(),
                        identifier = it.identifier,
                        name = it.name,
                        value = it.value,
                        order = it.order,
                        icon = it.icon,
                        color = it.color,
                    )
                }
            )
        )
    }
}
