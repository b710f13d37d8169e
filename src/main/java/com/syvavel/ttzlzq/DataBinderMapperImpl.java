/*
 * Maps inflated layout resource ids to their generated binding classes for Android data binding,
 * and maps tags and variable ids back to names. A layout id is first translated through
 * INTERNAL_LAYOUT_ID_LOOKUP into an internal index from 1 to 22, which selects a switch case. That
 * case checks the root view's tag against one exact string before constructing the binding.
 * getLayoutId runs the opposite way, from tag string to layout id, through InnerLayoutIdLookup,
 * and convertBrIdToString turns variable numbers into names through InnerBrLookup. Lookup misses
 * yield 0 or null rather than throwing, while a known layout with a missing or wrong tag throws.
 */
package com.syvavel.ttzlzq;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.syvavel.ttzlzq.databinding.ActivityAnswerListBindingImpl;
import com.syvavel.ttzlzq.databinding.ActivityCashRecordBindingImpl;
import com.syvavel.ttzlzq.databinding.ActivityFeedBackBindingImpl;
import com.syvavel.ttzlzq.databinding.ActivityNotificationListBindingImpl;
import com.syvavel.ttzlzq.databinding.ActivityPhbBindingImpl;
import com.syvavel.ttzlzq.databinding.ActivityPpsBindingImpl;
import com.syvavel.ttzlzq.databinding.ActivityPwsBindingImpl;
import com.syvavel.ttzlzq.databinding.AnswerListItemBindingImpl;
import com.syvavel.ttzlzq.databinding.DtphFragmentBindingImpl;
import com.syvavel.ttzlzq.databinding.DtphItemBindingImpl;
import com.syvavel.ttzlzq.databinding.DwphFragmentBindingImpl;
import com.syvavel.ttzlzq.databinding.DwphItemBindingImpl;
import com.syvavel.ttzlzq.databinding.FragmentInfoBindingImpl;
import com.syvavel.ttzlzq.databinding.FragmentTaskBindingImpl;
import com.syvavel.ttzlzq.databinding.GetCashRecordItemBindingImpl;
import com.syvavel.ttzlzq.databinding.GetcashRecordListBindingImpl;
import com.syvavel.ttzlzq.databinding.MainActivityBindingImpl;
import com.syvavel.ttzlzq.databinding.MainFragmentBindingImpl;
import com.syvavel.ttzlzq.databinding.NofiticaitonListItemBindingImpl;
import com.syvavel.ttzlzq.databinding.PackageMain2BindingImpl;
import com.syvavel.ttzlzq.databinding.SjdtActivityBindingImpl;
import com.syvavel.ttzlzq.databinding.StaticsFragmentBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal indices start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 must
   * mean a layout this mapper does not own. Each index must be unique and have its own case in
   * getDataBinder.
   */
  private static final int LAYOUT_ACTIVITYANSWERLIST = 1;

  private static final int LAYOUT_ACTIVITYCASHRECORD = 2;

  private static final int LAYOUT_ACTIVITYFEEDBACK = 3;

  private static final int LAYOUT_ACTIVITYNOTIFICATIONLIST = 4;

  private static final int LAYOUT_ACTIVITYPHB = 5;

  private static final int LAYOUT_ACTIVITYPPS = 6;

  private static final int LAYOUT_ACTIVITYPWS = 7;

  private static final int LAYOUT_ANSWERLISTITEM = 8;

  private static final int LAYOUT_DTPHFRAGMENT = 9;

  private static final int LAYOUT_DTPHITEM = 10;

  private static final int LAYOUT_DWPHFRAGMENT = 11;

  private static final int LAYOUT_DWPHITEM = 12;

  private static final int LAYOUT_FRAGMENTINFO = 13;

  private static final int LAYOUT_FRAGMENTTASK = 14;

  private static final int LAYOUT_GETCASHRECORDITEM = 15;

  private static final int LAYOUT_GETCASHRECORDLIST = 16;

  private static final int LAYOUT_MAINACTIVITY = 17;

  private static final int LAYOUT_MAINFRAGMENT = 18;

  private static final int LAYOUT_NOFITICAITONLISTITEM = 19;

  private static final int LAYOUT_PACKAGEMAIN2 = 20;

  private static final int LAYOUT_SJDTACTIVITY = 21;

  private static final int LAYOUT_STATICSFRAGMENT = 22;

  /**
   * Keyed by R.layout resource id and valued by the internal index above; it is sized for exactly
   * the 22 entries put below, so it does not grow.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(22);

  static {
    // A layout added here without a matching case would pass the > 0 check in getDataBinder, match
    // no case, and fall through to the null return.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.syvavel.ttzlzq.R.layout.activity_answer_list, LAYOUT_ACTIVITYANSWERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.syvavel.ttzlzq.R.layout.activity_cash_record, LAYOUT_ACTIVITYCASHRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.syvavel.ttzlzq.R.layout.activity_feed_back, LAYOUT_ACTIVITYFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.syvavel.ttzlzq.R.layout.activity_notification_list, LAYOUT_ACTIVITYNOTIFICATIONLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.syvavel.ttzlzq.R.layout.activity_phb, LAYOUT_ACTIVITYPHB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.syvavel.ttzlzq.R.layout.activity_pps, LAYOUT_ACTIVITYPPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.syvavel.ttzlzq.R.layout.activity_pws, LAYOUT_ACTIVITYPWS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.syvavel.ttzlzq.R.layout.answer_list_item, LAYOUT_ANSWERLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.syvavel.ttzlzq.R.layout.dtph_fragment, LAYOUT_DTPHFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.syvavel.ttzlzq.R.layout.dtph_item, LAYOUT_DTPHITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.syvavel.ttzlzq.R.layout.dwph_fragment, LAYOUT_DWPHFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.syvavel.ttzlzq.R.layout.dwph_item, LAYOUT_DWPHITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.syvavel.ttzlzq.R.layout.fragment_info, LAYOUT_FRAGMENTINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.syvavel.ttzlzq.R.layout.fragment_task, LAYOUT_FRAGMENTTASK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.syvavel.ttzlzq.R.layout.get_cash_record_item, LAYOUT_GETCASHRECORDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.syvavel.ttzlzq.R.layout.getcash_record_list, LAYOUT_GETCASHRECORDLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.syvavel.ttzlzq.R.layout.main_activity, LAYOUT_MAINACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.syvavel.ttzlzq.R.layout.main_fragment, LAYOUT_MAINFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.syvavel.ttzlzq.R.layout.nofiticaiton_list_item, LAYOUT_NOFITICAITONLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.syvavel.ttzlzq.R.layout.package_main_2, LAYOUT_PACKAGEMAIN2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.syvavel.ttzlzq.R.layout.sjdt_activity, LAYOUT_SJDTACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.syvavel.ttzlzq.R.layout.statics_fragment, LAYOUT_STATICSFRAGMENT);
  }

  /**
   * Creates the binding for a single-root layout. Example: R.layout.fragment_task maps to index
   * 14, that case compares the tag with "layout/fragment_task_0", and on a match it returns a new
   * FragmentTaskBindingImpl built from the given component and view.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An id missing from the table comes back as 0, which skips the tag check entirely and returns
    // null, so a layout owned by another mapper never throws here.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only for known layouts; a known layout whose root has no tag cannot be
      // matched to a binding and fails at once with a RuntimeException.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYANSWERLIST: {
          // The comparison uses String.equals on the tag object, so a tag that is not a String, or
          // differs in any character, reaches the IllegalArgumentException below. The received tag
          // is included in that message.
          if ("layout/activity_answer_list_0".equals(tag)) {
            return new ActivityAnswerListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_answer_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCASHRECORD: {
          if ("layout/activity_cash_record_0".equals(tag)) {
            return new ActivityCashRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_cash_record is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFEEDBACK: {
          if ("layout/activity_feed_back_0".equals(tag)) {
            return new ActivityFeedBackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_feed_back is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNOTIFICATIONLIST: {
          if ("layout/activity_notification_list_0".equals(tag)) {
            return new ActivityNotificationListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_notification_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPHB: {
          if ("layout/activity_phb_0".equals(tag)) {
            return new ActivityPhbBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_phb is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPPS: {
          if ("layout/activity_pps_0".equals(tag)) {
            return new ActivityPpsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pps is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPWS: {
          if ("layout/activity_pws_0".equals(tag)) {
            return new ActivityPwsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pws is invalid. Received: " + tag);
        }
        case  LAYOUT_ANSWERLISTITEM: {
          if ("layout/answer_list_item_0".equals(tag)) {
            return new AnswerListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for answer_list_item is invalid. Received: " + tag);
        }
        // Every case has the same shape: an exact tag match constructs the matching BindingImpl,
        // and anything else throws, so no case ever returns null.
        case  LAYOUT_DTPHFRAGMENT: {
          if ("layout/dtph_fragment_0".equals(tag)) {
            return new DtphFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dtph_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_DTPHITEM: {
          if ("layout/dtph_item_0".equals(tag)) {
            return new DtphItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dtph_item is invalid. Received: " + tag);
        }
        case  LAYOUT_DWPHFRAGMENT: {
          if ("layout/dwph_fragment_0".equals(tag)) {
            return new DwphFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dwph_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_DWPHITEM: {
          if ("layout/dwph_item_0".equals(tag)) {
            return new DwphItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dwph_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTINFO: {
          if ("layout/fragment_info_0".equals(tag)) {
            return new FragmentInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_info is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTASK: {
          if ("layout/fragment_task_0".equals(tag)) {
            return new FragmentTaskBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_task is invalid. Received: " + tag);
        }
        case  LAYOUT_GETCASHRECORDITEM: {
          if ("layout/get_cash_record_item_0".equals(tag)) {
            return new GetCashRecordItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for get_cash_record_item is invalid. Received: " + tag);
        }
        // The tag and class name follow the resource name getcash_record_list exactly as spelled,
        // which is distinct from get_cash_record_item handled in the case above.
        case  LAYOUT_GETCASHRECORDLIST: {
          if ("layout/getcash_record_list_0".equals(tag)) {
            return new GetcashRecordListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for getcash_record_list is invalid. Received: " + tag);
        }
        case  LAYOUT_MAINACTIVITY: {
          if ("layout/main_activity_0".equals(tag)) {
            return new MainActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for main_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_MAINFRAGMENT: {
          if ("layout/main_fragment_0".equals(tag)) {
            return new MainFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for main_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_NOFITICAITONLISTITEM: {
          if ("layout/nofiticaiton_list_item_0".equals(tag)) {
            return new NofiticaitonListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for nofiticaiton_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_PACKAGEMAIN2: {
          if ("layout/package_main_2_0".equals(tag)) {
            return new PackageMain2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for package_main_2 is invalid. Received: " + tag);
        }
        case  LAYOUT_SJDTACTIVITY: {
          if ("layout/sjdt_activity_0".equals(tag)) {
            return new SjdtActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sjdt_activity is invalid. Received: " + tag);
        }
        // This is the last of the 22 cases. A new layout needs its constant, a lookup entry, a
        // case here and a reverse entry in InnerLayoutIdLookup, all using the same tag string.
        case  LAYOUT_STATICSFRAGMENT: {
          if ("layout/statics_fragment_0".equals(tag)) {
            return new StaticsFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for statics_fragment is invalid. Received: " + tag);
        }
      }
    }
    // Null tells the data-binding library that this mapper does not own the layout, so it can try
    // the mappers returned by collectDependencies.
    return null;
  }

  /**
   * The multi-view variant only validates its input. No layout here has a case in this method, so
   * after the tag check it returns null for every layout id.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Null or empty input returns null before any lookup, so views[0] below is read only when at
    // least one view exists.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // For a known layout the first view must still carry a tag, or a RuntimeException is thrown; a
    // tagged view of any layout still ends at the null return.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse lookup from a root-view tag to its layout resource id. For example,
   * "layout/fragment_task_0" yields R.layout.fragment_task, and any tag not in the map yields 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 early; the map lookup would give the same 0, since no null key is ever
    // stored.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The map holds boxed Integers, so a miss is null and is turned into the same 0 not-found
    // value used elsewhere in this class.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * SparseArray.get returns null for ids outside 0 to 2, so an unknown variable id comes back as
   * null rather than throwing. For example, 1 gives "data".
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns a new list on each call holding two mappers: the library's base-adapters mapper and
   * another module's generated mapper. Together they cover layouts and ids that this class answers
   * with null or 0.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.privetra.microtalk.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder class whose static block runs only when sKeys is first used, so the names are built on
   * the first convertBrIdToString call. Keys 0, 1 and 2 must stay equal to the BR constants _all,
   * data and vm.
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
   * Reverse of the tag checks in getDataBinder, filled on the first getLayoutId call; every key
   * must be the exact tag string that the matching case expects. Capacity 22 gives a 32-slot table
   * with a resize threshold of 24, so all 22 entries fit without rehashing.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(22);

    static {
      sKeys.put("layout/activity_answer_list_0", com.syvavel.ttzlzq.R.layout.activity_answer_list);
      sKeys.put("layout/activity_cash_record_0", com.syvavel.ttzlzq.R.layout.activity_cash_record);
      sKeys.put("layout/activity_feed_back_0", com.syvavel.ttzlzq.R.layout.activity_feed_back);
      sKeys.put("layout/activity_notification_list_0", com.syvavel.ttzlzq.R.layout.activity_notification_list);
      sKeys.put("layout/activity_phb_0", com.syvavel.ttzlzq.R.layout.activity_phb);
      sKeys.put("layout/activity_pps_0", com.syvavel.ttzlzq.R.layout.activity_pps);
      sKeys.put("layout/activity_pws_0", com.syvavel.ttzlzq.R.layout.activity_pws);
      sKeys.put("layout/answer_list_item_0", com.syvavel.ttzlzq.R.layout.answer_list_item);
      sKeys.put("layout/dtph_fragment_0", com.syvavel.ttzlzq.R.layout.dtph_fragment);
      sKeys.put("layout/dtph_item_0", com.syvavel.ttzlzq.R.layout.dtph_item);
      sKeys.put("layout/dwph_fragment_0", com.syvavel.ttzlzq.R.layout.dwph_fragment);
      sKeys.put("layout/dwph_item_0", com.syvavel.ttzlzq.R.layout.dwph_item);
      sKeys.put("layout/fragment_info_0", com.syvavel.ttzlzq.R.layout.fragment_info);
      sKeys.put("layout/fragment_task_0", com.syvavel.ttzlzq.R.layout.fragment_task);
      sKeys.put("layout/get_cash_record_item_0", com.syvavel.ttzlzq.R.layout.get_cash_record_item);
      sKeys.put("layout/getcash_record_list_0", com.syvavel.ttzlzq.R.layout.getcash_record_list);
      sKeys.put("layout/main_activity_0", com.syvavel.ttzlzq.R.layout.main_activity);
      sKeys.put("layout/main_fragment_0", com.syvavel.ttzlzq.R.layout.main_fragment);
      sKeys.put("layout/nofiticaiton_list_item_0", com.syvavel.ttzlzq.R.layout.nofiticaiton_list_item);
      sKeys.put("layout/package_main_2_0", com.syvavel.ttzlzq.R.layout.package_main_2);
      sKeys.put("layout/sjdt_activity_0", com.syvavel.ttzlzq.R.layout.sjdt_activity);
      sKeys.put("layout/statics_fragment_0", com.syvavel.ttzlzq.R.layout.statics_fragment);
    }
  }
}
