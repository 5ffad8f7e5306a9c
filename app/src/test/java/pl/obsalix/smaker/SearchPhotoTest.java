/*
 * Search by photo and the empty query: on the search screen a cropped photo of tomatoes
 * ("pomidory.jpg", handed to the screen's PhotoDetectionView as the crop screen hands it back) is
 * uploaded to the stand-in's detection route; the detected product becomes the toolbar's query and
 * the results list the server's recipes with tomatoes. Emptying the field brings the search home
 * (categories) back instead of results.
 */
package pl.obsalix.smaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import java.io.File;
import java.io.FileOutputStream;
import pl.obsalix.smaker.navigation.Page;
import pl.obsalix.smaker.search.SearchFragment;
import pl.obsalix.smaker.search.detection.PhotoDetectionView;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SearchPhotoTest {

    @BeforeClass
    public static void startServer() throws Exception {
        AppHost.server();
    }

    @Test
    public void detectedProductListsMatchesAndAnEmptyQueryShowsTheHome() throws Exception {
        MainActivity activity = AppHost.launch().get();
        View root = activity.binding.getRoot();
        assertTrue(AppHost.idleUntil(() -> AppHost.shows(root, "Zupy"), 20000));
        EditText field = (EditText) activity.getMainToolbarView().getSearchView().getBinding().text;
        field.requestFocus();
        assertTrue(AppHost.idleUntil(() -> shown(activity) instanceof SearchFragment, 10000));

        File photo = new File(activity.getFilesDir(), "tmp/pomidory.jpg");
        photo.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        Uri uri = FileProvider.getUriForFile(activity, "pl.obsalix.smaker", photo);
        ((PhotoDetectionView) shown(activity).requireView().findViewById(R.id.detectionView)).startDetection(uri);
        assertTrue("the detected product lists the matching recipes", AppHost.idleUntil(() ->
                AppHost.shows(root, "Sałatka z pomidorów i ogórków") && AppHost.shows(root, "Pomidorowa z makaronem")
                        && AppHost.shows(root, "Spaghetti bolognese"), 20000));
        assertEquals("Pomidor", field.getText().toString());
        assertFalse(AppHost.shows(root, "Szarlotka babci"));
        System.out.println("Detected: " + AppHost.visibleTexts(root));

        field.setText("");
        assertTrue("an empty query shows the search home again", AppHost.idleUntil(() ->
                shown(activity).requireView().findViewById(R.id.home).getVisibility() == View.VISIBLE
                        && shown(activity).requireView().findViewById(R.id.result).getVisibility() == View.GONE && AppHost.shows(root, "Zupy"), 10000));
    }

    /** The home tab's shown screen. */
    private static Fragment shown(MainActivity activity) {
        Fragment host = activity.getSupportFragmentManager().findFragmentByTag(Page.HOME.getTag());
        return host == null ? null : host.getChildFragmentManager().getPrimaryNavigationFragment();
    }
}
