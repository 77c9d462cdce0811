/*
 * Maps this app's five data-binding layouts to their binding classes. getDataBinder turns a layout
 * resource id into a small index through layoutIds, checks the root view's tag against the one
 * name expected for that layout, and then either builds the matching binding or throws. Layout ids
 * it does not know yield null. collectDependencies returns a new mapper instance for each of
 * sixteen other modules, listed in a fresh list on every call.
 */
package com.renvabex.shanghaoke;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;

import com.renvabex.shanghaoke.databinding.ActivityGuideBinding;
import com.renvabex.shanghaoke.databinding.ActivityWelcomeBinding;
import com.renvabex.shanghaoke.databinding.DialogAgreementBinding;
import com.renvabex.shanghaoke.databinding.DialogNoAgreeAgreementBinding;
import com.renvabex.shanghaoke.databinding.FragmentGuideBinding;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  // Layout resource id -> index of the binding created for it
  public static final SparseIntArray layoutIds = new SparseIntArray(5);
  static {
    // Values start at 1 because SparseIntArray.get returns 0 for an absent key. Each value must
    // match a case label in getDataBinder.
    layoutIds.put(R.layout.activity_guide, 1);
    layoutIds.put(R.layout.activity_welcome, 2);
    layoutIds.put(R.layout.dialog_agreement, 3);
    layoutIds.put(R.layout.dialog_no_agree_agreement, 4);
    layoutIds.put(R.layout.fragment_guide, 5);
  }
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // 0 means the id is none of these five layouts, so getDataBinder returns null without reading the view's
    // tag.
    int localizedLayoutId = layoutIds.get(layoutId);
    // A known layout with a null tag throws rather than returning null, so a caller can tell an
    // untagged view apart from a layout this mapper does not handle.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Example: layoutId R.layout.dialog_agreement gives index 3, so only a tag equal to
      // "layout/dialog_agreement_0" builds DialogAgreementBinding. Any other tag, whether of
      // another type or with a different suffix, reaches the throw. Every case ends in a return or
      // a throw, so none falls through.
      switch(localizedLayoutId) {
        case  1: {
          if ("layout/activity_guide_0".equals(tag)) {
            return new ActivityGuideBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_guide is invalid. Received: " + tag);
        }
        case  2: {
          if ("layout/activity_welcome_0".equals(tag)) {
            return new ActivityWelcomeBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_welcome is invalid. Received: " + tag);
        }
        case  3: {
          if ("layout/dialog_agreement_0".equals(tag)) {
            return new DialogAgreementBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_agreement is invalid. Received: " + tag);
        }
        case  4: {
          if ("layout/dialog_no_agree_agreement_0".equals(tag)) {
            return new DialogNoAgreeAgreementBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_no_agree_agreement is invalid. Received: " + tag);
        }
        case  5: {
          if ("layout/fragment_guide_0".equals(tag)) {
            return new FragmentGuideBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_guide is invalid. Received: " + tag);
        }
      }
    }
    // This is reached only when the id maps to 0, since every switch case returns or throws.
    return null;
  }

  /**
   * For the multi-view form, a null or empty array gives null. For a known layout, only the first
   * view's tag is checked, and only for null. Every path that does not throw returns null, so none
   * of these five layouts gets a binding through this overload.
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

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 16 equals the sixteen mappers added below, so the list never resizes.
    List<DataBinderMapper> result = new ArrayList<DataBinderMapper>(16);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.renvabex.authlogin.DataBinderMapperImpl());
    result.add(new com.renvabex.common.DataBinderMapperImpl());
    result.add(new com.renvabex.course.DataBinderMapperImpl());
    result.add(new com.renvabex.general.DataBinderMapperImpl());
    result.add(new com.renvabex.index.DataBinderMapperImpl());
    result.add(new com.renvabex.login.DataBinderMapperImpl());
    result.add(new com.renvabex.mine.DataBinderMapperImpl());
    result.add(new com.renvabex.order.DataBinderMapperImpl());
    result.add(new com.renvabex.pay.DataBinderMapperImpl());
    result.add(new com.renvabex.push.DataBinderMapperImpl());
    result.add(new com.renvabex.questionbank.DataBinderMapperImpl());
    result.add(new com.renvabex.resource.DataBinderMapperImpl());
    result.add(new com.renvabex.reusemodule.DataBinderMapperImpl());
    result.add(new com.renvabex.share.DataBinderMapperImpl());
    result.add(new com.renvabex.widget.DataBinderMapperImpl());
    return result;
  }
}
