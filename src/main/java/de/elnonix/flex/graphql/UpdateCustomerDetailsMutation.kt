/*
 * Describes a GraphQL mutation that sends a customer's email, date of birth, first name and last
 * name in one details input and reads back the stored values. The runtime takes the id, document
 * and name from the companion constants and writes the four variables through serializeVariables.
 * It parses the reply via adapter() into Data, then CustomerDetailsUpdate, then the optional
 * Details. Every class compares and hashes by all of its fields, so equal inputs give equal
 * mutations and equal replies give equal results.
 */
package de.elnonix.flex.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import de.elnonix.flex.graphql.adapter.UpdateCustomerDetailsMutation_ResponseAdapter
import de.elnonix.flex.graphql.adapter.UpdateCustomerDetailsMutation_VariablesAdapter
import de.elnonix.flex.graphql.selections.UpdateCustomerDetailsMutationSelections

/**
 * All four values are non-null strings matching the String! variables; dateOfBirth is passed as
 * text, with no date parsing on this side.
 */
class UpdateCustomerDetailsMutation(
  val email: String,
  val dateOfBirth: String,
  val firstName: String,
  val lastName: String
) : Mutation<UpdateCustomerDetailsMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * The selection tree for the runtime comes from the selections object and mirrors the document,
   * including the five fields inside details.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
      name = "data",
      type = de.elnonix.flex.graphql.type.Mutation.type
  )
    .selections(UpdateCustomerDetailsMutationSelections.mutationSelections)
    .build()

  override fun adapter(): Adapter<Data> = UpdateCustomerDetailsMutation_ResponseAdapter.Data.obj()

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // Hands this instance to the variables adapter, which reads the four properties and writes
    // them as the operation's variables.
    UpdateCustomerDetailsMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is UpdateCustomerDetailsMutation) return false
    if (email != other.email) return false
    if (dateOfBirth != other.dateOfBirth) return false
    if (firstName != other.firstName) return false
    if (lastName != other.lastName) return false

    return true
  }

  /**
   * Folds the four field hashes in declaration order with factor 31, over the same fields equals
   * compares, so the hash stays consistent with equals.
   */
  override fun hashCode(): Int {
    var result = email.hashCode()
    result = 31 * result + dateOfBirth.hashCode()
    result = 31 * result + firstName.hashCode()
    result = 31 * result + lastName.hashCode()
    return result
  }

  override fun toString(): String = "UpdateCustomerDetailsMutation(email=$email, dateOfBirth=$dateOfBirth, firstName=$firstName, lastName=$lastName)"

  class Data(
    val customerDetailsUpdate: CustomerDetailsUpdate
  ) : Mutation.Data {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Data) return false
      if (customerDetailsUpdate != other.customerDetailsUpdate) return false

      return true
    }

    override fun hashCode(): Int = customerDetailsUpdate.hashCode()

    override fun toString(): String = "Data(customerDetailsUpdate=$customerDetailsUpdate)"
  }

  class CustomerDetailsUpdate(
    val typename: String,
    val id: String,
    val details: Details?
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is CustomerDetailsUpdate) return false
      if (typename != other.typename) return false
      if (id != other.id) return false
      if (details != other.details) return false

      return true
    }

    override fun hashCode(): Int {
      var result = typename.hashCode()
      result = 31 * result + id.hashCode()
      // A null details adds 0, so the hash then depends only on typename and id.
      result = 31 * result + (details?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String = "CustomerDetailsUpdate(__typename=$typename, id=$id, details=$details)"
  }

  /**
   * Carries the customer data echoed back by the server; every field is non-null, so the class has
   * no way to hold a missing value.
   */
  class Details(
    val typename: String,
    val contactEmail: String,
    val dateOfBirth: String,
    val firstName: String,
    val lastName: String
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Details) return false
      if (typename != other.typename) return false
      if (contactEmail != other.contactEmail) return false
      if (dateOfBirth != other.dateOfBirth) return false
      if (firstName != other.firstName) return false
      if (lastName != other.lastName) return false

      return true
    }

    override fun hashCode(): Int {
      var result = typename.hashCode()
      result = 31 * result + contactEmail.hashCode()
      result = 31 * result + dateOfBirth.hashCode()
      result = 31 * result + firstName.hashCode()
      result = 31 * result + lastName.hashCode()
      return result
    }

    override fun toString(): String = "Details(__typename=$typename, contactEmail=$contactEmail, dateOfBirth=$dateOfBirth, firstName=$firstName, lastName=$lastName)"
  }

  companion object {
    const val OPERATION_ID: String =
        "b2019b29e6106f8a43c4a417f2dbd07cca644b2c5785bb809ab00edf57ec5c7b"

    /**
     * The four variables are grouped into one details input object for customerDetailsUpdate; each
     * \$ escape keeps Kotlin from interpolating the variable names.
     */
    val OPERATION_DOCUMENT: String =
        "mutation UpdateCustomerDetails(\$email: String!, \$dateOfBirth: String!, \$firstName: String!, \$lastName: String!) { customerDetailsUpdate(details: { contactEmail: \$email dateOfBirth: \$dateOfBirth firstName: \$firstName lastName: \$lastName } ) { __typename id details { __typename contactEmail dateOfBirth firstName lastName } } }"

    val OPERATION_NAME: String = "UpdateCustomerDetails"
  }
}
