/*
 * Singleton callback that takes a document wrapper and does nothing when invoked.
 */
package de.elnonix.flex.compose.components

import de.elnonix.flex.models.EECCDocumentWrapper

internal object EECCLambda6Document : Function1<@ParameterName(name = "document") EECCDocumentWrapper, Unit> {
  override operator fun invoke(document: EECCDocumentWrapper) {
  }
}
