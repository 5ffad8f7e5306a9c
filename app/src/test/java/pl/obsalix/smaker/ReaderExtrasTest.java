/*
 * The reader's extras: on 'Pomidorowa z makaronem' the user opens the list of users who cooked
 * it (bottom button) and sees the server's executor, opens the recipe again, whose page counts the
 * photos of its comments, reports the recipe (report button, the sheet's
 * report option: the page it opens reaches the stand-in server), and opens the photo gallery from a
 * comment's photo, which shows the photo's author and text.
 */
package pl.obsalix.smaker;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import app.recipe.ocr.ActionBottomSheet;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ReaderExtrasTest {

    @BeforeClass
    public static void startServer() throws Exception {
        AppHost.server();
    }

    @Test
    public void executorsReportAndGallery() throws Exception {
        MainActivity activity = AppHost.launch().get();
        View root = activity.binding.getRoot();
        assertTrue(AppHost.idleUntil(() -> AppHost.shows(root, "Pomidorowa z makaronem"), 20000));
        AppHost.clickable(AppHost.find(root, "Pomidorowa z makaronem")).performClick();
        assertTrue("reader opens", AppHost.idleUntil(() -> AppHost.shows(root, "Klasyczna zupa pomidorowa na rosole."), 20000));

        // executors list: the bottom button
        View slider = ((View) activity.findViewById(R.id.slider).getParent());
        slider.findViewById(R.id.bottomButtonsView).findViewById(R.id.nextBtn).performClick();
        assertTrue("executors list shows the server's executor", AppHost.idleUntil(() ->
                activity.findViewById(R.id.slider) == null && AppHost.shows(root, "ania"), 15000));
        System.out.println("Executors texts: " + AppHost.visibleTexts(root));
        activity.getOnBackPressedDispatcher().onBackPressed();

        assertTrue(AppHost.idleUntil(() -> activity.findViewById(R.id.slider) != null && AppHost.shows(root, "Klasyczna zupa pomidorowa na rosole."), 20000));
        // report: the page's report button, then the sheet's report option
        RecyclerView page = (RecyclerView) ancestor(AppHost.find(root, "Klasyczna zupa pomidorowa na rosole."), R.id.recyclerView);
        assertTrue("the page counts the photos of the comments", ReaderSectionsTest.scrolledTo(page, "Wykonali (1)"));
        // the report button stands above the ad place and the comments: the user scrolls down to it
        assertTrue("report button shown", ReaderSectionsTest.scrolledTo(page, "Zgłoś nadużycie"));
        AppHost.find(page, "Zgłoś nadużycie").performClick();
        assertTrue("report sheet shown", AppHost.idleUntil(() -> sheet(activity) != null, 5000));
        sheet(activity).findViewById(R.id.secondaryButton).performClick();
        assertTrue("report page opened", AppHost.idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null, 5000));
        Intent report = shadowOf(activity).getNextStartedActivity();
        System.out.println("Report: " + report);
        assertTrue("the report reaches the server",
                AppHost.get(report.getDataString().replace("http://127.0.0.1:8080/", "")).contains("Zgłoszenie przyjęte"));

        // gallery: a comment's photo (the comments come with the recipe)
        assertTrue("the comment with a photo is shown", AppHost.idleUntil(() -> {
            page.scrollToPosition(page.getAdapter().getItemCount() - 1);
            return AppHost.shows(page, "Wyszła pyszna, dodałam bazylię.");
        }, 10000));
        near(AppHost.find(page, "Wyszła pyszna, dodałam bazylię."), R.id.photoGalleryView).findViewById(R.id.image0).performClick();
        assertTrue("gallery shows the photo's author and text", AppHost.idleUntil(() -> activity.findViewById(R.id.slider) == null
                && AppHost.shows(root, "ania") && AppHost.shows(root, "Wyszła pyszna, dodałam bazylię."), 15000));
        System.out.println("Gallery texts: " + AppHost.visibleTexts(root));
    }

    private static View sheet(MainActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof ActionBottomSheet && f.getView() != null) return f.getView();
        }
        return null;
    }

    /** The view with id in the nearest parent of view that holds one. */
    private static View near(View view, int id) {
        while (view.findViewById(id) == null) view = (View) view.getParent();
        return view.findViewById(id);
    }

    private static View ancestor(View view, int id) {
        while (view.getId() != id) view = (View) view.getParent();
        return view;
    }
}
