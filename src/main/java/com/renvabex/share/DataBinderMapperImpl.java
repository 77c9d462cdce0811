/*
 * Resolves the share module's three data-binding layouts to their binding classes. getDataBinder
 * maps a layout resource id to an index via layoutIds, requires the root view's tag to match that
 * layout's one expected name, and then constructs the binding or throws. Unknown ids return null,
 * and the view-array overload never returns a binding. collectDependencies lists new mappers for
 * six modules.
 */
package com.renvabex.share;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;

import com.renvabex.share.databinding.DialogShareBinding;
import com.renvabex.share.databinding.DialogShareContentBinding;
import com.renvabex.share.databinding.LayoutShareItemBinding;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  // Layout resource id -> index of the binding created for it
  public static final SparseIntArray layoutIds = new SparseIntArray(3);
  static {
    // Values start at 1 since SparseIntArray.get yields 0 for absent keys. Each value must match a
    // case label in getDataBinder.
    layoutIds.put(R.layout.dialog_share, 1);
    layoutIds.put(R.layout.dialog_share_content, 2);
    layoutIds.put(R.layout.layout_share_item, 3);
  }
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // An id from outside this module gets 0 and falls through to the final return of null without
    // the view's tag being read.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Example: R.layout.layout_share_item maps to 3, and only the tag
      // "layout/layout_share_item_0" yields LayoutShareItemBinding. A non-null tag with any other
      // value throws an IllegalArgumentException naming the layout.
      switch(localizedLayoutId) {
        case  1: {
          if ("layout/dialog_share_0".equals(tag)) {
            return new DialogShareBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_share is invalid. Received: " + tag);
        }
        case  2: {
          if ("layout/dialog_share_content_0".equals(tag)) {
            return new DialogShareContentBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_share_content is invalid. Received: " + tag);
        }
        case  3: {
          if ("layout/layout_share_item_0".equals(tag)) {
            return new LayoutShareItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_share_item is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // With no views there is nothing to inspect, so null comes back before any lookup. Otherwise,
    // for a known layout, only the first view's tag is tested for null, and null is returned after
    // that.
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
    // A capacity of 6 fits the six entries exactly, and each call creates fresh mapper instances.
    List<DataBinderMapper> result = new ArrayList<DataBinderMapper>(6);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.renvabex.common.DataBinderMapperImpl());
    result.add(new com.renvabex.general.DataBinderMapperImpl());
    result.add(new com.renvabex.push.DataBinderMapperImpl());
    result.add(new com.renvabex.resource.DataBinderMapperImpl());
    result.add(new com.renvabex.widget.DataBinderMapperImpl());
    return result;
  }
}
