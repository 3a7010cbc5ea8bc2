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

/**
 * Unit-switching screen: each input EditText has a companion TextView that shows the same value in
 * the other unit system, and subUnitChange swaps the two.
 */
@SuppressLint({ "CutPasteId", "NewApi" })
public class MainActivity extends Activity implements View.OnClickListener {
	// The EditTexts below are the inputs that subUnitChange swaps with their converted TextViews.
	private EditText etDimOd,etDimBcd,etDimHl,etDimHh,etDimWel,etDimHd1,etDimHd0,etDimId,etDimThBol,etDimTh
	,etDimC,etDimThcf,etDimCc,etFelWm1,etFelWm2,etFelBStr,etFelBStrA,etFelBCD,etDsnTmp,etDsnPr
	,etBolE,etBolR,etBolHd,etBolOD,etBolMD,etBolMP,etBolMA
	,etShellT,etShellD,etShellC,etShellSo,etShellSa
	,etFlgYoD,etFlgSo,etFlgSa,etFlgY
	,etBolSo,etBolSa,etGasSeat,etGasW,etGasN,etGasOD,etGasT;
	private EditText[] etET;
	private LinearLayout llFFWm1,llFFWm2,llFFWm1b,llFFWm2b,grFlgIn,grShellIn,grBoltIn,loFelBM,loFelBStr,loFelBStrA,loFelNYd,loFelName,loFelBCD,loDimId;
	// tvMmIn, tvMmInL and tvMmInR are parallel by index with the tvMI order in subUnitChange, and
	// etET must follow that order too, since the inch branch reads etET[i].
	private TextView[] tvMmIn;
	private TextView[]tvMmInL;
	private TextView[]tvMmInR;
	private TextView tvFelWm1K,tvFelWm2K;
	private TextView tvMmInRA;
	private TextView tvMmInLA, tvMmInA;
	private boolean flgBolDorA=true;
	// Kept true for the whole of subUnitChange, including every setText it makes.
	private boolean flgUnitChg ;//インチとmmの変換を行う為の識別用
	private boolean flgUnitChgJikkou;
	private String stGas;
	private String[][] stIn32;

// inTani > 0 swaps input values with their converted displays; inTyp 0 or 1 picks the mm/MPa label
// set and any other value the inch/psi set. inTani <= 0 only relabels. Does nothing unless
// flgUnitChgJikkou is true.
public void subUnitChange(int inTyp, int inTani){
	if(flgUnitChgJikkou ==true){
		flgUnitChg =true;
		TextView[]tvNmm2PsiR,tvNmm2PsiL,tvNP,tvMI;
        EditText etI=null;
        String[] ss = {"", ""};
        String stI;
        String [] stII;
		tvNmm2PsiR =  new TextView[8];
		tvNmm2PsiL =  new TextView[8];
		tvNP =  new TextView[8];
		// Entry i pairs with the EditText picked for i in the loop below, and with tvMmIn[i]; both
		// orders must change together.
		tvMI = new TextView[27];
		TextView tv32 = (TextView) findViewById(R.id.tv32);
		TextView tv33 = (TextView) findViewById(R.id.tv33);
		TextView tv42 = (TextView) findViewById(R.id.tv42);
		TextView tv43 = (TextView) findViewById(R.id.tv43);
		TextView ID =(TextView) findViewById(R.id.tv34);
		TextView tvBcd=(TextView) findViewById(R.id.tv44);
		// These ids repeat in each included group, so the lookup must go through grFlgIn,
		// grShellIn or grBoltIn rather than the activity.
		tvNmm2PsiR[0] = (TextView) grFlgIn.findViewById(R.id.tvM22);
		tvNmm2PsiL[0] = (TextView) grFlgIn.findViewById(R.id.tvM23);
		tvNmm2PsiR[1] = (TextView) grFlgIn.findViewById(R.id.tvM32);
		tvNmm2PsiL[1] = (TextView) grFlgIn.findViewById(R.id.tvM33);
		tvNP[0] = (TextView) grFlgIn.findViewById(R.id.tvM24);
		tvNP[1] = (TextView) grFlgIn.findViewById(R.id.tvM34);
		tvNmm2PsiR[2] = (TextView) findViewById(R.id.tvF72);
		tvNmm2PsiL[2] = (TextView) findViewById(R.id.tvF73);
		tvNP[2] = (TextView) findViewById(R.id.tvF74);
		//Flg
		tvMI[0]=(TextView) findViewById(R.id.tvF84);
		tvNmm2PsiR[3] = (TextView) grShellIn.findViewById(R.id.tvM22);
		tvNmm2PsiL[3] = (TextView) grShellIn.findViewById(R.id.tvM23);
		tvNmm2PsiR[4] = (TextView) grShellIn.findViewById(R.id.tvM32);
		tvNmm2PsiL[4] = (TextView) grShellIn.findViewById(R.id.tvM33);
		tvNP[3] = (TextView) grShellIn.findViewById(R.id.tvM24);
		tvNP[4] = (TextView) grShellIn.findViewById(R.id.tvM34);
		//Shell
		tvMI[1]=(TextView) findViewById(R.id.tvS14);
		tvMI[2]=(TextView) findViewById(R.id.tvS24);
		tvMI[3]=(TextView) findViewById(R.id.tvS34);
		tvNmm2PsiR[5] = (TextView) grBoltIn.findViewById(R.id.tvM22);
		tvNmm2PsiL[5] = (TextView) grBoltIn.findViewById(R.id.tvM23);
		tvNmm2PsiR[6] = (TextView) grBoltIn.findViewById(R.id.tvM32);
		tvNmm2PsiL[6] = (TextView) grBoltIn.findViewById(R.id.tvM33);
		tvNP[5] = (TextView) grBoltIn.findViewById(R.id.tvM24);
		tvNP[6] = (TextView) grBoltIn.findViewById(R.id.tvM34);
		//Bolt
		tvMI[4]=(TextView) findViewById(R.id.tvB24);
		tvMI[5]=(TextView) findViewById(R.id.tvB34);
		tvMI[6]=(TextView) findViewById(R.id.tvB44);
		tvMI[7]=(TextView) findViewById(R.id.tvB54);
		tvMI[8]=(TextView) findViewById(R.id.tvB64);
		tvMI[9]=(TextView) findViewById(R.id.tvB74);
		TextView tvMIA = (TextView) findViewById(R.id.tvB34a);
		tvNmm2PsiR[7]=(TextView) findViewById(R.id.tvG12);
		tvNmm2PsiL[7]=(TextView) findViewById(R.id.tvG13);
		tvNP[7] = (TextView) findViewById(R.id.tvG14);
		//Gasket
		tvMI[10]=(TextView) findViewById(R.id.tvG24);
		tvMI[11]=(TextView) findViewById(R.id.tvG34);
		tvMI[12]=(TextView) findViewById(R.id.tvG44);
		tvMI[13]=(TextView) findViewById(R.id.tvG54);
		//Dimension
		tvMI[14] = (TextView) findViewById(R.id.tvFD14);
		tvMI[15] = (TextView) findViewById(R.id.tvFD24);
		tvMI[16] = (TextView) findViewById(R.id.tvFD34);
		tvMI[17] = (TextView) findViewById(R.id.tvFD44);
		tvMI[18] = (TextView) findViewById(R.id.tvD14);
		tvMI[19] = (TextView) findViewById(R.id.tvD24);
		tvMI[20] = (TextView) findViewById(R.id.tvD34);
		tvMI[21] = (TextView) findViewById(R.id.tvD44);
		tvMI[22] = (TextView) findViewById(R.id.tvD54);
		tvMI[23] = (TextView) findViewById(R.id.tvD64);
		tvMI[24] = (TextView) findViewById(R.id.tvD74);
		tvMI[25] = (TextView) findViewById(R.id.tvD84);
		tvMI[26] = (TextView) findViewById(R.id.tvD94);
		TextView tvFelW1T = (TextView) findViewById(R.id.tvFF14);
		TextView tvFelW2T = (TextView) findViewById(R.id.tvFF24);
		TextView tvFelW1KT = (TextView) findViewById(R.id.tvFF12kansan);
		TextView tvFelW2KT = (TextView) findViewById(R.id.tvFF22kansan);

        // swap each input value with its converted counterpart
        if(inTani>0){

            // Read the display before subMarume0Tv overwrites it with the input value.
            stI=ID.getText().toString();
            // A display starting with "Over" is not taken back as a value; the input is set to "0"
            // instead.
            if(stI.startsWith("Over")) {
        	subMarume0Tv(etDsnPr.getText().toString(),ID);
        	etDsnPr.setText("0");
            }else{
            	subMarume0Tv(etDsnPr.getText().toString(),ID);
            	subMarume0(stI, etDsnPr);
            }
            stI=tvBcd.getText().toString();
            if(stI.startsWith("Over")){
        	subMarume0Tv(etDsnTmp.getText().toString(),tvBcd);
        	etDsnTmp.setText("0");
            }else{
            	subMarume0Tv(etDsnTmp.getText().toString(),tvBcd);
            	subMarume0(stI, etDsnTmp);
            }
            // tvNP has 8 entries, so only indices 0 to 7 are reached.
            for(int i=0;i<tvNP.length;i++){
        	
		if(i==0){
		    etI=etFlgSo;
		}if(i==1){
		    etI=etFlgSa;
		}if(i==2){
		    etI=etFlgY;
		}if(i==3){
		    etI=etShellSo;
		}if(i==4){
		    etI=etShellSa;
		}if(i==5){
		    etI=etBolSo;
		}if(i==6){
		    etI=etBolSa;
		}if(i==7){
		    etI=etGasSeat;
		}if(i==8){
		    etI=etFelBStr;
		}if(i==9){
		    etI=etFelBStrA;
		}
                stI=tvNP[i].getText().toString();
                if(stI.startsWith("Over")){
        	subMarume0Tv(etI.getText().toString(),tvNP[i]);
        	etI.setText("0");
                    }else{
            	subMarume0Tv(etI.getText().toString(),tvNP[i]);
            	subMarume0(stI, etI);
                    }
                }
            for(int i=0;i<tvMI.length;i++){
        	// Index 21 (etDimId) is only swapped while its row is visible; when hidden, its scale
        	// is left unchanged too.
        	if(i!=21||loDimId.getVisibility()==View.VISIBLE){
        	if(i==0){
		    etI=etFlgYoD;
		}if(i==1){
		    etI=etShellD;
		}if(i==2){
		    etI=etShellT;
		}if(i==3){
		    etI=etShellC;
		}if(i==4){
        	    etI=etBolOD;
		}if(i==5){
        	    etI=etBolMD;
		}if(i==6){
        	    etI=etBolMP;
		}if(i==7){
		    etI=etBolE;
		}if(i==8){
		    etI=etBolR;
		}if(i==9){
		    etI=etBolHd;
		}if(i==10){
		    etI=etGasOD;
		}if(i==11){
		    etI=etGasN;
		}if(i==12){
		    etI=etGasW;
		}if(i==13){
		    etI=etGasT;
		}if(i==14){
		    etI=etDimOd;
		}if(i==15){
		    etI=etDimBcd;
		}if(i==16){
		    etI=etDimHl;
		}if(i==17){
		    etI=etDimHh;
		}if(i==18){
		    etI=etDimWel;
		}if(i==19){
		    etI=etDimHd1;
		}if(i==20){
		    etI=etDimHd0;
		}if(i==21){
		    etI=etDimId;
		}if(i==22){
		    etI=etDimThBol;
		}if(i==23){
		    etI=etDimTh;
		}if(i==24){
		    etI=etDimC;
		}if(i==25){
		    etI=etDimThcf;
		}if(i==26){
		    etI=etDimCc;
		}
		
                stI=tvMI[i].getText().toString();
                if(stI.startsWith("Over")){
                    subMarume0Tv(etI.getText().toString(),tvMI[i]);
                    etI.setText("0");
                }else{
			subMarume0Tv(etI.getText().toString(), tvMI[i]);
			subMarume0(stI, etI);
                }
            // Shrink texts of 8 or more characters so they fit the column.
            if((tvMmIn[i].getText().toString()).length()<8){
        	tvMmIn[i].setTextScaleX(1.0f);
            }else{
        	tvMmIn[i].setTextScaleX(0.9f);
            }
        	}
            }
        stI=tvMIA.getText().toString();
        if(stI.startsWith("Over") ){
            subMarume0Tv(etBolMA.getText().toString(),tvMIA);
            etBolMA.setText("0");
        }else{
            subMarume0Tv(etBolMA.getText().toString(),tvMIA);
            subMarume0(stI, etBolMA);
        }
            if(tvMmInA.getText().toString().length()<8){
        	tvMmInA.setTextScaleX(1.0f);
            }else{
        	tvMmInA.setTextScaleX(0.9f);
            }
            // These two are swapped as plain text, with no rounding.
            stI=etFelWm1.getText().toString();
            etFelWm1.setText(tvFelWm1K.getText().toString());
            tvFelWm1K.setText(stI);
            stI=etFelWm2.getText().toString();
            etFelWm2.setText(tvFelWm2K.getText().toString());
            tvFelWm2K.setText(stI);
            // With no etFelBCD value, the alternate rows are hidden and their fields cleared, so
            // later swaps see them empty.
            if(etFelBCD.getText().toString().equals("")){
                llFFWm1.setVisibility(View.VISIBLE);
                llFFWm1b.setVisibility(View.GONE);
                llFFWm2.setVisibility(View.VISIBLE);
                llFFWm2b.setVisibility(View.GONE);
                loFelBM.setVisibility(View.GONE);
                loFelBStr.setVisibility( View.GONE);
                loFelBStrA.setVisibility(View.GONE);
                loFelNYd.setVisibility( View.GONE);                            
                loFelBCD.setVisibility(View.GONE);
                loFelName.setVisibility(View.GONE);
                etFelBStr.setText("");
                etFelBStrA.setText("");
                etFelBCD.setText("");
            }else{
                llFFWm1.setVisibility(View.GONE);
                llFFWm1b.setVisibility(View.VISIBLE);
                llFFWm2.setVisibility(View.GONE);
                llFFWm2b.setVisibility(View.VISIBLE);
                loFelBM.setVisibility( View.VISIBLE);
                loFelBStr.setVisibility( View.VISIBLE);
                loFelBStrA.setVisibility(View.VISIBLE);
                loFelNYd.setVisibility( View.VISIBLE);                            
                loFelBCD.setVisibility(View.VISIBLE);
                loFelName.setVisibility(View.VISIBLE);
            }
        }

        if(inTyp==0 ||inTyp==1){
            tv33.setText( R.string.mpa);
            tv32.setText( R.string.psi);
            tv33.setTextScaleX(1.0f);
            tv32.setTextScaleX(1.0f);
            tv43.setText( R.string.desi);
            tv42.setText( R.string.def);
            for(int i=0;i<tvNmm2PsiL.length;i++){
                tvNmm2PsiL[i].setText(R.string.nmm2);
                tvNmm2PsiR[i].setText( R.string.psi);
                tvNmm2PsiL[i].setTextScaleX(0.75f);
                tvNmm2PsiR[i].setTextScaleX(1.0f);
            }
            //Flange
            for(int i=0;i<tvMmInL.length;i++){
                tvMmInL[i].setText(R.string.mm);
                tvMmInR[i].setText( R.string.in);
                tvMmInR[i].setTextScaleX(1.0f);
                // Limit 2 splits at the first dot only; a value without a dot gives length 1 and
                // keeps the plain inch label.
                stII=tvMmIn[i].getText().toString().split("\\.", 2);
                if(stII.length==2){
                    // Compares the digits after the dot as exact text against the first 31 entries
                    // of stIn32 row 1, so stIn32 needs at least 31 columns and "5" and "50" match
                    // differently.
                    for(int j=0;j<31;j++){
                        if(stII[1].equals(stIn32[1][j])){
                            // Row 0 holds the label shown for the matching row 1 entry, followed
                            // by the inch mark ″.
                            tvMmInR[i].setText(stIn32[0][j] + "\u2033");
                            tvMmInR[i].setTextScaleX(0.65f);
                            break;
                        }
                    }
                }
                tvMmInL[i].setBackgroundColor(Color.argb(0, 255, 255, 255));
                tvMmInL[i].setGravity(Gravity.START);
                tvMmInL[i].setTextScaleX(1.0f);
            }
            tvMmInLA.setText(R.string.mm2);
            tvMmInRA.setText(R.string.in2);
            tvMmInLA.setGravity(Gravity.START);
        	tvFelW1T.setText( R.string.n);
        	tvFelW2T.setText( R.string.n);
        	tvFelW1KT.setText( R.string.lb);
        	tvFelW2KT.setText( R.string.lb);
        }else{
            tv33.setText( R.string.psi);
            tv32.setText( R.string.mpa);
            tv33.setTextScaleX(1.0f);
            tv32.setTextScaleX(0.9f);
            tv43.setText( R.string.def);
            tv42.setText( R.string.desi);
            for(int i=0;i<tvNmm2PsiL.length;i++){
                tvNmm2PsiL[i].setText(R.string.psi);
                tvNmm2PsiR[i].setText( R.string.nmm2);
                tvNmm2PsiL[i].setTextScaleX(1.0f);
                tvNmm2PsiR[i].setTextScaleX(0.55f);
            }
            // Flange
            for(int i=0;i<tvMmInL.length;i++){
                tvMmInL[i].setText(R.string.in);
                tvMmInR[i].setText( R.string.mm);
                tvMmInL[i].setTextScaleX(1.0f);
                tvMmInR[i].setTextScaleX(1.0f);
                // Index 27 keeps the transparent, start-aligned look; the other inch labels get a
                // grey, centred background.
                if(i==27){
                    tvMmInL[i].setBackgroundColor(Color.argb(0, 255, 255, 255));
                    tvMmInL[i].setGravity(Gravity.START);
                }else{
                    tvMmInL[i].setBackgroundColor(Color.LTGRAY);
                    tvMmInL[i].setGravity(Gravity.CENTER);
                }
                // With flgBolDorA false, index 5 keeps the plain inch label and gets no fraction
                // lookup.
                if(i==5 && flgBolDorA==false){
                    tvMmInL[i].setBackgroundColor(Color.argb(0, 255, 255, 255));
                }else{
                    tvMmInL[i].setText("in.");
                    // In inch mode the inch value now sits in the input, so the lookup reads
                    // etET[i] rather than tvMmIn[i].
                    stII=etET[i].getText().toString().split("\\.", 2);
                    if(stII.length==2){
                        for(int j=0;j<31;j++){
                            if(stII[1].equals(stIn32[1][j])){
                                tvMmInL[i].setText(stIn32[0][j]+ "\u2033");
                                tvMmInL[i].setTextScaleX(0.8f);
                                break;
                            }
                        }
                    }                            
                }                    
            }
            tvMmInLA.setText(R.string.in2);
            tvMmInRA.setText(R.string.mm2);
            tvMmInLA.setGravity(Gravity.CENTER);
        	tvFelW1T.setText( R.string.lb);
        	tvFelW2T.setText( R.string.lb);
        	tvFelW1KT.setText( R.string.n);
        	tvFelW2KT.setText( R.string.n);
        }

        // Runs while flgUnitChg is still true.
        subGasZa(stGas);

        // Cleared only after every swap and relabel, so code that checks the flag sees the whole
        // call as one unit change.
        flgUnitChg = false;

    }
}

}
