/*
 * Reading a recipe: from the home feed the user opens 'Sałatka z pomidorów i ogórków' into the
 * reader (ContentsSliderFragment), sees its header, ingredients and steps, its comments (the
 * header counts the server's comment, which shows), and, signed in, adds a comment that appears
 * under the recipe and reaches the stand-in server, likes the server's comment and the recipe, and
 * shares the recipe's link.
 */
package pl.obsalix.smaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import androidx.recyclerview.widget.RecyclerView;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ReaderTest {

    @BeforeClass
    public static void startServer() throws Exception {
        AppHost.server();
    }

    @Test
    public void openRecipeReadCommentAndLike() throws Exception {
        MainActivity activity = AppHost.launch().get();
        View root = activity.binding.getRoot();
        assertTrue("home feed shows the recipe",
                AppHost.idleUntil(() -> AppHost.shows(root, "Sałatka z pomidorów i ogórków"), 20000));
        assertTrue("signed in", AppHost.signIn());

        AppHost.clickable(AppHost.find(root, "Sałatka z pomidorów i ogórków")).performClick();
        boolean read = AppHost.idleUntil(() -> activity.findViewById(R.id.slider) != null
                && AppHost.shows(root, "Lekka sałatka do obiadu."), 20000);
        System.out.println("Reader texts: " + AppHost.visibleTexts(root));
        // the shown page's list: the ingredients and steps stand below the description, so the user scrolls down to them
        RecyclerView page = read ? (RecyclerView) ancestor(AppHost.find(root, "Lekka sałatka do obiadu."), R.id.recyclerView) : null;
        assertTrue("reader shows the recipe's description, ingredients and steps", read
                && ReaderSectionsTest.scrolledTo(page, "3 pomidory") && ReaderSectionsTest.scrolledTo(page, "Pokrój warzywa, polej oliwą i dopraw."));

        // scroll down to the comments, loaded with the recipe (their first page)
        assertTrue("the comments header counts the server's comment, which is shown", AppHost.idleUntil(() -> {
            page.scrollToPosition(page.getAdapter().getItemCount() - 1);
            return AppHost.shows(page, "Komentarze (1)") && AppHost.shows(page, "Idealna na lato.");
        }, 10000));
        System.out.println("Comments texts: " + AppHost.visibleTexts(page));
        ((EditText) page.findViewById(R.id.comment)).setText("Dodałam rzodkiewkę, polecam.");
        page.findViewById(R.id.addCommentButton).performClick();
        assertTrue("the comment reaches the server", AppHost.idleUntil(() -> {
            return AppHost.get("contents/104/comments?type=recipe").contains("Dodałam rzodkiewkę");
        }, 15000));
        assertTrue("the new comment is shown and the field is emptied", AppHost.idleUntil(() ->
                ((EditText) page.findViewById(R.id.comment)).length() == 0 && AppHost.shows(page, "Dodałam rzodkiewkę, polecam."), 15000));

        // the new comment stands above the server's one: the user scrolls down to it
        assertTrue("the server's comment is still shown", ReaderSectionsTest.scrolledTo(page, "Idealna na lato."));
        View liked = AppHost.find(page, "Idealna na lato.");
        while (liked.findViewById(R.id.likeSection) == null) liked = (View) liked.getParent();
        liked.findViewById(R.id.likeSection).performClick();
        assertTrue("the comment's like reaches the server", AppHost.idleUntil(() ->
                AppHost.get("contents/104/comments?type=recipe").contains("\"content\":\"Idealna na lato.\",\"likes\":1"), 15000));

        View toolbar = ((View) activity.findViewById(R.id.slider).getParent()).findViewById(R.id.toolbar);
        toolbar.findViewById(R.id.likeIcon).performClick();
        assertTrue("the like is stored on the server", AppHost.idleUntil(() -> {
            return AppHost.get("previews?ids=104").contains("\"likes\":1");
        }, 15000));
        toolbar.findViewById(R.id.shareIcon).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("the recipe's title and link are shared", "Przepis „Sałatka z pomidorów i ogórków”: http://127.0.0.1:8080/r/104",
                share.getStringExtra(Intent.EXTRA_TEXT));
    }

    private static View ancestor(View view, int id) {
        while (view.getId() != id) view = (View) view.getParent();
        return view;
    }
}
