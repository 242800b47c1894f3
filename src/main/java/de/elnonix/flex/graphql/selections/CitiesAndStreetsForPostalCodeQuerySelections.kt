/*
 * Describes the CitiesAndStreetsForPostalCode query: it reads the lists of cities and streets for
 * a postal code through the AddressCheck root field. The tree nests three levels deep, root then
 * __AddressCheck then __citiesAndStreets, and the postal code is passed on the middle level rather
 * than at the root.
 */
package de.elnonix.flex.graphql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import de.elnonix.flex.graphql.type.AddressCheck
import de.elnonix.flex.graphql.type.CitiesAndStreetsResult
import de.elnonix.flex.graphql.type.GraphQLString

/**
 * Compiled selections of operation CitiesAndStreetsForPostalCode, in the order of its document.
 */
object CitiesAndStreetsForPostalCodeQuerySelections {
  /**
   * Both lists are non-null lists of non-null strings. Either may be empty, but no entry may be
   * null.
   */
  private val __citiesAndStreets: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "cities",
      type = GraphQLString.type.notNull().list().notNull()
    ).build(),
    CompiledField.Builder(
      name = "streets",
      type = GraphQLString.type.notNull().list().notNull()
    ).build()
  )

  /**
   * The forPostalCode argument sits on citiesAndStreets, not on AddressCheck, and is bound to the
   * variable postalCode.
   */
  private val __AddressCheck: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "citiesAndStreets",
      type = CitiesAndStreetsResult.type.notNull()
    ).arguments(listOf(
      CompiledArgument.Builder("forPostalCode", CompiledVariable("postalCode")).build()
    )).selections(__citiesAndStreets).build()
  )

  /**
   * AddressCheck takes no arguments. It is non-null and serves only as the container for
   * citiesAndStreets.
   */
  val root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "AddressCheck",
      type = AddressCheck.type.notNull()
    ).selections(__AddressCheck).build()
  )
}
