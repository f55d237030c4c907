/*
 * Binds one chat message row. createView inflates the row shell and keeps the inflater. showData
 * then sets the time, clears the bubble container and fills it with the view that
 * getViewByMsgDetailType picks from the detail type, the source side and the entity class: a
 * picture, a voice clip, a card from getCardView, or a text or tip bubble. Interactive views get
 * one of the numbered OnlineChatMsgListViewHolder$ listeners, which reach mListener and mParent
 * through access$000 and access$200. Voice rows share isNotRead and badgeView with access$100,
 * which clears the unread mark on the first play.
 */
package com.wellebex.onlinetreat.a1.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.ali.fixHelper;
import com.wellebex.R;
import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.bridge.entity.BaseCustomMessageEntity;
import com.wellebex.bridge.enums.MessageDetailType;
import com.wellebex.bridge.utils.MessageDataBaseUtils;
import com.wellebex.bridge.utils.BridgeUtil;
import com.wellebex.bridge.enums.MessageEnums;
import com.wellebex.core.adapter.ViewHolderBase;
import com.wellebex.core.util.Handler_Image;
import com.wellebex.multimedia.a1.entity.local.MultimediaChatMsgEntity;
import com.wellebex.multimedia.a1.enums.MultimediaChatTypeEnum;
import com.wellebex.onlinetreat.a1.listener.OnlineChatMsgClickListener;
import com.wellebex.ui.viewbadger.BadgeView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.wellebex.multimedia.a1.entity.local.AudioMessageEntity;
import com.wellebex.multimedia.a1.entity.local.ImageMessageEntity;
import com.wellebex.multimedia.a1.entity.local.LocationMessageEntity;
import com.wellebex.multimedia.a1.entity.im.ChatHistoryMessageEntity;
import com.wellebex.multimedia.a1.entity.im.CheckMessageEntity;
import com.wellebex.multimedia.a1.entity.im.ConsOpinionMessageEntity;
import com.wellebex.multimedia.a1.entity.im.ConsPrescriptionMessageEntity;
import com.wellebex.multimedia.a1.entity.im.ConsReportMessageEntity;
import com.wellebex.multimedia.a1.entity.im.DocumentMessageEntity;
import com.wellebex.multimedia.a1.entity.im.InspectionMessageEntity;
import com.wellebex.multimedia.a1.entity.im.PatEducationArticleEntity;
import com.wellebex.multimedia.a1.entity.im.PatientMessageEntity;
import com.wellebex.multimedia.a1.entity.im.PrescriptionDemoMessageEntity;
import com.wellebex.multimedia.a1.entity.im.SchedulingMessageEntity;
import com.wellebex.multimedia.a1.entity.im.TriageDoctorEntity;
import com.wellebex.multimedia.a1.entity.im.TriageMessageEntity;
import com.wellebex.core.adapter.ListViewDataAdapter;

/**
 * 
 * (聊天消息通用viewholder).<br>
 */
public class OnlineChatMsgListViewHolder extends ViewHolderBase {
    
	
	/**
	 * Set in createView and used by getViewByMsgDetailType and getCardView, so createView has to
	 * run before showData.
	 */
	private LayoutInflater layoutInflater;
	/**
	 * Display options for article cover images, built once in the constructor with the default
	 * article picture.
	 */
	private DisplayImageOptions articlePicOption;
	/**
	 * Activity used for resources, strings, new views and the doctor row holders; access$200 hands
	 * it out.
	 */
	private WellebexBaseActivity mParent;
	
	
	private String patName;
	private Long patId;
	private Long relationId;
	private MultimediaChatTypeEnum chatType;
	/**
	 * May be null; the click handlers read it through access$000.
	 */
	private OnlineChatMsgClickListener mListener;
	
	/**
	 * 条目选择图标
	 */
	private ImageView itemSelIv;
	/**
	 * 是否未读
	 */
	private boolean isNotRead = false;
	/**
	 * 是否处于编辑状态
	 */
	private boolean isEdit = false;
	/**
	 * 消息气泡
	 */
	private BadgeView badgeView;
	/**
	 * 消息布局
	 */
	private View chatContainer;

	// 注册由热修复框架加载的本地方法实现
	static {
		// Runs once when the class loads, before the first instance is created or any
		// method here can run.
		fixHelper.fixfunc(new int[]{9539, 9540, 9541, 9542});
	}
	
	/**
	 * Returns the listener given to the constructor, or null if none was given.
	 */
	static OnlineChatMsgClickListener access$000(OnlineChatMsgListViewHolder holder) {
		return holder.mListener;
	}

	/**
	 * The voice of this row has been played: its unread mark goes, in the row and in the local store.
	 */
	static void access$100(OnlineChatMsgListViewHolder holder, AudioMessageEntity audio) {
		// Acts only while the last bound voice is unread and has a badge. After the first play
		// isNotRead is false, so later plays skip the store update until the next bind.
		if (holder.isNotRead && holder.badgeView != null) {
			holder.isNotRead = false;
			holder.badgeView.hide();
			MessageDataBaseUtils.upDataMessagePlayStateRes(audio.getUuId());
		}
	}

	/**
	 * Gives OnlineChatMsgListViewHolder$9 the activity for each doctor row holder.
	 */
	static WellebexBaseActivity access$200(OnlineChatMsgListViewHolder holder) {
		return holder.mParent;
	}

	/**
	 * Only stores the arguments; isEdit is read later in createView to decide whether the
	 * selection icon shows.
	 */
	public OnlineChatMsgListViewHolder(WellebexBaseActivity parent,String pName, Long pId,Long rId,OnlineChatMsgClickListener listener, boolean isEdit,MultimediaChatTypeEnum type) {
		super();
		this.mParent = parent;
		this.patName = pName;
		this.patId = pId;
		this.relationId = rId;
		this.mListener = listener;
		this.isEdit = isEdit;
		this.chatType = type;
		this.articlePicOption = Handler_Image.getImageOptions(R.drawable.wellebex_onlinetreat_article_pic_default);
	}
	
	
	// 动态设置ListView的高度
	public static void setTotalHeightofListView(ListView listView) {
		// Sets the list's height to the sum of its rows so the triage card shows every doctor.
		// Without an adapter the height is left as it is.
		ListAdapter mAdapter = listView.getAdapter();
		if (mAdapter == null) {
			return;
		} 
		int totalHeight = 0;
		for (int i = 0; i < mAdapter.getCount(); i++) {
			// No convertView is passed, so a fresh row view is built for each position.
			View mView = mAdapter.getView(i, null, listView);
			// The unspecified specs let each row report its full natural height.
			mView.measure(View.MeasureSpec.makeMeasureSpec(0,View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0,View.MeasureSpec.UNSPECIFIED));
			totalHeight += mView.getMeasuredHeight();
		}
		ViewGroup.LayoutParams params = listView.getLayoutParams();
		// Example: three rows of 100 px and a 2 px divider give 300 + 2 × 2 = 304 px. With no
		// rows, Math.max keeps the divider term at 0, so the height is 0.
		params.height = totalHeight
				+ (listView.getDividerHeight() * Math.max(0, mAdapter.getCount() - 1));
		listView.setLayoutParams(params);
		listView.requestLayout();
	}
	

	/**   
	 *    
	 * @see com.wellebex.core.adapter.ViewHolderBase#createView(android.view.LayoutInflater)   
	 */    
	@Override
	public View createView(LayoutInflater inflater) {
		// Kept because each message's bubble is inflated later, at bind time.
		layoutInflater = inflater;
		View view = inflater.inflate(R.layout.a1_onlinetreat_item_online_chat_msg, null);
		itemSelIv = (ImageView) view.findViewById(R.id.itemSelIv);
		// Outside edit mode the icon is GONE, so it takes no space.
		itemSelIv.setVisibility(isEdit ? View.VISIBLE : View.GONE);
		chatContainer = view.findViewById(R.id.chatContainer);
		return view;
	}
	
	/**
	* 根据不同类型消息创建不同的view
	 */
	private View getViewByMsgDetailType(MessageDetailType msgDetailType, Object msgData, MessageEnums.MessageSourceType sourceType) {
		// Every message's data is cast here; any other type throws ClassCastException.
		BaseCustomMessageEntity entity = (BaseCustomMessageEntity) msgData;
		// A picture needs both the PIC detail type and an ImageMessageEntity; otherwise it falls
		// through to the later cases.
		if (msgDetailType == MessageDetailType.PIC && entity instanceof ImageMessageEntity) {
			ImageMessageEntity image = (ImageMessageEntity) entity;
			String picUrl = image.getLocalPath() != null && new java.io.File(image.getLocalPath()).exists()
					? "file://" + image.getLocalPath() : image.getImageUrl();
			ImageView pic = (ImageView) layoutInflater.inflate(R.layout.a1_onlinetreat_item_chat_pic, null);
			ImageLoader.getInstance().displayImage(picUrl, pic);
			pic.setOnClickListener(new OnlineChatMsgListViewHolder$4(this, picUrl));
			return pic;
		}
		// Voice clips from the CENTER side skip this and render as text further down.
		if (entity instanceof AudioMessageEntity && sourceType != MessageEnums.MessageSourceType.CENTER) {
			AudioMessageEntity audio = (AudioMessageEntity) entity;
			// Sizes are in dp scaled by density: at 2.0 the voice view is 480 × 160 px and the
			// padding 20 px.
			float density = mParent.getResources().getDisplayMetrics().density;
			boolean left = sourceType == MessageEnums.MessageSourceType.LEFT;
			com.wellebex.multimedia.a1.view.VoiceView voice = new com.wellebex.multimedia.a1.view.VoiceView(mParent,
					(int) (240 * density), (int) (80 * density), R.drawable.wellebex_onlinetreat_voice_horn, audio.getUri());
			// LEFT picks layout type 0 and the left bubble; RIGHT picks 1 and the right bubble.
			voice.setLayoutType(left ? 0 : 1);
			voice.setBackgroundResource(left ? R.drawable.wellebex_onlinetreat_bubble_left : R.drawable.wellebex_onlinetreat_bubble_right);
			voice.setPadding((int) (10 * density), (int) (10 * density), (int) (10 * density), (int) (10 * density));
			// Adding 500 before the integer division rounds milliseconds to the nearest second:
			// 2499 gives 2 and 2500 gives 3.
			voice.setText(entity.getContent() + " " + (audio.getDuration() + 500) / 1000 + "\"");
			voice.setWidth((int) ((audio.getDuration() + 500) / 1000));
			// a received voice not yet played (as the local message store keeps it) carries the unread mark
			isNotRead = left && !MessageDataBaseUtils.isMessagePlayed(audio.getUuId());
			// Reset on every voice bind so that access$100 never hides a badge left over from an
			// earlier message in this holder.
			badgeView = null;
			if (isNotRead) {
				// An unread clip is wrapped in a FrameLayout so the badge can sit over the
				// bubble's top end corner.
				android.widget.FrameLayout frame = new android.widget.FrameLayout(mParent);
				frame.addView(voice);
				badgeView = new BadgeView(mParent);
				frame.addView(badgeView, new android.widget.FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
						ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
				badgeView.setText(" ");
				badgeView.show();
			}
			voice.setOnClickListener(new OnlineChatMsgListViewHolder$3(this, audio.getUri(), audio, audio.getDuration()));
			// When the voice view is wrapped, the frame is returned instead, because adding a view
			// that already has a parent would throw.
			return isNotRead ? (View) voice.getParent() : voice;
		}
		// Cards come next; getCardView returns null for entities it does not handle, which leaves
		// the plain text bubble.
		View card = getCardView(entity, sourceType);
		if (card != null) {
			return card;
		}
		TextView view;
		// CENTER messages and TIP types use the tip layout whatever the entity is; RIGHT uses the
		// right bubble; LEFT and any other side use the left one.
		if (sourceType == MessageEnums.MessageSourceType.CENTER || msgDetailType == MessageDetailType.TIP) {
			view = (TextView) layoutInflater.inflate(R.layout.a1_onlinetreat_item_chat_tip, null);
		} else if (sourceType == MessageEnums.MessageSourceType.RIGHT) {
			view = (TextView) layoutInflater.inflate(R.layout.a1_onlinetreat_item_chat_text_right, null);
		} else {
			view = (TextView) layoutInflater.inflate(R.layout.a1_onlinetreat_item_chat_text_left, null);
		}
		// A CENTER voice clip ends up here and shows its content followed by the rounded seconds,
		// for example 3400 ms as 3".
		view.setText(entity instanceof AudioMessageEntity
				? entity.getContent() + " " + (((AudioMessageEntity) entity).getDuration() + 500) / 1000 + "\"" : entity.getContent());
		return view;
	}
	/**
	 * 自定义消息的卡片：标题、内容，点击打开卡片所示；不是卡片的消息为null
	 */
	private View getCardView(BaseCustomMessageEntity entity, MessageEnums.MessageSourceType sourceType) {
		// The card is inflated before the type is known, so for a non-card entity it is built and
		// then dropped when null is returned.
		View card = layoutInflater.inflate(R.layout.a1_onlinetreat_item_chat_card, null);
		// Only RIGHT gets the right bubble; LEFT and CENTER both get the left one.
		card.setBackgroundResource(sourceType == MessageEnums.MessageSourceType.RIGHT
				? R.drawable.wellebex_onlinetreat_bubble_right : R.drawable.wellebex_onlinetreat_bubble_left);
		TextView title = (TextView) card.findViewById(R.id.chatCardTitle);
		TextView content = (TextView) card.findViewById(R.id.chatCardContent);
		// The instanceof checks run top to bottom, and the first match wins.
		if (entity instanceof PatientMessageEntity) {
			PatientMessageEntity patient = (PatientMessageEntity) entity;
			title.setText(R.string.wellebex_onlinetreat_card_patient);
			content.setText(join(patient.getPatName(), patient.getSex(), patient.getAge()));
			card.setOnClickListener(new OnlineChatMsgListViewHolder$5(this, patient));
		} else if (entity instanceof ConsPrescriptionMessageEntity) {
			ConsPrescriptionMessageEntity prescription = (ConsPrescriptionMessageEntity) entity;
			title.setText(R.string.wellebex_onlinetreat_card_prescription);
			content.setText(join(prescription.getPatName(), prescription.getHosName(), prescription.getDiagResult()));
			card.setOnClickListener(new OnlineChatMsgListViewHolder$6(this, prescription));
		} else if (entity instanceof PrescriptionDemoMessageEntity) {
			PrescriptionDemoMessageEntity demo = (PrescriptionDemoMessageEntity) entity;
			// A demo without its own title falls back to the prescription card title.
			title.setText(demo.getTitle() == null ? mParent.getString(R.string.wellebex_onlinetreat_card_prescription) : demo.getTitle());
			content.setText(join(demo.getPatName(), demo.getHosName(), demo.getDiagnosis()));
			card.setOnClickListener(new OnlineChatMsgListViewHolder$7(this, demo));
		} else if (entity instanceof CheckMessageEntity || entity instanceof InspectionMessageEntity) {
			// Check and inspection sheets share one card; this flag picks whose getters are read.
			boolean check = entity instanceof CheckMessageEntity;
			CheckMessageEntity c = check ? (CheckMessageEntity) entity : null;
			InspectionMessageEntity i = check ? null : (InspectionMessageEntity) entity;
			title.setText(check ? c.getSheetName() : i.getSheetName());
			content.setText(join(check ? c.getPatName() : i.getPatName(), check ? c.getHosName() : i.getHosName(),
					check ? c.getCheckDate() : i.getCheckDate()));
			// Only these cards show the save button. A click on it takes the save path of
			// OnlineChatMsgListViewHolder$8, because emrId is passed as null.
			View save = card.findViewById(R.id.chatCardSave);
			save.setVisibility(View.VISIBLE);
			save.setOnClickListener(new OnlineChatMsgListViewHolder$8(this, entity.getEvent(), null, entity.getPatId(), null, null, null,
					check ? c.getHosId() : i.getHosId(), entity.getEvent(), check ? c.getSheetId() : i.getSheetId()));
		} else if (entity instanceof DocumentMessageEntity) {
			DocumentMessageEntity document = (DocumentMessageEntity) entity;
			title.setText(join(document.getEmrTypeName(), document.getHosName()));
			content.setText(join(document.getDeptName(), document.getExpectDate(), document.getDiagResult()));
			// The accessEmrId is passed as the emr id, so a click on this card takes the medical
			// report path whenever that id is non-null.
			card.setOnClickListener(new OnlineChatMsgListViewHolder$8(this, null, document.getEmrType(), entity.getPatId(),
					document.getEmrTypeName(), document.getAccessEmrId(), document.getAccessVisitId(), document.getHosId(), entity.getEvent(), null));
		} else if (entity instanceof PatEducationArticleEntity) {
			PatEducationArticleEntity article = (PatEducationArticleEntity) entity;
			ImageView pic = (ImageView) card.findViewById(R.id.chatCardPic);
			pic.setVisibility(View.VISIBLE);
			// articlePicOption supplies the default article picture for the cover.
			ImageLoader.getInstance().displayImage(article.getCoverUrl(), pic, articlePicOption);
			title.setText(article.getTitle());
			content.setText(article.getDocName());
			card.setOnClickListener(new OnlineChatMsgListViewHolder$11(this, article));
		} else if (entity instanceof LocationMessageEntity) {
			title.setText(R.string.wellebex_onlinetreat_card_location);
			content.setText(((LocationMessageEntity) entity).getMemo());
			card.setOnClickListener(new OnlineChatMsgListViewHolder$12(this, (LocationMessageEntity) entity));
		} else if (entity instanceof ChatHistoryMessageEntity) {
			ChatHistoryMessageEntity history = (ChatHistoryMessageEntity) entity;
			title.setText(history.getUserTitle());
			content.setText(R.string.wellebex_onlinetreat_card_chat_record);
			card.setOnClickListener(new OnlineChatMsgListViewHolder$13(this, history));
		} else if (entity instanceof ConsOpinionMessageEntity) {
			title.setText(R.string.wellebex_onlinetreat_card_opinion);
			content.setText(((ConsOpinionMessageEntity) entity).getOpinion());
			card.setOnClickListener(new OnlineChatMsgListViewHolder$14(this, (ConsOpinionMessageEntity) entity));
		} else if (entity instanceof ConsReportMessageEntity) {
			title.setText(R.string.wellebex_onlinetreat_card_report);
			content.setText(((ConsReportMessageEntity) entity).getContent());
			card.setOnClickListener(new OnlineChatMsgListViewHolder$15(this, (ConsReportMessageEntity) entity));
		} else if (entity instanceof SchedulingMessageEntity) {
			// Scheduling cards get no click listener.
			title.setText(entity.getContent());
			content.setText(((SchedulingMessageEntity) entity).getPatName());
		} else if (entity instanceof TriageMessageEntity) {
			TriageMessageEntity triage = (TriageMessageEntity) entity;
			title.setText(triage.getTitle());
			content.setText(triage.getPatName());
			// Triage cards list their doctors in an inner ListView whose rows come from
			// OnlineChatMsgListViewHolder$9.
			ListView doctors = (ListView) card.findViewById(R.id.chatCardDocList);
			doctors.setVisibility(View.VISIBLE);
			ListViewDataAdapter<TriageDoctorEntity> adapter = new ListViewDataAdapter<TriageDoctorEntity>(new OnlineChatMsgListViewHolder$9(this));
			doctors.setAdapter(adapter);
			adapter.refreshDataList(triage.getDocList());
			// Called after refreshDataList, so the measured height counts the doctors just set.
			setTotalHeightofListView(doctors);
		} else {
			return null;
		}
		return card;
	}

	/** The parts that are there, two spaces apart. */
	private static String join(Object... parts) {
		// Null and empty parts are skipped, and separators go only between kept parts: join("A",
		// null, "", 30) gives "A  30", and if every part is missing the result is "".
		StringBuilder text = new StringBuilder();
		for (Object part : parts) {
			if (part != null && part.toString().length() > 0) {
				text.append(text.length() > 0 ? "  " : "").append(part);
			}
		}
		return text.toString();
	}

	/**   
	 *    
	 * @see com.wellebex.core.adapter.ViewHolderBase#showData(int, java.lang.Object, android.view.View)   
	 */    
	@Override
	public void showData(final int position, Object itemData, View convertView) {
		// itemData must be a MultimediaChatMsgEntity, or this cast throws ClassCastException.
		showData(position, (MultimediaChatMsgEntity<Object>) itemData, convertView);
	}


	public void showData(final int position, MultimediaChatMsgEntity<Object> item, final View msgDetailView) {
		// The row view is reused, so each part is looked up and reset on every bind.
		TextView timeTxt = (TextView) msgDetailView.findViewById(R.id.chatMsgTimeTxt);
		timeTxt.setText(BridgeUtil.formateTime(mParent, item.getTime()));
		LinearLayout container = (LinearLayout) msgDetailView.findViewById(R.id.chatContainer);
		// Clearing first keeps the previous message's bubble from staying in a reused row.
		container.removeAllViews();
		MessageEnums.MessageSourceType source = item.getMessageSourceType();
		// RIGHT aligns to the end and LEFT to the start; any other side is centered.
		container.setGravity(source == MessageEnums.MessageSourceType.RIGHT ? Gravity.END
				: source == MessageEnums.MessageSourceType.LEFT ? Gravity.START : Gravity.CENTER_HORIZONTAL);
		View detail = getViewByMsgDetailType(item.getMessageDetailType(), item.getData(), source);
		// Only TEXT messages get the long-press handler.
		if (item.getMessageDetailType() == MessageDetailType.TEXT) {
			detail.setOnLongClickListener(new OnlineChatMsgListViewHolder$2(this, detail, item));
		}
		container.addView(detail);
	}
		
}
