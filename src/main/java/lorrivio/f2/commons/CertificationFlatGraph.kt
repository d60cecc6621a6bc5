/*
 * Mutable maps that gather flattened units and their options; the test reads both back by
 * identifier.
 */
package lorrivio.f2.commons

import lorrivio.f2.unit.domain.model.DataUnitFlat
import lorrivio.f2.unit.domain.model.DataUnitOption

class CertificationFlatGraph {
    val units = mutableMapOf<String, DataUnitFlat>()
    val unitOptions = mutableMapOf<String, DataUnitOption>()
}
