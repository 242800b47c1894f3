/*
 * Compiled selection for a query that reads hardwareAvailability for the product service given in
 * the productServiceID variable.
 */
package de.elnonix.flex.graphql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import de.elnonix.flex.graphql.type.HardwareAvailability

@Suppress("ClassName", "RedundantVisibilityModifier", "UnusedImport")
object HardwareAvailabilityQuerySelections {
  /**
   * No sub-selections are attached, so hardwareAvailability is read as a leaf value with no fields
   * beneath it.
   */
  private val hardwareAvailabilitySelections = listOf(
      CompiledField.Builder(
          name = "hardwareAvailability",
          type = HardwareAvailability.type.notNull()
      ).arguments(
          listOf(
              CompiledArgument.Builder(
                  name = "productServiceId",
                  value = CompiledVariable("productServiceID")
              ).build()
          )
      ).build()
  )

  val selections: List<CompiledField>
    get() = hardwareAvailabilitySelections
}
