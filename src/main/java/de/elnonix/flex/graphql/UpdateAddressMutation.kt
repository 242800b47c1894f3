/*
 * Defines a GraphQL mutation that replaces the customer's address with five required string parts,
 * then reads back the customer id and the stored address through the CustomerAddress fragment.
 * Apollo writes the five fields as variables via serializeVariables, sends document() or id(), and
 * parses the reply through adapter() into Data, CustomerAddressUpdate and Address. The operation
 * and each response type compare and hash by value over all of their fields.
 */
package de.elnonix.flex.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import de.elnonix.flex.graphql.adapter.UpdateAddressMutation_ResponseAdapter
import de.elnonix.flex.graphql.adapter.UpdateAddressMutation_VariablesAdapter
import de.elnonix.flex.graphql.fragment.CustomerAddress
import de.elnonix.flex.graphql.selections.UpdateAddressMutationSelections

/**
 * All five parameters are non-null String, matching the String! variables in the document; the
 * type does not reject empty strings.
 */
class UpdateAddressMutation(
  val postalCode: String,
  val city: String,
  val street: String,
  val houseNumber: String,
  val countryCode: String,
) : Mutation<UpdateAddressMutation.Data> {
  /**
   * Typed as the schema's Mutation root with the mutation selection set; both have to stay in step
   * with OPERATION_DOCUMENT.
   */
  override fun rootField(): CompiledField {
    return CompiledField.Builder(
      "data",
      de.elnonix.flex.graphql.type.Mutation.type,
    ).selections(UpdateAddressMutationSelections.mutationSelections).build()
  }

  override fun adapter(): Adapter<Data> =
      ObjectAdapter(UpdateAddressMutation_ResponseAdapter.Data, false)

  override fun document(): String = OPERATION_DOCUMENT

  /**
   * Delegates to the variables adapter, which receives this instance and therefore sees all five
   * address fields.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters)
      = UpdateAddressMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)

  /**
   * Every address part is checked in declaration order, and a difference in any one of them makes
   * the two mutations unequal.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is UpdateAddressMutation) return false
    if (postalCode != other.postalCode) return false
    if (city != other.city) return false
    if (street != other.street) return false
    if (houseNumber != other.houseNumber) return false
    if (countryCode != other.countryCode) return false
    return true
  }

  /**
   * Folds the five hashes with factor 31 in declaration order; because position weights each hash
   * differently, swapping the city and street values usually changes the result.
   */
  override fun hashCode(): Int {
    var result = postalCode.hashCode()
    result = 31 * result + city.hashCode()
    result = 31 * result + street.hashCode()
    result = 31 * result + houseNumber.hashCode()
    result = 31 * result + countryCode.hashCode()
    return result
  }

  override fun id(): String = OPERATION_ID

  override fun name(): String = OPERATION_NAME

  override fun toString(): String =
      "UpdateAddressMutation(postalCode=$postalCode, city=$city, street=$street, houseNumber=$houseNumber, countryCode=$countryCode)"

  data class Data(
    val customerAddressUpdate: CustomerAddressUpdate,
  ) : Mutation.Data

  /**
   * address is nullable, so the response may carry no address; in that case the hash adds 0 for
   * it, and equality needs both sides to be null.
   */
  class CustomerAddressUpdate(
    val typename: String,
    val id: String,
    val address: Address?,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is CustomerAddressUpdate) return false
      if (typename != other.typename) return false
      if (id != other.id) return false
      if (address != other.address) return false
      return true
    }

    override fun hashCode(): Int {
      var result = typename.hashCode()
      result = 31 * result + id.hashCode()
      result = 31 * result + (address?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String =
        "CustomerAddressUpdate(__typename=$typename, id=$id, address=$address)"
  }

  /**
   * Pairs the Address object's __typename with the CustomerAddress fragment data, which the
   * document defines as street, houseNumber, postalCode, city and countryCode.
   */
  class Address(
    val typename: String,
    val customerAddress: CustomerAddress,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Address) return false
      if (typename != other.typename) return false
      if (customerAddress != other.customerAddress) return false
      return true
    }

    override fun hashCode(): Int {
      var result = typename.hashCode()
      result = 31 * result + customerAddress.hashCode()
      return result
    }

    override fun toString(): String = "Address(__typename=$typename, customerAddress=$customerAddress)"
  }

  companion object {
    const val OPERATION_ID: String =
        "b408a343957d0a10fa0d12be7071753fc507a72ee466e8757f54fd9175cd6ec9"

    const val OPERATION_NAME: String = "UpdateAddress"

    /**
     * The five variables are assembled into one inline address input object, and the appended
     * CustomerAddress fragment definition completes the document; ${'$'} emits literal dollar
     * signs instead of starting Kotlin templates.
     */
    val OPERATION_DOCUMENT: String =
        "mutation UpdateAddress(${'$'}postalCode: String!, ${'$'}city: String!, ${'$'}street: String!, ${'$'}houseNumber: String!, ${'$'}countryCode: String!) { customerAddressUpdate(address: { postalCode: ${'$'}postalCode city: ${'$'}city street: ${'$'}street houseNumber: ${'$'}houseNumber countryCode: ${'$'}countryCode } ) { __typename id address { __typename ...CustomerAddress } } }  fragment CustomerAddress on Address { __typename street houseNumber postalCode city countryCode }"
  }
}
