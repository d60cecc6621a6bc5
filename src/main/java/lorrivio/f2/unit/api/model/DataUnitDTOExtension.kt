/*
 * Converts unit domain models into f2 DTOs and flattens projection entities into a shared
 * CertificationFlatGraph. The unit flattener calls the option flattener for each option, which
 * stores the converted option in graph.unitOptions. The flat unit then holds only option
 * identifiers, and both flatteners return the identifier as the reference key.
 */
package lorrivio.f2.unit.api.model

import lorrivio.f2.commons.CertificationFlatGraph
import lorrivio.f2.unit.domain.model.DataUnitDTOBase
import lorrivio.f2.unit.domain.model.DataUnitFlat
import lorrivio.projection.api.entity.unit.DataUnitEntity
import lorrivio.projection.api.entity.unit.DataUnitOptionEntity
import lorrivio.projection.api.entity.unit.toDataUnitOption
import lorrivio.s2.unit.domain.model.DataUnit
import lorrivio.s2.unit.domain.model.DataUnitOption

fun DataUnit.toDTO(): DataUnitDTOBase {
    return DataUnitDTOBase(
        id = id,
        name = name,
        description = description,
        notation = notation,
        type = type.name,
        options = options?.map { it.toDTO() }
    )
}

fun DataUnitOption.toDTO(): lorrivio.f2.unit.domain.model.DataUnitOption {
    return lorrivio.f2.unit.domain.model.DataUnitOption(
        id = id,
        identifier = identifier,
        name = name,
        value = value,
        order = order,
        icon = icon,
        color = color,
    )
}

fun DataUnitEntity.flattenTo(graph: CertificationFlatGraph): String {
    // The options list is evaluated first, so every option is written to graph.unitOptions before
    // the unit goes into graph.units. An earlier entry under the same identifier is overwritten.
    graph.units[identifier] = DataUnitFlat(
        id = id,
        identifier = identifier,
        name = name,
        description = description,
        notation = notation,
        type = type.name,
        options = options?.map { it.flattenTo(graph) },
    )
    return identifier
}

fun DataUnitOptionEntity.flattenTo(graph: CertificationFlatGraph): String {
    graph.unitOptions[identifier] = toDataUnitOption().toDTO()
    return identifier
}
