/*
 * Runs the F2 services against a real annotation context, seeding units through the aggregate
 * service and reading them back through the finder. It also flattens a stored entity into a graph,
 * then checks the keys and how the entity was mapped into it.
 */
package lorrivio.f2.unit.api.service

import kotlinx.coroutines.runBlocking
import lorrivio.f2.commons.CertificationFlatGraph
import lorrivio.f2.unit.api.model.flattenTo
import lorrivio.f2.unit.domain.command.DataUnitCreateCommandDTOBase
import lorrivio.f2.unit.domain.command.DataUnitUpdateCommandDTOBase
import lorrivio.f2.unit.domain.model.DataUnitDTOBase
import lorrivio.f2.unit.domain.model.DataUnitOption
import lorrivio.projection.api.entity.unit.DataUnitRepository
import org.springframework.context.annotation.AnnotationConfigApplicationContext
import kotlin.test.*

class DataUnitF2ServiceTest {
    // Scanning the whole package wires the repository and services. A new test instance per method
    // also brings a new context and an empty store.
    private val context = AnnotationConfigApplicationContext("lorrivio")
    private val aggregate = context.getBean(DataUnitF2AggregateService::class.java)
    private val finder = context.getBean(DataUnitF2FinderService::class.java)
    private val yes = DataUnitOption("", "yes", "Yes", "true", 1, null, null)

    private fun create(type: String = "BOOLEAN") = runBlocking {
        aggregate.create(DataUnitCreateCommandDTOBase("choice", "Choice", null, null, type, listOf(yes))).id
    }

    @Test
    fun `create and get by id`() = runBlocking<Unit> {
        val unit = finder.get(create())
        // Apart from the id, the option round-trips through entity and back unchanged.
        assertEquals(yes, unit.options!!.single().copy(id = ""))
        assertEquals(DataUnitDTOBase(unit.id, "Choice", null, null, "BOOLEAN", unit.options), finder.getOrNull(unit.id))
        assertNull(finder.getOrNull("unknown"))
        assertFailsWith<NoSuchElementException> { finder.get("unknown") }
        // A lower-case type is expected to be rejected with IllegalArgumentException, so type text
        // must match the enum names exactly.
        assertFailsWith<IllegalArgumentException> { create(type = "boolean") }
    }

    @Test
    fun `update keeps identifier and type, and get by identifier`() = runBlocking<Unit> {
        val id = create()
        assertEquals(id, aggregate.update(DataUnitUpdateCommandDTOBase(id, "Kept", "d", "n", null)).id)
        // Lookup by "choice" still works and the type is still "BOOLEAN", because update never
        // touches identifier or type.
        assertEquals(DataUnitDTOBase(id, "Kept", "d", "n", "BOOLEAN", null), finder.getOrNullByIdentifier("choice"))
        assertNull(finder.getOrNullByIdentifier("unknown"))
        assertFailsWith<NoSuchElementException> { aggregate.update(DataUnitUpdateCommandDTOBase("unknown", "x", null, null, null)) }
    }

    @Test
    fun flatten() {
        val graph = CertificationFlatGraph()
        // flattenTo returns the unit's identifier, and the graph keys the unit under it.
        assertEquals("choice", context.getBean(DataUnitRepository::class.java).findById(create())!!.flattenTo(graph))
        assertEquals(listOf("yes"), graph.units["choice"]!!.options)
        assertEquals(yes.name, graph.unitOptions["yes"]!!.name)
    }
}
