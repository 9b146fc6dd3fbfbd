/*
 * Looks up every view the player screen needs inside a given root view and stores each one in a
 * matching field of Player_Test_Activity. It also attaches click handlers to three text views, and
 * all three forward to the activity's single onViewClicked method. All lookups run in the
 * constructor, so the fields are filled as soon as the binding object exists. unbind reverses this
 * by nulling those same fields and detaching the three listeners. The only state kept here is the
 * activity and the three clickable views, and unbind can succeed just once per instance.
 */
package com.fenvatix.fofiboxtv.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextClock;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvatix.fofiboxtv.R;

/**
 * Implements Unbinder so the activity can hold this object and release every bound view through
 * one unbind call.
 */
public class Player_Test_Activity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields receive the views. It is set to null by unbind, which is how a second
   * unbind call is detected.
   */
  private Player_Test_Activity target;

  /**
   * Kept only so unbind can remove the click listener set on the exit_no_internet_txt view.
   */
  private View exitNoInternetView;

  /**
   * Kept only so unbind can remove the click listener set on the no_inter_txt view.
   */
  private View noInterView;

  /**
   * Kept only so unbind can remove the click listener set on the exit_no_subscription_txt view.
   */
  private View exitNoSubscriptionView;

  /**
   * Binds against the window's decor view, so the activity's content view must already be set.
   * Otherwise the first required lookup finds no view and throws.
   */
  @UiThread
  public Player_Test_Activity_ViewBinding(Player_Test_Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Performs each lookup in turn against source. Each Utils.findRequired call throws
   * IllegalStateException when the id is absent or, for the typed variants, when the view is not
   * of the named class; the description string names the field in that error. Binding stops at the
   * first failure, so fields earlier in this list may already be set when a later one throws.
   */
  @UiThread
  public Player_Test_Activity_ViewBinding(final Player_Test_Activity target, View source) {
    this.target = target;

    // Reused holder for the three views that also get listeners. Each is copied into its own field
    // before the holder is overwritten.
    View view;
    target.adsUpSide = Utils.findRequiredViewAsType(source, R.id.ads_up_side, "field 'adsUpSide'", ImageView.class);
    target.upperLayout = Utils.findRequiredViewAsType(source, R.id.upper_layout, "field 'upperLayout'", LinearLayout.class);
    target.contentContainer = Utils.findRequiredViewAsType(source, R.id.contentContainer, "field 'contentContainer'", FrameLayout.class);
    target.contentContainerlayout = Utils.findRequiredViewAsType(source, R.id.contentContainerlayout, "field 'contentContainerlayout'", LinearLayout.class);
    target.channelnoSearchTv = Utils.findRequiredViewAsType(source, R.id.channelno_search_tv, "field 'channelnoSearchTv'", TextView.class);
    target.channelNumbersearch = Utils.findRequiredViewAsType(source, R.id.channel_numbersearch, "field 'channelNumbersearch'", LinearLayout.class);
    target.selectedCategory = Utils.findRequiredViewAsType(source, R.id.selected_category, "field 'selectedCategory'", TextView.class);
    target.channelListLv = Utils.findRequiredViewAsType(source, R.id.channel_list_lv, "field 'channelListLv'", ExpandableListView.class);
    target.justView = Utils.findRequiredViewAsType(source, R.id.just_view, "field 'justView'", TextView.class);
    target.categoriesList = Utils.findRequiredViewAsType(source, R.id.categories_list, "field 'categoriesList'", LinearLayout.class);
    target.channelSubmenuInclude = Utils.findRequiredViewAsType(source, R.id.channel_submenu_include, "field 'channelSubmenuInclude'", RelativeLayout.class);
    target.container3 = Utils.findRequiredViewAsType(source, R.id.container3, "field 'container3'", LinearLayout.class);
    target.adsBottom = Utils.findRequiredViewAsType(source, R.id.ads_bottom, "field 'adsBottom'", ImageView.class);
    target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.bottom_layout, "field 'bottomLayout'", LinearLayout.class);
    target.channelName = Utils.findRequiredViewAsType(source, R.id.channel_name, "field 'channelName'", TextView.class);
    target.channelNumber = Utils.findRequiredViewAsType(source, R.id.channel_number, "field 'channelNumber'", TextView.class);
    target.subscriptionTv = Utils.findRequiredViewAsType(source, R.id.subscription_tv, "field 'subscriptionTv'", TextView.class);
    target.channelLogo = Utils.findRequiredViewAsType(source, R.id.channel_logo, "field 'channelLogo'", ImageView.class);
    target.videoresolutionTv = Utils.findRequiredViewAsType(source, R.id.videoresolution_tv, "field 'videoresolutionTv'", TextView.class);
    target.channelDescInclude = Utils.findRequiredViewAsType(source, R.id.channel_desc_include, "field 'channelDescInclude'", RelativeLayout.class);
    target.noOfViews = Utils.findRequiredViewAsType(source, R.id.no_of_views, "field 'noOfViews'", TextView.class);
    target.headerEt = Utils.findRequiredViewAsType(source, R.id.header_et, "field 'headerEt'", TextView.class);
    target.dialogImage = Utils.findRequiredViewAsType(source, R.id.dialogImage, "field 'dialogImage'", ImageView.class);
    target.mainText = Utils.findRequiredViewAsType(source, R.id.mainText, "field 'mainText'", TextView.class);
    // Fetched untyped first so the same view serves both as the cast field and as the listener
    // owner kept for unbind.
    view = Utils.findRequiredView(source, R.id.exit_no_internet_txt, "field 'exitNoInternetTxt' and method 'onViewClicked'");
    target.exitNoInternetTxt = Utils.castView(view, R.id.exit_no_internet_txt, "field 'exitNoInternetTxt'", TextView.class);
    exitNoInternetView = view;
    // The debouncing listener disables itself on a click and re-enables only when a task it posts
    // to the main thread runs. A burst of presses before then therefore reaches onViewClicked just
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // All three listeners call the same method with the clicked view, so onViewClicked has to
        // tell them apart by the view's id.
        target.onViewClicked(clicked);
      }
    });
    // Second clickable view. Its listener is removed in unbind through noInterView, together with
    // the other two.
    view = Utils.findRequiredView(source, R.id.no_inter_txt, "field 'noInterTxt' and method 'onViewClicked'");
    target.noInterTxt = Utils.castView(view, R.id.no_inter_txt, "field 'noInterTxt'", TextView.class);
    noInterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.noInternetRl = Utils.findRequiredViewAsType(source, R.id.no_internet_rl, "field 'noInternetRl'", RelativeLayout.class);
    target.linearLoad = Utils.findRequiredViewAsType(source, R.id.linearLoad, "field 'linearLoad'", LinearLayout.class);
    target.playbackProgress = Utils.findRequiredViewAsType(source, R.id.playback_progress, "field 'playbackProgress'", RelativeLayout.class);
    target.userId = Utils.findRequiredViewAsType(source, R.id.user_id, "field 'userId'", TextView.class);
    // dateTime is bound as a TextClock, so a layout that declares a plain TextView under date_time
    // fails the cast here.
    target.dateTime = Utils.findRequiredViewAsType(source, R.id.date_time, "field 'dateTime'", TextClock.class);
    target.head1 = Utils.findRequiredViewAsType(source, R.id.head_1, "field 'head1'", LinearLayout.class);
    // div1 is stored as a plain View with no type check, so any view class under div_1 is
    // accepted.
    target.div1 = Utils.findRequiredView(source, R.id.div_1, "field 'div1'");
    target.epgLl = Utils.findRequiredViewAsType(source, R.id.epg_ll, "field 'epgLl'", LinearLayout.class);
    target.divLl2 = Utils.findRequiredViewAsType(source, R.id.div_ll2, "field 'divLl2'", LinearLayout.class);
    target.categoryTv = Utils.findRequiredViewAsType(source, R.id.category_tv, "field 'categoryTv'", TextView.class);
    // Third and last clickable view. After this point the view holder is no longer reassigned.
    view = Utils.findRequiredView(source, R.id.exit_no_subscription_txt, "field 'exitNoSubscriptionTxt' and method 'onViewClicked'");
    target.exitNoSubscriptionTxt = Utils.castView(view, R.id.exit_no_subscription_txt, "field 'exitNoSubscriptionTxt'", TextView.class);
    exitNoSubscriptionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.noSubscriptionRl = Utils.findRequiredViewAsType(source, R.id.no_subscription_rl, "field 'noSubscriptionRl'", RelativeLayout.class);
    target.channelUnscribedIv = Utils.findRequiredViewAsType(source, R.id.channel_unscribed_iv, "field 'channelUnscribedIv'", ImageView.class);
    target.channelUnscribed = Utils.findRequiredViewAsType(source, R.id.channel_unscribed, "field 'channelUnscribed'", RelativeLayout.class);
    target.starttime = Utils.findRequiredViewAsType(source, R.id.start_time, "field 'starttime'", TextView.class);
    target.endTime = Utils.findRequiredViewAsType(source, R.id.end_time, "field 'endTime'", TextView.class);
    target.leftDuration = Utils.findRequiredViewAsType(source, R.id.left_duration, "field 'leftDuration'", TextView.class);
    target.dateHiphan = Utils.findRequiredViewAsType(source, R.id.date_hiphan, "field 'dateHiphan'", TextView.class);
    target.dateBar = Utils.findRequiredViewAsType(source, R.id.date_bar, "field 'dateBar'", TextView.class);
    target.okayEt = Utils.findRequiredViewAsType(source, R.id.okay_et, "field 'okayEt'", TextView.class);
    target.errorStreamLayout = Utils.findRequiredViewAsType(source, R.id.error_stream_layout, "field 'errorStreamLayout'", LinearLayout.class);
    target.moreProgress = Utils.findRequiredViewAsType(source, R.id.more_progress, "field 'moreProgress'", RelativeLayout.class);
    // The one, two and unsuffixed groups below bind parallel sets of start, end, hyphen, bar and
    // duration views, each under its own id. The layout must provide every one of them or binding
    // fails.
    target.epgComingsoonone = Utils.findRequiredViewAsType(source, R.id.epg_comingsoonone, "field 'epgComingsoonone'", TextView.class);
    target.startTimeone = Utils.findRequiredViewAsType(source, R.id.start_timeone, "field 'startTimeone'", TextView.class);
    target.dateHiphanone = Utils.findRequiredViewAsType(source, R.id.date_hiphanone, "field 'dateHiphanone'", TextView.class);
    target.endTimeone = Utils.findRequiredViewAsType(source, R.id.end_timeone, "field 'endTimeone'", TextView.class);
    target.dateBarone = Utils.findRequiredViewAsType(source, R.id.date_barone, "field 'dateBarone'", TextView.class);
    target.leftDurationone = Utils.findRequiredViewAsType(source, R.id.left_durationone, "field 'leftDurationone'", TextView.class);
    target.epgComingsoontwo = Utils.findRequiredViewAsType(source, R.id.epg_comingsoontwo, "field 'epgComingsoontwo'", TextView.class);
    target.startTimetwo = Utils.findRequiredViewAsType(source, R.id.start_timetwo, "field 'startTimetwo'", TextView.class);
    target.dateHiphantwo = Utils.findRequiredViewAsType(source, R.id.date_hiphantwo, "field 'dateHiphantwo'", TextView.class);
    target.endTimetwo = Utils.findRequiredViewAsType(source, R.id.end_timetwo, "field 'endTimetwo'", TextView.class);
    target.dateBartwo = Utils.findRequiredViewAsType(source, R.id.date_bartwo, "field 'dateBartwo'", TextView.class);
    target.leftDurationtwo = Utils.findRequiredViewAsType(source, R.id.left_durationtwo, "field 'leftDurationtwo'", TextView.class);
    target.epgComingsoon = Utils.findRequiredViewAsType(source, R.id.epg_comingsoon, "field 'epgComingsoon'", TextView.class);
    target.epgchnlName = Utils.findRequiredViewAsType(source, R.id.epgchnl_name, "field 'epgchnlName'", TextView.class);
    target.epgchnlNo = Utils.findRequiredViewAsType(source, R.id.epgchnl_no, "field 'epgchnlNo'", TextView.class);
    // Title, description, start and end views come in three numbered slots, 1 to 3, each looked up
    // by its own id.
    target.epgTitle1 = Utils.findRequiredViewAsType(source, R.id.epg_title1, "field 'epgTitle1'", TextView.class);
    target.epgTitle2 = Utils.findRequiredViewAsType(source, R.id.epg_title2, "field 'epgTitle2'", TextView.class);
    target.epgTitle3 = Utils.findRequiredViewAsType(source, R.id.epg_title3, "field 'epgTitle3'", TextView.class);
    target.epgDiscription1 = Utils.findRequiredViewAsType(source, R.id.epg_discription1, "field 'epgDiscription1'", TextView.class);
    target.epgDiscription2 = Utils.findRequiredViewAsType(source, R.id.epg_discription2, "field 'epgDiscription2'", TextView.class);
    target.epgDiscription3 = Utils.findRequiredViewAsType(source, R.id.epg_discription3, "field 'epgDiscription3'", TextView.class);
    target.epgStarttime1 = Utils.findRequiredViewAsType(source, R.id.epg_starttime1, "field 'epgStarttime1'", TextView.class);
    target.epgEndtime1 = Utils.findRequiredViewAsType(source, R.id.epg_endtime1, "field 'epgEndtime1'", TextView.class);
    target.epgStarttime2 = Utils.findRequiredViewAsType(source, R.id.epg_starttime2, "field 'epgStarttime2'", TextView.class);
    target.epgEndtime2 = Utils.findRequiredViewAsType(source, R.id.epg_endtime2, "field 'epgEndtime2'", TextView.class);
    target.epgStarttime3 = Utils.findRequiredViewAsType(source, R.id.epg_starttime3, "field 'epgStarttime3'", TextView.class);
    target.epgEndtime3 = Utils.findRequiredViewAsType(source, R.id.epg_endtime3, "field 'epgEndtime3'", TextView.class);
    target.epgLefttime = Utils.findRequiredViewAsType(source, R.id.epg_lefttime, "field 'epgLefttime'", TextView.class);
    target.epgDiscription = Utils.findRequiredViewAsType(source, R.id.epg_discription, "field 'epgDiscription'", TextView.class);
  }

  /**
   * Nulls every field the constructor filled, then detaches the three click listeners. A second
   * call throws IllegalStateException because target is already null. Subclasses that override
   * this must call this version, as CallSuper marks.
   */
  @Override
  @CallSuper
  public void unbind() {
    // The local copy lets the field be cleared at once while the activity's view fields are still
    // reset through it.
    Player_Test_Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any view field is reset, so this binding refuses further unbind calls even if
    // a later step throws.
    this.target = null;

    // Nulling these drops the activity's references to the bound views, so they are no longer
    // reachable through its fields once unbound.
    target.adsUpSide = null;
    target.upperLayout = null;
    target.contentContainer = null;
    target.contentContainerlayout = null;
    target.channelnoSearchTv = null;
    target.channelNumbersearch = null;
    target.selectedCategory = null;
    target.channelListLv = null;
    target.justView = null;
    target.categoriesList = null;
    target.channelSubmenuInclude = null;
    target.container3 = null;
    target.adsBottom = null;
    target.bottomLayout = null;
    target.channelName = null;
    target.channelNumber = null;
    target.subscriptionTv = null;
    target.channelLogo = null;
    target.videoresolutionTv = null;
    target.channelDescInclude = null;
    target.noOfViews = null;
    target.headerEt = null;
    target.dialogImage = null;
    target.mainText = null;
    target.exitNoInternetTxt = null;
    target.noInterTxt = null;
    target.noInternetRl = null;
    target.linearLoad = null;
    target.playbackProgress = null;
    target.userId = null;
    target.dateTime = null;
    target.head1 = null;
    target.div1 = null;
    target.epgLl = null;
    target.divLl2 = null;
    target.categoryTv = null;
    target.exitNoSubscriptionTxt = null;
    target.noSubscriptionRl = null;
    target.channelUnscribedIv = null;
    target.channelUnscribed = null;
    target.starttime = null;
    target.endTime = null;
    target.leftDuration = null;
    target.dateHiphan = null;
    target.dateBar = null;
    target.okayEt = null;
    target.errorStreamLayout = null;
    target.moreProgress = null;
    target.epgComingsoonone = null;
    target.startTimeone = null;
    target.dateHiphanone = null;
    target.endTimeone = null;
    target.dateBarone = null;
    target.leftDurationone = null;
    target.epgComingsoontwo = null;
    target.startTimetwo = null;
    target.dateHiphantwo = null;
    target.endTimetwo = null;
    target.dateBartwo = null;
    target.leftDurationtwo = null;
    target.epgComingsoon = null;
    target.epgchnlName = null;
    target.epgchnlNo = null;
    target.epgTitle1 = null;
    target.epgTitle2 = null;
    target.epgTitle3 = null;
    target.epgDiscription1 = null;
    target.epgDiscription2 = null;
    target.epgDiscription3 = null;
    target.epgStarttime1 = null;
    target.epgEndtime1 = null;
    target.epgStarttime2 = null;
    target.epgEndtime2 = null;
    target.epgStarttime3 = null;
    target.epgEndtime3 = null;
    target.epgLefttime = null;
    target.epgDiscription = null;

    // Listeners are removed from the stored views rather than from the activity's fields, which
    // were nulled above. Removing them also drops each anonymous listener's reference to the
    // activity.
    exitNoInternetView.setOnClickListener(null);
    exitNoInternetView = null;
    noInterView.setOnClickListener(null);
    noInterView = null;
    exitNoSubscriptionView.setOnClickListener(null);
    exitNoSubscriptionView = null;
  }
}
