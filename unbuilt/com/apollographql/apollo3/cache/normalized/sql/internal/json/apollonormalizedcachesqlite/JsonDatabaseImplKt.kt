/*
 * Adds an extension a on JsonDatabase's class that builds a JsonDatabaseImpl on the given driver,
 * so callers get the interface type.
 */
@file:JvmName("JsonDatabaseImplKt")

package com.apollographql.apollo3.cache.normalized.sql.internal.json.apollonormalizedcachesqlite

import com.apollographql.apollo3.cache.normalized.sql.internal.json.JsonDatabase
import com.squareup.sqldelight.db.SqlDriver
import kotlin.reflect.KClass

fun KClass<JsonDatabase>.a(driver: SqlDriver): JsonDatabase {
  return JsonDatabaseImpl(driver)
}
