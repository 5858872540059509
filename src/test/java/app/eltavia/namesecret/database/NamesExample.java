/*
 * Prints the names under sex_id 1 and then 2, followed by one full profile, the way a screen would
 * read them. It reuses AppDatabaseTest's helpers: list queries run on its worker thread, and the
 * profile's LiveData is read by pumping the main looper. It asserts nothing; the printed output is
 * the example.
 */
package app.eltavia.namesecret.database;

import static app.eltavia.namesecret.database.AppDatabaseTest.onBackground;
import static app.eltavia.namesecret.database.AppDatabaseTest.read;

import app.eltavia.namesecret.entity.NameFull;
import app.eltavia.namesecret.entity.NameShort;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * How a screen of the app uses the data layer: run by the README's example command, not by the
 * default test run.
 */
@RunWith(RobolectricTestRunner.class)
public class NamesExample {
    @Test
    public void printNamesAndOneProfile() throws Throwable {
        AppDatabase db = AppDatabase.getDatabase(RuntimeEnvironment.getApplication());
        for (int sexId = 1; sexId <= 2; sexId++) {
            // The loop variable changes on each pass, so a final copy is made for the lambda to
            // capture.
            final int sex = sexId;
            System.out.print("sex_id " + sex + ":");
            for (NameShort name : onBackground(() -> db.nameShortDao().getBySexId(sex))) {
                System.out.print(" " + name.name);
            }
            System.out.println();
        }
        NameFull profile = read(db.nameFullDao().getByNameId(3));
        System.out.println(profile.name + ": " + profile.name_meaning + "; " + profile.zodiac + ", "
                + profile.planet + "; " + profile.career + " " + profile.destiny);
    }
}
