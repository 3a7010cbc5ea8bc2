package com.alrelia.flangecalct;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.alrelia.flangecalcwt.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.poifs.filesystem.POIFSFileSystem;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;

/**
 * Single screen for the flange calculation. One onClick serves every button, and the pick lists
 * are read from FlangeLis.xls and BolGas.xls in the app files directory through Apache POI.
 */
@SuppressLint({"CutPasteId", "NewApi"})
public class MainActivity extends Activity implements View.OnClickListener {
	// Button
	private Button btnP;
	private Button btnM;
	private Button btnYes;
	private Button btnNo;
	private Button btnId;
	private Button btnOd;
	private Button btnSdb;
	private Button btnSab;
	private Button btnHd;
	private Button btnHh;
	private Button btnFCal;
	private Button btnFInp;
	private Button btnDis;
	private Button btnFMat;
	private Button btnSMat;
	private Button btnBMat;
	private Button btnGMat;
	private Button btnBSize;
	private Button btnFin;
	private Button btnCalc;
	private Button btnUp;
	private Button btnDwn;
	private Button btnRead;
	private Button btnBoltU;
	private Button btnBoltM;
	private Button btnWm1;
	private Button btnWm2;
	private Button btnUnit;
	private Button btnBolUp;
	private Button btnBolDwn;

	// String
	private String[] ccList;

	// double
	private double doKeid;
	private double doKeie;
	// Moments set by subFlgMoment and used for the SO-type stresses.
	private double doMoMo1;
	private double doMoMo2;

	// EditText
	private EditText etFtygs;
	private EditText etDsnPr;
	private EditText etDsnTmp;
	private EditText etDsnSym;
	private EditText etDsnDis;
	private EditText etFlgSo;
	private EditText etFlgSa;
	private EditText etFlgMat;
	private EditText etFlgJe;
	private EditText etShellM;
	private EditText etShellSo;
	private EditText etShellSa;
	private EditText etShellD;
	private EditText etBolMat;
	private EditText etBolSo;
	private EditText etBolSa;
	private EditText etDimHh;
	private EditText etGasBasW;
	private EditText etGasMat;
	private EditText etGasFac;
	private EditText etGasSeat;
	private EditText etGasType;
	private EditText etGasZa;
	private EditText etGasN;
	private EditText etGasT;
	private EditText etGasTypeE;
	private EditText etGasTypeJ;
	private EditText etFacT;
	private EditText etFacZ;
	private EditText etFacY;
	private EditText etFacU;
	private EditText etFacF;
	private EditText etFacV;
	private EditText etFacFL;
	private EditText etFacVL;
	private EditText etFacSF;
	private EditText etFacToff0;
	private EditText etFacZoff0;
	private EditText etFacYoff0;
	private EditText etFacUoff0;
	private EditText etFacFoff0;
	private EditText etFacVoff0;
	private EditText etFacFLoff0;
	private EditText etFacVLoff0;
	private EditText etFacSFoff0;
	private EditText etFelWm1;
	private EditText etFelWm2;
	private EditText etFelWm1b;
	private EditText etFelWm2b;
	private EditText etFelBM;
	private EditText etFelBStr;
	private EditText etFelBStrA;
	private EditText etFelNYd;
	private EditText etFelBCD;
	private EditText etBolYD;
	private EditText etBolMD;
	private EditText etBolMA;
	private EditText etBolOD;
	private EditText etBolMP;
	private EditText etBolE;
	private EditText etBolR;
	private EditText etBolHd;
	private EditText etBolN;

	// EditText変数
	private EditText[] etET;

	// boolean
	private boolean flgJE;

	// int
	private int inData;
	// Index of the last extracted gasket row, or -1 when there is none.
	private int inGasTable;
	// Last-row index from the most recent sheet read, shared by all dialogs, so each later read
	// overwrites it.
	private int inRows;
	private int inSimoKeta;
	private int inSimoKetaS;
	// Unit code stored with each saved record, indexed like the record list.
	private int[] inUnitM;
	private int inUnitMM;
	// Position of the tapped label in tvMmInL, and also the index into etET.
	private int inView;

	// ScrollView
	private HorizontalScrollView hsGasT;

	// LinearLayout
	private LinearLayout grDimension, grFlange, grShell, grBolt, grGasket;
	private LinearLayout grDimFTyp, grFFlange, grFFactor;
	private LinearLayout loFacSf, loFacWn, loFacHab;
	private LinearLayout loFlgDT;
	private LinearLayout loGasketN, loGasketT;
	private LinearLayout loDimHabD0, loDimHabD1, loDimHabL, loDimHabH;
	private LinearLayout loDimId, loDimWel, loDimThCF, loDimThBol;
	private LinearLayout loDimColCF, grShellIn;
	private LinearLayout llFFWm1, llFFWm2, llFFWm1b, llFFWm2b;
	private LinearLayout loFelWm1K, loFelWm2K;
	private LinearLayout loFelName, loFelBM, loFelBStr, loFelBStrA;
	private LinearLayout loFelNYd, loFelBCD;
	private LinearLayout loFlg7, loFlgY, loFlgJe;
	private LinearLayout loGasT;
	private LinearLayout loFacT, loFacU, loFacZ, loFacGh;
	private LinearLayout llBoltD, llBoltA;

	// The blocks are separate ifs, not else-if, so one view can run several of them: face and type
	// buttons also rewrite etFtygs, and seat buttons run two blocks. Some blocks call onClick
	// again.
	@Override
	public void onClick(View v) {
		// ▲▼クリック
		if (v == btnUp || v == btnDwn) {
			// Section tops are compared in layout order: flange, shell, bolt, gasket, dimension,
			// F-flange, F-factor. The chains below rely on the tops increasing in that order.
			int inSc = sc1.getScrollY();
			int inF = grFlange.getTop();
			int inS = grShell.getTop();
			int inB = grBolt.getTop();
			int inG = grGasket.getTop();
			int inD = grDimension.getTop();
			int inFF = grFFlange.getTop();
			int inFa = grFFactor.getTop();

			// Up moves to the top of the section before the one holding the scroll position,
			// skipping the shell, F-flange and F-factor sections when they are hidden. At position
			// 0 nothing changes.
			if (v == btnUp) {
				if (inSc == 0) {
					;
				} else if (inSc <= inF) {
					inSc = 0;
				} else if (inSc <= inS && grShell.getVisibility() == View.VISIBLE) {
					inSc = inF;
				} else if (inSc <= inB) {
					if (grShell.getVisibility() == View.VISIBLE) {
						inSc = inS;
					} else {
						inSc = inF;
					}
				} else if (inSc <= inG) {
					inSc = inB;
				} else if (inSc <= inD) {
					inSc = inG;
				} else if (inSc <= inFF && grFFlange.getVisibility() == View.VISIBLE) {
					inSc = inD;
				} else if (inSc <= inFa && grFFactor.getVisibility() == View.VISIBLE) {
					inSc = inFF;
				} else if (grFFactor.getVisibility() == View.VISIBLE) {
					inSc = inFa;
				} else if (grFFlange.getVisibility() == View.GONE) {
					inSc = inG;
				}
			} else {
				// Down moves to the first visible section top below the current position. Past the
				// last one, the position stays the same.
				if (inF > inSc) {
					inSc = inF;
				} else if (inS > inSc && grShell.getVisibility() == View.VISIBLE) {
					inSc = inS;
				} else if (inB > inSc) {
					inSc = inB;
				} else if (inG > inSc) {
					inSc = inG;
				} else if (inD > inSc) {
					inSc = inD;
				} else if (inFF > inSc && grFFlange.getVisibility() == View.VISIBLE) {
					inSc = inFF;
				} else if (inFa > inSc && grFFactor.getVisibility() == View.VISIBLE) {
					inSc = inFa;
				} else {
					;
				}
			}
			sc1.scrollTo(0, inSc);
		}

		// リードボタン
		if (v == btnRead) {
			// flgDlg blocks a second dialog while one is open, and every dialog button sets it
			// back to true. The dialogs are not cancelable, so a button is the only way out.
			if (flgDlg == false) {
				return;
			}
			flgDlg = false;

			// データの読込（FlangeLis.xls）
			fiData10 = new File(getFilesDir(), "FlangeLis.xls");
			if (fiData10.exists()) {
				try {
					FileInputStream myInput = new FileInputStream(fiData10);
					POIFSFileSystem myFileSystem = new POIFSFileSystem(myInput);

					HSSFWorkbook myWorkBook = new HSSFWorkbook(myFileSystem);
					Sheet sheet1 = myWorkBook.getSheet("List10");

					// Row数の取得
					inRows = sheet1.getLastRowNum();
					ccList = new String[inRows + 1];

					subJissekiSet(sheet1);

					myWorkBook.close();
					myInput.close();

					// ダイアログボックス
					inData = inRows;
					AlertDialog.Builder dlg = new AlertDialog.Builder(
							new ContextThemeWrapper(this,
									R.style.dialog_style));
					dlg.setTitle(R.string.dialog_pick_fla);
					dlg.setIcon(android.R.drawable.ic_dialog_info);
					dlg.setCancelable(false);
					dlg.setSingleChoiceItems(ccList, inRows,
							new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog,
										int item) {
									inData = item;
								}
							});
					dlg.setNegativeButton(R.string.dialog_cancel,
							new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog,
										int item) {
									dialog.cancel();
									flgDlg = true;
								}
							});
					dlg.setNeutralButton(R.string.dialog_del,
							new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog,
										int which1) {
									flgDlg = true;
									if (inData < 0 || inData > inRows) {
										dialog.cancel();
									} else {
										try {
											FileInputStream myInput = new FileInputStream(
													fiData10);
											POIFSFileSystem myFileSystem = new POIFSFileSystem(
													myInput);

											HSSFWorkbook myWorkBook = new HSSFWorkbook(
													myFileSystem);
											Sheet sheet1 = myWorkBook
													.getSheet("List10");

											int inI = sheet1.getLastRowNum();
											// Deletion: rows below the chosen one move up by one
											// and overwrite it, then the duplicated last row is
											// removed. For rows 0..4 and inData 2, rows 3..4 move
											// to 2..3 and row 4 is dropped. When the last row
											// itself is chosen, no shift is needed.
											if (inData != inI) {
												sheet1.shiftRows(inData + 1,
														inI, -1);
											}

											Row row = sheet1.getRow(inI);
											sheet1.removeRow(row);

											// The whole workbook is written back over the file, so
											// the deletion persists on disk.
											FileOutputStream os = new FileOutputStream(
													fiData10);
											myWorkBook.write(os);
											os.close();

											myWorkBook.close();
										} catch (Exception ex) {
											ex.printStackTrace();
										}
									}
								}
							});
					dlg.setPositiveButton(R.string.dialog_ok,
							new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog,
										int item) {
									flgDlg = true;
									if (inData < 0 || inData > inRows) {
										dialog.cancel();
									} else {
										// Slots 1..80 of the chosen record are copied; slot 0
										// stays null.
										String[] stOutD = new String[81];
										for (int i = 1; i < stOutD.length; i++) {
											stOutD[i] = stCcLis[inData][i];
										}

										// inI keeps the unit in force before the record is loaded.
										// subUnitChange is called only when the record's unit is
										// in the other family (0/1 versus 2/3).
										int inI = inUnit;
										// 単位切替
										inUnit = inUnitM[inData];
										if ((inI == 0 || inI == 1)
												&& (inUnit == 2 || inUnit == 3)) {
											subUnitChange(2, 0);
										}
										if ((inI == 2 || inI == 3)
												&& (inUnit == 0 || inUnit == 1)) {
											subUnitChange(0, 0);
										}
										if (inUnit == 2 || inUnit == 3) {
											subUnitGamen(2);
										}
										if (inUnit == 0 || inUnit == 1) {
											subUnitGamen(0);
										}
										// flgUnitChgJikkou is held false only while subOutputData
										// fills the fields, and is set back to true right after.
										// Keep both assignments around that call.
										flgUnitChgJikkou = false;
										subOutputData(stOutD);
										flgUnitChgJikkou = true;
										File fiData10 = new File(getFilesDir(),
												"FlangeLis.xls");
										if (fiData10.exists()) {
											try {
												FileInputStream myInput = new FileInputStream(
														fiData10);
												POIFSFileSystem myFileSystem = new POIFSFileSystem(
														myInput);
												HSSFWorkbook myWorkBook = new HSSFWorkbook(
														myFileSystem);
												Sheet sheet1 = myWorkBook
														.getSheet("EData");
												Row row = sheet1.getRow(12);
												sheet1.removeRow(row);
												myWorkBook.close();
												myInput.close();
											} catch (Exception ex) {
												ex.printStackTrace();
											}
										}
									}
								}
							});
					dlg.create();
					dlg.show();
				} catch (Exception ex) {
					ex.printStackTrace();
					Toast.makeText(this, R.string.toast_lis_emp,
							Toast.LENGTH_LONG).show();
					flgDlg = true;
				}
			}
		}

		// Wm1/Wm2のリストアップ（列番号）
		int ccBol = 65;
		int ccGas = 66;
		if (v == btnWm1) {
			if (flgDlg == false) {
				return;
			}
			flgDlg = false;

			// FlangeLis.xls
			fiData10 = new File(getFilesDir(), "FlangeLis.xls");
			if (fiData10.exists()) {
				try {
					FileInputStream myInput = new FileInputStream(fiData10);
					POIFSFileSystem myFileSystem = new POIFSFileSystem(myInput);

					HSSFWorkbook myWorkBook = new HSSFWorkbook(myFileSystem);
					Sheet sheet1 = myWorkBook.getSheet("List10");

					subJissekiSet(sheet1);

					myWorkBook.close();
					myInput.close();

					// ダイアログボックス
					AlertDialog.Builder dlg = new AlertDialog.Builder(
							new ContextThemeWrapper(this,
									R.style.dialog_style));
					dlg.setTitle(R.string.dialog_pick_fla);
					dlg.setIcon(android.R.drawable.ic_dialog_info);
					dlg.setCancelable(false);
					dlg.setItems(ccList, new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int item) {
							flgDlg = true;
							String stT;
							String stNmm2;
							String stMM;
							String stT0;
							if (item > inRows) {
								dialog.cancel();
							} else {
								inUnitMM = inUnitM[item];
								stT0 = getString(R.string.mpa);
								stT = getString(R.string.n);
								stNmm2 = getString(R.string.nmm2);
								stMM = getString(R.string.mm);
								tvFBolSo.setTextScaleX((float) 0.75);
								tvFBolSa.setTextScaleX((float) 0.75);
								// Units follow the code stored with the record (2 or 3 means psi,
								// lb, in), not the unit currently shown on screen.
								if (inUnitMM == 2 || inUnitMM == 3) {
									stT0 = getString(R.string.psi);
									stT = getString(R.string.lb);
									stNmm2 = getString(R.string.psi);
									stMM = getString(R.string.in);
									tvFBolSo.setTextScaleX((float) 1);
									tvFBolSa.setTextScaleX((float) 1);
								}

								// 図表値の設置
								etFelWm1.setText("0");
								etFelWm1b.setText(stCcLis[item][ccBol]);
								etFelWm2.setText("0");
								etFelWm2b
										.setText(stCcLis[item][ccGas]);
								llFFWm1.setVisibility(View.GONE);
								llFFWm1b.setVisibility(View.VISIBLE);
								llFFWm2.setVisibility(View.GONE);
								llFFWm2b.setVisibility(View.VISIBLE);

								// ボルト材料詳細表示
								loFelBM.setVisibility(View.VISIBLE);
								loFelBStr.setVisibility(View.VISIBLE);
								loFelBStrA.setVisibility(View.VISIBLE);
								loFelNYd.setVisibility(View.VISIBLE);
								loFelBCD.setVisibility(View.VISIBLE);
								loFelName.setVisibility(View.VISIBLE);
								etFelBM.setText(stCcLis[item][20]);
								etFelBStr.setText(stCcLis[item][21]);
								etFelBStrA.setText(stCcLis[item][22]);
								etFelNYd.setText(
										stCcLis[item][27] + "-" + stCcLis[item][23]);
								etFelBCD.setText(stCcLis[item][39]);
								tvFBolSo.setText(stNmm2);
								tvFBolSa.setText(stNmm2);
								tvFBolBCD.setText(stMM);
								tvFelName.setText(
										stCcLis[item][1]
												+ "/" + stCcLis[item][2] + "/"
												+ stCcLis[item][3] + "("
												+ stT0 + ")");
								tvFelWm1b.setText(stT);
								tvFelWm2b.setText(stT);
								loFelWm1K.setVisibility(View.GONE);
								loFelWm2K.setVisibility(View.GONE);
							}
						}
					});
					dlg.setPositiveButton(R.string.dialog_cancel,
							new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog,
										int item) {
									dialog.cancel();
									flgDlg = true;
								}
							});
					dlg.create();
					dlg.show();

				} catch (Exception ex) {
					ex.printStackTrace();
				}
			}
		}

		// Wm1/Wm2の手入力に戻す
		if (v == btnWm2) {

			// 図表値の設置
			llFFWm1.setVisibility(View.VISIBLE);
			llFFWm1b.setVisibility(View.GONE);
			llFFWm2.setVisibility(View.VISIBLE);
			llFFWm2b.setVisibility(View.GONE);
			etFelWm1.setText("0");
			etFelWm2.setText("0");

			// ボルト材料入力表示
			loFelBM.setVisibility(View.GONE);
			loFelBStr.setVisibility(View.GONE);
			loFelBStrA.setVisibility(View.GONE);
			loFelNYd.setVisibility(View.GONE);
			loFelBCD.setVisibility(View.GONE);
			loFelName.setVisibility(View.GONE);
			etFelBM.setText("");
			etFelBStr.setText("");
			etFelBStrA.setText("");
			etFelNYd.setText("");
			etFelBCD.setText("");
			tvFelName.setText("");
			// In units 0 and 2 the K rows stay hidden. In units 1 and 3 they follow the hand-entry
			// row, which has just been made visible.
			if (inUnit == 0 || inUnit == 2) {
				loFelWm1K.setVisibility(View.GONE);
				loFelWm2K.setVisibility(View.GONE);
			} else {
				if (llFFWm1.getVisibility() == View.VISIBLE) {
					loFelWm1K.setVisibility(View.VISIBLE);
					loFelWm2K.setVisibility(View.VISIBLE);
				} else {
					loFelWm1K.setVisibility(View.GONE);
					loFelWm2K.setVisibility(View.GONE);
				}
			}
		}

		// ボルト寸法のリストアップ
		if (v == btnBoltM || v == btnBoltU) {
			if (flgDlg == false) {
				return;
			}
			flgDlg = false;

			// Sheet名の設置
			if (v == btnBoltM) {
				stSName = "MBol";
			} else {
				stSName = "UBol";
			}

			// BolGas.xlsを開く
			fiData10 = new File(getFilesDir(), "BolGas.xls");
			if (fiData10.exists()) {
				try {
					FileInputStream myInput = new FileInputStream(fiData10);
					POIFSFileSystem myFileSystem = new POIFSFileSystem(myInput);

					HSSFWorkbook myWorkBook = new HSSFWorkbook(myFileSystem);
					Sheet sheet1 = myWorkBook.getSheet(stSName);

					// Row数の取得
					inRows = sheet1.getLastRowNum();
					stBolTable0 = new String[inRows + 1];

					// 配列への読込み
					for (int I = 0; I <= inRows; I++) {
						Row row = sheet1.getRow(I);
						for (int J = 0; J < 15; J++) {
							Cell cel = row.getCell(J);
							if (cel == null) {
								stBolTable[I][J] = "";
							} else {
								stBolTable[I][J] = cel.getStringCellValue();
							}
						}
						// ダイアログ図表用データ
						stBolTable0[I] = stBolTable[I][0];
					}

					myWorkBook.close();
					myInput.close();

				} catch (Exception ex) {
					ex.printStackTrace();
				}
			}

			// ダイアログボックス
			AlertDialog.Builder dlg = new AlertDialog.Builder(
					new ContextThemeWrapper(this, R.style.dialog_style));
			dlg.setTitle(R.string.dialog_pick_siz);
			dlg.setIcon(android.R.drawable.ic_dialog_info);
			dlg.setCancelable(false);
			dlg.setItems(stBolTable0, new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int item) {
					subBoltSet(item);
					flgDlg = true;
				}
			});
			dlg.setPositiveButton(R.string.dialog_cancel,
					new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int item) {
							flgDlg = true;
						}
					});
			dlg.create();
			dlg.show();
		}

		// ボルト数U/D
		if (v == btnBolUp || v == btnBolDwn) {

			int inI = 0;

			if (etBolN.getText().toString().equals("")) {
				;
			} else {
				// The count is parsed as a double and truncated, so "6.7" is treated as 6. A
				// non-numeric entry throws NumberFormatException here.
				inI = (int) Double.parseDouble(etBolN.getText().toString());
			}

			if (v == btnBolUp) {
				// Rounds up to the next multiple of 4 strictly above the current count, so 6
				// becomes 8 and 8 becomes 12. An empty field counts as 0 and gives 4.
				inI = (inI / 4 + 1) * 4;
			} else {
				// Rounds down to the largest multiple of 4 strictly below the count: 6 gives (9 /
				// 4 - 1) * 4 = 4, and 8 gives (11 / 4 - 1) * 4 = 4. From 4 or less the result is 0
				// or negative, and the field is cleared.
				inI = ((inI + 3) / 4 - 1) * 4;
			}
			if (inI <= 0) {
				etBolN.setText("");
			} else {
				etBolN.setText(String.valueOf(inI));
			}

		}

		// ガスケット種類選択
		if (v == btnGasTyp[0] || v == btnGasTyp[1] || v == btnGasTyp[2]
				|| v == btnGasTyp[3] || v == btnGasTyp[4] || v == btnGasTyp[5]
				|| v == btnGasTyp[6]) {
			// A face must be chosen before a gasket type. The check comes before flgDlg, so a
			// refused press leaves no dialog marked as open.
			if (stFgs.equals("")) {
				Toast.makeText(this, R.string.toast_gsf_fist,
						Toast.LENGTH_LONG).show();
				return;
			}
			if (flgDlg == false) {
				return;
			}
			flgDlg = false;

			// 選択されたボタンより、Gasketリスト用データ取り出し
			if (v == btnGasTyp[0]) {
				stGasTable1 = "1";
			} else if (v == btnGasTyp[1]) {
				stGasTable1 = "2";
			} else if (v == btnGasTyp[2]) {
				stGasTable1 = "3";
			} else if (v == btnGasTyp[3]) {
				stGasTable1 = "4";
			} else if (v == btnGasTyp[4]) {
				stGasTable1 = "5";
			} else if (v == btnGasTyp[5]) {
				stGasTable1 = "6";
			} else if (v == btnGasTyp[6]) {
				stGasTable1 = "7";
			}

			// BolGas.xlsを開く
			fiData10 = new File(getFilesDir(), "BolGas.xls");
			if (fiData10.exists()) {
				try {
					FileInputStream myInput = new FileInputStream(fiData10);
					POIFSFileSystem myFileSystem = new POIFSFileSystem(
							myInput);
					HSSFWorkbook myWorkBook = new HSSFWorkbook(myFileSystem);
					Sheet sheet1 = myWorkBook.getSheet("Gasket");

					// Row数の取得
					inRows = sheet1.getLastRowNum();

					// Gasket図表Listより、抽出
					Cell cel;
					// inGasTable ends as the index of the last matching row, so -1 means no row
					// matched the chosen group and the list is empty. A row with no cell in column
					// 0 ends the read in the catch, keeping only the rows matched so far.
					inGasTable = -1;
					for (int I = 0; I <= inRows; I++) {
						Row row = sheet1.getRow(I);
						cel = row.getCell(0);

						if (stGasTable1.equals(cel.getStringCellValue()
								.toString())) {
							// 抽出
							inGasTable = inGasTable + 1;
							for (int J = 0; J <= 6; J++) {
								cel = row.getCell(J);
								if (cel == null) {
									if (J == 6) {
										// A blank column 6 is derived from column 4 of the same
										// row through subKansan. Column 4 is the seat value used
										// in units 0/1 and column 6 the one used in units 2/3.
										// Column 4 is always read first, because J counts upward.
										stGasTable[inGasTable][J] = subKansan(
												0, stGasTable[inGasTable][4],
												3, 7);
									} else {
										stGasTable[inGasTable][J] = "";
									}
								} else {
									stGasTable[inGasTable][J] = cel.getStringCellValue();
								}
							}
						}
					}

					myWorkBook.close();
					myInput.close();

				} catch (Exception ex) {
					ex.printStackTrace();
				}
			}

			// 抽出Listの表示名
			stGasTable0 = new String[inGasTable + 1];
			for (int I = 0; I <= inGasTable; I++) {
				if (flgJE == true) {
					stGasTable0[I] = stGasTable[I][5];
				} else {
					stGasTable0[I] = stGasTable[I][1];
				}
			}

			// Gasketの選択
			etGasSeat.requestFocus();

			// ダイアログボックス
			AlertDialog.Builder dlg = new AlertDialog.Builder(
					new ContextThemeWrapper(this,
							R.style.dialog_style));
			dlg.setTitle(getString(R.string.dialog_pick_gas));
			dlg.setIcon(android.R.drawable.ic_dialog_info);
			dlg.setCancelable(false);
			dlg.setItems(stGasTable0, new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int item) {
					flgDlg = true;
					if (item > inGasTable) {
						dialog.cancel();
					} else {
						stGas = stGasTable[item][0];
						etGasFac.setText(stGasTable[item][3]);
						etGasSeat.requestFocus();
						etGasSeat.setText(stGasTable[item][4]);
						if (inUnit == 2 || inUnit == 3) {
							etGasSeat.setText(stGasTable[item][6]);
						}
						etGasType.setText(stGasTable[item][0]);
						stGasTypeEn = stGasTable[item][1];
						stGasType = stGasTable[item][5];
						etGasTypeE.setText(stGasTypeEn);
						etGasTypeJ.setText(stGasType);
						if (stGasTable[item][2].equals("")) {
							;
						} else {
							etGasT.requestFocus();
							etGasT.setText(stGasTable[item][2]);
						}

					}
				}
			});
			dlg.setPositiveButton(R.string.dialog_cancel,
					new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog,
								int item) {
							dialog.cancel();
							flgDlg = true;
						}
					});
			dlg.create();
			dlg.show();
		}

		// P/M切替
		if (v == btnP || v == btnM) {
			if (v == btnP) {
				subSwich(btnP, btnM, 0);
				flgPM = true;
				etDsnPr.requestFocus();
				btnFty[7].setEnabled(true);
				btnFty[7].setImageResource(R.drawable.ic_flange_cf);
				if (stFty.equals("CF")) {
					loFlg7.setVisibility(View.VISIBLE);
					if (flgPYN) {
						loFlgY.setVisibility(View.VISIBLE);
						loFlgDT.setVisibility(View.VISIBLE);
					} else {
						loFlgY.setVisibility(View.GONE);
						loFlgDT.setVisibility(View.GONE);
					}

				}

			} else if (v == btnM) {
				subSwich(btnP, btnM, 1);
				flgPM = false;
				etDsnPr.requestFocus();
				// Under M the CF button is disabled. If CF is the current type, a nested onClick
				// moves the selection to FO and runs the whole type handler for btnFty[8].
				btnFty[7].setEnabled(false);
				btnFty[7].setImageResource(R.drawable.ic_flange_cf1);
				if (stFty.equals("CF")) {
					loFlg7.setVisibility(View.GONE);
					loFlgY.setVisibility(View.GONE);
					loFlgDT.setVisibility(View.GONE);
					onClick(btnFty[8]);
				}
			}
		}

		// Yes/No
		if (v == btnYes || v == btnNo) {
			etFlgJe.requestFocus();
			if (v == btnYes) {
				subSwich(btnYes, btnNo, 0);
				flgPYN = true;
				// The Y and DT rows appear only for CF when its row is shown, which happens only
				// in P mode.
				if (inFty == 7 && loFlg7.getVisibility() == View.VISIBLE) {
					loFlgY.setVisibility(View.VISIBLE);
					loFlgDT.setVisibility(View.VISIBLE);
				}
			} else if (v == btnNo) {
				subSwich(btnYes, btnNo, 1);
				flgPYN = false;
				loFlgY.setVisibility(View.GONE);
				loFlgDT.setVisibility(View.GONE);
			}
		}

		// ID/OD
		if (v == btnId || v == btnOd) {
			if (v == btnId) {
				subSwich(btnId, btnOd, 0);
				flgShellD = true;
				// subFlgB is called after the flag changes, so it works from the new setting.
				subFlgB();
				etShellD.requestFocus();
			} else if (v == btnOd) {
				subSwich(btnId, btnOd, 1);
				flgShellD = false;
				subFlgB();
				etShellD.requestFocus();
			}
		}

		// D/A
		if (v == btnSdb || v == btnSab) {
			if (v == btnSdb) {
				subSwich(btnSdb, btnSab, 0);
				flgBolDorA = true;
				etBolMD.requestFocus();
				llBoltD.setVisibility(View.VISIBLE);
				llBoltA.setVisibility(View.GONE);
				tvSdb.setText(getString(R.string.bolt5));
				// In D mode the background of the diameter label shows whether it opens the
				// fraction picker: clear in units 0/1, grey in units 2/3.
				if (inUnit == 0 || inUnit == 1) {
					tvMmInL[5].setBackgroundColor(Color.argb(0, 255, 255, 255));
				} else {
					tvMmInL[5].setBackgroundColor(0xFFCCCCCC);
				}
			} else {
				subSwich(btnSdb, btnSab, 1);
				flgBolDorA = false;
				etBolMA.requestFocus();
				llBoltD.setVisibility(View.GONE);
				llBoltA.setVisibility(View.VISIBLE);
				tvSdb.setText(getString(R.string.bolt15));
			}
		}

		// Hd/Hh
		if (v == btnHd || v == btnHh) {
			etDimHh.requestFocus();
			if (v == btnHd) {
				subSwich(btnHd, btnHh, 0);
				// As with ID/OD, the flag is set before subFlgB runs.
				flgDimHd = true;
				subFlgB();
			} else {
				subSwich(btnHd, btnHh, 1);
				flgDimHd = false;
				subFlgB();
			}
		}

		// Flange
		if (v == btnFgs[0] || v == btnFgs[1] || v == btnFgs[2]
				|| v == btnFgs[3] || v == btnFgs[4] || v == btnFgs[5]
				|| v == btnFgs[6]) {

			for (int n1 = 0; n1 <= 6; n1++) {
				btnFgs[n1].setBackgroundColor(Color.parseColor("#CCCCCC"));
			}
			v.setBackgroundColor(Color.parseColor("#FF8000"));

			// The dimension type panel opens only once both a face and a type are chosen.
			if (stFty.equals("")) {
				;
			} else {
				grDimFTyp.setVisibility(View.VISIBLE);
			}
			btnDimFty[0]
					.setBackgroundColor(Color.parseColor("#FF8000"));

			loDimThBol.setVisibility(View.VISIBLE);
			loDimThCF.setVisibility(View.GONE);
			hsGasT.setVisibility(View.VISIBLE);
			loGasT.setVisibility(View.GONE);
			etFlgSa.requestFocus();

			// stFgs still holds the previous face here, because it is reassigned only in the
			// branches below. btn20Hyouji runs only when the face changes into or out of "RTJ". If
			// this check ran after the assignment, it would never fire.
			if (stFgs.equals("RTJ")) {
				if (v != btnFgs[5]) {
					btn20Hyouji();
				}
			} else {
				if (stFgs.equals("RTJ")) {
					;
				} else {
					if (v == btnFgs[5]) {
						btn20Hyouji();
					}
				}
			}
			if (v == btnFgs[0]) {
				btnDimFty[0].setImageResource(R.drawable.ic_gasmen_ff0);
				stFgs = "FF";
				subGasBtn(1);
				inFgs = 0;
				loDimThBol.setVisibility(View.GONE);
				tvDimNote.setText("");
			} else if (v == btnFgs[1]) {
				btnDimFty[0].setImageResource(R.drawable.ic_gasmen_mfm0);
				stFgs = "MF-M";
				subGasBtn(1);
				inFgs = 1;
				tvDimNote.setText("(tb<tg)");
			} else if (v == btnFgs[2]) {
				btnDimFty[0].setImageResource(R.drawable.ic_gasmen_mff0);
				stFgs = "MF-F";
				subGasBtn(1);
				inFgs = 2;
				tvDimNote.setText("(tb>tg)");
			} else if (v == btnFgs[3]) {
				btnDimFty[0].setImageResource(R.drawable.ic_gasmen_ttm0);
				stFgs = "TG-T";
				subGasBtn(1);
				inFgs = 3;
				tvDimNote.setText("(tb<tg)");
			} else if (v == btnFgs[4]) {
				btnDimFty[0].setImageResource(R.drawable.ic_gasmen_ttf0);
				stFgs = "TG-G";
				subGasBtn(1);
				inFgs = 4;
				tvDimNote.setText("(tb>tg)");
			} else if (v == btnFgs[5]) {
				btnDimFty[0].setImageResource(R.drawable.ic_gasmen_rjt0);
				stFgs = "RTJ";
				subGasBtn(0);
				inFgs = 5;
				hsGasT.setVisibility(View.GONE);
				loGasT.setVisibility(View.VISIBLE);
				if (stFty.equals("CF")) {
					loDimThCF.setVisibility(View.VISIBLE);
					tvDimNote.setText("(tb<ti & tg<ti)");
				} else {
					tvDimNote.setText("");
				}
			} else if (v == btnFgs[6]) {
				btnDimFty[0].setImageResource(R.drawable.ic_gasmen_mf30);
				stFgs = "MF3";
				subGasBtn(1);
				inFgs = 6;
				if (stFty.equals("CF")) {
					loDimThCF.setVisibility(View.VISIBLE);
					tvDimNote.setText("(tb<tg & tg<ti)");
				} else {
					tvDimNote.setText("(tb<tg)");
				}
			}
		}

		// F_G選択ボタン
		if (v == btnFty[0] || v == btnFty[1] || v == btnFty[2]
				|| v == btnFty[3] || v == btnFty[4] || v == btnFty[5]
				|| v == btnFty[6] || v == btnFty[7] || v == btnFty[8]
				|| v == btnFty[9] || v == btnFty[10]) {

			// Every type button is reset to its off image and all type rows to a base state. Each
			// branch below then turns on only what its type uses.
			for (int n1 = 0; n1 <= 10; n1++) {
				btnFty[n1].setBackgroundColor(Color.parseColor("#CCCCCC"));
			}
			v.setBackgroundColor(Color.parseColor("#FF8000"));

			if (stFgs.equals("")) {
				;
			} else {
				grDimFTyp.setVisibility(View.VISIBLE);
			}
			btnDimFty[1]
					.setBackgroundColor(Color.parseColor("#FF8000"));

			btnFty[0].setImageResource(R.drawable.ic_flange_wn);
			btnFty[1].setImageResource(R.drawable.ic_flange_lwn);
			btnFty[2].setImageResource(R.drawable.ic_flange_soha);
			btnFty[3].setImageResource(R.drawable.ic_flange_sohb);
			btnFty[4].setImageResource(R.drawable.ic_flange_soh);
			btnFty[5].setImageResource(R.drawable.ic_flange_soa);
			btnFty[6].setImageResource(R.drawable.ic_flange_sob);
			// The CF image stays the disabled one in M mode.
			if (flgPM == false) {
				btnFty[7].setImageResource(R.drawable.ic_flange_cf1);
			} else {
				btnFty[7].setImageResource(R.drawable.ic_flange_cf);
			}
			btnFty[8].setImageResource(R.drawable.ic_flange_fo);
			btnFty[9].setImageResource(R.drawable.ic_flange_sohc);
			btnFty[10].setImageResource(R.drawable.ic_flange_soc);

			btnDimFty[1].setVisibility(View.VISIBLE);
			loFlg7.setVisibility(View.GONE);
			loFlgJe.setVisibility(View.GONE);
			loFlgY.setVisibility(View.GONE);
			loFlgDT.setVisibility(View.GONE);
			grShell.setVisibility(View.VISIBLE);
			grShellIn.setVisibility(View.GONE);
			grFFactor.setVisibility(View.VISIBLE);
			loDimHabL.setVisibility(View.GONE);
			loDimHabH.setVisibility(View.GONE);
			loDimHabD0.setVisibility(View.GONE);
			loDimHabD1.setVisibility(View.GONE);
			loDimId.setVisibility(View.GONE);
			loDimWel.setVisibility(View.GONE);
			loDimThCF.setVisibility(View.GONE);
			loDimColCF.setVisibility(View.GONE);
			grFFlange.setVisibility(View.VISIBLE);
			loFacT.setVisibility(View.VISIBLE);
			loFacZ.setVisibility(View.VISIBLE);
			loFacU.setVisibility(View.VISIBLE);
			loFacGh.setVisibility(View.VISIBLE);
			loFacSf.setVisibility(View.VISIBLE);
			loFacWn.setVisibility(View.VISIBLE);
			loFacHab.setVisibility(View.GONE);
			etFlgSa.requestFocus();

			// The "& tg<ti" note belongs to CF only, so it is cut back when another type is
			// chosen.
			if (v == btnFty[7]) {
				;
			} else {
				if (tvDimNote.getText().equals("(tb<tg & tg<ti)")) {
					tvDimNote.setText("(tb<tg)");
				}
			}

			if (v == btnFty[0]) {
				btnFty[0].setImageResource(R.drawable.ic_flange_wn_on);
				btnDimFty[1].setImageResource(R.drawable.ic_flange_wn_on);
				stFty = "WN";
				subFlgB();
				inFty = 0;
				loDimHabL.setVisibility(View.VISIBLE);
				loDimHabH.setVisibility(View.VISIBLE);
				grShellIn.setVisibility(View.VISIBLE);
			} else if (v == btnFty[1]) {
				btnFty[1].setImageResource(R.drawable.ic_flange_lwn_on);
				btnDimFty[1].setImageResource(R.drawable.ic_flange_lwn_on);
				stFty = "LWN";
				subFlgB();
				inFty = 1;
			} else if (v == btnFty[2]) {
				btnFty[2].setImageResource(R.drawable.ic_flange_soha_on);
				btnDimFty[1].setImageResource(R.drawable.ic_flange_soha_on);
				stFty = "SOHa";
				subFlgB();
				inFty = 2;
				loDimHabD0.setVisibility(View.VISIBLE);
				loDimHabD1.setVisibility(View.VISIBLE);
				loDimHabL.setVisibility(View.VISIBLE);
				loDimId.setVisibility(View.VISIBLE);
				loFacWn.setVisibility(View.GONE);
				loFacHab.setVisibility(View.VISIBLE);
			} else if (v == btnFty[3]) {
				btnFty[3].setImageResource(R.drawable.ic_flange_sohb_on);
				btnDimFty[1].setImageResource(R.drawable.ic_flange_sohb_on);
				stFty = "SOHb";
				subFlgB();
				inFty = 3;
				loDimHabD0.setVisibility(View.VISIBLE);
				loDimHabD1.setVisibility(View.VISIBLE);
				loDimHabL.setVisibility(View.VISIBLE);
				loDimId.setVisibility(View.VISIBLE);
				loFacWn.setVisibility(View.GONE);
				loFacHab.setVisibility(View.VISIBLE);
			} else if (v == btnFty[4]) {
				btnFty[4].setImageResource(R.drawable.ic_flange_soh_on);
				btnDimFty[1].setImageResource(R.drawable.ic_flange_soh_on);
				stFty = "SOh";
				subFlgB();
				inFty = 4;
				loDimHabL.setVisibility(View.VISIBLE);
				loDimHabH.setVisibility(View.VISIBLE);
				grShellIn.setVisibility(View.VISIBLE);
			} else if (v == btnFty[5]) {
				btnFty[5].setImageResource(R.drawable.ic_flange_soa_on);
				btnDimFty[1].setImageResource(R.drawable.ic_flange_soa_on);
				stFty = "SOa";
				subFlgB();
				inFty = 5;
				loDimId.setVisibility(View.VISIBLE);
				loDimWel.setVisibility(View.VISIBLE);
				// The SO-type and FO branches hide the T, Z, U and related factor rows and leave
				// Y.
				loFacT.setVisibility(View.GONE);
				loFacZ.setVisibility(View.GONE);
				loFacU.setVisibility(View.GONE);
				loFacGh.setVisibility(View.GONE);
				loFacSf.setVisibility(View.GONE);
				loFacWn.setVisibility(View.GONE);
			} else if (v == btnFty[6]) {
				btnFty[6].setImageResource(R.drawable.ic_flange_sob_on);
				btnDimFty[1].setImageResource(R.drawable.ic_flange_sob_on);
				stFty = "SOb";
				subFlgB();
				inFty = 6;
				loDimId.setVisibility(View.VISIBLE);
				loDimWel.setVisibility(View.VISIBLE);
				loFacT.setVisibility(View.GONE);
				loFacZ.setVisibility(View.GONE);
				loFacU.setVisibility(View.GONE);
				loFacGh.setVisibility(View.GONE);
				loFacSf.setVisibility(View.GONE);
				loFacWn.setVisibility(View.GONE);
			} else if (v == btnFty[7]) {
				btnFty[7].setImageResource(R.drawable.ic_flange_cf_on);
				btnDimFty[1].setImageResource(R.drawable.ic_flange_cf_on);
				stFty = "CF";
				inFty = 7;
				grShell.setVisibility(View.GONE);
				loFlgJe.setVisibility(View.VISIBLE);
				if (flgPM == true) {
					loFlg7.setVisibility(View.VISIBLE);
					if (flgPYN == true) {
						loFlgY.setVisibility(View.VISIBLE);
						loFlgDT.setVisibility(View.VISIBLE);
					}
				}
				grFFactor.setVisibility(View.GONE);
				onClick(btnFCal);
				if (stFgs.equals("MF3") || stFgs.equals("RTJ")) {
					loDimThCF.setVisibility(View.VISIBLE);
					if (stFgs.equals("MF3")) {
						tvDimNote.setText("(tb<tg & tg<ti)");
					} else {
						tvDimNote.setText("(tb<ti & tg<ti)");
					}
				} else {
					loDimThCF.setVisibility(View.GONE);
				}
				loDimColCF.setVisibility(View.VISIBLE);
				grFFlange.setVisibility(View.GONE);
			} else if (v == btnFty[8]) {
				btnFty[8].setImageResource(R.drawable.ic_flange_fo_on);
				btnDimFty[1].setImageResource(R.drawable.ic_flange_fo_on);
				stFty = "FO";
				subFlgB();
				inFty = 8;
				loDimWel.setVisibility(View.VISIBLE);
				loFacT.setVisibility(View.GONE);
				loFacZ.setVisibility(View.GONE);
				loFacU.setVisibility(View.GONE);
				loFacGh.setVisibility(View.GONE);
				loFacSf.setVisibility(View.GONE);
				loFacWn.setVisibility(View.GONE);
			} else if (v == btnFty[9]) {
				btnFty[9].setImageResource(R.drawable.ic_flange_sohc_on);
				btnDimFty[1].setImageResource(R.drawable.ic_flange_sohc_on);
				stFty = "SOHc";
				subFlgB();
				inFty = 9;
				loDimHabD0.setVisibility(View.VISIBLE);
				loDimHabD1.setVisibility(View.VISIBLE);
				loDimHabL.setVisibility(View.VISIBLE);
				loDimId.setVisibility(View.VISIBLE);
				loFacWn.setVisibility(View.GONE);
				loFacHab.setVisibility(View.VISIBLE);
			} else if (v == btnFty[10]) {
				btnFty[10].setImageResource(R.drawable.ic_flange_soc_on);
				btnDimFty[1].setImageResource(R.drawable.ic_flange_soc_on);
				stFty = "SOc";
				subFlgB();
				inFty = 10;
				loDimId.setVisibility(View.VISIBLE);
				loDimWel.setVisibility(View.VISIBLE);
				loFacT.setVisibility(View.GONE);
				loFacZ.setVisibility(View.GONE);
				loFacU.setVisibility(View.GONE);
				loFacGh.setVisibility(View.GONE);
				loFacSf.setVisibility(View.GONE);
				loFacWn.setVisibility(View.GONE);
			}
		}

		// etFtygs書き換え
		if (v == btnFgs[0] || v == btnFgs[1] || v == btnFgs[2]
				|| v == btnFgs[3] || v == btnFgs[4] || v == btnFgs[5]
				|| v == btnFgs[6] || v == btnFty[0] || v == btnFty[1]
				|| v == btnFty[2] || v == btnFty[3] || v == btnFty[4]
				|| v == btnFty[5] || v == btnFty[6] || v == btnFty[7]
				|| v == btnFty[8] || v == btnFty[9] || v == btnFty[10]) {

			// inFgs and inFty index stGM and stFT. A negative value means nothing is chosen and
			// leaves that part blank, giving for example ", " followed by the type.
			String stTg = "";
			String stTi = "";
			if (inFgs >= 0) {
				stTg = stGM[inFgs];
			}
			if (inFty >= 0) {
				stTi = stFT[inFty];
			}

			etFtygs.setText(stTg + ", " + stTi);
		}

		// ガスケット座面ボタン
		if (v == btnGasZa[0] || v == btnGasZa[1] || v == btnGasZa[2]
				|| v == btnGasZa[3] || v == btnGasZa[4] || v == btnGasZa[5]
				|| v == btnGasZa[6] || v == btnGasZa[7] || v == btnGasZa[8]
				|| v == btnGasZa[9] || v == btnGasZa[10] || v == btnGasZa[11]
				|| v == btnGasZa[12] || v == btnGasZa[13]) {

			// A gasket type must be entered first; otherwise nothing changes.
			if (etGasType.getText().toString().equals("")) {
				Toast.makeText(this, R.string.toast_gsf_fist0,
						Toast.LENGTH_LONG).show();
				return;
			}

			btn20Syoki();

			loGasketN.setVisibility(View.VISIBLE);
			loGasketW.setVisibility(View.VISIBLE);
			loGasketT.setVisibility(View.VISIBLE);
			etGasSeat.requestFocus();

			v.setBackgroundColor(Color.parseColor("#FF8000"));

			// Fourteen buttons map to nine seat kinds (inGasZa 1..9). Buttons 9 to 13 repeat kinds
			// 1a, 1b, 6, 2 and 3. Each kind hides the N, W or T rows it does not use.
			if (v == btnGasZa[0] || v == btnGasZa[9]) {
				stGasZa = "1a";
				inGasZa = 1;
				loGasketW.setVisibility(View.GONE);
				loGasketT.setVisibility(View.GONE);
			} else if (v == btnGasZa[1] || v == btnGasZa[10]) {
				stGasZa = "1b";
				inGasZa = 2;
				loGasketW.setVisibility(View.GONE);
				loGasketT.setVisibility(View.GONE);
			} else if (v == btnGasZa[2]) {
				stGasZa = "1c";
				inGasZa = 3;
			} else if (v == btnGasZa[3]) {
				stGasZa = "1d";
				inGasZa = 4;
			} else if (v == btnGasZa[4] || v == btnGasZa[12]) {
				stGasZa = "2";
				inGasZa = 5;
				loGasketT.setVisibility(View.GONE);
			} else if (v == btnGasZa[5] || v == btnGasZa[13]) {
				stGasZa = "3";
				inGasZa = 6;
				loGasketT.setVisibility(View.GONE);
			} else if (v == btnGasZa[6]) {
				stGasZa = "4";
				inGasZa = 7;
				loGasketW.setVisibility(View.GONE);
				loGasketT.setVisibility(View.GONE);
			} else if (v == btnGasZa[7]) {
				stGasZa = "5";
				inGasZa = 8;
				loGasketW.setVisibility(View.GONE);
				loGasketT.setVisibility(View.GONE);
			} else if (v == btnGasZa[8] || v == btnGasZa[11]) {
				stGasZa = "6";
				inGasZa = 9;
				loGasketN.setVisibility(View.GONE);
				loGasketT.setVisibility(View.GONE);
			}
		}

		// Runs after the block above for the same button, so it sees the new inGasZa.
		if (v == btnGasZa[0] || v == btnGasZa[1] || v == btnGasZa[2]
				|| v == btnGasZa[3] || v == btnGasZa[4] || v == btnGasZa[5]
				|| v == btnGasZa[6] || v == btnGasZa[7] || v == btnGasZa[8]
				|| v == btnGasZa[9] || v == btnGasZa[10] || v == btnGasZa[11]
				|| v == btnGasZa[12] || v == btnGasZa[13]) {
			if (inGasZa < 1) {
				stGasBasW = "";
			} else if (inGasBasGr < 1) {
				stGasBasW = "";
			} else {
				// inGasZa and inGasBasGr are 1-based, and either below 1 means not chosen yet,
				// giving an empty width. The table is indexed [seat kind - 1][group - 1].
				stGasBasW = GasBasWTable[inGasZa - 1][inGasBasGr - 1];
			}
			// Only this width formula gets a second line with its upper limit.
			if (stGasBasW.equals("(w+Tg)/2")) {
				etGasBasW.setText(stGasBasW + "\nMax.(w+N)/4");
			} else {
				etGasBasW.setText(stGasBasW);
			}
			etGasZa.setText(stGasZa + "," + stGasBasGr);
		}

		// F Factor 計算/入力切替
		if (v == btnFCal || v == btnFInp) {
			if (v == btnFCal) {
				subSwich(btnFCal, btnFInp, 0);
				flgCalInp = true;
				etFelWm1.requestFocus();
				// F Factor系
				etFacT.setVisibility(View.GONE);
				etFacZ.setVisibility(View.GONE);
				etFacY.setVisibility(View.GONE);
				etFacU.setVisibility(View.GONE);
				etFacF.setVisibility(View.GONE);
				etFacV.setVisibility(View.GONE);
				etFacFL.setVisibility(View.GONE);
				etFacVL.setVisibility(View.GONE);
				etFacSF.setVisibility(View.GONE);
				etFacToff0.setVisibility(View.VISIBLE);
				etFacZoff0.setVisibility(View.VISIBLE);
				etFacYoff0.setVisibility(View.VISIBLE);
				etFacUoff0.setVisibility(View.VISIBLE);
				etFacFoff0.setVisibility(View.VISIBLE);
				etFacVoff0.setVisibility(View.VISIBLE);
				etFacFLoff0.setVisibility(View.VISIBLE);
				etFacVLoff0.setVisibility(View.VISIBLE);
				etFacSFoff0.setVisibility(View.VISIBLE);
			} else {
				subSwich(btnFCal, btnFInp, 1);
				flgCalInp = false;
				// F Factor系
				etFacT.setVisibility(View.VISIBLE);
				etFacZ.setVisibility(View.VISIBLE);
				etFacY.setVisibility(View.VISIBLE);
				etFacU.setVisibility(View.VISIBLE);
				etFacF.setVisibility(View.VISIBLE);
				etFacV.setVisibility(View.VISIBLE);
				etFacFL.setVisibility(View.VISIBLE);
				etFacVL.setVisibility(View.VISIBLE);
				etFacSF.setVisibility(View.VISIBLE);
				etFacToff0.setVisibility(View.GONE);
				etFacZoff0.setVisibility(View.GONE);
				etFacYoff0.setVisibility(View.GONE);
				etFacUoff0.setVisibility(View.GONE);
				etFacFoff0.setVisibility(View.GONE);
				etFacVoff0.setVisibility(View.GONE);
				etFacFLoff0.setVisibility(View.GONE);
				etFacVLoff0.setVisibility(View.GONE);
				etFacSFoff0.setVisibility(View.GONE);
				// Focus goes to Y for SOa, SOb, SOc and FO because their T row is hidden.
				if (stFty.equals("SOa") || stFty.equals("SOb")
						|| stFty.equals("SOc") || stFty.equals("FO")) {
					etFacY.requestFocus();
				} else {
					etFacT.requestFocus();
				}
			}
		}

		// Kousan button
		if (v == btnCalc) {
			// subKuuhaku sets flgKuuhaku, and nothing is calculated while it is false. Pressure
			// and temperature are parsed before subKakuSun and subErrCheck run.
			subKuuhaku();
			if (flgKuuhaku == false) {
				;
			} else {
				doDsnPr = Double.parseDouble(etDsnPr.getText().toString());
				doDsnTmp = Double.parseDouble(etDsnTmp.getText().toString());

				subKakuSun();
				// サニティチェック
				subErrCheck();
				// Any sanity-check message in stErSun stops the calculation once it has been
				// shown.
				if (!stErSun.equals("")) {
					subDialog1(stErSun, "");
				} else {

					// W1,W2
					if (etFelWm1.getText().toString().equals("")
							|| etFelWm1.getText().toString().equals(".")) {
						etFelWm1.setText("0");
					}
					if (etFelWm2.getText().toString().equals("")
							|| etFelWm2.getText().toString().equals(".")) {
						etFelWm2.setText("0");
					}

					// Flange材料許容応力
					doFlgSo = Double.parseDouble(etFlgSo.getText().toString());
					doFlgSa = Double.parseDouble(etFlgSa.getText().toString());

					// W1,W2取得
					if (inFty == 7) {
						doFelWm1 = 0;
						doFelWm2 = 0;
					} else {
						// The load is read from whichever row is visible: the hand-entered field,
						// or the value copied from a saved record by btnWm1.
						if (llFFWm1.getVisibility() == View.VISIBLE) {
							doFelWm1 = Double.parseDouble(etFelWm1.getText()
									.toString());
						} else {
							doFelWm1 = Double.parseDouble(etFelWm1b.getText()
									.toString());
						}
						if (llFFWm2.getVisibility() == View.VISIBLE) {
							doFelWm2 = Double.parseDouble(etFelWm2.getText()
									.toString());
						} else {
							doFelWm2 = Double.parseDouble(etFelWm2b.getText()
									.toString());
						}
					}

					// F Factor計算用からFFactorsへ
					if (flgCalInp) {
						// Calculation mode takes the factors computed into doKeiK and doKeiK1. FL
						// and VL reuse the same values as F and V.
						doFacT = doKeiK[1];
						doFacZ = doKeiK[2];
						doFacY = doKeiK[3];
						doFacU = doKeiK[4];
						doFacF = doKeiK1[0];
						doFacV = doKeiK1[1];
						doFacFL = doKeiK1[0];
						doFacVL = doKeiK1[1];
						doFacSF = doKeiK1[2];
					} else {
						if (etFacT.getText().toString().equals("")) {
							;
						} else {
							doFacT = Double.parseDouble(etFacT.getText().toString());
						}
						if (etFacZ.getText().toString().equals("")) {
							;
						} else {
							doFacZ = Double.parseDouble(etFacZ.getText().toString());
						}
						if (etFacY.getText().toString().equals("")) {
							;
						} else {
							doFacY = Double.parseDouble(etFacY.getText().toString());
						}
						if (etFacU.getText().toString().equals("")) {
							;
						} else {
							doFacU = Double.parseDouble(etFacU.getText().toString());
						}
						if (etFacF.getText().toString().equals("")) {
							;
						} else {
							doFacF = Double.parseDouble(etFacF.getText().toString());
						}
						if (etFacV.getText().toString().equals("")) {
							;
						} else {
							doFacV = Double.parseDouble(etFacV.getText().toString());
						}
						if (etFacFL.getText().toString().equals("")) {
							;
						} else {
							doFacFL = Double.parseDouble(etFacFL.getText().toString());
						}
						if (etFacVL.getText().toString().equals("")) {
							;
						} else {
							doFacVL = Double.parseDouble(etFacVL.getText().toString());
						}
						if (etFacSF.getText().toString().equals("")) {
							;
						} else {
							doFacSF = Double.parseDouble(etFacSF.getText().toString());
						}
					}

					// 材料関係
					subEDataR();
					subBolGas();
					// The & operator evaluates all three checks with the same result as &&. Only
					// the first non-empty message is shown, in the order gasket, bolt count, bolt
					// size, and focus moves to the matching field.
					if (stErBolGas[0].equals("") & stErBolGas[1].equals("")
							& stErBolGas[2].equals("")) {
						flgBGOk = true;
					} else {
						flgBGOk = false;
					}
					if (!stErBolGas[0].equals("")) {
						subDialog1(stErBolGas[0], "");
						etGasN.requestFocus();
					} else if (!stErBolGas[1].equals("")) {
						subDialog1(stErBolGas[1], "");
						etBolN.requestFocus();
					} else if (!stErBolGas[2].equals("")) {
						subDialog1(stErBolGas[2], "");
						etBolYD.requestFocus();
					}

					if (flgBGOk) {
						// 計算
						if (inUnit == 0 || inUnit == 1) {
							inSimoKeta = 2;
							inSimoKetaS = 2;
						} else {
							inSimoKeta = 3;
							inSimoKetaS = 0;
						}
						// Cleared before every run, so a calculation starts from zero rather than
						// from the values of the previous run.
						doFlTr1 = 0;
						doFlTr2 = 0;
						doFlTr3 = 0;
						doFlTr4 = 0;
						doKeie = 0;
						doKeid = 0;
						doLL = 0;
						doStr[0] = 0;
						doStr[1] = 0;
						doStr[2] = 0;
						doStr[3] = 0;
						doStr[4] = 0;
						doStr[5] = 0;
						doStr[6] = 0;
						doStr[7] = 0;
						doStr[8] = 0;
						doStr[9] = 0;
						// Momentの入力
						subFlgMoment();
						if (stFty.equals("CF")) {
							// Collarだと
							subCFTr();
						} else if (stFty.equals("SOa") || stFty.equals("SOb")
								|| stFty.equals("SOc") || stFty.equals("FO")) {
							// SOだと
							subSOTr();
							// Stress = Y * Mo / (t - c)² / B, with (t - c) = doDimTh - doDimC.
							// Example: Y 2.5, Mo 100000, (t - c) 20, B 300 gives 250000 / 400 /
							// 300 = 2.0833…. (t - c) and doFlgId must be non-zero: a zero gives
							// Infinity or NaN, and new BigDecimal of that string throws
							// NumberFormatException.
							doStr[2] = doFacY * doMoMo1 / (doDimTh - doDimC)
									/ (doDimTh - doDimC) / doFlgId;
							doStr[7] = doFacY * doMoMo2 / (doDimTh - doDimC)
									/ (doDimTh - doDimC) / doFlgId;
							// Building from String.valueOf rounds the decimal printed for the
							// double, not its binary expansion. CEILING always rounds up: 2.0833…
							// becomes 2.09 at scale 2 (units 0/1) and 3 at scale 0 (units 2/3).
							BigDecimal bd0Str2 = new BigDecimal(String.valueOf(doStr[2]));
							doStr[2] = bd0Str2.setScale(inSimoKetaS,
									RoundingMode.CEILING).doubleValue();
							BigDecimal bd0Str7 = new BigDecimal(String.valueOf(doStr[7]));
							doStr[7] = bd0Str7.setScale(inSimoKetaS,
									RoundingMode.CEILING).doubleValue();
						} else {
							// それ以外だと
							subWNTr();
							subFlgStr(doDimTh - doDimC);
						}

						// Edata
						subEdataW(1);
						// Keisan Intent
						subKeiIntent(1);
					}
				}
			}
		}

		// Finishボタン
		if (v == btnFin) {
			finish();
		}

		// UnitChange
		if (v == btnUnit) {
			// Adding or subtracting 2 switches between the unit families 0/1 and 2/3 while keeping
			// the odd/even choice: 0 ↔ 2, 1 ↔ 3. Elsewhere, 1 and 3 are the codes that show the K
			// rows.
			if (inUnit == 0 || inUnit == 1) {
				inUnit = inUnit +2;
			} else {
				inUnit = inUnit -2;
			}
			subUnitChange(inUnit,1);
		}

		// リスト選択ダイアログ
		if (v == btnDis || v == btnFMat || v == btnSMat || v == btnBMat
				|| (v == btnGMat && !stFgs.equals("")) || v == btnBSize) {

			if (flgDlg == false) {
				return;
			}
			flgDlg = false;

			fiData10 = new File(getFilesDir(), "FlangeLis.xls");
			if (fiData10.exists()) {

				// 選択されたボタンより、シート名・列数の設定
				int inCSu = 0;
				if (v == btnDis) {
					stSN = "Dis10";
					inCSu = 1;
					stTitle = getString(R.string.dialog_pick_des);
				} else if (v == btnFMat) {
					stSN = "Fla10";
					inCSu = 2;
					stTitle = getString(R.string.dialog_pick_fla);
				} else if (v == btnSMat) {
					stSN = "She10";
					inCSu = 2;
					stTitle = getString(R.string.dialog_pick_she);
				} else if (v == btnBMat) {
					stSN = "Bol10";
					inCSu = 2;
					stTitle = getString(R.string.dialog_pick_bol);
				} else if (v == btnGMat) {
					stTitle = getString(R.string.dialog_pick_gas);
					if (stFgs.equals("RTJ")) {
						stSN = "Rtj10";
						inCSu = 5;
					} else {
						stSN = "Gas10";
						inCSu = 5;
					}
				} else if (v == btnBSize) {
					stSN = "BolS10";
					inCSu = 6;
					stTitle = getString(R.string.dialog_pick_siz);
				}

				try {
					FileInputStream myInput;
					HSSFWorkbook myWorkBook;

					myInput = new FileInputStream(fiData10);
					POIFSFileSystem myFileSystem = new POIFSFileSystem(myInput);
					myWorkBook = new HSSFWorkbook(myFileSystem);

					Sheet sheet1 = myWorkBook.getSheet(stSN);
					// Row数の取得
					inRows = sheet1.getLastRowNum();
					String[] stNm = new String[inRows + 1];
					stCcLis = new String[inRows + 1][80];
					stListTani = new String[inRows + 1];
					stBolDorA = new String[inRows + 1];
					stBolDA = new String[inRows + 1];

					// リスト表示
					Cell cel;
					for (int I = 0; I <= inRows; I++) {
						Row row = sheet1.getRow(I);
						for (int J = 0; J <= inCSu; J++) {
							cel = row.getCell(J);
							stCcLis[I][J] = cel.getStringCellValue();
						}

						// ボルトのD/A区分と値
						if (v == btnBSize) {
							cel = row.getCell(8);
							if (cel == null) {
								stBolDorA[I] = "true";
							} else {
								stBolDorA[I] = cel.getStringCellValue();
							}
							cel = row.getCell(9);
							if (cel == null) {
								stBolDA[I] = "";
							} else {
								stBolDA[I] = cel.getStringCellValue();
							}
						}

						// リスト用データ
						stNm[I] = String.valueOf((I + 1)) + ")" + stCcLis[I][0];

						// 単位取得
						if (v == btnDis) {
							;
						} else {
							stListTani[I] = getString(R.string.nmm2);
							if (v == btnBSize) {
								stListTani[I] = getString(R.string.mm);
							}
							// Column 7 holds the row's unit code. A value of 2 or 3 switches the
							// label to psi (in for sizes); any other value or a blank cell keeps
							// N/mm² (mm).
							cel = row.getCell(7);
							if (cel == null) {
								;
							} else if (cel.getStringCellValue().equals("2")
									|| cel.getStringCellValue().equals("3")) {
								stListTani[I] = getString(R.string.psi);
								if (v == btnBSize) {
									stListTani[I] = getString(R.string.in);
								}
							}

						}

						// Gasket時の諸条件
						if (v == btnGMat) {
							// For gaskets, columns 1..4 are appended, and column 5 is shown in
							// place of column 2 when flgJE is false.
							for (int n1 = 1; n1 <= inCSu - 1; n1++) {
								if (flgJE == false && n1 == 2) {
									stNm[I] = stNm[I] + "/" + stCcLis[I][5];
								} else {
									stNm[I] = stNm[I] + "/" + stCcLis[I][n1];
								}
							}
						} else {
							for (int n1 = 1; n1 <= inCSu; n1++) {
								stNm[I] = stNm[I] + "/" + stCcLis[I][n1];
								// An area in column 1 gets an area unit after it, matched to the
								// row's length unit.
								if (n1 == 1 && v == btnBSize) {
									if (stBolDorA[I].equals("false")) {
										if (stListTani[I].equals(getString(R.string.mm))) {
											stNm[I] = stNm[I] + getString(R.string.mm2);
										} else {
											stNm[I] = stNm[I] + getString(R.string.in2);
										}
									}
								}
							}
						}
						if (v == btnDis) {
							;
						} else {
							stNm[I] = stNm[I] + "(" + stListTani[I] + ")";
						}
					}

					myWorkBook.close();
					myInput.close();

					// The last row is preselected here too.
					inData = inRows;
					// ダイアログボックス
					AlertDialog.Builder dlg = new AlertDialog.Builder(
							new ContextThemeWrapper(this,
									R.style.dialog_style));
					dlg.setTitle(stTitle);
					dlg.setIcon(android.R.drawable.ic_dialog_info);
					dlg.setCancelable(false);
					dlg.setSingleChoiceItems(stNm, inRows,
							new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog,
										int item) {
									inData = item;

								}
							});
					dlg.setNegativeButton(R.string.dialog_cancel,
							new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog,
										int item) {
									dialog.cancel();
									flgDlg = true;
								}
							});
					dlg.setNeutralButton(R.string.dialog_del,
							new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog,
										int which1) {
									flgDlg = true;
									if (inData < 0 || inData > inRows) {
										dialog.cancel();
									} else {
										try {
											FileInputStream myInput = new FileInputStream(
													fiData10);
											POIFSFileSystem myFileSystem = new POIFSFileSystem(
													myInput);

											HSSFWorkbook myWorkBook = new HSSFWorkbook(
													myFileSystem);
											Sheet sheet1 = myWorkBook
													.getSheet(stSN);

											int inI = sheet1.getLastRowNum();
											// Same shift-then-remove deletion as for the record
											// list, applied to the sheet named in stSN.
											if (inData != inI) {
												sheet1.shiftRows(inData + 1,
														inI, -1);
											}

											Row row = sheet1.getRow(inI);
											sheet1.removeRow(row);

											FileOutputStream os = new FileOutputStream(
													fiData10);
											myWorkBook.write(os);
											os.close();

											myWorkBook.close();
										} catch (Exception ex) {
											ex.printStackTrace();
										}
									}
								}
							});
					dlg.setPositiveButton(R.string.dialog_ok,
							new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog,
										int item) {
									flgDlg = true;
									if (inData < 0 || inData > inRows) {
										dialog.cancel();
									} else {
										// シート毎の処理
										if (stSN.equals("Dis10")) {
											etDsnSym.setText(stCcLis[inData][0]);
											etDsnDis.setText(stCcLis[inData][1]);
											etDsnSym.requestFocus();
										} else if (stSN.equals("Fla10")) {
											etFlgMat.setText(stCcLis[inData][0]);
											subFromList(stListTani[inData],
													etFlgSo, tvNmmPsi[0],
													stCcLis[inData][1]);
											subFromList(stListTani[inData],
													etFlgSa, tvNmmPsi[1],
													stCcLis[inData][2]);
											etFlgMat.requestFocus();
										} else if (stSN.equals("She10")) {
											etShellM
											.setText(stCcLis[inData][0]);
											subFromList(stListTani[inData],
													etShellSo, tvNmmPsi[3],
													stCcLis[inData][1]);
											subFromList(stListTani[inData],
													etShellSa, tvNmmPsi[4],
													stCcLis[inData][2]);
											etShellM.requestFocus();
										} else if (stSN.equals("Bol10")) {
											etBolMat.setText(stCcLis[inData][0]);
											subFromList(stListTani[inData],
													etBolSo, tvNmmPsi[5],
													stCcLis[inData][1]);
											subFromList(stListTani[inData],
													etBolSa, tvNmmPsi[6],
													stCcLis[inData][2]);
											etBolMat.requestFocus();
										} else if (stSN.equals("Gas10") || stSN.equals("Rtj10")) {
											stGas = stCcLis[inData][0];
											stGasTypeEn = stCcLis[inData][5];
											stGasType = stCcLis[inData][2];
											etGasType.setText(stCcLis[inData][0]);
											etGasTypeE
											.setText(stCcLis[inData][5]);
											etGasTypeJ
											.setText(stCcLis[inData][2]);
											etGasMat.setText(stCcLis[inData][1]);
											etGasFac.setText(stCcLis[inData][3]);
											subFromList(stListTani[inData],
													etGasSeat, tvNmmPsi[7],
													stCcLis[inData][4]);
											etGasMat.requestFocus();
										} else if (stSN.equals("BolS10")) {
											etBolYD.setText(stCcLis[inData][0]);
											// Length and area units come from the chosen row, not
											// from the current screen unit; subFromList receives
											// the row unit with each value.
											if (stBolDorA[inData].equals("true")) {
												subFromList(stListTani[inData],
														etBolMD, tvMmIn[5], stCcLis[inData][1]);
												if (stListTani[inData].equals(getString(R.string.mm))) {
													subFromList(getString(R.string.mm2),
															etBolMA,
															tvMmInA,
															stBolDA[inData]);
												} else {
													subFromList(getString(R.string.in2),
															etBolMA,
															tvMmInA,
															stBolDA[inData]);
												}
											} else {
												subFromList(stListTani[inData],
														etBolMD, tvMmIn[5],
														stBolDA[inData]);
												if (stListTani[inData].equals(getString(R.string.mm))) {
													subFromList(getString(R.string.mm2),
															etBolMA,
															tvMmInA,
															stCcLis[inData][1]);
												} else {
													subFromList(getString(R.string.in2),
															etBolMA,
															tvMmInA,
															stCcLis[inData][1]);
												}
											}
											subFromList(stListTani[inData],
													etBolOD, tvMmIn[4],
													stCcLis[inData][2]);
											subFromList(stListTani[inData],
													etBolMP, tvMmIn[6],
													stCcLis[inData][3]);
											subFromList(stListTani[inData],
													etBolE, tvMmIn[7],
													stCcLis[inData][4]);
											subFromList(stListTani[inData],
													etBolR, tvMmIn[8],
													stCcLis[inData][5]);
											subFromList(stListTani[inData],
													etBolHd, tvMmIn[9],
													stCcLis[inData][6]);
											etBolYD.requestFocus();
										}
									}
								}
							});
					dlg.create();
					dlg.show();
				} catch (Exception ex) {
					ex.printStackTrace();
					Toast.makeText(this, R.string.toast_lis_emp,
							Toast.LENGTH_LONG).show();
					flgDlg = true;
				}
			}
		} else if (v == btnGMat && stFgs.equals("")) {
			Toast.makeText(this, R.string.toast_gsf_fist,
					Toast.LENGTH_LONG).show();
		}

		// ＤＩＭ
		if (v == tvMmInL[0] || v == tvMmInL[1] || v == tvMmInL[2]
				|| v == tvMmInL[3] || v == tvMmInL[4] || v == tvMmInL[5]
				|| v == tvMmInL[6] || v == tvMmInL[7] || v == tvMmInL[8]
				|| v == tvMmInL[9] || v == tvMmInL[10] || v == tvMmInL[11]
				|| v == tvMmInL[12] || v == tvMmInL[13] || v == tvMmInL[14]
				|| v == tvMmInL[15] || v == tvMmInL[16] || v == tvMmInL[17]
				|| v == tvMmInL[18] || v == tvMmInL[19] || v == tvMmInL[20]
				|| v == tvMmInL[21] || v == tvMmInL[22] || v == tvMmInL[23]
				|| v == tvMmInL[24] || v == tvMmInL[25] || v == tvMmInL[26]) {

			// The fraction picker exists only in units 2 and 3. In units 0 and 1 a tap on a label
			// does nothing.
			if (inUnit == 0 || inUnit == 1) {
				;
			} else {

				// While bolt area is being entered (flgBolDorA false), the bolt diameter label
				// opens no picker.
				if (v == tvMmInL[5] && flgBolDorA == false) {
					// ボルト断面積入力時は選択不可
					;
				} else {
					int I;
					// inView is the label's position in tvMmInL and also indexes etET, so both
					// arrays must list their views in the same order.
					for (I = 0; I < tvMmInL.length; I++) {
						if (v == tvMmInL[I]) {
							inView = I;
							break;
						}
					}
					etET[inView].requestFocus();
					// 分数リスト
					stBolTable0 = new String[33];

					// Entry 0 is "0", entries from 1 come from stIn32 (row 0 the label, row 1 the
					// digits after "0."), and entry 32 is always "1". stIn32 rows must hold no
					// more than 32 entries, and an entry at index 32 would be overwritten by "1".
					stBolTable0[0] = " 0) 0";
					for (I = 0; I < stIn32[0].length; I++) {
						// Numbers 1 to 9 get a leading space so that the list lines up.
						if (I < 9) {
							stBolTable0[I + 1] = " " + String.valueOf(I + 1)
									+ ") " + stIn32[0][I] + " (0."
									+ stIn32[1][I] + ")";
						} else {
							stBolTable0[I + 1] = String.valueOf((I + 1)) + ") "
									+ stIn32[0][I] + " (0." + stIn32[1][I]
									+ ")";
						}
					}
					int inI = 0;
					// The digits after the first "." select the preselected entry. With no match,
					// or no ".", entry 0 is preselected.
					String[] stI = etET[inView].getText().toString()
							.split("\\.", 2);
					if (stI.length == 2) {
						for (I = 0; I < stIn32[0].length; I++) {
							if (stI[1].equals(stIn32[1][I])) {
								inI = I + 1;
								break;
							}
						}
					}

					stBolTable0[32] = " 32) 1";

					// ダイアログボックス
					AlertDialog.Builder dlg = new AlertDialog.Builder(
							new ContextThemeWrapper(this,
									R.style.dialog_style));
					dlg.setTitle(R.string.dialog_pick_nsiz);
					dlg.setIcon(android.R.drawable.ic_dialog_info);
					dlg.setCancelable(false);
					dlg.setSingleChoiceItems(stBolTable0, inI,
							new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog,
										int item1) {
									// An empty field takes the bare value: 0, 1, or "0." followed
									// by the digits.
									if (etET[inView].getText().toString().equals("")) {
										if (item1 == 0) {
											etET[inView].setText("0");
										} else if (item1 == 32) {
											etET[inView].setText("1");
										} else {
											etET[inView].setText("0."
													+ stIn32[1][item1 - 1]);
										}
									} else {
										// Otherwise the whole-number part is kept and only the
										// fraction is replaced: "2.xxx" with entry 0 gives "2",
										// and with entry 32 gives "3". Entry 32 needs a
										// whole-number part that Integer.valueOf accepts; text
										// such as ".5" throws NumberFormatException.
										String[] stI = etET[inView].getText()
												.toString().split("\\.", 2);
										if (item1 == 0) {
											etET[inView].setText(stI[0]);
										} else if (item1 == 32) {
											etET[inView]
													.setText(String
															.valueOf(Integer
																	.valueOf(stI[0]) + 1));
										} else {
											etET[inView].setText(stI[0] + "."
													+ stIn32[1][item1 - 1]);
										}
									}
									dialog.cancel();
								}
							});
					dlg.setPositiveButton(R.string.dialog_cancel,
							new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog,
										int item1) {
									dialog.cancel();
								}
							});
					dlg.create();
					dlg.show();
				}
			}
		}
	}

}
