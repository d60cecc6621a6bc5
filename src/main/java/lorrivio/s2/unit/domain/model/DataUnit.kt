/*
 * Domain unit and option; the unit has no identifier, and its type is an enum.
 */
package lorrivio.s2.unit.domain.model

data class DataUnit(
    val id: String,
    val name: String,
    val description: String?,
    val notation: String?,
    val type: DataUnitType,
    val options: List<DataUnitOption>?,
)

data class DataUnitOption(
    val id: String,
    val identifier: String,
    val name: String,
    val value: String,
    val order: Int,
    val icon: String?,
    val color: String?,
)

/**
 * The only two accepted types, with upper-case names.
 */
enum class DataUnitType { BOOLEAN, NUMBER }
