/*
 * Resolves data-binding objects for this module's ten layouts and also hands back the mappers of
 * six other modules. A layout resource id is first mapped through layoutIds to a small local
 * index. getDataBinder() then switches on that index, checks the root view's tag against the
 * expected string and constructs the matching binding class. Ids not in the table give null.
 * layoutIds is filled once in a static block, so it is complete before any lookup runs.
 */
package com.renvabex.reusemodule;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.renvabex.reusemodule.databinding.ActivityInputCodeBinding;
import com.renvabex.reusemodule.databinding.ActivityModuleStartIndexBinding;
import com.renvabex.reusemodule.databinding.ActivityWebviewBinding;
import com.renvabex.reusemodule.databinding.DialogAginShowMedalBinding;
import com.renvabex.reusemodule.databinding.DialogSelectUploadImgTypeBinding;
import com.renvabex.reusemodule.databinding.DialogUpdateBinding;
import com.renvabex.reusemodule.databinding.DialogUpdateProgressBinding;
import com.renvabex.reusemodule.databinding.FragmentCourseListBinding;
import com.renvabex.reusemodule.databinding.ItemCourseListBinding;
import com.renvabex.reusemodule.databinding.LayoutShareMedalDetailBinding;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;

import java.util.ArrayList;
import java.util.List;

/**
 * collectDependencies() hands back six more mappers, one per listed package, while getDataBinder() builds bindings only for the
 * ten layouts in layoutIds.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local indices start at 1 because SparseIntArray.get() returns 0 for a missing key, and
   * getDataBinder() treats a value of 0 or less as a layout this module does not own.
   */
  private static final int LAYOUT_ACTIVITYINPUTCODE = 1;

  private static final int LAYOUT_ACTIVITYMODULESTARTINDEX = 2;

  private static final int LAYOUT_ACTIVITYWEBVIEW = 3;

  private static final int LAYOUT_DIALOGAGINSHOWMEDAL = 4;

  private static final int LAYOUT_DIALOGSELECTUPLOADIMGTYPE = 5;

  private static final int LAYOUT_DIALOGUPDATE = 6;

  private static final int LAYOUT_DIALOGUPDATEPROGRESS = 7;

  private static final int LAYOUT_FRAGMENTCOURSELIST = 8;

  private static final int LAYOUT_ITEMCOURSELIST = 9;

  private static final int LAYOUT_LAYOUTSHAREMEDALDETAIL = 10;

  // Maps layout resource ids to the local binding indices above.
  public static final SparseIntArray layoutIds = new SparseIntArray(10);

  static {
    // Each layout needs a distinct index with a matching case in getDataBinder(). An index with no case falls
    // out of the switch, and getDataBinder() returns null.
    layoutIds.put(R.layout.activity_input_code, LAYOUT_ACTIVITYINPUTCODE);
    layoutIds.put(R.layout.activity_module_start_index, LAYOUT_ACTIVITYMODULESTARTINDEX);
    layoutIds.put(R.layout.activity_webview, LAYOUT_ACTIVITYWEBVIEW);
    layoutIds.put(R.layout.dialog_agin_show_medal, LAYOUT_DIALOGAGINSHOWMEDAL);
    layoutIds.put(R.layout.dialog_select_upload_img_type, LAYOUT_DIALOGSELECTUPLOADIMGTYPE);
    layoutIds.put(R.layout.dialog_update, LAYOUT_DIALOGUPDATE);
    layoutIds.put(R.layout.dialog_update_progress, LAYOUT_DIALOGUPDATEPROGRESS);
    layoutIds.put(R.layout.fragment_course_list, LAYOUT_FRAGMENTCOURSELIST);
    layoutIds.put(R.layout.item_course_list, LAYOUT_ITEMCOURSELIST);
    layoutIds.put(R.layout.layout_share_medal_detail, LAYOUT_LAYOUTSHAREMEDALDETAIL);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The list is presized for the six mappers added below, one of which is the resource module's
    // mapper that has no layouts of its own.
    List<DataBinderMapper> result = new ArrayList<DataBinderMapper>(6);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.renvabex.common.DataBinderMapperImpl());
    result.add(new com.renvabex.general.DataBinderMapperImpl());
    result.add(new com.renvabex.push.DataBinderMapperImpl());
    result.add(new com.renvabex.resource.DataBinderMapperImpl());
    result.add(new com.renvabex.widget.DataBinderMapperImpl());
    return result;
  }

  /**
   * Each matched layout needs two things before a binding is built: the root view must carry a
   * tag, and that tag must equal the layout name with a "layout/" prefix and a "_0" suffix.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // Example: for R.layout.dialog_update the table yields 6, so the tag must equal
    // "layout/dialog_update_0". An unknown id yields 0 and skips straight to the final return
    // null.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read before the switch, so any known layout whose root view has no tag throws a
      // RuntimeException instead of returning null.
      Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYINPUTCODE: {
          // equals() is called on the literal, so a tag that is not that exact String fails the
          // match and reaches the IllegalArgumentException, whose message includes the received
          // tag.
          if ("layout/activity_input_code_0".equals(tag)) {
            return new ActivityInputCodeBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_input_code is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMODULESTARTINDEX: {
          if ("layout/activity_module_start_index_0".equals(tag)) {
            return new ActivityModuleStartIndexBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_module_start_index is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWEBVIEW: {
          if ("layout/activity_webview_0".equals(tag)) {
            return new ActivityWebviewBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_webview is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGAGINSHOWMEDAL: {
          if ("layout/dialog_agin_show_medal_0".equals(tag)) {
            return new DialogAginShowMedalBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_agin_show_medal is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSELECTUPLOADIMGTYPE: {
          if ("layout/dialog_select_upload_img_type_0".equals(tag)) {
            return new DialogSelectUploadImgTypeBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_select_upload_img_type is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGUPDATE: {
          if ("layout/dialog_update_0".equals(tag)) {
            return new DialogUpdateBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_update is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGUPDATEPROGRESS: {
          if ("layout/dialog_update_progress_0".equals(tag)) {
            return new DialogUpdateProgressBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_update_progress is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOURSELIST: {
          if ("layout/fragment_course_list_0".equals(tag)) {
            return new FragmentCourseListBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_course_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOURSELIST: {
          if ("layout/item_course_list_0".equals(tag)) {
            return new ItemCourseListBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_course_list is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSHAREMEDALDETAIL: {
          if ("layout/layout_share_medal_detail_0".equals(tag)) {
            return new LayoutShareMedalDetailBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_share_medal_detail is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for ids outside this module's table.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // This overload constructs no binding. It returns null for a null or empty array or an unknown
    // id, and for a known layout it only checks that the first view carries a tag.
    if(views == null || views.length == 0) {
      return null;
    }
    if (layoutIds.get(layoutId) <= 0) {
      return null;
    }
    Object tag = views[0].getTag();
    if (tag == null) {
      throw new RuntimeException("view must have a tag");
    }
    return null;
  }
}
