/*
 * Draws a dimensioned flange and gasket diagram as an Android View, using values the constructor
 * reads once from the workbook FlangeLis.xls in the app's files directory. The constructor fills
 * string and number fields from rows 0 to 2 of sheet EData and formats the numbers with
 * subMarume0. At draw time subIn64 turns decimal parts into sixty-fourth fraction glyphs. onDraw
 * sets the horizontal offset XCho first and then calls the line, arc, arrow and text helpers,
 * which all read XCho, inFTy and flCFDrw. When inFTy is 7, subHVLin, subLin, subEnko and subSunM
 * mirror each y about 630, so that drawing is shown upside down.
 */
package com.alrelia.flangecalct;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import com.alrelia.flangecalcwt.R;

import java.io.File;
import java.io.FileInputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.poifs.filesystem.POIFSFileSystem;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;

/**
 * onDraw and the helpers create a Paint, RectF or DashPathEffect on every draw; this annotation
 * silences the lint warning about allocating during drawing.
 */
@SuppressLint("DrawAllocation")
public class MyView1 extends View {
	/* 描画座標X移動 */
	private float XCho;
	/* CF表示位置 */
	private float flCFDrw = 0;
	/* ＣＦ表示時はみ出るので表示位置調整 　*/
	private float flCFDrwM = 0;

	/* 分数 */
	private final String[][] stIn64 = {
			{ "¹⁄₆₄", "¹⁄₃₂", "³⁄₆₄", "¹⁄₁₆", "⁵⁄₆₄", "³⁄₃₂", "⁷⁄₆₄", "¹⁄₈",
			"⁹⁄₆₄", "⁵⁄₃₂", "¹¹⁄₆₄", "³⁄₁₆", "¹³⁄₆₄", "⁷⁄₃₂", "¹⁵⁄₆₄", "¹⁄₄",
			"¹⁷⁄₆₄", "⁹⁄₃₂", "¹⁹⁄₆₄", "⁵⁄₁₆", "²¹⁄₆₄", "¹¹⁄₃₂", "²³⁄₆₄", "³⁄₈",
			"²⁵⁄₆₄", "¹³⁄₃₂", "²⁷⁄₆₄", "⁷⁄₁₆", "²⁹⁄₆₄", "¹⁵⁄₃₂", "³¹⁄₆₄", "¹⁄₂",
			"³³⁄₆₄", "¹⁷⁄₃₂", "³⁵⁄₆₄", "⁹⁄₁₆", "³⁷⁄₆₄", "¹⁹⁄₃₂", "³⁹⁄₆₄", "⁵⁄₈",
			"⁴¹⁄₆₄", "²¹⁄₃₂", "⁴³⁄₆₄", "¹¹⁄₁₆", "⁴⁵⁄₆₄", "²³⁄₃₂", "⁴⁷⁄₆₄", "³⁄₄",
			"⁴⁹⁄₆₄", "²⁵⁄₃₂", "⁵¹⁄₆₄", "¹³⁄₁₆", "⁵³⁄₆₄", "²⁷⁄₃₂", "⁵⁵⁄₆₄", "⁷⁄₈",
			"⁵⁷⁄₆₄", "²⁹⁄₃₂", "⁵⁹⁄₆₄", "¹⁵⁄₁₆", "⁶¹⁄₆₄", "³¹⁄₃₂", "⁶³⁄₆₄"},

			{ "015625", "03125", "046875", "0625", "078125", "09375", "109375", "125",
			"140625", "15625", "171875", "1875", "203125", "21875", "234375", "25",
			"265625", "28125", "296875", "3125", "328125", "34375", "359375", "375",
			"390625", "40625", "421875", "4375", "453125", "46875", "484375", "5",
			"515625", "53125", "546875", "5625", "578125", "59375", "609375", "625",
			"640625", "65625", "671875", "6875", "703125", "71875", "734375", "75",
			"765625", "78125", "796875", "8125", "828125", "84375", "859375", "875",
			"890625", "90625", "921875", "9375", "953125", "96875", "984375"}
	};

	/**
	 * Text from row 0, column 1; onDraw puts it in front of "n=" or " =" in several dimension
	 * labels.
	 */
	private String stCAl; /* 材料 */
	/**
	 * Read from row 2, column 9. The switches in onDraw on values 0 to 6 set the Y levels of the
	 * face, step and groove; any other value leaves those levels at 0.
	 */
	private int inGMTy; /* ガスケット メス側フランジ形状 */
	/**
	 * Read from row 2, column 10. The value 7 makes the helpers mirror y; onDraw also compares it
	 * with 0 to 10 to choose the body, pipe and dimension branches.
	 */
	private int inFTy;  /* フランジタイプ */
	/**
	 * Values 3, 4 and 5 add the groove lines at x 383 and 407 and the "w =" label; 3 and 4 also
	 * add the "Tg=" thickness label.
	 */
	private int inGasZa;/* ガスケット座の種類 */
	private String stBolN;  /* ボルト本数 */
	private String stBolYK; /* ボルト呼び径 */
	private String stFlaA;  /* フランジA */
	private String stFlaBC; /* フランジBC */
	/**
	 * When this text equals "false", the constructor replaces stYID with "0", so the "ND=" label
	 * then shows 0.
	 */
	private String stTawamiYN;
	private String stGasOD;	/* ガスケットDg */
	private String stGasN;  /* ガスケットN */
	private String stGasW;  /* ガスケットw */
	private String stGasT;  /* ガスケット厚み */
	private String stFlaH;  /* フランジ高さＨ */
	private String stBolOD; /* ボルト外径 */
	private String stFlaC;  /* 台形の高さn */
	private String stFlaHa; /* h1 */
	private String stYID;	/* IDY */
	/**
	 * Drawn in parentheses above the bolt label only when it is not empty, inFTy is not 7 and
	 * inChorKe is 0.
	 */
	private String stFFlaNS;/* 相手FL呼び径 */
	private String stFFlaBCD;/* 相手FL径 */
	private String stBolH;  /* ボルト穴深さ */
	/**
	 * For 0 or 1, subIn64 returns its input unchanged. For other values, decimal parts that are
	 * exact sixty-fourths become fraction glyphs, and for 2 or 3 an unmatched G value is rounded
	 * to three places instead of two.
	 */
	private int inUnit; /* 0,1:分数変換なし */

	/**
	 * Numeric cell 9 of row 1; stGasG holds it either as a fraction text or rounded, as chosen in
	 * the constructor.
	 */
	private double doGasG;	/* ガスケット 径 */
	private String stGasG;
	private double doBtoGo; /* C1計算用 */
	private String stBtoGo;
	private double doGitoSh;/* C2計算用 */
	private String stGitoSh;
	private double doFitoSo;/* フランジ　内径計算用 */
	private String stFitoSo;
	private double doFlaId; /* フランジB */
	private String stFlaId;
	private double doFlaG0; /* フランジGo */
	private String stFlaG0;
	private double doFlaG1; /* フランジg1 */
	private String stFlaG1;
	private double doSheTc; /* ナベtc */
	private String stSheTc;
	private double doSheC;  /* ナベc */
	private String stSheC;
	/**
	 * onDraw compares this with doFlaTG in the inGMTy 5 branches to put the back face at 440, 445
	 * or 460.
	 */
	private double doFlaTB; /* フランジ下穴径 */
	private double doFlaTG; /* フランジ基準径 */
	private double doFlaC;	/* 台形部分の幅 */
	private String stFlaTB;
	private String stFlaTG;
	private String stFlaTGC;
	private double doFlaR;  /* フランジR */
	private String stFlaR;
	private double doFlaE;  /* フランジＥ */
	private String stFlaE;
	private double doCFT;	/* チャンファー t */
	private double doCFc;	/* チャンファー c */
	/**
	 * Boolean cell 28 of row 1; true puts the G extension line at x 391, false at 395, unless
	 * inGMTy 5 moves it to 405.
	 */
	private boolean flGasBRu;

	/* 作図部 */
	private int inChorKe;
	/**
	 * Cells 31 to 33 of row 1, turned by seven-place rounding into the c1, D1 and D0 label texts.
	 */
	private double doBHtoGo;
	private double doFlHmd;
	private double doFlHsd;
	/**
	 * Text cell 34 of row 1, shown in parentheses under the "ND=" label of the inFTy 7 drawing.
	 */
	private String stND;	/* ＹＩ Ｄ記号 */
	private String stBHtoGo;
	private String stFlHmd;
	private String stFlHsd;

	/**
	 * stCFTi is doCFT itself. stCFT, stCFTB and stCFTG subtract doCFc from doCFT, doFlaTB and
	 * doFlaTG; inGMTy picks one of the three as the "t =" label when inFTy is 7.
	 */
	private String stCFTi;
	private String stCFT;
	private String stCFc;
	private String stHabH;
	private String stCFTB;
	private String stCFTG;
	// true once the constructor has read every value that onDraw uses
	private boolean flgRead;

	/**
	 * Every value is read here once, from fixed row and column positions. onDraw never reopens the
	 * file, so later changes to the workbook appear only in views created afterwards.
	 */
	public MyView1(Context context, AttributeSet attrs) {
		super(context, attrs);
		setFocusable(true);

		/* 　Excel 読み込み */
		try {
			// The workbook must already be in the app's internal files directory under this exact
			// name; a missing file raises FileNotFoundException, which the catch below logs.
			File inputFile = new File(context.getFilesDir(), "FlangeLis.xls");
			FileInputStream myInput = new FileInputStream(inputFile);
			// 　POIFSFileSystem インスタンス作成
			POIFSFileSystem myFileSystem = new POIFSFileSystem(myInput);

			// 　Excel の読み込み
			HSSFWorkbook myWorkBook = new HSSFWorkbook(myFileSystem);
			// 　シートの取得
			Sheet sheet1 = myWorkBook.getSheet("EData");

			// Any exception jumps to the catch, which only logs. Causes include a missing file,
			// sheet, row or cell, a wrong cell type, or an unparsable integer. Fields read before
			// the failure keep their values, and the rest stay null or 0, so onDraw then draws
			// nothing but the background.
			stCAl  = sheet1.getRow(0).getCell(1).getStringCellValue();
			// Each cell read from this row must be a text cell, because getStringCellValue throws
			// on numeric cells. The codes are parsed from that text with Integer.parseInt, so an
			// empty string or "3.0" also ends the reading.
			Row row = sheet1.getRow(2);
			inGMTy  = Integer.parseInt(row.getCell(9).getStringCellValue());
			if (inGMTy == 0)  stFlaTB = stFlaTG;
			inFTy = Integer.parseInt(row.getCell(10).getStringCellValue());
			stTawamiYN = row.getCell(11).getStringCellValue();
			inGasZa  = Integer.parseInt(row.getCell(33).getStringCellValue());
			stBolN   = row.getCell(27).getStringCellValue();
			stBolYK  = row.getCell(23).getStringCellValue();
			stFlaA   = row.getCell(38).getStringCellValue();
			stFlaBC  = row.getCell(39).getStringCellValue();
			stGasOD  = row.getCell(37).getStringCellValue();
			stGasN   = row.getCell(34).getStringCellValue();
			stGasW   = row.getCell(35).getStringCellValue();
			stGasT   = row.getCell(36).getStringCellValue();
			stFlaH   = row.getCell(41).getStringCellValue();
			stBolOD  = row.getCell(25).getStringCellValue();
			// 台形の高さ
			stFlaC   = row.getCell(48).getStringCellValue();
			stFlaHa  = row.getCell(50).getStringCellValue();
			stYID   = row.getCell(70).getStringCellValue();
			// stYID is read first and then overwritten, so a "false" flag always wins over the
			// cell value.
			if (stTawamiYN.equals("false"))  stYID = "0";
			stFFlaNS   = row.getCell(75).getStringCellValue();
			stFFlaBCD  = row.getCell(76).getStringCellValue();
			stBolH  = row.getCell(78).getStringCellValue();
			//  単位指定
			inUnit = Integer.valueOf(row.getCell(81).getStringCellValue());

			// Row 1 holds numeric cells read with getNumericCellValue, except column 28, which is
			// boolean, and column 34, which is text.
			row = sheet1.getRow(1);
			// ガスケット径
			doGasG	   = row.getCell(9).getNumericCellValue();
			// subIn64 returns its input unchanged when it finds no fraction, and that is what the
			// equality test detects. Example: 4.125 with inUnit 2 becomes "4 ¹⁄₈" and is kept. 4.0
			// gives "4.0", which has no match, so subMarume0(3, 4.0) makes it "4".
			stGasG = subIn64(inUnit, String.valueOf(doGasG),stIn64);
			if (stGasG.equals(String.valueOf(doGasG))) {
				int inI = 2;
				if (inUnit == 2 || inUnit == 3)  inI = 3;
				stGasG = subMarume0(inI, doGasG);
			}
			// C1寸法
			doBtoGo = row.getCell(11).getNumericCellValue();
			// Seven places with HALF_UP: 0.1 + 0.2, stored as 0.30000000000000004, comes out as
			// "0.3".
			stBtoGo = subMarume0(7, doBtoGo);
			// C2寸法
			doGitoSh = row.getCell(12).getNumericCellValue();
			stGitoSh = subMarume0(7, doGitoSh);
			doFitoSo = row.getCell(13).getNumericCellValue();
			stFitoSo = subMarume0(7, doFitoSo);
			// フランジ内径
			doFlaId = row.getCell(14).getNumericCellValue();
			stFlaId = subMarume0(7, doFlaId);
			doFlaG1 = row.getCell(15).getNumericCellValue();
			stFlaG1 = subMarume0(7, doFlaG1);
			doFlaG0 = row.getCell(16).getNumericCellValue();
			stFlaG0 = subMarume0(7, doFlaG0);
			// ナベtc,cの数値
			doSheTc = row.getCell(17).getNumericCellValue();
			doSheC  = row.getCell(18).getNumericCellValue();
			// The label shows the difference of cells 17 and 18, not cell 17 itself; for example,
			// 12.5 and 3 give "9.5".
			stSheTc = subMarume0(7, (doSheTc - doSheC));	// tc - c の引き算
			stSheC  = subMarume0(7, doSheC);
			// フランジt,c
			doFlaTB = row.getCell(21).getNumericCellValue();
			stFlaTB = subMarume0(7, doFlaTB);
			doFlaTG = row.getCell(22).getNumericCellValue();
			doFlaC  = row.getCell(23).getNumericCellValue();
			stFlaTG = subMarume0(7, doFlaTG);
			// Difference of cells 22 and 23, drawn as the "t =" or "tn=" label next to the step.
			stFlaTGC = subMarume0(7, (doFlaTG - doFlaC));
			// フランジR Ｅ
			doFlaR  = row.getCell(24).getNumericCellValue();
			stFlaR = subMarume0(7, doFlaR);
			doFlaE = row.getCell(25).getNumericCellValue();
			stFlaE = subMarume0(7, doFlaE);
			// チャンファー
			doCFT  = row.getCell(26).getNumericCellValue();
			doCFc  = row.getCell(27).getNumericCellValue();
			// getBooleanCellValue throws if cell 28 is not a boolean cell. Like any other failure
			// here, this ends the reading with flgRead still false.
			flGasBRu = row.getCell(28).getBooleanCellValue();
			// 作図部
			inChorKe = (int)row.getCell(30).getNumericCellValue();
			doBHtoGo = row.getCell(31).getNumericCellValue();
			doFlHmd = row.getCell(32).getNumericCellValue();
			doFlHsd = row.getCell(33).getNumericCellValue();
			stND = row.getCell(34).getStringCellValue();

			stBHtoGo = subMarume0(7, doBHtoGo);
			stFlHmd = subMarume0(7, doFlHmd);
			stFlHsd = subMarume0(7, doFlHsd);
			/* チャンファー上面*/
			stCFTi = subMarume0(7, doCFT);
			stCFT  = subMarume0(7, (doCFT - doCFc));	// 引き算
			stCFc  = subMarume0(7, doCFc);
			// Difference g1 − go, drawn as the "h1=" label for inFTy 0 and 4.
			stHabH = subMarume0(7, (doFlaG1 - doFlaG0));
			/* チャンファTB G*/
			stCFTB = subMarume0(7, (doFlaTB - doCFc));
			stCFTG = subMarume0(7, (doFlaTG - doCFc));
			// Set only after the last cell is read, so a failure at any earlier cell leaves it
			// false and onDraw stops after the background. It is set before the closes, so an
			// exception thrown by close is logged but the view still draws.
			flgRead = true;

			myWorkBook.close();
			myInput.close();

		} catch (Exception e) {
			// After the log the view stays usable; it just shows the black background.
			e.printStackTrace();
			Log.w("tly2: ", "stView: 読込エラー");
		}

	}

	/*------------------------------------------------------------------------
	 * onDraw() : 寸法図を描画
	 ----------------------------------------------------------------------*/
	@Override protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		// A new Paint for each frame. The helpers change its color, width, style and path effect
		// and do not restore them, so settings carry from one helper call to the next within the
		// frame.
		Paint paint = new Paint();
		canvas.drawColor(Color.BLACK);
		// The background is painted before this check, so a view whose reading failed still shows
		// black.
		if (!flgRead) return;

		// 色と線の太さを設定
		paint.setAntiAlias(true);
		paint.setColor(Color.RED);

		/* 横長の場合中央寄せ */
		XCho = getWidth();
		/* 横が720を超える場合は描画をずらす */
		if(XCho <= 720)  {
			// The drawing is laid out for a width of 720. On wider views XCho centres it: a width
			// of 1080 gives (1080 − 720) / 2 = 180. Narrower views draw from the left edge.
			XCho = 0;
		} else {
			XCho = (XCho - 720) / 2;
		}
		/* 変数宣言 */
		float YSunA = 8;	// 寸法表記の文字位置のずれ
		float XGasIDS = 0;	// ガスケット内径線表示x位置
		float YODTop = 0;	// フランジ ガスケット外径 面描画用
		float YGTop = 0;	// フランジ 外径描画用
		float YSTop = 0;	// フランジ上端 描画線
		float YFlaDN = 0;	// フランジ裏面描画用
		float YNavU = 0;	// ナベ上面描画用
		float YNavD = 0;	// ナベ下面描画用

		/* ＣＦ表示位置 */
		flCFDrw = 630;
		flCFDrwM = 6;

		// フランジ　寸法描画用 position 設定
		float XGasC;
		if(flGasBRu) {
			XGasC = 391;
		} else {
			XGasC = 395;
		}
		// Default x positions of the Dg and N lines and the y end of the Dg line; case 5 below
		// replaces them.
		float XGasOD = 390 - 20;
		float XGasID = 430 - 10;
		float YGasOD = 420 - 30;

		// Sets the Y levels by face shape. YODTop ends the A and G extension lines and starts the
		// tb dimension, YGTop starts tg, YSTop is the top of the pipe lines, and YNavU and YNavD
		// bound the groove. Values of 420 and 440 give a step 20 high.
		switch (inGMTy){
		case 0 :
			YODTop = 420;
			YGTop  = 420;
			YSTop  = 420;
			YNavU  = 417;
			YNavD  = 420;
			break;
		case 1 :
			YODTop = 440;
			YGTop  = 420;
			YSTop  = 420;
			YNavU  = 417;
			YNavD  = 420;
			break;
		case 2 :
			YODTop = 420;
			YGTop = 440;
			YSTop  = 440;
			YNavU  = 437;
			YNavD  = 440;
			break;
		case 3 :
			YODTop = 440;
			YGTop = 420;
			YSTop  = 440;
			YNavU  = 417;
			YNavD  = 420;
			break;
		case 4 :
			YODTop = 420;
			YGTop  = 440;
			YSTop  = 420;
			YNavU  = 437;
			YNavD  = 440;
			break;
		case 5 :
			YODTop = 440;
			XGasC  = 405;
			XGasOD = 385;
			YGTop  = 445;
			YSTop  = 420;
			YGasOD = 365;
			XGasID = 420 + 8 - 3;
			// Equal tb and tg give 445 and tg above tb gives 460; when tg is below tb, 440 is
			// kept. The YBack rule further down uses the same three cases.
			if ( doFlaTG - doFlaTB == 0) {
				YODTop = 445;
			} else if (doFlaTG  > doFlaTB) {
				YODTop = 460;
			}
			break;
		case 6 :
			YODTop = 440;
			YGTop  = 420;
			YSTop = 400;
			YNavU  = 417;
			YNavD  = 420;
			break;
		}

		// Splits the C extension line at x 315 into three pieces with 10-unit gaps. For YODTop
		// 420: YODH = 485 − 15 = 470, so the pieces run 130–470, 480–490 and 500–565.
		float YODH = ( 550 + YODTop ) / 2  - 15;
		float YODH1 = YODH + 10;
		float YODH2 = YODH1 + 10;
		float YODH3 = YODH2 + 10;

		// A negative offset puts text below its dimension line before mirroring, so after the
		// inFTy 7 flip it lies above the line.
		if(inFTy == 7) {
			YSunA = -2;	/* フランジ単品図で寸法位置変更 */
		}
		/* Ａ寸法表記 */
		subSunM(canvas, paint, 1, 520, 80 - YSunA, 0, 0,  "A =" + subIn64(inUnit, stFlaA, stIn64));
		subHVLin(canvas, paint, 1, 250, 700, 80);	// 水平線
		subHVLin(canvas, paint, 5, 250, 70, YODTop);	// 垂直線
		/* Ｃ寸法表記 */
		subSunM(canvas, paint, 1, 520, 140 - YSunA, 0, 0,  "C =" + subIn64(inUnit, stFlaBC, stIn64));
		subHVLin(canvas, paint, 1, 315, 700, 140);	// 水平線
		subHVLin(canvas, paint, 5, 315, 130, YODH);		// 垂直線
		subHVLin(canvas, paint, 5, 315, YODH1, YODH2);		// 垂直線
		subHVLin(canvas, paint, 5, 315, YODH3, 565);	// 垂直線
		/* Dg寸法表記,ガス側外形線 */
		subSunM(canvas, paint, 1, 520, 200 - YSunA, 0, 0,  "Dg=" + subIn64(inUnit, stGasOD, stIn64));
		subHVLin(canvas, paint, 1, XGasOD, 700, 200);	// 水平線
		subHVLin(canvas, paint, 5, XGasOD, 190, YGasOD);	// 垂直線
		/* G寸法表記 */
		if(inFTy == 7) {
			subSunM(canvas, paint, 1, 520, 260 - YSunA, 0, 0,  "G,d=" +  subIn64(inUnit, stGasG, stIn64));
		} else {
			subSunM(canvas, paint, 1, 520, 260 - YSunA, 0, 0,  "G =" +  subIn64(inUnit, stGasG, stIn64));
		}
		subHVLin(canvas, paint, 1, XGasC, 700, 260);	// 水平線
		subHVLin(canvas, paint, 5, XGasC, 250, YODTop);	// 垂直線
		/* N,w寸法表記 */
		if (inGMTy == 5) {
			subSunM(canvas, paint, 1, XGasID, 320 - YSunA, 0, 0,  "w =" + subIn64(inUnit, stGasW, stIn64));
		} else {
			subSunM(canvas, paint, 1, XGasID, 320 - YSunA, 0, 0,  "N =" + subIn64(inUnit, stGasN, stIn64));
		}
		subHVLin(canvas, paint, 3, XGasOD, XGasID, 320);	// 水平線
		subHVLin(canvas, paint, 0, XGasID, 510, 320);		// 水平線
		subHVLin(canvas, paint, 5, XGasOD, 310, YGasOD);	// 垂直線
		subHVLin(canvas, paint, 5, XGasID, 310, YGasOD);	// 垂直線

		// 台形縦線の移動位置決定
		double doI1 = Double.valueOf(stFlaTG);
		double doI2 = Double.valueOf(stFlaTB);
		double doI0 = doI1 - Double.valueOf(stFlaC) - doI2;

		float YTaiG;	// 台形 t 寸法線のY位置
		// For faces 1, 3 and 6, a zero or negative doI0 moves the t line to the outer face: with
		// inGMTy 1 that is 440 + 8 = 448 instead of 420 + 8 = 428.
		if((inGMTy == 1 || inGMTy == 3 || inGMTy == 6)  && (doI0 <= 0)) {
			YTaiG = YODTop + 8;
		} else {
			YTaiG = YGTop + 8;
		}
		// The upper t arrow starts 70 above YGTop; type 7 draws the line down to YNavUU with an
		// arrow at that end.
		float YGArrow = YGTop - 70;
		float XSia = 60;
		// 台形垂直線
		float XTaiII = 360;
		float YTaiOD;
		if((inGMTy == 1 || inGMTy == 3 || inGMTy == 6) ) {
			YTaiOD = YGTop - 25;
		} else {
			YTaiOD = YODTop - 25;
		}
		float YNavUU;	// ガス側高さ最小値
		// With a groove seat, the lowest gas-side surface is the groove top YNavU, otherwise
		// YGTop; the tg and t extension lines start there.
		if (inGasZa == 3 || inGasZa == 4 || inGasZa == 5) {
			YNavUU = YNavU;
		} else {
			YNavUU = YGTop;
		}
		// Rotated −90 so the text reads upward, centred between YODTop and 550; for 420 that is
		// 485.
		subSunM(canvas, paint, 0, 72, (550 + YODTop) / 2, -90, 0,  "tb=" + subIn64(inUnit, stFlaTB, stIn64));
		if(inFTy == 7) {
			subSunM(canvas, paint, 0, 162, (550 + YTaiG) / 2, -90, 0,  "tn=" + subIn64(inUnit, stFlaTGC, stIn64));
			subSunM(canvas, paint, 1, 162, YTaiOD, -90, 0,  stCAl + "n=" + subIn64(inUnit, stFlaC, stIn64));
		} else {
			subSunM(canvas, paint, 0, 162, (550 + YTaiG) / 2, -90, 0,  "t =" + subIn64(inUnit, stFlaTGC, stIn64));
			subSunM(canvas, paint, 1, 162, YTaiOD, -90, 0,  stCAl + " =" + subIn64(inUnit, stFlaC, stIn64));
		}
		subHVLin(canvas, paint, 0, 70, 250, YODTop);		// 水平線
		subHVLin(canvas, paint, 0, 70, 250, 550);		// 水平線
		subHVLin(canvas, paint, 0, 160, XTaiII, YTaiG);		// 水平線
		subHVLin(canvas, paint, 0, 160, 395, YNavUU);	// 水平線 ガス側高さ最小値
		// Type 8 draws a vertical line with arrowheads at both ends pointing outward, here
		// spanning the tb thickness.
		subHVLin(canvas, paint, 8, 80, YODTop, 550);
		subHVLin(canvas, paint, 8, 170, YTaiG, 550);
		subHVLin(canvas, paint, 7, 170, YGArrow, YNavUU);
		subHVLin(canvas, paint, 5, 170, YNavUU, YTaiG);
		int I;
		// 破線 ピッチ15 線の長さ10
		for (I = 0; I <= (int)Math.floor(XSia / 15); I++) {
			float X1 = 365 + I * 15;
			float X2 = X1 + 10;
			subHVLin(canvas, paint, 0, X1, X2, YTaiG);
		}
		float X11, X22, XDan, XGoY, YHLine;
		// Each body type draws its own B, R, E, g1, go and h labels. In case 7 these are left out,
		// and the mirrored chamfer t dimension is drawn instead.
		switch (inFTy) {
		case 0:
		case 4:
			XGasIDS = 510;
			if (inFTy == 0) {
				XDan = 420;
				XGoY = 470;
				YHLine = 670;
			} else {
				XDan = 435;	// 段発生側
				XGoY = 475;
				YHLine = 590;
			}
			// The R text is centred between x 315 and the step: (315 + 420) / 2 = 367.5 for inFTy
			// 0.
			X22 = (315 + XDan) / 2;
			subSunM(canvas, paint, 1, 520, 680 - YSunA, 0, 0,  "B =" + subIn64(inUnit, stFlaId, stIn64));
			subHVLin(canvas, paint, 1, 502, 700, 680);		// 水平線
			subSunM(canvas, paint, 0, X22, 740 - YSunA, 0, 0,  "R =" + subIn64(inUnit, stFlaR, stIn64));
			subHVLin(canvas, paint, 3, 315, XDan, 740);	// 水平線
			subHVLin(canvas, paint, 5, 315, 550, 750);	// 垂直線
			subHVLin(canvas, paint, 5, XDan, 550, 750);	// 垂直線
			subHVLin(canvas, paint, 0, 170, 250, 740);		// 水平線
			subSunM(canvas, paint, 12, 247, 740 - YSunA, 0, 0,  "E=" + subIn64(inUnit, stFlaE, stIn64));
			subHVLin(canvas, paint, 3, 250, 315, 740);		// 水平線
			subHVLin(canvas, paint, 5, 250, 550, 750);		// 垂直線
			subSunM(canvas, paint, 1, 520, 740 - YSunA, 0, 0,  "g1=" + subIn64(inUnit, stFlaG1, stIn64));
			subHVLin(canvas, paint, 3, XDan, 502, 740);		// 水平線
			subHVLin(canvas, paint, 0, 502, 630, 740);		// 水平線
			subSunM(canvas, paint, 2, XGoY - 10, 800 - YSunA, 0, 0,  "go=" + subIn64(inUnit, stFlaG0, stIn64));
			subSunM(canvas, paint, 1, 520, 800 - YSunA, 0, 0,  stCAl + "n=" + subIn64(inUnit, stSheC, stIn64));
			subHVLin(canvas, paint, 4, 510, XGoY, 800);
			subHVLin(canvas, paint, 0, 360, 630, 800);		// 水平線
			// subYa does not add XCho itself, so the offset is added here. No subYa call in onDraw
			// sits in the inFTy 7 case, so no mirroring is needed.
			subYa(canvas, paint, 5, 502 + XCho, 800);
			subSunM(canvas, paint, 2, 170 - YSunA, 580, -90, 0, "h =" + subIn64(inUnit, stFlaH, stIn64));
			subHVLin(canvas, paint, 8, 170, 550, YHLine);
			subHVLin(canvas, paint, 0, 160, XGoY, YHLine);	// 水平線
			break;
		case 1:
			XGasIDS = 510;
			X11 = 385 + 7.5f;
			subSunM(canvas, paint, 1, 520, 680 - YSunA, 0, 0,  "B =" + subIn64(inUnit, stFlaId, stIn64));
			subHVLin(canvas, paint, 1, 502, 700, 680);		// 水平線
			subSunM(canvas, paint, 0, X11, 740 - YSunA, 0, 0,  "R =" + subIn64(inUnit, stFlaR, stIn64));
			subHVLin(canvas, paint, 3, 315, 470, 740);	// 水平線
			subHVLin(canvas, paint, 5, 315, 550, 750);	// 垂直線
			subHVLin(canvas, paint, 0, 170, 250, 740);		// 水平線
			subSunM(canvas, paint, 12, 247, 740 - YSunA, 0, 0,  "E=" + subIn64(inUnit, stFlaE, stIn64));
			subHVLin(canvas, paint, 3, 250, 315, 740);		// 水平線
			subHVLin(canvas, paint, 5, 250, 550, 750);		// 垂直線
			subSunM(canvas, paint, 1, 520, 740 - YSunA, 0, 0,  "g1=go=" + subIn64(inUnit, stFlaG1, stIn64));
			subHVLin(canvas, paint, 3, 470, 502, 740);		// 水平線
			subHVLin(canvas, paint, 0, 502, 630, 740);		// 水平線
			// This label has no prefix; type 2 aligns it right, so it ends at x 460.
			subSunM(canvas, paint, 2, 460, 800 - YSunA, 0, 0, subIn64(inUnit, stSheTc, stIn64));
			subSunM(canvas, paint, 1, 520, 800 - YSunA, 0, 0,  stCAl + "n=" + subIn64(inUnit, stSheC, stIn64));
			subHVLin(canvas, paint, 4, 510, 470, 800);
			subHVLin(canvas, paint, 0, 400, 630, 800);		// 水平線
			subYa(canvas, paint, 5, 502 + XCho, 800);
			break;
		case 2 :
		case 3 :
		case 9 :
			if(inFTy == 2) {
				XGasIDS = 467;
			} else {
				XGasIDS = 510;
			}
			X11 = 357.5f;
			subSunM(canvas, paint, 1, 520, 680 - YSunA, 0, 0, "B =" + subIn64(inUnit, stFlaId, stIn64));
			subHVLin(canvas, paint, 1, 467, 700, 680);
			subHVLin(canvas, paint, 5, 467, 600, 750);
			subSunM(canvas, paint, 2, 390, 680 - YSunA, 0, 0, "go=" + subIn64(inUnit, stFlaG0, stIn64));
			subHVLin(canvas, paint, 3, 415, 467, 680);		// 水平線
			subHVLin(canvas, paint, 0, 355, 415, 680);		// 水平線
			subHVLin(canvas, paint, 5, 415, 600, 690);		// 垂直線
			subSunM(canvas, paint, 10, X11, 740 - YSunA, 0, 0, "R=" + subIn64(inUnit, stFlaR, stIn64));
			subHVLin(canvas, paint, 3, 315, 400, 740);	// 水平線
			subHVLin(canvas, paint, 5, 315, 550, 750);		// 垂直線
			subHVLin(canvas, paint, 0, 170, 250, 740);	// 水平線
			subSunM(canvas, paint, 12, 247, 740 - YSunA, 0, 0, "E=" + subIn64(inUnit, stFlaE, stIn64));
			subHVLin(canvas, paint, 3, 250, 315, 740);	// 水平線
			subHVLin(canvas, paint, 5, 250, 550, 750);		// 垂直線
			subSunM(canvas, paint, 1, 520, 740 - YSunA, 0, 0, "g1=" + subIn64(inUnit, stFlaG1, stIn64));
			subHVLin(canvas, paint, 3, 400, 467, 740);	// 水平線
			subHVLin(canvas, paint, 5, 400, 550, 750);		// 垂直線
			subHVLin(canvas, paint, 0, 467, 630, 740);	// 水平線
			subSunM(canvas, paint, 2, 465, 800 - YSunA, 0, 0, subIn64(inUnit, stSheTc, stIn64));
			subSunM(canvas, paint, 1, 520, 800 - YSunA, 0, 0, stCAl + "n=" + subIn64(inUnit, stSheC, stIn64));
			subHVLin(canvas, paint, 4, 510, 475, 800);
			subHVLin(canvas, paint, 0, 400, 630, 800);		// 水平線
			subYa(canvas, paint, 5, 502 + XCho, 800);
			subSunM(canvas, paint, 2, 170 - YSunA, 580, -90, 0, "h =" + subIn64(inUnit, stFlaH, stIn64));
			subHVLin(canvas, paint, 8, 170, 550, 600);
			subHVLin(canvas, paint, 0, 160, 415, 600);	// 水平線
			break;
		case 5 :
		case 6 :
		case 10 :
			if (inFTy == 5) {
				XGasIDS = 467;
			} else {
				XGasIDS = 510;
			}
			subSunM(canvas, paint, 1, 520, 680 - YSunA, 0, 0,  "B =" + subIn64(inUnit, stFlaId, stIn64));
			subHVLin(canvas, paint, 1, 467, 700, 680);		// 水平線
			subHVLin(canvas, paint, 5, 467, 550, 690);		// 垂直線
			subSunM(canvas, paint, 2, 465, 740 - YSunA, 0, 0,  "go=" + subIn64(inUnit, stFlaG0, stIn64));
			subSunM(canvas, paint, 1, 520, 740 - YSunA, 0, 0,  stCAl + "n=" + subIn64(inUnit, stSheC, stIn64));
			subHVLin(canvas, paint, 4, 510, 475, 740);
			subHVLin(canvas, paint, 0, 360, 630, 740);		// 水平線
			subYa(canvas, paint, 5, 502 + XCho, 740);
			subSunM(canvas, paint, 10, 375, 800 - YSunA, 0, 0, "R=" + subIn64(inUnit, stFlaR, stIn64));
			subHVLin(canvas, paint, 3, 315, 435, 800);	// 水平線
			subHVLin(canvas, paint, 5, 315, 550, 810);		// 垂直線
			subHVLin(canvas, paint, 5, 435, 550, 700);		// 垂直線
			subHVLin(canvas, paint, 5, 435, 750, 810);		// 垂直線
			subHVLin(canvas, paint, 0, 170, 250, 800);	// 水平線
			subSunM(canvas, paint, 12, 247, 800 - YSunA, 0, 0, "E=" + subIn64(inUnit, stFlaE, stIn64));
			subHVLin(canvas, paint, 3, 250, 315, 800);	// 水平線
			subHVLin(canvas, paint, 5, 250, 550, 810);		// 垂直線
			subSunM(canvas, paint, 12, 470, 827, 0, 0, "h1=" + subIn64(inUnit, stFlaHa, stIn64));
			subHVLin(canvas, paint, 3, 435, 475, 800);		// 水平線
			break;
		case 7 :    // フランジ単品
			// Faces 5 and 6 use the chamfer difference with doFlaTG's source doCFT, faces 3 and 4
			// the one with doFlaTB, and the rest the one with doFlaTG.
			String stI;
			if (inGMTy == 5 || inGMTy == 6) {
				stI = stCFT;
			} else {
				if (inGMTy == 3 || inGMTy == 4) {
					stI = stCFTB;
				} else {
					stI = stCFTG;
				}
			}
			// These y values are given unmirrored; subHVLin flips them, so the arrow at YSTop ends
			// up pointing the right way after the flip.
			subHVLin(canvas, paint, 7, 650, 365, YSTop);
			subHVLin(canvas, paint, 8, 650, YSTop + 8, 550);
			subHVLin(canvas, paint, 5, 650, YSTop, YSTop + 8);		// 垂直線
			subSunM(canvas, paint, 0, 642, (550 + YSTop + 8) / 2, -90, 0, "t =" +  subIn64(inUnit, stI, stIn64));
			subSunM(canvas, paint, 1, 642, YSTop - 10, -90, 0, stCAl + " =" + subIn64(inUnit, stCFc, stIn64));
			// 破線 ピッチ15 線の長さ10
			float XHatW = 95;
			// floor(95 / 15) = 6 gives seven dashes running leftward from x 700; the last runs
			// from 610 to 600.
			for (I = 0; I <= (int)Math.floor(XHatW / 15); I++) {
				float X1 = 700 - I * 15;
				float X2 = X1 - 10;
				subHVLin(canvas, paint, 0, X1, X2, YSTop + 8);
			}
			subHVLin(canvas, paint, 0, 170, 250, 140);		// 水平線
			subSunM(canvas, paint, 12, 247, 140 - YSunA, 0, 0, "E=" + subIn64(inUnit, stFlaE, stIn64));
			subHVLin(canvas, paint, 3, 250, 315, 140);		// 水平線
			break;
		case 8 :
			XGasIDS = 510;
			subSunM(canvas, paint, 1, 520, 680 - YSunA, 0, 0, "B =" + subIn64(inUnit, stFlaId, stIn64));
			subHVLin(canvas, paint, 1, 502, 700, 680);		// 水平線
			subSunM(canvas, paint, 2, 465, 740 - YSunA, 0, 0, "go=" + subIn64(inUnit, stFlaG0, stIn64));
			subSunM(canvas, paint, 1, 520, 740 - YSunA, 0, 0, stCAl + "n=" + subIn64(inUnit, stSheC, stIn64));
			subHVLin(canvas, paint, 4, 510, 475, 740);
			subHVLin(canvas, paint, 0, 360, 630, 740);		// 水平線
			subYa(canvas, paint, 5, 502 + XCho, 740);
			subSunM(canvas, paint, 10, 375, 800 - YSunA, 0, 0, "R=" + subIn64(inUnit, stFlaR, stIn64));
			subHVLin(canvas, paint, 3, 315, 435, 800);		// 水平線
			subHVLin(canvas, paint, 5, 315, 550, 810);		// 垂直線
			subHVLin(canvas, paint, 5, 435, 550, 700);		// 垂直線
			subHVLin(canvas, paint, 5, 435, 750, 810);		// 垂直線
			subHVLin(canvas, paint, 0, 170, 250, 800);		// 水平線
			subSunM(canvas, paint, 12, 247, 800 - YSunA, 0, 0, "E=" + subIn64(inUnit, stFlaE, stIn64));
			subHVLin(canvas, paint, 3, 250, 315, 800);		// 水平線
			subHVLin(canvas, paint, 5, 250, 550, 810);		// 垂直線
			subSunM(canvas, paint, 12, 470, 827, 0, 0, "h1=" + subIn64(inUnit, stFlaHa, stIn64));
			subHVLin(canvas, paint, 3, 435, 475, 800);		// 水平線
			break;
		}
		// Face 5 draws its own groove outline later, so the seat lines and the w and Tg labels are
		// only added for the other faces.
		if(inGMTy != 5)  {
			/* ガスケット台形 座形状 */
			X11 = XTaiII;
			if (inGasZa == 3 || inGasZa == 4 || inGasZa == 5) {
				if(inFTy == 7) {
					subSunM(canvas, paint, 1, 425, 500 - YSunA, 0, 0, "w =" + subIn64(inUnit, stGasW, stIn64));
					subHVLin(canvas, paint, 0, X11, 510, 500);	// 水平線
					subHVLin(canvas, paint, 4, 407, 383, 500);
				} else {
					subSunM(canvas, paint, 1, 520, 500 - YSunA, 0, 0, "w =" + subIn64(inUnit, stGasW, stIn64));
					subHVLin(canvas, paint, 0, X11, 630, 500);	// 水平線
					subHVLin(canvas, paint, 4, 407, 383, 500);
				}
				subHVLin(canvas, paint, 5, 407, YNavD, 510);	/* ナベ　線を伸ばす 510*/
				subHVLin(canvas, paint, 5, 383, YNavD, 510);	/* ナベ 510*/
			}
			if (inGasZa == 3 || inGasZa == 4) {
				float X41 = 582.5f;
				// Type 9 draws no line, only two arrowheads pointing inward at 390 and 405, which
				// mark the Tg thickness between the two horizontal lines.
				subSunM(canvas, paint, 1, (X41 - 8), 380, -90, 0, "Tg=" + subIn64(inUnit, stGasT, stIn64));
				subHVLin(canvas, paint, 0, 420, (X41 + 10), 390);	// 巻きの上面 水平線
				subHVLin(canvas, paint, 0, 420, (X41 + 10), 405);	// 水平線
				subHVLin(canvas, paint, 9, X41, 405, 390);
				subHVLin(canvas, paint, 5, X41, 370, 425);	// 垂直線
			}
		}
		subHVLin(canvas, paint, 5, 700, YSTop - 8, YSTop + 20);	// 垂直線
		if (inFTy != 7) {
			// フェースシート 破線
			float YFace = 225;
			// floor(225 / 15) = 15 gives 16 dashes along x 502, from y 855 up to 620.
			for (I = 0; I <= (int) Math.floor(YFace / 15); I++) {
				float Y21 = 855 - I * 15;
				float Y22 = Y21 - 10;
				subHVLin(canvas, paint, 5, 502, Y21, Y22);	// フェースシート　垂直線
			}

			if (inFTy == 0 || inFTy == 1) {
				X11 = 470;
				X22 = 490;
			} else {
				X11 = 475;
				X22 = 492.5f;
			}
			// 波線で切断を表す
			float XKs = X11 - 10;
			// The break mark is a zigzag around X22: with X22 490 it goes flat to 484, up to 845
			// at 487, down to 865 at 493, back to 855 at 496, then flat to 520.
			float XK1 = X22 - 6;
			float XK2 = X22 - 3;
			float XK3 = X22 + 3;
			float XK4 = X22 + 6;
			float XKe = 520;
			subHVLin(canvas, paint, 0, XKs, XK1, 855);	// 水平線
			subLin(canvas, paint, 0, XK1, 855, XK2, 845);
			subLin(canvas, paint, 0, XK2, 845, XK3, 865);
			subLin(canvas, paint, 0, XK3, 865, XK4, 855);
			subHVLin(canvas, paint, 0, XK4, XKe, 855);		// 水平線
			subHVLin(canvas, paint, 3, XGasID, XGasIDS, 365);		// 水平線
			// Puts the c2 text 10 right of the midpoint of its dimension line.
			X11 = (XGasID + XGasIDS)/2 + 10;
			subSunM(canvas, paint, 10, X11, 365 - YSunA, 0, 0, "c2=" + subIn64(inUnit, stGitoSh, stIn64));
			subHVLin(canvas, paint, 5, XGasIDS, 355, YSTop);	// 垂直線
		} else {
			subHVLin(canvas, paint, 5, 700, 530, 558);	// 垂直線
			if(inGMTy == 5 || inGMTy == 6) {
				subSunM(canvas, paint, 10, 597, (550 + YSTop) / 2, -90, 0, "ti=" +  subIn64(inUnit, stCFTi, stIn64));
				subHVLin(canvas, paint, 8, 605, YSTop, 550);
			}
		}
		/* c1寸法 */
		subHVLin(canvas, paint, 3, 350, XGasOD, 365);		// 水平線
		// Extends the c1 line left to x 280; the type 3 part between 350 and XGasOD carries the
		// arrows.
		subHVLin(canvas, paint, 0, 280, 350, 365);		// 水平線
		subHVLin(canvas, paint, 5, 350, 355, YODTop);		// 垂直線
		subSunM(canvas, paint, 12, 345, 365 - YSunA, 0, 0, "c1=" + subIn64(inUnit, stBHtoGo, stIn64));
		/* ボルト */
		X11 = XGasOD + 10;
		// The bolt shank edges at x 285 and 345 are drawn in cyan with type 25; in the Db
		// dimension, 315 is the midpoint between them.
		subHVLin(canvas, paint, 25, 285, 320, 405);	// 垂直線
		subHVLin(canvas, paint, 25, 345, 320, 405);	// 垂直線
		subHVLin(canvas, paint, 3, 285, 345, 200);	// 水平線
		subHVLin(canvas, paint, 5, 285, 320, 190);	// 垂直線
		subHVLin(canvas, paint, 5, 345, 320, 190);	// 垂直線
		subHVLin(canvas, paint, 0, 345, XGasOD, 200);	// 水平線
		subSunM(canvas, paint, 11, X11, 200 - YSunA, 0, 0, subIn64(inUnit, stBtoGo, stIn64));
		subHVLin(canvas, paint, 3, 280, 350, 500);	// 水平線
		subSunM(canvas, paint, 10, 315, 500 - YSunA, 0, 0, subIn64(inUnit, stBolH, stIn64));
		// The Db label and its value swap rows between the two drawings, so both keep the same
		// order on screen after mirroring.
		if(inFTy == 7) {
			subSunM(canvas, paint, 10, 315, 232, 0, 0, "Db=" );
			subSunM(canvas, paint, 10, 315, 200 - YSunA, 0, 0, subIn64(inUnit, stBolOD, stIn64));
		} else {
			subSunM(canvas, paint, 10, 315, 200 - YSunA, 0, 0, "Db=" );
			subSunM(canvas, paint, 10, 315, 227, 0, 0, subIn64(inUnit, stBolOD, stIn64));
		}

		/* ボルト円弧 */
		subEnko(canvas, paint, 1, 279, 314, 279 + 42, 314 + 42, 225, 90 );  // 左上
		// Six quarter arcs in 42 × 42 boxes round off the bolt outline. Starts of 225 open upward
		// and starts of 45 downward, because Android angles run clockwise from 3 o'clock.
		subEnko(canvas, paint, 1, 309, 314, 309 + 42, 314 + 42, 225, 90 );	// 右上
		subEnko(canvas, paint, 1, 309, 284, 309 + 42, 284 + 42, 45, 90 );
		subEnko(canvas, paint, 1, 279, 369, 279 + 42, 369 + 42, 45, 90 );
		subEnko(canvas, paint, 1, 309, 369, 309 + 42, 369 + 42, 45, 90 );
		subEnko(canvas, paint, 1, 279, 399, 279 + 42, 399 + 42, 225, 90 );	// 左下

		// Draws the pipe-side dimension with inward arrows at 467 and 475 and its value at x 520.
		if(inFTy == 2 || inFTy == 3 || inFTy == 5 || inFTy == 6 || inFTy == 9 || inFTy == 10) {
			X11 = 437;
			subHVLin(canvas, paint, 4, 475, 467, 620);
			subHVLin(canvas, paint, 0, X11, 630, 620);	// 水平線
			subSunM(canvas, paint, 11, 520, 620 - YSunA, 0, 0, subIn64(inUnit, stFitoSo, stIn64));
		}
		/* tg寸法 */
		X11 = 125;
		subSunM(canvas, paint, 10, X11 - 8, (550 + YGTop) / 2, -90, 0, "tg=" + subIn64(inUnit, stFlaTG, stIn64));
		subHVLin(canvas, paint, 0, X11 - 10, 170, YNavUU);	// 水平線
		subHVLin(canvas, paint, 8, X11, YNavUU, 550);

		// inFTy 0 and 4 show the hub height and D1; the socket types 2, 3 and 9 show D0 and D1
		// instead.
		if(inFTy == 0 || inFTy == 4) {
			if (inFTy == 0) {
				X11 = 420;
			} else {
				X11 = 435;   // 段発生側
			}
			subHVLin(canvas, paint, 5, X11, 810, 900);	// 垂直線
			subHVLin(canvas, paint, 3, X11, 470, 845);	// 水平線
			subHVLin(canvas, paint, 0, 315, X11, 845);	// 水平線
			subSunM(canvas, paint, 12, X11 - 3, 845 - YSunA, 0, 0, "h1=" + subIn64(inUnit, stHabH, stIn64));
			subHVLin(canvas, paint, 1, X11, 700, 890);		// 水平線
			subSunM(canvas, paint, 11, 520, 890 - YSunA, 0, 0,  "D1=" + subIn64(inUnit, stFlHmd, stIn64));
		} else if (inFTy == 2 || inFTy == 3 || inFTy == 9) {
			subHVLin(canvas, paint, 5, 415, 810, 855);	// 垂直線
			subHVLin(canvas, paint, 1, 415, 700, 845);		// 水平線
			subSunM(canvas, paint, 11, 520, 845 - YSunA, 0, 0,  "D0=" + subIn64(inUnit, stFlHsd, stIn64));
			subHVLin(canvas, paint, 5, 400, 810, 900);	// 垂直線
			subHVLin(canvas, paint, 1, 400, 700, 890);		// 水平線
			subSunM(canvas, paint, 11, 520, 890 - YSunA, 0, 0, "D1=" + subIn64(inUnit, stFlHmd, stIn64));
		}

		/* ボルト本数・呼び径 */
		float XBolL = 20;
		// The bolt count label sits centred on the leader line from x 20 to 220, which then runs
		// down to the C line at YODTop.
		float XBolR = 220;
		float YBolA = YODTop - 9;
		float YBolB = YODTop - 8;
		float XBolC = (XBolL + XBolR)/2;
		subSunM(canvas, paint, 0, XBolC, 80 - YSunA, 0, 0,  stBolN + "-" + stBolYK);
		/* 相手フランジ表記 */
		if(inFTy != 7 && !stFFlaNS.equals("") && inChorKe == 0) {
			// The mating flange size, its caption from string resources, and its bolt circle are
			// shown only for the full joint drawing when the size text is present.
			subSunM(canvas, paint, 10, XBolC, 47, 0, 0,  "(" + stFFlaNS + ")" );
			Resources res = getResources();
			subSunM(canvas, paint, 12, 700, 47, 0, 0,  "（" + res.getString(R.string.fflange0) + "）" );
			subSunM(canvas, paint, 11, 510, 107, 0, 0,  "(C =" + stFFlaBCD + ")");
		}
		subHVLin(canvas, paint, 0, XBolL, XBolR, 80);
		subLin(canvas, paint, 0, XBolR, 80, 315, YODTop);
		// Width 2 draws the tip near the C line. Width 3 then holds for all outline lines up to
		// the reset to 0: no call in between changes the width, since none draws an arrow or text.
		paint.setStrokeWidth(2);
		subLin(canvas, paint, 0, 310, YBolB, 315, YODTop);
		subLin(canvas, paint, 0, 315, YBolA, 315, YBolB);
		paint.setStrokeWidth(3);
		if (inGMTy == 5) {
			subHVLin(canvas, paint, 10, 395, 415, 350);
			subHVLin(canvas, paint, 15, 385, 365, 385);
			subHVLin(canvas, paint, 10, 395, 415, 400);
			subHVLin(canvas, paint, 15, 425, 365, 385);
			subLin(canvas, paint, 10, 395, 350, 385, 365);
			subLin(canvas, paint, 10, 415, 350, 425, 365);
			subLin(canvas, paint, 10, 385, 385, 395, 400);
			subLin(canvas, paint, 10, 425, 385, 415, 400);
		} else {
			paint.setColor(Color.GREEN);
			paint.setStyle(Paint.Style.STROKE);
			if (inFTy == 7) {
				// drawRect bypasses the helpers, so XCho and the mirror are applied by hand: 630 −
				// 405 = 225 and 630 − 390 = 240.
				canvas.drawRect(370 + XCho, flCFDrw - 405, 420 + XCho, flCFDrw - 390, paint);
			} else {
				canvas.drawRect(370 + XCho, 390, 420 + XCho, 405, paint);
			}
		}
		subHVLin(canvas, paint, 15, 280, YODTop, 550);
		subHVLin(canvas, paint, 15, 350, YODTop, 550);
		/* フランジ ガスケット面 */
		switch (inGMTy) {
		case 0 :
			if (inGasZa != 3 && inGasZa != 4 && inGasZa != 5) {
				subHVLin(canvas, paint, 10, 250, 700, 420);
			} else {
				subHVLin(canvas, paint, 10, 250, 383, 420);
				subHVLin(canvas, paint, 10, 407, 700, 420);
			}
			subHVLin(canvas, paint, 15, 250, 420, 550);
			subHVLin(canvas, paint, 15, 280, YODTop, 550);
			subHVLin(canvas, paint, 15, 350, YODTop, 550);
			break;
		case 1 :
			subHVLin(canvas, paint, 10, 250, 370, 440);
			if (inGasZa != 3 && inGasZa != 4 && inGasZa != 5) {
				subHVLin(canvas, paint, 10, 370, 700, 420);
			} else {
				subHVLin(canvas, paint, 10, 370, 383, 420);
				subHVLin(canvas, paint, 10, 407, 700, 420);
			}
			subHVLin(canvas, paint, 15, 370, 440, 420);
			subHVLin(canvas, paint, 15, 250, 440, 550);
			break;
		case 2 :
			subHVLin(canvas, paint, 10, 250, 365, 420);
			if (inGasZa != 3 && inGasZa != 4 && inGasZa != 5) {
				subHVLin(canvas, paint, 10, 365, 700, 440);
			} else {
				subHVLin(canvas, paint, 10, 365, 383, 440);
				subHVLin(canvas, paint, 10, 407, 700, 440);
			}
			subHVLin(canvas, paint, 15, 365, 420, 440);
			subHVLin(canvas, paint, 15, 250, 420, 550);
			break;
		case 3 :
			subHVLin(canvas, paint, 10, 250, 370, 440);
			if (inGasZa != 3 && inGasZa != 4 && inGasZa != 5) {
				subHVLin(canvas, paint, 10, 370, 420, 420);
			} else {
				subHVLin(canvas, paint, 10, 370, 383, 420);
				subHVLin(canvas, paint, 10, 407, 420, 420);
			}
			subHVLin(canvas, paint, 10, 420, 700, 440);
			subHVLin(canvas, paint, 15, 370, 440, 420);
			subHVLin(canvas, paint, 15, 420, 440, 420);
			subHVLin(canvas, paint, 15, 250, 440, 550);
			break;
		case 4 :
			subHVLin(canvas, paint, 10, 250, 365, 420);
			if (inGasZa != 3 && inGasZa != 4 && inGasZa != 5) {
				subHVLin(canvas, paint, 10, 365, 425, 440);
			} else {
				subHVLin(canvas, paint, 10, 365, 383, 440);
				subHVLin(canvas, paint, 10, 407, 425, 440);
			}
			subHVLin(canvas, paint, 10, 425, 700, 420);
			subHVLin(canvas, paint, 15, 365, 420, 440);
			subHVLin(canvas, paint, 15, 425, 420, 440);
			subHVLin(canvas, paint, 15, 250, 420, 550);
			break;
		case 5 :
			float YBack;
			// Same three cases as YODTop for face 5: equal thicknesses give 445, tg at or below tb
			// 440, tg above tb 460.
			if (doFlaTG - doFlaTB == 0) {
				YBack = 445;
			} else if (doFlaTG <= doFlaTB) {
				YBack = 440;
			} else {
				YBack = 460;
			}
			subHVLin(canvas, paint, 10, 250, 370, YBack);
			subHVLin(canvas, paint, 10, 370, 385, 420);
			subHVLin(canvas, paint, 10, 395, 415, 445);
			subHVLin(canvas, paint, 10, 425, 700, 420);
			subHVLin(canvas, paint, 15, 370, YBack, 420);
			subLin(canvas, paint, 10, 385, 420, 395, 445);
			subLin(canvas, paint, 10, 425, 420, 415, 445);
			subHVLin(canvas, paint, 15, 250, YBack, 550);
			break;
		case 6 :
			subHVLin(canvas, paint, 10, 250, 370, 440);
			if (inGasZa != 3 && inGasZa != 4 && inGasZa != 5) {
				subHVLin(canvas, paint, 10, 370, 425, 420);
			} else {
				subHVLin(canvas, paint, 10, 370, 383, 420);
				subHVLin(canvas, paint, 10, 407, 425, 420);
			}
			subHVLin(canvas, paint, 10, 425, 700, 400);
			subHVLin(canvas, paint, 15, 370, 440, 420);
			subHVLin(canvas, paint, 15, 425, 420, 400);
			subHVLin(canvas, paint, 15, 250, 440, 550);
			break;
		}
		/* ナベ */
		if (inGMTy != 5 && (inGasZa == 3 || inGasZa == 4 || inGasZa == 5)) {
			// Closes the groove: its bottom at YNavU and its walls from YNavU to YNavD at x 383
			// and 407.
			subHVLin(canvas, paint, 10, 383, 407, YNavU);
			subHVLin(canvas, paint, 15, 383, YNavU, YNavD);
			subHVLin(canvas, paint, 15, 407, YNavU, YNavD);
		}
		/* フランジ裏面 */
		if (inFTy == 0) {
			// Body outline behind the flange: back face at 550, a taper to the hub at 670, then
			// the hub and pipe walls down to 855.
			subHVLin(canvas, paint, 10, 250, 420, 550);
			subLin(canvas, paint, 10, 420, 550, 470, 670);
			subHVLin(canvas, paint, 10, 470, 510, 670);
			subHVLin(canvas, paint, 15, 470, 670, 855);
			subHVLin(canvas, paint, 15, 510, YSTop, 855);
		} else if (inFTy == 1) {
			subHVLin(canvas, paint, 10, 250, 470 - 25, 550);
			// Type 30 draws a quarter arc in the box 420–470 × 550–600, sweeping from 3 o'clock to
			// 12 o'clock. That runs from (470, 575) to (445, 550), joining the line ending at 445
			// and the wall starting at 575.
			subLin(canvas, paint, 30, 470 - 50, 550, 470, 600);
			subHVLin(canvas, paint, 15, 470, 550 + 25, 855);
			subHVLin(canvas, paint, 15, 510, YSTop, 855);
		} else if (inFTy == 2 || inFTy == 3 || inFTy == 9) {
			subHVLin(canvas, paint, 10, 250, 400, 550);
			subHVLin(canvas, paint, 10, 415, 475, 600);
			subLin(canvas, paint, 10, 400, 550, 415, 600);
			subLin(canvas, paint, 10, 435, 600, 475, 640);
			// YFlaDN stays 0 for the other types, but each pipe branch below that reads it belongs
			// to an inFTy that sets it here.
			YFlaDN = 600;
		} else if (inFTy == 4 || inFTy == 5 || inFTy == 6 || inFTy == 8 || inFTy == 10) {
			if (inFTy == 8) {
				subHVLin(canvas, paint, 10, 250, 510, 550);
			} else if (inFTy == 4) {
				subHVLin(canvas, paint, 10, 250, 470 - 35, 550);
			} else {
				subHVLin(canvas, paint, 10, 250, 475, 550);
			}
			subLin(canvas, paint, 10, 435, 550, 475, 590);
			YFlaDN = 550;
		} else if (inFTy == 7) {
			subHVLin(canvas, paint, 10, 250, 700, 550);
		}
		/* 管側 */
		if (inFTy == 2 || inFTy == 5) {
			// The pipe wall steps in 5 below YSTop and reaches full width 43 further down, YSTop +
			// 48.
			float YPip1 = YSTop + 5;
			float YPip2 = 43 + YPip1;
			subHVLin(canvas, paint, 15, 467, YSTop, YFlaDN);
			subHVLin(canvas, paint, 15, 475, YPip2, 855);
			subHVLin(canvas, paint, 15, 510, YPip2, 855);
			subHVLin(canvas, paint, 10, 467, 510, YPip2);
			subLin(canvas, paint, 10, 467, YPip1, 510, YPip2);
		} else if (inFTy == 3 || inFTy == 4 || inFTy == 6) {
			float XPip = 470 - 35;
			float YPip = YSTop + 35;
			if (inFTy == 4) {
				subHVLin(canvas, paint, 15, 467, YPip, YFlaDN - 35);
				subHVLin(canvas, paint, 10, 467, 475, YFlaDN - 35);
				subLin(canvas, paint, 10, XPip, YFlaDN, 467, YFlaDN - 35);
			} else {
				subHVLin(canvas, paint, 15, 467, YPip, YFlaDN);
			}
			subHVLin(canvas, paint, 15, 475, YSTop, 855);
			subHVLin(canvas, paint, 15, 510, YSTop, 855);
			subLin(canvas, paint, 10, XPip, YSTop, 467, YPip);
			subHVLin(canvas, paint, 10, 467, 475, YPip);
		} else if (inFTy == 9 || inFTy == 10) {
			float YPip1 = YSTop + 35 - 5;
			float YPip2 = YSTop + 35;
			float YPip3 = YPip1 + 35;
			subLin(canvas, paint, 10, 467, YPip2, 510, YPip1);
			subHVLin(canvas, paint, 15, 467, YPip2, YFlaDN);
			subHVLin(canvas, paint, 15, 475, YPip3, 855);
			subHVLin(canvas, paint, 15, 510, YSTop, 855);
			subHVLin(canvas, paint, 10, 467, 510, YPip3);
		} else if (inFTy == 8) {
			subHVLin(canvas, paint, 15, 475, 550, 855);
			subHVLin(canvas, paint, 15, 510, YSTop, 855);
		}
		// Width 0 is a hairline; it is used for the remaining cyan partner outline.
		paint.setStrokeWidth(0);
		/* フランジ単品：相手側 */
		if (inFTy == 7) {
			// Partner coordinates are written as flY − y, so the helpers' flip 630 − (420 − y)
			// puts each at y + 210. The partner is therefore drawn upright, 210 below its normal
			// place; for example, 430 lands at 640.
			float flY = 420;
			float flY2 = 430;
			float YC2 = 35;
			float YND = -120;
			X11 = (510 + XGasID) / 2;
			subSunM(canvas, paint, 10, X11, YC2 - YSunA, 0, 0, "c2=" + subIn64(inUnit, stGitoSh, stIn64));
			subHVLin(canvas, paint, 3, XGasID, 510, YC2);
			subHVLin(canvas, paint, 5, XGasID, YC2 - 10, 70);
			// Runs from YC2 + 10 = 45 to −10, which after the flip is 585 to 640, joining the c2
			// line to the partner face.
			subHVLin(canvas, paint, 5, 510, YC2 + 10, -1 * flY2 + flY);
			subSunM(canvas, paint, 11, 520, YND - YSunA, 0, 0, "ND=" + subIn64(inUnit, stYID, stIn64));
			subHVLin(canvas, paint, 1, 510, 700, YND);
			YND = YND - 40;
			subSunM(canvas, paint, 11, 520, YND, 0, 0, "(" + stND + ")");
			float YTai1 = flY2 - 15;
			float YTai2 = (550 + flY2) / 2 - 15;
			subHVLin(canvas, paint, 25, 315, -1 * YTai1 + flY, -1 * YTai2 + flY);
			float YTai3 = YTai2 + 10;
			float YTai4 = YTai3 + 10;
			float YTai5 = YTai4 + 10;
			subHVLin(canvas, paint, 25, 315, -1 * YTai3 + flY, -1 * YTai4 + flY);
			subHVLin(canvas, paint, 25, 315, -1 * YTai5 + flY, -1 * 565 + flY);
			subHVLin(canvas, paint, 20, 250, 700, -1 * flY2 + flY);
			subHVLin(canvas, paint, 25, 250, -1 * flY2 + flY, -550 + flY);
			subHVLin(canvas, paint, 20, 250, 420, -550 + flY);
			subLin(canvas, paint, 20, 420, -550 + flY, 470, -660 + flY);
			subHVLin(canvas, paint, 20, 470, 510, -660 + flY);
			float flY1 = 690;
			subHVLin(canvas, paint, 25, 470, -660 + flY, -1 * flY1 + flY);
			subHVLin(canvas, paint, 25, 510, -1 * flY2 + flY, -1 * flY1 + flY);
			subHVLin(canvas, paint, 25, 700, -1 * (flY2 - 8) + flY, -1 * (flY2 + 20) + flY);
			// 波線で切断を表す
			float XKc = 490;
			// Same zigzag break as the main pipe, centred at x 490, at partner depth 690, which is
			// 900 after the flip.
			float XKs = 460;
			float XK1 = XKc - 6;
			float XK2 = XKc - 3;
			float XK3 = XKc + 3;
			float XK4 = XKc + 6;
			float XKe = 520;
			float YK1 = flY1 - 10;
			float YK2 = flY1 + 10;
			subHVLin(canvas, paint, 20, XKs, XK1, -1 * flY1 + flY);
			subLin(canvas, paint, 20, XK1, -1 * flY1 + flY, XK2, -1 * YK1 + flY);
			subLin(canvas, paint, 20, XK2, -1 * YK1 + flY, XK3, -1 * YK2 + flY);
			subLin(canvas, paint, 20, XK3, -1 * YK2 + flY, XK4, -1 * flY1 + flY);
			subHVLin(canvas, paint, 20, XK4, XKe, -1 * flY1 + flY);
		}
	}
	/*
	 *------------------------------------------------------------------------
	 * subYa() : 矢印の記号を出す
	 *           inTy:1…←、2…→、3…↑、4…↓、その他…点
	 -----------------------------------------------------------------------*/
	public void subYa(Canvas canvas, Paint paint, int inTy, float inX, float inY) {
		// The color is always set to yellow here, whatever the caller had set. Heads are two
		// 2-wide strokes, 9 long and 3 to each side, with the tip at (inX, inY).
		paint.setColor(Color.YELLOW);

		paint.setStrokeWidth(2);
		switch (inTy) {
		case 1:
			canvas.drawLine(inX, inY, inX + 9, inY - 3, paint);        // ←
			canvas.drawLine(inX, inY, inX + 9, inY + 3, paint);
			break;
		case 2:
			canvas.drawLine(inX, inY, inX - 9, inY - 3, paint);        // →
			canvas.drawLine(inX, inY, inX - 9, inY + 3, paint);
			break;
		case 3:
			canvas.drawLine(inX, inY, inX - 3, inY  + 9, paint);        // ↑
			canvas.drawLine(inX, inY, inX + 3, inY  + 9, paint);
			break;
		case 4:
			canvas.drawLine(inX, inY, inX - 3, inY  - 9, paint);        // ↓
			canvas.drawLine(inX, inY, inX + 3, inY  - 9, paint);
			break;
		default:
			// The dot is a filled circle of radius 3; the style stays FILL afterward.
			paint.setStrokeWidth(1);
			paint.setStyle(Paint.Style.FILL);
			canvas.drawCircle(inX, inY, 3, paint);
			break;
		}
		// Callers drawing after an arrow without setting a width get width 1.
		paint.setStrokeWidth(1);
	}

	/*
	 *------------------------------------------------------------------------
	 * subLin() : 斜めラインを引く
	 -----------------------------------------------------------------------*/
	public void subLin(Canvas canvas, Paint paint, int inTy, float inX1, float inY1, float inX2,float inY2) {
		/* 描画座標：x+XCho */
		inX1 = inX1 + XCho;
		// Unlike subYa, both end points get the centring offset here.
		inX2 = inX2 + XCho;

		/* CF タイプは上下反転 */
		if(inFTy == 7) {
			// Both ends are mirrored the same way, so a slanted line keeps its slope sign
			// reversed, as a true vertical flip requires.
			inY1 = -1 * inY1 + flCFDrw;
			inY2 = -1 * inY2 + flCFDrw;
		}

		if(inTy == 0) {
			paint.setColor(Color.YELLOW);
			canvas.drawLine(inX1, inY1, inX2, inY2, paint);
		} else if (inTy == 1) {
			paint.setColor(Color.YELLOW);
			paint.setStyle(Paint.Style.STROKE);
			float[] pts = {inX1, inY1, inX2, inY2};
			// 10 on and 20 off. Setting a {10, 0} effect afterward leaves no gaps, so later
			// strokes are solid.
			paint.setPathEffect(new DashPathEffect(new float[]{10, 20}, 0));  // 破線
			canvas.drawLines(pts, paint);
			paint.setPathEffect(new DashPathEffect(new float[]{10, 0}, 0));    // 実線に戻す
		} else if (inTy == 10) {
			paint.setColor(Color.GREEN);
			canvas.drawLine(inX1, inY1, inX2, inY2, paint);
		} else if (inTy == 20) {
			paint.setColor(Color.CYAN);
			canvas.drawLine(inX1, inY1, inX2, inY2, paint);
		} else if (inTy == 30) {
			paint.setStyle(Paint.Style.STROKE);										//線だけで塗りつぶしなし
			paint.setColor(Color.GREEN);															//色は緑
			RectF xy = new RectF(inX1, inY1, inX2, inY2);
			// Starting at 0 and sweeping −90 runs counterclockwise from 3 o'clock to 12 o'clock,
			// the upper-right quarter of the box.
			canvas.drawArc(xy, 0, -90, false, paint);										//Arc:弧
		}
	}

	/*
	 *------------------------------------------------------------------------
	 * subHVLin() : 水平線・垂直線を引く
	 *           inTy:0-4,10-13,20…水平線(inX-inXY, y=inY)
	 *                5-9,15,25…垂直線(x=inX, inXY-inY)
	 *                0-9…黄 10-15…緑 20,25…シアン
	 -----------------------------------------------------------------------*/
	public void subHVLin(Canvas canvas, Paint paint, int inTy, float inX, float inXY, float inY) {
		// inX is always an x coordinate, so it is always shifted by the centring offset.
		inX = inX + XCho;
		/* 水平線は終点xもずらす */
		if(inTy <= 4 || (inTy >= 10 && inTy <= 14) || inTy == 20)  {
			// For horizontal types inXY is the end x and is shifted too; for vertical types it is
			// a y value and must not be shifted.
			inXY = inXY + XCho;
		}
		/*
		 * CF タイプは上下反転
		 */
		if(inFTy == 7) {
			// For vertical types inXY is the other y end and is flipped too, so a line from 420 to
			// 550 becomes 210 to 80.
			inY = -1 * inY + flCFDrw;

			if((inTy >= 5 && inTy <= 9) || (inTy >= 15 && inTy <= 18) || (inTy >= 25 && inTy <= 28)) {
				inXY = -1 * inXY + flCFDrw;
			}
		}
		// Types 11, 12 and 13 extend the line by 4 past the left end, the right end, or both.
		int inPX = 4;
		switch (inTy) {
		case 0:
			paint.setColor(Color.YELLOW);
			canvas.drawLine(inX, inY, inXY, inY, paint);
			break;
		case 1:
			paint.setColor(Color.YELLOW);
			canvas.drawLine(inX, inY, inXY, inY, paint);
			subYa(canvas, paint, 1, inX, inY);
			break;
		case 2:
			paint.setColor(Color.YELLOW);
			canvas.drawLine(inX, inY, inXY, inY, paint);
			subYa(canvas, paint, 2, inXY, inY);
			break;
		case 3:
			paint.setColor(Color.YELLOW);
			canvas.drawLine(inX, inY, inXY, inY, paint);
			// Arrowheads point outward at both ends, whichever end is smaller; 280→350 and 350→280
			// give the same picture.
			if(inX < inXY) {
				subYa(canvas, paint, 1, inX, inY);
				subYa(canvas, paint, 2, inXY, inY);
			} else {
				subYa(canvas, paint, 2, inX, inY);
				subYa(canvas, paint, 1, inXY, inY);
			}
			break;
		case 4:
			paint.setColor(Color.YELLOW);
			// No line is drawn, only heads pointing inward from outside each end; this is used for
			// spans too narrow to hold text.
			if(inX < inXY) {
				subYa(canvas, paint, 2, inX, inY);
				subYa(canvas, paint, 1, inXY, inY);
			} else {
				subYa(canvas, paint, 1, inX, inY);
				subYa(canvas, paint, 2, inXY, inY);
			}
			break;
		case 5:
			paint.setColor(Color.YELLOW);
			canvas.drawLine(inX, inXY, inX, inY, paint);
			break;
		case 6:
			// Types 6 and 7 draw the line in whatever color the paint already holds. In mirrored
			// mode the head direction swaps, so it still points at the same feature.
			canvas.drawLine(inX, inXY, inX, inY, paint);
			paint.setColor(Color.YELLOW);
			if(inFTy == 7) {
				subYa(canvas, paint, 4, inX, inY);
			} else {
				subYa(canvas, paint, 3, inX, inY);
			}
			break;
		case 7:
			canvas.drawLine(inX, inXY, inX, inY, paint);
			paint.setColor(Color.YELLOW);
			if(inFTy == 7) {
				subYa(canvas, paint, 3, inX, inY);
			} else {
				subYa(canvas, paint, 4, inX, inY);
			}
			break;
		case 8:
			paint.setColor(Color.YELLOW);
			canvas.drawLine(inX, inXY, inX, inY, paint);
			// The comparison runs on already-flipped values, so after mirroring the heads still
			// point outward at the top and bottom.
			if(inXY < inY) {
				subYa(canvas, paint, 3, inX, inXY);
				subYa(canvas, paint, 4, inX, inY);
			} else {
				subYa(canvas, paint, 4, inX, inXY);
				subYa(canvas, paint, 3, inX, inY);
			}
			break;
		case 9:
			paint.setColor(Color.YELLOW);
			if(inXY < inY) {
				subYa(canvas, paint, 4, inX, inXY);
				subYa(canvas, paint, 3, inX, inY);
			} else {
				subYa(canvas, paint, 3, inX, inXY);
				subYa(canvas, paint, 4, inX, inY);
			}
			break;
		case 10:
			paint.setColor(Color.GREEN);
			canvas.drawLine(inX, inY, inXY, inY, paint);
			break;
		case 11:
			paint.setColor(Color.GREEN);
			canvas.drawLine(inX - inPX, inY, inXY, inY, paint);
			break;
		case 12:
			paint.setColor(Color.GREEN);
			canvas.drawLine(inX, inY, inXY + inPX, inY, paint);
			break;
		case 13:
			paint.setColor(Color.GREEN);
			canvas.drawLine(inX - inPX, inY, inXY + inPX, inY, paint);
			break;
		case 15:
			paint.setColor(Color.GREEN);
			canvas.drawLine(inX, inXY, inX, inY, paint);
			break;
		case 20:
			paint.setColor(Color.CYAN);
			canvas.drawLine(inX, inY, inXY, inY, paint);
			break;
		case 25:
			paint.setColor(Color.CYAN);// 台形縦線
			canvas.drawLine(inX, inXY, inX, inY, paint);
			break;
		}
	}

	// アーク
	public void subEnko(Canvas canvas, Paint paint, int inTyp, float inX1, float inY1, float inX2,float inY2, float inL1, float inL2) {
		/* 描画座標：x+XCho */
		inX1 = inX1 + XCho;
		inX2 = inX2 + XCho;
		/* CF タイプ y反転、角度 180度加える */
		if(inFTy == 7) {
			// The two y values are flipped and swapped, so the rectangle keeps top above bottom.
			float inI = inY1;
			inY1 = -1 * inY2 + flCFDrw;
			inY2 = -1 * inI + flCFDrw;
			// For a 90° sweep starting at 45 or 225, as used here, adding 180 gives the mirrored
			// arc. For example, 225–315 becomes 405–495, which is 45–135.
			inL1 = inL1 + 180;
		}
		paint.setStyle(Paint.Style.STROKE);										//線だけで塗りつぶしなし
		if(inTyp == 0) {
			paint.setColor(Color.GREEN);
		} else {
			paint.setColor(Color.CYAN);
		}
		RectF xy = new RectF(inX1, inY1, inX2, inY2);
		canvas.drawArc(xy,    //四角
				inL1,				//始点
				inL2,				//描く角度
				false,				//アーク
				paint);
	}

	/*
	 *-------------------------------------------------------------------------
	 * subSunM : 角度を変えて寸法文字列を描画
	 -------------------------------------------------------------------------*/
	public void subSunM(Canvas canvas, Paint sunM, int inTy, float inX, float inY, float inL, float inH, String stM) {
		inX = inX + XCho;	/* 描画座標：x+XCho */
		/* 単品寸法表記ｙ調整 */
		if(inFTy == 7) {
			// Mirrored text baselines move up a further 6 so glyphs sit on the same side of their
			// line.
			inY = -1 * inY + flCFDrw - flCFDrwM;
		}

		// 寸法文字列位置調整
		if (inTy == 0 || inTy == 10) {
			// Types 0 and 10 centre on the anchor, 1 and 11 start at it, and the rest end at it.
			sunM.setTextAlign(Paint.Align.CENTER);
		} else if (inTy == 1 || inTy == 11) {
			if (inFTy == 7) {
				// Text rotated ±90 runs along y, which the mirror reverses, so the alignment swaps
				// to keep the text on the mirrored side of its anchor.
				if (inL == -90 || inL == 90) {
					sunM.setTextAlign(Paint.Align.RIGHT);
				} else {
					sunM.setTextAlign(Paint.Align.LEFT);
				}
			} else {
				sunM.setTextAlign(Paint.Align.LEFT);
			}
		} else {
			if (inFTy == 7) {
				if (inL == -90 || inL == 90) {
					sunM.setTextAlign(Paint.Align.LEFT);
				} else {
					sunM.setTextAlign(Paint.Align.RIGHT);
				}
			} else {
				sunM.setTextAlign(Paint.Align.RIGHT);
			}
		}

		/* キャンバスを回して描画し、元に戻す */
		canvas.rotate(inL, inX, inY);
		sunM.setTextSize(30);

		sunM.setStrokeWidth(0);
		// Text is filled, whatever style an arc or rectangle left on the paint.
		sunM.setStyle(Paint.Style.FILL);
		// Types below 10 draw white text, others cyan; the color stays on the paint for the next
		// helper.
		if (inTy < 10)  {
			sunM.setColor(Color.WHITE);
		} else {
			sunM.setColor(Color.CYAN);
		}
		sunM.setTypeface(Typeface.SANS_SERIF);
		canvas.drawText(stM, inX, inY, sunM);
		canvas.rotate(-inL, inX, inY);
	}

	/*
	 *-------------------------------------------------------------------------
	 * subMarume0():  四捨五入
	 -------------------------------------------------------------------------*/
	public static String subMarume0(int inKeta, double doIn) {

		// new BigDecimal(double) takes the exact binary value, so 2.675 at two places gives 2.67,
		// since the stored value is just below 2.675.
		BigDecimal bdI = new BigDecimal(doIn);
		// doubleValue drops trailing zeros, and String.valueOf uses exponent form below 0.001 or
		// from ten million up. For example, 0.0001 gives "1.0E-4".
		String stR = String.valueOf(bdI.setScale(inKeta, RoundingMode.HALF_UP).doubleValue());
		/* 末尾の ".0" を削除 */
		if(stR.endsWith(".0")) {
			// Only a whole result ends with ".0", so the first ".0" is the decimal point: "10.0"
			// becomes "10".
			int index = stR.indexOf(".0");
			stR = stR.substring(0, index);
		}
		return stR;
	}

	/*
	 *------------------------------------------------------------------------
	 * subIn64(): 小数部が表にあれば分数表記に変換
	 *            inI が 0,1 の時は変換しない
	 -----------------------------------------------------------------------*/
	private static String subIn64(int inI, String stI, String[][] st_In64) {
		/* 返り値初期化 */
		int j;
		String stR = stI;
		// An empty string or unit 0 or 1 leaves the text as it is; a null stI would throw here.
		if(inI == 0 || inI == 1 || stI.equals("")) return stR;

		// The limit 2 splits at the first dot only. Text without a dot, such as "12", gives one
		// part and is returned unchanged.
		String[] stII = stI.split("\\.", 2);

		if (stII.length == 2) {
			// Trailing zeros are stripped so "2.5000" matches "5". A part of all zeros becomes
			// empty, which is not in the table, so "2.0" stays "2.0".
			while(stII[1].endsWith("0")) {
				stII[1] = stII[1].substring(0, stII[1].length()-1);
			}
			// Row 1 holds the decimal digits of 1/64 up to 63/64, and row 0 holds the reduced
			// fraction glyph at the same index; the first match ends the search.
			for (j = 0; j < st_In64[0].length; j++) {
				if (stII[1].equals(st_In64[1][j]))  {
					// A zero whole part prints the glyph alone, so "0.375" becomes "³⁄₈". "-0.5"
					// becomes "-¹⁄₂", and "2.5" becomes "2 ¹⁄₂".
					if (stII[0].equals("0")) {
						stR = st_In64[0][j];
						break;
					} else if (stII[0].equals("-0")) {
						stR = "-" + st_In64[0][j];
						break;
					} else {
						stR = stII[0] + " " + st_In64[0][j];
						break;
					}
				}
			}
		}
		return stR;
	}

}
