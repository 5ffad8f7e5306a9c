/*
 * Reading a recipe (issue 7): from the home feed the user opens 'Sałatka z pomidorów i ogórków' into the
 * reader (ContentsSliderFragment), sees its header, ingredients and steps, loads its comments with
 * "see more" (the server's comment shows), and, signed in, adds a comment that appears under the
 * recipe and reaches the stand-in server, and likes the recipe.
 */
package pl.obsalix.smaker;

import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import auth.SignInRequest;
import java.net.URL;
import java.util.Scanner;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Deferred;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import pl.obsalix.backend.SmakerService;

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
        Deferred<?> signIn = BuildersKt.async(GlobalScope.INSTANCE, Dispatchers.getIO(), CoroutineStart.DEFAULT, (scope, cont) ->
                SmakerService.INSTANCE.getMyAccount().signIn(new SignInRequest("ania@example.com", "haslo123", null, "stand-in:login"), cont));
        assertTrue("signed in", AppHost.idleUntil(() -> signIn.isCompleted() && SmakerService.isUserSignedIn(), 15000));

        View tile = find(root, "Sałatka z pomidorów i ogórków");
        while (tile != null && !tile.hasOnClickListeners()) tile = (View) tile.getParent();
        tile.performClick();
        boolean read = AppHost.idleUntil(() -> activity.findViewById(R.id.slider) != null
                && AppHost.shows(root, "Lekka sałatka do obiadu.") && AppHost.shows(root, "3 pomidory")
                && AppHost.shows(root, "Pokrój warzywa, polej oliwą i dopraw."), 20000);
        System.out.println("Reader texts: " + AppHost.visibleTexts(root));
        assertTrue("reader shows the recipe's description, ingredients and steps", read);

        // the shown page's list: scroll down to the comments and load them with "see more"
        RecyclerView page = (RecyclerView) ancestor(find(root, "Lekka sałatka do obiadu."), R.id.recyclerView);
        assertTrue("see more comments shown", AppHost.idleUntil(() -> {
            page.scrollToPosition(page.getAdapter().getItemCount() - 1);
            return page.findViewById(R.id.seeMore) != null && page.findViewById(R.id.seeMore).isShown();
        }, 10000));
        page.findViewById(R.id.seeMore).performClick();
        assertTrue("the server's comment is shown", AppHost.idleUntil(() -> {
            page.scrollToPosition(page.getAdapter().getItemCount() - 1);
            return AppHost.shows(page, "Idealna na lato.");
        }, 10000));
        System.out.println("Comments texts: " + AppHost.visibleTexts(page));
        ((EditText) page.findViewById(R.id.comment)).setText("Dodałam rzodkiewkę, polecam.");
        page.findViewById(R.id.addCommentButton).performClick();
        assertTrue("the comment reaches the server", AppHost.idleUntil(() -> {
            try { return get("contents/104/comments?type=recipe").contains("Dodałam rzodkiewkę"); } catch (Exception e) { return false; }
        }, 15000));
        assertTrue("the new comment is shown and the field is emptied", AppHost.idleUntil(() ->
                ((EditText) page.findViewById(R.id.comment)).length() == 0 && AppHost.shows(page, "Dodałam rzodkiewkę, polecam."), 15000));

        View toolbar = ((View) activity.findViewById(R.id.slider).getParent()).findViewById(R.id.toolbar);
        toolbar.findViewById(R.id.likeIcon).performClick();
        assertTrue("the like is stored on the server", AppHost.idleUntil(() -> {
            try { return get("previews?ids=104").contains("\"likes\":1"); } catch (Exception e) { return false; }
        }, 15000));
    }

    private static View ancestor(View view, int id) {
        while (view.getId() != id) view = (View) view.getParent();
        return view;
    }

    private static String get(String path) throws Exception {
        try (Scanner in = new Scanner(new URL("http://127.0.0.1:8080/" + path).openStream(), "UTF-8")) {
            return in.useDelimiter("\\A").next();
        }
    }

    private static View find(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
