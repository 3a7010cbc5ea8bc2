package com.alrelia.flangecalct;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alrelia.flangecalcwt.R;

@SuppressLint({ "NewApi", "CutPasteId" })
public class MainActivity extends Activity implements View.OnClickListener {

	// 各値：F[nn]-シールド
	private LinearLayout	llFFWm1;
	// 各値：F[nn]-ボルト
	private LinearLayout	grBoltIn;
	// 各値：F[nn]-シェル
	private LinearLayout	grShellIn;
	// 各値：F[nn]-フランジ
	private LinearLayout	grFlgIn;
	private LinearLayout	loFelWm1K;
	private LinearLayout	loFelWm2K;
	private EditText		etFelWm1;
	private EditText		etFelWm2;
	private TextView		tvFelWm1K;
	private TextView		tvFelWm2K;
	// 入力項目の単位

	private TextView		tvMmIn[];
	private TextView		tvMmInA;
	// 入力項目の単位
	private TextView		tvMmInL[];

	private TextView		tvMmInLA;
	private TextView		tvMmInR[];

	// 入力項目の単位 N-mm / Psi
	private TextView[]		tvNmmPsi;

	// 表示/非表示項目[N-mm,Psi]
	private TextView		tv51,
			tv52;

	// 入力単位
	private int				inUnit;
	private String[][]		stIn32;

	// Switches the screen between unit modes. inTyp 0 and 2 show the item names and Start fields
	// and hide the End fields and unit labels. Any other value does the reverse and fills the
	// converted values. 2 and 3 draw the mm/in labels gray, centered and narrowed.
	public void subUnitGamen(int inTyp) {
		/*
		 * 作用概要：単位により画面の変更
		 */
		int					i, j ;
		// フォーカス設定
		TextView				tvDD = (TextView) findViewById(R.id.tvdd);
		// FOCUSを設定
		tvDD.setFocusable(true);
		// requestFocus fails in touch mode unless the view is focusable in touch mode, so both
		// flags are set first.
		tvDD.setFocusableInTouchMode(true);
		tvDD.requestFocus();
		// [項目名]
		TextView				tvL[] = new TextView[19];
						// [項目欄]Start
		TextView				tvStartT[] = new TextView[39];
							// [項目欄]End
		TextView				tvEndT[] = new TextView[39];
		TextView				tvEndTA ;
		// [項目名]
		tvL[0] = (TextView) findViewById(R.id.tvL0);
		tvL[1] = (TextView) findViewById(R.id.tvL1);
		// [項目欄]Start
		tvStartT[0] = (TextView) findViewById(R.id.tv31);
		// [項目欄]End
		tvEndT[0] = (TextView) findViewById(R.id.tv32);
		tvStartT[1] = (TextView) findViewById(R.id.tv41);
		tvEndT[1] = (TextView) findViewById(R.id.tv42);
		// 各値：フランジ
		tvL[2] = (TextView) grFlgIn.findViewById(R.id.tvML0);
		tvL[3] = (TextView) findViewById(R.id.tvL2);
		tvL[4] = (TextView) findViewById(R.id.tvL3);
		tvL[5] = (TextView) findViewById(R.id.tvL4);
		tvL[15] = (TextView) findViewById(R.id.tvF64);
		// [項目欄]Start
		tvStartT[2] = (TextView) grFlgIn.findViewById(R.id.tvM21);
		// [項目欄]End
		tvEndT[2] = (TextView) grFlgIn.findViewById(R.id.tvM22);
		tvStartT[3] = (TextView) grFlgIn.findViewById(R.id.tvM31);
		tvEndT[3] = (TextView) grFlgIn.findViewById(R.id.tvM32);
		tvStartT[4] = (TextView) findViewById(R.id.tvF71);
		tvEndT[4] = (TextView) findViewById(R.id.tvF72);
		tvStartT[5] = (TextView) findViewById(R.id.tvF81);
		tvEndT[5] = (TextView) findViewById(R.id.tvF82);
		// 各値：シェル
		tvL[6] = (TextView) grShellIn.findViewById(R.id.tvML0);
		// [項目欄]Start
		tvStartT[6] = (TextView) grShellIn.findViewById(R.id.tvM21);
		// [項目欄]End
		tvEndT[6] = (TextView) grShellIn.findViewById(R.id.tvM22);
		tvStartT[7] = (TextView) grShellIn.findViewById(R.id.tvM31);
		tvEndT[7] = (TextView) grShellIn.findViewById(R.id.tvM32);
		// [項目欄]Start
		tvStartT[8] = (TextView) findViewById(R.id.tvS11);
		// [項目欄]End
		tvEndT[8] = (TextView) findViewById(R.id.tvS12);
		tvStartT[9] = (TextView) findViewById(R.id.tvS21);
		tvEndT[9] = (TextView) findViewById(R.id.tvS22);
		tvStartT[10] = (TextView) findViewById(R.id.tvS31);
		tvEndT[10] = (TextView) findViewById(R.id.tvS32);
		// 各値：ボルト
		tvL[7] = (TextView) grBoltIn.findViewById(R.id.tvML0);
		tvL[8] = (TextView) findViewById(R.id.tvB11);
		tvL[9] = (TextView) findViewById(R.id.tvB81);
		tvL[16] = (TextView) findViewById(R.id.tvB12);
		tvL[17] = (TextView) findViewById(R.id.tvB82);
		// [項目欄]Start
		tvStartT[11] = (TextView) grBoltIn.findViewById(R.id.tvM21);
		// [項目欄]End
		tvEndT[11] = (TextView) grBoltIn.findViewById(R.id.tvM22);
		tvStartT[12] = (TextView) grBoltIn.findViewById(R.id.tvM31);
		tvEndT[12] = (TextView) grBoltIn.findViewById(R.id.tvM32);
		// [項目欄]Start
		tvStartT[13] = (TextView) findViewById(R.id.tvB21);
		// [項目欄]End
		tvEndT[13] = (TextView) findViewById(R.id.tvB22);
		tvStartT[14] = (TextView) findViewById(R.id.tvB31);
		tvEndT[14] = (TextView) findViewById(R.id.tvB32);
		tvStartT[15] = (TextView) findViewById(R.id.tvB41);
		tvEndT[15] = (TextView) findViewById(R.id.tvB42);
		tvStartT[16] = (TextView) findViewById(R.id.tvB51);
		tvEndT[16] = (TextView) findViewById(R.id.tvB52);
		tvStartT[17] = (TextView) findViewById(R.id.tvB61);
		tvEndT[17] = (TextView) findViewById(R.id.tvB62);
		tvStartT[18] = (TextView) findViewById(R.id.tvB71);
		tvEndT[18] = (TextView) findViewById(R.id.tvB72);
		tvEndTA = (TextView) findViewById(R.id.tvB32a);
		// 各値：皿ガスケット
		tvL[10] = (TextView) findViewById(R.id.tvGL21);
		tvL[11] = (TextView) findViewById(R.id.tvGL31);
		tvL[12] = (TextView) findViewById(R.id.tvGL41);
		tvL[13] = (TextView) findViewById(R.id.tvGL51);
		tvL[14] = (TextView) findViewById(R.id.tvGL61);
		tvL[18] = (TextView) findViewById(R.id.tvGL42);
		// [項目欄]Start
		tvStartT[19] = (TextView) findViewById(R.id.tvG11);
		// [項目欄]End
		tvEndT[19] = (TextView) findViewById(R.id.tvG12);
		tvStartT[20] = (TextView) findViewById(R.id.tvG21);
		tvEndT[20] = (TextView) findViewById(R.id.tvG22);
		tvStartT[21] = (TextView) findViewById(R.id.tvG31);
		tvEndT[21] = (TextView) findViewById(R.id.tvG32);
		tvStartT[22] = (TextView) findViewById(R.id.tvG41);
		tvEndT[22] = (TextView) findViewById(R.id.tvG42);
		tvStartT[23] = (TextView) findViewById(R.id.tvG51);
		tvEndT[23] = (TextView) findViewById(R.id.tvG52);
		// 各値：平面ガスケット
		tvStartT[24] = (TextView) findViewById(R.id.tvFD11);
		tvEndT[24] = (TextView) findViewById(R.id.tvFD12);
		tvStartT[25] = (TextView) findViewById(R.id.tvFD21);
		tvEndT[25] = (TextView) findViewById(R.id.tvFD22);
		tvStartT[26] = (TextView) findViewById(R.id.tvFD31);
		tvEndT[26] = (TextView) findViewById(R.id.tvFD32);
		tvStartT[27] = (TextView) findViewById(R.id.tvFD41);
		tvEndT[27] = (TextView) findViewById(R.id.tvFD42);
		// 各値：渦巻きガスケット
		tvStartT[28] = (TextView) findViewById(R.id.tvD11);
		tvEndT[28] = (TextView) findViewById(R.id.tvD12);
		tvStartT[29] = (TextView) findViewById(R.id.tvD21);
		tvEndT[29] = (TextView) findViewById(R.id.tvD22);
		tvStartT[30] = (TextView) findViewById(R.id.tvD31);
		tvEndT[30] = (TextView) findViewById(R.id.tvD32);
		tvStartT[31] = (TextView) findViewById(R.id.tvD41);
		tvEndT[31] = (TextView) findViewById(R.id.tvD42);
		tvStartT[32] = (TextView) findViewById(R.id.tvD51);
		tvEndT[32] = (TextView) findViewById(R.id.tvD52);
		tvStartT[33] = (TextView) findViewById(R.id.tvD61);
		tvEndT[33] = (TextView) findViewById(R.id.tvD62);
		tvStartT[34] = (TextView) findViewById(R.id.tvD71);
		tvEndT[34] = (TextView) findViewById(R.id.tvD72);
		tvStartT[35] = (TextView) findViewById(R.id.tvD81);
		tvEndT[35] = (TextView) findViewById(R.id.tvD82);
		tvStartT[36] = (TextView) findViewById(R.id.tvD91);
		tvEndT[36] = (TextView) findViewById(R.id.tvD92);
		// ｼｰﾙﾄﾞ
		tvStartT[37] = (TextView) findViewById(R.id.tvFF11);
		tvStartT[38] = (TextView) findViewById(R.id.tvFF21);

		// Both tvL and tvStartT are walked in full, so every index 0-18 and 0-38 must be assigned
		// above, or a loop throws on a null entry.
		switch ( inTyp ) {
			case 0:
			case 2:
				// tvL[16] is skipped here but hidden in the default branch. After any non-0/2 call
				// it stays GONE, even through later 0 or 2 calls.
				for (i = 0; i < tvL.length; i++) {
					// tvL[16] は表示を変えない
					if (i == 16) {
					}
					else {
						tvL[i].setVisibility(View.VISIBLE);
					}
				}
				for (i = 0; i < tvStartT.length; i++) {
					tvStartT[i].setVisibility(View.VISIBLE);
					// tvStartT[37],[38] には End 欄が無い
					if ( (i == 37) || (i == 38) ) {
					}
					else {
						// tvEndT[37] and [38] are never assigned and stay null, so the skip above
						// is what keeps this from throwing.
						tvEndT[i].setVisibility(View.INVISIBLE);
					}
				}
				tvEndTA.setVisibility(View.INVISIBLE);

				// N-mm / Psi
				tv51.setVisibility(View.GONE);
				tv52.setVisibility(View.GONE);

				//	mm/in
				for (i = 0; i < tvNmmPsi.length; i++) {
					tvNmmPsi[i].setVisibility(View.GONE);
				}
				// tvMmInL and tvMmInR are indexed by the same i, so they must be at least as long
				// as tvMmIn.
				for (i = 0; i < tvMmIn.length; i++) {
					tvMmIn[i].setVisibility(View.GONE);
					if ( inTyp == 2 ) {
						tvMmInL[i].setBackgroundColor(Color.LTGRAY);
						tvMmInL[i].setGravity(Gravity.CENTER_HORIZONTAL
								| Gravity.CENTER_VERTICAL);
						tvMmInL[i].setTextScaleX((float) 0.8);

					}
					else {
						// Alpha 0 gives a transparent background, clearing the gray set for mode
						// 2.
						tvMmInL[i].setBackgroundColor(Color.argb(0x00, 0xff, 0xff, 0xff));
						tvMmInL[i].setGravity(Gravity.START);
						tvMmInL[i].setTextScaleX(1);
					}
				}
				tvMmInA.setVisibility(View.GONE);
				if ( inTyp == 2 ) {
					tvMmInLA.setGravity(Gravity.CENTER_HORIZONTAL
							| Gravity.CENTER_VERTICAL);
					tvMmInLA.setTextScaleX((float) 0.8);
				}
				else {
					tvMmInLA.setGravity(Gravity.START);
					tvMmInLA.setTextScaleX(1);
				}
				break;
			default:
				// [項目名]
				for (i = 0; i < tvL.length; i++) {
					tvL[i].setVisibility(View.GONE);
				}

				// [項目欄]
				for (i = 0; i < tvStartT.length; i++) {
					tvStartT[i].setVisibility(View.GONE);
					// tvStartT[37],[38] には End 欄が無い
					if ( (i == 37) || (i == 38) ) {
					}
					else {
						tvEndT[i].setVisibility(View.VISIBLE);
					}
				}
				tvEndTA.setVisibility(View.VISIBLE);

				// N-mm / Psi
				tv51.setVisibility(View.VISIBLE);
				tv52.setVisibility(View.VISIBLE);

				//	mm/in
				for (i = 0; i < tvNmmPsi.length; i++) {
					tvNmmPsi[i].setVisibility(View.VISIBLE);
				}
				for (i = 0; i < tvMmIn.length; i++) {
					tvMmIn[i].setVisibility(View.VISIBLE);
					// Text of 8 or more characters is narrowed to 0.9. "12.3456" (7 characters)
					// keeps scale 1, while "123.4567" (8 characters) is narrowed.
					if ( tvMmIn[i].getText().toString().length() < 8 ) {
						tvMmIn[i].setTextScaleX(1);
					}
					else {
						tvMmIn[i].setTextScaleX((float) 0.9);
					}
					if ( inTyp == 3 ) {
						tvMmInL[i].setBackgroundColor(Color.LTGRAY);
						tvMmInL[i].setGravity(Gravity.CENTER_HORIZONTAL
								| Gravity.CENTER_VERTICAL);
						tvMmInL[i].setTextScaleX((float) 0.8);
					}
					else {
						tvMmInL[i].setBackgroundColor(Color.argb(0x00, 0xff, 0xff, 0xff));
						tvMmInL[i].setGravity(Gravity.START);
						tvMmInL[i].setTextScaleX(1);
						// Splits only at the first dot, so "1.5" gives ["1","5"]. The fraction
						// part is looked up in stIn32[1][0..30], and the matching stIn32[0][j] is
						// shown with an inch mark. Both rows need at least 31 entries. With no dot
						// or no match, tvMmInR keeps its earlier text.
						String[] stII = tvMmIn[i].getText().toString().split("\\.", 2);
						if ( stII.length == 2 ) {
							// 有りる場合
							for (j = 0; j < 31; j++) {
								if ( stII[1].equals(stIn32[1][j]) ) {
									tvMmInR[i].setText(stIn32[0][j] + "″");
									tvMmInR[i].setTextScaleX((float) 0.65);
									break;
								}
							}
						}
					}
				}
				tvMmInA.setVisibility(View.VISIBLE);
				if ( tvMmInA.getText().toString().length() < 8 ) {
					tvMmInA.setTextScaleX(1);
				}
				else {
					tvMmInA.setTextScaleX((float) 0.9);
				}
				if ( inTyp == 3 ) {
					tvMmInLA.setGravity(Gravity.CENTER_HORIZONTAL
							| Gravity.CENTER_VERTICAL);
					tvMmInLA.setTextScaleX((float) 0.8);
				}
				else {
					tvMmInLA.setGravity(Gravity.START);
					tvMmInLA.setTextScaleX(1);
				}

				String stI = etFelWm1.getText().toString();
				// An empty field clears the converted text and is never passed to subKansan.
				if ( "".equals(stI) ) {
					tvFelWm1K.setText("");
				}
				else {
					tvFelWm1K.setText(subKansan(inUnit, stI, 5, 0));
				}
				stI = etFelWm2.getText().toString();
				if ( "".equals(stI) ) {
					tvFelWm2K.setText("");
				}
				else {
					tvFelWm2K.setText(subKansan(inUnit, stI, 5, 0));
				}

				break;
		}

		// Modes 0 and 2 always hide the converted rows, whatever llFFWm1 shows.
		if ( (inTyp == 0) || (inTyp == 2) ) {
			loFelWm1K.setVisibility(View.GONE);
			loFelWm2K.setVisibility(View.GONE);
		}
		else {
			// シールド使用[F71・F81]
			if ( this.llFFWm1.getVisibility() == View.VISIBLE ) {
				loFelWm1K.setVisibility(View.VISIBLE);
				loFelWm2K.setVisibility(View.VISIBLE);
			}
			else {
				loFelWm1K.setVisibility(View.GONE);
				loFelWm2K.setVisibility(View.GONE);
			}
		}
	}
}
