package com.alrelia.flangecalct;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.util.Log;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.alrelia.flangecalcwt.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.poifs.filesystem.POIFSFileSystem;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;

@SuppressLint({ "CutPasteId", "NewApi" })
public class MainActivity extends Activity implements View.OnClickListener {
	
	private String stSdDir = "";
	private String stSdFile = "FlangeFact.xls";
	private boolean flgDlg = true;
	private boolean flgCoYN = true; // フランジ係数Cがblankの場合

    private int inUnit; // 単位
	private String stPI; // 円周率

	private double doND; // 呼び径
	private double doDL0, doDL1; // フランジ外径, フランジ内径
	private double doBoD, doBD;  // ボルトピッチ屈折線外径, ボルト穴径

	private String st13343; // フレキシビリティ包括廃止Y/N法の適用

	public void textView_onClick(View v) {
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
	            	File filSD =new File(stSdDir,stSdFile);
	            	filSD.delete();
			}
		});

		dlg.setPositiveButton(R.string.dialog_ok, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
		            	flgDlg = true;
		            	File filSD =new File(stSdDir,stSdFile);
		            	// mkdir creates only the last folder level, so the folder above it must
		            	// already exist.
		            	filSD.getParentFile().mkdir(); // フォルダがない場合はフォルダを作成
		            	if(filSD.exists() == false){ // ファイルが存在しない場合、新規
		    				Workbook wb = new HSSFWorkbook();
		    				Sheet sheet1 = wb.createSheet("Flange Factor"); 

		    				subFlgTZYU(wb, sheet1);
		    				subFlgf(wb, sheet1); 

		                    // Write the output to a file
				        	FileOutputStream fileOut = null;
				        	try {
				        		fileOut = new FileOutputStream(filSD);
				        		wb.write(fileOut);
				        	}catch(IOException e){
				        		Log.w("FileUtils", "Error writing " + filSD, e);
				        	}catch (Exception e) {
				        		Log.w("FileUtils", "Failed to save file", e);
				        	}finally {
				        		try {
				        			if (null != fileOut) {
				        				fileOut.close();
				        			}
				        			// The stream is closed before the workbook. Errors while
				        			// closing are ignored.
				        			wb.close();
				        		} catch (Exception ex) {
				        		}
				        	}
		            	}else{	// ファイルがある場合
		    				POIFSFileSystem myFileSystem = null;
		    				FileInputStream myInput = null;
		    				HSSFWorkbook wb = null;

		        		try{
		    				myInput = new FileInputStream(filSD);
		    				myFileSystem = new POIFSFileSystem(myInput);
		    				wb = new HSSFWorkbook(myFileSystem);

			            	// If the book has no "Flange Factor" sheet, the resulting exception
			            	// falls to the second catch, which shows the retry toast. createRow
			            	// replaces any existing rows, so the tables are rewritten in place.
			            	Sheet sheet1 =wb.getSheet("Flange Factor");
		    				subFlgTZYU(wb, sheet1);
		    				subFlgf(wb, sheet1); 

		    				// Write the output to a file
		    				FileOutputStream fileOut = new FileOutputStream(filSD);
		    				wb.write(fileOut);
		    				fileOut.close();
		    				wb.close();
		        		}catch(IOException e){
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
		double[] doAB = {1.02, 1.1, 1.2, 1.5, 2.0, 3.0, 4.0, 5.0};
		// Index 0 is never written to the sheet. Only [1] to [4] are read back.
		double[] doKei = { 0.0d, 0.0d, 0.0d, 0.0d, 0.0d }; // [1]:T, [2]:Z, [3]:Y, [4]:U

		// XLSシート記入
		Row row1 = null;
		Cell cell1 = null;
	    
		// Rows 1 to 5 must exist before the loop, because it fetches them with getRow and only
		// adds cells.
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

		// Column i + 1 holds A/B[i], so the 8 ratios fill columns 1 to 8.
		for (int i = 0; i<= 7; i++) {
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
		// There are 8 g1/go columns and 12 h/ho rows. The loop bounds 7 and 11 must match these
		// lengths.
		double[] dog1go = { 1.0, 1.1, 1.2, 1.5, 2.0, 3.0, 4.0, 5.0 };
		double[] dohho = { 0.1, 0.2, 0.3, 0.4, 0.5, 0.6, 0.7, 0.8 ,0.9 ,1.0, 1.3, 1.5 };
		double[] doKei = { 0.0d, 0.0d, 0.0d, 0.0d, 0.0d, 0.0d}; 
		// Each table starts 20 rows apart: a heading row, 12 h/ho rows and a g1/go row. For
		// example, the f table is heading 10, data 11 to 22 and g1/go 23.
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
				// Writes F to [0], V to [1] and f to [2] of doKei. f, F and V must be stored
				// before the "SOHa" call below, which reuses the same array and overwrites them.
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

				// The same h/ho and g1/go with type "SOHa" gives FL from [0] and VL from [1].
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

		// This toast is shown here, before the caller writes the file.
		String stI =getString(R.string.sub_toa_save) + "\nFlange Factor (Sheet)\n" + stSdFile + "(Book)\n" + stSdDir + "(Folder)";
		Toast.makeText(this, stI, Toast.LENGTH_LONG).show();
	}

	public void subYarinaosi() {
			String stMsg =getString(R.string.toast_err1) + "\n" + stSdFile + "(Book)";
			Toast.makeText(this, stMsg, Toast.LENGTH_LONG).show();
	}

	public void subMarume0(String stI, EditText etI) {
		// Drops a trailing ".0", so "25.0" shows as "25". indexOf finds the first ".0", which is
		// the trailing one for plain numbers.
		if( stI.endsWith(".0")) {
			int index = stI.indexOf(".0");
			stI = stI.substring(0,index);
		}
		etI.setText(stI);
	}

	public void subMarume0Tv(String stI, TextView tvI) {
		if( stI.endsWith(".0")) {
			int index = stI.indexOf(".0");
			stI = stI.substring(0,index);
		}
		tvI.setText(stI);
	}

// XLSEDataシートの読込
	public void subEDataR() {
		POIFSFileSystem myFileSystem = null;
		FileInputStream myInput = null;
		HSSFWorkbook myWorkBook = null;
		// Reads from app-internal storage. If the file is missing, every field keeps its current
		// value.
		File file = new File(getFilesDir(), "FlangeLis" + ".xls");
		// ファイルが存在すれば読み込む
		if (file.exists()){
			try { 
				// Any failure (a missing cell, or text parseDouble rejects) stops reading at that
				// point. Fields read before it keep their new values, and the rest keep their old
				// ones.
				myInput = new FileInputStream(file);
				myFileSystem = new POIFSFileSystem(myInput); //InputStreamを渡す
				myWorkBook = new HSSFWorkbook(myFileSystem);

				// EDataシート
				Sheet sheet1 = myWorkBook.getSheet("EData"); 

				// 行をセットする (A0)
				Row row = sheet1.getRow(0);
				// 円周率 
				stPI =row.getCell((short) 3).getStringCellValue();
				// 呼び径
				doND =Double.parseDouble(row.getCell((short) 9).getStringCellValue());
				// フランジ外径
				doDL0 =Double.parseDouble(row.getCell((short) 10).getStringCellValue());
				// フランジ内径
				doDL1 =Double.parseDouble(row.getCell((short) 11).getStringCellValue());
				// ボルトピッチ屈折線外径
				doBoD =Double.parseDouble(row.getCell((short) 14).getStringCellValue());
				// ボルト穴径
				doBD =Double.parseDouble(row.getCell((short) 15).getStringCellValue());
				// フレキシビリティ包括廃止Y/N法
				st13343 =row.getCell((short) 18).getStringCellValue();
				// 単位設定が2または3の場合は既定値
				if ((inUnit == 2) || (inUnit == 3)) {
					doBoD = 0.25;
					doBD = 0.5 ; 
				}

				// フランジ係数C値がない場合
				flgCoYN = Boolean.valueOf(row.getCell((short) 13).getStringCellValue());

				myWorkBook.close();
				myInput.close();
			} catch (Exception e) {
				e.printStackTrace();
				Log.w("tly2: ", "stView: 読込エラー");
			}
		}
	}

}
