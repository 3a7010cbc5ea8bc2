package com.alrelia.flangecalct;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.alrelia.flangecalcwt.R;
import java.math.BigDecimal;
import java.text.DecimalFormat;

@SuppressLint({ "CutPasteId", "NewApi" })
public class MainActivity extends Activity implements View.OnClickListener{

	private EditText[] etET;
	private TextView[] tvMmIn;	
	private TextView[] tvMmInR;
	private TextView[] tvMmInL;
	private TextView[] tvNmmPsi; 
	private TextView tv51; //設計圧力
	private TextView tv52; //設計温度
	private EditText etDsnPr; //設計圧力
	private EditText etDsnTmp; //設計温度
	private EditText etGasSeat; //ガスケットの座面
	private EditText etGasFac; //ガスケットシートファクタ
	private EditText etGasMat; //ガスケットマテリアルファクタ
	private EditText etFlgSa;
	private EditText etFlgSo;
	private EditText etFlgY;
	private EditText etShellSa;
	private EditText etShellSo;
	private EditText etShellC;
	private EditText etBolSa;
	private EditText etBolSo;
	private EditText etDimId; //フランジ内径
	private EditText etFacT; //形状計算係数[T]
	private EditText etFacZ; //形状計算係数[Z]
	private EditText etFacY; //形状計算係数[Y]
	private EditText etFacU; //形状計算係数[U]
	private EditText etFacK; //形状計算係数[K]
	private EditText etFacF; //形状計算係数[F]
	private EditText etFacV; //形状計算係数[V]
	private EditText etFacFL; //形状計算係数[FL]
	private EditText etFacVL; //形状計算係数[VL]
	private EditText etFacSF; //形状計算係数[SF]
	private EditText etFacToff; //形状計算係数[T]設計値
	private EditText etFacZoff; //形状計算係数[Z]設計値
	private EditText etFacYoff; //形状計算係数[Y]設計値
	private EditText etFacUoff; //形状計算係数[U]設計値
	private EditText etFacGg1; //形状計算係数[g1/go]設計値
	private EditText etFacHho; //形状計算係数[h/ho]設計値
	private EditText etFacFoff; //形状計算係数[F]設計値
	private EditText etFacVoff; //形状計算係数[V]設計値
	private EditText etFacFLoff; //形状計算係数[FL]設計値
	private EditText etFacVLoff; //形状計算係数[VL]設計値
	private EditText etFacSFoff; //形状計算係数[SF]設計値
	private EditText etGasZa;
	private EditText etGasBasW; //ガスケットの基準幅
	private EditText etGasType; //ガスケットの記号
	private EditText etGasTypeE; //ガスケットの英名
	private EditText etGasTypeJ; //ガスケットの和名
	private EditText etFelWm1;
	private EditText etFelWm2;
	private TextView tvFelWm1K;
	private TextView tvFelWm2K;
	
	private double doFlgId = 0;
	private String stFty ="";

	
	private boolean flgShellD = true;
	private double doShellD = 0,doShellT = 0,doShellC = 0;

	private String stGas;
	private int inGasZa;
	private int inGasBasGr;
	private String stGasBasW;
	private String stGasZa;
	
	private ImageButton[] btnGasTyp;
	private ImageButton[] btnGasZa;
	
	private boolean flgDimHd;
	private double doDimHh, doDimHd0,doDimHd1;
	private double[] doKeiK,doKeiK1;
	private double doKeiG1,doKeiG0;
	private String[] stWoFVf;	
	private int inUnit;
	private String[][] stIn32;
	private boolean flgUnitChg;
	
	// inI picks the field: 0 to 7 map to tvNmmPsi at the same index, while 10 and 11 map to tv51
	// and tv52. Nothing is converted while flgUnitChg is set.
	public void subAtsuryokuC(int inI) { //圧力、応力入力トリガ

		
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

			// An emptied field clears its converted text. In units 1 and 3 it also hides the soft
			// keyboard.
			if (stI.equals("")) {
				if(inI == 10)
					tv51.setText("");
				else if(inI == 11)
					tv52.setText("");
				else
					tvNmmPsi[inI].setText("");
				if(inUnit == 1|| inUnit == 3) {
					InputMethodManager imm = (InputMethodManager) getSystemService("input_method");
					imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),InputMethodManager.HIDE_NOT_ALWAYS);
				}
			}
			else {
				// Field 2 is passed 9 as the last subKansan argument. The other stresses pass 7.
				if(inI == 2)					
					tvNmmPsi[inI].setText(subKansan(inUnit, stI,3, 9));		
				else if(inI == 10)
					tv51.setText(subKansan(inUnit, stI,3,7));
				else if(inI == 11)
					tv52.setText(subKansan(inUnit, stI,4,7));
				else
					tvNmmPsi[inI].setText(subKansan(inUnit, stI,3,7));				
			}
		}

	}

		

	public void subSunpouC(int inI){ //寸法入力トリガ
		
		String[] stII = {"",""};
		
		// In units 2 and 3 a typed decimal inch is also shown as a fraction when its digits match
		// one of the 31 entries in stIn32. Trailing zeros are stripped first, so "0.500" matches
		// like "0.5".
		if(inUnit == 2|| inUnit == 3){
			tvMmInL[inI].setText("in.");
			tvMmInL[inI].setTextScaleX(1);
			if(!etET[inI].getText().toString().equals("")){
			stII =  etET[inI].getText().toString().split("\\.",2);
			if(stII.length == 2){
				while( stII[1].endsWith("0")){
					stII[1] = stII[1].substring(0,stII[1].length()-1);
				}
				for(int j=0; j < 31; j++){
					if(stII[1].equals(stIn32[1][j])){
						tvMmInL[inI].setText(stIn32[0][j] + "\u2033");
						tvMmInL[inI].setTextScaleX((float)0.8);
						// Setting j to 31 ends the search at the first match.
						j = 31;
					}
				}
		}
		}}	
			
		if(!flgUnitChg)
		{
			
			String stI = etET[inI].getText().toString();
	
			if (stI.equals("")) {
					tvMmIn[inI].setText("");
				if(inUnit == 1 || inUnit == 3) {
					InputMethodManager imm = (InputMethodManager) getSystemService("input_method");
					imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),InputMethodManager.HIDE_NOT_ALWAYS);
				}
				
			} else {
				
				tvMmIn[inI].setText(subKansan(inUnit, stI, 1, 9));
				// In unit 1 the converted value is matched against stIn32 without stripping
				// trailing zeros.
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
														
				// Converted text of eight or more characters is narrowed to fit.
				if(tvMmIn[inI].getText().toString().length() < 8){
					tvMmIn[inI].setTextScaleX(1);
				}
				else{	
					tvMmIn[inI].setTextScaleX((float)0.9);
				}
			}
		
			
		}

	}
	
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
					InputMethodManager imm = (InputMethodManager) getSystemService("input_method");
					imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),InputMethodManager.HIDE_NOT_ALWAYS);
				}
			} else {
				if (inI == 1) {

					tvFelWm1K.setText(subKansan(inUnit, stI, 5, 0));
				} else {
					
					tvFelWm2K.setText(subKansan(inUnit, stI, 5, 0));
				}

			}
		}

	}

	
 
	public void subSwich(View viewA, View viewB, int inI) { 
		
			// Highlights one of two views in orange and greys the other. Any inI other than 0 or 1
			// leaves both as they are.
			if(inI == 0){
				viewA.setBackgroundColor(Color.parseColor("#FF8000"));
				viewB.setBackgroundColor(Color.parseColor("#CCCCCC"));
			}
			else if(inI == 1){
				viewA.setBackgroundColor(Color.parseColor("#CCCCCC"));
				viewB.setBackgroundColor(Color.parseColor("#FF8000"));
			}
			
	}
	private void subDialog1(String stEM0, String stEM1) { //エラーメッセージを表示

		AlertDialog.Builder ad = new AlertDialog.Builder(new ContextThemeWrapper(this,
				R.style.dialog_style));
		ad.setTitle(R.string.kei_error);
		if (stEM1 == "") {
			ad.setMessage(stEM0);
		} else {
			ad.setMessage(stEM0 + "\n " + stEM1);
		}
		ad.setIcon(android.R.drawable.ic_dialog_alert);
		// The dialog is not cancelable, so it can only be closed with OK, which does nothing else.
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

	public void btn20Syoki() {
		for(int i = 0;i<btnGasZa.length;i++)
	 		btnGasZa[i].setBackgroundColor(Color.parseColor("#CCCCCC"));
		etGasZa.setText("");
	
		inGasZa = 0;
		etGasBasW.setText("");

		stGasBasW = "";
		stGasZa = "";
	}

	
	public void btn20Hyouji(){
		for(int i = 0;i<btnGasZa.length;i++)
	 		btnGasZa[i].setBackgroundColor(Color.parseColor("#CCCCCC"));
		// Visibility 0, 4 and 8 are VISIBLE, INVISIBLE and GONE. Buttons 9 to 11 are left as they
		// are.
		btnGasZa[0].setVisibility(0);
		btnGasZa[1].setVisibility(0);
		btnGasZa[2].setVisibility(0);
		btnGasZa[3].setVisibility(0);
		btnGasZa[4].setVisibility(4);
		btnGasZa[5].setVisibility(4);
		btnGasZa[6].setVisibility(4);
		btnGasZa[7].setVisibility(4);
		btnGasZa[8].setVisibility(4);
		btnGasZa[12].setVisibility(8);
		btnGasZa[13].setVisibility(8);
		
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

	
	public void subGasBtn(int i){
		if(i == 1){
			btnGasTyp[0].setVisibility(0);
			btnGasTyp[1].setVisibility(0);
			btnGasTyp[2].setVisibility(0);
			btnGasTyp[3].setVisibility(0);
			btnGasTyp[4].setVisibility(0);
			btnGasTyp[5].setVisibility(0);
			btnGasTyp[6].setVisibility(8);
			// btnGasZa[8] is removed in both branches.
			btnGasZa[8].setVisibility(8);
		}
		else{
			btnGasTyp[0].setVisibility(8);
			btnGasTyp[1].setVisibility(8);
			btnGasTyp[2].setVisibility(8);
			btnGasTyp[3].setVisibility(8);
			btnGasTyp[4].setVisibility(8);
			btnGasTyp[5].setVisibility(8);
			btnGasTyp[6].setVisibility(0);
			btnGasZa[8].setVisibility(8);
		}
			
	}
	public void subFlgB() { //フランジ穴径
		String stB = "";
		double doFID3 =3;
		if(inUnit == 2 || inUnit == 3) 
			 doFID3 =0.125;
		
		// If the shell data or the flange type does not match, stB stays empty, so the bore field
		// is cleared while doFlgId keeps its last value.
		if (doShellD > 0 && doShellT > 0 && !(etShellC.getText().toString().equals(""))) { 
			
		if (stFty.equals("WN") ||stFty.equals("LWN") ||stFty.equals("SOh") || stFty.equals("FO")) {
			
				// BigDecimal built from the decimal strings keeps sums like 100.0 + 2 × 1.0 exact,
				// giving "102.0" rather than a value with binary float error.
				BigDecimal bdI1 = new BigDecimal(String.valueOf(doShellD)); 
				BigDecimal bdI2 = new BigDecimal(String.valueOf(doShellC)); 
				BigDecimal bdI3 = new BigDecimal(String.valueOf(doShellT));
				BigDecimal dbI4 = new BigDecimal("2");
				 BigDecimal bdI;
				// When flgShellD is set, doShellD is taken as the inner diameter plus twice
				// doShellC. Otherwise it is the outer diameter, with 2T removed first: D = 100, T
				// = 5, C = 1 gives 92.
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
				if (flgShellD) { 
					// For slip-on types the bore is the shell size plus a clearance of 3, or 0.125
					// in units 2 and 3. D = 100, T = 5 with flgShellD set gives 113.
					doFlgId = doShellD + (2 * doShellT) + doFID3;
				} else {
					doFlgId = doShellD + doFID3;
				}
				// In units 0 and 1 the bore is cut to a whole number, not rounded: 113.9 becomes
				// 113.
				if (inUnit == 0 || inUnit == 1)
					doFlgId = (int)doFlgId;
				stB = String.valueOf(doFlgId);
				}


		}

		// フランジ径の表示調整
		if (stB.endsWith(".0")) {
			int index = stB.indexOf(".0"); //.0を削除
			stB = stB.substring(0, index);
		}

		etDimId.setText(stB);
	}
	
	private void subG1G0(){ //形状計算係数 g1,g0
		
		// g0 is the shell thickness less doShellC. With flgDimHd set, doDimHh is a hub diameter
		// and g1 is half of the hub diameter minus the bore. Otherwise doDimHh is added to g0 as a
		// thickness.
		if (stFty.equals("WN") || stFty.equals("SOh")) {
			doKeiG0 = doShellT-doShellC; 
			if(flgDimHd)
				doKeiG1 = (doDimHh - doFlgId)/2;
			else
				doKeiG1 = doDimHh + doKeiG0; 
		}
		else if (stFty.equals("LWN")) { //長首フランジ
			doKeiG0 = doShellT-doShellC; 
			doKeiG1 = doKeiG0; 
		}
		else if (stFty.equals("SOHa") || stFty.equals("SOHb") 
				|| stFty.equals("SOHc")) { //薄い短首フランジ
			// Thin short-hub types take both g0 and g1 from hub diameters rather than from the
			// shell.
			doKeiG0 = (doDimHd0-doFlgId)/2; 
			doKeiG1 = (doDimHd1-doFlgId)/2; 
		}
		else if (stFty.equals("SOa") || stFty.equals("SOb") 
				|| stFty.equals("SOc") || stFty.equals("FO")) { //スリップオン
			doKeiG0 = doShellT-doShellC;
			doKeiG1 = doKeiG0;  
		}
	}


	public void subTZYUSet(int inS) { //フランジタイプごとの[T][Z][Y][U]計算固定値
		
		// Shows up to six decimals with no trailing zeros, so 5/3 shows as 1.666667.
		DecimalFormat df1 = new DecimalFormat("###.######");
		
		if(inS == 1){
			etFacK.setText(df1.format(doKeiK[0]));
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
			
			// fL and vL are shown with the same values as F and V.
			etFacFoff.setText(df1.format(doKeiK1[0])); //F
			etFacVoff.setText(df1.format(doKeiK1[1])); //v
			etFacFLoff.setText(df1.format(doKeiK1[0]));//fL
			etFacVLoff.setText(df1.format(doKeiK1[1]));//vL
			etFacSFoff.setText(df1.format(doKeiK1[2]));//sF
			
			String.valueOf(doKeiK1[2]).equals("1.0");
		}else{
			// Resets color and background as well as text, so a red warning from an earlier type
			// does not carry over.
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
	
	public void subFlgKTZYU(double doa, double dob, double[] KeiK) { //形状計算係数Kと係数のTZYU(ASME)
		
	
		
		// K is the ratio of doa to dob, and T, Z, Y and U all follow from it. With doa = 200 and
		// dob = 100, K = 2 and Z = (4 + 1) / (4 - 1) ≈ 1.6667. K = 1 makes K - 1 and K² - 1 zero,
		// so T, Z, Y and U divide by zero.
		KeiK[0] = doa / dob; //K
		KeiK[1] = ((KeiK[0] * KeiK[0])
						* (1 + (8.55246 * (Math.log(KeiK[0]) / Math.log(10))))
						- 1)
						/ ((1.0472 + (1.9448 * KeiK[0] * KeiK[0])) //T
						* (KeiK[0] - 1));
		KeiK[2] = ((KeiK[0] * KeiK[0]) + 1) 
				/ ((KeiK[0] * KeiK[0]) - 1);  //Z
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
	
}
