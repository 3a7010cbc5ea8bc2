/*
 * Checks what SubActivity shows for a calculation and how it hands changes back. Each test
 * calculates from the filled welding-neck form through Host.calc and opens the results with
 * Host.results. Text tests search tv_sub_text line by line. Drawing tests render views into a
 * bitmap, which is why native graphics mode is on. The step() helper drives the spinner-and-step
 * controls, then returns to MainActivity through Host.back, where the changed input and a newly
 * started calculation can be checked.
 */
package com.alrelia.flangecalct;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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
import org.robolectric.RuntimeEnvironment;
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
		// The text is passed as the assertion message throughout, so a failure prints the whole
		// result.
		assertTrue(t, t.contains("Tr = 40.88 mm"));
		assertTrue(t, t.contains("t (t - c) = 59.00 mm"));
		assertTrue(t, t.contains("t >= Tr  OK"));
		// SH against 1.5 x the flange So (117), the lower of 1.5 So flange and 2.5 So shell
		assertTrue(t, t.contains("SH (operating) = 91.27 / 175.50 N/mm²  OK"));
		assertTrue(t, t.contains("ST (seating) = 49.97 / 120.00 N/mm²  OK"));
		// The text scroll view is the default pane. The view test below switches it to the
		// drawing.
		assertTrue(Host.shown(s, R.id.sv_sub_text));
	}

	@Test
	public void enteredFactorsAreShownAsTyped() {
		ActivityController<MainActivity> main = Host.start();
		MainActivity a = main.get();
		Host.fillWn(a);
		Host.tap(a, R.id.btn_inp);
		String[] typed = {"1.8", "3.0", "5.5", "6.0", "0.8", "0.3", "1.0"};
		int[] ids = {R.id.et_fac_t, R.id.et_fac_z, R.id.et_fac_y, R.id.et_fac_u, R.id.et_fac_f, R.id.et_fac_v, R.id.et_fac_sf};
		for (int i = 0; i < ids.length; i++) {
			Host.type(a, R.id.grp_factor, ids[i], typed[i]);
		}
		String t = Host.text(Host.results(main, Host.calc(a)), R.id.tv_sub_text);
		// Entered factors print with four decimals, so "1.8" must appear as 1.8000. The trailing
		// newline stops "T = 1.8000" from matching a longer number.
		for (String f : new String[]{"T = 1.8000", "Z = 3.0000", "Y = 5.5000", "U = 6.0000", "F = 0.8000", "V = 0.3000", "f = 1.0000"}) {
			assertTrue(t, t.contains(f + "\n"));
		}
	}

	@Test
	public void collarAndSlipOnResultsLeaveOutTheLinesTheirCalculationDoesNotUse() {
		ActivityController<MainActivity> main = Host.start();
		MainActivity a = main.get();
		Host.fillWn(a);
		Host.tap(a, R.id.grp_flange, R.id.btn_soa);
		Host.type(a, R.id.grp_dimension, R.id.et_dim_wel, "6");
		String so = Host.text(Host.results(main, Host.calc(a)), R.id.tv_sub_text);
		assertTrue(so, so.contains("Y = ") && so.contains("g0 = 11.00 mm") && so.contains("ST (operating)"));
		// Each unwanted label is checked with a leading newline so only line starts count. "f = "
		// in a factor line, for example, cannot satisfy "F = ".
		for (String no : new String[]{"T = ", "F = ", "g1/g0", "h/h0", "e = ", "L = "}) {
			assertFalse(so, so.contains("\n" + no));
		}
		Host.tap(a, R.id.grp_flange, R.id.btn_cf);
		Host.type(a, R.id.et_flg_je, "1");
		Host.type(a, R.id.et_flg_y, "206000");
		Host.type(a, R.id.et_flg_dt, "500");
		Host.type(a, R.id.grp_dimension, R.id.et_dim_colcf, "1");
		String cf = Host.text(Host.results(main, Host.calc(a)), R.id.tv_sub_text);
		assertTrue(cf, cf.contains("Tr5 = ") && cf.contains("t >= Trn"));
		// The collar-flange run must produce finite numbers and drop the K and hD lines that its
		// Trn-based thickness check does not use.
		assertFalse(cf, cf.contains("NaN") || cf.contains("Infinity") || cf.contains("\nK = ") || cf.contains("hD = "));
	}

	@Test
	public void theDrawingOfACalculatedFlangeDraws() {
		ActivityController<MainActivity> main = Host.start();
		Host.fillWn(main.get());
		SubActivity s = Host.results(main, Host.calc(main.get()));
		Host.tap(s, R.id.btn_sub_view);
		assertTrue(Host.shown(s, R.id.sv_sub_draw));
		View v = s.findViewById(R.id.view_sub_draw);
		// The view is measured and laid out by hand because Robolectric gives it no real window
		// size. The 720 × 920 box matches the bitmap.
		v.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(920, View.MeasureSpec.EXACTLY));
		v.layout(0, 0, 720, 920);
		Bitmap b = Bitmap.createBitmap(720, 920, Bitmap.Config.ARGB_8888);
		v.draw(new Canvas(b));
		int green = 0;
		// Only every second pixel in each direction is sampled: 360 × 460 = 165,600 probes. More
		// than 100 exact-green hits proves that flange lines were drawn.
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
	public void aDrawingWithoutItsDataShowsOnlyTheBackground() {
		// A drawing view built without calculated data must still paint its black background
		// rather than fail on the missing values.
		View v = new MyView1(RuntimeEnvironment.getApplication(), null);
		v.layout(0, 0, 720, 920);
		Bitmap b = Bitmap.createBitmap(720, 920, Bitmap.Config.ARGB_8888);
		v.draw(new Canvas(b));
		assertEquals(Color.BLACK, b.getPixel(360, 460));
	}

	@Test
	public void backHandsTheViewChoiceBackToMainActivity() {
		ActivityController<MainActivity> main = Host.start();
		Host.fillWn(main.get());
		Intent sub = Host.calc(main.get());
		SubActivity s = Host.results(main, sub);
		Host.tap(s, R.id.btn_sub_view);
		s.onBackPressed();
		// Back from the results screen reports RESULT_CANCELED, yet the chosen drawing view still
		// carries over. The next results screen opens straight on the drawing.
		assertEquals(Activity.RESULT_CANCELED, shadowOf(s).getResultCode());
		Host.back(main, sub, s);
		SubActivity s2 = Host.results(main, Host.calc(main.get()));
		assertTrue(Host.shown(s2, R.id.sv_sub_draw));
	}

	/**
	 * Selects the spinner entry whose text equals item, taps Up steps times, then recalculates. It
	 * expects RESULT_OK and passes the result back to MainActivity.
	 */
	private static void step(ActivityController<MainActivity> main, Intent sub, SubActivity s, String item, int steps) {
		Spinner sp = (Spinner) s.findViewById(R.id.sp_sub_item);
		for (int i = 0; i < sp.getCount(); i++) {
			if (sp.getItemAtPosition(i).equals(item)) {
				sp.setSelection(i);
			}
		}
		// Spinner selection is delivered through the main looper. Without idling, the Up taps
		// would act on the previous item.
		shadowOf(Looper.getMainLooper()).idle();
		for (int i = 0; i < steps; i++) {
			Host.tap(s, R.id.btn_sub_up);
		}
		// The counter shows the pending steps as a signed count, e.g. "+2" after two taps.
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
		// Two thickness steps raise t - c from 59.00 to 60.00 mm. The new value goes both into the
		// input field and into the doFlaT extra of the calculation that the return starts.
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
		// One Gasket OD step moves the 620 mm OD of the filled form to 621.
		assertEquals("621", Host.text(main.get(), R.id.et_gas_od));
	}
}
