/*
 * Sets up the app's spreadsheet files in internal storage, or edits their settings row. The
 * "IniSyori" extra picks the path. With 10 or 11, the code writes the bolt and gasket reference
 * tables and an empty R1 workbook, then finishes with RESULT_OK without ever showing a layout.
 * With 10, it also creates FlangeLis.xls if that file is missing, putting stIniDef into EData row
 * 0 and adding the empty history sheets. Any other value opens the settings form: onCreate fills
 * the fields from EData row 0, and onClick writes them back on OK. Every cell is written as text
 * by subTable or by direct setCellValue calls. subWrite always closes the workbook it writes, so
 * each workbook instance is written once.
 */
package com.alrelia.flangecalct;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import com.alrelia.flangecalcwt.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.poifs.filesystem.POIFSFileSystem;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;

/**
 * IniSyori 10: first run, writes FlangeLis.xls, BolGas.xls and FlangeLisR1.xls.
 * IniSyori 11: writes BolGas.xls and FlangeLisR1.xls, and leaves FlangeLis.xls alone.
 * IniSyori 1: the settings form for FlangeLis.xls EData row 0.
 */
public class IniActivity extends Activity implements View.OnClickListener {

	// EData row 0, text cells 0-18 (the code's own inch limits 300 psi, 700 ℉, 0.625 in, in SI);
	// MainActivity keeps these values too when FlangeLis.xls cannot be read
	static final String[] stIniDef = {"", "", "", "π", "", "2.068", "371.1", "15.875", "300",
			"609.6", "0.762", "0.00125", "", "true", "6.35", "2.52", "", "", "133"};
	// 履歴シート
	private final String[] stListSh = {"List10", "Dis10", "Fla10", "She10", "Bol10", "Gas10", "Rtj10", "BolS10"};
	// 設定画面の数値欄とそのセル番号
	private final int[] inIniCel = {5, 6, 7, 8, 9, 10, 11, 14, 15};
	/**
	 * Parallel to inIniCel: etIni[i] is the field for cell inIniCel[i], so both arrays need the
	 * same length and order. For example, etIni[7] (R.id.et_ini14) reads and writes cell 14.
	 */
	private final int[] inIniId = {R.id.et_ini5, R.id.et_ini6, R.id.et_ini7, R.id.et_ini8, R.id.et_ini9,
			R.id.et_ini10, R.id.et_ini11, R.id.et_ini14, R.id.et_ini15};
	/**
	 * Filled only on the settings path. On the 10/11 path it stays null, but no layout is set
	 * there, so no button can reach onClick.
	 */
	private EditText[] etIni;
	/**
	 * These map the text cells 3, 13 and 18 of EData row 0 to checked or unchecked states;
	 * onCreate reads them and onClick writes them back.
	 */
	private CheckBox cbPI, cbCoYN, cb133;
	/**
	 * Set first thing in onCreate, because both the first-run branch and the settings form use it.
	 */
	private File fiData10;

	// MBol: 0 size; 1-7 mm: root diameter, OD, least bolt pitch, E, R, root area (mm2), Hd; 8-14 in
	private final String[][] stMBol = {
			{"M12", "9.853", "12", "32", "16", "21", "76.2", "22", "", "", "", "", "", "", ""},
			{"M16", "13.546", "16", "38", "19", "24", "144.1", "27", "", "", "", "", "", "", ""},
			{"M20", "16.933", "20", "46", "21", "29", "225.2", "32", "", "", "", "", "", "", ""},
			{"M24", "20.319", "24", "57", "27", "35", "324.3", "41", "", "", "", "", "", "", ""},
			{"M27", "23.319", "27", "64", "29", "38", "427.1", "46", "", "", "", "", "", "", ""},
			{"M30", "25.706", "30", "71", "32", "44", "519", "50", "", "", "", "", "", "", ""},
			{"M33", "28.706", "33", "77", "35", "47", "647.2", "55", "", "", "", "", "", "", ""},
			{"M36", "31.093", "36", "83", "38", "51", "759.3", "60", "", "", "", "", "", "", ""},
			{"M39", "34.093", "39", "89", "41", "54", "912.9", "65", "", "", "", "", "", "", ""},
			{"M42", "36.479", "42", "95", "44", "57", "1045.1", "70", "", "", "", "", "", "", ""},
			{"M45", "39.479", "45", "102", "46", "60", "1224.1", "75", "", "", "", "", "", "", ""},
			{"M48", "41.866", "48", "108", "50", "64", "1376.6", "80", "", "", "", "", "", "", ""},
	};
	// UBol: UNC (8 UN from 1 in), the same columns
	private final String[][] stUBol = {
			{"1/2", "10.174", "12.7", "31.75", "15.875", "20.637", "81.3", "22.225", "0.4005", "0.5", "1.25", "0.625", "0.8125", "0.126", "0.875"},
			{"5/8", "12.881", "15.875", "38.1", "19.05", "23.812", "130.3", "26.987", "0.5071", "0.625", "1.5", "0.75", "0.9375", "0.202", "1.0625"},
			{"3/4", "15.75", "19.05", "44.45", "20.637", "28.575", "194.8", "31.75", "0.6201", "0.75", "1.75", "0.8125", "1.125", "0.302", "1.25"},
			{"7/8", "18.552", "22.225", "52.387", "23.812", "31.75", "270.3", "36.512", "0.7304", "0.875", "2.0625", "0.9375", "1.25", "0.419", "1.4375"},
			{"1", "21.275", "25.4", "57.15", "26.987", "34.925", "355.5", "41.275", "0.8376", "1", "2.25", "1.0625", "1.375", "0.551", "1.625"},
			{"1-1/8", "24.454", "28.575", "63.5", "28.575", "38.1", "469.7", "46.037", "0.9628", "1.125", "2.5", "1.125", "1.5", "0.728", "1.8125"},
			{"1-1/4", "27.625", "31.75", "71.438", "31.75", "44.45", "599.4", "50.8", "1.0876", "1.25", "2.8125", "1.25", "1.75", "0.929", "2"},
			{"1-3/8", "30.802", "34.925", "77.787", "34.925", "47.625", "745.2", "55.562", "1.2127", "1.375", "3.0625", "1.375", "1.875", "1.155", "2.1875"},
			{"1-1/2", "33.972", "38.1", "82.55", "38.1", "50.8", "906.4", "60.325", "1.3375", "1.5", "3.25", "1.5", "2", "1.405", "2.375"},
			{"1-5/8", "37.149", "41.275", "88.9", "41.275", "53.975", "1083.9", "65.087", "1.4625", "1.625", "3.5", "1.625", "2.125", "1.68", "2.5625"},
			{"1-3/4", "40.329", "44.45", "95.25", "44.45", "57.15", "1277.4", "69.85", "1.5878", "1.75", "3.75", "1.75", "2.25", "1.98", "2.75"},
			{"1-7/8", "43.504", "47.625", "101.6", "47.625", "60.325", "1486.4", "74.612", "1.7128", "1.875", "4", "1.875", "2.375", "2.304", "2.9375"},
			{"2", "46.674", "50.8", "107.95", "50.8", "63.5", "1711", "79.375", "1.8376", "2", "4.25", "2", "2.5", "2.652", "3.125"},
	};
	// Gasket: 0 group (gasket-type button 1-7), 1 English name, 2 thickness, 3 m, 4 y N/mm2,
	// 5 Japanese name, 6 y psi
	private final String[][] stGasket = {
			{"1", "Self-energizing types (O-rings, metallic, elastomer)", "", "0", "0", "自己シール形（Oリング、金属、エラストマー）", "0"},
			{"1", "Elastomers without fabric, below 75A Shore", "", "0.50", "0", "布入りなしエラストマー（硬度75A未満）", "0"},
			{"1", "Elastomers without fabric, 75A Shore or higher", "", "1.00", "1.38", "布入りなしエラストマー（硬度75A以上）", "200"},
			{"1", "Mineral fibre with suitable binder, 3.2 mm", "3.2", "2.00", "11.03", "鉱物繊維シート（バインダー入り）3.2mm", "1600"},
			{"1", "Mineral fibre with suitable binder, 1.6 mm", "1.6", "2.75", "25.51", "鉱物繊維シート（バインダー入り）1.6mm", "3700"},
			{"1", "Mineral fibre with suitable binder, 0.8 mm", "0.8", "3.50", "44.82", "鉱物繊維シート（バインダー入り）0.8mm", "6500"},
			{"1", "Elastomers with cotton fabric insertion", "", "1.25", "2.76", "綿布入りエラストマー", "400"},
			{"1", "Elastomers with mineral fibre fabric, 3-ply", "", "2.25", "15.17", "鉱物繊維布入りエラストマー（3層）", "2200"},
			{"1", "Elastomers with mineral fibre fabric, 2-ply", "", "2.50", "19.99", "鉱物繊維布入りエラストマー（2層）", "2900"},
			{"1", "Elastomers with mineral fibre fabric, 1-ply", "", "2.75", "25.51", "鉱物繊維布入りエラストマー（1層）", "3700"},
			{"1", "Vegetable fibre", "", "1.75", "7.58", "植物繊維", "1100"},
			{"2", "Spiral-wound, mineral fibre filled, carbon", "", "2.50", "68.95", "渦巻形（鉱物繊維充填）炭素鋼", "10000"},
			{"2", "Spiral-wound, mineral fibre filled, stainless, monel or nickel-base", "", "3.00", "68.95", "渦巻形（鉱物繊維充填）ステンレス、モネル、ニッケル合金", "10000"},
			{"3", "Corrugated metal jacketed, soft aluminium", "", "2.50", "19.99", "波形金属被覆（軟質アルミニウム）", "2900"},
			{"3", "Corrugated metal jacketed, soft copper or brass", "", "2.75", "25.51", "波形金属被覆（軟質銅、黄銅）", "3700"},
			{"3", "Corrugated metal jacketed, iron or soft steel", "", "3.00", "31.03", "波形金属被覆（鉄、軟鋼）", "4500"},
			{"3", "Corrugated metal jacketed, monel or 4-6 % chrome", "", "3.25", "37.92", "波形金属被覆（モネル、4-6%クロム鋼）", "5500"},
			{"3", "Corrugated metal jacketed, stainless or nickel-base", "", "3.50", "44.82", "波形金属被覆（ステンレス、ニッケル合金）", "6500"},
			{"3", "Flat metal jacketed, soft aluminium", "", "3.25", "37.92", "平形金属被覆（軟質アルミニウム）", "5500"},
			{"3", "Flat metal jacketed, soft copper or brass", "", "3.50", "44.82", "平形金属被覆（軟質銅、黄銅）", "6500"},
			{"3", "Flat metal jacketed, iron or soft steel", "", "3.75", "52.4", "平形金属被覆（鉄、軟鋼）", "7600"},
			{"3", "Flat metal jacketed, monel", "", "3.50", "55.16", "平形金属被覆（モネル）", "8000"},
			{"3", "Flat metal jacketed, 4-6 % chrome", "", "3.75", "62.05", "平形金属被覆（4-6%クロム鋼）", "9000"},
			{"3", "Flat metal jacketed, stainless or nickel-base", "", "3.75", "62.05", "平形金属被覆（ステンレス、ニッケル合金）", "9000"},
			{"4", "Corrugated metal, soft aluminium", "", "2.75", "25.51", "波形金属（軟質アルミニウム）", "3700"},
			{"4", "Corrugated metal, soft copper or brass", "", "3.00", "31.03", "波形金属（軟質銅、黄銅）", "4500"},
			{"4", "Corrugated metal, iron or soft steel", "", "3.25", "37.92", "波形金属（鉄、軟鋼）", "5500"},
			{"4", "Corrugated metal, monel or 4-6 % chrome", "", "3.50", "44.82", "波形金属（モネル、4-6%クロム鋼）", "6500"},
			{"4", "Corrugated metal, stainless or nickel-base", "", "3.75", "52.4", "波形金属（ステンレス、ニッケル合金）", "7600"},
			{"5", "Grooved metal, soft aluminium", "", "3.25", "37.92", "溝付金属（軟質アルミニウム）", "5500"},
			{"5", "Grooved metal, soft copper or brass", "", "3.50", "44.82", "溝付金属（軟質銅、黄銅）", "6500"},
			{"5", "Grooved metal, iron or soft steel", "", "3.75", "52.4", "溝付金属（鉄、軟鋼）", "7600"},
			{"5", "Grooved metal, monel or 4-6 % chrome", "", "3.75", "62.05", "溝付金属（モネル、4-6%クロム鋼）", "9000"},
			{"5", "Grooved metal, stainless or nickel-base", "", "4.25", "69.64", "溝付金属（ステンレス、ニッケル合金）", "10100"},
			{"6", "Solid flat metal, soft aluminium", "", "4.00", "60.67", "平形金属（軟質アルミニウム）", "8800"},
			{"6", "Solid flat metal, soft copper or brass", "", "4.75", "89.63", "平形金属（軟質銅、黄銅）", "13000"},
			{"6", "Solid flat metal, iron or soft steel", "", "5.50", "124.1", "平形金属（鉄、軟鋼）", "18000"},
			{"6", "Solid flat metal, monel or 4-6 % chrome", "", "6.00", "150.3", "平形金属（モネル、4-6%クロム鋼）", "21800"},
			{"6", "Solid flat metal, stainless or nickel-base", "", "6.50", "179.26", "平形金属（ステンレス、ニッケル合金）", "26000"},
			{"7", "Ring joint, iron or soft steel", "", "5.50", "124.1", "リングジョイント（鉄、軟鋼）", "18000"},
			{"7", "Ring joint, monel or 4-6 % chrome", "", "6.00", "150.3", "リングジョイント（モネル、4-6%クロム鋼）", "21800"},
			{"7", "Ring joint, stainless or nickel-base", "", "6.50", "179.26", "リングジョイント（ステンレス、ニッケル合金）", "26000"},
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		fiData10 = new File(getFilesDir(), "FlangeLis.xls");
		// When the extra is absent the value is 0, which takes the settings-form path.
		int inIniSyori = getIntent().getIntExtra("IniSyori", 0);

		// Both 10 and 11 overwrite BolGas.xls and FlangeLisR1.xls on every run. Only 10 may create
		// FlangeLis.xls, and only when it is missing, so stored settings and history records are
		// never replaced here.
		if (inIniSyori == 10 || inIniSyori == 11) {
			// 最初の設定
			if (inIniSyori == 10 && !fiData10.exists()) {
				// Only row 0 of EData is created in this branch.
				Workbook wb = new HSSFWorkbook();
				Row row = wb.createSheet("EData").createRow(0);
				// Cell i gets stIniDef[i], so the cell index equals the array index. The settings
				// form later reads cells 3, 5-11, 13-15 and 18 of this same row.
				for (int i = 0; i < stIniDef.length; i++) {
					row.createCell(i).setCellValue(stIniDef[i]);
				}
				// The history sheets start with no rows, and SubActivity.subAdd puts its first
				// record at row 0 for exactly that case.
				for (String stS : stListSh) {
					wb.createSheet(stS);
				}
				// subWrite closes wb, which is why the block below starts a fresh workbook instead
				// of reusing this one.
				subWrite(wb, fiData10);
			}
			// BolGas.xls gets three sheets, with table row i and column j landing in sheet row i
			// and cell j. For example, UBol row 0 cell 0 is "1/2", and Gasket row 3 cell 3 is
			// "2.00".
			Workbook wb = new HSSFWorkbook();
			subTable(wb.createSheet("MBol"), stMBol);
			subTable(wb.createSheet("UBol"), stUBol);
			subTable(wb.createSheet("Gasket"), stGasket);
			subWrite(wb, new File(getFilesDir(), "BolGas.xls"));
			// The previous workbook was closed by subWrite, so another new one is needed.
			wb = new HSSFWorkbook();
			// The R1 sheet is created with no rows.
			wb.createSheet("R1");
			subWrite(wb, new File(getFilesDir(), "FlangeLisR1.xls"));
			// subWrite only prints exceptions, so RESULT_OK is returned no matter what the writes
			// did.
			setResult(RESULT_OK);
			finish();
			// The return skips the form setup below; no content view was set on this path.
			return;
		}

		// 設定画面
		setContentView(R.layout.activity_ini);
		// The fields are looked up in inIniId order, so the index pairing with inIniCel holds.
		etIni = new EditText[inIniId.length];
		for (int i = 0; i < inIniId.length; i++) {
			etIni[i] = (EditText) findViewById(inIniId[i]);
		}
		cbPI = (CheckBox) findViewById(R.id.cb_ini_pi);
		cbCoYN = (CheckBox) findViewById(R.id.cb_ini_co);
		cb133 = (CheckBox) findViewById(R.id.cb_ini_133);
		findViewById(R.id.btn_ini_ok).setOnClickListener(this);
		findViewById(R.id.btn_ini_cancel).setOnClickListener(this);
		// If the file or any cell is missing, the exception is caught. Fields already filled keep
		// their text, and the rest keep their layout defaults.
		try {
			FileInputStream myInput = new FileInputStream(fiData10);
			HSSFWorkbook myWorkBook = new HSSFWorkbook(new POIFSFileSystem(myInput));
			Row row = myWorkBook.getSheet("EData").getRow(0);
			for (int i = 0; i < inIniCel.length; i++) {
				// getStringCellValue expects text cells, and this class writes every cell of row 0
				// as a string.
				etIni[i].setText(row.getCell(inIniCel[i]).getStringCellValue());
			}
			// Any cell 3 value other than "π" leaves the box unchecked. Saving then writes "3.14".
			cbPI.setChecked(row.getCell(3).getStringCellValue().equals("π"));
			// Boolean.valueOf is true only for "true" (any letter case), so an empty or other
			// value leaves the box unchecked.
			cbCoYN.setChecked(Boolean.valueOf(row.getCell(13).getStringCellValue()));
			cb133.setChecked(row.getCell(18).getStringCellValue().equals("133"));
			myWorkBook.close();
			myInput.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onClick(View v) {
		// OK loads the whole workbook and replaces only the settings cells of row 0. The history
		// sheets are written back unchanged.
		if (v.getId() == R.id.btn_ini_ok) {
			try {
				FileInputStream myInput = new FileInputStream(fiData10);
				HSSFWorkbook myWorkBook = new HSSFWorkbook(new POIFSFileSystem(myInput));
				// The input stream is closed right after parsing, because the workbook is now in
				// memory and subWrite reopens the same file for output.
				myInput.close();
				Row row = myWorkBook.getSheet("EData").getRow(0);
				for (int i = 0; i < inIniCel.length; i++) {
					// createCell replaces any existing cell at that index, and the field text is
					// stored as typed; an empty field stores "".
					row.createCell(inIniCel[i]).setCellValue(etIni[i].getText().toString());
				}
				// These values are the same strings that onCreate tests when filling the form and
				// that SubActivity.subSave turns into its settings summary: "π"/"3.14",
				// "true"/"false", "133"/"43".
				row.createCell(3).setCellValue(cbPI.isChecked() ? "π" : "3.14");
				row.createCell(13).setCellValue(String.valueOf(cbCoYN.isChecked()));
				row.createCell(18).setCellValue(cb133.isChecked() ? "133" : "43");
				subWrite(myWorkBook, fiData10);
			} catch (Exception e) {
				e.printStackTrace();
			}
			// RESULT_OK is set whether or not the write succeeded. Cancel, or any other view,
			// returns RESULT_CANCELED and leaves the file untouched.
			setResult(RESULT_OK);
		} else {
			setResult(RESULT_CANCELED);
		}
		finish();
	}

	// 表を1行ずつ文字のセルで書く
	private void subTable(Sheet sheet1, String[][] stT) {
		// Each row is as long as its own array: 15 cells for the bolt tables and 7 for the gasket
		// table.
		for (int i = 0; i < stT.length; i++) {
			Row row = sheet1.createRow(i);
			for (int j = 0; j < stT[i].length; j++) {
				row.createCell(j).setCellValue(stT[i][j]);
			}
		}
	}

	/**
	 * FileOutputStream truncates any existing file before writing. Errors are only printed, and
	 * the caller cannot detect them.
	 */
	private void subWrite(Workbook wb, File file) {
		try {
			FileOutputStream os = new FileOutputStream(file);
			wb.write(os);
			os.close();
			wb.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
