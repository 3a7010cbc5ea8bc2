/*
 * Robolectric tests of the main screen, driven through Host. They cover the first-run files, unit
 * conversion, fields filled from the BolGas tables, bolt count steps, the Calculate and precheck
 * intents, clearing, saving and restoring inputs on leaving, and the factor export with its
 * write-error toast.
 */
package com.alrelia.flangecalct;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Environment;
import android.view.ViewGroup;

import com.alrelia.flangecalcwt.R;

import java.io.File;
import java.io.FileInputStream;
import java.nio.file.Files;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

	@Test
	public void firstRunWritesTheFilesAndEnablesRead() {
		// A bare start, without Host's loop, leaves exactly one request pending: IniActivity with
		// IniSyori 10.
		MainActivity fresh = Robolectric.buildActivity(MainActivity.class).setup().get();
		assertEquals(10, shadowOf(fresh).getNextStartedActivity().getIntExtra("IniSyori", 0));
		assertNull(shadowOf(fresh).getNextStartedActivity());
		// Host.start then runs that IniActivity, which writes all three files.
		MainActivity a = Host.start().get();
		for (String f : new String[]{"FlangeLis.xls", "BolGas.xls", "FlangeLisR1.xls"}) {
			assertTrue(f, new File(a.getFilesDir(), f).exists());
		}
		assertTrue(a.findViewById(R.id.btn_read).isEnabled());
	}

	@Test
	public void aStartWithNoStorageVolumeMountedOpens() {
		// Even with an unknown storage state, the start completes and Read is enabled.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_UNKNOWN);
		assertTrue(Host.start().get().findViewById(R.id.btn_read).isEnabled());
	}

	@Test
	public void pairedUnitsShowTheConvertedStressAndLength() {
		MainActivity a = Host.start().get();
		// A long click on the unit button turns on paired display. 100 N/mm² shows as 14503.8 psi,
		// and 12.7 mm shows as 0.5 in along with its fraction label.
		a.findViewById(R.id.btn_unit).performLongClick();
		Host.type(a, R.id.gr_mat_flg, R.id.et_flg_asd, "100");
		Host.type(a, R.id.et_dim_od, "12.7");
		assertEquals("14503.8", ((android.widget.TextView) a.findViewById(R.id.gr_mat_flg).findViewById(R.id.tvM24)).getText().toString());
		assertEquals("0.5", Host.text(a, R.id.tvFD14));
		assertEquals("\u00b9\u2044\u2082\u2033", Host.text(a, R.id.tvFD12));
		assertTrue(Host.shown(a, R.id.tvFD14));
	}

	@Test
	public void faceAndTypeShowTheirRowsAndTag() {
		MainActivity a = Host.start().get();
		// Picking a face and then a type builds the tag "MF-M, WN" and shows the WN dimension
		// rows.
		Host.tap(a, R.id.grp_flange, R.id.btn_mfm);
		Host.tap(a, R.id.grp_flange, R.id.btn_wn);
		assertEquals("MF-M, WN", Host.text(a, R.id.et_flg_tag));
		assertTrue(Host.shown(a, R.id.gr_dim_ftyp));
		assertTrue(Host.shown(a, R.id.inlo_dim_habh));
		assertTrue(Host.shown(a, R.id.inlo_dim_thbol));
		assertFalse(Host.shown(a, R.id.inlo_dim_id));
		assertEquals("(tb<tg)", Host.text(a, R.id.tv_flgNote));
	}

	@Test
	public void aPickedGasketFillsMAndYAndASeatFillsTheWidthFormula() {
		MainActivity a = Host.start().get();
		Host.tap(a, R.id.grp_flange, R.id.btn_mfm);
		Host.tap(a, R.id.btn_gas_seet);
		// Index 3 of the sheet list is row 3 of IniActivity's Gasket table: thickness 3.2, m 2.00,
		// y 11.03.
		Host.pick(3, false); // mineral fibre 3.2 mm
		assertEquals("2.00", Host.text(a, R.id.et_gas_facter));
		assertEquals("11.03", Host.text(a, R.id.et_gas_seatload));
		assertEquals("3.2", Host.text(a, R.id.et_gas_t));
		assertEquals("1a,\u2161", Host.text(a, R.id.et_gas_face));
		Host.tap(a, R.id.btn_gas1c);
		assertEquals("(w+Tg)/2\nMax.(w+N)/4", Host.text(a, R.id.et_gas_basw));
		assertEquals("1c,\u2161", Host.text(a, R.id.et_gas_face));
	}

	@Test
	public void aPickedBoltSizeFillsTheBoltFields() {
		MainActivity a = Host.start().get();
		Host.tap(a, R.id.btn_boltm);
		// Index 3 is the M24 row of the MBol table: root 20.319, OD 24, pitch 57, area 324.3, Hd
		// 41.
		Host.pick(3, false);
		assertEquals("M24", Host.text(a, R.id.et_bol_ydia));
		assertEquals("20.319", Host.text(a, R.id.et_bol_mdia));
		assertEquals("24", Host.text(a, R.id.et_bol_odia));
		assertEquals("57", Host.text(a, R.id.et_bol_mpich));
		assertEquals("41", Host.text(a, R.id.et_bol_hd));
		assertEquals("324.3", Host.text(a, R.id.et_bol_ma));
	}

	@Test
	public void theBoltCountStepsByFour() {
		MainActivity a = Host.start().get();
		// The count steps to the next multiple of 4 in either direction: empty gives 4, 6 up gives
		// 8, 6 down gives 4, and 4 down gives empty.
		Host.tap(a, R.id.btn_bol_up);
		assertEquals("4", Host.text(a, R.id.et_bol_num));
		Host.type(a, R.id.et_bol_num, "6");
		Host.tap(a, R.id.btn_bol_up);
		assertEquals("8", Host.text(a, R.id.et_bol_num));
		Host.type(a, R.id.et_bol_num, "6");
		Host.tap(a, R.id.btn_bol_dwn);
		assertEquals("4", Host.text(a, R.id.et_bol_num));
		Host.tap(a, R.id.btn_bol_dwn);
		assertEquals("", Host.text(a, R.id.et_bol_num));
	}

	@Test
	public void calculateWithAnEmptyFieldShowsItsMessageOnly() {
		MainActivity a = Host.start().get();
		// Calculate with an empty form starts no activity and shows only the pressure toast.
		assertNull(Host.calc(a));
		assertEquals(a.getString(R.string.kei_in_prs), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void calculateOnFullWnInputStartsTheResults() {
		MainActivity a = Host.start().get();
		Host.fillWn(a);
		Intent sub = Host.calc(a);
		assertNotNull(sub);
		assertEquals(1, sub.getIntExtra("0or1", -1));
		// H = pi G^2 P / 4, G = gasket OD - 2b, b = 2.52 sqrt(b0), b0 = N/2
		double g = 620 - 2 * 2.52 * Math.sqrt(10);
		assertEquals(Math.PI * g * g * 2 / 4, sub.getDoubleExtra("double doH", 0), 1e-6);
		assertTrue(sub.getDoubleExtra("double doTr", 0) > 0);
		assertTrue(sub.getDoubleArrayExtra("double doStr")[0] > 0);
	}

	@Test
	public void bothPrechecksOnAFreshStartUseTheTypedPressure() {
		MainActivity a = Host.start().get();
		Host.fillWn(a);
		// Menu item 0 and a long click on Calculate both start the precheck ("0or1" 0). Their Wm1
		// and Am1 must equal Calculate's values exactly.
		shadowOf(a).clickMenuItem(0);
		Intent menu = shadowOf(a).getNextStartedActivity();
		assertEquals(0, menu.getIntExtra("0or1", -1));
		a.findViewById(R.id.btn_calc).performLongClick();
		Intent press = shadowOf(a).getNextStartedActivity();
		Intent calc = Host.calc(a);
		assertTrue(menu.getDoubleExtra("double doH", 0) > 0);
		for (Intent pre : new Intent[]{menu, press}) {
			assertEquals(calc.getDoubleExtra("double doWm1", 0), pre.getDoubleExtra("double doWm1", -1), 0);
			assertEquals(calc.getDoubleExtra("double doAm1", 0), pre.getDoubleExtra("double doAm1", -1), 0);
		}
	}

	@Test
	public void theUnitSwitchConvertsAnEnteredLengthAndTheFractionPickerWritesItsFraction() {
		MainActivity a = Host.start().get();
		// 50.8 mm converts to 2 in. Item 8 of the fraction list adds 1/4, giving 2.25.
		Host.type(a, R.id.et_dim_od, "50.8");
		Host.tap(a, R.id.btn_unit);
		assertEquals("2", Host.text(a, R.id.et_dim_od));
		assertEquals("in.", Host.text(a, R.id.tvFD13));
		Host.tap(a, R.id.tvFD13);
		AlertDialog d = Host.dialog();
		d.getListView().performItemClick(null, 8, 8); // 1/4
		assertEquals("2.25", Host.text(a, R.id.et_dim_od));
		assertEquals("\u00b9\u2044\u2084\u2033", Host.text(a, R.id.tvFD13));
	}

	@Test
	public void clearEmptiesTheForm() {
		MainActivity a = Host.start().get();
		Host.fillWn(a);
		// Menu item 2 asks for confirmation; the positive button empties the fields.
		shadowOf(a).clickMenuItem(2);
		Host.button(AlertDialog.BUTTON_POSITIVE);
		assertEquals("", Host.text(a, R.id.et_designp));
		assertEquals("", Host.text(a, R.id.et_flg_tag));
		assertEquals("", Host.text(a, R.id.et_bol_ydia));
		assertEquals("", Host.text(a, R.id.et_gas_type));
	}

	@Test
	public void leavingSavesTheInputsAndANewStartRestoresThem() {
		ActivityController<MainActivity> main = Host.start();
		Host.fillWn(main.get());
		// Destroying the activity stores the inputs, and the next start restores them. The ID of
		// 502 was never typed by fillWn.
		main.pause().stop().destroy();
		MainActivity a = Host.start().get();
		assertEquals("2", Host.text(a, R.id.et_designp));
		assertEquals("MF-M, WN", Host.text(a, R.id.et_flg_tag));
		assertEquals("M24", Host.text(a, R.id.et_bol_ydia));
		assertEquals("620", Host.text(a, R.id.et_gas_od));
		assertEquals("502", Host.text(a, R.id.et_dim_id));
		assertNotNull(Host.calc(a));
	}

	@Test
	public void theFactorExportWritesFlangeFact() throws Exception {
		MainActivity a = Host.start().get();
		((ViewGroup) a.findViewById(R.id.grp_factor)).getChildAt(0).performClick();
		Host.button(AlertDialog.BUTTON_POSITIVE);
		File[] dirs = a.getExternalFilesDirs(Environment.DIRECTORY_DOCUMENTS);
		// The file lands in the last documents folder that getExternalFilesDirs returns.
		File f = new File(dirs[dirs.length - 1], "FlangeFact.xls");
		HSSFWorkbook wb = new HSSFWorkbook(new FileInputStream(f));
		// The exported sheet holds "T" in row 4 cell 0 and the number 2.0 in row 5 cell 5.
		assertEquals("T", wb.getSheet("Flange Factor").getRow(4).getCell(0).getStringCellValue());
		assertEquals(2.0, wb.getSheet("Flange Factor").getRow(5).getCell(5).getNumericCellValue(), 0);
		wb.close();
	}

	@Test
	public void aFactorExportThatCannotWriteSaysSo() throws Exception {
		MainActivity a = Host.start().get();
		File[] dirs = a.getExternalFilesDirs(Environment.DIRECTORY_DOCUMENTS);
		File f = new File(dirs[dirs.length - 1], "FlangeFact.xls");
		// a new file in a folder that is not there
		Files.createSymbolicLink(f.toPath(), new File(f.getParent(), "none/FlangeFact.xls").toPath());
		((ViewGroup) a.findViewById(R.id.grp_factor)).getChildAt(0).performClick();
		// With the link target's folder missing, the write fails. The toast shows the error text
		// followed by the file and part name.
		Host.button(AlertDialog.BUTTON_POSITIVE);
		assertEquals(a.getString(R.string.toast_err1) + "\nFlangeFact.xls(Book)", ShadowToast.getTextOfLatestToast());
	}
}
