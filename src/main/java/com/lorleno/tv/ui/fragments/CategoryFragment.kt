/*
 * Shows a two-column grid of categories from MainViewModel and opens the channel screen for the
 * one tapped. onCreateView builds the adapter and its click callback, sets up the grid, and calls
 * loadBaseUrl. loadBaseUrl copies a stored base URL into baseUrlHolder and then starts the
 * category fetch; CategoryObserver receives the results through viewModel.categoryList.
 * Swipe-to-refresh runs loadBaseUrl again. baseUrlHolder must be set before onCreateView runs,
 * because loadBaseUrl reads it.
 */
package com.lorleno.tv.ui.fragments

import app.home.adapters.CategoryAdapter
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.lorleno.tv.data.models.BaseUrlHolder
import com.lorleno.tv.data.models.Data
import com.lorleno.tv.data.models.DataX
import com.lorleno.tv.ui.activities.MainActivity
import com.lorleno.tv.ui.viewmodels.MainViewModel
import com.kriratv.app.R
import databinding.FragmentCategoryBinding
import kotlinx.coroutines.launch
import callbacks.CategoryClickCallback
import app.ui.fragment.CategoryFragmentBase
import app.ui.fragment.CategoryObserver

/**
 * Category screen showing a grid of categories.
 * Clicking a category navigates to its channel listing.
 */
class CategoryFragment : CategoryFragmentBase() {

    /**
     * Stays null when the fragment has no activity; the click callback and the RecyclerView then
     * get null.
     */
    @JvmField var categoryAdapter: CategoryAdapter? = null

    /**
     * Because this is lazy, later onCreateView calls on the same instance get back this same view
     * tree, not a fresh one. A missing child view throws NullPointerException with the resource
     * name. The root must be a SwipeRefreshLayout, and that one object is passed as both the root
     * and the refresh layout.
     */
    val binding: FragmentCategoryBinding by lazy {
        val root = layoutInflater.inflate(R.layout.fragment_category, null, false)
        val categoryRecycler: RecyclerView = root.findViewById<RecyclerView>(R.id.category_recycler)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.category_recycler))
        val emptyWarning: TextView = root.findViewById<TextView>(R.id.empty_warning)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.empty_warning))
        val frameLayout: ConstraintLayout = root.findViewById<ConstraintLayout>(R.id.frameLayout)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.frameLayout))
        val progressBar: ProgressBar = root.findViewById<ProgressBar>(R.id.progressBar)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.progressBar))
        val refresh: SwipeRefreshLayout = root as SwipeRefreshLayout
        FragmentCategoryBinding(refresh, categoryRecycler, emptyWarning, progressBar, refresh)
    }

    private val viewModel by viewModels<MainViewModel>()

    /**
     * Reading this before assignment throws UninitializedPropertyAccessException, and loadBaseUrl
     * reads it.
     */
    lateinit var baseUrlHolder: BaseUrlHolder

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        categoryAdapter = activity?.let { CategoryAdapter(it) }
        // The "recent" preferences hold the click counter updated below and the base URL read in
        // loadBaseUrl.
        val sharedPref = activity?.getSharedPreferences("recent", Context.MODE_PRIVATE)

        categoryAdapter?.clickCallback = object : CategoryClickCallback<Data> {
            override fun onItemClicked(item: Data) {
                val bundle = Bundle().apply {
                    // The id is passed as a string under the "id" argument key.
                    putString("id", item.id.toString())
                }
                findNavController().navigate(
                    R.id.action_categoryFragment_to_channelFragment, bundle, null
                )
                // This cast throws ClassCastException if the host activity is not MainActivity.
                val activity = this@CategoryFragment.activity as MainActivity
                // When isActive is true, the counter rises by one per click until it reaches the
                // "server_startapp" value (default 10), and the next click resets it. With a limit
                // of 10, a stored 9 becomes 10, then 10 >= 10 writes 0, so the count cycles 0..10.
                if (activity.isActive) {
                    val clickCount = sharedPref?.getInt("clickcount", 0)
                    if (sharedPref != null && clickCount != null) {
                        val clicks = sharedPref.getInt("server_startapp", 10)
                        if (clickCount >= clicks) {
                            sharedPref.edit().putInt("clickcount", 0).apply()
                        } else {
                            sharedPref.edit().putInt("clickcount", clickCount + 1).apply()
                        }
                    }
                }
            }

            override fun onItemClicked(item: DataX) {
                throw NotImplementedError()
            }
        }

        // Position 2 takes both columns and every other position takes one. Positions 0 and 1
        // share a row, 2 sits alone, and 3 and 4 share the next row.
        val spanCount = 2
        val layoutManager = GridLayoutManager(activity, spanCount)
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                categoryAdapter!!
                // Position 2 has view type 1, which spans the whole row
                val viewType = if (position == 2) 1 else 2
                return if (viewType == 1) 2 else 1
            }
        }
        binding.categoryRecycler.layoutManager = layoutManager

        binding.categoryRecycler.adapter = categoryAdapter

        // Load base URL from local prefs
        loadBaseUrl()

        // The observer is tied to the view lifecycle, so it stops when the view is destroyed.
        viewModel.categoryList.observe(viewLifecycleOwner, CategoryObserver(this))
        binding.refreshLayout.setOnRefreshListener {
            // The spinner is hidden at once, not when the fetch finishes.
            binding.refreshLayout.isRefreshing = false
            loadBaseUrl()
        }
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Makes navView visible whenever this screen resumes; the cast requires a MainActivity
        // host.
        val context = activity
        if (context != null) {
            (context as MainActivity).viewBinding.navView.visibility = View.VISIBLE
        }
    }

    private fun loadBaseUrl() {
        val sharedPref = activity?.getSharedPreferences("recent", Context.MODE_PRIVATE)
        // getString with a default never returns null for a missing key, so the fallback after ?:
        // applies only when there is no activity and sharedPref is null.
        val savedBaseUrl = sharedPref?.getString("base_url", "")
          ?: "http://localhost:8080"
        baseUrlHolder.setBaseUrl(savedBaseUrl)
        // The fetch runs in viewModelScope, so it can outlive the view and is cancelled only when
        // the view model is cleared.
        viewModel.viewModelScope.launch {
            viewModel.fetchCategoryList()
        }
    }
}
