/*
 * Checks that the app's Room database writes history and bookmark rows and reads them back with
 * the same values, and that it checks an existing database file against its declared tables. Each
 * test gets the database through `getInstance`, and `dropDatabaseInstance` runs after each test.
 * It closes and clears the singleton, so the next test opens a new instance on its own test
 * application.
 */
package com.jalretia.magnifying.glass.magnifier.camera.zoomer.magnify.flashlight

import android.database.sqlite.SQLiteDatabase
import com.jalretia.magnifying.glass.magnifier.camera.zoomer.magnify.flashlight.magnifier_db_helper.MagnifierRoomDatabase
import com.jalretia.magnifying.glass.magnifier.camera.zoomer.magnify.flashlight.magnifier_models.SavedTranslation
import com.jalretia.magnifying.glass.magnifier.camera.zoomer.magnify.flashlight.magnifier_models.TranslationEntry
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Closes and forgets the app's database singleton, which would otherwise outlive the test's app. */
internal fun dropDatabaseInstance() {
    // The singleton sits in a private static field, so reflection opens it up. It is read and
    // written with a null receiver.
    val f = MagnifierRoomDatabase::class.java.getDeclaredField("instance").apply { isAccessible = true }
    (f.get(null) as MagnifierRoomDatabase?)?.close()
    // Clearing the field after closing makes the next `getInstance` call build a new database
    // instead of handing back the closed one.
    f.set(null, null)
}

@RunWith(RobolectricTestRunner::class)
class DatabaseTest {
    /**
     * Both are getters rather than stored values, so every use asks `getInstance` again and picks
     * up the new instance after `dropDb`.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    private val db get() = MagnifierRoomDatabase.getInstance(app)

    @After
    fun dropDb() = dropDatabaseInstance()

    /**
     * Puts every field, including `id`, into a list, so that the assertions compare stored values
     * directly.
     */
    private fun SavedTranslation.cols() = listOf(id, originText, originFlagImage, originFlagCode, originFlagName,
        originTtsCode, destinationText, destinationFlagImage, destinationFlagCode, destinationFlagName, destinationTtsCode, isSaved)

    private fun TranslationEntry.cols() = listOf(id, originText, originFlagImage, originFlagCode, originFlagName,
        originTtsCode, destinationText, destinationFlagImage, destinationFlagCode, destinationFlagName, destinationTtsCode)

    @Test
    fun historyAndBookmarkRowsReadBackEqualWithNullsBound() {
        // The bookmark reuses the history row's id, so the same key must be stored in both tables.
        val h = SavedTranslation("hi", 3, "us", "English", "en", "hola", 4, "es", "Spanish", "es-ES", true).also { it.id = 1700000000000L }
        val b = TranslationEntry("hi", 3, "us", "English", "en", "hola", 4, "es", "Spanish", "es-ES").also { it.id = h.id }
        db.myHistoryDao().insertSingle(h)
        db.myBookmarkDao().insertSingle(b)
        assertEquals(h.cols(), db.myHistoryDao().getById(h.id).cols())
        assertEquals(listOf(h.cols()), db.myHistoryDao().all.map { it.cols() })
        assertEquals(listOf(b.cols()), db.myBookmarkDao().all.map { it.cols() })

        // Null strings, zero image values and a false flag check that nulls are bound and come
        // back as nulls.
        val n = SavedTranslation(null, 0, null, null, null, null, 0, null, null, null, false).also { it.id = 2L }
        db.myHistoryDao().insertSingle(n)
        db.myBookmarkDao().insertSingle(TranslationEntry().also { it.id = 2L })
        assertEquals(n.cols(), db.myHistoryDao().getById(2L).cols())
        assertEquals(TranslationEntry().also { it.id = 2L }.cols(), db.myBookmarkDao().all.single { it.id == 2L }.cols())

        // Nulling fields on an existing row checks that `updateSingle` writes nulls over values
        // that were stored before.
        h.originText = null
        h.destinationTtsCode = null
        h.isSaved = false
        db.myHistoryDao().updateSingle(h)
        assertEquals(h.cols(), db.myHistoryDao().getById(h.id).cols())
    }

    @Test
    fun prebuiltTablesAreValidatedAgainstDeclaredSchema() {
        // Reads the stored CREATE statements of every table whose name starts with "Magnifier".
        // Exactly two are expected.
        val ddl = db.openHelper.readableDatabase.query("SELECT sql FROM sqlite_master WHERE name LIKE 'Magnifier%'").use { c ->
            generateSequence { if (c.moveToNext()) c.getString(0) else null }.toList()
        }
        assertEquals(2, ddl.size)
        // Drops the singleton and deletes "trans_db", then creates the file by hand with the given
        // statements, so that Room next opens a database it did not create.
        fun prebuilt(tables: List<String>) {
            dropDb()
            app.deleteDatabase("trans_db")
            SQLiteDatabase.openOrCreateDatabase(app.getDatabasePath("trans_db"), null).use { d -> tables.forEach(d::execSQL) }
        }
        prebuilt(ddl)
        assertTrue(db.myHistoryDao().all.isEmpty())
        // Removing the `isSaved` column leaves a table that no longer matches the entity, and the
        // test expects the first read to throw `IllegalStateException`.
        prebuilt(ddl.map { it.replace(", `isSaved` INTEGER NOT NULL", "") })
        assertThrows(IllegalStateException::class.java) { db.myHistoryDao().all }
    }
}
