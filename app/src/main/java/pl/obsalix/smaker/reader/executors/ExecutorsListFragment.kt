/*
 * Displays a paged list of users in a RecyclerView and opens a user's profile on request. The
 * NavigationFragment base supplies the binding, the view model, and the states and events.
 * onViewCreated sets up the list, handleState feeds each new paging result to the shared adapter,
 * and handleEvent navigates.
 */
package pl.obsalix.smaker.reader.executors

import android.os.Bundle
import viewmodel.BaseViewModel
import android.view.View
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import app.navigation2.NavigationConfiguration
import app.navigation2.NavigationFragment
import app.binding.RecyclerErrorBinding
import kotlinx.coroutines.launch
import pl.obsalix.smaker.R
import pl.obsalix.smaker.bottomsheet.content.ContentActionHandler
import pl.obsalix.smaker.cookbooks.edit.EditCallbackDispatcher
import pl.obsalix.smaker.profile.myprofile.ProfileViewBinder

class ExecutorsListFragment : NavigationFragment(
    R.layout.fragment_executors_list) {

    val lazyViewModel by navArgs<ExecutorsListFragmentArgs>()

    override val configuration = NavigationConfiguration(withAppBottomNavigation = false)

    override val bindingInflater = { view: View -> ProfileViewBinder(2).invoke(view) as RecyclerErrorBinding }

    val viewModelLazy = viewModels<ExecutorsViewModel>(factoryProducer = { ExecutorsListAction(this, 1).invoke() as ViewModelProvider.Factory })
    private val viewModel: ExecutorsViewModel by viewModelLazy
    override fun getViewModel(): BaseViewModel<*, *> = viewModel

    private val listAdapter = ExecutorsAdapter(ContentActionHandler(this, 12))

    /**
     * Holds the load-state listener currently registered on listAdapter, or null before the first
     * result.
     */
    private var adapter: EditCallbackDispatcher? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (binding as RecyclerErrorBinding).toolbar.onLeftIconClicked = { findNavController().popBackStack() }
        (binding as RecyclerErrorBinding).recyclerView.apply {
            layoutManager = LinearLayoutManager(this@ExecutorsListFragment.context)
            addItemDecoration(DividerItemDecoration(this@ExecutorsListFragment.context, DividerItemDecoration.VERTICAL).apply {
                setDrawable(ResourcesCompat.getDrawable(this@ExecutorsListFragment.resources, R.drawable.profile_item_spacing, null)!!)
            })
            adapter = listAdapter
        }
    }

    override fun handleState(state: Any) {
        val viewState = state as ViewState
        viewState.apply {
            result?.let {
                // The previous listener is removed before a new one is added, so repeated results
                // never leave more than one listener on the adapter.
                adapter?.let { listener -> listAdapter.removeLoadStateListener(listener) }
                val listener = EditCallbackDispatcher(9, this@ExecutorsListFragment, listAdapter)
                adapter = listener
                listAdapter.addLoadStateListener(listener)
                // submitData suspends while this page stream is active. Running it in the view
                // lifecycle scope cancels it together with the view.
                viewLifecycleOwner.lifecycleScope.launch {
                    listAdapter.submitData(it.pagingData)
                }
            }
        }
    }

    override fun handleEvent(viewEffect: Any) {
        val event = viewEffect as NavigateToUserProfile
        val navController = findNavController()
        val bundle = Bundle()
        // Arguments are passed by key name, so these keys must match what the profile destination
        // reads.
        bundle.putLong("userId", event.userId)
        bundle.putBoolean("withMyProfileConfig", false)
        navController.navigate(R.id.action_global_userProfileFragment, bundle)
    }

    override fun onDestroyView() {
        // listAdapter lives as long as the fragment, while views are recreated. Clearing it before
        // super lets the destroyed RecyclerView unregister from it.
        (binding as RecyclerErrorBinding).recyclerView.adapter = null
        super.onDestroyView()
    }
}
