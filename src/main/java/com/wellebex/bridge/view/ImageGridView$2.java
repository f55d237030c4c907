/*
 * Long-click handler of one ImageGridView cell. It returns true only when a long-click listener is
 * set and consumes the event, passing a null parent and the position as id.
 */
package com.wellebex.bridge.view;

import android.view.View;

import com.ali.fixHelper;

class ImageGridView$2 implements View.OnLongClickListener {
    final ImageGridView outer;
    final int position;

    static {
        fixHelper.fixfunc(new int[]{3051, 1});
    }

    ImageGridView$2(ImageGridView imagegridview, int i) {
        outer = imagegridview;
        position = i;
    }

    @Override
    public boolean onLongClick(View view) {
        return ImageGridView.access$100(outer) != null
                && ImageGridView.access$100(outer).onItemLongClick(null, view, position, position);
    }
}
