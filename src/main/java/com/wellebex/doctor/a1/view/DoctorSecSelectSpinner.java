/*
 * Turns a TextView into a two-column section picker that is built again on each tap: a dialog
 * holds a first-level ListView and a second-level ListView side by side. loadSections(null) fills
 * the left column. Picking there marks the row, reports it and loads that section's children into
 * the right column. Picking on the right writes "parent-child" into the field, reports it and
 * closes the dialog. dialog, parentAdapter and childAdapter are fields so that the click handlers
 * and the request callback reach the ones from the latest tap.
 */
package com.wellebex.doctor.a1.view;

import android.app.Dialog;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.wellebex.R;
import com.wellebex.core.adapter.ListViewDataAdapter;
import com.wellebex.core.adapter.ViewHolderBase;
import com.wellebex.core.adapter.ViewHolderCreator;
import com.wellebex.doctor.a1.adapter.DoctorSectionParentListAdapter;
import com.wellebex.doctor.a1.listener.IDoctorSectSelectListener;
import com.wellebex.doctor.a1.viewholder.DoctorSectionChildListViewHolder;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.a1.response.identity.SectionRes;
import com.wellebex.netbus.v1.request.UserRequestManager;

import java.util.List;

/**
 * 科室选择框(一级、二级科室)：a tap opens the first-level sections beside the second-level ones of
 * the first picked; picking a second-level section reports both and closes.
 */
public class DoctorSecSelectSpinner extends TextView implements View.OnClickListener {

	private IDoctorSectSelectListener listener;
	private Dialog dialog;
	private DoctorSectionParentListAdapter parentAdapter;
	private ListViewDataAdapter<SectionRes> childAdapter;

	public DoctorSecSelectSpinner(Context context) {
		this(context, null);
	}

	public DoctorSecSelectSpinner(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOnClickListener(this);
	}

	public void setSectSelectListener(IDoctorSectSelectListener listener) {
		this.listener = listener;
	}

	@Override
	public void onClick(View v) {
		final Context context = getContext();
		LinearLayout lists = new LinearLayout(context);
		final ListView parentList = new ListView(context);
		final ListView childList = new ListView(context);
		parentList.setId(R.id.sectParentList);
		childList.setId(R.id.sectChildList);
		// Equal weights split the width evenly between the two columns; both are 600 pixels high.
		lists.addView(parentList, new LinearLayout.LayoutParams(0, 600, 1));
		lists.addView(childList, new LinearLayout.LayoutParams(0, 600, 1));
		childAdapter = new ListViewDataAdapter<SectionRes>(new ViewHolderCreator<SectionRes>() {
			@Override
			public ViewHolderBase<SectionRes> createViewHolder(int position) {
				return new DoctorSectionChildListViewHolder(context);
			}
		});
		childList.setAdapter(childAdapter);
		parentList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				parentAdapter.setSelectedPosition(position);
				SectionRes sect = parentAdapter.getItem(position);
				if (listener != null) {
					listener.onParentSectSelected(sect, position);
				}
				// Children are fetched by the parent's getConSectId, not by its list position;
				// each reply replaces the right column in full.
				loadSections(sect.getConSectId());
			}
		});
		childList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The text is the first-level name, a dash, then the second-level name; for
				// example, parent A and child B give A-B.
				setText(parentAdapter.getSelectedOffName() + "-" + childAdapter.getItem(position).getName());
				if (listener != null) {
					listener.onChildSectSelected(parent, view, position, id);
				}
				// The dialog is dismissed only by a second-level pick; a first-level pick leaves
				// it open.
				dialog.dismiss();
			}
		});
		dialog = new Dialog(context, R.style.WellebexStyleAlertDialog);
		dialog.setContentView(lists);
		dialog.show();
		// The parent adapter is created and attached before the request starts, so the reply has
		// an adapter to fill.
		parentAdapter = new DoctorSectionParentListAdapter(context, null);
		parentList.setAdapter(parentAdapter);
		loadSections(null);
	}

	/** The first-level sections (parentId null) or the second-level ones of parentId. */
	private void loadSections(final Long parentId) {
		UserRequestManager.getSectionList(getContext(), parentId, new IHttpRequestListener<SectionRes>() {
			@Override
			public void onSuccess(SectionRes result, List<SectionRes> list, String msg) {
				// parentId decides which column a reply fills: null means first level and replaces
				// the parent list; any other value refreshes the child list.
				if (parentId == null) {
					parentAdapter.clear();
					parentAdapter.addAll(list);
				} else {
					childAdapter.refreshData(list);
				}
			}

			// A failed request leaves the column as it was.
			@Override
			public void onFail(String errorCode, String errorMsg) {
			}
		});
	}
}
