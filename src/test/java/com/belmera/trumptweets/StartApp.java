/*
 * Runs the whole app under Robolectric with native graphics. launch() yields the intent the splash
 * screen started, and MainActivity is built from that intent. The test waits until the home list's
 * adapter holds items, then forces a fixed layout on the decor view. It prints each on-screen
 * card's handle and name, and draws the same view tree into a bitmap that is saved as a PNG.
 */
package com.belmera.trumptweets;


import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.belmera.trumptweets.binding.StatusCardBinding;
import com.belmera.trumptweets.view.MainActivity;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command (see README): starts the API stand-in with its sample data, runs the app from
 * its manifest (App, the launcher SplashActivity, then the MainActivity it opens), prints the tweets
 * the home list shows and writes a PNG of the screen to target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends ServerTestBase {

    @Test
    public void start() throws Exception {
        // launch() returns the intent the splash screen started; its short class name is printed
        // so a wrong routing shows up in the output.
        Intent next = launch();
        System.out.println("Splash opened: " + next.getComponent().getShortClassName());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        RecyclerView list = main.findViewById(R.id.list);
        // The condition is the adapter's item count, not the child count: the list may hold more
        // tweets than fit on screen, and only on-screen rows become children.
        runUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        View root = main.getWindow().getDecorView();
        // Measures at exactly the bitmap's 1080x1920, so the later draw fills the whole bitmap and
        // the rows are laid out for that size.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);

        System.out.println("Home list shows " + list.getAdapter().getItemCount() + " tweets:");
        // Loops over child views, not adapter positions, because only laid-out rows have a view
        // and a binding; fewer lines than the item count may print.
        for (int i = 0; i < list.getChildCount(); i++) {
            StatusCardBinding card = DataBindingUtil.getBinding(list.getChildAt(i));
            System.out.println("  " + card.handleView.getText() + "  " + card.nameView.getText());
        }
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The relative path resolves against the working directory, and FileOutputStream throws if
        // target does not exist; PNG is lossless, so the quality 100 is ignored.
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen written to target/screen.png");
    }
}
