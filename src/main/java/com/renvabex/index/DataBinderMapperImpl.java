/*
 * Resolves a layout resource id to the generated binding class for one of ten layouts in this
 * package. The static block fills layoutIds once at class load, mapping each R.layout id to a
 * local index from 1 to 10. getDataBinder turns that index into a switch case, checks the root
 * view's tag and constructs the matching binding. Layout ids that are not in the table yield null.
 */
package com.renvabex.index;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;

import com.renvabex.index.databinding.ActivityMainBinding;
import com.renvabex.index.databinding.ActivitySearchBinding;
import com.renvabex.index.databinding.DialogAllClassifyBinding;
import com.renvabex.index.databinding.FragmentIndexBinding;
import com.renvabex.index.databinding.FragmentMineBinding;
import com.renvabex.index.databinding.FragmentSearchHistoryBinding;
import com.renvabex.index.databinding.FragmentSearchResultBinding;
import com.renvabex.index.databinding.FragmentSearchThinkBinding;
import com.renvabex.index.databinding.ItemSearchThinkBinding;
import com.renvabex.index.databinding.LayoutMineItemBinding;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Initial capacity 10 equals the number of entries put in the static block. Values are local
   * indexes and are never 0, since get returns 0 for an absent key.
   */
  public static final SparseIntArray layoutIds = new SparseIntArray(10);

  static {
    // Each index here must match a case in getDataBinder. A layout added here without a matching case reaches
    // the final return null.
    layoutIds.put(R.layout.activity_main, 1);
    layoutIds.put(R.layout.activity_search, 2);
    layoutIds.put(R.layout.dialog_all_classify, 3);
    layoutIds.put(R.layout.fragment_index, 4);
    layoutIds.put(R.layout.fragment_mine, 5);
    layoutIds.put(R.layout.fragment_search_history, 6);
    layoutIds.put(R.layout.fragment_search_result, 7);
    layoutIds.put(R.layout.fragment_search_think, 8);
    layoutIds.put(R.layout.item_search_think, 9);
    layoutIds.put(R.layout.layout_mine_item, 10);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Seven mappers are added, the base adapters library plus six renvabex packages including
    // general, so capacity 7 fits exactly.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(7);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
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
    // An absent key gives 0, for example a layout from another package, so the check below falls
    // straight through to return null.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is checked before the switch, so a recognized layout whose root view has no tag
      // fails here rather than with the per-layout message.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every index from 1 to 10 has a case that either returns a binding or throws, so no
      // recognized layout leaves the switch. Example: R.layout.fragment_mine maps to 5, and a view
      // tagged "layout/fragment_mine_0" yields a FragmentMineBinding.
      switch(localizedLayoutId) {
        case  1: {
          // The literal calls equals, so a tag that is not a String, or that differs in any
          // character, falls through to the exception.
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  2: {
          if ("layout/activity_search_0".equals(tag)) {
            return new ActivitySearchBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_search is invalid. Received: " + tag);
        }
        case  3: {
          if ("layout/dialog_all_classify_0".equals(tag)) {
            return new DialogAllClassifyBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_all_classify is invalid. Received: " + tag);
        }
        case  4: {
          if ("layout/fragment_index_0".equals(tag)) {
            return new FragmentIndexBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_index is invalid. Received: " + tag);
        }
        case  5: {
          if ("layout/fragment_mine_0".equals(tag)) {
            return new FragmentMineBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mine is invalid. Received: " + tag);
        }
        case  6: {
          if ("layout/fragment_search_history_0".equals(tag)) {
            return new FragmentSearchHistoryBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_search_history is invalid. Received: " + tag);
        }
        case  7: {
          if ("layout/fragment_search_result_0".equals(tag)) {
            return new FragmentSearchResultBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_search_result is invalid. Received: " + tag);
        }
        case  8: {
          if ("layout/fragment_search_think_0".equals(tag)) {
            return new FragmentSearchThinkBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_search_think is invalid. Received: " + tag);
        }
        case  9: {
          if ("layout/item_search_think_0".equals(tag)) {
            return new ItemSearchThinkBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_search_think is invalid. Received: " + tag);
        }
        case  10: {
          if ("layout/layout_mine_item_0".equals(tag)) {
            return new LayoutMineItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_mine_item is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is not in layoutIds.
    return null;
  }

  /**
   * For a layout in the table, this overload only requires that the first view carry a tag, then
   * returns null, since no case builds a binding from several views.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // Null or empty input returns early, so views[0] below always exists.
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
