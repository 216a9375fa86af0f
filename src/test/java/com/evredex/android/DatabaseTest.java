package com.evredex.android;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import androidx.sqlite.db.SupportSQLiteDatabase;

import com.evredex.android.database.AppDatabase;

import java.io.File;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.model.ChecksumRecord;
import app.model.SimpleEntry;

/**
 * S1's database (AppDatabase on Room): rows through the DAOs the app uses, and the migration of a
 * version-1 file. Run on a plain Application: the DAOs and migrations need no more of the app.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DatabaseTest {
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        AppDatabase.instance = null;
    }

    @Test
    public void checksumRecordAndLookupTableRoundTrip() {
        AppDatabase database = AppDatabase.getInstance(app);
        String[] sums = new String[22];
        for (int i = 0; i < sums.length; i++) {
            sums[i] = "sum" + i;
        }
        database.getChecksumDao().saveChecksumRecord(new ChecksumRecord(sums[0], sums[1], sums[2], sums[3],
                sums[4], sums[5], sums[6], sums[7], sums[8], sums[9], sums[10], sums[11], sums[12], sums[13],
                sums[14], sums[15], sums[16], sums[17], sums[18], sums[19], sums[20], sums[21]));
        database.getChecksumDao().setUnitsChecksum("units-2");
        database.getUnitDao().insertAll(Collections.singletonList(new SimpleEntry(7, "kg")));

        ChecksumRecord record = database.getChecksumDao().getRecord();
        assertEquals("sum0", record.whatsappSetting);
        assertEquals("units-2", record.useFromServices);
        List<SimpleEntry> units = database.getUnitDao().getAll();
        assertEquals(1, units.size());
        assertEquals("kg", units.get(0).title);
        database.getUnitDao().deleteAll();
        assertEquals(0, database.getUnitDao().getAll().size());
    }

    @Test
    public void versionOneDatabaseMigratesToTheCurrentVersion() {
        // The version-1 schema: today's tables without the two about-us tables and without the
        // checksum table's about-us column.
        List<String> statements = new ArrayList<>();
        SupportSQLiteDatabase recorder = (SupportSQLiteDatabase) Proxy.newProxyInstance(
                getClass().getClassLoader(), new Class<?>[] {SupportSQLiteDatabase.class},
                (proxy, method, args) -> {
                    if (method.getName().equals("execSQL")) {
                        statements.add((String) args[0]);
                    }
                    return null;
                });
        AppDatabase.createTables(recorder);
        File file = app.getDatabasePath("behfroosh.database");
        file.getParentFile().mkdirs();
        SQLiteDatabase v1 = SQLiteDatabase.openOrCreateDatabase(file, null);
        for (String sql : statements) {
            if (sql.startsWith("CREATE") && !sql.contains("`aboutUs")) {
                v1.execSQL(sql.replace(", `about_us_checksum` TEXT", ""));
            }
        }
        v1.execSQL("INSERT INTO units (unit_id, title) VALUES (?, ?)", new Object[] {1, "kg"});
        v1.setVersion(1);
        v1.close();

        AppDatabase database = AppDatabase.getInstance(app);
        try (Cursor cursor = database.query("SELECT about_us_checksum FROM checksum", null)) {
            assertEquals(0, cursor.getCount());
        }
        try (Cursor cursor = database.query("SELECT id FROM aboutUs", null)) {
            assertEquals(0, cursor.getCount());
        }
        assertEquals(3, database.getOpenHelper().getReadableDatabase().getVersion());
        // The rebuild to version 3 empties the lookup tables; the next start-up sync refills them.
        assertEquals(0, database.getUnitDao().getAll().size());
    }
}
