/*
 * Converts the JSON response of StartLineActivationMutation into its nested Kotlin model and back,
 * with one Adapter object per selected object type. Data is the entry point: it hands its single
 * root field to CustomerProductStartLineActivation, which reads the shared fields first. It then
 * picks a fragment by __typename and rewinds the reader, so OnMobileCustomerProduct or
 * OnFNETCustomerProduct can read the same object again and fill their lists through Line or Line1.
 * LineActivationState and its nested Problem describe the progress of the activation. Each read
 * loop matches keys by their index in a RESPONSE_NAMES list, and required fields are enforced with
 * !! once the loop ends.
 */
package de.elnonix.flex.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.possibleTypes
import de.elnonix.flex.graphql.StartLineActivationMutation

object StartLineActivationMutation_ResponseAdapter {
  /**
   * Reads the activation progress object, in which only __typename is required and a problem may
   * be attached.
   */
  object LineActivationState: Adapter<StartLineActivationMutation.LineActivationState> {
    /**
     * selectName returns an index into this list, and the when branches below match those indices,
     * so reordering the list without the branches would put values into the wrong fields.
     */
    private val RESPONSE_NAMES: List<String> = listOf("__typename", "started", "problem", "finished")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        StartLineActivationMutation.LineActivationState {
      var typename: String? = null
      var started: String? = null
      var problem: StartLineActivationMutation.Problem? = null
      var finished: String? = null
      // Keys may arrive in any order, and each match fills one local; any result outside 0..3 ends
      // the loop, which happens at the end of the object.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> started = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // Problem.fromJson never rewinds, so it is read unbuffered; a JSON null here yields a
          // null problem.
          2 -> problem = ObjectAdapter(Problem, false).nullable().fromJson(reader,
              customScalarAdapters)
          3 -> finished = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // If __typename was absent, !! throws NullPointerException; started, problem and finished
      // stay null when they are missing or null.
      return StartLineActivationMutation.LineActivationState(
        __typename = typename!!,
        started = started,
        problem = problem,
        finished = finished
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        value: StartLineActivationMutation.LineActivationState) {
      // Every key is written even when its value is null, so the output has the same four keys
      // that fromJson reads; the surrounding object braces come from the ObjectAdapter that wraps
      // this adapter.
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("started")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.started)
      writer.name("problem")
      ObjectAdapter(Problem, false).nullable().toJson(writer, customScalarAdapters,
          value.problem)
      writer.name("finished")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.finished)
    }
  }

  /**
   * Reads the problem nested in LineActivationState; isFixableByUser and message are required, and
   * description is optional.
   */
  object Problem: Adapter<StartLineActivationMutation.Problem> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename", "isFixableByUser", "message",
        "description")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        StartLineActivationMutation.Problem {
      var __typename: String? = null
      var isFixableByUser: Boolean? = null
      var message: String? = null
      var description: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> isFixableByUser = BooleanAdapter.fromJson(reader, customScalarAdapters)
          2 -> message = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A missing __typename, isFixableByUser or message throws NullPointerException here, and
      // that aborts the parse of the entire response.
      return StartLineActivationMutation.Problem(
        __typename = __typename!!,
        isFixableByUser = isFixableByUser!!,
        message = message!!,
        description = description
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        value: StartLineActivationMutation.Problem) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("isFixableByUser")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isFixableByUser)
      writer.name("message")
      StringAdapter.toJson(writer, customScalarAdapters, value.message)
      writer.name("description")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
    }
  }

  /**
   * One element of the lines list under the mobile fragment; id and state are required, and
   * activationDate may be null.
   */
  object Line: Adapter<StartLineActivationMutation.Line> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename", "id", "state", "activationDate")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        StartLineActivationMutation.Line {
      var __typename: String? = null
      var id: String? = null
      var state: String? = null
      var activationDate: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> state = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> activationDate = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // If the key for __typename, id or state was absent, the !! for that field throws, and the
      // element is never built.
      return StartLineActivationMutation.Line(
        __typename = __typename!!,
        id = id!!,
        state = state!!,
        activationDate = activationDate
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        value: StartLineActivationMutation.Line) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("state")
      StringAdapter.toJson(writer, customScalarAdapters, value.state)
      writer.name("activationDate")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.activationDate)
    }
  }

  /**
   * Reads only the field that the mobile fragment adds. It runs after a rewind, so it sees
   * __typename, id and lineActivationState again, and selectName skips them because they are not
   * in RESPONSE_NAMES.
   */
  object OnMobileCustomerProduct: Adapter<StartLineActivationMutation.OnMobileCustomerProduct> {
    private val RESPONSE_NAMES: List<String> = listOf("lines")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        StartLineActivationMutation.OnMobileCustomerProduct {
      var lines: List<StartLineActivationMutation.Line?>? = null
      while (true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          // Elements of the list may be null, and each Line is read without buffering.
          0 -> lines =
              Line.obj(false).nullable().list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // lines is required, so an absent key throws NullPointerException, while an empty list is
      // accepted.
      return StartLineActivationMutation.OnMobileCustomerProduct(
        lines = lines!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: StartLineActivationMutation.OnMobileCustomerProduct,
    ) {
      // Writes only the lines key, into whatever object the caller has open;
      // CustomerProductStartLineActivation.toJson calls this to merge the fragment's field into
      // its own object.
      writer.name("lines")
      Line.obj(false).nullable().list().toJson(writer, customScalarAdapters, value.lines)
    }
  }

  /**
   * Reads the root object, whose shape depends on __typename. Because fromJson rewinds the reader,
   * Data wraps this adapter in buffered mode.
   */
  object CustomerProductStartLineActivation: Adapter<StartLineActivationMutation.CustomerProductStartLineActivation> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        StartLineActivationMutation.CustomerProductStartLineActivation {
      var __typename: String? = null
      var id: String? = null
      var lineActivationState: StartLineActivationMutation.LineActivationState? = null
      var onMobileCustomerProduct: StartLineActivationMutation.OnMobileCustomerProduct? = null
      var onFNETCustomerProduct: StartLineActivationMutation.OnFNETCustomerProduct? = null
      // This first pass runs to the end of the object, and fragment fields are skipped here; they
      // are read in the passes that follow each rewind.
      while (true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> lineActivationState = ObjectAdapter(LineActivationState, false).nullable().fromJson(reader,
                  customScalarAdapters)
          else -> break
        }
      }
      // The typename is checked before the fragments because it decides which of them apply; the
      // check also smart-casts it, so it can be passed below without !!.
      check(__typename != null) {
        "__typename was not found"
      }
      // The fragments read their fields from the start of the same object again.
      if (possibleTypes(
            "FLEXCustomerProduct", "FUNKCustomerProduct").evaluate(customScalarAdapters.adapterContext.variables(),
            __typename,
            customScalarAdapters.adapterContext, null)) {
        // The rewind lets the fragment adapter start again from the object's first key. For
        // example, a __typename of FUNKCustomerProduct fills onMobileCustomerProduct and leaves
        // onFNETCustomerProduct null.
        reader.rewind()
        onMobileCustomerProduct = OnMobileCustomerProduct.fromJson(reader, customScalarAdapters)
      }

      // The two typename lists share no entry, so at most one fragment is filled; a typename found
      // in neither list leaves both null without an error.
      if (possibleTypes(
            "FNET_DSLCustomerProduct", "FNET_LTECustomerProduct").evaluate(
            customScalarAdapters.adapterContext.variables(),
            __typename,
            customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        onFNETCustomerProduct = OnFNETCustomerProduct.fromJson(reader, customScalarAdapters)
      }

      // id is required and throws NullPointerException if it was missing, while
      // lineActivationState may be null.
      return StartLineActivationMutation.CustomerProductStartLineActivation(
        __typename = __typename,
        id = id!!,
        lineActivationState = lineActivationState,
        onMobileCustomerProduct = onMobileCustomerProduct,
        onFNETCustomerProduct = onFNETCustomerProduct
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: StartLineActivationMutation.CustomerProductStartLineActivation,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("lineActivationState")
      ObjectAdapter(LineActivationState, false).nullable().toJson(writer, customScalarAdapters,
          value.lineActivationState)
      // Fragment fields are written into this same object rather than under a key of their own,
      // matching how fromJson reads them back from that object.
      if (value.onMobileCustomerProduct != null) {
        OnMobileCustomerProduct.toJson(writer, customScalarAdapters, value.onMobileCustomerProduct)
      }
      if (value.onFNETCustomerProduct != null) {
        OnFNETCustomerProduct.toJson(writer, customScalarAdapters, value.onFNETCustomerProduct)
      }
    }

    /**
     * Declared after the methods, but initialized together with the object, before any fromJson
     * call can use it.
     */
    private val RESPONSE_NAMES: List<String> = listOf("__typename", "id", "lineActivationState")
  }

  /**
   * Same fields and rules as Line, used as the element type of the lines list under the FNET
   * fragment.
   */
  object Line1: Adapter<StartLineActivationMutation.Line1> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename", "id", "state", "activationDate")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        StartLineActivationMutation.Line1 {
      var __typename: String? = null
      var id: String? = null
      var state: String? = null
      var activationDate: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> state = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> activationDate = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return StartLineActivationMutation.Line1(
        __typename = __typename!!,
        id = id!!,
        state = state!!,
        activationDate = activationDate
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        value: StartLineActivationMutation.Line1) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("state")
      StringAdapter.toJson(writer, customScalarAdapters, value.state)
      writer.name("activationDate")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.activationDate)
    }
  }

  /**
   * Counterpart of OnMobileCustomerProduct for the two FNET typenames; it also runs after a rewind
   * and skips the shared fields.
   */
  object OnFNETCustomerProduct: Adapter<StartLineActivationMutation.OnFNETCustomerProduct> {
    private val RESPONSE_NAMES: List<String> = listOf("lines")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        StartLineActivationMutation.OnFNETCustomerProduct {
      var lines: List<StartLineActivationMutation.Line1?>? = null
      while (true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> lines =
              Line1.obj(false).nullable().list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return StartLineActivationMutation.OnFNETCustomerProduct(
        lines = lines!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: StartLineActivationMutation.OnFNETCustomerProduct,
    ) {
      writer.name("lines")
      Line1.obj(false).nullable().list().toJson(writer, customScalarAdapters, value.lines)
    }
  }

  /**
   * Entry point for the response's data object, which holds one required root field.
   */
  object Data: Adapter<StartLineActivationMutation.Data> {
    private val RESPONSE_NAMES: List<String> = listOf("CustomerProductStartLineActivation")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        StartLineActivationMutation.Data {
      var customerProductStartLineActivation: StartLineActivationMutation.CustomerProductStartLineActivation? =
          null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the root object, so the rewind calls inside
          // CustomerProductStartLineActivation.fromJson can read it again.
          0 -> customerProductStartLineActivation =
              CustomerProductStartLineActivation.obj(true).fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // If the root field was missing, !! throws NullPointerException here.
      return StartLineActivationMutation.Data(
        CustomerProductStartLineActivation = customerProductStartLineActivation!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        value: StartLineActivationMutation.Data) {
      writer.name("CustomerProductStartLineActivation")
      CustomerProductStartLineActivation.obj(true).toJson(writer, customScalarAdapters,
          value.CustomerProductStartLineActivation)
    }
  }
}
