/*
 * Collects a voice-room title, an optional diamond or gift goal with a target count, and a speaker
 * limit in a dialog, then sends a start request through StartVoiceViewModel. onCreateView wires
 * the chips, both sliders, the title watcher, the LiveData observers and a keyboard listener.
 * Checking the gift chip fetches gifts, and a non-empty result opens a bottom sheet whose item
 * click fills selectedGift and selectedGiftId. The start button goes through PermissionManager;
 * its granted callback validates the form and calls viewModel.startStream. A successful start
 * dismisses the dialog and navigates to voiceRoomFragment with a bundle built from the form and
 * the response.
 */
package com.lanrotia.lanrotia.ui.voiceroom.startvoice

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView

import com.lanrotia.lanrotia.R
import com.lanrotia.lanrotia.data.requests.livestream.VoiceRoomGoalsRequest
import com.lanrotia.lanrotia.data.requests.livestream.VoiceStreamGoal
import com.lanrotia.lanrotia.data.response.livestream.StartStreamResponse
import com.lanrotia.lanrotia.data.response.livestream.StreamGiftItem
import com.lanrotia.lanrotia.databinding.DialogStartVoiceStreamBinding
import com.lanrotia.lanrotia.ui.base.BaseListUiState
import com.lanrotia.lanrotia.ui.livestream.open_live.GoalsAdapter
import com.lanrotia.lanrotia.ui.main.MainActivity
import com.lanrotia.lanrotia.ui.voiceroom.util.handleObserveError
import com.lanrotia.lanrotia.util.notification.DialogParams
import com.lanrotia.lanrotia.util.notification.PermissionManager
import com.lanrotia.lanrotia.util.notification.PermissionType
import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo
import com.google.android.material.bottomsheet.BottomSheetDialog

import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent
import net.yslibrary.android.keyboardvisibilityevent.Unregistrar

import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Holds the form state in the view binding plus the two gift fields. The goal type is read back
 * from the two chips each time it is needed.
 */
class StartVoiceStreamDialog : DialogFragment() {
    private lateinit var binding: DialogStartVoiceStreamBinding
    private val viewModel by viewModel<StartVoiceViewModel>()
    /**
     * Label of the gift picked in the bottom sheet. setTextChosen shows it and
     * navigateTheVoiceRoom puts it in the bundle. It is set only by the adapter click and cleared
     * in onDestroyView.
     */
    private var selectedGift: String? = null
    /**
     * Item id from the same click. startLiveStream parses it to Int for giftProductId and uses
     * null to detect that no gift was chosen.
     */
    private var selectedGiftId: String? = null
    /**
     * Replaced by a new sheet every time a non-empty gift list arrives.
     */
    private var goalDialog: BottomSheetDialog? = null
    private var keyboardUnregistrar: Unregistrar? = null
    /**
     * Lazy so that one adapter instance is shared by the click setup and every bottom sheet built
     * later.
     */
    private val adapterGoals: GoalsAdapter by lazy {
        GoalsAdapter(arrayListOf())
    }

    // listen permission
    private val permissionsManager = PermissionManager(
        this@StartVoiceStreamDialog,
        arrayOf(Manifest.permission.RECORD_AUDIO),
        PermissionType.MICROPHONE,
        this@StartVoiceStreamDialog::onPermissionGranted,
        this@StartVoiceStreamDialog::onPermissionDenied,
        DialogParams(
            R.style.NoTitleDialogTheme,//style
            R.string.app_name,
            R.string.text_notf_permission_title,
            R.string.text_cancel,
            R.string.text_show_settings
        )
    )


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DialogStartVoiceStreamBinding.inflate(layoutInflater)
        // slider() also calls setGoal, so the title watcher is installed here as well.
        checkChipListener()
        slider()
        initObserve()
        setupAdapterClick()
        binding.ivCloseOpenVoice.setOnClickListener {
            dialog?.dismiss()
        }
        startStream()
        keyboardSettings()
        // goalDialog is still null when the view is first created, so this call does nothing then.
        goalDialog?.setOnDismissListener { }
        return binding.root
    }

    /**
     * Supplies a plain cancelable Dialog with the NewDialog style, sized to wrap its content.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = Dialog(requireContext(), R.style.NewDialog)
        dialog.setCancelable(true)
        dialog.window?.setLayout(
            WindowManager.LayoutParams.WRAP_CONTENT,
            WindowManager.LayoutParams.WRAP_CONTENT
        )
        return dialog
    }

    /**
     * Moves the dialog window while the soft keyboard is open. yPositionDialog is captured by the
     * lambda, so the y saved on open is the one restored on close.
     */
    private fun keyboardSettings() {

        var yPositionDialog = 0
        keyboardUnregistrar = KeyboardVisibilityEvent.registerEventListener(
            requireActivity()
        ) { isOpen: Boolean ->
            if (isOpen) {
                val layoutParams: WindowManager.LayoutParams? =
                    dialog?.window?.attributes
                yPositionDialog = layoutParams?.y ?: 0
                // keyboardHeight returns a negative number, and half of it is used. For example, a
                // 2400 px screen with a visible bottom of 1500 gives -(2400-1500-50) = -850, so y
                // becomes -425.
                layoutParams?.y = keyboardHeight() / 2
                dialog?.window?.attributes = layoutParams
            } else {
                val layoutParams: WindowManager.LayoutParams? =
                    dialog?.window?.attributes
                layoutParams?.y = yPositionDialog
                dialog?.window?.attributes = layoutParams

            }
        }
    }

    /**
     * Takes the full display height from getRealMetrics and subtracts the bottom of the visible
     * frame and the 50 px offset, then negates the result. This treats the covered strip as the
     * keyboard.
     */
    private fun keyboardHeight(): Int { //calculate keyboard height method
        val display = DisplayMetrics()

        context?.getSystemService(Context.WINDOW_SERVICE).apply {
            (this as WindowManager).defaultDisplay.getRealMetrics(display)
        }
        val screenHeight: Int = display.heightPixels
        val rect = Rect()
        (context as Activity).window.decorView.getWindowVisibleDisplayFrame(rect)
        val usableHeight: Int = rect.bottom
        return -1 * (screenHeight - usableHeight - 50) // 50 -- offset

    }

    /**
     * The goal slider stays disabled until a chip is checked and moves in 5000 steps from 0 to
     * 50000. slider2 is the speaker limit, from 0 to 10 with a default of 5.
     */
    private fun slider() {
        binding.slider.isEnabled = false
        binding.slider.valueTo = 50000F
        binding.slider.valueFrom = 0F
        binding.slider.stepSize = 5000F
        binding.slider.value = 0F
        binding.slider.addOnChangeListener { _, value, _ ->
            setTextChosen(value.toInt())
        }


        binding.slider2.isEnabled = true
        binding.slider2.valueTo = 10F
        binding.slider2.valueFrom = 0F
        binding.slider2.stepSize = 1F
        binding.slider2.value = 5F
        binding.slider2.addOnChangeListener { _, value, _ ->
            binding.txtValue.text = value.toInt().toString()
        }
        setGoal()
        // set button color
    }

    /**
     * The gift branch wins when a gift is chosen. For example, 15000 with label L shows "15000 L"
     * and 0 shows just "L". When neither chip is checked, the text is left unchanged.
     */
    private fun setTextChosen(value: Int) {
        // check if gift chip is checked and selected gift not null and value not 0 ,and set text
        if (binding.checkGift.isChecked && selectedGift != null) {
            if (value == 0) {
                binding.txtChosenDiamond.text = "$selectedGift"
            } else {
                binding.txtChosenDiamond.text =
                    "$value $selectedGift"
            }

        } else {
            // The diamond text at 0 keeps a leading space, because the template starts with one.
            if (binding.chosenDiamondChip.isChecked) {
                // check if diamond chip is checked and value is not 0 set diamond text and set it
                if (value == 0) {
                    binding.txtChosenDiamond.text =
                        " ${requireContext().getString(R.string.txt_stream_type_diamond)}"
                } else {
                    binding.txtChosenDiamond.text =
                        "$value ${requireContext().getString(R.string.txt_stream_type_diamond)}"
                }
            }
        }
    }

    /**
     * Keeps the two chips mutually exclusive. Checking one unchecks the other, which fires the
     * other listener with false. That branch sees this chip already checked, so it leaves the
     * slider enabled and the text alone.
     */
    private fun checkChipListener() {
        binding.chosenDiamondChip.setOnCheckedChangeListener { compoundButton, b ->
            if (b) {
                binding.checkGift.isChecked = false
                binding.slider.isEnabled = true
                binding.txtChosenDiamond.text = getString(R.string.text_voice_dialog_diamond)
                // The slider listener fires only when the value changes. So if the previous target
                // was non-zero, setTextChosen(0) runs here and replaces the text set just above.
                binding.slider.value = 0F
            } else {
                // check if gift chip is not checked
                if (!binding.checkGift.isChecked) {
                    binding.slider.isEnabled = false
                    binding.txtChosenDiamond.text = getString(R.string.txt_stream_type_goal)

                }
            }
        }

        binding.checkGift.setOnCheckedChangeListener { compoundButton, b ->
            if (b) {
                binding.slider.isEnabled = true
                binding.chosenDiamondChip.isChecked = false
                binding.txtChosenDiamond.text = getString(R.string.text_voice_dialog_gift)
                binding.slider.value = 0F
                // Every check of the gift chip fetches the list again and, if it is non-empty,
                // opens a new sheet.
                viewModel.getStreamGifts()
            } else {
                // check if diamond chip is not checked
                if (!binding.chosenDiamondChip.isChecked) {
                    binding.txtChosenDiamond.text = getString(R.string.txt_stream_type_goal)
                    binding.slider.isEnabled = false
                }
            }
        }
    }

    /**
     * Empty or non-success gift results open nothing. Closing the sheet without a pick unchecks
     * the gift chip, disables the slider and restores the goal text.
     */
    private fun initObserve() {
        viewModel.getStreamGifts.observe(viewLifecycleOwner) { state ->
            if (state is BaseListUiState.Success) {
                state.data?.body?.let { list ->
                    if (list.isNotEmpty()) {
                        state.data?.body?.let {
                            showBottomSheetDialog(
                                adapterGoals,
                                list,
                            ) {
                                binding.checkGift.isChecked = false
                                binding.slider.isEnabled = false
                                binding.txtChosenDiamond.text =
                                    getString(R.string.txt_stream_type_goal)
                            }
                        }
                    }
                }
            }
        }
        viewModel.startStream.observe(viewLifecycleOwner) { state ->
            if (state is BaseListUiState.Error) {
                // The error body is read as a UTF-8 string, which may be null, and passed with the
                // host cast to MainActivity.
                val errorMessage = state.message?.response()?.errorBody()?.source()?.readUtf8()
                handleObserveError(errorMessage, activity as MainActivity)

            } else if (state is BaseListUiState.Success) {
                // Dismisses before navigating, so the dialog does not stay over the voice room.
                dialog?.dismiss()
                navigateTheVoiceRoom(state.data?.body)
            }
        }
    }

    private fun navigateTheVoiceRoom(data: StartStreamResponse?) {
        // Uses the same mapping as goalType in startLiveStream: 1 for diamond, 2 for gift, 0 for
        // no goal.
        val streamType = when {
            binding.chosenDiamondChip.isChecked -> 1
            binding.checkGift.isChecked -> 2
            else -> 0
        }
        // All values are strings. Calling toString on a null response field yields "null". slider2
        // gives a float form such as "5.0", while streamTarget is truncated to an Int, such as
        // "15000".
        val bundle = bundleOf(
            "streamTitle" to binding.editTitle.text.toString(),
            "selectedGift" to selectedGift,
            "streamGoal" to streamType.toString(),
            "streamTarget" to binding.slider.value.toInt().toString(),
            "maxNbOfSpeakers" to binding.slider2.value.toString(),
            "rtcToken" to data?.rtcToken,
            "channelName" to data?.channelName,
            "agoraUid" to data?.agoraUid.toString(),
            "channelId" to data?.channelId.toString(),
            "isBroadcaster" to "1",
            "heartbeatIntervalInSecs" to data?.heartbeatIntervalInSecs.toString(),
            "nudityCheckIntervalInSecs" to data?.nudityCheckIntervalInSecs.toString()
        )

        requireActivity().findNavController(R.id.nav_host_fragment)
            .navigate(R.id.voiceRoomFragment, bundle)
    }


    /**
     * A sheet item click stores both the label and the id, closes the sheet and shows the label.
     * The slider value is not included in that label.
     */
    private fun setupAdapterClick()
    {
        adapterGoals.setOnItemClick { uuid: String, label: String ->
            selectedGift = label
            selectedGiftId = uuid
            goalDialog?.dismiss()
            binding.txtChosenDiamond.text = label

        }
    }

    /**
     * Builds a fresh sheet on each call with the shared adapter. Because it is not cancelable,
     * only the close icon or an item click dismisses it. Only the close icon runs
     * onGoalNotSelected.
     */
    private fun showBottomSheetDialog(
        adapter: GoalsAdapter, data: List<StreamGiftItem>,
        onGoalNotSelected: () -> Unit
    ) {
        goalDialog = BottomSheetDialog(requireContext(), R.style.AppBottomSheetDialogTheme).apply {
            setContentView(R.layout.bottom_chosen_goal)
        }
        goalDialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        goalDialog?.window?.attributes?.gravity = Gravity.CENTER
        goalDialog?.setCancelable(false)

        val btnCloseDialog =
            goalDialog?.findViewById<ImageView>(R.id.ivCloseGoalDialog)
        btnCloseDialog?.setOnClickListener {
            onGoalNotSelected()
            goalDialog?.dismiss()
        }
        goalDialog?.findViewById<RecyclerView>(R.id.rcvGoals)?.adapter = adapter
        // The data is replaced after the adapter is attached to the RecyclerView, so the sheet
        // opens with the new list.
        adapter.updateData(data)
        goalDialog?.show()
    }

    /**
     * Styles the start button from the title only. A blank or whitespace title gives a grey
     * outline on white, and any other title gives green. Each non-blank edit replays the
     * one-second shake.
     */
    private fun setGoal() {
        binding.editTitle.addTextChangedListener(object :
            TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {

            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
                // check if title is empty
                if (s.toString().trim().isEmpty()) {
                    binding.buttonStartVoice.setStrokeColorResource(R.color.stream_grey)
                    binding.buttonStartVoice.setTextColor(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.stream_grey
                        )
                    )
                    binding.buttonStartVoice.setBackgroundColor(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.white
                        )
                    )
                } else {
                    binding.buttonStartVoice.setStrokeColorResource(R.color.stream_green)
                    binding.buttonStartVoice.setTextColor(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.white
                        )
                    )
                    binding.buttonStartVoice.setBackgroundColor(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.stream_green
                        )
                    )
                    // hareket ekle
                    val yoyo = YoYo.with(Techniques.Shake)
                        .duration(1000)
                        .repeat(0)
                    yoyo.playOn(binding.buttonStartVoice)

                }
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })
    }

    /**
     * The rules are checked in order, and only the first failure shows its toast. Order: a
     * non-blank title, a picked gift when the gift chip is on, a non-zero target when any goal
     * chip is on, and a non-zero speaker limit.
     */
    private fun startLiveStream() {
        val validationPassed = when {
            binding.editTitle.text.toString().trim().isEmpty() -> {
                Toast.makeText(
                    requireContext(),
                    getString(R.string.text_voice_dialog_title_empty),
                    Toast.LENGTH_SHORT
                ).show()
                false
            }

            binding.checkGift.isChecked && selectedGiftId == null -> {
                Toast.makeText(
                    requireContext(),
                    getString(R.string.text_voice_dialog_gift_empty),
                    Toast.LENGTH_SHORT
                ).show()
                // Refetching reopens the gift sheet, so the user can pick straight from the error.
                viewModel.getStreamGifts()
                false
            }

            (binding.checkGift.isChecked || binding.chosenDiamondChip.isChecked) && binding.slider.value == 0F -> {
                Toast.makeText(
                    requireContext(),
                    getString(R.string.text_voice_dialog_goal_count_empty),
                    Toast.LENGTH_SHORT
                ).show()
                false
            }

            binding.slider2.value == 0F -> {
                Toast.makeText(
                    requireContext(),
                    getString(R.string.text_voice_dialog_streamer_count_empty),
                    Toast.LENGTH_SHORT
                ).show()
                false
            }

            else -> true
        }

        if (validationPassed) {
            val goalType = when {
                binding.chosenDiamondChip.isChecked -> 1
                binding.checkGift.isChecked -> 2
                else -> 0
            }

            val conversationTitle = binding.editTitle.text.toString().trim()

            // toInt throws NumberFormatException when the stored id is not a decimal integer.
            val streamGoal = VoiceStreamGoal(
                goalType = goalType,
                goalTarget = binding.slider.value.toInt(),
                giftProductId = selectedGiftId?.toInt(),
            )

            val speakerLimit: Int = binding.slider2.value.toInt()

            viewModel.startStream(
                VoiceRoomGoalsRequest(
                    streamTitle = conversationTitle,
                    streamGoal = streamGoal,
                    maxNbOfSpeakers = speakerLimit
                )
            )
            // Runs right after the request is queued, not after it succeeds.
            hideKeyboard(requireContext())
        }
    }

    /**
     * Only wires the click; the stream starts in onPermissionGranted after the permission check.
     */
    private fun startStream() {
        binding.buttonStartVoice.setOnClickListener {
            permissionsManager.requestPermissions()
        }
    }

    private fun onPermissionGranted() {
        startLiveStream()
    }

    private fun onPermissionDenied() {

    }

    private fun hideKeyboard(context: Context) {
        val inputManager: InputMethodManager =
            context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputManager.hideSoftInputFromWindow(view?.windowToken, 0)
    }

    /**
     * Unregisters the keyboard listener, so it stops moving a window whose view is gone. Clears
     * the gift choice, so a recreated view starts without one.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        keyboardUnregistrar?.unregister()
        keyboardUnregistrar = null
        selectedGift = null
        selectedGiftId = null
    }

}
