/*
 * The reader's adult-content gate from the app's start: an article that the stand-in
 * server marks adult-only opens from its app action behind the gate, which covers the article and
 * asks for confirmation; tapping it hides the gate and marks the user adult.
 */
package pl.obsalix.smaker;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import pl.obsalix.backend.AppPreferences;
import pl.obsalix.backend.pojo.ContentType;
import pl.obsalix.smaker.notification.action.OpenContentAppAction;

/**
 * Runs under Robolectric with native graphics, so laid-out views get real heights; the check that
 * the gate covers the article compares two of them.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ReaderAdultTest {

    @BeforeClass
    public static void startServer() throws Exception {
        // Started once before the test, so the article that the action opens has a server to load
        // from.
        AppHost.server();
    }

    @Test
    public void adultArticleWaitsBehindTheGateUntilConfirmed() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class);
        // Puts the action that opens article 204 into the launch intent, so the reader opens that
        // article directly.
        new OpenContentAppAction(204L, ContentType.ARTICLE, null).putAction(intent);
        MainActivity activity = LinksTest.launch(intent).get();
        View root = activity.binding.getRoot();
        // Waits up to 25000 ms for three things together: the gate view exists, its notice shows,
        // and the web view has loaded article 204's content page. The article loads beneath the
        // gate rather than in its place.
        assertTrue("the adult-only article opens behind the gate", AppHost.idleUntil(() -> gate(root) != null
                && AppHost.shows(root, "Treść tylko dla osób pełnoletnich. Dotknij, aby potwierdzić, że masz 18 lat.")
                && ReaderArticleTest.loaded(root).contains("a/204/content"), 25000));
        assertTrue("the gate covers the article", gate(root).getHeight() == root.findViewById(R.id.recyclerView).getHeight());
        // Checked before the tap, so the later true value comes from confirming the gate.
        assertFalse(AppPreferences.INSTANCE.isUserAdult());

        gate(root).performClick();
        assertTrue("confirming hides the gate", AppHost.idleUntil(() ->
                !AppHost.shows(root, "Treść tylko dla osób pełnoletnich. Dotknij, aby potwierdzić, że masz 18 lat."), 10000));
        assertTrue("the user is marked adult", AppPreferences.INSTANCE.isUserAdult());
    }

    /**
     * Looked up again on every call and null until the reader inflates the gate, which is why the
     * wait above tests it for null first.
     */
    private static View gate(View root) {
        return root.findViewById(R.id.adultOnlyView);
    }
}
