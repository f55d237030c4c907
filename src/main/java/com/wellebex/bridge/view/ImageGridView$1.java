package com.wellebex.bridge.view;

import android.view.View;

import com.ali.fixHelper;

/**
 * Click listener bound to one item position, fixed when created.
 */
class ImageGridView$1 implements View.OnClickListener {
    final ImageGridView outer;
    final int position;

    static {
        fixHelper.fixfunc(new int[]{3067, 1});
    }

    ImageGridView$1(ImageGridView imagegridview, int i) {
        outer = imagegridview;
        position = i;
    }

    @Override
    public void onClick(View view) {
        // not an AdapterView: the listener gets no parent, the position doubles as the id
        if (ImageGridView.access$000(outer) != null) {
            ImageGridView.access$000(outer).onItemClick(null, view, position, position);
        }
    }
}
