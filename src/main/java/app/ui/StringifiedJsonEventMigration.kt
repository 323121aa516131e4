/*
 * Room migration from schema 6 to 7 that adds the StringifiedJsonEvent table with an autoincrement
 * id; IF NOT EXISTS keeps a rerun harmless.
 */
package app.ui

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class StringifiedJsonEventMigration:Migration(6,7){
    override fun migrate(database:SupportSQLiteDatabase){
        database.execSQL("CREATE TABLE IF NOT EXISTS `StringifiedJsonEvent` (\n    `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, \n    `sessionId` TEXT, \n    `pkSessionId` INTEGER, \n    `subscriberId` TEXT, \n    `eventName` TEXT, \n    `data` TEXT, \n    `dat` TEXT\n)")
    }
}
