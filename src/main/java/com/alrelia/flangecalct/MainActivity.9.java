package com.alrelia.flangecalct;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.alrelia.flangecalcwt.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.poifs.filesystem.POIFSFileSystem;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;

@SuppressLint({"CutPasteId", "NewApi"})
public class MainActivity extends Activity implements View.OnClickListener{

	private double	doBoGaAb,
					doBoGaWm1,
					doFlTr,
					doFlTrn,
					doFlR,
					doKeid,
					doKeie,
					doBoGaB,
					doBoGaG,
					doBoGaGpy,
					doBoGaH,
					doBoGaHp,
					doBoGaHhp,
					doBoGaBgy,
					doBoGaWm2,
					doBoGaAm,
					doBoGaMn,
					doBoGaJp,
					doMoHT,
					doBoGaWba,
					doMoMo2,
					doMoHG,
					doMoMG,
					doLL,
					doBoGaMng,
					doBoGaBoM,
					doBoGaBo;
	
	
	private double	doBoGaN1,
					doND,
					doDL0,
					doDL1,
					doTawami;

	//SubにInput Dataを渡すもの
	private String	stSdDir = "";

	private int		in15S,
					inSimoKeta,
					inUnit,
					inGasZa;

	private double	doDsnPr = 0;	//計算圧力

	private boolean	flgPM = true;

	private double	doFlgSa = 0,
					doFlgSo = 0,
					doFlgId = 0;	//Pipe ID
	private double		doFlgJe = 0;	//Joint efficiency
	private double		doFlgY = 0;		//Y-factor
	private double		doFlgYoD = 0;
	private String		stFty = "";		//Flange type
	private boolean		flgPYN = true;//Y-factor設定する（True）/しない（False）
	
	private	double		doShellT = 0,
						doShellC = 0;
	private String		str15Sfo,
						str15Sfa,
						stGasZa,
						stGasBasW,
						stGasBasGr,
						stMaxBo;
	private double		doMaxBo;
	//Bolt
	private double		doGasFac,
						doBoGaAm1,
						doBoGaAm2,
						doBolMP;
	private boolean		flBoGaRu;
	private int			inBolN = 0;		//Number of bolt
	private double		doBolSo = 0,	//Bolt stress（Operation）
						doBolSa = 0,	//Bolt stress（Assembling）
						doBolMD = 0,	//Bolt diameter
						doBolMA = 0,	//Effective bolt root area
						doBoD,
						doBD;
	private boolean		flgBolDorA = true;	//[mm]or[mm2]
	//Gasket
	private	double		doGasSeat,
						doGasN,
						doGasW,
						doGasT,
						doGasOD;
	
	//Dim.
	private double		doDimBcd,
						doDimC,
						doDimTh;
	
	//Felprimによるボルトへの設計荷重
	private double		doFelWm1,
						doFelWm2;
	
	private String		stPI;
	private double		doFacY;
	
	//計算結果
	private double[]	doKeiK;
	private double[]	doKeiK1;
	private double		doKeiG1,
						doKeiG0;
	//Flange thickness
	private double		doFlTr1,
						doFlTr2,
						doFlTr3,
						doFlTr4,
						doFlTr5;
	
	private double		do15So1,
						do15So2,
						do15Sa1,
						do15Sa2;
	private	double		doMoMD,
						doMohG,
						doMoHD,
						doMohD,
						doMoMT,
						doMohT,
						doMoMo1;
	
	private double[]	doStr;
	private String[]	stWoBolGas,
							stErBolGas;
	
	////////////////////////////////////
	public void subEdataW(int inI){
		//ファイル操作
		File file = new File(getFilesDir(), "FlangeLis.xls");//ファイルのオブジェクト
		////////////////////////////////////
        file.getParentFile().mkdir();
        if (!file.exists()){
			org.apache.poi.ss.usermodel.Workbook wb = new HSSFWorkbook();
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

		        // getSheet returns null when an existing file has no "EData" sheet. The whole
		        // workbook is then written back over the same file.
		        Sheet mySheet = myWorkBook.getSheet("EData");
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
		// subInputData fills this 80-entry array, which is passed to SubActivity as "String stIn".
		String stInD[] = new String[80];
		//Input data
		subInputData(stInD, true);
		//
		Intent intent = new Intent(this, SubActivity.class);
		
		intent.putExtra("SdDir", stSdDir);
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
		// doKeiK and doKeiK1 are arrays. SubActivity must read them with getDoubleArrayExtra.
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
		// Clears error slots 0 to 2 and warning slots 0 to 1, so stErBolGas needs at least three
		// entries and stWoBolGas at least two before this runs.
		for(i=0;i<3;i++){
			stErBolGas[i] = "";
			if(i<2){
				stWoBolGas[i] = "";
			}
		}
		
		// Negative design pressures are taken by magnitude, so every load and thickness below is
		// computed for the absolute pressure.
		double doPr = Math.abs(doDsnPr);//計算圧力
		
		//ボルトの有効面積の合計
		if (flgBolDorA){
			// Total bolt root area from the diameter, n·π·d²/4. For example, 8 bolts of 20 give
			// 8·π·400/4 ≈ 2513.3.
			doBoGaAb = (inBolN*Math.PI*Math.pow(doBolMD,2.0)/4);
		}else{
			doBoGaAb = (inBolN*doBolMA);
		}
		
		//b0
		stMaxBo = "";
		
		doBoGaBoM = .0;
		// If stGasBasW matches none of these strings, doBoGaBo keeps its value from the previous
		// run.
		if(stGasBasW.equals("N/2")){
			doBoGaBo = (doGasN/2);
		}else if(stGasBasW.equals("(w+Tg)/2")){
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

			// When b comes from the square-root rule (flBoGaRu true), G is the gasket OD minus 2b.
			// Otherwise G is the OD minus N, or minus w for the w/8 rule.
			doBoGaG = (doGasOD-(2*doBoGaB));
			flBoGaRu = true;
			
		}else{
			flBoGaRu = false;
			if(stGasBasW.equals("w/8")){
				doBoGaB = doBoGaBo;
				doBoGaG = (doGasOD-doGasW);
			}else{
				doBoGaB = doBoGaBo;
				doBoGaG = (doGasOD-doGasN);
			}
			
		}
		
		doBoGaN1 = ((doBoGaAb*doBolSa)/(2*Math.PI*doGasSeat*doBoGaG));

		doBoGaGpy = ((doBoGaG*doPr)/(800*doFacY));
		
		//円周率の設定（π以外は3.14）
		double doI = Math.PI;
		// Any setting other than exactly "π" uses 3.14 for the pressure loads. The bolt area and
		// N1 always use Math.PI.
		if(!stPI.equals("π")){
			doI = 3.14;
		}

//		Hにおける全管端荷重
		doBoGaH = ((doI*Math.pow(doBoGaG,2.0)*doPr)/4);
//		Hpにおけるガスケット反力
		doBoGaHp = (2*doI*doBoGaB*doBoGaG*doGasFac*doPr);
		doBoGaHhp = (doBoGaH+doBoGaHp);
//		取り付けに必要な締め付け荷重
		doBoGaBgy = (doI*doBoGaB*doBoGaG*doGasSeat);

		doBoGaWm1 = doBoGaHhp;
		doBoGaWm2 = doBoGaBgy;

		// The Felprim loads replace Wm1 and Wm2 only when they are larger, so each design load is
		// the maximum of the two sources.
		if(doFelWm1>doBoGaHhp){
			doBoGaWm1 = doFelWm1;
		}
		
		if(doFelWm2>doBoGaBgy){
			doBoGaWm2 = doFelWm2;
		}

		doBoGaAm1 = (doBoGaWm1/doBolSo);
		doBoGaAm2 = (doBoGaWm2/doBolSa);
		
		// The required bolt area is the larger of the operating and seating requirements.
		doBoGaAm = doBoGaAm1;

		if(doBoGaAm2>doBoGaAm1){
			doBoGaAm = doBoGaAm2;
		}

		if(flgBolDorA){
			// The required bolt count is Am divided by the area of one bolt. For example, Am=3000
			// with d=20 gives about 9.55.
			doBoGaMn = (4*doBoGaAm/(Math.PI*Math.pow(doBolMD,2)));

		}else{
			doBoGaMn = (doBoGaAm/doBolMA);
		}

		doBoGaMng = ((doBoGaAm*doBolSa)/(2*Math.PI*doGasSeat*doBoGaG));
		if(doBoGaN1>doBoGaMng){
			doBoGaMng = doBoGaN1;
		}
		
		if(!flgPM){
			// When flgPM is false, only the seating area Am2 enters the assembly load.
			doBoGaWba = (0.5*(doBoGaAm2+doBoGaAb)*doBolSa);
		}else{
			doBoGaWba = (0.5*(doBoGaAm+doBoGaAb)*doBolSa);
		}

		// A warning is raised when the bolt count is not a multiple of 4.
		if(inBolN%4>0){
			stWoBolGas[0] = getString(R.string.err_bolgas1);
		}
		if(doBoGaMng>doGasN){
			stWoBolGas[1] = getString(R.string.err_bolgas2);
		}
		
		if(doBoGaMn>inBolN){
			stErBolGas[1] = getString(R.string.err_bolgas3)+
					" (Min.:"+
					Double.toString(Math.ceil(doBoGaMn*10.0)/10.0)+")";
		}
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
		if(stFty.equals("WN")||stFty.equals("LWN")||stFty.equals("SOh")){
			doMohD = doFlR+(0.5*doKeiG1);	
			doMohG = (doDimBcd-doBoGaG)/2;	
			doMohT = (doFlR+doKeiG1+doMohG)/2;		
		}else if(stFty.equals("SOHa")||stFty.equals("SOHb")||stFty.equals("SOHc")){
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

		doMoHD = ((doI*Math.pow(doFlgId,2)*doPr)/4);

		// When flgPM is false, the gasket load HG is forced to zero. The D and T moments are then
		// taken about hG instead of about the bolt circle.
		doMoHG = (doBoGaWm1-doBoGaH);
////////////////////////////////////////////
		if(!flgPM){
			doMoHG = 0;
		}
////////////////////////////////////////////
		
		doMoHT = (doBoGaH-doMoHD);
////////////////////////////////////////////
		if(!flgPM){
			doMoMD = (doMoHD*(doMohD-doMohG));
			doMoMG = 0;
			doMoMT = (doMoHT*(doMohT-doMohG));
			
		}else{
			doMoMD = (doMoHD*doMohD);
			doMoMG = (doMoHG*doMohG);
			doMoMT = (doMoHT*doMohT);
		}
////////////////////////////////////////////
		doMoMo1 = (doMoMD+doMoMG+doMoMT);
		doMoMo2 = (doBoGaWba*doMohG);
	}
	
	//CFTs calculate  Flange Thickness
	//フランジ厚さの計算
	public void subCFTr(){
		double doPr = Math.abs(doDsnPr);//計算圧力
		// hG is recomputed here, so this does not depend on subFlgMoment. It does need subBolGas
		// to have set G, Wm1 and Wba first.
		doMohG = (doDimBcd-doBoGaG)/2;			
		doFlTr1 = (doBoGaG*Math.pow((0.3*doPr/doFlgSo/doFlgJe+1.9*doBoGaWm1*doMohG/doFlgSo/doFlgJe/Math.pow(doBoGaG,3)),0.5));

		doFlTr2 = (doBoGaG*Math.pow((1.9*doBoGaWba*doMohG/doFlgSa/doFlgJe/Math.pow(doBoGaG,3)),0.5));
		

		doFlTr3 = Math.pow((1.9*doBoGaWm1*doMohG/doFlgSo/doBoGaG),0.5);
		doFlTr4 = Math.pow((1.9*doBoGaWba*doMohG/doFlgSa/doBoGaG),0.5);
		
		//小数点以下の切り上げ処理
		//※inSimoKeta＝小数点以下の桁数・切り上げ
		BigDecimal bd1 = new BigDecimal(String.valueOf(doFlTr1));
		doFlTr1 = bd1.setScale(inSimoKeta, RoundingMode.CEILING).doubleValue();

		BigDecimal bd2 = new BigDecimal(String.valueOf(doFlTr2));
		doFlTr2 = bd2.setScale(inSimoKeta, RoundingMode.CEILING).doubleValue();

		BigDecimal bd3 = new BigDecimal(String.valueOf(doFlTr3));
		doFlTr3 = bd3.setScale(inSimoKeta, RoundingMode.CEILING).doubleValue();

		BigDecimal bd4 = new BigDecimal(String.valueOf(doFlTr4));
		doFlTr4 = bd4.setScale(inSimoKeta, RoundingMode.CEILING).doubleValue();

//		TrにTr1とTr2の大きい方を設定値とする
		if(doFlTr1>=doFlTr2){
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
		if(flgPYN&&flgPM){
			if(inUnit==0||inUnit==1){
				if(doFlgYoD<=doND){
					doTawami = doDL0;
				}else{
					doTawami = doDL1*doFlgYoD;
					BigDecimal bd = new BigDecimal(String.valueOf(doTawami));
					// The deflection is cut, not rounded, at one more digit than the thickness.
					// For example, 0.01234 with inSimoKeta=2 becomes 0.012.
					doTawami = bd.setScale(inSimoKeta+1, RoundingMode.DOWN).doubleValue();
				}
			}else{	
				// Units other than 0 and 1 use a fixed 24 as the size limit and 0.03 as the
				// deflection at or below it.
				if(doFlgYoD<=24){
					doTawami = 0.03;
				}else{
					doTawami = doDL1*doFlgYoD;
					BigDecimal bd = new BigDecimal(String.valueOf(doTawami));
					doTawami = bd.setScale(inSimoKeta+1, RoundingMode.DOWN).doubleValue();
				}

			}

			
			// doEY must be nonzero. A zero Y or deflection makes Tr5 infinite or NaN, and then new
			// BigDecimal throws NumberFormatException.
			double doEY = (doFlgY*doTawami);
			doFlTr5 = (doBoGaG*(0.0435*Math.pow(doBoGaG,3)*doPr+(0.5*doBoGaAb*doBolSo*doMohG))/doEY);

			doFlTr5 = Math.cbrt(doFlTr5);
			BigDecimal bd5 = new BigDecimal(String.valueOf(doFlTr5));
			doFlTr5 = bd5.setScale(inSimoKeta, RoundingMode.CEILING).doubleValue();
		}else{
			// Tr5 is reported as 0 whenever the Y-factor check is off or flgPM is false.
			doFlTr5 = 0;
		}
	}
	
}
