package com.alrelia.flangecalct;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.Menu;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.io.File;

/**
 * Lint is told not to flag reused view IDs or calls above the minimum API level, so calls that
 * newer Android versions add are not checked against older devices.
 */
@SuppressLint({ "CutPasteId", "NewApi" })
public class MainActivity extends Activity implements View.OnClickListener {
	// Menu.NONE is 0 and Menu.FIRST is 1, so D, A, B, C and E get the IDs 0, 1, 2, 3 and 4. Each
	// ID must stay distinct for menu dispatch to tell the items apart.
	public static final int MENU_SELECT_D	= Menu.NONE;
	public static final int MENU_SELECT_A	= Menu.FIRST+0;
	public static final int MENU_SELECT_B	= Menu.FIRST+1;
	public static final int MENU_SELECT_C	= Menu.FIRST+2;
	public static final int MENU_SELECT_E	= Menu.FIRST+3;
	
	private String	stTitle, stPI, stListTani[];
	private String	stSdDir = "";
	private String	stSdFile = "FlangeFact.xls";
	
	private int		inTorTD = 0;

	private boolean	flgDlg = true;

	// Twelve empty entries; the trailing comma adds no element.
	private String[]	stIni = {"","","","","","","","","","","","",};
	private int		in15S;
	private int		inData, inGasTable, inRows, inSimoKeta, inSimoKetaS, inUnitMM, inView;
	private int[]	inUnitM;
	
	private LinearLayout grFlange, grDimension, grDimFTyp, grFFlange, grFFactor, grShell, grBolt, grGasket;
	private LinearLayout grDsnDat, grFlgIn, grShellIn, grBoltIn;
	
	private TextView tvFelName, tvFelWm1K, tvFelWm1b, tvFelWm2K, tvFelWm2b, tvFBolBCD, tvFBolSa, tvFBolSo, tv51, tv52;
	private TextView tvDimNote, tvMmInA, tvMmInLA, tvMmInRA, tvSdb;
	private TextView[] tvMmIn, tvMmInL, tvMmInR, tvNmmPsi;
	
	private Button btnFCal, btnCalc, btnFInp, btnRead, btnFMat, btnDis, btnSdb, btnYes, btnNo, btnOd, btnId, btnGMat, btnBMat, btnBoltU, btnBoltM, btnBSize, btnSab, btnP, btnFin;
	private Button btnM, btnUnit, btnHh, btnHd, btnBolUp, btnBolDwn, btnUp, btnDwn, btnSMat, btnWm1, btnWm2;
	private EditText etDsnDis, etDsnTmp, etDsnPr, etDsnSym;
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
	private String[] stGasTable0;
	private String stGasTable1;
	private String[] stBolTable0;
	private String[] stBolDA, stBolDorA, stLis82, ccList;
	private String[][] stCcLis;
	private String st13343, stGasType, stGasTypeEn, stSName, str15Sfa, str15Sfo;
	private HorizontalScrollView hsGasT;

	private ScrollView sc1;

	private boolean flBoGaRu, flgJE;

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

	// The length must equal stGM.length (7), since a button index and a stGM index refer to the
	// same entry.
	private ImageButton[] btnFgs = new ImageButton[7];
	// The length must equal stFT.length (11), since a button index and a stFT index refer to the
	// same entry.
	private ImageButton[] btnFty = new ImageButton[11];
	private String stFty = "";
	private String stFgs = "";
	private boolean flgPYN = true;
	private boolean flgCoYN = true;
	// Order matters: position i names the entry behind btnFgs[i].
	final String[] stGM = {"FF", "MF-M", "MF-F", "TG-T", "TG-G", "RTJ", "MF3"};
	// Order matters: position i names the entry behind btnFty[i].
	final String[] stFT = {"WN", "LWN", "SOHa", "SOHb", "SOh", "SOa", "SOb", "CF", "FO", "SOHc", "SOc"};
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
	private boolean flgBolDorA = true;

	private String[][] stBolTable;
	private String stGas;
	private int inGasZa;
	private String stGasBasGr;
	private int inGasBasGr;
	private String stGasBasW, stGasZa, stMaxBo;
	private String[][] stGasTable;
	// Final, so the constructor must assign it exactly once.
	final String[][] GasBasWTable;
	private ImageButton[] btnGasTyp, btnGasZa;
	boolean flgZa4, flgZa5;
	private double doGasFac, doGasSeat, doGasN, doGasW, doGasT, doGasOD;
	private boolean flgDimHd;
	private double doDimOd, doDimBcd, doDimC, doDimHl, doDimHh, doDimHd0, doDimHd1, doDimId, doDimTh, doDimThcf, doDimCc, doDimThBol, doDimWel;
	private ImageButton[] btnDimFty;
	private double doFelWm1, doFelWm2;
	private boolean flgCalInp;
	private double doFacT, doFacZ, doFacY, doFacU, doFacF, doFacV, doFacFL, doFacVL, doFacSF;
	private double[] doKeiK, doKeiK1;
	private double doKeiG1, doKeiG0;
	private double doFlTr1, doFlTr2, doFlTr3, doFlTr4, doFlTr5, doFlTr;
	private double doTawami;
	private double do15Sfo, do15Sfa, do15So1, do15So2, do15Sa1, do15Sa2;
	private double doTr, doLL;
	private double[] doStr;
	private boolean flgI;
	private String[] stWoFVf, stWoSun;
	private String stErSun;
	private String[] stWoBolGas, stErBolGas;
	private boolean flgBGOk, flgKuuhaku;
	private int inFgs, inFty;
	private File fiData10;
	private String stSN;
	private int inUnit;
	private boolean flgUnitChg, flgUnitChgJikkou;
	// stIn32[0][i] and stIn32[1][i] both stand for (i+1)/32 inch. For example, index 7 holds ¼ and
	// "25", meaning 0.25. There is no entry for zero or for whole inches, so valid indexes run
	// from 0 to 30.
	private String[][] stIn32;

	// The constructor runs before onCreate, so it only sets plain field values and touches no
	// views.
	public MainActivity() {
		// 21 rows by 15 columns, with every cell null until it is filled.
		stBolTable = new String[21][15];
		stGas = "0";
		inGasZa = 0;
		stGasBasGr = "";
		inGasBasGr = 0;
		stGasBasW = "";
		stGasZa = "";
		stMaxBo = "";
		// 16 rows by 7 columns, with every cell null until it is filled.
		stGasTable = new String[16][7];
		// 9 rows, each holding two formula strings. The last row has only its first formula, and
		// its second is empty.
		GasBasWTable = new String[][]{{"N/2", "N/2"}, {"N/2", "N/2"}, {"(w+Tg)/2", "(w+Tg)/2"},
				{"(w+Tg)/2", "(w+Tg)/2"}, {"(w+N)/4", "(w+3N)/8"}, {"N/4", "3N/8"}, {"3N/8", "7N/16"}, {"N/4", "3N/8"},
				{"w/8", ""}};
		btnGasTyp = new ImageButton[7];
		// Room for 14 buttons. An index past 13 throws ArrayIndexOutOfBoundsException.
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
		// doKeiK has 5 slots and doKeiK1 has 6. Index with care, because the two lengths differ.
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
		// Ten result slots, all starting at 0.0.
		doStr = new double[]{0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0};
		flgI = true;
		stWoFVf = new String[]{"", "", ""};
		stWoSun = new String[]{"", "", "", ""};
		stErSun = "0";
		stWoBolGas = new String[]{"", ""};
		stErBolGas = new String[]{"", "", ""};
		flgBGOk = false;
		flgKuuhaku = false;
		// -1 lies outside every index of btnFgs and btnFty, so it matches no button until a real
		// index is stored.
		inFgs = -1;
		inFty = -1;
		// Stays null until a file is assigned, so any use before that point must check for null.
		fiData10 = null;
		stSN = "";
		inUnit = 0;
		flgUnitChg = false;
		flgUnitChgJikkou = false;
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

}
