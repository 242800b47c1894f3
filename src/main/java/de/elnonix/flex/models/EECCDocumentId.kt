package de.elnonix.flex.models

/**
 * Kind of an EECC document; the backend's ids other than the two known ones map to Unknown.
 */
enum class EECCDocumentId {
    ContractualSummary,
    ContractInformation,
    Unknown,
}
