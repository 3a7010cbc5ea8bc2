/*
 * Runs a single-screen calculator for bolted flanges. It collects design conditions and the
 * flange, shell, bolt, gasket, dimension and factor inputs, shows each value in the other unit
 * system as well, and computes bolt loads, moments, required flange thickness and stresses. Taps
 * on buttons and labels all go through onClick, which matches the view by identity, while
 * TextWatchers update derived fields such as the flange bore, the K-based factors and the unit
 * conversions as the user types. A calculation runs subKuuhaku, subKakuSun, subErrCheck,
 * subEDataR, subBolGas, subFlgMoment and one thickness routine in that order, and these share
 * their results through fields. The results go to the EData sheet and to SubActivity. Inputs
 * persist in FlangeLis.xls in the app's files directory: onPause saves them to EData rows 2 and
 * 12, onCreate restores them, and the List10 sheet supplies saved designs to reload or delete.
 */
package com.alrelia.flangecalct;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.alrelia.flangecalcwt.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.Calendar;
import java.util.Locale;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.poifs.filesystem.POIFSFileSystem;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;

@SuppressLint({ "CutPasteId", "NewApi" })
public class MainActivity extends Activity implements View.OnClickListener {
	// Menu item ids. D is Menu.NONE (0), and A, B, C and E are Menu.FIRST plus 0 to 3 (1 to 4), so
	// all five are distinct and onOptionsItemSelected can switch on them.
	public static final int MENU_SELECT_D	= Menu.NONE;
	public static final int MENU_SELECT_A	= Menu.FIRST+0;
	public static final int MENU_SELECT_B	= Menu.FIRST+1;
	public static final int MENU_SELECT_C	= Menu.FIRST+2;
	public static final int MENU_SELECT_E	= Menu.FIRST+3;
	
	// stTitle is the title of the list picker dialog. stPI is the pi setting string: subBolGas and
	// subFlgMoment use Math.PI when it equals "π" and 3.14 otherwise. stListTani holds the unit
	// label of each row in the list picker.
	private String	stTitle, stPI, stListTani[];
	// Directory for the flange factor workbook, chosen in onCreate from the external storage
	// volumes.
	private String	stSdDir = "";
	// Workbook name that textView_onClick writes the T, Z, Y, U and f, F, V, FL, VL tables into.
	private String	stSdFile = "FlangeFact.xls";
	
	// Value SubActivity returns under key.inTorTD, whether it finishes with OK or cancel. subEdata
	// stores it in EData row 1, cell 1.
	private int		inTorTD = 0;

	// Dialog guard. It is false while a list dialog is open, so a second tap on a dialog button
	// returns at once; each dialog button and item handler sets it back to true.
	private boolean	flgDlg = true;

	// Twelve limit strings for subErrCheck. Cells 0 to 8 come from EData row 0, and indexes 9 to
	// 11 are the inch-unit limits that subErrCheck sets itself.
	private String[]	stIni = {"","","","","","","","","","","","",};
	// Code of the stress-limit rule that subWNTr picked (10, 20, 21, 31 or 32). It is passed to
	// SubActivity as in15S.
	private int		in15S;
	// inData is the row picked in a list dialog. inGasTable is the last filled index of
	// stGasTable. inRows is the last row number of the most recently read sheet. inSimoKeta and
	// inSimoKetaS are the decimal places for thickness and stress rounding. inUnitMM is the unit
	// of the picked flange standard. inView is the etET index the fraction picker edits.
	private int		inData, inGasTable, inRows, inSimoKeta, inSimoKetaS, inUnitMM, inView;
	// Unit code (0 to 3) of each List10 row, read by subJissekiSet from column 81. Values that are
	// blank or out of range become 0.
	private int[]	inUnitM;
	
	private LinearLayout grFlange, grDimension, grDimFTyp, grFFlange, grFFactor, grShell, grBolt, grGasket;
	private LinearLayout grDsnDat, grFlgIn, grShellIn, grBoltIn;
	
	private TextView tvFelName, tvFelWm1K, tvFelWm1b, tvFelWm2K, tvFelWm2b, tvFBolBCD, tvFBolSa, tvFBolSo, tvDsnPrK, tvDsnTmpK;
	private TextView tvDimNote, tvMmInA, tvMmInLA, tvMmInRA, tvSdb;
	// Arrays indexed like etET (27 slots). tvMmIn shows the converted value of etET[i], tvMmInL is
	// the unit label beside the input, and tvMmInR is the label beside the converted value.
	// tvNmmPsi has 8 stress and pressure conversions, indexed as in subAtsuryokuC.
	private TextView[] tvMmIn, tvMmInL, tvMmInR, tvNmmPsi;
	
	private Button btnFCal, btnCalc, btnFInp, btnRead, btnFMat, btnDis, btnSdb, btnYes, btnNo, btnOd, btnId, btnGMat, btnBMat, btnBoltU, btnBoltM, btnBSize, btnSab, btnP, btnFin;
	private Button btnM, btnUnit, btnHh, btnHd, btnBolUp, btnBolDwn, btnUp, btnDwn, btnSMat, btnWm1, btnWm2;
	private EditText etDsnDis, etDsnTmp, etDsnPr, etDsnSym;
	// The 27 length inputs. Index i pairs with tvMmIn[i], tvMmInL[i] and tvMmInR[i], and with a
	// watcher that calls subSunpouC(i). onCreate fills the slots in the order of the layout, not
	// in index order.
	private EditText[] etET;
	private EditText etFtygs, etFlgY, etFlgYoD, etFlgJe, etFlgMat, etFlgSa, etFlgSo;
	private EditText etFacHho, etFacF, etFacV, etFacFL, etFacVL, etFacSF, etFacGg1;
	private EditText etFacFoff0, etFacVoff0, etFacFLoff0, etFacVLoff0, etFacSFoff0;
	private EditText etFacT, etFacZ, etFacY, etFacU, etFacK;
	private EditText etFacToff0, etFacZoff0, etFacYoff0, etFacUoff0;
	private EditText etFacFoff, etFacVoff, etFacFLoff, etFacVLoff, etFacSFoff;
	private EditText etFacToff, etFacZoff, etFacYoff, etFacUoff;
	private EditText etShellSo, etShellSa, etShellD, etShellT, etShellM, etShellC;
	private EditText etBolN, etBolSo, etBolSa, etBolMD, etBolMA, etBolMP, etBolYD, etBolOD, etBolMat, etBolHd, etBolE, etBolR;
	private EditText etGasType, etGasSeat, etGasFac, etGasMat, etGasW, etGasN, etGasT, etGasOD, etGasBasW, etGasZa;
	private EditText etDimOd, etDimBcd, etDimC, etDimHl, etDimCc, etDimHh, etDimHd0, etDimHd1, etDimId, etDimTh, etDimThcf, etDimWel, etDimThBol;
	private EditText etFelWm1, etFelWm1b, etFelWm2, etFelWm2b;
	private EditText etFelBStr, etFelBCD, etFelNYd, etFelBM, etFelBStrA;
	private EditText etGasTypeJ, etGasTypeE;
	private LinearLayout llFFWm1, llFFWm1b, llFFWm2, llFFWm2b, llGasType, llBoltD, llBoltA;

	private LinearLayout	loFlg7, loDimId, loGasT, loGasT0, loFacGh, loFacHab, loFacSf, loFacWn, loFacT, loFacZ, loFacU;
	private LinearLayout	loFlgY, loFlgJe, loFlgDT;
	private LinearLayout	loFelName, loFelWm1K, loFelWm2K, loFelBCD, loFelBStr, loFelNYd, loFelBM, loFelBStrA;
	private LinearLayout	loGasketT, loGasketN, loGasketW;
	private LinearLayout	loDimThCF, loDimHabL, loDimHabH, loDimHabD0, loDimHabD1;
	private LinearLayout	loDimColCF, loDimThBol, loDimWel;
	// Display names for the gasket type dialog: column 5 of each picked row when flgJE is true,
	// column 1 otherwise.
	private String[] stGasTable0;
	// Type code "1" to "7" of the gasket type button pressed. It selects rows of the Gasket sheet
	// by their column 0.
	private String stGasTable1;
	// Row labels for the bolt size dialog, taken from column 0 of the MBol or UBol sheet. The
	// fraction picker later reuses the same array for its 33 entries.
	private String[] stBolTable0;
	// For BolS10 rows, stBolDorA (column 8) tells whether column 1 holds a diameter ("true") or an
	// area, and stBolDA (column 9) holds the other value. stLis82 holds the column 82 method text
	// of each List10 row. ccList holds the List10 dialog labels.
	private String[] stBolDA, stBolDorA, stLis82, ccList;
	// Cells of the sheet last read into a list dialog, one row per sheet row. subJissekiSet fills
	// 81 columns, and the material lists fill columns 0 to inCSu.
	private String[][] stCcLis;
	// st13343 chooses the factor in subFlgStr: exactly "133" gives 1.33, anything else gives 4/3.
	// stGasType and stGasTypeEn are the Japanese and English gasket names. stSName is the bolt
	// sheet name. str15Sfo and str15Sfa label the hub stress limits.
	private String st13343, stGasType, stGasTypeEn, stSName, str15Sfa, str15Sfo;
	private HorizontalScrollView hsGasT;

	private ScrollView sc1;

	// flBoGaRu is true when b0 exceeded boD and subBolGas used the square-root effective width.
	// flgJE is true under the Japanese locale.
	private boolean flBoGaRu, flgJE;

	// doBD and doBoD are the effective-width coefficient and the b0 threshold read by subEDataR
	// (forced to 0.5 and 0.25 in inch units). doND is the diameter threshold for the CF
	// deflection. doMaxBo is the (w+N)/4 cap.
	private double doBD, doBHtoGo, doBoD, doBtoGo, doND, doMaxBo;
	private double doBoGaAb, doBoGaAm, doBoGaAm1, doBoGaAm2, doBoGaB, doBoGaBgy, doBoGaBo, doBoGaBoM;
	private double doBoGaG, doBoGaGpy, doBoGaH, doBoGaHhp, doBoGaHp, doBoGaJp, doBoGaMn, doBoGaMng;
	private double doBoGaN1, doBoGaWba, doBoGaWm1, doBoGaWm2;
	private double doBolE, doBolHd, doBolR;
	private double doDL0, doDL1, doFIdtoSOd, doFlBg0, doFlE, doFlHmd, doFlR, doFlTrn;
	private double doGasId, doGitoSh, doKeid, doKeie, doShID, doShOD;
	private double doMoHD, doMoHG, doMoHT, doMoMD, doMoMG, doMoMT, doMoMo1, doMoMo2, doMohD, doMohG, doMohT;

	private double doDsnPr = 0.0;
	private double doDsnTmp = 0.0;
	private boolean flgPM = true;
	private double doFlgSa = 0.0;
	private double doFlgSo = 0.0;
	private double doFlgId = 0.0;
	private double doFlgJe = 0.0;
	private double doFlgY = 0.0;
	private double doFlgYoD = 0.0;

	// Facing buttons, indexed like stGM and set into inFgs.
	private ImageButton[] btnFgs = new ImageButton[7];
	// Flange type buttons, indexed like stFT and set into inFty.
	private ImageButton[] btnFty = new ImageButton[11];
	// Text codes of the chosen type and facing. Both are empty until chosen, and subKuuhaku
	// refuses to calculate while either is empty.
	private String stFty = "";
	private String stFgs = "";
	// flgPYN is set by the Yes/No buttons. With CF and positive pressure it shows the Y and DT
	// rows and turns on the fifth thickness formula in subCFTr.
	private boolean flgPYN = true;
	// Read from EData row 0, cell 13. When true, subWNTr uses the 1.5/2.5 multiplied limits for
	// hub stress; when false, it uses the plain allowable stresses.
	private boolean flgCoYN = true;
	// Facing and type abbreviations, indexed by inFgs and inFty. They are used for the etFtygs
	// summary and the List10 labels; for example, inFgs 1 with inFty 0 reads "MF-M, WN".
	final String[] stGM = {"FF", "MF-M", "MF-F", "TG-T", "TG-G", "RTJ", "MF3"};
	final String[] stFT = {"WN", "LWN", "SOHa", "SOHb", "SOh", "SOa", "SOb", "CF", "FO", "SOHc", "SOc"};
	// True when etShellD is the shell's inside diameter, false when it is the outside diameter.
	private boolean flgShellD = true;
	private double doShellSo = 0.0;
	private double doShellSa = 0.0;
	private double doShellD = 0.0;
	private double doShellT = 0.0;
	private double doShellC = 0.0;
	private int inBolN = 0;
	private double doBolSo = 0.0;
	private double doBolSa = 0.0;
	private double doBolMD = 0.0;
	private double doBolMA = 0.0;
	private double doBolOD = 0.0;
	private double doBolMP = 0.0;
	// True when the bolt root is given as a diameter (etBolMD), false when it is given as an area
	// (etBolMA).
	private boolean flgBolDorA = true;

	// Rows of the MBol or UBol sheet, 15 columns each: columns 0 to 7 hold the size and mm values,
	// and 8 to 14 hold the inch values that subBoltSet uses.
	private String[][] stBolTable;
	private String stGas;
	// Gasket facing index, 1 to 9, with 0 meaning none. inGasZa minus 1 is the GasBasWTable row,
	// and facing 9 makes subKakuSun compute the gasket ID from w instead of N.
	private int inGasZa;
	private String stGasBasGr;
	// Gasket group, 1 or 2 (0 when none). inGasBasGr minus 1 is the GasBasWTable column. The
	// etGasType watcher sets group 1 for gasket types 6 and 7 and group 2 for the others.
	private int inGasBasGr;
	private String stGasBasW, stGasZa, stMaxBo;
	// Up to 16 rows of the Gasket sheet that match stGasTable1, with 7 columns. Column 6 holds the
	// seating stress in psi.
	private String[][] stGasTable;
	// Text names of the basic gasket width, by facing row and group column. subBolGas matches
	// these exact strings to pick the b0 formula.
	final String[][] GasBasWTable;
	private ImageButton[] btnGasTyp, btnGasZa;
	// Decide whether the facing 2 and 3 buttons are shown. subGasZa shows btnGasZa[4] and [5] in
	// SI units, or [12] and [13] in inch units.
	boolean flgZa4, flgZa5;
	private double doGasFac, doGasSeat, doGasN, doGasW, doGasT, doGasOD;
	// True when etDimHh holds the hub diameter, false when it holds the hub thickness measured
	// from the shell. Both subG1G0 and subKakuSun branch on this flag.
	private boolean flgDimHd;
	private double doDimOd, doDimBcd, doDimC, doDimHl, doDimHh, doDimHd0, doDimHd1, doDimId, doDimTh, doDimThcf, doDimCc, doDimThBol, doDimWel;
	private ImageButton[] btnDimFty;
	private double doFelWm1, doFelWm2;
	// True when the T, Z, Y, U, F, V and sf factors come from the dimensions (doKeiK, doKeiK1),
	// false when the user types them.
	private boolean flgCalInp;
	private double doFacT, doFacZ, doFacY, doFacU, doFacF, doFacV, doFacFL, doFacVL, doFacSF;
	// doKeiK holds K, T, Z, Y and U from subFlgKTZYU. doKeiK1 holds F, V, f, g1/g0, h0 and h/h0
	// from subFlgFVf.
	private double[] doKeiK, doKeiK1;
	private double doKeiG1, doKeiG0;
	private double doFlTr1, doFlTr2, doFlTr3, doFlTr4, doFlTr5, doFlTr;
	private double doTawami;
	private double do15Sfo, do15Sfa, do15So1, do15So2, do15Sa1, do15Sa2;
	private double doTr, doLL;
	// Ten stresses from subFlgStr. Indexes 0 to 4 use the operating moment Mo1 and indexes 5 to 9
	// the seating moment Mo2, in the order hub, radial, tangential, and the two averages.
	private double[] doStr;
	// Result of subFlgStr: true when every stress is within its limit. The step search in subWNTr
	// loops on it.
	private boolean flgI;
	// Range messages from the factor routines (g1/g0, h/h0 and K) and the warnings from
	// subErrCheck.
	private String[] stWoFVf, stWoSun;
	private String stErSun;
	private String[] stWoBolGas, stErBolGas;
	// flgBGOk is true when subBolGas left all three error slots empty. flgKuuhaku is the running
	// result of subKuuhaku.
	private boolean flgBGOk, flgKuuhaku;
	// Chosen facing and type indexes. -1 means none, so etFtygs leaves that part blank and subClea
	// resets both to -1.
	private int inFgs, inFty;
	// One File field shared by several handlers, each of which points it at FlangeLis.xls or
	// BolGas.xls before use.
	private File fiData10;
	private String stSN;
	// Unit mode. 0 is SI and 2 is inch; 1 and 3 are the same systems with the converted values
	// shown beside each field. btnUnit moves between 0 and 2 or between 1 and 3, and subTankiHeiki
	// moves between 0 and 1 or between 2 and 3.
	private int inUnit;
	// flgUnitChg is true while subUnitChange swaps field texts, so the watchers skip their
	// conversions. flgUnitChgJikkou is false while a record is restored, and subUnitChange does
	// nothing during that time.
	private boolean flgUnitChg, flgUnitChgJikkou;
	private String[][] stIn32;

	// Gives every field a defined start: no facing or type (-1), gasket type "0", zeroed
	// dimensions and factor arrays, and empty messages. onCreate then replaces these from the
	// saved workbook.
	public MainActivity() {
		stBolTable = new String[21][15];
		stGas = "0";
		inGasZa = 0;
		stGasBasGr = "";
		inGasBasGr = 0;
		stGasBasW = "";
		stGasZa = "";
		stMaxBo = "";
		stGasTable = new String[16][7];
		// Nine rows for facings 1 to 9 and two columns for groups 1 and 2. For example, facing 5
		// with group 2 is row 4, column 1, which is "(w+3N)/8".
		GasBasWTable = new String[][]{{"N/2", "N/2"}, {"N/2", "N/2"}, {"(w+Tg)/2", "(w+Tg)/2"},
				{"(w+Tg)/2", "(w+Tg)/2"}, {"(w+N)/4", "(w+3N)/8"}, {"N/4", "3N/8"}, {"3N/8", "7N/16"}, {"N/4", "3N/8"},
				{"w/8", ""}};
		btnGasTyp = new ImageButton[7];
		btnGasZa = new ImageButton[14];
		flgZa4 = true;
		flgZa5 = true;
		doGasFac = 0.0;
		doGasSeat = 0.0;
		doGasN = 0.0;
		doGasW = 0.0;
		doGasT = 0.0;
		doGasOD = 0.0;
		flgDimHd = true;
		doDimOd = 0.0;
		doDimBcd = 0.0;
		doDimC = 0.0;
		doDimHl = 0.0;
		doDimHh = 0.0;
		doDimHd0 = 0.0;
		doDimHd1 = 0.0;
		doDimId = 0.0;
		doDimTh = 0.0;
		doDimThcf = 0.0;
		doDimCc = 0.0;
		doDimThBol = 0.0;
		doDimWel = 0.0;
		btnDimFty = new ImageButton[2];
		doFelWm1 = 0.0;
		doFelWm2 = 0.0;
		flgCalInp = true;
		doFacT = 0.0;
		doFacZ = 0.0;
		doFacY = 0.0;
		doFacU = 0.0;
		doFacF = 0.0;
		doFacV = 0.0;
		doFacFL = 0.0;
		doFacVL = 0.0;
		doFacSF = 0.0;
		doKeiK = new double[]{0.0, 0.0, 0.0, 0.0, 0.0};
		doKeiK1 = new double[]{0.0, 0.0, 0.0, 0.0, 0.0, 0.0};
		doKeiG1 = 0.0;
		doKeiG0 = 0.0;
		doFlTr1 = 0.0;
		doFlTr2 = 0.0;
		doFlTr3 = 0.0;
		doFlTr4 = 0.0;
		doFlTr5 = 0.0;
		doFlTr = 0.0;
		doTawami = 0.0;
		do15Sfo = 0.0;
		do15Sfa = 0.0;
		do15So1 = 0.0;
		do15So2 = 0.0;
		do15Sa1 = 0.0;
		do15Sa2 = 0.0;
		doTr = 0.0;
		doLL = 0.0;
		doStr = new double[]{0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0};
		flgI = true;
		stWoFVf = new String[]{"", "", ""};
		stWoSun = new String[]{"", "", "", ""};
		stErSun = "0";
		stWoBolGas = new String[]{"", ""};
		stErBolGas = new String[]{"", "", ""};
		flgBGOk = false;
		flgKuuhaku = false;
		// -1 means no facing and no type have been chosen yet. subInputData stores these values as
		// they are, and subOutputData treats a negative value as no selection.
		inFgs = -1;
		inFty = -1;
		fiData10 = null;
		stSN = "";
		inUnit = 0;
		flgUnitChg = false;
		flgUnitChgJikkou = true;
		// pi and the 1.33 setting as a first run writes them, kept when FlangeLis.xls is not read
		stPI = IniActivity.stIniDef[3];
		st13343 = IniActivity.stIniDef[18];
		// inch fractions in 1/32 steps and the decimal digits of each
		stIn32 = new String[][]{{"\u00b9\u2044\u2083\u2082", "\u00b9\u2044\u2081\u2086", "\u00b3\u2044\u2083\u2082",
				"\u00b9\u2044\u2088", "\u2075\u2044\u2083\u2082", "\u00b3\u2044\u2081\u2086",
				"\u2077\u2044\u2083\u2082", "\u00b9\u2044\u2084", "\u2079\u2044\u2083\u2082",
				"\u2075\u2044\u2081\u2086", "\u00b9\u00b9\u2044\u2083\u2082", "\u00b3\u2044\u2088",
				"\u00b9\u00b3\u2044\u2083\u2082", "\u2077\u2044\u2081\u2086", "\u00b9\u2075\u2044\u2083\u2082",
				"\u00b9\u2044\u2082", "\u00b9\u2077\u2044\u2083\u2082", "\u2079\u2044\u2081\u2086",
				"\u00b9\u2079\u2044\u2083\u2082", "\u2075\u2044\u2088", "\u00b2\u00b9\u2044\u2083\u2082",
				"\u00b9\u00b9\u2044\u2081\u2086", "\u00b2\u00b3\u2044\u2083\u2082", "\u00b3\u2044\u2084",
				"\u00b2\u2075\u2044\u2083\u2082", "\u00b9\u00b3\u2044\u2081\u2086", "\u00b2\u2077\u2044\u2083\u2082",
				"\u2077\u2044\u2088", "\u00b2\u2079\u2044\u2083\u2082", "\u00b9\u2075\u2044\u2081\u2086",
				"\u00b3\u00b9\u2044\u2083\u2082"},
				{"03125", "0625", "09375", "125", "15625", "1875", "21875", "25", "28125", "3125", "34375", "375",
				"40625", "4375", "46875", "5", "53125", "5625", "59375", "625", "65625", "6875", "71875", "75", "78125",
				"8125", "84375", "875", "90625", "9375", "96875"}};
	}


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Fixed to portrait, which also keeps the activity from being recreated on rotation.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // The soft keyboard stays hidden until the user taps a field.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        // getExternalFilesDirs was added in KitKat. Older systems use the fixed folder under
        // external storage below.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {

            File[] fileA = this.getExternalFilesDirs(Environment.DIRECTORY_DOCUMENTS);
            // The last entry of getExternalFilesDirs that is there is taken: the primary volume
            // when only one exists and a secondary volume when several do. The entry of a volume
            // that is not mounted is null and is passed over.
            for (File fileI : fileA) {
                if (fileI != null) stSdDir = fileI.toString();
            }

        }else{
            // Folder on the shared external storage root, used only on systems before KitKat.
            stSdDir = Environment.getExternalStorageDirectory().getPath() + "/FlangeCalculp2";
        }
        //日本語の設定の場合にはtrue
        if(Locale.JAPAN.equals(Locale.getDefault())) {
            // Under the Japanese locale, the gasket lists use the Japanese name column and the row
            // for the Japanese gasket type stays visible.
            flgJE=true;
        }else{
            flgJE=false;
        }

        sc1=(ScrollView)findViewById(R.id.scroll);

        // 27 slots. Each index is filled as its view is found below, and index 0 is the flange
        // Y-side diameter.
        etET =new EditText[27];

        btnFin=(Button)findViewById(R.id.btn_fin);
        btnFin.setOnClickListener(this);

        btnUnit=(Button)findViewById(R.id.btn_unit);
        btnUnit.setOnClickListener(this);

        btnUp=(Button)findViewById(R.id.btn_up);
        btnUp.setOnClickListener(this);

        btnDwn=(Button)findViewById(R.id.btn_dwn);
        btnDwn.setOnClickListener(this);


        btnCalc=(Button)findViewById(R.id.btn_calc);
        btnCalc.setOnClickListener(this);

        btnRead=(Button)findViewById(R.id.btn_read);
        btnRead.setOnClickListener(this);
//設計条件
        grDsnDat=(LinearLayout)findViewById(R.id.grp_design);

        btnP=(Button)grDsnDat.findViewById(R.id.btn_p);
        btnP.setOnClickListener(this);

        btnM=(Button)grDsnDat.findViewById(R.id.btn_m);
        btnM.setOnClickListener(this);

        btnDis=(Button)grDsnDat.findViewById(R.id.btn_dis);
        btnDis.setOnClickListener(this);

        etDsnSym=(EditText)grDsnDat.findViewById(R.id.et_symb);
        etDsnDis=(EditText)grDsnDat.findViewById(R.id.et_disc);
        etDsnPr=(EditText)grDsnDat.findViewById(R.id.et_designp);
        etDsnTmp=(EditText)grDsnDat.findViewById(R.id.et_designt);

//フランジ

        grFlange=(LinearLayout)findViewById(R.id.grp_flange);
        grFlgIn=(LinearLayout)grFlange.findViewById(R.id.gr_mat_flg);

        etFlgMat=(EditText)grFlgIn.findViewById(R.id.et_flg_mat);
        etFlgSo=(EditText)grFlgIn.findViewById(R.id.et_flg_asd);
        etFlgSa=(EditText)grFlgIn.findViewById(R.id.et_flg_asa);

        etFlgJe=(EditText)findViewById(R.id.et_flg_je);
        etFlgY=(EditText)findViewById(R.id.et_flg_y);

        etFlgYoD=(EditText)findViewById(R.id.et_flg_dt);
        // The DT field is etET slot 0, so its watcher calls subSunpouC(0) and its conversion shows
        // in tvMmIn[0].
        etET[0] = etFlgYoD;

        btnFMat=(Button)grFlgIn.findViewById(R.id.btn_mat);
        btnFMat.setOnClickListener(this);

        etFtygs=(EditText)grFlange.findViewById(R.id.et_flg_tag);

        btnFgs[0]=(ImageButton)grFlange.findViewById(R.id.btn_ff);
        btnFgs[0].setOnClickListener(this);

        btnFgs[1]=(ImageButton)grFlange.findViewById(R.id.btn_mfm);
        btnFgs[1].setOnClickListener(this);

        btnFgs[2]=(ImageButton)grFlange.findViewById(R.id.btn_mff);
        btnFgs[2].setOnClickListener(this);

        btnFgs[3]=(ImageButton)grFlange.findViewById(R.id.btn_ttm);
        btnFgs[3].setOnClickListener(this);

        btnFgs[4]=(ImageButton)grFlange.findViewById(R.id.btn_ttf);
        btnFgs[4].setOnClickListener(this);

        btnFgs[5]=(ImageButton)grFlange.findViewById(R.id.btn_rtj);
        btnFgs[5].setOnClickListener(this);

        btnFgs[6]=(ImageButton)grFlange.findViewById(R.id.btn_mf3);
        btnFgs[6].setOnClickListener(this);


        btnFty[0]=(ImageButton)grFlange.findViewById(R.id.btn_wn);
        btnFty[0].setOnClickListener(this);

        btnFty[1]=(ImageButton)grFlange.findViewById(R.id.btn_lwn);
        btnFty[1].setOnClickListener(this);

        btnFty[2]=(ImageButton)grFlange.findViewById(R.id.btn_soha);
        btnFty[2].setOnClickListener(this);

        btnFty[3]=(ImageButton)grFlange.findViewById(R.id.btn_sohb);
        btnFty[3].setOnClickListener(this);

        btnFty[4]=(ImageButton)grFlange.findViewById(R.id.btn_soh);
        btnFty[4].setOnClickListener(this);

        btnFty[5]=(ImageButton)grFlange.findViewById(R.id.btn_soa);
        btnFty[5].setOnClickListener(this);

        btnFty[6]=(ImageButton)grFlange.findViewById(R.id.btn_sob);
        btnFty[6].setOnClickListener(this);

        btnFty[7]=(ImageButton)grFlange.findViewById(R.id.btn_cf);
        btnFty[7].setOnClickListener(this);

        btnFty[8]=(ImageButton)grFlange.findViewById(R.id.btn_fo);
        btnFty[8].setOnClickListener(this);

        btnFty[9]=(ImageButton)grFlange.findViewById(R.id.btn_sohc);
        btnFty[9].setOnClickListener(this);

        btnFty[10]=(ImageButton)grFlange.findViewById(R.id.btn_soc);
        btnFty[10].setOnClickListener(this);

        btnYes=(Button)grFlange.findViewById(R.id.btn_yes);
        btnYes.setOnClickListener(this);
        btnNo =(Button)grFlange.findViewById(R.id.btn_no);
        btnNo.setOnClickListener(this);

        // The CF-only rows (je, Y, DT) start hidden. The type buttons show them only when CF is
        // chosen.
        loFlg7=(LinearLayout)grFlange.findViewById(R.id.inlo_flg7);
        loFlg7.setVisibility(View.GONE);
        loFlgJe=(LinearLayout)grFlange.findViewById(R.id.inlo_flgje);
        loFlgJe.setVisibility(View.GONE);
        loFlgY=(LinearLayout)grFlange.findViewById(R.id.inlo_flgy);
        loFlgY.setVisibility(View.GONE);
        loFlgDT=(LinearLayout)grFlange.findViewById(R.id.inlo_flgdt);
        loFlgDT.setVisibility(View.GONE);


        grShell=(LinearLayout)findViewById(R.id.grp_shell);
        grShellIn=(LinearLayout)grShell.findViewById(R.id.gr_mat_she);

        btnId=(Button)grShell.findViewById(R.id.btn_id);
        btnId.setOnClickListener(this);
        btnOd=(Button)grShell.findViewById(R.id.btn_od);
        btnOd.setOnClickListener(this);
        btnSMat=(Button)grShell.findViewById(R.id.btn_mat);
        btnSMat.setOnClickListener(this);

        // The shell material block reuses the flange block's layout ids, so these lookups have to
        // run inside grShellIn to reach the shell's fields.
        etShellM=(EditText)grShellIn.findViewById(R.id.et_flg_mat);
        etShellD=(EditText)grShell.findViewById(R.id.et_she_dia);
        etET[1] = etShellD;
        etShellT=(EditText)grShell.findViewById(R.id.et_she_th);
        etET[2]=etShellT;
        etShellC=(EditText)grShell.findViewById(R.id.et_she_ca);
        etET[3]=etShellC;
        etShellSo=(EditText)grShellIn.findViewById(R.id.et_flg_asd);
        etShellSa=(EditText)grShellIn.findViewById(R.id.et_flg_asa);

        grBolt=(LinearLayout)findViewById(R.id.grp_bolt);
        grBoltIn=(LinearLayout)grBolt.findViewById(R.id.gr_mat_bol);
        llBoltD=(LinearLayout)findViewById(R.id.ll_bol_d);
        llBoltA=(LinearLayout)findViewById(R.id.ll_bol_a);

        etBolMat=(EditText)grBoltIn.findViewById(R.id.et_flg_mat);
        etBolSo=(EditText)grBoltIn.findViewById(R.id.et_flg_asd);
        etBolSa=(EditText)grBoltIn.findViewById(R.id.et_flg_asa);

        btnBoltM=(Button)grBolt.findViewById(R.id.btn_boltm);
        btnBoltM.setOnClickListener(this);
        btnBoltU=(Button)grBolt.findViewById(R.id.btn_boltu);
        btnBoltU.setOnClickListener(this);
        btnBolUp=(Button)grBolt.findViewById(R.id.btn_bol_up);
        btnBolUp.setOnClickListener(this);
        btnBolDwn=(Button)grBolt.findViewById(R.id.btn_bol_dwn);
        btnBolDwn.setOnClickListener(this);
        btnBMat=(Button)grBolt.findViewById(R.id.btn_mat);
        btnBMat.setOnClickListener(this);

        btnBSize=(Button)findViewById(R.id.btn_bolsize);
        btnBSize.setOnClickListener(this);

        etBolYD=(EditText)grBolt.findViewById(R.id.et_bol_ydia);
        etBolMD=(EditText)grBolt.findViewById(R.id.et_bol_mdia);
        etET[5] = etBolMD;
        etBolMA=(EditText)grBolt.findViewById(R.id.et_bol_ma);
        etBolOD =(EditText)grBolt.findViewById(R.id.et_bol_odia);
        etET[4] = etBolOD;
        etBolMP=(EditText)grBolt.findViewById(R.id.et_bol_mpich);
        etET[6] = etBolMP;
        etBolE=(EditText)grBolt.findViewById(R.id.et_bol_E);
        etET[7]=etBolE;
        etBolR=(EditText)grBolt.findViewById(R.id.et_bol_R);
        etET[8]=etBolR;
        etBolHd=(EditText)grBolt.findViewById(R.id.et_bol_hd);
        etET[9]=etBolHd;

        etBolN=(EditText)grBolt.findViewById(R.id.et_bol_num);

        btnSdb=(Button)grBolt.findViewById(R.id.btn_sdb);
        btnSdb.setOnClickListener(this);

        btnSab=(Button)grBolt.findViewById(R.id.btn_sab);
        btnSab.setOnClickListener(this);

        tvSdb=(TextView)grBolt.findViewById(R.id.tv_sdb);

        grGasket=(LinearLayout)findViewById(R.id.grp_gasket);

        hsGasT=(HorizontalScrollView)grGasket.findViewById(R.id.horizontalScrollView0);
        loGasT0=(LinearLayout)grGasket.findViewById(R.id.lo_gas_typ0);
        loGasT=(LinearLayout)grGasket.findViewById(R.id.lo_gas_typ);
        tvDimNote = (TextView)findViewById(R.id.tv_flgNote);
        // The gasket type strip starts visible. The RTJ layout loGasT and the type 2 layout
        // loGasT0 stay hidden until subGasZa chooses between them.
        hsGasT.setVisibility(View.VISIBLE);
        loGasT.setVisibility(View.GONE);
        loGasT0.setVisibility(View.GONE);

        btnGasTyp[0]=(ImageButton)grGasket.findViewById(R.id.btn_gas_seet);
        btnGasTyp[0].setOnClickListener(this);
        btnGasTyp[1]=(ImageButton)grGasket.findViewById(R.id.btn_gas_spir);
        btnGasTyp[1].setOnClickListener(this);
        btnGasTyp[2]=(ImageButton)grGasket.findViewById(R.id.btn_gas_cofi);
        btnGasTyp[2].setOnClickListener(this);
        btnGasTyp[3]=(ImageButton)grGasket.findViewById(R.id.btn_gas_corr);
        btnGasTyp[3].setOnClickListener(this);
        btnGasTyp[4]=(ImageButton)grGasket.findViewById(R.id.btn_gas_gmet);
        btnGasTyp[4].setOnClickListener(this);
        btnGasTyp[5]=(ImageButton)grGasket.findViewById(R.id.btn_gas_smet);
        btnGasTyp[5].setOnClickListener(this);
        btnGasTyp[6]=(ImageButton)grGasket.findViewById(R.id.btn_gas_rj);
        btnGasTyp[6].setOnClickListener(this);

        btnGMat=(Button)grGasket.findViewById(R.id.btn_gas_mat);
        btnGMat.setOnClickListener(this);

        btnGasZa[0]=(ImageButton)grGasket.findViewById(R.id.btn_gas1a);
        btnGasZa[0].setOnClickListener(this);

        btnGasZa[1]=(ImageButton)grGasket.findViewById(R.id.btn_gas1b);
        btnGasZa[1].setOnClickListener(this);

        btnGasZa[2]=(ImageButton)grGasket.findViewById(R.id.btn_gas1c);
        btnGasZa[2].setOnClickListener(this);

        btnGasZa[3]=(ImageButton)grGasket.findViewById(R.id.btn_gas1d);
        btnGasZa[3].setOnClickListener(this);

        btnGasZa[4]=(ImageButton)grGasket.findViewById(R.id.btn_gas2);
        btnGasZa[4].setOnClickListener(this);

        btnGasZa[5]=(ImageButton)grGasket.findViewById(R.id.btn_gas3);
        btnGasZa[5].setOnClickListener(this);

        btnGasZa[6]=(ImageButton)grGasket.findViewById(R.id.btn_gas4);
        btnGasZa[6].setOnClickListener(this);

        btnGasZa[7]=(ImageButton)grGasket.findViewById(R.id.btn_gas5);
        btnGasZa[7].setOnClickListener(this);

        btnGasZa[8]=(ImageButton)grGasket.findViewById(R.id.btn_gas6);
        btnGasZa[8].setOnClickListener(this);

        btnGasZa[9]=(ImageButton)grGasket.findViewById(R.id.btn_gas1a1);
        btnGasZa[9].setOnClickListener(this);

        btnGasZa[10]=(ImageButton)grGasket.findViewById(R.id.btn_gas1b1);
        btnGasZa[10].setOnClickListener(this);

        btnGasZa[11]=(ImageButton)grGasket.findViewById(R.id.btn_gas61);
        btnGasZa[11].setOnClickListener(this);

        btnGasZa[12]=(ImageButton)grGasket.findViewById(R.id.btn_gas2e);
        btnGasZa[12].setOnClickListener(this);

        btnGasZa[13]=(ImageButton)grGasket.findViewById(R.id.btn_gas3e);
        btnGasZa[13].setOnClickListener(this);

        llGasType=(LinearLayout)findViewById(R.id.ll_gas_type1);

        etGasMat=(EditText)grGasket.findViewById(R.id.et_gas_mat);
        etGasZa=(EditText)grGasket.findViewById(R.id.et_gas_face);
        etGasType=(EditText)grGasket.findViewById(R.id.et_gas_type);
        etGasTypeJ=(EditText)grGasket.findViewById(R.id.et_gas_type1);
        etGasTypeE=(EditText)grGasket.findViewById(R.id.et_gas_type2);
        etGasBasW=(EditText)grGasket.findViewById(R.id.et_gas_basw);

        loGasketN=(LinearLayout)grGasket.findViewById(R.id.inlo_gasket_n);
        loGasketW=(LinearLayout)grGasket.findViewById(R.id.inlo_gasket_w);
        loGasketT=(LinearLayout)grGasket.findViewById(R.id.inlo_gasket_t);

        etGasFac=(EditText)grGasket.findViewById(R.id.et_gas_facter);
        etGasSeat=(EditText)grGasket.findViewById(R.id.et_gas_seatload);

        etGasN=(EditText)grGasket.findViewById(R.id.et_gas_n);
        etET[11]=etGasN;
        etGasW=(EditText)grGasket.findViewById(R.id.et_gas_w);
        etET[12]=etGasW;
        etGasT=(EditText)grGasket.findViewById(R.id.et_gas_t);
        etET[13]=etGasT;
        etGasOD=(EditText)grGasket.findViewById(R.id.et_gas_od);
        // The gasket OD, N, W and T fields are etET slots 10 to 13, so the watchers convert them
        // as lengths.
        etET[10]=etGasOD;

        grDimension=(LinearLayout)findViewById(R.id.grp_dimension);
        grDimFTyp=(LinearLayout)findViewById(R.id.gr_dim_ftyp);

        loDimHabL=(LinearLayout)grDimension.findViewById(R.id.inlo_dim_habl);
        loDimHabH=(LinearLayout)grDimension.findViewById(R.id.inlo_dim_habh);
        loDimHabD0=(LinearLayout)grDimension.findViewById(R.id.inlo_dim_habd0);
        loDimHabD1=(LinearLayout)grDimension.findViewById(R.id.inlo_dim_habd1);
        loDimWel=(LinearLayout)grDimension.findViewById(R.id.inlo_dim_wel);
        // The weld row and the two CF rows stay hidden until a flange type that uses them is
        // chosen.
        loDimWel.setVisibility(View.GONE);
        loDimId=(LinearLayout)grDimension.findViewById(R.id.inlo_dim_id);

        loDimThBol=(LinearLayout)grDimension.findViewById(R.id.inlo_dim_thbol);
        loDimThCF=(LinearLayout)grDimension.findViewById(R.id.inlo_dim_thcf);
        loDimThCF.setVisibility(View.GONE);
        loDimColCF=(LinearLayout)grDimension.findViewById(R.id.inlo_dim_colcf);
        loDimColCF.setVisibility(View.GONE);

        btnHd=(Button)grDimension.findViewById(R.id.btn_hd);
        btnHd.setOnClickListener(this);
        btnHh=(Button)grDimension.findViewById(R.id.btn_hh);
        btnHh.setOnClickListener(this);

        etDimOd=(EditText)grDimension.findViewById(R.id.et_dim_od);
        etET[14]=etDimOd;
        etDimBcd=(EditText)grDimension.findViewById(R.id.et_dim_bcd);
        etET[15]=etDimBcd;
        etDimId=(EditText)grDimension.findViewById(R.id.et_dim_id);
        etET[21]=etDimId;
        etDimHh=(EditText)grDimension.findViewById(R.id.et_dim_habh);
        etET[17]=etDimHh;
        etDimHl=(EditText)grDimension.findViewById(R.id.et_dim_habl);
        etET[16]=etDimHl;
        etDimHd0=(EditText)grDimension.findViewById(R.id.et_dim_habd0);
        etET[20]=etDimHd0;
        etDimHd1=(EditText)grDimension.findViewById(R.id.et_dim_habd1);
        etET[19]=etDimHd1;
        etDimWel=(EditText)grDimension.findViewById(R.id.et_dim_wel);
        etET[18]=etDimWel;
        etDimThBol=(EditText)grDimension.findViewById(R.id.et_dim_thbol);
        etET[22]=etDimThBol;
        etDimTh=(EditText)grDimension.findViewById(R.id.et_dim_th);
        etET[23]=etDimTh;
        etDimThcf=(EditText)grDimension.findViewById(R.id.et_dim_thcf);
        etET[25]=etDimThcf;
        etDimC=(EditText)grDimension.findViewById(R.id.et_dim_col);
        etET[24]=etDimC;
        etDimCc=(EditText)grDimension.findViewById(R.id.et_dim_colcf);
        etET[26]=etDimCc;

//			grDimFTyp用のボタン（縦のフランジを入れる）

        btnDimFty[0]=(ImageButton)grDimFTyp.findViewById(R.id.btn_ff);
        // These two image buttons only show the chosen facing and type beside the dimensions. No
        // listener is set on them.
        btnDimFty[1]=(ImageButton)grDimFTyp.findViewById(R.id.btn_wn);

//フランジ応力計算

        grFFlange=(LinearLayout)findViewById(R.id.grp_fflange);

        llFFWm1=(LinearLayout)findViewById(R.id.ll_ffwm1);
        llFFWm1b=(LinearLayout)findViewById(R.id.ll_ffwm1b);
        llFFWm2=(LinearLayout)findViewById(R.id.ll_ffwm2);
        llFFWm2b=(LinearLayout)findViewById(R.id.ll_ffwm2b);

        loFelBM=(LinearLayout)grFFlange.findViewById(R.id.inlo_fell_bmat);
        loFelBStr=(LinearLayout)grFFlange.findViewById(R.id.inlo_fell_bstr);
        loFelBStrA=(LinearLayout)grFFlange.findViewById(R.id.inlo_fell_bstra);
        loFelNYd=(LinearLayout)grFFlange.findViewById(R.id.inlo_fell_nyd);
        loFelBCD=(LinearLayout)grFFlange.findViewById(R.id.inlo_fell_bcd);
        loFelName=(LinearLayout)grFFlange.findViewById(R.id.inlo_fell_name);
        loFelWm1K=(LinearLayout)grFFlange.findViewById(R.id.inlo_fell_wm1kansan);
        loFelWm2K=(LinearLayout)grFFlange.findViewById(R.id.inlo_fell_wm2kansan);

        etFelWm1=(EditText)grFFlange.findViewById(R.id.et_fflg_wm1);
        etFelWm1b=(EditText)grFFlange.findViewById(R.id.et_fflg_wm1b);
        etFelWm2=(EditText)grFFlange.findViewById(R.id.et_fflg_wm2);
        etFelWm2b=(EditText)grFFlange.findViewById(R.id.et_fflg_wm2b);
        etFelBM=(EditText)grFFlange.findViewById(R.id.et_fell_bmat);
        etFelBStr=(EditText)grFFlange.findViewById(R.id.et_fell_bstr);
        etFelBStrA=(EditText)grFFlange.findViewById(R.id.et_fell_bstra);
        etFelNYd=(EditText)grFFlange.findViewById(R.id.et_fell_nyd);
        etFelBCD=(EditText)grFFlange.findViewById(R.id.et_fell_bcd);

        // The bolt standard detail rows appear only after a saved design is picked through btnWm1.
        loFelBM.setVisibility(View.GONE);
        loFelBStr.setVisibility(View.GONE);
        loFelBStrA.setVisibility(View.GONE);
        loFelNYd.setVisibility(View.GONE);
        loFelBCD.setVisibility(View.GONE);
        loFelName.setVisibility(View.GONE);

        btnWm1=(Button)grFFlange.findViewById(R.id.btn_wm1);
        btnWm1.setOnClickListener(this);
        btnWm2=(Button)grFFlange.findViewById(R.id.btn_wm2);
        btnWm2.setOnClickListener(this);

        tvFelWm1K=(TextView)findViewById(R.id.tvFF11kansan);
        tvFelWm2K=(TextView)findViewById(R.id.tvFF21kansan);
        tvFelWm1b=(TextView)findViewById(R.id.tvFF14b);
        tvFelWm2b=(TextView)findViewById(R.id.tvFF24b);
        tvFBolSo=(TextView)findViewById(R.id.tvFF43);
        tvFBolSa=(TextView)findViewById(R.id.tvFF53);
        tvFBolBCD=(TextView)findViewById(R.id.tvFF73);
        tvFelName=(TextView)findViewById(R.id.tv_fell_name);

        btnFCal=(Button)findViewById(R.id.btn_cal);
        btnFCal.setOnClickListener(this);
        btnFInp=(Button)findViewById(R.id.btn_inp);
        btnFInp.setOnClickListener(this);

//係数

        grFFactor=(LinearLayout)findViewById(R.id.grp_factor);

        loFacT=(LinearLayout)grFFactor.findViewById(R.id.inlo_fac_t);
        loFacZ=(LinearLayout)grFFactor.findViewById(R.id.inlo_fac_z);
        loFacU=(LinearLayout)grFFactor.findViewById(R.id.inlo_fac_u);
        loFacGh=(LinearLayout)grFFactor.findViewById(R.id.inlo_fac_gh);
        loFacSf=(LinearLayout)grFFactor.findViewById(R.id.inlo_fac_sf);
        loFacWn=(LinearLayout)grFFactor.findViewById(R.id.inlo_fac_wn);
        loFacHab=(LinearLayout)grFFactor.findViewById(R.id.inlo_fac_hab);
        loFacHab.setVisibility(View.GONE);

        etFacGg1=(EditText)grFFactor.findViewById(R.id.et_fac_gg1);
        etFacHho=(EditText)grFFactor.findViewById(R.id.et_fac_hho);
        etFacK=(EditText)grFFactor.findViewById(R.id.et_fac_k);

        etFacToff=(EditText)grFFactor.findViewById(R.id.et_fac_toff);
        etFacZoff=(EditText)grFFactor.findViewById(R.id.et_fac_zoff);
        etFacYoff=(EditText)grFFactor.findViewById(R.id.et_fac_yoff);
        etFacUoff=(EditText)grFFactor.findViewById(R.id.et_fac_uoff);
        etFacFoff=(EditText)grFFactor.findViewById(R.id.et_fac_foff);
        etFacVoff=(EditText)grFFactor.findViewById(R.id.et_fac_voff);
        etFacFLoff=(EditText)grFFactor.findViewById(R.id.et_fac_floff);
        etFacVLoff=(EditText)grFFactor.findViewById(R.id.et_fac_vloff);
        etFacSFoff=(EditText)grFFactor.findViewById(R.id.et_fac_sfoff);

        etFacToff0=(EditText)grFFactor.findViewById(R.id.et_fac_toff0);
        etFacZoff0=(EditText)grFFactor.findViewById(R.id.et_fac_zoff0);
        etFacYoff0=(EditText)grFFactor.findViewById(R.id.et_fac_yoff0);
        etFacUoff0=(EditText)grFFactor.findViewById(R.id.et_fac_uoff0);
        etFacFoff0=(EditText)grFFactor.findViewById(R.id.et_fac_foff0);
        etFacVoff0=(EditText)grFFactor.findViewById(R.id.et_fac_voff0);
        etFacFLoff0=(EditText)grFFactor.findViewById(R.id.et_fac_floff0);
        etFacVLoff0=(EditText)grFFactor.findViewById(R.id.et_fac_vloff0);
        etFacSFoff0=(EditText)grFFactor.findViewById(R.id.et_fac_sfoff0);

        etFacT=(EditText)grFFactor.findViewById(R.id.et_fac_t);
        etFacZ=(EditText)grFFactor.findViewById(R.id.et_fac_z);
        etFacY=(EditText)grFFactor.findViewById(R.id.et_fac_y);
        etFacU=(EditText)grFFactor.findViewById(R.id.et_fac_u);
        etFacF=(EditText)grFFactor.findViewById(R.id.et_fac_f);
        etFacV=(EditText)grFFactor.findViewById(R.id.et_fac_v);
        etFacFL=(EditText)grFFactor.findViewById(R.id.et_fac_fl);
        etFacVL=(EditText)grFFactor.findViewById(R.id.et_fac_vl);
        etFacSF=(EditText)grFFactor.findViewById(R.id.et_fac_sf);

//出力

        tvMmInR=new TextView[27];

        // Labels beside the converted values, in etET order. subSunpouC and subUnitChange write
        // the unit or an inch fraction here.
        tvMmInR[0]=(TextView)findViewById(R.id.tvF82);
        tvMmInR[1]=(TextView)findViewById(R.id.tvS12);
        tvMmInR[2]=(TextView)findViewById(R.id.tvS22);
        tvMmInR[3]=(TextView)findViewById(R.id.tvS32);
        tvMmInR[4]=(TextView)findViewById(R.id.tvB22);
        tvMmInR[5]=(TextView)findViewById(R.id.tvB32);
        tvMmInR[6]=(TextView)findViewById(R.id.tvB42);
        tvMmInR[7]=(TextView)findViewById(R.id.tvB52);
        tvMmInR[8]=(TextView)findViewById(R.id.tvB62);
        tvMmInR[9]=(TextView)findViewById(R.id.tvB72);
        tvMmInR[10]=(TextView)findViewById(R.id.tvG22);
        tvMmInR[11]=(TextView)findViewById(R.id.tvG32);
        tvMmInR[12]=(TextView)findViewById(R.id.tvG42);
        tvMmInR[13]=(TextView)findViewById(R.id.tvG52);
        tvMmInR[14]=(TextView)findViewById(R.id.tvFD12);
        tvMmInR[15]=(TextView)findViewById(R.id.tvFD22);
        tvMmInR[16]=(TextView)findViewById(R.id.tvFD32);
        tvMmInR[17]=(TextView)findViewById(R.id.tvFD42);
        tvMmInR[18]=(TextView)findViewById(R.id.tvD12);
        tvMmInR[19]=(TextView)findViewById(R.id.tvD22);
        tvMmInR[20]=(TextView)findViewById(R.id.tvD32);
        tvMmInR[21]=(TextView)findViewById(R.id.tvD42);
        tvMmInR[22]=(TextView)findViewById(R.id.tvD52);
        tvMmInR[23]=(TextView)findViewById(R.id.tvD62);
        tvMmInR[24]=(TextView)findViewById(R.id.tvD72);
        tvMmInR[25]=(TextView)findViewById(R.id.tvD82);
        tvMmInR[26]=(TextView)findViewById(R.id.tvD92);

        tvMmInRA = (TextView)findViewById(R.id.tvB32a);

        tvMmInL=new TextView[27];

        tvMmInL[0]=(TextView)findViewById(R.id.tvF83);
        tvMmInL[1]=(TextView)findViewById(R.id.tvS13);
        tvMmInL[2]=(TextView)findViewById(R.id.tvS23);
        tvMmInL[3]=(TextView)findViewById(R.id.tvS33);
        tvMmInL[4]=(TextView)findViewById(R.id.tvB23);
        tvMmInL[5]=(TextView)findViewById(R.id.tvB33);
        tvMmInL[6]=(TextView)findViewById(R.id.tvB43);
        tvMmInL[7]=(TextView)findViewById(R.id.tvB53);
        tvMmInL[8]=(TextView)findViewById(R.id.tvB63);
        tvMmInL[9]=(TextView)findViewById(R.id.tvB73);
        tvMmInL[10]=(TextView)findViewById(R.id.tvG23);
        tvMmInL[11]=(TextView)findViewById(R.id.tvG33);
        tvMmInL[12]=(TextView)findViewById(R.id.tvG43);
        tvMmInL[13]=(TextView)findViewById(R.id.tvG53);
        tvMmInL[14]=(TextView)findViewById(R.id.tvFD13);
        tvMmInL[15]=(TextView)findViewById(R.id.tvFD23);
        tvMmInL[16]=(TextView)findViewById(R.id.tvFD33);
        tvMmInL[17]=(TextView)findViewById(R.id.tvFD43);
        tvMmInL[18]=(TextView)findViewById(R.id.tvD13);
        tvMmInL[19]=(TextView)findViewById(R.id.tvD23);
        tvMmInL[20]=(TextView)findViewById(R.id.tvD33);
        tvMmInL[21]=(TextView)findViewById(R.id.tvD43);
        tvMmInL[22]=(TextView)findViewById(R.id.tvD53);
        tvMmInL[23]=(TextView)findViewById(R.id.tvD63);
        tvMmInL[24]=(TextView)findViewById(R.id.tvD73);
        tvMmInL[25]=(TextView)findViewById(R.id.tvD83);
        tvMmInL[26]=(TextView)findViewById(R.id.tvD93);

        tvMmInLA = (TextView)findViewById(R.id.tvB33a);

        // Each left unit label gets a click listener. In inch modes, a tap opens the 1/32 fraction
        // picker for the field at the same index.
        for(int i=0;i<tvMmInL.length;i++) {
            tvMmInL[i].setOnClickListener(this);
        }

        tvMmIn=new TextView[27];

        tvMmIn[0]=(TextView)findViewById(R.id.tvF84);
        tvMmIn[1]=(TextView)findViewById(R.id.tvS14);
        tvMmIn[2]=(TextView)findViewById(R.id.tvS24);
        tvMmIn[3]=(TextView)findViewById(R.id.tvS34);
        tvMmIn[4]=(TextView)findViewById(R.id.tvB24);
        tvMmIn[5]=(TextView)findViewById(R.id.tvB34);
        tvMmIn[6]=(TextView)findViewById(R.id.tvB44);
        tvMmIn[7]=(TextView)findViewById(R.id.tvB54);
        tvMmIn[8]=(TextView)findViewById(R.id.tvB64);
        tvMmIn[9]=(TextView)findViewById(R.id.tvB74);

        tvMmInA = (TextView)findViewById(R.id.tvB34a);

        tvMmIn[10]=(TextView)findViewById(R.id.tvG24);
        tvMmIn[11]=(TextView)findViewById(R.id.tvG34);
        tvMmIn[12]=(TextView)findViewById(R.id.tvG44);
        tvMmIn[13]=(TextView)findViewById(R.id.tvG54);
        tvMmIn[14]=(TextView)findViewById(R.id.tvFD14);
        tvMmIn[15]=(TextView)findViewById(R.id.tvFD24);
        tvMmIn[16]=(TextView)findViewById(R.id.tvFD34);
        tvMmIn[17]=(TextView)findViewById(R.id.tvFD44);
        tvMmIn[18]=(TextView)findViewById(R.id.tvD14);
        tvMmIn[19]=(TextView)findViewById(R.id.tvD24);
        tvMmIn[20]=(TextView)findViewById(R.id.tvD34);
        tvMmIn[21]=(TextView)findViewById(R.id.tvD44);
        tvMmIn[22]=(TextView)findViewById(R.id.tvD54);
        tvMmIn[23]=(TextView)findViewById(R.id.tvD64);
        tvMmIn[24]=(TextView)findViewById(R.id.tvD74);
        tvMmIn[25]=(TextView)findViewById(R.id.tvD84);
        tvMmIn[26]=(TextView)findViewById(R.id.tvD94);

        // Index 0 and 1 are flange So and Sa, 2 is flange Y, 3 and 4 are shell So and Sa, 5 and 6
        // are bolt So and Sa, and 7 is the gasket seating stress, matching the cases in
        // subAtsuryokuC.
        tvNmmPsi=new TextView[8];

        tvNmmPsi[0]=(TextView)grFlgIn.findViewById(R.id.tvM24);
        tvNmmPsi[1]=(TextView)grFlgIn.findViewById(R.id.tvM34);
        tvNmmPsi[2]=(TextView)findViewById(R.id.tvF74);
        tvNmmPsi[3]=(TextView)grShellIn.findViewById(R.id.tvM24);
        tvNmmPsi[4]=(TextView)grShellIn.findViewById(R.id.tvM34);
        tvNmmPsi[5]=(TextView)grBoltIn.findViewById(R.id.tvM24);
        tvNmmPsi[6]=(TextView)grBoltIn.findViewById(R.id.tvM34);
        tvNmmPsi[7]=(TextView)findViewById(R.id.tvG14);

        tvDsnPrK=(TextView)findViewById(R.id.tv34);
        tvDsnTmpK=(TextView)findViewById(R.id.tv44);

        // Outside the Japanese locale, the row showing the Japanese gasket type name is hidden.
        if(flgJE==false){
            llGasType.setVisibility(View.GONE);
        }

        // Each change of the gasket type code resets the facing choice and then picks a default
        // facing and group that suit the type, so the width basis is filled in without another
        // tap.
        etGasType.addTextChangedListener(new TextWatcher(){

            @Override
            public void onTextChanged(CharSequence s,int start,int before,int count){

            }
            @Override
            public void beforeTextChanged(CharSequence s,int start,int count,int after){

            }
            @Override
            public void afterTextChanged(Editable s){

                // The facing highlight, text and basis are cleared first, so the default facing
                // chosen below is the only one selected.
                btn20Syoki();
                // The watcher reads stGas, not the edited text, so callers set stGas before they
                // call etGasType.setText.
                if(stGas.equals("6") || stGas.equals("7")){
                    stGasBasGr = "Ⅰ";
                    inGasBasGr = 1;
                    if(stGas.equals("7")){
                        onClick(btnGasZa[11]);
                    }else{
                        onClick(btnGasZa[0]);
                    }
                }else if(stGas.equals("0")){

                }else{
                    stGasBasGr = "Ⅱ";
                    inGasBasGr = 2;
                    // Type 2 also clicks the alternate 1a button in the type 2 layout. Both
                    // buttons set facing 1a.
                    onClick(btnGasZa[0]);
                    if(stGas.equals("2")){
                        onClick(btnGasZa[9]);
                    }
                }

                // subGasZa calls parseInt on stGas, so stGas must hold a number such as "0".
                subGasZa(stGas);
            }

        });

        // The same watcher serves shell D, t and c. Any change reparses all three, and a blank
        // field or a lone "." counts as 0.
        TextWatcher wat0=new TextWatcher(){

            @Override
            public void afterTextChanged(Editable s) {
                // The fields are reset first, so a field that is cleared gives 0 rather than its
                // previous value.
                doShellD = 0;
                doShellT = 0;
                doShellC = 0;
                if(!etShellD.getText().toString().equals("") &&
                        !etShellD.getText().toString().equals(".")){
                    doShellD = Double.parseDouble(etShellD.getText().toString());
                }
                if(!etShellT.getText().toString().equals("") &&
                        !etShellT.getText().toString().equals(".")){
                    doShellT = Double.parseDouble(etShellT.getText().toString());
                }
                if(!etShellC.getText().toString().equals("") &&
                        !etShellC.getText().toString().equals(".")){
                    doShellC = Double.parseDouble(etShellC.getText().toString());
                }
                // The bore is recomputed except while a unit change swaps texts with the ID row
                // shown; subUnitChange converts etDimId itself in that case.
                if(flgUnitChg == false || loDimId.getVisibility()==View.GONE) {
                    subFlgB();
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
            }

        };

        etShellD.addTextChangedListener(wat0);
        etShellT.addTextChangedListener(wat0);
        etShellC.addTextChangedListener(wat0);



//フランジ外径・内径からK,T,Z,Y,Uを計算
        TextWatcher wat1=new TextWatcher(){

            @Override
            public void afterTextChanged(Editable s) {
                // Recomputes K, T, Z, Y and U whenever the flange OD or ID changes. For example,
                // OD 300 with ID 150 gives K = 2.
                String stA=etDimOd.getText().toString();
                String stB=etDimId.getText().toString();
                // If either diameter is blank or a lone ".", all computed and typed T, Z, Y and U
                // values are cleared instead.
                if(etDimOd.getText().toString().equals("")||
                        etDimOd.getText().toString().equals(".")||
                        etDimId.getText().toString().equals("")||
                        etDimId.getText().toString().equals(".")){
                    //K,T,Z,Y,U
                    subTZYUSet(0);
                }else{
                    double doA=Double.parseDouble(stA);
                    double doB=Double.parseDouble(stB);
                    subFlgKTZYU(doA, doB, doKeiK);
                    subTZYUSet(1);
                }

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
            }

        };
        etDimOd.addTextChangedListener(wat1);
        etDimId.addTextChangedListener(wat1);

        // Recomputes g1, g0 and the F, V and f factors when the ID or a hub dimension changes, but
        // only for the types whose required fields are all filled in.
        TextWatcher wat2=new TextWatcher(){

            @Override
            public void afterTextChanged(Editable s) {
                // Blank or "." hub fields become 0 here, so g1 and g0 never use a stale value.
                doDimHl = 0;
                doDimHh = 0;
                doDimHd1 = 0;
                doDimHd0 = 0;
                if(!etDimHl.getText().toString().equals("") &&
                        !etDimHl.getText().toString().equals(".")){
                    doDimHl = Double.parseDouble(etDimHl.getText().toString());
                }
                if(!etDimHh.getText().toString().equals("") &&
                        !etDimHh.getText().toString().equals(".")){
                    doDimHh =
                            Double.parseDouble(etDimHh.getText().toString());
                }
                if(!etDimHd1.getText().toString().equals("") &&
                        !etDimHd1.getText().toString().equals(".")){
                    doDimHd1 =
                            Double.parseDouble(etDimHd1.getText().toString());
                }
                if(!etDimHd0.getText().toString().equals("") &&
                        !etDimHd0.getText().toString().equals(".")){
                    doDimHd0 =
                            Double.parseDouble(etDimHd0.getText().toString());
                }

                // The factor display is cleared before the checks below, so a case with missing
                // inputs shows empty cells rather than old factors.
                subFVfSet(0);//v'の入力をクリア
                if(!etDimId.getText().toString().equals("") &&
                        !etDimId.getText().toString().equals(".")){
                    // WN and SOh need both the hub length Hl and the hub size Hh.
                    if((stFty.equals("WN") || stFty.equals("SOh"))&&
                            !etDimHl.getText().toString().equals("") &&
                            !etDimHl.getText().toString().equals(".") &&
                            !etDimHh.getText().toString().equals("") &&
                            !etDimHh.getText().toString().equals(".")){
                        subG1G0();
                        subFlgFVf(doDimHl,doKeiG1, doKeiG0,
                                doFlgId, stFty, doKeiK1);
                        subFVfSet(1);
                    }
                    //LWNはHldにだけ入力するので、他は何も要らない
                    if(stFty.equals("LWN")){
                        subG1G0();
                        subFlgFVf(doDimHl, doKeiG1,doKeiG0,
                                doFlgId, stFty, doKeiK1);
                        subFVfSet(1);
                    }
                    // The SOH types need the two hub diameters Hd0 and Hd1, and doFlgId is
                    // reparsed from the ID field because these types take the bore as typed.
                    if((stFty.equals("SOHa") || stFty.equals("SOHb") ||
                            stFty.equals("SOHc"))&&
                            !etDimHd1.getText().toString().equals("") &&
                            !etDimHd1.getText().toString().equals(".") &&
                            !etDimHd0.getText().toString().equals("") &&
                            !etDimHd0.getText().toString().equals(".")){
                        doFlgId=Double.parseDouble(
                                etDimId.getText().toString());
                        subG1G0();
                        subFlgFVf(doDimHl, doKeiG1,doKeiG0,
                                doFlgId, stFty, doKeiK1);
                        subFVfSet(1);
                    }
                    // For the SO and FO types, the bore and g0/g1 are set but no F or V is
                    // computed, because their factor rows are hidden.
                    if(stFty.equals("SOa") || stFty.equals("SOb") ||
                            stFty.equals("SOc") || stFty.equals("FO")){
                        doFlgId=Double.parseDouble(
                                etDimId.getText().toString());
                        subG1G0();
                    }
                }

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
            }

        };

        etDimId.addTextChangedListener(wat2);
        etDimHl.addTextChangedListener(wat2);
        etDimHh.addTextChangedListener(wat2);
        etDimHd1.addTextChangedListener(wat2);
        etDimHd0.addTextChangedListener(wat2);

        // Each length field gets its own watcher that passes its etET index to subSunpouC, which
        // refreshes the unit label and the converted value at that index.
        etET[0].addTextChangedListener(new TextWatcher(){
            @Override
            public void onTextChanged(CharSequence s,int start,int before,int count){}
            @Override
            public void beforeTextChanged(CharSequence s,int start,int count,int after){}
            @Override
            public void afterTextChanged(Editable s){
                subSunpouC(0);
            }
        });
        etET[1].addTextChangedListener(new TextWatcher(){
            @Override
            public void onTextChanged(CharSequence s,int start,int before,int count){}
            @Override
            public void beforeTextChanged(CharSequence s,int start,int count,int after){}
            @Override
            public void afterTextChanged(Editable s){
                subSunpouC(1);
            }
        });

        etET[2].addTextChangedListener(new TextWatcher(){
            @Override
            public void onTextChanged(CharSequence s,int start,int before,int count){}
            @Override
            public void beforeTextChanged(CharSequence s,int start,int count,int after){}
            @Override
            public void afterTextChanged(Editable s){
                subSunpouC(2);
            }
        });
        etET[3].addTextChangedListener(new TextWatcher(){
            @Override
            public void onTextChanged(CharSequence s,int start,int before,int count){}
            @Override
            public void beforeTextChanged(CharSequence s,int start,int count,int after){}
            @Override
            public void afterTextChanged(Editable s){
                subSunpouC(3);
            }
        });
        etET[4].addTextChangedListener(new TextWatcher(){
            @Override
            public void onTextChanged(CharSequence s,int start,int before,int count){}
            @Override
            public void beforeTextChanged(CharSequence s,int start,int count,int after){}
            @Override
            public void afterTextChanged(Editable s){
                subSunpouC(4);
            }
        });
        etET[5].addTextChangedListener(new TextWatcher(){
            @Override
            public void onTextChanged(CharSequence s,int start,int before,int count){}
            @Override
            public void beforeTextChanged(CharSequence s,int start,int count,int after){}
            @Override
            public void afterTextChanged(Editable s){
                subSunpouC(5);
            }
        });
        // The bolt root area is not in etET, so it has its own watcher that converts it as an area
        // (kind 2, up to 9 characters).
        etBolMA.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void afterTextChanged(Editable s) {
                // While subUnitChange swaps texts, the conversion is skipped so the swapped value
                // is not converted a second time.
                if (flgUnitChg == false) {

                    String stI = etBolMA.getText().toString();
                    // When the area is cleared, btnUnit is clicked twice. Each click moves inUnit
                    // by two and calls subUnitChange, so the pair ends on the starting unit after
                    // relabelling and swapping twice.
                    if (stI.equals("")) {
                        tvMmInA.setText("");
                        btnUnit.callOnClick();
                        btnUnit.callOnClick();
                    } else {
                        tvMmInA.setText(subKansan(inUnit, stI, 2, 9));
                        // Values of 8 or more characters are narrowed to 90% width to fit the
                        // column.
                        if (tvMmInA.getText().toString().length() < 8) {
                            tvMmInA.setTextScaleX(1.0f);
                        } else {
                            tvMmInA.setTextScaleX(0.9f);
                        }
                    }

                }
            }
        });
        etET[6].addTextChangedListener(new TextWatcher(){
            @Override
            public void onTextChanged(CharSequence s,int start,int before,int count){}
            @Override
            public void beforeTextChanged(CharSequence s,int start,int count,int after){}
            @Override
            public void afterTextChanged(Editable s){
                subSunpouC(6);
            }
        });
        etET[7].addTextChangedListener(new TextWatcher(){
            @Override
            public void onTextChanged(CharSequence s,int start,int before,int count){}
            @Override
            public void beforeTextChanged(CharSequence s,int start,int count,int after){}
            @Override
            public void afterTextChanged(Editable s){
                subSunpouC(7);
            }
        });
        etET[8].addTextChangedListener(new TextWatcher(){
            @Override
            public void onTextChanged(CharSequence s,int start,int before,int count){}
            @Override
            public void beforeTextChanged(CharSequence s,int start,int count,int after){}
            @Override
            public void afterTextChanged(Editable s){
                subSunpouC(8);
            }
        });
        etET[9].addTextChangedListener(new TextWatcher(){
            @Override
            public void onTextChanged(CharSequence s,int start,int before,int count){}
            @Override
            public void beforeTextChanged(CharSequence s,int start,int count,int after){}
            @Override
            public void afterTextChanged(Editable s){
                subSunpouC(9);
            }
        });
        etET[10].addTextChangedListener(new TextWatcher(){
            @Override
            public void onTextChanged(CharSequence s,int start,int before,int count){}
            @Override
            public void beforeTextChanged(CharSequence s,int start,int count,int after){}
            @Override
            public void afterTextChanged(Editable s){
                subSunpouC(10);
            }
        });
        etET[11].addTextChangedListener(new TextWatcher(){
            @Override
            public void onTextChanged(CharSequence s,int start,int before,int count){}
            @Override
            public void beforeTextChanged(CharSequence s,int start,int count,int after){}
            @Override
            public void afterTextChanged(Editable s){
                subSunpouC(11);
            }
        });
        etET[12].addTextChangedListener(new TextWatcher(){
            @Override
            public void onTextChanged(CharSequence s,int start,int before,int count){}
            @Override
            public void beforeTextChanged(CharSequence s,int start,int count,int after){}
            @Override
            public void afterTextChanged(Editable s){
                subSunpouC(12);
            }
        });
        etET[13].addTextChangedListener(new TextWatcher(){
            @Override
            public void onTextChanged(CharSequence s,int start,int before,int count){}
            @Override
            public void beforeTextChanged(CharSequence s,int start,int count,int after){}
            @Override
            public void afterTextChanged(Editable s){
                subSunpouC(13);
            }
        });
        etET[14].addTextChangedListener(new TextWatcher(){
            @Override
            public void onTextChanged(CharSequence s,int start,int before,int count){}
            @Override
            public void beforeTextChanged(CharSequence s,int start,int count,int after){}
            @Override
            public void afterTextChanged(Editable s){
                subSunpouC(14);
            }
        });
        etET[15].addTextChangedListener(new TextWatcher(){
            @Override
            public void onTextChanged(CharSequence s,int start,int before,int count){}
            @Override
            public void beforeTextChanged(CharSequence s,int start,int count,int after){}
            @Override
            public void afterTextChanged(Editable s){
                subSunpouC(15);
            }
        });
        etET[16].addTextChangedListener(new TextWatcher(){
            @Override
            public void onTextChanged(CharSequence s,int start,int before,int count){}
            @Override
            public void beforeTextChanged(CharSequence s,int start,int count,int after){}
            @Override
            public void afterTextChanged(Editable s){
                subSunpouC(16);
            }
        });
        etET[17].addTextChangedListener(new TextWatcher(){
            @Override
            public void onTextChanged(CharSequence s,int start,int before,int count){}
            @Override
            public void beforeTextChanged(CharSequence s,int start,int count,int after){}
            @Override
            public void afterTextChanged(Editable s){
                subSunpouC(17);
            }
        });
        etET[18].addTextChangedListener(new TextWatcher(){
            @Override
            public void onTextChanged(CharSequence s,int start,int before,int count){}
            @Override
            public void beforeTextChanged(CharSequence s,int start,int count,int after){}
            @Override
            public void afterTextChanged(Editable s){
                subSunpouC(18);
            }
        });
        etET[19].addTextChangedListener(new TextWatcher(){
            @Override
            public void onTextChanged(CharSequence s,int start,int before,int count){}
            @Override
            public void beforeTextChanged(CharSequence s,int start,int count,int after){}
            @Override
            public void afterTextChanged(Editable s){
                subSunpouC(19);
            }
        });
        etET[20].addTextChangedListener(new TextWatcher(){
            @Override
            public void onTextChanged(CharSequence s,int start,int before,int count){}
            @Override
            public void beforeTextChanged(CharSequence s,int start,int count,int after){}
            @Override
            public void afterTextChanged(Editable s){
                subSunpouC(20);
            }
        });
        etET[21].addTextChangedListener(new TextWatcher(){
            @Override
            public void onTextChanged(CharSequence s,int start,int before,int count){}
            @Override
            public void beforeTextChanged(CharSequence s,int start,int count,int after){}
            @Override
            public void afterTextChanged(Editable s){
                subSunpouC(21);
            }
        });
        etET[22].addTextChangedListener(new TextWatcher(){
            @Override
            public void onTextChanged(CharSequence s,int start,int before,int count){}
            @Override
            public void beforeTextChanged(CharSequence s,int start,int count,int after){}
            @Override
            public void afterTextChanged(Editable s){
                subSunpouC(22);
            }
        });
        etET[23].addTextChangedListener(new TextWatcher(){
            @Override
            public void onTextChanged(CharSequence s,int start,int before,int count){}
            @Override
            public void beforeTextChanged(CharSequence s,int start,int count,int after){}
            @Override
            public void afterTextChanged(Editable s){
                subSunpouC(23);
            }
        });
        etET[24].addTextChangedListener(new TextWatcher(){
            @Override
            public void onTextChanged(CharSequence s,int start,int before,int count){}
            @Override
            public void beforeTextChanged(CharSequence s,int start,int count,int after){}
            @Override
            public void afterTextChanged(Editable s){
                subSunpouC(24);
            }
        });
        etET[25].addTextChangedListener(new TextWatcher(){
            @Override
            public void onTextChanged(CharSequence s,int start,int before,int count){}
            @Override
            public void beforeTextChanged(CharSequence s,int start,int count,int after){}
            @Override
            public void afterTextChanged(Editable s){
                subSunpouC(25);
            }
        });
        etET[26].addTextChangedListener(new TextWatcher(){
            @Override
            public void onTextChanged(CharSequence s,int start,int before,int count){}
            @Override
            public void beforeTextChanged(CharSequence s,int start,int count,int after){}
            @Override
            public void afterTextChanged(Editable s){
                subSunpouC(26);
            }
        });

        // Design pressure and temperature use codes 10 and 11, which subAtsuryokuC maps to
        // tvDsnPrK and tvDsnTmpK.
        etDsnPr.addTextChangedListener(new TextWatcher(){
            @Override
            public void onTextChanged(CharSequence s,int start,int before,int count){}
            @Override
            public void beforeTextChanged(CharSequence s,int start,int count,int after){}
            @Override
            public void afterTextChanged(Editable s){
                subAtsuryokuC(10);
            }
        });
        etDsnTmp.addTextChangedListener(new TextWatcher(){
            @Override
            public void onTextChanged(CharSequence s,int start,int before,int count){}
            @Override
            public void beforeTextChanged(CharSequence s,int start,int count,int after){}
            @Override
            public void afterTextChanged(Editable s){
                subAtsuryokuC(11);
            }
        });
        // Stress inputs use codes 0 to 7 in subAtsuryokuC, which are also their tvNmmPsi indexes.
        etFlgSo.addTextChangedListener(new TextWatcher(){
            @Override
            public void onTextChanged(CharSequence s,int start,int before,int count){}
            @Override
            public void beforeTextChanged(CharSequence s,int start,int count,int after){}
            @Override
            public void afterTextChanged(Editable s){
                subAtsuryokuC(0);
            }
        });
        etFlgSa.addTextChangedListener(new TextWatcher(){
            @Override
            public void onTextChanged(CharSequence s,int start,int before,int count){}
            @Override
            public void beforeTextChanged(CharSequence s,int start,int count,int after){}
            @Override
            public void afterTextChanged(Editable s){
                subAtsuryokuC(1);
            }
        });
        etFlgY.addTextChangedListener(new TextWatcher(){
            @Override
            public void onTextChanged(CharSequence s,int start,int before,int count){}
            @Override
            public void beforeTextChanged(CharSequence s,int start,int count,int after){}
            @Override
            public void afterTextChanged(Editable s){
                subAtsuryokuC(2);
            }
        });
        etShellSo.addTextChangedListener(new TextWatcher(){
            @Override
            public void onTextChanged(CharSequence s,int start,int before,int count){}
            @Override
            public void beforeTextChanged(CharSequence s,int start,int count,int after){}
            @Override
            public void afterTextChanged(Editable s){
                subAtsuryokuC(3);
            }
        });
        etShellSa.addTextChangedListener(new TextWatcher(){
            @Override
            public void onTextChanged(CharSequence s,int start,int before,int count){}
            @Override
            public void beforeTextChanged(CharSequence s,int start,int count,int after){}
            @Override
            public void afterTextChanged(Editable s){
                subAtsuryokuC(4);
            }
        });
        etBolSo.addTextChangedListener(new TextWatcher(){
            @Override
            public void onTextChanged(CharSequence s,int start,int before,int count){}
            @Override
            public void beforeTextChanged(CharSequence s,int start,int count,int after){}
            @Override
            public void afterTextChanged(Editable s){
                subAtsuryokuC(5);
            }
        });
        etBolSa.addTextChangedListener(new TextWatcher(){
            @Override
            public void onTextChanged(CharSequence s,int start,int before,int count){}
            @Override
            public void beforeTextChanged(CharSequence s,int start,int count,int after){}
            @Override
            public void afterTextChanged(Editable s){
                subAtsuryokuC(6);
            }
        });
        etGasSeat.addTextChangedListener(new TextWatcher(){
            @Override
            public void onTextChanged(CharSequence s,int start,int before,int count){}
            @Override
            public void beforeTextChanged(CharSequence s,int start,int count,int after){}
            @Override
            public void afterTextChanged(Editable s){
                subAtsuryokuC(7);
            }
        });

        // The typed design loads Wm1 and Wm2 are converted as forces by subTikaraC.
        etFelWm1.addTextChangedListener(new TextWatcher(){
            @Override
            public void onTextChanged(CharSequence s,int start,int before,int count){}
            @Override
            public void beforeTextChanged(CharSequence s,int start,int count,int after){}
            @Override
            public void afterTextChanged(Editable s){
                subTikaraC(1);
            }
        });
        etFelWm2.addTextChangedListener(new TextWatcher(){
            @Override
            public void onTextChanged(CharSequence s,int start,int before,int count){}
            @Override
            public void beforeTextChanged(CharSequence s,int start,int count,int after){}
            @Override
            public void afterTextChanged(Editable s){
                subTikaraC(2);
            }
        });

        // Restores the last session from FlangeLis.xls, if present. On the first run the file is
        // missing and the fields keep their layout defaults.
        fiData10 = new File(getFilesDir(), "FlangeLis.xls");

        // Row 12 layout: cells 0 to 7 are tvNmmPsi, 8 and 9 are the Wm conversions, 10 to 36 are
        // tvMmIn[0] to [26], and 37 is tvMmInA, matching what onPause writes.
        String[] stSubTv = new String[38];
        boolean flgR12 = false;
        if(fiData10.exists()){
            try{
                FileInputStream ins = new FileInputStream(fiData10);
                POIFSFileSystem NFS = new POIFSFileSystem(ins);
                HSSFWorkbook myWorkBook = new HSSFWorkbook(NFS);
                Sheet sheet1 = myWorkBook.getSheet("EData");
                // getLastRowNum is the index of the last row, so row 2 exists only when this is at
                // least 2.
                inRows = sheet1.getLastRowNum();

                // Row 2 holds the inputs onPause saved. When it is missing, the layout defaults
                // remain.
                if(inRows>=2) {
                    Row row = sheet1.getRow(2);
                    Cell cell;
                    // Cell k holds subInputData slot k-1, because onPause puts the date in cell 0.
                    // For example, the design pressure (slot 2) is cell 3 and is read back as
                    // stOutD[3].
                    String[] stOutD = new String[81];

                    for (int i = 0; i < stOutD.length; i++) {

                        cell = row.getCell(i);
                        if (cell == null) {
                            stOutD[i] = "";
                        } else {
                            stOutD[i] = cell.getStringCellValue();
                        }

                    }
                    // Cell 81 holds the unit mode. A blank value or one outside 0 to 3 becomes 0;
                    // non-numeric text throws, and the catch below drops the rest of the restore.
                    cell = row.getCell(81);

                    if(cell==null || cell.getStringCellValue().equals("")) {
                        inUnit=0;
                    }else{
                        inUnit = Integer.valueOf(cell.getStringCellValue());
                        if(inUnit<0||inUnit>3){inUnit=0;}
                    }
                    // Restoring clicks many buttons and sets texts that fire watchers. With this
                    // flag false, any unit change they trigger does nothing until the restore
                    // ends.
                    flgUnitChgJikkou = false;
                    subOutputData(stOutD);
                    flgUnitChgJikkou = true;

                    // Row 12 holds the converted display texts. It is read only when the row
                    // exists.
                    row = sheet1.getRow(12);
                    if(row!=null) {
                        flgR12 = true;
                        for (int i = 0; i < stSubTv.length; i++) {

                            cell = row.getCell(i);
                            if (cell == null) {
                                stSubTv[i] = "";
                            } else {
                                stSubTv[i] = cell.getStringCellValue();
                            }

                        }
                    }

                }
                myWorkBook.close();
                ins.close();
            }catch(Exception e){
                e.printStackTrace();
            }
        }

        // Long-press shortcuts: Finish clears all inputs after confirmation, Unit shows or hides
        // the conversion column, and the arrows jump to the top or bottom.
        btnFin.setOnLongClickListener(new View.OnLongClickListener(){
            public boolean onLongClick(View v){
                subCleaInput();
                return true;
            }
        });
        btnUnit.setOnLongClickListener(new View.OnLongClickListener(){
            public boolean onLongClick(View v){
                subTankiHeiki();
                return true;
            }
        });
        btnUp.setOnLongClickListener(new View.OnLongClickListener(){
            public boolean onLongClick(View v){
                sc1.fullScroll(ScrollView.FOCUS_UP);
                return true;
            }
        });
        btnDwn.setOnLongClickListener(new View.OnLongClickListener(){
            public boolean onLongClick(View v){
                sc1.fullScroll(ScrollView.FOCUS_DOWN);
                return true;
            }
        });
        // A long press on Calc does the same precheck as the menu: it computes bolt and gasket
        // areas without the sanity checks or the thickness search, then opens SubActivity in mode
        // 0.
        btnCalc.setOnLongClickListener(new View.OnLongClickListener(){
            public boolean onLongClick(View v){

                // The parses below rely on subKuuhaku, which has already required each of these
                // fields to be present and not a lone ".".
                subKuuhaku();

                if(flgKuuhaku){
                    subKakuSun();

                    doFlgSo = Double.parseDouble(etFlgSo.getText().toString());
                    doFlgSa = Double.parseDouble(etFlgSa.getText().toString());
                    doDsnPr = Double.parseDouble(etDsnPr.getText().toString());
                    doFelWm1 = 0;
                    doFelWm2 = 0;

                    subEDataR();
                    subBolGas();

                    subEdataW(0);

                    subKeiIntent(0);
                }


                return true;
            }
        });
        // A long press on Read opens the settings screen, like the menu item. Request code 123
        // ends this activity when the settings return OK.
        btnRead.setOnLongClickListener(new View.OnLongClickListener(){
            @Override
            public boolean onLongClick(View v) {
                Intent intent= new Intent(MainActivity.this, IniActivity.class);
                intent.putExtra("IniSyori", 1);
                startActivityForResult(intent, 123);
                return true;
            }

        });

/****************単位変換******************************/
        if(inUnit==2 || inUnit==3) {
            // The layout starts with SI labels, so a session saved in inch units relabels the
            // screen first. inTani 0 only relabels and swaps no values.
            subUnitChange(2,0);
        }
        // Shows or hides the conversion column for the restored unit mode.
        subUnitGamen(inUnit);
        // The stored texts are applied after the unit layout is set, so they replace whatever that
        // setup computed.
        if(flgR12) {

            for (int i = 0; i < tvNmmPsi.length; i++) {
                tvNmmPsi[i].setText(stSubTv[i]);
            }

            // Cells 10 to 36 map to tvMmIn[0] to [26], the i-10 offset that onPause wrote.
            for (int i = 10; i < 37; i++) {
                tvMmIn[i - 10].setText(stSubTv[i]);
                if (tvMmIn[i - 10].getText().toString().length() < 8) {
                    tvMmIn[i - 10].setTextScaleX(1.0f);
                } else {
                    tvMmIn[i - 10].setTextScaleX(0.9f);
                }
            }

            tvFelWm1K.setText(stSubTv[8]);
            tvFelWm2K.setText(stSubTv[9]);

            tvMmInA.setText(stSubTv[37]);
            if (tvMmInA.getText().toString().length() < 8) {
                tvMmInA.setTextScaleX(1.0f);
            } else {
                tvMmInA.setTextScaleX(0.9f);
            }
        }
        // The first run has no FlangeLis.xls, so IniActivity is opened in mode 10 to create it. If
        // only FlangeLisR1.xls is missing, mode 11 is used. Read stays disabled until request 0
        // returns.
        File f1 = new File(getFilesDir(), "FlangeLis.xls");
        // This creates the app's files directory if it is absent.
        f1.getParentFile().mkdir();
        if(!f1.exists()){
            btnRead.setEnabled(false);
            Intent intent= new Intent(MainActivity.this, IniActivity.class);
            intent.putExtra("IniSyori", 10);		//最初の設定
            startActivityForResult(intent, 0);
        }else{
            f1 = new File(getFilesDir(), "FlangeLisR1.xls");
            f1.getParentFile().mkdir();
            if(!f1.exists()){
                btnRead.setEnabled(false);
                Intent intent= new Intent(MainActivity.this, IniActivity.class);
                intent.putExtra("IniSyori", 11);
                startActivityForResult(intent, 0);
            }
        }

    }


	//------------------------------------------------------------------------------
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {

		// Item ids match the switch cases in onOptionsItemSelected. The menu lists items in the
		// order they are added, so E appears before B.
		menu.add(Menu.NONE, MENU_SELECT_D, Menu.NONE, R.string.menu_precheck);
		menu.add(Menu.NONE, MENU_SELECT_A, Menu.NONE, R.string.menu_setting);
		menu.add(Menu.NONE, MENU_SELECT_E, Menu.NONE, R.string.menu_unit);
		menu.add(Menu.NONE, MENU_SELECT_B, Menu.NONE, R.string.menu_clear);
		// Cancel is handled by just closing the menu.
		menu.add(Menu.NONE, MENU_SELECT_C, Menu.NONE, R.string.dialog_cancel);

		return true;
	}


	//------------------------------------------------------------------------------
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Returns false for ids this menu did not add, so the platform can handle them.
		boolean flgHandled = true;

		switch(item.getItemId()) {
		// Precheck runs the same steps as a long press on Calc.
		case MENU_SELECT_D:		// Precheck

			// 入力チェック
			subKuuhaku();

			if(flgKuuhaku) {

				subKakuSun();

				// These fields have passed subKuuhaku, so each holds a number.
				doFlgSo = Double.parseDouble(etFlgSo.getText().toString());
				doFlgSa = Double.parseDouble(etFlgSa.getText().toString());
				doDsnPr = Double.parseDouble(etDsnPr.getText().toString());

				// ボルト寸法の計算
				doFelWm1 = 0.0;
				doFelWm2 = 0.0;

				// E,E2 R,S での計算
				subEDataR();

				// ボルト、ガスケット面積計算
				subBolGas();

				// 計算結果格納＆結果表示
				subEdataW(0);
				subKeiIntent(0);

			}
			break;

		// Clear asks for confirmation before resetting every input.
		case MENU_SELECT_B:		// Reset(Clear)
			subCleaInput();
			break;

		case MENU_SELECT_C:		// Cancel
			break;

		// Switches only the converted column within the current unit system (0 and 1, or 2 and 3).
		case MENU_SELECT_E:		// Rough_Size_Calcs
			subTankiHeiki();
			break;

		// Request code 123 means the activity finishes if the settings screen returns OK.
		case MENU_SELECT_A:		// Ini設定
			Intent intent = new Intent(this, IniActivity.class);
			intent.putExtra("IniSyori", 1);
			startActivityForResult(intent, 123);

			break;

		default:
			flgHandled = false;
		}

		return flgHandled;
	}

	//------------------------------------------------------------------------------
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		switch (requestCode) {

		// Request 0 is the first-run setup. Once it returns, Read can open the list.
		case 0:
			btnRead.setEnabled(true);//ボタンを操作可能
			break;

		// SubActivity returns either a step count for the thicknesses (key.intData) or one step
		// count per dimension (key.intData1). The fields are adjusted and the calculation is run
		// again.
		case 222:
			if (resultCode == RESULT_OK){
				Bundle bundle = data.getExtras();
				//戻り値の取得
				int inI = bundle.getInt("key.intData");
				int inI1[] = bundle.getIntArray("key.intData1");
				inTorTD = bundle.getInt("key.inTorTD");

				// 1段あたりの増減幅
				double doHaba;
				// One step is 0.5 mm in SI modes or 1/64 inch in inch modes.
				if(inUnit==0 || inUnit==1) {
					doHaba = 0.5;
				}
				else {
					doHaba = 0.015625;
				}

				// A nonzero single count moves every visible thickness field by count times step.
				// For example, 3 in SI adds 1.5 to each.
				if(inI!=0) {
				double doI = inI * doHaba;

				if(loDimThBol.getVisibility()==View.VISIBLE) {
					BigDecimal bdI
		        	= (new BigDecimal(String.valueOf(doDimThBol)))
		        	.add(new BigDecimal(String.valueOf(doI)));
					// The sum is made in BigDecimal from the decimal strings, so 20.1 plus 0.5
					// gives exactly 20.6. subMarume0 then drops a trailing ".0".
					subMarume0(String.valueOf(bdI),etDimThBol);
				}
				if(etDimTh.getVisibility()==View.VISIBLE) {
					BigDecimal bdI
		    		= (new BigDecimal(String.valueOf(doDimTh)))
		        	.add(new BigDecimal(String.valueOf(doI)));
					subMarume0(String.valueOf(bdI),etDimTh);
				}
				if(loDimThCF.getVisibility()==View.VISIBLE) {
					BigDecimal bdI
					= (new BigDecimal(String.valueOf(doDimThcf)))
					.add(new BigDecimal(String.valueOf(doI)));
					subMarume0(String.valueOf(bdI),etDimThcf);
				}
				}
				else {
					// Diameters change by twice the step per count, one step on each side. For
					// example, a count of 2 in SI adds 2.0 to the OD, and 1 in inch units adds
					// 1/32.
					if(inI1[0]!=0) {
					BigDecimal bdI
		    		= (new BigDecimal(String.valueOf(doDimOd)))
		    		.add(new BigDecimal(String.valueOf(inI1[0]*doHaba*2.0) ));
					subMarume0(String.valueOf(bdI),etDimOd);
					}
					if(inI1[1]!=0) {
					BigDecimal bdI
		    		= (new BigDecimal(String.valueOf(doDimBcd)))
		    		.add(new BigDecimal(String.valueOf(inI1[1]*doHaba*2.0) ));
					subMarume0(String.valueOf(bdI),etDimBcd);
					}
					if(inI1[2]!=0) {
					// Widths and radial sizes get one step per count: count times step times 2.0
					// divided by 2.
					double doI = inI1[2]*doHaba*2.0/2;
					BigDecimal bdI
		    		= (new BigDecimal(String.valueOf(doGasN)))
		    		.add(new BigDecimal(String.valueOf(doI) ));
					subMarume0(String.valueOf(bdI),etGasN);
					}
					if(inI1[3]!=0) {
					BigDecimal bdI
		    		= (new BigDecimal(String.valueOf(doGasOD)))
		    		.add(new BigDecimal(String.valueOf(inI1[3]*doHaba*2.0) ));
					subMarume0(String.valueOf(bdI),etGasOD);
					}
					if(inI1[4]!=0) {
					double doI = inI1[4]*doHaba*2.0/2;
					BigDecimal bdI
					= (new BigDecimal(String.valueOf(doDimHl)))
					.add(new BigDecimal(String.valueOf(doI) ));
					subMarume0(String.valueOf(bdI),etDimHl);
					}
					if(inI1[5]!=0) {
					// When Hh is a hub diameter it moves by two steps per count. When it is a hub
					// thickness it moves by one.
					if(flgDimHd) {
						BigDecimal bdI
						= (new BigDecimal(String.valueOf(doDimHh)))
						.add(new BigDecimal(String.valueOf(inI1[5]*doHaba*2.0) ));
						subMarume0(String.valueOf(bdI),etDimHh);
					}
					else {
						double doI = inI1[5]*doHaba*2.0/2;
						BigDecimal bdI
						= (new BigDecimal(String.valueOf(doDimHh)))
						.add(new BigDecimal(String.valueOf(doI) ));
						subMarume0(String.valueOf(bdI),etDimHh);
					}
					}
					if(inI1[6]!=0) {
					BigDecimal bdI
					= (new BigDecimal(String.valueOf(doDimHd1)))
					.add(new BigDecimal(String.valueOf(inI1[6]*doHaba*2.0) ));
					subMarume0(String.valueOf(bdI),etDimHd1);
					}
					if(inI1[7]!=0) {
					BigDecimal bdI
					= (new BigDecimal(String.valueOf(doDimHd0)))
					.add(new BigDecimal(String.valueOf(inI1[7]*doHaba*2.0) ));
					subMarume0(String.valueOf(bdI),etDimHd0);
					}
					if(inI1[8]!=0) {
					double doI = inI1[8]*doHaba*2.0/2;
					BigDecimal bdI
					= (new BigDecimal(String.valueOf(doDimWel)))
					.add(new BigDecimal(String.valueOf(doI) ));
					subMarume0(String.valueOf(bdI),etDimWel);
					}
					// Slot 9 also adjusts Hl, one step per count, just as slot 4 does.
					if(inI1[9]!=0) {
					double doI = inI1[9]*doHaba*2.0/2;
					BigDecimal bdI
					= (new BigDecimal(String.valueOf(doDimHl)))
					.add(new BigDecimal(String.valueOf(doI) ));
					subMarume0(String.valueOf(bdI),etDimHl);
					}
				}
				// The calculation runs again with the adjusted dimensions, which reopens
				// SubActivity with the new results.
				onClick(btnCalc);
			}
			else if (resultCode == RESULT_CANCELED)  {
				//戻り値の取得
				Bundle bundle = data.getExtras();
				// A cancelled result still carries inTorTD, which is kept for EData.
				inTorTD = bundle.getInt("key.inTorTD");
			}
			break;

		// The settings screen returned OK, so this activity closes.
		case 123:
			if (resultCode == RESULT_OK){
				finish();
			}
			break;

		}// switch
	}



	@Override
	public void onPause() {
	super.onPause();

	// 現在入力項目をEXCELファイルに自動保存
	String[] stInD = new String[80];
	// Collected with flgI false, so fields in hidden rows are saved as well and can be restored
	// later.
	subInputData(stInD, false);

	File sxcFil = new File(getFilesDir(), "FlangeLis.xls");
	sxcFil.getParentFile().mkdir();

	// Nothing is saved before first-run setup has created the workbook.
	if (sxcFil.exists() == false) {
		return;
	}
	try {
		FileInputStream myInput = new FileInputStream(sxcFil);
		POIFSFileSystem myFileSystem = new POIFSFileSystem(myInput);
		HSSFWorkbook myWorkBook = new HSSFWorkbook(myFileSystem);
		Sheet sheet1 = myWorkBook.getSheet("EData");
		// createRow replaces row 2 and its cells entirely.
		Row row = sheet1.createRow( 2 );
		Cell c;

		c = row.createCell( 0 );
		// The date goes to cell 0, the 80 inputs to cells 1 to 80 (shifted by one), and the unit
		// mode to cell 81. onCreate relies on this layout.
		c.setCellValue(subHizuke());

		for(int ix = 0; ix<stInD.length; ix++) {
			c = row.createCell( ix+1 );
			c.setCellValue( stInD[ix]);
		}
		c = row.createCell(81);
		c.setCellValue(String.valueOf(inUnit));
		// Row 12 stores the converted texts in the layout onCreate reads back.
		row = sheet1.createRow( 12 );
		for(int ix = 0; ix<tvNmmPsi.length; ix++) {
			c = row.createCell( ix );
			c.setCellValue( tvNmmPsi[ix].getText().toString());
		}
		for(int ix = 0; ix<tvMmIn.length; ix++) {
			c = row.createCell( ix+10 );
			c.setCellValue( tvMmIn[ix].getText().toString());
		}
		c = row.createCell( 8 );
		c.setCellValue( tvFelWm1K.getText().toString());
		c = row.createCell( 9 );
		c.setCellValue( tvFelWm2K.getText().toString());
		c = row.createCell( 37 );
		c.setCellValue( tvMmInA.getText().toString());


		// The whole workbook is written back over the same file, so the other sheets are kept.
		FileOutputStream os = new FileOutputStream(sxcFil);
		myWorkBook.write(os);
		os.close();
		myWorkBook.close();
	}
	catch(IOException e) {
		Log.w("FileUtils", "Error writing " , e);
	}
	catch(Exception e){
		e.printStackTrace();
		System.out.println("処理が失敗しました01");
		Log.w("FileUtils", "Failed to save file", e);
	}
	}


	// The date as the records store it in cell 0.
	static String subHizuke() {
		// Calendar uses month indexes 0 to 11, which index stMonth directly and are shown as 1 to
		// 12 in the Japanese form.
		Calendar cal = Calendar.getInstance();
		String[] stMonth = new String[12];
		stMonth[0] = "Jan.";		stMonth[1] = "Feb.";
		stMonth[2] = "Mar.";		stMonth[3] = "Apr.";
		stMonth[4] = "May ";		stMonth[5] = "Jun.";
		stMonth[6] = "Jul.";		stMonth[7] = "Aug.";
		stMonth[8] = "Sep.";		stMonth[9] = "Oct.";
		stMonth[10] = "Nov.";		stMonth[11] = "Dec.";
		String Hizuke;
		// Japanese locale: an apostrophe, the last two digits of the year, then month.day. Other
		// locales: the abbreviated month and the day, a comma, then the apostrophe and the
		// two-digit year.
		if (Locale.JAPAN.equals(Locale.getDefault())) {
			Hizuke = "'" + String.valueOf(cal.get(Calendar.YEAR)).substring(2,4)
					+".";
			Hizuke = Hizuke + (cal.get(Calendar.MONTH)+1) + "." + cal.get(Calendar.DAY_OF_MONTH);
		} else {
			Hizuke = stMonth[cal.get(Calendar.MONTH)] +
					String.valueOf(cal.get(Calendar.DAY_OF_MONTH)) + ",'" +
					String.valueOf(cal.get(Calendar.YEAR)).substring(2,4);
		}
		return Hizuke;
	}


	// Dispatches every tap by view identity. One tap can match several blocks (facing and type
	// buttons also rebuild etFtygs, and facing buttons run two gasket blocks), and some blocks
	// call onClick again with another button.
	@Override
	public void onClick(View v) {
		// ▲▼クリック
		if (v == btnUp || v == btnDwn) {
			// Section tops are compared with the current scroll offset, and the view jumps to the
			// previous or next section that is visible.
			int inSc = sc1.getScrollY();
			int inF = grFlange.getTop();
			int inS = grShell.getTop();
			int inB = grBolt.getTop();
			int inG = grGasket.getTop();
			int inD = grDimension.getTop();
			int inFF = grFFlange.getTop();
			int inFa = grFFactor.getTop();

			// Going up moves to the top of the section above the current offset. For example, an
			// offset between the flange and shell tops goes to the flange top, and one above the
			// flange top goes to 0.
			if (v == btnUp) {
				if (inSc == 0) {
					;
				} else if (inSc <= inF) {
					inSc = 0;
				} else if (inSc <= inS && grShell.getVisibility() == View.VISIBLE) {
					inSc = inF;
				} else if (inSc <= inB) {
					if (grShell.getVisibility() == View.VISIBLE) {
						inSc = inS;
					} else {
						inSc = inF;
					}
				} else if (inSc <= inG) {
					inSc = inB;
				} else if (inSc <= inD) {
					inSc = inG;
				} else if (inSc <= inFF && grFFlange.getVisibility() == View.VISIBLE) {
					inSc = inD;
				} else if (inSc <= inFa && grFFactor.getVisibility() == View.VISIBLE) {
					inSc = inFF;
				} else if (grFFactor.getVisibility() == View.VISIBLE) {
					inSc = inFa;
				} else if (grFFlange.getVisibility() == View.GONE) {
					inSc = inG;
				}
			} else {
				// Going down moves to the first section top below the offset, skipping the shell,
				// stress and factor sections while they are gone.
				if (inF > inSc) {
					inSc = inF;
				} else if (inS > inSc && grShell.getVisibility() == View.VISIBLE) {
					inSc = inS;
				} else if (inB > inSc) {
					inSc = inB;
				} else if (inG > inSc) {
					inSc = inG;
				} else if (inD > inSc) {
					inSc = inD;
				} else if (inFF > inSc && grFFlange.getVisibility() == View.VISIBLE) {
					inSc = inFF;
				} else if (inFa > inSc && grFFactor.getVisibility() == View.VISIBLE) {
					inSc = inFa;
				} else {
					;
				}
			}
			// scrollTo sets the offset directly, without animation.
			sc1.scrollTo(0, inSc);
		}

		// リードボタン
		if (v == btnRead) {
			// While a dialog is already open, another tap on Read does nothing.
			if (flgDlg == false) {
				return;
			}
			flgDlg = false;

			// データの読込（FlangeLis.xls）
			fiData10 = new File(getFilesDir(), "FlangeLis.xls");
			if (fiData10.exists()) {
				try {
					FileInputStream myInput = new FileInputStream(fiData10);
					POIFSFileSystem myFileSystem = new POIFSFileSystem(myInput);

					HSSFWorkbook myWorkBook = new HSSFWorkbook(myFileSystem);
					// List10 holds the saved designs. subJissekiSet fills ccList, stCcLis and
					// inUnitM from it.
					Sheet sheet1 = myWorkBook.getSheet("List10");

					// Row数の取得
					inRows = sheet1.getLastRowNum();
					ccList = new String[inRows + 1];

					subJissekiSet(sheet1);

					myWorkBook.close();
					myInput.close();

					// ダイアログボックス
					inData = inRows;
					AlertDialog.Builder dlg = new AlertDialog.Builder(
							new ContextThemeWrapper(this,
									R.style.dialog_style));
					dlg.setTitle(R.string.dialog_pick_fla);
					dlg.setIcon(android.R.drawable.ic_dialog_info);
					dlg.setCancelable(false);
					// The last row starts preselected, and inData follows the user's choice.
					dlg.setSingleChoiceItems(ccList, inRows,
							new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog,
										int item) {
									inData = item;
								}
							});
					dlg.setNegativeButton(R.string.dialog_cancel,
							new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog,
										int item) {
									dialog.cancel();
									flgDlg = true;
								}
							});
					// Delete shifts the rows below the chosen one up by one and then removes the
					// last row. For example, deleting row 2 of rows 0 to 4 moves rows 3 and 4 to 2
					// and 3.
					dlg.setNeutralButton(R.string.dialog_del,
							new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog,
										int which1) {
									flgDlg = true;
									if (inData < 0 || inData > inRows) {
										dialog.cancel();
									} else {
										try {
											FileInputStream myInput = new FileInputStream(
													fiData10);
											POIFSFileSystem myFileSystem = new POIFSFileSystem(
													myInput);

											HSSFWorkbook myWorkBook = new HSSFWorkbook(
													myFileSystem);
											Sheet sheet1 = myWorkBook
													.getSheet("List10");

											int inI = sheet1.getLastRowNum();
											// When the chosen row is the last one, there is
											// nothing to shift and it is simply removed.
											if (inData != inI) {
												sheet1.shiftRows(inData + 1,
														inI, -1);
											}

											Row row = sheet1.getRow(inI);
											sheet1.removeRow(row);

											FileOutputStream os = new FileOutputStream(
													fiData10);
											myWorkBook.write(os);
											os.close();

											myWorkBook.close();
										} catch (Exception ex) {
											ex.printStackTrace();
										}
									}
								}
							});
					// OK loads the chosen row and converts the screen to that row's unit system
					// before setting the values.
					dlg.setPositiveButton(R.string.dialog_ok,
							new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog,
										int item) {
									flgDlg = true;
									if (inData < 0 || inData > inRows) {
										dialog.cancel();
									} else {
										String[] stOutD = new String[81];
										// List10 columns use the same shifted layout as EData row
										// 2, so column i goes to stOutD[i]. Slot 0 is left unset.
										for (int i = 1; i < stOutD.length; i++) {
											stOutD[i] = stCcLis[inData][i];
										}

										int inI = inUnit;
										// 単位切替
										inUnit = inUnitM[inData];
										// The screen changes only when the saved unit is in the
										// other system: SI to inch, or inch to SI.
										if ((inI == 0 || inI == 1)
												&& (inUnit == 2 || inUnit == 3)) {
											subUnitChange(2, 0);
										}
										if ((inI == 2 || inI == 3)
												&& (inUnit == 0 || inUnit == 1)) {
											subUnitChange(0, 0);
										}
										if (inUnit == 2 || inUnit == 3) {
											subUnitGamen(2);
										}
										if (inUnit == 0 || inUnit == 1) {
											subUnitGamen(0);
										}
										// The restore runs with unit changes turned off, as in
										// onCreate.
										flgUnitChgJikkou = false;
										subOutputData(stOutD);
										flgUnitChgJikkou = true;
										File fiData10 = new File(getFilesDir(),
												"FlangeLis.xls");
										if (fiData10.exists()) {
											try {
												FileInputStream myInput = new FileInputStream(
														fiData10);
												POIFSFileSystem myFileSystem = new POIFSFileSystem(
														myInput);
												HSSFWorkbook myWorkBook = new HSSFWorkbook(
														myFileSystem);
												Sheet sheet1 = myWorkBook
														.getSheet("EData");
												Row row = sheet1.getRow(12);
												sheet1.removeRow(row);
												myWorkBook.close();
												myInput.close();
											} catch (Exception ex) {
												ex.printStackTrace();
											}
										}
									}
								}
							});
					dlg.create();
					dlg.show();
				} catch (Exception ex) {
					ex.printStackTrace();
					Toast.makeText(this, R.string.toast_lis_emp,
							Toast.LENGTH_LONG).show();
					flgDlg = true;
				}
			}
		}

		// Wm1/Wm2のリストアップ（列番号）
		int ccBol = 65;
		// Columns 65 and 66 of a List10 row hold the computed loads Wm1 and Wm2, which
		// subInputData put in slots 64 and 65.
		int ccGas = 66;
		// Picks a saved design whose loads and bolt standard then stand in for typed Wm1 and Wm2.
		if (v == btnWm1) {
			if (flgDlg == false) {
				return;
			}
			flgDlg = false;

			// FlangeLis.xls
			fiData10 = new File(getFilesDir(), "FlangeLis.xls");
			if (fiData10.exists()) {
				try {
					FileInputStream myInput = new FileInputStream(fiData10);
					POIFSFileSystem myFileSystem = new POIFSFileSystem(myInput);

					HSSFWorkbook myWorkBook = new HSSFWorkbook(myFileSystem);
					Sheet sheet1 = myWorkBook.getSheet("List10");

					subJissekiSet(sheet1);

					myWorkBook.close();
					myInput.close();

					// ダイアログボックス
					AlertDialog.Builder dlg = new AlertDialog.Builder(
							new ContextThemeWrapper(this,
									R.style.dialog_style));
					dlg.setTitle(R.string.dialog_pick_fla);
					dlg.setIcon(android.R.drawable.ic_dialog_info);
					dlg.setCancelable(false);
					// Picking a row fills the design loads and shows the bolt material, strengths,
					// count-size and BCD of that design. subErrCheck later compares the current
					// inputs with them.
					dlg.setItems(ccList, new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int item) {
							flgDlg = true;
							String stT;
							String stNmm2;
							String stMM;
							String stT0;
							if (item > inRows) {
								dialog.cancel();
							} else {
								// The unit of the row decides the labels: N and N/mm2 and mm for
								// units 0 and 1, lb and psi and in otherwise.
								inUnitMM = inUnitM[item];
								stT0 = getString(R.string.mpa);
								stT = getString(R.string.n);
								stNmm2 = getString(R.string.nmm2);
								stMM = getString(R.string.mm);
								tvFBolSo.setTextScaleX((float) 0.75);
								tvFBolSa.setTextScaleX((float) 0.75);
								if (inUnitMM == 2 || inUnitMM == 3) {
									stT0 = getString(R.string.psi);
									stT = getString(R.string.lb);
									stNmm2 = getString(R.string.psi);
									stMM = getString(R.string.in);
									tvFBolSo.setTextScaleX(1);
									tvFBolSa.setTextScaleX(1);
								}

								// 図表値の設置
								etFelWm1.setText("0");
								// The typed loads are set to 0, and the list loads go into the b
								// fields, which are shown instead.
								etFelWm1b.setText(stCcLis[item][ccBol]);
								etFelWm2.setText("0");
								etFelWm2b
										.setText(stCcLis[item][ccGas]);
								llFFWm1.setVisibility(View.GONE);
								llFFWm1b.setVisibility(View.VISIBLE);
								llFFWm2.setVisibility(View.GONE);
								llFFWm2b.setVisibility(View.VISIBLE);

								// ボルト材料詳細表示
								loFelBM.setVisibility(View.VISIBLE);
								loFelBStr.setVisibility(View.VISIBLE);
								loFelBStrA.setVisibility(View.VISIBLE);
								loFelNYd.setVisibility(View.VISIBLE);
								loFelBCD.setVisibility(View.VISIBLE);
								loFelName.setVisibility(View.VISIBLE);
								// Columns 20 to 22 are bolt material, So and Sa (slots 19 to 21).
								// Count-size joins column 27 and column 23 (slots 26 and 22).
								etFelBM.setText(stCcLis[item][20]);
								etFelBStr.setText(stCcLis[item][21]);
								etFelBStrA.setText(stCcLis[item][22]);
								etFelNYd.setText(
										stCcLis[item][27] + "-" + stCcLis[item][23]);
								// Column 39 is the bolt circle diameter (slot 38).
								etFelBCD.setText(stCcLis[item][39]);
								tvFBolSo.setText(stNmm2);
								tvFBolSa.setText(stNmm2);
								tvFBolBCD.setText(stMM);
								// The name joins columns 1 to 3 (symbol, fluid and design
								// pressure) with the pressure unit. subOutputData later checks the
								// ending of this text to recognise inch standards.
								tvFelName.setText(
										stCcLis[item][1]
												+ "/" + stCcLis[item][2] + "/"
												+ stCcLis[item][3] + "("
												+ stT0 + ")");
								tvFelWm1b.setText(stT);
								tvFelWm2b.setText(stT);
								// Converted load rows are hidden while loads come from the list.
								loFelWm1K.setVisibility(View.GONE);
								loFelWm2K.setVisibility(View.GONE);
							}
						}
					});
					dlg.setPositiveButton(R.string.dialog_cancel,
							new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog,
										int item) {
									dialog.cancel();
									flgDlg = true;
								}
							});
					dlg.create();
					dlg.show();

				} catch (Exception ex) {
					ex.printStackTrace();
					Toast.makeText(this, R.string.toast_lis_emp,
							Toast.LENGTH_LONG).show();
					flgDlg = true;
				}
			}
		}

		// Wm1/Wm2の手入力に戻す
		if (v == btnWm2) {

			// 図表値の設置
			llFFWm1.setVisibility(View.VISIBLE);
			llFFWm1b.setVisibility(View.GONE);
			llFFWm2.setVisibility(View.VISIBLE);
			llFFWm2b.setVisibility(View.GONE);
			// Going back to typed loads clears the list loads and the bolt standard details, so
			// subErrCheck no longer compares against them.
			etFelWm1.setText("0");
			etFelWm2.setText("0");

			// ボルト材料入力表示
			loFelBM.setVisibility(View.GONE);
			loFelBStr.setVisibility(View.GONE);
			loFelBStrA.setVisibility(View.GONE);
			loFelNYd.setVisibility(View.GONE);
			loFelBCD.setVisibility(View.GONE);
			loFelName.setVisibility(View.GONE);
			etFelBM.setText("");
			etFelBStr.setText("");
			etFelBStrA.setText("");
			etFelNYd.setText("");
			etFelBCD.setText("");
			tvFelName.setText("");
			// The converted load rows appear only in unit modes 1 and 3, and only while the typed
			// rows are shown.
			if (inUnit == 0 || inUnit == 2) {
				loFelWm1K.setVisibility(View.GONE);
				loFelWm2K.setVisibility(View.GONE);
			} else {
				if (llFFWm1.getVisibility() == View.VISIBLE) {
					loFelWm1K.setVisibility(View.VISIBLE);
					loFelWm2K.setVisibility(View.VISIBLE);
				} else {
					loFelWm1K.setVisibility(View.GONE);
					loFelWm2K.setVisibility(View.GONE);
				}
			}
		}

		// ボルト寸法のリストアップ
		if (v == btnBoltM || v == btnBoltU) {
			// The same dialog guard as the list dialogs.
			if (flgDlg == false) {
				return;
			}
			flgDlg = false;

			// Sheet名の設置
			if (v == btnBoltM) {
				// Metric and inch bolt tables sit on separate sheets of BolGas.xls.
				stSName = "MBol";
			} else {
				stSName = "UBol";
			}

			// BolGas.xlsを開く
			fiData10 = new File(getFilesDir(), "BolGas.xls");
			// stBolTable has room for 21 rows, and each sheet row fills one of them.
			if (fiData10.exists()) {
				try {
					FileInputStream myInput = new FileInputStream(fiData10);
					POIFSFileSystem myFileSystem = new POIFSFileSystem(myInput);

					HSSFWorkbook myWorkBook = new HSSFWorkbook(myFileSystem);
					Sheet sheet1 = myWorkBook.getSheet(stSName);

					// Row数の取得
					inRows = sheet1.getLastRowNum();
					// One label per row, taken from column 0.
					stBolTable0 = new String[inRows + 1];

					// 配列への読込み
					for (int I = 0; I <= inRows; I++) {
						Row row = sheet1.getRow(I);
						for (int J = 0; J < 15; J++) {
							Cell cel = row.getCell(J);
							if (cel == null) {
								stBolTable[I][J] = "";
							} else {
								stBolTable[I][J] = cel.getStringCellValue();
							}
						}
						// ダイアログ図表用データ
						stBolTable0[I] = stBolTable[I][0];
					}

					myWorkBook.close();
					myInput.close();

				} catch (Exception ex) {
					ex.printStackTrace();
				}
			}

			// ダイアログボックス
			AlertDialog.Builder dlg = new AlertDialog.Builder(
					new ContextThemeWrapper(this, R.style.dialog_style));
			dlg.setTitle(R.string.dialog_pick_siz);
			dlg.setIcon(android.R.drawable.ic_dialog_info);
			dlg.setCancelable(false);
			dlg.setItems(stBolTable0, new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int item) {
					// subBoltSet copies the chosen row into the bolt fields in the current unit.
					subBoltSet(item);
					flgDlg = true;
				}
			});
			dlg.setPositiveButton(R.string.dialog_cancel,
					new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int item) {
							flgDlg = true;
						}
					});
			dlg.create();
			dlg.show();
		}

		// ボルト数U/D
		if (v == btnBolUp || v == btnBolDwn) {

			// A blank count is treated as 0.
			int inI = 0;

			if (etBolN.getText().toString().equals("")) {
				;
			} else {
				inI = (int) Double.parseDouble(etBolN.getText().toString());
			}

			// The count moves to the next multiple of 4. For example, 10 goes up to 12 and down to
			// 8, 12 goes up to 16 and down to 8, and 4 down gives 0, which leaves the field blank.
			if (v == btnBolUp) {
				inI = (inI / 4 + 1) * 4;
			} else {
				inI = ((inI + 3) / 4 - 1) * 4;
			}
			if (inI <= 0) {
				etBolN.setText("");
			} else {
				etBolN.setText(String.valueOf(inI));
			}

		}

		// ガスケット種類選択
		if (v == btnGasTyp[0] || v == btnGasTyp[1] || v == btnGasTyp[2]
				|| v == btnGasTyp[3] || v == btnGasTyp[4] || v == btnGasTyp[5]
				|| v == btnGasTyp[6]) {
			// A gasket type can be picked only after a facing, because the facing decides which
			// type buttons exist.
			if (stFgs.equals("")) {
				Toast.makeText(this, R.string.toast_gsf_fist,
						Toast.LENGTH_LONG).show();
				return;
			}
			if (flgDlg == false) {
				return;
			}
			flgDlg = false;

			// 選択されたボタンより、Gasketリスト用データ取り出し
			if (v == btnGasTyp[0]) {
				// The button order sets the type code that filters column 0 of the Gasket sheet.
				stGasTable1 = "1";
			} else if (v == btnGasTyp[1]) {
				stGasTable1 = "2";
			} else if (v == btnGasTyp[2]) {
				stGasTable1 = "3";
			} else if (v == btnGasTyp[3]) {
				stGasTable1 = "4";
			} else if (v == btnGasTyp[4]) {
				stGasTable1 = "5";
			} else if (v == btnGasTyp[5]) {
				stGasTable1 = "6";
			} else if (v == btnGasTyp[6]) {
				stGasTable1 = "7";
			}

			// BolGas.xlsを開く
			fiData10 = new File(getFilesDir(), "BolGas.xls");
			if (fiData10.exists()) {
				try {
					FileInputStream myInput = new FileInputStream(fiData10);
					POIFSFileSystem myFileSystem = new POIFSFileSystem(
							myInput);
					HSSFWorkbook myWorkBook = new HSSFWorkbook(myFileSystem);
					Sheet sheet1 = myWorkBook.getSheet("Gasket");

					// Row数の取得
					inRows = sheet1.getLastRowNum();

					// Gasket図表Listより、抽出
					Cell cel;
					// inGasTable counts matching rows from -1, so after the loop it is the last
					// filled index. It stays -1 if nothing matches.
					inGasTable = -1;
					for (int I = 0; I <= inRows; I++) {
						Row row = sheet1.getRow(I);
						cel = row.getCell(0);

						// Only rows whose column 0 equals the chosen code are copied.
						if (stGasTable1.equals(cel.getStringCellValue())) {
							// 抽出
							inGasTable = inGasTable + 1;
							for (int J = 0; J <= 6; J++) {
								cel = row.getCell(J);
								if (cel == null) {
									// A blank psi column 6 is filled by converting column 4 from
									// MPa (kind 3, at most 7 characters).
									if (J == 6) {
										stGasTable[inGasTable][J] = subKansan(
												0, stGasTable[inGasTable][4],
												3, 7);
									} else {
										stGasTable[inGasTable][J] = "";
									}
								} else {
									stGasTable[inGasTable][J] = cel.getStringCellValue();
								}
							}
						}
					}

					myWorkBook.close();
					myInput.close();

				} catch (Exception ex) {
					ex.printStackTrace();
				}
			}

			// 抽出Listの表示名
			stGasTable0 = new String[inGasTable + 1];
			// The label language follows the locale, as in the material lists.
			for (int I = 0; I <= inGasTable; I++) {
				if (flgJE == true) {
					stGasTable0[I] = stGasTable[I][5];
				} else {
					stGasTable0[I] = stGasTable[I][1];
				}
			}

			// Gasketの選択
			etGasSeat.requestFocus();

			// ダイアログボックス
			AlertDialog.Builder dlg = new AlertDialog.Builder(
					new ContextThemeWrapper(this,
							R.style.dialog_style));
			dlg.setTitle(getString(R.string.dialog_pick_gas));
			dlg.setIcon(android.R.drawable.ic_dialog_info);
			dlg.setCancelable(false);
			// Picking a gasket fills the m factor, the seating stress, the type names and, when
			// given, the thickness.
			dlg.setItems(stGasTable0, new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int item) {
					flgDlg = true;
					if (item > inGasTable) {
						dialog.cancel();
					} else {
						// stGas is set before etGasType, because the gasket type watcher reads
						// stGas to preselect the facing.
						stGas = stGasTable[item][0];
						etGasFac.setText(stGasTable[item][3]);
						etGasSeat.requestFocus();
						etGasSeat.setText(stGasTable[item][4]);
						// In inch modes the psi seating stress from column 6 replaces the MPa
						// value.
						if (inUnit == 2 || inUnit == 3) {
							etGasSeat.setText(stGasTable[item][6]);
						}
						etGasType.setText(stGasTable[item][0]);
						stGasTypeEn = stGasTable[item][1];
						stGasType = stGasTable[item][5];
						etGasTypeE.setText(stGasTypeEn);
						etGasTypeJ.setText(stGasType);
						// Column 2 holds a thickness only for some types. A blank leaves etGasT as
						// it is.
						if (stGasTable[item][2].equals("")) {
							;
						} else {
							etGasT.requestFocus();
							etGasT.setText(stGasTable[item][2]);
						}

					}
				}
			});
			dlg.setPositiveButton(R.string.dialog_cancel,
					new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog,
								int item) {
							dialog.cancel();
							flgDlg = true;
						}
					});
			dlg.create();
			dlg.show();
		}

		// P/M切替
		if (v == btnP || v == btnM) {
			// Positive pressure enables the CF type again and, if CF is chosen, shows its je row
			// and, with Yes, its Y and DT rows.
			if (v == btnP) {
				subSwich(btnP, btnM, 0);
				flgPM = true;
				etDsnPr.requestFocus();
				btnFty[7].setEnabled(true);
				btnFty[7].setImageResource(R.drawable.ic_flange_cf);
				if (stFty.equals("CF")) {
					loFlg7.setVisibility(View.VISIBLE);
					if (flgPYN) {
						loFlgY.setVisibility(View.VISIBLE);
						loFlgDT.setVisibility(View.VISIBLE);
					} else {
						loFlgY.setVisibility(View.GONE);
						loFlgDT.setVisibility(View.GONE);
					}

				}

			} else if (v == btnM) {
				subSwich(btnP, btnM, 1);
				flgPM = false;
				etDsnPr.requestFocus();
				// Negative pressure disables CF. If CF is already chosen, the FO type is clicked
				// instead.
				btnFty[7].setEnabled(false);
				btnFty[7].setImageResource(R.drawable.ic_flange_cf1);
				if (stFty.equals("CF")) {
					loFlg7.setVisibility(View.GONE);
					loFlgY.setVisibility(View.GONE);
					loFlgDT.setVisibility(View.GONE);
					onClick(btnFty[8]);
				}
			}
		}

		// Yes/No
		if (v == btnYes || v == btnNo) {
			// The Y and DT rows appear only for CF with its block shown. No hides them for every
			// type.
			etFlgJe.requestFocus();
			if (v == btnYes) {
				subSwich(btnYes, btnNo, 0);
				flgPYN = true;
				if (inFty == 7 && loFlg7.getVisibility() == View.VISIBLE) {
					loFlgY.setVisibility(View.VISIBLE);
					loFlgDT.setVisibility(View.VISIBLE);
				}
			} else if (v == btnNo) {
				subSwich(btnYes, btnNo, 1);
				flgPYN = false;
				loFlgY.setVisibility(View.GONE);
				loFlgDT.setVisibility(View.GONE);
			}
		}

		// ID/OD
		if (v == btnId || v == btnOd) {
			if (v == btnId) {
				subSwich(btnId, btnOd, 0);
				flgShellD = true;
				// Switching between ID and OD changes how subFlgB derives the bore from the shell.
				subFlgB();
				etShellD.requestFocus();
			} else if (v == btnOd) {
				subSwich(btnId, btnOd, 1);
				flgShellD = false;
				subFlgB();
				etShellD.requestFocus();
			}
		}

		// D/A
		if (v == btnSdb || v == btnSab) {
			if (v == btnSdb) {
				subSwich(btnSdb, btnSab, 0);
				flgBolDorA = true;
				etBolMD.requestFocus();
				llBoltD.setVisibility(View.VISIBLE);
				llBoltA.setVisibility(View.GONE);
				tvSdb.setText(getString(R.string.bolt5));
				// In inch modes the root diameter label gets the gray look of a tappable fraction
				// label. The area choice shows the area row instead.
				if (inUnit == 0 || inUnit == 1) {
					tvMmInL[5].setBackgroundColor(Color.argb(0, 255, 255, 255));
				} else {
					tvMmInL[5].setBackgroundColor(Color.LTGRAY);
				}
			} else {
				subSwich(btnSdb, btnSab, 1);
				flgBolDorA = false;
				etBolMA.requestFocus();
				llBoltD.setVisibility(View.GONE);
				llBoltA.setVisibility(View.VISIBLE);
				tvSdb.setText(getString(R.string.bolt15));
			}
		}

		// Hd/Hh
		if (v == btnHd || v == btnHh) {
			// The hub size meaning changes, so subFlgB updates the bore that depends on it.
			etDimHh.requestFocus();
			if (v == btnHd) {
				subSwich(btnHd, btnHh, 0);
				flgDimHd = true;
				subFlgB();
			} else {
				subSwich(btnHd, btnHh, 1);
				flgDimHd = false;
				subFlgB();
			}
		}

		// Flange
		if (v == btnFgs[0] || v == btnFgs[1] || v == btnFgs[2]
				|| v == btnFgs[3] || v == btnFgs[4] || v == btnFgs[5]
				|| v == btnFgs[6]) {

			// Only the pressed facing button stays highlighted.
			for (int n1 = 0; n1 <= 6; n1++) {
				btnFgs[n1].setBackgroundColor(Color.parseColor("#CCCCCC"));
			}
			v.setBackgroundColor(Color.parseColor("#FF8000"));

			// The combined sketch appears only once a flange type is also chosen.
			if (stFty.equals("")) {
				;
			} else {
				grDimFTyp.setVisibility(View.VISIBLE);
			}
			btnDimFty[0]
					.setBackgroundColor(Color.parseColor("#FF8000"));

			// The bolt-side thickness row and the plain gasket type strip are shown by default. FF
			// and RTJ then change them below.
			loDimThBol.setVisibility(View.VISIBLE);
			loDimThCF.setVisibility(View.GONE);
			hsGasT.setVisibility(View.VISIBLE);
			loGasT.setVisibility(View.GONE);
			etFlgSa.requestFocus();

			// Moving into or out of RTJ resets the gasket selection, because RTJ uses a separate
			// set of type and facing buttons.
			if (stFgs.equals("RTJ")) {
				if (v != btnFgs[5]) {
					btn20Hyouji();
				}
			} else {
				if (stFgs.equals("RTJ")) {
					;
				} else {
					if (v == btnFgs[5]) {
						btn20Hyouji();
					}
				}
			}
			if (v == btnFgs[0]) {
				btnDimFty[0].setImageResource(R.drawable.ic_gasmen_ff0);
				stFgs = "FF";
				subGasBtn(1);
				inFgs = 0;
				// FF has a single flange thickness, so the bolt-side thickness row is hidden and
				// subKakuSun takes it from etDimTh.
				loDimThBol.setVisibility(View.GONE);
				tvDimNote.setText("");
			} else if (v == btnFgs[1]) {
				btnDimFty[0].setImageResource(R.drawable.ic_gasmen_mfm0);
				stFgs = "MF-M";
				subGasBtn(1);
				inFgs = 1;
				tvDimNote.setText("(tb<tg)");
			} else if (v == btnFgs[2]) {
				btnDimFty[0].setImageResource(R.drawable.ic_gasmen_mff0);
				stFgs = "MF-F";
				subGasBtn(1);
				inFgs = 2;
				tvDimNote.setText("(tb>tg)");
			} else if (v == btnFgs[3]) {
				btnDimFty[0].setImageResource(R.drawable.ic_gasmen_ttm0);
				stFgs = "TG-T";
				subGasBtn(1);
				inFgs = 3;
				tvDimNote.setText("(tb<tg)");
			} else if (v == btnFgs[4]) {
				btnDimFty[0].setImageResource(R.drawable.ic_gasmen_ttf0);
				stFgs = "TG-G";
				subGasBtn(1);
				inFgs = 4;
				tvDimNote.setText("(tb>tg)");
			} else if (v == btnFgs[5]) {
				btnDimFty[0].setImageResource(R.drawable.ic_gasmen_rjt0);
				stFgs = "RTJ";
				subGasBtn(0);
				inFgs = 5;
				// RTJ swaps the gasket type strip for its own layout. With CF it also needs the
				// collar thickness.
				hsGasT.setVisibility(View.GONE);
				loGasT.setVisibility(View.VISIBLE);
				if (stFty.equals("CF")) {
					loDimThCF.setVisibility(View.VISIBLE);
					tvDimNote.setText("(tb<ti & tg<ti)");
				} else {
					tvDimNote.setText("");
				}
			} else if (v == btnFgs[6]) {
				btnDimFty[0].setImageResource(R.drawable.ic_gasmen_mf30);
				stFgs = "MF3";
				subGasBtn(1);
				inFgs = 6;
				if (stFty.equals("CF")) {
					loDimThCF.setVisibility(View.VISIBLE);
					tvDimNote.setText("(tb<tg & tg<ti)");
				} else {
					tvDimNote.setText("(tb<tg)");
				}
			}
		}

		// F_G選択ボタン
		if (v == btnFty[0] || v == btnFty[1] || v == btnFty[2]
				|| v == btnFty[3] || v == btnFty[4] || v == btnFty[5]
				|| v == btnFty[6] || v == btnFty[7] || v == btnFty[8]
				|| v == btnFty[9] || v == btnFty[10]) {

			// Only the pressed type button stays highlighted.
			for (int n1 = 0; n1 <= 10; n1++) {
				btnFty[n1].setBackgroundColor(Color.parseColor("#CCCCCC"));
			}
			v.setBackgroundColor(Color.parseColor("#FF8000"));

			if (stFgs.equals("")) {
				;
			} else {
				grDimFTyp.setVisibility(View.VISIBLE);
			}
			btnDimFty[1]
					.setBackgroundColor(Color.parseColor("#FF8000"));

			btnFty[0].setImageResource(R.drawable.ic_flange_wn);
			btnFty[1].setImageResource(R.drawable.ic_flange_lwn);
			btnFty[2].setImageResource(R.drawable.ic_flange_soha);
			btnFty[3].setImageResource(R.drawable.ic_flange_sohb);
			btnFty[4].setImageResource(R.drawable.ic_flange_soh);
			btnFty[5].setImageResource(R.drawable.ic_flange_soa);
			btnFty[6].setImageResource(R.drawable.ic_flange_sob);
			// The CF image shows its disabled form while negative pressure is chosen.
			if (flgPM == false) {
				btnFty[7].setImageResource(R.drawable.ic_flange_cf1);
			} else {
				btnFty[7].setImageResource(R.drawable.ic_flange_cf);
			}
			btnFty[8].setImageResource(R.drawable.ic_flange_fo);
			btnFty[9].setImageResource(R.drawable.ic_flange_sohc);
			btnFty[10].setImageResource(R.drawable.ic_flange_soc);

			// All type-specific rows are hidden first, then each branch below shows the ones its
			// type needs.
			btnDimFty[1].setVisibility(View.VISIBLE);
			loFlg7.setVisibility(View.GONE);
			loFlgJe.setVisibility(View.GONE);
			loFlgY.setVisibility(View.GONE);
			loFlgDT.setVisibility(View.GONE);
			grShell.setVisibility(View.VISIBLE);
			grShellIn.setVisibility(View.GONE);
			grFFactor.setVisibility(View.VISIBLE);
			loDimHabL.setVisibility(View.GONE);
			loDimHabH.setVisibility(View.GONE);
			loDimHabD0.setVisibility(View.GONE);
			loDimHabD1.setVisibility(View.GONE);
			loDimId.setVisibility(View.GONE);
			loDimWel.setVisibility(View.GONE);
			loDimThCF.setVisibility(View.GONE);
			loDimColCF.setVisibility(View.GONE);
			grFFlange.setVisibility(View.VISIBLE);
			loFacT.setVisibility(View.VISIBLE);
			loFacZ.setVisibility(View.VISIBLE);
			loFacU.setVisibility(View.VISIBLE);
			loFacGh.setVisibility(View.VISIBLE);
			loFacSf.setVisibility(View.VISIBLE);
			loFacWn.setVisibility(View.VISIBLE);
			loFacHab.setVisibility(View.GONE);
			etFlgSa.requestFocus();

			// The three-part note applies only to CF, so other types fall back to the plain MF3
			// note.
			if (v == btnFty[7]) {
				;
			} else {
				if (tvDimNote.getText().equals("(tb<tg & tg<ti)")) {
					tvDimNote.setText("(tb<tg)");
				}
			}

			if (v == btnFty[0]) {
				btnFty[0].setImageResource(R.drawable.ic_flange_wn_on);
				btnDimFty[1].setImageResource(R.drawable.ic_flange_wn_on);
				stFty = "WN";
				// stFty is set before subFlgB, because the bore formula depends on the type.
				subFlgB();
				inFty = 0;
				loDimHabL.setVisibility(View.VISIBLE);
				loDimHabH.setVisibility(View.VISIBLE);
				grShellIn.setVisibility(View.VISIBLE);
			} else if (v == btnFty[1]) {
				btnFty[1].setImageResource(R.drawable.ic_flange_lwn_on);
				btnDimFty[1].setImageResource(R.drawable.ic_flange_lwn_on);
				stFty = "LWN";
				subFlgB();
				inFty = 1;
			} else if (v == btnFty[2]) {
				btnFty[2].setImageResource(R.drawable.ic_flange_soha_on);
				btnDimFty[1].setImageResource(R.drawable.ic_flange_soha_on);
				stFty = "SOHa";
				subFlgB();
				inFty = 2;
				// The SOH types take their hub from the two diameters Hd0 and Hd1, need a typed
				// ID, and use the FL/VL factor row instead of F/V.
				loDimHabD0.setVisibility(View.VISIBLE);
				loDimHabD1.setVisibility(View.VISIBLE);
				loDimHabL.setVisibility(View.VISIBLE);
				loDimId.setVisibility(View.VISIBLE);
				loFacWn.setVisibility(View.GONE);
				loFacHab.setVisibility(View.VISIBLE);
			} else if (v == btnFty[3]) {
				btnFty[3].setImageResource(R.drawable.ic_flange_sohb_on);
				btnDimFty[1].setImageResource(R.drawable.ic_flange_sohb_on);
				stFty = "SOHb";
				subFlgB();
				inFty = 3;
				loDimHabD0.setVisibility(View.VISIBLE);
				loDimHabD1.setVisibility(View.VISIBLE);
				loDimHabL.setVisibility(View.VISIBLE);
				loDimId.setVisibility(View.VISIBLE);
				loFacWn.setVisibility(View.GONE);
				loFacHab.setVisibility(View.VISIBLE);
			} else if (v == btnFty[4]) {
				btnFty[4].setImageResource(R.drawable.ic_flange_soh_on);
				btnDimFty[1].setImageResource(R.drawable.ic_flange_soh_on);
				stFty = "SOh";
				subFlgB();
				inFty = 4;
				loDimHabL.setVisibility(View.VISIBLE);
				loDimHabH.setVisibility(View.VISIBLE);
				grShellIn.setVisibility(View.VISIBLE);
			} else if (v == btnFty[5]) {
				btnFty[5].setImageResource(R.drawable.ic_flange_soa_on);
				btnDimFty[1].setImageResource(R.drawable.ic_flange_soa_on);
				stFty = "SOa";
				subFlgB();
				inFty = 5;
				// SOa takes a typed ID and a weld size, and hides T, Z, U, g/h, sf and F/V,
				// because its thickness uses only Y.
				loDimId.setVisibility(View.VISIBLE);
				loDimWel.setVisibility(View.VISIBLE);
				loFacT.setVisibility(View.GONE);
				loFacZ.setVisibility(View.GONE);
				loFacU.setVisibility(View.GONE);
				loFacGh.setVisibility(View.GONE);
				loFacSf.setVisibility(View.GONE);
				loFacWn.setVisibility(View.GONE);
			} else if (v == btnFty[6]) {
				btnFty[6].setImageResource(R.drawable.ic_flange_sob_on);
				btnDimFty[1].setImageResource(R.drawable.ic_flange_sob_on);
				stFty = "SOb";
				subFlgB();
				inFty = 6;
				loDimId.setVisibility(View.VISIBLE);
				loDimWel.setVisibility(View.VISIBLE);
				loFacT.setVisibility(View.GONE);
				loFacZ.setVisibility(View.GONE);
				loFacU.setVisibility(View.GONE);
				loFacGh.setVisibility(View.GONE);
				loFacSf.setVisibility(View.GONE);
				loFacWn.setVisibility(View.GONE);
			} else if (v == btnFty[7]) {
				btnFty[7].setImageResource(R.drawable.ic_flange_cf_on);
				btnDimFty[1].setImageResource(R.drawable.ic_flange_cf_on);
				stFty = "CF";
				inFty = 7;
				grShell.setVisibility(View.GONE);
				loFlgJe.setVisibility(View.VISIBLE);
				if (flgPM == true) {
					loFlg7.setVisibility(View.VISIBLE);
					if (flgPYN == true) {
						loFlgY.setVisibility(View.VISIBLE);
						loFlgDT.setVisibility(View.VISIBLE);
					}
				}
				grFFactor.setVisibility(View.GONE);
				// CF always computes its factors, so the calculate button is clicked for it.
				onClick(btnFCal);
				if (stFgs.equals("MF3") || stFgs.equals("RTJ")) {
					loDimThCF.setVisibility(View.VISIBLE);
					if (stFgs.equals("MF3")) {
						tvDimNote.setText("(tb<tg & tg<ti)");
					} else {
						tvDimNote.setText("(tb<ti & tg<ti)");
					}
				} else {
					loDimThCF.setVisibility(View.GONE);
				}
				loDimColCF.setVisibility(View.VISIBLE);
				grFFlange.setVisibility(View.GONE);
			} else if (v == btnFty[8]) {
				btnFty[8].setImageResource(R.drawable.ic_flange_fo_on);
				btnDimFty[1].setImageResource(R.drawable.ic_flange_fo_on);
				stFty = "FO";
				subFlgB();
				inFty = 8;
				loDimWel.setVisibility(View.VISIBLE);
				loFacT.setVisibility(View.GONE);
				loFacZ.setVisibility(View.GONE);
				loFacU.setVisibility(View.GONE);
				loFacGh.setVisibility(View.GONE);
				loFacSf.setVisibility(View.GONE);
				loFacWn.setVisibility(View.GONE);
			} else if (v == btnFty[9]) {
				btnFty[9].setImageResource(R.drawable.ic_flange_sohc_on);
				btnDimFty[1].setImageResource(R.drawable.ic_flange_sohc_on);
				stFty = "SOHc";
				subFlgB();
				inFty = 9;
				loDimHabD0.setVisibility(View.VISIBLE);
				loDimHabD1.setVisibility(View.VISIBLE);
				loDimHabL.setVisibility(View.VISIBLE);
				loDimId.setVisibility(View.VISIBLE);
				loFacWn.setVisibility(View.GONE);
				loFacHab.setVisibility(View.VISIBLE);
			} else if (v == btnFty[10]) {
				btnFty[10].setImageResource(R.drawable.ic_flange_soc_on);
				btnDimFty[1].setImageResource(R.drawable.ic_flange_soc_on);
				stFty = "SOc";
				subFlgB();
				inFty = 10;
				loDimId.setVisibility(View.VISIBLE);
				loDimWel.setVisibility(View.VISIBLE);
				loFacT.setVisibility(View.GONE);
				loFacZ.setVisibility(View.GONE);
				loFacU.setVisibility(View.GONE);
				loFacGh.setVisibility(View.GONE);
				loFacSf.setVisibility(View.GONE);
				loFacWn.setVisibility(View.GONE);
			}
		}

		// etFtygs書き換え
		if (v == btnFgs[0] || v == btnFgs[1] || v == btnFgs[2]
				|| v == btnFgs[3] || v == btnFgs[4] || v == btnFgs[5]
				|| v == btnFgs[6] || v == btnFty[0] || v == btnFty[1]
				|| v == btnFty[2] || v == btnFty[3] || v == btnFty[4]
				|| v == btnFty[5] || v == btnFty[6] || v == btnFty[7]
				|| v == btnFty[8] || v == btnFty[9] || v == btnFty[10]) {

			// The summary reads "facing, type". Either part is blank until chosen. For example,
			// inFgs 1 and inFty 0 give "MF-M, WN".
			String stTg = "";
			String stTi = "";
			if (inFgs >= 0) {
				stTg = stGM[inFgs];
			}
			if (inFty >= 0) {
				stTi = stFT[inFty];
			}

			etFtygs.setText(stTg + ", " + stTi);
		}

		// ガスケット座面ボタン
		if (v == btnGasZa[0] || v == btnGasZa[1] || v == btnGasZa[2]
				|| v == btnGasZa[3] || v == btnGasZa[4] || v == btnGasZa[5]
				|| v == btnGasZa[6] || v == btnGasZa[7] || v == btnGasZa[8]
				|| v == btnGasZa[9] || v == btnGasZa[10] || v == btnGasZa[11]
				|| v == btnGasZa[12] || v == btnGasZa[13]) {

			// A facing needs a gasket type first, because the facing and group together pick the
			// width basis.
			if (etGasType.getText().toString().equals("")) {
				Toast.makeText(this, R.string.toast_gsf_fist0,
						Toast.LENGTH_LONG).show();
				return;
			}

			// Every facing button is grayed before the pressed one is highlighted.
			btn20Syoki();

			loGasketN.setVisibility(View.VISIBLE);
			loGasketW.setVisibility(View.VISIBLE);
			loGasketT.setVisibility(View.VISIBLE);
			etGasSeat.requestFocus();

			v.setBackgroundColor(Color.parseColor("#FF8000"));

			// btnGasZa[9] and [10] are alternates for 1a and 1b, [12] and [13] are the inch
			// versions of 2 and 3, and [11] is the alternate for 6. Each alternate sets the same
			// facing index as its main button.
			if (v == btnGasZa[0] || v == btnGasZa[9]) {
				stGasZa = "1a";
				inGasZa = 1;
				loGasketW.setVisibility(View.GONE);
				loGasketT.setVisibility(View.GONE);
			} else if (v == btnGasZa[1] || v == btnGasZa[10]) {
				// 1a and 1b need only N. 1c and 1d need N, w and T.
				stGasZa = "1b";
				inGasZa = 2;
				loGasketW.setVisibility(View.GONE);
				loGasketT.setVisibility(View.GONE);
			} else if (v == btnGasZa[2]) {
				stGasZa = "1c";
				inGasZa = 3;
			} else if (v == btnGasZa[3]) {
				stGasZa = "1d";
				inGasZa = 4;
			} else if (v == btnGasZa[4] || v == btnGasZa[12]) {
				// Facings 2 and 3 need N and w but no T.
				stGasZa = "2";
				inGasZa = 5;
				loGasketT.setVisibility(View.GONE);
			} else if (v == btnGasZa[5] || v == btnGasZa[13]) {
				stGasZa = "3";
				inGasZa = 6;
				loGasketT.setVisibility(View.GONE);
			} else if (v == btnGasZa[6]) {
				stGasZa = "4";
				inGasZa = 7;
				loGasketW.setVisibility(View.GONE);
				loGasketT.setVisibility(View.GONE);
			} else if (v == btnGasZa[7]) {
				stGasZa = "5";
				inGasZa = 8;
				loGasketW.setVisibility(View.GONE);
				loGasketT.setVisibility(View.GONE);
			} else if (v == btnGasZa[8] || v == btnGasZa[11]) {
				// Facing 6 is sized by w alone, so the N row is hidden.
				stGasZa = "6";
				inGasZa = 9;
				loGasketN.setVisibility(View.GONE);
				loGasketT.setVisibility(View.GONE);
			}
		}

		// Both a facing and a group are needed to look up the width basis. Without either, the
		// basis stays empty.
		if (v == btnGasZa[0] || v == btnGasZa[1] || v == btnGasZa[2]
				|| v == btnGasZa[3] || v == btnGasZa[4] || v == btnGasZa[5]
				|| v == btnGasZa[6] || v == btnGasZa[7] || v == btnGasZa[8]
				|| v == btnGasZa[9] || v == btnGasZa[10] || v == btnGasZa[11]
				|| v == btnGasZa[12] || v == btnGasZa[13]) {
			if (inGasZa < 1) {
				stGasBasW = "";
			} else if (inGasBasGr < 1) {
				stGasBasW = "";
			} else {
				// For example, facing 5 (btnGasZa[4]) with group 1 reads row 4, column 0, which is
				// "(w+N)/4".
				stGasBasW = GasBasWTable[inGasZa - 1][inGasBasGr - 1];
			}
			// The (w+Tg)/2 basis is capped by subBolGas at (w+N)/4, and the cap is shown on a
			// second line.
			if (stGasBasW.equals("(w+Tg)/2")) {
				etGasBasW.setText(stGasBasW + "\nMax.(w+N)/4");
			} else {
				etGasBasW.setText(stGasBasW);
			}
			// The facing text reads like "1a,Ⅱ": facing code, comma, group numeral.
			etGasZa.setText(stGasZa + "," + stGasBasGr);
		}

		// F Factor 計算/入力切替
		if (v == btnFCal || v == btnFInp) {
			// Calculate mode hides the typed factor fields and shows the computed ones. Input mode
			// does the opposite.
			if (v == btnFCal) {
				subSwich(btnFCal, btnFInp, 0);
				flgCalInp = true;
				etFelWm1.requestFocus();
				// F Factor系
				etFacT.setVisibility(View.GONE);
				etFacZ.setVisibility(View.GONE);
				etFacY.setVisibility(View.GONE);
				etFacU.setVisibility(View.GONE);
				etFacF.setVisibility(View.GONE);
				etFacV.setVisibility(View.GONE);
				etFacFL.setVisibility(View.GONE);
				etFacVL.setVisibility(View.GONE);
				etFacSF.setVisibility(View.GONE);
				etFacToff0.setVisibility(View.VISIBLE);
				etFacZoff0.setVisibility(View.VISIBLE);
				etFacYoff0.setVisibility(View.VISIBLE);
				etFacUoff0.setVisibility(View.VISIBLE);
				etFacFoff0.setVisibility(View.VISIBLE);
				etFacVoff0.setVisibility(View.VISIBLE);
				etFacFLoff0.setVisibility(View.VISIBLE);
				etFacVLoff0.setVisibility(View.VISIBLE);
				etFacSFoff0.setVisibility(View.VISIBLE);
			} else {
				subSwich(btnFCal, btnFInp, 1);
				flgCalInp = false;
				// F Factor系
				etFacT.setVisibility(View.VISIBLE);
				etFacZ.setVisibility(View.VISIBLE);
				etFacY.setVisibility(View.VISIBLE);
				etFacU.setVisibility(View.VISIBLE);
				etFacF.setVisibility(View.VISIBLE);
				etFacV.setVisibility(View.VISIBLE);
				etFacFL.setVisibility(View.VISIBLE);
				etFacVL.setVisibility(View.VISIBLE);
				etFacSF.setVisibility(View.VISIBLE);
				etFacToff0.setVisibility(View.GONE);
				etFacZoff0.setVisibility(View.GONE);
				etFacYoff0.setVisibility(View.GONE);
				etFacUoff0.setVisibility(View.GONE);
				etFacFoff0.setVisibility(View.GONE);
				etFacVoff0.setVisibility(View.GONE);
				etFacFLoff0.setVisibility(View.GONE);
				etFacVLoff0.setVisibility(View.GONE);
				etFacSFoff0.setVisibility(View.GONE);
				// Focus goes to the first visible typed factor: Y for the SO and FO types, T for
				// the others.
				if (stFty.equals("SOa") || stFty.equals("SOb")
						|| stFty.equals("SOc") || stFty.equals("FO")) {
					etFacY.requestFocus();
				} else {
					etFacT.requestFocus();
				}
			}
		}

		// Kousan button
		if (v == btnCalc) {
			// All required fields must be present and in range before anything is parsed.
			subKuuhaku();
			if (flgKuuhaku == false) {
				;
			} else {
				// These parses rely on subKuuhaku having passed.
				doDsnPr = Double.parseDouble(etDsnPr.getText().toString());
				doDsnTmp = Double.parseDouble(etDsnTmp.getText().toString());

				// The dimensions are read and the derived sizes computed before the sanity checks,
				// which test those sizes.
				subKakuSun();
				// サニティチェック
				subErrCheck();
				// An empty stErSun means every hard check passed. The stWoSun warnings do not stop
				// the calculation.
				if (!stErSun.equals("")) {
					subDialog1(stErSun, "");
				} else {

					// W1,W2
					if (etFelWm1.getText().toString().equals("")
							|| etFelWm1.getText().toString().equals(".")) {
						// Blank design loads count as 0, so the larger computed loads win in
						// subBolGas.
						etFelWm1.setText("0");
					}
					if (etFelWm2.getText().toString().equals("")
							|| etFelWm2.getText().toString().equals(".")) {
						etFelWm2.setText("0");
					}

					// Flange材料許容応力
					doFlgSo = Double.parseDouble(etFlgSo.getText().toString());
					// The flange allowable stresses are the limits subFlgStr tests against.
					doFlgSa = Double.parseDouble(etFlgSa.getText().toString());

					// W1,W2取得
					if (inFty == 7) {
						// CF ignores design loads and uses only the computed ones.
						doFelWm1 = 0;
						doFelWm2 = 0;
					} else {
						// The visible row decides the source: typed loads in the first field, or
						// list loads in the b field.
						if (llFFWm1.getVisibility() == View.VISIBLE) {
							doFelWm1 = Double.parseDouble(etFelWm1.getText()
									.toString());
						} else {
							doFelWm1 = Double.parseDouble(etFelWm1b.getText()
									.toString());
						}
						if (llFFWm2.getVisibility() == View.VISIBLE) {
							doFelWm2 = Double.parseDouble(etFelWm2.getText()
									.toString());
						} else {
							doFelWm2 = Double.parseDouble(etFelWm2b.getText()
									.toString());
						}
					}

					// F Factor計算用からFFactorsへ
					if (flgCalInp) {
						// Calculate mode takes T, Z, Y and U from doKeiK and F, V and sf from
						// doKeiK1. FL and VL copy F and V, since doKeiK1 holds one pair for the
						// current type.
						doFacT = doKeiK[1];
						doFacZ = doKeiK[2];
						doFacY = doKeiK[3];
						doFacU = doKeiK[4];
						doFacF = doKeiK1[0];
						doFacV = doKeiK1[1];
						doFacFL = doKeiK1[0];
						doFacVL = doKeiK1[1];
						doFacSF = doKeiK1[2];
					} else {
						// In input mode, a blank factor keeps its previous value. subKuuhaku has
						// already required the visible ones.
						if (etFacT.getText().toString().equals("")) {
							;
						} else {
							doFacT = Double.parseDouble(etFacT.getText().toString());
						}
						if (etFacZ.getText().toString().equals("")) {
							;
						} else {
							doFacZ = Double.parseDouble(etFacZ.getText().toString());
						}
						if (etFacY.getText().toString().equals("")) {
							;
						} else {
							doFacY = Double.parseDouble(etFacY.getText().toString());
						}
						if (etFacU.getText().toString().equals("")) {
							;
						} else {
							doFacU = Double.parseDouble(etFacU.getText().toString());
						}
						if (etFacF.getText().toString().equals("")) {
							;
						} else {
							doFacF = Double.parseDouble(etFacF.getText().toString());
						}
						if (etFacV.getText().toString().equals("")) {
							;
						} else {
							doFacV = Double.parseDouble(etFacV.getText().toString());
						}
						if (etFacFL.getText().toString().equals("")) {
							;
						} else {
							doFacFL = Double.parseDouble(etFacFL.getText().toString());
						}
						if (etFacVL.getText().toString().equals("")) {
							;
						} else {
							doFacVL = Double.parseDouble(etFacVL.getText().toString());
						}
						if (etFacSF.getText().toString().equals("")) {
							;
						} else {
							doFacSF = Double.parseDouble(etFacSF.getText().toString());
						}
					}

					// 材料関係
					subEDataR();
					// subEDataR must run first, because subBolGas uses the pi setting and the
					// effective-width constants it reads.
					subBolGas();
					// Each message slot is an error. Only when all three are empty does the
					// thickness step run.
					if (stErBolGas[0].equals("") & stErBolGas[1].equals("")
							& stErBolGas[2].equals("")) {
						flgBGOk = true;
					} else {
						flgBGOk = false;
					}
					// Only the first error is shown: gasket width, then bolt count, then bolt
					// pitch. Focus moves to the field to change.
					if (!stErBolGas[0].equals("")) {
						subDialog1(stErBolGas[0], "");
						etGasN.requestFocus();
					} else if (!stErBolGas[1].equals("")) {
						subDialog1(stErBolGas[1], "");
						etBolN.requestFocus();
					} else if (!stErBolGas[2].equals("")) {
						subDialog1(stErBolGas[2], "");
						etBolYD.requestFocus();
					}

					if (flgBGOk) {
						// 計算
						if (inUnit == 0 || inUnit == 1) {
							// SI rounds thickness and stress to 2 decimals. Inch units round
							// thickness to 3 and stress to whole psi.
							inSimoKeta = 2;
							inSimoKetaS = 2;
						} else {
							inSimoKeta = 3;
							inSimoKetaS = 0;
						}
						// Results from an earlier run are cleared, so a type that does not set
						// some of them passes zeros.
						doFlTr1 = 0;
						doFlTr2 = 0;
						doFlTr3 = 0;
						doFlTr4 = 0;
						doKeie = 0;
						doKeid = 0;
						doLL = 0;
						doStr[0] = 0;
						doStr[1] = 0;
						doStr[2] = 0;
						doStr[3] = 0;
						doStr[4] = 0;
						doStr[5] = 0;
						doStr[6] = 0;
						doStr[7] = 0;
						doStr[8] = 0;
						doStr[9] = 0;
						// Momentの入力
						subFlgMoment();
						// The moments are computed before any thickness routine, because each of
						// them uses Mo1 and Mo2.
						if (stFty.equals("CF")) {
							// Collarだと
							subCFTr();
						} else if (stFty.equals("SOa") || stFty.equals("SOb")
								|| stFty.equals("SOc") || stFty.equals("FO")) {
							// SOだと
							subSOTr();
							// SO and FO stress is Y·M/(t−c)²/B for the operating and seating
							// moments, rounded up to the stress precision.
							doStr[2] = doFacY * doMoMo1 / (doDimTh - doDimC)
									/ (doDimTh - doDimC) / doFlgId;
							doStr[7] = doFacY * doMoMo2 / (doDimTh - doDimC)
									/ (doDimTh - doDimC) / doFlgId;
							BigDecimal bd0Str2 = new BigDecimal(String.valueOf(doStr[2]));
							doStr[2] = bd0Str2.setScale(inSimoKetaS,
									RoundingMode.CEILING).doubleValue();
							BigDecimal bd0Str7 = new BigDecimal(String.valueOf(doStr[7]));
							doStr[7] = bd0Str7.setScale(inSimoKetaS,
									RoundingMode.CEILING).doubleValue();
						} else {
							// それ以外だと
							subWNTr();
							// After the search sets the required thickness, the stresses are
							// recomputed at the actual thickness less the allowance for the
							// report.
							subFlgStr(doDimTh - doDimC);
						}

						// Edata
						subEdataW(1);
						// Keisan Intent
						subKeiIntent(1);
					}
				}
			}
		}

		// Finishボタン
		if (v == btnFin) {
			// Finish closes the activity; onPause still saves the inputs.
			finish();
		}

		// UnitChange
		if (v == btnUnit) {
			// The button moves between SI and inch while keeping the conversion display choice: 0
			// and 2, or 1 and 3.
			if (inUnit == 0 || inUnit == 1) {
				inUnit = inUnit +2;
			} else {
				inUnit = inUnit -2;
			}
			// inTani 1 swaps each input with its converted value, so the numbers stay the same
			// quantities in the new unit.
			subUnitChange(inUnit,1);
		}

		// リスト選択ダイアログ
		if (v == btnDis || v == btnFMat || v == btnSMat || v == btnBMat
				|| (v == btnGMat && !stFgs.equals("")) || v == btnBSize) {

			// The same dialog guard as the other lists.
			if (flgDlg == false) {
				return;
			}
			flgDlg = false;

			// All material, fluid and bolt size lists are sheets of FlangeLis.xls.
			fiData10 = new File(getFilesDir(), "FlangeLis.xls");
			if (fiData10.exists()) {

				// 選択されたボタンより、シート名・列数の設定
				int inCSu = 0;
				// Each button sets the sheet to read and inCSu, the last column shown in its
				// label.
				if (v == btnDis) {
					stSN = "Dis10";
					inCSu = 1;
					stTitle = getString(R.string.dialog_pick_des);
				} else if (v == btnFMat) {
					stSN = "Fla10";
					inCSu = 2;
					stTitle = getString(R.string.dialog_pick_fla);
				} else if (v == btnSMat) {
					stSN = "She10";
					inCSu = 2;
					stTitle = getString(R.string.dialog_pick_she);
				} else if (v == btnBMat) {
					stSN = "Bol10";
					inCSu = 2;
					stTitle = getString(R.string.dialog_pick_bol);
				} else if (v == btnGMat) {
					stTitle = getString(R.string.dialog_pick_gas);
					// RTJ facings read their own gasket sheet.
					if (stFgs.equals("RTJ")) {
						stSN = "Rtj10";
						inCSu = 5;
					} else {
						stSN = "Gas10";
						inCSu = 5;
					}
				} else if (v == btnBSize) {
					// Bolt size rows have six value columns after the name.
					stSN = "BolS10";
					inCSu = 6;
					stTitle = getString(R.string.dialog_pick_siz);
				}

				try {
					FileInputStream myInput;
					HSSFWorkbook myWorkBook;

					myInput = new FileInputStream(fiData10);
					POIFSFileSystem myFileSystem = new POIFSFileSystem(myInput);
					myWorkBook = new HSSFWorkbook(myFileSystem);

					Sheet sheet1 = myWorkBook.getSheet(stSN);
					// Row数の取得
					inRows = sheet1.getLastRowNum();
					// inRows is the last row index, so every array here has inRows+1 rows.
					String[] stNm = new String[inRows + 1];
					stCcLis = new String[inRows + 1][80];
					stListTani = new String[inRows + 1];
					stBolDorA = new String[inRows + 1];
					stBolDA = new String[inRows + 1];

					// リスト表示
					Cell cel;
					// Each row's columns 0 to inCSu are read as text.
					for (int I = 0; I <= inRows; I++) {
						Row row = sheet1.getRow(I);
						for (int J = 0; J <= inCSu; J++) {
							cel = row.getCell(J);
							stCcLis[I][J] = cel.getStringCellValue();
						}

						// ボルトのD/A区分と値
						if (v == btnBSize) {
							// Column 8 tells whether column 1 is a diameter ("true", also when
							// blank), and column 9 holds the other of diameter or area.
							cel = row.getCell(8);
							if (cel == null) {
								stBolDorA[I] = "true";
							} else {
								stBolDorA[I] = cel.getStringCellValue();
							}
							cel = row.getCell(9);
							if (cel == null) {
								stBolDA[I] = "";
							} else {
								stBolDA[I] = cel.getStringCellValue();
							}
						}

						// リスト用データ
						stNm[I] = String.valueOf((I + 1)) + ")" + stCcLis[I][0];

						// 単位取得
						if (v == btnDis) {
							;
						} else {
							// The default unit is N/mm2 (mm for bolt sizes). Column 7 set to "2"
							// or "3" marks a row stored in psi (inches).
							stListTani[I] = getString(R.string.nmm2);
							if (v == btnBSize) {
								stListTani[I] = getString(R.string.mm);
							}
							cel = row.getCell(7);
							if (cel == null) {
								;
							} else if (cel.getStringCellValue().equals("2")
									|| cel.getStringCellValue().equals("3")) {
								stListTani[I] = getString(R.string.psi);
								if (v == btnBSize) {
									stListTani[I] = getString(R.string.in);
								}
							}

						}

						// Gasket時の諸条件
						if (v == btnGMat) {
							// The gasket label joins columns 1 to 4, and outside Japanese the
							// Japanese name in column 2 is replaced by the English name in column
							// 5.
							for (int n1 = 1; n1 <= inCSu - 1; n1++) {
								if (flgJE == false && n1 == 2) {
									stNm[I] = stNm[I] + "/" + stCcLis[I][5];
								} else {
									stNm[I] = stNm[I] + "/" + stCcLis[I][n1];
								}
							}
						} else {
							for (int n1 = 1; n1 <= inCSu; n1++) {
								stNm[I] = stNm[I] + "/" + stCcLis[I][n1];
								// For a bolt row that stores an area in column 1, an area unit is
								// added after that value.
								if (n1 == 1 && v == btnBSize) {
									if (stBolDorA[I].equals("false")) {
										if (stListTani[I].equals(getString(R.string.mm))) {
											stNm[I] = stNm[I] + getString(R.string.mm2);
										} else {
											stNm[I] = stNm[I] + getString(R.string.in2);
										}
									}
								}
							}
						}
						if (v == btnDis) {
							;
						} else {
							// Every label except design conditions ends with its unit in
							// parentheses.
							stNm[I] = stNm[I] + "(" + stListTani[I] + ")";
						}
					}

					myWorkBook.close();
					myInput.close();

					// The last row starts preselected.
					inData = inRows;
					// ダイアログボックス
					AlertDialog.Builder dlg = new AlertDialog.Builder(
							new ContextThemeWrapper(this,
									R.style.dialog_style));
					dlg.setTitle(stTitle);
					dlg.setIcon(android.R.drawable.ic_dialog_info);
					dlg.setCancelable(false);
					dlg.setSingleChoiceItems(stNm, inRows,
							new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog,
										int item) {
									inData = item;

								}
							});
					dlg.setNegativeButton(R.string.dialog_cancel,
							new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog,
										int item) {
									dialog.cancel();
									flgDlg = true;
								}
							});
					dlg.setNeutralButton(R.string.dialog_del,
							new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog,
										int which1) {
									flgDlg = true;
									// Delete works as in the List10 dialog: the rows below shift
									// up and the last row is removed.
									if (inData < 0 || inData > inRows) {
										dialog.cancel();
									} else {
										try {
											FileInputStream myInput = new FileInputStream(
													fiData10);
											POIFSFileSystem myFileSystem = new POIFSFileSystem(
													myInput);

											HSSFWorkbook myWorkBook = new HSSFWorkbook(
													myFileSystem);
											Sheet sheet1 = myWorkBook
													.getSheet(stSN);

											int inI = sheet1.getLastRowNum();
											if (inData != inI) {
												sheet1.shiftRows(inData + 1,
														inI, -1);
											}

											Row row = sheet1.getRow(inI);
											sheet1.removeRow(row);

											FileOutputStream os = new FileOutputStream(
													fiData10);
											myWorkBook.write(os);
											os.close();

											myWorkBook.close();
										} catch (Exception ex) {
											ex.printStackTrace();
										}
									}
								}
							});
					dlg.setPositiveButton(R.string.dialog_ok,
							new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog,
										int item) {
									flgDlg = true;
									if (inData < 0 || inData > inRows) {
										dialog.cancel();
									} else {
										// シート毎の処理
										if (stSN.equals("Dis10")) {
											// Design conditions copy the symbol and the fluid
											// text.
											etDsnSym.setText(stCcLis[inData][0]);
											etDsnDis.setText(stCcLis[inData][1]);
											etDsnSym.requestFocus();
										} else if (stSN.equals("Fla10")) {
											etFlgMat.setText(stCcLis[inData][0]);
											// subFromList converts each stored value from the
											// row's unit to the current unit, and in display modes
											// 1 and 3 it also shows the original beside the field.
											subFromList(stListTani[inData],
													etFlgSo, tvNmmPsi[0],
													stCcLis[inData][1]);
											subFromList(stListTani[inData],
													etFlgSa, tvNmmPsi[1],
													stCcLis[inData][2]);
											etFlgMat.requestFocus();
										} else if (stSN.equals("She10")) {
											etShellM
											.setText(stCcLis[inData][0]);
											subFromList(stListTani[inData],
													etShellSo, tvNmmPsi[3],
													stCcLis[inData][1]);
											subFromList(stListTani[inData],
													etShellSa, tvNmmPsi[4],
													stCcLis[inData][2]);
											etShellM.requestFocus();
										} else if (stSN.equals("Bol10")) {
											etBolMat.setText(stCcLis[inData][0]);
											subFromList(stListTani[inData],
													etBolSo, tvNmmPsi[5],
													stCcLis[inData][1]);
											subFromList(stListTani[inData],
													etBolSa, tvNmmPsi[6],
													stCcLis[inData][2]);
											etBolMat.requestFocus();
										} else if (stSN.equals("Gas10") || stSN.equals("Rtj10")) {
											// Picking a gasket sets stGas before etGasType, so the
											// type watcher preselects a matching facing.
											stGas = stCcLis[inData][0];
											stGasTypeEn = stCcLis[inData][5];
											stGasType = stCcLis[inData][2];
											etGasType.setText(stCcLis[inData][0]);
											etGasTypeE
											.setText(stCcLis[inData][5]);
											etGasTypeJ
											.setText(stCcLis[inData][2]);
											etGasMat.setText(stCcLis[inData][1]);
											etGasFac.setText(stCcLis[inData][3]);
											subFromList(stListTani[inData],
													etGasSeat, tvNmmPsi[7],
													stCcLis[inData][4]);
											etGasMat.requestFocus();
										} else if (stSN.equals("BolS10")) {
											// Bolt size fills the size name and then each
											// dimension in the current unit.
											etBolYD.setText(stCcLis[inData][0]);
											// For a diameter row, column 1 goes to the root
											// diameter and column 9 to the area. For an area row
											// the two are swapped.
											if (stBolDorA[inData].equals("true")) {
												subFromList(stListTani[inData],
														etBolMD, tvMmIn[5], stCcLis[inData][1]);
												if (stListTani[inData].equals(getString(R.string.mm))) {
													subFromList(getString(R.string.mm2),
															etBolMA,
															tvMmInA,
															stBolDA[inData]);
												} else {
													subFromList(getString(R.string.in2),
															etBolMA,
															tvMmInA,
															stBolDA[inData]);
												}
											} else {
												subFromList(stListTani[inData],
														etBolMD, tvMmIn[5],
														stBolDA[inData]);
												if (stListTani[inData].equals(getString(R.string.mm))) {
													subFromList(getString(R.string.mm2),
															etBolMA,
															tvMmInA,
															stCcLis[inData][1]);
												} else {
													subFromList(getString(R.string.in2),
															etBolMA,
															tvMmInA,
															stCcLis[inData][1]);
												}
											}
											// Columns 2 to 6 are bolt OD, minimum pitch, E, R and
											// nut height.
											subFromList(stListTani[inData],
													etBolOD, tvMmIn[4],
													stCcLis[inData][2]);
											subFromList(stListTani[inData],
													etBolMP, tvMmIn[6],
													stCcLis[inData][3]);
											subFromList(stListTani[inData],
													etBolE, tvMmIn[7],
													stCcLis[inData][4]);
											subFromList(stListTani[inData],
													etBolR, tvMmIn[8],
													stCcLis[inData][5]);
											subFromList(stListTani[inData],
													etBolHd, tvMmIn[9],
													stCcLis[inData][6]);
											etBolYD.requestFocus();
										}
									}
								}
							});
					dlg.create();
					dlg.show();
				} catch (Exception ex) {
					ex.printStackTrace();
					Toast.makeText(this, R.string.toast_lis_emp,
							Toast.LENGTH_LONG).show();
					flgDlg = true;
				}
			}
		} else if (v == btnGMat && stFgs.equals("")) {
			// Gasket material needs a facing first, as gasket types do.
			Toast.makeText(this, R.string.toast_gsf_fist,
					Toast.LENGTH_LONG).show();
		}

		// ＤＩＭ
		if (v == tvMmInL[0] || v == tvMmInL[1] || v == tvMmInL[2]
				|| v == tvMmInL[3] || v == tvMmInL[4] || v == tvMmInL[5]
				|| v == tvMmInL[6] || v == tvMmInL[7] || v == tvMmInL[8]
				|| v == tvMmInL[9] || v == tvMmInL[10] || v == tvMmInL[11]
				|| v == tvMmInL[12] || v == tvMmInL[13] || v == tvMmInL[14]
				|| v == tvMmInL[15] || v == tvMmInL[16] || v == tvMmInL[17]
				|| v == tvMmInL[18] || v == tvMmInL[19] || v == tvMmInL[20]
				|| v == tvMmInL[21] || v == tvMmInL[22] || v == tvMmInL[23]
				|| v == tvMmInL[24] || v == tvMmInL[25] || v == tvMmInL[26]) {

			// The fraction picker works only in inch modes. In SI the label tap does nothing.
			if (inUnit == 0 || inUnit == 1) {
				;
			} else {

				// While the area is chosen, the root diameter label is not tappable.
				if (v == tvMmInL[5] && flgBolDorA == false) {
					// ボルト断面積入力時は選択不可
					;
				} else {
					int I;
					// The tapped label's index is the etET slot to edit.
					for (I = 0; I < tvMmInL.length; I++) {
						if (v == tvMmInL[I]) {
							inView = I;
							break;
						}
					}
					etET[inView].requestFocus();
					// 分数リスト
					stBolTable0 = new String[33];

					// 33 entries: 0, the 31 fractions from 1/32 to 31/32 with their decimal
					// values, then 1. The leading space aligns the one-digit numbers.
					stBolTable0[0] = " 0) 0";
					for (I = 0; I < stIn32[0].length; I++) {
						if (I < 9) {
							stBolTable0[I + 1] = " " + String.valueOf(I + 1)
									+ ") " + stIn32[0][I] + " (0."
									+ stIn32[1][I] + ")";
						} else {
							stBolTable0[I + 1] = String.valueOf((I + 1)) + ") "
									+ stIn32[0][I] + " (0." + stIn32[1][I]
									+ ")";
						}
					}
					// The entry matching the field's current fraction is preselected. For example,
					// "2.375" matches "375" at index 11, so entry 12 (3/8) is checked.
					int inI = 0;
					String[] stI = etET[inView].getText().toString()
							.split("\\.", 2);
					if (stI.length == 2) {
						for (I = 0; I < stIn32[0].length; I++) {
							if (stI[1].equals(stIn32[1][I])) {
								inI = I + 1;
								break;
							}
						}
					}

					// Entry 32 means one whole inch.
					stBolTable0[32] = " 32) 1";

					// ダイアログボックス
					AlertDialog.Builder dlg = new AlertDialog.Builder(
							new ContextThemeWrapper(this,
									R.style.dialog_style));
					dlg.setTitle(R.string.dialog_pick_nsiz);
					dlg.setIcon(android.R.drawable.ic_dialog_info);
					dlg.setCancelable(false);
					dlg.setSingleChoiceItems(stBolTable0, inI,
							new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog,
										int item1) {
									// An empty field becomes 0, 1 or "0.fraction". Otherwise the
									// integer part is kept and the fraction replaced, so "2.5"
									// with 3/8 gives "2.375".
									if (etET[inView].getText().toString().equals("")) {
										if (item1 == 0) {
											etET[inView].setText("0");
										} else if (item1 == 32) {
											etET[inView].setText("1");
										} else {
											etET[inView].setText("0."
													+ stIn32[1][item1 - 1]);
										}
									} else {
										String[] stI = etET[inView].getText()
												.toString().split("\\.", 2);
										if (item1 == 0) {
											etET[inView].setText(stI[0]);
										} else if (item1 == 32) {
											// Choosing 1 adds one to the integer part and drops
											// the fraction. For example, "2.5" becomes "3".
											etET[inView]
													.setText(String
															.valueOf(Integer
																	.valueOf(stI[0]) + 1));
										} else {
											etET[inView].setText(stI[0] + "."
													+ stIn32[1][item1 - 1]);
										}
									}
									dialog.cancel();
								}
							});
					dlg.setPositiveButton(R.string.dialog_cancel,
							new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog,
										int item1) {
									dialog.cancel();
								}
							});
					dlg.create();
					dlg.show();
				}
			}
		}
	}

	
	// inI picks the field: 0 to 7 map to tvNmmPsi at the same index, while 10 and 11 map to tvDsnPrK
	// and tvDsnTmpK. Nothing is converted while flgUnitChg is set.
	public void subAtsuryokuC(int inI) { //圧力、応力入力トリガ

		
		// Nothing is converted while a unit change swaps texts.
		String stI = "";
		if(!flgUnitChg)
		{
			switch(inI)
			{

			case 0:
		  		stI = etFlgSo.getText().toString();
				break;
			case 1:
		  		stI = etFlgSa.getText().toString();				
				break;
			case 2:
		  		stI = etFlgY.getText().toString();
				break;
	
			case 3:
		  		stI = etShellSo.getText().toString();
				break;
			case 4:
		  		stI = etShellSa.getText().toString();
				break;

				
				
			case 5:
		  		stI = etBolSo.getText().toString();
				break;
			case 6:
		  		stI = etBolSa.getText().toString();				
				break;

				
			case 7:
				stI = etGasSeat.getText().toString();
				break;

				
			case 10:
		  		stI = etDsnPr.getText().toString();
				break;

			case 11:
		  		stI = etDsnTmp.getText().toString();
				break;
			}

			// An empty input clears its conversion, and in display modes 1 and 3 the keyboard is
			// closed.
			if (stI.equals("")) {
				if(inI == 10)
					tvDsnPrK.setText("");
				else if(inI == 11)
					tvDsnTmpK.setText("");
				else
					tvNmmPsi[inI].setText("");
				if(inUnit == 1|| inUnit == 3) {
					InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
					imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),InputMethodManager.HIDE_NOT_ALWAYS);
				}
			}
			else {
				// Pressures and stresses convert as kind 3 with at most 7 characters (Y allows 9),
				// and temperature converts as kind 4. For example, 1 MPa shows "145.038".
				if(inI == 2)					
					tvNmmPsi[inI].setText(subKansan(inUnit, stI,3, 9));		
				else if(inI == 10)
					tvDsnPrK.setText(subKansan(inUnit, stI,3,7));
				else if(inI == 11)
					tvDsnTmpK.setText(subKansan(inUnit, stI,4,7));
				else
					tvNmmPsi[inI].setText(subKansan(inUnit, stI,3,7));				
			}
		}

	}


		

	// Refreshes the unit label and the converted value for length field inI.
	public void subSunpouC(int inI){ //寸法入力トリガ
		
		String[] stII = {"",""};
		
		// In inch modes the left label shows the fraction when the decimal part is an exact 1/32
		// step. For example, "2.375" shows 3/8″; otherwise it reads "in.".
		if(inUnit == 2|| inUnit == 3){
			tvMmInL[inI].setText("in.");
			tvMmInL[inI].setTextScaleX(1);
			if(!etET[inI].getText().toString().equals("")){
			stII =  etET[inI].getText().toString().split("\\.",2);
			if(stII.length == 2){
				// Trailing zeros are trimmed first, so "1.50" matches the "5" entry.
				while( stII[1].endsWith("0")){
					stII[1] = stII[1].substring(0,stII[1].length()-1);
				}
				// Setting j to 31 ends the search at the first match.
				for(int j=0; j < 31; j++){
					if(stII[1].equals(stIn32[1][j])){
						tvMmInL[inI].setText(stIn32[0][j] + "\u2033");
						tvMmInL[inI].setTextScaleX((float)0.8);
						j = 31;
					}
				}
		}
		}}	
			
		// During a unit change the swapped values are already converted, so nothing more is done.
		if(!flgUnitChg)
		{
			
			String stI = etET[inI].getText().toString();
	
			// Clearing a field clears its conversion, and the keyboard closes in display modes 1
			// and 3.
			if (stI.equals("")) {
					tvMmIn[inI].setText("");
				if(inUnit == 1 || inUnit == 3) {
					InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
					imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),InputMethodManager.HIDE_NOT_ALWAYS);
				}
				
			} else {
				
				// Lengths convert as kind 1, up to 9 characters.
				tvMmIn[inI].setText(subKansan(inUnit, stI, 1, 9));
				// In unit 1, the right label shows the inch fraction of the converted value. For
				// example, 9.525 mm converts to 0.375 and shows 3/8″.
				if(inUnit == 1){
					tvMmInR[inI].setText("in.");
					tvMmInR[inI].setTextScaleX(1);
					
					stII =  subKansan(inUnit, stI, 1, 9).split("\\.",2);
					if(stII.length == 2){
						for(int j=0; j < 31; j++){
							if(stII[1].equals(stIn32[1][j])){
								tvMmInR[inI].setText(stIn32[0][j] + "\u2033");
								tvMmInR[inI].setTextScaleX((float)0.65);
								j = 31;
							}
						}
					}
				}
														
				// Long results are narrowed to 90% width to fit the column.
				if(tvMmIn[inI].getText().toString().length() < 8){
					tvMmIn[inI].setTextScaleX(1);
				}
				else{	
					tvMmIn[inI].setTextScaleX((float)0.9);
				}
			}
		
			
		}

	}

	
	// Converts the typed design load Wm1 (inI 1) or Wm2 into the other force unit.
	public void subTikaraC(int inI) { 
		
		if (!flgUnitChg) {
			  String stI;
			if (inI == 1) {
				 stI = etFelWm1.getText().toString();
			} else {
				 stI = etFelWm2.getText().toString();
			}
			
			if (stI.equals("")) {	
				if (inI == 1) {
					tvFelWm1K.setText("");
				} else {
					tvFelWm2K.setText("");
				}
				
				if(inUnit == 1 || inUnit == 3) {
					InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
					imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),InputMethodManager.HIDE_NOT_ALWAYS);
				}
			} else {
				if (inI == 1) {

					// Forces are kind 5 with no length limit. For example, 1000 N shows about
					// 224.809 lbf at full double precision.
					tvFelWm1K.setText(subKansan(inUnit, stI, 5, 0));
				} else {
					
					tvFelWm2K.setText(subKansan(inUnit, stI, 5, 0));
				}

			}
		}

	}


	
 
	// Makes a pair of buttons act as a toggle: 0 highlights the first and grays the second, and 1
	// does the reverse.
	public void subSwich(View viewA, View viewB, int inI) { 
		
			if(inI == 0){
				viewA.setBackgroundColor(Color.parseColor("#FF8000"));
				viewB.setBackgroundColor(Color.parseColor("#CCCCCC"));
			}
			else if(inI == 1){
				viewA.setBackgroundColor(Color.parseColor("#CCCCCC"));
				viewB.setBackgroundColor(Color.parseColor("#FF8000"));
			}
			
	}

	// Shows an error title with one message, or two messages on separate lines. OK just closes it.
	private void subDialog1(String stEM0, String stEM1) { //エラーメッセージを表示

		AlertDialog.Builder ad = new AlertDialog.Builder(new ContextThemeWrapper(this,
				R.style.dialog_style));
		ad.setTitle(R.string.kei_error);
		// Callers pass the literal "" when there is no second message.
		if (stEM1 == "") {
			ad.setMessage(stEM0);
		} else {
			ad.setMessage(stEM0 + "\n " + stEM1);
		}
		ad.setIcon(android.R.drawable.ic_dialog_alert);
		ad.setCancelable(false);
		ad.setPositiveButton(R.string.ini_ok,
		
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						
				}
				});
		ad.create();
		ad.show();
	}


	// Clears the facing choice: all facing buttons gray, the facing text and width basis empty,
	// and inGasZa 0. The group is kept.
	public void btn20Syoki() {
		for(int i = 0;i<btnGasZa.length;i++)
	 		btnGasZa[i].setBackgroundColor(Color.parseColor("#CCCCCC"));
		etGasZa.setText("");
	
		inGasZa = 0;
		etGasBasW.setText("");

		stGasBasW = "";
		stGasZa = "";
	}


	
	// Resets the gasket choice when moving into or out of RTJ, and restores the default set of
	// facing buttons.
	public void btn20Hyouji(){
		for(int i = 0;i<btnGasZa.length;i++)
	 		btnGasZa[i].setBackgroundColor(Color.parseColor("#CCCCCC"));
		// Buttons 9 to 11 are left as they are.
		btnGasZa[0].setVisibility(View.VISIBLE);
		btnGasZa[1].setVisibility(View.VISIBLE);
		btnGasZa[2].setVisibility(View.VISIBLE);
		btnGasZa[3].setVisibility(View.VISIBLE);
		btnGasZa[4].setVisibility(View.INVISIBLE);
		btnGasZa[5].setVisibility(View.INVISIBLE);
		btnGasZa[6].setVisibility(View.INVISIBLE);
		btnGasZa[7].setVisibility(View.INVISIBLE);
		btnGasZa[8].setVisibility(View.INVISIBLE);
		btnGasZa[12].setVisibility(View.GONE);
		btnGasZa[13].setVisibility(View.GONE);
		
		// All gasket fields are cleared and stGas goes back to "0", so a new type must be picked.
		etGasMat.setText("");
		etGasFac.setText("");
		etGasSeat.setText("");
		stGas = "0";
		etGasType.setText("");
		etGasTypeE.setText("");
		etGasTypeJ.setText("");

		etGasBasW.setText("");
		inGasBasGr = 0;
		etGasZa.setText("");	
	}


	
	// Mode 1 shows the six non-RTJ gasket types. Any other value shows only the RTJ type. Facing
	// button 8 is hidden in both cases.
	public void subGasBtn(int i){
		if(i == 1){
			btnGasTyp[0].setVisibility(View.VISIBLE);
			btnGasTyp[1].setVisibility(View.VISIBLE);
			btnGasTyp[2].setVisibility(View.VISIBLE);
			btnGasTyp[3].setVisibility(View.VISIBLE);
			btnGasTyp[4].setVisibility(View.VISIBLE);
			btnGasTyp[5].setVisibility(View.VISIBLE);
			btnGasTyp[6].setVisibility(View.GONE);
			btnGasZa[8].setVisibility(View.GONE);
		}
		else{
			btnGasTyp[0].setVisibility(View.GONE);
			btnGasTyp[1].setVisibility(View.GONE);
			btnGasTyp[2].setVisibility(View.GONE);
			btnGasTyp[3].setVisibility(View.GONE);
			btnGasTyp[4].setVisibility(View.GONE);
			btnGasTyp[5].setVisibility(View.GONE);
			btnGasTyp[6].setVisibility(View.VISIBLE);
			btnGasZa[8].setVisibility(View.GONE);
		}
			
	}

	// Derives the flange bore from the shell sizes and writes it to etDimId, which fires the
	// factor watchers.
	public void subFlgB() { //フランジ穴径
		String stB = "";
		// The slip-on clearance is 3 mm in SI or 0.125 inch in inch modes.
		double doFID3 =3;
		if(inUnit == 2 || inUnit == 3) 
			 doFID3 =0.125;
		
		// The bore is computed only once the shell D and t are positive and a corrosion allowance
		// is entered. Otherwise etDimId is cleared.
		if (doShellD > 0 && doShellT > 0 && !(etShellC.getText().toString().equals(""))) { 
			
		// Welded types take the corroded shell bore. For example, with D as ID, D 500 and c 3 give
		// 506; with D as OD, D 520, t 10 and c 3 give 506 as well.
		if (stFty.equals("WN") ||stFty.equals("LWN") ||stFty.equals("SOh") || stFty.equals("FO")) {
			
				BigDecimal bdI1 = new BigDecimal(String.valueOf(doShellD)); 
				BigDecimal bdI2 = new BigDecimal(String.valueOf(doShellC)); 
				BigDecimal bdI3 = new BigDecimal(String.valueOf(doShellT));
				BigDecimal dbI4 = new BigDecimal("2");
				 BigDecimal bdI;
				if (flgShellD) {  
					 bdI = bdI1.add(dbI4.multiply(bdI2)); 
				} else {
					 bdI = bdI1.subtract(dbI4.multiply(bdI3)).add(dbI4.multiply(bdI2)); 
				}
				 doFlgId = bdI.doubleValue();
				stB = bdI.toString(); 
			} else if (stFty.equals("SOHa") || stFty.equals("SOHb") || stFty.equals("SOHc") 
				|| stFty.equals("SOa") || stFty.equals("SOb") || stFty.equals("SOc")) {
				//スリップオン  					
				// The sums are taken in BigDecimal, as above, so 6.625 + 0.125 shows 6.75.
				BigDecimal bdI = new BigDecimal(String.valueOf(doShellD)).add(new BigDecimal(String.valueOf(doFID3)));
				// Slip-on types are the shell OD plus the clearance. For example, D 500 as ID with
				// t 10 in SI gives 500 + 3 + 20 = 523. SI results are cut to whole millimetres.
				if (flgShellD) { 
					doFlgId = bdI.add(new BigDecimal(String.valueOf(doShellT)).multiply(new BigDecimal("2"))).doubleValue();
				} else {
					doFlgId = bdI.doubleValue();
				}
				if (inUnit == 0 || inUnit == 1)
					doFlgId = (int)doFlgId;
				stB = String.valueOf(doFlgId);
				}


		}

		// フランジ径の表示調整
		if (stB.endsWith(".0")) {
			// "523.0" is shown as "523".
			int index = stB.indexOf(".0"); //.0を削除
			stB = stB.substring(0, index);
		}

		// CF and the types with no branch leave stB empty, which clears the ID field.
		etDimId.setText(stB);
	}

	
	// Sets g0, the corroded shell thickness, and g1, the hub thickness at the flange, according to
	// the type.
	private void subG1G0(){ //形状計算係数 g1,g0
		
		// With Hh as the hub diameter, g1 is half of Hh minus the bore. For example, Hh 560 with
		// bore 506 gives 27. With Hh as a thickness, g1 is Hh plus g0.
		if (stFty.equals("WN") || stFty.equals("SOh")) {
			doKeiG0 = doShellT-doShellC; 
			if(flgDimHd)
				doKeiG1 = (doDimHh - doFlgId)/2;
			else
				doKeiG1 = doDimHh + doKeiG0; 
		}
		else if (stFty.equals("LWN")) { //長首フランジ
			// The long weld neck has a straight hub, so g1 equals g0.
			doKeiG0 = doShellT-doShellC; 
			doKeiG1 = doKeiG0; 
		}
		else if (stFty.equals("SOHa") || stFty.equals("SOHb") 
				|| stFty.equals("SOHc")) { //薄い短首フランジ
			// SOH hubs give g0 and g1 as half of Hd0 and Hd1 minus the bore.
			doKeiG0 = (doDimHd0-doFlgId)/2; 
			doKeiG1 = (doDimHd1-doFlgId)/2; 
		}
		else if (stFty.equals("SOa") || stFty.equals("SOb") 
				|| stFty.equals("SOc") || stFty.equals("FO")) { //スリップオン
			// Slip-on and FO types have no hub. Both values are the corroded shell thickness, used
			// for the B/g0 limit.
			doKeiG0 = doShellT-doShellC;
			doKeiG1 = doKeiG0;  
		}
	}



	// Mode 1 shows the computed K, T, Z, Y and U. Mode 0 clears them and the typed T, Z, Y and U
	// as well.
	public void subTZYUSet(int inS) { //フランジタイプごとの[T][Z][Y][U]計算固定値
		
		DecimalFormat df1 = new DecimalFormat("###.######");
		
		if(inS == 1){
			etFacK.setText(df1.format(doKeiK[0]));
			// K turns red when subFlgKTZYU stored a range message for it.
			if (!stWoFVf[2].equals("")) {
				etFacK.setTextColor(Color.RED); 
			} else {
				etFacK.setTextColor(Color.BLACK); 
			}
			etFacToff.setText(df1.format(doKeiK[1]));
			etFacZoff.setText(df1.format(doKeiK[2]));
			etFacYoff.setText(df1.format(doKeiK[3]));
			etFacUoff.setText(df1.format(doKeiK[4]));
		}else{
			
			etFacK.setTextColor(Color.BLACK); //文字色黒に戻す
			etFacK.setBackgroundResource(R.drawable.edit_txt_off);
			etFacK.setText("");
			etFacToff.setText("");
			etFacZoff.setText("");
			etFacYoff.setText("");
			etFacUoff.setText("");
			
			etFacT.setText("");
			etFacZ.setText("");
			etFacY.setText("");
			etFacU.setText("");
		}
		
	}

	
	// Mode 1 shows g1/g0, h/h0, F, V and sf. FL and VL show the same F and V pair. Mode 0 clears
	// both the computed and the typed fields.
	public void subFVfSet(int inS) { //フランジタイプごとの[F][V][fL][vL][sf]計算固定値
		
		DecimalFormat df1 = new DecimalFormat("###.######");
		if(inS == 1){
			etFacGg1.setText(df1.format(doKeiK1[3])); //g1/go
			etFacHho.setText(df1.format(doKeiK1[5])); //h/ho
			
			if (!stWoFVf[0].equals("")) {
				etFacGg1.setTextColor(Color.RED); 
			} else {
				etFacGg1.setTextColor(Color.BLACK); 
			}
			if (!stWoFVf[1].equals("")) {
				etFacHho.setTextColor(Color.RED); 
			} else {
				etFacHho.setTextColor(Color.BLACK); 
			}
			
			// Slots 0 and 1 hold F and V for WN and SOh, and FL and VL for the SOH types, so the
			// same values fill both display pairs.
			etFacFoff.setText(df1.format(doKeiK1[0])); //F
			etFacVoff.setText(df1.format(doKeiK1[1])); //v
			etFacFLoff.setText(df1.format(doKeiK1[0]));//fL
			etFacVLoff.setText(df1.format(doKeiK1[1]));//vL
			etFacSFoff.setText(df1.format(doKeiK1[2]));//sF
		}else{
			etFacGg1.setTextColor(Color.BLACK); //文字色黒に戻す
			etFacGg1.setBackgroundResource(R.drawable.edit_txt_off);
			etFacHho.setTextColor(Color.BLACK); //文字色黒に戻す
			etFacHho.setBackgroundResource(R.drawable.edit_txt_off);

			etFacGg1.setText("");
			etFacHho.setText("");
			etFacFoff.setText("");
			etFacVoff.setText("");
			etFacFLoff.setText("");
			etFacVLoff.setText("");
			etFacSFoff.setText("");
			
			etFacF.setText("");
			etFacV.setText("");
			etFacFL.setText("");
			etFacVL.setText("");
			etFacSF.setText("");
			
		}
		
			
	}

	
	// Writes K = A/B and the T, Z, Y and U factors into KeiK. Logarithms are base 10, taken as ln
	// x over ln 10.
	public void subFlgKTZYU(double doa, double dob, double[] KeiK) { //形状計算係数Kと係数のTZYU(ASME)
		
	
		
		// For example, A 300 and B 150 give K = 2, and the formulas below then give T ≈ 1.507, Z ≈
		// 1.667, Y ≈ 2.963 and U ≈ 3.256.
		KeiK[0] = doa / dob; //K
		KeiK[1] = ((KeiK[0] * KeiK[0])
						* (1 + (8.55246 * (Math.log(KeiK[0]) / Math.log(10))))
						- 1)
						/ ((1.0472 + (1.9448 * KeiK[0] * KeiK[0])) //T
						* (KeiK[0] - 1));
		// Z = (K²+1)/(K²−1), which grows without bound as K approaches 1.
		KeiK[2] = ((KeiK[0] * KeiK[0]) + 1) 
				/ ((KeiK[0] * KeiK[0]) - 1);  //Z
		// Y and U divide by K−1, so K = 1 (equal diameters) gives infinite or NaN factors.
		KeiK[3] = ((0.66845 + ((5.7169 * KeiK[0] * KeiK[0])
						* (Math.log(KeiK[0]) / Math.log(10))) / ((KeiK[0]
						* KeiK[0]) - 1)))
						/ (KeiK[0] - 1); //Y
		KeiK[4] = ((((KeiK[0] * KeiK[0])
						* (1 + (8.55246 * (Math.log(KeiK[0]) / Math.log(10)))) - 1)) 
						/ 1.36136)
						/ ((KeiK[0] * KeiK[0]) - 1) / (KeiK[0] - 1); //U

		// エラーメッセージ

		stWoFVf[2] = ""; // 0:g1/go 1:h/ho 2:K

		if (doKeiK[0] < 1.02) { // Kの範囲未満エラー
			stWoFVf[2] = "K<1.02: Out of figure";
		} else if (doKeiK[0] > 5) { // Kの範囲超過エラー
			stWoFVf[2] = "K>5: Out of figure";
		}
		
	}


	//Methods

    /**
     * This method computes the flange factors F, V and f together with g1/g0, h0 and h/h0.
     * Results are written to KeiK1[0..5]; range messages are written to stWoFVf.
     */
    public void subFlgFVf(double H, double g1, double g0, double lb, String Ftype, double[] KeiK1)
    {
    	// Types with no branch below (the SO and FO types) leave F, V and f at 0.
    	double lf = 0.0;
    	double lv = 0.0;
    	double f = 0.0;
    	//Initialize the messages with empty
    	stWoFVf[0] = "";
    	stWoFVf[1] = "";
    	double g10;
    	double hh0;
    	double h0;
    	// The long weld neck uses fixed F and V values and f = 1, with g1/g0 = 1 and h/h0 = 0.
    	if (Ftype.equals("LWN"))
    	{
    		//Fixed factors
    		lf = 0.90892;
    		lv = 0.550103;
    		f = 1.0;
    		g10 = 1.0;
    		hh0 = 0.0;
    		// h0 = √(B·g0). For example, B 506 and g0 7 give h0 ≈ 59.5.
    		h0 = Math.pow(lb * g0, 0.5);
    	}
    	else
    	{
    		// la is g1/g0 − 1, and lc = 43.68·(h/h0)⁴ carries the hub length into every
    		// coefficient.
    		g10 = g1 / g0;
    		double la = g10 - 1.0;
    		h0 = Math.pow(lb * g0, 0.5);
    		hh0 = H / h0;
    		double lc = 43.68 * Math.pow(hh0, 4.0);
    		//Coefficients of the linear system
    		double lc1 = 0.3333333333333333 + la / 12.0;
    		// lc1 to lc15 are the coefficients and right-hand sides of a symmetric three-by-three
    		// linear system in la and lc.
    		double lc2 = 0.11904761904761904 + 17.0 * la / 336.0;
    		double lc3 = 0.004761904761904762 + la / 360.0;
    		double lc4 = 0.030555555555555555 + 59.0 * la / 5040.0 + (1.0 + 3.0 * la) / lc;
    		double lc5 = 0.011111111111111112 + 5.0 * la / 1008.0 - Math.pow(1.0 + la, 3.0) / lc;
    		double lc6 = 0.008333333333333333 + 17.0 * la / 5040.0 + 1.0 / lc;
    		double lc7 = 0.07756132756132757 + 51.0 * la / 1232.0 + (8.571428571428571 + 225.0 * la / 14.0
    				+ 75.0 * Math.pow(la, 2.0) / 7.0 + 5.0 * Math.pow(la, 3.0) / 2.0) / lc;
    		double lc8 = 0.004473304473304474 + 128.0 * la / 45045.0 + (0.8571428571428571 + 15.0 * la / 7.0
    				+ 12.0 * Math.pow(la, 2.0) / 7.0 + 5.0 * Math.pow(la, 3.0) / 11.0) / lc;
    		double lc9 = 0.017625661375661374 + 653.0 * la / 73920.0
    				+ (0.5 + 33.0 * la / 14.0 + 39.0 * Math.pow(la, 2.0) / 28.0 + 25.0 * Math.pow(la, 3.0) / 84.0) / lc;
    		double lc10 = 0.007671957671957672 + 3.0 * la / 704.0
    				- (0.5 + 33.0 * la / 14.0 + 81.0 * Math.pow(la, 2.0) / 28.0 + 13.0 * Math.pow(la, 3.0) / 12.0) / lc;
    		double lc11 = 0.005125661375661375 + 1763.0 * la / 665280.0
    				+ (0.5 + 6.0 * la / 7.0 + 15.0 * Math.pow(la, 2.0) / 28.0 + 5.0 * Math.pow(la, 3.0) / 42.0) / lc;
    		double lc12 = 0.0003418803418803419 + 71.0 * la / 300300.0 + (0.22857142857142856 + 18.0 * la / 35.0
    				+ 156.0 * Math.pow(la, 2.0) / 385.0 + 6.0 * Math.pow(la, 3.0) / 55.0) / lc;
    		double lc13 = 0.0009151034151034151 + 937.0 * la / 1.6632E06 + (0.02857142857142857 + 6.0 * la / 35.0
    				+ 11.0 * Math.pow(la, 2.0) / 70.0 + 3.0 * Math.pow(la, 3.0) / 70.0) / lc;
    		double lc14 = 0.0004737854737854738 + 103.0 * la / 332640.0 - (0.02857142857142857 + 6.0 * la / 35.0
    				+ 17.0 * Math.pow(la, 2.0) / 70.0 + Math.pow(la, 3.0) / 10.0) / lc;
    		double lc15 = 0.00028018278018278016 + 97.0 * la / 554400.0 + (0.02857142857142857 + 3.0 * la / 35.0
    				+ Math.pow(la, 2.0) / 14.0 + 2.0 * Math.pow(la, 3.0) / 105.0) / lc;
    		//Determinant of the system
    		double lc16 = lc1 * lc7 * lc12 + lc2 * lc8 * lc3 + lc3 * lc8 * lc2
    				- (Math.pow(lc3, 2.0) * lc7 + Math.pow(lc8, 2.0) * lc1 + Math.pow(lc2, 2.0) * lc12);
    		// lc16 is the determinant of that system. lc17 to lc25 are its solutions by Cramer's
    		// rule, one ratio of determinants for each unknown and right-hand side.
    		double lc17 = (lc4 * lc7 * lc12 + lc2 * lc8 * lc13 + lc3 * lc8 * lc9
    				- (lc13 * lc7 * lc3 + Math.pow(lc8, 2.0) * lc4 + lc12 * lc2 * lc9)) / lc16;
    		double lc18 = (lc5 * lc7 * lc12 + lc2 * lc8 * lc14 + lc3 * lc8 * lc10
    				- (lc14 * lc7 * lc3 + Math.pow(lc8, 2.0) * lc5 + lc12 * lc2 * lc10)) / lc16;
    		double lc19 = (lc6 * lc7 * lc12 + lc2 * lc8 * lc15 + lc3 * lc8 * lc11
    				- (lc15 * lc7 * lc3 + Math.pow(lc8, 2.0) * lc6 + lc12 * lc2 * lc11)) / lc16;
    		double lc20 = (lc1 * lc9 * lc12 + lc4 * lc8 * lc3 + lc3 * lc13 * lc2
    				- (Math.pow(lc3, 2.0) * lc9 + lc13 * lc8 * lc1 + lc12 * lc4 * lc2)) / lc16;
    		double lc21 = (lc1 * lc10 * lc12 + lc5 * lc8 * lc3 + lc3 * lc14 * lc2
    				- (Math.pow(lc3, 2.0) * lc10 + lc14 * lc8 * lc1 + lc12 * lc5 * lc2)) / lc16;
    		double lc22 = (lc1 * lc11 * lc12 + lc6 * lc8 * lc3 + lc3 * lc15 * lc2
    				- (Math.pow(lc3, 2.0) * lc11 + lc15 * lc8 * lc1 + lc12 * lc6 * lc2)) / lc16;
    		double lc23 = (lc1 * lc7 * lc13 + lc2 * lc9 * lc3 + lc4 * lc8 * lc2
    				- (lc3 * lc7 * lc4 + lc8 * lc9 * lc1 + Math.pow(lc2, 2.0) * lc13)) / lc16;
    		double lc24 = (lc1 * lc7 * lc14 + lc2 * lc10 * lc3 + lc5 * lc8 * lc2
    				- (lc3 * lc7 * lc5 + lc8 * lc10 * lc1 + Math.pow(lc2, 2.0) * lc14)) / lc16;
    		double lc25 = (lc1 * lc7 * lc15 + lc2 * lc11 * lc3 + lc6 * lc8 * lc2
    				- (lc3 * lc7 * lc6 + lc8 * lc11 * lc1 + Math.pow(lc2, 2.0) * lc15)) / lc16;
    		// lc26, lc29 and lc30 are −(lc/4) to the powers ¼, ½ and ¾, and they fix the two end
    		// conditions solved for lc36 and lc37.
    		double lc26 = -Math.pow(lc / 4.0, 0.25);
    		double lc27 = lc20 - lc17 - 0.4166666666666667 + lc17 * lc26;
    		double lc28 = lc22 - lc19 - 0.08333333333333333 + lc19 * lc26;
    		double lc29 = -Math.pow(lc / 4.0, 0.5);
    		double lc30 = -Math.pow(lc / 4.0, 0.75);
    		double lc31 = 3.0 * la / 2.0 - lc17 * lc30;
    		double lc32 = 0.5 - lc19 * lc30;
    		double lc33 = 0.5 * lc26 * lc32 + lc28 * lc31 * lc29 - (0.5 * lc30 * lc28 + lc32 * lc27 * lc29);
    		double lc34 = 0.08333333333333333 + lc18 - lc21 - lc18 * lc26;
    		double lc35 = -lc18 * Math.pow(lc / 4.0, 0.75);
    		double lc36 = (lc28 * lc35 * lc29 - lc32 * lc34 * lc29) / lc33;
    		double lc37 = (0.5 * lc26 * lc35 + lc34 * lc31 * lc29 - (0.5 * lc30 * lc34 + lc35 * lc27 * lc29)) / lc33;
    		// le1 to le3 combine the particular and end-condition solutions, and le4 and le6 then
    		// give the V and F terms.
    		double le1 = lc17 * lc36 + lc18 + lc19 * lc37;
    		double le2 = lc20 * lc36 + lc21 + lc22 * lc37;
    		double le3 = lc23 * lc36 + lc24 + lc25 * lc37;
    		double le4 = 0.25 + lc37 / 12.0 + lc36 / 4.0 - le3 / 5.0 - 3.0 * le2 / 2.0 - le1;
    		double le5 = (0.5 + la / 6.0) * le1 + (0.25 + 11.0 * la / 84.0) * le2
    				+ (0.014285714285714285 + la / 105.0) * le3;
    		double le6 = le5 - (0.058333333333333334 + la / 36.0 + 3.0 * la / lc) * lc36 - 0.025 - la / 72.0
    				- (0.016666666666666666 + la / 120.0 + 1.0 / lc) * lc37;
    		// Among the other types, only the SOH types get values: FL and VL from the particular
    		// solution alone, with f fixed at 1.
    		if ((!Ftype.equals("WN")) && (!Ftype.equals("SOh")))
    		{
    			if ((Ftype.equals("SOHa")) || (Ftype.equals("SOHb")) || (Ftype.equals("SOHc")))
    			{
    				lf = -((0.5 + la / 6.0) * lc18 + (0.25 + 11.0 * la / 84.0) * lc21
    						+ (0.014285714285714285 + la / 105.0) * lc24 - (0.025 + la / 72.0))
    						/ Math.pow(lc / 2.73, 0.25) / (Math.pow(1.0 + la, 3.0) / lc);
    				lv = (0.25 - lc24 / 5.0 - 3.0 * lc21 / 2.0 - lc18) / Math.pow(2.73 / lc, 0.25)
    						/ Math.pow(1.0 + la, 3.0);
    				f = 1.0;
    			}
    		}
    		else
    		{
    			//F is limited to 0.90892
    			lf = -le6 / Math.pow(lc / 2.73, 0.25) / (Math.pow(1.0 + la, 3.0) / lc);
    			// For WN and SOh, F is capped at 0.90892 and V at 0.550103, and f is at least 1.
    			if (lf > 0.90892)
    			{
    				lf = 0.90892;
    			}
    			//V is limited to 0.550103
    			lv = le4 / Math.pow(2.73 / lc, 0.25) / Math.pow(1.0 + la, 3.0);
    			if (lv > 0.550103)
    			{
    				lv = 0.550103;
    			}
    			//f is at least 1.0
    			f = lc36 / (1.0 + la);
    			if (f < 1.0)
    			{
    				f = 1.0;
    			}
    		}
    	}
    	// Results go to slots 0 to 5 in the order F, V, f, g1/g0, h0, h/h0, which subFVfSet and
    	// subWNTr read.
    	KeiK1[0] = lf;
    	KeiK1[1] = lv;
    	KeiK1[2] = f;
    	//Ratio g1/g0
    	KeiK1[3] = g10;
    	// subWNTr divides by h0 to get e and multiplies by it to get d.
    	KeiK1[4] = h0;
    	//Ratio h/h0
    	KeiK1[5] = hh0;
    	// Ratios outside the chart range only set a message, which colors the field red. The
    	// calculation still goes on.
    	if (g10 < 1.0)
    	{
    		stWoFVf[0] = "g1/g0<1: Out of figure";
    	}
    	else if (g10 > 5.0)
    		stWoFVf[0] = "g1/g0>5: Out of figure";
    	// h/h0 is checked only for the non-LWN types, whose factors depend on it.
    	if (!Ftype.equals("LWN"))
    	{
    		if (hh0 < 0.1)
    		{
    			stWoFVf[1] = "h/h0<0.1: Out of figure";
    		}
        	else if (hh0 > 2.0)
        	{
        		stWoFVf[1] = "h/h0>2: Out of figure";
        	}
    	}
    }


	/**
     * This method shows an error message and sets the focus in the input which is wrong
     */
    public void subInChk1(EditText edtText, int Message)
    {
	     // Shows the message and moves focus to the field, but leaves flgKuuhaku to the caller.
	     Toast.makeText(this, Message, Toast.LENGTH_LONG).show();
	     edtText.requestFocus();
    }

    
    /**
     * This method validates that the input is a number.
     * Type 2 requires a value above rangeLow when rangeLow equals rangeHigh, otherwise at least rangeLow.
     * Type 3 requires a value between rangeLow and rangeHigh.
     * Types of 10 and above are checked only while fieldContainer is visible.
     */
    public void subInChk0(EditText edtText, int Message, int fieldType, LinearLayout fieldContainer, double rangeLow, double rangeHigh)
    {
    	// Types 10 and above are the same checks as the type minus 10, but they apply only while
    	// the row container is visible.
    	int inputType = fieldType;
    	if (inputType >= 10)
    	{
    		inputType -= 10;
    	}
		// Once a check has failed, later calls do nothing, so only the first failing field shows a
		// toast and gets focus.
		if (flgKuuhaku)
    	{
        	// A hidden optional row is skipped entirely, so its stale text is not checked.
        	if ((fieldType<10) || (fieldContainer.getVisibility() == View.VISIBLE))
        	{
	        	// Type 0 only requires some text. Types 1 to 3 also reject a lone ".".
	        	if (edtText.getText().toString().equals("")) 
	        	{
		        	//The input is empty
	        		Toast.makeText(this, Message, Toast.LENGTH_LONG).show();
				    edtText.requestFocus();
	        		flgKuuhaku = false;
		        } 
	        	else
	        		//The input is not a number
		        	if (((inputType==1) || (inputType==2) || (inputType==3)) && (edtText.getText().toString().equals("."))) 
		        	{
	        			Toast.makeText(this, Message, Toast.LENGTH_LONG).show();
					    edtText.requestFocus();
		        		flgKuuhaku = false;
		        	} 
		        	else
		        		//Lower limit is not inclusive
		        		if ((inputType==2) && (rangeLow == rangeHigh))
		        		{
		        			// Type 2 with equal bounds is strict: (0, 0) rejects 0 and negatives.
		        			if (Double.parseDouble(edtText.getText().toString()) <= rangeLow)
		        			{
		        				Toast.makeText(this, Message, Toast.LENGTH_LONG).show();
		    	    	    	edtText.requestFocus();
		        				flgKuuhaku = false;
		        			}
		        		}
		        		else 
		        			//Lower limit is inclusive
		        			if ((inputType==2) && (rangeLow != rangeHigh))
		        			{
		        				// Type 2 with different bounds is inclusive. For example, the
		        				// corrosion allowance with (0, 1) accepts 0.
		        				if (Double.parseDouble(edtText.getText().toString()) < rangeLow)
		        				{
			        				Toast.makeText(this, Message, Toast.LENGTH_LONG).show();
		    	    		    	edtText.requestFocus();
			        				flgKuuhaku = false;
		        				}
		        			} 
		        			else 
		        				if ((inputType==3) && ((Double.parseDouble(edtText.getText().toString()) < rangeLow) || (Double.parseDouble(edtText.getText().toString()) > rangeHigh))) 
		        				{
			        				// Type 3 requires rangeLow ≤ value ≤ rangeHigh, both
			        				// inclusive. For example, je with (0.1, 1.0) accepts 1.0 and
			        				// rejects 1.1.
			        				Toast.makeText(this, Message, Toast.LENGTH_LONG).show();
		    	    	    	    edtText.requestFocus();
			        				flgKuuhaku = false;
			        			} 
		        				else 
		        				{
		        					//Valid input
		        					flgKuuhaku = true;
		        				}
        	}
    	} 
    }

    
    /**
     * This method validates if the inputs are equals.
     */
    public void subInChk2(EditText edtText, int Message, String TxtA, String TxtB)
    {
		// Compares the two texts exactly, character for character. Like the other checks, it does
		// nothing after an earlier failure.
		if(flgKuuhaku) 
    	{
	    	// For example, "20" and "20.0" differ, so they fail.
	    	if(!TxtA.equals(TxtB)) 
	    	{
	    		//The values are not the same
	    		Toast.makeText(this, Message, Toast.LENGTH_LONG).show();
	    	    edtText.requestFocus();
	    		flgKuuhaku = false;
	    	} 
	    	else 
	    	{
	    		//The values are the same
	    		flgKuuhaku = true;
	    	}
    	}
    }
		

	/*	       入力値をチェックします。	*/
	public void subKuuhaku() {

		// Runs the checks top to bottom, and the first failure stops the rest. Design pressure and
		// temperature are type 1, so any number, even a negative one, passes.
		flgKuuhaku = true;
		/*		デザイン条件の要求圧力。		*/
		subInChk0(etDsnPr, R.string.kei_in_prs, 1, loFlgJe, 0.0, 0.0);
		/*		デザイン条件の設計温度		*/
		subInChk0(etDsnTmp, R.string.kei_in_tem, 1, loFlgJe, 0.0, 0.0);
		/*		フランジ許用応力 		*/
		subInChk0(etFlgSo, R.string.kei_in_fas, 2, loFlgJe, 0.0, 0.0);
		// Both flange allowable stresses must be above 0.
		subInChk0(etFlgSa, R.string.kei_in_fas, 2, loFlgJe, 0.0, 0.0);
		/*	根拠は選んだか？	*/
		if (flgKuuhaku) {
			// The facing and the flange type must both be chosen before the dimension checks mean
			// anything.
			if (!stFgs.equals("") && !stFty.equals("")) {
				flgKuuhaku = true;
			} else {
				subInChk1(etFlgSa, R.string.kei_pu_gfty);
				flgKuuhaku = false;
			}
		}
		/*　Je=X級    */
		subInChk0(etFlgJe, R.string.kei_in_flgje,13, loFlgJe, 0.1, 1.0);
		/*  Y Main     */
		subInChk0(etFlgY, R.string.kei_in_flgy,12,loFlgY , 0.0,0.0);        
		/*  ＤＴ入力     */
		subInChk0(etFlgYoD, R.string.kei_in_flgｄｔ,12, loFlgDT, 0.0,0.0);        
		/*   胴板の検査     */
		if (!stFty.equals("CF")) {
			// CF has no shell, so the shell checks run only for the other types. The strength
			// checks are type 12, so they apply only while the shell material rows are shown.
			subInChk0(etShellSo, R.string.kei_in_sas,12, grShellIn, 0.0,0.0);        
			subInChk0(etShellSa, R.string.kei_in_sas,12, grShellIn, 0.0,0.0);
			subInChk0(etShellD, R.string.kei_in_sdia,2, grShellIn, 0.0,0.0);        
			subInChk0(etShellT, R.string.kei_in_sthk,2, grShellIn, 0.0,0.0);
			subInChk0(etShellC, R.string.kei_in_sca,2, grShellIn, 0.0,1.0);        
		}
		/*   ボルト二つ目の検     */
		subInChk0(etBolSo, R.string.kei_in_bas,2, loFlgY, 0.0,0.0);        
		// The bolt strengths and sizes use the Y row as their container, but as type 2 they are
		// checked even when it is hidden.
		subInChk0(etBolSa, R.string.kei_in_bas,2, loFlgY, 0.0,0.0);
		subInChk0(etBolOD, R.string.kei_in_bod,2, loFlgY, 0.0,0.0);        
		// Only the active root field is checked: the diameter or the area.
		if (flgBolDorA) {
			subInChk0(etBolMD, R.string.kei_in_bmd,2, loFlgY, 0.0,0.0);        
		} else {
			subInChk0(etBolMA, R.string.kei_in_bma2,2, loFlgY, 0.0,0.0);        
		}
		subInChk0(etBolMP, R.string.kei_in_bmp,2, loFlgY, 0.0,0.0);        
		subInChk0(etBolE, R.string.kei_in_be,2, loFlgY, 0.0,0.0);        
		subInChk0(etBolR, R.string.kei_in_br,2, loFlgY, 0.0,0.0);        
		subInChk0(etBolN, R.string.kei_in_bqt,2, loFlgY, 0.0,0.0);
		subInChk0(etBolR, R.string.kei_in_br,2, loFlgY, 0.0,0.0);        
		subInChk0(etBolHd, R.string.kei_in_bｈ,2, loFlgY, 0.0,0.0);        
		/*   ボルト本の検     */
		subInChk0(etBolN, R.string.kei_in_bqt,2, loFlgY, 1.0,0.0);
		// A fractional bolt count is cut to an integer and then rejected, so the user sees the
		// corrected value. For example, "12.5" becomes "12".
		if (flgKuuhaku) {
			// The count check above used bounds (1, 0), so the count must be at least 1.
			if (etBolN.getText().toString().contains(".")) {
				double doJ1 = Double.parseDouble(etBolN.getText().toString());
				int inJ2 = (int)doJ1;
				etBolN.setText(String.valueOf(inJ2));
				Toast.makeText(this, R.string.kei_in_bqtc, Toast.LENGTH_LONG).show();
				etBolN.requestFocus();
				flgKuuhaku = false;
			}
		}
		/*はガスケットの根拠を選んだか？	*/
		subInChk0(etGasType, R.string.kei_pu_gmy,0, loFlgY, 0.0,0.0);        
		/*ガスケットX材料選択検     */
		subInChk0(etGasFac, R.string.kei_in_gfa,2, loFlgY, 0.0,0.0);        
		/*ガスケットのｙ検     */
		subInChk0(etGasSeat, R.string.kei_in_gsl,2, loFlgY, 0.0,0.0);        
		/*ガスケットの座面S検     */
		subInChk0(etGasZa, R.string.kei_pu_gzty,0, loFlgY, 0.0,0.0);
		/*ガスケットの座面D検     */
		subInChk0(etGasOD, R.string.kei_in_god,2, loFlgY, 0.0,0.0);
		/*ガスケットの幅N     */
		subInChk0(etGasN, R.string.kei_in_gn,12, loGasketN, 0.0,0.0);
		/*ガスケットの幅W     */
		subInChk0(etGasW, R.string.kei_in_gw,12, loGasketW, 0.0,0.0);
		/*ガスケットの幅T     */
		subInChk0(etGasT, R.string.kei_in_gt,12, loGasketT, 0.0,0.0);
		/*フランジ外径     */
		subInChk0(etDimOd, R.string.kei_in_fod,2, loFlgY, 0.0,0.0);
		/*フランジ取付中心径     */
		subInChk0(etDimBcd, R.string.kei_in_fbcd,2, loFlgY, 0.0,0.0);        
		/*フランジＬＬｐ     */
		subInChk0(etDimHl, R.string.kei_in_fhl,12, loDimHabL, 0.0,0.0);        
		/*フランジＬＨｈ     */
		subInChk0(etDimHh, R.string.kei_in_fhd,12, loDimHabH, 0.0,0.0);        
		/*フランジＨ１     */
		subInChk0(etDimHd1, R.string.kei_in_fhd1,12, loDimHabD1, 0.0,0.0);        
		/*フランジＨ０     */
		subInChk0(etDimHd0, R.string.kei_in_fhd2,12, loDimHabD0, 0.0,0.0);        
		/*フランジ j     */
		subInChk0(etDimWel, R.string.kei_in_fwh,12, loDimWel, 0.0,0.0);        
		/*フランジ ID     */
		subInChk0(etDimId, R.string.kei_in_fid,12, loDimId, 0.0,0.0);        
		/*フランジ THボルト　付け　     */
		subInChk0(etDimThBol, R.string.kei_in_ftb,12, loDimThBol, 0.0,0.0);        
		/*フランジ THͼ     */
		subInChk0(etDimTh, R.string.kei_in_ftg,2, loFlgY, 0.0,0.0);        
		/*フランジ C     */
		subInChk0(etDimC, R.string.kei_in_fca,2, loFlgY, 0.0,1.0);        
		/*フランジ THҡります係数　     */
		subInChk0(etDimThcf, R.string.kei_in_ftc,12, loDimThCF, 0.0,0.0);        
		/*フランジ CCҡります係数　     */
		subInChk0(etDimCc, R.string.kei_in_fcac,12, loDimColCF, 0.0,1.0);        
		/*根拠がない場合のみ     */
		if ((!flgCalInp) && (grFFactor.getVisibility()==View.VISIBLE)) {
			/*フランジ係数 T     */
			subInChk0(etFacT, R.string.facerr_t,13, loFacT, 1.0, 100.0);        
			/*フランジ係数 Z     */
			subInChk0(etFacZ, R.string.facerr_z,13, loFacZ, 1.0, 100.0);        
			/*フランジ係数 Y     */
			subInChk0(etFacY, R.string.facerr_y,3, loFacZ, 1.0, 100.0);        
			/*フランジ係数 U     */
			subInChk0(etFacU, R.string.facerr_u,13, loFacU, 1.0, 100.0);        
		}
		/*根拠がない場合のみ     */
		if (!flgCalInp) {
			/*フランジ係数 f     */
			subInChk0(etFacF, R.string.facerr_f,13, loFacWn, 0.5, 0.92);        
			/*フランジ係数 V     */
			subInChk0(etFacV, R.string.facerr_v,13, loFacWn, 0.01, 0.56);        
			/*フランジ係数 FL     */
			subInChk0(etFacFL, R.string.facerr_fl,13, loFacHab, 0.4, 20.0);        
			/*フランジ係数 VL     */
			subInChk0(etFacVL, R.string.facerr_vl,13, loFacHab, 0.01, 200.0);        
			/*フランジ係数 Ｓｆ     */
			subInChk0(etFacSF, R.string.facerr_sf,13, loFacSf, 1.0, 25.0);        
		}
	}


	/*	入力値を読み取り、寸法を計算します。		*/
	public void subKakuSun() {

		// Reads the inputs into fields. Rows that are hidden are not read and keep their earlier
		// values, so each formula below uses only the rows its type shows.
		if (loFlgJe.getVisibility() == View.VISIBLE){
			/*	フランジ Je		*/
			doFlgJe = Double.parseDouble(etFlgJe.getText().toString());
		}
		// Without the Y row, Y and the Y-side diameter are 0, which turns off the Y-based checks
		// and formulas.
		if (loFlgY.getVisibility() == View.VISIBLE){
			/*	フランジ直流長さ		*/
			doFlgY = Double.parseDouble(etFlgY.getText().toString());
			// subKuuhaku has already checked DT under its own row, which is shown together with Y.
			doFlgYoD =  Double.parseDouble(etFlgYoD.getText().toString());
		} else {
			doFlgY = 0.0;
			doFlgYoD = 0.0; 
		}
		// Shell values are read only when the shell block is shown, so CF keeps zeros or earlier
		// values.
		if (grShell.getVisibility() == View.VISIBLE) {
			if (grShellIn.getVisibility() == View.VISIBLE) {
				doShellSo = Double.parseDouble(etShellSo.getText().toString());
				doShellSa = Double.parseDouble(etShellSa.getText().toString());				
			}
			// D, t and c are checked whenever the shell block shows, even when the material rows
			// are hidden.
			doShellD = Double.parseDouble(etShellD.getText().toString());
			doShellT = Double.parseDouble(etShellT.getText().toString());
			doShellC = Double.parseDouble(etShellC.getText().toString());
		}
		/*	ボルト外側許用引張応力ヘンスー		*/
		doBolSo = Double.parseDouble(etBolSo.getText().toString());
		/*	ボルト内側許用引張応力ヘンスー		*/
		doBolSa = Double.parseDouble(etBolSa.getText().toString());
		/*	ガスケット中径力ヘンスー		*/
		if (etBolMD.getText().toString().equals("")) {
			// The inactive root field may be blank and reads as 0.
			doBolMD = 0.0;
		} else {
			doBolMD =  Double.parseDouble(etBolMD.getText().toString());
		}
		/*	ガスケット中径力ヘンスー	×5分4	*/
		if (etBolMA.getText().toString().equals("")) {
			// The area field may also be blank when the diameter is active.
			doBolMA = 0.0;
		} else {
			doBolMA =  Double.parseDouble(etBolMA.getText().toString());
		}
		/*	ボルト外径力ヘンスー		*/
		doBolOD = Double.parseDouble(etBolOD.getText().toString());
		/*	ボルトMP		*/
		doBolMP = Double.parseDouble(etBolMP.getText().toString());
		/*	ガスケット厚さ		*/
		doBolE = Double.parseDouble(etBolE.getText().toString());
		/*	ガスケット座屈率		*/
		doBolR = Double.parseDouble(etBolR.getText().toString());
		/*	ボルトけがき狭間		*/
		doBolHd = Double.parseDouble(etBolHd.getText().toString());
		/*	ボルト本数	*/
		inBolN = (int)Double.parseDouble(etBolN.getText().toString());
		/*	ガスケットX*/
		doGasFac = Double.parseDouble(etGasFac.getText().toString());
		/*	ガスケットｙ*/
		doGasSeat = Double.parseDouble(etGasSeat.getText().toString());
		/*	ガスケット幅N*/
		if (loGasketN.getVisibility() == View.VISIBLE) {
			// Gasket N, w and T are read only when their rows are shown, which depends on the
			// facing.
			doGasN = Double.parseDouble(etGasN.getText().toString());
		} 
		/*	ガスケット幅W*/
		if (loGasketW.getVisibility() == View.VISIBLE) {
			doGasW = Double.parseDouble(etGasW.getText().toString());
		}
		/*	ガスケット幅T*/
		if (loGasketT.getVisibility() == View.VISIBLE) {
			doGasT = Double.parseDouble(etGasT.getText().toString());
		}
		/*	ガスケット 外径 */
		doGasOD = Double.parseDouble(etGasOD.getText().toString());
		/*	フランジ 外径 */
		doDimOd = Double.parseDouble(etDimOd.getText().toString());
		/*	フランジ 取付中心径 */
		doDimBcd = Double.parseDouble(etDimBcd.getText().toString());
		/*	フランジ Ｌｈｐ*/
		if (loDimHabL.getVisibility() == View.VISIBLE) {
			// Hub dimensions are read only for the types that show them.
			doDimHl =  Double.parseDouble(etDimHl.getText().toString());
		}
		/*	フランジ Ｈｈ*/
		if (loDimHabH.getVisibility() == View.VISIBLE) {
			doDimHh =  Double.parseDouble(etDimHh.getText().toString());
		}
		/*	フランジ Ｈｏ*/
		if (loDimHabD0.getVisibility() == View.VISIBLE) {
			doDimHd0 =  Double.parseDouble(etDimHd0.getText().toString());
		}
		/*	フランジ Ｇｏ*/
		if (loDimHabD1.getVisibility() == View.VISIBLE) {
			doDimHd1 =  Double.parseDouble(etDimHd1.getText().toString());
		}
		/*	フランジ ｉｄ*/
		if (loDimId.getVisibility() == View.VISIBLE) {
			doDimId =  Double.parseDouble(etDimId.getText().toString());
		}
		/*	フランジ Th ボルト*/
		if (loDimThBol.getVisibility() == View.VISIBLE) {
			// The bolt-side thickness falls back to the gasket-side thickness when its row is
			// hidden (FF).
			doDimThBol =  Double.parseDouble(etDimThBol.getText().toString());
		} else {
			// FF has a single thickness, so both values are the same.
			doDimThBol =  Double.parseDouble(etDimTh.getText().toString());			
		}
		/*	フランジ Th */		
		doDimTh = Double.parseDouble(etDimTh.getText().toString());
		/*	フランジ C */		
		doDimC = Double.parseDouble(etDimC.getText().toString());
		/*	フランジ Thcf */		
		if (loDimThCF.getVisibility() == View.VISIBLE) {
			doDimThcf = Double.parseDouble(etDimThcf.getText().toString());
		}
		/*	フランジ Ccf */		
		if (loDimColCF.getVisibility() == View.VISIBLE) {
			doDimCc = Double.parseDouble(etDimCc.getText().toString());
		}
		/*	フランジ WＨ */		
		if (loDimWel.getVisibility() == View.VISIBLE) {
			doDimWel = Double.parseDouble(etDimWel.getText().toString());
		}

		/*	胴板の内径と外径（CF以外）		*/
		doShID = 0.0;
		// CF has no shell, so doShID stays 0 and doShOD keeps its earlier value.
		if (!stFty.equals("CF")) {
			// With D as the ID, the OD is D + 2t. For example, D 500 and t 10 give ID 500 and OD
			// 520. With D as the OD, the ID is D − 2t.
			if (flgShellD) {//ID		
				doShID = doShellD;
				doShOD = doShellD + doShellT * 2;
			} else {
				doShID = doShellD - doShellT * 2;
				doShOD = doShellD;
			}
		}
		/*	フランジ最大径は	*/
		if (stFty.equals("WN") || stFty.equals("SOh")) {
			/*	座面用にＨＨ取ったかを確定		*/
			if (flgDimHd){
				// The largest hub diameter is Hh itself when Hh is a diameter, or the shell OD
				// plus twice Hh when Hh is a thickness.
				doFlHmd = doDimHh;
			} else {
				doFlHmd = doShOD + doDimHh * 2;
			}
		} else if (stFty.equals("LWN")) {
			// The long weld neck's hub is the shell itself.
			doFlHmd = doShOD;
		} else if (stFty.equals("SOHa") || stFty.equals("SOHb") || stFty.equals("SOHc")) {
			// SOH hubs use the larger diameter Hd1.
			doFlHmd = doDimHd1; //HＸｈ　0
		} else if (stFty.equals("SOa") || stFty.equals("SOb") || stFty.equals("SOc") || stFty.equals("FO")) {
			// Slip-on and FO types count the weld as the hub: shell OD plus twice the weld size.
			doFlHmd = doShOD + doDimWel * 2; //開先加工代Ｈｄ 0
			// B/g0 is checked against the limit in stIni[8], rounded to 7 decimals.
			doFlBg0 = doFlgId / doKeiG0;
			// With t - c = 0 the ratio is not a number that BigDecimal takes; it is left as it is,
			// and subErrCheck then stops at the shell thickness.
			if (doKeiG0 != 0) {
				BigDecimal bdI = new BigDecimal(String.valueOf(doFlBg0));
				doFlBg0 = bdI.setScale(7, RoundingMode.HALF_UP).doubleValue();
			}
		}
		/*	フランジ外径と取付中心径の差の２分の１／取付中心径とハブ最大径の差の２分の１	*/
		doFlE = (new BigDecimal(String.valueOf(doDimOd)).subtract(new BigDecimal(String.valueOf(doDimBcd)))).divide(new BigDecimal("2")).doubleValue();
		// R is the radial room from the hub to the bolt circle. For example, BCD 585 and hub 560
		// give 12.5. CF skips its checks.
		doFlR = (new BigDecimal(String.valueOf(doDimBcd)).subtract(new BigDecimal(String.valueOf(doFlHmd)))).divide(new BigDecimal("2")).doubleValue();
		/*	取付中心径からガスケット外径とボルト外径を引いた差の２分の１	*/
		doBtoGo = (doDimBcd - doGasOD - doBolOD)/2;
		/*	取付中心径からガスケット外径とボルトHdを引いた差の２分の１	*/
		doBHtoGo = (doDimBcd - doGasOD - doBolHd)/2;
		/*	フランジ内径と胴板外径の差の２分の１	*/
		doFIdtoSOd = (doFlgId - doShOD)/2;
		/*	ガスケット径からガスケット幅を２個引いたのがガスケット内径	*/
		if (inGasZa == 9) {
			// Facing 6 sizes the gasket by w, so its ID is OD − 2w. The others use OD − 2N.
			doGasId = doGasOD - doGasW*2; //ガスケットID ＤＨ３ＸＷ×２
		} else {
			doGasId = doGasOD - doGasN*2; //ガスケットID ＤＨ３ＸＦＫ×２	
		}
		/*	ガスケット内径とフランジ内径・Y側径・胴板内径の差の２分の１　	*/
		if (stFty.equals("SOHa") || stFty.equals("SOa")) {
			// The gasket ID is compared with the bore for SOHa and SOa, with the Y-side diameter
			// for CF, and with the shell ID for the others.
			doGitoSh = (doGasId - doFlgId)/2;
		} else if (stFty.equals("CF")){
			doGitoSh = (doGasId - doFlgYoD)/2;			
		} else {
			doGitoSh = (doGasId - doShID)/2;
		}
		/*	隣り合うボルト間の弦長	*/
		doBoGaJp = doDimBcd * Math.sin(Math.PI / inBolN);
	}
//FlangeLis.xls

	/*===========================================================================================================
	 * 機能 ：入力項目に対するエラーチェック
	 * 戻り値：Return Value なし
	 *
	 * 引数 ：無し。
	 * Warning :無し
	 * special:無し
	 ===========================================================================================================*/
    public void subErrCheck() {

		// Sets stErSun to the first failed check and returns. Warnings collect in stWoSun and do
		// not stop the run.
		int i;
		double doI0,doI0A,doI1,doI1A,doI2,doI3;
    	boolean flgNext;

    	// Only cells 0-8 are read from the file, so the inch limits [9]-[11] come only from here.
    	// They are set before the read so they exist even when the read fails, and so are the SI
    	// limits [5]-[8], with the values a first run writes (the same limits in SI).
    	stIni[9]="300";stIni[10]="700";stIni[11]="0.625";
    	// Slots 5 to 8 take their first-run defaults, so the SI limits exist even if the workbook
    	// read below fails.
    	System.arraycopy(IniActivity.stIniDef, 5, stIni, 5, 4);
    	// Cells 0 to 8 of EData row 0 replace the defaults with the current settings.
    	fiData10 = new File(getFilesDir(), "FlangeLis.xls");
        try {
    		FileInputStream myInput = new  FileInputStream(fiData10);
        	POIFSFileSystem  myFileSystem = new POIFSFileSystem(myInput);
            HSSFWorkbook myWorkBook = new HSSFWorkbook(myFileSystem);
            Sheet sheet1 = myWorkBook.getSheet("EData");
            Row row = sheet1.getRow(0);
            // A missing cell throws, the catch keeps the defaults, and the cells already read
            // stay.
            for (i = 0; i < 9; i++) {
    			Cell c = row.getCell(i);
                stIni[i]=c.getStringCellValue();
    		}
            myWorkBook.close();
            myInput.close();
    	} catch (Exception e) {
    		e.printStackTrace();
    	}

    	//エラー判定の中で、「エラーが起きない場合のメッセージ」の設定をして行き、エラーが起きた時クリアする。
    	stErSun="";
    	// Warnings start empty for each run.
    	stWoSun[0]="";stWoSun[1]="";stWoSun[2]="";stWoSun[3]="";
        flgNext=true;
        Resources res = getResources();//string値取得の準備（名前付きのもの）

        // Non-CF types need a positive shell ID and a wall thicker than the corrosion allowance.
        if (!stFty.equals("CF")) {//Not cone face (CF)

            //フランジ胴とflangeのID,ODのチェック
	        if (Math.signum(doShID)<= 0){
	        	stErSun=res.getString(R.string.kei_err_she1);
	            etShellD.requestFocus();
	            return; //はねる
	        }
        	// t − c ≤ 0 also stops here, before any division by g0.
        	if (Math.signum(doShellT-doShellC)<= 0){
	        	stErSun=res.getString(R.string.kei_err_she3);
	            etShellT.requestFocus();
	            return; //t<c then hane.
	        }

        } else {//フェースタイプがCF(Cone faceの時)

	        // CF with Yes needs the gasket ID to be at least the Y-side diameter.
	        if (flgPYN) {
			    if (Math.signum(doGasId-doFlgYoD)<0){
			    	stErSun=res.getString(R.string.kei_err_she2);
			        etFlgYoD.requestFocus();//Gaskit ID Dimension L:Large OD
			        return;
			    }

	        }
        }

        if(flgNext){
            // Slip-on and FO flanges have application limits on g0, B/g0, pressure and
            // temperature, with SI and inch values kept in separate stIni slots.
            if ((stFty.equals("SOa")) || (stFty.equals("SOb")) || (stFty.equals("SOc")) || (stFty.equals("FO"))) {
            	//type a,BLANK

            	if (inUnit==0 || inUnit==1) {//unit 0 or 1: metric limits
            		// For example, in SI a g0 above stIni[7] is reported together with the limit
            		// in mm.
            		if (Math.signum(Double.parseDouble(stIni[7])-doKeiG0)<0){
            			stErSun=res.getString(R.string.kei_err_so1)+String.valueOf(doKeiG0)+" ＞ "+stIni[7]+"mm";
            			etShellT.requestFocus();//管板厚さ
            			return;
            			//Min shell thickness for corrosion allowance
            		}

        			if (Math.signum(Double.parseDouble(stIni[8])-doFlBg0)<0){
        				stErSun=res.getString(R.string.kei_err_so2)+String.valueOf(doFlBg0)+" ＞ "+stIni[8];
        				etShellD.requestFocus();//胴外径
            			return;
            		}

            		if (Math.signum(Double.parseDouble(stIni[5])-doDsnPr)<0){
            			stErSun=res.getString(R.string.kei_err_so3)+String.valueOf(doDsnPr)+" ＞ "+stIni[5]+"MPa";
            			etDsnPr.requestFocus();//Design Pressure
            			return;
            			//Max design pressure
            		}

            		if (Math.signum(Double.parseDouble(stIni[6])-doDsnTmp)<0){
            			stErSun=res.getString(R.string.kei_err_so4)+String.valueOf(doDsnTmp)+" ＞ "+stIni[6]+"℃";
            			etDsnTmp.requestFocus();//Design Temp
            			return;
            			//Max design temperature
            		}

            	}else{
            		// Inch limits use slots 11, 8, 9 and 10. For example, 350 psi against the
            		// "300" set above fails the pressure check.
            		if (Math.signum(Double.parseDouble(stIni[11])-doKeiG0)<0){
            			// The default 0.625 inch is shown together with its ⅝ symbol.
            			if (stIni[11].equals("0.625")) {
            				stErSun=res.getString(R.string.kei_err_so1)+String.valueOf(doKeiG0)+" ＞ "+stIni[11]+"(\u215d)inch";
            			} else {
            				stErSun=res.getString(R.string.kei_err_so1)+String.valueOf(doKeiG0)+" ＞ "+stIni[11]+"inch";
            			}
            			etShellT.requestFocus();//管板厚さ
            			return;
            			//Min shell thickness for corrosion allowance
            		}

        			if (Math.signum(Double.parseDouble(stIni[8])-doFlBg0)<0){
        				stErSun=res.getString(R.string.kei_err_so2)+String.valueOf(doFlBg0)+" ＞ "+stIni[8];
        				etShellD.requestFocus();//胴外径
            			return;
            		}

            		if (Math.signum(Double.parseDouble(stIni[9])-doDsnPr)<0){
            			stErSun=res.getString(R.string.kei_err_so3)+String.valueOf(doDsnPr)+" ＞ "+stIni[9]+"psi";
            			etDsnPr.requestFocus();//Design Pressure
            			return;
            			//Max design pressure(psi)
            		}

            		if (Math.signum(Double.parseDouble(stIni[10])-doDsnTmp)<0){
            			stErSun=res.getString(R.string.kei_err_so4)+String.valueOf(doDsnTmp)+" ＞ "+stIni[10]+getString(R.string.def);
            			etDsnTmp.requestFocus();//Design Temp
            			return;
            			//Max design temperature(deg F)
            		}

            	}

            }

        }

        if ( flgNext ){

        	//Check the E & R dimensions of the bolt system.
        	if (Math.signum(doFlE) <= 0) {
                // E must be positive. An E below the bolt table's minimum only warns.
                stErSun=res.getString(R.string.kei_err_bol1);
            	etDimOd.requestFocus();//フランジ外径
            	return;
            }

        	if (Math.signum(doFlE-doBolE)<0) {
                stWoSun[0]="Flange Edge Distance(E): ("+String.valueOf(doFlE)+")";
            	flgNext=true;
            }

        	// R must be positive except for CF. An R below the table value only warns.
        	if (Math.signum(doFlR) <= 0 && !(stFty.equals("CF"))) {
                stErSun=res.getString(R.string.kei_err_bol2);
            	etDimBcd.requestFocus();//Dimension B(ボルト穴円直径)
            	return;
            }

            //Dimension R should be greater than minimum value.
        	if (Math.signum(doFlR-doBolR)<0 && !(stFty.equals("CF"))) {
                stWoSun[1]="Flange Radial Distance(R): ("+String.valueOf(doFlR)+")";
            	flgNext=true;
            }

        }

        if ( flgNext ){

    		// The bolt sizes are reparsed from the fields, because the checks below compare raw
    		// entries.
    		doI0 = Double.parseDouble((String.valueOf(etBolOD.getText())));//bolt OD

      		if (String.valueOf(etBolMD.getText()).equals("")) {
    			doI1 = 0;
    		} else {
    			doI1 = Double.parseDouble((String.valueOf(etBolMD.getText())));//bolt M-OD
    		}
    		if (String.valueOf(etBolMA.getText()).equals("")) {
    			doI1A = 0;
    		} else {
    			doI1A = Double.parseDouble((String.valueOf(etBolMA.getText())));//bolt M-Area
    		}

      		doI2 = Double.parseDouble((String.valueOf(etBolHd.getText())));//nut height
    		doI3 = Double.parseDouble((String.valueOf(etBolE.getText())));//bolt E

    		// The nominal bolt area is πd²/4, and the root area has to be smaller.
    		doI0A = Math.PI * Math.pow(doI0, 2) / 4;

    		//M-OD < bolt-OD
    		if (flgBolDorA) {
        		// The root diameter must be below the bolt OD, and the root area below the nominal
        		// area. For example, OD 24 with a root diameter of 24 fails.
        		if (Math.signum(doI0-doI1)<=0) {
    				stErSun=res.getString(R.string.kei_err_bol3);
    				etBolMD.requestFocus();//M-OD
    				return;
    			}
    		} else {
    			if (Math.signum(doI0A-doI1A)<=0) {
    				stErSun=res.getString(R.string.kei_err_bol4);
    				etBolMA.requestFocus();//M-Area
    				return;
    			}
    		}

    		//Nut high>bolt OD
    		if (Math.signum(doI2-doI0)<0) {
				// The nut height field must be at least the bolt OD.
				stErSun=res.getString(R.string.kei_err_bol6);
				etBolHd.requestFocus();//high
				return;
			}

    		//High/2 > e
    		if (Math.signum(2*doI3-doI2)<0) {
				// E must be at least half the nut height field. For example, a height of 30 with E
				// 14 fails, since 28 − 30 < 0.
				stErSun=res.getString(R.string.kei_err_bol7);
				etBolE.requestFocus();//E
				return;

    		}

        }

        if (flgNext) {
        	//Gasket ID
        	if (Math.signum(doGasId)<=0) {
                // A gasket ID of zero or less means N or w is too large for the OD.
                stErSun=res.getString(R.string.kei_err_gas1);
            	etGasOD.requestFocus();//Gasket ID (L)
            	return;
        	}

        	//Bolt-leak
        	if (Math.signum(doBtoGo)<0) {
                // The bolt-to-gasket clearance is (BCD − gasket OD − bolt OD)/2. For example, 585,
                // 520 and 24 give 20.5. A negative value is an error, and less than 5 mm or 0.2
                // inch only warns.
                stErSun=res.getString(R.string.kei_err_gas2);
            	etGasOD.requestFocus();//Gasket ID (L)
            	return;
        	}
        	if (inUnit==0 || inUnit==1) {
        		if (Math.signum(doBtoGo-5)<0) {
        			stWoSun[2]="Bolt-GasketOD Distance: ("+String.valueOf(doBtoGo)+")";
        			flgNext=true;
        		}
        	} else {
        		if (Math.signum(doBtoGo-0.2)<0) {
        			stWoSun[2]="Bolt-GasketOD Distance: ("+String.valueOf(doBtoGo)+")";
        			flgNext=true;
        		}
        	}

        	//Gasket ID to shell OD
        	if (Math.signum(doGitoSh)<0) {
        		// The gasket must not reach inside the bore or shell it sits against.
        		stErSun=res.getString(R.string.kei_err_gas3);
                etGasOD.requestFocus();//Gasket ID (L)
            	return;
        	}

        	// Facings 1c and 1d need w ≤ N, and facings 2 and 3 need w ≤ N/2.
        	if ((inGasZa==3 || inGasZa==4)) {
            	//外径<幅・・・ｴﾗｰ"Gasket OD because Width is long"
        		if (Math.signum(doGasN-doGasW)<0.0) {
        			stErSun=res.getString(R.string.kei_err_gas4);
                	etGasOD.requestFocus();//Gasket ID (L)
                	return;
        		}
        	}
        	if ((inGasZa==5 || inGasZa==6)) {
        		//外径/2<幅・・・ｴﾗｰ"Gasket 1/2:OD because Width is long"
        		if (Math.signum(doGasN/2-doGasW)<0.0) {
        			stErSun=res.getString(R.string.kei_err_gas5);
                	etGasOD.requestFocus();//Gasket ID (L)
                	return;
        		}
        	}
        }

	if (flgNext) {
		if (stFty.equals("WN")) {//Welding Neck
			//Hab:>=1/3
			if (Math.signum(doFlHmd-doShOD)<=0) {
				// WN and SOh need a hub larger than the shell OD.
				stErSun=res.getString(R.string.kei_err_flg1);
	        	etDimHh.requestFocus();//flange Hm
	        	return;
			}
			// A warning is set when Hl divided by (hub diameter − shell OD), then by 2, is below
			// 3.
			if (Math.signum(doDimHl/(doFlHmd-doShOD)/2-3)<0) {
				stWoSun[3]="Hab Taper > 1/3";
				flgNext=true;
			}
		} else if (stFty.equals("SOh")){//Hub
			if (Math.signum(doFlHmd-doShOD)<=0) {
				stErSun=res.getString(R.string.kei_err_flg1);
	        	etDimHh.requestFocus();//flange Hm
	        	return;
			}

		} else if (stFty.equals("SOHa") || stFty.equals("SOHb") || stFty.equals("SOHc")) {
			//Hub dimensions HD0, HD1
			if (Math.signum(doDimHd0-doFlgId)<=0) {
				// SOH hubs need Hd0 above the bore and Hd1 at least Hd0.
				stErSun=res.getString(R.string.kei_err_flg2);
	        	etDimHd0.requestFocus();//HD0
	        	return;
			}
			if (Math.signum(doDimHd1-doDimHd0)<0) {
				stErSun=res.getString(R.string.kei_err_flg3);
	        	etDimHd1.requestFocus();//HD1
	        	return;
			}
		}

	}

        // A typed ID must be larger than the shell OD.
        if (flgNext && loDimId.getVisibility()==View.VISIBLE) {
        	//DimID<=胴外径
        	if (Math.signum(doDimId-doShOD)<=0) {
				stErSun=res.getString(R.string.kei_err_flg4);
	        	etDimId.requestFocus();//ID
	        	return;
			}
        }

        if ( flgNext) {
        	//Facing thickness checks by gasket facing type
        	if (stFgs.equals("MF-M") || stFgs.equals("TG-T")) {
        		// The facing decides how the two thicknesses compare: the male and tongue facings
        		// need the bolt side thinner, and the female and groove facings need it thicker.
        		if (Math.signum(doDimThBol-doDimTh)>=0) {
    				stErSun=res.getString(R.string.kei_err_flt1);
    				etDimTh.requestFocus();//DimTh
    				return;
        		}
        	} else if (stFgs.equals("MF-F") || stFgs.equals("TG-G")) {
        		if (Math.signum(doDimThBol-doDimTh)<=0) {
    				stErSun=res.getString(R.string.kei_err_flt2);
    				etDimTh.requestFocus();//DimTh
    				return;
        		}
        	} else if (stFgs.equals("MF3")) {
        		// MF3 needs the gasket side thicker than the bolt side, and with CF also thinner
        		// than the collar.
        		if (Math.signum(doDimTh-doDimThBol)<=0) {
    				stErSun=res.getString(R.string.kei_err_flt3);
    				etDimTh.requestFocus();//DimTh
    				return;
        		}
        		if (stFty.equals("CF")){
        			if (Math.signum(doDimTh-doDimThcf)>=0) {
    					stErSun=res.getString(R.string.kei_err_flt4);
    					etDimTh.requestFocus();//DimTh
    					return;
        			}
        		}
        	} else if (stFgs.equals("RTJ")) {
        		if (stFty.equals("CF")) {
        			// RTJ with CF needs the collar thicker than both other thicknesses.
        			if (Math.signum(doDimThcf-doDimTh)<=0) {
    					stErSun=res.getString(R.string.kei_err_flt6);
    					etDimTh.requestFocus();//DimTh
    					return;
        			}
        			if (Math.signum(doDimThcf-doDimThBol)<=0) {
    					stErSun=res.getString(R.string.kei_err_flt7);
    					etDimTh.requestFocus();//DimTh
    					return;
        			}
    			}
        	}
        }

    	if (flgNext) {
        	//Dimension C < DimTh
        	if (Math.signum(doDimTh-doDimC)<=0) {
				// The corrosion allowance must be less than the flange thickness, otherwise t − c
				// in the stress formulas is zero or less.
				stErSun=res.getString(R.string.kei_err_flt8);
				etDimTh.requestFocus();//DimTh
				return;
    		}
        	// For CF with MF3 or RTJ, the collar allowance must be less than the collar thickness.
        	if (Math.signum(doDimThcf-doDimCc)<=0 && stFty.equals("CF") &&
        			(stFgs.equals("MF3") || stFgs.equals("RTJ"))) {
				stErSun=res.getString(R.string.kei_err_flt5);
				etDimThcf.requestFocus();//DimThcf
				return;
    		}
    	}

        // A flange standard picked from the list must be in the same unit system as the screen.
        if (flgNext && grFFlange.getVisibility()==View.VISIBLE &&
        		loFelBM.getVisibility()==View.VISIBLE) {
        	//Check the unit of the selected flange standard
        	if (inUnit==2 && (inUnitMM==0 || inUnitMM==1)) {
        		stErSun=res.getString(R.string.kei_in_fflgu) + " ("+ getText(R.string.nmm2) + ")";
        		etFelWm1.requestFocus();//Bl:Allowable Stress(Operating Temperature)
            	return;
        	}
        	if (flgNext && inUnit==0 && (inUnitMM==2 || inUnitMM==3)) {
        		stErSun=res.getString(R.string.kei_in_fflgu) + " ("+ getText(R.string.psi) + ")";
        		etFelWm1.requestFocus();//Bl:Allowable Stress(Operating Temperature)
            	return;
        	}
        }

	// With a listed standard, the bolt material, strengths, size, count and BCD must match it
	// exactly as text.
	if (flgNext && grFFlange.getVisibility()==View.VISIBLE &&
		loFelBM.getVisibility()==View.VISIBLE) {
		//Bolt material must match the selected flange standard
		if (!etBolMat.getText().toString().equals(etFelBM.getText().toString())) {
				stErSun=res.getString(R.string.kei_in_fflg1) + " ("+ etFelBM.getText().toString() + ")";
				etBolMat.requestFocus();
				return;
			}
		}

        if ( flgNext &&grFFlange.getVisibility()==View.VISIBLE &&
             	loFelBStr.getVisibility()==View.VISIBLE) {
            	//Check the bolt strength
				if (!etBolSo.getText().toString().equals(etFelBStr.getText().toString())) {
                	stErSun=res.getString(R.string.kei_in_fflg5) + " ("+ etFelBStr.getText().toString() + ")";
                	etBolSo.requestFocus();//Bolt　引張強さSo
                	return;
				}
				if (!etBolSa.getText().toString().equals(etFelBStrA.getText().toString())) {
                	stErSun=res.getString(R.string.kei_in_fflg5) + " ("+ etFelBStrA.getText().toString() + ")";
                	etBolSa.requestFocus();//Bolt Sa
                	return;
				}
            }

         if ( flgNext &&grFFlange.getVisibility()==View.VISIBLE &&
         	loFelNYd.getVisibility()==View.VISIBLE) {
         	//Check the bolt count and size ("count-size")
     		String[] stI=etFelNYd.getText().toString().split("-",2);
        	// The count-size text has the form "count-size", so the part after the first "-" is
        	// the size.
        	if (!etBolYD.getText().toString().equals(stI[1])) {
        	   	stErSun=res.getString(R.string.kei_in_fflg2) + " ("+ stI[1]+ ")";
        		etBolYD.requestFocus();//Boltyd
        		return;
        	}
        	if (!etBolN.getText().toString().equals(stI[0])) {
        	    stErSun=res.getString(R.string.kei_in_fflg3) + " ("+ stI[0]+ ")";
        		etBolN.requestFocus();//BoltN
        		return;
        	}
         }

         if ( flgNext &&grFFlange.getVisibility()==View.VISIBLE &&
           	loFelBCD.getVisibility()==View.VISIBLE) {
          //Check the bolt circle diameter
        	if (!etDimBcd.getText().toString().equals(etFelBCD.getText().toString())) {
        		// The BCD text must equal the standard's text exactly. For example, "585" and
        		// "585.0" differ.
        		stErSun=res.getString(R.string.kei_in_fflg4) + " ("+ etFelBCD.getText().toString()+ ")";
        		etDimBcd.requestFocus();//Dimension B
        		return;
        	}

         }

    }

	
	////////////////////////////////////
	public void subEdataW(int inI){
		//ファイル操作
		File file = new File(getFilesDir(), "FlangeLis.xls");//ファイルのオブジェクト
		////////////////////////////////////
        file.getParentFile().mkdir();
        // A missing workbook is created with just the EData sheet. Otherwise the existing file is
        // updated in place.
        if (!file.exists()){
			// Row 1 is always rewritten, while rows 0, 2 and 12 of an existing file are kept.
			Workbook wb = new HSSFWorkbook();
        	Sheet sheet1 = wb.createSheet("EData");
        	subEdata(sheet1,inI);
        	////////////////////////////////////
			FileOutputStream os = null;
			try {
				os = new FileOutputStream(file);//xlsファイルを作成する
				wb.write(os);//通常Exelブックの書き込み
			} catch (IOException e) {
				Log.w("FileUtils", "Error writing " + file, e);
			} catch (Exception e) {
				Log.w("FileUtils", "Failed to save file", e);
			} finally{
				try {
					if(null != os){
						os.close();
					}
					wb.close();
				} catch (Exception ex) {}
			}
			//////////
        }else{
        	try{
		        FileInputStream myInput = new FileInputStream(file);
		        POIFSFileSystem myFileSystem = new POIFSFileSystem(myInput);
		        HSSFWorkbook myWorkBook = new HSSFWorkbook(myFileSystem);

		        Sheet mySheet = myWorkBook.getSheet("EData");
		    	// Only row 1 changes. The rest of the workbook is written back unchanged.
		    	subEdata(mySheet,inI);
		        FileOutputStream os = new FileOutputStream(file);
		        myWorkBook.write(os);
		        os.close();
				myWorkBook.close();
		    } catch (IOException e) {
                Log.w("FileUtils", "Error writing ", e);
		    } catch (Exception e) {
		        e.printStackTrace();
		        System.out.println("処理が失敗しました02");
		        Log.w("FileUtils", "Failed to save file", e);
		    }
        }

    }

	
	//Subへ渡す
	public void subKeiIntent(int i){
		// Collected with flgI true, so values in hidden rows are sent blank to the report.
		String stInD[] = new String[80];
		//Input data
		subInputData(stInD, true);
		//
		Intent intent = new Intent(this, SubActivity.class);
		
		// Every result field computed by the calculation goes to SubActivity as an extra, and the
		// reply comes back to onActivityResult as request 222.
		intent.putExtra("SdDir", stSdDir);
		// 0 marks a precheck and 1 a full calculation, and the matching mode is written to EData.
		intent.putExtra("0or1", i);
		intent.putExtra("in15S", in15S);
		intent.putExtra("String stIn", stInD);
		intent.putExtra("String st15Sfo", str15Sfo);
		intent.putExtra("String st15Sfa", str15Sfa);
		intent.putExtra("String stGasZa", stGasZa);
		intent.putExtra("String stGasBasW", stGasBasW);
		intent.putExtra("String stGasGr", stGasBasGr);
		intent.putExtra("String stMaxBo", stMaxBo);
		intent.putExtra("double doBo", doBoGaBo);
		intent.putExtra("double doBoM", doBoGaBoM);
		intent.putExtra("double doMaxBo", doMaxBo);
		intent.putExtra("double doB", doBoGaB);
		intent.putExtra("boolean flGaBRu", flBoGaRu);
		intent.putExtra("double doG", doBoGaG);
		intent.putExtra("double doH", doBoGaH);
		intent.putExtra("double doHp", doBoGaHp);
		intent.putExtra("double doWm1", doBoGaWm1);
		intent.putExtra("double doWm2", doBoGaWm2);
		intent.putExtra("double doAb", doBoGaAb);
		intent.putExtra("double doN1", doBoGaN1);
		intent.putExtra("double doAm", doBoGaAm);
		intent.putExtra("double doAm1", doBoGaAm1);
		intent.putExtra("double doAm2", doBoGaAm2);
		intent.putExtra("double doWg", doBoGaWba);
		/////
		intent.putExtra("double doHD", doMoHD);
		intent.putExtra("double dohD", doMohD);
		intent.putExtra("double doMD", doMoMD);
		intent.putExtra("double doHG", doMoHG);
		intent.putExtra("double dohG", doMohG);
		intent.putExtra("double doMG", doMoMG);
		intent.putExtra("double doHT", doMoHT);
		intent.putExtra("double dohT", doMohT);
		intent.putExtra("double doMT", doMoMT);
		intent.putExtra("double doMo1", doMoMo1);
		intent.putExtra("double doMo2", doMoMo2);
		//Flange thickness
		intent.putExtra("double doTr1", doFlTr1);
		intent.putExtra("double doTr2", doFlTr2);
		intent.putExtra("double doTr3", doFlTr3);
		intent.putExtra("double doTr4", doFlTr4);
		intent.putExtra("double doTr5", doFlTr5);
		intent.putExtra("double doTr", doFlTr);
		intent.putExtra("double doTrn", doFlTrn);
		//Thikness except corrosion(z)
		intent.putExtra("double doSheT", doShellT-doShellC);
		intent.putExtra("double doFlaT", doDimTh-doDimC);
		//Flange
		intent.putExtra("double doId", doFlgId);
		//Element
		intent.putExtra("double doR", doFlR);
		intent.putExtra("double doG0", doKeiG0);
		intent.putExtra("double doG1", doKeiG1);
		intent.putExtra("double doK", doKeiK);
		intent.putExtra("double doK1", doKeiK1);
		intent.putExtra("double doe", doKeie);
		intent.putExtra("double dod", doKeid);
		intent.putExtra("double doL", doLL);
		intent.putExtra("double doStr", doStr);
		
		intent.putExtra("double doGasMN", doBoGaMng);
		intent.putExtra("double doBolMN", doBoGaMn);
		intent.putExtra("double doBolJP", doBoGaJp);
		//
		intent.putExtra("double do15So1", do15So1);
		intent.putExtra("double do15So2", do15So2);
		intent.putExtra("double do15Sa1", do15Sa1);
		intent.putExtra("double do15Sa2", do15Sa2);
		intent.putExtra("double doTawami", doTawami);
		//
		intent.putExtra("inUnit", inUnit);
		//
		startActivityForResult(intent, 222);

	}

	
	////////////////////////////////////////////
	//Gasketの設定
	//荷重の計算
	public void subBolGas(){
		int i;
		// All three error slots and both warnings are cleared at the start, so an earlier run's
		// messages do not remain.
		for(i=0;i<3;i++){
			stErBolGas[i] = "";
			if(i<2){
				stWoBolGas[i] = "";
			}
		}
		
		// Negative pressure is computed with its magnitude. flgPM picks the moment rules instead.
		double doPr = Math.abs(doDsnPr);//計算圧力
		
		//ボルトの有効面積の合計
		if (flgBolDorA){
			// Ab is the total root area: n·πd²/4, or n·A when the area is entered. For example, 16
			// bolts of root diameter 20 give about 5026.5.
			doBoGaAb = (inBolN*Math.PI*Math.pow(doBolMD,2.0)/4);
		}else{
			doBoGaAb = (inBolN*doBolMA);
		}
		
		//b0
		stMaxBo = "";
		
		// doBoGaBoM stays 0 unless the capped (w+Tg)/2 basis applies.
		doBoGaBoM = .0;
		// b0 follows the basis text. For example, "(w+3N)/8" with w 3 and N 16 gives 51/8 = 6.375.
		if(stGasBasW.equals("N/2")){
			doBoGaBo = (doGasN/2);
		}else if(stGasBasW.equals("(w+Tg)/2")){
			// (w+Tg)/2 is capped at (w+N)/4, and the uncapped value is kept in doBoGaBoM for the
			// report.
			doBoGaBo = ((doGasW+doGasT)/2);
			//
			doBoGaBoM = doBoGaBo;
			stMaxBo = "(w+N)/4";
			doMaxBo = ((doGasW+doGasN)/4);
			if(doBoGaBo>doMaxBo){
				doBoGaBo = ((doGasW+doGasN)/4);
			}
			//
			if(doGasW>doGasN){
				// This basis requires w ≤ N, and the other bases limit w to N/2 for their facings.
				stErBolGas[0] = "w > N, Change w or N";	
			}
			
		}else if(stGasBasW.equals("(w+N)/4")){
			doBoGaBo = ((doGasW+doGasN)/4);
			if(doGasW>(doGasN/2)&&inGasZa==5){
				stErBolGas[0] = "w > N/2, Change w or N";	
			}
		}else if(stGasBasW.equals("(w+3N)/8")){
			doBoGaBo = ((doGasW+(3*doGasN))/8);
			if(doGasW>(doGasN/2)&&inGasZa==5){
				stErBolGas[0] = "w > N/2, Change w or N";	
			}
		}else if(stGasBasW.equals("N/4")){
			doBoGaBo = doGasN/4;
			if(doGasW>(doGasN/2)&&inGasZa==6){
				stErBolGas[0] = "w > N, Change w or N";	
			}
		}else if(stGasBasW.equals("3N/8")){
			doBoGaBo = ((3*doGasN)/8);
			if(doGasW>(doGasN/2)&&inGasZa==6){
				stErBolGas[0] = "w > N, Change w or N";	
			}
		}else if(stGasBasW.equals("7N/16")){
			doBoGaBo = ((7*doGasN)/16);
		}else if(stGasBasW.equals("w/8")){
			doBoGaBo = (doGasW/8);
		}

		//b0とboDの比較で有効幅bとGを決める
		if(doBoGaBo>doBoD){
			//有効幅
			doBoGaB = (doBD*Math.pow(doBoGaBo, 0.5));

			// When b0 exceeds boD, b = doBD·√b0 and G = gasket OD − 2b. In inch units (0.25 and
			// 0.5), b0 0.5 gives b ≈ 0.354.
			doBoGaG = (doGasOD-(2*doBoGaB));
			flBoGaRu = true;
			
		}else{
			// Otherwise b = b0 and G = OD − N, or OD − w for the w/8 basis.
			flBoGaRu = false;
			if(stGasBasW.equals("w/8")){
				doBoGaB = doBoGaBo;
				doBoGaG = (doGasOD-doGasW);
			}else{
				doBoGaB = doBoGaBo;
				doBoGaG = (doGasOD-doGasN);
			}
			
		}
		
		// N1 is the gasket width at which the bolt load Ab·σa would reach seating stress y on
		// circle G.
		doBoGaN1 = ((doBoGaAb*doBolSa)/(2*Math.PI*doGasSeat*doBoGaG));

		doBoGaGpy = ((doBoGaG*doPr)/(800*doFacY));
		
		//円周率の設定（π以外は3.14）
		double doI = Math.PI;
		// The pi setting applies to the load formulas but not to the bolt areas, which always use
		// Math.PI.
		if(!stPI.equals("π")){
			doI = 3.14;
		}

//		Hにおける全管端荷重
		doBoGaH = ((doI*Math.pow(doBoGaG,2.0)*doPr)/4);
//		Hpにおけるガスケット反力
		doBoGaHp = (2*doI*doBoGaB*doBoGaG*doGasFac*doPr);
		// H = πG²P/4 and Hp = 2πbGmP. Wm1 is their sum. For example, G 500 at P 1 gives H ≈
		// 196350.
		doBoGaHhp = (doBoGaH+doBoGaHp);
//		取り付けに必要な締め付け荷重
		doBoGaBgy = (doI*doBoGaB*doBoGaG*doGasSeat);

		// Wm2 = πbGy, the seating load.
		doBoGaWm1 = doBoGaHhp;
		doBoGaWm2 = doBoGaBgy;

		// The typed or listed loads doFelWm1 and doFelWm2 replace Wm1 and Wm2 only when they are
		// larger, so each design load is the maximum of the two sources.
		if(doFelWm1>doBoGaHhp){
			// Wm1 and Wm2 are each the larger of the computed and the given load.
			doBoGaWm1 = doFelWm1;
		}
		
		if(doFelWm2>doBoGaBgy){
			doBoGaWm2 = doFelWm2;
		}

		// The required area Am is the larger of Wm1 over the operating bolt stress and Wm2 over
		// the seating bolt stress.
		doBoGaAm1 = (doBoGaWm1/doBolSo);
		doBoGaAm2 = (doBoGaWm2/doBolSa);
		
		doBoGaAm = doBoGaAm1;

		if(doBoGaAm2>doBoGaAm1){
			doBoGaAm = doBoGaAm2;
		}

		// Mn is the minimum bolt count, Am divided by one bolt's root area. For example, Am 4000
		// with root diameter 20 gives about 12.73.
		if(flgBolDorA){
			doBoGaMn = (4*doBoGaAm/(Math.PI*Math.pow(doBolMD,2)));

		}else{
			doBoGaMn = (doBoGaAm/doBolMA);
		}

		// Mng is the gasket width needed under the larger of Am and Ab, and it is compared with N
		// below.
		doBoGaMng = ((doBoGaAm*doBolSa)/(2*Math.PI*doGasSeat*doBoGaG));
		if(doBoGaN1>doBoGaMng){
			doBoGaMng = doBoGaN1;
		}
		
		// The gasket seating load W uses Am2 under negative pressure and Am otherwise, averaged
		// with Ab times σa.
		if(!flgPM){
			doBoGaWba = (0.5*(doBoGaAm2+doBoGaAb)*doBolSa);
		}else{
			doBoGaWba = (0.5*(doBoGaAm+doBoGaAb)*doBolSa);
		}

		// Warnings: a count that is not a multiple of 4, or a needed gasket width above N.
		if(inBolN%4>0){
			stWoBolGas[0] = getString(R.string.err_bolgas1);
		}
		if(doBoGaMng>doGasN){
			stWoBolGas[1] = getString(R.string.err_bolgas2);
		}
		
		// A minimum count above the actual count is an error. It is shown rounded up to 0.1, so
		// 12.73 shows "12.8".
		if(doBoGaMn>inBolN){
			stErBolGas[1] = getString(R.string.err_bolgas3)+
					" (Min.:"+
					Double.toString(Math.ceil(doBoGaMn*10.0)/10.0)+")";
		}
		// The bolt pitch is the chord BCD·sin(π/n). For example, 585 with 16 bolts gives about
		// 114.1. A pitch under the minimum is an error.
		if(doBoGaJp< doBolMP){
			stErBolGas[2] = getString(R.string.err_bolgas4)+
					" (Min.:"+
					String.valueOf(doBolMP)+")";
		}

	}

	
	////////////////////////////////////////////
	//Moment計算
	public void subFlgMoment(){
		double doPr = Math.abs(doDsnPr);//計算圧力
		// Lever arms: hG is half of BCD − G (for example, 585 and 500 give 42.5), hD runs to the
		// hub or bore, and hT is the mean of the arms.
		if(stFty.equals("WN")||stFty.equals("LWN")||stFty.equals("SOh")){
			// For hubbed types, hD is R plus half of g1.
			doMohD = doFlR+(0.5*doKeiG1);	
			doMohG = (doDimBcd-doBoGaG)/2;	
			doMohT = (doFlR+doKeiG1+doMohG)/2;		
		}else if(stFty.equals("SOHa")||stFty.equals("SOHb")||stFty.equals("SOHc")){
			// For SOH and slip-on types, hD is half of BCD − bore, and hT is the mean of hD and
			// hG.
			doMohD = (doDimBcd-doFlgId)/2;	
			doMohG = (doDimBcd-doBoGaG)/2;	
			doMohT = (doMohD+doMohG)/2;	
		}
		else if(stFty.equals("SOa")||stFty.equals("SOb")||stFty.equals("SOc")||stFty.equals("FO")){
			doMohD = (doDimBcd-doFlgId)/2;
			doMohG = (doDimBcd-doBoGaG)/2;	
			doMohT = (doMohD+doMohG)/2;				
		}

		double doI = Math.PI;
		if(!stPI.equals("π")){
			doI = 3.14;
		}

		// HD = πB²P/4 is the end load inside the bore, HG = Wm1 − H the gasket load, and HT = H −
		// HD the rest.
		doMoHD = ((doI*Math.pow(doFlgId,2)*doPr)/4);

		doMoHG = (doBoGaWm1-doBoGaH);
////////////////////////////////////////////
		if(!flgPM){
			// Under negative pressure the gasket load is taken as 0.
			doMoHG = 0;
		}
////////////////////////////////////////////
		
		doMoHT = (doBoGaH-doMoHD);
////////////////////////////////////////////
		if(!flgPM){
			// Negative pressure measures the arms from hG, so MD = HD(hD − hG), MT = HT(hT − hG)
			// and MG = 0.
			doMoMD = (doMoHD*(doMohD-doMohG));
			doMoMG = 0;
			doMoMT = (doMoHT*(doMohT-doMohG));
			
		}else{
			// Positive pressure uses MD = HD·hD, MG = HG·hG and MT = HT·hT.
			doMoMD = (doMoHD*doMohD);
			doMoMG = (doMoHG*doMohG);
			doMoMT = (doMoHT*doMohT);
		}
////////////////////////////////////////////
		doMoMo1 = (doMoMD+doMoMG+doMoMT);
		// Mo1 is the sum of the three operating moments. The seating moment Mo2 is W·hG.
		doMoMo2 = (doBoGaWba*doMohG);
	}

	
	//CFTs calculate  Flange Thickness
	//フランジ厚さの計算
	public void subCFTr(){
		// Collar (CF) thicknesses come straight from closed formulas. No stress search is run.
		double doPr = Math.abs(doDsnPr);//計算圧力
		doMohG = (doDimBcd-doBoGaG)/2;			
		// t1 (operating) and t2 (seating) include the je factor. For example, t1 =
		// G·√(0.3P/(σo·je) + 1.9·Wm1·hG/(σo·je·G³)).
		doFlTr1 = (doBoGaG*Math.pow((0.3*doPr/doFlgSo/doFlgJe+1.9*doBoGaWm1*doMohG/doFlgSo/doFlgJe/Math.pow(doBoGaG,3)),0.5));

		doFlTr2 = (doBoGaG*Math.pow((1.9*doBoGaWba*doMohG/doFlgSa/doFlgJe/Math.pow(doBoGaG,3)),0.5));
		

		// t3 and t4 are the same loads without the pressure term or je.
		doFlTr3 = Math.pow((1.9*doBoGaWm1*doMohG/doFlgSo/doBoGaG),0.5);
		doFlTr4 = Math.pow((1.9*doBoGaWba*doMohG/doFlgSa/doBoGaG),0.5);
		
		//小数点以下の切り上げ処理
		//※inSimoKeta＝小数点以下の桁数・切り上げ
		BigDecimal bd1 = new BigDecimal(String.valueOf(doFlTr1));
		// Results are rounded up, so 23.451 at 2 decimals becomes 23.46.
		doFlTr1 = bd1.setScale(inSimoKeta, RoundingMode.CEILING).doubleValue();

		BigDecimal bd2 = new BigDecimal(String.valueOf(doFlTr2));
		doFlTr2 = bd2.setScale(inSimoKeta, RoundingMode.CEILING).doubleValue();

		BigDecimal bd3 = new BigDecimal(String.valueOf(doFlTr3));
		doFlTr3 = bd3.setScale(inSimoKeta, RoundingMode.CEILING).doubleValue();

		BigDecimal bd4 = new BigDecimal(String.valueOf(doFlTr4));
		doFlTr4 = bd4.setScale(inSimoKeta, RoundingMode.CEILING).doubleValue();

//		TrにTr1とTr2の大きい方を設定値とする
		if(doFlTr1>=doFlTr2){
			// tr is the larger of t1 and t2, and trn the larger of t3 and t4.
			doFlTr = doFlTr1;
		}else{
			doFlTr = doFlTr2;
		}
//		TrnにTr3とTr4の大きい方を設定値とする
		if(doFlTr3>=doFlTr4){
			doFlTrn = doFlTr3;
		}else{
			doFlTrn = doFlTr4;
		}
		// The fifth, stiffness-based thickness applies only with Yes and positive pressure.
		// Otherwise it is 0.
		if(flgPYN&&flgPM){
			if(inUnit==0||inUnit==1){
				// The allowed deflection is doDL0 up to diameter doND, and beyond that doDL1 times
				// the Y-side diameter, truncated one place beyond the thickness precision.
				if(doFlgYoD<=doND){
					doTawami = doDL0;
				}else{
					doTawami = doDL1*doFlgYoD;
					BigDecimal bd = new BigDecimal(String.valueOf(doTawami));
					doTawami = bd.setScale(inSimoKeta+1, RoundingMode.DOWN).doubleValue();
				}
			}else{	
				// Inch units use 0.03 up to 24 inches.
				if(doFlgYoD<=24){
					doTawami = 0.03;
				}else{
					doTawami = doDL1*doFlgYoD;
					BigDecimal bd = new BigDecimal(String.valueOf(doTawami));
					doTawami = bd.setScale(inSimoKeta+1, RoundingMode.DOWN).doubleValue();
				}

			}

			
			double doEY = (doFlgY*doTawami);
			// t5 = ∛(G(0.0435G³P + 0.5·Ab·σb·hG)/(Y·δ)), with Y the modulus entered and δ the
			// allowed deflection.
			doFlTr5 = (doBoGaG*(0.0435*Math.pow(doBoGaG,3)*doPr+(0.5*doBoGaAb*doBolSo*doMohG))/doEY);

			doFlTr5 = Math.cbrt(doFlTr5);
			BigDecimal bd5 = new BigDecimal(String.valueOf(doFlTr5));
			doFlTr5 = bd5.setScale(inSimoKeta, RoundingMode.CEILING).doubleValue();
		}else{
			doFlTr5 = 0;
		}
	}

	
	public void subSOTr(){
		//フランジ板の最小厚さ計算
		doFlTr1=Math.pow(doFacY*doMoMo1/doFlgSo/doFlgId,0.5);
		// Slip-on and FO thickness is √(Y·M/(σ·B)) for each moment, rounded up, and the larger
		// result is used.
		doFlTr2=Math.pow(doFacY*doMoMo2/doFlgSa/doFlgId,0.5);
		BigDecimal bD1 = new BigDecimal(String.valueOf(doFlTr1));
		doFlTr1=bD1.setScale(inSimoKeta,RoundingMode.CEILING).doubleValue();
		BigDecimal bD2 = new BigDecimal(String.valueOf(doFlTr2));
		doFlTr2=bD2.setScale(inSimoKeta,RoundingMode.CEILING).doubleValue();
		if (doFlTr1>doFlTr2){
			doFlTr=doFlTr1;
		}else{
			doFlTr=doFlTr2;
		}
	}

	
	//ＷＮ用の式群
	public void subWNTr(){
    	if(stFty.equals("WN")||stFty.equals("LWN")||stFty.equals("SOh")){
    		// e = F/h0 and d = U·h0·g0²/V, with FL and VL in place of F and V for the non-hub
    		// types.
    		doKeie=doFacF/doKeiK1[4];
    		doKeid=doFacU*doKeiK1[4]*Math.pow(doKeiG0,2)/doFacV;
    	}else{
    		doKeie=doFacFL/doKeiK1[4];
    		doKeid=doFacU*doKeiK1[4]*Math.pow(doKeiG0,2)/doFacVL;
    	}
		// Picks the hub stress limits do15Sfo and do15Sfa, and in15S records which rule was
		// applied.
		if(flgCoYN==false){
			// Without the cone option, SOH and LWN use the flange stresses as they are (code 10).
			// The others use the lower of flange and shell (code 20).
			if (stFty.equals("SOHa")||stFty.equals("SOHb")||stFty.equals("SOHc")||stFty.equals("LWN")){
				in15S=10;
				do15Sfo=doFlgSo;
				str15Sfo="fo";
				do15Sfa=doFlgSa;
				str15Sfa="fa";
			}else{
				in15S=20;
				do15So1=doShellSo;
				do15Sa1=doShellSa;
				if(doFlgSo>doShellSo){
					do15Sfo=doShellSo;
					str15Sfo="no";
				}else{
					do15Sfo=doFlgSo;
					str15Sfo="fo";
				}
				if(doFlgSa>doShellSa){
					do15Sfa=doShellSa;
					str15Sfa="na";
				}else{
					do15Sfa=doFlgSa;
					str15Sfa="fa";
				}
			}
		}else{
			if (stFty.equals("SOh")){
				// With the cone option, SOh uses 1.5 times the lower of flange and shell (code
				// 31).
				in15S=31;
				//So・Sa用
				do15So1=doFlgSo*1.5;
				do15So2=doShellSo*1.5;
				do15Sa1=doFlgSa*1.5;
				do15Sa2=doShellSa*1.5;
				//So・Sa選定
				if(doFlgSo>doShellSo){
					do15Sfo=doShellSo*1.5;
					str15Sfo="no";
				}else{
					do15Sfo=doFlgSo*1.5;
					str15Sfo="fo";
				}
				if(doFlgSa>doShellSa){
					do15Sfa=doShellSa*1.5;
					str15Sfa="na";
				}else{
					do15Sfa=doFlgSa*1.5;
					str15Sfa="fa";
				}
			}else if(stFty.equals("WN")){
				// WN compares 1.5 times the flange stress with 2.5 times the shell stress and
				// takes the lower (code 32).
				in15S=32;
				//So・Sa用
				do15So1=doFlgSo*1.5;
				do15So2=doShellSo*2.5;
				do15Sa1=doFlgSa*1.5;
				do15Sa2=doShellSa*2.5;
				//So・Sa選定
				if((doFlgSo*1.5)>(doShellSo*2.5)){
					// For example, a flange So of 100 and a shell So of 50 give 150 against 125,
					// so the shell limit 125 applies.
					do15Sfo=doShellSo*2.5;
					str15Sfo="no";
				}else{
					do15Sfo=doFlgSo*1.5;
					str15Sfo="fo";
				}
				if((doFlgSa*1.5)>(doShellSa*2.5)){
					do15Sfa=doShellSa*2.5;
					str15Sfa="na";
				}else{
					do15Sfa=doFlgSa*1.5;
					str15Sfa="fa";
				}

			}else{			
				// Other types use 1.5 times the flange stresses (code 21).
				in15S=21;
				//So・Sa用
				do15Sfo=doFlgSo*1.5;
				str15Sfo="fo";
				do15So1=doFlgSo*1.5;
				//So・Sa選定
				do15Sfa=doFlgSa*1.5;
				str15Sfa="fa";
				do15Sa1=doFlgSa*1.5;
			}
			//捨て計算

			BigDecimal bdSta1 = new BigDecimal(String.valueOf(do15Sfo));
			// The limits are truncated to the stress precision, so a rounded stress is compared
			// with a limit that has not been rounded up.
			do15Sfo=bdSta1.setScale(inSimoKetaS,RoundingMode.DOWN).doubleValue();
			
			BigDecimal bdSta2 = new BigDecimal(String.valueOf(do15Sfa));
			do15Sfa=bdSta2.setScale(inSimoKetaS,RoundingMode.DOWN).doubleValue();
			
			BigDecimal bdSta3 = new BigDecimal(String.valueOf(do15So1));
			do15So1=bdSta3.setScale(inSimoKetaS,RoundingMode.DOWN).doubleValue();
			
			BigDecimal bdSta4 = new BigDecimal(String.valueOf(do15So2));
			do15So2=bdSta4.setScale(inSimoKetaS,RoundingMode.DOWN).doubleValue();
			
			BigDecimal bdSta5 = new BigDecimal(String.valueOf(do15Sa1));
			do15Sa1=bdSta5.setScale(inSimoKetaS,RoundingMode.DOWN).doubleValue();
			
			BigDecimal bdSta6 = new BigDecimal(String.valueOf(do15Sa2));
			do15Sa2=bdSta6.setScale(inSimoKetaS,RoundingMode.DOWN).doubleValue();	

		}
		// The search assumes the stresses fall as thickness rises. Each pass goes past the
		// pass/fail boundary with a finer step in the opposite direction.
		doTr=0;
		// Steps of +50 until passing, −10 until failing, +1 until passing, −0.1 until failing,
		// then +0.01 until passing. For example, 100 passes, 70 fails, 73 passes, 72.6 fails and
		// 72.68 passes.
		do{
			//必要厚さの捜索（一発目は50でプラス）
			doTr+=50;
			//応力計算および判定用サブメソッド
			subFlgStr(doTr);
		}while(flgI==false);
		do{
			//必要厚さの捜索（二発目は10でマイナス）
			doTr-=10;
			//応力計算および判定用サブメソッド
			subFlgStr(doTr);
		}while(flgI==true);
		do{
			//必要厚さの捜索（三発目は１でプラス）
			doTr+=1;
			//応力計算および判定用サブメソッド
			subFlgStr(doTr);
		}while(flgI==false);
		do{
			//必要厚さの捜索（四発目は0.1でマイナス）
			doTr-=0.1;
			//応力計算および判定用サブメソッド
			subFlgStr(doTr);
		}while(flgI==true);
		do{
			//必要厚さの捜索（五発目は0.01でプラス）
			doTr+=0.01;
			//応力計算および判定用サブメソッド
			subFlgStr(doTr);
		}while(flgI==false);
		//単位が2または3の場合
		if(inUnit==2 || inUnit==3){
			// Inch units refine once more with −0.001 until failing, then step back to the last
			// passing value.
			do{
				//必要厚さの捜索（六発目は0.001でマイナス）
				doTr-=0.001;
				//応力計算および判定用サブメソッド
				subFlgStr(doTr);
			}while(flgI==true);
			doTr+=0.001;
		}
		//doTrの所定の小数点以下への整理
		BigDecimal bdLL1 = new BigDecimal(String.valueOf(doTr));
		// Repeated float steps leave small errors, so the result is rounded half-up to the
		// thickness precision.
		doTr=bdLL1.setScale(inSimoKeta,RoundingMode.HALF_UP).doubleValue();
		doFlTr=doTr;
	}

	
	public void subBolMP(){
		
	}

	
	//応力計算および判定用サブメソッド
	public void subFlgStr(double doT){
		// Computes all ten stresses for thickness doT and sets flgI to whether each is within its
		// limit.
		if(doT>0){
	    	double doKeiA;
	    	// The radial-stress factor is 1.33 when the setting reads "133", and 4/3 otherwise.
	    	if(st13343.equals("133")==true){
	    		doKeiA=1.33;
	    	}else{
	    		 doKeiA=4.0/3.0;
	    	}
	    	
	    	// L = (t·e+1)/T + t³/d is the shared denominator of the hub and radial stresses.
	    	doLL=(doKeie*doT+1)/doFacT+Math.pow(doT, 3)/doKeid;
		    // Hub stress is f·M/(L·g1²·B), and it is checked against the 1.5 or 2.5 limit, not the
		    // plain allowable.
		    doStr[0]=doFacSF*doMoMo1/doLL/doKeiG1/doKeiG1/doFlgId;
		    // Radial stress is (α·t·e+1)·M/(L·t²·B), with α the factor chosen above.
		    doStr[1]=(doKeiA*doT*doKeie+1)*doMoMo1/doLL/doT/doT/doFlgId;
		    // Tangential stress is Y·M/(t²·B) − Z times the radial stress.
		    doStr[2]=doFacY*doMoMo1/doT/doT/doFlgId-doFacZ*doStr[1];
		    // The two averages pair the hub stress with the radial and with the tangential stress.
		    doStr[3]=(doStr[0]+doStr[1])/2;
		    doStr[4]=(doStr[0]+doStr[2])/2;
		    // Slots 5 to 9 repeat the formulas with the seating moment and are checked against Sa.
		    doStr[5]=doFacSF*doMoMo2/doLL/doKeiG1/doKeiG1/doFlgId;
		    doStr[6]=(doKeiA*doT*doKeie+1)*doMoMo2/doLL/doT/doT/doFlgId;
		    doStr[7]=doFacY*doMoMo2/doT/doT/doFlgId-doFacZ*doStr[6];
		    doStr[8]=(doStr[5]+doStr[6])/2;
		    doStr[9]=(doStr[5]+doStr[7])/2;
		    //doStr各要素に対する捨て計算
			for(int i=0;i<=9;i++){
				// Each stress is rounded up to the stress precision before the comparison.
				BigDecimal bdMP1 = new BigDecimal(String.valueOf(doStr[i]));
				doStr[i]=bdMP1.setScale(inSimoKetaS,RoundingMode.CEILING).doubleValue();
			}
		    // One stress over its limit fails the whole thickness.
		    if(doStr[0]>do15Sfo||
		       doStr[1]>doFlgSo||
		       doStr[2]>doFlgSo||
		       doStr[3]>doFlgSo||
		       doStr[4]>doFlgSo||
		       doStr[5]>do15Sfa||
		       doStr[6]>doFlgSa||
		       doStr[7]>doFlgSa||
		       doStr[8]>doFlgSa||
		       doStr[9]>doFlgSa){
		    	flgI=false;
		    }else{
		    	flgI=true;
		    }
		}else{
			//doT<=0
	    	doStr[0]=0;
		    doStr[1]=0;
		    doStr[2]=0;
		    doStr[3]=0;
		    doStr[4]=0;
		    doStr[5]=0;
		    doStr[6]=0;
		    doStr[7]=0;
		    doStr[8]=0;
		    doStr[9]=0;
	    	// A thickness of zero or less fails, so the search keeps moving upward.
	    	flgI=false;			
		}
	}


	//入力したデータを配列に取り出す。
	private void subInputData(String[] stIn,boolean flgI){
		
		//Ａ−１
		stIn[0] = etDsnSym.getText().toString();//0:開口部名
		// Slot layout: 0 to 3 design, 4 to 11 flange and choices, 12 to 18 shell, 19 to 26 and 76
		// to 78 bolt, 27 to 36 and 66 gasket, 37 to 50 dimensions, 51 to 61 loads and factors, and
		// 62 to 75 the rest.
		stIn[1] = etDsnDis.getText().toString();//1:流体の区分
		stIn[2] = etDsnPr.getText().toString();//2:最高使用圧力[MPa]
		stIn[3] = etDsnTmp.getText().toString();//3:設計温度[℃]
		//Ａ−２
		stIn[4] = String.valueOf(flgPM);//4:圧力区分（true＝Mpa／false＝kPa）
		stIn[5] = etFlgMat.getText().toString();//5:材質
		stIn[6] = etFlgSo.getText().toString();//6:So [MPa]
		stIn[7] = etFlgSa.getText().toString();//7:Sa [MPa]
		//Ａ−４
		stIn[8] = String.valueOf(inFgs);//8:フランジ規格
		stIn[9] = String.valueOf(inFty);//9:フランジタイプ
		//Ａ−５
		stIn[10] = String.valueOf(flgPYN);//10:パイピング・フレキシビリティ係数（true＝有り）
		stIn[11] = String.valueOf(flgCoYN);//11:コンシックコーン有無（true＝有り）
		//Ｂ
		if(grShell.getVisibility() == View.VISIBLE||(!flgI)){
			// When saving (flgI false), every field is kept. For the report (true), hidden rows
			// give blanks.
			if(grShellIn.getVisibility() == View.VISIBLE||(!flgI)){
				stIn[12] = etShellM.getText().toString();//12:M値
				stIn[13] = etShellSo.getText().toString();//13:So [MPa]
				stIn[14] = etShellSa.getText().toString();//14:Sa [MPa]
			}else{
				stIn[12]="";
				stIn[13]="";
				stIn[14]="";
			}
			stIn[15] = etShellD.getText().toString();//15:胴板内径
			stIn[16] = etShellT.getText().toString();//16:胴板厚さ
			stIn[17] = etShellC.getText().toString();//17:胴板腐食代
			stIn[18] = String.valueOf(flgShellD);//18:D計算か、A計算か
		}else{
			stIn[12]="";
			stIn[13]="";
			stIn[14]="";
			stIn[15]="";
			stIn[16]="";
			stIn[17]="";
			// Without a shell block, the ID/OD choice is stored as ID.
			stIn[18] = String.valueOf(true);//18:D計算か、A計算か
		}
		//Ｃ
		stIn[19] = etBolMat.getText().toString();//19:ボルト材質
		stIn[20] = etBolSo.getText().toString();//20:ボルトSo[Mpa]
		stIn[21] = etBolSa.getText().toString();//21:ボルトSa[Mpa]
		stIn[22] = etBolYD.getText().toString();//22:ボルト降伏点[Mpa]
		stIn[24] = etBolOD.getText().toString();//24:ボルト仮設呼び径
		stIn[25] = etBolMP.getText().toString();
		stIn[26] = etBolN.getText().toString();
		//flgBolDorAに応じてMDとMAの格納先を入れ替え
		if(flgBolDorA){
			// Slot 23 always holds the active root value and slot 78 the other one. subOutputData
			// uses slot 76 (flgBolDorA) to put them back.
			stIn[23] = etBolMD.getText().toString();
			stIn[78] = etBolMA.getText().toString();
		}else{
			stIn[23] = etBolMA.getText().toString();
			stIn[78] = etBolMD.getText().toString();
		}
		//Ｄ
		stIn[27] = stGas;
		// Slot 27 is the gasket type code, not the visible text, so "0" marks no type.
		stIn[28] = etGasMat.getText().toString();//28:ガスケット材質
		stIn[29] = etGasTypeJ.getText().toString();//29:ガスケット種類（JIS用）
		stIn[66] = etGasTypeE.getText().toString();//66:ガスケット種類（ＥＮ用）
		stIn[30] = etGasFac.getText().toString();//30:ガスケット接触面
		stIn[31] = etGasSeat.getText().toString();
		stIn[32] = String.valueOf(inGasZa);//32:ガスケット座数
		// Gasket widths for hidden rows are blank in the report.
		if(loGasketN.getVisibility() == View.VISIBLE||(!flgI)){
			stIn[33] = etGasN.getText().toString();
		}else{
			stIn[33]="";
		}
		
		if(loGasketW.getVisibility() == View.VISIBLE||(!flgI)){
			stIn[34] = etGasW.getText().toString();
		}else{
			stIn[34]="";
		}
		
		if(loGasketT.getVisibility() == View.VISIBLE||(!flgI)){
			stIn[35] = etGasT.getText().toString();//35:ガスケットの厚さ
		}else{
			stIn[35]="";
		}
		stIn[36] = etGasOD.getText().toString();//36:ガスケットの外径
		//Ｅ
		stIn[37] = etDimOd.getText().toString();//37:フランジ外径
		stIn[38] = etDimBcd.getText().toString();//38:フランジＢＣＤ
		if(loDimHabH.getVisibility() == View.VISIBLE||(!flgI)){
			stIn[39] = etDimHh.getText().toString();//39:首長さ
		}else{
			stIn[39]="";
		}
		if(loDimHabL.getVisibility() == View.VISIBLE||(!flgI)){
			stIn[40] = etDimHl.getText().toString();//40:首長さ
			// Slot 50 stores the Hd/Hh choice, or true when the hub rows are hidden.
			stIn[50] = String.valueOf(flgDimHd);//50:首（有り：true）
		}else{
			stIn[40]="";
			stIn[50] = String.valueOf(true);//50:首（有り：true）
		}
		if(loDimHabD0.getVisibility() == View.VISIBLE||(!flgI)){
			stIn[41] = etDimHd0.getText().toString();//41:D0
		}else{
			stIn[41]="";
		}
		if(loDimHabD1.getVisibility() == View.VISIBLE||(!flgI)){
			stIn[42] = etDimHd1.getText().toString();//42:D１
		}else{
			stIn[42]="";
		}
		stIn[43] = etDimId.getText().toString();//43:内径
		
		// Slot 44 is the bolt-side thickness, which is the main thickness for FF.
		if(inFgs==0){
			stIn[44] = etDimTh.getText().toString();//44:厚さ
		}else{
			stIn[44] = etDimThBol.getText().toString();//44:厚さ
		}
		stIn[45] = etDimTh.getText().toString();//45:フランジt
		if(loDimThCF.getVisibility() == View.VISIBLE||(!flgI)){
			stIn[46] = etDimThcf.getText().toString();//46:厚さ
		}else{
			stIn[46]="";
		}
		stIn[47] = etDimC.getText().toString();//47:フランジのC
		if(loDimColCF.getVisibility() == View.VISIBLE||(!flgI)){
			stIn[48] = etDimCc.getText().toString();
		}else{
			stIn[48]="";
		}
		if(loDimWel.getVisibility() == View.VISIBLE||(!flgI)){
			stIn[49] = etDimWel.getText().toString();//49:溶接サイズ
		}else{
			stIn[49]="";
		}
		//表示中のWm1/Wm2入力欄から取り出す
		if(llFFWm1.getVisibility() == View.VISIBLE){
			// Loads come from the visible pair: typed, or from the list.
			stIn[51] = etFelWm1.getText().toString();//51:Wm1
			stIn[52] = etFelWm2.getText().toString();//52:Wm2
		}else{
			stIn[51] = etFelWm1b.getText().toString();//51:Wm1
			stIn[52] = etFelWm2b.getText().toString();//52:Wm2
		}
		
		//計算係数
		if(flgCalInp){
			// In calculate mode the typed factor slots are blank.
			for(int inX=53;inX<=61;inX++){
				stIn[inX]="";
			}
		}else{
			stIn[53] = etFacT.getText().toString();
			stIn[54] = etFacZ.getText().toString();
			stIn[55] = etFacY.getText().toString();
			stIn[56] = etFacU.getText().toString();
			stIn[57] = etFacF.getText().toString();
			stIn[58] = etFacV.getText().toString();
			stIn[59] = etFacFL.getText().toString();
			stIn[60] = etFacVL.getText().toString();
			stIn[61] = etFacSF.getText().toString();
		}
		
		stIn[62] = etBolE.getText().toString();
		stIn[63] = etBolR.getText().toString();
		// Slots 64 and 65 are the computed loads of the last bolt and gasket run, which later
		// become List10 columns 65 and 66.
		stIn[64] = String.valueOf(doBoGaHhp);
		stIn[65] = String.valueOf(doBoGaBgy);
		//フランジ係数
		if(loFlgJe.getVisibility() == View.VISIBLE||(!flgI)){
			stIn[70] = etFlgJe.getText().toString();
		}else{
			stIn[70]="";
		}
		if(loFlgY.getVisibility() == View.VISIBLE||(!flgI)){
			stIn[67] = etFlgY.getText().toString();
			stIn[69] = etFlgYoD.getText().toString();
			// Slot 68 is always blank.
			stIn[68] = "";
		}else{
			stIn[67]="";
			stIn[69]="";
			stIn[68] = "";
		}
		// Slot 71 records calculate or input mode for the restore.
		stIn[71] = String.valueOf(flgCalInp);
		//ＦＦ用
		if(grFFlange.getVisibility() == View.VISIBLE && loFelBM.getVisibility() != View.VISIBLE && flgI){
			// In the report, the standard details are blank when the stress block shows without a
			// listed standard.
			stIn[72] = "";
			stIn[73] = "";
			stIn[74] = "";
			stIn[75] = "";
		}else{
			// Strengths are stored as "So/Sa" and BCD as "BCD/name", which subOutputData splits
			// again.
			stIn[72] = etFelBM.getText().toString();
			stIn[73] = etFelBStr.getText().toString()+"/"+etFelBStrA.getText().toString();
			stIn[74] = etFelNYd.getText().toString();
			stIn[75] = etFelBCD.getText().toString()+"/"+tvFelName.getText().toString();
		}
		// Slot 76 tells which root value is in slot 23.
		stIn[76] = String.valueOf(flgBolDorA);
		
		stIn[77] = etBolHd.getText().toString();
		
		//null要素を空文字に置き換え
		for (int i=0;i<stIn.length;i++){
			// Any slot not assigned (slot 79, for instance) becomes "", so the workbook never
			// receives null.
			if(stIn[i]==null){
				stIn[i]="";
			}
		}
	}


	// Puts a saved record back on screen. stOut[k] holds subInputData slot k-1.
	private void subOutputData(String[] stOut) {
		// Clicks run in a set order: default facing and type first, then unit-dependent switches,
		// then values, so that each watcher finds the state it needs.
		int ii;
		// 出力データを戻す

		onClick(btnFgs[1]);
		// Clicking MF-M and WN first builds a known layout. The saved choices are clicked again
		// later.
		onClick(btnFty[0]);
		// The hub and ID rows are shown so their fields can take saved text. The type click later
		// hides the ones not needed.
		loDimHabD0.setVisibility(View.VISIBLE);
		loDimHabD1.setVisibility(View.VISIBLE);
		loDimId.setVisibility(View.VISIBLE);

		// The gasket choice is reset so the restored gasket type rebuilds it.
		btnGasTyp[6].setVisibility(View.VISIBLE);
		grDimFTyp.setVisibility(View.GONE);
		stGas = "0";
		inGasZa = 0;
		inGasBasGr = 0;
		stGasBasGr = "";
		etFacGg1.setText("");
		etFacHho.setText("");
		etFacK.setText("");
		etFacToff.setText("");
		etFacZoff.setText("");
		etFacYoff.setText("");
		etFacUoff.setText("");
		etFacFoff.setText("");
		etFacVoff.setText("");
		etFacFLoff.setText("");
		etFacVLoff.setText("");
		etFacSFoff.setText("");

		// 設計条件
		etDsnDis.setText(stOut[2]);
		// Design pressure (slot 2) is stOut[3].
		etDsnPr.setText(stOut[3]);
		etDsnTmp.setText(stOut[4]);
		// The P/M choice is set before the type, so choosing CF under negative pressure falls back
		// to FO.
		flgPM = Boolean.valueOf(stOut[5]);
		if (flgPM) {
			onClick(btnP);
		} else {
			onClick(btnM);
		}

		// 材料
		etFlgMat.setText(stOut[6]);
		// Flange So and Sa (slots 6 and 7) are stOut[7] and stOut[8].
		etFlgSo.setText(stOut[7]);
		etFlgSa.setText(stOut[8]);

		// フランジタイプ
		inFgs = Integer.valueOf(stOut[9]);
		// inFgs and inFty are set here only for etFtygs. The button clicks below set them again.
		inFty = Integer.valueOf(stOut[10]);
		flgPYN = Boolean.valueOf(stOut[11]);
		flgCoYN = Boolean.valueOf(stOut[12]);
		// The type and facing codes are cleared, so the clicks below start from no selection.
		etFtygs.setText("");
		stFty = "";
		stFgs = "";
		// フランジ種類
		if (inFgs >= 0) {
			// A negative index means nothing was chosen, so all buttons are left gray.
			onClick(btnFgs[inFgs]);
		} else {
			for (ii = 0; ii <= 6; ii++) {
				btnFgs[ii].setBackgroundColor(Color.parseColor("#CCCCCC"));
			}
		}
		// フランジ型式
		if (inFty >= 0) {
			onClick(btnFty[inFty]);
		} else {
			btnFty[0].setImageResource(R.drawable.ic_flange_wn);
			btnFty[1].setImageResource(R.drawable.ic_flange_lwn);
			btnFty[2].setImageResource(R.drawable.ic_flange_soha);
			btnFty[3].setImageResource(R.drawable.ic_flange_sohb);
			btnFty[4].setImageResource(R.drawable.ic_flange_soh);
			btnFty[5].setImageResource(R.drawable.ic_flange_soa);
			btnFty[6].setImageResource(R.drawable.ic_flange_sob);
			btnFty[7].setImageResource(R.drawable.ic_flange_cf);
			btnFty[8].setImageResource(R.drawable.ic_flange_fo);
			btnFty[9].setImageResource(R.drawable.ic_flange_sohc);
			btnFty[10].setImageResource(R.drawable.ic_flange_soc);
			for (ii = 0; ii <= 10; ii++) {
				btnFty[ii].setBackgroundColor(Color.parseColor("#CCCCCC"));
			}
		}
		// Yes or No is clicked after the type, so the CF rows follow the saved choice.
		if (flgPYN) {
			onClick(btnYes);
		} else {
			onClick(btnNo);
		}
		// Y (slot 67) and DT (slot 69) are stOut[68] and stOut[70].
		etFlgY.setText(stOut[68]);
		etFlgYoD.setText(stOut[70]);
		etFlgJe.setText(stOut[71]);

		// シェル
		etShellM.setText(stOut[13]);
		// The shell values are set before the ID/OD click, so subFlgB uses them.
		etShellSo.setText(stOut[14]);
		etShellSa.setText(stOut[15]);
		etShellD.setText(stOut[16]);
		etShellT.setText(stOut[17]);
		etShellC.setText(stOut[18]);
		// 内径/外径の切り替え
		flgShellD = Boolean.valueOf(stOut[19]);
		// The ID/OD click recomputes the bore from the restored shell.
		if (flgShellD) {
			onClick(btnId);
		} else {
			onClick(btnOd);
		}

		// ボルト
		etBolMat.setText(stOut[20]);
		// Bolt fields use stOut[21] and up, which are slots 20 and up.
		etBolSo.setText(stOut[21]);
		etBolSa.setText(stOut[22]);
		etBolYD.setText(stOut[23]);
		etBolOD.setText(stOut[25]);
		etBolMP.setText(stOut[26]);
		etBolN.setText(stOut[27]);
		// stOut[77] is the diameter-or-area flag. The active root is in stOut[24] and the other in
		// stOut[79].
		if (stOut[77].equals("true")) {
			etBolMD.setText(stOut[24]);
			etBolMA.setText(stOut[79]);
		} else {
			etBolMD.setText(stOut[79]);
			etBolMA.setText(stOut[24]);
		}

		// ガスケット
		stGas = stOut[28];
		// stGas is set before etGasType, because the gasket type watcher reads stGas.
		etGasMat.setText(stOut[29]);
		// Setting the type fires its watcher, which preselects a default facing before the saved
		// one is clicked below.
		etGasType.setText(stOut[28]);
		// Type "0" means none, so the field is left blank.
		if (stOut[28].equals("0")) {
			etGasType.setText("");
		}

		etGasTypeJ.setText(stOut[30]);
		etGasTypeE.setText(stOut[67]);

		etGasFac.setText(stOut[31]);
		etGasSeat.setText(stOut[32]);
		// Facing index (slot 32) is stOut[33], with 0 meaning none.
		inGasZa = Integer.valueOf(stOut[33]);
		etGasN.setText(stOut[34]);
		etGasW.setText(stOut[35]);
		etGasT.setText(stOut[36]);

		etGasOD.setText(stOut[37]);
		// ガスケット座の選択を復元
		if (inGasZa >= 1) {
			// Facings 5 and 6 (indexes 4 and 5) use the inch buttons 12 and 13 in inch modes,
			// since index plus 8 gives 12 or 13.
			if (((inGasZa - 1 == 4) | (inGasZa - 1 == 5))) {
				if (((inUnit == 0) | (inUnit == 1))) {
					onClick(btnGasZa[inGasZa - 1]);
				} else {
					onClick(btnGasZa[inGasZa - 1 + 8]);
				}
			} else {
				onClick(btnGasZa[inGasZa - 1]);
			}
			// Type 2 also clicks its alternate facing button: inGasZa plus 8 gives 9 for 1a and 10
			// for 1b. Type 7 uses button 11.
			if (stGas.equals("2")) {
				onClick(btnGasZa[inGasZa + 8]);
			}
			if (stGas.equals("7")) {
				onClick(btnGasZa[11]);
			}
		}

		// フランジ寸法
		flgDimHd = Boolean.valueOf(stOut[51]);
		// Hd or Hh is set before the hub values, so the bore and g1 use the right meaning.
		if (flgDimHd) {
			onClick(btnHd);
		} else {
			onClick(btnHh);
		}
		// BCD is slot 38, which is stOut[39]. The hub fields below are filled only when visible.
		etDimOd.setText(stOut[38]);
		etDimBcd.setText(stOut[39]);
		if (etDimHh.getVisibility() == View.VISIBLE) {
			etDimHh.setText(stOut[40]);
		}
		if (etDimHl.getVisibility() == View.VISIBLE) {
			etDimHl.setText(stOut[41]);
		}
		if (etDimHd0.getVisibility() == View.VISIBLE) {
			etDimHd0.setText(stOut[42]);
		}
		if (etDimHd1.getVisibility() == View.VISIBLE) {
			etDimHd1.setText(stOut[43]);
		}
		// ID and the thickness fields are set even if hidden, because subInputData saves them
		// either way.
		etDimId.setText(stOut[44]);
		etDimThBol.setText(stOut[45]);
		etDimTh.setText(stOut[46]);
		etDimThcf.setText(stOut[47]);
		etDimC.setText(stOut[48]);
		etDimCc.setText(stOut[49]);
		etDimWel.setText(stOut[50]);

		// 係数
		etFacT.setText(stOut[54]);
		etFacZ.setText(stOut[55]);
		etFacY.setText(stOut[56]);
		etFacU.setText(stOut[57]);
		etFacF.setText(stOut[58]);
		etFacV.setText(stOut[59]);
		etFacFL.setText(stOut[60]);
		etFacVL.setText(stOut[61]);
		// An sf stored as "1.0" is shown as "1".
		if (stOut[62].equals("1.0")) {
			etFacSF.setText("1");
		} else {
			etFacSF.setText(stOut[62]);
		}

		// E and R (slots 62 and 63) are stOut[63] and stOut[64].
		etBolE.setText(stOut[63]);
		etBolR.setText(stOut[64]);

		stGasTypeEn = stOut[67];
		stGasType = stOut[30];

		// 先頭へスクロール
		etDsnSym.setText(stOut[1]);
		// Focus and scroll return to the top after the restore.
		etDsnSym.requestFocus();
		sc1.fullScroll(ScrollView.FOCUS_UP);

		// 計算/入力の切り替え
		flgCalInp = Boolean.valueOf(stOut[72]);
		// The calculate/input click decides which factor fields are shown.
		if (flgCalInp) {
			onClick(btnFCal);
		} else {
			onClick(btnFInp);
		}

		// The bolt standard material is slot 72.
		etFelBM.setText(stOut[73]);
		// 「/」区切りなら2つに分ける
		String[] stI = stOut[74].split("/", 2);
		// "So/Sa" is split into two fields, and a single value fills both.
		if (stI.length == 2) {
			etFelBStr.setText(stI[0]);
			etFelBStrA.setText(stI[1]);
		} else {
			etFelBStr.setText(stOut[74]);
			etFelBStrA.setText(stOut[74]);
		}
		etFelNYd.setText(stOut[75]);

		// The standard's unit is SI unless its name ends with the psi unit and ")".
		inUnitMM = 0;
		// "BCD/name" is split. Without a "/", the whole text is taken as the BCD.
		String[] stII = stOut[76].split("/", 2);
		if (stII.length == 2) {
			etFelBCD.setText(stII[0]);
			tvFelName.setText(stII[1]);
			// 名前がpsi単位で終わればインチ系
			if (tvFelName
					.getText()
					.toString()
					.endsWith(getString(R.string.psi) + ")")) {
				inUnitMM = 2;
			}
		} else {
			etFelBCD.setText(stOut[76]);
			tvFelName.setText("");
		}

		// A non-empty count-size (slot 74) means the loads came from a listed standard, so the
		// list rows are shown and the loads go into the b fields.
		if (!stOut[75].equals("")) {
			etFelWm1.setText("0");
			etFelWm2.setText("0");
			etFelWm1b.setText(stOut[52]);
			etFelWm2b.setText(stOut[53]);

			llFFWm1.setVisibility(View.GONE);
			llFFWm1b.setVisibility(View.VISIBLE);
			llFFWm2.setVisibility(View.GONE);
			llFFWm2b.setVisibility(View.VISIBLE);

			loFelBM.setVisibility(View.VISIBLE);
			loFelBStr.setVisibility(View.VISIBLE);
			loFelBStrA.setVisibility(View.VISIBLE);
			loFelNYd.setVisibility(View.VISIBLE);
			loFelBCD.setVisibility(View.VISIBLE);
			loFelName.setVisibility(View.VISIBLE);

		} else {
			etFelWm1.setText(stOut[52]);
			etFelWm2.setText(stOut[53]);
			etFelWm1b.setText("");
			etFelWm2b.setText("");

			llFFWm1.setVisibility(View.VISIBLE);
			llFFWm1b.setVisibility(View.GONE);
			llFFWm2.setVisibility(View.VISIBLE);
			llFFWm2b.setVisibility(View.GONE);

			loFelBM.setVisibility(View.GONE);
			loFelBStr.setVisibility(View.GONE);
			loFelBStrA.setVisibility(View.GONE);
			loFelNYd.setVisibility(View.GONE);
			loFelBCD.setVisibility(View.GONE);
			loFelName.setVisibility(View.GONE);
		}

		// The diameter-or-area flag is set last, and its click shows the matching row.
		flgBolDorA = Boolean.valueOf(stOut[77]);
		etBolHd.setText(stOut[78]);

		if (flgBolDorA) {
			onClick(btnSdb);
		} else {
			onClick(btnSab);
		}

		// 単位表示
		if (((inUnitMM == 0) | (inUnitMM == 1))) {
			// Labels for the standard's unit: N/mm2 and mm for SI, psi and in for inch.
			tvFBolSo.setText(getString(R.string.nmm2));
			tvFBolSa.setText(getString(R.string.nmm2));
			tvFBolBCD.setText(getString(R.string.mm));
			tvFBolSo.setTextScaleX(0.75F);
			tvFBolSa.setTextScaleX(0.75F);
		} else {
			tvFBolSo.setText(getString(R.string.psi));
			tvFBolSa.setText(getString(R.string.psi));
			tvFBolBCD.setText(getString(R.string.in));
			tvFBolSo.setTextScaleX(1);
			tvFBolSa.setTextScaleX(1);
		}

		// 最後にフォーカス
		etDsnSym.requestFocus();
	}


	// Writes row 1 of EData: intermediate sizes and flags from the last calculation for the
	// report, plus the mode inI in cell 30.
	private void subEdata(Sheet sheet1, int inI) {
		Row Row1 = sheet1.createRow(1);
		// カラム幅
		int i0;
		// Columns 1 to 17 are set to a width of 5000.
		for (i0 = 0; i0 <= 16; i0++) {
			sheet1.setColumnWidth(i0 + 1, 5000);
		}
		Cell c = Row1.createCell(0);
		c.setCellValue(etDsnDis.getText().toString());
		c = Row1.createCell(1);
		// Cell 1 holds the last inTorTD from SubActivity.
		c.setCellValue(inTorTD);
		c = Row1.createCell(9);
		// Cells 9 to 33 hold G, the clearances, bore, g1, g0, shell t and c, the thicknesses, R,
		// E, the collar sizes, the b rule flag, the mode, the nut clearance, the hub diameter and
		// Hd0.
		c.setCellValue(doBoGaG);
		c = Row1.createCell(11);
		c.setCellValue(doBtoGo);
		c = Row1.createCell(12);
		c.setCellValue(doGitoSh);
		c = Row1.createCell(13);
		c.setCellValue(doFIdtoSOd);
		c = Row1.createCell(14);
		c.setCellValue(doFlgId);
		c = Row1.createCell(15);
		c.setCellValue(doKeiG1);
		c = Row1.createCell(16);
		c.setCellValue(doKeiG0);
		c = Row1.createCell(17);
		c.setCellValue(doShellT);
		c = Row1.createCell(18);
		c.setCellValue(doShellC);

		c = Row1.createCell(21);
		c.setCellValue(doDimThBol);
		c = Row1.createCell(22);
		c.setCellValue(doDimTh);
		c = Row1.createCell(23);
		c.setCellValue(doDimC);
		c = Row1.createCell(24);
		c.setCellValue(doFlR);
		c = Row1.createCell(25);
		c.setCellValue(doFlE);
		c = Row1.createCell(26);
		c.setCellValue(doDimThcf);
		c = Row1.createCell(27);
		c.setCellValue(doDimCc);
		c = Row1.createCell(28);
		// The boolean goes in as a boolean cell, not text.
		c.setCellValue(flBoGaRu);
		c = Row1.createCell(30);
		c.setCellValue(inI);
		c = Row1.createCell(31);
		c.setCellValue(doBHtoGo);
		c = Row1.createCell(32);
		c.setCellValue(doFlHmd);
		c = Row1.createCell(33);
		c.setCellValue(doDimHd0);

		c = Row1.createCell(34);
		// Cell 34 holds a string resource label.
		c.setCellValue(getString(R.string.flangedata10));
	}


	// Asks for confirmation, then resets every input by restoring a blank record.
	private void subCleaInput() {
		AlertDialog.Builder dlg = new AlertDialog.Builder(
				new ContextThemeWrapper(this, R.style.dialog_style));
		dlg.setTitle(R.string.dialog_clear);
		dlg.setMessage(R.string.dialog_clear_input);
		dlg.setIcon(android.R.drawable.ic_dialog_info);
		dlg.setCancelable(false);
		dlg.setNegativeButton(R.string.dialog_cancel,
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int item) {
						dialog.cancel();
						return;
					}
				});

		dlg.setPositiveButton(R.string.dialog_ok,
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int item) {
						// 入力を初期値に戻す
						String[] stOutD;
						int i;
						// The blank record keeps the shifted layout of subOutputData, with
						// booleans and indexes set to safe-to-parse defaults: P mode, no facing or
						// type (-1), Yes, cone, shell ID, gasket "0", facing 0, Hd, calculate mode
						// and bolt diameter.
						stOutD = new String[80];
						for (i = 0; i < stOutD.length; i++) {
							stOutD[i] = "";
						}
						stOutD[5] = "true";
						stOutD[9] = "-1";
						stOutD[10] = "-1";
						stOutD[11] = "true";
						stOutD[12] = "true";
						stOutD[19] = "true";
						stOutD[28] = "0";
						stOutD[33] = "0";
						stOutD[51] = "true";
						stOutD[69] = "true";
						stOutD[72] = "true";
						stOutD[77] = "true";
						// The restore runs with unit changes turned off, as in onCreate.
						flgUnitChgJikkou = false;
						subOutputData(stOutD);
						flgUnitChgJikkou = true;
						// Unit 1 and 3 screens go back to the layout without conversions.
						if (inUnit == 1) {
							subUnitGamen(0);
						}
						if (inUnit == 3) {
							subUnitGamen(2);
						}
						return;
					}
				});
		dlg.create();
		dlg.show();
	}
 // フレキシビリティ包括廃止Y/N法の適用

	public void textView_onClick(View v) {
		// Offers to write the flange factor tables to stSdFile in stSdDir, or to delete that file.
		AlertDialog.Builder dlg=new AlertDialog.Builder(new ContextThemeWrapper(this, R.style.dialog_style));
		dlg.setTitle(R.string.dialog_factor);
		String stM =getString(R.string.dialog_factor1)+"\nFlange Factor (Sheet)" ;
		dlg.setMessage(stM);
		dlg.setIcon(android.R.drawable.ic_dialog_info);
		dlg.setCancelable(false);

		dlg.setNegativeButton(R.string.dialog_cancel, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				dialog.cancel();
				flgDlg = true;
			}
		});

		dlg.setNeutralButton(R.string.dialog_del, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
	            	// Delete removes the workbook file from stSdDir.
	            	File filSD =new File(stSdDir,stSdFile);
	            	filSD.delete();
			}
		});

		dlg.setPositiveButton(R.string.dialog_ok, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
		            	flgDlg = true;
		            	File filSD =new File(stSdDir,stSdFile);
		            	filSD.getParentFile().mkdir(); // フォルダがない場合はフォルダを作成
		            	// A missing file gets a new workbook with a "Flange Factor" sheet. An
		            	// existing file has that sheet overwritten and is written back.
		            	if(filSD.exists() == false){ // ファイルが存在しない場合、新規
		    				Workbook wb = new HSSFWorkbook();
		    				Sheet sheet1 = wb.createSheet("Flange Factor"); 

		    				// The T, Z, Y, U table fills rows 0 to 5, and the f, F, V, FL, VL
		    				// tables fill rows 10 to 103.
		    				subFlgTZYU(wb, sheet1);
		    				subFlgf(wb, sheet1); 

		                    // Write the output to a file
				        	FileOutputStream fileOut = null;
				        	try {
				        		fileOut = new FileOutputStream(filSD);
				        		wb.write(fileOut);
				        	}catch(IOException e){
				        		subYarinaosi();
				        		Log.w("FileUtils", "Error writing " + filSD, e);
				        	}catch (Exception e) {
				        		subYarinaosi();
				        		Log.w("FileUtils", "Failed to save file", e);
				        	}finally {
				        		try {
				        			if (null != fileOut) {
				        				fileOut.close();
				        			}
				        			wb.close();
				        		} catch (Exception ex) {
				        		}
				        	}
		            	}else{	// ファイルがある場合
		    				// Write failures in either branch show subYarinaosi's toast.
		    				POIFSFileSystem myFileSystem = null;
		    				FileInputStream myInput = null;
		    				HSSFWorkbook wb = null;

		        		try{
		    				myInput = new FileInputStream(filSD);
		    				myFileSystem = new POIFSFileSystem(myInput);
		    				wb = new HSSFWorkbook(myFileSystem);

			            	Sheet sheet1 =wb.getSheet("Flange Factor");
		    				subFlgTZYU(wb, sheet1);
		    				subFlgf(wb, sheet1); 

		    				// Write the output to a file
		    				FileOutputStream fileOut = new FileOutputStream(filSD);
		    				wb.write(fileOut);
		    				fileOut.close();
		    				wb.close();
		        		}catch(IOException e){
		        			subYarinaosi();
		        			Log.w("FileUtils", "Error writing ", e);
		        		}catch (Exception e) {
		        			subYarinaosi();
		        			e.printStackTrace();
		        			System.out.println("処理が失敗しました03");
		        			Log.w("FileUtils", "Failed to save file", e);
		        		}
		            	}
			}
		});
		dlg.create();
		dlg.show();
	}


// T, Z, Y, Uの係数表をシートに記入
	public void subFlgTZYU(Workbook wb, Sheet sheet1) { // band=1.02, 1.1, 1.2, 1.5, 2.0, 3.0, 4.0, 5.0
		// Columns 1 to 8 hold K = 1.02, 1.1, 1.2, 1.5, 2.0, 3.0, 4.0 and 5.0. For example, column
		// 5 (K = 2) gets T ≈ 1.507 and U ≈ 3.256.
		double[] doAB = {1.02, 1.1, 1.2, 1.5, 2.0, 3.0, 4.0, 5.0};
		// Slot 0 receives K, and 1 to 4 receive T, Z, Y and U.
		double[] doKei = { 0.0d, 0.0d, 0.0d, 0.0d, 0.0d }; // [1]:T, [2]:Z, [3]:Y, [4]:U

		// XLSシート記入
		Row row1 = null;
		Cell cell1 = null;
	    
		// Rows 1 to 5 are labelled U, Y, Z, T and A/B, matching the values written below.
		row1 = sheet1.createRow(0);
		cell1 = row1.createCell(1);
		cell1.setCellValue("*** TZYU ***");

		row1 = sheet1.createRow(1);
		cell1 = row1.createCell(0);
		cell1.setCellValue("U");

		row1 = sheet1.createRow(2);
		cell1 = row1.createCell(0);
		cell1.setCellValue("Y");

		row1 = sheet1.createRow(3);
		cell1 = row1.createCell(0);
		cell1.setCellValue("Z");

		row1 = sheet1.createRow(4);
		cell1 = row1.createCell(0);
		cell1.setCellValue("T");

		row1 = sheet1.createRow(5);
		cell1 = row1.createCell(0);
		cell1.setCellValue("A/B");

		for (int i = 0; i<= 7; i++) {
			// B = 1 makes the first argument K itself.
			subFlgKTZYU ( doAB[i], 1.0 , doKei);

			// U =      
			row1 = sheet1.getRow(1);
			cell1 = row1.createCell(i + 1);
			cell1.setCellValue(doKei[4]);

			// Y =       
			row1 = sheet1.getRow(2);
			cell1 = row1.createCell(i + 1);
			cell1.setCellValue(doKei[3]);

			// Z = 
			row1 = sheet1.getRow(3);
			cell1 = row1.createCell(i + 1);
			cell1.setCellValue(doKei[2]);

			// T = 
			row1 = sheet1.getRow(4);
			cell1 = row1.createCell(i + 1);
			cell1.setCellValue(doKei[1]);

			// A/B = 
			row1 = sheet1.getRow(5);
			cell1 = row1.createCell(i + 1);
			cell1.setCellValue(doAB[i]);
    	}			
	}


// f, F, V, FL, VLの計算
// g1/g0, h/ho の数値に合わせてテーブルが作成される e.g. （g1/go =1.5,  h/ho=0.3）など
	public void subFlgf(Workbook wb, Sheet sheet1) {
		// Columns 2 to 9 hold g1/g0 and rows hold the 12 h/h0 values, one block for each of f, F,
		// V, FL and VL.
		double[] dog1go = { 1.0, 1.1, 1.2, 1.5, 2.0, 3.0, 4.0, 5.0 };
		double[] dohho = { 0.1, 0.2, 0.3, 0.4, 0.5, 0.6, 0.7, 0.8 ,0.9 ,1.0, 1.3, 1.5 };
		double[] doKei = { 0.0d, 0.0d, 0.0d, 0.0d, 0.0d, 0.0d}; 
		// The blocks start at rows 11, 31, 51, 71 and 91. Each takes 12 rows, with its title one
		// row above and its g1/g0 header right after, for example rows 10 and 23 for f.
		int offsetF=11;
		int offsetBigF=31;
		int offsetV=51;
		int offsetFL=71;
		int offsetVL=91;
		Row row1 = null;
		Cell cell1 = null;
		Row row2 = null;
		Row row3 = null;
		Row row4 = null;
		Row row5 = null;

		// Each pass writes the h/h0 label and value at the start of its row in all five blocks.
		for (int i = 0; i <= 11; i++) {
			row1 = sheet1.createRow(i + offsetF); 
			row2 = sheet1.createRow(i + offsetBigF);
			row3 = sheet1.createRow(i + offsetV); 
			row4 = sheet1.createRow(i + offsetFL); 
			row5 = sheet1.createRow(i + offsetVL); 
			cell1 = row1.createCell(0);
			cell1.setCellValue("h/ho =");
			cell1 = row1.createCell(1);
			cell1.setCellValue(dohho[i]);
			cell1 = row2.createCell(0);
			cell1.setCellValue("h/ho =");
			cell1 = row2.createCell(1);
			cell1.setCellValue(dohho[i]);
			cell1 = row3.createCell(0);
			cell1.setCellValue("h/ho =");
			cell1 = row3.createCell(1);
			cell1.setCellValue(dohho[i]);
			cell1 = row4.createCell(0);
			cell1.setCellValue("h/ho =");
			cell1 = row4.createCell(1);
			cell1.setCellValue(dohho[i]);
			cell1 = row5.createCell(0);
			cell1.setCellValue("h/ho =");
			cell1 = row5.createCell(1);
			cell1.setCellValue(dohho[i]);

			// 同じ行で、列ごとにg1/g0が１、１．１、、、と変わってゆく
			for (int j = 0; j <= 7; j++) {
				// With g0 = 1 and B = 1, h0 is 1, so the first argument is h/h0 itself and the
				// second is g1/g0.
				subFlgFVf(dohho[i], dog1go[j], 1.0, 1.0, "WN", doKei); // WN#FlngTyp
				// f =      
				cell1 = row1.createCell(j + 2); 
				cell1.setCellValue(doKei[2]);
				// F = 
				cell1 = row2.createCell(j + 2);
				cell1.setCellValue(doKei[0]);
				// V = 
				cell1 = row3.createCell(j + 2); 
				cell1.setCellValue(doKei[1]);

				// SOHa gives the FL and VL values for the same grid.
				subFlgFVf(dohho[i], dog1go[j], 1.0, 1.0, "SOHa", doKei); // SOHa#FlngTyp
				// FL = 
				cell1 = row4.createCell(j + 2); 
				cell1.setCellValue(doKei[0]);
				// VL = 
				cell1 = row5.createCell(j + 2); 
				cell1.setCellValue(doKei[1]);

			} 
		} 

		// 一番上に項目の見出しをつける
		row1 = sheet1.createRow(10); 
		// Block titles sit one row above each block's first data row.
		row2 = sheet1.createRow(30); 
		row3 = sheet1.createRow(50);
		row4 = sheet1.createRow(70);
		row5 = sheet1.createRow(90); 
		cell1 = row1.createCell(2);
		cell1.setCellValue("*** f ***");
		cell1 = row2.createCell(2);
		cell1.setCellValue("*** F ***");
		cell1 = row3.createCell(2);
		cell1.setCellValue("*** V ***");
		cell1 = row4.createCell(2);
		cell1.setCellValue("*** FL ***");
		cell1 = row5.createCell(2);
		cell1.setCellValue("*** VL ***");

		// g1/goの見出しをつける
		row1 = sheet1.createRow(23);
		// The g1/g0 header rows sit just after each block's 12 data rows.
		row2 = sheet1.createRow(43); 
		row3 = sheet1.createRow(63);
		row4 = sheet1.createRow(83);
		row5 = sheet1.createRow(103);
		cell1 = row1.createCell(1);
		cell1.setCellValue("g1/go =");
		cell1 = row2.createCell(1);
		cell1.setCellValue("g1/go =");
		cell1 = row3.createCell(1);
		cell1.setCellValue("g1/go =");
		cell1 = row4.createCell(1);
		cell1.setCellValue("g1/go =");
		cell1 = row5.createCell(1);
		cell1.setCellValue("g1/go =");

		// 横方向についても表に記入
		for (int k = 0; k <= 7; k++) {
			// The header values match the g1/g0 used in the same columns.
			cell1 = row1.createCell(k + 2);
			cell1.setCellValue(dog1go[k]);
			cell1 = row2.createCell(k + 2);
			cell1.setCellValue(dog1go[k]);
			cell1 = row3.createCell(k + 2);
			cell1.setCellValue(dog1go[k]);
			cell1 = row4.createCell(k + 2);
			cell1.setCellValue(dog1go[k]);
			cell1 = row5.createCell(k + 2);
			cell1.setCellValue(dog1go[k]);
		}

		// This toast is shown here, before the caller writes the file; a write that fails then
		// shows subYarinaosi's toast after it.
		String stI =getString(R.string.sub_toa_save) + "\nFlange Factor (Sheet)\n" + stSdFile + "(Book)\n" + stSdDir + "(Folder)";
		Toast.makeText(this, stI, Toast.LENGTH_LONG).show();
	}


	// Tells the user the factor workbook could not be written and names the file.
	public void subYarinaosi() {
			String stMsg =getString(R.string.toast_err1) + "\n" + stSdFile + "(Book)";
			Toast.makeText(this, stMsg, Toast.LENGTH_LONG).show();
	}


	// Drops a trailing ".0" before setting the text. For example, "12.0" becomes "12", while
	// "12.05" is kept.
	public void subMarume0(String stI, EditText etI) {
		// indexOf finds the first ".0", which is the trailing one whenever the text ends in ".0"
		// and has a single point.
		if( stI.endsWith(".0")) {
			int index = stI.indexOf(".0");
			stI = stI.substring(0,index);
		}
		etI.setText(stI);
	}


	// Same as subMarume0, but for a TextView.
	public void subMarume0Tv(String stI, TextView tvI) {
		if( stI.endsWith(".0")) {
			int index = stI.indexOf(".0");
			stI = stI.substring(0,index);
		}
		tvI.setText(stI);
	}


// XLSEDataシートの読込
	public void subEDataR() {
		// Reads the calculation settings from EData row 0. It must run before subBolGas and
		// subCFTr, which use them.
		POIFSFileSystem myFileSystem = null;
		FileInputStream myInput = null;
		HSSFWorkbook myWorkBook = null;
		// Without the file, the earlier or default values are kept.
		File file = new File(getFilesDir(), "FlangeLis.xls");
		// ファイルが存在すれば読み込む
		if (file.exists()){
			// Cell 3 is the pi text, 9 to 11 the deflection constants, 13 the cone option, 14 and
			// 15 the effective-width constants, and 18 the 1.33 setting. All of them are text
			// cells.
			try { 
				myInput = new FileInputStream(file);
				myFileSystem = new POIFSFileSystem(myInput); //InputStreamを渡す
				myWorkBook = new HSSFWorkbook(myFileSystem);

				// EDataシート
				Sheet sheet1 = myWorkBook.getSheet("EData"); 

				// 行をセットする (A0)
				Row row = sheet1.getRow(0);
				// 円周率 
				stPI =row.getCell(3).getStringCellValue();
				// 呼び径
				doND =Double.parseDouble(row.getCell(9).getStringCellValue());
				// フランジ外径
				doDL0 =Double.parseDouble(row.getCell(10).getStringCellValue());
				// フランジ内径
				doDL1 =Double.parseDouble(row.getCell(11).getStringCellValue());
				// ボルトピッチ屈折線外径
				doBoD =Double.parseDouble(row.getCell(14).getStringCellValue());
				// ボルト穴径
				doBD =Double.parseDouble(row.getCell(15).getStringCellValue());
				// フレキシビリティ包括廃止Y/N法
				st13343 =row.getCell(18).getStringCellValue();
				// 単位設定が2または3の場合は既定値
				if ((inUnit == 2) || (inUnit == 3)) {
					// Inch units replace the width constants with 0.25 and 0.5.
					doBoD = 0.25;
					doBD = 0.5 ; 
				}

				// フランジ係数C値がない場合
				flgCoYN = Boolean.valueOf(row.getCell(13).getStringCellValue());

				// An error while reading a cell jumps to the catch, which leaves the streams open
				// and the later settings unread.
				myWorkBook.close();
				myInput.close();
			} catch (Exception e) {
				e.printStackTrace();
				Log.w("tly2: ", "stView: 読込エラー");
			}
		}
	}


	// Modes 0 and 2 hide the converted column and modes 1 and 3 show it. Modes 2 and 3 also give
	// the length labels their tappable look.
	public void subUnitGamen(int inTyp) {
		/*
		 * 作用概要：単位により画面の変更
		 */
		int					i, j ;
		// フォーカス設定
		TextView				tvDD = (TextView) findViewById(R.id.tvdd);
		// FOCUSを設定
		tvDD.setFocusable(true);
		// A view that cannot be edited takes focus, so no input keeps the cursor after the layout
		// changes.
		tvDD.setFocusableInTouchMode(true);
		tvDD.requestFocus();
		// [項目名]
		TextView				tvL[] = new TextView[19];
						// [項目欄]Start
		TextView				tvStartT[] = new TextView[39];
							// [項目欄]End
		TextView				tvEndT[] = new TextView[39];
		TextView				tvEndTA ;
		// [項目名]
		tvL[0] = (TextView) findViewById(R.id.tvL0);
		tvL[1] = (TextView) findViewById(R.id.tvL1);
		// [項目欄]Start
		tvStartT[0] = (TextView) findViewById(R.id.tv31);
		// [項目欄]End
		tvEndT[0] = (TextView) findViewById(R.id.tv32);
		tvStartT[1] = (TextView) findViewById(R.id.tv41);
		tvEndT[1] = (TextView) findViewById(R.id.tv42);
		// 各値：フランジ
		tvL[2] = (TextView) grFlgIn.findViewById(R.id.tvML0);
		tvL[3] = (TextView) findViewById(R.id.tvL2);
		tvL[4] = (TextView) findViewById(R.id.tvL3);
		tvL[5] = (TextView) findViewById(R.id.tvL4);
		tvL[15] = (TextView) findViewById(R.id.tvF64);
		// [項目欄]Start
		tvStartT[2] = (TextView) grFlgIn.findViewById(R.id.tvM21);
		// [項目欄]End
		tvEndT[2] = (TextView) grFlgIn.findViewById(R.id.tvM22);
		tvStartT[3] = (TextView) grFlgIn.findViewById(R.id.tvM31);
		tvEndT[3] = (TextView) grFlgIn.findViewById(R.id.tvM32);
		tvStartT[4] = (TextView) findViewById(R.id.tvF71);
		tvEndT[4] = (TextView) findViewById(R.id.tvF72);
		tvStartT[5] = (TextView) findViewById(R.id.tvF81);
		tvEndT[5] = (TextView) findViewById(R.id.tvF82);
		// 各値：シェル
		tvL[6] = (TextView) grShellIn.findViewById(R.id.tvML0);
		// [項目欄]Start
		tvStartT[6] = (TextView) grShellIn.findViewById(R.id.tvM21);
		// [項目欄]End
		tvEndT[6] = (TextView) grShellIn.findViewById(R.id.tvM22);
		tvStartT[7] = (TextView) grShellIn.findViewById(R.id.tvM31);
		tvEndT[7] = (TextView) grShellIn.findViewById(R.id.tvM32);
		// [項目欄]Start
		tvStartT[8] = (TextView) findViewById(R.id.tvS11);
		// [項目欄]End
		tvEndT[8] = (TextView) findViewById(R.id.tvS12);
		tvStartT[9] = (TextView) findViewById(R.id.tvS21);
		tvEndT[9] = (TextView) findViewById(R.id.tvS22);
		tvStartT[10] = (TextView) findViewById(R.id.tvS31);
		tvEndT[10] = (TextView) findViewById(R.id.tvS32);
		// 各値：ボルト
		tvL[7] = (TextView) grBoltIn.findViewById(R.id.tvML0);
		tvL[8] = (TextView) findViewById(R.id.tvB11);
		tvL[9] = (TextView) findViewById(R.id.tvB81);
		tvL[16] = (TextView) findViewById(R.id.tvB12);
		tvL[17] = (TextView) findViewById(R.id.tvB82);
		// [項目欄]Start
		tvStartT[11] = (TextView) grBoltIn.findViewById(R.id.tvM21);
		// [項目欄]End
		tvEndT[11] = (TextView) grBoltIn.findViewById(R.id.tvM22);
		tvStartT[12] = (TextView) grBoltIn.findViewById(R.id.tvM31);
		tvEndT[12] = (TextView) grBoltIn.findViewById(R.id.tvM32);
		// [項目欄]Start
		tvStartT[13] = (TextView) findViewById(R.id.tvB21);
		// [項目欄]End
		tvEndT[13] = (TextView) findViewById(R.id.tvB22);
		tvStartT[14] = (TextView) findViewById(R.id.tvB31);
		tvEndT[14] = (TextView) findViewById(R.id.tvB32);
		tvStartT[15] = (TextView) findViewById(R.id.tvB41);
		tvEndT[15] = (TextView) findViewById(R.id.tvB42);
		tvStartT[16] = (TextView) findViewById(R.id.tvB51);
		tvEndT[16] = (TextView) findViewById(R.id.tvB52);
		tvStartT[17] = (TextView) findViewById(R.id.tvB61);
		tvEndT[17] = (TextView) findViewById(R.id.tvB62);
		tvStartT[18] = (TextView) findViewById(R.id.tvB71);
		tvEndT[18] = (TextView) findViewById(R.id.tvB72);
		tvEndTA = (TextView) findViewById(R.id.tvB32a);
		// 各値：皿ガスケット
		tvL[10] = (TextView) findViewById(R.id.tvGL21);
		tvL[11] = (TextView) findViewById(R.id.tvGL31);
		tvL[12] = (TextView) findViewById(R.id.tvGL41);
		tvL[13] = (TextView) findViewById(R.id.tvGL51);
		tvL[14] = (TextView) findViewById(R.id.tvGL61);
		tvL[18] = (TextView) findViewById(R.id.tvGL42);
		// [項目欄]Start
		tvStartT[19] = (TextView) findViewById(R.id.tvG11);
		// [項目欄]End
		tvEndT[19] = (TextView) findViewById(R.id.tvG12);
		tvStartT[20] = (TextView) findViewById(R.id.tvG21);
		tvEndT[20] = (TextView) findViewById(R.id.tvG22);
		tvStartT[21] = (TextView) findViewById(R.id.tvG31);
		tvEndT[21] = (TextView) findViewById(R.id.tvG32);
		tvStartT[22] = (TextView) findViewById(R.id.tvG41);
		tvEndT[22] = (TextView) findViewById(R.id.tvG42);
		tvStartT[23] = (TextView) findViewById(R.id.tvG51);
		tvEndT[23] = (TextView) findViewById(R.id.tvG52);
		// 各値：平面ガスケット
		tvStartT[24] = (TextView) findViewById(R.id.tvFD11);
		tvEndT[24] = (TextView) findViewById(R.id.tvFD12);
		tvStartT[25] = (TextView) findViewById(R.id.tvFD21);
		tvEndT[25] = (TextView) findViewById(R.id.tvFD22);
		tvStartT[26] = (TextView) findViewById(R.id.tvFD31);
		tvEndT[26] = (TextView) findViewById(R.id.tvFD32);
		tvStartT[27] = (TextView) findViewById(R.id.tvFD41);
		tvEndT[27] = (TextView) findViewById(R.id.tvFD42);
		// 各値：渦巻きガスケット
		tvStartT[28] = (TextView) findViewById(R.id.tvD11);
		tvEndT[28] = (TextView) findViewById(R.id.tvD12);
		tvStartT[29] = (TextView) findViewById(R.id.tvD21);
		tvEndT[29] = (TextView) findViewById(R.id.tvD22);
		tvStartT[30] = (TextView) findViewById(R.id.tvD31);
		tvEndT[30] = (TextView) findViewById(R.id.tvD32);
		tvStartT[31] = (TextView) findViewById(R.id.tvD41);
		tvEndT[31] = (TextView) findViewById(R.id.tvD42);
		tvStartT[32] = (TextView) findViewById(R.id.tvD51);
		tvEndT[32] = (TextView) findViewById(R.id.tvD52);
		tvStartT[33] = (TextView) findViewById(R.id.tvD61);
		tvEndT[33] = (TextView) findViewById(R.id.tvD62);
		tvStartT[34] = (TextView) findViewById(R.id.tvD71);
		tvEndT[34] = (TextView) findViewById(R.id.tvD72);
		tvStartT[35] = (TextView) findViewById(R.id.tvD81);
		tvEndT[35] = (TextView) findViewById(R.id.tvD82);
		tvStartT[36] = (TextView) findViewById(R.id.tvD91);
		tvEndT[36] = (TextView) findViewById(R.id.tvD92);
		// ｼｰﾙﾄﾞ
		tvStartT[37] = (TextView) findViewById(R.id.tvFF11);
		tvStartT[38] = (TextView) findViewById(R.id.tvFF21);

		// Modes 0 and 2 show only the input side. Any other value falls to the default branch,
		// which shows both sides.
		switch ( inTyp ) {
			case 0:
			case 2:
				// tvL[16] keeps its current visibility in both branches.
				for (i = 0; i < tvL.length; i++) {
					// tvL[16] は表示を変えない
					if (i == 16) {
					}
					else {
						tvL[i].setVisibility(View.VISIBLE);
					}
				}
				// Slots 37 and 38 have no end label, so only their start label is touched.
				for (i = 0; i < tvStartT.length; i++) {
					tvStartT[i].setVisibility(View.VISIBLE);
					// tvStartT[37],[38] には End 欄が無い
					if ( (i == 37) || (i == 38) ) {
					}
					else {
						tvEndT[i].setVisibility(View.INVISIBLE);
					}
				}
				// The area's end label follows the other end labels.
				tvEndTA.setVisibility(View.INVISIBLE);

				// N-mm / Psi
				tvDsnPrK.setVisibility(View.GONE);
				tvDsnTmpK.setVisibility(View.GONE);

				//	mm/in
				for (i = 0; i < tvNmmPsi.length; i++) {
					tvNmmPsi[i].setVisibility(View.GONE);
				}
				// Mode 2 gives each length label a gray centered look, showing that it opens the
				// fraction picker. Mode 0 gives it a plain look.
				for (i = 0; i < tvMmIn.length; i++) {
					tvMmIn[i].setVisibility(View.GONE);
					// Only mode 2 changes the look. Mode 0 gets the plain one.
					if ( inTyp == 2 ) {
						tvMmInL[i].setBackgroundColor(Color.LTGRAY);
						tvMmInL[i].setGravity(Gravity.CENTER_HORIZONTAL
								| Gravity.CENTER_VERTICAL);
						tvMmInL[i].setTextScaleX((float) 0.8);

					}
					else {
						tvMmInL[i].setBackgroundColor(Color.argb(0x00, 0xff, 0xff, 0xff));
						tvMmInL[i].setGravity(Gravity.START);
						tvMmInL[i].setTextScaleX(1);
					}
				}
				tvMmInA.setVisibility(View.GONE);
				if ( inTyp == 2 ) {
					tvMmInLA.setGravity(Gravity.CENTER_HORIZONTAL
							| Gravity.CENTER_VERTICAL);
					tvMmInLA.setTextScaleX((float) 0.8);
				}
				else {
					tvMmInLA.setGravity(Gravity.START);
					tvMmInLA.setTextScaleX(1);
				}
				break;
			// Modes 1 and 3 show the converted values with their labels.
			default:
				// [項目名]
				for (i = 0; i < tvL.length; i++) {
					tvL[i].setVisibility(View.GONE);
				}

				// [項目欄]
				for (i = 0; i < tvStartT.length; i++) {
					tvStartT[i].setVisibility(View.GONE);
					// tvStartT[37],[38] には End 欄が無い
					if ( (i == 37) || (i == 38) ) {
					}
					else {
						tvEndT[i].setVisibility(View.VISIBLE);
					}
				}
				tvEndTA.setVisibility(View.VISIBLE);

				// N-mm / Psi
				tvDsnPrK.setVisibility(View.VISIBLE);
				tvDsnTmpK.setVisibility(View.VISIBLE);

				//	mm/in
				for (i = 0; i < tvNmmPsi.length; i++) {
					tvNmmPsi[i].setVisibility(View.VISIBLE);
				}
				// Long conversions are narrowed to fit, as the watchers do.
				for (i = 0; i < tvMmIn.length; i++) {
					tvMmIn[i].setVisibility(View.VISIBLE);
					if ( tvMmIn[i].getText().toString().length() < 8 ) {
						tvMmIn[i].setTextScaleX(1);
					}
					else {
						tvMmIn[i].setTextScaleX((float) 0.9);
					}
					// Mode 3 uses the tappable look. Mode 1 shows the inch fraction of each
					// conversion on the right label.
					if ( inTyp == 3 ) {
						tvMmInL[i].setBackgroundColor(Color.LTGRAY);
						tvMmInL[i].setGravity(Gravity.CENTER_HORIZONTAL
								| Gravity.CENTER_VERTICAL);
						tvMmInL[i].setTextScaleX((float) 0.8);
					}
					else {
						tvMmInL[i].setBackgroundColor(Color.argb(0x00, 0xff, 0xff, 0xff));
						tvMmInL[i].setGravity(Gravity.START);
						tvMmInL[i].setTextScaleX(1);
						// For example, a conversion of "0.375" shows 3/8″ on the right label.
						String[] stII = tvMmIn[i].getText().toString().split("\\.", 2);
						if ( stII.length == 2 ) {
							// 有りる場合
							for (j = 0; j < 31; j++) {
								if ( stII[1].equals(stIn32[1][j]) ) {
									tvMmInR[i].setText(stIn32[0][j] + "″");
									tvMmInR[i].setTextScaleX((float) 0.65);
									break;
								}
							}
						}
					}
				}
				tvMmInA.setVisibility(View.VISIBLE);
				if ( tvMmInA.getText().toString().length() < 8 ) {
					tvMmInA.setTextScaleX(1);
				}
				else {
					tvMmInA.setTextScaleX((float) 0.9);
				}
				if ( inTyp == 3 ) {
					tvMmInLA.setGravity(Gravity.CENTER_HORIZONTAL
							| Gravity.CENTER_VERTICAL);
					tvMmInLA.setTextScaleX((float) 0.8);
				}
				else {
					tvMmInLA.setGravity(Gravity.START);
					tvMmInLA.setTextScaleX(1);
				}

				// The load conversions are refreshed because they were not kept while hidden.
				String stI = etFelWm1.getText().toString();
				if ( "".equals(stI) ) {
					tvFelWm1K.setText("");
				}
				else {
					tvFelWm1K.setText(subKansan(inUnit, stI, 5, 0));
				}
				stI = etFelWm2.getText().toString();
				if ( "".equals(stI) ) {
					tvFelWm2K.setText("");
				}
				else {
					tvFelWm2K.setText(subKansan(inUnit, stI, 5, 0));
				}

				break;
		}

		// The converted load rows show only in modes 1 and 3 with typed loads.
		if ( (inTyp == 0) || (inTyp == 2) ) {
			loFelWm1K.setVisibility(View.GONE);
			loFelWm2K.setVisibility(View.GONE);
		}
		else {
			// シールド使用[F71・F81]
			if ( this.llFFWm1.getVisibility() == View.VISIBLE ) {
				loFelWm1K.setVisibility(View.VISIBLE);
				loFelWm2K.setVisibility(View.VISIBLE);
			}
			else {
				loFelWm1K.setVisibility(View.GONE);
				loFelWm2K.setVisibility(View.GONE);
			}
		}
	}


// Relabels the screen for inTyp (0 or 1 SI, otherwise inch). With inTani above 0, it also swaps
// every input with its converted text so the values keep their quantities.
public void subUnitChange(int inTyp, int inTani){
	// This does nothing while a record is being restored.
	if(flgUnitChgJikkou ==true){
		// Set for the whole swap, so the watchers fired by setText do not convert again.
		flgUnitChg =true;
		TextView[]tvNmm2PsiR,tvNmm2PsiL,tvNP,tvMI;
        EditText etI=null;
        String stI;
        String [] stII;
		tvNmm2PsiR =  new TextView[8];
		tvNmm2PsiL =  new TextView[8];
		tvNP =  new TextView[8];
		tvMI = new TextView[27];
		TextView tv32 = (TextView) findViewById(R.id.tv32);
		TextView tv33 = (TextView) findViewById(R.id.tv33);
		TextView tv42 = (TextView) findViewById(R.id.tv42);
		TextView tv43 = (TextView) findViewById(R.id.tv43);
		tvNmm2PsiR[0] = (TextView) grFlgIn.findViewById(R.id.tvM22);
		tvNmm2PsiL[0] = (TextView) grFlgIn.findViewById(R.id.tvM23);
		tvNmm2PsiR[1] = (TextView) grFlgIn.findViewById(R.id.tvM32);
		tvNmm2PsiL[1] = (TextView) grFlgIn.findViewById(R.id.tvM33);
		tvNP[0] = (TextView) grFlgIn.findViewById(R.id.tvM24);
		tvNP[1] = (TextView) grFlgIn.findViewById(R.id.tvM34);
		tvNmm2PsiR[2] = (TextView) findViewById(R.id.tvF72);
		tvNmm2PsiL[2] = (TextView) findViewById(R.id.tvF73);
		tvNP[2] = (TextView) findViewById(R.id.tvF74);
		//Flg
		tvMI[0]=(TextView) findViewById(R.id.tvF84);
		tvNmm2PsiR[3] = (TextView) grShellIn.findViewById(R.id.tvM22);
		tvNmm2PsiL[3] = (TextView) grShellIn.findViewById(R.id.tvM23);
		tvNmm2PsiR[4] = (TextView) grShellIn.findViewById(R.id.tvM32);
		tvNmm2PsiL[4] = (TextView) grShellIn.findViewById(R.id.tvM33);
		tvNP[3] = (TextView) grShellIn.findViewById(R.id.tvM24);
		tvNP[4] = (TextView) grShellIn.findViewById(R.id.tvM34);
		//Shell
		tvMI[1]=(TextView) findViewById(R.id.tvS14);
		tvMI[2]=(TextView) findViewById(R.id.tvS24);
		tvMI[3]=(TextView) findViewById(R.id.tvS34);
		tvNmm2PsiR[5] = (TextView) grBoltIn.findViewById(R.id.tvM22);
		tvNmm2PsiL[5] = (TextView) grBoltIn.findViewById(R.id.tvM23);
		tvNmm2PsiR[6] = (TextView) grBoltIn.findViewById(R.id.tvM32);
		tvNmm2PsiL[6] = (TextView) grBoltIn.findViewById(R.id.tvM33);
		tvNP[5] = (TextView) grBoltIn.findViewById(R.id.tvM24);
		tvNP[6] = (TextView) grBoltIn.findViewById(R.id.tvM34);
		//Bolt
		tvMI[4]=(TextView) findViewById(R.id.tvB24);
		tvMI[5]=(TextView) findViewById(R.id.tvB34);
		tvMI[6]=(TextView) findViewById(R.id.tvB44);
		tvMI[7]=(TextView) findViewById(R.id.tvB54);
		tvMI[8]=(TextView) findViewById(R.id.tvB64);
		tvMI[9]=(TextView) findViewById(R.id.tvB74);
		TextView tvMIA = (TextView) findViewById(R.id.tvB34a);
		tvNmm2PsiR[7]=(TextView) findViewById(R.id.tvG12);
		tvNmm2PsiL[7]=(TextView) findViewById(R.id.tvG13);
		tvNP[7] = (TextView) findViewById(R.id.tvG14);
		//Gasket
		tvMI[10]=(TextView) findViewById(R.id.tvG24);
		tvMI[11]=(TextView) findViewById(R.id.tvG34);
		tvMI[12]=(TextView) findViewById(R.id.tvG44);
		tvMI[13]=(TextView) findViewById(R.id.tvG54);
		//Dimension
		tvMI[14] = (TextView) findViewById(R.id.tvFD14);
		tvMI[15] = (TextView) findViewById(R.id.tvFD24);
		tvMI[16] = (TextView) findViewById(R.id.tvFD34);
		tvMI[17] = (TextView) findViewById(R.id.tvFD44);
		tvMI[18] = (TextView) findViewById(R.id.tvD14);
		tvMI[19] = (TextView) findViewById(R.id.tvD24);
		tvMI[20] = (TextView) findViewById(R.id.tvD34);
		tvMI[21] = (TextView) findViewById(R.id.tvD44);
		tvMI[22] = (TextView) findViewById(R.id.tvD54);
		tvMI[23] = (TextView) findViewById(R.id.tvD64);
		tvMI[24] = (TextView) findViewById(R.id.tvD74);
		tvMI[25] = (TextView) findViewById(R.id.tvD84);
		tvMI[26] = (TextView) findViewById(R.id.tvD94);
		TextView tvFelW1T = (TextView) findViewById(R.id.tvFF14);
		TextView tvFelW2T = (TextView) findViewById(R.id.tvFF24);
		TextView tvFelW1KT = (TextView) findViewById(R.id.tvFF12kansan);
		TextView tvFelW2KT = (TextView) findViewById(R.id.tvFF22kansan);

        // swap each input value with its converted counterpart
        if(inTani>0){

            // Each input takes its displayed conversion, and the display takes the old input. For
            // example, pressure "1" and display "145.038" become "145.038" and "1". A conversion
            // reading "Overflow" sets the input to 0.
            stI=tvDsnPrK.getText().toString();
            if(stI.startsWith("Over")) {
        	subMarume0Tv(etDsnPr.getText().toString(),tvDsnPrK);
        	etDsnPr.setText("0");
            }else{
            	subMarume0Tv(etDsnPr.getText().toString(),tvDsnPrK);
            	subMarume0(stI, etDsnPr);
            }
            stI=tvDsnTmpK.getText().toString();
            if(stI.startsWith("Over")){
        	subMarume0Tv(etDsnTmp.getText().toString(),tvDsnTmpK);
        	etDsnTmp.setText("0");
            }else{
            	subMarume0Tv(etDsnTmp.getText().toString(),tvDsnTmpK);
            	subMarume0(stI, etDsnTmp);
            }
            // The same swap for the eight stress fields, matched by index to tvNP.
            for(int i=0;i<tvNP.length;i++){
        	
		if(i==0){
		    etI=etFlgSo;
		}if(i==1){
		    etI=etFlgSa;
		}if(i==2){
		    etI=etFlgY;
		}if(i==3){
		    etI=etShellSo;
		}if(i==4){
		    etI=etShellSa;
		}if(i==5){
		    etI=etBolSo;
		}if(i==6){
		    etI=etBolSa;
		}if(i==7){
		    etI=etGasSeat;
		}if(i==8){
		    etI=etFelBStr;
		}if(i==9){
		    etI=etFelBStrA;
		}
                // The display keeps the old input without its trailing ".0".
                stI=tvNP[i].getText().toString();
                if(stI.startsWith("Over")){
        	subMarume0Tv(etI.getText().toString(),tvNP[i]);
        	etI.setText("0");
                    }else{
            	subMarume0Tv(etI.getText().toString(),tvNP[i]);
            	subMarume0(stI, etI);
                    }
                }
            for(int i=0;i<tvMI.length;i++){
        	// The ID is swapped only when its row is shown. Otherwise subFlgB derives it from the
        	// swapped shell values.
        	if(i!=21||loDimId.getVisibility()==View.VISIBLE){
        	if(i==0){
		    etI=etFlgYoD;
		}if(i==1){
		    etI=etShellD;
		}if(i==2){
		    etI=etShellT;
		}if(i==3){
		    etI=etShellC;
		}if(i==4){
        	    etI=etBolOD;
		}if(i==5){
        	    etI=etBolMD;
		}if(i==6){
        	    etI=etBolMP;
		}if(i==7){
		    etI=etBolE;
		}if(i==8){
		    etI=etBolR;
		}if(i==9){
		    etI=etBolHd;
		}if(i==10){
		    etI=etGasOD;
		}if(i==11){
		    etI=etGasN;
		}if(i==12){
		    etI=etGasW;
		}if(i==13){
		    etI=etGasT;
		}if(i==14){
		    etI=etDimOd;
		}if(i==15){
		    etI=etDimBcd;
		}if(i==16){
		    etI=etDimHl;
		}if(i==17){
		    etI=etDimHh;
		}if(i==18){
		    etI=etDimWel;
		}if(i==19){
		    etI=etDimHd1;
		}if(i==20){
		    etI=etDimHd0;
		}if(i==21){
		    etI=etDimId;
		}if(i==22){
		    etI=etDimThBol;
		}if(i==23){
		    etI=etDimTh;
		}if(i==24){
		    etI=etDimC;
		}if(i==25){
		    etI=etDimThcf;
		}if(i==26){
		    etI=etDimCc;
		}
		
                // The length fields swap the same way, in etET order.
                stI=tvMI[i].getText().toString();
                if(stI.startsWith("Over")){
                    subMarume0Tv(etI.getText().toString(),tvMI[i]);
                    etI.setText("0");
                }else{
			subMarume0Tv(etI.getText().toString(), tvMI[i]);
			subMarume0(stI, etI);
                }
            // The displayed value is narrowed if long.
            if((tvMmIn[i].getText().toString()).length()<8){
        	tvMmIn[i].setTextScaleX(1.0f);
            }else{
        	tvMmIn[i].setTextScaleX(0.9f);
            }
        	}
            }
        // The root area swaps with its own display.
        stI=tvMIA.getText().toString();
        if(stI.startsWith("Over") ){
            subMarume0Tv(etBolMA.getText().toString(),tvMIA);
            etBolMA.setText("0");
        }else{
            subMarume0Tv(etBolMA.getText().toString(),tvMIA);
            subMarume0(stI, etBolMA);
        }
            if(tvMmInA.getText().toString().length()<8){
        	tvMmInA.setTextScaleX(1.0f);
            }else{
        	tvMmInA.setTextScaleX(0.9f);
            }
            // The typed loads swap with their force conversions.
            stI=etFelWm1.getText().toString();
            etFelWm1.setText(tvFelWm1K.getText().toString());
            tvFelWm1K.setText(stI);
            stI=etFelWm2.getText().toString();
            etFelWm2.setText(tvFelWm2K.getText().toString());
            tvFelWm2K.setText(stI);
            // With no listed BCD, the screen returns to typed loads and clears the standard's
            // strengths. Otherwise the list rows stay visible.
            if(etFelBCD.getText().toString().equals("")){
                llFFWm1.setVisibility(View.VISIBLE);
                llFFWm1b.setVisibility(View.GONE);
                llFFWm2.setVisibility(View.VISIBLE);
                llFFWm2b.setVisibility(View.GONE);
                loFelBM.setVisibility(View.GONE);
                loFelBStr.setVisibility( View.GONE);
                loFelBStrA.setVisibility(View.GONE);
                loFelNYd.setVisibility( View.GONE);                            
                loFelBCD.setVisibility(View.GONE);
                loFelName.setVisibility(View.GONE);
                etFelBStr.setText("");
                etFelBStrA.setText("");
                etFelBCD.setText("");
            }else{
                llFFWm1.setVisibility(View.GONE);
                llFFWm1b.setVisibility(View.VISIBLE);
                llFFWm2.setVisibility(View.GONE);
                llFFWm2b.setVisibility(View.VISIBLE);
                loFelBM.setVisibility( View.VISIBLE);
                loFelBStr.setVisibility( View.VISIBLE);
                loFelBStrA.setVisibility(View.VISIBLE);
                loFelNYd.setVisibility( View.VISIBLE);                            
                loFelBCD.setVisibility(View.VISIBLE);
                loFelName.setVisibility(View.VISIBLE);
            }
        }

        // SI labels: MPa and °C on the inputs, psi and °F on the conversions, and the same swapped
        // for inch.
        if(inTyp==0 ||inTyp==1){
            tv33.setText( R.string.mpa);
            tv32.setText( R.string.psi);
            tv33.setTextScaleX(1.0f);
            tv32.setTextScaleX(1.0f);
            tv43.setText( R.string.desi);
            tv42.setText( R.string.def);
            for(int i=0;i<tvNmm2PsiL.length;i++){
                tvNmm2PsiL[i].setText(R.string.nmm2);
                tvNmm2PsiR[i].setText( R.string.psi);
                tvNmm2PsiL[i].setTextScaleX(0.75f);
                tvNmm2PsiR[i].setTextScaleX(1.0f);
            }
            //Flange
            for(int i=0;i<tvMmInL.length;i++){
                // Labels reset to mm, and the right label shows the inch fraction when the
                // conversion has one.
                tvMmInL[i].setText(R.string.mm);
                tvMmInR[i].setText( R.string.in);
                tvMmInR[i].setTextScaleX(1.0f);
                stII=tvMmIn[i].getText().toString().split("\\.", 2);
                if(stII.length==2){
                    for(int j=0;j<31;j++){
                        if(stII[1].equals(stIn32[1][j])){
                            tvMmInR[i].setText(stIn32[0][j] + "\u2033");
                            tvMmInR[i].setTextScaleX(0.65f);
                            break;
                        }
                    }
                }
                // In SI the length labels lose their tappable look.
                tvMmInL[i].setBackgroundColor(Color.argb(0, 255, 255, 255));
                tvMmInL[i].setGravity(Gravity.START);
                tvMmInL[i].setTextScaleX(1.0f);
            }
            tvMmInLA.setText(R.string.mm2);
            tvMmInRA.setText(R.string.in2);
            tvMmInLA.setGravity(Gravity.START);
        	tvFelW1T.setText( R.string.n);
        	tvFelW2T.setText( R.string.n);
        	tvFelW1KT.setText( R.string.lb);
        	tvFelW2KT.setText( R.string.lb);
        }else{
            tv33.setText( R.string.psi);
            tv32.setText( R.string.mpa);
            tv33.setTextScaleX(1.0f);
            tv32.setTextScaleX(0.9f);
            tv43.setText( R.string.def);
            tv42.setText( R.string.desi);
            for(int i=0;i<tvNmm2PsiL.length;i++){
                tvNmm2PsiL[i].setText(R.string.psi);
                tvNmm2PsiR[i].setText( R.string.nmm2);
                tvNmm2PsiL[i].setTextScaleX(1.0f);
                tvNmm2PsiR[i].setTextScaleX(0.55f);
            }
            // Flange
            for(int i=0;i<tvMmInL.length;i++){
                // In inch units each length label shows its input's fraction, or "in." when the
                // decimal is not a 1/32 step.
                tvMmInL[i].setText(R.string.in);
                tvMmInR[i].setText( R.string.mm);
                tvMmInL[i].setTextScaleX(1.0f);
                tvMmInR[i].setTextScaleX(1.0f);
                if(i==27){
                    tvMmInL[i].setBackgroundColor(Color.argb(0, 255, 255, 255));
                    tvMmInL[i].setGravity(Gravity.START);
                }else{
                    tvMmInL[i].setBackgroundColor(Color.LTGRAY);
                    tvMmInL[i].setGravity(Gravity.CENTER);
                }
                // While the area is chosen, the root diameter label stays plain.
                if(i==5 && flgBolDorA==false){
                    tvMmInL[i].setBackgroundColor(Color.argb(0, 255, 255, 255));
                }else{
                    tvMmInL[i].setText("in.");
                    stII=etET[i].getText().toString().split("\\.", 2);
                    if(stII.length==2){
                        for(int j=0;j<31;j++){
                            if(stII[1].equals(stIn32[1][j])){
                                tvMmInL[i].setText(stIn32[0][j]+ "\u2033");
                                tvMmInL[i].setTextScaleX(0.8f);
                                break;
                            }
                        }
                    }                            
                }                    
            }
            tvMmInLA.setText(R.string.in2);
            tvMmInRA.setText(R.string.mm2);
            tvMmInLA.setGravity(Gravity.CENTER);
        	tvFelW1T.setText( R.string.lb);
        	tvFelW2T.setText( R.string.lb);
        	tvFelW1KT.setText( R.string.n);
        	tvFelW2KT.setText( R.string.n);
        }

        // The gasket facing buttons are refreshed, because facings 2 and 3 have separate SI and
        // inch buttons.
        subGasZa(stGas);

        // The watchers work normally again.
        flgUnitChg = false;

    }
}


///////////////////////////////////////////////////////////////////////////////
//		単位換算
//		第一引数：inU 換算方向(0,1=SI→US 2,3=US→SI)
//		第二引数：stI 現行値   第三引数；in15 量の種類 第四引数：inMaxSu 最大桁数
//		戻り値：計算結果
//		in15 1=長さ 2=面積 3=圧力 4=温度 5=力
//////////////////////////////////////////////////////////////////////////////
	private static String subKansan(int inU,String stI,int in15,int inMaxSu){
	// Converts text stI as kind 1 length, 2 area, 3 pressure, 4 temperature or 5 force. inU 0 or 1
	// converts SI to inch, 2 or 3 inch to SI. The result is cut to inMaxSu characters, where 0
	// means no limit.
	String stR="";double doI;

	// Empty text gives an empty result.
	if (!stI.equals("")) {
		// Length and area use 25.4 to the power of the kind. For example, 25.4 mm gives 1 inch,
		// and 645.16 mm² gives 1 in².
		if (in15 == 1 || in15 == 2) {
			if (inU == 0 || inU == 1) {
				doI = Double.valueOf(stI) / Math.pow(25.4, in15);
			} else {
				doI = Double.valueOf(stI) * Math.pow(25.4, in15);
			}
		} else if (in15 == 3) {
			// Pressure uses 145.03774 psi per MPa.
			if (inU == 0 || inU == 1) {
				doI = Double.valueOf(stI) * 145.03774;
			} else {
				doI = Double.valueOf(stI) / 145.03774;
			}
		} else if (in15 == 4) {
			// Temperature maps °C to °F as C·9/5+32. For example, 100 gives 212.
			if (inU == 0 || inU == 1) {
				doI = Double.valueOf(stI) * 9 / 5 + 32;
			} else {
				doI = (Double.valueOf(stI) - 32) * 5 / 9;
			}
		} else {///in15=5
			// Force uses 4.4482216152605 N per lbf.
			if (inU == 0 || inU == 1) {
				doI = Double.valueOf(stI) / 4.4482216152605;
			} else {
				doI = Double.valueOf(stI) * 4.4482216152605;
			}
		}

		// A whole-number result is shown without decimals, as in "212".
		if ((doI % 1) == 0) {
			stR = String.valueOf((int) doI);
		} else {
			// Forces are returned at full double precision without rounding.
			if (in15 == 5) {
				stR = String.valueOf(doI);
			} else {
				int inI,inJ;

	/////表示有効桁数
				if (inU == 0 || inU == 1) {// SI→US換算
					// SI to inch lengths of 10 or more keep 6 decimals. Other values get fewer
					// decimals as they grow, from 8 below 0.00001 down to 0 at 100000 and above.
					if (doI >= 10 && in15 == 1) {
						inI = 6;
					} else {
						// For example, 145.03774 is at least 100, so it keeps 3 decimals and
						// becomes 145.038.
						if (doI >= 100000) {
							inI = 0;
						} else if (doI >= 10000) {
							inI = 1;
						} else if (doI >= 1000) {
							inI = 2;
						} else if (doI >= 100) {
							inI = 3;
						} else if (doI >= 10) {
							inI = 4;
						} else if (doI >= 1) {
							inI = 5;
						} else if (doI >= 0.1) {
							inI = 5;
						} else if (doI >= 0.01) {
							inI = 5;
						} else if (doI >= 0.001) {
							inI = 5;
						} else if (doI >= 0.0001) {
							inI = 6;
						} else if (doI >= 0.00001) {
							inI = 7;
						} else {
							inI = 8;
						}
					}
				} else {// US→SI換算
					// Inch to SI uses the same magnitude steps, without the special case for
					// lengths.
					if (doI >= 100000) {
						inI = 0;
					} else if (doI >= 10000) {
						inI = 1;
					} else if (doI >= 1000) {
						inI = 2;
					} else if (doI >= 100) {
						inI = 3;
					} else if (doI >= 10) {
						inI = 4;
					} else if (doI >= 1) {
						inI = 5;
					} else if (doI >= 0.1) {
						inI = 5;
					} else if (doI >= 0.01) {
						inI = 5;
					} else if (doI >= 0.001) {
						inI = 5;
					} else if (doI >= 0.0001) {
						inI = 6;
					} else if (doI >= 0.00001) {
						inI = 7;
					} else {
						inI = 8;
					}
				}
				// Rounding is half-up on the decimal string of the double.
				BigDecimal bigDecimal = new BigDecimal(String.valueOf(doI));
				double doII = bigDecimal.setScale(inI, RoundingMode.HALF_UP).doubleValue();
				stR = String.valueOf(doII);
				// Double.toString can give exponent notation for small values, which is detected
				// here.
				String[] stII = stR.split("\\.",2);

				///指数表示の場合DecimalFormatで書式化
				if (stII.length == 2) {
				// Exponent forms are formatted again with a pattern of as many decimals as the
				// rounding kept.
				if (stII[1].indexOf("E") != -1) {
					inJ = (int) doI;
					stR = String.valueOf(inJ);
					DecimalFormat df1;
					if (inI == 5) {
						df1 = new DecimalFormat("0.#####");
						stR = df1.format(doI);
					} else if (inI == 6) {
						df1 = new DecimalFormat("0.######");
						stR = df1.format(doI);
					} else if (inI == 7) {
						df1 = new DecimalFormat("0.#######");
						stR = df1.format(doI);
					} else if (inI == 8) {
						df1 = new DecimalFormat("0.########");
						stR = df1.format(doI);
					}
				} else {
					// Rounding can give a whole number, for example 123.00004 at 3 decimals gives
					// 123.0, which is shown as "123".
					if (stII[1].equals("0")) {
						stR = stII[0];
					} else {
						stR = String.valueOf(doII);
					}
				}
				}
			}
		}
		// Any remaining ".0" is dropped.
		if (stR.endsWith(".0")) {
		stR=stR.substring(0,stR.length()-2);
		}
		// Text longer than the limit becomes "Overflow", which subUnitChange treats as 0 when
		// swapping.
		if (stR.length() > inMaxSu && inMaxSu>0) stR = "Overflow";
	}
	// An empty string is returned when stI is empty.
	return stR;}


///////////////////////////////////////////////////////////////////////////////
//		ボルトテーブル連動処理
//		引数：item 選択品番 Index
///////////////////////////////////////////////////////////////////////////////
public void subBoltSet(int item){
	// Inch modes read the inch columns 8 to 14 and convert any blank one from its mm column (1 to
	// 7) as a length, or an area for column 6. SI modes copy columns 1 to 7 directly.
	if(inUnit!=0&&inUnit!=1) {
		etBolYD.setText(stBolTable[item][0]);
		etBolMD.requestFocus();
		etBolMD.setText(stBolTable[item][8]);
		etBolOD.requestFocus();
		etBolOD.setText(stBolTable[item][9]);
		etBolMP.requestFocus();
		etBolMP.setText(stBolTable[item][10]);
		etBolE.requestFocus();
		etBolE.setText(stBolTable[item][11]);
		etBolR.requestFocus();
		etBolR.setText(stBolTable[item][12]);
		etBolHd.requestFocus();
		etBolHd.setText(stBolTable[item][14]);

		// A blank inch root diameter is converted from the mm value in column 1.
		if(stBolTable[item][8].equals("")){
			etBolMD.requestFocus();
			etBolMD.setText(subKansan(0,stBolTable[item][1],1,9));}
		etBolMA.requestFocus();
		etBolMA.setText(stBolTable[item][13]);
		// A blank inch area is converted from column 6 as an area.
		if(stBolTable[item][13].equals("")){
			etBolMA.requestFocus();
			etBolMA.setText(subKansan(0,stBolTable[item][6],2,9));}
		if(stBolTable[item][9].equals("")){
			etBolOD.requestFocus();
			etBolOD.setText(subKansan(0,stBolTable[item][2],1,9));}
		if(stBolTable[item][10].equals("")){
			etBolMP.requestFocus();
			etBolMP.setText(subKansan(0,stBolTable[item][3],1,9));}
		if(stBolTable[item][11].equals("")){
			etBolE.requestFocus();
			etBolE.setText(subKansan(0,stBolTable[item][4],1,9));}
		if(stBolTable[item][12].equals("")){
			etBolR.requestFocus();
			etBolR.setText(subKansan(0,stBolTable[item][5],1,9));}
		if(stBolTable[item][14].equals("")){
			etBolHd.requestFocus();
			etBolHd.setText(subKansan(0,stBolTable[item][7],1,9));}
	}else{
		// Column 6 is the root area and column 7 the nut height.
		etBolYD.setText(stBolTable[item][0]);
		etBolMD.requestFocus();
		etBolMD.setText(stBolTable[item][1]);
		etBolOD.requestFocus();
		etBolOD.setText(stBolTable[item][2]);
		etBolMP.requestFocus();
		etBolMP.setText(stBolTable[item][3]);
		etBolE.requestFocus();
		etBolE.setText(stBolTable[item][4]);
		etBolR.requestFocus();
		etBolR.setText(stBolTable[item][5]);
		etBolHd.requestFocus();
		etBolHd.setText(stBolTable[item][7]);
		etBolMA.requestFocus();
		etBolMA.setText(stBolTable[item][6]);}}


///////////////////////////////////////////////////////////////////////////////
//		実績から各項目セット
//		第一引数：stTani 単位文字列
//		第二引数：et変更先 EditText
//		第三引数：tv変形定数 TextView
//		第四引数：stI セットする値
///////////////////////////////////////////////////////////////////////////////
	private void subFromList(String stTani,EditText etI,TextView tvI,String stI){

	// Sets a stored list value into field etI in the current unit. In modes 1 and 3 it also shows
	// the stored original in tvI, since that is the converted-side value.
	if(stTani.equals(getString(R.string.nmm2))){
		if(inUnit!=0&&inUnit!=1){
			etI.requestFocus();etI.setText(subKansan(0,stI,3,7));
			if(inUnit==3){
				tvI.setText(stI);}}
		else{etI.requestFocus();etI.setText(stI);}
	}else if(stTani.equals(getString(R.string.psi))){
		// A psi value is kept as it is in inch modes and converted to MPa in SI. For example,
		// 20000 psi becomes "137.895".
		if(inUnit!=0&&inUnit!=1){
			etI.requestFocus();etI.setText(stI);}
		else{etI.requestFocus();etI.setText(subKansan(2,stI,3,7));
			if(inUnit ==1){tvI.setText(stI);
			}}
	}else if(stTani.equals(getString(R.string.mm))||stTani.equals(getString(R.string.mm2))){
		// mm values are kept in SI and converted in inch modes, as a length (mm) or an area (mm²),
		// with no length limit.
		if(inUnit==0||inUnit==1){
			etI.requestFocus();etI.setText(stI);}
		else{if(stTani.equals(getString(R.string.mm))){etI.requestFocus();etI.setText(subKansan(0,stI,1,0));
			}else{etI.requestFocus();etI.setText(subKansan(0,stI,2,0));
			}if(inUnit==3){tvI.setText(stI);
			}}
	}else if(stTani.equals(getString(R.string.in))||stTani.equals(getString(R.string.in2))){
		// Inch values are kept in inch modes and converted to mm or mm² in SI.
		if(inUnit!=0&&inUnit!=1){
			etI.requestFocus();etI.setText(stI);}
		else{if(stTani.equals(getString(R.string.in))){etI.requestFocus();etI.setText(subKansan(2,stI,1,0));
			}else{etI.requestFocus();etI.setText(subKansan(2,stI,2,0));
			}if(inUnit==1){tvI.setText(stI);}}
	}else if(stTani.equals(getString(R.string.n))){
		// Forces in N and lb follow the same pattern with kind 5.
		if(inUnit==0||inUnit==1){
			etI.requestFocus();etI.setText(stI);}
		else{etI.requestFocus();etI.setText(subKansan(0,stI,5,0));
			if(inUnit==3){tvI.setText(stI);}}
	}else if(stTani.equals(getString(R.string.lb))){
		if(inUnit!=0&&inUnit!=1){
			etI.requestFocus();etI.setText(stI);}
		else{etI.requestFocus();etI.setText(subKansan(2,stI,5,0));
			if(inUnit==1){tvI.setText(stI);}}}}


///////////////////////////////////////////////////////////////////////////////
//		実績からスピナーリストセット
//		引数：sh 実績Sheet
///////////////////////////////////////////////////////////////////////////////
	private void subJissekiSet(Sheet sh){
		// Loads List10 into stCcLis and builds one dialog label for each row, with its unit and
		// method text.
		inRows=sh.getLastRowNum();
		ccList=new String[inRows+1];
		String[] stItems=new String[inRows+1];
		// 81 columns are read as text. Blank cells become "".
		stCcLis=new String[inRows+1][81];
		inUnitM=new int[inRows+1];
		stLis82=new String[inRows+1];

		// A missing row or unreadable cell throws, and the callers catch it and show the
		// empty-list toast.
		for(int i=0;i<=inRows;i++){
			Row row=sh.getRow(i);
			Cell cell;
			for(int j=0;j<stCcLis[0].length;j++){
				cell=row.getCell(j);
				if(cell==null){
					stCcLis[i][j]="";
				}else{
					stCcLis[i][j]=cell.getStringCellValue();
				}
			}
			// Column 81 is the unit mode, defaulting to 0 when blank or outside 0 to 3.
			cell=row.getCell(81);
			if(cell!=null&&!cell.getStringCellValue().equals("")) {
				inUnitM[i] = Integer.valueOf(cell.getStringCellValue());
				if (inUnitM[i] < 0 || inUnitM[i] > 3) inUnitM[i] = 0;
			}else{inUnitM[i]=0;}
			// Column 82 is the method description. When blank, the default text is used.
			cell=row.getCell(82);
			if(cell==null||cell.getStringCellValue().equals("")) {
				stLis82[i]="π,b=2.52√bo,1.5σf/2.5σn,1.33te";
			}else{stLis82[i]=cell.getStringCellValue();}

			// Columns 9 and 10 hold the facing and type indexes (slots 8 and 9), named through
			// stGM and stFT.
			int inI=Integer.parseInt(row.getCell(9).getStringCellValue());
			stItems[i]=stGM[inI];
			inI=Integer.parseInt(row.getCell(10).getStringCellValue());
			stItems[i]+="/"+stFT[inI];
			// The label reads "n)c0/c1/c2/facing/type/c3unit(method)", where c3 is the design
			// pressure column.
			ccList[i]=(i+1)+")"+stCcLis[i][0]+"/"+stCcLis[i][1]+"/"+stCcLis[i][2]+"/"+stItems[i];
			cell=row.getCell(3);
			ccList[i] +="/"+cell.getStringCellValue();
			// Units 0 and 1 label the pressure MPa, others psi.
			if(inUnitM[i]==0||inUnitM[i]==1){ccList[i] +=getString(R.string.mpa);
			}else{ccList[i] +=getString(R.string.psi);
			}ccList[i] +="("+stLis82[i]+")";
		}
	}


///////////////////////////////////////////////////////////////////////////////
//		単位切替
///////////////////////////////////////////////////////////////////////////////
	private void subTankiHeiki(){
		// Toggles the converted column within the current system: 0 and 1, or 2 and 3. The values
		// are not swapped.
		if(inUnit==0){
			subUnitGamen(1);
			inUnit=1;
		}else if(inUnit==1){
			subUnitGamen(0);
			inUnit=0;
		}else if(inUnit==2){
			subUnitGamen(3);
			inUnit=3;
		}else{
			subUnitGamen(2);
			inUnit=2;}}


///////////////////////////////////////////////////////////////////////////////
//		ガスケット座金表示切替
//		引数：stGas ガスケット座金種類
///////////////////////////////////////////////////////////////////////////////
	private void subGasZa(String stGas){
		// Shows the facing buttons allowed for gasket type stGas, and chooses between the main
		// strip, the type 2 layout and the RTJ layout.
		switch (Integer.parseInt(stGas)) {
		// Type 4 allows facings 1a to 1d and 2, but not 3, 4, 5 or 6.
		case 4:	hsGasT.setVisibility(View.VISIBLE);loGasT.setVisibility(View.GONE);loGasT0.setVisibility(View.GONE);
			btnGasZa[0].setVisibility(View.VISIBLE);btnGasZa[1].setVisibility(View.VISIBLE);
			btnGasZa[2].setVisibility(View.VISIBLE);btnGasZa[3].setVisibility(View.VISIBLE);
			flgZa4=true;flgZa5=false;
			btnGasZa[6].setVisibility(View.GONE);
			btnGasZa[7].setVisibility(View.GONE);
			btnGasZa[8].setVisibility(View.GONE);break;
		case 5:	hsGasT.setVisibility(View.VISIBLE);loGasT.setVisibility(View.GONE);loGasT0.setVisibility(View.GONE);
			btnGasZa[0].setVisibility(View.VISIBLE);btnGasZa[1].setVisibility(View.VISIBLE);
			btnGasZa[2].setVisibility(View.VISIBLE);btnGasZa[3].setVisibility(View.VISIBLE);
			flgZa4=true;flgZa5=true;
			btnGasZa[6].setVisibility(View.GONE);
			btnGasZa[7].setVisibility(View.GONE);
			btnGasZa[8].setVisibility(View.GONE);break;
		case 3:	hsGasT.setVisibility(View.VISIBLE);loGasT.setVisibility(View.GONE);loGasT0.setVisibility(View.GONE);
			btnGasZa[0].setVisibility(View.VISIBLE);btnGasZa[1].setVisibility(View.VISIBLE);
			btnGasZa[2].setVisibility(View.VISIBLE);btnGasZa[3].setVisibility(View.VISIBLE);
			flgZa4=false;flgZa5=false;
			btnGasZa[6].setVisibility(View.GONE);
			btnGasZa[7].setVisibility(View.GONE);
			btnGasZa[8].setVisibility(View.GONE);break;
		// Type 2 uses its own layout with 1a and 1b only. Its alternate buttons 9 and 10 sit
		// there.
		case 2:	hsGasT.setVisibility(View.GONE);loGasT.setVisibility(View.GONE);loGasT0.setVisibility(View.VISIBLE);
			btnGasZa[0].setVisibility(View.VISIBLE);btnGasZa[1].setVisibility(View.VISIBLE);
			btnGasZa[2].setVisibility(View.INVISIBLE);btnGasZa[3].setVisibility(View.INVISIBLE);
			flgZa4=false;flgZa5=false;
			btnGasZa[6].setVisibility(View.GONE);
			btnGasZa[7].setVisibility(View.GONE);
			btnGasZa[8].setVisibility(View.GONE);break;
		case 1:	hsGasT.setVisibility(View.VISIBLE);loGasT.setVisibility(View.GONE);loGasT0.setVisibility(View.GONE);
			btnGasZa[0].setVisibility(View.VISIBLE);btnGasZa[1].setVisibility(View.VISIBLE);
			btnGasZa[2].setVisibility(View.VISIBLE);btnGasZa[3].setVisibility(View.VISIBLE);
			flgZa4=false;flgZa5=false;
			btnGasZa[6].setVisibility(View.VISIBLE);
			btnGasZa[7].setVisibility(View.VISIBLE);
			btnGasZa[8].setVisibility(View.GONE);break;
		case 6:	hsGasT.setVisibility(View.VISIBLE);loGasT.setVisibility(View.GONE);loGasT0.setVisibility(View.GONE);
			btnGasZa[0].setVisibility(View.VISIBLE);btnGasZa[1].setVisibility(View.VISIBLE);
			btnGasZa[2].setVisibility(View.VISIBLE);btnGasZa[3].setVisibility(View.VISIBLE);
			flgZa4=true;flgZa5=true;
			btnGasZa[6].setVisibility(View.VISIBLE);
			btnGasZa[7].setVisibility(View.VISIBLE);
			btnGasZa[8].setVisibility(View.GONE);break;
		// Type 7 uses the RTJ layout with facing 6 only.
		case 7:	hsGasT.setVisibility(View.GONE);loGasT.setVisibility(View.VISIBLE);loGasT0.setVisibility(View.GONE);
			btnGasZa[0].setVisibility(View.GONE);btnGasZa[1].setVisibility(View.GONE);
			btnGasZa[2].setVisibility(View.GONE);btnGasZa[3].setVisibility(View.GONE);
			flgZa4=false;flgZa5=false;
			btnGasZa[6].setVisibility(View.GONE);
			btnGasZa[7].setVisibility(View.GONE);
			btnGasZa[8].setVisibility(View.VISIBLE);break;
		// Type 0 and any unlisted code show every facing.
		default:hsGasT.setVisibility(View.VISIBLE);loGasT.setVisibility(View.GONE);loGasT0.setVisibility(View.GONE);
			btnGasZa[0].setVisibility(View.VISIBLE);btnGasZa[1].setVisibility(View.VISIBLE);
			btnGasZa[2].setVisibility(View.VISIBLE);btnGasZa[3].setVisibility(View.VISIBLE);
			flgZa4=true;flgZa5=true;
			btnGasZa[6].setVisibility(View.VISIBLE);
			btnGasZa[7].setVisibility(View.VISIBLE);
			btnGasZa[8].setVisibility(View.VISIBLE);break;}
		// Facings 2 and 3 are first hidden in both unit versions, then only the version matching
		// the current unit is shown when the type allows it.
		btnGasZa[4].setVisibility(View.GONE);btnGasZa[5].setVisibility(View.GONE);
		btnGasZa[12].setVisibility(View.GONE);btnGasZa[13].setVisibility(View.GONE);
		// For example, type 4 sets flgZa4 true and flgZa5 false, so an SI screen shows btnGasZa[4]
		// but not [5].
		if(inUnit==0||inUnit==1){if(flgZa4){btnGasZa[4].setVisibility(View.VISIBLE);}
								 if(flgZa5){btnGasZa[5].setVisibility(View.VISIBLE);}
		}else{if(flgZa4){btnGasZa[12].setVisibility(View.VISIBLE);}
			  if(flgZa5){btnGasZa[13].setVisibility(View.VISIBLE);}}
}

}
