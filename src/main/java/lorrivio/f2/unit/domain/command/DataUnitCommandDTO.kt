/*
 * String-typed create and update payloads. The update form carries no identifier or type, so an
 * update can only change name, description, notation and options.
 */
package lorrivio.f2.unit.domain.command

import lorrivio.f2.unit.domain.model.DataUnitOption

data class DataUnitCreateCommandDTOBase(
    val identifier: String,
    val name: String,
    val description: String?,
    val notation: String?,
    val type: String,
    val options: List<DataUnitOption>?,
)

data class DataUnitUpdateCommandDTOBase(
    val id: String,
    val name: String,
    val description: String?,
    val notation: String?,
    val options: List<DataUnitOption>?,
)
