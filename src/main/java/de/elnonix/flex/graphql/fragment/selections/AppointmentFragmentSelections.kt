/*
 * Builds the Apollo compiled selection set for an appointment once, when the object is first used.
 * The first init block builds the four-field reschedulePeriod sub-selection. The second builds the
 * top-level fields and attaches that list to the reschedulePeriod field. Kotlin runs init blocks
 * in source order, so the first block must stay above the second; otherwise this.reschedulePeriod
 * would still be unset when the second block reads it. Only fields is readable outside the object.
 */
package de.elnonix.flex.graphql.fragment.selections

internal object AppointmentFragmentSelections {
  /**
   * Sub-selection for the reschedulePeriod object, assigned in the first init block and read only
   * by the second.
   */
  private val reschedulePeriod: List<com.apollographql.apollo3.api.CompiledSelection>

  /**
   * Top-level selections, in the order given to listOf at the end of the second init block.
   */
  val fields: List<com.apollographql.apollo3.api.CompiledSelection>

  init {
    // Nested objects carry their own __typename, so the reschedulePeriod sub-selection requests it
    // as well.
    val typename = com.apollographql.apollo3.api.CompiledField.Builder(
      name = "__typename", 
      type = com.apollographql.apollo3.api.CompiledNotNullType(de.elnonix.flex.graphql.type.GraphQLString.type)
    )
    .build()

    val executionPossibleAfter = com.apollographql.apollo3.api.CompiledField.Builder(
      name = "executionPossibleAfter", 
      type = com.apollographql.apollo3.api.CompiledNotNullType(de.elnonix.flex.graphql.type.GraphQLString.type)
    )
    .build()

    val executionPossibleUntil = com.apollographql.apollo3.api.CompiledField.Builder(
      name = "executionPossibleUntil", 
      type = com.apollographql.apollo3.api.CompiledNotNullType(de.elnonix.flex.graphql.type.GraphQLString.type)
    )
    .build()

    val orderPossibleUntil = com.apollographql.apollo3.api.CompiledField.Builder(
      name = "orderPossibleUntil", 
      type = com.apollographql.apollo3.api.CompiledNotNullType(de.elnonix.flex.graphql.type.GraphQLString.type)
    )
    .build()
    // All four reschedulePeriod fields are wrapped in CompiledNotNullType, so a period that is
    // present must carry every one of them.
    reschedulePeriod = listOf(
      typename,
      executionPossibleAfter,
      executionPossibleUntil,
      orderPossibleUntil
    )
  }

  init {
    val typename = com.apollographql.apollo3.api.CompiledField.Builder(
      name = "__typename", 
      type = com.apollographql.apollo3.api.CompiledNotNullType(de.elnonix.flex.graphql.type.GraphQLString.type)
    )
    .build()

    val id = com.apollographql.apollo3.api.CompiledField.Builder(
      name = "id", 
      type = com.apollographql.apollo3.api.CompiledNotNullType(de.elnonix.flex.graphql.type.GraphQLID.type)
    )
    .build()

    val productServiceId = com.apollographql.apollo3.api.CompiledField.Builder(
      name = "productServiceId", 
      type = com.apollographql.apollo3.api.CompiledNotNullType(de.elnonix.flex.graphql.type.GraphQLID.type)
    )
    .build()

    val booked = com.apollographql.apollo3.api.CompiledField.Builder(
      name = "booked", 
      type = com.apollographql.apollo3.api.CompiledNotNullType(de.elnonix.flex.graphql.type.GraphQLString.type)
    )
    .build()

    // ends has no CompiledNotNullType wrapper, so a null value is allowed, unlike booked and date.
    val ends = com.apollographql.apollo3.api.CompiledField.Builder(
      name = "ends", 
      type = de.elnonix.flex.graphql.type.GraphQLString.type
    )
    .build()

    // The schema field confirmedByProvider is requested under the alias "confirmed", so the
    // response key is "confirmed"; the Boolean is nullable.
    val confirmedByProvider = com.apollographql.apollo3.api.CompiledField.Builder(
      name = "confirmedByProvider", 
      type = de.elnonix.flex.graphql.type.GraphQLBoolean.type
    )
    .alias("confirmed")
    .build()

    val date = com.apollographql.apollo3.api.CompiledField.Builder(
      name = "date", 
      type = com.apollographql.apollo3.api.CompiledNotNullType(de.elnonix.flex.graphql.type.GraphQLString.type)
    )
    .build()

    // Uses the schema's AppointmentTimeSlot type rather than a built-in scalar, and it is
    // non-null.
    val timeSlot = com.apollographql.apollo3.api.CompiledField.Builder(
      name = "timeSlot", 
      type = com.apollographql.apollo3.api.CompiledNotNullType(de.elnonix.flex.graphql.type.AppointmentTimeSlot.type)
    )
    .build()

    // This local val shadows the private property, so this.reschedulePeriod is needed to reach the
    // list from the first init block; the object itself is nullable.
    val reschedulePeriod = com.apollographql.apollo3.api.CompiledField.Builder(
      name = "reschedulePeriod", 
      type = de.elnonix.flex.graphql.type.ExecutionAndOrderPeriod.type
    )
    .selections(this.reschedulePeriod)
    .build()
    fields = listOf(
      typename,
      id,
      productServiceId,
      booked,
      ends,
      confirmedByProvider,
      date,
      timeSlot,
      reschedulePeriod
    )
  }
}
