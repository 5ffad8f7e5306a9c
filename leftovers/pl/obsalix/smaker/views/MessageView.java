/*
 * Shows a recipe's title, author, category and HTML content in a vertical scroll view over a
 * photo. The view snaps between two states: collapsed, with only the title and header visible at
 * the bottom, and expanded, scrolled past an offset spacer. Touches go to the photo and error
 * views first. On release, a swipe either snaps the view through expand() or collapse() or, once
 * past the spacer, lets it fling freely. Each scroll change feeds updateScrollState, which gives
 * the photo a 0–1 progress and fades and shrinks the top menu buttons by the inverse amount. Once
 * a photo view is set, the menu, shadow and error views must also be set, because the button code
 * uses them directly.
 */
package pl.obsalix.smaker.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Typeface;
import android.os.Build;
import android.text.Html;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.view.inputmethod.InputMethodManager;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.c.a.l;
import com.caverock.androidsvg.SVGImageView;
import com.d.a.b.d_2;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import pl.obsalix.smaker.R;
import pl.obsalix.smaker.analytics.EventTracker;
import pl.obsalix.smaker.model.Category;
import pl.obsalix.smaker.model.CategoryManager;
import pl.obsalix.smaker.model.DataEvent;
import pl.obsalix.smaker.model.recipe.RecipeData;
import pl.obsalix.smaker.providers.DataProvider;
import pl.obsalix.smaker.views.htmltextview.HtmlTextView;

public class MessageView extends ScrollView implements View.OnClickListener {

    /**
     * Evaluated once. Below API 11 the button code has no alpha or scale to work with, so it
     * toggles visibility instead.
     */
    private static final boolean legacyApi = Build.VERSION.SDK_INT < 11;

    /**
     * Clicks on the author name or the avatar start an author search. The regex accepts an
     * optional "Autor:" prefix, then letters, digits, underscores or hyphens, and must match the
     * whole text. So "Autor: chef_1" yields "chef_1", while a name containing a space matches
     * nothing and the click only records the tracking call.
     */
    private View.OnClickListener authorClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View view) {

            EventTracker.getInstance(getContext()).trackAuthorClick();

            Matcher m = Pattern.compile("(Autor:\\s*)?([\\w\\-]+)").matcher(author.getText().toString());
            if (m.matches()) {
                String authorName = m.group(2);
                CategoryManager.getInstance();
                DataProvider dp = DataProvider.getInstance(getContext().getApplicationContext());
                dp.postEvent(new DataEvent(null, null, DataEvent.DataEventType.SHOW_SPLASH_SCREEN));
                com.a.a.a_2.a("MessageView, onClick, author");
                dp.search(Category.AUTHOR, authorName);
            }
        }
    };

    /**
     * Clicks on the category label look the category up by its displayed text and load it; an
     * unknown name or a negative id is ignored. Because setCategoryText builds the label from
     * HTML, getText() returns the rendered text without the small tags.
     */
    private View.OnClickListener categoryClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View view) {
            String categoryName = category.getText().toString();
            CategoryManager cm = CategoryManager.getInstance();
            Category cat = cm.findByName(categoryName);
            if (cat != null && cat.getId() >= 0) {
                DataProvider dp = DataProvider.getInstance(getContext().getApplicationContext());
                dp.postEvent(new DataEvent(null, null, DataEvent.DataEventType.SHOW_SPLASH_SCREEN));
                com.a.a.a_2.a("MessageView, onClick, category");
                dp.loadCategory(cat);
            }

        }
    };

    private LinearLayout stepsLayout;

    private ImageView shadowTopLayout;
    private View menuTopLayout;
    private PhotoView photoView;

    private AutoCompleteTextView searchText;
    private SVGImageView menuButton;
    private SVGImageView shareButton;
    private ImageView errorView;

    private TextView title;
    private AvatarView avatar;
    private View header;
    private TextView author;
    private TextView category;
    private HtmlTextView msg;
    private GoToButtonView shareOrPdfButton;
    private GoToButtonView mobiButton;
    private GoToButtonView epubButton;

    private TextView menuCategory;
    private View recipeDetailsBottomDivider;

    private View searchView;
    private SVGImageView searchButton;
    private SVGImageView favouriteButton;
    private RecipeDetailsBottomView recipeDetailsBottomView;
    private Typeface typeface;

    /**
     * Set by the first draw() once the offset spacer is sized. It is never cleared, so the spacer
     * keeps its first height.
     */
    private boolean offsetSet = false;
    private TextView offsetView;
    /**
     * Y position of the last ACTION_DOWN, compared on ACTION_UP to tell a swipe from a tap.
     */
    private float touchStartY = 0;
    /**
     * True after expand(); false after collapse(), resetPosition() or any scroll back to the top.
     * It decides whether touches reach the photo view and which way clicks toggle.
     */
    private boolean expanded = false;

    private l expandAnimator;
    private l collapseAnimator;
    private l buttonAnimator;

    /**
     * Last scroll step of at least 3 px, computed as oldt minus t. It is positive when the view
     * last moved toward the top and negative when moving down, and it picks collapse or expand on
     * release.
     */
    private int scrollDelta = 0;
    /**
     * Set on each swipe release; true only when the release happens below the offset spacer, which
     * lets fling() pass through.
     */
    private boolean flingEnabled = false;

    /**
     * Last button level computed from the scroll position, reapplied with animation by
     * restoreButtonScale().
     */
    private float buttonAlpha = 1;
	private Context context;


    public MessageView(Context context) {

        super(context);

        init(context);

    }

    public MessageView(Context context, AttributeSet attrs) {

        super(context, attrs);

        init(context);
    }

    public MessageView(Context context, AttributeSet attrs, int defStyle) {

        super(context, attrs, defStyle);

        init(context);
    }

    /**
     * Every new instance starts with a null typeface, so each view loads the font asset once.
     * Fill-viewport stretches the content to at least the view's height.
     */
    private void init(Context context) {

        if (typeface == null) {
            typeface = Typeface.createFromAsset(getContext().getAssets(), "fonts/RobotoCondensed-Regular.ttf");
        }
		
		this.context = context;

        setFillViewport(true);
    }

    public void setPhotoListener(PhotoView photo) {

        photoView = photo;
    }

    /**
     * Looks up the child views and wires their listeners. Title, header, message and steps toggle
     * expansion through onClick, while author and avatar share the author listener. The views
     * given typefaces or listeners are used at once, so the layout must contain them.
     */
    @Override
    protected void onFinishInflate() {

        super.onFinishInflate();

        title = (TextView) findViewById(R.id.title);
        header = findViewById(R.id.header);
        author = (TextView) findViewById(R.id.author);
        category = (TextView) findViewById(R.id.category);
        msg = (HtmlTextView) findViewById(R.id.msg);
        offsetView = (TextView) findViewById(R.id.offset_view);
        shareOrPdfButton = (GoToButtonView) findViewById(R.id.goToShareOrPdfView);
        mobiButton = (GoToButtonView) findViewById(R.id.goToMobiView);
        epubButton = (GoToButtonView) findViewById(R.id.goToEpubView);
        shareOrPdfButton.setTextTypeface(typeface);
        mobiButton.setTextTypeface(typeface);
        epubButton.setTextTypeface(typeface);
        recipeDetailsBottomView = (RecipeDetailsBottomView) findViewById(R.id.recipe_details_bottom_buttons);
        avatar = (AvatarView) findViewById(R.id.avatar);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 28);
        title.setTypeface(typeface);
        author.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
        author.setTypeface(typeface);
        category.setTextSize(TypedValue.COMPLEX_UNIT_SP, 26);
        category.setTypeface(typeface);
        msg.setTypeface(typeface);
        recipeDetailsBottomDivider = findViewById(R.id.recipe_details_bottom_divider);

        title.setOnClickListener(this);
        header.setOnClickListener(this);
        author.setOnClickListener(authorClickListener);
        avatar.setOnClickListener(authorClickListener);
        category.setOnClickListener(categoryClickListener);
        msg.setOnClickListener(this);

        stepsLayout = (LinearLayout) findViewById(R.id.steps_linear);
        stepsLayout.setOnClickListener(this);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {

        super.onScrollChanged(l, t, oldl, oldt);

        // Scrolling from 100 to 98 gives a delta of 2, which is ignored and keeps the previous
        // direction. Steps under 3 px never flip the snap direction.
        int delta = oldt - t;
        if (delta >= 3 || delta <= -3) {

            scrollDelta = delta;
        }

        updateScrollState(t);
    }

    /**
     * Maps the scroll position to scrollY/maxScroll, clamped to 0..1. With maxScroll 800 and
     * scrollY 200, x is 600 and percentage is 100 - 75 = 25, so the photo gets 0.25 and the
     * buttons 0.75. Does nothing until setPhotoListener has been called.
     */
    private void updateScrollState(int scrollY) {

        if (photoView != null) {

            float maxScroll;
            float x;

            // A message shorter than the view uses its own height as the full range. Otherwise the
            // range is the space above the title and header, the same value draw() gives the
            // spacer.
            if (msg.getHeight() < getHeight()) {

                maxScroll = msg.getHeight();
            } else {

                maxScroll = getHeight() - (title.getHeight() + header.getHeight());
            }

            x = maxScroll - scrollY;
            float percentage = 100 - ((x / maxScroll) * 100);

            if (percentage > 100) {

                percentage = 100;
            } else if (percentage < 0) {

                percentage = 0;
            }

            percentage = percentage / 100;
            photoView.setScrollProgress(percentage);

            // Fade the top buttons instead of hiding them so they can still be animated.
            percentage = 1.f - percentage;
            animateButtonScale(percentage, false);
            // Stored so restoreButtonScale() can return the buttons to the level matching the
            // current scroll.
            buttonAlpha = percentage;

            // Reaching the top by any means, including a fling, clears the expanded flag.
            if (scrollY == 0) {

                expanded = false;
            }
        }
    }

    @Override
    public void fling(int velocityY) {

        // Fling only once the message has been scrolled past its resting point.
        if (flingEnabled) {

            super.fling(velocityY);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {

        // The photo view receives touches only while collapsed, and the error view whenever it is
        // shown. Both are forwarded before the scroll view handles the event itself.
        if (photoView != null && photoView.isShown() && !expanded) {

            photoView.onTouchEvent(event);
        }

        if (errorView != null && errorView.isShown()) {

            errorView.onTouchEvent(event);
        }

        if (event.getAction() == MotionEvent.ACTION_DOWN) {

            touchStartY = event.getY();
        } else if (event.getAction() == MotionEvent.ACTION_UP) {

            // Only a vertical move of more than 6 px counts as a swipe; shorter moves change no
            // state here.
            if ((Math.abs(touchStartY - event.getY()) > 2 * 3)) {

                // Past the point where the message sticks, the view scrolls freely;
                // otherwise it snaps expanded or collapsed depending on the last direction.
                if (getScrollY() > offsetView.getHeight()) {

                    flingEnabled = true;
                } else {

                    flingEnabled = false;

                    // A scrollDelta above 0 means the last move was toward the top, so the view
                    // collapses; zero or negative expands. The toggle is tracked only when the
                    // state actually changes, with false as the last argument, where onClick
                    // passes true.
                    if (scrollDelta > 0) {

                        if (expanded) {

                            EventTracker.getInstance(getContext()).trackMessageToggle(getContext(), false, false);
                        }

                        collapse();
                    } else {

                        if (!expanded) {

                            EventTracker.getInstance(getContext()).trackMessageToggle(getContext(), true, false);
                        }

                        expand();
                    }
                }
            }
        }

        return super.onTouchEvent(event);
    }

    public void setErrorView(ImageView errorView) {

        this.errorView = errorView;
    }

    /**
     * Fills title, author, avatar and message from the recipe. A non-empty avatar URL leaves the
     * avatar invisible and hands the URL and the view to the call below. A null or empty URL shows
     * the placeholder drawable at once. The message HTML is set together with the orange step
     * colour resource.
     */
    public void setDrawAble(RecipeData recipeData) {

        title.setText(recipeData.getTitle());
        final String authorImage = recipeData.getAvatarUrl();

        if (authorImage != null && !authorImage.equals("")) {

            avatar.setVisibility(AvatarView.INVISIBLE);
            d_2.a().a(authorImage, avatar, avatar);
        } else {

            avatar.setImageResource(R.drawable.cook_empty_50);
            avatar.setVisibility(AvatarView.VISIBLE);
        }

        author.setText(recipeData.getAuthor());
        msg.setHtml(recipeData.getContent(), false, getContext().getResources().getColor(R.color.orangeStepColor));
    }

    /**
     * Wraps the text in two small tags, each shrinking it one step: "Soups" becomes
     * "<small><small>Soups</small></small>" before parsing.
     */
    public void setCategoryText(String cat) {

        cat += "</small></small>";
        category.setText(Html.fromHtml("<small><small>" + cat));
    }

    /**
     * The first draw only sizes the offset spacer above the message so that the
     * title and header sit at the bottom of the view; later draws draw normally.
     */
    @Override
    public void draw(Canvas canvas) {

        // Skipping super.draw leaves this first frame empty while setHeight requests a new layout.
        // Example: a 1200 px view with a 100 px title and a 150 px header gives a 950 px spacer.
        if (!offsetSet) {

            int scrollViewHeight = getHeight();
            int offset = scrollViewHeight - (title.getHeight() + header.getHeight());
            offsetView.setHeight(offset);
            offsetSet = true;
        } else {

            super.draw(canvas);
        }
    }

    /**
     * Animates the scroll from its current position to the spacer height. The animator is built
     * once with a placeholder range, and its callback scrolls to each reported value. Each call
     * resets the range from the current scroll, sets expanded before starting, and switches off
     * the photo's accelerometer.
     */
    private void expand() {

        if (expandAnimator == null) {

            expandAnimator = l.a(new int[] { getScrollY(), getScrollY() + 1 });

            expandAnimator.a(250L);
            expandAnimator.a(new DecelerateInterpolator());
            expandAnimator.a(new l.b_2() {

                @Override
                public void a(l animation) {

                    int value = ((Integer) animation.j()).intValue();
                    scrollTo(0, value);
                    invalidate();
                }
            });
        }

        expandAnimator.b(new int[] { getScrollY(), offsetView.getHeight() });
        expanded = true;
        expandAnimator.a();

        photoView.setMessageDisableAccelerometer(true);
        photoView.setAccelerometerEnabled(false);
    }

    /**
     * Mirror of expand(): animates back to scroll 0, clears expanded and turns the photo's
     * accelerometer back on.
     */
    private void collapse() {

        if (collapseAnimator == null) {

            collapseAnimator = l.a(new int[] { getScrollY(), 0 });

            collapseAnimator.a(250L);
            collapseAnimator.a(new DecelerateInterpolator());
            collapseAnimator.a(new l.b_2() {

                @Override
                public void a(l animation) {

                    int value = ((Integer) animation.j()).intValue();
                    scrollTo(0, value);
                    invalidate();
                }
            });
        }

        collapseAnimator.b(new int[] { getScrollY(), 0 });
        expanded = false;
        collapseAnimator.a();

        photoView.setMessageDisableAccelerometer(false);
        photoView.setAccelerometerEnabled(true);
    }

    /**
     * Toggles between the two states for taps on the title, header, message or steps. Here the
     * tracker call passes true as its last argument.
     */
    @Override
    public void onClick(View v) {

        if (expanded) {

            collapse();
            EventTracker.getInstance(getContext()).trackMessageToggle(getContext(), false, true);
        } else {

            expand();
            EventTracker.getInstance(getContext()).trackMessageToggle(getContext(), true, true);
        }
    }

    /**
     * Calls b() on each animator already created, then scrolls smoothly to the top. expanded is
     * cleared at once without waiting for the scroll, and the photo's accelerometer setting is
     * left unchanged.
     */
    public void resetPosition() {

        if (collapseAnimator != null) {
            collapseAnimator.b();
        }

        if (expandAnimator != null) {
            expandAnimator.b();
        }

        smoothScrollTo(0, 0);
        expanded = false;
    }

    /**
     * Keeps the top bar and looks up its buttons, category label and search field, all of which
     * setButtonScale uses, so the layout must contain these ids.
     */
    public void setMenuTopLayout(RelativeLayout menuTopLayout) {


        this.menuTopLayout = menuTopLayout;

        menuButton = (SVGImageView) menuTopLayout.findViewById(R.id.menu_button);
        menuCategory = (TextView) menuTopLayout.findViewById(R.id.menu_category);
        searchButton = (SVGImageView) menuTopLayout.findViewById(R.id.search_button);
        favouriteButton = (SVGImageView) menuTopLayout.findViewById(R.id.favourite_button);
        shareButton = (SVGImageView) menuTopLayout.findViewById(R.id.share_button);
        searchView = menuTopLayout.findViewById(R.id.search_view);
        searchText = (AutoCompleteTextView) searchView.findViewById(R.id.search_text);
    }

    public void setShadowTopLayout(ImageView shadowTopLayout) {

        this.shadowTopLayout = shadowTopLayout;
    }

    /**
     * Moves the top buttons to the given level, used as both alpha and scale. On API 11 and above
     * nothing happens if menuButton's alpha already equals the target; legacy devices always
     * proceed, since there is no alpha to compare. Only restoreButtonScale animates, starting from
     * menuButton's current scale; scroll updates apply the level immediately.
     */
    private void animateButtonScale(float toAlpha, boolean animate) {

        if (legacyApi || toAlpha != menuButton.getAlpha()) {

            if (animate && !legacyApi) {

                if (buttonAnimator == null) {

                    buttonAnimator = l.a(new float[] { 0, 0 });

                    buttonAnimator.a(250L);
                    buttonAnimator.a(new DecelerateInterpolator());
                    buttonAnimator.a(new l.b_2() {

                        @Override
                        public void a(l animation) {

                            float value = (Float) animation.j();
                            setButtonScale(value);
                        }
                    });
                }

                buttonAnimator.b(menuButton.getScaleX(), toAlpha);
                buttonAnimator.a();
            } else {

                setButtonScale(toAlpha);
            }
        }
    }

    public void restoreButtonScale() {

        animateButtonScale(buttonAlpha, true);
    }

    /**
     * Applies one value as both alpha and scale to the top bar, its buttons, the category label,
     * the shadow and the error view.
     */
    @SuppressLint("NewApi")
    private void setButtonScale(float scale) {

        if (!legacyApi) {

            menuTopLayout.setAlpha(scale);
            errorView.setAlpha(scale);

            menuButton.setScaleX(scale);
            menuButton.setScaleY(scale);
            searchButton.setScaleX(scale);
            searchButton.setScaleY(scale);
            shareButton.setScaleX(scale);
            shareButton.setScaleY(scale);
            favouriteButton.setScaleX(scale);
            favouriteButton.setScaleY(scale);
            menuCategory.setScaleX(scale);
            menuCategory.setScaleY(scale);

            menuButton.setAlpha(scale);
            searchButton.setAlpha(scale);
            favouriteButton.setAlpha(scale);
            shareButton.setAlpha(scale);
            menuCategory.setAlpha(scale);
            shadowTopLayout.setAlpha(scale);
        }

        // Clickability switches off at 0 and back on above 0. The else branch checks menuButton,
        // so the buttons are re-enabled only once per return from 0.
        if (scale <= 0) {

            errorView.setClickable(false);
            menuButton.setClickable(false);
            searchButton.setClickable(false);
            shareButton.setClickable(false);
            favouriteButton.setClickable(false);
        } else if (!menuButton.isClickable()) {

            errorView.setClickable(true);
            menuButton.setClickable(true);
            searchButton.setClickable(true);
            shareButton.setClickable(true);
            favouriteButton.setClickable(true);
        }

        // If the buttons are hiding while the search text view has focus, hide the keyboard.
        if (scale < 1 && searchView.getVisibility() == VISIBLE && searchText.hasFocus()) {

            InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(searchText.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            searchText.clearFocus();
        }

        // Below Honeycomb there is no alpha, so toggle visibility instead.
        if (legacyApi) {

            // Any level below 1 hides the bar, shadow and error view, so on these devices they
            // vanish as soon as the view scrolls away from the top.
            if (scale < 1) {

                menuTopLayout.setVisibility(INVISIBLE);
                shadowTopLayout.setVisibility(INVISIBLE);
                errorView.setVisibility(INVISIBLE);
            } else {

                errorView.setVisibility(VISIBLE);
                menuTopLayout.setVisibility(VISIBLE);
                shadowTopLayout.setVisibility(VISIBLE);
            }
        }
    }

    public boolean isExpanded() {

        return expanded;
    }

    public RecipeDetailsBottomView getRecipeDetailsBottomView() {

        return recipeDetailsBottomView;
    }

    /**
     * Fades the category label, avatar, title and author together by the given 0..1 value.
     */
    @SuppressLint("NewApi")
    public void setHeaderAlpha(float headerScrollPct) {
            menuCategory.setAlpha(headerScrollPct);
            avatar.setAlpha(headerScrollPct);
            title.setAlpha(headerScrollPct);
            author.setAlpha(headerScrollPct);
    }
}
