package com.alrelia.flangecalct;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alrelia.flangecalcwt.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.util.Calendar;
import java.util.Locale;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.poifs.filesystem.POIFSFileSystem;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;

@SuppressLint({ "CutPasteId", "NewApi" })
public class MainActivity extends Activity
							implements View.OnClickListener{

	private Button btnRead;
	private Button btnCalc;


	// 演算結果表示
	private int inTorTD = 0;

	private double doFlgSa = 0;
	private double doFlgSo = 0;
	// フランジ入力画面
	private EditText etDimOd;
	private EditText etDimBcd;
	private EditText etDimHh;
	private EditText etDimHd0;
	private EditText etDimHd1;
	private EditText etGasOD;
	private EditText etGasN;
	private EditText etDimHl;
	private EditText etDimThBol;
	private EditText etDimTh;
	private LinearLayout loDimThBol;
	private LinearLayout loDimThCF;
	private EditText etDimThcf;
	private EditText etDimWel;
	private EditText etFlgSa;
	private EditText etFlgSo;

	// 結果表示
	private TextView tvFelWm1K;
	private TextView tvFelWm2K;
	private TextView[] tvMmIn;
	private TextView tvMmInA;
	private TextView[] tvNmmPsi;

	// ガスケット寸法用
	private double doGasN;
	private double doGasOD;

	// フランジ寸法用
	private boolean flgDimHd;
	private double doDimOd;
	private double doDimBcd;
	private double doDimHl;
	private double doDimHh;
	private double doDimHd0;
	private double doDimHd1;
	private double doDimTh;
	private double doDimThcf;
	private double doDimThBol;
	private double doDimWel;

	// フランジ高さ用
	private double doFelWm1;
	private double doFelWm2;

	private boolean flgKuuhaku;		// 入力チェック結果

	// 単位系
	private int inUnit;

	//------------------------------------------------------------------------------
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {

		// Item ids match the switch cases in onOptionsItemSelected. The menu lists items in the
		// order they are added, so id 4 appears before id 2.
		menu.add(0, 0, 0, R.string.menu_precheck);
		menu.add(0, 1, 0, R.string.menu_setting);
		menu.add(0, 4, 0, R.string.menu_unit);
		menu.add(0, 2, 0, R.string.menu_clear);
		menu.add(0, 3, 0, R.string.dialog_cancel);

		return true;
	}

	//------------------------------------------------------------------------------
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Returning false for unknown ids leaves them to the default menu handling.
		boolean qqq;
		qqq = true;

		switch(item.getItemId()) {
		case 0:		// Precheck

			// 入力チェック
			subKuuhaku();

			// Only runs when subKuuhaku accepted the inputs. parseDouble still throws on text that
			// is not numeric.
			if(flgKuuhaku) {

				subKakuSun();

				doFlgSo = Double.parseDouble(etFlgSo.getText().toString());
				doFlgSa = Double.parseDouble(etFlgSa.getText().toString());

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

		case 2:		// Reset(Clear)
			subCleaInput();
			break;

		case 3:		// Cancel
			break;

		case 4:		// Rough_Size_Calcs
			subTankiHeiki();
			break;

		case 1:		// Ini設定
			Intent intent = new Intent(this, IniActivity.class);
			intent.putExtra("IniSyori", 1);
			int requestCode = 123;
			// This code must match case 123 in onActivityResult, which closes this screen on
			// RESULT_OK.
			startActivityForResult(intent, requestCode);

			break;

		default:
			qqq = false;
		}

		return qqq;
	}
	//------------------------------------------------------------------------------
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		switch (requestCode) {

		case 0:
			btnRead.setEnabled(true);//ボタンを操作可能
			break;

		case 222:
			if (resultCode == RESULT_OK){
				Bundle bundle = data.getExtras();
				//戻り値の取得
				int inI = bundle.getInt("key.intData");
				int inI1[] = bundle.getIntArray("key.intData1");
				inTorTD = bundle.getInt("key.inTorTD");

				// 1段あたりの増減幅
				double doHaba;
				// Unit systems 0 and 1 step by 0.5 per stage; any other unit steps by 0.015625,
				// which is 1/64.
				if(inUnit==0 || inUnit==1) {
					doHaba = 0.5;
				}
				else {
					doHaba = 0.015625;
				}

				// A nonzero inI adjusts only the visible thickness fields, and the per-field array
				// is ignored. Otherwise inI1 must hold at least ten entries.
				if(inI!=0) {
				double doI = inI * doHaba;

				// BigDecimal built from strings keeps the sum free of binary double error, so 12.5
				// plus 1.5 gives exactly 14.0 before rounding.
				if(loDimThBol.getVisibility()==View.VISIBLE) {
					BigDecimal bdI
		        	= (new BigDecimal(String.valueOf(doDimThBol)))
		        	.add(new BigDecimal(String.valueOf(doI)));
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
					// Diameter fields move by two widths per stage, so 3 stages at 0.5 give plus
					// 3.0.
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
					// The doubling and halving cancel here, so this field moves one width per
					// stage; 3 stages at 0.5 give plus 1.5.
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
					// flgDimHd chooses whether doDimHh moves by two widths or one width per stage.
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
					if(inI1[9]!=0) {
					double doI = inI1[9]*doHaba*2.0/2;
					BigDecimal bdI
					= (new BigDecimal(String.valueOf(doDimHl)))
					.add(new BigDecimal(String.valueOf(doI) ));
					subMarume0(String.valueOf(bdI),etDimHl);
					}
				}
				// Recalculates from the adjusted fields so the results match the new sizes.
				onClick(btnCalc);
			}
			else if (resultCode == RESULT_CANCELED)  {
				//戻り値の取得
				Bundle bundle = data.getExtras();
				inTorTD = bundle.getInt("key.inTorTD");
			}
			break;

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
	subInputData(stInD, false);

	File sxcFil = new File(getFilesDir(), "FlangeLis.xls");
	sxcFil.getParentFile().mkdir();

	// Autosave only updates an existing workbook and never creates one.
	if (sxcFil.exists() == false) {
		return;
	}
	try {
		FileInputStream myInput = new FileInputStream(sxcFil);
		POIFSFileSystem myFileSystem = new POIFSFileSystem(myInput);
		HSSFWorkbook myWorkBook = new HSSFWorkbook(myFileSystem);
		Sheet sheet1 = myWorkBook.getSheet("EData");
		// Row 2 is recreated on every pause, so only the latest inputs are kept.
		Row row = sheet1.createRow( 2 );
		Cell c;

		Calendar cal = Calendar.getInstance();
		String[] stMonth = new String[12];
		stMonth[0] = "Jan.";		stMonth[1] = "Feb.";
		stMonth[2] = "Mar.";		stMonth[3] = "Apr.";
		// The trailing space pads May to the same four characters as the other month names.
		stMonth[4] = "May ";		stMonth[5] = "Jun.";
		stMonth[6] = "Jul.";		stMonth[7] = "Aug.";
		stMonth[8] = "Sep.";		stMonth[9] = "Oct.";
		stMonth[10] = "Nov.";		stMonth[11] = "Dec.";
		String Hizuke;
		if (Locale.JAPAN.equals(Locale.getDefault())) {
			// The Japanese locale gives 'YY.M.D and others give Mon.D,'YY. substring(2,4) assumes
			// a four-digit year.
			Hizuke = "'" + String.valueOf(cal.get(Calendar.YEAR)).substring(2,4)
					+".";
			Hizuke = Hizuke + (cal.get(Calendar.MONTH)+1) + "." + cal.get(Calendar.DAY_OF_MONTH);
		} else {
			Hizuke = stMonth[(Integer.valueOf(cal.get(Calendar.MONTH)).intValue())] +
					String.valueOf(cal.get(Calendar.DAY_OF_MONTH)) + ",'" +
					String.valueOf(cal.get(Calendar.YEAR)).substring(2,4);
		}
		c = row.createCell( 0 );
		c.setCellValue(Hizuke);

		// Cell 0 holds the date, cells 1 to 80 hold the inputs, and cell 81 holds inUnit.
		for(int ix = 0; ix<stInD.length; ix++) {
			c = row.createCell( ix+1 );
			c.setCellValue( stInD[ix]);
		}
		c = row.createCell(81);
		c.setCellValue(String.valueOf(inUnit));
		row = sheet1.createRow( 12 );
		// Results start at cell 0 and mm/in values start at cell 10. Cells 8, 9 and 37 are written
		// afterwards and win if the arrays reach them.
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


		// The workbook is fully loaded before the same file is reopened for writing.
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

}
