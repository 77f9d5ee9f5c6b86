/*
 * Builds the guest screen in code, without a layout file: a title, a sign-up button and a
 * two-column user grid stacked vertically. Once the view exists, it asks the repository for the
 * guest users and shows the shared loading state until any callback returns. It then fills the
 * grid on the main thread. Every interaction leads either to the same register dialog or straight
 * to the sign-in screen.
 */
package com.lanrotia.lanrotia.ui.noneregistered

import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.navigation.Navigation
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import com.lanrotia.lanrotia.R
import com.lanrotia.lanrotia.data.AllRepository
import com.lanrotia.lanrotia.data.response.Info
import com.lanrotia.lanrotia.ui.base.BaseFragment
import com.lanrotia.lanrotia.ui.discover.SearchAdapter
import com.lanrotia.lanrotia.ui.main.MainActivity
import org.koin.android.ext.android.inject

/**
 * The guest screen: the users the backend shows to visitors (users list 6), in the same two-column
 * cards as the other user lists. A guest can look but not act: tapping a user, a call button or
 * the sign-up button asks them to register and leads to the sign-in screen.
 */
class NoneRegisteredFragment : BaseFragment() {

    private val repo: AllRepository by inject()

    /**
     * Created empty along with the fragment and filled later by updateUsers; the arguments both
     * callbacks receive are ignored.
     */
    private val userAdapter = SearchAdapter(arrayListOf(), { askToRegister() }, { _, _, _ -> askToRegister() })

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val context = requireContext()
        // 16dp converted to pixels and truncated: at density 2.0 this is 32 px, at 2.75 it is 44
        // px. The bottom is left unpadded so the grid runs to the screen edge.
        val padding = (16 * resources.displayMetrics.density).toInt()
        val root = LinearLayout(context)
        root.orientation = LinearLayout.VERTICAL
        root.setBackgroundColor(Color.BLACK)
        root.setPadding(padding, padding, padding, 0)

        val title = TextView(context)
        title.text = getString(R.string.txt_none_register_desc)
        title.setTextColor(Color.WHITE)
        title.textSize = 18f
        title.gravity = Gravity.CENTER
        root.addView(title, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))

        val signUp = MaterialButton(context)
        signUp.text = getString(R.string.txt_none_register_desc2)
        signUp.setOnClickListener { openSignIn() }
        root.addView(signUp, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))

        val list = RecyclerView(context)
        list.layoutManager = GridLayoutManager(context, 2)
        list.adapter = userAdapter
        // A zero height with weight 1 makes the grid take all the height left below the title and
        // button, so it scrolls inside that space.
        root.addView(list, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        sharedVm.loadingStateUtil.loadingState.postValue(true)
        repo.noneRegistered({ response ->
            sharedVm.loadingStateUtil.loadingState.postValue(false)
            // A missing body or missing user list becomes an empty grid rather than an error.
            val users: List<Info> = response.body?.users ?: emptyList()
            activity?.runOnUiThread { userAdapter.updateUsers(users) }
        }, {
            // This callback only clears the loading state, leaving the grid empty and showing no
            // message.
            sharedVm.loadingStateUtil.loadingState.postValue(false)
        }, {
            sharedVm.loadingStateUtil.loadingState.postValue(false)
            // Only this callback tells the user anything; the dialog's action block is empty.
            activity?.runOnUiThread {
                showDialog(getString(R.string.app_name), getString(R.string.text_error_network)) {}
            }
        })
    }

    private fun askToRegister() {
        showDialog(getString(R.string.app_name), getString(R.string.txt_none_register_desc2)) {
            openSignIn()
        }
    }

    private fun openSignIn() {
        // Without an attached activity, the navigation is skipped silently.
        activity?.let {
            Navigation.findNavController(it, R.id.nav_host_fragment).navigate(R.id.SignMainFragment)
        }
    }

    override fun onResume() {
        super.onResume()
        MainActivity.screenStatus = "NoneRegisteredFragment-In"
    }

    override fun onPause() {
        super.onPause()
        MainActivity.screenStatus = "NoneRegisteredFragment-Out"
    }
}
