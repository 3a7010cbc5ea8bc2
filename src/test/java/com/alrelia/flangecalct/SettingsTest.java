/*
 * Drives the settings screen opened from MainActivity's menu. settings() starts IniActivity with
 * the intent that the menu produced and keeps that intent, so its result can be delivered back to
 * MainActivity. OK saves the change and makes MainActivity finish, so the next launch calculates
 * with it. Cancel must leave the EData row of FlangeLis.xls unchanged.
 */
package com.alrelia.flangecalct;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.CheckBox;

import com.alrelia.flangecalcwt.R;

import java.io.File;
import java.io.FileInputStream;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Row;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

	/**
	 * Shared between settings() and the test that called it. Each test sets it anew, so it must be
	 * read only after settings() has run.
	 */
	private static Intent ini;

	private static Activity settings(ActivityController<MainActivity> main) {
		// Menu item 1 opens the settings. The IniSyori value 1 tells IniActivity to act as the
		// editor, unlike the 11 sent to rebuild tables.
		shadowOf(main.get()).clickMenuItem(1);
		ini = shadowOf(main.get()).getNextStartedActivity();
		assertEquals(1, ini.getIntExtra("IniSyori", 0));
		return Robolectric.buildActivity(IniActivity.class, ini).setup().get();
	}

	@Test
	public void okWith314InPlaceOfPiChangesTheNextCalculationsH() {
		ActivityController<MainActivity> main = Host.start();
		Host.fillWn(main.get());
		Activity s = settings(main);
		assertEquals("2.068", Host.text(s, R.id.et_ini5));
		((CheckBox) s.findViewById(R.id.cb_ini_pi)).setChecked(false);
		Host.tap(s, R.id.btn_ini_ok);
		// Returning OK makes MainActivity finish, so the changed constant can only be seen in a
		// freshly started activity.
		shadowOf(main.get()).receiveResult(ini, shadowOf(s).getResultCode(), null);
		assertTrue(main.get().isFinishing());
		main.pause().stop().destroy();
		MainActivity a = Host.start().get();
		// H = π·G²·P/4 with 3.14 in place of π. G is the 620 mm gasket OD less 2 × 2.52√10 ≈
		// 604.06 mm, and P is 2, so H ≈ 5.73e5 N.
		double g = 620 - 2 * 2.52 * Math.sqrt(10);
		assertEquals(3.14 * g * g * 2 / 4, Host.calc(a).getDoubleExtra("double doH", 0), 1e-6);
	}

	@Test
	public void cancelLeavesTheSettingsAsTheyWere() throws Exception {
		ActivityController<MainActivity> main = Host.start();
		Activity s = settings(main);
		((CheckBox) s.findViewById(R.id.cb_ini_pi)).setChecked(false);
		Host.type(s, R.id.et_ini5, "9");
		Host.tap(s, R.id.btn_ini_cancel);
		assertEquals(Activity.RESULT_CANCELED, shadowOf(s).getResultCode());
		// The saved settings are read straight from the workbook: cell 3 still holds π and cell 5
		// still holds 2.068, despite the unchecked box and the typed 9.
		HSSFWorkbook wb = new HSSFWorkbook(new FileInputStream(new File(s.getFilesDir(), "FlangeLis.xls")));
		Row row = wb.getSheet("EData").getRow(0);
		assertEquals("π", row.getCell(3).getStringCellValue());
		assertEquals("2.068", row.getCell(5).getStringCellValue());
		wb.close();
	}
}
