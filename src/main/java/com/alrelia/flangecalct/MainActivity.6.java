package com.alrelia.flangecalct;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

@SuppressLint({ "CutPasteId", "NewApi" })
public class MainActivity extends Activity implements View.OnClickListener {

	//Out of range messages for g1/g0 and h/h0
	private String[] stWoFVf;

	//Input is valid while the value is true
	private boolean flgKuuhaku;

	//Methods

    /**
     * This method computes the flange factors F, V and f together with g1/g0, h0 and h/h0.
     * Results are written to KeiK1[0..5]; range messages are written to stWoFVf.
     */
    public void subFlgFVf(double H, double g1, double g0, double lb, String Ftype, double[] KeiK1)
    {
    	double lf = 0.0;
    	double lv = 0.0;
    	double f = 0.0;
    	//Initialize the messages with empty
    	stWoFVf[0] = "";
    	stWoFVf[1] = "";
    	double g10;
    	double hh0;
    	double h0;
    	// Ftype must not be null. LWN sets h/h0 to zero, so only the g1/g0 range is reported for
    	// it.
    	if (Ftype.equals("LWN"))
    	{
    		//Fixed factors
    		lf = 0.90892;
    		lv = 0.550103;
    		f = 1.0;
    		g10 = 1.0;
    		hh0 = 0.0;
    		h0 = Math.pow(lb * g0, 0.5);
    	}
    	else
    	{
    		g10 = g1 / g0;
    		// la is zero when g1 equals g0 and negative when g1 is below g0.
    		double la = g10 - 1.0;
    		// For example lb = 100 and g0 = 4 give h0 = 20. A negative product gives NaN.
    		h0 = Math.pow(lb * g0, 0.5);
    		hh0 = H / h0;
    		// lc grows with (h/h0)^4, so h/h0 = 1 gives lc = 43.68 and lc/4 = 10.92. H = 0 makes
    		// lc zero, and the divisions by lc below then give infinite or NaN values.
    		double lc = 43.68 * Math.pow(hh0, 4.0);
    		//Coefficients of the linear system
    		double lc1 = 0.3333333333333333 + la / 12.0;
    		double lc2 = 0.11904761904761904 + 17.0 * la / 336.0;
    		double lc3 = 0.004761904761904762 + la / 360.0;
    		double lc4 = 0.030555555555555555 + 59.0 * la / 5040.0 + (1.0 + 3.0 * la) / lc;
    		double lc5 = 0.011111111111111112 + 5.0 * la / 1008.0 - Math.pow(1.0 + la, 3.0) / lc;
    		double lc6 = 0.008333333333333333 + 17.0 * la / 5040.0 + 1.0 / lc;
    		double lc7 = 0.07756132756132757 + 51.0 * la / 1232.0 + (8.571428571428571 + 225.0 * la / 14.0
    				+ 75.0 * Math.pow(la, 2.0) / 7.0 + 5.0 * Math.pow(la, 3.0) / 2.0) / lc;
    		double lc8 = 0.004473304473304474 + 128.0 * la / 45045.0 + (0.8571428571428571 + 15.0 * la / 7.0
    				+ 12.0 * Math.pow(la, 2.0) / 7.0 + 5.0 * Math.pow(la, 3.0) / 11.0) / lc;
    		double lc9 = 0.017625661375661374 + 653.0 * la / 73920.0
    				+ (0.5 + 33.0 * la / 14.0 + 39.0 * Math.pow(la, 2.0) / 28.0 + 25.0 * Math.pow(la, 3.0) / 84.0) / lc;
    		double lc10 = 0.007671957671957672 + 3.0 * la / 704.0
    				- (0.5 + 33.0 * la / 14.0 + 81.0 * Math.pow(la, 2.0) / 28.0 + 13.0 * Math.pow(la, 3.0) / 12.0) / lc;
    		double lc11 = 0.005125661375661375 + 1763.0 * la / 665280.0
    				+ (0.5 + 6.0 * la / 7.0 + 15.0 * Math.pow(la, 2.0) / 28.0 + 5.0 * Math.pow(la, 3.0) / 42.0) / lc;
    		double lc12 = 0.0003418803418803419 + 71.0 * la / 300300.0 + (0.22857142857142856 + 18.0 * la / 35.0
    				+ 156.0 * Math.pow(la, 2.0) / 385.0 + 6.0 * Math.pow(la, 3.0) / 55.0) / lc;
    		double lc13 = 0.0009151034151034151 + 937.0 * la / 1.6632E06 + (0.02857142857142857 + 6.0 * la / 35.0
    				+ 11.0 * Math.pow(la, 2.0) / 70.0 + 3.0 * Math.pow(la, 3.0) / 70.0) / lc;
    		double lc14 = 0.0004737854737854738 + 103.0 * la / 332640.0 - (0.02857142857142857 + 6.0 * la / 35.0
    				+ 17.0 * Math.pow(la, 2.0) / 70.0 + Math.pow(la, 3.0) / 10.0) / lc;
    		double lc15 = 0.00028018278018278016 + 97.0 * la / 554400.0 + (0.02857142857142857 + 3.0 * la / 35.0
    				+ Math.pow(la, 2.0) / 14.0 + 2.0 * Math.pow(la, 3.0) / 105.0) / lc;
    		//Determinant of the system
    		double lc16 = lc1 * lc7 * lc12 + lc2 * lc8 * lc3 + lc3 * lc8 * lc2
    				- (Math.pow(lc3, 2.0) * lc7 + Math.pow(lc8, 2.0) * lc1 + Math.pow(lc2, 2.0) * lc12);
    		// Cramer's rule on the symmetric 3x3 system whose determinant is lc16. lc17, lc20 and
    		// lc23 solve it for the right side (lc4, lc9, lc13), lc18, lc21 and lc24 for (lc5,
    		// lc10, lc14), and lc19, lc22 and lc25 for (lc6, lc11, lc15). Changing one coefficient
    		// means changing all nine numerators.
    		double lc17 = (lc4 * lc7 * lc12 + lc2 * lc8 * lc13 + lc3 * lc8 * lc9
    				- (lc13 * lc7 * lc3 + Math.pow(lc8, 2.0) * lc4 + lc12 * lc2 * lc9)) / lc16;
    		double lc18 = (lc5 * lc7 * lc12 + lc2 * lc8 * lc14 + lc3 * lc8 * lc10
    				- (lc14 * lc7 * lc3 + Math.pow(lc8, 2.0) * lc5 + lc12 * lc2 * lc10)) / lc16;
    		double lc19 = (lc6 * lc7 * lc12 + lc2 * lc8 * lc15 + lc3 * lc8 * lc11
    				- (lc15 * lc7 * lc3 + Math.pow(lc8, 2.0) * lc6 + lc12 * lc2 * lc11)) / lc16;
    		double lc20 = (lc1 * lc9 * lc12 + lc4 * lc8 * lc3 + lc3 * lc13 * lc2
    				- (Math.pow(lc3, 2.0) * lc9 + lc13 * lc8 * lc1 + lc12 * lc4 * lc2)) / lc16;
    		double lc21 = (lc1 * lc10 * lc12 + lc5 * lc8 * lc3 + lc3 * lc14 * lc2
    				- (Math.pow(lc3, 2.0) * lc10 + lc14 * lc8 * lc1 + lc12 * lc5 * lc2)) / lc16;
    		double lc22 = (lc1 * lc11 * lc12 + lc6 * lc8 * lc3 + lc3 * lc15 * lc2
    				- (Math.pow(lc3, 2.0) * lc11 + lc15 * lc8 * lc1 + lc12 * lc6 * lc2)) / lc16;
    		double lc23 = (lc1 * lc7 * lc13 + lc2 * lc9 * lc3 + lc4 * lc8 * lc2
    				- (lc3 * lc7 * lc4 + lc8 * lc9 * lc1 + Math.pow(lc2, 2.0) * lc13)) / lc16;
    		double lc24 = (lc1 * lc7 * lc14 + lc2 * lc10 * lc3 + lc5 * lc8 * lc2
    				- (lc3 * lc7 * lc5 + lc8 * lc10 * lc1 + Math.pow(lc2, 2.0) * lc14)) / lc16;
    		double lc25 = (lc1 * lc7 * lc15 + lc2 * lc11 * lc3 + lc6 * lc8 * lc2
    				- (lc3 * lc7 * lc6 + lc8 * lc11 * lc1 + Math.pow(lc2, 2.0) * lc15)) / lc16;
    		// lc26, lc29 and lc30 are the negated 1/4, 1/2 and 3/4 powers of lc/4, so lc/4 = 10.92
    		// gives lc29 of about -3.30.
    		double lc26 = -Math.pow(lc / 4.0, 0.25);
    		double lc27 = lc20 - lc17 - 0.4166666666666667 + lc17 * lc26;
    		double lc28 = lc22 - lc19 - 0.08333333333333333 + lc19 * lc26;
    		double lc29 = -Math.pow(lc / 4.0, 0.5);
    		double lc30 = -Math.pow(lc / 4.0, 0.75);
    		double lc31 = 3.0 * la / 2.0 - lc17 * lc30;
    		double lc32 = 0.5 - lc19 * lc30;
    		double lc33 = 0.5 * lc26 * lc32 + lc28 * lc31 * lc29 - (0.5 * lc30 * lc28 + lc32 * lc27 * lc29);
    		double lc34 = 0.08333333333333333 + lc18 - lc21 - lc18 * lc26;
    		double lc35 = -lc18 * Math.pow(lc / 4.0, 0.75);
    		// lc36 and lc37 come from a 2x2 Cramer step with lc33 as determinant, so lc33 equal to
    		// zero gives infinite or NaN factors.
    		double lc36 = (lc28 * lc35 * lc29 - lc32 * lc34 * lc29) / lc33;
    		double lc37 = (0.5 * lc26 * lc35 + lc34 * lc31 * lc29 - (0.5 * lc30 * lc34 + lc35 * lc27 * lc29)) / lc33;
    		// By linearity the combined solution is lc36 times the first solution, plus the
    		// second, plus lc37 times the third.
    		double le1 = lc17 * lc36 + lc18 + lc19 * lc37;
    		double le2 = lc20 * lc36 + lc21 + lc22 * lc37;
    		double le3 = lc23 * lc36 + lc24 + lc25 * lc37;
    		double le4 = 0.25 + lc37 / 12.0 + lc36 / 4.0 - le3 / 5.0 - 3.0 * le2 / 2.0 - le1;
    		double le5 = (0.5 + la / 6.0) * le1 + (0.25 + 11.0 * la / 84.0) * le2
    				+ (0.014285714285714285 + la / 105.0) * le3;
    		double le6 = le5 - (0.058333333333333334 + la / 36.0 + 3.0 * la / lc) * lc36 - 0.025 - la / 72.0
    				- (0.016666666666666666 + la / 120.0 + 1.0 / lc) * lc37;
    		// Types other than LWN, WN, SOh, SOHa, SOHb and SOHc leave F, V and f at 0.0.
    		if ((!Ftype.equals("WN")) && (!Ftype.equals("SOh")))
    		{
    			if ((Ftype.equals("SOHa")) || (Ftype.equals("SOHb")) || (Ftype.equals("SOHc")))
    			{
    				// SOH types use the second solution alone and get no caps.
    				lf = -((0.5 + la / 6.0) * lc18 + (0.25 + 11.0 * la / 84.0) * lc21
    						+ (0.014285714285714285 + la / 105.0) * lc24 - (0.025 + la / 72.0))
    						/ Math.pow(lc / 2.73, 0.25) / (Math.pow(1.0 + la, 3.0) / lc);
    				lv = (0.25 - lc24 / 5.0 - 3.0 * lc21 / 2.0 - lc18) / Math.pow(2.73 / lc, 0.25)
    						/ Math.pow(1.0 + la, 3.0);
    				f = 1.0;
    			}
    		}
    		else
    		{
    			//F is limited to 0.90892
    			lf = -le6 / Math.pow(lc / 2.73, 0.25) / (Math.pow(1.0 + la, 3.0) / lc);
    			// This is the same value LWN uses as its fixed F.
    			if (lf > 0.90892)
    			{
    				lf = 0.90892;
    			}
    			//V is limited to 0.550103
    			lv = le4 / Math.pow(2.73 / lc, 0.25) / Math.pow(1.0 + la, 3.0);
    			if (lv > 0.550103)
    			{
    				lv = 0.550103;
    			}
    			//f is at least 1.0
    			f = lc36 / (1.0 + la);
    			if (f < 1.0)
    			{
    				f = 1.0;
    			}
    		}
    	}
    	// KeiK1 must hold at least six entries.
    	KeiK1[0] = lf;
    	KeiK1[1] = lv;
    	KeiK1[2] = f;
    	//Ratio g1/g0
    	KeiK1[3] = g10;
    	KeiK1[4] = h0;
    	//Ratio h/h0
    	KeiK1[5] = hh0;
    	// An out-of-range value only sets a message, and the factors are still returned.
    	if (g10 < 1.0)
    	{
    		stWoFVf[0] = "g1/g0<1: Out of figure";
    	}
    	else if (g10 > 5.0)
    		stWoFVf[0] = "g1/g0>5: Out of figure";
    	if (!Ftype.equals("LWN"))
    	{
    		if (hh0 < 0.1)
    		{
    			stWoFVf[1] = "h/h0<0.1: Out of figure";
    		}
        	else if (hh0 > 2.0)
        	{
        		stWoFVf[1] = "h/h0>2: Out of figure";
        	}
    	}
    }

	/**
     * This method shows an error message and sets the focus in the input which is wrong
     */
    public void subInChk1(EditText edtText, int Message)
    {
	     // Message is a string resource id, as this Toast.makeText overload requires.
	     Toast.makeText(this, Message, Toast.LENGTH_LONG).show();
	     edtText.requestFocus();
    }
    
    /**
     * This method validates that the input is a number.
     * Type 2 requires a value above rangeLow when rangeLow equals rangeHigh, otherwise at least rangeLow.
     * Type 3 requires a value between rangeLow and rangeHigh.
     * Types of 10 and above are checked only while fieldContainer is visible.
     */
    public void subInChk0(EditText edtText, int Message, int fieldType, LinearLayout fieldContainer, double rangeLow, double rangeHigh)
    {
    	int inputType = fieldType;
    	// Type 13 is checked like type 3, but only while fieldContainer is visible. Below 10,
    	// fieldContainer is never read and may be null. Types other than 1 to 3 accept any
    	// nonempty text.
    	if (inputType >= 10)
    	{
    		inputType -= 10;
    	}
		// After a failed check later calls do nothing until flgKuuhaku is set true again, so only
		// the first bad field is reported.
		if (flgKuuhaku)
    	{
        	if ((fieldType<10) || (fieldContainer.getVisibility() == View.VISIBLE))
        	{
	        	// For types 1 to 3 a lone "." is rejected before parsing, since Double.parseDouble
	        	// throws on it.
	        	if (edtText.getText().toString().equals("")) 
	        	{
		        	//The input is empty
	        		Toast.makeText(this, Message, Toast.LENGTH_LONG).show();
				    edtText.requestFocus();
	        		flgKuuhaku = false;
		        } 
	        	else
	        		//The input is not a number
		        	if (((inputType==1) || (inputType==2) || (inputType==3)) && (edtText.getText().toString().equals("."))) 
		        	{
	        			Toast.makeText(this, Message, Toast.LENGTH_LONG).show();
					    edtText.requestFocus();
		        		flgKuuhaku = false;
		        	} 
		        	else
		        		//Lower limit is not inclusive
		        		if ((inputType==2) && (rangeLow == rangeHigh))
		        		{
		        			// Equal bounds mean a strict lower limit, so 0 and 0 require a value
		        			// above 0. With unequal bounds type 2 ignores rangeHigh.
		        			if (Double.parseDouble(edtText.getText().toString()) <= rangeLow)
		        			{
		        				Toast.makeText(this, Message, Toast.LENGTH_LONG).show();
		    	    	    	edtText.requestFocus();
		        				flgKuuhaku = false;
		        			}
		        		}
		        		else 
		        			//Lower limit is inclusive
		        			if ((inputType==2) && (rangeLow != rangeHigh))
		        			{
		        				if (Double.parseDouble(edtText.getText().toString()) < rangeLow)
		        				{
			        				Toast.makeText(this, Message, Toast.LENGTH_LONG).show();
		    	    		    	edtText.requestFocus();
			        				flgKuuhaku = false;
		        				}
		        			} 
		        			else 
		        				if ((inputType==3) && ((Double.parseDouble(edtText.getText().toString()) < rangeLow) || (Double.parseDouble(edtText.getText().toString()) > rangeHigh))) 
		        				{
			        				// Both bounds themselves are accepted.
			        				Toast.makeText(this, Message, Toast.LENGTH_LONG).show();
		    	    	    	    edtText.requestFocus();
			        				flgKuuhaku = false;
			        			} 
		        				else 
		        				{
		        					//Valid input
		        					flgKuuhaku = true;
		        				}
        	}
    	} 
    }
    
    /**
     * This method validates if the inputs are equals.
     */
    public void subInChk2(EditText edtText, int Message, String TxtA, String TxtB)
    {
		if(flgKuuhaku) 
    	{
	    	// Plain text comparison, so "1.0" and "1" count as different.
	    	if(!TxtA.equals(TxtB)) 
	    	{
	    		//The values are not the same
	    		Toast.makeText(this, Message, Toast.LENGTH_LONG).show();
	    	    edtText.requestFocus();
	    		flgKuuhaku = false;
	    	} 
	    	else 
	    	{
	    		//The values are the same
	    		flgKuuhaku = true;
	    	}
    	}
    }
}
