/*
 * Converts the JSON response of the term information query into TermInformationQuery.Data and
 * back. Data reads the CustomerProduct object, whose adapter takes __typename and id and then uses
 * __typename to decide which inline fragment applies. FLEXCustomerProduct and FUNKCustomerProduct
 * are read a second time through OnMobileCustomerProduct, and the two FNET types through
 * OnFNETCustomerProduct. Each of these reads a termInformation object, whose adapter reads
 * __typename and then reads the same object again through the shared TermInformationFragment
 * adapter. These second passes rely on reader.rewind(), which is why the objects involved are read
 * with obj(true).
 */
package de.elnonix.flex.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.possibleTypes
import de.elnonix.flex.graphql.TermInformationQuery
import de.elnonix.flex.graphql.fragment.TermInformationFragmentImpl_ResponseAdapter

@Suppress(
  "NAME_SHADOWING",
  "UNUSED_ANONYMOUS_PARAMETER",
  "LocalVariableName",
  "RemoveEmptyParenthesesFromAnnotationEntry",
  "LocalVariableName",
  "RemoveExplicitTypeArguments",
  "PropertyName",
  "RedundantVisibilityModifier",
  "PrivatePropertyName",
  "LocalVariableName",
  "LocalVariableName",
  "LocalVariableName",
  "RedundantVisibilityModifier",
  "PrivatePropertyName",
  "RedundantVisibilityModifier",
  "RedundantVisibilityModifier",
  "RedundantUnitReturnType",
)
internal object TermInformationQuery_ResponseAdapter {
  internal object Data : Adapter<TermInformationQuery.Data> {
    public val RESPONSE_NAMES: List<String> = listOf<String>(
      "CustomerProduct",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        TermInformationQuery.Data {
      var _customerProduct: TermInformationQuery.CustomerProduct? = null
       while (true) {
         when (reader.selectName(RESPONSE_NAMES)) {
           // obj(true) buffers the whole CustomerProduct object so that the rewind calls in
           // CustomerProduct.fromJson can read it again.
           0 -> _customerProduct = CustomerProduct.obj(true).fromJson(reader,
               customScalarAdapters)
           else -> break
         }
       }
       // A response without CustomerProduct throws a NullPointerException here.
       return TermInformationQuery.Data(
        CustomerProduct = _customerProduct!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: TermInformationQuery.Data,
    ) {
      writer.name("CustomerProduct")
      CustomerProduct.obj(true).toJson(writer, customScalarAdapters, value.CustomerProduct)
    }
  }

  public object CustomerProduct : Adapter<TermInformationQuery.CustomerProduct> {
    public val RESPONSE_NAMES: List<String> = listOf<String>(
      "__typename",
      "id",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        TermInformationQuery.CustomerProduct {
      var __typename: String? = null
      var id: String? = null
       while (true) {
         when (reader.selectName(RESPONSE_NAMES)) {
           0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
           1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
           else -> break
         }
       }

       // __typename is checked first because the type choices below depend on it; a missing id
       // fails only later, at id!!.
       check(__typename != null) {
         "__typename was not found"
       }

       // evaluate is true only when __typename is one of the two listed names. For example,
       // FUNKCustomerProduct fills this field, while an unlisted type such as OtherProduct leaves
       // both fragment fields null and keeps only __typename and id.
       val _customerProduct_onMobileCustomerProduct:
          TermInformationQuery.OnMobileCustomerProduct? = 
          if (
               possibleTypes("FLEXCustomerProduct", "FUNKCustomerProduct").evaluate(
              customScalarAdapters.adapterContext.variables(),
              __typename,
              customScalarAdapters.adapterContext, null)
              ) {
            // The loop above left the reader at the end of the object. Rewinding lets the fragment
            // adapter scan it again from the first field, skipping names it does not list, such as
            // __typename and id.
            reader.rewind()
            OnMobileCustomerProduct.fromJson(
              reader = reader,
              customScalarAdapters = customScalarAdapters
            )
          } else {
            null
          }

      // This list and the mobile list share no name, so at most one of the two fragment fields is
      // non-null after reading.
      val _customerProduct_onFNETCustomerProduct:
          TermInformationQuery.OnFNETCustomerProduct? = 
          if (
               possibleTypes("FNET_DSLCustomerProduct", "FNET_LTECustomerProduct").evaluate(
              customScalarAdapters.adapterContext.variables(),
              __typename,
              customScalarAdapters.adapterContext, null)
              ) {
            // Rewinds for the same reason as the mobile branch; because the lists are disjoint,
            // only one of the two rewinds runs for a given object.
            reader.rewind()
            OnFNETCustomerProduct.fromJson(
              reader = reader,
              customScalarAdapters = customScalarAdapters
            )
          } else {
            null
          }

      // __typename needs no !! here, because the check above has already proved it non-null.
      return TermInformationQuery.CustomerProduct(
              __typename = __typename,
              id = id!!,
              onMobileCustomerProduct
                  = _customerProduct_onMobileCustomerProduct,
              onFNETCustomerProduct
                  = _customerProduct_onFNETCustomerProduct
            )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: TermInformationQuery.CustomerProduct,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)

      // Fragment fields are written without a name of their own, so they land in the same object
      // as __typename and id; a null fragment writes nothing.
      if (value.onMobileCustomerProduct != null) {
        OnMobileCustomerProduct.toJson(
          writer = writer,
          customScalarAdapters = customScalarAdapters,
          value = value.onMobileCustomerProduct
        )
      }

      if (value.onFNETCustomerProduct != null) {
        OnFNETCustomerProduct.toJson(
          writer = writer,
          customScalarAdapters = customScalarAdapters,
          value = value.onFNETCustomerProduct
        )
      }
    }
  }

  public object OnMobileCustomerProduct : Adapter<TermInformationQuery.OnMobileCustomerProduct> {
    public val RESPONSE_NAMES: List<String> = listOf<String>(
      "termInformation",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        TermInformationQuery.OnMobileCustomerProduct {
      var _termInformation: TermInformationQuery.TermInformation? = null
       while (true) {
         when (reader.selectName(RESPONSE_NAMES)) {
           // termInformation is read buffered because TermInformation.fromJson rewinds it.
           0 -> _termInformation = TermInformation.obj(true).fromJson(reader,
               customScalarAdapters)
           else -> break
         }
       }
       // A product whose type matched this fragment but which lacks termInformation fails here at
       // !!.
       return TermInformationQuery.OnMobileCustomerProduct(
        termInformation = _termInformation!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: TermInformationQuery.OnMobileCustomerProduct,
    ) {
      writer.name("termInformation")
      TermInformation.obj(true).toJson(writer, customScalarAdapters,
          value.termInformation)
    }
  }

  public object TermInformation : Adapter<TermInformationQuery.TermInformation> {
    public val RESPONSE_NAMES: List<String> = listOf<String>(
      "__typename",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        TermInformationQuery.TermInformation {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Without this rewind the fragment adapter would start at the end of the object and find
      // none of its fields; with it, the same fields feed both __typename and
      // termInformationFragment.
      reader.rewind()
      val _termInformation_termInformationFragment =
          TermInformationFragmentImpl_ResponseAdapter.TermInformationFragment.fromJson(reader,
          customScalarAdapters)
      return TermInformationQuery.TermInformation(
        __typename = __typename!!,
        termInformationFragment = _termInformation_termInformationFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: TermInformationQuery.TermInformation,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // The fragment's fields are written directly into this object after __typename, with no
      // wrapping name.
      TermInformationFragmentImpl_ResponseAdapter.TermInformationFragment.toJson(writer,
          customScalarAdapters, value.termInformationFragment)
    }
  }

  public object OnFNETCustomerProduct : Adapter<TermInformationQuery.OnFNETCustomerProduct> {
    public val RESPONSE_NAMES: List<String> = listOf<String>(
      "termInformation",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        TermInformationQuery.OnFNETCustomerProduct {
      var _termInformation: TermInformationQuery.TermInformation1? = null
       while (true) {
         when (reader.selectName(RESPONSE_NAMES)) {
           // TermInformation1 is read buffered for the same reason as TermInformation, since its
           // fromJson also rewinds.
           0 -> _termInformation = TermInformation1.obj(true).fromJson(reader,
               customScalarAdapters)
           else -> break
         }
       }
       // A FNET product without termInformation fails here at !!.
       return TermInformationQuery.OnFNETCustomerProduct(
        termInformation = _termInformation!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: TermInformationQuery.OnFNETCustomerProduct,
    ) {
      writer.name("termInformation")
      TermInformation1.obj(true).toJson(writer, customScalarAdapters,
          value.termInformation)
    }
  }

  /**
   * Uses the same two-pass read as TermInformation, producing TermInformation1 for the FNET
   * branch.
   */
  public object TermInformation1 : Adapter<TermInformationQuery.TermInformation1> {
    public val RESPONSE_NAMES: List<String> = listOf<String>(
      "__typename",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        TermInformationQuery.TermInformation1 {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Returns to the start of the buffered object so the fragment adapter can read all of its
      // fields.
      reader.rewind()
      val _termInformation1_termInformationFragment =
          TermInformationFragmentImpl_ResponseAdapter.TermInformationFragment.fromJson(reader,
          customScalarAdapters)
      return TermInformationQuery.TermInformation1(
        __typename = __typename!!,
        termInformationFragment = _termInformation1_termInformationFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: TermInformationQuery.TermInformation1,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // As in TermInformation, the fragment writes its fields straight into the current object.
      TermInformationFragmentImpl_ResponseAdapter.TermInformationFragment.toJson(writer,
          customScalarAdapters, value.termInformationFragment)
    }
  }
}
