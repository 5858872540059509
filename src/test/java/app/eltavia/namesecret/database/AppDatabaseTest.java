/*
 * Exercises the app's database through AppDatabase.getDatabase and its two DAOs, against the rows
 * of the bundled asset: Alexander and Ivan under sex_id 1, Anna and Maria under sex_id 2. Each
 * test gets the shared instance in open, and forgetInstance closes it and clears the static
 * INSTANCE so the next test builds a fresh one over its new data folder. Direct DAO calls go
 * through onBackground's worker thread. LiveData queries go through observe and awaitValue, which
 * pump the main looper until values arrive.
 */
package app.eltavia.namesecret.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.database.sqlite.SQLiteConstraintException;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;

import androidx.lifecycle.LiveData;

import app.eltavia.namesecret.dao.NameFullDao;
import app.eltavia.namesecret.dao.NameShortDao;
import app.eltavia.namesecret.entity.NameFull;
import app.eltavia.namesecret.entity.NameShort;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The jobs of the data layer, reached as the app reaches them, on the bundled asset. */
@RunWith(RobolectricTestRunner.class)
public class AppDatabaseTest {
    /**
     * A single worker thread runs background calls one at a time, in the order they are submitted.
     * Being static, it is shared by every test here and by NamesExample through onBackground.
     */
    private static final ExecutorService BACKGROUND = Executors.newSingleThreadExecutor();

    private AppDatabase db;
    private NameShortDao shorts;
    private NameFullDao fulls;

    @Before
    public void open() {
        db = AppDatabase.getDatabase(RuntimeEnvironment.getApplication());
        shorts = db.nameShortDao();
        fulls = db.nameFullDao();
    }

    /** INSTANCE outlives a test in the same sandbox, and each test has a new data folder. */
    @After
    public void forgetInstance() throws Exception {
        db.close();
        // Reflection reaches the static field named INSTANCE. Setting it to null makes the next
        // getDatabase call build a new instance instead of returning the one just closed.
        Field instance = AppDatabase.class.getDeclaredField("INSTANCE");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    /** Runs a DAO call off the main thread, as the builder requires, and rethrows its failure. */
    static <T> T onBackground(Callable<T> work) throws Throwable {
        try {
            // get blocks the calling thread until the work has finished on the worker.
            return BACKGROUND.submit(work).get();
        } catch (ExecutionException e) {
            // Unwrapping the cause lets assertThrows see the DAO's own exception type, such as
            // SQLiteConstraintException, rather than ExecutionException.
            throw e.getCause();
        }
    }

    static void onBackground(Runnable work) throws Throwable {
        // Wrapping the runnable as a Callable that returns null lets both overloads share the same
        // unwrapping of failures.
        onBackground(Executors.callable(work));
    }

    /** Observes on the main thread; the values arrive once the main looper is idled. */
    static <T> List<T> observe(LiveData<T> live) {
        List<T> values = new ArrayList<>();
        // observeForever keeps the observer attached for the rest of the test, so each later
        // emission, such as one after a write, is appended to values in arrival order.
        live.observeForever(values::add);
        return values;
    }

    /**
     * Returns the count-th delivered value, so count 2 returns values.get(1), the second emission.
     * Idling the main looper runs posted deliveries, and the short sleep gives the background
     * query time. The test fails after five seconds.
     */
    static <T> T awaitValue(List<T> values, int count) throws InterruptedException {
        long end = System.currentTimeMillis() + 5000;
        while (values.size() < count) {
            assertTrue("no LiveData value in time", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
        return values.get(count - 1);
    }

    static <T> T read(LiveData<T> live) throws InterruptedException {
        return awaitValue(observe(live), 1);
    }

    private static List<String> names(List<NameShort> rows) {
        List<String> names = new ArrayList<>();
        for (NameShort row : rows) {
            // Each row is rendered as id and name, for example "3:Anna", so list comparisons check
            // only these two columns.
            names.add(row.id + ":" + row.name);
        }
        return names;
    }

    private static NameShort nameShort(int id, int sexId, String name, int nameId) {
        NameShort row = new NameShort();
        row.id = id;
        row.sex_id = sexId;
        row.name = name;
        row.name_id = nameId;
        return row;
    }

    /** A NameFull whose every column holds a value of its own, derived from the id. */
    private static NameFull nameFull(int id) throws IllegalAccessException {
        // Fields are numbered from 1 in the order getFields returns them. An int field gets
        // id*100+n, so the third field of row 5 gets 503. Any other field gets its name, a space
        // and the id. The id is then reset to the plain given value, but name_id keeps its derived
        // number.
        NameFull row = new NameFull();
        int n = 0;
        for (Field field : NameFull.class.getFields()) {
            n++;
            if (field.getType() == int.class) {
                field.setInt(row, id * 100 + n);
            } else {
                field.set(row, field.getName() + " " + id);
            }
        }
        row.id = id;
        return row;
    }

    private static void assertSameColumns(NameFull expected, NameFull actual) throws IllegalAccessException {
        for (Field field : NameFull.class.getFields()) {
            // The field name is the assertion message, so a failure names the column that differs.
            assertEquals(field.getName(), field.get(expected), field.get(actual));
        }
    }

    // Job 1.
    @Test
    public void opensTheBundledAssetOnce() throws Throwable {
        // The query forces the asset-backed database open, and assertSame checks that a second
        // getDatabase call returns that same instance.
        assertEquals(List.of("1:Alexander", "2:Ivan"), names(onBackground(() -> shorts.getBySexId(1))));
        assertSame(db, AppDatabase.getDatabase(RuntimeEnvironment.getApplication()));
    }

    @Test
    public void refusesADatabaseFileWhoseTableDiffersFromTheEntities() throws Throwable {
        // The file is written after open has obtained the instance but before any query touches
        // it. Under the database's file name it holds a NameShort table with only two columns at
        // version 1, which the query must refuse.
        SQLiteDatabase file = RuntimeEnvironment.getApplication()
                .openOrCreateDatabase("name_meaning_background.db", 0, null);
        file.execSQL("CREATE TABLE `NameShort` (`id` INTEGER NOT NULL, `name` TEXT, PRIMARY KEY(`id`))");
        file.setVersion(1);
        file.close();

        IllegalStateException refused = assertThrows(IllegalStateException.class,
                () -> onBackground(() -> shorts.getBySexId(1)));
        // Passing the message as the assertion text shows it if the table name is absent.
        assertTrue(refused.getMessage(), refused.getMessage().contains("NameShort"));
    }

    // Job 2.
    @Test
    public void listsNames() throws Throwable {
        // All four rows are expected across both sex_id values, in id order.
        assertEquals(List.of("1:Alexander", "2:Ivan", "3:Anna", "4:Maria"), names(read(shorts.getAll())));
        assertEquals(List.of("3:Anna", "4:Maria"), names(onBackground(() -> shorts.getBySexId(2))));
    }

    @Test
    public void getAllDeliversAgainAfterAWrite() throws Throwable {
        // The first emission holds the four asset rows. Inserting id 5 must trigger a second
        // emission whose fifth entry is Peter.
        List<List<NameShort>> values = observe(shorts.getAll());
        assertEquals(4, awaitValue(values, 1).size());
        onBackground(() -> shorts.insert(nameShort(5, 1, "Peter", 5)));
        assertEquals("5:Peter", names(awaitValue(values, 2)).get(4));
    }

    // Job 3.
    @Test
    public void looksUpOneName() throws Throwable {
        NameShort anna = read(shorts.getByNameId(3));
        assertEquals(List.of("3:Anna"), names(List.of(anna)));
        // Anna's sex_id is 2, matching the sex_id 2 list in listsNames.
        assertEquals(2, anna.sex_id);
    }

    @Test
    public void unknownKeysGiveNullOrAnEmptyList() throws Throwable {
        // Single-row LiveData queries emit null for an unknown key, while the list query returns
        // an empty list.
        assertNull(read(shorts.getByNameId(99)));
        assertNull(read(fulls.getByNameId(99)));
        assertTrue(onBackground(() -> shorts.getBySexId(99)).isEmpty());
    }

    // Job 4.
    @Test
    public void readsAFullProfile() throws Throwable {
        NameFull alexander = read(fulls.getByNameId(1));
        assertEquals("Alexander", alexander.name);
        assertEquals("defender of people", alexander.name_meaning);
        assertEquals("Alexander keeps calm.", alexander.temperament_plus_description);
        assertEquals("Leo", alexander.zodiac);
        assertEquals("Alexander finds a way.", alexander.destiny);
    }

    // Job 5.
    @Test
    public void editsTheNameList() throws Throwable {
        // The row passed to delete has only its id filled in. Removing Maria therefore shows that
        // delete is matched by id. The rename of id 3 and the insert leave Anne and Olga under
        // sex_id 2.
        onBackground(() -> shorts.insert(nameShort(5, 2, "Olga", 5)));
        onBackground(() -> shorts.update(nameShort(3, 2, "Anne", 3)));
        onBackground(() -> shorts.delete(nameShort(4, 0, null, 0)));
        assertEquals(List.of("3:Anne", "5:Olga"), names(onBackground(() -> shorts.getBySexId(2))));
    }

    // Job 6.
    @Test
    public void editsFullProfiles() throws Throwable {
        NameFull added = nameFull(5);
        onBackground(() -> fulls.insert(added));
        // The read uses added.name_id, which nameFull derives from the id (5xx), not the plain
        // value 5.
        assertSameColumns(added, read(fulls.getByNameId(added.name_id)));

        // A second nameFull(5) has the same id and name_id, so update targets the row just
        // inserted, with two columns changed.
        NameFull changed = nameFull(5);
        changed.destiny = "changed";
        changed.astrology_id = 7;
        onBackground(() -> fulls.update(changed));
        assertSameColumns(changed, read(fulls.getByNameId(added.name_id)));

        onBackground(() -> fulls.delete(added));
        assertNull(read(fulls.getByNameId(added.name_id)));
    }

    @Test
    public void insertingAnIdAlreadyPresentThrowsAndChangesNothing() throws Throwable {
        // Id 1 already exists, so the insert must throw and the sex_id 1 list must stay as before.
        assertThrows(SQLiteConstraintException.class,
                () -> onBackground(() -> shorts.insert(nameShort(1, 2, "Other", 9))));
        assertEquals(List.of("1:Alexander", "2:Ivan"), names(onBackground(() -> shorts.getBySexId(1))));

        NameFull before = read(fulls.getByNameId(1));
        NameFull clash = nameFull(before.id);
        // Setting name_id to 1 means any overwrite by the clashing insert would show up in the
        // following getByNameId(1) comparison.
        clash.name_id = 1;
        assertThrows(SQLiteConstraintException.class, () -> onBackground(() -> fulls.insert(clash)));
        assertSameColumns(before, read(fulls.getByNameId(1)));
    }

    @Test
    public void updatingOrDeletingAnUnknownIdChangesNothing() throws Throwable {
        List<NameShort> before = read(shorts.getAll());
        onBackground(() -> shorts.update(nameShort(99, 1, "Nobody", 1)));
        onBackground(() -> shorts.delete(nameShort(99, 1, "Nobody", 1)));
        assertEquals(names(before), names(read(shorts.getAll())));

        NameFull alexander = read(fulls.getByNameId(1));
        NameFull unknown = nameFull(99);
        // The row has id 99 but Alexander's name_id 1, so a match by name_id would alter
        // Alexander. Leaving him unchanged shows that update and delete match by id.
        unknown.name_id = 1;
        onBackground(() -> fulls.update(unknown));
        onBackground(() -> fulls.delete(unknown));
        assertSameColumns(alexander, read(fulls.getByNameId(1)));
    }

    @Test
    public void nullTextFieldsComeBackAsNull() throws Throwable {
        // Only id and name_id are set, and other fields keep Java defaults, so any String column
        // stays null through the round trip.
        NameFull empty = new NameFull();
        empty.id = 6;
        empty.name_id = 6;
        onBackground(() -> fulls.insert(empty));
        assertSameColumns(empty, read(fulls.getByNameId(6)));

        onBackground(() -> shorts.insert(nameShort(6, 3, null, 6)));
        assertNull(read(shorts.getByNameId(6)).name);
    }

    // Job 7.
    @Test
    public void clearsBothTables() throws Throwable {
        // The database refuses this call on the main thread, so it runs on the worker. Afterwards
        // both DAOs see no rows.
        onBackground(db::clearAllTables);
        assertTrue(read(shorts.getAll()).isEmpty());
        assertNull(read(fulls.getByNameId(1)));
    }

    @Test
    public void clearAllTablesIsRefusedOnTheMainThread() throws Throwable {
        assertThrows(IllegalStateException.class, db::clearAllTables);
        // After the refused call, all four asset rows are still present.
        assertEquals(4, read(shorts.getAll()).size());
    }
}
