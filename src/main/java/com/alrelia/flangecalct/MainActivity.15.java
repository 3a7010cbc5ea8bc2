package com.alrelia.flangecalct;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alrelia.flangecalcwt.R;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;

@SuppressLint({ "CutPasteId", "NewApi" })
public class MainActivity extends Activity implements View.OnClickListener {

	////////////////////////////////////////////////////////////////////////////
	//						グローバル変数
	////////////////////////////////////////////////////////////////////////////
	private int inUnit;							///<単位 0,1=SI 2,3=US (1,3=併記)

	private String[] ccList;					///<名称一覧
	private String[][] stCcLis;					///<実績一覧
	private String[] stLis82;					///<ガスケット定数
	private int[] inUnitM;						///<制定時単位
	// This is the index of the last record, not the count.
	private int inRows;							///<実績行数

// ガスケット係数関連(Spinner)
	final String[] stGM=new String[]{"FF","MF-M","MF-F","TG-T","TG-G","RTJ","MF3"};
	// Records store indexes into stGM and stFT, so reordering either array changes saved records.
	final String[] stFT=new String[]{"WN","LWN","SOHa","SOHb","SOh","SOa","SOb","CF","FO","SOHc","SOc"};

	private String[][] stBolTable;

	private EditText etBolYD,etBolMD,etBolOD,etBolMP,etBolE,etBolR,etBolMA,etBolHd;

	private LinearLayout loGasT,loGasT0;
	private HorizontalScrollView hsGasT;
	private ImageButton[] btnGasZa;
	boolean flgZa4,flgZa5;

///////////////////////////////////////////////////////////////////////////////
//		単位換算
//		第一引数：inU 換算方向(0,1=SI→US 2,3=US→SI)
//		第二引数：stI 現行値   第三引数；in15 量の種類 第四引数：inMaxSu 最大桁数
//		戻り値：計算結果
//		in15 1=長さ 2=面積 3=圧力 4=温度 5=力
//////////////////////////////////////////////////////////////////////////////
	private static String subKansan(int inU,String stI,int in15,int inMaxSu){
	String stR="";double doI;

	if (!stI.equals("")) {
		if (in15 == 1 || in15 == 2) {
			if (inU == 0 || inU == 1) {
				// Lengths and areas share one branch: the factor is 25.4 to the power in15, so
				// 50.8 mm gives 2 in and 1290.32 mm2 gives 2 in2.
				doI = Double.valueOf(stI) / Math.pow(25.4, in15);
			} else {
				doI = Double.valueOf(stI) * Math.pow(25.4, in15);
			}
		} else if (in15 == 3) {
			if (inU == 0 || inU == 1) {
				// One N/mm2 (MPa) is 145.03774 psi, so 10 becomes 1450.3774.
				doI = Double.valueOf(stI) * 145.03774;
			} else {
				doI = Double.valueOf(stI) / 145.03774;
			}
		} else if (in15 == 4) {
			if (inU == 0 || inU == 1) {
				// 100 becomes 212 here, and 212 becomes 100 on the way back.
				doI = Double.valueOf(stI) * 9 / 5 + 32;
			} else {
				doI = (Double.valueOf(stI) - 32) * 5 / 9;
			}
		} else {///in15=5
			if (inU == 0 || inU == 1) {
				doI = Double.valueOf(stI) / 4.4482216152605;
			} else {
				doI = Double.valueOf(stI) * 4.4482216152605;
			}
		}

		// A whole result is printed without decimals, for example 50.8 mm becomes "2". Force
		// results that are not whole skip the rounding below and keep every digit.
		if ((doI % 1) == 0) {
			stR = String.valueOf((int) doI);
		} else {
			if (in15 == 5) {
				stR = String.valueOf(doI);
			} else {
				int inI,inJ;

	/////表示有効桁数
				if (inU == 0 || inU == 1) {// SI→US換算
					// SI to US lengths of 10 or more keep 6 decimals. Every other case takes its
					// decimals from the size of the value.
					if (doI >= 10 && in15 == 1) {
						inI = 6;
					} else {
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
				// Rounding goes through the string form so that HALF_UP sees the printed digits,
				// not the binary expansion of the double.
				BigDecimal bigDecimal = new BigDecimal(String.valueOf(doI));
				double doII = bigDecimal.setScale(inI, RoundingMode.HALF_UP).doubleValue();
				stR = String.valueOf(doII);
				String[] stII = stR.split("\\.",2);

				///指数表示の場合DecimalFormatで書式化
				if (stII.length == 2) {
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
					if (stII[1].equals("0")) {
						stR = stII[0];
					} else {
						stR = String.valueOf(doII);
					}
				}
				}
			}
		}
		// This strips a trailing ".0" left by the exponent path or by the force path.
		if (stR.endsWith(".0")) {
		stR=stR.substring(0,stR.length()-2);
		}
		// inMaxSu of 0 means no length limit. Otherwise a longer result is replaced by "Overflow".
		// An empty input returns "".
		if (stR.length() > inMaxSu && inMaxSu>0) stR = "Overflow";
	}
	return stR;}

///////////////////////////////////////////////////////////////////////////////
//		ボルトテーブル連動処理
//		引数：item 選択品番 Index
///////////////////////////////////////////////////////////////////////////////
public void subBoltSet(int item){
	// In US mode, columns 8 to 14 hold the US values. When one is empty, it is converted from the
	// matching SI column 1 to 7. Column 13 is an area, so its SI source, column 6, is converted as
	// in2. Column 0 is used as it is in both modes.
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

		if(stBolTable[item][8].equals("")){
			etBolMD.requestFocus();
			// SI to US with a limit of 9 characters, so a long result shows "Overflow".
			etBolMD.setText(subKansan(0,stBolTable[item][1],1,9));}
		etBolMA.requestFocus();
		etBolMA.setText(stBolTable[item][13]);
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

	// The stored value stI is in unit stTani. It is converted into the current system. In paired
	// mode (inUnit 1 for SI, 3 for US), the unconverted value also goes to tvI. If no unit
	// matches, nothing is set.
	if(stTani.equals(getString(R.string.nmm2))){
		if(inUnit!=0&&inUnit!=1){
			// Pressure values are limited to 7 characters. The other quantities here have no
			// limit.
			etI.requestFocus();etI.setText(subKansan(0,stI,3,7));
			if(inUnit==3){
				tvI.setText(stI);}}
		else{etI.requestFocus();etI.setText(stI);}
	}else if(stTani.equals(getString(R.string.psi))){
		if(inUnit!=0&&inUnit!=1){
			etI.requestFocus();etI.setText(stI);}
		else{etI.requestFocus();etI.setText(subKansan(2,stI,3,7));
			if(inUnit ==1){tvI.setText(stI);
			}}
	}else if(stTani.equals(getString(R.string.mm))||stTani.equals(getString(R.string.mm2))){
		if(inUnit==0||inUnit==1){
			etI.requestFocus();etI.setText(stI);}
		else{if(stTani.equals(getString(R.string.mm))){etI.requestFocus();etI.setText(subKansan(0,stI,1,0));
			}else{etI.requestFocus();etI.setText(subKansan(0,stI,2,0));
			}if(inUnit==3){tvI.setText(stI);
			}}
	}else if(stTani.equals(getString(R.string.in))||stTani.equals(getString(R.string.in2))){
		if(inUnit!=0&&inUnit!=1){
			etI.requestFocus();etI.setText(stI);}
		else{if(stTani.equals(getString(R.string.in))){etI.requestFocus();etI.setText(subKansan(2,stI,1,0));
			}else{etI.requestFocus();etI.setText(subKansan(2,stI,2,0));
			}if(inUnit==1){tvI.setText(stI);}}
	}else if(stTani.equals(getString(R.string.n))){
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
		// getLastRowNum is the index of the last row, so every array gets inRows+1 slots. Every
		// row from 0 to that index must exist.
		inRows=sh.getLastRowNum();
		ccList=new String[inRows+1];
		String[] stItems=new String[inRows+1];
		stCcLis=new String[inRows+1][81];
		inUnitM=new int[inRows+1];
		stLis82=new String[inRows+1];

		for(int i=0;i<=inRows;i++){
			Row row=sh.getRow(i);
			Cell cell;
			// Columns 0 to 80 are copied as text, and a missing cell becomes "".
			for(int j=0;j<stCcLis[0].length;j++){
				cell=row.getCell(j);
				if(cell==null){
					stCcLis[i][j]="";
				}else{
					stCcLis[i][j]=cell.getStringCellValue();
				}
			}
			cell=row.getCell(81);
			if(cell!=null&&!cell.getStringCellValue().equals("")) {
				// Column 81 is the unit the record was made in. It falls back to 0 when it is
				// empty or outside 0 to 3.
				inUnitM[i] = Integer.valueOf(cell.getStringCellValue());
				if (inUnitM[i] < 0 || inUnitM[i] > 3) inUnitM[i] = 0;
			}else{inUnitM[i]=0;}
			cell=row.getCell(82);
			if(cell==null||cell.getStringCellValue().equals("")) {
				stLis82[i]="π,b=2.52√bo,1.5σf/2.5σn,1.33te";
			}else{stLis82[i]=cell.getStringCellValue();}

			// Columns 9 and 10 must hold text indexes into stGM and stFT. Column 3 must hold text.
			int inI=Integer.parseInt(row.getCell(9).getStringCellValue());
			stItems[i]=stGM[inI];
			inI=Integer.parseInt(row.getCell(10).getStringCellValue());
			stItems[i]+="/"+stFT[inI];
			ccList[i]=(i+1)+")"+stCcLis[i][0]+"/"+stCcLis[i][1]+"/"+stCcLis[i][2]+"/"+stItems[i];
			cell=row.getCell(3);
			ccList[i] +="/"+cell.getStringCellValue();
			// The pressure suffix follows the record's own unit, not the current inUnit.
			if(inUnitM[i]==0||inUnitM[i]==1){ccList[i] +=getString(R.string.mpa);
			}else{ccList[i] +=getString(R.string.psi);
			}ccList[i] +="("+stLis82[i]+")";
		}
	}

///////////////////////////////////////////////////////////////////////////////
//		単位切替
///////////////////////////////////////////////////////////////////////////////
	private void subTankiHeiki(){
		// This toggles paired display within the same system: 0 and 1 swap, and 2 and 3 swap.
		// subUnitGamen runs before inUnit changes, so it still sees the old value.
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
		// stGas must be numeric, or parseInt throws.
		switch (Integer.parseInt(stGas)) {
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
		case 2:	hsGasT.setVisibility(View.GONE);loGasT.setVisibility(View.GONE);loGasT0.setVisibility(View.VISIBLE);
			btnGasZa[0].setVisibility(View.VISIBLE);btnGasZa[1].setVisibility(View.VISIBLE);
			// INVISIBLE rather than GONE keeps the space of buttons 2 and 3 in the layout.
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
		// Type 7 is the only case that shows loGasT and button 8 alone. Buttons 0 to 3 are
		// removed.
		case 7:	hsGasT.setVisibility(View.GONE);loGasT.setVisibility(View.VISIBLE);loGasT0.setVisibility(View.GONE);
			btnGasZa[0].setVisibility(View.GONE);btnGasZa[1].setVisibility(View.GONE);
			btnGasZa[2].setVisibility(View.GONE);btnGasZa[3].setVisibility(View.GONE);
			flgZa4=false;flgZa5=false;
			btnGasZa[6].setVisibility(View.GONE);
			btnGasZa[7].setVisibility(View.GONE);
			btnGasZa[8].setVisibility(View.VISIBLE);break;
		default:hsGasT.setVisibility(View.VISIBLE);loGasT.setVisibility(View.GONE);loGasT0.setVisibility(View.GONE);
			btnGasZa[0].setVisibility(View.VISIBLE);btnGasZa[1].setVisibility(View.VISIBLE);
			btnGasZa[2].setVisibility(View.VISIBLE);btnGasZa[3].setVisibility(View.VISIBLE);
			flgZa4=true;flgZa5=true;
			btnGasZa[6].setVisibility(View.VISIBLE);
			btnGasZa[7].setVisibility(View.VISIBLE);
			btnGasZa[8].setVisibility(View.VISIBLE);break;}
		// All four extra buttons are hidden first, so a switch never leaves stale ones visible.
		// flgZa4 and flgZa5 then pick buttons 4 and 5 in SI, or 12 and 13 in US.
		btnGasZa[4].setVisibility(View.GONE);btnGasZa[5].setVisibility(View.GONE);
		btnGasZa[12].setVisibility(View.GONE);btnGasZa[13].setVisibility(View.GONE);
		if(inUnit==0||inUnit==1){if(flgZa4){btnGasZa[4].setVisibility(View.VISIBLE);}
								 if(flgZa5){btnGasZa[5].setVisibility(View.VISIBLE);}
		}else{if(flgZa4){btnGasZa[12].setVisibility(View.VISIBLE);}
			  if(flgZa5){btnGasZa[13].setVisibility(View.VISIBLE);}}
}

}
