/*
 * Hosts a paged recipe reader: a pull-to-refresh pager shows content pages, a left sliding menu
 * picks categories, and a search panel lists results that jump straight to pages. Most data work
 * goes through the shared data provider. Requests go out through request or the load methods, and
 * results come back to onRequestFinished or onRequestError, which switch on the event type and
 * update the pager, title, menu and splash on the UI thread. Category and back state live in the
 * category manager and navigation stack singletons, which back handling uses to restore earlier
 * categories, pages and search results. Accelerometer readings drive both the photo tilt and a
 * two-shake random pick. A splash overlay is shown before most loads and hidden when the matching
 * result arrives.
 */
package pl.obsalix.smaker;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.PersistableBundle;
import android.os.PowerManager;
import android.os.Vibrator;
import android.provider.Settings;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ImageSpan;
import android.text.style.StyleSpan;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.WrapperListAdapter;

import com.a.a.a_2;
import com.b.a.a.c_2;
import com.caverock.androidsvg.SVGImageView;
import com.d.a.b.d_2;
import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import pl.obsalix.androidtoolbox.gcm.GcmRegistration;
import pl.obsalix.loading.DataLoadTask;
import pl.obsalix.loading.LoadingCallback;
import pl.obsalix.smaker.adapters.ContentPagerAdapter;
import pl.obsalix.smaker.adapters.EmptyListAdapter;
import pl.obsalix.smaker.adapters.MenuAdapter;
import pl.obsalix.smaker.adapters.SearchResultsAdapter;
import pl.obsalix.smaker.dialogs.DialogFactory;
import pl.obsalix.smaker.drawables.PullLoadingDrawable;
import pl.obsalix.smaker.model.Category;
import pl.obsalix.smaker.model.CategoryManager;
import pl.obsalix.smaker.model.ContentData;
import pl.obsalix.smaker.model.ContentData.ContentType;
import pl.obsalix.smaker.model.DataEvent;
import pl.obsalix.smaker.model.DataEvent.DataEventType;
import pl.obsalix.smaker.model.ModelStore;
import pl.obsalix.smaker.model.NavigationStack;
import pl.obsalix.smaker.model.NavigationState;
import pl.obsalix.smaker.model.Recipe;
import pl.obsalix.smaker.model.ScrollPosition;
import pl.obsalix.smaker.providers.DataProvider;
import pl.obsalix.smaker.providers.RatePromptHelper;
import pl.obsalix.smaker.tracking.EventTracker;
import pl.obsalix.smaker.views.ElipseProgressBar;
import pl.obsalix.smaker.views.MessageView;
import pl.obsalix.smaker.views.PhotoView;
import pl.obsalix.smaker.views.ad.AdvertView;
import pl.obsalix.smaker.views.viewpager.PullToRefreshViewPager;

@SuppressWarnings("deprecation")
public class ReaderActivity extends Activity implements SensorEventListener, ViewPager.OnPageChangeListener, View.OnClickListener,
		AdapterView.OnItemClickListener, c_2.d<ViewPager>, SlidingMenu.OnOpenListener, SlidingMenu.OnCloseListener,
		LoadingCallback, MenuAdapter.MenuListener, ContentPagerAdapter.ContentListener, DataProvider.DataListener {

    /**
     * Delay in milliseconds before the current photo view is posted as a runnable when showPage
     * lands again on the same photo in portrait.
     */
    private static final long TOP_MENU_VISIBILITY_DELAY = 800L;

    /**
     * Set to the most recently created activity in onCreate. hideSplash passes it to
     * unlockOrientation, so the call acts on whichever instance was created last.
     */
    public static ReaderActivity instance;
	/**
	 * Menu width in dp. onCreate converts it with dpToPx, so 260 dp becomes 520 px on a screen
	 * with density 2.0.
	 */
	public static int menuWidthDp = 260;// szerokosc slidingMenu w dp

	/**
	 * Static, so it keeps its value when the activity is recreated in the same process. showPage
	 * tracks a content view only when the page's id differs from it. Long.MIN_VALUE lets the first
	 * page count unless its id is that value.
	 */
	private static long lastContentId = Long.MIN_VALUE;
	/**
	 * Set by the SINGLE_RECIPE result to the recipe opened from outside. The REFRESH branch for
	 * the latest category checks it for non-null before setting the pager contents again.
	 */
	private static ContentData pendingRecipe;


	private SVGImageView shareButton, favouriteButton;

	/**
	 * The search bar and the results panel are separate views, and the handlers below show and
	 * hide them independently.
	 */
	private View searchView;
	private View searchResultsLayout;
	private ListView searchResultsList;
    private AutoCompleteTextView searchInput;
    private SVGImageView searchBackButton;
    private SVGImageView searchCloseButton;
	private ListView menuList;
	private MenuAdapter menuAdapter;

	private SVGImageView logoImage;
	/**
	 * contentPager wraps the actual ViewPager; getRefreshableView returns it for every paging
	 * call.
	 */
	private ContentPagerAdapter contentAdapter;
	private PullToRefreshViewPager contentPager;

	/**
	 * deviceOrientation holds the Configuration orientation read once in onCreate. onSensorChanged
	 * uses it to choose which accelerometer axis feeds the photo tilt.
	 */
	private SensorManager sensorManager;
	private Sensor accelerometer;
	private int deviceOrientation;

    private RelativeLayout rootLayout;
	private RelativeLayout contentLayout;
	private RelativeLayout topMenuLayout;
	private TextView emptyFavouriteText;

    /**
     * Vertical offset for favourite toasts: 135 dp converted to pixels in onCreate and passed to
     * setGravity in onRequestFinished.
     */
    private int toastYOffset;
	private Typeface typeface;
    private DataProvider dataProvider;
    /**
     * Launch extras from a notification or news item. They are saved and restored with the
     * instance state, so the INIT result does not handle the same launch twice after recreation.
     */
    private Bundle fromOutsideExtras;
    private String searchQuery;
    private SharedPreferences preferences;

    /**
     * The page and photo view last shown by showPage. The share, favourite, tilt, menu and append
     * handlers all read these.
     */
    private RelativeLayout currentPageLayout;
	private PhotoView currentPhotoView;

	private MessageView messageView;

	private RatePromptHelper rateHelper;

	/**
	 * Time of the last counted shake. A new shake counts only 300 ms or more after it.
	 */
	private long lastShakeTime;
	private FrameLayout shakeInfoLayout;
	private LinearLayout shakeInfoLinear;
	private SVGImageView popupImage;
	private Button popupButton;
	/**
	 * Mirrors the showShakeView preference read in showShakeTutorial.
	 */
	private boolean shakeTutorialShown;
    private PowerManager powerManager;

    /**
     * Set when the splash appears; hideSplash subtracts it to get loadDurationMs.
     */
    long loadStartTime;
	long loadDurationMs;

	private RelativeLayout splashLayout;
	private ElipseProgressBar splashLoader;

    private SlidingMenu slidingMenu;
    private SVGImageView menuButton;
    private TextView categoryTitle;
    private SVGImageView searchButton;

    /**
     * Instance-state keys. onCreate reads back the same keys, so renaming one here breaks
     * restoring unless both sides change.
     */
    private final String keyCategoryText = "CATEGORY_TEXT";
    private final String keyMenuSubcategoriesOpen = "MENU_SUBCATEGORIES_OPEN";
    private final String keyCurrentRecipePosition = "CURRENT_RECIPE_POSITION";
    /**
     * Delay in ms before the category title starts its marquee. It applies after creation, after
     * the menu closes, after search results arrive and after a menu pick.
     */
    private final int titleMarqueeDelayMs = 2500;
    /**
     * Shake threshold in multiples of gravity, compared with the x-y acceleration magnitude in
     * onSensorChanged.
     */
    private final float shakeThreshold = 2.0f;

    /**
     * True once the tilt has crossed the upper threshold; it keeps tilting active down to the
     * lower threshold.
     */
    boolean tiltActive = false;

    Bundle savedState = null;
	/**
	 * Starts at the latest category id and is replaced by the saved category id on recreation.
	 * Init and the init retry look up the category by it.
	 */
	int categoryIndex = Category.LATEST.getId();

    /**
     * Drag tracking for the pager. The state becomes DRAGGING when a drag starts, and the page at
     * that moment is kept. The later return to IDLE can then tell whether the drag changed the
     * page.
     */
    int pagerScrollState = ViewPager.SCROLL_STATE_IDLE;
    int pageBeforeScroll = 0;

    /**
     * Tracks the logo click and opens a fixed web address. A failure to start the viewer is only
     * printed.
     */
    View.OnClickListener logoClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            EventTracker.getInstance(v.getContext()).trackLogoClick();

            try {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://recipes.example"));
                startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };



    /**
     * Set by a news launch and cleared when the latest category is refreshed. While it is set,
     * showPage leaves the title of page 0 alone.
     */
    private boolean isFromNews = false;
	/**
	 * Never changed in this class. It guards the sliding-menu calls from the menu button, the
	 * options menu and category picks.
	 */
	private boolean menuCloseEnabled = true;

    AdapterView.OnItemClickListener searchResultClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            // pozycja bez naglowka listy
            final int translatedPos = position - 1;

            // If a scroll position is already stacked, the current page is pushed first with list
            // position -1. Then the current page is pushed with the tapped result index. Example:
            // tapping list row 3, where the header is row 0, pushes index 2 and opens page 2.
            NavigationStack navStack = NavigationStack.getInstance();

            if (navStack.getLastScroll() != null) {
                navStack.pushScroll(new ScrollPosition(contentPager.getRefreshableView()
                        .getCurrentItem(), -1));
            }

            navStack.pushScroll(new ScrollPosition(contentPager.getRefreshableView()
                    .getCurrentItem(), translatedPos));

            // Result rows map one to one onto pager pages, so the result index is used directly as
            // the page. Both search panels are then hidden.
            contentPager.getRefreshableView().setCurrentItem(translatedPos, false);
            searchResultsLayout.setVisibility(View.INVISIBLE);
            searchView.setVisibility(View.INVISIBLE);
        }
    };

	/**
	 * Placeholder meaning no search results are loaded. Code compares the list's unwrapped adapter
	 * with it to decide whether results exist.
	 */
	private EmptyListAdapter emptyAdapter = new EmptyListAdapter();

	/**
	 * Set once the INIT result has been handled. After that, notification and news launches also
	 * reload the latest category.
	 */
	private boolean isStarted = false;


    /**
     * Searches when the keyboard search action or Enter arrives with non-empty text. The keyboard
     * is hidden, a splash request goes first, and then the SEARCH request carries the query. The
     * event is reported as handled even for empty text.
     */
    TextView.OnEditorActionListener searchEditorListener = new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            boolean handled = false;

            if ((actionId == EditorInfo.IME_ACTION_SEARCH)
                    || ((event != null) && (event.getKeyCode() == KeyEvent.KEYCODE_ENTER))) {

                String queryText = searchInput.getText().toString();
                if (!("".equals(queryText))) {
                    NavigationStack.getInstance();

                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(searchInput.getWindowToken(),
                            InputMethodManager.HIDE_NOT_ALWAYS);
                    searchInput.clearFocus();

                    // The splash request goes first so the overlay is up before the search result
                    // reaches onRequestFinished.
                    dataProvider.request(new DataEvent(null, null,
                            DataEvent.DataEventType.SHOW_SPLASH_SCREEN));

                    dataProvider.request(new DataEvent(Category.SEARCH, queryText,
                            DataEvent.DataEventType.SEARCH));

                }
                handled = true;
            }
            return handled;
        }
    };

    /**
     * Page shown last by showPage, -1 before the first one. It is compared with the new page to
     * track scroll direction.
     */
    private int lastPage = -1;
	/**
	 * True while a random pick is in progress or the shake tutorial is open. Shake detection is
	 * skipped while it is set, and the SUBCATEGORY and RECIPE_PACK results use it to choose the
	 * random path.
	 */
	private boolean randomPending = false;
	/**
	 * Set by a notification or news launch. While it is set, the INIT result leaves the splash up
	 * for the single-recipe result.
	 */
	private boolean openedFromNotification = false;
	/**
	 * Pager page restored from the saved state. It is applied in onCreate and again after INIT
	 * fills the pager.
	 */
	private int restoredPage = 0;
	/**
	 * Id of a recipe placed on top from a notification. The next RECIPE_PACK for the latest
	 * category removes its duplicate and resets this to -1.
	 */
	private int deletedRecipeId = -1;
	/**
	 * Guards the one-time UPDATE_DATABASE request and is saved across recreation.
	 */
	private boolean isUpdating = false;

	/**
	 * Menu subcategory restored from saved state, -1 when none. Each new MenuAdapter receives it.
	 */
	private int restoredSubcategory = -1;
	private boolean menuSubcategoriesOpen = false;

    /**
     * Saved only while the search panel is visible, so onCreate can reopen the panel with the
     * saved query.
     */
    private boolean searchViewOpen = false;
	private boolean searchBackPressed = false;

	/**
	 * Counts shakes toward the pair that triggers handleShake.
	 */
	private int shakeCount = 0;
	/**
	 * Cleared by a connection error and set again by any finished request, so shaking does nothing
	 * while requests fail to connect.
	 */
	private boolean shakeEnabled = true;

	/**
	 * Advert page whose advert was loaded last. It stops showPage from loading it again until
	 * another page has been shown.
	 */
	private int lastAdvertPage = -1;

	/**
	 * Restored flag that tells onCreate to rerun the saved search.
	 */
	private boolean searchResultsShown = false;
	/**
	 * Set after back reopens the results list from a scroll position, so the next back in search
	 * leaves search instead of reopening. Each REFRESH result clears it.
	 */
	private boolean backStackPopped = false;

	// metoda do skalowania do rozmiaru ekranu
	public static float dpToPx(float dp, Context context) {
		// Uses the display density: 135 dp at density 3.0 gives 405.0 px. Callers cast to int,
		// which drops any fraction.
		return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
	}

	// zablokuj aktualna orientacje urzadzenia
	public static void lockToCurrentOrientation(Activity activity) {
		// Maps the configuration orientation plus the display rotation to a fixed requested
		// orientation. Example: portrait at rotation 180 requests reverse portrait, and landscape
		// at rotation 270 requests reverse landscape. Any other orientation value requests 0, the
		// landscape constant.
		WindowManager windowsManager = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
		int rotation = windowsManager.getDefaultDisplay().getRotation();

        int currentOrientation = 0;
		switch (activity.getResources().getConfiguration().orientation) {
		case Configuration.ORIENTATION_PORTRAIT:
			currentOrientation = rotation == Surface.ROTATION_0 || rotation == Surface.ROTATION_270 ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
					: ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT;
			break;
		case Configuration.ORIENTATION_LANDSCAPE:
			currentOrientation = rotation == Surface.ROTATION_0 || rotation == Surface.ROTATION_90 ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
					: ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE;
			break;
		}
		activity.setRequestedOrientation(currentOrientation);
	}

	// odblokuj orientacje
	public static void unlockOrientation(Activity activity) {
		// SCREEN_ORIENTATION_UNSPECIFIED hands the choice back to the system. hideSplash calls
		// this after each load.
		activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		instance = this; // zapamietaj instancje activitki
		savedState = savedInstanceState;

		setContentView(R.layout.activity_reader);

        // Sets category names and model stores from resources. It runs before any code below reads
        // category names or touches the data provider.
        initModels();

		// gcm
		GcmRegistration.register(this);

		typeface = Typeface.createFromAsset(getApplicationContext().getAssets(), "fonts/RobotoCondensed-Regular.ttf");

        slidingMenu = new SlidingMenu(this);
        slidingMenu.setMode(SlidingMenu.LEFT);
        slidingMenu.setTouchModeAbove(SlidingMenu.TOUCHMODE_NONE);
        slidingMenu.setFadeDegree(0.35f);

        slidingMenu.attachToActivity(this, SlidingMenu.SLIDING_WINDOW);

        slidingMenu.setTouchModeBehind(SlidingMenu.TOUCHMODE_MARGIN);

        slidingMenu.setMenu(R.layout.menu);

        // Width from menuWidthDp in pixels, truncated to an int.
        int menuWidth = (int) dpToPx(menuWidthDp, getApplicationContext());
        slidingMenu.setBehindWidth(menuWidth);

        // This activity gets the open and close events; onOpen dims the page and onClose restores
        // it.
        slidingMenu.setOnCloseListener(this);
        slidingMenu.setOnOpenListener(this);

		logoImage = (SVGImageView) findViewById(R.id.menu_logo_img);
		splashLayout = (RelativeLayout) findViewById(R.id.splash_layout);
		splashLoader = (ElipseProgressBar) findViewById(R.id.splash_loader);
		contentPager = (PullToRefreshViewPager) findViewById(R.id.content_pager);
		emptyFavouriteText = (TextView) findViewById(R.id.empty_favorite);
        rootLayout = (RelativeLayout) findViewById(R.id.root_layout);
		contentLayout = (RelativeLayout) findViewById(R.id.content_layout);

		menuList = (ListView) findViewById(R.id.menu_list);

		menuButton = (SVGImageView) findViewById(R.id.menu_button);
		categoryTitle = (TextView) findViewById(R.id.menu_category);

        // The marquee starts after titleMarqueeDelayMs and repeats twice. The title must be
        // selected for a TextView marquee to run.
        categoryTitle.postDelayed(new Runnable() {
            @Override
            public void run() {
                categoryTitle.setMarqueeRepeatLimit(2);
                categoryTitle.setEllipsize(TextUtils.TruncateAt.MARQUEE);
                categoryTitle.setSelected(true);
            }
        }, titleMarqueeDelayMs);

		shareButton = (SVGImageView) findViewById(R.id.share_button);
		favouriteButton = (SVGImageView) findViewById(R.id.favourite_button);
		searchButton = (SVGImageView) findViewById(R.id.search_button);

		searchView = (View) findViewById(R.id.search_view);
		searchInput = (AutoCompleteTextView) searchView.findViewById(R.id.search_text);
        // Shows the clear button only while the search field has text.
        searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() == 0) searchCloseButton.setVisibility(View.GONE);
                else searchCloseButton.setVisibility(View.VISIBLE);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

		searchBackButton = (SVGImageView) searchView.findViewById(R.id.back_button);
		searchCloseButton = (SVGImageView) searchView.findViewById(R.id.close_button);
		searchResultsLayout = (View) findViewById(R.id.search_results_layout);
		searchResultsList = (ListView) searchResultsLayout.findViewById(R.id.search_results);

        // Header and footer rows are added before setAdapter, which older platform versions
        // require. They shift every result row down by one, which the click listener and back
        // handling account for.
        final TextView noResultsView = (TextView) searchResultsLayout.findViewById(R.id.no_results);
        searchResultsList.setEmptyView(noResultsView);
        searchResultsList.addHeaderView(getLayoutInflater().inflate(R.layout.header_and_footer, null));
        searchResultsList.addFooterView(getLayoutInflater().inflate(R.layout.header_and_footer, null));
        // Starts with the placeholder adapter, meaning no results yet.
        searchResultsList.setAdapter(emptyAdapter);
        searchResultsList.setOnItemClickListener(searchResultClickListener);

		topMenuLayout = (RelativeLayout) findViewById(R.id.top_menu_layout);


		// Private preferences file holding the isDrawOn and showShakeView flags read by shake
		// detection and the tutorial.
		preferences = getSharedPreferences("preferences", Activity.MODE_PRIVATE);

		// The prompt helper shares these preferences. It is started below and stopped in onPause
		// and onDestroy.
		rateHelper = new RatePromptHelper(preferences);

		// data provider
		dataProvider = ReaderApplication.getDataProvider();

		// orientacja
		toastYOffset = (int) dpToPx(135, getApplicationContext());
		// Read once here. The value given to the content adapter and used for the tilt axis does
		// not follow later changes unless the activity is created again.
		deviceOrientation = getResources().getConfiguration().orientation;

		// ustaw adapter strony
        contentAdapter = new ContentPagerAdapter(
                d_2.a(),
                getApplicationContext(),
                this,
                topMenuLayout,
                (ImageView) findViewById(R.id.top_shadow_layout),
                deviceOrientation);

		contentAdapter.setListener(this);

		logoImage.setImageAsset("icons/logo_2.svg");
		logoImage.setOnClickListener(logoClickListener);
		// The pager reports page changes to this activity. The pull wrapper is given this activity
		// as its refresh listener, whose callback is method a.
		contentPager.getRefreshableView().setAdapter(contentAdapter);

		// ustaw pull refresh
		contentPager.getRefreshableView().setOnPageChangeListener(this);
		contentPager.setOnRefreshListener(this);
		contentPager.getLoadingLayoutProxy().setLoadingDrawable(new PullLoadingDrawable(this, Color.WHITE));

		splashLoader.setBackgroundElipseColor(Color.WHITE);
		splashLoader.setSelectedElipseColor(0x80FFFFFF);

		// czujnik ruchow
		sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
		accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);

		// ustaw bitmape tla aplikacji
		if (Build.VERSION.SDK_INT < 16) {
			// Below API 16 setBackground does not exist, so the deprecated setBackgroundDrawable
			// is used. Both branches set the same two bitmaps.
			rootLayout.setBackgroundDrawable(new BitmapDrawable(getResources(), ((ReaderApplication) getApplication())
					.getBackgroundBitmap()));
			splashLayout.setBackgroundDrawable(new BitmapDrawable(getResources(), ((ReaderApplication) getApplication())
					.getSplashBitmap()));
		} else {

			rootLayout.setBackground(new BitmapDrawable(getResources(), ((ReaderApplication) getApplication()).getBackgroundBitmap()));
			splashLayout.setBackground(new BitmapDrawable(getResources(), ((ReaderApplication) getApplication()).getSplashBitmap()));
		}

		// All top-bar buttons share this activity's onClick, which tells them apart by view
		// identity.
		menuButton.setOnClickListener(this);
		menuButton.setImageAsset("icons/hamb.svg");

		searchButton.setOnClickListener(this);
		searchButton.setImageAsset("icons/search.svg"); // ikona szukania

		shareButton.setOnClickListener(this);
		shareButton.setImageAsset("icons/share.svg");

		favouriteButton.setOnClickListener(this);
		favouriteButton.setImageAsset("icons/favourite.svg");

		categoryTitle.setOnClickListener(this);

		searchInput.setOnEditorActionListener(searchEditorListener);
		searchBackButton.setImageAsset("icons/back.svg");
		searchBackButton.setOnClickListener(this);

		searchCloseButton.setImageAsset("icons/ic_cancel-01.svg");
		searchCloseButton.setOnClickListener(this);
		searchCloseButton.setVisibility(View.GONE);

		// Builds the empty-favourites text once. It stays hidden until setEmptyState shows it.
		showEmptyFavouriteMessage();

		// nasluchuj data providera
		dataProvider.setListener((DataProvider.DataListener) this);

		rateHelper.start();

        // Stays empty on a fresh start, so the title is cleared unless a quoted search title was
        // set.
        String categoryTitleText = "";

		// przywracanie stanu po rotacji
		if (savedInstanceState != null) {
			// Missing keys fall back to defaults: the latest category, page 0, no subcategory, a
			// closed search and an empty query.
			categoryIndex = savedInstanceState.getInt("categoryIndex", Category.LATEST.getId()); //Latest jest domyslny
			menuSubcategoriesOpen = savedInstanceState.getBoolean(keyMenuSubcategoriesOpen, false);
			restoredPage = savedInstanceState.getInt(keyCurrentRecipePosition, 0);
			isUpdating = savedInstanceState.getBoolean("isUpdating", false);
			restoredSubcategory = savedInstanceState.getInt("subcategory", -1);
            searchViewOpen = savedInstanceState.getBoolean("isSearchViewOpen", false);
            searchQuery = savedInstanceState.getString("searchText", "");
			categoryTitleText = savedInstanceState.getString(keyCategoryText, "");
			searchResultsShown = savedInstanceState.getBoolean("searchResults", false);
			isFromNews = savedInstanceState.getBoolean("isFromNews", false);
			fromOutsideExtras = savedInstanceState.getBundle("FROM_OUTSIDE");
		}

        // Applies the restored page before any contents exist; the INIT result sets it again once
        // the list is filled.
        contentPager.getRefreshableView().setCurrentItem(restoredPage, false);

		// Search titles are shown in quotes. The check below keeps a quoted title and otherwise
		// shows the saved title text in upper case.
		final Category category = CategoryManager.getInstance().getById(categoryIndex);
		if (category != null) {
			if (category.getId() == Category.SEARCH.getId())
                categoryTitle.setText("\"" + category.getName() + "\"");
		}

		if (categoryTitle != null && !categoryTitle.getText().toString().startsWith("\"")) {
			categoryTitle.setText(categoryTitleText.toUpperCase());
		}

		// If the provider is initialized and startInit accepts the category, the menu is built
		// now. Otherwise the splash is shown, and if the provider is not initialized a
		// DataLoadTask starts with this activity as its callback. The INIT branch of
		// onRequestFinished builds the menu again and fills the pager.
		if (dataProvider.isInitialized() && dataProvider.startInit(category)) {

            // dane pobrane
				menuAdapter = new MenuAdapter(getApplicationContext(), menuList, restoredSubcategory);
			    menuList.setAdapter(menuAdapter);
			    menuAdapter.setListener(this);
			    menuAdapter.setSubcategoriesOpen(menuSubcategoriesOpen);


		} else {
			// czekaj na init
			showSplash();

			if (!dataProvider.isInitialized())
				try {
					new DataLoadTask(this, this).start();
				} catch (Exception e) {
					e.printStackTrace();
				}

		}

		// searchViewOpen is tested first, so on a fresh start, where searchQuery is still null,
		// equals is never called. The panel reopens with the saved query and the keyboard stays
		// hidden.
		if (searchViewOpen  && !searchQuery.equals("")) {
			searchInput.setText(searchQuery);
			searchView.setVisibility(View.VISIBLE);
			InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(searchInput.getWindowToken(),
					InputMethodManager.HIDE_NOT_ALWAYS);
		}

        // Reruns the saved search after recreation, using the same splash-then-search order as the
        // editor listener.
        if (searchResultsShown && !searchQuery.equals("")) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(searchInput.getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
            searchInput.clearFocus();

            dataProvider.request(new DataEvent(null, null,
                    DataEvent.DataEventType.SHOW_SPLASH_SCREEN));

            dataProvider.request(new DataEvent(Category.SEARCH, searchQuery,
                    DataEvent.DataEventType.SEARCH));
        }

	}

    /**
     * Builds the empty-favourites help text. Each bracketed tag found in the string resource is
     * covered by an image span with the matching favourite bitmap, so the tag is drawn as the
     * icon; a missing tag is skipped. A bold span is then set over a fixed range from the start.
     */
    private void showEmptyFavouriteMessage() {
        final Resources r = getResources();

        final ReaderApplication rApp = (ReaderApplication) getApplication();

        // ustaw empty_favorite message
        ImageSpan favouriteOffImageSpan = new ImageSpan(this, rApp.getFavouriteOffBitmap());
        String helpTxt = r.getString(R.string.empty_favorite);
        SpannableString ss2 = new SpannableString(helpTxt);
        final String favouriteOffTag = "[favourite off]";
        // indexOf returns -1 when the tag is absent. The span covers exactly the tag's characters:
        // the 15-character off tag found at 20 spans 20 to 35.
        int start = helpTxt.indexOf(favouriteOffTag);
        if (start >= 0 ) {
            ss2.setSpan(favouriteOffImageSpan, start, start + favouriteOffTag.length(), 0);
        }

        ImageSpan favouriteOnImageSpan = new ImageSpan(this, rApp.getFavouriteOnBitmap());
        final String favouriteOnTag = "[favourite on]";
        start = helpTxt.indexOf(favouriteOnTag);
        if (start >= 0 ) {
            ss2.setSpan(favouriteOnImageSpan, start, start + favouriteOnTag.length(), 0);
        }
        ss2.setSpan(new StyleSpan(Typeface.BOLD), 0, 59, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        emptyFavouriteText.setText(ss2);
    }

    @Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {

		// Returning false keeps the options menu from showing. The sliding-menu call runs only
		// when menuCloseEnabled is set.
		if (menu != null && menuCloseEnabled) {
            slidingMenu.b();
        }
		return false;
	}

	@Override
	protected void onResume() {
		// SENSOR_DELAY_GAME gives frequent readings for tilt and shake. Registration pairs with
		// unregisterListener in onPause, so no readings arrive while paused.
		super.onResume();
		// zarejestruj czujnik przechylen
		if (accelerometer != null)
			sensorManager.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_GAME);

	}

	@Override
	protected void onPause() {
		super.onPause();
		// wyrejestruj czujnik przechylen
		if (accelerometer != null)
			sensorManager.unregisterListener(this);

		// The rate helper is stopped here and again in onDestroy; stopRatePrompt tolerates a null
		// helper.
		stopRatePrompt();
	}

	/**
	 * @return aktualna orientacja ekranu wzgledem naturalnej pozycji urzadzenia
	 */
	public int getDeviceOrientation() {
		WindowManager windowsManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
		Configuration config = getResources().getConfiguration();
		int rotation = windowsManager.getDefaultDisplay().getRotation();

		// Returns landscape when the display reports landscape at rotation 0 or 180, or portrait
		// at rotation 90 or 270; any other combination returns portrait. Example: portrait
		// reported at rotation 90 counts as landscape.
		if (((rotation == Surface.ROTATION_0 || rotation == Surface.ROTATION_180) && config.orientation == Configuration.ORIENTATION_LANDSCAPE)
				|| ((rotation == Surface.ROTATION_90 || rotation == Surface.ROTATION_270) && config.orientation == Configuration.ORIENTATION_PORTRAIT)) {
			return Configuration.ORIENTATION_LANDSCAPE;
		} else {
			return Configuration.ORIENTATION_PORTRAIT;
		}
	}

	@Override
	public void onSensorChanged(SensorEvent sensorEvent) {
		// Tilt applies only while a photo page is current. The axis index is the orientation saved
		// in onCreate, reduced by one when not in landscape.
		if (currentPhotoView != null) {
            float tilt;
            if (getDeviceOrientation() == Configuration.ORIENTATION_LANDSCAPE) {
                tilt = sensorEvent.values[deviceOrientation];
            } else {
                tilt = sensorEvent.values[deviceOrientation - 1];
            }

            // po przekroczeniu progu przechylu nizszy prog utrzymuje przesuwanie
            final boolean sensorTiltConditionTrue = (tilt > 1.0f)
                    || (tilt <= -1.0f);
            final boolean sensorTiltConditionTrueL2 = (tilt > 0.5f)
                    || (tilt <= -0.5f);

            // Example: tilt 1.2 starts tilting, 0.7 keeps it going while active, and 0.4 stops it
            // and clears tiltActive. After that, a fresh 0.7 does not start it again.
            if (sensorTiltConditionTrue || (tiltActive && sensorTiltConditionTrueL2)) {
                tiltActive = true;
                currentPhotoView.applyTilt(tilt);
            } else {
                tiltActive = false;
            }
        }

		// Shake detection runs on every reading, even without a photo page. isDrawOn is read each
		// time, so a change in the setting applies at once.
		boolean isDrawOn = preferences.getBoolean("isDrawOn", false);
		float _gx = sensorEvent.values[0];
		float _gy = sensorEvent.values[1];
		float _gz = sensorEvent.values[2];

		// Dividing by standard gravity gives values in g, and only x and y enter the magnitude.
		// Example: x at 20 m/s² and y at 0 gives about 2.04 g, which is above the 2.0 threshold.
		_gx = _gx / SensorManager.GRAVITY_EARTH;
		_gy = _gy / SensorManager.GRAVITY_EARTH;
		_gz = _gz / SensorManager.GRAVITY_EARTH;
		float mAccel = (float) Math.sqrt(_gx * _gx + _gy * _gy);
		// dwa potrzasniecia w odstepie co najmniej 300 ms
		if (shakeEnabled && !randomPending) {
			if (mAccel > shakeThreshold) {
				long now = System.currentTimeMillis();
				// A reading counts only 300 ms or more after the last counted one. The second
				// counted shake runs handleShake when isDrawOn is set, and the count restarts
				// either way. There is no upper limit on the gap between the two shakes.
				if (lastShakeTime + 300 <= now) {
					shakeCount++;
					if (shakeCount == 2) {
						if (isDrawOn)
							handleShake();
						shakeCount = 0;
					}
					lastShakeTime = now;
				}
			}
		}
	}

	/**
	 * Starts a random recipe pick. It hides any search UI, wakes the screen for the system
	 * screen-off timeout and moves the current category to the latest one. Then it requests either
	 * the favourite subcategory contents or a random page pack. The result reaches
	 * onRequestFinished, where randomPending selects the random path.
	 */
	private void handleShake() {

		if (searchResultsList != null) {
			searchResultsList.setAdapter(emptyAdapter);
		}

		if (searchView != null && searchView.getVisibility() == View.VISIBLE) {
			searchView.setVisibility(View.GONE);
			searchResultsLayout.setVisibility(View.GONE);

			InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(searchInput.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
		}

		// wybudz ekran na czas wygaszania ekranu
		powerManager = (PowerManager) getSystemService(Context.POWER_SERVICE);
	    // The wake lock is released after the screen-off timeout from system settings, and only if
	    // still held. If the setting is missing, the delay stays 0 and the release runs almost at
	    // once.
	    final PowerManager.WakeLock wl = powerManager.newWakeLock(PowerManager.FULL_WAKE_LOCK | PowerManager.ACQUIRE_CAUSES_WAKEUP,"MY_LOCK");
	    long delayTime = 0;
        try {
            delayTime = Settings.System.getLong(getContentResolver(), Settings.System.SCREEN_OFF_TIMEOUT);
        } catch (Settings.SettingNotFoundException e) {
            e.printStackTrace();
            a_2.a(e);
        }
	    wl.acquire();
	    Handler handler = new Handler();
	    handler.postDelayed(new Runnable() {
	        @Override
	        public void run() {
	            if(wl.isHeld())
	                wl.release();
	        }
	    }, delayTime);

		CategoryManager categoryManager = CategoryManager.getInstance();

		Category category = categoryManager.getCurrent();
		if (category != Category.LATEST) { // losowanie zawsze z najnowszych
			categoryManager.setCurrent(Category.LATEST);
			category = Category.LATEST;
		}

		Random rand = new Random();

		// Favourite subcategory: with more than one stored item the contents are requested again
		// for a random pick; with none the pick falls back to the latest category; with exactly
		// one the pick is cancelled.
		if (category.getId() == Category.FAVOURITE_SUBCATEGORY.getId()) {

			randomPending = true;

			if (MenuAdapter.getSubcategoryContents().size() > 1) {

                if (slidingMenu.c())
                    slidingMenu.b();

                showSplash();

                DataEvent favEvent = new DataEvent(String.valueOf(categoryTitle.getText()), DataEvent.DataEventType.SUBCATEGORY);
                favEvent.setContents(MenuAdapter.getSubcategoryContents());
                dataProvider.request(favEvent);
                vibrateDevice();
			} else if (MenuAdapter.getSubcategoryContents().isEmpty()) {
				categoryManager.setCurrent(Category.LATEST);
				category = categoryManager.getCurrent();
			} else if (MenuAdapter.getSubcategoryContents().size() == 1) {
				randomPending = false;
				return;
			}
		} else if (category.getId() == Category.FAVOURITES.getId() && menuAdapter.isFavouritesExpanded()) {
            // An expanded favourites list also falls back to the latest category.
            categoryManager.setCurrent(Category.LATEST);
            category = categoryManager.getCurrent();
		}

		// Any category other than favourites and the favourite subcategory gets a random page-pack
		// request with the splash shown.
		if (category.getId() != Category.FAVOURITES.getId() && category.getId() != Category.FAVOURITE_SUBCATEGORY.getId()) {

			if (slidingMenu.c()) slidingMenu.b();

            showSplash();
			randomPending = true;

			categoryTitle.setText(category.getName().toUpperCase());


			int shakenNumber;

            // Pages come from a random number: nextInt(1000) gives 0 to 999, so 537 sets pages 53
            // to 54. For category id 3 the range is 0 to 499, so pageFrom runs 0 to 49.
            if(category.getId() == 3) shakenNumber = rand.nextInt(500);
            else shakenNumber = rand.nextInt(1000);

			category.setPageFrom(shakenNumber / 10); // od
			category.setPageTo(shakenNumber / 10 + 1); // do

            // Marks the category as random, so back navigation from a later page reloads it by
            // name instead of scrolling to page 0.
            category.setRandom(true);

			DataEvent recipePackEvent = new DataEvent(category, category.getName(), DataEvent.DataEventType.RECIPE_PACK);

			dataProvider.request(recipePackEvent);

            vibrateDevice();
		}

		EventTracker.getInstance(this).trackShake();
	}

	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {

	}

	@Override
	public void onPageScrollStateChanged(int state) {
        // Accelerometer input and photo animations pause while the pager moves and resume when it
        // settles.
        if (currentPhotoView != null) {
            if (state != ViewPager.SCROLL_STATE_IDLE) {
                currentPhotoView.setAccelerometerEnabled(false);
                currentPhotoView.stopAnimation();
                currentPhotoView.setEnableL2Ranim(false);

            } else {
                currentPhotoView.setAccelerometerEnabled(true);
            }
        }

        if (state == ViewPager.SCROLL_STATE_DRAGGING) {
            pagerScrollState = ViewPager.SCROLL_STATE_DRAGGING;
            pageBeforeScroll = contentPager.getRefreshableView().getCurrentItem();
        }
        else if (state == ViewPager.SCROLL_STATE_IDLE && pagerScrollState == ViewPager.SCROLL_STATE_DRAGGING) {
            pagerScrollState = ViewPager.SCROLL_STATE_IDLE;
            int afterPos = contentPager.getRefreshableView().getCurrentItem();
            // In search, a drag that changed the page pushes the starting page with list position
            // -1. handleBackNavigation then reads it as the last scroll.
            if (pageBeforeScroll != afterPos && CategoryManager.getInstance().getCurrent().getId() == Category.SEARCH.getId()) {
                NavigationStack.getInstance().pushScroll(new ScrollPosition(pageBeforeScroll, -1));
            }
        }
	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {
	}

	@Override
	public void onPageSelected(int position) {

        // Every page selection updates the current-page state through showPage.
        showPage(position, true);
	}

	@Override
	public void onClick(View view) {
		// Buttons are told apart by identity. At the end the current photo animation is stopped,
		// except when the named-category branch returns early.
		if (view == menuButton) {
            if (menuCloseEnabled) slidingMenu.b();
        }
		else if (view == shareButton) {

			// Sharing needs a recipe page. The text is sent only when the recipe has a
			// description, but the share is tracked for any recipe.
			if (currentPhotoView != null && currentPhotoView.getContentData() != null) {

				ContentData contentData = currentPhotoView.getContentData();

				if (contentData.getType() == ContentType.RECIPE) {


					Recipe recipe = (Recipe) contentData.getData();

                    String description = recipe.getDescription();
					String name = recipe.getTitle();

					if (description != null) {
						String shareText = "Cześć! Przesyłam Ci ciekawy przepis na " + name
								+ ". Warto go wypróbować. " + description
								+ "\n\nSzukasz sprawdzonych przepisów? Pobierz aplikację Smaker: \n"
								+ "https://play.google.com/store/apps/details?id=com.example.recipes";

						Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
				        shareIntent.setType("text/plain");
				        shareIntent.putExtra(Intent.EXTRA_TEXT, shareText);
				        shareIntent.putExtra(Intent.EXTRA_TITLE, name);
				        shareIntent.putExtra(Intent.EXTRA_SUBJECT, name);

                        startActivity(Intent.createChooser(shareIntent, getResources().getString(R.string.share_title)));
					}

					EventTracker.getInstance(this).trackShare();
				}
			}

        }
		else if (view == favouriteButton) {

			if (currentPhotoView != null && currentPhotoView.getContentData() != null) {

				ContentData contentData = currentPhotoView.getContentData();

				if (contentData != null && contentData.getType() == ContentType.RECIPE) {

					Recipe recipe = (Recipe)currentPhotoView.getContentData().getData();

                    // The recipe's favourite flag decides between add and remove;
                    // updateFavouriteIcon keeps that flag in step with the provider. The finished
                    // request later updates the icon in onRequestFinished.
                    boolean isFavourite = recipe.isFavourite();

                    if (!isFavourite) {
                        dataProvider.addToFavourites(contentData);
                        menuAdapter.addFavourite(contentData);

                        EventTracker.getInstance(this).trackFavouriteAdded(); // ulubione
                    } else {
						dataProvider.removeFromFavourites(contentData);
						menuAdapter.removeFavourite(contentData);

						EventTracker.getInstance(this).trackFavouriteRemoved(); // ulubione
					}

					menuAdapter.refresh();
				}
			}

        }
		else if (view == searchButton) {
            EventTracker.getInstance(this).trackSearchOpened();
			searchViewOpen = true;
			searchView.setVisibility(View.VISIBLE);
			searchInput.requestFocus();
			// A result adapter other than the placeholder means results exist, so the list is
			// shown again; otherwise the keyboard opens for a new query. The adapter is unwrapped
			// because header and footer rows wrap it.
			if(getUnwrappedAdapter(searchResultsList) != emptyAdapter) {
				searchResultsLayout.setVisibility(View.VISIBLE);
			}
			else {
				InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.showSoftInput(searchInput, InputMethodManager.SHOW_IMPLICIT);
			}

		} else if (view == searchBackButton) {
			searchViewOpen = false;
			searchBackPressed = true;
			// With an empty, visible field, search is closed here and its results are dropped.
			// Otherwise onBackPressed handles it through handleBackNavigation.
			if ("".equals(searchInput.getText().toString()) && searchInput.getVisibility() == View.VISIBLE) {
				InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(searchInput.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
				searchInput.clearFocus();
				searchView.setVisibility(View.GONE);

				searchResultsList.setAdapter(emptyAdapter);
				searchResultsLayout.setVisibility(View.GONE);

			} else
				onBackPressed();


		} else if (view == searchCloseButton) {
			searchInput.setText("");
		} else if (view == categoryTitle) {

			// Tapping the title reloads what it shows. A named category reloads by the title text,
			// and a title equal to the current category name reloads through a name lookup. A
			// title starting with the literal ulubione re-requests the stored subcategory
			// contents. The dish-of-day check below runs separately and can start a second load.
			String currentCatName = categoryTitle.getText().toString();

            CategoryManager categoryManager = CategoryManager.getInstance();
            if (categoryManager.getCurrent().getId() == Category.NAMED.getId()) {
                DataProvider dataProvider = DataProvider.getInstance((Context) this);

                dataProvider.request(new DataEvent(null, null,
                        DataEvent.DataEventType.SHOW_SPLASH_SCREEN));

                a_2.a("ReaderActivity, onClick, pierwsze");

                dataProvider.loadCategoryByName(Category.NAMED, currentCatName);
                return;
            } else if (currentCatName.equalsIgnoreCase(categoryManager.getCurrent().getName())) {
                Category myCurrentCategory = categoryManager.getByName(currentCatName);
                if (myCurrentCategory != null) {
                    dataProvider.request(new DataEvent(null, null,
                            DataEvent.DataEventType.SHOW_SPLASH_SCREEN));
                    a_2.a("ReaderActivity, onClick, drugie");
                    dataProvider.loadCategory(myCurrentCategory);
                }
            }  else if (currentCatName.toUpperCase().startsWith("ulubione".toUpperCase())) {
                DataEvent favEvent = new DataEvent(Category.FAVOURITE_SUBCATEGORY, null, DataEvent.DataEventType.SUBCATEGORY);
                favEvent.setContents(MenuAdapter.getSubcategoryContents());
                dataProvider.request(favEvent);
            }


            if (currentCatName.equalsIgnoreCase(this.getString(R.string.dish_of_day_single))) {
                Category myCurrentCategory = categoryManager.getByName(Category.DISH_OF_DAY.getName());
                if (myCurrentCategory != null) {
                    dataProvider.request(new DataEvent(null, null,
                            DataEvent.DataEventType.SHOW_SPLASH_SCREEN));
                    dataProvider.loadCategory(myCurrentCategory);

                    a_2.a("ReaderActivity, onClick, dania dnia");

                }
            }
		}

		if (currentPhotoView != null) {
            currentPhotoView.stopAnimation();
        }

	}

    @Override
    protected void onDestroy() {
        super.onDestroy();

        stopRatePrompt();
        // Undoes the setListener call made in onCreate.
        if (dataProvider != null) dataProvider.setListener((DataProvider.DataListener) null);
    }

    private void stopRatePrompt() {
        if (rateHelper != null) rateHelper.stop();
    }

    /**
     * Updates state for the page at position, finding its view by a tag equal to the position.
     * Advert pages hide the top bar and load their advert. Photo pages become currentPhotoView,
     * set their layer, reset the message view, track scrolling and views, set the title and update
     * the favourite icon. Returns at once when no view with that tag exists.
     */
    private void showPage(int position, boolean retry) {
		currentPageLayout = (RelativeLayout) contentPager.getRefreshableView().findViewWithTag(position);

		if (currentPageLayout == null) {
            return;
        }

        if (currentPhotoView != null)
            // zeruj animacje na poprzedniej karcie
            currentPhotoView.stopAnimation();
        if (currentPageLayout instanceof AdvertView) {
            topMenuLayout.setVisibility(View.INVISIBLE);

            // Loads only when arriving from another page, so selecting the same advert page again
            // does not load it twice.
            if (lastAdvertPage != position) {
                ((AdvertView) currentPageLayout).loadAdvert();
                lastAdvertPage = position;
                Log.d("DUBLE_TEST", "reklama " + position);
            }

        } else {
            lastAdvertPage = -1;
            topMenuLayout.setVisibility(View.VISIBLE);
            final PhotoView nextPhotoView = (PhotoView) currentPageLayout.findViewById(R.id.photo_view);
            // Same photo as before, compared by integer view tags. Only the layer and the delayed
            // run are adjusted, and tracking and title updates are skipped.
            if (currentPhotoView != null
                    && ((Integer) currentPhotoView.getTag()).intValue() == ((Integer) nextPhotoView.getTag()).intValue()) {

                // In portrait, PhotoView.isLandscape selects a software layer. Otherwise the
                // software layer is removed and the photo view is posted to run after
                // TOP_MENU_VISIBILITY_DELAY.
                if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                    if (PhotoView.isLandscape) {
                        if (!currentPhotoView.isSoftwareLayer())
                            currentPhotoView.enableSoftwareLayer();
                    } else {
                        if (currentPhotoView.isSoftwareLayer())
                            currentPhotoView.disableSoftwareLayer();

                        currentPhotoView.setEnableL2Ranim(true);
                        currentPhotoView.postDelayed(currentPhotoView, TOP_MENU_VISIBILITY_DELAY);
                    }
                }
                currentPhotoView = nextPhotoView;

                return;
            }

            currentPhotoView = nextPhotoView;

            // A new photo page gets the same layer choice, but without the delayed run.
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {

                if (currentPhotoView != null) {
                    if (PhotoView.isLandscape) {
                        if (!currentPhotoView.isSoftwareLayer())
                            currentPhotoView.enableSoftwareLayer();

                    } else {
                        if (currentPhotoView.isSoftwareLayer())
                            currentPhotoView.disableSoftwareLayer();
                    }
                }
            }

            // The message view of each newly shown page is reset. The field keeps it for back
            // handling and menu dimming.
            messageView = (MessageView)currentPageLayout.findViewById(R.id.message_view);
            if (messageView != null)
                messageView.reset();

            rateHelper.registerView();

            // Direction comes from the previous page: 3 to 4 tracks a scroll down and 4 to 3 a
            // scroll up. The first page shown tracks neither.
            if (lastPage != -1) {
                if (lastPage < position)
                    EventTracker.getInstance(this).trackScrollDown(); // scroll down
                else
                    EventTracker.getInstance(this).trackScrollUp();// scroll up
            }

            CategoryManager categoryManager = CategoryManager.getInstance();

            ContentData data = currentPhotoView.getContentData();

            if (data.getData() instanceof Recipe) {
                Recipe r = (Recipe) data.getData();
                Log.d("DUBLE_TEST", "przepis id " + r.getId() + "  pozycja " + position);
            }

            // In the latest category, page 0 gets the dish-of-day title unless the launch came
            // from news, and every other page gets the latest category name.
            if (position != 0) {
                if (categoryManager.getCurrent().getId() == Category.LATEST.getId() && data != null) {
                    ContentData pending = data;
                    Recipe recipe = (Recipe) pending.getData();

                    if (recipe != null) {

                        if (recipe.getCategoryId() == Category.LATEST.getId()) {
                        }


                        if (categoryTitle != null) {
                            categoryTitle.setText(Category.LATEST.getName().toUpperCase());
                        }
                    }
                }
            } else {
                if (!isFromNews && categoryManager.getCurrent().getId() == Category.LATEST.getId() && data != null) {
                    final ContentData pending = data;
                    final Recipe recipe = (Recipe) pending.getData();

                    if (recipe != null) {
                        if (recipe.getCategoryId() == Category.LATEST.getId()) {
                        }

                        if (categoryTitle != null) {
                            categoryTitle.setText(R.string.dish_of_day_single);
                        }
                    }
                }
            }

            // Views are tracked only for recipes and ebooks whose id differs from the last shown
            // one, so showing the same item again does not count twice.
            if (lastContentId != data.getId()
                    && (data.getType() == ContentType.RECIPE || data.getType() == ContentType.EBOOK)) {
                EventTracker.getInstance(this).trackContentView(this);
            }

			lastContentId = data.getId();
			updateFavouriteIcon(data);

        }
        // Recorded for advert pages too, so the next direction check compares against the advert
        // position.
        lastPage = position;
    }

	/**
	 * While the menu is open, the page is dimmed to 0.4 and its input and tilt are off. The pager
	 * stops taking input, the menu icon becomes a close icon, and share and favourite are
	 * disabled. onClose reverses each step.
	 */
	@Override
	public void onOpen() {
		// The title marquee stops while the menu is open.
		categoryTitle.setEllipsize(null);
		categoryTitle.setSelected(false);

        if (currentPhotoView != null) {
            currentPhotoView.setAccelerometerEnabled(false);
            currentPhotoView.setEnabled(false);
            currentPhotoView.stopAnimation();
            currentPhotoView.fadeOut(0.4f);
        }
		if (messageView != null) {
            messageView.setEnabled(false);
            messageView.fade(0.4f);
        }
		contentPager.getRefreshableView().setEnabled(false);

		menuButton.setImageAsset("icons/close.svg");
		menuButton.setPadding(15, 15, 15, 15);

		shareButton.setEnabled(false);
		favouriteButton.setEnabled(false);

		EventTracker.getInstance(this).trackMenuOpened();
	}

	/**
	 * Restores everything onOpen changed and restarts the title marquee after titleMarqueeDelayMs.
	 */
	@Override
	public void onClose() {

        if (currentPhotoView != null) {
            currentPhotoView.setAccelerometerEnabled(true);
            currentPhotoView.setEnabled(true);
            currentPhotoView.fadeIn(1f);
        }
		if (messageView != null) {
            messageView.setEnabled(true);
            messageView.fade(1f);
        }
		contentPager.getRefreshableView().setEnabled(true);

		shareButton.setEnabled(true);
		menuButton.setImageAsset("icons/hamb.svg");
		menuButton.setPadding(4, 4, 4, 4);

		favouriteButton.setEnabled(true);

		categoryTitle.postDelayed(new Runnable() {
            @Override
            public void run() {
                categoryTitle.setEllipsize(TextUtils.TruncateAt.MARQUEE);
                categoryTitle.setSelected(true);
            }
        }, titleMarqueeDelayMs);

		EventTracker.getInstance(this).trackMenuClosed();
	}

	/**
	 * Starts timing the load and covers the content with the splash. The result handlers call
	 * hideSplash once the data is in.
	 */
	private void showSplash() {

		loadStartTime = System.currentTimeMillis();

		if (splashLayout == null)
		{
			if (Build.VERSION.SDK_INT < 16) {
				splashLayout.setBackgroundDrawable(new BitmapDrawable(getResources(), ((ReaderApplication) getApplication())
						.getSplashBitmap()));
			} else {
				splashLayout.setBackground(new BitmapDrawable(getResources(), ((ReaderApplication) getApplication()).getSplashBitmap()));
			}
		}

		splashLayout.setVisibility(View.VISIBLE);
		splashLoader.setVisibility(View.VISIBLE);
		contentLayout.setVisibility(View.GONE);
	}

	/**
	 * Unlocks orientation, stores how long the splash was up and shows the content again.
	 */
	private void hideSplash() {
		unlockOrientation(instance);
		loadDurationMs = System.currentTimeMillis() - loadStartTime;
		splashLayout.setVisibility(View.GONE);
		splashLoader.setVisibility(View.INVISIBLE);
		contentLayout.setVisibility(View.VISIBLE);
	}

	/**
	 * Turns a provider error code into a message. Codes 2 to 5 and unknown codes show a toast on
	 * the UI thread. Code 1 (connection) and codes 6 and 7 (favourite add and remove) show a retry
	 * dialog. Each message is copied into a final local so the anonymous runnables can capture it.
	 */
	@Override
	public void onRequestError(final DataEvent event, final int errorType) {

		// dla bledu dostarczonego z innego watku

        String msg;

		switch (errorType) {
		case 1: // blad polaczenia
			// A connection error disables shaking until the next finished request turns it back
			// on.
			shakeEnabled = false;

			msg = getResources().getString(R.string.io_exception_title_msg);
			break;
		case 2:
			msg = getResources().getString(R.string.protocol_exception_msg);

			final String text = msg;
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					Toast.makeText(getApplicationContext(), text, Toast.LENGTH_LONG).show();
				}
			});
			break;
		case 3:

			msg = getResources().getString(R.string.encoding_exception_msg);

			final String encodingText = msg;

			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					Toast.makeText(getApplicationContext(), encodingText, Toast.LENGTH_LONG).show();
				}
			});

			break;
		case 4:
			msg = getResources().getString(R.string.sax_exception_msg);

			final String saxText = msg;

			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					Toast.makeText(getApplicationContext(), saxText, Toast.LENGTH_LONG).show();
				}
			});

			break;
		case 5:

			msg = getResources().getString(R.string.parse_exception_msg);

			final String text0 = msg;
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					Toast.makeText(getApplicationContext(), text0, Toast.LENGTH_LONG).show();
				}
			});
			break;
		case 6:
			msg = getResources().getString(R.string.db_add_to_favorite_error_title_msg);
			break;
		case 7:
			msg = getResources().getString(R.string.db_remove_from_favorite_error_title_msg);
			break;
		default:
			msg = getResources().getString(R.string.unknown_exception_msg);

			final String text2 = msg;
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					Toast.makeText(getApplicationContext(), text2, Toast.LENGTH_LONG).show();
				}
			});

			break;
		}

		// dialog z ponowieniem tylko dla bledu polaczenia i bledow ulubionych
		if (errorType == 1 || errorType == 6 || errorType == 7) {
			AlertDialog.Builder tempDialog;

            a_2.a("ReaderActivity, onRequestError, init");

			// Retrying init starts it again with the category from categoryIndex and shows the
			// loader. Other events are sent again unchanged, and the splash is hidden if showing.
			if (event.getType() == DataEvent.DataEventType.INIT) {
				tempDialog = DialogFactory.createRetryDialog(ReaderActivity.this, msg, new Runnable() {
					@Override
					public void run() {
						Category latest = CategoryManager.getInstance().getById(categoryIndex);
						dataProvider.startInit(latest);
						splashLoader.setVisibility(View.VISIBLE);
                    }
                });
            }
            else {
                tempDialog = DialogFactory.createRetryDialog(ReaderActivity.this, msg, new Runnable() {
                    @Override
                    public void run() {
                        dataProvider.request(event);
                        if (splashLayout.isShown())
                            hideSplash();
                    }
                });
            }

			final AlertDialog.Builder builder = tempDialog;
			// Built and shown on the UI thread, and only while the activity is not finishing,
			// since a finishing activity can no longer host a dialog.
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
                    splashLoader.setVisibility(View.INVISIBLE);

                    builder.create();

                    if (!isFinishing())
                        builder.show();

				}
			});
		}
	}

	/**
	 * Handles each finished provider request on the UI thread, branching on event type. Favourite
	 * changes show a toast and refresh icons, and INIT builds the menu and fills the pager. SEARCH
	 * shows results, SUBCATEGORY, REFRESH and RECIPE_PACK replace or append pages, and
	 * SINGLE_RECIPE puts an outside recipe on top. Any finished request turns shaking back on.
	 */
	@Override
	public void onRequestFinished(final DataEvent event) {

		shakeEnabled = true;

		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				Toast toast = null;
				final DataEventType type = event.getType();
				if (type == DataEventType.ADD_TO_FAVORITE || type == DataEventType.REMOVE_FROM_FAVORITE) {

					if (type == DataEventType.ADD_TO_FAVORITE)
						toast = Toast.makeText(getApplicationContext(), R.string.favorite_added, Toast.LENGTH_SHORT);
					else if (type == DataEventType.REMOVE_FROM_FAVORITE) {
						CategoryManager categoryManager = CategoryManager.getInstance();
						// Removing a favourite while inside favourites uses its own message text.
						if (categoryManager.getCurrent().getId() == Category.FAVOURITES.getId()) {
							toast = Toast.makeText(getApplicationContext(), R.string.favorite_removed_in_favorite, Toast.LENGTH_SHORT);
						} else
							toast = Toast.makeText(getApplicationContext(), R.string.favorite_removed, Toast.LENGTH_SHORT);
					}

					if (toast != null) {
						// Centred at the bottom and raised by toastYOffset pixels.
						toast.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, toastYOffset);
						toast.show();

					}

                    if (currentPhotoView != null) {
                        ContentData contentData = currentPhotoView.getContentData();
                        updateFavouriteIcon(contentData);
                    }

                    menuAdapter.refresh();

				} else if (type == DataEventType.SHOW_SPLASH_SCREEN) {
					showSplash();
				}

				else if (type == DataEventType.INIT) {
					// INIT always builds a fresh menu adapter with the restored subcategory.
					// Setting the list adapter to null first drops the old one before the new one
					// is attached.
					menuAdapter = new MenuAdapter(getApplicationContext(), menuList, restoredSubcategory);

					menuAdapter.setListener(ReaderActivity.this);
                    menuList.setAdapter(null);
                    menuList.setAdapter(menuAdapter);
                    menuAdapter.setSubcategoriesOpen(menuSubcategoriesOpen);



					menuList.setOnItemClickListener(ReaderActivity.this);
                    List<ContentData> recipesList = event.getContents();
                    if (recipesList != null && !recipesList.isEmpty()) {

                        setEmptyState(false);

                        contentAdapter.setContents(recipesList);

                        // Both branches set the restored page; page 0 is the fresh-start case.
                        if (restoredPage == 0) {
                            contentPager.getRefreshableView().setCurrentItem(0, false);
                        } else {
                            contentPager.getRefreshableView().setCurrentItem(restoredPage, false);
                        }
                    } else {
                        setEmptyState(true);
                    }

                    if (rateHelper.shouldShowPrompt()) {
                        showRatePrompt();
                    }

                    // After a notification or news launch the splash stays up until the
                    // single-recipe request made by handleLaunchExtras finishes.
                    if (!openedFromNotification) {
                        hideSplash();

                        showShakeTutorial();
                    }

					isStarted = true;

					Bundle extrasBundle = getIntent().getExtras();

					// Launch extras are handled only when the intent carries a notification or
					// news id and none were restored from saved state, so recreation does not open
					// the same item again.
					if (extrasBundle != null
							&& (extrasBundle.getString("FROM_NOTIFICATION") != null || extrasBundle.getString("FROM_NEWS") != null)
							&& fromOutsideExtras == null)
                        handleLaunchExtras(getIntent());
				} else if (type == DataEventType.SEARCH) {
                    List<ContentData> recipes = (List<ContentData>) event.getContents();

					// With no results, the results panel shows its empty view and the splash is
					// hidden. The current category and pages stay unchanged.
					if (recipes.isEmpty()) {
						searchResultsList.setAdapter(emptyAdapter);
						searchView.setVisibility(View.VISIBLE);
						searchResultsLayout.setVisibility(View.VISIBLE);
						setEmptyState(true);
						hideSplash();
					} else {

						// Before switching to search, the current category and pages are pushed so
						// back can return to them.
						pushNavigationState();

						CategoryManager categoryManager = CategoryManager.getInstance();

                        categoryManager.setCurrent((Category) event.getCategory());

                        Category currentCategory = categoryManager.getCurrent();

                        if (menuAdapter != null)
							menuAdapter.refresh();

						// The search category takes the query as its name and resets to pages 1 to
						// 2 for later pack loading.
						currentCategory.setName((String) event.getQuery());
						currentCategory.setPageFrom(1);
						currentCategory.setPageTo(2);

                        categoryTitle.setText("\"" + currentCategory.getName() + "\"");
                        categoryTitle.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                categoryTitle.setEllipsize(TextUtils.TruncateAt.MARQUEE);
                                categoryTitle.setSelected(true);
                            }
                        }, titleMarqueeDelayMs);

						searchResultsList.setAdapter(new SearchResultsAdapter(getApplicationContext(), contentAdapter));
						searchView.setVisibility(View.VISIBLE);
						searchResultsLayout.setVisibility(View.VISIBLE);

						setEmptyState(false);
						// The pager is moved to page 0, matching the first row of the result list.
						final int page = 0;
						contentPager.getRefreshableView().setCurrentItem(page, false);
						contentAdapter.setContents(recipes);

						hideSplash();
					}
				}

				else if (type == DataEventType.SUBCATEGORY) { // kliknieto subcat

					// This branch shows the splash itself; both paths below hide it again.
					showSplash();

					Category subcategory = CategoryManager.getInstance().getCurrent();

					List<ContentData> recipes = (List<ContentData>) event.getContents();
					if (recipes != null) {
                        menuAdapter.setSubcategoryContents(recipes);

						// Random pick: a random index below the list size, moved off an advert
						// position. Example: with size 10, index 6 on an advert becomes 5, and
						// index 1 on an advert becomes 2.
						if (randomPending) {
							Random rand = new Random();
							String categoryTitleText = event.getTitle();
							if (categoryTitleText != null) {
								categoryTitle.setText(categoryTitleText.toUpperCase());
							}

							int size = recipes.size();

							if (!recipes.isEmpty()) {
								int newRandomParam = rand.nextInt(size);
								if(contentAdapter.isAdvert(newRandomParam)) {

									if (newRandomParam <= 1)
										newRandomParam = newRandomParam + 1;
									else
										newRandomParam = newRandomParam - 1;
								}

                                if (menuAdapter != null)
                                    menuAdapter.refresh();

                                setEmptyState(false);

                                contentPager.c();

                                contentPager.getRefreshableView().setCurrentItem(newRandomParam, false);
                                updateFavouriteIcon((ContentData)contentAdapter.getItemAt(newRandomParam));
							}

                            randomPending = false;

                            if (slidingMenu.c()) slidingMenu.b();

                            hideSplash();

                        } else {
                            // Non-random path: after one second the subcategory's page range is
                            // zeroed, the contents replace the pager's, and the pager returns to
                            // page 0.
                            final List<ContentData> finalRecipes = recipes;
                            final Category finalSubcategory = subcategory;
                            Handler h = new Handler();
                            h.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    finalSubcategory.setPageFrom(0);
                                    finalSubcategory.setPageTo(0);
                                    if (menuAdapter != null)
                                        menuAdapter.refresh();

                                    setEmptyState(false);

                                    contentAdapter.setContents(finalRecipes);

                                    contentPager.c();

                                    contentPager.getRefreshableView().setCurrentItem(0, false);


                                    if (slidingMenu.c())
                                        slidingMenu.b();
                                    hideSplash();
                                }
                            }, 1000L);
                        }
					}


                }

                else if (type == DataEvent.DataEventType.REFRESH) {
                    // REFRESH replaces the pager with a category's first pages. An empty result
                    // outside favourites only shows the empty state and hides the splash, and the
                    // current category stays as it was.
                    List<ContentData> recipes = (List<ContentData>) event.getContents();

                    boolean isCategoryEmpty = recipes.isEmpty();

                    backStackPopped = false;

                    if (isCategoryEmpty
                            && ((Category) event.getCategory()).getId() != Category.FAVOURITES
                            .getId()) {
                        setEmptyState(true);
                        contentPager.c();
                        hideSplash();

                    } else {

                        CategoryManager categoryManager = CategoryManager
                                .getInstance();
                        // A navigation state is pushed when switching to a different category from
                        // anything but favourites or premium, or when a search's query changes, so
                        // back can return.
                        if ((categoryManager.getCurrent().getId() != ((Category) event
                                .getCategory()).getId()
                                && categoryManager.getCurrent().getId() != Category.FAVOURITES
                                .getId() && categoryManager.getCurrent().getId() != Category.PREMIUM
                                .getId())
                                || (((Category) event.getCategory()).getId() == Category.SEARCH
                                .getId() && !categoryManager.getCurrent().getName()
                                .equals((String) event.getQuery())))
                            pushNavigationState();

                        categoryManager.setCurrent((Category) event.getCategory());

                        if (menuAdapter != null)
                            menuAdapter.refresh();

                        Category currentCategory = categoryManager.getCurrent();

                        // Named categories take the query as their name, and every category
                        // restarts at pages 1 to 2.
                        if (currentCategory.getId() == Category.NAMED.getId()) {
                            currentCategory
                                    .setName((String) event.getQuery());
                        }

                        currentCategory.setPageFrom(1);
                        currentCategory.setPageTo(2);

                        if (currentCategory.getId() == Category.SEARCH.getId()) {
                            categoryTitle.setText("\"" + currentCategory.getName() + "\"");
                        } else if (currentCategory.getName() != null
                                && !currentCategory.getName().equals("")) {
                            categoryTitle.setText(currentCategory.getName().toUpperCase());
                        }

                        // A refreshed category drops any search results and hides both search
                        // panels.
                        searchResultsList.setAdapter(emptyAdapter);
                        searchView.setVisibility(View.INVISIBLE);
                        searchResultsLayout.setVisibility(View.INVISIBLE);

                        boolean isEmpty = false;

                        // The empty state is shown for an empty favourites list, and always for
                        // the favourite subcategory, whose contents this branch does not put into
                        // the pager.
                        if ((recipes.isEmpty() && ((Category) event.getCategory())
                                .getId() == Category.FAVOURITES.getId())
                                || (((Category) event.getCategory()).getId() == Category.FAVOURITE_SUBCATEGORY
                                .getId()))
                            isEmpty = true;

                        setEmptyState(isEmpty);
                        contentPager.c();
                        contentPager.getRefreshableView().setCurrentItem(0, false);

                        if (((Category) event.getCategory()).getId() != Category.FAVOURITE_SUBCATEGORY.getId())
                            contentAdapter.setContents(recipes);

                        if (currentCategory.getId() == Category.SEARCH.getId()) {
                            // A refreshed search starts with an empty result list on the
                            // navigation stack.
                            NavigationStack.getInstance().setSearchResults(new ArrayList<ContentData>());
                        }

                        // For the latest category with a pending outside recipe, and for dish of
                        // the day below, the adapter's own contents are set back into it.
                        if (currentCategory.getId() == Category.LATEST
                                .getId()) {
                            isFromNews = false;

                            if (pendingRecipe != null) {
                                List<ContentData> dataList = contentAdapter.getContents();

                                contentAdapter.setContents(dataList);
                            }
                        }

                        if (currentCategory.getId() == Category.DISH_OF_DAY
                                .getId()) {
                            List<ContentData> dataList = contentAdapter.getContents();

                            contentAdapter.setContents(dataList);
                        }

                        // Any category outside the favourites group collapses the favourites entry
                        // in the menu.
                        if (currentCategory.getId() != Category.FAVOURITE_SUBCATEGORY.getId()
                                && currentCategory.getId() != Category.FAVOURITES.getId()) {
                            if (menuAdapter != null) {
                                menuAdapter.collapseFavourites();
                            }
                        }

                        hideSplash();
                    }


                } else if (type == DataEvent.DataEventType.RECIPE_PACK) {
                    // A random page index from 0 to 7 is chosen first and moved off an advert: 5
                    // on an advert becomes 4, and 0 becomes 1. Only the random path uses it.
                    CategoryManager categoryManager = CategoryManager.getInstance();
                    Random rand = new Random();
                    int newRandomParam = rand.nextInt(8);

                    if(contentAdapter.isAdvert(newRandomParam)) {
                        if (newRandomParam <= 1)
                            newRandomParam = newRandomParam + 1;
                        else
                            newRandomParam = newRandomParam - 1;
                    }

                    final List<ContentData> recipes = (List<ContentData>) event.getContents();

                    if (categoryManager.getCurrent().getId() == Category.LATEST.getId()) {
                        // The recipe already placed on top from a notification is removed from the
                        // pack once. The loop breaks right after the removal, so the for-each
                        // iterator never moves on over the changed list.
                        if (deletedRecipeId != -1) {
                            Log.d("DUBLE_TEST", "przepis do usuniecia: " + deletedRecipeId);
                            // usun z paczki przepis pokazany juz z powiadomienia
                            for (ContentData data : recipes) {
                                Recipe recipe = (Recipe) data.getData();
                                if (recipe.getId() == deletedRecipeId) {
                                    recipes.remove(data);
                                    Log.d("DUBLE_TEST", "usunięto");
                                    deletedRecipeId = -1;
                                    break;
                                }
                            }
                        }
                    }

                    // Random path: the pack replaces the pager contents and the chosen page is
                    // shown. This ends the pick, resets the title, collapses favourites and hides
                    // the splash.
                    if (randomPending) {

                        if (recipes != null && !recipes.isEmpty()) {

                            setEmptyState(false);

                            contentAdapter.setContents(recipes);

                            contentPager.getRefreshableView()
                                    .setCurrentItem(newRandomParam, false);

                            updateFavouriteIcon((ContentData)contentAdapter.getItemAt(newRandomParam));
                        } else {
                            setEmptyState(true);
                        }


                        if (rateHelper.shouldShowPrompt()) {
                            showRatePrompt();
                        }

                        randomPending = false;

                        // The title comes from the current category, which handleShake set to the
                        // latest one.
                        Category inside = CategoryManager.getInstance().getCurrent();
                        categoryTitle.setText(inside.getName().toUpperCase());

                        menuAdapter.collapseFavourites();

                        if (slidingMenu.c()) slidingMenu.b();

                        hideSplash();

                    } else {

                        // Paging path: the pack is appended next to the current page, and the
                        // category's upper page grows by one, so pages 1 to 2 become 1 to 3. Open
                        // search results are told the list grew.
                        if (!recipes.isEmpty()) {

                            Category currentCategory = categoryManager.getCurrent();

                            currentCategory.setPageTo(currentCategory.getPageTo() + 1);

                            contentAdapter.appendContents(recipes, currentPageLayout,
                                    contentPager.getRefreshableView()
                                            .getCurrentItem());

                            if (currentCategory.getId() == Category.SEARCH
                                    .getId()
                                    && getUnwrappedAdapter(searchResultsList) != emptyAdapter) {

                                ((SearchResultsAdapter) getUnwrappedAdapter(searchResultsList))
                                        .notifyDataSetChanged();
                            }
                        }

                    }
                } else if (type == DataEvent.DataEventType.SINGLE_RECIPE) {

                    // Acts only in the latest category. The outside recipe replaces page 0 unless
                    // it is already there, and its id is kept so the next pack drops the
                    // duplicate. The splash is hidden at the end in every case.
                    final CategoryManager categoryManager = CategoryManager
                            .getInstance();
                    if (categoryManager != null && categoryManager.getCurrent() == Category.LATEST) {
                        final ContentData pending = event.getContent();


                        final Recipe recipe = (Recipe) pending.getData();

                        pendingRecipe = pending;

                        deletedRecipeId = recipe.getId();

                        List<ContentData> dataList = null;

                        if (contentAdapter.getContents() != null)
                            dataList = contentAdapter.getContents();

                        if (dataList != null && !dataList.isEmpty()) {

                            Recipe galleryRecipe = (Recipe) dataList
                                    .get(0).getData();
                            // Already first: nothing changes except hiding the splash.
                            if (galleryRecipe.equals(recipe)) {
                                hideSplash();
                                return;
                            }

                            // Page 0 is replaced rather than inserted, so the list length stays
                            // the same.
                            dataList.remove(0);
                            dataList.add(0, pending);

                            contentAdapter.setContents(dataList);

                            contentPager.getRefreshableView()
                                    .setCurrentItem(0, false);
                            setEmptyState(false);
                            contentPager.c();

                            openedFromNotification = false;

                            if (slidingMenu != null) {
                                if (slidingMenu.c())
                                    slidingMenu.b();
                            } else {
                                menuAdapter.expandFavourites();
                            }
                            if (menuAdapter != null)
                                menuAdapter.collapseFavourites();

                            if (categoryTitle != null) {
                                categoryTitle.setText(categoryManager
                                        .getCurrent().getName().toUpperCase());
                            }
                        }

                    }

					hideSplash();
				}
			}
		});
	}

	/**
	 * Shows either the pager or the empty-favourites text and sets the top buttons for the current
	 * category. An empty favourites list hides the pager and all three buttons. Premium hides
	 * share, favourite and search, and favourites hides only search. Every other category shows
	 * all three.
	 */
	private void setEmptyState(final boolean isEmpty) {
		Category category = CategoryManager.getInstance().getCurrent();

        if (isEmpty && category.getId() == Category.FAVOURITES.getId()) {
            contentPager.setVisibility(View.GONE);

            searchButton.setVisibility(View.GONE);
            shareButton.setVisibility(View.GONE);
            favouriteButton.setVisibility(View.GONE);
            emptyFavouriteText.setVisibility(View.VISIBLE);
        } else {
            contentPager.setVisibility(View.VISIBLE);

            searchButton.setVisibility(View.VISIBLE);
            shareButton.setVisibility(View.VISIBLE);
            favouriteButton.setVisibility(View.VISIBLE);
            emptyFavouriteText.setVisibility(View.GONE);

            if (category.getId() == Category.PREMIUM.getId()) {
                shareButton.setVisibility(View.GONE);
                favouriteButton.setVisibility(View.GONE);
                searchButton.setVisibility(View.GONE);
            } else {
                shareButton.setVisibility(View.VISIBLE);
                favouriteButton.setVisibility(View.VISIBLE);
                if (category.getId() == Category.FAVOURITES.getId())
                    searchButton.setVisibility(View.GONE);
                else
                    searchButton.setVisibility(View.VISIBLE);
            }
        }
	}

	/**
	 * Asks the user to rate the app. Yes opens the store page through the market scheme, falls
	 * back to a web page when no app handles it, then postpones and marks as rated. Later only
	 * postpones. The dialog is shown on the UI thread and not while finishing.
	 */
	public void showRatePrompt() {
		AlertDialog.Builder builder = new AlertDialog.Builder(ReaderActivity.this);
		builder.setMessage(getResources().getString(R.string.rate_message));
		builder.setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				// android-specific market uri scheme
				String packageName = ReaderActivity.this.getPackageName();
				try {
					Intent marketIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
					startActivity(marketIntent);
				} catch (ActivityNotFoundException e) { // otherwise fallback to default web browser
					Intent webIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + packageName));
					startActivity(webIntent);
				}
				rateHelper.postpone();
				rateHelper.setRated();
				dialog.dismiss();
			}
		}).setNegativeButton(R.string.later, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				rateHelper.postpone();
				dialog.dismiss();
			}
		});

		final AlertDialog.Builder builder2 = builder;
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
                builder2.create();
                if (!isFinishing())
                    builder2.show();
			}
		});
	}

	/**
	 * Saves what onCreate reads back: the category id, title text, menu subcategory state, pager
	 * page, update flag, search panel state and launch extras. The pager contents are handed to
	 * the provider instead of the bundle.
	 */
	@Override
	protected void onSaveInstanceState(Bundle outState) {

		super.onSaveInstanceState(outState);
		outState.putInt("pagePosition", contentPager.getRefreshableView().getCurrentItem());

		CategoryManager categoryManager = CategoryManager.getInstance();

		if (categoryManager.getCurrent() != null)
			outState.putInt("categoryIndex", categoryManager.getCurrent().getId());

		dataProvider.saveContents(contentAdapter.getContents());

		outState.putString(keyCategoryText, String.valueOf(categoryTitle.getText()));

		outState.putBoolean(keyMenuSubcategoriesOpen, menuAdapter != null ? menuAdapter.isSubcategoriesOpen() : false);
		outState.putInt(keyCurrentRecipePosition, contentPager.getRefreshableView().getCurrentItem());
		outState.putBoolean("isUpdating", isUpdating);
		if (menuAdapter != null)
			outState.putInt("subcategory", menuAdapter.getSelectedSubcategory());

        // Search text and the open flag are saved only while the search panel is visible.
        // Otherwise onCreate falls back to an empty query and a closed panel.
        if (searchView != null && searchView.getVisibility() == View.VISIBLE) {
            outState.putBoolean("isSearchViewOpen", searchViewOpen);
            outState.putString("searchText", searchInput.getText().toString());
        }

		// Records whether the results list view is visible; when it is, onCreate reruns the
		// search.
		if (searchResultsList != null) {
			if (searchResultsList.getVisibility() == View.VISIBLE)
				outState.putBoolean("searchResults", true);
			else
				outState.putBoolean("searchResults", false);
		} else
			outState.putBoolean("searchResults", false);

		outState.putBoolean("isFromNews", isFromNews);

		outState.putBundle("FROM_OUTSIDE", fromOutsideExtras);

	}

	@Override
	public void onRestoreInstanceState(Bundle savedInstanceState, PersistableBundle persistentState) {
		super.onRestoreInstanceState(savedInstanceState, persistentState);
		if (menuAdapter != null) menuAdapter.restoreState();
	}

	/**
	 * Handles a menu category pick. Favourites expands on the first tap and loads on the next.
	 * Other picks collapse favourites, clear the subcategory name, are tracked by type, close open
	 * subcategories, show the splash and load the category through the provider.
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		categoryTitle.postDelayed(new Runnable() {
            @Override
            public void run() {
                categoryTitle.setEllipsize(TextUtils.TruncateAt.MARQUEE);
                categoryTitle.setMarqueeRepeatLimit(2);
                categoryTitle.setSelected(true);
            }
        }, titleMarqueeDelayMs);

		Category newCategory = (Category) parent.getItemAtPosition(position);

		if (menuAdapter != null) {

			// A collapsed favourites entry is expanded without loading, and the method returns.
			if (newCategory.getId() == Category.FAVOURITES.getId()) {
                if (menuAdapter.isFavouritesExpanded()) {
                    showSplash();
                } else {
                    menuAdapter.expandFavourites();
                    hideSplash();
                    return;
                }
            } else {
                menuAdapter.collapseFavourites();

                MenuAdapter.currentSubcategoryName = "";
            }

            if (newCategory.getId() == Category.LATEST.getId()) {
                menuAdapter.collapseFavourites();
                EventTracker.getInstance(this).trackLatestSelected();
            }

            if (newCategory.getId() == Category.PREMIUM.getId()) {
                EventTracker.getInstance(this).trackPremiumSelected(); // premium
            }

            if (newCategory.getId() == Category.DISH_OF_DAY.getId()) { // dania dnia
                EventTracker.getInstance(this).trackDishOfDaySelected();
            }


            if (menuAdapter.isSubcategoriesOpen())
				menuAdapter.setSubcategoriesOpen(false);

			showSplash();

            a_2.a("ReaderActivity, onItemClick");

			dataProvider.loadCategory(newCategory);

            if (menuCloseEnabled) slidingMenu.b();
        }

		// Checked again after the load request; for an expanded favourites entry this shows the
		// splash once more.
		if (newCategory.getId() == Category.FAVOURITES.getId()) {
			if (menuAdapter.isFavouritesExpanded()) {
                showSplash();
            } else {
                menuAdapter.expandFavourites();
                hideSplash();
            }
        }
	}

	/**
	 * Works only on recipes. It asks the provider whether the item is a favourite, sets the icon
	 * to match and writes the answer into the recipe's flag, which the favourite button and
	 * onFavouriteToggled read. It then refreshes the menu and content views and binds the message
	 * view.
	 */
	private void updateFavouriteIcon(ContentData contentData) {

        if (contentData != null && contentData.getType() == ContentType.RECIPE) {
            boolean isFavourite = dataProvider.isFavourite(contentData);
            if (isFavourite) {
                favouriteButton.setImageAsset("icons/favourite_active.svg");

                Recipe updatedRecipe = (Recipe) contentData.getData();
                updatedRecipe.setFavourite(true);
            } else {
                favouriteButton.setImageAsset("icons/favourite.svg");

                Recipe updatedRecipe = (Recipe) contentData.getData();
                updatedRecipe.setFavourite(false);
            }

            if (menuAdapter != null) {
                menuAdapter.refresh();
            }

            contentAdapter.bindMessage(contentData, messageView);
            contentAdapter.refresh();
            favouriteButton.invalidate();
		}
	}

	/**
	 * Passes the localized names of the fixed categories to Category, then sets up the recipe and
	 * model stores with this context.
	 */
	private void initModels() {
		Category.initNames(getResources().getString(R.string.favorite_category_name),
				getResources().getString(R.string.latest_category_name),
				getResources().getString(R.string.ebook_category_name),
				getResources().getString(R.string.dish_of_the_day_category_name));

		Recipe.init(this);

		ModelStore.init(this);
	}

	/**
	 * LoadingCallback method: marks the provider as initialized, shows the loader and starts init
	 * with the category from categoryIndex. It runs on the UI thread because the callback may come
	 * from another thread.
	 */
	@Override
	public void onContinueOffline() {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {

				dataProvider.setInitialized(true);
				splashLoader.setVisibility(View.VISIBLE);

				Category latest = CategoryManager.getInstance().getById(categoryIndex);
				dataProvider.startInit(latest);
			}
		});
	}

	/**
	 * Finishes the activity on the UI thread.
	 */
	@Override
	public void onExitRequested() {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				finish();
			}
		});
	}

    @Override
    public void onHideProgress() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                splashLoader.setVisibility(View.INVISIBLE);
            }
        });
    }

	/**
	 * Back is tried in order: the sliding-menu branch, an expanded message view, then
	 * handleBackNavigation. The exit dialog appears only when none of them applies.
	 */
	@Override
	public void onBackPressed() {

        if (slidingMenu.c()) {
            slidingMenu.b();
        } else if (messageView != null && messageView.isExpanded()) {
            messageView.collapse();
		} else if (!handleBackNavigation()) {
			confirmExit();
		}
	}

	/**
	 * Saves the current category, pager contents and page as one state on the navigation stack,
	 * plus the search results when in search. It then clears the stack's current search results so
	 * the next search starts empty. handleBackNavigation pops these states.
	 */
	void pushNavigationState() {

		NavigationStack navStack = NavigationStack.getInstance();

		CategoryManager categoryManager = CategoryManager.getInstance();

		Category currentCategory = categoryManager.getCurrent();

		List<ContentData> listContent = contentAdapter.getContents();
		int pageIndex = contentPager.getRefreshableView().getCurrentItem();
		List<ContentData> searchedRecipes = null;

		if (currentCategory.getId() == Category.SEARCH.getId())
			searchedRecipes = navStack.getSearchResults();

		NavigationState navState = new NavigationState(
				listContent, currentCategory, pageIndex, searchedRecipes);

		navStack.pushState(navState);
		navStack.setSearchResults(new ArrayList<ContentData>());

	}

    // true gdy cofniecie zostalo obsluzone

    boolean handleBackNavigation() {
        NavigationStack navStack = NavigationStack.getInstance();
        CategoryManager categoryManager = CategoryManager.getInstance();
        boolean result = false;
        // In search, back is tried in this order. First it reopens the results list from the last
        // scroll position, once. After that it reloads a category, and with the search panel
        // visible it loads the latest category. Otherwise it pops a saved state and restores its
        // category, title, contents and page.
        if (categoryManager.getCurrent().getId() == Category.SEARCH
                .getId()) {
            ScrollPosition pos = backStackPopped ? null : navStack.getLastScroll();

            if (pos != null) {
                int scrollPos = pos.getListPosition();

                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(
                        searchInput.getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);

                navStack.popState();
                searchView.setVisibility(View.VISIBLE);
                searchResultsList.setAdapter(new SearchResultsAdapter(getApplicationContext(), contentAdapter));

                // The saved position skips the header row, so one is added back for the list.
                searchResultsList.setSelection(scrollPos + 1);
                searchResultsLayout.setVisibility(View.VISIBLE);
                // Blocks a second reopen from the scroll stack until the next REFRESH result
                // clears the flag.
                backStackPopped = true;
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);

                contentPager.getRefreshableView().setCurrentItem(
                        0, true);
                result = true;
            } else if (backStackPopped) {

                if (categoryManager.getCurrent().getId() != Category.SEARCH.getId()) {

                    a_2.a("ReaderActivity, popReturn, 1");

                    dataProvider.loadCategory(categoryManager.getCurrent());
                } else {

                    a_2.a("ReaderActivity, popReturn, 2");

                    dataProvider.loadCategory(Category.LATEST);
                }

				result = true;

			} else if (searchView != null
					&& searchView.getVisibility() == View.VISIBLE) {

                a_2.a("ReaderActivity, popReturn, 3");

				dataProvider.loadCategory(Category.LATEST);

				result = true;
			} else {
				// A popped state is applied to the shared category object: name and page range go
				// back onto it before the title and pager are set, so paging continues from the
				// saved range.
				NavigationState popState = navStack.popState();

				if (popState != null) {

					InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
					imm.hideSoftInputFromWindow(
							searchInput.getWindowToken(),
							InputMethodManager.HIDE_NOT_ALWAYS);
					searchInput.clearFocus();
					searchView.setVisibility(View.GONE);

					searchResultsList.setAdapter(emptyAdapter);
					searchResultsLayout.setVisibility(View.GONE);

                    Category restoredCategory = popState.getCategory();

                    // set category
                    categoryManager.setCurrent(restoredCategory);

                    restoredCategory.setName(popState.getCategoryName());
                    restoredCategory.setPageFrom(popState.getPageFrom());
                    restoredCategory.setPageTo(popState.getPageTo());

                    if (restoredCategory.getId() == Category.SEARCH
                            .getId()) {
                        categoryTitle.setText("\"" + restoredCategory.getName() + "\"");
                    } else {
                        categoryTitle.setText(restoredCategory.getName().toUpperCase());
                    }

                    menuAdapter.refresh();

                    contentAdapter.setContents(popState.getContents());
                    contentPager.getRefreshableView()
                            .setCurrentItem(popState.getPage());

                    if (restoredCategory.getId() == Category.SEARCH
                            .getId()) {
                        navStack.setSearchResults(popState.getSearchResults());

					}

					setEmptyState(false);

					result = true;
				}
			}
		} else {
			// cofanie poza wyszukiwaniem

			int currPage = contentPager.getRefreshableView().getCurrentItem();

			// Outside search, a visible search panel is closed first. Otherwise, from a later
			// page, back goes to page 0, or reloads a randomly picked category from the start.
			// Otherwise, any category other than the latest one is left for the latest one. On
			// page 0 of the latest category nothing applies, and the caller shows the exit dialog.
			if (searchView != null && searchView.getVisibility() == View.VISIBLE) {
				InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(searchInput.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
				searchInput.clearFocus();
				searchView.setVisibility(View.GONE);
				searchResultsLayout.setVisibility(View.GONE);
				result = true;
			} else if (currPage != 0) {
				if (categoryManager.getCurrent().isRandom()) { // po losowaniu wczytaj kategorie od nowa
					categoryManager.getCurrent().setRandom(false);

					a_2.a("ReaderActivity, popReturn, 4");

					dataProvider.loadCategoryByName(categoryManager.getCurrent(),
							categoryManager.getCurrent()
									.getName());
					result = true;
				} else {
					contentPager.getRefreshableView()
							.setCurrentItem(0, true);
					result = true;
				}
			} else if (categoryManager.getCurrent().getId() != Category.LATEST.getId()) {
				// powrot do najnowszych
                categoryManager.setCurrent(Category.LATEST);

				a_2.a("ReaderActivity, popReturn, 5");

				dataProvider.loadCategoryByName(categoryManager.getCurrent(),
						categoryManager.getCurrent()
								.getName());
				showSplash();
				result = true;
			}
		}

		return result;
	}

	/**
	 * Exit dialog that back and outside taps cannot dismiss. Yes finishes the activity and ends
	 * the process with System.exit; no only dismisses.
	 */
	private void confirmExit() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage(R.string.on_exite);
		builder.setCancelable(false);
		builder.setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				finish();
				dialog.dismiss();
				System.exit(0);
			}
		}).setNegativeButton(R.string.no, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}
		});

		final AlertDialog.Builder builder2 = builder;
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				splashLoader.setVisibility(View.INVISIBLE);
				builder2.create();
				builder2.show();
			}
		});
	}

	/**
	 * Returns the list's adapter, unwrapped. A list with header or footer rows wraps its adapter,
	 * so comparisons with emptyAdapter need the inner one. Returns null for a null list or a list
	 * without an adapter.
	 */
	private ListAdapter getUnwrappedAdapter(ListView listView) {
		if (listView != null) {
			ListAdapter adapter = listView.getAdapter();
			if (adapter != null) {
				if (adapter instanceof WrapperListAdapter) adapter = ((WrapperListAdapter) adapter).getWrappedAdapter();
				return adapter;
			}
		}
		return null;
	}

	/**
	 * Callback of the c_2.d interface, which onCreate registers through setOnRefreshListener.
	 * Latest, favourites, dish of the day, premium and any category with a non-negative id reload
	 * by category; negative ids reload by name.
	 */
	@Override
	public void a(c_2<ViewPager> refreshView) {

		Category category = CategoryManager.getInstance().getCurrent();

		if (category.getId() == Category.LATEST
				.getId()
				|| category.getId() == Category.FAVOURITES
						.getId()
				|| category.getId() == Category.DISH_OF_DAY
						.getId()
				|| category.getId() == Category.PREMIUM
						.getId()) {

            a_2.a("ReaderActivity, onRefresh, 1");

			dataProvider.loadCategory(category);
		} else if (category.getId() >= 0) {

            a_2.a("ReaderActivity, onRefresh, 2");

			dataProvider.loadCategory(category);

		} else {

            a_2.a("ReaderActivity, onRefresh, 3");

			dataProvider.loadCategoryByName(category, category.getName());
		}
	}

	/**
	 * Makes the favourite subcategory current and shows its name in capitals.
	 */
	@Override
	public void onSubcategorySelected(String categoryName) {
        EventTracker.getInstance(this).trackSubcategorySelected();
		CategoryManager.getInstance().setCurrent(Category.FAVOURITE_SUBCATEGORY);
		categoryTitle.setAllCaps(true);
		categoryTitle.setText(categoryName);
		slidingMenu.b();
	}

	// losowanie przepisu wywolane z zewnatrz
	@Override
	public void onShakeRequested() {
		// Runs the same pick as a double shake, without the isDrawOn or randomPending checks.
		handleShake();

        if (slidingMenu.c())
            slidingMenu.b();
	}

	// przelaczenie ulubionego dla biezacego przepisu
	@Override
	public void onFavouriteToggled() {
		if (currentPhotoView != null && currentPhotoView.getContentData() != null) {
            ContentData contentData = currentPhotoView.getContentData();
            if (contentData != null && contentData.getType() == ContentType.RECIPE) {
                boolean isFavourite = ((Recipe)currentPhotoView.getContentData().getData()).isFavourite();
                // Same add or remove as the favourite button, but without tracking or an immediate
                // menu refresh; the finished request updates the icon and menu.
                if (!isFavourite) {
                    dataProvider.addToFavourites(contentData);
                    menuAdapter.addFavourite(contentData);
                } else {
                    dataProvider.removeFromFavourites(contentData);
                    menuAdapter.removeFavourite(contentData);
                }
            }
        }
	}

	/**
	 * Reads launch extras. A notification id requests that recipe as SINGLE_RECIPE behind the
	 * splash. Once started, it first reloads the latest category. A news id does the same without
	 * the splash and also sets isFromNews. An id of -1 only shows an error toast.
	 */
	private void handleLaunchExtras(Intent intent) {

		fromOutsideExtras = intent.getExtras();

		if (fromOutsideExtras != null) {

			String notificationId = fromOutsideExtras.getString("FROM_NOTIFICATION");

			if (notificationId != null) {

				if (isStarted) {

	                a_2.a("ReaderActivity, handleNotification, from notification");

					dataProvider.loadCategory(Category.LATEST);
				}

	            openedFromNotification = true;

	            if (!notificationId.equals("-1")) {
	                showSplash();
	                dataProvider.request(new DataEvent(notificationId,
							DataEvent.DataEventType.SINGLE_RECIPE));
				} else {
					Toast.makeText(this, "Wystapil blad z powiadomieniem",
							Toast.LENGTH_SHORT).show();
				}
			} else {
				// No notification id clears the flag, though a news id below can set it again.
				openedFromNotification = false;
			}

	        String newsId = fromOutsideExtras.getString("FROM_NEWS");

	        if (newsId != null) {
	            openedFromNotification = true;
	            if (!newsId.equals("-1")) {
	                if (isStarted) {

	                    a_2.a("ReaderActivity, handleNotification, from news");

	                    dataProvider.loadCategory(Category.LATEST);
	                }

	                isFromNews = true;
	                dataProvider
	                        .request(new DataEvent(newsId,
	                                DataEvent.DataEventType.SINGLE_RECIPE));

	            } else {
					Toast.makeText(this, "Wystapil blad z powiadomieniem",
							Toast.LENGTH_SHORT).show();
				}
			} else {
				openedFromNotification = false;
			}
		}

	}

	/**
	 * Shows the shake tutorial until the showShakeView preference is true. It writes default
	 * preferences, shows the popup sized for the orientation and blocks shake picks through
	 * randomPending. Its button hides the popup and splash, unblocks shaking and stores the
	 * preference. The first showing also requests a database update once.
	 */
	private void showShakeTutorial() {
		shakeTutorialShown = preferences.getBoolean("showShakeView",
				false);

		if (!shakeTutorialShown) {
			randomPending = true;

            saveDefaultPreferences();

			shakeInfoLayout = (FrameLayout) findViewById(R.id.shake_info_layout);
			shakeInfoLinear = (LinearLayout) findViewById(R.id.shake_info_linear);

			// wyswietl obrazek w popupie shaku
			shakeInfoLayout.setVisibility(View.VISIBLE);
			popupImage = (SVGImageView) findViewById(R.id.popup_image);
			popupImage.setImageAsset("icons/shake.svg");

			// Landscape uses the popup height dimension as the width. Both orientations size the
			// image to 60 percent of the popup width.
			if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
				ViewGroup.LayoutParams layoutParams = shakeInfoLinear.getLayoutParams();
				layoutParams.width = (int) getResources().getDimension(R.dimen.popup_height);
				shakeInfoLinear.setLayoutParams(layoutParams);

				ViewGroup.LayoutParams layoutParams2 = popupImage.getLayoutParams();
				layoutParams2.height = (int) (getResources().getDimension(R.dimen.popup_width) * 0.6);
				popupImage.setLayoutParams(layoutParams2);

			} else {

				ViewGroup.LayoutParams layoutParams = shakeInfoLinear.getLayoutParams();
				layoutParams.width = (int) getResources().getDimension(R.dimen.popup_width);
				shakeInfoLinear.setLayoutParams(layoutParams);

				ViewGroup.LayoutParams layoutParams2 = popupImage.getLayoutParams();
				layoutParams2.height = (int) (getResources().getDimension(R.dimen.popup_width) * 0.6);
				popupImage.setLayoutParams(layoutParams2);
			}

			popupButton = (Button) findViewById(R.id.popup_button);
			popupButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					randomPending = false;
					shakeInfoLayout.setVisibility(View.GONE);
					splashLayout.setVisibility(View.GONE);

					preferences.edit().putBoolean("showShakeView", true)
							.commit();
				}
			});
			if (!isUpdating) {
				isUpdating = true;
				dataProvider.request(new DataEvent(
						DataEventType.UPDATE_DATABASE));
			}
		}
	}

	/**
	 * Writes true for isNotificationOn and isDrawOn to the application's preferences, committing
	 * after each put.
	 */
	private void saveDefaultPreferences() {

        SharedPreferences.Editor edit = ReaderApplication.preferences.edit();
		edit.putBoolean("isNotificationOn", true).commit();
		edit.putBoolean("isDrawOn", true).commit();
	}

    /**
     * A new launch intent for the running activity goes through the same extras handling as the
     * first launch.
     */
    @Override
    protected void onNewIntent(Intent intent) {

        super.onNewIntent(intent);

        handleLaunchExtras(intent);
    }

    /**
     * Vibrates for 300 ms when a vibrator service is available.
     */
    private void vibrateDevice() {
        Vibrator v = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);

        if (v != null) v.vibrate(300);
    }
}
