/*
 * Builds the results screen from the extras MainActivity sends: the input string array stIn, the
 * unit code, and one double extra per result value. onCreate reads the text/drawing choice from
 * FlangeLis.xls, builds the text with subKekka, and lists in the spinner only the dimensions whose
 * input is filled. subKekka emits lines through subGyou, which calls subD for the digit count by
 * kind, subTani for the unit, and subKeta for rounding; subHantei emits the OK/NG checks. The up
 * and down buttons change a per-item step count. Recalculate hands all counts back, while Back
 * hands back only the view choice.
 */
package com.alrelia.flangecalct;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.alrelia.flangecalcwt.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.poifs.filesystem.POIFSFileSystem;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;

/**
 * The results screen: the results of Calculate ("0or1" 1) or of the precheck ("0or1" 0) as text,
 * or the dimension drawing (MyView1); inTorTD tells which (0 text, 1 drawing). Save appends the
 * inputs to the record list and the history lists of FlangeLis.xls; a step on a size returns
 * RESULT_OK so that MainActivity changes the field and calculates again.
 */
public class SubActivity extends Activity implements View.OnClickListener, AdapterView.OnItemSelectedListener {

	/**
	 * Kept because subKekka, subD and subKyo read extras by key while the text is being built.
	 */
	private Intent inIntent;
	/**
	 * Positional input strings: the results read positions such as 6-9, 53-63 and 71, and subSave
	 * copies positions 0-79 into the record.
	 */
	private String[] stIn;
	/**
	 * inTorTD stays 0 (text view) if FlangeLis.xls cannot be read.
	 */
	private int inUnit, inTorTD;
	// 単位 0,1=SI 2,3=US
	private boolean flgSI;
	/**
	 * Exactly one of these two panes is visible at a time; see subView.
	 */
	private View svText, svDraw;
	private Button btnView;
	private TextView tvCount;
	private StringBuilder sbKekka;
	// 増減の段数: inDanT 板厚、inDan[0-9] MainActivity の key.intData1 の並び
	private int inDanT;
	/**
	 * The array has ten slots, but only indexes 0-8 can be selected through inDanIn.
	 */
	private int[] inDan = new int[10];
	// 選べる項目（-1 板厚、0-8 inDan の番号）と stIn の番号
	private ArrayList<Integer> alKoumoku = new ArrayList<Integer>();
	/**
	 * Maps spinner item i to the stIn position that must be non-empty for the item to be offered.
	 * For example, item 0 ("A (OD)") needs stIn[37].
	 */
	private final int[] inDanIn = {37, 38, 33, 36, 40, 39, 42, 41, 49};
	private final String[] stDanNm = {"A (OD)", "C (bolt circle)", "N (gasket)", "Gasket OD", "h (hub length)",
			"Hub", "Hd1", "Hd0", "Weld allowance"};
	/**
	 * -1 stands for thickness; onItemSelected replaces it with the chosen item.
	 */
	private int inSel = -1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_sub);
		inIntent = getIntent();
		stIn = inIntent.getStringArrayExtra("String stIn");
		inUnit = inIntent.getIntExtra("inUnit", 0);
		flgSI = (inUnit == 0 || inUnit == 1);

		// 表示切替（EData row 1 cell 1）
		File file = new File(getFilesDir(), "FlangeLis.xls");
		try {
			FileInputStream myInput = new FileInputStream(file);
			HSSFWorkbook myWorkBook = new HSSFWorkbook(new POIFSFileSystem(myInput));
			// The numeric cell is cast to int; the view button later flips it with 1 - inTorTD.
			inTorTD = (int) myWorkBook.getSheet("EData").getRow(1).getCell(1).getNumericCellValue();
			myWorkBook.close();
			myInput.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		svText = findViewById(R.id.sv_sub_text);
		svDraw = findViewById(R.id.sv_sub_draw);
		btnView = (Button) findViewById(R.id.btn_sub_view);
		btnView.setOnClickListener(this);
		findViewById(R.id.btn_sub_save).setOnClickListener(this);
		findViewById(R.id.btn_sub_up).setOnClickListener(this);
		findViewById(R.id.btn_sub_dwn).setOnClickListener(this);
		findViewById(R.id.btn_sub_recalc).setOnClickListener(this);
		tvCount = (TextView) findViewById(R.id.tv_sub_count);
		// Run before the text is built so the pane matching the stored choice is shown.
		subView();

		subKekka();
		((TextView) findViewById(R.id.tv_sub_text)).setText(sbKekka.toString());

		// 増減できる寸法（入力のあるもの）
		ArrayList<String> alNm = new ArrayList<String>();
		// Thickness is always spinner position 0. Other items follow only when their input is
		// filled, so alKoumoku turns a position into an item. For example, with only stIn[37] and
		// stIn[39] filled, positions 0, 1 and 2 give -1, 0 and 5.
		alKoumoku.add(-1);
		alNm.add("t (thickness)");
		for (int i = 0; i < inDanIn.length; i++) {
			if (!stIn[inDanIn[i]].equals("")) {
				alKoumoku.add(i);
				alNm.add(stDanNm[i]);
			}
		}
		Spinner spItem = (Spinner) findViewById(R.id.sp_sub_item);
		ArrayAdapter<String> adp = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, alNm);
		adp.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spItem.setAdapter(adp);
		spItem.setOnItemSelectedListener(this);
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		// The position is translated through alKoumoku, and subCount shows that item's count.
		inSel = alKoumoku.get(position);
		subCount();
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.btn_sub_view) {
			// Flips between 0 and 1; the new choice travels back with either result.
			inTorTD = 1 - inTorTD;
			subView();
		} else if (id == R.id.btn_sub_save) {
			subSave();
		} else if (id == R.id.btn_sub_up || id == R.id.btn_sub_dwn) {
			// Up adds one step and down removes one, applied to the selected item only.
			int inI = (id == R.id.btn_sub_up) ? 1 : -1;
			if (inSel < 0) {
				inDanT += inI;
			} else {
				inDan[inSel] += inI;
			}
			subCount();
		} else if (id == R.id.btn_sub_recalc) {
			// All counts are returned, not only the selected item's, so steps tapped on several
			// items apply together.
			Intent data = new Intent();
			data.putExtra("key.intData", inDanT);
			data.putExtra("key.intData1", inDan);
			data.putExtra("key.inTorTD", inTorTD);
			setResult(RESULT_OK, data);
			finish();
		}
	}

	@Override
	public void onBackPressed() {
		// Back returns only the view choice; the step counts are dropped.
		Intent data = new Intent();
		data.putExtra("key.inTorTD", inTorTD);
		setResult(RESULT_CANCELED, data);
		super.onBackPressed();
	}

	private void subView() {
		svText.setVisibility(inTorTD == 1 ? View.GONE : View.VISIBLE);
		svDraw.setVisibility(inTorTD == 1 ? View.VISIBLE : View.GONE);
		btnView.setText(inTorTD == 1 ? "Results" : "Drawing");
	}

	private void subCount() {
		int inI = (inSel < 0) ? inDanT : inDan[inSel];
		// A positive count gets a sign: 2 shows "+2", while 0 and -1 show "0" and "-1".
		tvCount.setText((inI > 0 ? "+" : "") + inI);
	}

	// 結果の文字列
	private void subKekka() {
		// The gasket and bolt lines come first, because the precheck ("0or1" 0) shows only these
		// and returns at the check below.
		sbKekka = new StringBuilder();
		sbKekka.append("Gasket seat ").append(inIntent.getStringExtra("String stGasZa"))
				.append(", column ").append(inIntent.getStringExtra("String stGasGr")).append("\n");
		sbKekka.append("b0 = ").append(inIntent.getStringExtra("String stGasBasW"));
		String stMaxBo = inIntent.getStringExtra("String stMaxBo");
		// The b0 line gets its bracketed value and maximum only when stMaxBo is non-empty.
		if (stMaxBo != null && !stMaxBo.equals("")) {
			sbKekka.append(" (").append(subD("doBoM", 1)).append("), max. ").append(stMaxBo)
					.append(" = ").append(subD("doMaxBo", 1));
		}
		sbKekka.append("\n");
		subGyou("b0", "doBo", 1);
		subGyou("b", "doB", 1);
		subGyou("G", "doG", 1);
		subGyou("Least gasket width", "doGasMN", 1);
		subGyou("Gasket width from Ab", "doN1", 1);
		// The third argument is the kind that subD and subTani use. Kind 5 is a force, printed
		// with 0 digits in N or lb; kind 2 is an area; kind 1 is a length.
		subGyou("H", "doH", 5);
		subGyou("Hp", "doHp", 5);
		subGyou("Wm1", "doWm1", 5);
		subGyou("Wm2", "doWm2", 5);
		subGyou("W", "doWg", 5);
		subGyou("Am1", "doAm1", 2);
		subGyou("Am2", "doAm2", 2);
		subGyou("Am", "doAm", 2);
		subGyou("Ab", "doAb", 2);
		subHantei("Ab >= Am", inIntent.getDoubleExtra("double doAb", 0), inIntent.getDoubleExtra("double doAm", 0));
		subGyou("Bolts needed", "doBolMN", 0);
		subGyou("Bolt pitch", "doBolJP", 1);
		if (inIntent.getIntExtra("0or1", 0) != 1) {
			return;
		}
		// stIn[9] is the flange type code and must parse as an integer. Codes 5, 6, 8 and 10 count
		// as SO/FO, and 7 is CF.
		int inFty = Integer.parseInt(stIn[9]);
		boolean flgSO = (inFty == 5 || inFty == 6 || inFty == 8 || inFty == 10);
		// 型の計算が使う行だけ: CF はモーメントのうち hG だけで、係数と形状の値は使わない。
		// SO と FO の係数は K と Y だけ
		String[] stM = {"HD", "hD", "MD", "HG", "hG", "MG", "HT", "hT", "MT", "Mo1", "Mo2"};
		// For type 7 only i == 4 (hG) prints. The kind is 6 (moment) for i 9, 10 and every i % 3
		// == 2 (MD, MG, MT), 5 (force) for HD, HG and HT, and 1 (length) for hD, hG and hT.
		for (int i = 0; i < stM.length; i++) {
			if (inFty != 7 || i == 4) {
				subGyou(stM[i], "do" + stM[i], (i == 9 || i == 10 || i % 3 == 2) ? 6 : (i % 3 == 0 ? 5 : 1));
			}
		}
		if (inFty != 7) {
			// doK holds the five factors K, T, Z, Y, U, and doK1 holds the six values F, V, f,
			// g1/g0, h0, h/h0.
			double[] doK = inIntent.getDoubleArrayExtra("double doK");
			double[] doK1 = inIntent.getDoubleArrayExtra("double doK1");
			String[] stK = {"K", "T", "Z", "Y", "U"};
			for (int i = 0; i < stK.length; i++) {
				if (!flgSO || i == 0 || i == 3) {
					// K passes -1, so it always shows the computed value. T, Z, Y and U use
					// stIn[52 + i]; for example, Y (i = 3) checks stIn[55].
					sbKekka.append(stK[i]).append(" = ").append(subFac(doK[i], i == 0 ? -1 : 52 + i)).append("\n");
				}
			}
			// SOHa, SOHb, SOHc の計算は F, V の代わりに FL, VL（stIn 59, 60）
			boolean flgL = (inFty == 2 || inFty == 3 || inFty == 9);
			// The -1 entries make g1/g0, h0 and h/h0 always show computed values. h0 (i == 4) is
			// printed as a length with its unit.
			int[] inK1 = {flgL ? 59 : 57, flgL ? 60 : 58, 61, -1, -1, -1};
			String[] stK1 = {"F", "V", "f", "g1/g0", "h0", "h/h0"};
			// For SO/FO the loop does not run at all.
			for (int i = 0; i < stK1.length && !flgSO; i++) {
				sbKekka.append(stK1[i]).append(" = ").append(i == 4 ? subKeta(doK1[i], flgSI ? 2 : 3) + " " + subTani(1)
						: subFac(doK1[i], inK1[i])).append("\n");
			}
			subGyou("g0", "doG0", 1);
			subGyou("g1", "doG1", 1);
			subGyou("B", "doId", 1);
			subGyou("R", "doR", 1);
			subGyou("Shell t - c", "doSheT", 1);
			if (!flgSO) {
				sbKekka.append("e = ").append(subKeta(inIntent.getDoubleExtra("double doe", 0), 6)).append("\n");
				subGyou("d", "dod", 0);
				subGyou("L", "doL", 0);
			}
		}
		// Tr1-Tr2 of SO and FO, Tr1-Tr5 of CF
		for (int i = 1; i <= (inFty == 7 ? 5 : (flgSO ? 2 : 0)); i++) {
			subGyou("Tr" + i, "doTr" + i, 1);
		}
		subGyou("Tr", "doTr", 1);
		double doFlaT = inIntent.getDoubleExtra("double doFlaT", 0);
		subGyou("t (t - c)", "doFlaT", 1);
		subHantei("t >= Tr", doFlaT, inIntent.getDoubleExtra("double doTr", 0));
		if (inFty == 7) {
			// CF
			subGyou("Trn", "doTrn", 1);
			subHantei("t >= Trn", doFlaT, inIntent.getDoubleExtra("double doTrn", 0));
			subGyou("Deflection", "doTawami", 1);
			// The Tr5 check is printed only when doTr5 is positive.
			if (inIntent.getDoubleExtra("double doTr5", 0) > 0) {
				subHantei("t >= Tr5", doFlaT, inIntent.getDoubleExtra("double doTr5", 0));
			}
			return;
		}
		// 応力と許容応力
		double[] doStr = inIntent.getDoubleArrayExtra("double doStr");
		// The allowable stresses come from the typed inputs stIn[6] (operating) and stIn[7]
		// (seating).
		double doSo = Double.parseDouble(stIn[6]);
		double doSa = Double.parseDouble(stIn[7]);
		String[] stS = {"SH", "SR", "ST", "(SH+SR)/2", "(SH+ST)/2"};
		// doStr holds 10 stresses: 0-4 are operating, compared against So, and 5-9 are seating,
		// compared against Sa. For SO/FO only i 2 and 7 (ST) print.
		for (int i = 0; i < 10; i++) {
			if (flgSO && i % 5 != 2) {
				continue;
			}
			double doKyo = (i < 5) ? doSo : doSa;
			if (i == 0) {
				doKyo = subKyo(inIntent.getStringExtra("String st15Sfo"), doSo, "So");
			} else if (i == 5) {
				doKyo = subKyo(inIntent.getStringExtra("String st15Sfa"), doSa, "Sa");
			}
			// A stress equal to the allowable passes. For example, in SI, 100.456 against 117
			// prints "100.46 / 117.00 N/mm²  OK".
			sbKekka.append(stS[i % 5]).append(i < 5 ? " (operating) = " : " (seating) = ")
					.append(subKeta(doStr[i], flgSI ? 2 : 0)).append(" / ").append(subKeta(doKyo, flgSI ? 2 : 0))
					.append(" ").append(subTani(3)).append(doStr[i] <= doKyo ? "  OK" : "  NG").append("\n");
		}
	}

	// SH の許容応力: "fo"/"fa" フランジ側、"no"/"na" 胴側（in15S は subWNTr が決めた組合せ）
	private double subKyo(String st15, double doFlg, String stSoSa) {
		// Trace: in15S 10 always gives the flange value. in15S 20 gives the flange value for an
		// "f" key and do15So1/do15Sa1 otherwise. Any other in15S gives ...1 for an "f" key and
		// ...2 otherwise; for example, 0 with "no" reads "double do15So2". A null st15 counts as
		// not "f".
		int in15S = inIntent.getIntExtra("in15S", 0);
		boolean flgFlg = st15 != null && st15.startsWith("f");
		if (in15S == 10 || (in15S == 20 && flgFlg)) {
			return doFlg;
		}
		if (in15S == 20 || flgFlg) {
			return inIntent.getDoubleExtra("double do15" + stSoSa + "1", 0);
		}
		return inIntent.getDoubleExtra("double do15" + stSoSa + "2", 0);
	}

	private void subGyou(String stNm, String stKey, int inKind) {
		sbKekka.append(stNm).append(" = ").append(subD(stKey, inKind));
		// Kind 0 is a plain count, so no unit is appended.
		if (inKind > 0) {
			sbKekka.append(" ").append(subTani(inKind));
		}
		sbKekka.append("\n");
	}

	/**
	 * A missing extra reads as 0 and prints as zero at the kind's digit count.
	 */
	private String subD(String stKey, int inKind) {
		double doI = inIntent.getDoubleExtra("double " + stKey, 0);
		// 桁数: 長さ、面積、応力、力、モーメント
		int inKeta;
		// Digits by kind: length 2 (SI) or 3 (US), area 1 or 3, stress 2 or 0, count 2, and force
		// or moment 0.
		if (inKind == 1) {
			inKeta = flgSI ? 2 : 3;
		} else if (inKind == 2) {
			inKeta = flgSI ? 1 : 3;
		} else if (inKind == 3) {
			inKeta = flgSI ? 2 : 0;
		} else if (inKind == 0) {
			inKeta = 2;
		} else {
			inKeta = 0;
		}
		return subKeta(doI, inKeta);
	}

	private String subTani(int inKind) {
		// Indexed by kind 0-6; index 4 has no unit.
		String[] stT = flgSI ? new String[]{"", "mm", "mm²", "N/mm²", "", "N", "N·mm"}
				: new String[]{"", "in", "in²", "psi", "", "lb", "in·lb"};
		return stT[inKind];
	}

	// 係数を入力したとき（stIn[71] "false"）は入力した値、それ以外は計算した値
	private String subFac(double doI, int inIdx) {
		// A factor typed as an empty field falls back to the computed value, even when stIn[71] is
		// "false".
		if (inIdx >= 0 && stIn[71].equals("false") && !stIn[inIdx].equals("")) {
			doI = Double.parseDouble(stIn[inIdx]);
		}
		return subKeta(doI, 4);
	}

	private String subKeta(double doI, int inKeta) {
		// BigDecimal cannot hold NaN or infinity, so these print as Java's "NaN" or "Infinity"
		// text.
		if (Double.isNaN(doI) || Double.isInfinite(doI)) {
			return String.valueOf(doI);
		}
		// Going through String.valueOf gives BigDecimal the short decimal text, so 2.675 rounds
		// HALF_UP to "2.68", not the "2.67" that the exact binary value would give.
		return new BigDecimal(String.valueOf(doI)).setScale(inKeta, RoundingMode.HALF_UP).toPlainString();
	}

	private void subHantei(String stNm, double doHave, double doNeed) {
		// Equal values count as OK.
		sbKekka.append(stNm).append(doHave >= doNeed ? "  OK" : "  NG").append("\n");
	}

	// 記録と履歴を FlangeLis.xls に追加
	private void subSave() {
		File file = new File(getFilesDir(), "FlangeLis.xls");
		try {
			FileInputStream myInput = new FileInputStream(file);
			HSSFWorkbook myWorkBook = new HSSFWorkbook(new POIFSFileSystem(myInput));
			myInput.close();
			Row row0 = myWorkBook.getSheet("EData").getRow(0);
			// With the default settings row this gives "π,b=2.52√bo,1.5σf/2.5σn,1.33te".
			String stSet = row0.getCell(3).getStringCellValue() + ",b=" + row0.getCell(15).getStringCellValue() + "√bo,"
					+ (Boolean.valueOf(row0.getCell(13).getStringCellValue()) ? "1.5σf/2.5σn," : "σf/σn,")
					+ (row0.getCell(18).getStringCellValue().equals("133") ? "1.33te" : "4/3te");

			// Record layout: cell 0 is the date from MainActivity.subHizuke, cells 1-80 are
			// stIn[0..79], cell 81 is the unit code, and cell 82 is the settings summary.
			// arraycopy throws when stIn has fewer than 80 entries, which ends in the error toast.
			String[] stRec = new String[83];
			stRec[0] = MainActivity.subHizuke();
			System.arraycopy(stIn, 0, stRec, 1, 80);
			stRec[81] = String.valueOf(inUnit);
			stRec[82] = stSet;
			subAdd(myWorkBook.getSheet("List10"), stRec);

			String stU = String.valueOf(inUnit);
			// History rows are padded to 8 cells with the unit code last. BolS10 is the exception:
			// it has 10 cells, with the unit at index 7.
			subAdd(myWorkBook.getSheet("Dis10"), new String[]{stIn[0], stIn[1], "", "", "", "", "", stU});
			subAdd(myWorkBook.getSheet("Fla10"), new String[]{stIn[5], stIn[6], stIn[7], "", "", "", "", stU});
			// The shell row is added only when stIn[13] is filled. subAdd also skips any row whose
			// first cell is empty.
			if (!stIn[13].equals("")) {
				subAdd(myWorkBook.getSheet("She10"), new String[]{stIn[12], stIn[13], stIn[14], "", "", "", "", stU});
			}
			subAdd(myWorkBook.getSheet("Bol10"), new String[]{stIn[19], stIn[20], stIn[21], "", "", "", "", stU});
			// A stIn[8] of "5" sends the gasket row to Rtj10; every other value goes to Gas10.
			subAdd(myWorkBook.getSheet(stIn[8].equals("5") ? "Rtj10" : "Gas10"),
					new String[]{stIn[27], stIn[28], stIn[29], stIn[30], stIn[31], stIn[66], "", stU});
			subAdd(myWorkBook.getSheet("BolS10"), new String[]{stIn[22], stIn[23], stIn[24], stIn[25], stIn[62],
					stIn[63], stIn[77], stU, stIn[76], stIn[78]});

			// The file is opened for writing only after every append has succeeded in memory.
			FileOutputStream os = new FileOutputStream(file);
			myWorkBook.write(os);
			os.close();
			myWorkBook.close();
			Toast.makeText(this, R.string.sub_toa_save, Toast.LENGTH_LONG).show();
		} catch (Exception e) {
			e.printStackTrace();
			Toast.makeText(this, R.string.toast_err1, Toast.LENGTH_LONG).show();
		}
	}

	// 最終行の次に文字のセルで1行追加（先頭が空なら追加しない）
	private void subAdd(Sheet sheet1, String[] stRow) {
		// An empty first cell means nothing is written, so blank entries never add history rows.
		if (stRow[0].equals("")) {
			return;
		}
		// getLastRowNum returns 0 both for an empty sheet and for a sheet whose only row is row 0,
		// so the physical row count separates the two. An empty sheet gets row 0; rows 0-4 give
		// row 5.
		int inR = (sheet1.getPhysicalNumberOfRows() == 0) ? 0 : sheet1.getLastRowNum() + 1;
		Row row = sheet1.createRow(inR);
		for (int i = 0; i < stRow.length; i++) {
			row.createCell(i).setCellValue(stRow[i]);
		}
	}
}
