package com.cylezo.mygpslocation;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.cylezo.mygpslocation.pro.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/**
 * Starts the app as a user would, with Robolectric as the host: the location permission granted,
 * GPS fixes fed through the LocationManager, and a PNG of each tab written to target/screens/.
 * Kept out of the normal test run; the README says how to start it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart {
    private static final String[] TABS = {"overview", "map", "places"};

    @Test
    public void start() throws IOException {
        MainActivity activity = AppDriver.start(true).get();
        // A walk north through Munich, one fix a second.
        for (int i = 0; i < 3; i++) {
            double latitude = 48.137154 + i * 0.0001;
            AppDriver.feed(activity, AppDriver.fix(latitude, 11.576124, 566.0, 1.5f, 0f));
            System.out.printf("Fed a fix at %.6f, 11.576124%n", latitude);
        }

        File screens = new File("target/screens");
        screens.mkdirs();
        ViewPager2 pager = activity.findViewById(R.id.pager);
        for (int tab = 0; tab < TABS.length; tab++) {
            pager.setCurrentItem(tab, false);
            ShadowLooper.idleMainLooper();
            View root = activity.getWindow().getDecorView().getRootView();
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            File file = new File(screens, (tab + 1) + "-" + TABS[tab] + ".png");
            try (FileOutputStream output = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, output);
            }
            System.out.println("Wrote " + file);
        }
    }
}
