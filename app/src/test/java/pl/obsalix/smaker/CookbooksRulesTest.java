/*
 * Cookbooks rules: the migration of the old app's favourites into the signed-out local
 * cookbook. The test makes an old favourites database (Smaker.db, table favorite) holding an old
 * address of 'Spaghetti bolognese' and one of a recipe the server does not know; at the app's start
 * the favourites are migrated and the old file is deleted; the signed-out user then finds the local
 * cookbook on the cookbooks tab, and opening it shows the migrated recipe.
 */
package pl.obsalix.smaker;

import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.view.ViewGroup;
import java.io.File;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import pl.obsalix.smaker.cookbooks.CookBookLocalTile;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CookbooksRulesTest {

    @BeforeClass
    public static void startServer() throws Exception {
        AppHost.server();
    }

    @Test
    public void oldFavouritesAreMigratedIntoTheLocalCookbook() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        File file = context.getDatabasePath("Smaker.db");
        file.getParentFile().mkdirs();
        SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(file, null);
        old.execSQL("CREATE TABLE favorite (_id INTEGER PRIMARY KEY, name TEXT, category TEXT, image TEXT, url TEXT)");
        old.execSQL("INSERT INTO favorite (name, category, image, url) VALUES (?, ?, ?, ?)",
                new Object[]{"Spaghetti", "obiady", "", "https://old.example/przepis/spaghetti-bolognese"});
        old.execSQL("INSERT INTO favorite (name, category, image, url) VALUES (?, ?, ?, ?)",
                new Object[]{"Zapomniany", "obiady", "", "https://old.example/przepis/zapomniany-przepis"});
        old.setVersion(11);
        old.close();

        MainActivity activity = AppHost.launch().get();
        View root = activity.binding.getRoot();
        AppHost.idleUntil(() -> AppHost.shows(root, "Dzisiaj"), 20000);
        assertTrue("the old database is gone once migrated", AppHost.idleUntil(() -> !file.exists(), 10000));

        activity.findViewById(R.id.cookbooksNav).performClick();
        assertTrue("the tab shows the local cookbook", AppHost.idleUntil(() -> localTile(root) != null, 20000));
        localTile(root).performClick();
        boolean shown = AppHost.idleUntil(() -> AppHost.shows(root, "Spaghetti bolognese"), 20000);
        System.out.println("Local cookbook texts: " + AppHost.visibleTexts(root));
        assertTrue("the local cookbook shows the migrated recipe", shown);
    }

    /** The shown local cookbook tile, or null. */
    private static View localTile(View view) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof CookBookLocalTile) return view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = localTile(((ViewGroup) view).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }
}
