/*
 * Backs a SQLDelight JSON record database: Schema's b passes SQL for a records table with an
 * autoincrement id, a key and a record text, plus an index on key, while a has an empty body. One
 * JsonQueriesImpl, built on this object and the driver, is returned by both e and k.
 */
package com.apollographql.apollo3.cache.normalized.sql.internal.json.apollonormalizedcachesqlite

import com.apollographql.apollo3.cache.normalized.sql.internal.json.JsonDatabase
import com.apollographql.apollo3.cache.normalized.sql.internal.json.JsonQueries
import com.squareup.sqldelight.TransacterImpl
import com.squareup.sqldelight.android.AndroidSqliteDriver
import com.squareup.sqldelight.db.SqlDriver

internal class JsonDatabaseImpl(
  driver: SqlDriver,
) : TransacterImpl(driver), JsonDatabase {
  public object Schema : SqlDriver.Schema {
    override fun b(driver: AndroidSqliteDriver) {
      driver.m1(null, """
          |CREATE TABLE records (
          |  _id INTEGER PRIMARY KEY AUTOINCREMENT,
          |  key TEXT NOT NULL,
          |  record TEXT NOT NULL
          |)
          """.trimMargin(), null)
      // The index speeds lookups by key; nothing in the table makes keys unique.
      driver.m1(null, """CREATE INDEX idx_records_key ON records(key)""", null)
    }

    override fun a(driver: AndroidSqliteDriver) {
    }
  }

  private val b: JsonQueriesImpl = JsonQueriesImpl(this, driver)

  override fun e(): JsonQueries = b

  fun k(): JsonQueriesImpl = b
}
