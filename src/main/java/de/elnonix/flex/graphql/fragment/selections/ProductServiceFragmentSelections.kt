/*
 * Lists the fields ProductServiceFragment reads from a PCATObject: id, label and price, plus an
 * optional marketingInfo block with two nested item lists. The private lists build the tree from
 * the inside out. __featureList and __customerInfoList are nested in __marketingInfo, which is
 * nested in the public selections. The public list is reused as-is by fragments in other files
 * (tariffs, voucher refunds, available tariffs), so a field added here shows up in all of them.
 */
package de.elnonix.flex.graphql.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import de.elnonix.flex.graphql.type.CustomInfoListItem
import de.elnonix.flex.graphql.type.FeatureListItem
import de.elnonix.flex.graphql.type.GraphQLBoolean
import de.elnonix.flex.graphql.type.GraphQLID
import de.elnonix.flex.graphql.type.GraphQLString
import de.elnonix.flex.graphql.type.MarketingInfo

/**
 * Compiled selections of fragment ProductServiceFragment on PCATObject, in the order of its document.
 */
object ProductServiceFragmentSelections {
  /**
   * Shape of one feature item. Every item must carry a name and an included flag, since both are
   * non-null.
   */
  private val __featureList: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "name",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "included",
      type = GraphQLBoolean.type.notNull()
    ).build()
  )

  /**
   * Shape of one custom info item, a name paired with a text. Both are non-null.
   */
  private val __customInfoList: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "name",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "text",
      type = GraphQLString.type.notNull()
    ).build()
  )

  /**
   * The four descriptive strings are nullable, so any of them may be absent while name is always
   * present. featureList and customerInfoList are non-null lists of non-null items. They may be
   * empty, but neither the list nor any element may be null.
   */
  private val __marketingInfo: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "name",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "shortDescription",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "longDescription",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "productDataSheetURL",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "productInformationSheetURL",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "featureList",
      type = FeatureListItem.objectType.notNull().list().notNull()
    ).selections(__featureList).build(),
    CompiledField.Builder(
      name = "customInfoList",
      type = CustomInfoListItem.type.notNull().list().notNull()
    ).selections(__customInfoList).build()
  )

  /**
   * marketingInfo is the only nullable field at this level. When the server returns null, the
   * whole __marketingInfo subtree is skipped. id, label and price, which are all non-null, are
   * still read.
   */
  val selections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "label",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "price",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "marketingInfo",
      type = MarketingInfo.objectType
    ).selections(__marketingInfo).build()
  )
}
