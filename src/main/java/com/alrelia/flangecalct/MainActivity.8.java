package com.alrelia.flangecalct;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.res.Resources;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.alrelia.flangecalcwt.R;

import java.io.File;
import java.io.FileInputStream;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.poifs.filesystem.POIFSFileSystem;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;

/**
 * Reads the stored reference data and checks the entered flange values in
 * turn, setting an error message and focusing the offending field at the
 * first value that fails a check.
 */
@SuppressLint({"CutPasteId", "NewApi"})
public class MainActivity extends Activity implements View.OnClickListener{

	private String[] stIni={"","","","","","","","","","","",""};//Limit values: [0]-[8] read from FlangeLis.xls, [9]-[11] inch defaults.
	private double  doDsnPr=0.0,doDsnTmp=0.0,doFlgId=0.0,doFlgYoD=0.0;//設計圧力,設計温度,フランジ内径,フランジ座面外径
	private String stFty="",stFgs="";//フランジ形式、ガスケット形式

	private boolean flgPYN=true;//Flange Gasket Bolt Flag.

    private double doShellT=0.0,doShellC=0.0;//胴板厚
    private boolean flgBolDorA=true;
    private double doGasId=0.0,doBtoGo=0.0,doGitoSh=0.0;//ガスケット内径、ボルト→ガスケット外径、ガスケット内径→胴外径
    private double doDimId=0.0;//鍔付きの場合の内径.
    private double doFlBg0=0.0,doFlHmd=0.0,doBolR=0.0,doBolE=0.0,doFlR=0.0,doFlE=0.0;//Flange and bolt edge/radial distances
    private double doShID=0.0,doShOD=0.0;//胴内径・胴外径
	private int inUnit=0,inUnitMM=0;
	private int inGasZa=0;
	private double doGasN=0.0,doGasW=0.0;//ガスケットシートの座面幅
	private double doDimC=0.0,doDimHl=0.0,doDimHd0=0.0,doDimHd1=0.0,doDimTh=0.0,doDimThcf=0.0,doDimCc=0.0,doDimThBol=0.0;
	private double doKeiG0=0.0;//消耗率(シェル腐れしろ)

	private EditText etBolE,etBolHd,etBolMA,etBolMD,etBolMat,etBolN,etBolOD,etBolSa,etBolSo,etBolYD;//Bolt inputs
	private EditText etDimBcd,etDimHd0,etDimHd1,etDimHh,etDimId,etDimOd,etDimTh,etDimThcf;//Flange dimension inputs
	private EditText etDsnPr,etDsnTmp;//Design conditions
	private EditText etFelBCD,etFelBM,etFelBStr,etFelBStrA,etFelNYd,etFelWm1;//Selected flange standard values
	private EditText etFlgYoD,etGasOD,etShellD,etShellT;
	private LinearLayout grFFlange;
	private LinearLayout loDimId,loFelBCD,loFelBM,loFelBStr,loFelNYd;

	private String[] stWoSun;//Warning messages that do not stop the check.
	private String stErSun;//The message where an error occurs.
	private File fiData10;//FlangeLis.xls

	/*===========================================================================================================
	 * 機能 ：入力項目に対するエラーチェック
	 * 戻り値：Return Value なし
	 *
	 * 引数 ：無し。
	 * Warning :無し
	 * special:無し
	 ===========================================================================================================*/
    public void subErrCheck() {

		int i;
		double doI0,doI0A,doI1,doI1A,doI2,doI3;
    	boolean flgNext;

    	// Only cells 0-8 are read from the file, so the inch limits [9]-[11] come only from here.
    	// They are set before the read so they exist even when the read fails.
    	stIni[9]="300";stIni[10]="700";stIni[11]="0.625";
    	fiData10 = new File(getFilesDir(), "FlangeLis.xls");
        try {
    		FileInputStream myInput = new  FileInputStream(fiData10);
        	POIFSFileSystem  myFileSystem = new POIFSFileSystem(myInput);
            HSSFWorkbook myWorkBook = new HSSFWorkbook(myFileSystem);
            Sheet sheet1 = myWorkBook.getSheet("EData");
            Row row = sheet1.getRow(0);
            // Each of cells 0-8 in row 0 must hold text, since getStringCellValue throws on a
            // numeric cell. Any exception skips the remaining cells and leaves them with their
            // earlier values.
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
    	// stWoSun must already hold at least four slots. Messages from the previous run are
    	// cleared here.
    	stWoSun[0]="";stWoSun[1]="";stWoSun[2]="";stWoSun[3]="";
        // Every failing check returns at once and none clears flgNext, so each later block runs
        // while no error has been found. Warnings only fill stWoSun and let checking go on.
        flgNext=true;
        Resources res = getResources();//string値取得の準備（名前付きのもの）

        // Cone face flanges skip the shell checks. They check gasket ID against flange OD only
        // when flgPYN is set.
        if (!stFty.equals("CF")) {//Not cone face (CF)

            //フランジ胴とflangeのID,ODのチェック
	        if (Math.signum(doShID)<= 0){
	        	stErSun=res.getString(R.string.kei_err_she1);
	            etShellD.requestFocus();
	            return; //はねる
	        }
        	// Thickness less allowance must stay positive. For example, T=6 and C=3 pass, while
        	// T=3 and C=3 fail.
        	if (Math.signum(doShellT-doShellC)<= 0){
	        	stErSun=res.getString(R.string.kei_err_she3);
	            etShellT.requestFocus();
	            return; //t<c then hane.
	        }

        } else {//フェースタイプがCF(Cone faceの時)

	        if (flgPYN) {
			    if (Math.signum(doGasId-doFlgYoD)<0){
			    	stErSun=res.getString(R.string.kei_err_she2);
			        etFlgYoD.requestFocus();//Gaskit ID Dimension L:Large OD
			        return;
			    }

	        }
        }

        if(flgNext){
            if ((stFty.equals("SOa")) || (stFty.equals("SOb")) || (stFty.equals("SOc")) || (stFty.equals("FO"))) {
            	//type a,BLANK

            	if (inUnit==0 || inUnit==1) {//unit 0 or 1: metric limits
            		// This is an error only when doKeiG0 exceeds the limit. For example, a limit
            		// of 3 with 3.2 fails, and a value equal to the limit passes.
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
            		if (Math.signum(Double.parseDouble(stIni[11])-doKeiG0)<0){
            			// 0.625 is 5/8, shown with the ⅝ glyph.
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
                stErSun=res.getString(R.string.kei_err_bol1);
            	etDimOd.requestFocus();//フランジ外径
            	return;
            }

        	// A short edge distance is only a warning. A non-positive one stopped the check above.
        	if (Math.signum(doFlE-doBolE)<0) {
                stWoSun[0]="Flange Edge Distance(E): ("+String.valueOf(doFlE)+")";
            	flgNext=true;
            }

        	// Cone face flanges skip both R checks.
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

    		// Bolt OD, nut height and E are parsed with no empty-field fallback. Only M-OD and
    		// M-Area default to 0.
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

    		// Bolt area from the OD. For example, OD 20 gives π·400/4 ≈ 314.16.
    		doI0A = Math.PI * Math.pow(doI0, 2) / 4;

    		//M-OD < bolt-OD
    		if (flgBolDorA) {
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
				stErSun=res.getString(R.string.kei_err_bol6);
				etBolMD.requestFocus();//high
				return;
			}

    		//High/2 > e
    		if (Math.signum(2*doI3-doI2)<0) {
				stErSun=res.getString(R.string.kei_err_bol7);
				etBolMD.requestFocus();//E
				return;

    		}

        }

        if (flgNext) {
        	//Gasket ID
        	if (Math.signum(doGasId)<=0) {
                stErSun=res.getString(R.string.kei_err_gas1);
            	etGasOD.requestFocus();//Gasket ID (L)
            	return;
        	}

        	//Bolt-leak
        	if (Math.signum(doBtoGo)<0) {
                stErSun=res.getString(R.string.kei_err_gas2);
            	etGasOD.requestFocus();//Gasket ID (L)
            	return;
        	}
        	// Metric units warn below 5, other units below 0.2. A negative distance has already
        	// stopped the check above.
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
        		stErSun=res.getString(R.string.kei_err_gas3);
                etGasOD.requestFocus();//Gasket ID (L)
            	return;
        	}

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
				stErSun=res.getString(R.string.kei_err_flg1);
	        	etDimHh.requestFocus();//flange Hm
	        	return;
			}
			// Hl is divided by (Hmd - shell OD) and then by 2. For example, Hl 30, Hmd 120 and
			// shell OD 110 give 30/10/2 = 1.5, which is below 3 and sets the taper warning. The
			// check above keeps the divisor positive.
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
				stErSun=res.getString(R.string.kei_err_flg2);
	        	etDimHd0.requestFocus();//HD0
	        	return;
			}
			// HD1 may equal HD0 but not be smaller.
			if (Math.signum(doDimHd1-doDimHd0)<0) {
				stErSun=res.getString(R.string.kei_err_flg3);
	        	etDimHd1.requestFocus();//HD1
	        	return;
			}
		}

	}

        // The ID check applies only while its layout is shown.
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
        		// MF-M and TG-T need ThBol < Th, while MF-F and TG-G need ThBol > Th. Equal values
        		// fail both.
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
        		// MF3 needs Th > ThBol, and for cone face also Th < Thcf.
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
        		// RTJ is checked only for cone face. Thcf must exceed both Th and ThBol.
        		if (stFty.equals("CF")) {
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
				stErSun=res.getString(R.string.kei_err_flt8);
				etDimTh.requestFocus();//DimTh
				return;
    		}
        	if (Math.signum(doDimThcf-doDimCc)<=0 && stFty.equals("CF") &&
        			(stFgs.equals("MF3") || stFgs.equals("RTJ"))) {
				stErSun=res.getString(R.string.kei_err_flt5);
				etDimThcf.requestFocus();//DimThcf
				return;
    		}
    	}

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
				// Sa is checked only after So matches. Both failures use the same message.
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
        	// Size is checked before count.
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
        		stErSun=res.getString(R.string.kei_in_fflg4) + " ("+ etFelBCD.getText().toString()+ ")";
        		etDimBcd.requestFocus();//Dimension B
        		return;
        	}

         }

    }


}
