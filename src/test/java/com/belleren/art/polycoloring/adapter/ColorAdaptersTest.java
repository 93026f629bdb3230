/*
 * Checks hex colour parsing in both colour adapters and the views ColorSelectAdapter builds.
 * Parsing turns "#rrggbb" into three 0–255 channels and throws on strings that are too short or
 * not hex. getView paints each swatch with its colour and shows the selection marker only at the
 * selected position.
 */
package com.belleren.art.polycoloring.adapter;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ColorAdaptersTest {
    @Test
    public void hexColoursParseOrFail() {
        // Each pair of hex digits becomes one channel: b7 is 183, 1c is 28 and 1c is 28.
        assertArrayEquals(new int[]{183, 28, 28}, MagicColorAdapter.parseHexColor("#b71c1c"));
        // The adapter is built with null context and colours, so parsing needs neither.
        assertArrayEquals(new int[]{255, 111, 0}, new ColorSelectAdapter(null, null).parseHexColor("#ff6f00"));
        // A three-digit short form is not expanded; it is too short and throws instead of being
        // accepted.
        assertThrows(StringIndexOutOfBoundsException.class, () -> MagicColorAdapter.parseHexColor("#fff"));
        assertThrows(NumberFormatException.class, () -> MagicColorAdapter.parseHexColor("#zz0000"));
    }

    @Test
    public void shadesShowTheirColourAndOnlyTheSelectedOneIsMarked() {
        ColorSelectAdapter adapter = new ColorSelectAdapter(RuntimeEnvironment.getApplication(),
                new String[]{"#ff0000", "#00ff00", "#0000ff"});
        adapter.setSelected(1);
        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
        View recycled = null;
        for (int position = 0; position < 3; position++) {
            // Feeding the previous view back in as convertView exercises reuse. The holder stored
            // in its tag must be updated for each position rather than keep the earlier colour or
            // marker.
            recycled = adapter.getView(position, recycled, parent);
            ColorHolder holder = (ColorHolder) recycled.getTag();
            assertEquals(Color.parseColor(adapter.colors[position]), ((ColorDrawable) holder.swatch.getBackground()).getColor());
            assertEquals(position == 1 ? View.VISIBLE : View.INVISIBLE, holder.selector.getVisibility());
        }
    }
}
