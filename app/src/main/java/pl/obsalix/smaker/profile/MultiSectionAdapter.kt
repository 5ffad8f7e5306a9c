/*
 * A single RecyclerView adapter that serves one of three lists, chosen by which constructor runs:
 * kind 0 is the profile menu, 1 is the shopping list editor and 2 is the latest recipes. Every
 * callback first branches on kind and casts the untyped items list to the element class for that
 * kind (ProfileItem, EditItem or Item). getItemViewType returns the ordinal of the
 * item's type enum. onCreateViewHolder turns that ordinal back into a layout and a holder class,
 * and onBindViewHolder casts the holder to the same class before filling it. So the three methods
 * must stay in step whenever an enum entry is added or moved.
 */
package pl.obsalix.smaker.profile

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import shopping.list.ShoppingListItem
import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemViewHolderBinding
import app.binding.ProfileSimpleItemBinding
import app.binding.ShoppingTileBinding
import app.binding.CalendarDayBinding
import androidx.viewbinding.ViewBindings
import home.items.ActionClickListener
import home.items.HomeActionDispatcher
import pl.obsalix.smaker.home.TodayContentItemListeners
import home.items.HomeItemHolder
import home.items.HomeItemType
import home.items.LastItemHolder
import home.items.NoOpClickListener
import home.items.Item
import home.items.RecipeTileHolder
import listeners.ClickListener
import pl.obsalix.backend.pojo.account.MyProfile
import pl.obsalix.smaker.R
import pl.obsalix.smaker.articles.DispatchFunction
import pl.obsalix.smaker.home.today.ShowMoreRecipeView
import pl.obsalix.smaker.home.today.latest.SingleLatestRecipeView
import pl.obsalix.smaker.search.result.SearchResultInvoker
import pl.obsalix.smaker.shopping.edit.CounterViewHolder
import pl.obsalix.smaker.shopping.edit.EditFieldType
import pl.obsalix.smaker.shopping.edit.EditItem
import pl.obsalix.smaker.shopping.edit.IngredientViewHolder
import pl.obsalix.smaker.shopping.edit.PlainViewHolder
import pl.obsalix.smaker.shopping.edit.ShoppingCounterView
import pl.obsalix.smaker.shopping.edit.ShoppingInputView
import pl.obsalix.smaker.shopping.edit.ShoppingTitleView
import pl.obsalix.smaker.shopping.edit.ShoppingViewHolder
import pl.obsalix.smaker.shopping.edit.TitleViewHolder
import pl.obsalix.smaker.views.ProfileRootItemBadgeView
import pl.obsalix.smaker.views.ShoppingIngredientView
import pl.obsalix.smaker.views.SingInUpEncouragementView
import pl.obsalix.smaker.views.UserAvatar

class MultiSectionAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder> {

    // 0 = profile menu, 1 = shopping list editor, 2 = latest recipes
    val kind: Int

    /**
     * Holds the item check callback for kind 1 or a ProfileRootEventForwarder for kind 0, and stays null for kind
     * 2.
     */
    var callback: Any? = null

    /**
     * Kind 2's tile click handlers, set by the home latest-recipes card stack.
     */
    var listeners: TodayContentItemListeners? = null

    /**
     * Cast to List<*> on every access, so it must hold a list before the adapter is attached; a
     * null value fails that cast.
     */
    var items: Any? = null

    /**
     * Latest recipes mode: no callback, and items stays null until a list is assigned.
     */
    constructor() : super() {
        kind = 2
    }

    /**
     * Shopping editor mode, starting with an empty list so the count is 0 until items are
     * supplied.
     */
    constructor(callback: (ShoppingListItem, Boolean) -> Unit) : super() {
        kind = 1
        this.callback = callback
        items = emptyList<Any?>()
    }

    /**
     * Profile menu mode, also starting with an empty list.
     */
    constructor(callback: ProfileRootEventForwarder) : super() {
        kind = 0
        this.callback = callback
        items = emptyList<Any?>()
    }

    /**
     * All three branches count the same way, the size of whatever list items holds.
     */
    override fun getItemCount(): Int = when (kind) {
        0 -> (items as List<*>).size
        1 -> (items as List<*>).size
        else -> (items as List<*>).size
    }

    /**
     * The view type is the ordinal of the item's type enum; for example, a ProfileItem of type
     * Settings yields Settings.ordinal, which onCreateViewHolder maps to a ProfileBannerHolder.
     */
    override fun getItemViewType(position: Int): Int = when (kind) {
        0 -> ((items as List<*>)[position] as ProfileItem).type.ordinal
        1 -> ((items as List<*>)[position] as EditItem).type.ordinal
        else -> ((items as List<*>)[position] as Item).type.ordinal
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (kind) {
            0 -> {
                // This cast holds only because onCreateViewHolder built the holder from the same
                // type ordinal.
                val profileHolder = holder as ProfileViewHolder
                val item = (items as List<*>)[position] as ProfileItem
                val type = item.type
                val data = item.data
                when (type) {
                    ProfileDestination.MyProfile -> {
                        val myProfileHolder = profileHolder as ProfileFooterHolder
                        // The cast checks that these menu rows carry no payload, and throws
                        // ClassCastException if any other value is present.
                        data as Unit
                        val binding = myProfileHolder.binding
                        binding.label.setText(R.string.profile_root_my_profile_item)
                        // The click listener is rebuilt on every bind from the holder's adapter
                        // reference and a constant that differs for each row.
                        binding.root.setOnClickListener(ProfileClickListener(myProfileHolder.adapter, 2))
                    }

                    ProfileDestination.PrivacyPolicy -> {
                        val privacyHolder = profileHolder as ProfileSectionHolder
                        data as Unit
                        val binding = privacyHolder.binding
                        binding.label.setText(R.string.profile_root_privacy_policy_item)
                        binding.root.setOnClickListener(ProfileClickListener(privacyHolder.adapter, 4))
                    }

                    ProfileDestination.Login -> {
                        val loginHolder = profileHolder as ProfileFrameHolder
                        data as Unit
                        // The encouragement view is reached through the binding's content field
                        // and gets a DispatchFunction built from the holder's adapter.
                        val encouragementView = loginHolder.binding.secondaryRoot as SingInUpEncouragementView
                        encouragementView.setData { DispatchFunction(loginHolder.adapter, 18)() }
                    }

                    ProfileDestination.Logout -> {
                        val logoutHolder = profileHolder as ProfileHeaderHolder
                        data as Unit
                        val binding = logoutHolder.binding
                        binding.label.setText(R.string.profile_root_logout_item)
                        binding.root.setOnClickListener(ProfileClickListener(logoutHolder.adapter, 1))
                    }

                    ProfileDestination.Settings -> {
                        val settingsHolder = profileHolder as ProfileBannerHolder
                        data as Unit
                        val binding = settingsHolder.binding
                        binding.label.setText(R.string.profile_root_settings_item)
                        binding.root.setOnClickListener(ProfileClickListener(settingsHolder.adapter, 5))
                    }

                    ProfileDestination.MyProfileSummary -> {
                        val summaryHolder = profileHolder as ProfileRootHolder
                        // Only this row carries a MyProfile payload; its avatar id, name and email
                        // fill the three child views.
                        val profile = data as MyProfile
                        val binding = summaryHolder.binding
                        // The placeholder drawable goes to the avatar view together with the image
                        // id.
                        val res = R.drawable.ic_profile_avatar_placeholder
                        (binding.startView as UserAvatar).setAvatar(res, profile.avatarImageId)
                        (binding.labelView as TextView).setText(profile.name)
                        (binding.endView as TextView).setText(profile.email)
                    }

                    ProfileDestination.Notifications -> {
                        val notificationsHolder = profileHolder as ProfileRootViewHolder
                        // The payload here is the unread count, drawn as a badge next to the
                        // label.
                        val unreadNotificationsCount = data as Int
                        val binding = notificationsHolder.binding
                        val root = binding.root as ProfileRootItemBadgeView
                        // The label string is read from resources on every bind and passed
                        // together with the count.
                        val title = root.context.resources.getString(R.string.profile_root_notifications_item)
                        root.setCountAndLabel(unreadNotificationsCount, title)
                        (binding.root as ProfileRootItemBadgeView)
                            .setOnClickListener(ProfileClickListener(notificationsHolder.callback, 3))
                    }

                    ProfileDestination.EarnWithSmaker -> {
                        val earnHolder = profileHolder as ProfileMenuHolder
                        data as Unit
                        val binding = earnHolder.binding
                        binding.label.setText(R.string.profile_root_earn_with_smaker_item)
                        binding.root.setOnClickListener(ProfileClickListener(earnHolder.adapter, 0))
                    }
                }
            }

            1 -> {
                // Here the text or ingredient of the EditItem goes into the root view matching its
                // field type; Input rows fall into the empty else branch and get nothing bound.
                val shoppingHolder = holder as ShoppingViewHolder
                val item = (items as List<*>)[position] as EditItem
                val type = item.type
                val text = item.text
                when (type) {
                    EditFieldType.Title -> {
                        val titleHolder = shoppingHolder as TitleViewHolder
                        (titleHolder.binding.root as ShoppingTitleView).setData(text!!)
                    }

                    EditFieldType.Counter -> {
                        val counterHolder = shoppingHolder as CounterViewHolder
                        (counterHolder.binding.root as ShoppingCounterView).setData(text!!)
                    }

                    // Ingredient rows take the item's ingredient instead of its text.
                    EditFieldType.Ingredient -> {
                        val ingredientHolder = shoppingHolder as IngredientViewHolder
                        val ingredient = item.data
                        (ingredientHolder.binding.root as ShoppingIngredientView).setData(ingredient)
                    }

                    else -> {}
                }
            }

            else -> {
                val item = (items as List<*>)[position] as Item
                when (item.type) {
                    HomeItemType.RecipeTile -> {
                        val tileHolder: RecyclerView.ViewHolder = holder as RecipeTileHolder
                        val recipe = item.data
                        // A tile whose recipe is null is left as it was; no data is set on it.
                        if (recipe != null) {
                            (tileHolder.itemView as SingleLatestRecipeView).setData(recipe)
                        }
                    }

                    HomeItemType.LastItem -> {
                        // The last row needs no data; the cast only checks that the holder class
                        // matches.
                        holder as LastItemHolder
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (kind) {
            0 -> {
                val inflater = LayoutInflater.from(parent.context)
                val self: ProfileViewHolder
                // The chain compares against each ProfileDestination ordinal in turn; five simple
                // rows share ProfileSimpleItemBinding but get different holder classes.
                if (viewType == ProfileDestination.MyProfile.ordinal) {
                    val binding = ProfileSimpleItemBinding.inflateProfileSimpleItem(inflater, parent)
                    self = ProfileFooterHolder(this, binding)
                } else if (viewType == ProfileDestination.PrivacyPolicy.ordinal) {
                    val binding = ProfileSimpleItemBinding.inflateProfileSimpleItem(inflater, parent)
                    self = ProfileSectionHolder(this, binding)
                } else if (viewType == ProfileDestination.Login.ordinal) {
                    // The layout is inflated without attaching it to the parent, and its one
                    // required child is looked up by id.
                    val view = inflater.inflate(R.layout.view_profile_login_item, parent, false)
                    val encouragementView = ViewBindings.findChildViewById(view, R.id.siue) as SingInUpEncouragementView?
                    if (encouragementView == null) {
                        // The exception message carries the resource name of the missing child.
                        throw NullPointerException(
                            "Missing required view with ID: " + view.resources.getResourceName(R.id.siue)
                        )
                    }
                    val layout = view as FrameLayout
                    val binding = ShoppingTileBinding(layout, encouragementView, 21)
                    self = ProfileFrameHolder(this, binding)
                } else if (viewType == ProfileDestination.Logout.ordinal) {
                    val binding = ProfileSimpleItemBinding.inflateProfileSimpleItem(inflater, parent)
                    self = ProfileHeaderHolder(this, binding)
                } else if (viewType == ProfileDestination.Settings.ordinal) {
                    val binding = ProfileSimpleItemBinding.inflateProfileSimpleItem(inflater, parent)
                    self = ProfileBannerHolder(this, binding)
                } else {
                    // The summary row needs three children; missingId is moved forward before each
                    // lookup so the exception names the first one not found.
                    if (viewType == ProfileDestination.MyProfileSummary.ordinal) {
                        val view = inflater.inflate(R.layout.view_profile_summary_item, parent, false)
                        // For example, if avatar is found but email is not, missingId is
                        // R.id.email when the throw is reached.
                        var missingId = R.id.avatar
                        val avatar = ViewBindings.findChildViewById(view, R.id.avatar) as UserAvatar?
                        if (avatar != null) {
                            missingId = R.id.email
                            val email = ViewBindings.findChildViewById(view, R.id.email) as TextView?
                            if (email != null) {
                                missingId = R.id.username
                                val username = ViewBindings.findChildViewById(view, R.id.username) as TextView?
                                if (username != null) {
                                    val layout = view as ConstraintLayout
                                    val binding = CalendarDayBinding(layout, avatar, email, username, 11)
                                    // Returned directly because this holder takes no adapter
                                    // reference, unlike the other profile holders.
                                    return ProfileRootHolder(binding)
                                }
                            }
                        }
                        throw NullPointerException(
                            "Missing required view with ID: " + view.resources.getResourceName(missingId)
                        )
                    }
                    if (viewType == ProfileDestination.Notifications.ordinal) {
                        val view = inflater.inflate(R.layout.item_profile_root_item_with_counter, parent, false)
                        if (view == null) {
                            throw NullPointerException("rootView")
                        }
                        val badgeView = view as ProfileRootItemBadgeView
                        val binding = ItemViewHolderBinding(badgeView, 19)
                        self = ProfileRootViewHolder(this, binding)
                    } else {
                        // Any ordinal outside the known destinations ends here with
                        // IllegalArgumentException.
                        if (viewType != ProfileDestination.EarnWithSmaker.ordinal) {
                            throw IllegalArgumentException("Unknown viewType $viewType")
                        }
                        val binding = ProfileSimpleItemBinding.inflateProfileSimpleItem(inflater, parent)
                        self = ProfileMenuHolder(this, binding)
                    }
                }
                self
            }

            1 -> {
                val inflater = LayoutInflater.from(parent.context)
                // The ordinal is mapped straight back to the enum entry, so a value outside
                // entries throws IndexOutOfBoundsException.
                val type = EditFieldType.entries[viewType]
                val shoppingHolder: ShoppingViewHolder
                when (type) {
                    EditFieldType.Title -> {
                        val view = inflater.inflate(R.layout.item_shopping_title, parent, false)
                        if (view == null) {
                            throw NullPointerException("rootView")
                        }
                        val titleView = view as ShoppingTitleView
                        val binding = ItemViewHolderBinding(titleView, 22)
                        shoppingHolder = TitleViewHolder(binding)
                    }

                    // Input rows wrap the inflated view directly, with no binding object.
                    EditFieldType.Input -> {
                        val view = inflater.inflate(R.layout.item_shopping_input, parent, false)
                        if (view == null) {
                            throw NullPointerException("rootView")
                        }
                        val inputView = view as ShoppingInputView
                        shoppingHolder = PlainViewHolder(inputView)
                    }

                    EditFieldType.Counter -> {
                        val view = inflater.inflate(R.layout.item_shopping_counter, parent, false)
                        if (view == null) {
                            throw NullPointerException("rootView")
                        }
                        val counterView = view as ShoppingCounterView
                        val binding = ItemViewHolderBinding(counterView, 20)
                        shoppingHolder = CounterViewHolder(binding)
                    }

                    EditFieldType.Ingredient -> {
                        val view = inflater.inflate(R.layout.item_shopping_ingredient, parent, false)
                        if (view == null) {
                            throw NullPointerException("rootView")
                        }
                        val ingredientView = view as ShoppingIngredientView
                        val binding = ItemViewHolderBinding(ingredientView, 21)
                        // Only the ingredient holder is given the adapter reference.
                        shoppingHolder = IngredientViewHolder(this, binding)
                    }
                }
                shoppingHolder
            }

            else -> {
                val inflater = LayoutInflater.from(parent.context)
                val homeHolder: HomeItemHolder
                if (viewType == HomeItemType.RecipeTile.ordinal) {
                    val view = inflater.inflate(R.layout.item_single_latest_recipe, parent, false)
                    if (view == null) {
                        throw NullPointerException("rootView")
                    }
                    val tileView = view as SingleLatestRecipeView
                    homeHolder = RecipeTileHolder(tileView)
                    // Three dispatchers are made per tile, each from this adapter and its own
                    // constant; listeners are set once when the holder is created, not on each
                    // bind.
                    val onTileClick = HomeActionDispatcher(this, 0)
                    val onSecondaryClick = HomeActionDispatcher(this, 1)
                    val onActionClick = HomeActionDispatcher(this, 2)
                    tileView.setOnClickListener(ClickListener(29, tileView, onTileClick))
                    val tileBinding = tileView.binding
                    tileBinding.bookmarkButton.setOnClickListener(ActionClickListener(0, tileView, onActionClick))
                    // Giving the shield a listener makes it clickable, so taps on it are consumed
                    // there instead of reaching the tile below.
                    tileBinding.slidedContent.setOnClickListener(NoOpClickListener())
                    tileBinding.avatarGroup.setOnClickListener(ActionClickListener(1, tileView, onSecondaryClick))
                } else {
                    // Only RecipeTile and LastItem are valid here; anything else throws.
                    if (viewType != HomeItemType.LastItem.ordinal) {
                        throw IllegalArgumentException("Unknown viewType $viewType")
                    }
                    // The last row reuses the login item binding, and its content view is treated
                    // as a ShowMoreRecipeView.
                    val binding = ShoppingTileBinding.inflateShowMoreRecipe(inflater, parent)
                    val root = binding.root as FrameLayout
                    homeHolder = LastItemHolder(root)
                    (binding.secondaryRoot as ShowMoreRecipeView).setListeners(SearchResultInvoker(this, 4))
                }
                homeHolder
            }
        }
    }

    /**
     * For kind 1 only, since every element is cast to EditItem. The list is scanned from the
     * start, and only the first row whose ingredient id matches is refreshed; if nothing matches,
     * nothing happens. For example, with items [Title, Ingredient id 5, Ingredient id 7], an id of
     * 7 calls notifyItemChanged(2).
     */
    fun notifyIngredientChanged(ingredientId: Long) {
        val size = (items as List<*>).size
        for (i in 0 until size) {
            val ingredient = ((items as List<*>)[i] as EditItem).data
            if (ingredient != null && ingredient.id == ingredientId) {
                notifyItemChanged(i)
                return
            }
        }
    }
}
