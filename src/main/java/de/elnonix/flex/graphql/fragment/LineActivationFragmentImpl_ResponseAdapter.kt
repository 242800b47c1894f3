/*
 * Reads and writes the line activation fragment as JSON through three adapters, one per nesting
 * level. The outer adapter handles __typename and passes lineActivationState to the state adapter,
 * which passes problem to the problem adapter. Each nested call is wrapped in ObjectAdapter and
 * nullable(), so a JSON null stands for a missing state or problem. The wrapper also opens and
 * closes the nested JSON object. Every level works the same way: it collects fields by selectName
 * index, checks the required ones and constructs the data class, and toJson writes the fields back
 * in list order.
 */
package de.elnonix.flex.graphql.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable

public class LineActivationFragmentImpl_ResponseAdapter {
  public object LineActivationFragment :
      Adapter<de.elnonix.flex.graphql.fragment.LineActivationFragment> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename", "lineActivationState")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        de.elnonix.flex.graphql.fragment.LineActivationFragment {
      var __typename: String? = null
      var lineActivationState: de.elnonix.flex.graphql.fragment.LineActivationFragment.LineActivationState? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          // ObjectAdapter gives the state adapter only the inner fields of the nested object, and
          // nullable() turns a JSON null into a null state rather than an error.
          1 -> lineActivationState =
              ObjectAdapter(LineActivationState, false).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Only __typename is forced non-null, so a response that omits lineActivationState or sends
      // null for it yields a null state.
      return de.elnonix.flex.graphql.fragment.LineActivationFragment(
        __typename = __typename!!,
        lineActivationState = lineActivationState
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        `value`: de.elnonix.flex.graphql.fragment.LineActivationFragment) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      writer.name("lineActivationState")
      // Writing uses the same wrapping, so a null state is emitted as JSON null and a present one
      // as a nested object.
      ObjectAdapter(LineActivationState, false).nullable().toJson(writer, customScalarAdapters,
          value.lineActivationState)
    }
  }

  public object LineActivationState :
      Adapter<de.elnonix.flex.graphql.fragment.LineActivationFragment.LineActivationState> {
    /**
     * Branch numbers in fromJson follow this order: 1 is started, 2 is problem, 3 is finished.
     */
    private val RESPONSE_NAMES: List<String> = listOf("__typename", "started", "problem", "finished")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        de.elnonix.flex.graphql.fragment.LineActivationFragment.LineActivationState {
      var __typename: String? = null
      var started: String? = null
      var problem: de.elnonix.flex.graphql.fragment.LineActivationFragment.Problem? = null
      var finished: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          // started and finished go through the nullable string adapter, so a JSON null or an
          // absent key both leave them null.
          1 -> started = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // A problem is optional at this level; when it is present, the Problem adapter below
          // parses it and enforces its own required fields.
          2 -> problem = ObjectAdapter(Problem, false).nullable().fromJson(reader, customScalarAdapters)
          3 -> finished = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return de.elnonix.flex.graphql.fragment.LineActivationFragment.LineActivationState(
        __typename = __typename!!,
        started = started,
        problem = problem,
        finished = finished
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: de.elnonix.flex.graphql.fragment.LineActivationFragment.LineActivationState,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      writer.name("started")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.started)

      writer.name("problem")
      ObjectAdapter(Problem, false).nullable().toJson(writer, customScalarAdapters, value.problem)

      writer.name("finished")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.finished)
    }
  }

  public object Problem : Adapter<de.elnonix.flex.graphql.fragment.LineActivationFragment.Problem> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename", "isFixableByUser", "message",
        "description")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        de.elnonix.flex.graphql.fragment.LineActivationFragment.Problem {
      var __typename: String? = null
      var isFixableByUser: Boolean? = null
      var message: String? = null
      var description: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          // The Boolean is held in a nullable local so that an absent key can be detected; the !!
          // after the loop then throws NullPointerException.
          1 -> isFixableByUser = BooleanAdapter.fromJson(reader, customScalarAdapters)
          2 -> message = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // __typename, isFixableByUser and message must all have been read or construction throws,
      // while description may stay null.
      return de.elnonix.flex.graphql.fragment.LineActivationFragment.Problem(
        __typename = __typename!!,
        isFixableByUser = isFixableByUser!!,
        message = message!!,
        description = description
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: de.elnonix.flex.graphql.fragment.LineActivationFragment.Problem,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      writer.name("isFixableByUser")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isFixableByUser)

      writer.name("message")
      StringAdapter.toJson(writer, customScalarAdapters, value.message)

      writer.name("description")
      // description is the only field here written with the nullable adapter, which matches its
      // nullable type in the data class.
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
    }
  }
}
