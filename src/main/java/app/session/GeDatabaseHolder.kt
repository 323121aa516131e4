/*
 * Keeps one shared Room GeAppDatabase, stored in a file named MyGESession. It is created on the
 * first getInstance call, or by callers that assign instance directly.
 */
package app.session

import android.content.Context
import androidx.room.Room
import com.galsavik.appEconomyCore.analytics.database.GeAppDatabase

class GeDatabaseHolder(mCtx: Context) {

    /**
     * Room drops and recreates the tables when the schema version changes without a migration, so
     * stored rows are lost.
     */
    val database: GeAppDatabase = Room.databaseBuilder(
        mCtx,
        GeAppDatabase::class.java,
        "MyGESession"
    )
        .fallbackToDestructiveMigration()
        .build()

    companion object {
        @JvmField
        var instance: GeDatabaseHolder? = null

        @Synchronized
        fun getInstance(mCtx: Context): GeDatabaseHolder? {
            if (instance == null) {
                instance = GeDatabaseHolder(mCtx)
            }
            return instance
        }
    }
}
