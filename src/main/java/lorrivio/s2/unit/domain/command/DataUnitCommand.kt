/*
 * Domain commands and the events they yield. Each event carries just the unit id that was created
 * or updated.
 */
package lorrivio.s2.unit.domain.command

import lorrivio.s2.unit.domain.model.DataUnitOption
import lorrivio.s2.unit.domain.model.DataUnitType

data class DataUnitCreateCommand(
    val identifier: String,
    val name: String,
    val description: String?,
    val notation: String?,
    val type: DataUnitType,
    val options: List<DataUnitOption>?,
)

/**
 * The id is the one generated on create, which callers then use for get or update.
 */
data class DataUnitCreatedEvent(val id: String)

data class DataUnitUpdateCommand(
    val id: String,
    val name: String,
    val description: String?,
    val notation: String?,
    val options: List<DataUnitOption>?,
)

data class DataUnitUpdatedEvent(val id: String)
