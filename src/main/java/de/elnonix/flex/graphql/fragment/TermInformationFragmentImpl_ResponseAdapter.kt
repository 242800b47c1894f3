/*
 * Converts TermInformationFragment and its nested Termination and Term objects to and from JSON.
 * Each adapter loops over selectName against its own RESPONSE_NAMES list and stores each
 * recognised field in a nullable local. It then builds the data class with !!, so any missing
 * field throws. The outer adapter passes the nested objects to the Termination and Term adapters
 * through unbuffered ObjectAdapter wrappers, since neither rewinds the reader. On output the names
 * come in a fixed order, and ObjectAdapter supplies the braces of the nested objects.
 */
package de.elnonix.flex.graphql.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.*
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object TermInformationFragmentImpl_ResponseAdapter {
  object TermInformationFragment : Adapter<de.elnonix.flex.graphql.fragment.TermInformationFragment> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): de.elnonix.flex.graphql.fragment.TermInformationFragment = readTermInformationFragment(reader, customScalarAdapters)

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: de.elnonix.flex.graphql.fragment.TermInformationFragment
    ) = writeTermInformationFragment(writer, customScalarAdapters, value)

    /**
     * Must match the position of __typename in RESPONSE_NAMES.
     */
    const val TYPENAME_INDEX = 0

    /**
     * The when branches in readTermInformationFragment rely on this order: termination is 1 and
     * term is 2.
     */
    private val RESPONSE_NAMES: List<String> = listOf("__typename", "termination", "term")

    /**
     * Every field is required, so a response missing termination or term throws when the result is
     * built.
     */
    fun readTermInformationFragment(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): de.elnonix.flex.graphql.fragment.TermInformationFragment {
      var typename: String?  = null
      var termination: de.elnonix.flex.graphql.fragment.TermInformationFragment.Termination?  = null
      var term: de.elnonix.flex.graphql.fragment.TermInformationFragment.Term?  = null
      while (true) {
        // A result outside 0 to 2 ends the loop, since the when has no branch for it.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
          // False means no buffering, which is enough because Termination.fromJson reads the
          // object once without rewinding.
          1 -> termination = ObjectAdapter(Termination, false).fromJson(reader, customScalarAdapters)
          2 -> term = ObjectAdapter(Term, false).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Each !! throws a NullPointerException for a field the loop never saw.
      return de.elnonix.flex.graphql.fragment.TermInformationFragment(
        __typename = typename!!,
        termination = termination!!,
        term = term!!
      )
    }

    /**
     * Writes name/value pairs only; the caller opens and closes the enclosing object.
     */
    fun writeTermInformationFragment(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: de.elnonix.flex.graphql.fragment.TermInformationFragment
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      writer.name("termination")
      // ObjectAdapter adds the braces around the nested object, which Termination.toJson does not
      // write itself.
      ObjectAdapter(Termination, false).toJson(writer, customScalarAdapters, value.termination)

      writer.name("term")
      ObjectAdapter(Term, false).toJson(writer, customScalarAdapters, value.term)
    }
  }

  /**
   * Keeps both termination fields as plain strings with no parsing.
   */
  object Termination : Adapter<de.elnonix.flex.graphql.fragment.TermInformationFragment.Termination> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): de.elnonix.flex.graphql.fragment.TermInformationFragment.Termination {
      var __typename: String? = null
      var latestTermination: String? = null
      var nextEndOfTerm: String? = null
      while (true) {
        // Indices come from this object's own RESPONSE_NAMES, declared at its end: 1 is
        // latestTermination and 2 is nextEndOfTerm.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> latestTermination = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> nextEndOfTerm = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Any of the three fields missing from the JSON makes its !! throw.
      return de.elnonix.flex.graphql.fragment.TermInformationFragment.Termination(
        __typename = __typename!!,
        latestTermination = latestTermination!!,
        nextEndOfTerm = nextEndOfTerm!!
      )
    }

    /**
     * Writes fields in RESPONSE_NAMES order without braces, because the outer adapter's
     * ObjectAdapter supplies them.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: de.elnonix.flex.graphql.fragment.TermInformationFragment.Termination
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      writer.name("latestTermination")
      StringAdapter.toJson(writer, customScalarAdapters, value.latestTermination)

      writer.name("nextEndOfTerm")
      StringAdapter.toJson(writer, customScalarAdapters, value.nextEndOfTerm)
    }

    /**
     * Private to Termination, so it does not clash with the outer adapter's list of the same name.
     */
    private val RESPONSE_NAMES: List<String> = listOf("__typename", "latestTermination", "nextEndOfTerm")
  }

  /**
   * Follows the same pattern as Termination for the term object: three required strings matched by
   * position.
   */
  object Term : Adapter<de.elnonix.flex.graphql.fragment.TermInformationFragment.Term> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): de.elnonix.flex.graphql.fragment.TermInformationFragment.Term {
      var __typename: String? = null
      var start: String? = null
      var end: String? = null
      while (true) {
        // 0 is __typename, 1 is start and 2 is end; anything else stops reading.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> start = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> end = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Start and end are both required, so a term without end throws here.
      return de.elnonix.flex.graphql.fragment.TermInformationFragment.Term(
        __typename = __typename!!,
        start = start!!,
        end = end!!
      )
    }

    /**
     * Output order is fixed to __typename, start, end, whatever the input order was.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: de.elnonix.flex.graphql.fragment.TermInformationFragment.Term
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      writer.name("start")
      StringAdapter.toJson(writer, customScalarAdapters, value.start)

      writer.name("end")
      StringAdapter.toJson(writer, customScalarAdapters, value.end)
    }

    /**
     * The order must match the when branches in fromJson above.
     */
    private val RESPONSE_NAMES: List<String> = listOf("__typename", "start", "end")
  }
}
