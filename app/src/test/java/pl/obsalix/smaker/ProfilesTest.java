/*
 * Profiles and following: the user signs in from the profile tab and opens "Mój profil":
 * their own profile shows the name, description, follower count and the tabs with their recipes
 * (compact tiles, each holding its own layout alone) and cookbooks; saving the tabs' state twice (as
 * a stop and then a rotation do) keeps the pages' state.
 * Then they open another user's profile (basia, as a recipe author's link opens it), follow her
 * (the button says so and the stand-in server counts the follower) and unfollow her again.
 */
package pl.obsalix.smaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import androidx.navigation.fragment.NavHostFragment;
import androidx.viewpager2.widget.ViewPager2;
import app.profile.content.ProfileContentTabAdapter;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import pl.obsalix.smaker.navigation.Page;
import pl.obsalix.smaker.views.tiles.TileSmallView;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ProfilesTest {

    @BeforeClass
    public static void startServer() throws Exception {
        AppHost.server();
    }

    @Test
    public void ownAndOtherProfileThenFollowAndUnfollow() throws Exception {
        MainActivity activity = AppHost.launch().get();
        View root = activity.binding.getRoot();
        assertTrue("home shown", AppHost.idleUntil(() -> AppHost.shows(root, "Zupy"), 20000));
        assertTrue("signed in", AppHost.signInFromProfile(activity));
        assertTrue("profile rows shown", AppHost.idleUntil(() -> AppHost.find(root, "Mój profil") != null, 20000));

        AppHost.clickable(AppHost.find(root, "Mój profil")).performClick();
        boolean own = AppHost.idleUntil(() -> AppHost.shows(root, "Gotuję dla rodziny i znajomych.")
                && AppHost.shows(root, "Obiady") && AppHost.shows(root, "10 min"), 20000);
        System.out.println("Own profile texts: " + AppHost.visibleTexts(root));
        assertTrue("own profile shows the user, their recipes and cookbook", own && AppHost.shows(root, "ania"));
        assertTrue("tabs shown", AppHost.shows(root, "Przepisy") && AppHost.shows(root, "Książki kucharskie"));
        assertEquals("followed by marek and basia", "2", ((TextView) activity.findViewById(R.id.likesCount)).getText().toString());
        View tile = AppHost.find(root, "10 min");
        while (!(tile instanceof TileSmallView)) tile = (View) tile.getParent();
        assertEquals("a compact tile holds its own layout alone", 1, ((TileSmallView) tile).getChildCount());
        View pager = tile;
        while (!(pager instanceof ViewPager2)) pager = (View) pager.getParent();
        ProfileContentTabAdapter tabs = (ProfileContentTabAdapter) ((ViewPager2) pager).getAdapter();
        tabs.saveState();
        Bundle again = tabs.saveState();
        assertTrue("a second save of the tabs still holds their pages", !again.<pl.obsalix.smaker.profile.tabs.ProfileContentTabAdapter.AdapterSavedState>
                getParcelable("profileContentTabAdapterState").getViewsStates().isEmpty());

        Bundle args = new Bundle();
        args.putLong("userId", 3L);
        args.putBoolean("withMyProfileConfig", false);
        NavHostFragment.findNavController(activity.getSupportFragmentManager().findFragmentByTag(Page.PROFILE.getTag()))
                .navigate(R.id.action_global_userProfileFragment, args);
        assertTrue("basia's profile shown", AppHost.idleUntil(() -> AppHost.shows(root, "Ciasta i desery.")
                && AppHost.shows(root, "Obserwuj") && AppHost.shows(root, "Szarlotka babci"), 20000));
        System.out.println("Other profile texts: " + AppHost.visibleTexts(root));

        activity.findViewById(R.id.followBtn).performClick();
        assertTrue("the follow shows", AppHost.idleUntil(() -> AppHost.shows(root, "Obserwujesz"), 10000));
        assertTrue("the server holds the follow", AppHost.get("users/3").contains("\"followersCount\":1"));
        activity.findViewById(R.id.followBtn).performClick();
        assertTrue("the unfollow shows", AppHost.idleUntil(() -> !AppHost.shows(root, "Obserwujesz"), 10000));
        assertTrue("the server dropped the follow", AppHost.get("users/3").contains("\"followersCount\":0"));
    }
}
