/*
 * Converts the InfoContentQuery response between JSON and its Kotlin model through three adapters:
 * Data wraps a single InfoContentList object, which holds a list of Message entries. The top field
 * here is one object, read and written through obj(), and not a list. Every Message field is
 * required except tags, which may be absent or null.
 */
package de.elnonix.flex.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.nullable

import de.elnonix.flex.graphql.InfoContentQuery

import util.ListReader

object InfoContentQuery_ResponseAdapter {

    object Data : Adapter<InfoContentQuery.Data> {
        /**
         * The key is matched exactly, including the leading capital letter, and it is also the
         * name of the property on Data.
         */
        private val RESPONSE_NAMES = listOf("InfoContentList")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): InfoContentQuery.Data {
            var infoContentList: InfoContentQuery.InfoContentList? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // obj() supplies the object braces around InfoContentList.fromJson, which
                    // reads only the fields inside.
                    0 -> infoContentList = InfoContentList.obj().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // A missing InfoContentList key makes the !! throw NullPointerException.
            return InfoContentQuery.Data(
                    InfoContentList = infoContentList!!
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: InfoContentQuery.Data) {
            writer.name("InfoContentList")
            // The same obj() wrapper is used as on read, so the braces are written here and not in
            // InfoContentList.toJson.
            InfoContentList.obj().toJson(writer, customScalarAdapters, value.InfoContentList)
        }
    }

    object InfoContentList : Adapter<InfoContentQuery.InfoContentList> {
        private val RESPONSE_NAMES = listOf("__typename", "messages")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): InfoContentQuery.InfoContentList {
            var typename: String? = null
            var messages: List<InfoContentQuery.Message>? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    // Each message element is wrapped in ObjectAdapter, so Message.fromJson starts
                    // inside the object.
                    1 -> messages = ListReader.readList(ObjectAdapter(Message, false), reader, customScalarAdapters)
                    else -> break
                }
            }
            return InfoContentQuery.InfoContentList(
                    __typename = typename!!,
                    messages = messages!!
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: InfoContentQuery.InfoContentList) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            writer.name("messages")
            Message.obj().nullable().list().toJson(writer, customScalarAdapters, value.messages)
        }
    }

    object Message : Adapter<InfoContentQuery.Message> {
        /**
         * Indices 0 to 5 map to the when branches below; tags at index 5 is the only field read
         * with the nullable adapter.
         */
        private val RESPONSE_NAMES = listOf("__typename", "title", "content", "validFrom", "validUntil", "tags")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): InfoContentQuery.Message {
            var typename: String? = null
            var title: String? = null
            var content: String? = null
            var validFrom: String? = null
            var validUntil: String? = null
            var tags: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
                    2 -> content = StringAdapter.fromJson(reader, customScalarAdapters)
                    3 -> validFrom = StringAdapter.fromJson(reader, customScalarAdapters)
                    4 -> validUntil = StringAdapter.fromJson(reader, customScalarAdapters)
                    // NullableStringAdapter accepts a JSON null here, where the other branches use
                    // StringAdapter and expect a string.
                    5 -> tags = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // tags is passed without !!, so an absent key and an explicit null both end up as
            // null. validFrom and validUntil stay raw strings and are not parsed as dates.
            return InfoContentQuery.Message(
                    __typename = typename!!,
                    title = title!!,
                    content = content!!,
                    validFrom = validFrom!!,
                    validUntil = validUntil!!,
                    tags = tags
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: InfoContentQuery.Message) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            writer.name("title")
            StringAdapter.toJson(writer, customScalarAdapters, value.title)
            writer.name("content")
            StringAdapter.toJson(writer, customScalarAdapters, value.content)
            writer.name("validFrom")
            StringAdapter.toJson(writer, customScalarAdapters, value.validFrom)
            writer.name("validUntil")
            StringAdapter.toJson(writer, customScalarAdapters, value.validUntil)
            writer.name("tags")
            // A null tags value is written as JSON null and not left out, so the tags key is
            // always present in the output.
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.tags)
        }
    }
}
