/*
 * Singleton callback that accepts a document wrapper and leaves its invoke body empty.
 */
package de.elnonix.flex.compose.components

import de.elnonix.flex.models.EECCDocumentWrapper

internal object EECCLambda4Document : Function1<@ParameterName(name = "document") EECCDocumentWrapper, Unit> {
  override operator fun invoke(document: EECCDocumentWrapper) {
  }
}
