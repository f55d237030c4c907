/*
 * Shows string tags as chips that wrap into rows, backed by a LinkedHashMap from tag text to a
 * checked flag whose insertion order is the display order. setTags rebuilds every child from that
 * map: each tag becomes a TextView inside its own LinearLayout wrapper, followed by an inflated
 * EditText wrapper when editing is on and the tag limit allows. onMeasure derives the height from
 * a simulated row wrap, and onLayout places the wrappers left to right, starting a new row when
 * the next one would pass the view's width. Pressing Done in the editor turns its text into a new
 * chip and appends a fresh editor. A long press opens a bubble popup whose delete button removes
 * the tag from the map and rebuilds.
 */
package com.wellebex.ui.tageditview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.wellebex.R;
import com.wellebex.ui.bubbleview.BubblePopupHelper;
import com.wellebex.ui.bubbleview.BubblePopupWindow;

import java.util.LinkedHashMap;

/**
 * 自定义的标签云控件,用来实现标签的生成=>删除=>编辑等
 */
public class TagCloudEditView extends ViewGroup{

    //the text size of item
    private float mTagSize ;
    //the text color of item
    private int mTagColor ;
    //the text color of edit item
    private int mTagEditColor  ;
    //the text color of checked item
    private int mTagCheckedColor  ;
    //the item's background;normal status
    private int mBackground ;
    //the item's background;selected status
    private int mSelectedBackground ;
    //the item's background;edit status
    private int mEditBackground ;
    //the item's background;checked status
    private int mCheckedBackground ;
    //the ItemView's in View's border
    private int mViewBorder;
    //the item's border:horizontal
    private int mTagBorderHor ;
    //the item's border:vertical
    private int mTagBorderVer ;
    //checks whether cant's tag clickable
    private boolean mCanTagClick;

    /**
     * When true and the height spec is AT_MOST, measurement keeps one row and removes the children
     * that overflow it.
     */
    private boolean mSingleLine;
    //the item's padding
    private int mPadding;
    /**
     * Per-side padding, applied to chips only when mPadding is 0 or less (see setViewPadding). The
     * row arithmetic in measure and layout reads these per-side fields directly in every case.
     */
    private int mPaddingLeft ;
    private int mPaddingTop ;
    private int mPaddingRight;
    private int mPaddingBottom ;
    //the item's margin
    private int mMargin ;
    /**
     * Per-side margins, applied only when mMargin is 0 or less (see setViewMargin). Measure and
     * layout add these per-side values in every case.
     */
    private int mMarginLeft ;
    private int mMarginTop ;
    private int mMarginRight;
    private int mMarginBottom ;

    private boolean mCanEdit;
    private String mEditHint ;
    private int mEditMaxLenth ;
    /**
     * Layout inflated for the editor. Its root becomes a child that onLayout casts to
     * LinearLayout, and it must hold an EditText with id tag_view_edit.
     */
    private int mItemLayoutRes;
    private boolean mCanDelete;


    private OnEditDoneListener onEditDoneListener;
    private OnTagLongClickListener onTagLongClickListener;
    private OnTagClickListener onTagClickListener;
    private OnDeleteClickListener onDeleteClickListener ;

    private static final  int DEFAULT_BACKGROUND = android.R.color.transparent;
    private static final int DEFAULT_TEXT_SIZE = 14 ;
    private static final int DEFAULT_TEXT_COLOR = Color.WHITE;
    private static final int DEFAULT_VIEW_PADDING = 0;
    private static final int DEFAULT_VIEW_MARGIN = 0;
    /**
     * getDimensionPixelSize returns a default unchanged, so these border defaults and
     * DEFAULT_VIEW_BORDER act as raw pixel counts, not dp.
     */
    private static final int DEFAULT_TEXT_BORDER_HORIZONTAL = 8;
    private static final int DEFAULT_TEXT_BORDER_VERTICAL = 5 ;
    private static final int DEFAULT_VIEW_BORDER = 6 ;
    private static final int DEFAULT_ITEM_LAYOUT_RES = R.layout.wellebex_popup_view;
    private static final boolean DEFAULT_CAN_TAG_CLICK = false;
    private static final boolean DEFAULT_CAN_EDIT = false;
    private static final int DEFAULT_EDIT_MAX_LENGTH = Integer.MAX_VALUE ;
    private static final boolean DEFAULT_CAN_DELETE = false;
    private static final boolean DEFAULT_SINGLE_LINE = false;

    /**
     * View tags: 1 marks chip TextViews and 2 marks the wrappers added by addSelectedDrawable.
     * clearSelectedDrawable finds the wrappers by the value 2.
     */
    private static final int TYPE_TEXT_NORMAL = 1;
    private static final int TYPE_SELECTED_DRAWABLE = 2;

    /**
     * Maps tag text to its checked flag. setTags keeps the caller's map object rather than copying
     * it, so add, clear and removeTagView change that same map.
     */
    private LinkedHashMap<String, Boolean> tags ;
    //the view'max length
    private int sizeWidth ;

    private Context mContext ;
    /**
     * Built lazily. It maps a background resource id to whether that id is the checked background,
     * and setTagBackground uses it to choose between the plain path and the checked path.
     */
    private SparseArray<Boolean> tagBackgroundCache = null;

    private int sizeHeight ;
    /**
     * 0 means unlimited. Otherwise an editor is added only while the tag count is below this
     * value.
     */
    private int mMaxTagLength ;

    /**
     * Created on the first long press and reused for every later one.
     */
    private BubblePopupWindow mPopupWindow ;
    private TextView mPopupTagView ;
    private EditText mEditText;

    public TagCloudEditView(Context context) {
        this(context, null);
        this.mContext = context;
    }

    public TagCloudEditView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        this.mContext = context;
    }

    public TagCloudEditView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.mContext = context;
        // defStyle is passed both as the default style attribute and as the default style
        // resource.
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs,
                R.styleable.TagCloudEditView, defStyle, defStyle);
        //TypedValue转换成像素值
        DisplayMetrics dm = this.getResources().getDisplayMetrics();
        // The 14sp default is converted to pixels and truncated before it serves as the fallback,
        // so mTagSize is always in pixels, which setTextSize with COMPLEX_UNIT_PX expects. For
        // example, at scaled density 2, 14sp becomes 28px.
        mTagSize = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP , DEFAULT_TEXT_SIZE , dm);
        mTagSize = typedArray.getDimension(R.styleable.TagCloudEditView_tcevTextSize , mTagSize);
        mTagColor = typedArray.getColor(R.styleable.TagCloudEditView_tcevTextColor , DEFAULT_TEXT_COLOR);
        mTagEditColor = typedArray.getColor(R.styleable.TagCloudEditView_tcevEditTextColor , DEFAULT_TEXT_COLOR);
        mTagCheckedColor = typedArray.getColor(R.styleable.TagCloudEditView_tcevTextCheckedColor , DEFAULT_TEXT_COLOR);
        mBackground = typedArray.getResourceId(R.styleable.TagCloudEditView_tcevBackground , DEFAULT_BACKGROUND);
        mSelectedBackground = typedArray.getResourceId(R.styleable.TagCloudEditView_tcevSelectedBackground , DEFAULT_BACKGROUND);
        mEditBackground = typedArray.getResourceId(R.styleable.TagCloudEditView_tcevEditBackground , DEFAULT_BACKGROUND);
        mCheckedBackground = typedArray.getResourceId(R.styleable.TagCloudEditView_tcevCheckedBackground , DEFAULT_BACKGROUND);
        mViewBorder = typedArray.getDimensionPixelSize(R.styleable.TagCloudEditView_tcevBorder,DEFAULT_VIEW_BORDER);

        mTagBorderHor = typedArray.getDimensionPixelSize(R.styleable.TagCloudEditView_tcevItemBorderHorizontal,DEFAULT_TEXT_BORDER_HORIZONTAL);
        mTagBorderVer = typedArray.getDimensionPixelSize(R.styleable.TagCloudEditView_tcevItemBorderVertical,DEFAULT_TEXT_BORDER_VERTICAL);
        mCanTagClick = typedArray.getBoolean(R.styleable.TagCloudEditView_tcevCanTagClick,DEFAULT_CAN_TAG_CLICK);
        mSingleLine = typedArray.getBoolean(R.styleable.TagCloudEditView_tcevSingleLine,DEFAULT_SINGLE_LINE);

        mPadding =typedArray.getDimensionPixelSize(R.styleable.TagCloudEditView_tcevPadding,DEFAULT_VIEW_PADDING);
        mPaddingLeft = typedArray.getDimensionPixelSize(R.styleable.TagCloudEditView_tcevPaddingLeft,DEFAULT_VIEW_PADDING);
        mPaddingTop = typedArray.getDimensionPixelSize(R.styleable.TagCloudEditView_tcevPaddingTop,DEFAULT_VIEW_PADDING);
        mPaddingRight = typedArray.getDimensionPixelSize(R.styleable.TagCloudEditView_tcevPaddingRight,DEFAULT_VIEW_PADDING);
        mPaddingBottom = typedArray.getDimensionPixelSize(R.styleable.TagCloudEditView_tcevPaddingBottom,DEFAULT_VIEW_PADDING);

        mMargin = typedArray.getDimensionPixelSize(R.styleable.TagCloudEditView_tcevMargin,DEFAULT_VIEW_MARGIN);
        mMarginLeft = typedArray.getDimensionPixelSize(R.styleable.TagCloudEditView_tcevMarginLeft,DEFAULT_VIEW_MARGIN);
        mMarginTop = typedArray.getDimensionPixelSize(R.styleable.TagCloudEditView_tcevMarginTop,DEFAULT_VIEW_MARGIN);
        mMarginRight = typedArray.getDimensionPixelSize(R.styleable.TagCloudEditView_tcevMarginRight,DEFAULT_VIEW_MARGIN);
        mMarginBottom = typedArray.getDimensionPixelSize(R.styleable.TagCloudEditView_tcevMarginBottom,DEFAULT_VIEW_MARGIN);

        mCanEdit = typedArray.getBoolean(R.styleable.TagCloudEditView_tcevCanEdit,DEFAULT_CAN_EDIT);
        // Null when the attribute is absent; setHint then shows no hint.
        mEditHint = typedArray.getString(R.styleable.TagCloudEditView_tcevEditHint);
        mItemLayoutRes = typedArray.getResourceId(R.styleable.TagCloudEditView_tcevItemLayout , DEFAULT_ITEM_LAYOUT_RES);

        mCanDelete = typedArray.getBoolean(R.styleable.TagCloudEditView_tcevCanDelete,DEFAULT_CAN_DELETE);
        mEditMaxLenth = typedArray.getInteger(R.styleable.TagCloudEditView_tcevEditMaxLength, DEFAULT_EDIT_MAX_LENGTH);
        typedArray.recycle();
    }

    /**
     * Rebuilds the whole child list from tagList, discarding existing chips, the editor and any
     * selected marks.
     */
    public void setTags(LinkedHashMap<String , Boolean> tagList){
        tags = tagList;
        //需要在父布局中设置属性focusable为true, 父布局才能获得焦点
        setFocusable(true);
        //触摸模式下，view可以获得焦点
        setFocusableInTouchMode(true);
        // This also detaches the editor's wrapper. mEditText still refers to it until addEditView
        // clears the field.
        this.removeAllViews();
        if((tags !=null)&&(tags.size() > 0)){
            int i=0;
            for (final String key : tags.keySet()){
                LinearLayout linear = new LinearLayout(mContext);
                // Inside this class, LayoutParams resolves to ViewGroup.LayoutParams, because the
                // class declares none of its own.
                LayoutParams linearParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT , ViewGroup.LayoutParams.WRAP_CONTENT);
                linear.setLayoutParams(linearParams);
                final TextView tagView = new TextView(mContext);
                LinearLayout.LayoutParams tagParams = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT , ViewGroup.LayoutParams.WRAP_CONTENT
                );
                setViewMargin(tagParams);
                tagView.setLayoutParams(tagParams);
                //设置内边距
                setViewPadding(tagView);
                // The Boolean from the map is unboxed here and in the color choice below, so a
                // null value in the map throws NullPointerException.
                setTagBackground(tagView , key ,tags.get(key));
                tagView.setTextSize(TypedValue.COMPLEX_UNIT_PX,mTagSize);
                if(tags.get(key)){
                    tagView.setTextColor(mTagCheckedColor);
                }else {
                    tagView.setTextColor(mTagColor);
                }
                tagView.setText(key);
                tagView.setTag(TYPE_TEXT_NORMAL);
                // The captured position is the index in map iteration order at build time. Every
                // rebuild creates new listeners with fresh indices.
                final int finalI = i;
                final String finalKey = key;
                if(mCanDelete){
                    // The popup opens on every long press. The listener consumes the event
                    // (returns true) only when an external long-click listener is set.
                    tagView.setOnLongClickListener(new OnLongClickListener() {
                        @Override
                        public boolean onLongClick(View v) {
                            showPopupWindow(tagView, finalI);
                            if (onTagLongClickListener != null){
                                onTagLongClickListener.onTagLongClick(v, finalI, finalKey);
                                return true ;
                            }
                            return false;
                        }
                    });
                }
                if(mCanTagClick){
                    tagView.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (onTagClickListener != null){
                                onTagClickListener.onTagClick(v, finalI, finalKey);
                            }
                        }
                    });
                }
                linear.addView(tagView);
                this.addView(linear);
                i++;
            }
        }
        // The editor goes after all chips when there is no limit (0) or the count is below the
        // limit. For example, with a limit of 3 and 3 tags, no editor is added. With tags null and
        // a nonzero limit, none is added either.
        if (mMaxTagLength == 0 || (tags!=null && tags.size() < mMaxTagLength)){
            addEditView();
        }
        this.postInvalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Each tag's row wrapper is measured, as onLayout lays it out.
        measureChildren(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        sizeWidth = MeasureSpec.getSize(widthMeasureSpec)  ;  //返回的单位是像素
        int sizeModeWidth = MeasureSpec.getMode(widthMeasureSpec);

        sizeHeight = MeasureSpec.getSize(heightMeasureSpec)  ;  //返回的单位是像素
        int sizeModeHeight = MeasureSpec.getMode(heightMeasureSpec);
        int totalHeight = sizeHeight ;
        // Only AT_MOST, as for wrap_content, derives the height from content. EXACTLY and
        // UNSPECIFIED keep whatever size the spec carries.
        if(sizeModeHeight == MeasureSpec.AT_MOST){
            if (mSingleLine){
                totalHeight = getSingleTotalHeight(sizeWidth, sizeHeight);
            }else {
                totalHeight = getMultiTotalHeight(sizeWidth, sizeHeight);
            }
        }
        setMeasuredDimension(sizeWidth, totalHeight);
    }

    /**
     * Simulates the wrap: the running sum adds margins, padding and text width for each chip, and
     * a new line starts when the sum passes sizeWidth. For example, with 100px chips, left plus
     * right margins of 4 and padding of 6 on a 300px width, the sums are 110 and 220; 330 then
     * exceeds 300, so lines becomes 2 and the sum restarts at 104 (margins plus width, without
     * padding).
     */
    private int getMultiTotalHeight(int sizeWidth , int sizeHeight){
        //此处算出需要的行数.
        int currentWidth =0 ;
        int currentLineNum =1 ;
        TextView tempView = null;
        ViewGroup currentChild ;
        int childCount = this.getChildCount();
        for (int index=0; index<childCount;index++){
            currentChild = (ViewGroup) this.getChildAt(index);
            tempView = (TextView) currentChild.getChildAt(0);
            // MeasureSpec.UNSPECIFIED is 0, which as a whole spec means unspecified mode with size
            // 0, giving the view its natural size.
            tempView.measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED);
            // The tag's row is laid out in onLayout: it must be measured too.
            currentChild.measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED);
            currentWidth += (mMarginLeft+mMarginRight);
            currentWidth += (mPaddingLeft+mPaddingRight);
            currentWidth += tempView.getMeasuredWidth();
            if(currentWidth > sizeWidth){
                currentLineNum ++;
                currentWidth = (mMarginLeft+mMarginRight);
                currentWidth += tempView.getMeasuredWidth();
            }
        }
        //没有子View时高度为0
        if (tempView == null){
            return 0;
        }
        // Every line is given the height of the last measured chip plus vertical margins and
        // padding, multiplied by the line count.
        return (tempView.getMeasuredHeight() + mMarginTop +mMarginBottom +mPaddingTop+mPaddingBottom)*currentLineNum;
    }

    private int getSingleTotalHeight(int sizeWidth , int sizeHeight){
        // Prunes children first. The height then uses the text size in pixels plus vertical
        // margins and padding, not a measured chip height.
        initSingleLineView(sizeWidth ,sizeHeight);
        return (int) mTagSize + mMarginTop +mMarginBottom + mPaddingTop+mPaddingBottom;
    }

    /**
     * 当单行显示时的初始化方法
     * @param sizeWidth view的宽度
     */
    private void initSingleLineView(int sizeWidth ,int sizeHeight){
        // The loop finds the first child index at which the cumulative width passes sizeWidth and
        // stops there.
        int currentWidth =0 ;
        //标记最后一个View的位置
        int currentIndex =0 ;
        int childCount = this.getChildCount();
        for (int index=0; index<childCount;index++){
            LinearLayout linearLayout = (LinearLayout)this.getChildAt(index);
            TextView tagView = (TextView) linearLayout.getChildAt(0);
            currentWidth += (mMarginLeft+mMarginRight);
            currentWidth += (mPaddingLeft+mPaddingRight);
            tagView.measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED);
            linearLayout.measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED);
            currentWidth += tagView.getMeasuredWidth();
            if(currentWidth > sizeWidth){
                currentIndex = index;
                break;
            }
        }
        View child;
        if(currentWidth > sizeWidth){
            Log.e("标签条数已经超出界面宽度","超出宽度请考虑用其他自定义View来实现");
            // Removes children from index childCount-2 down to the overflow index, leaving the
            // last child, which is the editor when one exists. For example, with 6 children and
            // overflow at index 3, it removes 4 and then 3, keeping 0 to 2 and 5. Only views go;
            // the tags map is unchanged.
            for (int index=childCount-2 ; index>=currentIndex;index--){
                child = this.getChildAt(index);
                this.removeView(child);
            }
        }
    }

    /**
     * paddingLeft+paddingRight+child1+...+child2+paddingLeft+paddingRight+view的child之间的margin left+margin right
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // In this method currentHeight holds the horizontal cursor and everyLineHeight the current
        // row's top offset.
        int childCount = this.getChildCount();
        LinearLayout linearLayout;
        //一排的累计宽度
        int currentWidth = 0;
        //当前的高度
        int currentHeight = 0;
        //随每一排累计增加的高度
        int everyLineHeight = 0;
        //最上面一排已经加了paddingtop和marginTop了,不计算上,需要加上下面的一排的padding和margin
        everyLineHeight = mMarginTop+mPaddingBottom;
        TextView tagView;
        // Each row starts at the x offset of left plus right margins, the editor's compound left
        // padding (when the editor exists) and this view's left padding.
        currentHeight =(mMarginLeft+mMarginRight);
        int fromLeft = 0;
        if(mCanEdit && mEditText != null){
            fromLeft = mEditText.getCompoundPaddingLeft();
        }
        currentHeight += fromLeft;
        currentHeight += getPaddingLeft();

        //当前累计添加的长度
        int addWidth = 0;
        for (int index=0; index<childCount;index++){
            linearLayout = (LinearLayout)this.getChildAt(index);
            tagView = (TextView) linearLayout.getChildAt(0);
            addWidth = (mMarginLeft+mMarginRight);
            addWidth +=(mPaddingLeft+mPaddingRight);
            addWidth += tagView.getMeasuredWidth();
            // r is this view's right edge in parent coordinates, not its width. A child that would
            // pass the width (r - l) moves to a new row.
            if(currentHeight + addWidth > r - l){
                // For example, with r - l = 300, the cursor at 250 and a child needing 80, the sum
                // 330 passes 300, so the cursor returns to the row start.
                currentWidth = (mMarginLeft+mMarginRight);
                currentWidth +=fromLeft;
                currentWidth += getPaddingLeft();
                // The row moves down by the wrapping chip's own height plus vertical margins and
                // padding, so rows of taller chips get more space only when such a chip starts the
                // row.
                everyLineHeight += (mMarginTop+ tagView.getMeasuredHeight() +mMarginBottom + mPaddingTop+mPaddingBottom);
                currentHeight = currentWidth;
            }
            int lBottom = everyLineHeight + mMarginTop + linearLayout.getMeasuredHeight();
            int lRight = currentHeight + linearLayout.getMeasuredWidth();
            // Each wrapper is placed mMarginTop below the row offset, at its measured size. The
            // next one starts at this wrapper's right edge.
            linearLayout.layout(currentHeight, everyLineHeight+mMarginTop,lRight, lBottom);
            Log.e("每个LinearLayout的坐标",changed+","+currentHeight+","+everyLineHeight+mMarginTop+","+lRight+","+lBottom);
            currentHeight = lRight;
        }
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        // Children declared in XML get MarginLayoutParams. Children built in code keep the plain
        // params assigned to them.
        return new MarginLayoutParams(getContext(), attrs);
    }

    /**
     * 为每个标签设置或添加margin
     *
     * @param lp 视图的父LayoutParam
     */
    private void setViewMargin(LinearLayout.LayoutParams lp){
        // A positive mMargin applies to all four sides; otherwise the per-side values are used.
        // The cast works because LinearLayout.LayoutParams extends MarginLayoutParams.
        if(mMargin > 0) {
            ((MarginLayoutParams) lp).setMargins(mMargin, mMargin, mMargin, mMargin);
        }else{
            ((MarginLayoutParams) lp).setMargins(
                    mMarginLeft,
                    mMarginTop,
                    mMarginRight,
                    mMarginBottom
            );
        }
    }

    private void setViewPadding(View textView) {
        // A positive mPadding applies to all four sides; otherwise the per-side values are used.
        if(mPadding > 0) {
            textView.setPadding(mPadding, mPadding, mPadding, mPadding);
        }else{
            textView.setPadding(
                    mPaddingLeft,
                    mPaddingTop,
                    mPaddingRight,
                    mPaddingBottom
            );
        }
    }

    /**
     * 使View的padding为普通标签padding的两倍.
     *
     * @param textView 当前标签
     */
    private void setDeleteViewPadding(View textView) {
        if(mPadding > 0) {
            textView.setPadding(mPadding *2, mPadding *2, mPadding*2, mPadding *2 );
        }else{
            textView.setPadding(
                    mPaddingLeft *2,
                    mPaddingTop *2,
                    mPaddingRight *2,
                    mPaddingBottom *2
            );
        }
    }

    @SuppressLint("UseSparseArrays")
    private void setTagBackground(TextView tagView , String key , Boolean checked) {
        if(tagBackgroundCache == null){
            tagBackgroundCache = new SparseArray<>();
            // Both puts are keyed by resource id. If mBackground and mCheckedBackground are the
            // same id, for example both left at the transparent default, the second put overwrites
            // the first, the entry reads true, and every chip takes the setCheckedBackground path.
            tagBackgroundCache.put(mBackground,false);
            tagBackgroundCache.put(mCheckedBackground,true);
        }
        // An unchecked chip takes mBackground directly only when that id maps to false. checked is
        // unboxed here.
        if (tagBackgroundCache.get(mBackground) != null && !tagBackgroundCache.get(mBackground) && !checked){
            tagView.setBackgroundResource(mBackground);
            return ;
        }
        setCheckedBackground(tagView, key);
    }

    private void setCheckedBackground(View tagView,String key) {
        boolean checked = false ;
        // The flag is read from tags by key rather than from a caller's value, so a key absent
        // from the map, such as "" or freshly typed editor text, gets mBackground.
        if(tags != null && tags.get(key) != null && tags.get(key)){
            checked = true ;
            tagView.setBackgroundResource(mCheckedBackground);
        }else{
            tagView.setBackgroundResource(mBackground);
        }
        if(tagBackgroundCache.get(mCheckedBackground) ==null){
            tagBackgroundCache.put(mCheckedBackground,checked);
        }
    }

    @SuppressLint("UseSparseArrays")
    private void setEditBackground(View tagView,int kind) {
        if(tagBackgroundCache == null){
            tagBackgroundCache = new SparseArray<>();
            tagBackgroundCache.put(mBackground,false);
            tagBackgroundCache.put(mCheckedBackground,true);
        }
        if (tagBackgroundCache.get(mBackground) != null && !tagBackgroundCache.get(mBackground)){
            tagView.setBackgroundResource(kind);
            return ;
        }
        setCheckedBackground(tagView,"");
    }

    /**
     * 在末尾添加一个新的输入框
     */
    private void addEditView(){
        // Does nothing unless editing is enabled. Clearing mEditText makes showEditView inflate a
        // new editor instead of reusing one that removeAllViews may already have detached.
        if(!mCanEdit){
            return ;
        }
        mEditText = null;
        showEditView();
    }

    /**
     * 切换至编辑模式
     */
    public void showEditView(){
        setFocusable(true);
        setFocusableInTouchMode(true);
        // Inflates only when no editor is held. Later calls reuse the current one and just reset
        // it below.
        if(mEditText == null){
            // Inflated with a null root, so the layout root's own params are not applied; params
            // are set on the next lines instead.
            View view = LayoutInflater.from(mContext).inflate(
                    mItemLayoutRes , null ,false);
            LinearLayout.LayoutParams view_lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT , ViewGroup.LayoutParams.WRAP_CONTENT);
            setViewMargin(view_lp);
            view.setLayoutParams(view_lp);
            mEditText = (EditText) view.findViewById(R.id.tag_view_edit);
            mEditText.setId(R.id.tag_view_edit);
            mEditText.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTagSize);
            mEditText.setTextColor(mTagEditColor);
            setViewPadding(mEditText);
            mEditText.setHint(mEditHint);

            mEditText.setMinWidth(mEditText.getMinEms());


            mEditText.setOnEditorActionListener(editorListener);
            mEditText.setOnFocusChangeListener(changeListener);
            // The inflated root is added like a chip wrapper. onLayout casts it to LinearLayout
            // and reads its first child as a TextView.
            addView(view);
        }
        if (mEditText != null){
            // Runs for both new and reused editors: it clears the text, shows the editor and
            // requests focus, which fires changeListener. The cast needs the editor's parent to be
            // a LinearLayout.
            setViewMargin((LinearLayout.LayoutParams) mEditText.getLayoutParams());
            mEditText.setBackgroundResource(mEditBackground);
            mEditText.setText("");
            mEditText.setVisibility(VISIBLE);
            mEditText.requestFocus();
        }
    }

    public void hideEditView(){
        // Nonempty text is committed as a chip, as with Done. Empty text hides the editor.
        setEditView(false);
    }

    /**
     * isAdd is true from the Done action, which keeps an empty editor visible. false, from
     * hideEditView, hides it instead.
     */
    private void setEditView(boolean isAdd){
        if (mEditText == null){
            return ;
        }
        // Commits only while there is no limit or the tag count is below it. With tags null any
        // commit is allowed.
        if(tags == null || (mMaxTagLength == 0 || tags.size() < mMaxTagLength)){
            setViewMargin((LinearLayout.LayoutParams) mEditText.getLayoutParams());
            if(TextUtils.isEmpty(mEditText.getText().toString())){
                if(!isAdd){
                    mEditText.setVisibility(GONE);
                }
            }else{
                String targetString = mEditText.getText().toString();
                mEditText.setBackgroundResource(mBackground);
                mEditText.setVisibility(GONE);
                // Removes the edit view's wrapper, wherever it sits among the children.
                removeView((View) mEditText.getParent());
                TextView newTab = new TextView(mContext);
                newTab.setText(targetString);
                newTab.setTag(TYPE_TEXT_NORMAL);
                newTab.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTagSize);
                newTab.setTextColor(mTagColor);
                LinearLayout.LayoutParams data = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT , ViewGroup.LayoutParams.WRAP_CONTENT
                );
                setViewMargin(data);
                newTab.setLayoutParams(data);
                setViewPadding(newTab);
                setCheckedBackground(newTab,targetString);
                LinearLayout newTabLinear = new LinearLayout(mContext);
                newTabLinear.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT , ViewGroup.LayoutParams.WRAP_CONTENT));
                newTabLinear.addView(newTab);
                // The new chip is appended after every existing child and gets no click or
                // long-click listener. The text is not put into tags, so the next setTags leaves
                // it out.
                addView(newTabLinear);
                if (onEditDoneListener != null){
                    onEditDoneListener.onEditDoneClick(newTab, targetString);
                }
                // Appends a fresh, empty editor after the new chip.
                addEditView();
            }
        }
    }

    TextView.OnEditorActionListener editorListener = new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
            // Only the IME Done action commits. Returning false leaves the IME's own Done handling
            // in place.
            if(actionId == EditorInfo.IME_ACTION_DONE){
                setEditView(true);
            }
            return false;
        }
    };

    OnFocusChangeListener changeListener = new OnFocusChangeListener() {
        @Override
        public void onFocusChange(View view, boolean b) {
            // While the editor has focus the group gives up focusability, so focus stays on the
            // editor. When the editor loses focus the group becomes focusable again and the cursor
            // is hidden.
            if(b){
                setFocusable(false);
                setFocusableInTouchMode(false);
                mEditText.setCursorVisible(true);
            }else {
                setFocusable(true);
                setFocusableInTouchMode(true);
                mEditText.setCursorVisible(false);
            }
        }
    };


    /**
     * setTags removes all views again, so the editor added here is dropped and re-added by setTags
     * when allowed.
     */
    public void refreshDatas(LinkedHashMap<String , Boolean> tagList){
        this.removeAllViews();
        addEditView();
        setTags(tagList);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return super.onInterceptTouchEvent(ev);
    }

    public void setOnTagLongClickListener(OnTagLongClickListener onTagLongClickListener) {
        this.onTagLongClickListener = onTagLongClickListener;
    }

    public void setOnTagClickListener(OnTagClickListener onTagClickListener) {
        this.onTagClickListener = onTagClickListener;
    }

    public void setOnEditDoneListener(OnEditDoneListener onEditDoneListener) {
        this.onEditDoneListener = onEditDoneListener;
    }

    public void setOnDeleteClickListener(OnDeleteClickListener onDeleteClickListener) {
        this.onDeleteClickListener = onDeleteClickListener;
    }

    /**
     * Takes effect only at the next setTags, since listeners are attached when chips are built.
     */
    public void setmCanTagClick(boolean mCanTagClick) {
        this.mCanTagClick = mCanTagClick;
    }

    public void setmCanDelete(boolean mCanDelete) {
        this.mCanDelete = mCanDelete;
    }

    /**
     * 设置最大tag添加量,0表示没有数量限制,可以无限添加
     * @param maxTagLength 标签的最大数量
     */
    public void setMaxTagLength(int maxTagLength){
      // Read only when setTags or setEditView runs; no views change here.
      this.mMaxTagLength = maxTagLength;
    }

    public boolean ismCanTagClick() {
        return mCanTagClick;
    }

    public boolean ismCanDelete() {
        return mCanDelete;
    }


    private void showPopupWindow(final TextView tabView , int position) {
        // The dismiss callback sets the last pressed chip's background to transparent, whatever
        // background that chip had been given.
        if(mPopupWindow == null ){
            mPopupWindow = BubblePopupHelper.create(getContext() , new PopupWindow.OnDismissListener() {
                //标签窗口消失时重置标签背景
                @Override
                public void onDismiss() {
                    if (mPopupTagView != null){
                        mPopupTagView.setBackgroundResource(android.R.color.transparent);
                    }
                }
            });
        }
        // Each call points the shared popup at the pressed chip and rebinds the delete button.
        mPopupWindow.setClickedView(tabView);
        mPopupWindow.hideBubble();
        mPopupTagView = tabView;
        View customView = mPopupWindow.getBubbleView();//获取popupview的引用
        mPopupWindow.setCustomView(customView);
        TextView deleteView = (TextView) customView.findViewById(R.id.delete);
        // The position is stored on the delete view but not read in this class.
        deleteView.setTag(position);
        deleteView.setOnClickListener(new OnClickListener() {
            //标签删除单击监听
            @Override
            public void onClick(View view) {
                // Removal goes by text: removeTagView deletes the map key and rebuilds every view,
                // so tabView is already detached when the delete listener runs. The listener is
                // called even when the text is empty.
                boolean isContent =  tabView.getText() != null && tabView.getText().length() > 0;
                if(isContent){
                    removeTagView(tabView.getText().toString());
                }
                if(onDeleteClickListener != null){
                    onDeleteClickListener.OnDeleteClick(tabView , tabView.getText().toString());
                }
                if (mPopupWindow != null){
                    mPopupWindow.hideBubble();
                }
            }
        });
        mPopupWindow.show();
    }


    /**
     * 在末尾添加一个未选中的标签
     */
    public void add(String tag){
        // Putting a key that already exists keeps its place in the LinkedHashMap and resets its
        // flag to false. Every add rebuilds all views.
        if (tags == null){
            tags = new LinkedHashMap<String, Boolean>();
        }
        tags.put(tag, false);
        setTags(tags);
    }

    /**
     * 清空所有标签
     */
    public void clear(){
        // With tags null, setTags(null) still clears the children and may add an editor.
        if (tags != null){
            tags.clear();
        }
        setTags(tags);
    }

    /**
     * 在标签之后添加一个以选中背景显示的标记
     */
    public void addSelectedDrawable(String mark){
        // Appended after the editor when one exists. It is not recorded in tags, so the next
        // setTags removes it.
        LinearLayout linear = new LinearLayout(mContext);
        linear.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT , ViewGroup.LayoutParams.WRAP_CONTENT));
        TextView markView = new TextView(mContext);
        LinearLayout.LayoutParams markParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT , ViewGroup.LayoutParams.WRAP_CONTENT);
        setViewMargin(markParams);
        markView.setLayoutParams(markParams);
        setViewPadding(markView);
        markView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTagSize);
        markView.setTextColor(mTagCheckedColor);
        markView.setText(mark);
        markView.setBackgroundResource(mSelectedBackground);
        // The type tag goes on the wrapper, not the TextView, because clearSelectedDrawable checks
        // the direct children.
        linear.setTag(TYPE_SELECTED_DRAWABLE);
        linear.addView(markView);
        addView(linear);
    }

    /**
     * 移除 addSelectedDrawable 添加的标记
     */
    public void clearSelectedDrawable(){
        // Iterates from the end so each removal does not shift the indices still to be visited.
        for (int i = getChildCount() - 1; i >= 0; i--){
            // Compares boxed Integers, matching the value stored by autoboxing in
            // addSelectedDrawable.
            if (Integer.valueOf(TYPE_SELECTED_DRAWABLE).equals(getChildAt(i).getTag())){
                removeViewAt(i);
            }
        }
    }

    /**
     * Removes by exact text and rebuilds everything. Positions in later callbacks shift to match.
     */
    private void removeTagView(String tag){
        if (tags != null){
            tags.remove(tag);
        }
        setTags(tags);
    }

    @FunctionalInterface
    public interface OnTagLongClickListener {
        /**
         * position is the chip's index in map order when the views were last built.
         */
        void onTagLongClick(View view, int position, String text);
    }

    @FunctionalInterface
    public interface OnTagClickListener {
        void onTagClick(View view, int position, String text);
    }

    @FunctionalInterface
    public interface OnDeleteClickListener {
        void OnDeleteClick(View view, String text);
    }

    @FunctionalInterface
    public interface OnEditDoneListener {
        void onEditDoneClick(View view, String text);
    }

}
