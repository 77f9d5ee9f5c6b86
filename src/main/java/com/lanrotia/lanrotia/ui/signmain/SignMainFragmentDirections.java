/*
 * Builds the navigation actions leaving the sign-in start screen. Two of them are argument-free
 * ActionOnlyNavDirections, to discover and to the non-registered screen. The third is a custom
 * NavDirections that carries one boolean, newUser, to the phone-entry screen. That custom action
 * stores its flag in a map and copies it into a fresh Bundle whenever getArguments is called. It
 * also derives equality, hashing and its text form from the flag and the action id.
 */
package com.lanrotia.lanrotia.ui.signmain;

import android.os.Bundle;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.lanrotia.lanrotia.R;

import java.util.HashMap;

public class SignMainFragmentDirections {
  private SignMainFragmentDirections() {
  }

  @NonNull
  public static ActionSignMainFragmentToSignPhoneEntryFragment actionSignMainFragmentToSignPhoneEntryFragment(
      boolean newUser) {
    return new ActionSignMainFragmentToSignPhoneEntryFragment(newUser);
  }

  @NonNull
  public static NavDirections actionSignMainFragmentToNavigationDiscover() {
    return new ActionOnlyNavDirections(R.id.action_SignMainFragment_to_navigation_discover);
  }

  @NonNull
  public static NavDirections actionSignMainFragmentToNoneRegisteredFragment() {
    return new ActionOnlyNavDirections(R.id.action_SignMainFragment_to_noneRegisteredFragment);
  }

  /**
   * The map always holds the newUser key, because the only constructor puts it there. setNewUser
   * overwrites that key and returns this, so calls can be chained.
   */
  public static class ActionSignMainFragmentToSignPhoneEntryFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionSignMainFragmentToSignPhoneEntryFragment(boolean newUser) {
      this.arguments.put("newUser", newUser);
    }

    @NonNull
    public ActionSignMainFragmentToSignPhoneEntryFragment setNewUser(boolean newUser) {
      this.arguments.put("newUser", newUser);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("newUser")) {
        // The cast unboxes the stored Boolean, and the value is written to the Bundle under the
        // same key name used in the map.
        boolean newUser = (boolean) arguments.get("newUser");
        __result.putBoolean("newUser", newUser);
      }
      return __result;
    }

    @Override
    @IdRes
    public int getActionId() {
      return R.id.action_SignMainFragment_to_signPhoneEntryFragment;
    }

    @SuppressWarnings("unchecked")
    public boolean getNewUser() {
      return (boolean) arguments.get("newUser");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      // This check compares exact classes rather than using instanceof, so an instance of a
      // subclass never equals this one.
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionSignMainFragmentToSignPhoneEntryFragment that = (ActionSignMainFragmentToSignPhoneEntryFragment) object;
      if (arguments.containsKey("newUser") != that.arguments.containsKey("newUser")) {
        return false;
      }
      if (getNewUser() != that.getNewUser()) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // For newUser true and action id A, this gives 31*1+1=32 and then 31*32+A=992+A. For false
      // it gives 31 and then 961+A.
      result = 31 * result + (getNewUser() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionSignMainFragmentToSignPhoneEntryFragment(actionId=" + getActionId() + "){"
          + "newUser=" + getNewUser()
          + "}";
    }
  }
}
