/*
 * Launches the main screen, then lays out its whole scrollable content and writes it to a PNG so
 * the layout can be looked at.
 */
package com.alrelia.flangecalct;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;

import com.alrelia.flangecalcwt.R;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The host's part of a start (the README's start command): launches MainActivity as Android's
 * launcher does, runs the IniActivity that a first run opens and hands its result back, and
 * writes a picture of the whole main screen to target/main-screen.png. It asserts nothing.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h800dp")
public class Start {

	@Test
	public void start() throws Exception {
		ActivityController<MainActivity> main = Host.start();
		// The scroll view's first child is drawn rather than the scroll view itself, so content
		// below the 800dp screen is included.
		View content = ((ViewGroup) main.get().findViewById(R.id.scroll)).getChildAt(0);
		// The width is fixed to the scroll view's width and the height left unspecified. The child
		// can then take its full natural height, which sizes the bitmap.
		content.measure(View.MeasureSpec.makeMeasureSpec(main.get().findViewById(R.id.scroll).getWidth(), View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
		content.layout(0, 0, content.getMeasuredWidth(), content.getMeasuredHeight());
		Bitmap bmp = Bitmap.createBitmap(content.getMeasuredWidth(), content.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
		content.draw(new Canvas(bmp));
		// The relative path resolves against the test's working directory, and the target
		// directory must already exist for the stream to open.
		File png = new File("target/main-screen.png");
		FileOutputStream os = new FileOutputStream(png);
		bmp.compress(Bitmap.CompressFormat.PNG, 100, os);
		os.close();
		System.out.println("Main screen: " + png.getAbsolutePath());
	}
}
