/*
 * Puts an image grid into an activity with an adapter over two picture paths, and idles the looper
 * so the grid is laid out. It then checks the cell count and shape, that a tapped cell reaches the
 * grid's item listener, and that a delete button removes its path from the very list given to the
 * adapter.
 */
package com.wellebex.bridge.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import com.wellebex.R;
import com.wellebex.bridge.adapter.ImageViewAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ImageGridViewTest {

    @org.junit.Before
    public void openClickWindow() {
        com.wellebex.ClickWindow.open();
    }

    @Test
    public void reportsTheTappedCellAndFollowsItsAdapter() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ImageGridView grid = new ImageGridView(activity);
        activity.setContentView(grid);
        List<String> paths = new ArrayList<>(List.of("/sdcard/a.jpg", "/sdcard/b.jpg"));
        List<Integer> tapped = new ArrayList<>();
        grid.setOnItemClickListener((parent, view, position, id) -> tapped.add(position));
        // The adapter gets the mutable paths list itself, and the delete below is checked on that
        // same list.
        grid.setAdapter(new ImageViewAdapter(activity, paths, 3));
        // Idling runs the layout pass; without it the grid has no children and no sizes to check.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, grid.getChildCount()); // two pictures and the add cell
        View cell = grid.getChildAt(0);
        assertTrue(cell.getWidth() > 0 && cell.getWidth() == cell.getHeight()); // square cells

        // Child 2 is the add cell after the two pictures, and its click reaches the item listener
        // with position 2.
        grid.getChildAt(2).performClick();
        assertEquals(List.of(2), tapped);

        grid.getChildAt(0).findViewById(R.id.ibtnDel).performClick();
        assertEquals(List.of("/sdcard/b.jpg"), paths);
        assertEquals(2, grid.getChildCount());
        // Once a.jpg is gone, b.jpg is child 0 and child 1 is the add cell, which shows no delete
        // button.
        assertEquals(View.GONE, grid.getChildAt(1).findViewById(R.id.ibtnDel).getVisibility());
    }
}
