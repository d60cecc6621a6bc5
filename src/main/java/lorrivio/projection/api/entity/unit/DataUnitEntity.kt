/*
 * Stored shape of a unit, plus mappings between stored and domain options. A unit converts to the
 * domain form only, while options convert both ways, which is what create and update need.
 */
package lorrivio.projection.api.entity.unit

import lorrivio.s2.unit.domain.model.DataUnit
import lorrivio.s2.unit.domain.model.DataUnitOption
import lorrivio.s2.unit.domain.model.DataUnitType

data class DataUnitEntity(
    val id: String,
    val identifier: String,
    val name: String,
    val description: String?,
    val notation: String?,
    val type: DataUnitType,
    val options: List<DataUnitOptionEntity>?,
)

data class DataUnitOptionEntity(
    val id: String,
    val identifier: String,
    val name: String,
    val value: String,
    val order: Int,
    val icon: String?,
    val color: String?,
)

/**
 * The identifier is dropped because the domain unit has no such field. Null options stay null
 * rather than becoming an empty list.
 */
fun DataUnitEntity.toDataUnit() = DataUnit(
    id = id,
    name = name,
    description = description,
    notation = notation,
    type = type,
    options = options?.map { it.toDataUnitOption() },
)

fun DataUnitOptionEntity.toDataUnitOption() = DataUnitOption(
    id = id,
    identifier = identifier,
    name = name,
    value = value,
    order = order,
    icon = icon,
    color = color,
)

/**
 * Field-for-field copy, so the option id and identifier pass through unchanged.
 */
fun DataUnitOption.toEntity() = DataUnitOptionEntity(
    id = id,
    identifier = identifier,
    name = name,
    value = value,
    order = order,
    icon = icon,
    color = color,
)
