/*
 * Starts SelectionActivity with "mpos" 5. It checks that both mode images show thumbnail 5 and
 * that tapping each starts DrawActivity or FloodFillActivity with the same "mpos".
 */
package com.belleren.art.polycoloring;

import static com.belleren.art.polycoloring.TestSupport.started;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ImageView;

import com.belleren.art.polycoloring.colorfill.DrawActivity;
import com.belleren.art.polycoloring.colorfill.FloodFillActivity;
import com.vicart.polycoloring.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SelectionActivityTest {
    @Test
    public void bothModesShowThePictureAndPassItOn() {
        Intent intent = new Intent().putExtra("mpos", 5);
        SelectionActivity selection = Robolectric.buildActivity(SelectionActivity.class, intent).setup().get();
        ImageView draw = selection.findViewById(R.id.mImage1);
        ImageView fill = selection.findViewById(R.id.mImage2);
        // getCreatedFromResId reports which resource the drawable was loaded from.
        assertEquals(IconIds.thumbIds[5], shadowOf(draw.getDrawable()).getCreatedFromResId());
        assertEquals(IconIds.thumbIds[5], shadowOf(fill.getDrawable()).getCreatedFromResId());

        draw.performClick();
        // started consumes the next started intent, so each check must follow its own click in
        // this order.
        assertEquals(5, started(selection, DrawActivity.class).getIntExtra("mpos", -1));
        fill.performClick();
        assertEquals(5, started(selection, FloodFillActivity.class).getIntExtra("mpos", -1));
    }
}
