/*
 * Opens the Smaker.db SQLite database at schema version 11; onCreate and onUpgrade leave the
 * schema untouched.
 */
package app.db

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

class AppDatabaseHelper(val context: Context) : SQLiteOpenHelper(context, "Smaker.db", null, 11) {

    override fun onCreate(db: SQLiteDatabase) {
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
    }
}
