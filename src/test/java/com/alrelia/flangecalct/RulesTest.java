/*
 * Covers the checks that stop or adjust a calculation, and the first-run file handling. A null
 * from Host.calc means no calculation was started; the reason is then read from the dialog through
 * message() or from the latest toast. Several tests delete one of the workbook files in the app's
 * files directory. They show that the defaults survive, or that MainActivity sends IniActivity to
 * rewrite the file before Read is enabled again.
 */
package com.alrelia.flangecalct;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.alrelia.flangecalcwt.R;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RulesTest {

	/**
	 * Reads the message of the dialog currently open, so it must be called right after the failing
	 * calculation.
	 */
	private static String message() {
		return shadowOf(Host.dialog()).getMessage().toString();
	}

	@Test
	public void sanityChecksStopCalculateWithTheirMessage() {
		MainActivity a = Host.start().get();
		Host.fillWn(a);
		Host.type(a, R.id.et_dim_bcd, "770");
		// A 770 bolt circle fails the bolt check before any result is made. The 700 used
		// afterwards passes.
		assertNull(Host.calc(a));
		assertEquals(a.getString(R.string.kei_err_bol1), message());
		// a slip-on flange above the first run's SO/FO pressure limit
		Host.type(a, R.id.et_dim_bcd, "700");
		Host.tap(a, R.id.grp_flange, R.id.btn_soa);
		Host.type(a, R.id.et_dim_wel, "6");
		Host.type(a, R.id.et_designp, "3");
		assertEquals("527", Host.text(a, R.id.et_dim_id));
		assertNull(Host.calc(a));
		// The limit printed here, 2.068 MPa, is the settings value that SettingsTest reads from
		// et_ini5. Pressure 3 exceeds it, so the slip-on calculation stops.
		assertEquals(a.getString(R.string.kei_err_so3) + "3.0 ＞ 2.068MPa", message());
		// a slip-on shell with t - c = 0
		Host.type(a, R.id.et_she_th, "1");
		assertNull(Host.calc(a));
		assertEquals(a.getString(R.string.kei_err_she3), message());
		Host.type(a, R.id.et_she_th, "12");
		Host.type(a, R.id.et_designp, "2");
		// With a 12 mm shell and pressure 2, the same slip-on form calculates again, and its third
		// stress entry comes out positive.
		assertTrue(Host.calc(a).getDoubleArrayExtra("double doStr")[2] > 0);
	}

	@Test
	public void inputChecksCutABoltCountToAWholeNumberAndFindTooFewBolts() {
		MainActivity a = Host.start().get();
		Host.fillWn(a);
		// A fractional bolt count is truncated, not rounded: 20.7 becomes 20. The calculation
		// stops once with a toast so the user sees the change.
		Host.type(a, R.id.et_bol_num, "20.7");
		assertNull(Host.calc(a));
		assertEquals("20", Host.text(a, R.id.et_bol_num));
		assertEquals(a.getString(R.string.kei_in_bqtc), ShadowToast.getTextOfLatestToast());
		Host.type(a, R.id.et_bol_num, "8");
		assertNull(Host.calc(a));
		// Eight bolts fall below the 18.7 minimum that the bolt-area check derives. The minimum is
		// appended to the message.
		assertEquals(a.getString(R.string.err_bolgas3) + " (Min.:18.7)", message());
	}

	@Test
	public void readWithNoRecordsSaysTheListIsEmpty() {
		MainActivity a = Host.start().get();
		Host.tap(a, R.id.btn_read);
		assertEquals(a.getString(R.string.toast_lis_emp), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void withoutFlangeLisTheFirstRunsSettingsStillHold() {
		MainActivity a = Host.start().get();
		Host.fillWn(a);
		Host.tap(a, R.id.grp_flange, R.id.btn_soa);
		Host.type(a, R.id.et_dim_wel, "6");
		Host.type(a, R.id.et_designp, "3");
		// Even with FlangeLis.xls deleted, the 2.068 MPa limit and the calculation still work, so
		// those settings do not depend on the file existing.
		assertTrue(new File(a.getFilesDir(), "FlangeLis.xls").delete());
		assertNull(Host.calc(a));
		assertEquals(a.getString(R.string.kei_err_so3) + "3.0 ＞ 2.068MPa", message());
		Host.type(a, R.id.et_designp, "2");
		assertTrue(Host.calc(a).getDoubleExtra("double doH", 0) > 0);
	}

	@Test
	public void externalPressureDisablesCfAndMovesItToFo() {
		MainActivity a = Host.start().get();
		Host.tap(a, R.id.grp_flange, R.id.btn_cf);
		assertFalse(Host.shown(a, R.id.grp_shell));
		// Switching to external pressure disables CF. Because CF was selected, the flange moves to
		// FO, which the tag shows and which brings the shell group back.
		Host.tap(a, R.id.btn_m);
		assertFalse(a.findViewById(R.id.btn_cf).isEnabled());
		assertEquals(", FO", Host.text(a, R.id.et_flg_tag));
		assertTrue(Host.shown(a, R.id.grp_shell));
	}

	@Test
	public void aMetricBoltPickedInInchesIsConverted() {
		MainActivity a = Host.start().get();
		Host.tap(a, R.id.btn_unit);
		Host.tap(a, R.id.btn_boltm);
		// Item 3 of the metric list is read in inch units: its OD 24 mm becomes 24 / 25.4 =
		// 0.94488 in.
		Host.pick(3, false);
		assertEquals("0.79996", Host.text(a, R.id.et_bol_mdia));
		assertEquals("0.94488", Host.text(a, R.id.et_bol_odia));
	}

	@Test
	public void withoutFlangeLisR1TheTablesAreWrittenAgainAndTheInputsStay() {
		ActivityController<MainActivity> main = Host.start();
		Host.fillWn(main.get());
		// The first activity is destroyed before FlangeLisR1.xls is deleted, so the fresh launch
		// finds the file missing.
		main.pause().stop().destroy();
		File r1 = new File(main.get().getFilesDir(), "FlangeLisR1.xls");
		assertTrue(r1.delete());
		ActivityController<MainActivity> again = Robolectric.buildActivity(MainActivity.class).setup();
		// Until IniActivity rebuilds the tables, Read stays disabled. Exactly one activity, with
		// IniSyori 11, is started.
		assertFalse(again.get().findViewById(R.id.btn_read).isEnabled());
		Intent ini = shadowOf(again.get()).getNextStartedActivity();
		assertEquals(11, ini.getIntExtra("IniSyori", 0));
		assertNull(shadowOf(again.get()).getNextStartedActivity());
		Robolectric.buildActivity(IniActivity.class, ini).setup();
		// Only after IniActivity has run and its result is delivered back does the file exist
		// again and Read come back. The earlier inputs such as pressure 2 are still in the form.
		shadowOf(again.get()).receiveResult(ini, 0, null);
		assertTrue(r1.exists());
		assertTrue(again.get().findViewById(R.id.btn_read).isEnabled());
		assertEquals("2", Host.text(again.get(), R.id.et_designp));
	}
}
