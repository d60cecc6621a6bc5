/*
 * Outward shapes of a unit: the full form with nested options and a type as text, and a flat form.
 */
package lorrivio.f2.unit.domain.model

data class DataUnitDTOBase(
    val id: String,
    val name: String,
    val description: String?,
    val notation: String?,
    val type: String,
    val options: List<DataUnitOption>?,
)

/**
 * Options hold identifiers only, as the test reads "yes" back, so the full options live elsewhere
 * in the graph.
 */
data class DataUnitFlat(
    val id: String,
    val identifier: String,
    val name: String,
    val description: String?,
    val notation: String?,
    val type: String,
    val options: List<String>?,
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
