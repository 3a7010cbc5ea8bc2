/*
 * Drives the app in Robolectric tests. start launches MainActivity, runs each IniActivity it
 * requests, and feeds back the result. The et, type, text and tap helpers find views either in the
 * whole activity or inside one group. dialog, pick and button act on the latest AlertDialog.
 * fillWn enters a complete WN input, and calc, results and back reproduce how SubActivity is
 * started and how its result returns.
 */
package com.alrelia.flangecalct;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alrelia.flangecalcwt.R;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

/** What Android does around the app in the tests: starting it, typing, tapping, dialogs. */
class Host {

	/** Launches MainActivity and runs each IniActivity it opens, handing the result back. */
	static ActivityController<MainActivity> start() {
		// A launcher intent, as Android sends when the app icon is opened.
		Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
		ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, launch).setup();
		Intent next;
		// getNextStartedActivity consumes each request, so the loop ends once no more IniActivity
		// starts are pending. IniActivity with IniSyori 10 or 11 finishes inside setup, so its
		// result is already set here.
		while ((next = shadowOf(main.get()).getNextStartedActivity()) != null) {
			Activity ini = Robolectric.buildActivity(IniActivity.class, next).setup().get();
			shadowOf(main.get()).receiveResult(next, shadowOf(ini).getResultCode(), shadowOf(ini).getResultIntent());
		}
		return main;
	}

	static EditText et(Activity a, int group, int id) {
		// Group 0 searches the whole activity. Otherwise the search stays inside the group, which
		// is needed because the same child ids appear in several groups, such as R.id.et_flg_mat
		// in gr_mat_flg, gr_mat_she and gr_mat_bol.
		return (EditText) (group == 0 ? a.findViewById(id) : a.findViewById(group).findViewById(id));
	}

	static void type(Activity a, int id, String s) {
		et(a, 0, id).setText(s);
	}

	static void type(Activity a, int group, int id, String s) {
		et(a, group, id).setText(s);
	}

	static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	static void tap(Activity a, int id) {
		a.findViewById(id).performClick();
	}

	static void tap(Activity a, int group, int id) {
		a.findViewById(group).findViewById(id).performClick();
	}

	static AlertDialog dialog() {
		AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
		assertNotNull(d);
		return d;
	}

	/** Picks entry i of the latest list dialog (setItems, or a single choice and OK). */
	static void pick(int i, boolean withOk) {
		AlertDialog d = dialog();
		if (withOk) {
			// A single-choice list is only chosen by the item click, so OK must also be pressed. A
			// setItems list acts on clickOnItem alone.
			d.getListView().performItemClick(null, i, i);
			button(AlertDialog.BUTTON_POSITIVE);
		} else {
			shadowOf(d).clickOnItem(i);
		}
	}

	/** Taps a button of the latest dialog and lets its listener run. */
	static void button(int which) {
		dialog().getButton(which).performClick();
		// Idling the main looper runs the work the click posted before the test checks the result.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** A WN flange with an MF-M face, metric: a full input that passes every check. */
	static void fillWn(MainActivity a) {
		type(a, R.id.et_symb, "N1");
		type(a, R.id.et_disc, "Steam");
		type(a, R.id.et_designp, "2");
		type(a, R.id.et_designt, "100");
		tap(a, R.id.grp_flange, R.id.btn_mfm);
		tap(a, R.id.grp_flange, R.id.btn_wn);
		type(a, R.id.gr_mat_flg, R.id.et_flg_mat, "SF440A");
		type(a, R.id.gr_mat_flg, R.id.et_flg_asd, "117");
		type(a, R.id.gr_mat_flg, R.id.et_flg_asa, "120");
		type(a, R.id.gr_mat_she, R.id.et_flg_mat, "SGV410");
		type(a, R.id.gr_mat_she, R.id.et_flg_asd, "103");
		type(a, R.id.gr_mat_she, R.id.et_flg_asa, "103");
		type(a, R.id.et_she_dia, "500");
		type(a, R.id.et_she_th, "12");
		type(a, R.id.et_she_ca, "1");
		type(a, R.id.gr_mat_bol, R.id.et_flg_mat, "SNB7");
		type(a, R.id.gr_mat_bol, R.id.et_flg_asd, "172");
		type(a, R.id.gr_mat_bol, R.id.et_flg_asa, "172");
		tap(a, R.id.btn_boltm);
		pick(3, false); // M24
		type(a, R.id.et_bol_num, "20");
		tap(a, R.id.btn_gas_spir);
		pick(1, false); // spiral-wound, stainless
		type(a, R.id.et_gas_mat, "SUS316/graphite");
		type(a, R.id.et_gas_od, "620");
		type(a, R.id.et_gas_n, "20");
		type(a, R.id.et_dim_od, "760");
		type(a, R.id.et_dim_bcd, "700");
		type(a, R.id.et_dim_habl, "60");
		type(a, R.id.et_dim_habh, "560");
		type(a, R.id.et_dim_thbol, "50");
		type(a, R.id.et_dim_th, "60");
		type(a, R.id.et_dim_col, "1");
	}

	/** Calculate; returns the Intent of the SubActivity it starts, or null. */
	static Intent calc(MainActivity a) {
		tap(a, R.id.btn_calc);
		// The started intent is consumed here; null means Calculate started nothing.
		return shadowOf(a).getNextStartedActivity();
	}

	/** Opens the results screen as Android does: MainActivity pauses first, then SubActivity starts. */
	static SubActivity results(ActivityController<MainActivity> main, Intent sub) {
		// Paused first and resumed after, matching the order in which Android switches between the
		// two screens.
		main.pause();
		SubActivity s = Robolectric.buildActivity(SubActivity.class, sub).setup().get();
		main.resume();
		return s;
	}

	/** Hands SubActivity's result back to MainActivity, as Android does when it finishes. */
	static void back(ActivityController<MainActivity> main, Intent sub, Activity s) {
		// Delivers the result through the original intent, so MainActivity receives it as the
		// answer to that request.
		shadowOf(main.get()).receiveResult(sub, shadowOf(s).getResultCode(), shadowOf(s).getResultIntent());
	}

	static boolean shown(Activity a, int id) {
		return a.findViewById(id).getVisibility() == View.VISIBLE;
	}
}
