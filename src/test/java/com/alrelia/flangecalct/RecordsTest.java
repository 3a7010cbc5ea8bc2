/*
 * Exercises saving, listing, loading and deleting records through the real activities. Every test
 * starts from Host.start(), fills the welding-neck form with Host.fillWn, and stores it with
 * save(), which runs one full calculate → results → Save → back round trip. The read and pick
 * lists are then opened with list() or first() and driven through Host.dialog() and Host.pick().
 * Records saved earlier in a test stay in the list, so later steps in the same test see them in
 * save order.
 */
package com.alrelia.flangecalct;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.Intent;
import android.widget.ListAdapter;

import com.alrelia.flangecalcwt.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RecordsTest {

	/** Calculate, Save on the results screen, and back. */
	private static void save(ActivityController<MainActivity> main) {
		// The intent is kept so that Host.back can pair the results activity with the request that
		// started it.
		Intent sub = Host.calc(main.get());
		SubActivity s = Host.results(main, sub);
		Host.tap(s, R.id.btn_sub_save);
		// The toast is the only sign on the results screen that Save took effect, so the helper
		// fails here rather than later at the list.
		assertEquals(s.getString(R.string.sub_toa_save), ShadowToast.getTextOfLatestToast());
		s.onBackPressed();
		Host.back(main, sub, s);
	}

	/** Opens the list of a button (looked up through its group, or from the root for 0). */
	private static ListAdapter list(MainActivity a, int group, int button) {
		// Group 0 is used for buttons reached straight from the activity root. Any other value is
		// a container id that scopes the lookup, because several groups reuse ids such as btn_mat.
		if (group == 0) {
			Host.tap(a, button);
		} else {
			Host.tap(a, group, button);
		}
		// This works only if the tap opened a list dialog. Callers close it themselves, with a
		// button or a pick.
		return Host.dialog().getListView().getAdapter();
	}

	private static String first(MainActivity a, int group, int button) {
		return list(a, group, button).getItem(0).toString();
	}

	@Test
	public void aSavedRecordShowsInReadAndLoadsBackIntoAClearedForm() {
		ActivityController<MainActivity> main = Host.start();
		MainActivity a = main.get();
		Host.fillWn(a);
		save(main);
		// Opening Read and leaving with the negative button must not load anything; the form is
		// cleared only afterwards.
		Host.tap(a, R.id.btn_read);
		Host.button(AlertDialog.BUTTON_NEGATIVE);
		// clear, then read the record back
		Host.tap(a, R.id.grp_flange, R.id.btn_ff);
		// The long press alone does not clear; it asks first. Without the positive button the
		// empty-pressure check below would fail.
		a.findViewById(R.id.btn_fin).performLongClick();
		Host.button(AlertDialog.BUTTON_POSITIVE);
		assertEquals("", Host.text(a, R.id.et_designp));
		ListAdapter l = list(a, 0, R.id.btn_read);
		assertEquals(1, l.getCount());
		// The full label is passed as the failure message, so a mismatch shows the actual record
		// text.
		assertTrue(l.getItem(0).toString(), l.getItem(0).toString().endsWith("/N1/Steam/MF-M/WN/2MPa(π,b=2.52√bo,1.5σf/2.5σn,1.33te)"));
		// The true flag picks the item and loads it into the form. The delete test uses false to
		// stay in the list.
		Host.pick(0, true);
		assertEquals("2", Host.text(a, R.id.et_designp));
		assertEquals("MF-M, WN", Host.text(a, R.id.et_flg_tag));
		assertEquals("M24", Host.text(a, R.id.et_bol_ydia));
		assertEquals("3.00", Host.text(a, R.id.et_gas_facter));
	}

	@Test
	public void deleteRemovesTheChosenRecordAndKeepsTheOthers() {
		ActivityController<MainActivity> main = Host.start();
		MainActivity a = main.get();
		Host.fillWn(a);
		save(main);
		Host.type(a, R.id.et_symb, "N2");
		save(main);
		assertEquals(2, list(a, 0, R.id.btn_read).getCount());
		// Choosing index 0 this way and then clicking it opens the record's action dialog, where
		// the neutral button deletes. The survivor containing N2 shows that the first-saved N1
		// record was the one at index 0.
		Host.pick(0, false);
		Host.dialog().getListView().performItemClick(null, 0, 0);
		Host.button(AlertDialog.BUTTON_NEUTRAL);
		ListAdapter l = list(a, 0, R.id.btn_read);
		assertEquals(1, l.getCount());
		assertTrue(l.getItem(0).toString().contains("/N2/Steam/"));
	}

	@Test
	public void eachPickListOffersTheSavedItemAndAPsiRowConvertsIntoAnSiForm() {
		ActivityController<MainActivity> main = Host.start();
		MainActivity a = main.get();
		Host.fillWn(a);
		Host.tap(a, R.id.btn_unit); // inch, psi
		// The record is saved while the form is in psi, so the pick lists carry psi values even
		// after the units switch back.
		save(main);
		Host.tap(a, R.id.btn_unit); // back to mm, N/mm2
		// The stress field is emptied so the pick must refill it; a stale 117 would hide a failed
		// load.
		Host.type(a, R.id.gr_mat_flg, R.id.et_flg_asd, "");
		assertEquals("1)SF440A/16969.4/17404.5(psi)", first(a, R.id.gr_mat_flg, R.id.btn_mat));
		Host.pick(0, true);
		// The psi value is converted to SI on loading: 16969.4 psi × 0.0068948 ≈ 117.0 N/mm².
		assertEquals("117", Host.et(a, R.id.gr_mat_flg, R.id.et_flg_asd).getText().toString());
		assertEquals("1)N1/Steam", first(a, 0, R.id.btn_dis));
		Host.button(AlertDialog.BUTTON_NEGATIVE);
		assertEquals("1)SGV410/14938.9/14938.9(psi)", first(a, R.id.grp_shell, R.id.btn_mat));
		Host.button(AlertDialog.BUTTON_NEGATIVE);
		assertEquals("1)SNB7/24946.5/24946.5(psi)", first(a, R.id.grp_bolt, R.id.btn_mat));
		Host.button(AlertDialog.BUTTON_NEGATIVE);
		// Blanked for the same reason, so the bolt-size pick has to write M24 and its 24 mm OD.
		Host.type(a, R.id.et_bol_ydia, "");
		assertTrue(first(a, 0, R.id.btn_bolsize).startsWith("1)M24/0.79996/"));
		Host.pick(0, true);
		assertEquals("M24", Host.text(a, R.id.et_bol_ydia));
		assertEquals("24", Host.text(a, R.id.et_bol_odia));
		assertTrue(first(a, 0, R.id.btn_gas_mat).startsWith("1)2/SUS316/graphite/"));
	}

	@Test
	public void wm1TakesARecordsLoadsAndBoltsAndWm2ReturnsToHandEntry() {
		ActivityController<MainActivity> main = Host.start();
		MainActivity a = main.get();
		Host.fillWn(a);
		save(main);
		Host.tap(a, R.id.btn_wm1);
		// Picking the saved record switches the flange to the record-driven panel ll_ffwm1b. Its
		// loads are compared to within 1 N because they are recomputed doubles.
		Host.pick(0, false);
		assertTrue(Host.shown(a, R.id.ll_ffwm1b));
		assertFalse(Host.shown(a, R.id.ll_ffwm1));
		assertEquals(754643.0, Double.parseDouble(Host.text(a, R.id.et_fflg_wm1b)), 1);
		assertEquals(1042717.0, Double.parseDouble(Host.text(a, R.id.et_fflg_wm2b)), 1);
		assertEquals("SNB7", Host.text(a, R.id.et_fell_bmat));
		assertEquals("20-M24", Host.text(a, R.id.et_fell_nyd));
		assertEquals("700", Host.text(a, R.id.et_fell_bcd));
		// Wm2 restores the hand-entry panel and resets its fields: the bolt material empties and
		// Wm1 goes back to 0.
		Host.tap(a, R.id.btn_wm2);
		assertTrue(Host.shown(a, R.id.ll_ffwm1));
		assertEquals("", Host.text(a, R.id.et_fell_bmat));
		assertEquals("0", Host.text(a, R.id.et_fflg_wm1));
	}
}
