/*
 * Connects each of nineteen Android layout resources, and the tag on its root view, to the binding
 * class built for that layout, and translates variable ids and tags into names and resource ids. A
 * static table turns a resource id into a small internal code from 1 to 19. getDataBinder switches
 * on that code and checks that the view's tag equals the layout's expected "layout/<name>_0"
 * string before it constructs the binding. getLayoutId goes the other way through a
 * tag-to-resource map, and convertBrIdToString names the ids declared in BR. Static initializers
 * fill every table once, and the methods here only read them afterwards.
 */
package com.privetra.microtalk;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.privetra.microtalk.databinding.MicrotalkActivityAddTopicBindingImpl;
import com.privetra.microtalk.databinding.MicrotalkActivityChooseTopicPermissionBindingImpl;
import com.privetra.microtalk.databinding.MicrotalkActivityFavorBindingImpl;
import com.privetra.microtalk.databinding.MicrotalkActivityMyFollowBindingImpl;
import com.privetra.microtalk.databinding.MicrotalkActivityNotificationBindingImpl;
import com.privetra.microtalk.databinding.MicrotalkActivityReplyBindingImpl;
import com.privetra.microtalk.databinding.MicrotalkActivitySearchUserBindingImpl;
import com.privetra.microtalk.databinding.MicrotalkActivitySecondReplyBindingImpl;
import com.privetra.microtalk.databinding.MicrotalkActivityUserInfoBindingImpl;
import com.privetra.microtalk.databinding.MicrotalkBefollowItemBindingImpl;
import com.privetra.microtalk.databinding.MicrotalkFollowItemBindingImpl;
import com.privetra.microtalk.databinding.MicrotalkMainTopicItemBindingImpl;
import com.privetra.microtalk.databinding.MicrotalkMainTopicListBindingImpl;
import com.privetra.microtalk.databinding.MicrotalkMyBeFollowFragBindingImpl;
import com.privetra.microtalk.databinding.MicrotalkMyFollowFragBindingImpl;
import com.privetra.microtalk.databinding.MicrotalkNotificationItemBindingImpl;
import com.privetra.microtalk.databinding.MicrotalkReplyItemBindingImpl;
import com.privetra.microtalk.databinding.MicrotalkSearchUserItemBindingImpl;
import com.privetra.microtalk.databinding.MicrotalkUserInfoTopBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The data binding framework asks this mapper for a binding whenever it has a layout id and an
 * inflated view. A null return tells the framework that this mapper does not know the layout, so
 * it can try the mappers from collectDependencies.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The internal codes run from 1 through 19 with no gaps. They must stay positive and unique,
   * because a miss in the SparseIntArray yields 0, and getDataBinder reads 0 as "not one of these
   * layouts".
   */
  private static final int LAYOUT_MICROTALKACTIVITYADDTOPIC = 1;

  private static final int LAYOUT_MICROTALKACTIVITYCHOOSETOPICPERMISSION = 2;

  private static final int LAYOUT_MICROTALKACTIVITYFAVOR = 3;

  private static final int LAYOUT_MICROTALKACTIVITYMYFOLLOW = 4;

  private static final int LAYOUT_MICROTALKACTIVITYNOTIFICATION = 5;

  private static final int LAYOUT_MICROTALKACTIVITYREPLY = 6;

  private static final int LAYOUT_MICROTALKACTIVITYSEARCHUSER = 7;

  private static final int LAYOUT_MICROTALKACTIVITYSECONDREPLY = 8;

  private static final int LAYOUT_MICROTALKACTIVITYUSERINFO = 9;

  private static final int LAYOUT_MICROTALKBEFOLLOWITEM = 10;

  private static final int LAYOUT_MICROTALKFOLLOWITEM = 11;

  private static final int LAYOUT_MICROTALKMAINTOPICITEM = 12;

  private static final int LAYOUT_MICROTALKMAINTOPICLIST = 13;

  private static final int LAYOUT_MICROTALKMYBEFOLLOWFRAG = 14;

  private static final int LAYOUT_MICROTALKMYFOLLOWFRAG = 15;

  private static final int LAYOUT_MICROTALKNOTIFICATIONITEM = 16;

  private static final int LAYOUT_MICROTALKREPLYITEM = 17;

  private static final int LAYOUT_MICROTALKSEARCHUSERITEM = 18;

  private static final int LAYOUT_MICROTALKUSERINFOTOP = 19;

  /**
   * Keys are R.layout resource ids and values are the internal codes. The initial capacity of 19
   * matches the entry count, so the array does not grow while the static block fills it.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(19);

  static {
    // Each put pairs one layout resource with its code. Adding a layout needs an entry here, a new
    // constant, a switch case and a tag entry in InnerLayoutIdLookup. Without all four, lookups
    // for that layout fall through to null or 0.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.microtalk_activity_add_topic, LAYOUT_MICROTALKACTIVITYADDTOPIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.microtalk_activity_choose_topic_permission, LAYOUT_MICROTALKACTIVITYCHOOSETOPICPERMISSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.microtalk_activity_favor, LAYOUT_MICROTALKACTIVITYFAVOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.microtalk_activity_my_follow, LAYOUT_MICROTALKACTIVITYMYFOLLOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.microtalk_activity_notification, LAYOUT_MICROTALKACTIVITYNOTIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.microtalk_activity_reply, LAYOUT_MICROTALKACTIVITYREPLY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.microtalk_activity_search_user, LAYOUT_MICROTALKACTIVITYSEARCHUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.microtalk_activity_second_reply, LAYOUT_MICROTALKACTIVITYSECONDREPLY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.microtalk_activity_user_info, LAYOUT_MICROTALKACTIVITYUSERINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.microtalk_befollow_item, LAYOUT_MICROTALKBEFOLLOWITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.microtalk_follow_item, LAYOUT_MICROTALKFOLLOWITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.microtalk_main_topic_item, LAYOUT_MICROTALKMAINTOPICITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.microtalk_main_topic_list, LAYOUT_MICROTALKMAINTOPICLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.microtalk_my_be_follow_frag, LAYOUT_MICROTALKMYBEFOLLOWFRAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.microtalk_my_follow_frag, LAYOUT_MICROTALKMYFOLLOWFRAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.microtalk_notification_item, LAYOUT_MICROTALKNOTIFICATIONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.microtalk_reply_item, LAYOUT_MICROTALKREPLYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.microtalk_search_user_item, LAYOUT_MICROTALKSEARCHUSERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.microtalk_user_info_top, LAYOUT_MICROTALKUSERINFOTOP);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For an id that is not in the table, SparseIntArray.get returns 0. A layout from elsewhere
    // therefore skips the tag check entirely, and the method returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The null-tag check runs before the switch. A known layout whose root view has no tag fails
      // with a RuntimeException, while an unknown layout with no tag simply returns null. A null
      // view fails here with a NullPointerException.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Example: R.layout.microtalk_reply_item maps to code 17 and reaches the
      // LAYOUT_MICROTALKREPLYITEM case. A tag of "layout/microtalk_reply_item_0" builds a
      // MicrotalkReplyItemBindingImpl there, and any other tag throws.
      switch(localizedLayoutId) {
        case  LAYOUT_MICROTALKACTIVITYADDTOPIC: {
          // Calling equals on the string literal works for a tag of any type. A non-String tag, or
          // a different string, falls through to the throw, so a binding for the wrong layout is
          // never built.
          if ("layout/microtalk_activity_add_topic_0".equals(tag)) {
            return new MicrotalkActivityAddTopicBindingImpl(component, view);
          }
          // The method throws instead of returning null, so a view inflated from a different
          // layout than the id claims fails at once. Every case below follows the same pattern of
          // one exact tag match or an IllegalArgumentException.
          throw new IllegalArgumentException("The tag for microtalk_activity_add_topic is invalid. Received: " + tag);
        }
        case  LAYOUT_MICROTALKACTIVITYCHOOSETOPICPERMISSION: {
          if ("layout/microtalk_activity_choose_topic_permission_0".equals(tag)) {
            return new MicrotalkActivityChooseTopicPermissionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for microtalk_activity_choose_topic_permission is invalid. Received: " + tag);
        }
        case  LAYOUT_MICROTALKACTIVITYFAVOR: {
          if ("layout/microtalk_activity_favor_0".equals(tag)) {
            return new MicrotalkActivityFavorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for microtalk_activity_favor is invalid. Received: " + tag);
        }
        case  LAYOUT_MICROTALKACTIVITYMYFOLLOW: {
          if ("layout/microtalk_activity_my_follow_0".equals(tag)) {
            return new MicrotalkActivityMyFollowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for microtalk_activity_my_follow is invalid. Received: " + tag);
        }
        case  LAYOUT_MICROTALKACTIVITYNOTIFICATION: {
          if ("layout/microtalk_activity_notification_0".equals(tag)) {
            return new MicrotalkActivityNotificationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for microtalk_activity_notification is invalid. Received: " + tag);
        }
        case  LAYOUT_MICROTALKACTIVITYREPLY: {
          if ("layout/microtalk_activity_reply_0".equals(tag)) {
            return new MicrotalkActivityReplyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for microtalk_activity_reply is invalid. Received: " + tag);
        }
        case  LAYOUT_MICROTALKACTIVITYSEARCHUSER: {
          if ("layout/microtalk_activity_search_user_0".equals(tag)) {
            return new MicrotalkActivitySearchUserBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for microtalk_activity_search_user is invalid. Received: " + tag);
        }
        case  LAYOUT_MICROTALKACTIVITYSECONDREPLY: {
          if ("layout/microtalk_activity_second_reply_0".equals(tag)) {
            return new MicrotalkActivitySecondReplyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for microtalk_activity_second_reply is invalid. Received: " + tag);
        }
        case  LAYOUT_MICROTALKACTIVITYUSERINFO: {
          if ("layout/microtalk_activity_user_info_0".equals(tag)) {
            return new MicrotalkActivityUserInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for microtalk_activity_user_info is invalid. Received: " + tag);
        }
        case  LAYOUT_MICROTALKBEFOLLOWITEM: {
          if ("layout/microtalk_befollow_item_0".equals(tag)) {
            return new MicrotalkBefollowItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for microtalk_befollow_item is invalid. Received: " + tag);
        }
        case  LAYOUT_MICROTALKFOLLOWITEM: {
          if ("layout/microtalk_follow_item_0".equals(tag)) {
            return new MicrotalkFollowItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for microtalk_follow_item is invalid. Received: " + tag);
        }
        case  LAYOUT_MICROTALKMAINTOPICITEM: {
          if ("layout/microtalk_main_topic_item_0".equals(tag)) {
            return new MicrotalkMainTopicItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for microtalk_main_topic_item is invalid. Received: " + tag);
        }
        case  LAYOUT_MICROTALKMAINTOPICLIST: {
          if ("layout/microtalk_main_topic_list_0".equals(tag)) {
            return new MicrotalkMainTopicListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for microtalk_main_topic_list is invalid. Received: " + tag);
        }
        case  LAYOUT_MICROTALKMYBEFOLLOWFRAG: {
          if ("layout/microtalk_my_be_follow_frag_0".equals(tag)) {
            return new MicrotalkMyBeFollowFragBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for microtalk_my_be_follow_frag is invalid. Received: " + tag);
        }
        case  LAYOUT_MICROTALKMYFOLLOWFRAG: {
          if ("layout/microtalk_my_follow_frag_0".equals(tag)) {
            return new MicrotalkMyFollowFragBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for microtalk_my_follow_frag is invalid. Received: " + tag);
        }
        case  LAYOUT_MICROTALKNOTIFICATIONITEM: {
          if ("layout/microtalk_notification_item_0".equals(tag)) {
            return new MicrotalkNotificationItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for microtalk_notification_item is invalid. Received: " + tag);
        }
        case  LAYOUT_MICROTALKREPLYITEM: {
          if ("layout/microtalk_reply_item_0".equals(tag)) {
            return new MicrotalkReplyItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for microtalk_reply_item is invalid. Received: " + tag);
        }
        case  LAYOUT_MICROTALKSEARCHUSERITEM: {
          if ("layout/microtalk_search_user_item_0".equals(tag)) {
            return new MicrotalkSearchUserItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for microtalk_search_user_item is invalid. Received: " + tag);
        }
        case  LAYOUT_MICROTALKUSERINFOTOP: {
          if ("layout/microtalk_user_info_top_0".equals(tag)) {
            return new MicrotalkUserInfoTopBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for microtalk_user_info_top is invalid. Received: " + tag);
        }
      }
    }
    // Control reaches this line only when the layout id maps to no code, because every one of the
    // nineteen codes either returns or throws inside its case.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before the table is consulted, which guarantees that
    // views[0] below exists.
    if(views == null || views.length == 0) {
      return null;
    }
    // This uses the same resource-to-code translation as the single-view overload. An unknown id
    // again returns null without reading any tag.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is examined. Known layouts still require that tag to be
      // non-null.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch lists no codes. For a known layout whose first view is tagged, control leaves
      // the switch and the method returns null, so none of the nineteen layouts is bound from a
      // view array here.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0, the same "no layout" value that the internal table yields on a miss.
    if (tag == null) {
      return 0;
    }
    // This runs the reverse of getDataBinder's tag check. For example,
    // "layout/microtalk_activity_favor_0" gives R.layout.microtalk_activity_favor. An unknown tag
    // gives null, which the next line turns into 0 so that unboxing never sees a null.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an unmapped key. For example, 2 yields "vm", while 3 or any
    // negative id yields null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 1 matches the single mapper added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // This mapper comes from the data binding library's base adapters. The framework consults it
    // as well as this one, and a new instance is created on every call.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * The indices and names must stay in step with the constants in BR: _all is 0, data is 1 and vm
   * is 2. The map is built on first access to sKeys.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "data");
      sKeys.put(2, "vm");
    }
  }

  /**
   * Holds the same nineteen tag strings that the switch in getDataBinder compares against, each
   * mapped to its R.layout id. If a tag changes in only one of the two places, getLayoutId and
   * getDataBinder disagree about that layout.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(19);

    static {
      sKeys.put("layout/microtalk_activity_add_topic_0", com.privetra.microtalk.R.layout.microtalk_activity_add_topic);
      sKeys.put("layout/microtalk_activity_choose_topic_permission_0", com.privetra.microtalk.R.layout.microtalk_activity_choose_topic_permission);
      sKeys.put("layout/microtalk_activity_favor_0", com.privetra.microtalk.R.layout.microtalk_activity_favor);
      sKeys.put("layout/microtalk_activity_my_follow_0", com.privetra.microtalk.R.layout.microtalk_activity_my_follow);
      sKeys.put("layout/microtalk_activity_notification_0", com.privetra.microtalk.R.layout.microtalk_activity_notification);
      sKeys.put("layout/microtalk_activity_reply_0", com.privetra.microtalk.R.layout.microtalk_activity_reply);
      sKeys.put("layout/microtalk_activity_search_user_0", com.privetra.microtalk.R.layout.microtalk_activity_search_user);
      sKeys.put("layout/microtalk_activity_second_reply_0", com.privetra.microtalk.R.layout.microtalk_activity_second_reply);
      sKeys.put("layout/microtalk_activity_user_info_0", com.privetra.microtalk.R.layout.microtalk_activity_user_info);
      sKeys.put("layout/microtalk_befollow_item_0", com.privetra.microtalk.R.layout.microtalk_befollow_item);
      sKeys.put("layout/microtalk_follow_item_0", com.privetra.microtalk.R.layout.microtalk_follow_item);
      sKeys.put("layout/microtalk_main_topic_item_0", com.privetra.microtalk.R.layout.microtalk_main_topic_item);
      sKeys.put("layout/microtalk_main_topic_list_0", com.privetra.microtalk.R.layout.microtalk_main_topic_list);
      sKeys.put("layout/microtalk_my_be_follow_frag_0", com.privetra.microtalk.R.layout.microtalk_my_be_follow_frag);
      sKeys.put("layout/microtalk_my_follow_frag_0", com.privetra.microtalk.R.layout.microtalk_my_follow_frag);
      sKeys.put("layout/microtalk_notification_item_0", com.privetra.microtalk.R.layout.microtalk_notification_item);
      sKeys.put("layout/microtalk_reply_item_0", com.privetra.microtalk.R.layout.microtalk_reply_item);
      sKeys.put("layout/microtalk_search_user_item_0", com.privetra.microtalk.R.layout.microtalk_search_user_item);
      sKeys.put("layout/microtalk_user_info_top_0", com.privetra.microtalk.R.layout.microtalk_user_info_top);
    }
  }
}
