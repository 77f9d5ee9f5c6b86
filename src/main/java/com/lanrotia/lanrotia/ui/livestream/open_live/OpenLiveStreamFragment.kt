/*
 * A dialog collects a stream title, an optional private-room gift, a premium gift when required,
 * and a diamond target, then opens the stream start screen. onCreateView connects the listeners,
 * and setupStreamView picks the normal or premium layout from the "type" argument. Tapping a goal
 * row sets selectedGoal and asks the view model for gifts. When the gifts arrive, the observers
 * open a bottom sheet backed by GoalsAdapter, and a tapped item is stored in companion fields.
 * Those fields are static, so they outlive the fragment and are reset in onDestroyView and
 * onDestroy.
 */
package com.lanrotia.lanrotia.ui.livestream.open_live

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.lanrotia.lanrotia.R
import com.lanrotia.lanrotia.data.response.livestream.StreamGiftItem
import com.lanrotia.lanrotia.data.response.livestream.StreamGiftResponse
import com.lanrotia.lanrotia.databinding.FragmentOpenLiveStreamBinding
import com.lanrotia.lanrotia.ui.base.BaseListUiState
import com.lanrotia.lanrotia.util.notShow
import com.lanrotia.lanrotia.util.show
import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.permissionx.guolindev.PermissionX
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEventListener
import org.koin.androidx.viewmodel.ext.android.getViewModel

class OpenLiveStreamFragment : DialogFragment() {
    private lateinit var binding: FragmentOpenLiveStreamBinding
    private var goalDialog: BottomSheetDialog? = null
    /**
     * Koin creates the view model the first time it is read, so it does not exist before
     * onCreateView reads it.
     */
    private val streamViewModel: OpenLiveStreamViewModel by lazy {
        getViewModel<OpenLiveStreamViewModel>()
    }
    /**
     * One adapter serves both the private and the premium sheets. Its click handler uses
     * selectedGoal to decide which companion field gets the tapped item.
     */
    private val adapterGoals by lazy {
        GoalsAdapter(arrayListOf())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentOpenLiveStreamBinding.inflate(layoutInflater)

        // The adapter's click handler has to be in place before the observers can open a sheet
        // that uses it.
        setupAdapterClick()
        // This button starts the stream. An empty title does nothing and shows no message. The
        // premium type also needs a premium gift and shows a warning toast without one. The normal
        // type needs only the title.
        binding.btnResetGoals.setOnClickListener {
            if (binding.editTitle.text.isNotEmpty()) {
                if (arguments?.getString("type") == "premium") {
                    if (streamPremiumGift != null) {
                        startStream()
                    } else {
                        Toast.makeText(
                            requireContext(),
                            requireContext().getString(R.string.txt_stream_gift_warning),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                } else {
                    startStream()
                }
            }
        }
        binding.ivCloseOpenLive.setOnClickListener {
            dialog?.dismiss()
        }
        setupObserve()

        setGoal()
        setupStreamView()
        keyboardSettings()
        return binding.root
    }

    private fun keyboardSettings() {
        // The listener object captures this variable, so the offset saved when the keyboard opens
        // is still there to restore when it closes.
        var previousDialogY = 0

        KeyboardVisibilityEvent.setEventListener(requireActivity(), viewLifecycleOwner, object : KeyboardVisibilityEventListener {
            override fun onVisibilityChanged(isOpen: Boolean) {
                if (isOpen) {
                    val params = dialog?.window?.attributes
                    previousDialogY = params?.y ?: 0
                    // keyboardHeight returns -(screen height - visible bottom - 50). For example,
                    // with a 2400 px screen and a visible bottom of 1500, it returns -850, and y
                    // becomes -425.
                    params?.y = keyboardHeight() / 2
                    // The attributes are assigned back to the window so that the changed y offset
                    // is applied.
                    dialog?.window?.attributes = params
                } else {
                    val params = dialog?.window?.attributes
                    params?.y = previousDialogY
                    dialog?.window?.attributes = params
                }
            }
        })
    }

    private fun startStream() {
        // Both permissions are requested together, and liveStream runs only when every one is
        // granted. A denial does nothing.
        PermissionX.init(this).permissions(
            android.Manifest.permission.RECORD_AUDIO,
            android.Manifest.permission.CAMERA,
        ).request { allGranted, _, _ ->
            if (allGranted) {
                liveStream()
            }
        }
    }

    private fun setupStreamView() {
        if (arguments?.getString("type") == "premium") {
            binding.lltitle.show()
            binding.llStreamStartGoal.show()
            binding.llPremiumStream.show()
            // The private-room checkbox row appears only when the profile's privateStream flag is
            // true. In every branch the private goal row starts hidden until the checkbox is
            // checked.
            val userData = streamViewModel.userManager.getCurrentUser()
            if (userData?.info?.profile?.privateStream == true) {
                binding.llPrivateStream.show()
                binding.llPrivateStreamGoal.notShow()
            } else {
                binding.llPrivateStreamGoal.notShow()
                binding.llPrivateStream.notShow()
            }
            premiumStream()
        } else {
            binding.lltitle.show()
            binding.llStreamStartGoal.show()
            binding.llPremiumStream.notShow()
            val userData = streamViewModel.userManager.getCurrentUser()
            if (userData?.info?.profile?.privateStream == true) {
                binding.llPrivateStream.show()
                binding.llPrivateStreamGoal.notShow()
            } else {
                binding.llPrivateStreamGoal.notShow()
                binding.llPrivateStream.notShow()
            }
            normalStream()
        }
    }

    private fun normalStream() {
        binding.checkPrivateRoomGoal.setOnCheckedChangeListener { _, b ->
            if (b) binding.llPrivateStreamGoal.show().also {
                selectedGoal = "private"
                // This call only starts the request. The getStreamGiftsPrivateRoom observer in
                // setupObserve opens the selection sheet when a Success arrives.
                streamViewModel.getStreamGiftsPrivateRoom()
                hideKeyboard(requireContext())
            } else {
                binding.llPrivateStreamGoal.notShow()
                // Clearing the id here keeps liveStream from putting a private gift the user
                // unchecked into the bundle.
                streamGiftPrivate = null
                streamGiftPrivateLabel = null
            }
        }

        binding.llPrivateStreamGoal.setOnClickListener {
            selectedGoal = "private"
            streamViewModel.getStreamGiftsPrivateRoom()
            hideKeyboard(requireContext())
        }

        // The slider has 11 positions, from 0 to 50000 in steps of 5000. Each change rewrites the
        // diamond label, so 15000 reads "15000 " followed by the diamond string.
        binding.slider.apply {
            isEnabled = true
            valueTo = 50000f
            valueFrom = 0f
            stepSize = 5000f
            value = 0f
            addOnChangeListener { slider, value, fromUser ->
                setTextChosen(value.toInt())
            }
        }
    }

    private fun premiumStream() {
        // open dialog private room
        binding.checkPrivateRoomGoal.setOnCheckedChangeListener { _, b ->
            if (b) binding.llPrivateStreamGoal.show().also {
                selectedGoal = "private"
                streamViewModel.getStreamGiftsPrivateRoom()
            } else {
                // Unchecking the box in premium mode drops the chosen private gift, so that gift
                // is not sent with the stream. Normal mode does the same.
                binding.llPrivateStreamGoal.notShow().also {
                    streamGiftPrivate = null
                    streamGiftPrivateLabel = null

                }
            }
        }
        binding.llPrivateStreamGoal.setOnClickListener {
            selectedGoal = "private"
            hideKeyboard(requireContext())
            streamViewModel.getStreamGiftsPrivateRoom()
        }

        // open dialog to choice one of premium stream item
        binding.llPremiumStream.setOnClickListener {
            selectedGoal = "premium"
            hideKeyboard(requireContext())
            streamViewModel.getStreamPremiumGifts()
        }

        binding.slider.apply {
            isEnabled = true
            valueTo = 50000f
            valueFrom = 0f
            stepSize = 5000f
            value = 0f
            addOnChangeListener { slider, value, fromUser ->
                setTextChosen(value.toInt())
            }
        }
    }

    private fun setupObserve() {
        // Only Success is acted on. Loading, Empty and Error leave the screen as it is, so no
        // sheet opens for them.
        streamViewModel.getStreamGiftsPrivateRoom.observe(viewLifecycleOwner) { response ->
            when (response) {
                is BaseListUiState.Loading -> {
                }

                is BaseListUiState.Empty -> {
                }

                is BaseListUiState.Error -> {
                }

                is BaseListUiState.Success -> {
                    // A null body is passed through as null, and setChosenGoalDialog then skips
                    // updateData, so the adapter keeps the items it already had.
                    setChosenGoalDialog(response.data?.body, adapterGoals)
                }
            }
        }

        streamViewModel.getStreamPremiumGifts.observe(viewLifecycleOwner) { response ->
            when (response) {
                is BaseListUiState.Loading -> {
                }

                is BaseListUiState.Empty -> {
                }

                is BaseListUiState.Error -> {
                }

                is BaseListUiState.Success -> {
                    // Unlike the private-room case, a null body becomes an empty list here, so
                    // updateData is still called.
                    setChosenGoalDialog(response.data?.body ?: emptyList(), adapterGoals)
                }
            }
        }
    }

    private fun hideKeyboard(context: Context) {
        val view: View? = getView()
        val imm: InputMethodManager =
            context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view?.windowToken, 0)
    }

    private fun keyboardHeight(): Int {
        // getRealMetrics counts the whole display, system bars included, while the visible frame
        // below leaves out the area the keyboard covers.
        val displayMetrics = DisplayMetrics()
        (context?.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay.getRealMetrics(
            displayMetrics
        )
        val screenHeight = displayMetrics.heightPixels

        val r = Rect()
        (context as Activity).window.decorView.getWindowVisibleDisplayFrame(r)

        val keyboardHeight = (screenHeight - r.bottom - 50) * -1

        return keyboardHeight
    }

    private fun setGoal() {
        binding.editTitle.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // The length is measured after trimming, so a title made only of spaces keeps the
                // button grey.
                val text = s.toString().trim().length
                if (text == 0) {
                    binding.btnResetGoals.setStrokeColorResource(R.color.stream_grey)
                    binding.btnResetGoals.setTextColor(
                        ContextCompat.getColor(requireContext(), R.color.stream_grey)
                    )
                    binding.btnResetGoals.setBackgroundColor(
                        ContextCompat.getColor(requireContext(), R.color.white)
                    )
                } else {
                    binding.btnResetGoals.setStrokeColorResource(R.color.stream_green)
                    binding.btnResetGoals.setTextColor(
                        ContextCompat.getColor(requireContext(), R.color.white)
                    )
                    binding.btnResetGoals.setBackgroundColor(
                        ContextCompat.getColor(requireContext(), R.color.stream_green)
                    )

                    // The shake plays on every edit that leaves non-blank text, not only on the
                    // first character.
                    YoYo.with(Techniques.Shake).duration(1000).repeat(0)
                        .playOn(binding.btnResetGoals)
                }
            }
        })

    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The dialog is built by hand with the NewDialog style and can be dismissed with back or
        // an outside tap. Its window is sized to wrap its content.
        val dialog = Dialog(requireContext(), R.style.NewDialog)
        dialog.setCancelable(true)
        dialog.window?.setLayout(
            ConstraintLayout.LayoutParams.WRAP_CONTENT,
            ConstraintLayout.LayoutParams.WRAP_CONTENT
        )
        return dialog
    }

    private fun setupAdapterClick() {
        // An item tap while selectedGoal is null or any value other than "private" or "premium"
        // changes nothing and leaves the sheet open.
        adapterGoals.setOnItemClick { item, label ->
            when (selectedGoal) {
                "private" -> {
                    streamGiftPrivate = item
                    streamGiftPrivateLabel = label

                    binding.txtChosenPrivateRoom.text = streamGiftPrivateLabel
                    goalDialog?.dismiss()
                }

                "premium" -> {
                    streamPremiumGift = item
                    streamPremiumGiftLabel = label
                    binding.txtChosenPremium.text = label
                    goalDialog?.dismiss()
                }
            }
        }
    }

    private fun setTextChosen(value: Int) {
        if (value == 0) {
            // The first branch gives the same text the second branch would give for 0.
            binding.txtChosenDiamond.text = "0 ".plus(
                requireContext().getString(R.string.txt_stream_type_diamond)
            )
        } else {
            binding.txtChosenDiamond.text = "$value ".plus(
                requireContext().getString(R.string.txt_stream_type_diamond)
            )
        }
    }

    private fun isInternetAvailable(context: Context): Boolean {
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val network = connectivityManager.activeNetwork
        val capabilities = connectivityManager.getNetworkCapabilities(network)

        // This returns true only when the active network reports the internet capability. It does
        // not check that the internet can actually be reached.
        return capabilities != null &&
                capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }

    private fun liveStream() {
        if (isInternetAvailable(requireActivity())) {
            // every known goal type is sent as goal id "1"
            when (streamGoal) {
                "normal" -> {
                    streamGoal = "1"
                }

                "premium" -> {
                    streamGoal = "1"
                }

                "private" -> {
                    streamGoal = "1"
                }
            }

            // The start screen reads these keys. The premium gift id goes in under both
            // "streamPremiumGift" and "streamPremium". The target is the slider's whole-number
            // value as text, such as "25000".
            Bundle().also { bundle ->
                bundle.putString("streamTitle", binding.editTitle.text?.toString())
                bundle.putString("streamGiftPrivate", streamGiftPrivate)
                bundle.putString("streamPremiumGift", streamPremiumGift)
                bundle.putString("streamGoal", streamGoal)
                bundle.putString(
                    "streamTarget",
                    binding.slider.value.toInt().toString()
                )
                bundle.putString("streamPremium", streamPremiumGift)
                // Navigation goes through the activity's nav host, not the dialog's own view.
                requireActivity().findNavController(R.id.nav_host_fragment)
                    .navigate(R.id.startStreamFragment, bundle)
            }
        } else {
            Toast.makeText(
                requireContext(),
                context?.getString(R.string.text_error_network) ?: "",
                Toast.LENGTH_SHORT
            ).show()
        }

    }

    private fun setChosenGoalDialog(data: List<StreamGiftItem>?, adapter: GoalsAdapter) {
        // Each Success builds a new sheet and replaces the reference. Only the most recent sheet
        // can be dismissed through goalDialog.
        goalDialog = BottomSheetDialog(requireContext(), R.style.AppBottomSheetDialogTheme)
        goalDialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        goalDialog?.setCancelable(true)
        goalDialog?.setContentView(R.layout.bottom_chosen_goal)
        goalDialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        goalDialog?.window?.attributes?.gravity = Gravity.CENTER

        val rcvGoals = goalDialog?.findViewById<RecyclerView>(R.id.rcvGoals)

        // The same adapter instance is attached to the RecyclerView of every sheet built here.
        rcvGoals?.adapter = adapter
        data?.let { adapter.updateData(it) }

        goalDialog?.show()
    }

    override fun onDestroy() {
        super.onDestroy()
        // onDestroyView has already cleared these five fields and the rest, so this repeats part
        // of that reset.
        selectedGoal = null
        streamTarget = null
        streamGoal = null
        streamGift = null
        streamGiftLabel = null
    }

    override fun onDestroyView() {
        // The fields are static and outlive this fragment, so they are cleared here to keep the
        // next dialog instance from starting with these choices.
        selectedGoal = null
        streamTarget = null
        streamGoal = null
        streamGift = null
        streamGiftLabel = null
        streamGiftPrivate = null
        streamGiftPrivateLabel = null
        streamGifts = null
        streamPremiumGift = null
        streamPremiumGiftLabel = null
        super.onDestroyView()
    }

    companion object {
        /**
         * This holds "private" or "premium", set by a goal-row tap, and decides where the
         * adapter's next tapped item is stored.
         */
        var selectedGoal: String? = null

        var streamTarget: String? = null
        var streamGoal: String? = null
        var streamGift: String? = null
        var streamGiftLabel: String? = null
        var streamGiftPrivate: String? = null
        var streamGiftPrivateLabel: String? = null
        /**
         * Whenever the type is premium, the start button checks that this is not null before it
         * starts the stream.
         */
        var streamPremiumGift: String? = null
        var streamPremiumGiftLabel: String? = null
        var streamGifts: StreamGiftResponse? = null
    }
}
