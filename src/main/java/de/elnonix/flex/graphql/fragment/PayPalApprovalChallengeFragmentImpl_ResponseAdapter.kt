/*
 * Converts PayPalApprovalChallengeFragment to and from JSON with two Adapter objects, one per
 * class. The outer adapter reads __typename and id itself and hands the approvalChallenge value to
 * ApprovalChallenge. That value is wrapped so a JSON null becomes a null field, and the nested
 * object's braces are opened and closed around the inner adapter. Both fromJson methods collect
 * fields in any order into nullable locals and check the required ones only when building the
 * result. Both toJson methods write fields in a fixed order without opening or closing the
 * surrounding object.
 */
package de.elnonix.flex.graphql.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.*
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object PayPalApprovalChallengeFragmentImpl_ResponseAdapter {
  object PayPalApprovalChallengeFragment :
      Adapter<de.elnonix.flex.graphql.fragment.PayPalApprovalChallengeFragment> {
    /**
     * Indices in this list match the when branches below, so the two must change together.
     */
    private val RESPONSE_NAMES: List<String> = listOf("__typename", "id", "approvalChallenge")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        de.elnonix.flex.graphql.fragment.PayPalApprovalChallengeFragment {
      var __typename: String? = null
      var id: String? = null
      var approvalChallenge: de.elnonix.flex.graphql.fragment.PayPalApprovalChallengeFragment.ApprovalChallenge?
          = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          // This is the only optional field; a missing key and an explicit null both leave
          // approvalChallenge null.
          2 -> approvalChallenge = NullableAdapter(ObjectAdapter(ApprovalChallenge,
              false)).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A missing __typename or id makes !! throw NullPointerException, so a partial response
      // fails here instead of yielding a half-filled object.
      return de.elnonix.flex.graphql.fragment.PayPalApprovalChallengeFragment(
        __typename = __typename!!,
        id = id!!,
        approvalChallenge = approvalChallenge
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: de.elnonix.flex.graphql.fragment.PayPalApprovalChallengeFragment,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("approvalChallenge")
      // Writes JSON null when approvalChallenge is null. Otherwise the wrapper opens the object,
      // ApprovalChallenge.toJson fills it, and the wrapper closes it.
      NullableAdapter(ObjectAdapter(ApprovalChallenge,
          false)).toJson(writer, customScalarAdapters, value.approvalChallenge)
    }
  }

  object ApprovalChallenge :
      Adapter<de.elnonix.flex.graphql.fragment.PayPalApprovalChallengeFragment.ApprovalChallenge> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename", "approvalURL", "expireDate")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        de.elnonix.flex.graphql.fragment.PayPalApprovalChallengeFragment.ApprovalChallenge {
      var __typename: String? = null
      var approvalURL: String? = null
      var expireDate: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> approvalURL = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> expireDate = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // All three fields are required. For example, an object lacking expireDate passes through
      // the loop but fails at expireDate!!.
      return de.elnonix.flex.graphql.fragment.PayPalApprovalChallengeFragment.ApprovalChallenge(
        __typename = __typename!!,
        approvalURL = approvalURL!!,
        expireDate = expireDate!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: de.elnonix.flex.graphql.fragment.PayPalApprovalChallengeFragment.ApprovalChallenge,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("approvalURL")
      StringAdapter.toJson(writer, customScalarAdapters, value.approvalURL)
      writer.name("expireDate")
      StringAdapter.toJson(writer, customScalarAdapters, value.expireDate)
    }
  }
}
