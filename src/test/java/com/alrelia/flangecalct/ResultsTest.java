package com.alrelia.flangecalct;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.widget.Spinner;

import com.alrelia.flangecalcwt.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ResultsTest {

	@Test
	public void aWnCalculationShowsTrTAndTheStressesWithTheirVerdicts() {
		ActivityController<MainActivity> main = Host.start();
		Host.fillWn(main.get());
		SubActivity s = Host.results(main, Host.calc(main.get()));
		String t = Host.text(s, R.id.tv_sub_text);
		assertTrue(t, t.contains("Tr = 40.88 mm"));
		assertTrue(t, t.contains("t (t - c) = 59.00 mm"));
		assertTrue(t, t.contains("t >= Tr  OK"));
		// SH against 1.5 x the flange So (117), the lower of 1.5 So flange and 2.5 So shell
		assertTrue(t, t.contains("SH (operating) = 91.27 / 175.50 N/mm²  OK"));
		assertTrue(t, t.contains("ST (seating) = 49.97 / 120.00 N/mm²  OK"));
		assertTrue(Host.shown(s, R.id.sv_sub_text));
	}

	@Test
	public void theDrawingOfACalculatedFlangeDraws() {
		ActivityController<MainActivity> main = Host.start();
		Host.fillWn(main.get());
		SubActivity s = Host.results(main, Host.calc(main.get()));
		Host.tap(s, R.id.btn_sub_view);
		assertTrue(Host.shown(s, R.id.sv_sub_draw));
		View v = s.findViewById(R.id.view_sub_draw);
		v.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(920, View.MeasureSpec.EXACTLY));
		v.layout(0, 0, 720, 920);
		Bitmap b = Bitmap.createBitmap(720, 920, Bitmap.Config.ARGB_8888);
		v.draw(new Canvas(b));
		int green = 0;
		for (int y = 0; y < 920; y += 2) {
			for (int x = 0; x < 720; x += 2) {
				if (b.getPixel(x, y) == Color.GREEN) {
					green++;
				}
			}
		}
		assertTrue(green > 100);
	}

	@Test
	public void backHandsTheViewChoiceBackToMainActivity() {
		ActivityController<MainActivity> main = Host.start();
		Host.fillWn(main.get());
		Intent sub = Host.calc(main.get());
		SubActivity s = Host.results(main, sub);
		Host.tap(s, R.id.btn_sub_view);
		s.onBackPressed();
		assertEquals(Activity.RESULT_CANCELED, shadowOf(s).getResultCode());
		Host.back(main, sub, s);
		SubActivity s2 = Host.results(main, Host.calc(main.get()));
		assertTrue(Host.shown(s2, R.id.sv_sub_draw));
	}

	private static void step(ActivityController<MainActivity> main, Intent sub, SubActivity s, String item, int steps) {
		Spinner sp = (Spinner) s.findViewById(R.id.sp_sub_item);
		for (int i = 0; i < sp.getCount(); i++) {
			if (sp.getItemAtPosition(i).equals(item)) {
				sp.setSelection(i);
			}
		}
		shadowOf(Looper.getMainLooper()).idle();
		for (int i = 0; i < steps; i++) {
			Host.tap(s, R.id.btn_sub_up);
		}
		assertEquals("+" + steps, Host.text(s, R.id.tv_sub_count));
		Host.tap(s, R.id.btn_sub_recalc);
		assertEquals(Activity.RESULT_OK, shadowOf(s).getResultCode());
		Host.back(main, sub, s);
	}

	@Test
	public void twoThicknessStepsCalculateAgainWithTheNewT() {
		ActivityController<MainActivity> main = Host.start();
		Host.fillWn(main.get());
		Intent sub = Host.calc(main.get());
		step(main, sub, Host.results(main, sub), "t (thickness)", 2);
		assertEquals("61", Host.text(main.get(), R.id.et_dim_th));
		Intent again = shadowOf(main.get()).getNextStartedActivity();
		assertEquals(60.0, again.getDoubleExtra("double doFlaT", 0), 0);
		assertTrue(Host.text(Host.results(main, again), R.id.tv_sub_text).contains("t (t - c) = 60.00 mm"));
	}

	@Test
	public void aGasketOdStepMovesItByOneMillimetre() {
		ActivityController<MainActivity> main = Host.start();
		Host.fillWn(main.get());
		Intent sub = Host.calc(main.get());
		step(main, sub, Host.results(main, sub), "Gasket OD", 1);
		assertEquals("621", Host.text(main.get(), R.id.et_gas_od));
	}
}
