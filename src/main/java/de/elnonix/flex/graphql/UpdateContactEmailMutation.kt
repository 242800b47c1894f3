/*
 * Describes one GraphQL mutation that sets a customer's contact email and maps the reply into
 * nested value classes. The Apollo runtime asks it for its id, document text and name, writes the
 * single email variable through serializeVariables, and reads the response through adapter() into
 * Data. Data holds a CustomerDetailsUpdate whose optional Details carries the stored email back.
 * All four classes compare and hash by their fields, so instances built from equal values are
 * interchangeable as keys.
 */
package de.elnonix.flex.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import de.elnonix.flex.graphql.adapter.UpdateContactEmailMutation_ResponseAdapter
import de.elnonix.flex.graphql.adapter.UpdateContactEmailMutation_VariablesAdapter
import de.elnonix.flex.graphql.selections.UpdateContactEmailMutationSelections

/**
 * The email is the only variable and is sent as the non-null $email argument, so a non-null Kotlin
 * String is required.
 */
class UpdateContactEmailMutation(
  val email: String
) : Mutation<UpdateContactEmailMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * The root is a field named data of the schema's Mutation type, and its children come from the
   * selections object, which lists the fields requested in OPERATION_DOCUMENT.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
      name = "data",
      type = de.elnonix.flex.graphql.type.Mutation.type
  )
    .selections(UpdateContactEmailMutationSelections.mutationSelections)
    .build()

  override fun adapter(): Adapter<Data> = UpdateContactEmailMutation_ResponseAdapter.Data.obj()

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // Passes this instance so the variables adapter can read email and write it under the $email
    // name.
    UpdateContactEmailMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is UpdateContactEmailMutation) return false
    if (email != other.email) return false

    return true
  }

  override fun hashCode(): Int = email.hashCode()

  override fun toString(): String = "UpdateContactEmailMutation(email=$email)"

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
      // A null details adds 0, so the hash then rests on typename and id alone: with hashes 1 and
      // 2 that is 31*(31*1+2)+0 = 1023.
      result = 31 * result + (details?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String = "CustomerDetailsUpdate(__typename=$typename, id=$id, details=$details)"
  }

  class Details(
    val typename: String,
    val contactEmail: String
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Details) return false
      if (typename != other.typename) return false
      if (contactEmail != other.contactEmail) return false

      return true
    }

    override fun hashCode(): Int {
      var result = typename.hashCode()
      result = 31 * result + contactEmail.hashCode()
      return result
    }

    override fun toString(): String = "Details(__typename=$typename, contactEmail=$contactEmail)"
  }

  companion object {
    const val OPERATION_ID: String =
        "94bac55eb743041c19f29d8039e2192cfb6bb3462c73a92cff70bf7002e6d6ab"

    /**
     * The backslash keeps Kotlin from treating $email as a string template, so the text carries
     * the GraphQL variable literally; __typename is selected at both levels and fills the typename
     * properties.
     */
    val OPERATION_DOCUMENT: String =
        "mutation UpdateContactEmail(\$email: String!) { customerDetailsUpdate(details: { contactEmail: \$email } ) { __typename id details { __typename contactEmail } } }"

    val OPERATION_NAME: String = "UpdateContactEmail"
  }
}
