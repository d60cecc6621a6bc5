/*
 * A thread-safe map held by a singleton bean, shared by the aggregate and finder services.
 */
package lorrivio.projection.api.entity.unit

import java.util.concurrent.ConcurrentHashMap
import org.springframework.stereotype.Repository

/**
 * Keeps the entities in memory by id, for the life of the context.
 */
@Repository
class DataUnitRepository {
    private val entities = ConcurrentHashMap<String, DataUnitEntity>()

    fun save(entity: DataUnitEntity) {
        entities[entity.id] = entity
    }

    fun findById(id: String): DataUnitEntity? = entities[id]

    /**
     * Scans every entity, so cost grows with the store size. If identifiers repeat, whichever one
     * the map yields first wins.
     */
    fun findByIdentifier(identifier: String): DataUnitEntity? = entities.values.firstOrNull { it.identifier == identifier }
}
