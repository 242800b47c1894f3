// The error that the generated variables adapters throw when an input type is read.
package de.elnonix.flex.graphql.adapter

object AdapterErrors {
  @JvmStatic
  fun inputTypeInOutputPosition(reader: Any, readerName: String, customScalarAdapters: Any, adaptersName: String, message: String): IllegalStateException =
    IllegalStateException(message)
}
