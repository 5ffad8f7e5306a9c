/*
 * Reading an article: from the home feed's articles the signed-in user opens 'Jak
 * przechowywać zioła' into the reader (ContentsSliderFragment), which shows its header with the
 * image and its content page: the web view loads the stand-in server's page of that article, which
 * holds its text. Below it the page lists the article's recommended recipe, and the user's like
 * of the article reaches the server.
 */
package pl.obsalix.smaker;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import androidx.recyclerview.widget.RecyclerView;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ReaderArticleTest {

    @BeforeClass
    public static void startServer() throws Exception {
        AppHost.server();
    }

    @Test
    public void opensAnArticleAndShowsItsContent() throws Exception {
        MainActivity activity = AppHost.launch().get();
        View root = activity.binding.getRoot();
        assertTrue("signed in", AppHost.signIn());
        assertTrue("home feed shows the article", AppHost.idleUntil(() -> {
            scrollDown(root);
            return AppHost.shows(root, "Jak przechowywać zioła");
        }, 30000));
        System.out.println("Home texts: " + AppHost.visibleTexts(root));

        AppHost.clickable(AppHost.find(root, "Jak przechowywać zioła")).performClick();
        boolean read = AppHost.idleUntil(() -> activity.findViewById(R.id.slider) != null
                && root.findViewById(R.id.image) != null && loaded(root).contains("a/201/content"), 20000);
        System.out.println("Reader texts: " + AppHost.visibleTexts(root) + " page: " + loaded(root));
        assertTrue("reader shows the article's header and loads its content page", read);
        assertTrue("the loaded page holds the article's text",
                AppHost.get("a/201/content").contains("Świeże zioła wstaw do szklanki z wodą jak bukiet."));

        View page = webView(root);
        while (page.getId() != R.id.recyclerView) page = (View) page.getParent();
        assertTrue("the page lists the article's recommended recipe", ReaderSectionsTest.scrolledTo((RecyclerView) page, "Polecane przepisy")
                && ReaderSectionsTest.scrolledTo((RecyclerView) page, "Sałatka z pomidorów i ogórków"));
        View toolbar = ((View) activity.findViewById(R.id.slider).getParent()).findViewById(R.id.toolbar);
        toolbar.findViewById(R.id.likeIcon).performClick();
        assertTrue("the article's like reaches the server (basia's and the user's)", AppHost.idleUntil(() ->
                AppHost.get("previews?ids=article_201").contains("\"likes\":2"), 15000));
    }

    /** The first web view under view, or null. */
    static View webView(View view) {
        if (view instanceof WebView) return view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = webView(((ViewGroup) view).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    /** The page the first web view under root loaded, else "". */
    static String loaded(View view) {
        if (view instanceof WebView) {
            String url = shadowOf((WebView) view).getLastLoadedUrl();
            return url == null ? "" : url;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                String url = loaded(((ViewGroup) view).getChildAt(i));
                if (!url.isEmpty()) return url;
            }
        }
        return "";
    }

    /** Scrolls the shown vertical lists a bit further down, as a user looking for a section. */
    private static void scrollDown(View view) {
        if (!view.isShown()) return;
        if (view instanceof RecyclerView && view.canScrollVertically(1)) view.scrollBy(0, 400);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) scrollDown(((ViewGroup) view).getChildAt(i));
        }
    }
}
