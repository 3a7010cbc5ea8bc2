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
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.alrelia.flangecalcwt.R;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;

@SuppressLint({ "CutPasteId", "NewApi" })
public class MainActivity extends Activity implements View.OnClickListener {
	private Button btnFCal;
	private Button btnFInp;
	private Button btnHd;
	private Button btnHh;
	private Button btnId;
	private Button btnM;
	private Button btnNo;
	private Button btnOd;
	private Button btnP;
	private Button btnSab;
	private Button btnSdb;
	private Button btnYes;

	// 出力項目
	private double doBoGaG;
	private double doBHtoGo;
	private double doBtoGo;
	private double doGitoSh;
	private double doFIdtoSOd;
	private double doFlgId = 0.0;

	private double doDimThBol;
	private double doDimTh;
	private double doDimThcf;
	private double doDimC;
	private double doDimCc;
	private double doDimHd0;
	private double doFlHmd;
	private double doFlE;
	private double doFlR;
	private boolean flBoGaRu;

	private EditText etBolE;
	private EditText etBolHd;
	private EditText etBolMA;
	private EditText etBolMD;
	private EditText etBolMP;
	private EditText etBolMat;
	private EditText etBolN;
	private EditText etBolOD;
	private EditText etBolR;
	private EditText etBolSa;
	private EditText etBolSo;
	private EditText etBolYD;
	private EditText etDimBcd;
	private EditText etDimC;
	private EditText etDimCc;
	private EditText etDimHd0;
	private EditText etDimHd1;
	private EditText etDimHh;
	private EditText etDimHl;
	private EditText etDimId;
	private EditText etDimOd;
	private EditText etDimTh;
	private EditText etDimThBol;
	private EditText etDimThcf;
	private EditText etDimWel;
	private EditText etDsnDis;
	private EditText etDsnPr;
	private EditText etDsnSym;
	private EditText etDsnTmp;
	private EditText etFacF;
	private EditText etFacFL;
	private EditText etFacFLoff;
	private EditText etFacFoff;
	private EditText etFacGg1;
	private EditText etFacHho;
	private EditText etFacK;
	private EditText etFacSF;
	private EditText etFacSFoff;
	private EditText etFacT;
	private EditText etFacToff;
	private EditText etFacU;
	private EditText etFacUoff;
	private EditText etFacV;
	private EditText etFacVL;
	private EditText etFacVLoff;
	private EditText etFacVoff;
	private EditText etFacY;
	private EditText etFacYoff;
	private EditText etFacZ;
	private EditText etFacZoff;
	private EditText etFelBCD;
	private EditText etFelBM;
	private EditText etFelBStr;
	private EditText etFelBStrA;
	private EditText etFelNYd;
	private EditText etFelWm1;
	private EditText etFelWm1b;
	private EditText etFelWm2;
	private EditText etFelWm2b;
	private EditText etFlgJe;
	private EditText etFlgMat;
	private EditText etFlgSa;
	private EditText etFlgSo;
	private EditText etFlgY;
	private EditText etFlgYoD;
	private EditText etFtygs;
	private EditText etGasFac;
	private EditText etGasMat;
	private EditText etGasN;
	private EditText etGasOD;
	private EditText etGasSeat;
	private EditText etGasT;
	private EditText etGasType;
	private EditText etGasTypeE;
	private EditText etGasTypeJ;
	private EditText etGasW;
	private EditText etShellC;
	private EditText etShellD;
	private EditText etShellM;
	private EditText etShellSa;
	private EditText etShellSo;
	private EditText etShellT;
	private LinearLayout grDimFTyp;
	private int inUnitMM;
	private LinearLayout llFFWm1;
	private LinearLayout llFFWm1b;
	private LinearLayout llFFWm2;
	private LinearLayout llFFWm2b;
	private LinearLayout loDimHabD0;
	private LinearLayout loDimHabD1;
	private LinearLayout loDimId;
	private LinearLayout loFelBCD;
	private LinearLayout loFelBM;
	private LinearLayout loFelBStr;
	private LinearLayout loFelBStrA;
	private LinearLayout loFelNYd;
	private LinearLayout loFelName;
	private ScrollView sc1;
	private String stGasType;
	private String stGasTypeEn;
	private TextView tvFBolBCD;
	private TextView tvFBolSa;
	private TextView tvFBolSo;
	private TextView tvFelName;
	private int inTorTD = 0;
	private boolean flgPM = true;
	private ImageButton[] btnFgs = new ImageButton[7];
	private ImageButton[] btnFty = new ImageButton[11];
	private String stFty = "";
	private String stFgs = "";
	private boolean flgPYN = true;
	private boolean flgCoYN = true;
	private boolean flgShellD = true;
	private double doShellT = 0.0;
	private double doShellC = 0.0;
	private boolean flgBolDorA = true;
	private String stGas;
	private int inGasZa;
	private String stGasBasGr;
	private int inGasBasGr;
	private ImageButton[] btnGasTyp;
	private ImageButton[] btnGasZa;
	private boolean flgDimHd;
	private boolean flgCalInp;
	private double doKeiG1;
	private double doKeiG0;
	private int inFgs;
	private int inFty;
	private int inUnit;
	private boolean flgUnitChgJikkou;

	// Refills the whole form from a fixed-position array, where each index always means the same
	// field. The array needs at least 80 entries. Entries 9, 10 and 33 go through Integer.valueOf
	// and must hold whole numbers. The Boolean.valueOf entries count as false unless they read
	// "true".
	private void subOutputData(String[] stOut) {
		int ii;
		// 出力データを戻す

		onClick(btnFgs[1]);
		// These clicks put the type buttons in a known state before the saved selections are
		// replayed through the same onClick handlers.
		onClick(btnFty[0]);
		loDimHabD0.setVisibility(View.VISIBLE);
		loDimHabD1.setVisibility(View.VISIBLE);
		loDimId.setVisibility(View.VISIBLE);

		btnGasTyp[6].setVisibility(View.VISIBLE);
		grDimFTyp.setVisibility(View.GONE);
		stGas = "0";
		inGasZa = 0;
		inGasBasGr = 0;
		stGasBasGr = "";
		etFacGg1.setText("");
		etFacHho.setText("");
		etFacK.setText("");
		etFacToff.setText("");
		etFacZoff.setText("");
		etFacYoff.setText("");
		etFacUoff.setText("");
		etFacFoff.setText("");
		etFacVoff.setText("");
		etFacFLoff.setText("");
		etFacVLoff.setText("");
		etFacSFoff.setText("");

		// 設計条件
		etDsnDis.setText(stOut[2]);
		etDsnPr.setText(stOut[3]);
		etDsnTmp.setText(stOut[4]);
		flgPM = Boolean.valueOf(stOut[5]);
		if (flgPM) {
			onClick(btnP);
		} else {
			onClick(btnM);
		}

		// 材料
		etFlgMat.setText(stOut[6]);
		etFlgSo.setText(stOut[7]);
		etFlgSa.setText(stOut[8]);

		// フランジタイプ
		String stS0;
		inFgs = Integer.valueOf(stOut[9]);
		inFty = Integer.valueOf(stOut[10]);
		stS0 = stOut[11];
		flgPYN = Boolean.valueOf(stS0);
		stS0 = stOut[12];
		flgCoYN = Boolean.valueOf(stS0);
		etFtygs.setText("");
		stFty = "";
		stFgs = "";
		// フランジ種類
		if (inFgs >= 0) {
			onClick(btnFgs[inFgs]);
		} else {
			for (ii = 0; ii <= 6; ii++) {
				btnFgs[ii].setBackgroundColor(Color.parseColor("#CCCCCC"));
			}
		}
		// フランジ型式
		if (inFty >= 0) {
			onClick(btnFty[inFty]);
		} else {
			btnFty[0].setImageResource(R.drawable.ic_flange_wn);
			btnFty[1].setImageResource(R.drawable.ic_flange_lwn);
			btnFty[2].setImageResource(R.drawable.ic_flange_soha);
			btnFty[3].setImageResource(R.drawable.ic_flange_sohb);
			btnFty[4].setImageResource(R.drawable.ic_flange_soh);
			btnFty[5].setImageResource(R.drawable.ic_flange_soa);
			btnFty[6].setImageResource(R.drawable.ic_flange_sob);
			btnFty[7].setImageResource(R.drawable.ic_flange_cf);
			btnFty[8].setImageResource(R.drawable.ic_flange_fo);
			btnFty[9].setImageResource(R.drawable.ic_flange_sohc);
			btnFty[10].setImageResource(R.drawable.ic_flange_soc);
			for (ii = 0; ii <= 10; ii++) {
				btnFty[ii].setBackgroundColor(Color.parseColor("#CCCCCC"));
			}
		}
		if (flgPYN) {
			onClick(btnYes);
		} else {
			onClick(btnNo);
		}
		etFlgY.setText(stOut[68]);
		etFlgYoD.setText(stOut[70]);
		etFlgJe.setText(stOut[71]);

		// シェル
		etShellM.setText(stOut[13]);
		etShellSo.setText(stOut[14]);
		etShellSa.setText(stOut[15]);
		etShellD.setText(stOut[16]);
		etShellT.setText(stOut[17]);
		etShellC.setText(stOut[18]);
		// 内径/外径の切り替え
		flgShellD = Boolean.valueOf(stOut[19]);
		if (flgShellD) {
			onClick(btnId);
		} else {
			onClick(btnOd);
		}

		// ボルト
		etBolMat.setText(stOut[20]);
		etBolSo.setText(stOut[21]);
		etBolSa.setText(stOut[22]);
		etBolYD.setText(stOut[23]);
		etBolOD.setText(stOut[25]);
		etBolMP.setText(stOut[26]);
		etBolN.setText(stOut[27]);
		// When stOut[77] is "true", stOut[24] belongs to etBolMD and stOut[79] to etBolMA;
		// otherwise the two values swap fields.
		if (stOut[77].equals("true")) {
			etBolMD.setText(stOut[24]);
			etBolMA.setText(stOut[79]);
		} else {
			etBolMD.setText(stOut[79]);
			etBolMA.setText(stOut[24]);
		}

		// ガスケット
		stGas = stOut[28];
		etGasMat.setText(stOut[29]);
		etGasType.setText(stOut[28]);
		// A gasket type of "0" means none is chosen, so the field is left blank.
		if (stOut[28].equals("0")) {
			etGasType.setText("");
		}

		etGasTypeJ.setText(stOut[30]);
		etGasTypeE.setText(stOut[67]);

		etGasFac.setText(stOut[31]);
		etGasSeat.setText(stOut[32]);
		inGasZa = Integer.valueOf(stOut[33]);
		etGasN.setText(stOut[34]);
		etGasW.setText(stOut[35]);
		etGasT.setText(stOut[36]);

		etGasOD.setText(stOut[37]);
		// ガスケット座の選択を復元
		if (inGasZa >= 1) {
			if (((inGasZa - 1 == 4) | (inGasZa - 1 == 5))) {
				if (((inUnit == 0) | (inUnit == 1))) {
					onClick(btnGasZa[inGasZa - 1]);
				} else {
					// Seat buttons 5 and 6 (indices 4 and 5) have a second set 8 places later,
					// used when inUnit is not 0 or 1; for example inGasZa 5 with inUnit 2 selects
					// btnGasZa[12].
					onClick(btnGasZa[inGasZa - 1 + 8]);
				}
			} else {
				onClick(btnGasZa[inGasZa - 1]);
			}
			// Gasket type "2" also selects a second button at inGasZa + 8, and type "7" always
			// adds btnGasZa[11], on top of the seat chosen above.
			if (stGas.equals("2")) {
				onClick(btnGasZa[inGasZa + 8]);
			}
			if (stGas.equals("7")) {
				onClick(btnGasZa[11]);
			}
		}

		// フランジ寸法
		flgDimHd = Boolean.valueOf(stOut[51]);
		// This must come before the dimension fields are filled, because Hh, Hl, Hd0 and Hd1 are
		// written only if they are visible after this click; a hidden field keeps its old text.
		if (flgDimHd) {
			onClick(btnHd);
		} else {
			onClick(btnHh);
		}
		etDimOd.setText(stOut[38]);
		etDimBcd.setText(stOut[39]);
		if (etDimHh.getVisibility() == View.VISIBLE) {
			etDimHh.setText(stOut[40]);
		}
		if (etDimHl.getVisibility() == View.VISIBLE) {
			etDimHl.setText(stOut[41]);
		}
		if (etDimHd0.getVisibility() == View.VISIBLE) {
			etDimHd0.setText(stOut[42]);
		}
		if (etDimHd1.getVisibility() == View.VISIBLE) {
			etDimHd1.setText(stOut[43]);
		}
		etDimId.setText(stOut[44]);
		etDimThBol.setText(stOut[45]);
		etDimTh.setText(stOut[46]);
		etDimThcf.setText(stOut[47]);
		etDimC.setText(stOut[48]);
		etDimCc.setText(stOut[49]);
		etDimWel.setText(stOut[50]);

		// 係数
		etFacT.setText(stOut[54]);
		etFacZ.setText(stOut[55]);
		etFacY.setText(stOut[56]);
		etFacU.setText(stOut[57]);
		etFacF.setText(stOut[58]);
		etFacV.setText(stOut[59]);
		etFacFL.setText(stOut[60]);
		etFacVL.setText(stOut[61]);
		// A stored "1.0" is shown as "1".
		if (stOut[62].equals("1.0")) {
			etFacSF.setText("1");
		} else {
			etFacSF.setText(stOut[62]);
		}

		etBolE.setText(stOut[63]);
		etBolR.setText(stOut[64]);

		stGasTypeEn = stOut[67];
		stGasType = stOut[30];

		// 先頭へスクロール
		etDsnSym.setText(stOut[1]);
		etDsnSym.requestFocus();
		sc1.fullScroll(ScrollView.FOCUS_UP);

		// 計算/入力の切り替え
		flgCalInp = Boolean.valueOf(stOut[72]);
		if (flgCalInp) {
			onClick(btnFCal);
		} else {
			onClick(btnFInp);
		}

		etFelBM.setText(stOut[73]);
		// 「/」区切りなら2つに分ける
		String[] stI = stOut[74].split("/", 2);
		if (stI.length == 2) {
			etFelBStr.setText(stI[0]);
			etFelBStrA.setText(stI[1]);
		} else {
			etFelBStr.setText(stOut[74]);
			etFelBStrA.setText(stOut[74]);
		}
		etFelNYd.setText(stOut[75]);

		// Starts at 0 (mm units) and becomes 2 only when the stored name ends with the psi unit
		// and ")".
		inUnitMM = 0;
		String[] stII = stOut[76].split("/", 2);
		if (stII.length == 2) {
			etFelBCD.setText(stII[0]);
			tvFelName.setText(stII[1]);
			// 名前がpsi単位で終わればインチ系
			if (tvFelName
					.getText()
					.toString()
					.endsWith(getString(R.string.psi) + ")")) {
				inUnitMM = 2;
			}
		} else {
			etFelBCD.setText(stOut[76]);
			tvFelName.setText("");
		}

		// A non-empty stOut[75] switches to the second set of Wm fields and shows the extra rows;
		// the first Wm fields are then set to "0".
		if (!stOut[75].equals("")) {
			etFelWm1.setText("0");
			etFelWm2.setText("0");
			etFelWm1b.setText(stOut[52]);
			etFelWm2b.setText(stOut[53]);

			llFFWm1.setVisibility(View.GONE);
			llFFWm1b.setVisibility(View.VISIBLE);
			llFFWm2.setVisibility(View.GONE);
			llFFWm2b.setVisibility(View.VISIBLE);

			loFelBM.setVisibility(View.VISIBLE);
			loFelBStr.setVisibility(View.VISIBLE);
			loFelBStrA.setVisibility(View.VISIBLE);
			loFelNYd.setVisibility(View.VISIBLE);
			loFelBCD.setVisibility(View.VISIBLE);
			loFelName.setVisibility(View.VISIBLE);

		} else {
			etFelWm1.setText(stOut[52]);
			etFelWm2.setText(stOut[53]);
			etFelWm1b.setText("");
			etFelWm2b.setText("");

			llFFWm1.setVisibility(View.VISIBLE);
			llFFWm1b.setVisibility(View.GONE);
			llFFWm2.setVisibility(View.VISIBLE);
			llFFWm2b.setVisibility(View.GONE);

			loFelBM.setVisibility(View.GONE);
			loFelBStr.setVisibility(View.GONE);
			loFelBStrA.setVisibility(View.GONE);
			loFelNYd.setVisibility(View.GONE);
			loFelBCD.setVisibility(View.GONE);
			loFelName.setVisibility(View.GONE);
		}

		flgBolDorA = Boolean.valueOf(stOut[77]);
		etBolHd.setText(stOut[78]);

		if (flgBolDorA) {
			onClick(btnSdb);
		} else {
			onClick(btnSab);
		}

		// 単位表示
		if (((inUnitMM == 0) | (inUnitMM == 1))) {
			tvFBolSo.setText(getString(R.string.nmm2));
			tvFBolSa.setText(getString(R.string.nmm2));
			tvFBolBCD.setText(getString(R.string.mm));
			tvFBolSo.setTextScaleX(0.75F);
			tvFBolSa.setTextScaleX(0.75F);
		} else {
			tvFBolSo.setText(getString(R.string.psi));
			tvFBolSa.setText(getString(R.string.psi));
			tvFBolBCD.setText(getString(R.string.in));
			tvFBolSo.setTextScaleX(1);
			tvFBolSa.setTextScaleX(1);
		}

		// 最後にフォーカス
		etDsnSym.requestFocus();
	}

	// Writes one data row at index 1 of the sheet. Each value has a fixed column, and columns 2-8,
	// 10, 19, 20 and 29 are left empty.
	private void subEdata(Sheet sheet1, int inI) {
		Row Row1 = sheet1.createRow(1);
		// カラム幅
		int i0;
		for (i0 = 0; i0 <= 16; i0++) {
			// Widths go to columns 1..17. POI counts width in 1/256 of a character, so 5000 is
			// about 19.5 characters.
			sheet1.setColumnWidth(i0 + 1, 5000);
		}
		Cell c = Row1.createCell(0);
		c.setCellValue((etDsnDis.getText()).toString());
		c = Row1.createCell(1);
		c.setCellValue(inTorTD);
		c = Row1.createCell(9);
		c.setCellValue(doBoGaG);
		c = Row1.createCell(11);
		c.setCellValue(doBtoGo);
		c = Row1.createCell(12);
		c.setCellValue(doGitoSh);
		c = Row1.createCell(13);
		c.setCellValue(doFIdtoSOd);
		c = Row1.createCell(14);
		c.setCellValue(doFlgId);
		c = Row1.createCell(15);
		c.setCellValue(doKeiG1);
		c = Row1.createCell(16);
		c.setCellValue(doKeiG0);
		c = Row1.createCell(17);
		c.setCellValue(doShellT);
		c = Row1.createCell(18);
		c.setCellValue(doShellC);

		c = Row1.createCell(21);
		c.setCellValue(doDimThBol);
		c = Row1.createCell(22);
		c.setCellValue(doDimTh);
		c = Row1.createCell(23);
		c.setCellValue(doDimC);
		c = Row1.createCell(24);
		c.setCellValue(doFlR);
		c = Row1.createCell(25);
		c.setCellValue(doFlE);
		c = Row1.createCell(26);
		c.setCellValue(doDimThcf);
		c = Row1.createCell(27);
		c.setCellValue(doDimCc);
		c = Row1.createCell(28);
		c.setCellValue(flBoGaRu);
		c = Row1.createCell(30);
		// inI is written unchanged to column 30.
		c.setCellValue(inI);
		c = Row1.createCell(31);
		c.setCellValue(doBHtoGo);
		c = Row1.createCell(32);
		c.setCellValue(doFlHmd);
		c = Row1.createCell(33);
		c.setCellValue(doDimHd0);

		c = Row1.createCell(34);
		c.setCellValue((getString(R.string.flangedata10)).toString());
	}

	// Asks for confirmation and then resets every input to its starting state.
	private void subCleaInput() {
		AlertDialog.Builder dlg = new AlertDialog.Builder(
				new ContextThemeWrapper(this, R.style.dialog_style));
		dlg.setTitle(R.string.dialog_clear);
		dlg.setMessage(R.string.dialog_clear_input);
		dlg.setIcon(android.R.drawable.ic_dialog_info);
		// Not cancelable, so the dialog closes only through one of its two buttons.
		dlg.setCancelable(false);
		dlg.setNegativeButton(R.string.dialog_cancel,
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int item) {
						dialog.cancel();
						return;
					}
				});

		dlg.setPositiveButton(R.string.dialog_ok,
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int item) {
						// 入力を初期値に戻す
						String[] stOutD;
						int i;
						// 80 entries match the highest index subOutputData reads (79). Every other
						// entry is left empty.
						stOutD = new String[80];
						for (i = 0; i < stOutD.length; i++) {
							stOutD[i] = "";
						}
						stOutD[5] = "true";
						// -1 means no flange kind or type is selected, so both button groups are
						// greyed.
						stOutD[9] = "-1";
						stOutD[10] = "-1";
						stOutD[11] = "true";
						stOutD[12] = "true";
						stOutD[19] = "true";
						stOutD[28] = "0";
						// 0 means no gasket seat, so no seat button is clicked. It must stay
						// numeric because it is parsed as an integer.
						stOutD[33] = "0";
						stOutD[51] = "true";
						stOutD[69] = "true";
						stOutD[72] = "true";
						stOutD[77] = "true";
						// The flag is held false while the form is refilled and is set back to
						// true right after.
						flgUnitChgJikkou = false;
						subOutputData(stOutD);
						flgUnitChgJikkou = true;
						// After clearing, unit 1 is taken back to 0 and unit 3 to 2.
						if (inUnit == 1) {
							subUnitGamen(0);
						}
						if (inUnit == 3) {
							subUnitGamen(2);
						}
						return;
					}
				});
		dlg.create();
		dlg.show();
	}

}
