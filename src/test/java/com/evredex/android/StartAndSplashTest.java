/*
 * Robolectric tests of application start-up and the splash screen: the Application context and the
 * Room-backed repository, the migration of a version-1 database file, and the splash's offline
 * panel, retry, start-up sync and routing. Each test first runs setUp, which boots Firebase, drops
 * the database singleton so a fresh database is opened, and starts the stub server that answers
 * the Api. Asynchronous splash work is awaited through AppHarness.runUntil, which polls until the
 * splash has started its next activity.
 */
package com.evredex.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;

import androidx.sqlite.db.SupportSQLiteDatabase;

import com.evredex.android.activities.SplashScreenActivity;
import com.evredex.android.database.AppDatabase;
import com.evredex.android.utils.MyApplication;
import com.evredex.android.webservice.Api;

import java.io.File;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetworkInfo;

import api.model.VerifyCodeResponse;
import app.data.AppRepository;
import app.model.ChecksumRecord;
import app.model.SimpleEntry;
import app.ui2.AppPreferences;
import app.webservice.ShortTimeoutApiProvider;
import stubs.server.StubServer;

/** S1 (the Application and its database) and S2 (the splash: network check, start-up sync, routing). */
@RunWith(RobolectricTestRunner.class)
public class StartAndSplashTest extends ServerTest {
    /**
     * Class names compared with the component of the intent the splash starts, so the tests need
     * no reference to those activity classes.
     */
    private static final String MAIN = "com.evredex.android.activities.MainActivity";
    private static final String LOGIN = "com.evredex.android.activities.LoginActivity";

    private Context app;
    private StubServer server;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        AppHarness.startFirebase(app);
        // The database singleton outlives a test's Application; each test opens its own file.
        AppDatabase.instance = null;
        // The Application's shared database is replaced with the freshly opened one, so
        // repositories made in the test read and write it.
        MyApplication.database = AppDatabase.getInstance(app);
        // Started per test so its recorded SMS codes belong to this test only.
        server = AppHarness.startServer();
    }

    @Test
    public void applicationStartsAndStoresRowsThroughTheRepository() {
        assertTrue(app instanceof MyApplication);
        assertEquals(app, MyApplication.appContext);

        AppRepository repository = new AppRepository();
        List<String> sums = new ArrayList<>();
        // Twenty-two distinct values, one per constructor argument, so an assertion can tell which
        // position a field was filled from; "sum0" is the first argument.
        for (int i = 0; i < 22; i++) {
            sums.add("sum" + i);
        }
        repository.checksums.saveChecksumRecord(new ChecksumRecord(sums.get(0), sums.get(1), sums.get(2),
                sums.get(3), sums.get(4), sums.get(5), sums.get(6), sums.get(7), sums.get(8), sums.get(9),
                sums.get(10), sums.get(11), sums.get(12), sums.get(13), sums.get(14), sums.get(15),
                sums.get(16), sums.get(17), sums.get(18), sums.get(19), sums.get(20), sums.get(21)));
        repository.units.clear();
        repository.units.replace(Collections.singletonList(new SimpleEntry(7, "kg")));
        // This setter writes the useFromServices column, which the assertion on "units-2" checks.
        repository.checksums.setUnitsChecksum("units-2");

        // A second repository makes the assertions read back from the database rather than from
        // the first repository's objects.
        AppRepository reread = new AppRepository();
        ChecksumRecord record = reread.checksums.getRecord();
        assertEquals("sum0", record.whatsappSetting);
        assertEquals("units-2", record.useFromServices);
        assertEquals(1, reread.getChoices().size());
        assertEquals("kg", reread.getChoices().get(0).getTitle());
    }

    @Test
    public void versionOneDatabaseMigratesToTheCurrentVersion() {
        // The file is deleted and the singleton cleared so the next getInstance opens the
        // hand-built version-1 file and runs the migrations.
        app.deleteDatabase("behfroosh.database");
        AppDatabase.instance = null;
        // The version-1 schema: today's tables without the two about-us tables and without the
        // checksum table's about-us column.
        List<String> statements = new ArrayList<>();
        // A proxy database that records each execSQL statement from createTables and returns null
        // for every call, giving today's schema as text without opening a real database.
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
            // Only CREATE statements are kept, those naming an `aboutUs` table are skipped, and
            // the about-us checksum column is cut out, leaving the version-1 schema.
            if (sql.startsWith("CREATE") && !sql.contains("`aboutUs")) {
                v1.execSQL(sql.replace(", `about_us_checksum` TEXT", ""));
            }
        }
        // A row in units lets the last assertion show that the migration rebuilds the lookup
        // tables empty.
        v1.execSQL("INSERT INTO units (unit_id, title) VALUES (?, ?)", new Object[] {1, "kg"});
        // The SQLite user version is what Room reads to pick the migrations to run on open.
        v1.setVersion(1);
        v1.close();

        AppDatabase database = AppDatabase.getInstance(app);
        // A query on a missing column or table would throw, so a count of zero proves both exist
        // after migration and hold no rows.
        try (Cursor cursor = database.query("SELECT about_us_checksum FROM checksum", null)) {
            assertEquals(0, cursor.getCount());
        }
        try (Cursor cursor = database.query("SELECT id FROM aboutUs", null)) {
            assertEquals(0, cursor.getCount());
        }
        assertEquals(3, database.getOpenHelper().getReadableDatabase().getVersion());
        // The rebuild to version 3 empties the lookup tables; the next start-up sync refills them.
        assertTrue(new AppRepository().getChoices().isEmpty());
    }

    @Test
    public void withoutNetworkTheErrorPanelShowsAndRetryReloads() {
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network is how the splash sees no connection.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();

        assertEquals(View.VISIBLE, splash.networkErrorContainer.getVisibility());
        assertEquals(View.GONE, splash.loadingContainer.getVisibility());

        // A connected Wi-Fi network makes the retry pass the network check.
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        AppHarness.tap(splash.findViewById(R.id.li_retry_connect_button));

        assertEquals(View.VISIBLE, splash.loadingContainer.getVisibility());
        // The splash routes after asynchronous work, so the test polls until an activity has been
        // started.
        assertTrue(AppHarness.runUntil(() -> shadowOf(splash).peekNextStartedActivity() != null));
        // There is no stored user in this test, so the route is to login.
        assertEquals(LOGIN, shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void storedUserIsSyncedAndRoutedToMain() throws Exception {
        String phone = "09120000001";
        Api api = ShortTimeoutApiProvider.getApi();
        // The stub server records the SMS code, which is read back to verify the phone and obtain
        // a token.
        api.getSms(phone).execute();
        VerifyCodeResponse verified = api.verifyCode(phone, server.lastCode(phone)).execute().body().getResult();
        AppPreferences preferences = new AppPreferences();
        preferences.saveToken(verified.getToken());
        // With a token and user saved, the splash treats the app as signed in, runs the start-up
        // sync and routes to the main screen.
        preferences.saveUser(api.register("Shop", "1.0").execute().body().getResult().getUser());

        ActivityController<SplashScreenActivity> controller = Robolectric.buildActivity(SplashScreenActivity.class).setup();
        SplashScreenActivity splash = controller.get();
        // The splash shows the installed version name somewhere in its text.
        assertTrue(AppHarness.screenText(splash).contains(splash.getPackageManager()
                .getPackageInfo(splash.getPackageName(), 0).versionName));
        assertTrue(AppHarness.runUntil(() -> shadowOf(splash).peekNextStartedActivity() != null));

        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MAIN, next.getComponent().getClassName());
        // The splash finishes itself after routing, so back does not return to it.
        assertTrue(splash.isFinishing());
        AppRepository repository = new AppRepository();
        // These checks show the start-up sync stored the checksum record, the lookup lists, the
        // payment gateways and the Instagram link.
        assertNotNull(repository.checksums.getRecord());
        assertNotNull(repository.checksums.getRecord().useFromServices);
        assertFalse(repository.getChoices().isEmpty());
        assertFalse(repository.getPaymentGateways().isEmpty());
        assertEquals("https://instagram.com", preferences.appPrefs.getString("INSTAGRAM_LINK", null));
    }

    @Test
    public void withoutStoredUserTheSplashRoutesToLogin() {
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();

        assertTrue(AppHarness.runUntil(() -> shadowOf(splash).peekNextStartedActivity() != null));
        assertEquals(LOGIN, shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        // Routing to login leaves the lookup choices in the fresh database empty.
        assertTrue(new AppRepository().getChoices().isEmpty());
    }
}
