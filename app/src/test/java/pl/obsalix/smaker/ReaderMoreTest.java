/*
 * More of reading a recipe: the user opens 'Kurczak w sosie śmietanowym' from the home feed
 * into the reader, opens the list of users who cooked it and goes back (the reader still shows that
 * recipe, not the pager's first one), opens the ingredient list screen, which shows the recipe's
 * ingredients, copies them to the clipboard, goes back, and swipes to the next recipe, which shows its
 * description and ingredients.
 */
package pl.obsalix.smaker;

import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import androidx.viewpager2.widget.ViewPager2;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ReaderMoreTest {

    @BeforeClass
    public static void startServer() throws Exception {
        AppHost.server();
    }

    @Test
    public void ingredientListBackFromExecutorsAndSwipe() throws Exception {
        MainActivity activity = AppHost.launch().get();
        View root = activity.binding.getRoot();
        assertTrue(AppHost.idleUntil(() -> AppHost.shows(root, "Kurczak w sosie śmietanowym"), 20000));
        AppHost.clickable(AppHost.find(root, "Kurczak w sosie śmietanowym")).performClick();
        assertTrue("reader opens", AppHost.idleUntil(() -> AppHost.shows(root, "Szybki obiad z patelni."), 20000));

        // the executors list, then back: the reader shows the recipe the user had open
        View slider = (View) activity.findViewById(R.id.slider).getParent();
        slider.findViewById(R.id.bottomButtonsView).findViewById(R.id.nextBtn).performClick();
        assertTrue(AppHost.idleUntil(() -> activity.findViewById(R.id.slider) == null, 15000));
        activity.getOnBackPressedDispatcher().onBackPressed();
        boolean same = AppHost.idleUntil(() -> activity.findViewById(R.id.slider) != null
                && AppHost.shows(root, "Szybki obiad z patelni."), 15000);
        System.out.println("Back in the reader: " + AppHost.visibleTexts(root));
        assertTrue("back from the executors list the reader shows the recipe the user had open", same);

        // the ingredient list screen and its copy button
        View page = near(AppHost.find(root, "Szybki obiad z patelni."), R.id.avatarClick);
        page.findViewById(R.id.avatarClick).performClick();
        assertTrue("ingredient list screen shows the ingredients", AppHost.idleUntil(() ->
                activity.findViewById(R.id.slider) == null && activity.findViewById(R.id.copyButton) != null
                        && AppHost.shows(root, "2 piersi z kurczaka") && AppHost.shows(root, "1 cebula"), 15000));
        System.out.println("Ingredients texts: " + AppHost.visibleTexts(root));
        activity.findViewById(R.id.copyButton).performClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertTrue("the ingredients are copied", AppHost.idleUntil(() -> clipboard.hasPrimaryClip()
                && clipboard.getPrimaryClip().getItemAt(0).getText().toString().contains("200 ml śmietany"), 5000));
        activity.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(AppHost.idleUntil(() -> activity.findViewById(R.id.slider) != null
                && AppHost.shows(root, "Szybki obiad z patelni."), 15000));

        // swipe to the next recipe
        ViewPager2 pager = activity.findViewById(R.id.slider);
        pager.setCurrentItem(pager.getCurrentItem() + 1);
        boolean next = AppHost.idleUntil(() -> AppHost.shows(root, "Klasyczna zupa pomidorowa na rosole.")
                && AppHost.shows(root, "400 g passaty pomidorowej"), 15000);
        System.out.println("Next item texts: " + AppHost.visibleTexts(root));
        assertTrue("the next recipe shows its description and ingredients", next);
    }

    /** The view with id in the nearest parent of view that holds one. */
    private static View near(View view, int id) {
        while (view.findViewById(id) == null) view = (View) view.getParent();
        return view;
    }
}
