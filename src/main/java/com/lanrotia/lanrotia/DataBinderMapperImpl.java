/*
 * Maps Android layout resource ids to the binding classes for this app's 42 layouts and builds the
 * matching binding object for an inflated root view. A layout id first goes through
 * INTERNAL_LAYOUT_ID_LOOKUP to a small local number from 1 to 42, and the switch in getDataBinder
 * turns that number into a constructor call. It builds the binding only after checking that the
 * view's tag matches the expected "layout/<name>_0" string. The reverse path, getLayoutId, turns
 * such a tag string back into a resource id through InnerLayoutIdLookup, and convertBrIdToString
 * turns a small binding-field id into its name. The tables are filled in static initializers and
 * are only read afterwards, so the two lookups and the switch must list the same layouts with the
 * same names.
 */
package com.lanrotia.lanrotia;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lanrotia.lanrotia.databinding.ActivityMainBindingImpl;
import com.lanrotia.lanrotia.databinding.ActivityNewRandomCallBindingImpl;
import com.lanrotia.lanrotia.databinding.ActivitySplashBindingImpl;
import com.lanrotia.lanrotia.databinding.BottomAcceptTermsOfUseBindingImpl;
import com.lanrotia.lanrotia.databinding.BottomCampaignBindingImpl;
import com.lanrotia.lanrotia.databinding.BottomFilterBindingImpl;
import com.lanrotia.lanrotia.databinding.BottomMarketBindingImpl;
import com.lanrotia.lanrotia.databinding.BottomNudityErrorBindingImpl;
import com.lanrotia.lanrotia.databinding.DialogEndOfFreeRandomBindingImpl;
import com.lanrotia.lanrotia.databinding.DialogStreamOrPremiumBindingImpl;
import com.lanrotia.lanrotia.databinding.FragmentBalanceBindingImpl;
import com.lanrotia.lanrotia.databinding.FragmentBlockedUsersBindingImpl;
import com.lanrotia.lanrotia.databinding.FragmentCallSettingsBindingImpl;
import com.lanrotia.lanrotia.databinding.FragmentCallsBindingImpl;
import com.lanrotia.lanrotia.databinding.FragmentChangeEmailBindingImpl;
import com.lanrotia.lanrotia.databinding.FragmentChangePasswordBindingImpl;
import com.lanrotia.lanrotia.databinding.FragmentChangePhoneNumberBindingImpl;
import com.lanrotia.lanrotia.databinding.FragmentChatDetailBindingImpl;
import com.lanrotia.lanrotia.databinding.FragmentDiscoverBindingImpl;
import com.lanrotia.lanrotia.databinding.FragmentEditInfoBindingImpl;
import com.lanrotia.lanrotia.databinding.FragmentEditPhotosBindingImpl;
import com.lanrotia.lanrotia.databinding.FragmentFavoritesBindingImpl;
import com.lanrotia.lanrotia.databinding.FragmentMarketBindingImpl;
import com.lanrotia.lanrotia.databinding.FragmentMessagesBindingImpl;
import com.lanrotia.lanrotia.databinding.FragmentMyGiftsBindingImpl;
import com.lanrotia.lanrotia.databinding.FragmentMyProfileBindingImpl;
import com.lanrotia.lanrotia.databinding.FragmentNotificationSettingsBindingImpl;
import com.lanrotia.lanrotia.databinding.FragmentNotificationsBindingImpl;
import com.lanrotia.lanrotia.databinding.FragmentPurchasedContentBindingImpl;
import com.lanrotia.lanrotia.databinding.FragmentRegisterUpdateInfoBindingImpl;
import com.lanrotia.lanrotia.databinding.FragmentRemoveUserBindingImpl;
import com.lanrotia.lanrotia.databinding.FragmentSignMainBindingImpl;
import com.lanrotia.lanrotia.databinding.FragmentSignPhoneEntryBindingImpl;
import com.lanrotia.lanrotia.databinding.FragmentSignPhonePasswordBindingImpl;
import com.lanrotia.lanrotia.databinding.FragmentSubSettingsBindingImpl;
import com.lanrotia.lanrotia.databinding.FragmentUserProfileBindingImpl;
import com.lanrotia.lanrotia.databinding.FragmentVideoBindingImpl;
import com.lanrotia.lanrotia.databinding.FragmentWebviewBindingImpl;
import com.lanrotia.lanrotia.databinding.FragmentWithdrawBindingImpl;
import com.lanrotia.lanrotia.databinding.ItemCashoutHistoryBindingImpl;
import com.lanrotia.lanrotia.databinding.ItemImageSliderBindingImpl;
import com.lanrotia.lanrotia.databinding.LayoutHeaderBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Concrete DataBinderMapper for this module: each override answers one kind of lookup from static
 * tables, and collectDependencies adds the mapper for the base adapters library.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout numbers run from 1 to 42 without gaps, and each one is a case label in
   * getDataBinder. None may be 0, because 0 is what the lookup returns for an unknown resource id.
   */
  private static final int LAYOUT_ACTIVITYMAIN = 1;

  private static final int LAYOUT_ACTIVITYNEWRANDOMCALL = 2;

  private static final int LAYOUT_ACTIVITYSPLASH = 3;

  private static final int LAYOUT_BOTTOMACCEPTTERMSOFUSE = 4;

  private static final int LAYOUT_BOTTOMCAMPAIGN = 5;

  private static final int LAYOUT_BOTTOMFILTER = 6;

  private static final int LAYOUT_BOTTOMMARKET = 7;

  private static final int LAYOUT_BOTTOMNUDITYERROR = 8;

  private static final int LAYOUT_DIALOGENDOFFREERANDOM = 9;

  private static final int LAYOUT_DIALOGSTREAMORPREMIUM = 10;

  private static final int LAYOUT_FRAGMENTBALANCE = 11;

  private static final int LAYOUT_FRAGMENTBLOCKEDUSERS = 12;

  private static final int LAYOUT_FRAGMENTCALLSETTINGS = 13;

  private static final int LAYOUT_FRAGMENTCALLS = 14;

  private static final int LAYOUT_FRAGMENTCHANGEEMAIL = 15;

  private static final int LAYOUT_FRAGMENTCHANGEPASSWORD = 16;

  private static final int LAYOUT_FRAGMENTCHANGEPHONENUMBER = 17;

  private static final int LAYOUT_FRAGMENTCHATDETAIL = 18;

  private static final int LAYOUT_FRAGMENTDISCOVER = 19;

  private static final int LAYOUT_FRAGMENTEDITINFO = 20;

  private static final int LAYOUT_FRAGMENTEDITPHOTOS = 21;

  private static final int LAYOUT_FRAGMENTFAVORITES = 22;

  private static final int LAYOUT_FRAGMENTMARKET = 23;

  private static final int LAYOUT_FRAGMENTMESSAGES = 24;

  private static final int LAYOUT_FRAGMENTMYGIFTS = 25;

  private static final int LAYOUT_FRAGMENTMYPROFILE = 26;

  private static final int LAYOUT_FRAGMENTNOTIFICATIONSETTINGS = 27;

  private static final int LAYOUT_FRAGMENTNOTIFICATIONS = 28;

  private static final int LAYOUT_FRAGMENTPURCHASEDCONTENT = 29;

  private static final int LAYOUT_FRAGMENTREGISTERUPDATEINFO = 30;

  private static final int LAYOUT_FRAGMENTREMOVEUSER = 31;

  private static final int LAYOUT_FRAGMENTSIGNMAIN = 32;

  private static final int LAYOUT_FRAGMENTSIGNPHONEENTRY = 33;

  private static final int LAYOUT_FRAGMENTSIGNPHONEPASSWORD = 34;

  private static final int LAYOUT_FRAGMENTSUBSETTINGS = 35;

  private static final int LAYOUT_FRAGMENTUSERPROFILE = 36;

  private static final int LAYOUT_FRAGMENTVIDEO = 37;

  private static final int LAYOUT_FRAGMENTWEBVIEW = 38;

  private static final int LAYOUT_FRAGMENTWITHDRAW = 39;

  private static final int LAYOUT_ITEMCASHOUTHISTORY = 40;

  private static final int LAYOUT_ITEMIMAGESLIDER = 41;

  /**
   * This is the highest local number, and it matches the 42 entries placed in
   * INTERNAL_LAYOUT_ID_LOOKUP and InnerLayoutIdLookup.
   */
  private static final int LAYOUT_LAYOUTHEADER = 42;

  /**
   * Maps a resource id (R.layout.*) to the local number above. The initial capacity of 42 holds
   * every entry, so filling the table in the static block never grows it.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(42);

  static {
    // Each put pairs a layout resource with its local constant. A new layout needs an entry here,
    // a constant, a switch case, a tag entry in InnerLayoutIdLookup and its import, or
    // getDataBinder will return null for it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_new_random_call, LAYOUT_ACTIVITYNEWRANDOMCALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_accept_terms_of_use, LAYOUT_BOTTOMACCEPTTERMSOFUSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_campaign, LAYOUT_BOTTOMCAMPAIGN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_filter, LAYOUT_BOTTOMFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_market, LAYOUT_BOTTOMMARKET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_nudity_error, LAYOUT_BOTTOMNUDITYERROR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_end_of_free_random, LAYOUT_DIALOGENDOFFREERANDOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_stream_or_premium, LAYOUT_DIALOGSTREAMORPREMIUM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_balance, LAYOUT_FRAGMENTBALANCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_blocked_users, LAYOUT_FRAGMENTBLOCKEDUSERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_call_settings, LAYOUT_FRAGMENTCALLSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_calls, LAYOUT_FRAGMENTCALLS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_change_email, LAYOUT_FRAGMENTCHANGEEMAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_change_password, LAYOUT_FRAGMENTCHANGEPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_change_phone_number, LAYOUT_FRAGMENTCHANGEPHONENUMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_chat_detail, LAYOUT_FRAGMENTCHATDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_discover, LAYOUT_FRAGMENTDISCOVER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_edit_info, LAYOUT_FRAGMENTEDITINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_edit_photos, LAYOUT_FRAGMENTEDITPHOTOS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_favorites, LAYOUT_FRAGMENTFAVORITES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_market, LAYOUT_FRAGMENTMARKET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_messages, LAYOUT_FRAGMENTMESSAGES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_gifts, LAYOUT_FRAGMENTMYGIFTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_profile, LAYOUT_FRAGMENTMYPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_notification_settings, LAYOUT_FRAGMENTNOTIFICATIONSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_notifications, LAYOUT_FRAGMENTNOTIFICATIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_purchased_content, LAYOUT_FRAGMENTPURCHASEDCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_register_update_info, LAYOUT_FRAGMENTREGISTERUPDATEINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_remove_user, LAYOUT_FRAGMENTREMOVEUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sign_main, LAYOUT_FRAGMENTSIGNMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sign_phone_entry, LAYOUT_FRAGMENTSIGNPHONEENTRY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sign_phone_password, LAYOUT_FRAGMENTSIGNPHONEPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sub_settings, LAYOUT_FRAGMENTSUBSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_user_profile, LAYOUT_FRAGMENTUSERPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_video, LAYOUT_FRAGMENTVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_webview, LAYOUT_FRAGMENTWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_withdraw, LAYOUT_FRAGMENTWITHDRAW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_cashout_history, LAYOUT_ITEMCASHOUTHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_image_slider, LAYOUT_ITEMIMAGESLIDER);
    // The last entry closes the table. From here on it is only read, by both getDataBinder
    // overloads.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_header, LAYOUT_LAYOUTHEADER);
  }

  /**
   * Builds the binding for a single root view. The method returns null when the layout is not in
   * this mapper's table. It throws when the layout is known but the view's tag is missing or does
   * not match.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for a key it does not hold, so an unknown layout id gives 0
    // here instead of throwing.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // The positive check separates the 42 known layouts (1 to 42) from the 0 that means "not
    // handled here".
    if(localizedLayoutId > 0) {
      // The tag on the root view names the layout file and variant the view was inflated from. It
      // is read once and compared in every case below.
      final Object tag = view.getTag();
      // A known layout whose root has no tag can't be matched to a variant, so this is a hard
      // failure and not a null return.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has exactly one case for each local constant, and each case either returns a
      // new binding or throws. Control reaches the null return below only if localizedLayoutId is
      // positive but matches no case. That does not happen while the constants and the table
      // agree.
      switch(localizedLayoutId) {
        // Example: if layoutId is R.layout.activity_main, the lookup gives 1. The tag must equal
        // "layout/activity_main_0", and if it does, an ActivityMainBindingImpl is built over the
        // view.
        case  LAYOUT_ACTIVITYMAIN: {
          // The literal is written first, so equals is called on a non-null string. A tag that is
          // not a String simply fails to match.
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          // A tag that is present but different, for example one naming another layout, ends here.
          // The message includes the tag that was received, to help find the mismatch.
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNEWRANDOMCALL: {
          if ("layout/activity_new_random_call_0".equals(tag)) {
            return new ActivityNewRandomCallBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_new_random_call is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLASH: {
          if ("layout/activity_splash_0".equals(tag)) {
            return new ActivitySplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMACCEPTTERMSOFUSE: {
          if ("layout/bottom_accept_terms_of_use_0".equals(tag)) {
            return new BottomAcceptTermsOfUseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_accept_terms_of_use is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMCAMPAIGN: {
          if ("layout/bottom_campaign_0".equals(tag)) {
            return new BottomCampaignBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_campaign is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMFILTER: {
          if ("layout/bottom_filter_0".equals(tag)) {
            return new BottomFilterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_filter is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMMARKET: {
          if ("layout/bottom_market_0".equals(tag)) {
            return new BottomMarketBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_market is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMNUDITYERROR: {
          if ("layout/bottom_nudity_error_0".equals(tag)) {
            return new BottomNudityErrorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_nudity_error is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGENDOFFREERANDOM: {
          if ("layout/dialog_end_of_free_random_0".equals(tag)) {
            return new DialogEndOfFreeRandomBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_end_of_free_random is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSTREAMORPREMIUM: {
          if ("layout/dialog_stream_or_premium_0".equals(tag)) {
            return new DialogStreamOrPremiumBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_stream_or_premium is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBALANCE: {
          if ("layout/fragment_balance_0".equals(tag)) {
            return new FragmentBalanceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_balance is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBLOCKEDUSERS: {
          if ("layout/fragment_blocked_users_0".equals(tag)) {
            return new FragmentBlockedUsersBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_blocked_users is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCALLSETTINGS: {
          if ("layout/fragment_call_settings_0".equals(tag)) {
            return new FragmentCallSettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_call_settings is invalid. Received: " + tag);
        }
        // Example: R.layout.fragment_calls looks up to 14 and reaches this case. With the tag
        // "layout/fragment_calls_0" it returns a FragmentCallsBindingImpl. With any other non-null
        // tag it throws IllegalArgumentException.
        case  LAYOUT_FRAGMENTCALLS: {
          if ("layout/fragment_calls_0".equals(tag)) {
            return new FragmentCallsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_calls is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHANGEEMAIL: {
          if ("layout/fragment_change_email_0".equals(tag)) {
            return new FragmentChangeEmailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_change_email is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHANGEPASSWORD: {
          if ("layout/fragment_change_password_0".equals(tag)) {
            return new FragmentChangePasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_change_password is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHANGEPHONENUMBER: {
          if ("layout/fragment_change_phone_number_0".equals(tag)) {
            return new FragmentChangePhoneNumberBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_change_phone_number is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHATDETAIL: {
          if ("layout/fragment_chat_detail_0".equals(tag)) {
            return new FragmentChatDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_chat_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDISCOVER: {
          if ("layout/fragment_discover_0".equals(tag)) {
            return new FragmentDiscoverBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_discover is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEDITINFO: {
          if ("layout/fragment_edit_info_0".equals(tag)) {
            return new FragmentEditInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_edit_info is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEDITPHOTOS: {
          if ("layout/fragment_edit_photos_0".equals(tag)) {
            return new FragmentEditPhotosBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_edit_photos is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFAVORITES: {
          if ("layout/fragment_favorites_0".equals(tag)) {
            return new FragmentFavoritesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_favorites is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMARKET: {
          if ("layout/fragment_market_0".equals(tag)) {
            return new FragmentMarketBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_market is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMESSAGES: {
          if ("layout/fragment_messages_0".equals(tag)) {
            return new FragmentMessagesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_messages is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMYGIFTS: {
          if ("layout/fragment_my_gifts_0".equals(tag)) {
            return new FragmentMyGiftsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_my_gifts is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMYPROFILE: {
          if ("layout/fragment_my_profile_0".equals(tag)) {
            return new FragmentMyProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_my_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNOTIFICATIONSETTINGS: {
          if ("layout/fragment_notification_settings_0".equals(tag)) {
            return new FragmentNotificationSettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_notification_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNOTIFICATIONS: {
          if ("layout/fragment_notifications_0".equals(tag)) {
            return new FragmentNotificationsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_notifications is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPURCHASEDCONTENT: {
          if ("layout/fragment_purchased_content_0".equals(tag)) {
            return new FragmentPurchasedContentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_purchased_content is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREGISTERUPDATEINFO: {
          if ("layout/fragment_register_update_info_0".equals(tag)) {
            return new FragmentRegisterUpdateInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_register_update_info is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREMOVEUSER: {
          if ("layout/fragment_remove_user_0".equals(tag)) {
            return new FragmentRemoveUserBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_remove_user is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSIGNMAIN: {
          if ("layout/fragment_sign_main_0".equals(tag)) {
            return new FragmentSignMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sign_main is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSIGNPHONEENTRY: {
          if ("layout/fragment_sign_phone_entry_0".equals(tag)) {
            return new FragmentSignPhoneEntryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sign_phone_entry is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSIGNPHONEPASSWORD: {
          if ("layout/fragment_sign_phone_password_0".equals(tag)) {
            return new FragmentSignPhonePasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sign_phone_password is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSUBSETTINGS: {
          if ("layout/fragment_sub_settings_0".equals(tag)) {
            return new FragmentSubSettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sub_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTUSERPROFILE: {
          if ("layout/fragment_user_profile_0".equals(tag)) {
            return new FragmentUserProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_user_profile is invalid. Received: " + tag);
        }
        // Each case accepts only the tag with the _0 suffix, so there is a single accepted tag per
        // layout. These strings must match the keys in InnerLayoutIdLookup, or getLayoutId and
        // getDataBinder will disagree.
        case  LAYOUT_FRAGMENTVIDEO: {
          if ("layout/fragment_video_0".equals(tag)) {
            return new FragmentVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_video is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWEBVIEW: {
          if ("layout/fragment_webview_0".equals(tag)) {
            return new FragmentWebviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_webview is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWITHDRAW: {
          if ("layout/fragment_withdraw_0".equals(tag)) {
            return new FragmentWithdrawBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_withdraw is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCASHOUTHISTORY: {
          if ("layout/item_cashout_history_0".equals(tag)) {
            return new ItemCashoutHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_cashout_history is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMIMAGESLIDER: {
          if ("layout/item_image_slider_0".equals(tag)) {
            return new ItemImageSliderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_image_slider is invalid. Received: " + tag);
        }
        // Last case (local number 42). Like the others, the binding class gets the same component
        // and view that were passed in.
        case  LAYOUT_LAYOUTHEADER: {
          if ("layout/layout_header_0".equals(tag)) {
            return new LayoutHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_header is invalid. Received: " + tag);
        }
      }
    }
    // Reached for any layout id missing from INTERNAL_LAYOUT_ID_LOOKUP, including 0 and ids from
    // other modules. Callers must handle the null result.
    return null;
  }

  /**
   * Overload for a layout described by several root views. In the code shown, every path returns
   * null or throws; no binding is ever built here.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below is never read from
    // an empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    // The table and the 0-for-missing rule are the same as in the single-view overload.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked, and only for layouts this mapper knows. The other
      // views in the array are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Returned for every input that does not throw, whether or not the layout is known.
    return null;
  }

  /**
   * Turns a root-view tag string back into its R.layout id. The method returns 0, never null, when
   * it has no answer.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 without touching the map.
    if (tag == null) {
      return 0;
    }
    // A boxed lookup, because HashMap.get returns null for an absent key. Example: the tag
    // "layout/fragment_video_0" gives R.layout.fragment_video, and "layout/fragment_video_1" gives
    // 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxing happens only on the non-null branch, so an unknown tag can't raise a
    // NullPointerException here.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a binding-field id into its name by reading InnerBrLookup. The method returns null for
   * any id outside 0 to 3.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for a missing key, and that null is passed straight back to the
    // caller. For example, 2 gives "titleCenter" and 7 gives null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists other mappers to combine with this one. The shown list always has exactly one element, a
   * new instance of the base adapters library mapper.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 matches the single mapper added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // A fresh mapper object is created on each call, so repeated calls return different instances.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the id-to-name table for convertBrIdToString. The nested class keeps it out of the outer
   * class's static block, so the four puts below run only when this class is first used.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 4 holds exactly the entries put below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(4);

    static {
      // Id 0 maps to "_all" and ids 1 to 3 map to field names. Ids are dense from 0, and any id
      // not put here reads back as null.
      sKeys.put(0, "_all");
      sKeys.put(1, "subTitle");
      sKeys.put(2, "titleCenter");
      sKeys.put(3, "titleStart");
    }
  }

  /**
   * Holds the tag-to-resource table for getLayoutId. Its static block runs on the first access to
   * sKeys, not when the outer class loads.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Sized for 42 entries, one for each layout in INTERNAL_LAYOUT_ID_LOOKUP. With HashMap's
     * default load factor, this capacity is rounded up to a table large enough that the 42 puts do
     * not force a resize.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(42);

    static {
      // Each key is the exact tag string tested in the matching getDataBinder case, mapped to the
      // same R.layout value used in INTERNAL_LAYOUT_ID_LOOKUP. A tag from this map therefore
      // leads, through getLayoutId and then getDataBinder, back to the binding that the tag names.
      sKeys.put("layout/activity_main_0", com.lanrotia.lanrotia.R.layout.activity_main);
      sKeys.put("layout/activity_new_random_call_0", com.lanrotia.lanrotia.R.layout.activity_new_random_call);
      sKeys.put("layout/activity_splash_0", com.lanrotia.lanrotia.R.layout.activity_splash);
      sKeys.put("layout/bottom_accept_terms_of_use_0", com.lanrotia.lanrotia.R.layout.bottom_accept_terms_of_use);
      sKeys.put("layout/bottom_campaign_0", com.lanrotia.lanrotia.R.layout.bottom_campaign);
      sKeys.put("layout/bottom_filter_0", com.lanrotia.lanrotia.R.layout.bottom_filter);
      sKeys.put("layout/bottom_market_0", com.lanrotia.lanrotia.R.layout.bottom_market);
      sKeys.put("layout/bottom_nudity_error_0", com.lanrotia.lanrotia.R.layout.bottom_nudity_error);
      sKeys.put("layout/dialog_end_of_free_random_0", com.lanrotia.lanrotia.R.layout.dialog_end_of_free_random);
      sKeys.put("layout/dialog_stream_or_premium_0", com.lanrotia.lanrotia.R.layout.dialog_stream_or_premium);
      sKeys.put("layout/fragment_balance_0", com.lanrotia.lanrotia.R.layout.fragment_balance);
      sKeys.put("layout/fragment_blocked_users_0", com.lanrotia.lanrotia.R.layout.fragment_blocked_users);
      sKeys.put("layout/fragment_call_settings_0", com.lanrotia.lanrotia.R.layout.fragment_call_settings);
      sKeys.put("layout/fragment_calls_0", com.lanrotia.lanrotia.R.layout.fragment_calls);
      sKeys.put("layout/fragment_change_email_0", com.lanrotia.lanrotia.R.layout.fragment_change_email);
      sKeys.put("layout/fragment_change_password_0", com.lanrotia.lanrotia.R.layout.fragment_change_password);
      sKeys.put("layout/fragment_change_phone_number_0", com.lanrotia.lanrotia.R.layout.fragment_change_phone_number);
      sKeys.put("layout/fragment_chat_detail_0", com.lanrotia.lanrotia.R.layout.fragment_chat_detail);
      sKeys.put("layout/fragment_discover_0", com.lanrotia.lanrotia.R.layout.fragment_discover);
      sKeys.put("layout/fragment_edit_info_0", com.lanrotia.lanrotia.R.layout.fragment_edit_info);
      sKeys.put("layout/fragment_edit_photos_0", com.lanrotia.lanrotia.R.layout.fragment_edit_photos);
      sKeys.put("layout/fragment_favorites_0", com.lanrotia.lanrotia.R.layout.fragment_favorites);
      sKeys.put("layout/fragment_market_0", com.lanrotia.lanrotia.R.layout.fragment_market);
      sKeys.put("layout/fragment_messages_0", com.lanrotia.lanrotia.R.layout.fragment_messages);
      sKeys.put("layout/fragment_my_gifts_0", com.lanrotia.lanrotia.R.layout.fragment_my_gifts);
      sKeys.put("layout/fragment_my_profile_0", com.lanrotia.lanrotia.R.layout.fragment_my_profile);
      sKeys.put("layout/fragment_notification_settings_0", com.lanrotia.lanrotia.R.layout.fragment_notification_settings);
      sKeys.put("layout/fragment_notifications_0", com.lanrotia.lanrotia.R.layout.fragment_notifications);
      sKeys.put("layout/fragment_purchased_content_0", com.lanrotia.lanrotia.R.layout.fragment_purchased_content);
      sKeys.put("layout/fragment_register_update_info_0", com.lanrotia.lanrotia.R.layout.fragment_register_update_info);
      sKeys.put("layout/fragment_remove_user_0", com.lanrotia.lanrotia.R.layout.fragment_remove_user);
      sKeys.put("layout/fragment_sign_main_0", com.lanrotia.lanrotia.R.layout.fragment_sign_main);
      sKeys.put("layout/fragment_sign_phone_entry_0", com.lanrotia.lanrotia.R.layout.fragment_sign_phone_entry);
      sKeys.put("layout/fragment_sign_phone_password_0", com.lanrotia.lanrotia.R.layout.fragment_sign_phone_password);
      sKeys.put("layout/fragment_sub_settings_0", com.lanrotia.lanrotia.R.layout.fragment_sub_settings);
      sKeys.put("layout/fragment_user_profile_0", com.lanrotia.lanrotia.R.layout.fragment_user_profile);
      sKeys.put("layout/fragment_video_0", com.lanrotia.lanrotia.R.layout.fragment_video);
      sKeys.put("layout/fragment_webview_0", com.lanrotia.lanrotia.R.layout.fragment_webview);
      sKeys.put("layout/fragment_withdraw_0", com.lanrotia.lanrotia.R.layout.fragment_withdraw);
      sKeys.put("layout/item_cashout_history_0", com.lanrotia.lanrotia.R.layout.item_cashout_history);
      sKeys.put("layout/item_image_slider_0", com.lanrotia.lanrotia.R.layout.item_image_slider);
      // Final entry. A duplicate key added later would replace the earlier value without warning,
      // so each tag string must stay unique.
      sKeys.put("layout/layout_header_0", com.lanrotia.lanrotia.R.layout.layout_header);
    }
  }
}
