/*
 * Base list adapter for rows of several view types over its own copy of the data. Subclasses give
 * the type for each position and the number of types. getView calls getTypedView to create a view
 * only when none is recycled, then always fills the view through getTypedViewValue. Every mutator
 * notifies observers unless notifications are blocked, in which case the list changes silently
 * until a later notify while unblocked.
 */
package com.wellebex.core.adapter;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.ali.fixHelper;

import java.util.ArrayList;
import java.util.List;

public abstract class TypedAdapter<E> extends BaseAdapter{
    /**
     * The constructors and resetData copy elements in, so later changes to the caller's list don't
     * reach the adapter.
     */
    private List<E> data;
    /**
     * While true, notifyDataSetChanged does nothing, and changes made meanwhile are not replayed
     * later.
     */
    private boolean mIsBlockNotify;

    static {
        fixHelper.fixfunc(new int[]{2657, 2658, 2659, 2660, 2661, 2662, 2663, 2664, 2665, 2666, 2667, 2668, 2669, 2670,
                2671, 2672, 2673, 2674});
    }

    public TypedAdapter(){
        data = new ArrayList<E>();
    }

    public TypedAdapter(List<E> ds){
        if(ds == null){
            data = new ArrayList<E>();
        }else{
            data = new ArrayList<E>(ds);
        }
    }

    /**
     * 设置是否屏蔽数据变化通知
     * @param isBlock
     */
    public void setBlockNotify(boolean isBlock) {
        // Unblocking sends no notification by itself; call notifyDataSetChanged afterwards to show
        // the changes held back.
        mIsBlockNotify = isBlock;
    }
    public void resetData(List<E> ds) {
        // Clears first, so a null list leaves the adapter empty.
        data.clear();
        if (ds != null) {
            data.addAll(ds);
        }
        notifyDataSetChanged();
    }
    public void addData(E v) {
        data.add(v);
        notifyDataSetChanged();
    }
    public void addData(E t,int position) {
        // The position may run from 0 to getCount(); outside that, List.add throws
        // IndexOutOfBoundsException.
        data.add(position, t);
        notifyDataSetChanged();
    }
    public boolean addAll(List<E> items) {
        // A null or empty list gives false and sends no notification.
        boolean changed = items != null && data.addAll(items);
        if (changed) {
            notifyDataSetChanged();
        }
        return changed;
    }
    public boolean removeData(E v) {
        // Removes only the first element equal to v.
        boolean changed = data.remove(v);
        if (changed) {
            notifyDataSetChanged();
        }
        return changed;
    }
    public boolean removeData(List<E> items) {
        // Removes every element equal to any element in items.
        boolean changed = items != null && data.removeAll(items);
        if (changed) {
            notifyDataSetChanged();
        }
        return changed;
    }
    public E removeData(int position) {
        // Removes by index; when E is Integer, a call such as removeData(3) picks this overload,
        // not removeData(E).
        E removed = data.remove(position);
        notifyDataSetChanged();
        return removed;
    }
    public E setData(E v,int position) {
        E old = data.set(position, v);
        notifyDataSetChanged();
        return old;
    }
    public int indexOf(E v) {
        return data.indexOf(v);
    }

    @Override 
    public int getCount() {
        return data.size();
    }

    @Override 
    public E getItem(int position) {
        return data.get(position);
    }

    @Override 
    public long getItemId(int i) {
        // Ids are positions, so they shift after an insert or a removal.
        return i;
    }

    @Override 
    public int getViewTypeCount() {
        // getType must return values from 0 to getTypeCount() - 1, since BaseAdapter's view
        // recycling relies on that range.
        return getTypeCount();
    }

    @Override 
    public int getItemViewType(int position) {
        return getType(position);
    }

    /**
     * 通过position取出对应的类型
     * @param position
     * @return int
     */
    protected abstract int getType(int position);

    /**
     * @return int
     */
    protected abstract int getTypeCount();

    @Override
    public final View getView(int position,View convertView,ViewGroup parent) {
        int type = getType(position);
        if (convertView == null) {
            // The list hands back only recycled views of the same type, so a view built here for
            // one type is reused only for that type.
            convertView = getTypedView(position, type, parent);
        }
        // Runs for new and recycled views alike, so every piece of per-item data must be set here.
        getTypedViewValue(parent, convertView, position, type);
        return convertView;
    }

    /**
     * 此方法进需要判断对象，并实例化一个新的view
     * 大部分情况下并不需要进行实例，所以可以为空实现
     * @param position 对象
     * @param type 类型
     * @param parent ViewGroup
     * @return View
     */
    protected abstract View getTypedView(int position, int type,ViewGroup parent);

    /**
     * 设置View内容
     * @param parent ViewGroup
     * @param convertView View
     * @param pos int
     * @param type int
     */
    protected abstract void getTypedViewValue(ViewGroup parent,View convertView, int pos, int type);

    @Override
    public void registerDataSetObserver(DataSetObserver observer) {
        super.registerDataSetObserver(observer);
    }

    @Override
    public void notifyDataSetChanged() {
        // When blocked, the call is dropped rather than deferred.
        if (!mIsBlockNotify) {
            super.notifyDataSetChanged();
        }
    }

}
