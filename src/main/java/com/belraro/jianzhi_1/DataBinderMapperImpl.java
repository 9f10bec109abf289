/*
 * Maps layout resource ids and root-view tags to the binding classes for 64 of this app's layouts,
 * so the data binding runtime can build the right ViewDataBinding for an inflated view. Each
 * layout gets a dense internal id from 1 to 64. INTERNAL_LAYOUT_ID_LOOKUP turns an R.layout id
 * into that internal id. getDataBinder then splits the range at 50 and hands the id to one of two
 * switch methods, which check the root tag and construct the binding. getLayoutId goes the other
 * way, from a tag string back to the R.layout id through InnerLayoutIdLookup, and
 * convertBrIdToString turns a small BR index into its name through InnerBrLookup. Every table is
 * filled only in a static initializer, so the lookups share nothing but read-only state.
 */
package com.belraro.jianzhi_1;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belraro.jianzhi_1.databinding.ActivityMainBindingImpl;
import com.belraro.jianzhi_1.databinding.ActivityWelcomeBindingImpl;
import com.belraro.jianzhi_1.databinding.ActivityWxBindingImpl;
import com.belraro.jianzhi_1.databinding.ActivityWxSaoBindingImpl;
import com.belraro.jianzhi_1.databinding.FragmentAboutUsBindingImpl;
import com.belraro.jianzhi_1.databinding.FragmentActivityBindingImpl;
import com.belraro.jianzhi_1.databinding.FragmentActivityInfoBindingImpl;
import com.belraro.jianzhi_1.databinding.FragmentAuditManagementBindingImpl;
import com.belraro.jianzhi_1.databinding.FragmentBindingPhoneBindingImpl;
import com.belraro.jianzhi_1.databinding.FragmentConfigurationTaskBindingImpl;
import com.belraro.jianzhi_1.databinding.FragmentGameBindingImpl;
import com.belraro.jianzhi_1.databinding.FragmentGetTaskBindingImpl;
import com.belraro.jianzhi_1.databinding.FragmentGoodsInfoBindingImpl;
import com.belraro.jianzhi_1.databinding.FragmentGoodsListBindingImpl;
import com.belraro.jianzhi_1.databinding.FragmentHome2BindingImpl;
import com.belraro.jianzhi_1.databinding.FragmentHome3BindingImpl;
import com.belraro.jianzhi_1.databinding.FragmentHomeBindingImpl;
import com.belraro.jianzhi_1.databinding.FragmentIncomeDetailsBindingImpl;
import com.belraro.jianzhi_1.databinding.FragmentJobInfoBindingImpl;
import com.belraro.jianzhi_1.databinding.FragmentJobListBindingImpl;
import com.belraro.jianzhi_1.databinding.FragmentLoginBindingImpl;
import com.belraro.jianzhi_1.databinding.FragmentMainBindingImpl;
import com.belraro.jianzhi_1.databinding.FragmentMeBindingImpl;
import com.belraro.jianzhi_1.databinding.FragmentNewbieTaskBindingImpl;
import com.belraro.jianzhi_1.databinding.FragmentQaBindingImpl;
import com.belraro.jianzhi_1.databinding.FragmentRebateOrderBindingImpl;
import com.belraro.jianzhi_1.databinding.FragmentReleaseManagmentBindingImpl;
import com.belraro.jianzhi_1.databinding.FragmentReleaseTaskBindingImpl;
import com.belraro.jianzhi_1.databinding.FragmentReleaseTaskMainBindingImpl;
import com.belraro.jianzhi_1.databinding.FragmentReleaseTaskManagerBindingImpl;
import com.belraro.jianzhi_1.databinding.FragmentReleaseTaskRtBindingImpl;
import com.belraro.jianzhi_1.databinding.FragmentRewardRecordBindingImpl;
import com.belraro.jianzhi_1.databinding.FragmentRulesBindingImpl;
import com.belraro.jianzhi_1.databinding.FragmentServiceBindingImpl;
import com.belraro.jianzhi_1.databinding.FragmentShareBindingImpl;
import com.belraro.jianzhi_1.databinding.FragmentShoppingRebateBindingImpl;
import com.belraro.jianzhi_1.databinding.FragmentTalentBindingImpl;
import com.belraro.jianzhi_1.databinding.FragmentTaskBindingImpl;
import com.belraro.jianzhi_1.databinding.FragmentTaskInfoBindingImpl;
import com.belraro.jianzhi_1.databinding.FragmentTaskListBindingImpl;
import com.belraro.jianzhi_1.databinding.FragmentTudiLogBindingImpl;
import com.belraro.jianzhi_1.databinding.FragmentWebBindingImpl;
import com.belraro.jianzhi_1.databinding.FragmentWithdrawalBindingImpl;
import com.belraro.jianzhi_1.databinding.FragmentWithdrawalDetailsBindingImpl;
import com.belraro.jianzhi_1.databinding.ItemActivityBindingImpl;
import com.belraro.jianzhi_1.databinding.ItemAuditManagementBindingImpl;
import com.belraro.jianzhi_1.databinding.ItemGameBindingImpl;
import com.belraro.jianzhi_1.databinding.ItemGoodsBindingImpl;
import com.belraro.jianzhi_1.databinding.ItemGoodsDayBindingImpl;
import com.belraro.jianzhi_1.databinding.ItemHomeMuGuTaskListBindingImpl;
import com.belraro.jianzhi_1.databinding.ItemHomeTaskBindingImpl;
import com.belraro.jianzhi_1.databinding.ItemHomeTaskListBindingImpl;
import com.belraro.jianzhi_1.databinding.ItemIncomeDetailsBindingImpl;
import com.belraro.jianzhi_1.databinding.ItemMeTaskListBindingImpl;
import com.belraro.jianzhi_1.databinding.ItemMessageTagBindingImpl;
import com.belraro.jianzhi_1.databinding.ItemRebateOrderBindingImpl;
import com.belraro.jianzhi_1.databinding.ItemReleaseTaskAppBindingImpl;
import com.belraro.jianzhi_1.databinding.ItemReleaseTaskBindingImpl;
import com.belraro.jianzhi_1.databinding.ItemReleaseTaskRtBindingImpl;
import com.belraro.jianzhi_1.databinding.ItemShareBindingImpl;
import com.belraro.jianzhi_1.databinding.ItemTalentBindingImpl;
import com.belraro.jianzhi_1.databinding.ItemTaskListBindingImpl;
import com.belraro.jianzhi_1.databinding.ItemTudiBindingImpl;
import com.belraro.jianzhi_1.databinding.ItemWithdrawalBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * An instance holds no fields of its own, so every method works only from its arguments and the
 * static tables below, and separate instances behave alike.
 */
@SuppressWarnings("unchecked")
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal ids run consecutively from 1 and follow the order in which the layout names sort.
   * They must stay above zero because INTERNAL_LAYOUT_ID_LOOKUP.get returns 0 for an unknown
   * R.layout id, and getDataBinder reads 0 as not registered here. They also decide which switch
   * method handles a layout: ids 1 to 50 go to internalGetViewDataBinding0 and ids 51 to 64 go to
   * internalGetViewDataBinding1. Renumbering a layout therefore means moving its case to the
   * matching method as well.
   */
  private static final int LAYOUT_ACTIVITYWX = 1;

  private static final int LAYOUT_ACTIVITYMAIN = 2;

  private static final int LAYOUT_ACTIVITYWELCOME = 3;

  private static final int LAYOUT_ACTIVITYWXSAO = 4;

  private static final int LAYOUT_FRAGMENTABOUTUS = 5;

  private static final int LAYOUT_FRAGMENTACTIVITY = 6;

  private static final int LAYOUT_FRAGMENTACTIVITYINFO = 7;

  private static final int LAYOUT_FRAGMENTAUDITMANAGEMENT = 8;

  private static final int LAYOUT_FRAGMENTBINDINGPHONE = 9;

  private static final int LAYOUT_FRAGMENTCONFIGURATIONTASK = 10;

  private static final int LAYOUT_FRAGMENTGAME = 11;

  private static final int LAYOUT_FRAGMENTGETTASK = 12;

  private static final int LAYOUT_FRAGMENTGOODSINFO = 13;

  private static final int LAYOUT_FRAGMENTGOODSLIST = 14;

  private static final int LAYOUT_FRAGMENTHOME = 15;

  private static final int LAYOUT_FRAGMENTHOME2 = 16;

  private static final int LAYOUT_FRAGMENTHOME3 = 17;

  private static final int LAYOUT_FRAGMENTINCOMEDETAILS = 18;

  private static final int LAYOUT_FRAGMENTJOBINFO = 19;

  private static final int LAYOUT_FRAGMENTJOBLIST = 20;

  private static final int LAYOUT_FRAGMENTLOGIN = 21;

  private static final int LAYOUT_FRAGMENTMAIN = 22;

  private static final int LAYOUT_FRAGMENTME = 23;

  private static final int LAYOUT_FRAGMENTNEWBIETASK = 24;

  private static final int LAYOUT_FRAGMENTQA = 25;

  private static final int LAYOUT_FRAGMENTREBATEORDER = 26;

  private static final int LAYOUT_FRAGMENTRELEASEMANAGMENT = 27;

  private static final int LAYOUT_FRAGMENTRELEASETASK = 28;

  private static final int LAYOUT_FRAGMENTRELEASETASKMAIN = 29;

  private static final int LAYOUT_FRAGMENTRELEASETASKMANAGER = 30;

  private static final int LAYOUT_FRAGMENTRELEASETASKRT = 31;

  private static final int LAYOUT_FRAGMENTREWARDRECORD = 32;

  private static final int LAYOUT_FRAGMENTRULES = 33;

  private static final int LAYOUT_FRAGMENTSERVICE = 34;

  private static final int LAYOUT_FRAGMENTSHARE = 35;

  private static final int LAYOUT_FRAGMENTSHOPPINGREBATE = 36;

  private static final int LAYOUT_FRAGMENTTALENT = 37;

  private static final int LAYOUT_FRAGMENTTASK = 38;

  private static final int LAYOUT_FRAGMENTTASKINFO = 39;

  private static final int LAYOUT_FRAGMENTTASKLIST = 40;

  private static final int LAYOUT_FRAGMENTTUDILOG = 41;

  private static final int LAYOUT_FRAGMENTWEB = 42;

  private static final int LAYOUT_FRAGMENTWITHDRAWAL = 43;

  private static final int LAYOUT_FRAGMENTWITHDRAWALDETAILS = 44;

  private static final int LAYOUT_ITEMACTIVITY = 45;

  private static final int LAYOUT_ITEMAUDITMANAGEMENT = 46;

  private static final int LAYOUT_ITEMGAME = 47;

  private static final int LAYOUT_ITEMGOODS = 48;

  private static final int LAYOUT_ITEMGOODSDAY = 49;

  /**
   * 50 is the last id served by internalGetViewDataBinding0, since (50 - 1) / 50 = 0 in integer
   * division.
   */
  private static final int LAYOUT_ITEMHOMEMUGUTASKLIST = 50;

  /**
   * 51 is the first id served by internalGetViewDataBinding1, since (51 - 1) / 50 = 1.
   */
  private static final int LAYOUT_ITEMHOMETASK = 51;

  private static final int LAYOUT_ITEMHOMETASKLIST = 52;

  private static final int LAYOUT_ITEMINCOMEDETAILS = 53;

  private static final int LAYOUT_ITEMMETASKLIST = 54;

  private static final int LAYOUT_ITEMMESSAGETAG = 55;

  private static final int LAYOUT_ITEMREBATEORDER = 56;

  private static final int LAYOUT_ITEMRELEASETASK = 57;

  private static final int LAYOUT_ITEMRELEASETASKAPP = 58;

  private static final int LAYOUT_ITEMRELEASETASKRT = 59;

  private static final int LAYOUT_ITEMSHARE = 60;

  private static final int LAYOUT_ITEMTALENT = 61;

  private static final int LAYOUT_ITEMTASKLIST = 62;

  private static final int LAYOUT_ITEMTUDI = 63;

  /**
   * This is the highest internal id, and it equals the number of layouts, 64. That count is also
   * the initial capacity given to both 64-entry lookup tables.
   */
  private static final int LAYOUT_ITEMWITHDRAWAL = 64;

  /**
   * Keys are R.layout resource ids and values are the internal ids above. A SparseIntArray returns
   * 0 for a missing key, which is why no internal id may be 0. The capacity of 64 matches the
   * number of put calls in the static block, so filling the table needs no growth.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(64);

  static {
    // This block runs once when the class is initialized, before any getDataBinder call can read
    // the table. Each R.layout id is put once; if two layouts ever shared an id, the later put
    // would replace the earlier one. Every internal id placed here must also have a case in the
    // switch method chosen for it, or getDataBinder falls through to null for that layout.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity__wx, LAYOUT_ACTIVITYWX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_welcome, LAYOUT_ACTIVITYWELCOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_wx_sao, LAYOUT_ACTIVITYWXSAO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_about_us, LAYOUT_FRAGMENTABOUTUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_activity, LAYOUT_FRAGMENTACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_activity_info, LAYOUT_FRAGMENTACTIVITYINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_audit_management, LAYOUT_FRAGMENTAUDITMANAGEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_binding_phone, LAYOUT_FRAGMENTBINDINGPHONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_configuration_task, LAYOUT_FRAGMENTCONFIGURATIONTASK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_game, LAYOUT_FRAGMENTGAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_get_task, LAYOUT_FRAGMENTGETTASK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_goods_info, LAYOUT_FRAGMENTGOODSINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_goods_list, LAYOUT_FRAGMENTGOODSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home2, LAYOUT_FRAGMENTHOME2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home3, LAYOUT_FRAGMENTHOME3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_income_details, LAYOUT_FRAGMENTINCOMEDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_job_info, LAYOUT_FRAGMENTJOBINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_job_list, LAYOUT_FRAGMENTJOBLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_login, LAYOUT_FRAGMENTLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_main, LAYOUT_FRAGMENTMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_me, LAYOUT_FRAGMENTME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_newbie_task, LAYOUT_FRAGMENTNEWBIETASK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_qa, LAYOUT_FRAGMENTQA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_rebate_order, LAYOUT_FRAGMENTREBATEORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_release_managment, LAYOUT_FRAGMENTRELEASEMANAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_release_task, LAYOUT_FRAGMENTRELEASETASK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_release_task_main, LAYOUT_FRAGMENTRELEASETASKMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_release_task_manager, LAYOUT_FRAGMENTRELEASETASKMANAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_release_task_rt, LAYOUT_FRAGMENTRELEASETASKRT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_reward_record, LAYOUT_FRAGMENTREWARDRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_rules, LAYOUT_FRAGMENTRULES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_service, LAYOUT_FRAGMENTSERVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_share, LAYOUT_FRAGMENTSHARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_shopping_rebate, LAYOUT_FRAGMENTSHOPPINGREBATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_talent, LAYOUT_FRAGMENTTALENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_task, LAYOUT_FRAGMENTTASK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_task_info, LAYOUT_FRAGMENTTASKINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_task_list, LAYOUT_FRAGMENTTASKLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tudi_log, LAYOUT_FRAGMENTTUDILOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_web, LAYOUT_FRAGMENTWEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_withdrawal, LAYOUT_FRAGMENTWITHDRAWAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_withdrawal_details, LAYOUT_FRAGMENTWITHDRAWALDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_activity, LAYOUT_ITEMACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_audit_management, LAYOUT_ITEMAUDITMANAGEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_game, LAYOUT_ITEMGAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_goods, LAYOUT_ITEMGOODS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_goods_day, LAYOUT_ITEMGOODSDAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_mu_gu_task_list, LAYOUT_ITEMHOMEMUGUTASKLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_task, LAYOUT_ITEMHOMETASK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_task_list, LAYOUT_ITEMHOMETASKLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_income_details, LAYOUT_ITEMINCOMEDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_me_task_list, LAYOUT_ITEMMETASKLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_message_tag, LAYOUT_ITEMMESSAGETAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_rebate_order, LAYOUT_ITEMREBATEORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_release_task, LAYOUT_ITEMRELEASETASK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_release_task_app, LAYOUT_ITEMRELEASETASKAPP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_release_task_rt, LAYOUT_ITEMRELEASETASKRT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_share, LAYOUT_ITEMSHARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_talent, LAYOUT_ITEMTALENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_task_list, LAYOUT_ITEMTASKLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_tudi, LAYOUT_ITEMTUDI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_withdrawal, LAYOUT_ITEMWITHDRAWAL);
  }

  /**
   * Builds the binding for internal ids 1 to 50. Each case checks that the root view's tag is
   * exactly the string written for that layout, in the form layout/<name>_0, and only then calls
   * the matching BindingImpl constructor with the component and view. Any other tag, including the
   * tag of a different layout, throws IllegalArgumentException naming the layout and the tag
   * received. It is called only from getDataBinder, which has already rejected a null tag and
   * chosen this method because (internalId - 1) / 50 is 0.
   */
  private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // Every value from 1 to 50 has a case here, and each case either returns or throws, so none of
    // them runs past the switch.
    switch(internalId) {
      // The resource name here is activity__wx with a double underscore, so the expected tag is
      // layout/activity__wx_0. LAYOUT_ACTIVITYWX drops both underscores; it should not be confused
      // with LAYOUT_ACTIVITYWXSAO, which maps activity_wx_sao.
      case  LAYOUT_ACTIVITYWX: {
        // Calling equals on the string constant rather than on tag keeps the check from throwing
        // NullPointerException. It also rejects a tag that is not a String, because String.equals
        // returns false for any non-String argument.
        if ("layout/activity__wx_0".equals(tag)) {
          return new ActivityWxBindingImpl(component, view);
        }
        // The message carries the received tag, so a mismatch between the inflated view and the
        // requested layout id can be traced. getDataBinder does not catch this exception and
        // passes it to its own caller.
        throw new IllegalArgumentException("The tag for activity__wx is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMAIN: {
        if ("layout/activity_main_0".equals(tag)) {
          return new ActivityMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYWELCOME: {
        if ("layout/activity_welcome_0".equals(tag)) {
          return new ActivityWelcomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_welcome is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYWXSAO: {
        if ("layout/activity_wx_sao_0".equals(tag)) {
          return new ActivityWxSaoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_wx_sao is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTABOUTUS: {
        if ("layout/fragment_about_us_0".equals(tag)) {
          return new FragmentAboutUsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_about_us is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTACTIVITY: {
        if ("layout/fragment_activity_0".equals(tag)) {
          return new FragmentActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTACTIVITYINFO: {
        if ("layout/fragment_activity_info_0".equals(tag)) {
          return new FragmentActivityInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_activity_info is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTAUDITMANAGEMENT: {
        if ("layout/fragment_audit_management_0".equals(tag)) {
          return new FragmentAuditManagementBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_audit_management is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTBINDINGPHONE: {
        if ("layout/fragment_binding_phone_0".equals(tag)) {
          return new FragmentBindingPhoneBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_binding_phone is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCONFIGURATIONTASK: {
        if ("layout/fragment_configuration_task_0".equals(tag)) {
          return new FragmentConfigurationTaskBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_configuration_task is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTGAME: {
        if ("layout/fragment_game_0".equals(tag)) {
          return new FragmentGameBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_game is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTGETTASK: {
        if ("layout/fragment_get_task_0".equals(tag)) {
          return new FragmentGetTaskBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_get_task is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTGOODSINFO: {
        if ("layout/fragment_goods_info_0".equals(tag)) {
          return new FragmentGoodsInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_goods_info is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTGOODSLIST: {
        if ("layout/fragment_goods_list_0".equals(tag)) {
          return new FragmentGoodsListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_goods_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTHOME: {
        if ("layout/fragment_home_0".equals(tag)) {
          return new FragmentHomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
      }
      // fragment_home, fragment_home2 and fragment_home3 are three separate layouts with ids 15,
      // 16 and 17. Each has its own tag string and binding class, so a view from one cannot be
      // bound as another.
      case  LAYOUT_FRAGMENTHOME2: {
        if ("layout/fragment_home2_0".equals(tag)) {
          return new FragmentHome2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home2 is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTHOME3: {
        if ("layout/fragment_home3_0".equals(tag)) {
          return new FragmentHome3BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home3 is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTINCOMEDETAILS: {
        if ("layout/fragment_income_details_0".equals(tag)) {
          return new FragmentIncomeDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_income_details is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTJOBINFO: {
        if ("layout/fragment_job_info_0".equals(tag)) {
          return new FragmentJobInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_job_info is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTJOBLIST: {
        if ("layout/fragment_job_list_0".equals(tag)) {
          return new FragmentJobListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_job_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLOGIN: {
        if ("layout/fragment_login_0".equals(tag)) {
          return new FragmentLoginBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_login is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMAIN: {
        if ("layout/fragment_main_0".equals(tag)) {
          return new FragmentMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_main is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTME: {
        if ("layout/fragment_me_0".equals(tag)) {
          return new FragmentMeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_me is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTNEWBIETASK: {
        if ("layout/fragment_newbie_task_0".equals(tag)) {
          return new FragmentNewbieTaskBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_newbie_task is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTQA: {
        if ("layout/fragment_qa_0".equals(tag)) {
          return new FragmentQaBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_qa is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTREBATEORDER: {
        if ("layout/fragment_rebate_order_0".equals(tag)) {
          return new FragmentRebateOrderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_rebate_order is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTRELEASEMANAGMENT: {
        if ("layout/fragment_release_managment_0".equals(tag)) {
          return new FragmentReleaseManagmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_release_managment is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTRELEASETASK: {
        if ("layout/fragment_release_task_0".equals(tag)) {
          return new FragmentReleaseTaskBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_release_task is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTRELEASETASKMAIN: {
        if ("layout/fragment_release_task_main_0".equals(tag)) {
          return new FragmentReleaseTaskMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_release_task_main is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTRELEASETASKMANAGER: {
        if ("layout/fragment_release_task_manager_0".equals(tag)) {
          return new FragmentReleaseTaskManagerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_release_task_manager is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTRELEASETASKRT: {
        if ("layout/fragment_release_task_rt_0".equals(tag)) {
          return new FragmentReleaseTaskRtBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_release_task_rt is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTREWARDRECORD: {
        if ("layout/fragment_reward_record_0".equals(tag)) {
          return new FragmentRewardRecordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_reward_record is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTRULES: {
        if ("layout/fragment_rules_0".equals(tag)) {
          return new FragmentRulesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_rules is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSERVICE: {
        if ("layout/fragment_service_0".equals(tag)) {
          return new FragmentServiceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_service is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSHARE: {
        if ("layout/fragment_share_0".equals(tag)) {
          return new FragmentShareBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_share is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSHOPPINGREBATE: {
        if ("layout/fragment_shopping_rebate_0".equals(tag)) {
          return new FragmentShoppingRebateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_shopping_rebate is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTALENT: {
        if ("layout/fragment_talent_0".equals(tag)) {
          return new FragmentTalentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_talent is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTASK: {
        if ("layout/fragment_task_0".equals(tag)) {
          return new FragmentTaskBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_task is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTASKINFO: {
        if ("layout/fragment_task_info_0".equals(tag)) {
          return new FragmentTaskInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_task_info is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTASKLIST: {
        if ("layout/fragment_task_list_0".equals(tag)) {
          return new FragmentTaskListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_task_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTUDILOG: {
        if ("layout/fragment_tudi_log_0".equals(tag)) {
          return new FragmentTudiLogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_tudi_log is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTWEB: {
        if ("layout/fragment_web_0".equals(tag)) {
          return new FragmentWebBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_web is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTWITHDRAWAL: {
        if ("layout/fragment_withdrawal_0".equals(tag)) {
          return new FragmentWithdrawalBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_withdrawal is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTWITHDRAWALDETAILS: {
        if ("layout/fragment_withdrawal_details_0".equals(tag)) {
          return new FragmentWithdrawalDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_withdrawal_details is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMACTIVITY: {
        if ("layout/item_activity_0".equals(tag)) {
          return new ItemActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMAUDITMANAGEMENT: {
        if ("layout/item_audit_management_0".equals(tag)) {
          return new ItemAuditManagementBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_audit_management is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMGAME: {
        if ("layout/item_game_0".equals(tag)) {
          return new ItemGameBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_game is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMGOODS: {
        if ("layout/item_goods_0".equals(tag)) {
          return new ItemGoodsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_goods is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMGOODSDAY: {
        if ("layout/item_goods_day_0".equals(tag)) {
          return new ItemGoodsDayBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_goods_day is invalid. Received: " + tag);
      }
      // Id 50 is the last case in this method. The next layout, item_home_task, has id 51 and is
      // handled by internalGetViewDataBinding1.
      case  LAYOUT_ITEMHOMEMUGUTASKLIST: {
        if ("layout/item_home_mu_gu_task_list_0".equals(tag)) {
          return new ItemHomeMuGuTaskListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_home_mu_gu_task_list is invalid. Received: " + tag);
      }
    }
    // This line is reached only for an id with no case above. For the ids 1 to 50 that
    // getDataBinder sends here, it is never reached.
    return null;
  }

  /**
   * Follows the same check-then-construct pattern as internalGetViewDataBinding0, but for internal
   * ids 51 to 64, the ones for which (internalId - 1) / 50 is 1. For example,
   * LAYOUT_ITEMWITHDRAWAL is 64, and (64 - 1) / 50 = 1 routes it here.
   */
  private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component,
      View view, int internalId, Object tag) {
    switch(internalId) {
      // This is the first case of the range, since 51 is the smallest id whose block index (51 -
      // 1) / 50 reaches 1.
      case  LAYOUT_ITEMHOMETASK: {
        if ("layout/item_home_task_0".equals(tag)) {
          return new ItemHomeTaskBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_home_task is invalid. Received: " + tag);
      }
      // item_home_task and item_home_task_list are separate layouts with ids 51 and 52. Each tag
      // must match its own string exactly, so a view inflated from one cannot be bound as the
      // other.
      case  LAYOUT_ITEMHOMETASKLIST: {
        if ("layout/item_home_task_list_0".equals(tag)) {
          return new ItemHomeTaskListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_home_task_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMINCOMEDETAILS: {
        if ("layout/item_income_details_0".equals(tag)) {
          return new ItemIncomeDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_income_details is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMETASKLIST: {
        if ("layout/item_me_task_list_0".equals(tag)) {
          return new ItemMeTaskListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_me_task_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMESSAGETAG: {
        if ("layout/item_message_tag_0".equals(tag)) {
          return new ItemMessageTagBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_message_tag is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMREBATEORDER: {
        if ("layout/item_rebate_order_0".equals(tag)) {
          return new ItemRebateOrderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_rebate_order is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMRELEASETASK: {
        if ("layout/item_release_task_0".equals(tag)) {
          return new ItemReleaseTaskBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_release_task is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMRELEASETASKAPP: {
        if ("layout/item_release_task_app_0".equals(tag)) {
          return new ItemReleaseTaskAppBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_release_task_app is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMRELEASETASKRT: {
        if ("layout/item_release_task_rt_0".equals(tag)) {
          return new ItemReleaseTaskRtBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_release_task_rt is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSHARE: {
        if ("layout/item_share_0".equals(tag)) {
          return new ItemShareBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_share is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTALENT: {
        if ("layout/item_talent_0".equals(tag)) {
          return new ItemTalentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_talent is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTASKLIST: {
        if ("layout/item_task_list_0".equals(tag)) {
          return new ItemTaskListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_task_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTUDI: {
        if ("layout/item_tudi_0".equals(tag)) {
          return new ItemTudiBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_tudi is invalid. Received: " + tag);
      }
      // Id 64 is the highest in use. Any id from 65 up to 100 would also be routed to this method,
      // since (65 - 1) / 50 through (100 - 1) / 50 all give 1, so it would need a case here.
      case  LAYOUT_ITEMWITHDRAWAL: {
        if ("layout/item_withdrawal_0".equals(tag)) {
          return new ItemWithdrawalBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_withdrawal is invalid. Received: " + tag);
      }
    }
    // As in the first method, this line is not reached for the ids 51 to 64 that getDataBinder
    // routes here. It returns null for any other id.
    return null;
  }

  /**
   * Entry point for a layout with a single root view. The R.layout id is first turned into an
   * internal id, and an unregistered id yields null without the tag being read. For a registered
   * id the view's tag must be non-null, and then the internal id picks one of the two switch
   * methods. For example, R.layout.fragment_me maps to 23, and (23 - 1) / 50 = 0, so
   * internalGetViewDataBinding0 checks for layout/fragment_me_0 and builds FragmentMeBindingImpl.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 when layoutId is absent, so any resource id not registered in
    // the static block becomes 0 here.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // A value of 0 means the layout is not one of the 64 listed. Because the tag is read only
    // inside this branch, a view without a tag is not checked for such ids.
    if(localizedLayoutId > 0) {
      // The tag is read once here and handed unchanged to the switch methods, which compare it
      // against the expected string.
      final Object tag = view.getTag();
      // A null tag fails here with a RuntimeException, so the switch methods only ever receive a
      // non-null tag.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Integer division splits the ids into blocks of 50: ids 1 to 50 give 0, and ids 51 to 64
      // give 1. Subtracting 1 first keeps id 50 in block 0. Without it, 50 / 50 would be 1, and id
      // 50 would be sent to a method that has no case for it and returns null.
      switch((localizedLayoutId - 1) / 50) {
        case 0: {
          // Block 0 covers internal ids 1 to 50.
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        case 1: {
          // Block 1 covers internal ids 51 to 64.
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
      }
    }
    // This line is reached for an unregistered layout id, or for a block index other than 0 or 1,
    // which ids 1 to 64 never produce.
    return null;
  }

  /**
   * Entry point for a layout that inflates to several root views. A null or empty array returns
   * null at once. For a registered layout id, the first view's tag must be non-null or a
   * RuntimeException is thrown. After that check the method returns null for every layout id, so
   * none of the 64 layouts listed here is bound through this overload.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // The array is checked before views[0] is read, because that read would throw on a null or
    // empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    // Uses the same lookup as the single-view overload, and 0 again means the layout is not
    // registered here.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is examined; the rest of the array is never read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse lookup from a root-view tag string, such as layout/fragment_me_0, to its R.layout id.
   * It returns 0 both for a null tag and for a tag this mapper does not know, so the result alone
   * cannot tell those two cases apart.
   */
  @Override
  public int getLayoutId(String tag) {
    // HashMap.get would accept a null key and find nothing, so this check returns the same 0 a
    // step earlier.
    if (tag == null) {
      return 0;
    }
    // The first use of InnerLayoutIdLookup runs its static initializer. The 64-entry map is
    // therefore built on the first call to this method, not when this class loads.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxing a null Integer would throw NullPointerException, which is why null is tested before
    // the conditional returns the int.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a BR field index into its property name through InnerBrLookup. Index 0 gives _all. An
   * index outside 0 to 6 gives null, because SparseArray.get returns null for a missing key and
   * the value is returned unchecked.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // Like the tag table, the BR table is built on the first access to InnerBrLookup.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns a fresh list on every call, holding new instances of three mappers from other
   * packages. The list is not kept by this class, so a caller may change it without affecting
   * later calls.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The initial capacity of 3 equals the number of add calls below, so the list never grows
    // while it is filled.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.lanjie.library.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the BR index-to-name table. As a nested static class, its static block runs only when
   * sKeys is first touched, and in this file only convertBrIdToString touches it.
   */
  private static class InnerBrLookup {
    /**
     * Holds seven entries, indices 0 to 6, matching the capacity given.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(7);

    static {
      // Index 0 is _all, and the remaining names follow in alphabetical order with consecutive
      // indices. So index 4 is qrUrl and index 6 is vm.
      sKeys.put(0, "_all");
      sKeys.put(1, "click");
      sKeys.put(2, "data");
      sKeys.put(3, "item");
      sKeys.put(4, "qrUrl");
      sKeys.put(5, "selectUrl");
      sKeys.put(6, "vm");
    }
  }

  /**
   * Holds the tag-to-layout table that getLayoutId reads. It mirrors INTERNAL_LAYOUT_ID_LOOKUP and
   * the tag strings in the switch methods, so a layout added to one must be added to all three
   * with the same tag text.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Keys are full tag strings and values are R.layout ids. The constructor argument is the
     * initial capacity, equal to the number of layouts.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(64);

    static {
      // Each key is layout/ plus the resource name plus _0, the same string the matching switch
      // case compares against. So getLayoutId(tag) gives back the layoutId that getDataBinder
      // needs to bind that view.
      sKeys.put("layout/activity__wx_0", com.belraro.jianzhi_1.R.layout.activity__wx);
      sKeys.put("layout/activity_main_0", com.belraro.jianzhi_1.R.layout.activity_main);
      sKeys.put("layout/activity_welcome_0", com.belraro.jianzhi_1.R.layout.activity_welcome);
      sKeys.put("layout/activity_wx_sao_0", com.belraro.jianzhi_1.R.layout.activity_wx_sao);
      sKeys.put("layout/fragment_about_us_0", com.belraro.jianzhi_1.R.layout.fragment_about_us);
      sKeys.put("layout/fragment_activity_0", com.belraro.jianzhi_1.R.layout.fragment_activity);
      sKeys.put("layout/fragment_activity_info_0", com.belraro.jianzhi_1.R.layout.fragment_activity_info);
      sKeys.put("layout/fragment_audit_management_0", com.belraro.jianzhi_1.R.layout.fragment_audit_management);
      sKeys.put("layout/fragment_binding_phone_0", com.belraro.jianzhi_1.R.layout.fragment_binding_phone);
      sKeys.put("layout/fragment_configuration_task_0", com.belraro.jianzhi_1.R.layout.fragment_configuration_task);
      sKeys.put("layout/fragment_game_0", com.belraro.jianzhi_1.R.layout.fragment_game);
      sKeys.put("layout/fragment_get_task_0", com.belraro.jianzhi_1.R.layout.fragment_get_task);
      sKeys.put("layout/fragment_goods_info_0", com.belraro.jianzhi_1.R.layout.fragment_goods_info);
      sKeys.put("layout/fragment_goods_list_0", com.belraro.jianzhi_1.R.layout.fragment_goods_list);
      sKeys.put("layout/fragment_home_0", com.belraro.jianzhi_1.R.layout.fragment_home);
      sKeys.put("layout/fragment_home2_0", com.belraro.jianzhi_1.R.layout.fragment_home2);
      sKeys.put("layout/fragment_home3_0", com.belraro.jianzhi_1.R.layout.fragment_home3);
      sKeys.put("layout/fragment_income_details_0", com.belraro.jianzhi_1.R.layout.fragment_income_details);
      sKeys.put("layout/fragment_job_info_0", com.belraro.jianzhi_1.R.layout.fragment_job_info);
      sKeys.put("layout/fragment_job_list_0", com.belraro.jianzhi_1.R.layout.fragment_job_list);
      sKeys.put("layout/fragment_login_0", com.belraro.jianzhi_1.R.layout.fragment_login);
      sKeys.put("layout/fragment_main_0", com.belraro.jianzhi_1.R.layout.fragment_main);
      sKeys.put("layout/fragment_me_0", com.belraro.jianzhi_1.R.layout.fragment_me);
      sKeys.put("layout/fragment_newbie_task_0", com.belraro.jianzhi_1.R.layout.fragment_newbie_task);
      sKeys.put("layout/fragment_qa_0", com.belraro.jianzhi_1.R.layout.fragment_qa);
      sKeys.put("layout/fragment_rebate_order_0", com.belraro.jianzhi_1.R.layout.fragment_rebate_order);
      sKeys.put("layout/fragment_release_managment_0", com.belraro.jianzhi_1.R.layout.fragment_release_managment);
      sKeys.put("layout/fragment_release_task_0", com.belraro.jianzhi_1.R.layout.fragment_release_task);
      sKeys.put("layout/fragment_release_task_main_0", com.belraro.jianzhi_1.R.layout.fragment_release_task_main);
      sKeys.put("layout/fragment_release_task_manager_0", com.belraro.jianzhi_1.R.layout.fragment_release_task_manager);
      sKeys.put("layout/fragment_release_task_rt_0", com.belraro.jianzhi_1.R.layout.fragment_release_task_rt);
      sKeys.put("layout/fragment_reward_record_0", com.belraro.jianzhi_1.R.layout.fragment_reward_record);
      sKeys.put("layout/fragment_rules_0", com.belraro.jianzhi_1.R.layout.fragment_rules);
      sKeys.put("layout/fragment_service_0", com.belraro.jianzhi_1.R.layout.fragment_service);
      sKeys.put("layout/fragment_share_0", com.belraro.jianzhi_1.R.layout.fragment_share);
      sKeys.put("layout/fragment_shopping_rebate_0", com.belraro.jianzhi_1.R.layout.fragment_shopping_rebate);
      sKeys.put("layout/fragment_talent_0", com.belraro.jianzhi_1.R.layout.fragment_talent);
      sKeys.put("layout/fragment_task_0", com.belraro.jianzhi_1.R.layout.fragment_task);
      sKeys.put("layout/fragment_task_info_0", com.belraro.jianzhi_1.R.layout.fragment_task_info);
      sKeys.put("layout/fragment_task_list_0", com.belraro.jianzhi_1.R.layout.fragment_task_list);
      sKeys.put("layout/fragment_tudi_log_0", com.belraro.jianzhi_1.R.layout.fragment_tudi_log);
      sKeys.put("layout/fragment_web_0", com.belraro.jianzhi_1.R.layout.fragment_web);
      sKeys.put("layout/fragment_withdrawal_0", com.belraro.jianzhi_1.R.layout.fragment_withdrawal);
      sKeys.put("layout/fragment_withdrawal_details_0", com.belraro.jianzhi_1.R.layout.fragment_withdrawal_details);
      sKeys.put("layout/item_activity_0", com.belraro.jianzhi_1.R.layout.item_activity);
      sKeys.put("layout/item_audit_management_0", com.belraro.jianzhi_1.R.layout.item_audit_management);
      sKeys.put("layout/item_game_0", com.belraro.jianzhi_1.R.layout.item_game);
      sKeys.put("layout/item_goods_0", com.belraro.jianzhi_1.R.layout.item_goods);
      sKeys.put("layout/item_goods_day_0", com.belraro.jianzhi_1.R.layout.item_goods_day);
      sKeys.put("layout/item_home_mu_gu_task_list_0", com.belraro.jianzhi_1.R.layout.item_home_mu_gu_task_list);
      sKeys.put("layout/item_home_task_0", com.belraro.jianzhi_1.R.layout.item_home_task);
      sKeys.put("layout/item_home_task_list_0", com.belraro.jianzhi_1.R.layout.item_home_task_list);
      sKeys.put("layout/item_income_details_0", com.belraro.jianzhi_1.R.layout.item_income_details);
      sKeys.put("layout/item_me_task_list_0", com.belraro.jianzhi_1.R.layout.item_me_task_list);
      sKeys.put("layout/item_message_tag_0", com.belraro.jianzhi_1.R.layout.item_message_tag);
      sKeys.put("layout/item_rebate_order_0", com.belraro.jianzhi_1.R.layout.item_rebate_order);
      sKeys.put("layout/item_release_task_0", com.belraro.jianzhi_1.R.layout.item_release_task);
      sKeys.put("layout/item_release_task_app_0", com.belraro.jianzhi_1.R.layout.item_release_task_app);
      sKeys.put("layout/item_release_task_rt_0", com.belraro.jianzhi_1.R.layout.item_release_task_rt);
      sKeys.put("layout/item_share_0", com.belraro.jianzhi_1.R.layout.item_share);
      sKeys.put("layout/item_talent_0", com.belraro.jianzhi_1.R.layout.item_talent);
      sKeys.put("layout/item_task_list_0", com.belraro.jianzhi_1.R.layout.item_task_list);
      sKeys.put("layout/item_tudi_0", com.belraro.jianzhi_1.R.layout.item_tudi);
      sKeys.put("layout/item_withdrawal_0", com.belraro.jianzhi_1.R.layout.item_withdrawal);
    }
  }
}
