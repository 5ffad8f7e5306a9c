/*
 * Rules of a user's profile screen, as its state reducer applies them without the app:
 * following flips only the follow flag, a failed profile load becomes an error whose retry reloads,
 * a tab's load state changes only that tab, and an unknown event is refused.
 */
package pl.obsalix.smaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import app.support.ProfileStateReducerKt;
import content.ContentLabel;
import java.io.IOException;
import java.util.Arrays;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import org.junit.Test;
import pl.obsalix.smaker.profile.myprofile.ErrorState;
import pl.obsalix.smaker.profile.myprofile.ProfileContentType;
import pl.obsalix.smaker.profile.myprofile.ProfileLoadingError;
import pl.obsalix.smaker.profile.myprofile.ProfileLoadingSuccess;
import pl.obsalix.smaker.profile.myprofile.ProfileSectionState;
import pl.obsalix.smaker.profile.myprofile.SubscribeStatusChanged;
import pl.obsalix.smaker.profile.myprofile.TabLoadStateChanged;
import pl.obsalix.smaker.profile.myprofile.TabState;
import pl.obsalix.smaker.profile.myprofile.ViewState;
import profile.ProfileSummary;

/**
 * No runner or app is needed here: each test calls the profile reducer directly on plain state
 * objects.
 */
public class ProfilesRulesTest {

    /**
     * The follow flag starts off and the follower count is 4. The tests below rely on both.
     */
    private static final ProfileSummary BASIA = new ProfileSummary(3L, "basia", null, "Ciasta i desery.", 4, false,
            ContentLabel.DISH_OF_THE_DAY, "user_3");

    /**
     * The profile section and all three tabs start in INITIAL. The tab order All, Recipe, Cookbook
     * matters, since index 1 is taken as the Recipe tab below.
     */
    private static ViewState initial() {
        ProfileSectionState s = ProfileSectionState.INITIAL;
        return new ViewState(s, false, null, Arrays.asList(new TabState(ProfileContentType.All, s),
                new TabState(ProfileContentType.Recipe, s), new TabState(ProfileContentType.Cookbook, s)));
    }

    @Test
    public void loadThenFollowAndUnfollowFlipOnlyTheFollowFlag() {
        ViewState loaded = ProfileStateReducerKt.reduceProfileState(initial(), new ProfileLoadingSuccess(BASIA));
        assertSame(ProfileSectionState.Loaded, loaded.getState());
        // The event carries the current profile, and the reducer's result holds it with the follow
        // flag flipped.
        ViewState followed = ProfileStateReducerKt.reduceProfileState(loaded, new SubscribeStatusChanged(loaded.getProfile()));
        assertTrue(followed.getProfile().isIFollowing());
        // Following changes only the flag: the follower count stays at 4 and the name is kept.
        assertEquals(4, followed.getProfile().getFollowersCount());
        assertEquals("basia", followed.getProfile().getName());
        assertSame(ProfileSectionState.Loaded, followed.getState());
        ViewState unfollowed = ProfileStateReducerKt.reduceProfileState(followed, new SubscribeStatusChanged(followed.getProfile()));
        // A second flip gives back a profile equal to the loaded one, so follow and unfollow undo
        // each other.
        assertEquals(BASIA, unfollowed.getProfile());
    }

    @Test
    public void failedLoadShowsTheErrorWhoseRetryReloads() {
        // A one-element array lets the lambda count calls.
        int[] retries = {0};
        IOException cause = new IOException("offline");
        ViewState failed = ProfileStateReducerKt.reduceProfileState(initial(),
                new ProfileLoadingError(cause, () -> { retries[0]++; return Unit.INSTANCE; }));
        assertTrue(failed.getState() instanceof ErrorState);
        assertSame(cause, ((ErrorState) failed.getState()).getCause());
        ((ErrorState) failed.getState()).getRetry().invoke();
        assertEquals(1, retries[0]);
        // A failed load leaves no profile.
        assertEquals(null, failed.getProfile());
    }

    @Test
    public void tabLoadStateChangesOnlyThatTab() {
        ViewState before = initial();
        ErrorState error = new ErrorState(new IOException("500"), () -> Unit.INSTANCE);
        ViewState after = ProfileStateReducerKt.reduceProfileState(before, new TabLoadStateChanged(ProfileContentType.Recipe, error));
        // Only the Recipe tab, at index 1, takes the new error state.
        assertSame(error, after.getTabs().get(1).getState());
        // assertSame shows the untouched tabs are the same instances, not rebuilt copies.
        assertSame(before.getTabs().get(0), after.getTabs().get(0));
        assertSame(before.getTabs().get(2), after.getTabs().get(2));
        assertFalse(after.getTabs().get(0).getState() instanceof ErrorState);
    }

    /**
     * A String matches no event type, so the reducer's when has no branch for it and Kotlin throws
     * this exception.
     */
    @Test(expected = NoWhenBranchMatchedException.class)
    public void unknownEventIsRefused() {
        ProfileStateReducerKt.reduceProfileState(initial(), "follow");
    }
}
