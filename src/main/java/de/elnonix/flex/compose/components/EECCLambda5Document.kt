/*
 * Singleton callback that takes a document wrapper and has an empty invoke body.
 */
package de.elnonix.flex.compose.components

import de.elnonix.flex.models.EECCDocumentWrapper

internal object EECCLambda5Document : Function1<@ParameterName(name = "document") EECCDocumentWrapper, Unit> {
  override operator fun invoke(document: EECCDocumentWrapper) {
  }
}
