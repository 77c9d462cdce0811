/*
 * Maps the five login-package layouts to their generated binding classes. layoutIds is filled once
 * when the class loads. getDataBinder looks up the local index, requires the root view's tag to
 * equal "layout/<name>_0" for that layout, and builds the binding, while unknown layout ids yield
 * null. collectDependencies lists the mappers for the base adapters library and seven renvabex
 * packages.
 */
package com.renvabex.login;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;

import com.renvabex.login.databinding.ActivityBindPhoneBinding;
import com.renvabex.login.databinding.ActivityFindPasswordBinding;
import com.renvabex.login.databinding.ActivityInputPhoneBinding;
import com.renvabex.login.databinding.ActivityLoginBinding;
import com.renvabex.login.databinding.ActivityPwdLoginBinding;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Capacity 5 matches the five entries, and each value is a positive local index because 0 is
   * what get returns for a missing key.
   */
  public static final SparseIntArray layoutIds = new SparseIntArray(5);

  static {
    // Indexes must match the switch cases in getDataBinder one to one.
    layoutIds.put(R.layout.activity_bind_phone, 1);
    layoutIds.put(R.layout.activity_find_password, 2);
    layoutIds.put(R.layout.activity_input_phone, 3);
    layoutIds.put(R.layout.activity_login, 4);
    layoutIds.put(R.layout.activity_pwd_login, 5);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 8 equals the eight mappers added, one of them the general mapper, which itself
    // returns null for every layout.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(8);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.renvabex.authlogin.DataBinderMapperImpl());
    result.add(new com.renvabex.common.DataBinderMapperImpl());
    result.add(new com.renvabex.general.DataBinderMapperImpl());
    result.add(new com.renvabex.push.DataBinderMapperImpl());
    result.add(new com.renvabex.resource.DataBinderMapperImpl());
    result.add(new com.renvabex.reusemodule.DataBinderMapperImpl());
    result.add(new com.renvabex.widget.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // A recognized layout whose root view has no tag throws here, before the switch is reached.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  1: {
          // Example: R.layout.activity_bind_phone maps to 1, and only the exact tag
          // "layout/activity_bind_phone_0" builds ActivityBindPhoneBinding. Any other value,
          // including a non-String tag, throws below.
          if ("layout/activity_bind_phone_0".equals(tag)) {
            return new ActivityBindPhoneBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_bind_phone is invalid. Received: " + tag);
        }
        case  2: {
          if ("layout/activity_find_password_0".equals(tag)) {
            return new ActivityFindPasswordBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_find_password is invalid. Received: " + tag);
        }
        case  3: {
          if ("layout/activity_input_phone_0".equals(tag)) {
            return new ActivityInputPhoneBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_input_phone is invalid. Received: " + tag);
        }
        case  4: {
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  5: {
          if ("layout/activity_pwd_login_0".equals(tag)) {
            return new ActivityPwdLoginBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_pwd_login is invalid. Received: " + tag);
        }
      }
    }
    // Only unknown layout ids get here, because cases 1 to 5 cover every value in the table and
    // each one returns or throws.
    return null;
  }

  /**
   * Takes an array of views, but for a known layout it checks only the first view's tag and
   * returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }
}
