package com.alrelia.flangecalct;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import java.math.BigDecimal;

@SuppressLint({ "CutPasteId", "NewApi" })
public class MainActivity extends Activity implements View.OnClickListener{
	//A:設計条件
    	//
    private EditText etDsnSym;//開口部番号
    private EditText etDsnDis;//流体区分
    private EditText etDsnPr;//最高使用圧力[MPa]
    private EditText etDsnTmp;//設計温度[℃]
    	//
    private boolean flgPM = true;//圧力区分（Mpa:true、kPa:false）
    private EditText etFlgMat;//材質
    private EditText etFlgSo;//So
    private EditText etFlgSa;//Sa
    	//
    private double doFlgSa = 0;//Sa[MPa]
    private double doFlgSo = 0;//So[MPa]
    private double doFlgId = 0;//継手効率
    	//
    private String stFty = "";//フランジタイプ
    	//
    private boolean flgPYN = true;//パイピングフレキシビリティ係数（Yes：true、No：false）
    private boolean flgCoYN = true;//コンシックコーン（Yes：true、No：false）

    private int inSimoKeta;//シモの桁を決める変数
    private int inSimoKetaS;//シモの桁を決める変数（応力上限値）
    
    //テーブルレイアウト　公開用
    private LinearLayout grShell;
    private LinearLayout grShellIn;
    private LinearLayout grFFlange;
    
	//B:胴板・コーン板
    	//B-1
    private boolean flgShellD = true;//計算条件（directがtrue）
    	//B-2（Shellもあり）
    private double doShellSo = 0;//So[MPa]
    private double doShellSa = 0;//Sa[MPa]
    private EditText etShellM;//M値
    private EditText etShellSo;//So
    private EditText etShellSa;//Sa
    private EditText etShellD;//胴板内径
    private EditText etShellT;//胴板厚さ
    private EditText etShellC;//胴板腐食代
    
	//C:ボルト条件
    private boolean flgBolDorA = true;//ボルトのサイズ宣言用
    private EditText etBolMat;
    private EditText etBolSo;
    private EditText etBolSa;
    private EditText etBolYD;
    private EditText etBolMD;
    private EditText etBolMA;
    private EditText etBolOD;
    private EditText etBolMP;
    private EditText etBolN;
    private EditText etBolE;
    private EditText etBolR;
    private EditText etBolHd;
    
	//D:ガスケット条件
    private String stGas;
    private int inGasZa;//ガスケット座数
    private EditText etGasMat;
    private EditText etGasTypeJ;
    private EditText etGasTypeE;
    private EditText etGasFac;
    private EditText etGasSeat;
    private EditText etGasN;
    private EditText etGasW;
    private EditText etGasT;
    private EditText etGasOD;
	//E:フランジ条件
    private EditText etDimOd;
    private EditText etDimBcd;
    private EditText etDimHh;
    private EditText etDimHl;
    private EditText etDimHd0;
    private EditText etDimHd1;
    private EditText etDimId;
    private EditText etDimTh;
    private EditText etDimThBol;
    private EditText etDimThcf;
    private EditText etDimC;
    private EditText etDimCc;
    private EditText etDimWel;
    //作成用フラグ
    private boolean flgDimHd;
    //単位
    private int inUnit;
    //計算用変数
    private double doKeid;
    private double doKeie;
    private double[] doKeiK1;
    private int in15S;
    private double do15Sfo;
    private double do15Sfa;
    private double doTr;//フランジ厚さ（探索中の値）
    private double[] doStr;//各応力0～9
    private boolean flgI=false;
    //"133"なら係数1.33、それ以外は4/3
    private String st13343;
    
    private String str15Sfo;//15項の名前
    private String str15Sfa;//15項の名前
    
    //計算自動化用変数
    private int inFgs;//フランジ規格
    private int inFty;//フランジタイプ
    
    //FF用
    private TextView tvFelName;
    private EditText etFelBCD;
    private EditText etFelBM;
    private EditText etFelBStr;
    private EditText etFelNYd;
    private EditText etFelBStrA;
    private EditText etFelWm1;
    private EditText etFelWm1b;
    private EditText etFelWm2;
    private EditText etFelWm2b;
    
    //可変用テーブルレイアウト
    //D-1
    private LinearLayout loGasketN;
    private LinearLayout loGasketW;
    private LinearLayout loGasketT;
    //E-1
    private LinearLayout loDimHabH;
    private LinearLayout loDimHabL;
    private LinearLayout loDimHabD0;
    private LinearLayout loDimHabD1;
    private LinearLayout loDimThCF;
    private LinearLayout loDimColCF;
    private LinearLayout loDimWel;
    //E-2
    private LinearLayout llFFWm1;
    
    //E-4
    private LinearLayout loFlgY;
    private LinearLayout loFlgJe;
    private EditText etFlgY;
    private EditText etFlgYoD;
    private EditText etFlgJe;
    
    //F
    private LinearLayout loFelBM;
	
	//各種フラグ
    private boolean flgCalInp;//計算ボタン用フラグ
    
    //公式計算用係数
    private double doFacT;
    private double doFacZ;
    private double doFacY;
    private double doFacU;
    private double doFacF;
    private double doFacV;
    private double doFacFL;
    private double doFacVL;
    private double doFacSF;
    private EditText etFacT;
    private EditText etFacZ;
    private EditText etFacY;
    private EditText etFacU;
    private EditText etFacF;
    private EditText etFacV;
    private EditText etFacFL;
    private EditText etFacVL;
    private EditText etFacSF;
    
    //MO-MO
	private double doMoMo1 = 0;
	private double doMoMo2 = 0;
	private double doKeiG1;
    private double doKeiG0;
    
    private double doBoGaHhp;
    private double doBoGaBgy;
    
    //フランジ板最低厚さ
    private double doFlTr = 0;
    private double doFlTr1 = 0;
    private double doFlTr2 = 0;
	
	//ストレス出力用計算機
    private double do15So1;
    private double do15So2;
    private double do15Sa1;
    private double doLL;
    private double do15Sa2;
	
	// Minimum plate thickness t = sqrt(Y*M/(S*efficiency)) for both moment cases, each rounded up
	// to inSimoKeta decimals, and the larger is kept. Y*M/So/efficiency = 400 gives 20.
	public void subSOTr(){
		//フランジ板の最小厚さ計算
		doFlTr1=Math.pow(doFacY*doMoMo1/doFlgSo/doFlgId,0.5);
		doFlTr2=Math.pow(doFacY*doMoMo2/doFlgSa/doFlgId,0.5);
		BigDecimal bD1 = new BigDecimal(String.valueOf(doFlTr1));
		doFlTr1=bD1.setScale(inSimoKeta,bD1.ROUND_CEILING).doubleValue();
		BigDecimal bD2 = new BigDecimal(String.valueOf(doFlTr2));
		doFlTr2=bD2.setScale(inSimoKeta,bD2.ROUND_CEILING).doubleValue();
		if (doFlTr1>doFlTr2){
			doFlTr=doFlTr1;
		}else{
			doFlTr=doFlTr2;
		}
	}
	
	//ＷＮ用の式群
	public void subWNTr(){
    	// WN, LWN and SOh take F and V, every other type FL and VL. doKeiK1 must hold at least 5
    	// entries.
    	if(stFty.equals("WN")||stFty.equals("LWN")||stFty.equals("SOh")){
    		doKeie=doFacF/doKeiK1[4];
    		doKeid=doFacU*doKeiK1[4]*Math.pow(doKeiG0,2)/doFacV;
    	}else{
    		doKeie=doFacFL/doKeiK1[4];
    		doKeid=doFacU*doKeiK1[4]*Math.pow(doKeiG0,2)/doFacVL;
    	}
		// Picks the limits that subFlgStr compares doStr[0] and doStr[5] against. "fo"/"fa" mark
		// the flange value as governing and "no"/"na" the shell value. On a tie the flange value
		// is kept.
		if(flgCoYN==false){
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
				in15S=32;
				//So・Sa用
				do15So1=doFlgSo*1.5;
				do15So2=doShellSo*2.5;
				do15Sa1=doFlgSa*1.5;
				do15Sa2=doShellSa*2.5;
				//So・Sa選定
				if((doFlgSo*1.5)>(doShellSo*2.5)){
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
			do15Sfo=bdSta1.setScale(inSimoKetaS,bdSta1.ROUND_DOWN).doubleValue();
			
			BigDecimal bdSta2 = new BigDecimal(String.valueOf(do15Sfa));
			do15Sfa=bdSta2.setScale(inSimoKetaS,bdSta2.ROUND_DOWN).doubleValue();
			
			BigDecimal bdSta3 = new BigDecimal(String.valueOf(do15So1));
			do15So1=bdSta3.setScale(inSimoKetaS,bdSta3.ROUND_DOWN).doubleValue();
			
			BigDecimal bdSta4 = new BigDecimal(String.valueOf(do15So2));
			do15So2=bdSta4.setScale(inSimoKetaS,bdSta4.ROUND_DOWN).doubleValue();
			
			BigDecimal bdSta5 = new BigDecimal(String.valueOf(do15Sa1));
			do15Sa1=bdSta5.setScale(inSimoKetaS,bdSta5.ROUND_DOWN).doubleValue();
			
			BigDecimal bdSta6 = new BigDecimal(String.valueOf(do15Sa2));
			do15Sa2=bdSta6.setScale(inSimoKetaS,bdSta6.ROUND_DOWN).doubleValue();	

		}
		// Coarse-to-fine search for the smallest passing thickness: the step shrinks 50, 10, 1,
		// 0.1, 0.01 and flips direction each pass, so each pass runs until subFlgStr's verdict
		// changes. It needs some multiple of 50 to pass, or this first loop keeps growing doTr.
		doTr=0;
		do{
			//必要厚さの捜索（一発目は50でプラス）
			doTr+=50;
			//応力計算および判定用サブメソッド
			subFlgStr(doTr);
		}while(flgI==false);
		// subFlgStr reports false for doT<=0, so every downward pass stops by zero at the latest.
		// From a pass at 50, the steps are 40, 30, 20, 10, 0.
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
		// After this pass doTr passes all limits and doTr-0.01 does not, to within the floating
		// error left by the repeated steps.
		do{
			//必要厚さの捜索（五発目は0.01でプラス）
			doTr+=0.01;
			//応力計算および判定用サブメソッド
			subFlgStr(doTr);
		}while(flgI==false);
		//単位が2または3の場合
		if(inUnit==2 || inUnit==3){
			do{
				//必要厚さの捜索（六発目は0.001でマイナス）
				doTr-=0.001;
				//応力計算および判定用サブメソッド
				subFlgStr(doTr);
			}while(flgI==true);
			// Step back up to the last value that passed.
			doTr+=0.001;
		}
		//doTrの所定の小数点以下への整理
		BigDecimal bdLL1 = new BigDecimal(String.valueOf(doTr));
		doTr=bdLL1.setScale(inSimoKeta,bdLL1.ROUND_HALF_UP).doubleValue();
		doFlTr=doTr;
	}
	
	public void subBolMP(){
		
	}
	
	//応力計算および判定用サブメソッド
	public void subFlgStr(double doT){
		if(doT>0){
	    	double doKeiA;
	    	// Any value other than "133" gives the exact 4/3.
	    	if(st13343.equals("133")==true){
	    		doKeiA=1.33;
	    	}else{
	    		 doKeiA=4.0/3.0;
	    	}
	    	
	    	// L = (e*t+1)/T + t^3/d, shared by both moment cases.
	    	doLL=(doKeie*doT+1)/doFacT+Math.pow(doT, 3)/doKeid;
		    doStr[0]=doFacSF*doMoMo1/doLL/doKeiG1/doKeiG1/doFlgId;
		    doStr[1]=(doKeiA*doT*doKeie+1)*doMoMo1/doLL/doT/doT/doFlgId;
		    doStr[2]=doFacY*doMoMo1/doT/doT/doFlgId-doFacZ*doStr[1];
		    // Entries 3/4 and 8/9 are the averages of the first stress with the second and third.
		    doStr[3]=(doStr[0]+doStr[1])/2;
		    doStr[4]=(doStr[0]+doStr[2])/2;
		    doStr[5]=doFacSF*doMoMo2/doLL/doKeiG1/doKeiG1/doFlgId;
		    doStr[6]=(doKeiA*doT*doKeie+1)*doMoMo2/doLL/doT/doT/doFlgId;
		    doStr[7]=doFacY*doMoMo2/doT/doT/doFlgId-doFacZ*doStr[6];
		    doStr[8]=(doStr[5]+doStr[6])/2;
		    doStr[9]=(doStr[5]+doStr[7])/2;
		    //doStr各要素に対する捨て計算
			for(int doX=0;doX<=9;doX++){
				BigDecimal bdMP1 = new BigDecimal(String.valueOf(doStr[doX]));
				doStr[doX]=bdMP1.setScale(inSimoKetaS,bdMP1.ROUND_CEILING).doubleValue();
			}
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
	    	flgI=false;			
		}
	}

	//入力したデータを配列に取り出す。
	private void subInputData(String[] stIn,boolean flgI){
		
		//Ａ−１
		stIn[0] = etDsnSym.getText().toString();//0:開口部名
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
			// With the shell section hidden, index 18 is always "true".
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
			stIn[23] = etBolMD.getText().toString();
			stIn[78] = etBolMA.getText().toString();
		}else{
			stIn[23] = etBolMA.getText().toString();
			stIn[78] = etBolMD.getText().toString();
		}
		//Ｄ
		stIn[27] = stGas;
		stIn[28] = etGasMat.getText().toString();//28:ガスケット材質
		stIn[29] = etGasTypeJ.getText().toString();//29:ガスケット種類（JIS用）
		stIn[66] = etGasTypeE.getText().toString();//66:ガスケット種類（ＥＮ用）
		stIn[30] = etGasFac.getText().toString();//30:ガスケット接触面
		stIn[31] = etGasSeat.getText().toString();
		stIn[32] = String.valueOf(inGasZa);//32:ガスケット座数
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
			stIn[50] = String.valueOf(flgDimHd);//50:首（有り：true）
		}else{
			stIn[40]="";
			// With the neck length row hidden, index 50 is stored as "true" whatever flgDimHd
			// holds.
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
		
		// Index 44 comes from etDimThBol unless inFgs is 0, while index 45 always holds etDimTh.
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
			stIn[51] = etFelWm1.getText().toString();//51:Wm1
			stIn[52] = etFelWm2.getText().toString();//52:Wm2
		}else{
			stIn[51] = etFelWm1b.getText().toString();//51:Wm1
			stIn[52] = etFelWm2b.getText().toString();//52:Wm2
		}
		
		//計算係数
		if(flgCalInp){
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
			stIn[68] = "";
		}else{
			stIn[67]="";
			stIn[69]="";
			stIn[68] = "";
		}
		stIn[71] = String.valueOf(flgCalInp);
		//ＦＦ用
		if(grFFlange.getVisibility() == View.VISIBLE && loFelBM.getVisibility() != View.VISIBLE && flgI){
			stIn[72] = "";
			stIn[73] = "";
			stIn[74] = "";
			stIn[75] = "";
		}else{
			stIn[72] = etFelBM.getText().toString();
			// Two fields joined with "/" in one entry, and the same for index 75.
			stIn[73] = etFelBStr.getText().toString()+"/"+etFelBStrA.getText().toString();
			stIn[74] = etFelNYd.getText().toString();
			stIn[75] = etFelBCD.getText().toString()+"/"+tvFelName.getText().toString();
		}
		stIn[76] = String.valueOf(flgBolDorA);
		
		stIn[77] = etBolHd.getText().toString();
		
		//null要素を空文字に置き換え
		for (int doX=0;doX<stIn.length;doX++){
			if(stIn[doX]==null){
				stIn[doX]="";
			}
		}
	}

}
