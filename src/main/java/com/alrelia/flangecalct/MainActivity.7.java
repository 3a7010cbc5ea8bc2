package com.alrelia.flangecalct;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.alrelia.flangecalcwt.R;
import java.math.BigDecimal;
import java.math.RoundingMode;

/*
 * このメインクラスはこのアプリの中心的なクラスとなります。
 * 
 */
@SuppressLint({ "CutPasteId", "NewApi" })
public class MainActivity extends Activity 
    implements View.OnClickListener{

	/*		☆ フラグを定義  	******************/
	private double doKeiG0;
	// Only a false value makes the later flange-factor checks run.
	private boolean flgCalInp;
	private boolean flgKuuhaku;
	// Holds a flange type code such as "WN", "SOh", "LWN", "SOHa" or "CF"; "" means none is
	// selected.
	private String stFty = "";
	private String stFgs = "";
	// True means the entered shell diameter is the inside diameter; false means it is the outside
	// diameter.
	private boolean flgShellD = true;
	// True means the gasket mean diameter etBolMD is checked; false means etBolMA is checked
	// instead.
	private boolean flgBolDorA = true;
	private boolean flgDimHd;

	/*		☆ 計算用の数値を定義  	******************/
	private double doFlgId = 0.0;
	private double doFlgJe = 0.0;
	private double doFlgY = 0.0;
	private double doFlgYoD = 0.0;
	private double doShellSo = 0.0;
	private double doShellSa = 0.0;
	private double doShellD = 0.0;
	private double doShellT = 0.0;
	private double doShellC = 0.0;
	private double doShID;
	private double doShOD;
	// The bolt count is also the divisor in the chord between adjacent bolts, so it must not be
	// zero.
	private int inBolN = 0;
	private double doBolSo = 0.0;
	private double doBolSa = 0.0;
	private double doBolMD = 0.0;
	private double doBolMA = 0.0;
	private double doBolOD = 0.0;
	private double doBolMP = 0.0;
	private double doBolE;
	private double doBolR;
	private double doBolHd;
	private int inGasZa;
	private double doGasFac;
	private double doGasSeat;
	private double doGasN;
	private double doGasW;
	private double doGasT;
	private double doGasOD;
	private double doGasId;
	private double doDimOd;
	private double doDimBcd;
	private double doDimC;
	private double doDimHl;
	private double doDimHh;
	private double doDimHd0;
	private double doDimHd1;
	private double doDimId;
	private double doDimTh;
	private double doDimThcf;
	private double doDimCc;
	private double doDimThBol;
	private double doDimWel;
	private double doFlHmd;
	private double doFlBg0;
	private double doFlE;
	private double doFlR;
	private double doBtoGo;
	private double doBHtoGo;
	private double doFIdtoSOd;
	private double doGitoSh;
	private double doBoGaJp;

	/*		☆ 画面上ビューパーツを定義  	******************/
	/*  田・etDsnPr               -> デザイン条件の圧力 入力 */
	private EditText etDsnPr;
	/*  田・etDsnTmp              -> デザイン条件の温度 入力 */
	private EditText etDsnTmp;
	/*  田・etFlgSo               -> フランジ許用応力 入力 */
	private EditText etFlgSo;
	/*  田・etFlgSa               -> フランジ許用応力 入力 */
	private EditText etFlgSa;
	/*  田・etFlgJe               -> フランジの等級の入力 */
	private EditText etFlgJe;
	/*  田・etFlgY                -> フランジ管長さ入力 */
	private EditText etFlgY;
	/*  田・etFlgYoD              -> フランジ管Y側径 入力*/
	private EditText etFlgYoD;
	/*  田・loFlgJe                -> フランジの等級の 田・LinearLayout*/
	private LinearLayout loFlgJe;
	/*  田・loFlgY                 -> フランジ管長さ 田・LinearLayout*/
	private LinearLayout loFlgY;
	/*  田・loFlgDT                -> フランジY側径 田・LinearLayout*/
	private LinearLayout loFlgDT;
	/*  田・grShell                -> 胴板組み 田・LinearLayout*/
	private LinearLayout grShell;	
	/*  田・etShellSo                -> 胴板外側許用引張応力 入力*/
	private EditText etShellSo;
	/*  田・etShellSa                 -> 胴板内側許用引張応力 入力*/
	private EditText etShellSa;
	/*  田・grShellIn                -> 胴板許用引張応力 LinearLayout*/
	private LinearLayout grShellIn;
	/*  田・etShellD              -> 胴板径 入力*/
	private EditText etShellD;
	/*  田・etShellT              -> 胴板厚さ 入力*/
	private EditText etShellT;
	/*  田・etShellC              -> 胴板腐食代 入力*/
	private EditText etShellC;
	/*  田・etBolSo               -> ボルト外側許用引張応力 入力*/
	private EditText etBolSo;
	/*  田・etBolSa               -> ボルト内側許用引張応力 入力*/
	private EditText etBolSa;
	/*  田・etBolMD               -> ボルトガスケット中径 入力*/
	private EditText etBolMD;
	/*  田・etBolMA               -> ボルトガスケット中径×5分の4 入力*/
	private EditText etBolMA;
	/*  田・etBolOD               -> ボルト外径 入力*/
	private EditText etBolOD;
	/*  田・etBolMP              -> ボルト最小断面積 入力*/
	private EditText etBolMP;
	/*  田・etBolE               -> ボルトガスケット厚さ 入力*/
	private EditText etBolE;
	/*  田・etBolR               -> ボルトガスケット座屈率 入力*/
	private EditText etBolR;
	/*  田・etBolHd               -> ボルトけがき狭間 入力*/
	private EditText etBolHd;
	/*  田・etBolN              -> ボルト本数 入力*/
	private EditText etBolN;
	/*  田・etGasType             -> ガスケット材料入力 */
	private EditText etGasType;
	/*  田・etGasFac              -> ガスケットシートファクター m 入力 */
	private EditText etGasFac;
	/*  田・etGasSeat             -> ガスケットシート幅許可値 入力 */
	private EditText etGasSeat;
	/*  田・etGasZa               -> ガスケット座面タイプ */
	private EditText etGasZa;
	/*  田・etGasOD              -> 座面径 入力 */
	private EditText etGasOD;
	/*  田・etGasN               -> ガスケット幅 入力 */
	private EditText etGasN;
	/*  田・loGasketW              -> ガスケット幅 変数 LinearLayout */
	private LinearLayout loGasketW;
	/*  田・etGasW               -> ガスケット幅 変数 入力 */
	private EditText etGasW;
	/*  田・loGasketN              -> ガスケット幅 変数 LinearLayout */
	private LinearLayout loGasketN;	
	/*  田・loGasketT              -> ガスケット 変数 LinearLayout */
	private LinearLayout loGasketT;	
	/*  田・etGasT               -> ガスケット厚さ 変数 入力 */
	private EditText etGasT;
	/*  田・etDimOd              -> フランジ外径 入力 */
	private EditText etDimOd;
	/*  田・ etDimBcd              -> フランジ取付中心径 入力 */
	private EditText etDimBcd;
	/*  田・etDimHl               -> フランジハブ長さ 入力 */ 
	private EditText etDimHl;
	/*  田・loDimHabL              -> フランジハブLlp入力 */ 
	private LinearLayout loDimHabL;
	/*  田・etDimHh              -> フランジハブ長さ 入力 */  
	private EditText etDimHh;
	/*  田・loDimHabH              -> フランジハブＨｈ入力 */  
	private LinearLayout loDimHabH;	
	/*  田・etDimHd0              -> フランジハブ両端厚さ 入力 */ 
	private EditText etDimHd0;
	/*  田・loDimHabD0              -> フランジハブＨ０入力 */
	private LinearLayout loDimHabD0;	
	/*  田・etDimHd1              -> フランジハブ最小厚さ 入力 */  
	private EditText etDimHd1;
	/*  田・loDimHabD1              -> フランジハブｇ０入力 */  
	private LinearLayout loDimHabD1;	
	/*  田・etDimWel        -> フランジ開先加工代 入力 */
	private EditText etDimWel;
	/*  田・loDimWel              -> フランジ開先加工線 */
	private LinearLayout loDimWel;	
	/*  田・etDimId              -> フランジ断面図ID 入力 */
	private EditText etDimId;
	/*  田・loDimId              -> フランジ断面図ID 入力 */
	private LinearLayout loDimId;	
	/*  田・etDimThBol            -> フランジ断面図TH（ボルト用） 入力 */
	private EditText etDimThBol;
	/*  田・loDimThBol            -> フランジ断面図TH（ボルト用） 入力 */
	private LinearLayout loDimThBol;	
	/*  田・etDimTh               -> フランジ断面図TH͠ 入力 */
	private EditText etDimTh;
	/*  田・etDimC                  -> フランジ断面図c 入力 */
	private EditText etDimC;
	/*  田・etDimThcf                -> フランジ断面図 th͠係数t 入力 */
	private EditText etDimThcf;
	/*  田・loDimThCF              -> フランジ断面図 th͠係数t 　*/
	private LinearLayout loDimThCF;			
	/*  田・etDimCc                -> フランジ断面図 c͠係数t 入力 */
	private EditText etDimCc;
	/*  田・loDimColCF              -> フランジ断面図 c͠係数t 　*/
	private LinearLayout loDimColCF;			
	/*  田・grFFactor              -> フランジ係数 LinearLayout　*/
	private LinearLayout grFFactor;	
	/*  田・etFacT              -> フランジ係数　T*/
	private EditText etFacT;
	/*  田・loFacT              -> フランジ係数 T　*/
	private LinearLayout loFacT;		
	/*  田・etFacZ              -> フランジ係数　Z*/
	private EditText etFacZ;
	/*  田・loFacZ              -> フランジ係数 Z　*/
	private LinearLayout loFacZ;		
	/*  田・etFacY              -> フランジ係数　Y*/
	private EditText etFacY;
	/*  田・etFacU              -> フランジ係数　U*/
	private EditText etFacU;
	/*  田・loFacU              -> フランジ係数 U　*/
	private LinearLayout loFacU;
	/*  田・etFacF              -> フランジ係数　F*/
	private EditText etFacF;
	/*  田・etFacV              -> フランジ係数　V*/
	private EditText etFacV;
	/*  田・loFacWn              -> フランジ係数　Ｗｎ　LinearLayout */
	private LinearLayout loFacWn;		
	/*  田・etFacFL              -> フランジ係数　FL*/
	private EditText etFacFL;
	/*  田・etFacVL              -> フランジ係数　VL*/
	private EditText etFacVL;
	/*  田・loFacHab              -> フランジ係数　ハブ数値 LinearLayout */
	private LinearLayout loFacHab;		
	/*  田・etFacSF              -> フランジ係数　SF*/
	private EditText etFacSF;
	/*  田・loFacSf              -> フランジ係数　Sｆ　LinearLayout */
	private LinearLayout loFacSf;		

	/*	       入力値をチェックします。	*/
	public void subKuuhaku() {

		// Starts true on every pass. The blocks below that test flgKuuhaku run only while nothing
		// earlier in this pass has cleared it.
		flgKuuhaku = true;
		/*		デザイン条件の要求圧力。		*/
		subInChk0(etDsnPr, R.string.kei_in_prs, 1, loFlgJe, 0.0, 0.0);
		/*		デザイン条件の設計温度		*/
		subInChk0(etDsnTmp, R.string.kei_in_tem, 1, loFlgJe, 0.0, 0.0);
		/*		フランジ許用応力 		*/
		subInChk0(etFlgSo, R.string.kei_in_fas, 2, loFlgJe, 0.0, 0.0);
		subInChk0(etFlgSa, R.string.kei_in_fas, 2, loFlgJe, 0.0, 0.0);
		/*	根拠は選んだか？	*/
		if (flgKuuhaku) {
			// Both the flange type and its basis must have been chosen; an empty string means no
			// choice was made yet.
			if (!stFgs.equals("") && !stFty.equals("")) {
				flgKuuhaku = true;
			} else {
				// The missing-choice message is tied to the etFlgSa field rather than to a field
				// of its own.
				subInChk1(etFlgSa, R.string.kei_pu_gfty);
				// Clearing the flag here also skips the decimal bolt-count check further down in
				// this pass.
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
		if (stFty != "CF") {
			subInChk0(etShellSo, R.string.kei_in_sas,12, grShellIn, 0.0,0.0);        
			subInChk0(etShellSa, R.string.kei_in_sas,12, grShellIn, 0.0,0.0);
			subInChk0(etShellD, R.string.kei_in_sdia,2, grShellIn, 0.0,0.0);        
			subInChk0(etShellT, R.string.kei_in_sthk,2, grShellIn, 0.0,0.0);
			subInChk0(etShellC, R.string.kei_in_sca,2, grShellIn, 0.0,1.0);        
		}
		/*   ボルト二つ目の検     */
		subInChk0(etBolSo, R.string.kei_in_bas,2, loFlgY, 0.0,0.0);        
		subInChk0(etBolSa, R.string.kei_in_bas,2, loFlgY, 0.0,0.0);
		subInChk0(etBolOD, R.string.kei_in_bod,2, loFlgY, 0.0,0.0);        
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
		// A bolt count typed with a decimal point is cut down to a whole number, for example
		// "12.7" becomes "12". The cut value is written back and the pass fails so the user sees
		// the change.
		if (flgKuuhaku) {
			if (etBolN.getText().toString().contains(".")) {
				double doJ1 = Double.parseDouble(etBolN.getText().toString());
				// The int cast truncates toward zero and does not round, so 12.9 also becomes 12.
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

		// Each value is read only when its layout is visible. A hidden field keeps whatever an
		// earlier pass left in it, unless it is reset explicitly as Y and YoD are.
		if (loFlgJe.getVisibility() == View.VISIBLE){
			/*	フランジ Je		*/
			doFlgJe = Double.parseDouble(etFlgJe.getText().toString());
		}
		if (loFlgY.getVisibility() == View.VISIBLE){
			/*	フランジ直流長さ		*/
			doFlgY = Double.parseDouble(etFlgY.getText().toString());
			// The Y-side diameter is read under loFlgY's visibility, not under loFlgDT's.
			doFlgYoD =  Double.parseDouble(etFlgYoD.getText().toString());
		} else {
			// Both values are zeroed when hidden, so for "CF" the gap below is measured against a
			// Y-side diameter of 0.
			doFlgY = 0.0;
			doFlgYoD = 0.0; 
		}
		if (grShell.getVisibility() == View.VISIBLE) {
			if (grShellIn.getVisibility() == View.VISIBLE) {
				doShellSo = Double.parseDouble(etShellSo.getText().toString());
				doShellSa = Double.parseDouble(etShellSa.getText().toString());				
			}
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
			// Only one of MD and MA is required, depending on flgBolDorA. An empty box therefore
			// becomes 0.0 instead of being parsed.
			doBolMD = 0.0;
		} else {
			doBolMD =  Double.parseDouble(etBolMD.getText().toString());
		}
		/*	ガスケット中径力ヘンスー	×5分4	*/
		if (etBolMA.getText().toString().equals("")) {
			// Same rule as MD: an empty box gives 0.0.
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
			doDimThBol =  Double.parseDouble(etDimThBol.getText().toString());
		} else {
			// Without a separate bolt-side thickness row, the bolt thickness takes the same TH
			// value as doDimTh.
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
		// For "CF" the shell inside diameter stays 0.0, and the shell outside diameter keeps its
		// value from the previous pass.
		if (!stFty.equals("CF")) {
			// With D=500 and T=10 an inside-diameter entry gives ID 500 and OD 520.
			if (flgShellD) {//ID		
				doShID = doShellD;
				doShOD = doShellD + doShellT * 2;
			} else {
				// With D=500 and T=10 an outside-diameter entry gives ID 480 and OD 500.
				doShID = doShellD - doShellT * 2;
				doShOD = doShellD;
			}
		}
		/*	フランジ最大径は	*/
		if (stFty.equals("WN") || stFty.equals("SOh")) {
			/*	座面用にＨＨ取ったかを確定		*/
			if (flgDimHd){
				// With flgDimHd set, Hh is taken directly as the largest hub diameter.
				doFlHmd = doDimHh;
			} else {
				// Otherwise Hh is a radial hub size added on both sides, for example 520 + 15×2 =
				// 550.
				doFlHmd = doShOD + doDimHh * 2;
			}
			stFty.equals("WN");
		} else if (stFty.equals("LWN")) {
			// The largest hub diameter equals the shell outside diameter.
			doFlHmd = doShOD;
		} else if (stFty.equals("SOHa") || stFty.equals("SOHb") || stFty.equals("SOHc")) {
			doFlHmd = doDimHd1; //HＸｈ　0
		} else if (stFty.equals("SOa") || stFty.equals("SOb") || stFty.equals("SOc") || stFty.equals("FO")) {
			// The weld preparation allowance is added on both sides, for example 520 + 6×2 = 532.
			doFlHmd = doShOD + doDimWel * 2; //開先加工代Ｈｄ 0
			doFlBg0 = doFlgId / doKeiG0;
			// Converting through String.valueOf rounds the decimal text as shown, not the binary
			// value.
			BigDecimal bdI = new BigDecimal(String.valueOf(doFlBg0));
			// Seven places, half up: 0.12345675 becomes 0.1234568.
			doFlBg0 = bdI.setScale(7, RoundingMode.HALF_UP).doubleValue();
		}
		/*	フランジ外径と取付中心径の差の２分の１／取付中心径とハブ最大径の差の２分の１	*/
		doFlE = (new BigDecimal(String.valueOf(doDimOd)).subtract(new BigDecimal(String.valueOf(doDimBcd)))).divide(new BigDecimal("2")).doubleValue();
		// Halving a finite decimal always terminates, so divide without a scale cannot throw here.
		// For example, with BCD 585 and hub 550, R = 35/2 = 17.5; E works the same way, so OD 640
		// gives (640 − 585)/2 = 27.5.
		doFlR = (new BigDecimal(String.valueOf(doDimBcd)).subtract(new BigDecimal(String.valueOf(doFlHmd)))).divide(new BigDecimal("2")).doubleValue();
		/*	取付中心径からガスケット外径とボルト外径を引いた差の２分の１	*/
		doBtoGo = ((double)doDimBcd - (double)doGasOD - (double)doBolOD)/2;
		/*	取付中心径からガスケット外径とボルトHdを引いた差の２分の１	*/
		doBHtoGo = ((double)doDimBcd - (double)doGasOD - (double)doBolHd)/2;
		/*	フランジ内径と胴板外径の差の２分の１	*/
		doFIdtoSOd = ((double)doFlgId - (double)doShOD)/2;
		/*	ガスケット径からガスケット幅を２個引いたのがガスケット内径	*/
		if (inGasZa == 9) {
			// Seat type 9 takes its width from W and every other seat type takes it from N, for
			// example 560 − 20×2 = 520.
			doGasId = (double)doGasOD - (double)doGasW*2; //ガスケットID ＤＨ３ＸＷ×２
		} else {
			// A hidden width row leaves N at its previous value, and that value still enters this
			// result.
			doGasId = (double)doGasOD - (double)doGasN*2; //ガスケットID ＤＨ３ＸＦＫ×２	
		}
		/*	ガスケット内径とフランジ内径・Y側径・胴板内径の差の２分の１　	*/
		if (stFty.equals("SOHa") || stFty.equals("SOa")) {
			// "SOHa" and "SOa" measure the gasket gap against the flange bore, for example (520 −
			// 480)/2 = 20.
			doGitoSh = ((double)doGasId - (double)doFlgId)/2;
		} else if (stFty.equals("CF")){
			// "CF" has no shell, so the gap is measured against the Y-side diameter.
			doGitoSh = ((double)doGasId - (double)doFlgYoD)/2;			
		} else {
			// All other types measure the gap against the shell inside diameter from above.
			doGitoSh = ((double)doGasId - (double)doShID)/2;
		}
		/*	隣り合うボルト間の弦長	*/
		doBoGaJp = (double)doDimBcd * Math.sin(Math.PI / (double)inBolN);
	}

}
