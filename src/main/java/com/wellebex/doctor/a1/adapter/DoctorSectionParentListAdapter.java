/*
 * Lists sections on a selection screen and marks one row as selected. The selection is stored as
 * an index into the adapter. setSelectedPosition stores it and redraws, while
 * setSelectedPositionNoNotify only stores it. The getters turn the index into the section's name
 * or id, and -1 means no selection.
 */
package com.wellebex.doctor.a1.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.ali.fixHelper;
import com.wellebex.R;
import com.wellebex.netbus.a1.response.identity.SectionRes;

import java.util.ArrayList;
import java.util.List;

public class DoctorSectionParentListAdapter extends ArrayAdapter<SectionRes>
{
  private String selectedText = "";
  /**
   * -1 means nothing is selected, and the getters then return an empty name or a null id. Any
   * other value must be a valid position, because getItem is called with it.
   */
  public int selectedPos = -1;

  static
  {
    fixHelper.fixfunc(new int[]{433, 434, 435, 436, 437, 438, 439});
  }

  public DoctorSectionParentListAdapter(Context context, List<SectionRes> list)
  {
    // A null list is replaced by an empty one, so the adapter starts with zero rows.
    super(context, 0, list == null ? new ArrayList() : list);
  }

  public View getView(int position, View view, ViewGroup parent)
  {
    ViewHolder viewHolder = null;
    if (view == null)
    {
      viewHolder = new ViewHolder();
      view = View.inflate(getContext(), R.layout.section_key_select_list_item, null);
      viewHolder.officeName = ((TextView)view.findViewById(R.id.office_tv));
      viewHolder.view = view.findViewById(R.id.gap_v);
      view.setTag(viewHolder);
    }
    // The holder is read back from the tag for both new and recycled rows, so the code below runs
    // the same way for each.
    viewHolder = (ViewHolder)view.getTag();
    SectionRes officInfo = (SectionRes)getItem(position);
    viewHolder.officeName.setText(officInfo.getName());

    // Both branches set every styled property, so recycled rows never keep another row's look.
    if (this.selectedPos == position)
    {
      viewHolder.officeName.setTextColor(getContext().getResources().getColor(R.color.wellebex_blue_shallow));
      viewHolder.officeName.setBackgroundColor(Color.WHITE);
      viewHolder.officeName.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
      viewHolder.view.setVisibility(View.VISIBLE);
    }
    else
    {
      viewHolder.officeName.setTextColor(Color.BLACK);
      viewHolder.officeName.setBackgroundColor(getContext().getResources().getColor(R.color.wellebex_background));
      viewHolder.officeName.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
      viewHolder.view.setVisibility(View.GONE);
    }
    // Row 0 always gets the highlighted text style, even when another row is selected; its gap
    // marker still follows the selection.
    if (position == 0)
    {
      viewHolder.officeName.setTextColor(getContext().getResources().getColor(R.color.wellebex_blue_shallow));
      viewHolder.officeName.setBackgroundColor(Color.WHITE);
      viewHolder.officeName.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
    }
    return view;
  }

  /**
   * Stores the selection without redrawing the list, for callers that do not want an immediate
   * refresh.
   */
  public void setSelectedPositionNoNotify(int pos)
  {
    this.selectedPos = pos;
  }

  public void setSelectedPosition(int pos)
  {
    this.selectedPos = pos;

    notifyDataSetChanged();
  }

  public int getSelectedPosition()
  {
    return this.selectedPos;
  }

  public String getSelectedOffName()
  {
    if (this.selectedPos != -1)
    {
      return ((SectionRes)getItem(this.selectedPos)).getName();
    }

    return "";
  }

  public Long getSelectedOffId()
  {
    if (this.selectedPos != -1)
    {
      return ((SectionRes)getItem(this.selectedPos)).getConSectId();
    }

    return null;
  }

  /**
   * Returns the name at any index, with -1 giving an empty string; it does not depend on the
   * current selection.
   */
  public String getItemText(int index)
  {
    if (index != -1)
    {
      return ((SectionRes)getItem(index)).getName();
    }

    return "";
  }

  private class ViewHolder
  {
    private TextView officeName;
    private View view;

    private ViewHolder()
    {
    }
  }
}
