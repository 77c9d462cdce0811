/*
 * Resolves the 27 layouts of the mine package to their generated binding classes. A static block
 * fills layoutIds once, when the class loads, and both getDataBinder overloads read it. The
 * single-view overload switches on the local index, validates the root view's tag against
 * "layout/<name>_0" and constructs the binding, while the array overload only checks the first
 * view's tag. collectDependencies returns mappers for the base adapters library and eight renvabex
 * packages, among them share and authlogin.
 */
package com.renvabex.mine;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;

import com.renvabex.mine.databinding.ActivityAboutUsBinding;
import com.renvabex.mine.databinding.ActivityAccountBindBinding;
import com.renvabex.mine.databinding.ActivityFeedbackBinding;
import com.renvabex.mine.databinding.ActivityFeedbackSuccessBinding;
import com.renvabex.mine.databinding.ActivityLogoutAccountBinding;
import com.renvabex.mine.databinding.ActivityMedalDetailBinding;
import com.renvabex.mine.databinding.ActivityMessageListBinding;
import com.renvabex.mine.databinding.ActivityMyCertificateListBinding;
import com.renvabex.mine.databinding.ActivityMyMedalBinding;
import com.renvabex.mine.databinding.ActivityPersonalDataBinding;
import com.renvabex.mine.databinding.ActivityPushSettingBinding;
import com.renvabex.mine.databinding.ActivitySetUserDataBinding;
import com.renvabex.mine.databinding.ActivitySettingBinding;
import com.renvabex.mine.databinding.ActivitySettingNewPwdBinding;
import com.renvabex.mine.databinding.ActivityStudyTimeRankBinding;
import com.renvabex.mine.databinding.DialogLogoutAccountBinding;
import com.renvabex.mine.databinding.ItemMedalDetailBinding;
import com.renvabex.mine.databinding.ItemMessageListBinding;
import com.renvabex.mine.databinding.ItemMyCertificateListBinding;
import com.renvabex.mine.databinding.ItemMyMedalBinding;
import com.renvabex.mine.databinding.ItemNextMedalBinding;
import com.renvabex.mine.databinding.ItemStudyTimeRankBinding;
import com.renvabex.mine.databinding.LayoutSettingItemBinding;
import com.renvabex.mine.databinding.LayoutShareCertificateDetailBinding;
import com.renvabex.mine.databinding.LayoutShareCertificateImageBinding;
import com.renvabex.mine.databinding.LayoutShareMedalImageBinding;
import com.renvabex.mine.databinding.LayoutShareMedalListBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds no instance state, and everything it looks up is in the static layoutIds table, so
 * instances are interchangeable.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Key is the R.layout id and the value is a local index from 1 to 27. SparseIntArray.get returns
   * 0 for an absent key, which the getDataBinder methods read as "not ours". Indexes must therefore stay positive
   * and unique.
   */
  public static final SparseIntArray layoutIds = new SparseIntArray(27);

  static {
    // Every index put here needs a matching case in getDataBinder, and the numbers must agree. A layout added
    // here with no case returns null. A case with no entry here is never reached.
    layoutIds.put(R.layout.activity_about_us, 1);
    // Indexes follow the alphabetical order of layout names. The order itself carries no meaning;
    // only uniqueness and agreement with the switch matter.
    layoutIds.put(R.layout.activity_account_bind, 2);
    layoutIds.put(R.layout.activity_feedback, 3);
    layoutIds.put(R.layout.activity_feedback_success, 4);
    layoutIds.put(R.layout.activity_logout_account, 5);
    layoutIds.put(R.layout.activity_medal_detail, 6);
    layoutIds.put(R.layout.activity_message_list, 7);
    layoutIds.put(R.layout.activity_my_certificate_list, 8);
    layoutIds.put(R.layout.activity_my_medal, 9);
    layoutIds.put(R.layout.activity_personal_data, 10);
    layoutIds.put(R.layout.activity_push_setting, 11);
    layoutIds.put(R.layout.activity_set_user_data, 12);
    layoutIds.put(R.layout.activity_setting, 13);
    layoutIds.put(R.layout.activity_setting_new_pwd, 14);
    layoutIds.put(R.layout.activity_study_time_rank, 15);
    // Index 16 is the only dialog_ layout, and indexes 1 to 15 are the activity_ layouts in name
    // order.
    layoutIds.put(R.layout.dialog_logout_account, 16);
    // Indexes 17 to 22 are the item_ layouts, used by cases 17 to 22 below.
    layoutIds.put(R.layout.item_medal_detail, 17);
    layoutIds.put(R.layout.item_message_list, 18);
    layoutIds.put(R.layout.item_my_certificate_list, 19);
    layoutIds.put(R.layout.item_my_medal, 20);
    layoutIds.put(R.layout.item_next_medal, 21);
    layoutIds.put(R.layout.item_study_time_rank, 22);
    // Indexes 23 to 27 are the layout_ entries, and 27 is the highest index, matching the capacity
    // given to the array.
    layoutIds.put(R.layout.layout_setting_item, 23);
    layoutIds.put(R.layout.layout_share_certificate_detail, 24);
    layoutIds.put(R.layout.layout_share_certificate_image, 25);
    layoutIds.put(R.layout.layout_share_medal_image, 26);
    layoutIds.put(R.layout.layout_share_medal_list, 27);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 9 equals the nine mappers added here, and each call creates new instances rather
    // than caching them in a field.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(9);
    // The first entry is the base adapters library mapper, and the rest are renvabex packages in
    // alphabetical package order.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.renvabex.authlogin.DataBinderMapperImpl());
    result.add(new com.renvabex.common.DataBinderMapperImpl());
    result.add(new com.renvabex.general.DataBinderMapperImpl());
    result.add(new com.renvabex.push.DataBinderMapperImpl());
    result.add(new com.renvabex.resource.DataBinderMapperImpl());
    result.add(new com.renvabex.reusemodule.DataBinderMapperImpl());
    // share appears in this list but not in the lists returned by the index or login mappers.
    result.add(new com.renvabex.share.DataBinderMapperImpl());
    result.add(new com.renvabex.widget.DataBinderMapperImpl());
    return result;
  }

  /**
   * The result comes from four steps in order: layout id to local index, index to switch case, tag
   * check, then a new binding wrapping the view and bindingComponent.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // For an id not put in the static block this is 0, and the method returns null without
    // touching the view.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only for known layouts, and a missing tag is reported with a
      // RuntimeException before any per-layout check.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case either returns or throws, so nothing falls out of the switch for indexes 1 to
      // 27.
      switch(localizedLayoutId) {
        // Example: R.layout.activity_about_us maps to 1, and a root view tagged
        // "layout/activity_about_us_0" returns a new ActivityAboutUsBinding.
        case  1: {
          if ("layout/activity_about_us_0".equals(tag)) {
            // The binding receives both the component and the root view, and bindingComponent is
            // passed through unchanged.
            return new ActivityAboutUsBinding(bindingComponent, view);
          }
          // Any other tag value ends here, including one with a different suffix number or a
          // non-String object, and the message includes the received tag.
          throw new IllegalArgumentException("The tag for activity_about_us is invalid. Received: " + tag);
        }
        case  2: {
          if ("layout/activity_account_bind_0".equals(tag)) {
            return new ActivityAccountBindBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_account_bind is invalid. Received: " + tag);
        }
        case  3: {
          if ("layout/activity_feedback_0".equals(tag)) {
            return new ActivityFeedbackBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_feedback is invalid. Received: " + tag);
        }
        // Example: index 4 is activity_feedback_success, distinct from index 3, activity_feedback.
        // The tags differ only by the _success part, and equals tells them apart.
        case  4: {
          if ("layout/activity_feedback_success_0".equals(tag)) {
            return new ActivityFeedbackSuccessBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_feedback_success is invalid. Received: " + tag);
        }
        case  5: {
          if ("layout/activity_logout_account_0".equals(tag)) {
            return new ActivityLogoutAccountBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_logout_account is invalid. Received: " + tag);
        }
        case  6: {
          if ("layout/activity_medal_detail_0".equals(tag)) {
            return new ActivityMedalDetailBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_medal_detail is invalid. Received: " + tag);
        }
        case  7: {
          if ("layout/activity_message_list_0".equals(tag)) {
            return new ActivityMessageListBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_message_list is invalid. Received: " + tag);
        }
        case  8: {
          if ("layout/activity_my_certificate_list_0".equals(tag)) {
            return new ActivityMyCertificateListBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_certificate_list is invalid. Received: " + tag);
        }
        case  9: {
          if ("layout/activity_my_medal_0".equals(tag)) {
            return new ActivityMyMedalBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_medal is invalid. Received: " + tag);
        }
        // Two-digit indexes work the same way; here 10 is activity_personal_data, whose tag must
        // be "layout/activity_personal_data_0".
        case  10: {
          if ("layout/activity_personal_data_0".equals(tag)) {
            return new ActivityPersonalDataBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_personal_data is invalid. Received: " + tag);
        }
        case  11: {
          if ("layout/activity_push_setting_0".equals(tag)) {
            return new ActivityPushSettingBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_push_setting is invalid. Received: " + tag);
        }
        case  12: {
          if ("layout/activity_set_user_data_0".equals(tag)) {
            return new ActivitySetUserDataBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_set_user_data is invalid. Received: " + tag);
        }
        case  13: {
          if ("layout/activity_setting_0".equals(tag)) {
            return new ActivitySettingBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
        }
        case  14: {
          if ("layout/activity_setting_new_pwd_0".equals(tag)) {
            return new ActivitySettingNewPwdBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_setting_new_pwd is invalid. Received: " + tag);
        }
        case  15: {
          if ("layout/activity_study_time_rank_0".equals(tag)) {
            return new ActivityStudyTimeRankBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_study_time_rank is invalid. Received: " + tag);
        }
        // The only dialog layout follows the same rule as the activities: an exact tag or an
        // exception.
        case  16: {
          if ("layout/dialog_logout_account_0".equals(tag)) {
            return new DialogLogoutAccountBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_logout_account is invalid. Received: " + tag);
        }
        // From here to case 22 are the item_ layouts, and each still needs its exact
        // "layout/<name>_0" root tag.
        case  17: {
          if ("layout/item_medal_detail_0".equals(tag)) {
            return new ItemMedalDetailBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_medal_detail is invalid. Received: " + tag);
        }
        case  18: {
          if ("layout/item_message_list_0".equals(tag)) {
            return new ItemMessageListBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_message_list is invalid. Received: " + tag);
        }
        case  19: {
          if ("layout/item_my_certificate_list_0".equals(tag)) {
            return new ItemMyCertificateListBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_my_certificate_list is invalid. Received: " + tag);
        }
        // Example: item_my_medal is 20 and item_next_medal is 21, so a view tagged for one never
        // builds the other's binding.
        case  20: {
          if ("layout/item_my_medal_0".equals(tag)) {
            return new ItemMyMedalBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_my_medal is invalid. Received: " + tag);
        }
        case  21: {
          if ("layout/item_next_medal_0".equals(tag)) {
            return new ItemNextMedalBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_next_medal is invalid. Received: " + tag);
        }
        case  22: {
          if ("layout/item_study_time_rank_0".equals(tag)) {
            return new ItemStudyTimeRankBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_study_time_rank is invalid. Received: " + tag);
        }
        // Cases 23 to 27 cover the layout_ entries put last in the static block.
        case  23: {
          if ("layout/layout_setting_item_0".equals(tag)) {
            return new LayoutSettingItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_setting_item is invalid. Received: " + tag);
        }
        // Cases 24 and 25 both involve share_certificate layouts, but each needs its own exact
        // tag, detail or image.
        case  24: {
          if ("layout/layout_share_certificate_detail_0".equals(tag)) {
            return new LayoutShareCertificateDetailBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_share_certificate_detail is invalid. Received: " + tag);
        }
        case  25: {
          if ("layout/layout_share_certificate_image_0".equals(tag)) {
            return new LayoutShareCertificateImageBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_share_certificate_image is invalid. Received: " + tag);
        }
        case  26: {
          if ("layout/layout_share_medal_image_0".equals(tag)) {
            return new LayoutShareMedalImageBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_share_medal_image is invalid. Received: " + tag);
        }
        // This is the highest index in use, so a new layout would take 28, with both a put above
        // and a case here.
        case  27: {
          if ("layout/layout_share_medal_list_0".equals(tag)) {
            return new LayoutShareMedalListBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_share_medal_list is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids absent from layoutIds, since every present index has a case that
    // returns or throws.
    return null;
  }

  /**
   * For a known layout, this overload checks the first view's tag and then returns null, since no
   * case here builds a binding.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // Null or empty arrays return at once, so views[0] below always exists.
    if(views == null || views.length == 0) {
      return null;
    }
    // Uses the same table as the single-view overload, so the two agree on which layouts belong to
    // this package.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read, and the other views in the array are never inspected.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Returned both for unknown layouts and for known ones whose first view has a tag.
    return null;
  }
}
