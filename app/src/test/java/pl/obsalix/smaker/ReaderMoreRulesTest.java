/*
 * The reader's adult-content gate rules, on ContentsSliderViewModel: content loaded while
 * the gate was shown is held back as adult-only, other content is not; a load after an error clears
 * that error; confirming the gate (RetryClick) marks the user adult and releases every held item.
 */
package pl.obsalix.smaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.article.Article;
import content.ContentLabel;
import java.util.ArrayList;
import java.util.Collections;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import pl.obsalix.backend.AppPreferences;
import pl.obsalix.backend.pojo.preview.article.ArticlePreview;
import pl.obsalix.smaker.reader.slider.ContentError;
import pl.obsalix.smaker.reader.slider.ContentLoaded;
import pl.obsalix.smaker.reader.slider.ContentsSliderBundle;
import pl.obsalix.smaker.reader.slider.ContentsSliderType;
import pl.obsalix.smaker.reader.slider.ContentsSliderViewModel;
import pl.obsalix.smaker.reader.slider.RetryClick;

/**
 * Needs no GraphicsMode: the test sends actions to the view model and reads its state, without
 * inflating views.
 */
@RunWith(RobolectricTestRunner.class)
public class ReaderMoreRulesTest {

    @Test
    public void adultOnlyContentIsHeldUntilTheGateIsConfirmed() {
        // The bundle holds an empty preview list, so the view model only gets content through the
        // actions below.
        ContentsSliderViewModel viewModel = new ContentsSliderViewModel(new ContentsSliderBundle(
                ContentsSliderType.ARTICLE_PREVIEWS, Collections.emptyList(), null, null, null, null, null, false), null);
        ArticlePreview adultPreview = preview(202), plainPreview = preview(201);

        // Records an error for the adult preview first, so the next load can be checked to clear
        // it.
        viewModel.handleAction(new ContentError(adultPreview));
        // The third argument true marks this load as made while the gate was shown; the plain load
        // below passes false.
        viewModel.handleAction(new ContentLoaded(article(202, true), adultPreview, true));
        viewModel.handleAction(new ContentLoaded(article(201, false), plainPreview, false));
        // Set equality: only preview 202 is held back, and preview 201 with its false flag is not.
        assertEquals("only the item loaded behind the gate is held back",
                Collections.singleton(adultPreview), viewModel.getViewState().getAdultOnlyContents());
        assertTrue("a load after an error clears it", viewModel.getViewState().getErrorContents().isEmpty());
        // Both loads count as loaded, whether held back or not, which gives 2.
        assertEquals(2, viewModel.getViewState().getLoadedContents().size());

        // The shared RetryClick instance acts here as confirmation of the gate.
        viewModel.handleAction(RetryClick.instance);
        // Read from the app-wide AppPreferences singleton, not from the view state.
        assertTrue("confirming the gate marks the user adult", AppPreferences.INSTANCE.isUserAdult());
        assertTrue("and releases every held item", viewModel.getViewState().getAdultOnlyContents().isEmpty());
    }

    private static ArticlePreview preview(long id) {
        // The id also builds the title and the key "article_" plus id; the other fields stay the
        // same for every preview.
        return new ArticlePreview(id, "Artykuł " + id, null, 71, "Porady", 0, ContentLabel.NONE, "article_" + id);
    }

    private static Article article(long id, boolean adultOnly) {
        // Both URLs point at the local server, and the content page follows the a/{id}/content
        // pattern that the reader loads; adultOnly is set per article.
        return new Article(id, "Artykuł " + id, "http://127.0.0.1:8080/a/" + id, null,
                "http://127.0.0.1:8080/a/" + id + "/content", adultOnly, new ArrayList<>());
    }
}
