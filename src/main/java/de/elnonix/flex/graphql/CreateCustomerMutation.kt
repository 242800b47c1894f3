/*
 * Defines the mutation that asks the server to create a customer and return its id, and it takes
 * no variables. Apollo sends it through document() or id() and reads the reply into Data through
 * adapter(). Data exposes the new customer's id under customerCreate.
 */
package de.elnonix.flex.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import de.elnonix.flex.graphql.adapter.CreateCustomerMutation_ResponseAdapter
import de.elnonix.flex.graphql.selections.CreateCustomerMutationSelections

public class CreateCustomerMutation : Mutation<CreateCustomerMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * Left empty because the operation declares no variables, so nothing is written.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters):
      Unit {
  }

  /**
   * Wraps the generated Data adapter so that parsing yields Data, with false for the buffered
   * flag.
   */
  override fun adapter(): Adapter<Data> =
      ObjectAdapter(CreateCustomerMutation_ResponseAdapter.Data, false)

  override fun rootField(): CompiledField {
    val builder = CompiledField.Builder(
      name = "data",
      type = de.elnonix.flex.graphql.type.Mutation.type
    ).selections(CreateCustomerMutationSelections.root)
    return builder.build()
  }

  /**
   * With no fields to compare, any two instances are equal. Because the class is final, the class
   * check matches only CreateCustomerMutation.
   */
  override fun equals(other: Any?): Boolean {
    return other != null && other::class == this::class
  }

  /**
   * Hashing the class keeps every instance at the same hash, which is consistent with equals
   * treating all instances as equal.
   */
  override fun hashCode(): Int = this::class.hashCode()

  public data class Data(
    public val customerCreate: CustomerCreate,
  ) : Mutation.Data

  /**
   * The id is declared non-null, so a created customer always carries a String id in Data.
   */
  public data class CustomerCreate(
    public val __typename: String,
    public val id: String,
  )

  public companion object {
    public const val OPERATION_ID: String =
        "d414f9c7e928cf554bc1219f1d08538d41cbb7a167dbdb47d2521190fbe4a367"

    /**
     * customerCreate is called without arguments, which is why serializeVariables has nothing to
     * write.
     */
    public val OPERATION_DOCUMENT: String = "mutation CreateCustomer { customerCreate { __typename id } }"

    public const val OPERATION_NAME: String = "CreateCustomer"
  }
}
