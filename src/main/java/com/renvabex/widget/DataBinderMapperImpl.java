/*
 * Binds the widget module's single layout, dialog_simple_tip. getDataBinder accepts only that
 * layout id, requires the root view's tag to be exactly its expected name, and returns a
 * DialogSimpleTipBinding. It throws on a null or different tag and returns null for any other id.
 * collectDependencies returns three new mappers for the modules it depends on.
 */
package com.renvabex.widget;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;

import com.renvabex.widget.databinding.DialogSimpleTipBinding;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  // Layout resource id -> index of the binding created for it
  public static final SparseIntArray layoutIds = new SparseIntArray(1);
  static {
    // 1 rather than 0, because SparseIntArray.get returns 0 for unknown ids, which getDataBinder treats as not
    // this module's layout.
    layoutIds.put(R.layout.dialog_simple_tip, 1);
  }
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // With one entry in layoutIds, any positive index here is 1, so the single case covers every
      // known id.
      switch(localizedLayoutId) {
        case  1: {
          if ("layout/dialog_simple_tip_0".equals(tag)) {
            return new DialogSimpleTipBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_simple_tip is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    // Even for dialog_simple_tip, this overload returns null once the first view's tag is
    // non-null; only a null tag throws.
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
    // A capacity of 3 matches the three mappers added.
    List<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.renvabex.common.DataBinderMapperImpl());
    result.add(new com.renvabex.resource.DataBinderMapperImpl());
    return result;
  }
}
