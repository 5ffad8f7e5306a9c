/*
 * Changing the profile: a signed-in user on the profile tab opens the earnings link in
 * the browser, then "Mój profil"; the avatar button opens the photo sheet, a photo picked from the
 * gallery is cropped and confirmed, uploaded to the stand-in server and stored as the user's avatar,
 * which the profile then shows; removing the avatar from the same sheet clears it on the server
 * and on the profile. (The app's only profile change is its avatar: AProfileModification.)
 */
package pl.obsalix.smaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static pl.obsalix.smaker.AddRecipeEditTest.sheetView;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import pl.obsalix.smaker.profile.view.ProfileHeaderView;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ProfileEditTest {

    @BeforeClass
    public static void startServer() throws Exception {
        AppHost.server();
    }

    @Test
    public void newAvatarIsUploadedShownAndRemoved() throws Exception {
        MainActivity activity = AppHost.launch().get();
        View root = activity.binding.getRoot();
        assertTrue("home shown", AppHost.idleUntil(() -> AppHost.shows(root, "Zupy"), 20000));
        assertTrue("signed in", AppHost.signInFromProfile(activity));
        assertTrue("earnings row shown", AppHost.idleUntil(() -> AppHost.find(root, "Zarabiaj ze Smakerem") != null, 20000));
        AppHost.clickable(AppHost.find(root, "Zarabiaj ze Smakerem")).performClick();
        Intent browser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals(activity.getString(R.string.earn_with_smaker_url), browser.getDataString());

        AppHost.clickable(AppHost.find(root, "Mój profil")).performClick();
        assertTrue("own profile shown", AppHost.idleUntil(() -> "9010".equals(avatar(activity)), 20000));
        activity.findViewById(R.id.avatarBtn).performClick();
        assertTrue("photo sheet shown", AppHost.idleUntil(() -> sheetView(activity.getSupportFragmentManager(), R.id.secondaryButton) != null, 10000));
        pickAndCropPhoto(activity);

        Pattern stored = Pattern.compile("\"avatarImageId\":\"(\\d+)\"");
        assertTrue("the server holds a new avatar", AppHost.idleUntil(() -> {
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS); // the upload waits 2 s
            Matcher m = stored.matcher(AppHost.get("users/1"));
            return m.find() && !m.group(1).equals("9010");
        }, 20000));
        Matcher m = stored.matcher(AppHost.get("users/1"));
        m.find();
        assertTrue("the profile shows the new avatar", AppHost.idleUntil(() -> m.group(1).equals(avatar(activity)), 20000));

        activity.findViewById(R.id.avatarBtn).performClick();
        assertTrue("remove option shown", AppHost.idleUntil(() -> sheetView(activity.getSupportFragmentManager(), R.id.rootLayout) != null
                && sheetView(activity.getSupportFragmentManager(), R.id.rootLayout).getVisibility() == View.VISIBLE, 10000));
        sheetView(activity.getSupportFragmentManager(), R.id.rootLayout).performClick();
        assertTrue("the server dropped the avatar", AppHost.idleUntil(() -> !AppHost.get("users/1").contains("avatarImageId"), 20000));
        assertTrue("the profile shows no avatar", AppHost.idleUntil(() -> "".equals(avatar(activity)), 20000));
    }

    /** The avatar image id of the profile the header shows ("" for none), null while none is shown. */
    private static String avatar(MainActivity activity) {
        View view = activity.findViewById(R.id.avatarBtn);
        while (view != null && !(view instanceof ProfileHeaderView)) view = (View) view.getParent();
        ProfileHeaderView header = (ProfileHeaderView) view;
        return header == null || header.getPresenter() == null ? null
                : String.valueOf(header.getPresenter().getAvatarImageId()).replace("null", "");
    }

    /** From the open photo sheet: the gallery, a photo picked there, its crop confirmed. */
    static void pickAndCropPhoto(MainActivity activity) throws Exception {
        sheetView(activity.getSupportFragmentManager(), R.id.secondaryButton).performClick();
        AppHost.idleUntil(() -> false, 300);
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo(activity))));
        assertTrue("crop screen shown", AppHost.idleUntil(() -> activity.findViewById(R.id.confirmButton) != null, 10000));
        activity.findViewById(R.id.confirmButton).performClick();
    }

    private static File photo(Activity activity) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        File file = new File(activity.getCacheDir(), "avatar.jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }
}
