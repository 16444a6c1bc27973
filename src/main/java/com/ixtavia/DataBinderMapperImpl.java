/*
 * Maps layout resource ids and view tags to the binding classes built for each bound layout. A
 * lookup in INTERNAL_LAYOUT_ID_LOOKUP turns an incoming layout id into a small local number from 1
 * to 29. getDataBinder switches on that number, checks the root view's tag against the one string
 * expected for that layout, and constructs the matching binding. getLayoutId runs the reverse
 * path, from a tag string to a layout id, through InnerLayoutIdLookup, while convertBrIdToString
 * reads InnerBrLookup. All tables are static and filled once in static initializers, so every
 * instance shares them and nothing in them changes afterwards.
 */
package com.ixtavia;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixtavia.databinding.ActivityChangePasscodeBindingImpl;
import com.ixtavia.databinding.ActivityImageViewerBindingImpl;
import com.ixtavia.databinding.ActivityMaintenanceBindingImpl;
import com.ixtavia.databinding.ActivityMumbaiJackpotBindingImpl;
import com.ixtavia.databinding.ActivityPassbookBindingImpl;
import com.ixtavia.databinding.ActivityPasscodeBindingImpl;
import com.ixtavia.databinding.ActivitySettingsBindingImpl;
import com.ixtavia.databinding.ActivityWebPaymentBindingImpl;
import com.ixtavia.databinding.ActivityWithdrawBindingImpl;
import com.ixtavia.databinding.ChoosePayOptionBindingImpl;
import com.ixtavia.databinding.DialogDateListBindingImpl;
import com.ixtavia.databinding.DialogPassbookBindingImpl;
import com.ixtavia.databinding.DialogTypeBindingImpl;
import com.ixtavia.databinding.FragmentHomeBindingImpl;
import com.ixtavia.databinding.FragmentNoticeBindingImpl;
import com.ixtavia.databinding.GameActivityBindingImpl;
import com.ixtavia.databinding.IncludeDrawerContentBindingImpl;
import com.ixtavia.databinding.RowAmountBindingImpl;
import com.ixtavia.databinding.RowDateBindingImpl;
import com.ixtavia.databinding.RowHomeResultBindingImpl;
import com.ixtavia.databinding.RowNoitceBindingImpl;
import com.ixtavia.databinding.RowPassbookBindingImpl;
import com.ixtavia.databinding.RowReceiverBindingImpl;
import com.ixtavia.databinding.RowSenderBindingImpl;
import com.ixtavia.databinding.RowVoiceRecieverBindingImpl;
import com.ixtavia.databinding.RowVoiceSenderBindingImpl;
import com.ixtavia.databinding.ToolbarBindingImpl;
import com.ixtavia.databinding.UpdateLayoutBindingImpl;
import com.ixtavia.databinding.VersionTextBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Extends DataBinderMapper, so the data binding runtime calls these overrides; the class holds no
 * instance state, and each method reads only the static tables.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers for the bound layouts run without gaps from 1 to 29, and none is 0, because the
   * lookup reports a missing key as 0 and getDataBinder treats only values above 0 as known
   * layouts. Adding a layout needs a fresh number, a put in the static block below, a case in the
   * switch and a tag entry in InnerLayoutIdLookup.
   */
  private static final int LAYOUT_ACTIVITYCHANGEPASSCODE = 1;

  private static final int LAYOUT_ACTIVITYIMAGEVIEWER = 2;

  private static final int LAYOUT_ACTIVITYMAINTENANCE = 3;

  private static final int LAYOUT_ACTIVITYMUMBAIJACKPOT = 4;

  private static final int LAYOUT_ACTIVITYPASSBOOK = 5;

  private static final int LAYOUT_ACTIVITYPASSCODE = 6;

  private static final int LAYOUT_ACTIVITYSETTINGS = 7;

  private static final int LAYOUT_ACTIVITYWEBPAYMENT = 8;

  private static final int LAYOUT_ACTIVITYWITHDRAW = 9;

  private static final int LAYOUT_CHOOSEPAYOPTION = 10;

  private static final int LAYOUT_DIALOGDATELIST = 11;

  private static final int LAYOUT_DIALOGPASSBOOK = 12;

  private static final int LAYOUT_DIALOGTYPE = 13;

  private static final int LAYOUT_FRAGMENTHOME = 14;

  private static final int LAYOUT_FRAGMENTNOTICE = 15;

  private static final int LAYOUT_GAMEACTIVITY = 16;

  private static final int LAYOUT_INCLUDEDRAWERCONTENT = 17;

  private static final int LAYOUT_ROWAMOUNT = 18;

  private static final int LAYOUT_ROWDATE = 19;

  private static final int LAYOUT_ROWHOMERESULT = 20;

  private static final int LAYOUT_ROWNOITCE = 21;

  private static final int LAYOUT_ROWPASSBOOK = 22;

  private static final int LAYOUT_ROWRECEIVER = 23;

  private static final int LAYOUT_ROWSENDER = 24;

  private static final int LAYOUT_ROWVOICERECIEVER = 25;

  private static final int LAYOUT_ROWVOICESENDER = 26;

  private static final int LAYOUT_TOOLBAR = 27;

  private static final int LAYOUT_UPDATELAYOUT = 28;

  private static final int LAYOUT_VERSIONTEXT = 29;

  /**
   * Translates layout ids to the local numbers above and is sized for the 29 entries it holds; any
   * id that was never put reads back as 0.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(29);

  static {
    // Each put pairs one layout id with its local number, and if two layout ids were equal the
    // later put would overwrite the earlier one. For example, row_date's id is stored with 19, so
    // looking up that id yields LAYOUT_ROWDATE.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_change_passcode, LAYOUT_ACTIVITYCHANGEPASSCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_image_viewer, LAYOUT_ACTIVITYIMAGEVIEWER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_maintenance, LAYOUT_ACTIVITYMAINTENANCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_mumbai_jackpot, LAYOUT_ACTIVITYMUMBAIJACKPOT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_passbook, LAYOUT_ACTIVITYPASSBOOK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_passcode, LAYOUT_ACTIVITYPASSCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_settings, LAYOUT_ACTIVITYSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_web_payment, LAYOUT_ACTIVITYWEBPAYMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_withdraw, LAYOUT_ACTIVITYWITHDRAW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.choose_pay_option, LAYOUT_CHOOSEPAYOPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_date_list, LAYOUT_DIALOGDATELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_passbook, LAYOUT_DIALOGPASSBOOK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_type, LAYOUT_DIALOGTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_notice, LAYOUT_FRAGMENTNOTICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.game_activity, LAYOUT_GAMEACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_drawer_content, LAYOUT_INCLUDEDRAWERCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_amount, LAYOUT_ROWAMOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_date, LAYOUT_ROWDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_home_result, LAYOUT_ROWHOMERESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_noitce, LAYOUT_ROWNOITCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_passbook, LAYOUT_ROWPASSBOOK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_receiver, LAYOUT_ROWRECEIVER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_sender, LAYOUT_ROWSENDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_voice_reciever, LAYOUT_ROWVOICERECIEVER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_voice_sender, LAYOUT_ROWVOICESENDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.toolbar, LAYOUT_TOOLBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.update_layout, LAYOUT_UPDATELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.version_text, LAYOUT_VERSIONTEXT);
  }

  /**
   * Builds the binding for a single root view. An unknown layout id gives null, while a known id
   * with a missing or mismatched tag throws instead of returning a binding.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Returns 0 for a layoutId that was never put, which skips the whole block and ends in the
    // null return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag, not only the layout id, decides the binding, so the view must carry the exact tag
      // string its case expects.
      final Object tag = view.getTag();
      // For a known layout, a null tag is treated as a failure and raises an unchecked exception
      // rather than being handled like an unknown layout.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts exactly one tag string ending in _0 and otherwise throws
      // IllegalArgumentException quoting the received tag. For example, the layoutId for row_date
      // gives 19, so the tag must equal layout/row_date_0 for a RowDateBindingImpl to be returned,
      // and a tag such as layout/row_sender_0 on that view throws. Every local number from 1 to 29
      // has a case, so a positive lookup result always ends in a return or a throw inside the
      // switch.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYCHANGEPASSCODE: {
          if ("layout/activity_change_passcode_0".equals(tag)) {
            return new ActivityChangePasscodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_change_passcode is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYIMAGEVIEWER: {
          if ("layout/activity_image_viewer_0".equals(tag)) {
            return new ActivityImageViewerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_image_viewer is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAINTENANCE: {
          if ("layout/activity_maintenance_0".equals(tag)) {
            return new ActivityMaintenanceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_maintenance is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMUMBAIJACKPOT: {
          if ("layout/activity_mumbai_jackpot_0".equals(tag)) {
            return new ActivityMumbaiJackpotBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_mumbai_jackpot is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPASSBOOK: {
          if ("layout/activity_passbook_0".equals(tag)) {
            return new ActivityPassbookBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_passbook is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPASSCODE: {
          if ("layout/activity_passcode_0".equals(tag)) {
            return new ActivityPasscodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_passcode is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETTINGS: {
          if ("layout/activity_settings_0".equals(tag)) {
            return new ActivitySettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWEBPAYMENT: {
          if ("layout/activity_web_payment_0".equals(tag)) {
            return new ActivityWebPaymentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_web_payment is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWITHDRAW: {
          if ("layout/activity_withdraw_0".equals(tag)) {
            return new ActivityWithdrawBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_withdraw is invalid. Received: " + tag);
        }
        case  LAYOUT_CHOOSEPAYOPTION: {
          if ("layout/choose_pay_option_0".equals(tag)) {
            return new ChoosePayOptionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for choose_pay_option is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGDATELIST: {
          if ("layout/dialog_date_list_0".equals(tag)) {
            return new DialogDateListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_date_list is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPASSBOOK: {
          if ("layout/dialog_passbook_0".equals(tag)) {
            return new DialogPassbookBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_passbook is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGTYPE: {
          if ("layout/dialog_type_0".equals(tag)) {
            return new DialogTypeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_type is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOME: {
          if ("layout/fragment_home_0".equals(tag)) {
            return new FragmentHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNOTICE: {
          if ("layout/fragment_notice_0".equals(tag)) {
            return new FragmentNoticeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_notice is invalid. Received: " + tag);
        }
        case  LAYOUT_GAMEACTIVITY: {
          if ("layout/game_activity_0".equals(tag)) {
            return new GameActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for game_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDEDRAWERCONTENT: {
          if ("layout/include_drawer_content_0".equals(tag)) {
            return new IncludeDrawerContentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_drawer_content is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWAMOUNT: {
          if ("layout/row_amount_0".equals(tag)) {
            return new RowAmountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_amount is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWDATE: {
          if ("layout/row_date_0".equals(tag)) {
            return new RowDateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_date is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWHOMERESULT: {
          if ("layout/row_home_result_0".equals(tag)) {
            return new RowHomeResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_home_result is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWNOITCE: {
          if ("layout/row_noitce_0".equals(tag)) {
            return new RowNoitceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_noitce is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWPASSBOOK: {
          if ("layout/row_passbook_0".equals(tag)) {
            return new RowPassbookBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_passbook is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWRECEIVER: {
          if ("layout/row_receiver_0".equals(tag)) {
            return new RowReceiverBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_receiver is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWSENDER: {
          if ("layout/row_sender_0".equals(tag)) {
            return new RowSenderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_sender is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWVOICERECIEVER: {
          if ("layout/row_voice_reciever_0".equals(tag)) {
            return new RowVoiceRecieverBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_voice_reciever is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWVOICESENDER: {
          if ("layout/row_voice_sender_0".equals(tag)) {
            return new RowVoiceSenderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_voice_sender is invalid. Received: " + tag);
        }
        case  LAYOUT_TOOLBAR: {
          if ("layout/toolbar_0".equals(tag)) {
            return new ToolbarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for toolbar is invalid. Received: " + tag);
        }
        case  LAYOUT_UPDATELAYOUT: {
          if ("layout/update_layout_0".equals(tag)) {
            return new UpdateLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for update_layout is invalid. Received: " + tag);
        }
        // Case 29 is the highest local number, so a layout added after it takes number 30, and
        // both tables' initial capacities would then need raising to avoid growing them.
        case  LAYOUT_VERSIONTEXT: {
          if ("layout/version_text_0".equals(tag)) {
            return new VersionTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for version_text is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids absent from the lookup, since every known id returns or throws
    // above.
    return null;
  }

  /**
   * Variant for a layout given as an array of root views; it returns null for every input and
   * checks only the first view's tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns at once, before views[0] is read, which would otherwise fail
    // on an empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same lookup as the single-view method; a known id whose first view has no tag still throws,
    // even though no binding is built.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Every path that does not throw ends here, so this method never produces a binding.
    return null;
  }

  /**
   * Reverses getDataBinder's tag check by turning a tag string such as layout/toolbar_0 into the
   * toolbar layout id.
   */
  @Override
  public int getLayoutId(String tag) {
    // 0 is the answer both for a null tag and for an unknown one, matching the 0 the forward
    // lookup gives for misses.
    if (tag == null) {
      return 0;
    }
    // The HashMap yields null for a tag it lacks, such as layout/toolbar_1, and the next line
    // turns that into 0, since unboxing the null directly would throw.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a binding field id back into its name; with only _all present, 0 gives _all and any
   * other id gives null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 matches the single mapper added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // Adds the base adapters mapper from the androidx data binding library, as a fresh instance on
    // each call.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Name table for binding field ids, kept in step with BR, whose only field is _all with the
   * value 0.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      // Key 0 matches BR._all, so renumbering that field means changing this entry too.
      sKeys.put(0, "_all");
    }
  }

  /**
   * Tag-to-layout table read by getLayoutId. Its 29 keys are the same strings getDataBinder
   * compares against, so a tag accepted by one method is known to the other. As a nested class, it
   * is initialized only when sKeys is first read.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Initial capacity 29, one slot per tag.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(29);

    static {
      // Each key is a layout name with a layout/ prefix and an _0 suffix. A new layout needs its
      // tag added here as well as in the switch, or getLayoutId returns 0 for it.
      sKeys.put("layout/activity_change_passcode_0", com.ixtavia.R.layout.activity_change_passcode);
      sKeys.put("layout/activity_image_viewer_0", com.ixtavia.R.layout.activity_image_viewer);
      sKeys.put("layout/activity_maintenance_0", com.ixtavia.R.layout.activity_maintenance);
      sKeys.put("layout/activity_mumbai_jackpot_0", com.ixtavia.R.layout.activity_mumbai_jackpot);
      sKeys.put("layout/activity_passbook_0", com.ixtavia.R.layout.activity_passbook);
      sKeys.put("layout/activity_passcode_0", com.ixtavia.R.layout.activity_passcode);
      sKeys.put("layout/activity_settings_0", com.ixtavia.R.layout.activity_settings);
      sKeys.put("layout/activity_web_payment_0", com.ixtavia.R.layout.activity_web_payment);
      sKeys.put("layout/activity_withdraw_0", com.ixtavia.R.layout.activity_withdraw);
      sKeys.put("layout/choose_pay_option_0", com.ixtavia.R.layout.choose_pay_option);
      sKeys.put("layout/dialog_date_list_0", com.ixtavia.R.layout.dialog_date_list);
      sKeys.put("layout/dialog_passbook_0", com.ixtavia.R.layout.dialog_passbook);
      sKeys.put("layout/dialog_type_0", com.ixtavia.R.layout.dialog_type);
      sKeys.put("layout/fragment_home_0", com.ixtavia.R.layout.fragment_home);
      sKeys.put("layout/fragment_notice_0", com.ixtavia.R.layout.fragment_notice);
      sKeys.put("layout/game_activity_0", com.ixtavia.R.layout.game_activity);
      sKeys.put("layout/include_drawer_content_0", com.ixtavia.R.layout.include_drawer_content);
      sKeys.put("layout/row_amount_0", com.ixtavia.R.layout.row_amount);
      sKeys.put("layout/row_date_0", com.ixtavia.R.layout.row_date);
      sKeys.put("layout/row_home_result_0", com.ixtavia.R.layout.row_home_result);
      sKeys.put("layout/row_noitce_0", com.ixtavia.R.layout.row_noitce);
      sKeys.put("layout/row_passbook_0", com.ixtavia.R.layout.row_passbook);
      sKeys.put("layout/row_receiver_0", com.ixtavia.R.layout.row_receiver);
      sKeys.put("layout/row_sender_0", com.ixtavia.R.layout.row_sender);
      sKeys.put("layout/row_voice_reciever_0", com.ixtavia.R.layout.row_voice_reciever);
      sKeys.put("layout/row_voice_sender_0", com.ixtavia.R.layout.row_voice_sender);
      sKeys.put("layout/toolbar_0", com.ixtavia.R.layout.toolbar);
      sKeys.put("layout/update_layout_0", com.ixtavia.R.layout.update_layout);
      sKeys.put("layout/version_text_0", com.ixtavia.R.layout.version_text);
    }
  }
}
