/*
 * Serializes the single variable customerProductID of PaymentMethodForObservationQuery as a string
 * field in an object the caller has opened. fromJson always throws, so this adapter only writes.
 */
package de.elnonix.flex.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.*
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import de.elnonix.flex.graphql.PaymentMethodForObservationQuery

public object PaymentMethodForObservationQuery_VariablesAdapter :
    Adapter<PaymentMethodForObservationQuery> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      PaymentMethodForObservationQuery {
    // Variables are never parsed back. Every call throws the error built by
    // AdapterErrors.inputTypeInOutputPosition.
    throw AdapterErrors.inputTypeInOutputPosition(reader, "reader", customScalarAdapters, "customScalarAdapters",
        "Input type used in output position")
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: PaymentMethodForObservationQuery,
  ) {
    // StringAdapter takes a non-null value, so customerProductID is always written as a string and
    // never as null.
    writer.name("customerProductID")
    StringAdapter.toJson(writer, customScalarAdapters, value.customerProductID)
    }
  }
