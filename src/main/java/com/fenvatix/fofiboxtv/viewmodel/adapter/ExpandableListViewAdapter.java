/*
 * Shows channels grouped by category in an expandable list. listDataGroup gives the order of the
 * group titles, and listDataChild maps each title to its channel list. Group rows show the title,
 * a category icon and the channel count. Child rows show the channel number and title, and a child
 * row is activated when its number matches AppManager's selected channel. Both row types take
 * their text size from the font setting in SessionManager. Every title in listDataGroup must be a
 * key in listDataChild with a non-null list, or getChild and getChildrenCount throw a
 * NullPointerException.
 */
package com.fenvatix.fofiboxtv.viewmodel.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenvatix.fofiboxtv.AppManager;
import com.fenvatix.fofiboxtv.R;
import com.fenvatix.fofiboxtv.data.local.SessionManager;
import com.fenvatix.fofiboxtv.data.remote.ChannelListResponse;

import java.util.HashMap;
import java.util.List;

public class ExpandableListViewAdapter extends BaseExpandableListAdapter {

    private Context context;
    /**
     * Decides both the number and the order of groups; map keys with no title here are never
     * shown.
     */
    private List<String> listDataGroup;
    /**
     * Keyed by the exact group title strings; the constructor keeps the caller's list and map, not
     * copies.
     */
    private HashMap<String, List<ChannelListResponse.BodyBean.ChannelsBean>> listDataChild;
    SessionManager sessionManager;

    public ExpandableListViewAdapter(Context context, List<String> listDataGroup,
                                     HashMap<String, List<ChannelListResponse.BodyBean.ChannelsBean>> listDataChild) {
        this.context = context;
        this.listDataGroup = listDataGroup;
        this.listDataChild = listDataChild;
        // One SessionManager serves the whole adapter, and the font setting is read again on every
        // row bind.
        sessionManager = new SessionManager(context);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Resolves position to title to list, e.g. group 1 titled "Kids" with child 3 gives
        // listDataChild.get("Kids").get(3); positions out of range throw
        // IndexOutOfBoundsException.
        return this.listDataChild.get(this.listDataGroup.get(groupPosition)).get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Child ids are only positions, so the same id appears in every group; hasStableIds
        // reports false to match.
        return childPosition;
    }

    /**
     * Lint's new-API check is silenced here for setTextAppearance(int).
     */
    @SuppressLint("NewApi")
    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        // The child is fetched and cast twice, once for the title and once for the number.
        String title = ((ChannelListResponse.BodyBean.ChannelsBean) getChild(groupPosition, childPosition)).getChtitle();
        String channelNo = ((ChannelListResponse.BodyBean.ChannelsBean) getChild(groupPosition, childPosition)).getChno();
        // A recycled row is reused and a layout is inflated only when none is given, so each field
        // below must be set on every bind.
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) this.context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.list_row_child, null);
        }

        TextView txtListChild = convertView
                .findViewById(R.id.textViewChild);

        TextView channelNoText = convertView
                .findViewById(R.id.channel_no_tv);

        // Only "small", "normal" and "high" are recognised. A null or other value leaves the
        // recycled row's previous text appearance unchanged.
        if (sessionManager.getFontSize() != null) {
            if (sessionManager.getFontSize().equals("small")) {
                channelNoText.setTextAppearance(R.style.FontSizeSmall);
                txtListChild.setTextAppearance(R.style.FontSizeSmall);
            } else if (sessionManager.getFontSize().equals("normal")) {
                channelNoText.setTextAppearance(R.style.FontSizeMedium);
                txtListChild.setTextAppearance(R.style.FontSizeMedium);
            } else if (sessionManager.getFontSize().equals("high")) {
                channelNoText.setTextAppearance(R.style.FontSizeLarge);
                txtListChild.setTextAppearance(R.style.FontSizeLarge);
            }
        }

        channelNoText.setText(channelNo);

        txtListChild.setText(title);

        // Highlight the row of the currently selected channel
        convertView.setActivated(
                AppManager.getSelectedChannel() != null && AppManager.getSelectedChannel().getChno().equals(channelNo));

        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // The count is the size of that title's list, e.g. 12 channels under "Movies" gives 12.
        return this.listDataChild.get(this.listDataGroup.get(groupPosition)).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return this.listDataGroup.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        // Counts titles, not map entries.
        return this.listDataGroup.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    /**
     * Lint's new-API check is silenced here for setTextAppearance(int) and Context.getDrawable.
     */
    @SuppressLint("NewApi")
    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {


        // The same title is both the switch key below and the key into listDataChild.
        String headerTitle = (String) getGroup(groupPosition);
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) this.context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.list_row_group, null);
        }

        TextView lblListHeader = convertView
                .findViewById(R.id.textViewGroup);

        ImageView categoryIcon = convertView.findViewById(R.id.cate_iv);

        // Map the category title to its icon
        String iconIndex = "-1";

        // Switching on a String throws a NullPointerException on null, so group titles must not be
        // null. Titles are matched exactly and case-sensitively. An unmatched title leaves iconIndex
        // at "-1".
        switch (headerTitle) {
            // The first switch turns a title into a code and the second turns the code into a
            // drawable, e.g. "Kids" gives "2", which shows R.drawable.kids.
            case "Sports":
                iconIndex = "0";
                break;
            case "Lifestyle":
                iconIndex = "1";
                break;
            case "Kids":
                iconIndex = "2";
                break;
            case "News & Current Affairs":
                iconIndex = "3";
                break;
            case "Infotainment":
                iconIndex = "4";
                break;
            case "Entertainment":
                iconIndex = "5";
                break;
            case "Devotional":
                iconIndex = "6";
                break;
            case "Movies":
                iconIndex = "7";
                break;
            case "Miscellaneous":
                iconIndex = "8";
                break;
            case "Music":
                iconIndex = "9";
                break;
        }
        // With iconIndex "-1" the icon is cleared, so a recycled row does not keep the icon of the
        // group it showed before.
        switch (iconIndex) {
            // Each code from "0" to "9" maps to exactly one drawable.
            case "0":
                categoryIcon.setImageDrawable(context.getDrawable(R.drawable.sports));
                break;
            case "1":
                categoryIcon.setImageDrawable(context.getDrawable(R.drawable.lifestyle));
                break;
            case "2":
                categoryIcon.setImageDrawable(context.getDrawable(R.drawable.kids));
                break;
            case "3":
                categoryIcon.setImageDrawable(context.getDrawable(R.drawable.news));
                break;
            case "4":
                categoryIcon.setImageDrawable(context.getDrawable(R.drawable.infotainment));
                break;
            case "5":
                categoryIcon.setImageDrawable(context.getDrawable(R.drawable.entertainment));
                break;
            case "6":
                categoryIcon.setImageDrawable(context.getDrawable(R.drawable.devotion));
                break;
            case "7":
                categoryIcon.setImageDrawable(context.getDrawable(R.drawable.movie));
                break;
            case "8":
                categoryIcon.setImageDrawable(context.getDrawable(R.drawable.miscellaneous));
                break;
            case "9":
                categoryIcon.setImageDrawable(context.getDrawable(R.drawable.music));
                break;
            default:
                categoryIcon.setImageDrawable(null);
                break;
        }

        // The same three setting values as in child rows, applied only to the header label.
        if (sessionManager.getFontSize() != null) {
            if (sessionManager.getFontSize().equals("small")) {
                lblListHeader.setTextAppearance(R.style.FontSizeSmall);
            } else if (sessionManager.getFontSize().equals("normal")) {
                lblListHeader.setTextAppearance(R.style.FontSizeMedium);
            } else if (sessionManager.getFontSize().equals("high")) {
                lblListHeader.setTextAppearance(R.style.FontSizeLarge);
            }
        }

        // For example, "Movies" with 12 channels shows "Movies (12)"; an empty list shows "(0)".
        lblListHeader.setText(headerTitle + " (" + getChildrenCount(groupPosition) + ")");
        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        // False, because group and child ids are positions that change when the data changes.
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Every channel row can be selected, so child clicks reach the list's listener.
        return true;
    }

}
