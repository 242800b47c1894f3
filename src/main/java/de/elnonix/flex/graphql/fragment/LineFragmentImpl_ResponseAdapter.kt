/*
 * Converts the JSON of a GraphQL line fragment into LineFragment objects and back again, through
 * Apollo's Adapter interface. The LineFragment adapter reads the top-level fields with a
 * name-matching loop. It then checks __typename against two concrete types and, on a match,
 * rewinds the reader so that the matching inline-fragment adapter can read the same object a
 * second time. Every nested object is read by its own adapter using the same loop, with non-null
 * assertions on required fields. Each toJson method writes fields in a fixed order and writes no
 * enclosing braces of its own.
 */
package de.elnonix.flex.graphql.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.possibleTypes
import de.elnonix.flex.graphql.type.TimeSlot
import de.elnonix.flex.graphql.type.adapter.TimeSlot_ResponseAdapter

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveRedundantQualifierName", "unused")
/**
 * Groups one stateless adapter per generated model class; the adapters refer to one another by
 * name, so nested objects are parsed recursively.
 */
object LineFragmentImpl_ResponseAdapter {
  /**
   * Reads and writes the members of an object whose opening brace the caller has already consumed,
   * because this adapter never begins or ends an object itself.
   */
  object LineFragment : Adapter<de.elnonix.flex.graphql.fragment.LineFragment> {
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        de.elnonix.flex.graphql.fragment.LineFragment {
      // Every field starts as null, so after the loop a null means either the key never appeared
      // or the JSON value was null.
      var __typename: String? = null

      var id: String? = null

      var state: String? = null

      var productServiceId: String? = null

      var booked: String? = null

      var ordered: String? = null

      var activationDate: String? = null

      var ends: String? = null

      var orderState: de.elnonix.flex.graphql.fragment.LineFragment.OrderState? = null

      var activationState: de.elnonix.flex.graphql.fragment.LineFragment.ActivationState? = null

      // Any selectName result that no branch handles ends the loop, so parsing stops at the first
      // result that is not one of the listed indices.
      while (true) {
        // The numbers 0 to 9 are positions in RESPONSE_NAMES, so reordering that list without
        // renumbering these branches would store values in the wrong variables.
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> state = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> productServiceId = StringAdapter.fromJson(reader, customScalarAdapters)
          4 -> booked = StringAdapter.fromJson(reader, customScalarAdapters)
          // ordered, activationDate and ends go through the nullable adapter, so a JSON null is
          // accepted and kept as null, while the four fields above it use StringAdapter.
          5 -> ordered = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          6 -> activationDate = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          7 -> ends = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // ObjectAdapter opens and closes the nested object around OrderState.fromJson, and
          // nullable() also lets a JSON null through as a null orderState.
          8 -> orderState = ObjectAdapter(OrderState, false).nullable().fromJson(reader,
              customScalarAdapters)
          // Unlike orderState, this value has no nullable() wrapper, so the nested object is
          // required.
          9 -> activationState = ObjectAdapter(ActivationState, false).fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // The type name must be present because both inline-fragment checks below compare against
      // it; a missing name fails here with a clear message instead of at the `!!` assertions
      // later.
      if (__typename == null) {
        throw IllegalStateException("__typename was not found")
      }

      // Inline fragment fields are read again from the start of the object.
      var onSIMCustomerProductService:
          de.elnonix.flex.graphql.fragment.LineFragment.OnSIMCustomerProductService? = null
      // Evaluates to true when __typename equals "SIMCustomerProductService". For example, a
      // typename of "DSLLineCustomerProductService" leaves onSIMCustomerProductService null.
      if(possibleTypes("SIMCustomerProductService").evaluate(
          customScalarAdapters.adapterContext.variables(), __typename,
          customScalarAdapters.adapterContext, null)) {
        // The main loop has already consumed the object, so without rewind the fragment adapter
        // would find no fields to read.
        reader.rewind()
        onSIMCustomerProductService = OnSIMCustomerProductService.fromJson(reader,
            customScalarAdapters)
      }

      var onDSLLineCustomerProductService:
          de.elnonix.flex.graphql.fragment.LineFragment.OnDSLLineCustomerProductService? = null
      // This check is independent of the SIM check, but the two type names differ, so for any one
      // __typename at most one of the two fragments is filled.
      if(possibleTypes("DSLLineCustomerProductService").evaluate(
          customScalarAdapters.adapterContext.variables(), __typename,
          customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        onDSLLineCustomerProductService = OnDSLLineCustomerProductService.fromJson(reader,
            customScalarAdapters)
      }

      // Each `!!` throws NullPointerException if that required key was missing from the JSON, so a
      // partial response fails here rather than producing a half-filled object.
      return de.elnonix.flex.graphql.fragment.LineFragment(
        __typename = __typename,
        id = id!!,
        state = state!!,
        productServiceId = productServiceId!!,
        booked = booked!!,
        ordered = ordered,
        activationDate = activationDate,
        ends = ends,
        orderState = orderState,
        activationState = activationState!!,
        onSIMCustomerProductService = onSIMCustomerProductService,
        onDSLLineCustomerProductService = onDSLLineCustomerProductService
      )
    }

    /**
     * Writes names and values in RESPONSE_NAMES order into an object that the caller opens and
     * closes.
     */
    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: de.elnonix.flex.graphql.fragment.LineFragment,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("state")
      StringAdapter.toJson(writer, customScalarAdapters, value.state)
      writer.name("productServiceId")
      StringAdapter.toJson(writer, customScalarAdapters, value.productServiceId)
      writer.name("booked")
      StringAdapter.toJson(writer, customScalarAdapters, value.booked)
      writer.name("ordered")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.ordered)
      writer.name("activationDate")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.activationDate)
      writer.name("ends")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.ends)
      writer.name("orderState")
      // The same adapter chain as in fromJson, so orderState is written as a nested object, or as
      // JSON null when it is absent.
      ObjectAdapter(OrderState, false).nullable().toJson(writer, customScalarAdapters,
          value.orderState)
      writer.name("activationState")
      ObjectAdapter(ActivationState, false).toJson(writer, customScalarAdapters,
          value.activationState)
      // The fragment adapter writes its fields directly, without opening an object, so iccid,
      // shouldBeDelivered and productServiceInfo end up as siblings of id and state, matching the
      // flat shape that fromJson rereads after a rewind.
      if(value.onSIMCustomerProductService != null) {
        OnSIMCustomerProductService.toJson(writer, customScalarAdapters,
            value.onSIMCustomerProductService)
      }
      if(value.onDSLLineCustomerProductService != null) {
        OnDSLLineCustomerProductService.toJson(writer, customScalarAdapters,
            value.onDSLLineCustomerProductService)
      }
    }

    /**
     * Keys matched by selectName. The position of each key is the index that the when branches
     * above rely on.
     */
    private val RESPONSE_NAMES: List<String> = listOf(
      "__typename",
      "id",
      "state",
      "productServiceId",
      "booked",
      "ordered",
      "activationDate",
      "ends",
      "orderState",
      "activationState"
    )
  }

  /**
   * Reads only the SIM-specific keys. It is called on a rewound reader, so the common keys it
   * meets are not in its list and are not stored.
   */
  object OnSIMCustomerProductService : Adapter<de.elnonix.flex.graphql.fragment.LineFragment.OnSIMCustomerProductService> {
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        de.elnonix.flex.graphql.fragment.LineFragment.OnSIMCustomerProductService {
      var iccid: String? = null

      var shouldBeDelivered: Boolean? = null

      var productServiceInfo: de.elnonix.flex.graphql.fragment.LineFragment.ProductServiceInfo? =
          null

      while (true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          // iccid and shouldBeDelivered may be null or absent, but productServiceInfo is asserted
          // non-null below.
          0 -> iccid = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> shouldBeDelivered = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          2 -> productServiceInfo = ObjectAdapter(ProductServiceInfo, false).fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // A SIM-typed object without productServiceInfo throws here, even though the outer fields
      // parsed successfully.
      return de.elnonix.flex.graphql.fragment.LineFragment.OnSIMCustomerProductService(
        iccid = iccid,
        shouldBeDelivered = shouldBeDelivered,
        productServiceInfo = productServiceInfo!!
      )
    }

    /**
     * Emits no braces, because the caller writes these keys into the enclosing LineFragment
     * object.
     */
    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: de.elnonix.flex.graphql.fragment.LineFragment.OnSIMCustomerProductService,
    ) {
      writer.name("iccid")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.iccid)
      writer.name("shouldBeDelivered")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.shouldBeDelivered)
      writer.name("productServiceInfo")
      ObjectAdapter(ProductServiceInfo, false).toJson(writer, customScalarAdapters,
          value.productServiceInfo)
    }

    private val RESPONSE_NAMES: List<String> = listOf(
      "iccid",
      "shouldBeDelivered",
      "productServiceInfo"
    )
  }

  /**
   * Reads the single DSL-specific key from the rewound object, in the same way as the SIM fragment
   * adapter.
   */
  object OnDSLLineCustomerProductService : Adapter<de.elnonix.flex.graphql.fragment.LineFragment.OnDSLLineCustomerProductService> {
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        de.elnonix.flex.graphql.fragment.LineFragment.OnDSLLineCustomerProductService {
      var activationTime: de.elnonix.flex.graphql.fragment.LineFragment.ActivationTime? = null

      while (true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> activationTime = ObjectAdapter(ActivationTime, false).nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // Has no required fields, so this never throws on a missing key and yields activationTime =
      // null instead.
      return de.elnonix.flex.graphql.fragment.LineFragment.OnDSLLineCustomerProductService(
        activationTime = activationTime
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: de.elnonix.flex.graphql.fragment.LineFragment.OnDSLLineCustomerProductService,
    ) {
      writer.name("activationTime")
      ObjectAdapter(ActivationTime, false).nullable().toJson(writer, customScalarAdapters,
          value.activationTime)
    }

    private val RESPONSE_NAMES: List<String> = listOf(
      "activationTime"
    )
  }

  /**
   * Parses the nested productServiceInfo object. All three of its fields are required.
   */
  object ProductServiceInfo : Adapter<de.elnonix.flex.graphql.fragment.LineFragment.ProductServiceInfo> {
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        de.elnonix.flex.graphql.fragment.LineFragment.ProductServiceInfo {
      var __typename: String? = null

      var id: String? = null

      var isReplacementSIM: Boolean? = null

      while (true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          // BooleanAdapter is not nullable, so isReplacementSIM must be a real true or false value
          // in the JSON.
          2 -> isReplacementSIM = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Missing __typename, id or isReplacementSIM throws NullPointerException at the matching
      // `!!`.
      return de.elnonix.flex.graphql.fragment.LineFragment.ProductServiceInfo(
        __typename = __typename!!,
        id = id!!,
        isReplacementSIM = isReplacementSIM!!
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: de.elnonix.flex.graphql.fragment.LineFragment.ProductServiceInfo,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("isReplacementSIM")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isReplacementSIM)
    }

    private val RESPONSE_NAMES: List<String> = listOf(
      "__typename",
      "id",
      "isReplacementSIM"
    )
  }

  /**
   * Parses the optional orderState object. Only __typename is required, while the timestamps and
   * problem may be null.
   */
  object OrderState : Adapter<de.elnonix.flex.graphql.fragment.LineFragment.OrderState> {
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        de.elnonix.flex.graphql.fragment.LineFragment.OrderState {
      var __typename: String? = null

      var started: String? = null

      var finished: String? = null

      var problem: de.elnonix.flex.graphql.fragment.LineFragment.Problem? = null

      while (true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> started = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> finished = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // problem is a further nested object, read through the Problem adapter with the same
          // nullable wrapping that orderState gets one level up.
          3 -> problem = ObjectAdapter(Problem, false).nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // Only __typename is asserted, so an orderState with no started, finished or problem keys
      // still parses.
      return de.elnonix.flex.graphql.fragment.LineFragment.OrderState(
        __typename = __typename!!,
        started = started,
        finished = finished,
        problem = problem
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: de.elnonix.flex.graphql.fragment.LineFragment.OrderState,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("started")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.started)
      writer.name("finished")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.finished)
      writer.name("problem")
      ObjectAdapter(Problem, false).nullable().toJson(writer, customScalarAdapters, value.problem)
    }

    private val RESPONSE_NAMES: List<String> = listOf(
      "__typename",
      "started",
      "finished",
      "problem"
    )
  }

  /**
   * Parses the problem object nested inside orderState. All three of its fields are required.
   */
  object Problem : Adapter<de.elnonix.flex.graphql.fragment.LineFragment.Problem> {
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        de.elnonix.flex.graphql.fragment.LineFragment.Problem {
      var __typename: String? = null

      var isFixableByUser: Boolean? = null

      var message: String? = null

      while (true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> isFixableByUser = BooleanAdapter.fromJson(reader, customScalarAdapters)
          2 -> message = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A problem object present but lacking message or isFixableByUser throws here. A null
      // problem never reaches this adapter because of the nullable() wrapper.
      return de.elnonix.flex.graphql.fragment.LineFragment.Problem(
        __typename = __typename!!,
        isFixableByUser = isFixableByUser!!,
        message = message!!
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: de.elnonix.flex.graphql.fragment.LineFragment.Problem,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("isFixableByUser")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isFixableByUser)
      writer.name("message")
      StringAdapter.toJson(writer, customScalarAdapters, value.message)
    }

    private val RESPONSE_NAMES: List<String> = listOf(
      "__typename",
      "isFixableByUser",
      "message"
    )
  }

  /**
   * Parses the activationTime object of the DSL fragment. The date, the time slot and the type
   * name are all required.
   */
  object ActivationTime : Adapter<de.elnonix.flex.graphql.fragment.LineFragment.ActivationTime> {
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        de.elnonix.flex.graphql.fragment.LineFragment.ActivationTime {
      var __typename: String? = null

      var confirmedDate: String? = null

      var confirmedTimeSlot: TimeSlot? = null

      while (true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> confirmedDate = StringAdapter.fromJson(reader, customScalarAdapters)
          // The time slot goes through the TimeSlot enum adapter rather than StringAdapter, so the
          // raw JSON string becomes a TimeSlot value.
          2 -> confirmedTimeSlot = TimeSlot_ResponseAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return de.elnonix.flex.graphql.fragment.LineFragment.ActivationTime(
        __typename = __typename!!,
        confirmedDate = confirmedDate!!,
        confirmedTimeSlot = confirmedTimeSlot!!
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: de.elnonix.flex.graphql.fragment.LineFragment.ActivationTime,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("confirmedDate")
      StringAdapter.toJson(writer, customScalarAdapters, value.confirmedDate)
      writer.name("confirmedTimeSlot")
      // Writes the enum's rawValue string directly instead of calling TimeSlot_ResponseAdapter, so
      // the output is the raw string that fromJson converts back.
      writer.value(value.confirmedTimeSlot.rawValue)
    }

    private val RESPONSE_NAMES: List<String> = listOf(
      "__typename",
      "confirmedDate",
      "confirmedTimeSlot"
    )
  }

  /**
   * Parses the required activationState object. Only __typename must be present, and both
   * timestamps may be null.
   */
  object ActivationState : Adapter<de.elnonix.flex.graphql.fragment.LineFragment.ActivationState> {
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        de.elnonix.flex.graphql.fragment.LineFragment.ActivationState {
      var __typename: String? = null

      var started: String? = null

      var finished: String? = null

      while (true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> started = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> finished = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // started and finished pass through as given, so an activation that has started but not
      // finished keeps finished = null.
      return de.elnonix.flex.graphql.fragment.LineFragment.ActivationState(
        __typename = __typename!!,
        started = started,
        finished = finished
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: de.elnonix.flex.graphql.fragment.LineFragment.ActivationState,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("started")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.started)
      writer.name("finished")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.finished)
    }

    /**
     * Key order here fixes the indices 0 to 2 used in this adapter's when branches.
     */
    private val RESPONSE_NAMES: List<String> = listOf(
      "__typename",
      "started",
      "finished"
    )
  }
}
