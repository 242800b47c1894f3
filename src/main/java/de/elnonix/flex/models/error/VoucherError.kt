package de.elnonix.flex.models.error

/**
 * Marks the voucher failures (invalid, expired, consumed).
 */
interface VoucherError
