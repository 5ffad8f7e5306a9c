/*
 * The reader's comment rules: a signed-out user opens 'Sałatka z pomidorów i ogórków' into
 * the reader; a comment shorter than three letters is refused with the "too short" snackbar and
 * sends nothing, and a valid comment from a signed-out user leads to the sign-in form instead of
 * reaching the stand-in server.
 */
package pl.obsalix.smaker;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ReaderRulesTest {

    @BeforeClass
    public static void startServer() throws Exception {
        AppHost.server();
    }

    @Test
    public void shortCommentIsRefusedAndSignedOutCommentAsksForSignIn() throws Exception {
        MainActivity activity = AppHost.launch().get();
        View root = activity.binding.getRoot();
        assertTrue(AppHost.idleUntil(() -> AppHost.shows(root, "Sałatka z pomidorów i ogórków"), 20000));
        AppHost.clickable(AppHost.find(root, "Sałatka z pomidorów i ogórków")).performClick();
        assertTrue("reader opens", AppHost.idleUntil(() -> AppHost.shows(root, "Lekka sałatka do obiadu."), 20000));
        View page = AppHost.find(root, "Lekka sałatka do obiadu.");
        while (page.getId() != R.id.recyclerView) page = (View) page.getParent();
        androidx.recyclerview.widget.RecyclerView list = (androidx.recyclerview.widget.RecyclerView) page;
        assertTrue("comment field shown", AppHost.idleUntil(() -> {
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            return list.findViewById(R.id.addCommentButton) != null;
        }, 10000));

        ((EditText) list.findViewById(R.id.comment)).setText("ab");
        list.findViewById(R.id.addCommentButton).performClick();
        assertTrue("too short comment is refused",
                AppHost.idleUntil(() -> AppHost.shows(root, "Komentarz jest za krótki"), 5000));

        ((EditText) list.findViewById(R.id.comment)).setText("Smaczne, ale za mało soli.");
        list.findViewById(R.id.addCommentButton).performClick();
        assertTrue("signed-out user gets the sign-in form",
                AppHost.idleUntil(() -> activity.findViewById(R.id.emailInputEditText) != null, 10000));
        assertFalse("nothing reaches the server", AppHost.get("contents/104/comments?type=recipe").contains("za mało soli"));
    }
}
