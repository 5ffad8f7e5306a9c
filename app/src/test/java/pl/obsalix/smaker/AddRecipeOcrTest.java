/*
 * Adding a recipe imported from a photo through OCR: a signed-in user opens "add recipe",
 * switches to scanning, picks a photo of a written recipe from the gallery, confirms the crop,
 * scrolls the OCR list's photos (the toolbar's icons are off on its last item, adding a photo),
 * marks the title on the photo and saves; the stand-in server reads the marked
 * text from the uploaded crop, the form shows it as the title, and the recipe, completed with a
 * main photo and published, is held by the server and opens in the reader.
 */
package pl.obsalix.smaker;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static pl.obsalix.smaker.AddRecipeEditTest.sheetView;
import static pl.obsalix.smaker.AddRecipeTest.has;
import static pl.obsalix.smaker.AddRecipeTest.idle;
import static pl.obsalix.smaker.AddRecipeTest.shown;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;
import java.io.File;
import java.io.FileOutputStream;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import standin.server.DotFont;

/**
 * Native graphics mode makes the Canvas calls in photo produce real pixels in the PNG that the
 * test hands to the app as the picked image.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AddRecipeOcrTest {

    /**
     * Starts the server once for the class, before the test launches the activity, so the app's
     * requests and AppHost.get have a host to reach.
     */
    @BeforeClass
    public static void startServer() throws Exception {
        AppHost.server();
    }

    @Test
    public void recipeScannedFromAPhotoIsPublished() throws Exception {
        MainActivity activity = AppHost.launch().get();
        View root = activity.binding.getRoot();
        // Unlike the later waits, this result is not asserted: the test goes on even if "Dzisiaj"
        // never shows within 20 seconds.
        AppHost.idleUntil(() -> AppHost.shows(root, "Dzisiaj"), 20000);
        assertTrue("signed in", AppHost.signIn());
        activity.findViewById(R.id.addRecipeBtn).performClick();
        assertTrue("add recipe form shown", idle(() -> shown(activity, R.id.titleInput) != null, 20000));
        activity.findViewById(R.id.typeButtonOcr).performClick(); // the first commit keeps the switcher hidden
        assertTrue("scan form shown", idle(() -> shown(activity, R.id.selectFileContent) != null, 10000));

        shown(activity, R.id.selectFileContent).performClick();
        // The condition is never true, so this wait only lets the looper run for its timeout,
        // giving the click time to start the picker before the next line reads it.
        idle(() -> false, 500);
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        // Answers the picker as a gallery would, with RESULT_OK and a file URI pointing at the PNG
        // drawn by photo.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo(activity, "PLACKI Z CUKINII"))));
        assertTrue("crop screen shown", idle(() -> shown(activity, R.id.confirmButton) != null, 10000));
        shown(activity, R.id.confirmButton).performClick();

        assertTrue("OCR list shown", idle(() -> shown(activity, R.id.markIcon) != null, 10000));
        // the photos' pager: on its last item (adding a photo) the bottom toolbar's icons are off, back on the photo on again
        RecyclerView photos = (RecyclerView) shown(activity, R.id.rvOcrImages);
        // Goes to the last adapter position. The assertion after it also waits for
        // SCROLL_STATE_IDLE, so markIcon is read once the list has settled on that item and not
        // during the scroll.
        photos.smoothScrollToPosition(photos.getAdapter().getItemCount() - 1);
        assertTrue("icons off on the last item", idle(() -> photos.getScrollState() == RecyclerView.SCROLL_STATE_IDLE
                && !shown(activity, R.id.markIcon).isEnabled(), 5000));
        // Scrolling back to position 0 brings the photo into view again; the test expects markIcon
        // to be enabled there before it marks anything.
        photos.smoothScrollToPosition(0);
        assertTrue("icons on again on the photo", idle(() -> photos.getScrollState() == RecyclerView.SCROLL_STATE_IDLE
                && shown(activity, R.id.markIcon).isEnabled(), 5000));
        shown(activity, R.id.markIcon).performClick();
        assertTrue("section sheet shown", idle(() -> sheetView(activity.getSupportFragmentManager(), R.id.markTitle) != null, 5000));
        sheetView(activity.getSupportFragmentManager(), R.id.markTitle).performClick();
        idle(() -> false, 500);
        View layer = shown(activity, R.id.ocrSelections);
        // photo draws its line centred on the image, and the tap goes to the centre of the
        // selection layer, so it lands on the drawn text.
        tap(layer, layer.getWidth() / 2f, layer.getHeight() / 2f);
        idle(() -> false, 500);
        shown(activity, R.id.cancelSelectionIcon).performClick();
        assertTrue("save enabled once the title is marked", idle(() -> shown(activity, R.id.saveIcon).isEnabled(), 3000));
        shown(activity, R.id.saveIcon).performClick();

        assertTrue("the title read from the photo fills the form", idle(() ->
                shown(activity, R.id.titleInput) != null
                        && ((TextView) shown(activity, R.id.titleInput)).getText().toString().equals("PLACKI Z CUKINII"), 30000));
        // From here on the test fills the rest of the form. Only the title came from the photo,
        // and a main photo, description and spinner choices are still needed before Next is
        // enabled.
        AddRecipeTest.addMainPhoto(activity);
        ((TextView) shown(activity, R.id.descriptionInput)).setText("Z przepisu babci.");
        for (int id : new int[] {R.id.categorySpinner, R.id.servingsSpinner, R.id.prepTimeSpinner, R.id.cookingTimeSpinner}) {
            ((Spinner) shown(activity, id)).setSelection(1);
            idle(() -> false, 200);
        }
        assertTrue("Next is enabled once the form is filled and the main photo uploaded", idle(() -> shown(activity, R.id.nextBtn).isEnabled(), 30000));
        shown(activity, R.id.nextBtn).performClick();
        assertTrue("ingredients page shown", idle(() -> shown(activity, R.id.groupNameInput) != null, 10000));
        ((TextView) shown(activity, R.id.editText)).setText("2 cukinie");
        idle(() -> false, 300);
        shown(activity, R.id.nextBtn).performClick();
        assertTrue("steps page shown", idle(() -> shown(activity, R.id.stepInput) != null, 10000));
        ((TextView) shown(activity, R.id.stepInput)).setText("Usmaz placki.");
        idle(() -> false, 300);
        shown(activity, R.id.nextBtn).performClick();
        // The publish page counts as ready only when the publish label, the competition name and
        // an enabled button all show together.
        assertTrue("publish enabled once the server answered with the competitions", idle(() ->
                AppHost.shows(root, activity.getString(R.string.button_publish)) && AppHost.shows(root, "Przepis na lato")
                && shown(activity, R.id.nextBtn).isEnabled(), 20000));
        shown(activity, R.id.nextBtn).performClick();
        assertTrue("the server holds the scanned recipe", idle(() -> AppHost.get("users/1/recipes").contains("PLACKI Z CUKINII"), 20000));
        assertTrue("the new recipe opens in the reader", idle(() ->
                has(activity.getSupportFragmentManager(), "ContentsSliderFragment"), 20000));
    }

    /** A photo of a written line: the text in the stand-in's dot-matrix letters, black on white, across its middle. */
    private static File photo(Activity activity, String text) throws Exception {
        // Each glyph is 5 by 7 dots of 4 px and advances 6 dots, which leaves one blank column.
        // For "PLACKI Z CUKINII" (16 chars) the line is 16·6·4 = 384 px wide, so x starts at
        // (1080−384)/2 = 348 and y at (1080−28)/2 = 526.
        int dot = 4, width = 1080, height = 1080;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        Paint ink = new Paint();
        ink.setColor(Color.BLACK);
        int x = (width - text.length() * 6 * dot) / 2, y = (height - 7 * dot) / 2;
        for (char c : text.toCharArray()) {
            List<String> rows = DotFont.glyph(c);
            // A glyph row is a 5-character string in which '#' marks a dot to draw.
            for (int r = 0; r < 7; r++) for (int k = 0; k < 5; k++)
                if (rows.get(r).charAt(k) == '#') canvas.drawRect(x + k * dot, y + r * dot, x + (k + 1) * dot, y + (r + 1) * dot, ink);
            x += 6 * dot;
        }
        // The file name is fixed, so every call writes over the previous photo in the cache
        // directory.
        File file = new File(activity.getCacheDir(), "przepis.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless and the quality argument is ignored for it, so the dots keep sharp
            // black edges.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /**
     * Sends a down and an up at the same point 50 ms apart, straight to this view and not through
     * its parents, which the app then handles as a single tap.
     */
    private static void tap(View view, float x, float y) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }





}
