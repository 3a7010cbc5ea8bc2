package com.alrelia.flangecalct;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.alrelia.flangecalcwt.R;

import java.io.File;
import java.io.FileInputStream;
import java.util.Locale;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.poifs.filesystem.POIFSFileSystem;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;

/**
 * Several child ids such as et_flg_mat, et_flg_asd, btn_mat and tvM24 repeat across included
 * layouts. That is why the lookups below go through the group containers.
 */
@SuppressLint({ "CutPasteId", "NewApi" })
public class MainActivity extends Activity implements View.OnClickListener{

    private EditText[] etET;
    private int inRows;					// フランジ計算の設定ファイルの行数

    private EditText etFlgMat,etFlgSo,etFlgSa,etFlgJe,etFlgY,etFlgYoD;
    private EditText etShellM,etShellD,etShellT,etShellC,etShellSo,etShellSa;
    private EditText etBolMat,etBolSo,etBolSa,etBolYD,etBolMD,etBolMA,etBolOD,
            etBolMP,etBolE,etBolR,etBolHd,etBolN;
    private EditText etGasMat,etGasZa,etGasType,etGasTypeJ,etGasTypeE,etGasSeat;//ガスケット関係
    private EditText etGasN,etGasW,etGasBasW,etGasT,etGasOD;
    private EditText etDimOd,etDimBcd,etDimId,etDimHh,etDimHl;//寸法
    private EditText etDimHd0,etDimHd1,etDimWel,etDimThBol,etDimTh,etDimThcf,etDimC,etDimCc;//寸法
    private EditText etDsnSym,etDsnDis,etDsnPr,etDsnTmp;//設計条件
    private EditText etFelWm1b,etFelWm2b;//フランジ応力ボルトスパン伝達外側用
    private EditText etFtygs,etFacGg1,etFacHho,etFacK;//フランジタイプ・Gg1,hho,K
    private EditText etGasFac;//ガスケット係数
    private EditText etFacT,etFacZ,etFacY,etFacU,etFacF,etFacV,etFacFL,etFacVL,etFacSF;//フランジ係数
    private EditText etFacToff,etFacZoff,etFacYoff,etFacUoff,etFacFoff,etFacVoff,etFacFLoff,etFacVLoff,etFacSFoff;//フランジ係数（振り分け）
    private EditText etFacToff0,etFacZoff0,etFacYoff0,etFacUoff0,etFacFoff0,etFacVoff0,etFacFLoff0,etFacVLoff0,etFacSFoff0;//フランジ係数（振り分け）０
    private EditText etFelWm1,etFelWm2,etFelNYd,etFelBM,etFelBCD,etFelBStr,etFelBStrA;//フランジ応力
    private Button btnFin,btnUnit,btnSdb,btnSab,btnP,btnM,btnDis;
    private Button btnBoltM,btnBoltU,btnBSize,btnCalc,btnFCal,btnFInp,btnRead;
    private Button btnUp,btnDwn,btnHd,btnHh,btnFMat,btnId,btnOd;
    private Button btnGMat,btnSMat,btnBMat,btnBolUp,btnBolDwn,btnWm1,btnWm2;
    private Button btnYes,btnNo;
    private LinearLayout llFFWm1,llFFWm1b,llFFWm2,llFFWm2b,llGasType,llBoltA,llBoltD;//フランジ応力計算　ボルトスパン隅用・外側用,ガスケット新係数
    private LinearLayout loDimHabL,loDimHabH,loDimWel,loDimHabD0,loDimHabD1;//寸法
    private LinearLayout loDimThBol,loDimThCF,loDimColCF,loDimId,loFacHab,loFacGh;//寸法
    private HorizontalScrollView hsGasT;//ガスケット形式の横スクロール
    private LinearLayout grFlange,grShell,grBolt,grGasket,grDsnDat;
    private LinearLayout grFlgIn,grShellIn,grBoltIn;
    private LinearLayout grDimension,grDimFTyp,grFFlange,grFFactor;
    private boolean flgJE;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        setContentView(R.layout.activity_main);
        // From KitKat on, the app uses a per-app documents directory. Below that level, it uses a
        // fixed folder under the external storage root.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {

            File[] fileA = this.getExternalFilesDirs(Environment.DIRECTORY_DOCUMENTS);
            // The last entry of getExternalFilesDirs is taken. That entry is the primary volume
            // when only one exists and a secondary volume when several do.
            stSdDir = fileA[fileA.length-1].toString();

        }else{
            stSdDir = Environment.getExternalStorageDirectory().getPath() + "/FlangeCalculp2";
        }
        //日本語の設定の場合にはtrue
        if(Locale.JAPAN.equals(Locale.getDefault())) {
            flgJE=true;
        }else{
            flgJE=false;
        }

        sc1=(ScrollView)findViewById(R.id.scroll);

        // There are 27 slots, 0 to 26, and each is filled below. A slot's index is also the code
        // its watcher passes to subSunpouC. Renumbering a slot changes which row the watcher
        // updates.
        etET =new EditText[27];

        btnFin=(Button)findViewById(R.id.btn_fin);
        btnFin.setOnClickListener(this);

        btnUnit=(Button)findViewById(R.id.btn_unit);
        btnUnit.setOnClickListener(this);

        btnUp=(Button)findViewById(R.id.btn_up);
        btnUp.setOnClickListener(this);

        btnDwn=(Button)findViewById(R.id.btn_dwn);
        btnDwn.setOnClickListener(this);


        btnCalc=(Button)findViewById(R.id.btn_calc);
        btnCalc.setOnClickListener(this);

        btnRead=(Button)findViewById(R.id.btn_read);
        btnRead.setOnClickListener(this);
//設計条件
        grDsnDat=(LinearLayout)findViewById(R.id.grp_design);

        btnP=(Button)grDsnDat.findViewById(R.id.btn_p);
        btnP.setOnClickListener(this);

        btnM=(Button)grDsnDat.findViewById(R.id.btn_m);
        btnM.setOnClickListener(this);

        btnDis=(Button)grDsnDat.findViewById(R.id.btn_dis);
        btnDis.setOnClickListener(this);

        etDsnSym=(EditText)grDsnDat.findViewById(R.id.et_symb);
        etDsnDis=(EditText)grDsnDat.findViewById(R.id.et_disc);
        etDsnPr=(EditText)grDsnDat.findViewById(R.id.et_designp);
        etDsnTmp=(EditText)grDsnDat.findViewById(R.id.et_designt);

//フランジ

        grFlange=(LinearLayout)findViewById(R.id.grp_flange);
        // The flange, shell and bolt material rows use the same included layout. Each lookup must
        // be scoped to grFlgIn, grShellIn or grBoltIn, because a root-level findViewById returns
        // only the first match.
        grFlgIn=(LinearLayout)grFlange.findViewById(R.id.gr_mat_flg);

        etFlgMat=(EditText)grFlgIn.findViewById(R.id.et_flg_mat);
        etFlgSo=(EditText)grFlgIn.findViewById(R.id.et_flg_asd);
        etFlgSa=(EditText)grFlgIn.findViewById(R.id.et_flg_asa);

        etFlgJe=(EditText)findViewById(R.id.et_flg_je);
        etFlgY=(EditText)findViewById(R.id.et_flg_y);

        etFlgYoD=(EditText)findViewById(R.id.et_flg_dt);
        etET[0] = etFlgYoD;

        // This is the flange's btn_mat. The shell and bolt buttons with the same id are reached
        // through grShell and grBolt.
        btnFMat=(Button)grFlgIn.findViewById(R.id.btn_mat);
        btnFMat.setOnClickListener(this);

        etFtygs=(EditText)grFlange.findViewById(R.id.et_flg_tag);

        // btn_ff and btn_wn also exist under grDimFTyp, so these buttons must be found through
        // grFlange.
        btnFgs[0]=(ImageButton)grFlange.findViewById(R.id.btn_ff);
        btnFgs[0].setOnClickListener(this);

        btnFgs[1]=(ImageButton)grFlange.findViewById(R.id.btn_mfm);
        btnFgs[1].setOnClickListener(this);

        btnFgs[2]=(ImageButton)grFlange.findViewById(R.id.btn_mff);
        btnFgs[2].setOnClickListener(this);

        btnFgs[3]=(ImageButton)grFlange.findViewById(R.id.btn_ttm);
        btnFgs[3].setOnClickListener(this);

        btnFgs[4]=(ImageButton)grFlange.findViewById(R.id.btn_ttf);
        btnFgs[4].setOnClickListener(this);

        btnFgs[5]=(ImageButton)grFlange.findViewById(R.id.btn_rtj);
        btnFgs[5].setOnClickListener(this);

        btnFgs[6]=(ImageButton)grFlange.findViewById(R.id.btn_mf3);
        btnFgs[6].setOnClickListener(this);


        btnFty[0]=(ImageButton)grFlange.findViewById(R.id.btn_wn);
        btnFty[0].setOnClickListener(this);

        btnFty[1]=(ImageButton)grFlange.findViewById(R.id.btn_lwn);
        btnFty[1].setOnClickListener(this);

        btnFty[2]=(ImageButton)grFlange.findViewById(R.id.btn_soha);
        btnFty[2].setOnClickListener(this);

        btnFty[3]=(ImageButton)grFlange.findViewById(R.id.btn_sohb);
        btnFty[3].setOnClickListener(this);

        btnFty[4]=(ImageButton)grFlange.findViewById(R.id.btn_soh);
        btnFty[4].setOnClickListener(this);

        btnFty[5]=(ImageButton)grFlange.findViewById(R.id.btn_soa);
        btnFty[5].setOnClickListener(this);

        btnFty[6]=(ImageButton)grFlange.findViewById(R.id.btn_sob);
        btnFty[6].setOnClickListener(this);

        btnFty[7]=(ImageButton)grFlange.findViewById(R.id.btn_cf);
        btnFty[7].setOnClickListener(this);

        btnFty[8]=(ImageButton)grFlange.findViewById(R.id.btn_fo);
        btnFty[8].setOnClickListener(this);

        btnFty[9]=(ImageButton)grFlange.findViewById(R.id.btn_sohc);
        btnFty[9].setOnClickListener(this);

        btnFty[10]=(ImageButton)grFlange.findViewById(R.id.btn_soc);
        btnFty[10].setOnClickListener(this);

        btnYes=(Button)grFlange.findViewById(R.id.btn_yes);
        btnYes.setOnClickListener(this);
        btnNo =(Button)grFlange.findViewById(R.id.btn_no);
        btnNo.setOnClickListener(this);

        loFlg7=(LinearLayout)grFlange.findViewById(R.id.inlo_flg7);
        loFlg7.setVisibility(View.GONE);
        loFlgJe=(LinearLayout)grFlange.findViewById(R.id.inlo_flgje);
        loFlgJe.setVisibility(View.GONE);
        loFlgY=(LinearLayout)grFlange.findViewById(R.id.inlo_flgy);
        loFlgY.setVisibility(View.GONE);
        loFlgDT=(LinearLayout)grFlange.findViewById(R.id.inlo_flgdt);
        loFlgDT.setVisibility(View.GONE);


        grShell=(LinearLayout)findViewById(R.id.grp_shell);
        grShellIn=(LinearLayout)grShell.findViewById(R.id.gr_mat_she);

        btnId=(Button)grShell.findViewById(R.id.btn_id);
        btnId.setOnClickListener(this);
        btnOd=(Button)grShell.findViewById(R.id.btn_od);
        btnOd.setOnClickListener(this);
        btnSMat=(Button)grShell.findViewById(R.id.btn_mat);
        btnSMat.setOnClickListener(this);

        etShellM=(EditText)grShellIn.findViewById(R.id.et_flg_mat);
        etShellD=(EditText)grShell.findViewById(R.id.et_she_dia);
        etET[1] = etShellD;
        etShellT=(EditText)grShell.findViewById(R.id.et_she_th);
        etET[2]=etShellT;
        etShellC=(EditText)grShell.findViewById(R.id.et_she_ca);
        etET[3]=etShellC;
        etShellSo=(EditText)grShellIn.findViewById(R.id.et_flg_asd);
        etShellSa=(EditText)grShellIn.findViewById(R.id.et_flg_asa);

        grBolt=(LinearLayout)findViewById(R.id.grp_bolt);
        grBoltIn=(LinearLayout)grBolt.findViewById(R.id.gr_mat_bol);
        llBoltD=(LinearLayout)findViewById(R.id.ll_bol_d);
        llBoltA=(LinearLayout)findViewById(R.id.ll_bol_a);

        etBolMat=(EditText)grBoltIn.findViewById(R.id.et_flg_mat);
        etBolSo=(EditText)grBoltIn.findViewById(R.id.et_flg_asd);
        etBolSa=(EditText)grBoltIn.findViewById(R.id.et_flg_asa);

        btnBoltM=(Button)grBolt.findViewById(R.id.btn_boltm);
        btnBoltM.setOnClickListener(this);
        btnBoltU=(Button)grBolt.findViewById(R.id.btn_boltu);
        btnBoltU.setOnClickListener(this);
        btnBolUp=(Button)grBolt.findViewById(R.id.btn_bol_up);
        btnBolUp.setOnClickListener(this);
        btnBolDwn=(Button)grBolt.findViewById(R.id.btn_bol_dwn);
        btnBolDwn.setOnClickListener(this);
        btnBMat=(Button)grBolt.findViewById(R.id.btn_mat);
        btnBMat.setOnClickListener(this);

        btnBSize=(Button)findViewById(R.id.btn_bolsize);
        btnBSize.setOnClickListener(this);

        etBolYD=(EditText)grBolt.findViewById(R.id.et_bol_ydia);
        etBolMD=(EditText)grBolt.findViewById(R.id.et_bol_mdia);
        // The bolt slots are not filled in view order: 4 is the outside diameter and 5 is the one
        // assigned here. The index, not the order of the lines, is what counts.
        etET[5] = etBolMD;
        etBolMA=(EditText)grBolt.findViewById(R.id.et_bol_ma);
        etBolOD =(EditText)grBolt.findViewById(R.id.et_bol_odia);
        etET[4] = etBolOD;
        etBolMP=(EditText)grBolt.findViewById(R.id.et_bol_mpich);
        etET[6] = etBolMP;
        etBolE=(EditText)grBolt.findViewById(R.id.et_bol_E);
        etET[7]=etBolE;
        etBolR=(EditText)grBolt.findViewById(R.id.et_bol_R);
        etET[8]=etBolR;
        etBolHd=(EditText)grBolt.findViewById(R.id.et_bol_hd);
        etET[9]=etBolHd;

        // The bolt count has no etET slot, so the dimension watcher never sees it.
        etBolN=(EditText)grBolt.findViewById(R.id.et_bol_num);

        btnSdb=(Button)grBolt.findViewById(R.id.btn_sdb);
        btnSdb.setOnClickListener(this);

        btnSab=(Button)grBolt.findViewById(R.id.btn_sab);
        btnSab.setOnClickListener(this);

        tvSdb=(TextView)grBolt.findViewById(R.id.tv_sdb);

        grGasket=(LinearLayout)findViewById(R.id.grp_gasket);

        hsGasT=(HorizontalScrollView)grGasket.findViewById(R.id.horizontalScrollView0);
        loGasT0=(LinearLayout)grGasket.findViewById(R.id.lo_gas_typ0);
        loGasT=(LinearLayout)grGasket.findViewById(R.id.lo_gas_typ);
        tvDimNote = (TextView)findViewById(R.id.tv_flgNote);
        hsGasT.setVisibility(View.VISIBLE);
        loGasT.setVisibility(View.GONE);
        loGasT0.setVisibility(View.GONE);

        btnGasTyp[0]=(ImageButton)grGasket.findViewById(R.id.btn_gas_seet);
        btnGasTyp[0].setOnClickListener(this);
        btnGasTyp[1]=(ImageButton)grGasket.findViewById(R.id.btn_gas_spir);
        btnGasTyp[1].setOnClickListener(this);
        btnGasTyp[2]=(ImageButton)grGasket.findViewById(R.id.btn_gas_cofi);
        btnGasTyp[2].setOnClickListener(this);
        btnGasTyp[3]=(ImageButton)grGasket.findViewById(R.id.btn_gas_corr);
        btnGasTyp[3].setOnClickListener(this);
        btnGasTyp[4]=(ImageButton)grGasket.findViewById(R.id.btn_gas_gmet);
        btnGasTyp[4].setOnClickListener(this);
        btnGasTyp[5]=(ImageButton)grGasket.findViewById(R.id.btn_gas_smet);
        btnGasTyp[5].setOnClickListener(this);
        btnGasTyp[6]=(ImageButton)grGasket.findViewById(R.id.btn_gas_rj);
        btnGasTyp[6].setOnClickListener(this);

        btnGMat=(Button)grGasket.findViewById(R.id.btn_gas_mat);
        btnGMat.setOnClickListener(this);

        btnGasZa[0]=(ImageButton)grGasket.findViewById(R.id.btn_gas1a);
        btnGasZa[0].setOnClickListener(this);

        btnGasZa[1]=(ImageButton)grGasket.findViewById(R.id.btn_gas1b);
        btnGasZa[1].setOnClickListener(this);

        btnGasZa[2]=(ImageButton)grGasket.findViewById(R.id.btn_gas1c);
        btnGasZa[2].setOnClickListener(this);

        btnGasZa[3]=(ImageButton)grGasket.findViewById(R.id.btn_gas1d);
        btnGasZa[3].setOnClickListener(this);

        btnGasZa[4]=(ImageButton)grGasket.findViewById(R.id.btn_gas2);
        btnGasZa[4].setOnClickListener(this);

        btnGasZa[5]=(ImageButton)grGasket.findViewById(R.id.btn_gas3);
        btnGasZa[5].setOnClickListener(this);

        btnGasZa[6]=(ImageButton)grGasket.findViewById(R.id.btn_gas4);
        btnGasZa[6].setOnClickListener(this);

        btnGasZa[7]=(ImageButton)grGasket.findViewById(R.id.btn_gas5);
        btnGasZa[7].setOnClickListener(this);

        btnGasZa[8]=(ImageButton)grGasket.findViewById(R.id.btn_gas6);
        btnGasZa[8].setOnClickListener(this);

        btnGasZa[9]=(ImageButton)grGasket.findViewById(R.id.btn_gas1a1);
        btnGasZa[9].setOnClickListener(this);

        btnGasZa[10]=(ImageButton)grGasket.findViewById(R.id.btn_gas1b1);
        btnGasZa[10].setOnClickListener(this);

        btnGasZa[11]=(ImageButton)grGasket.findViewById(R.id.btn_gas61);
        btnGasZa[11].setOnClickListener(this);

        btnGasZa[12]=(ImageButton)grGasket.findViewById(R.id.btn_gas2e);
        btnGasZa[12].setOnClickListener(this);

        btnGasZa[13]=(ImageButton)grGasket.findViewById(R.id.btn_gas3e);
        btnGasZa[13].setOnClickListener(this);

        llGasType=(LinearLayout)findViewById(R.id.ll_gas_type1);

        etGasMat=(EditText)grGasket.findViewById(R.id.et_gas_mat);
        etGasZa=(EditText)grGasket.findViewById(R.id.et_gas_face);
        etGasType=(EditText)grGasket.findViewById(R.id.et_gas_type);
        etGasTypeJ=(EditText)grGasket.findViewById(R.id.et_gas_type1);
        etGasTypeE=(EditText)grGasket.findViewById(R.id.et_gas_type2);
        etGasBasW=(EditText)grGasket.findViewById(R.id.et_gas_basw);

        loGasketN=(LinearLayout)grGasket.findViewById(R.id.inlo_gasket_n);
        loGasketW=(LinearLayout)grGasket.findViewById(R.id.inlo_gasket_w);
        loGasketT=(LinearLayout)grGasket.findViewById(R.id.inlo_gasket_t);

        etGasFac=(EditText)grGasket.findViewById(R.id.et_gas_facter);
        etGasSeat=(EditText)grGasket.findViewById(R.id.et_gas_seatload);

        etGasN=(EditText)grGasket.findViewById(R.id.et_gas_n);
        etET[11]=etGasN;
        etGasW=(EditText)grGasket.findViewById(R.id.et_gas_w);
        etET[12]=etGasW;
        etGasT=(EditText)grGasket.findViewById(R.id.et_gas_t);
        etET[13]=etGasT;
        etGasOD=(EditText)grGasket.findViewById(R.id.et_gas_od);
        etET[10]=etGasOD;

        grDimension=(LinearLayout)findViewById(R.id.grp_dimension);
        grDimFTyp=(LinearLayout)findViewById(R.id.gr_dim_ftyp);

        loDimHabL=(LinearLayout)grDimension.findViewById(R.id.inlo_dim_habl);
        loDimHabH=(LinearLayout)grDimension.findViewById(R.id.inlo_dim_habh);
        loDimHabD0=(LinearLayout)grDimension.findViewById(R.id.inlo_dim_habd0);
        loDimHabD1=(LinearLayout)grDimension.findViewById(R.id.inlo_dim_habd1);
        loDimWel=(LinearLayout)grDimension.findViewById(R.id.inlo_dim_wel);
        loDimWel.setVisibility(View.GONE);
        loDimId=(LinearLayout)grDimension.findViewById(R.id.inlo_dim_id);

        loDimThBol=(LinearLayout)grDimension.findViewById(R.id.inlo_dim_thbol);
        loDimThCF=(LinearLayout)grDimension.findViewById(R.id.inlo_dim_thcf);
        loDimThCF.setVisibility(View.GONE);
        loDimColCF=(LinearLayout)grDimension.findViewById(R.id.inlo_dim_colcf);
        loDimColCF.setVisibility(View.GONE);

        btnHd=(Button)grDimension.findViewById(R.id.btn_hd);
        btnHd.setOnClickListener(this);
        btnHh=(Button)grDimension.findViewById(R.id.btn_hh);
        btnHh.setOnClickListener(this);

        etDimOd=(EditText)grDimension.findViewById(R.id.et_dim_od);
        // The dimension slots also skip around: 16 is Hl, 17 is Hh, 18 is Wel, 19 is Hd1, 20 is
        // Hd0 and 21 is the inside diameter.
        etET[14]=etDimOd;
        etDimBcd=(EditText)grDimension.findViewById(R.id.et_dim_bcd);
        etET[15]=etDimBcd;
        etDimId=(EditText)grDimension.findViewById(R.id.et_dim_id);
        etET[21]=etDimId;
        etDimHh=(EditText)grDimension.findViewById(R.id.et_dim_habh);
        etET[17]=etDimHh;
        etDimHl=(EditText)grDimension.findViewById(R.id.et_dim_habl);
        etET[16]=etDimHl;
        etDimHd0=(EditText)grDimension.findViewById(R.id.et_dim_habd0);
        etET[20]=etDimHd0;
        etDimHd1=(EditText)grDimension.findViewById(R.id.et_dim_habd1);
        etET[19]=etDimHd1;
        etDimWel=(EditText)grDimension.findViewById(R.id.et_dim_wel);
        etET[18]=etDimWel;
        etDimThBol=(EditText)grDimension.findViewById(R.id.et_dim_thbol);
        etET[22]=etDimThBol;
        etDimTh=(EditText)grDimension.findViewById(R.id.et_dim_th);
        etET[23]=etDimTh;
        etDimThcf=(EditText)grDimension.findViewById(R.id.et_dim_thcf);
        etET[25]=etDimThcf;
        etDimC=(EditText)grDimension.findViewById(R.id.et_dim_col);
        etET[24]=etDimC;
        etDimCc=(EditText)grDimension.findViewById(R.id.et_dim_colcf);
        etET[26]=etDimCc;

//			grDimFTyp用のボタン（縦のフランジを入れる）

        btnDimFty[0]=(ImageButton)grDimFTyp.findViewById(R.id.btn_ff);
        btnDimFty[1]=(ImageButton)grDimFTyp.findViewById(R.id.btn_wn);

//フランジ応力計算

        grFFlange=(LinearLayout)findViewById(R.id.grp_fflange);

        llFFWm1=(LinearLayout)findViewById(R.id.ll_ffwm1);
        llFFWm1b=(LinearLayout)findViewById(R.id.ll_ffwm1b);
        llFFWm2=(LinearLayout)findViewById(R.id.ll_ffwm2);
        llFFWm2b=(LinearLayout)findViewById(R.id.ll_ffwm2b);

        loFelBM=(LinearLayout)grFFlange.findViewById(R.id.inlo_fell_bmat);
        loFelBStr=(LinearLayout)grFFlange.findViewById(R.id.inlo_fell_bstr);
        loFelBStrA=(LinearLayout)grFFlange.findViewById(R.id.inlo_fell_bstra);
        loFelNYd=(LinearLayout)grFFlange.findViewById(R.id.inlo_fell_nyd);
        loFelBCD=(LinearLayout)grFFlange.findViewById(R.id.inlo_fell_bcd);
        loFelName=(LinearLayout)grFFlange.findViewById(R.id.inlo_fell_name);
        loFelWm1K=(LinearLayout)grFFlange.findViewById(R.id.inlo_fell_wm1kansan);
        loFelWm2K=(LinearLayout)grFFlange.findViewById(R.id.inlo_fell_wm2kansan);

        etFelWm1=(EditText)grFFlange.findViewById(R.id.et_fflg_wm1);
        etFelWm1b=(EditText)grFFlange.findViewById(R.id.et_fflg_wm1b);
        etFelWm2=(EditText)grFFlange.findViewById(R.id.et_fflg_wm2);
        etFelWm2b=(EditText)grFFlange.findViewById(R.id.et_fflg_wm2b);
        etFelBM=(EditText)grFFlange.findViewById(R.id.et_fell_bmat);
        etFelBStr=(EditText)grFFlange.findViewById(R.id.et_fell_bstr);
        etFelBStrA=(EditText)grFFlange.findViewById(R.id.et_fell_bstra);
        etFelNYd=(EditText)grFFlange.findViewById(R.id.et_fell_nyd);
        etFelBCD=(EditText)grFFlange.findViewById(R.id.et_fell_bcd);

        loFelBM.setVisibility(View.GONE);
        loFelBStr.setVisibility(View.GONE);
        loFelBStrA.setVisibility(View.GONE);
        loFelNYd.setVisibility(View.GONE);
        loFelBCD.setVisibility(View.GONE);
        loFelName.setVisibility(View.GONE);

        btnWm1=(Button)grFFlange.findViewById(R.id.btn_wm1);
        btnWm1.setOnClickListener(this);
        btnWm2=(Button)grFFlange.findViewById(R.id.btn_wm2);
        btnWm2.setOnClickListener(this);

        tvFelWm1K=(TextView)findViewById(R.id.tvFF11kansan);
        tvFelWm2K=(TextView)findViewById(R.id.tvFF21kansan);
        tvFelWm1b=(TextView)findViewById(R.id.tvFF14b);
        tvFelWm2b=(TextView)findViewById(R.id.tvFF24b);
        tvFBolSo=(TextView)findViewById(R.id.tvFF43);
        tvFBolSa=(TextView)findViewById(R.id.tvFF53);
        tvFBolBCD=(TextView)findViewById(R.id.tvFF73);
        tvFelName=(TextView)findViewById(R.id.tv_fell_name);

        btnFCal=(Button)findViewById(R.id.btn_cal);
        btnFCal.setOnClickListener(this);
        btnFInp=(Button)findViewById(R.id.btn_inp);
        btnFInp.setOnClickListener(this);

//係数

        grFFactor=(LinearLayout)findViewById(R.id.grp_factor);

        loFacT=(LinearLayout)grFFactor.findViewById(R.id.inlo_fac_t);
        loFacZ=(LinearLayout)grFFactor.findViewById(R.id.inlo_fac_z);
        loFacU=(LinearLayout)grFFactor.findViewById(R.id.inlo_fac_u);
        loFacGh=(LinearLayout)grFFactor.findViewById(R.id.inlo_fac_gh);
        loFacSf=(LinearLayout)grFFactor.findViewById(R.id.inlo_fac_sf);
        loFacWn=(LinearLayout)grFFactor.findViewById(R.id.inlo_fac_wn);
        loFacHab=(LinearLayout)grFFactor.findViewById(R.id.inlo_fac_hab);
        loFacHab.setVisibility(View.GONE);

        etFacGg1=(EditText)grFFactor.findViewById(R.id.et_fac_gg1);
        etFacHho=(EditText)grFFactor.findViewById(R.id.et_fac_hho);
        etFacK=(EditText)grFFactor.findViewById(R.id.et_fac_k);

        etFacToff=(EditText)grFFactor.findViewById(R.id.et_fac_toff);
        etFacZoff=(EditText)grFFactor.findViewById(R.id.et_fac_zoff);
        etFacYoff=(EditText)grFFactor.findViewById(R.id.et_fac_yoff);
        etFacUoff=(EditText)grFFactor.findViewById(R.id.et_fac_uoff);
        etFacFoff=(EditText)grFFactor.findViewById(R.id.et_fac_foff);
        etFacVoff=(EditText)grFFactor.findViewById(R.id.et_fac_voff);
        etFacFLoff=(EditText)grFFactor.findViewById(R.id.et_fac_floff);
        etFacVLoff=(EditText)grFFactor.findViewById(R.id.et_fac_vloff);
        etFacSFoff=(EditText)grFFactor.findViewById(R.id.et_fac_sfoff);

        etFacToff0=(EditText)grFFactor.findViewById(R.id.et_fac_toff0);
        etFacZoff0=(EditText)grFFactor.findViewById(R.id.et_fac_zoff0);
        etFacYoff0=(EditText)grFFactor.findViewById(R.id.et_fac_yoff0);
        etFacUoff0=(EditText)grFFactor.findViewById(R.id.et_fac_uoff0);
        etFacFoff0=(EditText)grFFactor.findViewById(R.id.et_fac_foff0);
        etFacVoff0=(EditText)grFFactor.findViewById(R.id.et_fac_voff0);
        etFacFLoff0=(EditText)grFFactor.findViewById(R.id.et_fac_floff0);
        etFacVLoff0=(EditText)grFFactor.findViewById(R.id.et_fac_vloff0);
        etFacSFoff0=(EditText)grFFactor.findViewById(R.id.et_fac_sfoff0);

        etFacT=(EditText)grFFactor.findViewById(R.id.et_fac_t);
        etFacZ=(EditText)grFFactor.findViewById(R.id.et_fac_z);
        etFacY=(EditText)grFFactor.findViewById(R.id.et_fac_y);
        etFacU=(EditText)grFFactor.findViewById(R.id.et_fac_u);
        etFacF=(EditText)grFFactor.findViewById(R.id.et_fac_f);
        etFacV=(EditText)grFFactor.findViewById(R.id.et_fac_v);
        etFacFL=(EditText)grFFactor.findViewById(R.id.et_fac_fl);
        etFacVL=(EditText)grFFactor.findViewById(R.id.et_fac_vl);
        etFacSF=(EditText)grFFactor.findViewById(R.id.et_fac_sf);

//出力

        tvMmInR=new TextView[27];

        tvMmInR[0]=(TextView)findViewById(R.id.tvF82);
        tvMmInR[1]=(TextView)findViewById(R.id.tvS12);
        tvMmInR[2]=(TextView)findViewById(R.id.tvS22);
        tvMmInR[3]=(TextView)findViewById(R.id.tvS32);
        tvMmInR[4]=(TextView)findViewById(R.id.tvB22);
        tvMmInR[5]=(TextView)findViewById(R.id.tvB32);
        tvMmInR[6]=(TextView)findViewById(R.id.tvB42);
        tvMmInR[7]=(TextView)findViewById(R.id.tvB52);
        tvMmInR[8]=(TextView)findViewById(R.id.tvB62);
        tvMmInR[9]=(TextView)findViewById(R.id.tvB72);
        tvMmInR[10]=(TextView)findViewById(R.id.tvG22);
        tvMmInR[11]=(TextView)findViewById(R.id.tvG32);
        tvMmInR[12]=(TextView)findViewById(R.id.tvG42);
        tvMmInR[13]=(TextView)findViewById(R.id.tvG52);
        tvMmInR[14]=(TextView)findViewById(R.id.tvFD12);
        tvMmInR[15]=(TextView)findViewById(R.id.tvFD22);
        tvMmInR[16]=(TextView)findViewById(R.id.tvFD32);
        tvMmInR[17]=(TextView)findViewById(R.id.tvFD42);
        tvMmInR[18]=(TextView)findViewById(R.id.tvD12);
        tvMmInR[19]=(TextView)findViewById(R.id.tvD22);
        tvMmInR[20]=(TextView)findViewById(R.id.tvD32);
        tvMmInR[21]=(TextView)findViewById(R.id.tvD42);
        tvMmInR[22]=(TextView)findViewById(R.id.tvD52);
        tvMmInR[23]=(TextView)findViewById(R.id.tvD62);
        tvMmInR[24]=(TextView)findViewById(R.id.tvD72);
        tvMmInR[25]=(TextView)findViewById(R.id.tvD82);
        tvMmInR[26]=(TextView)findViewById(R.id.tvD92);

        // The bolt row read by etBolMA has no etET slot, so its unit texts sit outside the 27-slot
        // arrays.
        tvMmInRA = (TextView)findViewById(R.id.tvB32a);

        tvMmInL=new TextView[27];

        tvMmInL[0]=(TextView)findViewById(R.id.tvF83);
        tvMmInL[1]=(TextView)findViewById(R.id.tvS13);
        tvMmInL[2]=(TextView)findViewById(R.id.tvS23);
        tvMmInL[3]=(TextView)findViewById(R.id.tvS33);
        tvMmInL[4]=(TextView)findViewById(R.id.tvB23);
        tvMmInL[5]=(TextView)findViewById(R.id.tvB33);
        tvMmInL[6]=(TextView)findViewById(R.id.tvB43);
        tvMmInL[7]=(TextView)findViewById(R.id.tvB53);
        tvMmInL[8]=(TextView)findViewById(R.id.tvB63);
        tvMmInL[9]=(TextView)findViewById(R.id.tvB73);
        tvMmInL[10]=(TextView)findViewById(R.id.tvG23);
        tvMmInL[11]=(TextView)findViewById(R.id.tvG33);
        tvMmInL[12]=(TextView)findViewById(R.id.tvG43);
        tvMmInL[13]=(TextView)findViewById(R.id.tvG53);
        tvMmInL[14]=(TextView)findViewById(R.id.tvFD13);
        tvMmInL[15]=(TextView)findViewById(R.id.tvFD23);
        tvMmInL[16]=(TextView)findViewById(R.id.tvFD33);
        tvMmInL[17]=(TextView)findViewById(R.id.tvFD43);
        tvMmInL[18]=(TextView)findViewById(R.id.tvD13);
        tvMmInL[19]=(TextView)findViewById(R.id.tvD23);
        tvMmInL[20]=(TextView)findViewById(R.id.tvD33);
        tvMmInL[21]=(TextView)findViewById(R.id.tvD43);
        tvMmInL[22]=(TextView)findViewById(R.id.tvD53);
        tvMmInL[23]=(TextView)findViewById(R.id.tvD63);
        tvMmInL[24]=(TextView)findViewById(R.id.tvD73);
        tvMmInL[25]=(TextView)findViewById(R.id.tvD83);
        tvMmInL[26]=(TextView)findViewById(R.id.tvD93);

        tvMmInLA = (TextView)findViewById(R.id.tvB33a);

        // Only the tvMmInL column reacts to taps. The other two columns are display only.
        for(int i=0;i<tvMmInL.length;i++) {
            tvMmInL[i].setOnClickListener(this);
        }

        tvMmIn=new TextView[27];

        tvMmIn[0]=(TextView)findViewById(R.id.tvF84);
        tvMmIn[1]=(TextView)findViewById(R.id.tvS14);
        tvMmIn[2]=(TextView)findViewById(R.id.tvS24);
        tvMmIn[3]=(TextView)findViewById(R.id.tvS34);
        tvMmIn[4]=(TextView)findViewById(R.id.tvB24);
        tvMmIn[5]=(TextView)findViewById(R.id.tvB34);
        tvMmIn[6]=(TextView)findViewById(R.id.tvB44);
        tvMmIn[7]=(TextView)findViewById(R.id.tvB54);
        tvMmIn[8]=(TextView)findViewById(R.id.tvB64);
        tvMmIn[9]=(TextView)findViewById(R.id.tvB74);

        // tvMmInA is filled by the etBolMA watcher and by saved label 37, not by subSunpouC.
        tvMmInA = (TextView)findViewById(R.id.tvB34a);

        tvMmIn[10]=(TextView)findViewById(R.id.tvG24);
        tvMmIn[11]=(TextView)findViewById(R.id.tvG34);
        tvMmIn[12]=(TextView)findViewById(R.id.tvG44);
        tvMmIn[13]=(TextView)findViewById(R.id.tvG54);
        tvMmIn[14]=(TextView)findViewById(R.id.tvFD14);
        tvMmIn[15]=(TextView)findViewById(R.id.tvFD24);
        tvMmIn[16]=(TextView)findViewById(R.id.tvFD34);
        tvMmIn[17]=(TextView)findViewById(R.id.tvFD44);
        tvMmIn[18]=(TextView)findViewById(R.id.tvD14);
        tvMmIn[19]=(TextView)findViewById(R.id.tvD24);
        tvMmIn[20]=(TextView)findViewById(R.id.tvD34);
        tvMmIn[21]=(TextView)findViewById(R.id.tvD44);
        tvMmIn[22]=(TextView)findViewById(R.id.tvD54);
        tvMmIn[23]=(TextView)findViewById(R.id.tvD64);
        tvMmIn[24]=(TextView)findViewById(R.id.tvD74);
        tvMmIn[25]=(TextView)findViewById(R.id.tvD84);
        tvMmIn[26]=(TextView)findViewById(R.id.tvD94);

        // There are 8 labels in a fixed order: flange So and Sa, flange Y, shell So and Sa, bolt
        // So and Sa, and the gasket row. Saved labels 0–7 are restored into this order.
        tvNmmPsi=new TextView[8];

        tvNmmPsi[0]=(TextView)grFlgIn.findViewById(R.id.tvM24);
        tvNmmPsi[1]=(TextView)grFlgIn.findViewById(R.id.tvM34);
        tvNmmPsi[2]=(TextView)findViewById(R.id.tvF74);
        // These lookups use the same tvM24/tvM34 ids as slots 0 and 1, scoped to the shell group.
        tvNmmPsi[3]=(TextView)grShellIn.findViewById(R.id.tvM24);
        tvNmmPsi[4]=(TextView)grShellIn.findViewById(R.id.tvM34);
        // The bolt group's copies of tvM24/tvM34 are used here.
        tvNmmPsi[5]=(TextView)grBoltIn.findViewById(R.id.tvM24);
        tvNmmPsi[6]=(TextView)grBoltIn.findViewById(R.id.tvM34);
        tvNmmPsi[7]=(TextView)findViewById(R.id.tvG14);

        tv51=(TextView)findViewById(R.id.tv34);
        tv52=(TextView)findViewById(R.id.tv44);

        // The row under llGasType is shown only in Japanese.
        if(flgJE==false){
            llGasType.setVisibility(View.GONE);
        }

        // This watcher ignores the edited text and reads stGas, so stGas must already be updated
        // when etGasType changes.
        etGasType.addTextChangedListener(new TextWatcher(){

            @Override
            public void onTextChanged(CharSequence s,int start,int before,int count){

            }
            @Override
            public void beforeTextChanged(CharSequence s,int start,int count,int after){

            }
            @Override
            public void afterTextChanged(Editable s){

                // btn20Syoki runs first, so each branch starts from the same reset state.
                btn20Syoki();
                // For types 6 and 7, the base group is Ⅰ (1). Type 7 selects facing button 11 and
                // type 6 selects button 0.
                if(stGas.equals("6") || stGas.equals("7")){
                    stGasBasGr = "Ⅰ";
                    inGasBasGr = 1;
                    if(stGas.equals("7")){
                        onClick(btnGasZa[11]);
                    }else{
                        onClick(btnGasZa[0]);
                    }
                }else if(stGas.equals("0")){

                }else{
                    // Every other type is group Ⅱ (2) with facing button 0. Type "2" then also
                    // selects button 9, and that second click is the one that sticks.
                    stGasBasGr = "Ⅱ";
                    inGasBasGr = 2;
                    onClick(btnGasZa[0]);
                    if(stGas.equals("2")){
                        onClick(btnGasZa[9]);
                    }
                }

                // This runs for every type, including "0", after the facing click.
                subGasZa(stGas);
            }

        });

        // One watcher is shared by the shell diameter, thickness and allowance fields. All three
        // are reparsed whenever any one of them changes.
        TextWatcher wat0=new TextWatcher(){

            @Override
            public void afterTextChanged(Editable s) {
                doShellD = 0;
                doShellT = 0;
                doShellC = 0;
                // An empty field or a lone "." counts as 0, so partial input while typing does not
                // throw here.
                if(!etShellD.getText().toString().equals("") &&
                        !etShellD.getText().toString().equals(".")){
                    doShellD = Double.parseDouble(etShellD.getText().toString());
                }
                if(!etShellT.getText().toString().equals("") &&
                        !etShellT.getText().toString().equals(".")){
                    doShellT = Double.parseDouble(etShellT.getText().toString());
                }
                if(!etShellC.getText().toString().equals("") &&
                        !etShellC.getText().toString().equals(".")){
                    doShellC = Double.parseDouble(etShellC.getText().toString());
                }
                // subFlgB is skipped during a unit change while the inside diameter row is
                // visible.
                if(flgUnitChg == false || loDimId.getVisibility()==View.GONE) {
                    subFlgB();
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
            }

        };

        etShellD.addTextChangedListener(wat0);
        etShellT.addTextChangedListener(wat0);
        etShellC.addTextChangedListener(wat0);



//フランジ外径・内径からK,T,Z,Y,Uを計算
        TextWatcher wat1=new TextWatcher(){

            @Override
            public void afterTextChanged(Editable s) {
                String stA=etDimOd.getText().toString();
                String stB=etDimId.getText().toString();
                // If either diameter is empty or ".", the K, T, Z, Y and U outputs are cleared.
                // They are never computed from a half-entered pair.
                if(etDimOd.getText().toString().equals("")||
                        etDimOd.getText().toString().equals(".")||
                        etDimId.getText().toString().equals("")||
                        etDimId.getText().toString().equals(".")){
                    //K,T,Z,Y,U
                    subTZYUSet(0);
                }else{
                    double doA=Double.parseDouble(stA);
                    double doB=Double.parseDouble(stB);
                    // Both diameters are parsed fresh on every edit. doKeiK is passed in alongside
                    // them.
                    subFlgKTZYU(doA, doB, doKeiK);
                    subTZYUSet(1);
                }

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
            }

        };
        etDimOd.addTextChangedListener(wat1);
        etDimId.addTextChangedListener(wat1);

        // One watcher is shared by the inside diameter and the four hub fields. Each of the five
        // edits recomputes all of them.
        TextWatcher wat2=new TextWatcher(){

            @Override
            public void afterTextChanged(Editable s) {
                // All four hub values are reset to 0 before parsing, so a field that was just
                // cleared reads as 0.
                doDimHl = 0;
                doDimHh = 0;
                doDimHd1 = 0;
                doDimHd0 = 0;
                if(!etDimHl.getText().toString().equals("") &&
                        !etDimHl.getText().toString().equals(".")){
                    doDimHl = Double.parseDouble(etDimHl.getText().toString());
                }
                if(!etDimHh.getText().toString().equals("") &&
                        !etDimHh.getText().toString().equals(".")){
                    doDimHh =
                            Double.parseDouble(etDimHh.getText().toString());
                }
                if(!etDimHd1.getText().toString().equals("") &&
                        !etDimHd1.getText().toString().equals(".")){
                    doDimHd1 =
                            Double.parseDouble(etDimHd1.getText().toString());
                }
                if(!etDimHd0.getText().toString().equals("") &&
                        !etDimHd0.getText().toString().equals(".")){
                    doDimHd0 =
                            Double.parseDouble(etDimHd0.getText().toString());
                }

                // The v' values are cleared before any branch runs. Flange types or inputs that
                // match no branch are left blank.
                subFVfSet(0);//v'の入力をクリア
                // Nothing is recomputed until the inside diameter holds a value.
                if(!etDimId.getText().toString().equals("") &&
                        !etDimId.getText().toString().equals(".")){
                    // WN and SOh need both Hl and Hh before g1/g0 and v' are computed.
                    if((stFty.equals("WN") || stFty.equals("SOh"))&&
                            !etDimHl.getText().toString().equals("") &&
                            !etDimHl.getText().toString().equals(".") &&
                            !etDimHh.getText().toString().equals("") &&
                            !etDimHh.getText().toString().equals(".")){
                        subG1G0();
                        subFlgFVf(doDimHl,doKeiG1, doKeiG0,
                                doFlgId, stFty, doKeiK1);
                        subFVfSet(1);
                    }
                    //LWNはHldにだけ入力するので、他は何も要らない
                    if(stFty.equals("LWN")){
                        subG1G0();
                        subFlgFVf(doDimHl, doKeiG1,doKeiG0,
                                doFlgId, stFty, doKeiK1);
                        subFVfSet(1);
                    }
                    // SOHa, SOHb and SOHc need Hd1 and Hd0 instead. The inside diameter is
                    // reparsed into doFlgId before use.
                    if((stFty.equals("SOHa") || stFty.equals("SOHb") ||
                            stFty.equals("SOHc"))&&
                            !etDimHd1.getText().toString().equals("") &&
                            !etDimHd1.getText().toString().equals(".") &&
                            !etDimHd0.getText().toString().equals("") &&
                            !etDimHd0.getText().toString().equals(".")){
                        doFlgId=Double.parseDouble(
                                etDimId.getText().toString());
                        subG1G0();
                        subFlgFVf(doDimHl, doKeiG1,doKeiG0,
                                doFlgId, stFty, doKeiK1);
                        subFVfSet(1);
                    }
                    // For SOa, SOb, SOc and FO, only g1/g0 are recomputed, and v' stays cleared.
                    if(stFty.equals("SOa") || stFty.equals("SOb") ||
                            stFty.equals("SOc") || stFty.equals("FO")){
                        doFlgId=Double.parseDouble(
                                etDimId.getText().toString());
                        subG1G0();
                    }
                }

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
            }

        };

        etDimId.addTextChangedListener(wat2);
        etDimHl.addTextChangedListener(wat2);
        etDimHh.addTextChangedListener(wat2);
        etDimHd1.addTextChangedListener(wat2);
        etDimHd0.addTextChangedListener(wat2);

        // Each etET watcher passes its own slot number. The slot index, not the field, decides
        // what subSunpouC updates.
        etET[0].addTextChangedListener(new TextWatcher(){
            @Override
            public void onTextChanged(CharSequence s,int start,int before,int count){}
            @Override
            public void beforeTextChanged(CharSequence s,int start,int count,int after){}
            @Override
            public void afterTextChanged(Editable s){
                subSunpouC(0);
            }
        });
        etET[1].addTextChangedListener(new TextWatcher(){
            @Override
            public void onTextChanged(CharSequence s,int start,int before,int count){}
            @Override
            public void beforeTextChanged(CharSequence s,int start,int count,int after){}
            @Override
            public void afterTextChanged(Editable s){
                subSunpouC(1);
            }
        });

        etET[2].addTextChangedListener(new TextWatcher(){
            @Override
            public void onTextChanged(CharSequence s,int start,int before,int count){}
            @Override
            public void beforeTextChanged(CharSequence s,int start,int count,int after){}
            @Override
            public void afterTextChanged(Editable s){
                subSunpouC(2);
            }
        });
        etET[3].addTextChangedListener(new TextWatcher(){
            @Override
            public void onTextChanged(CharSequence s,int start,int before,int count){}
            @Override
            public void beforeTextChanged(CharSequence s,int start,int count,int after){}
            @Override
            public void afterTextChanged(Editable s){
                subSunpouC(3);
            }
        });
        etET[4].addTextChangedListener(new TextWatcher(){
            @Override
            public void onTextChanged(CharSequence s,int start,int before,int count){}
            @Override
            public void beforeTextChanged(CharSequence s,int start,int count,int after){}
            @Override
            public void afterTextChanged(Editable s){
                subSunpouC(4);
            }
        });
        etET[5].addTextChangedListener(new TextWatcher(){
            @Override
            public void onTextChanged(CharSequence s,int start,int before,int count){}
            @Override
            public void beforeTextChanged(CharSequence s,int start,int count,int after){}
            @Override
            public void afterTextChanged(Editable s){
                subSunpouC(5);
            }
        });
        etBolMA.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void afterTextChanged(Editable s) {
                // During a unit change, this watcher does nothing.
                if (flgUnitChg == false) {

                    String stI = etBolMA.getText().toString();
                    // When the field is emptied, the converted text is cleared and the unit button
                    // is clicked twice.
                    if (stI.equals("")) {
                        tvMmInA.setText("");
                        btnUnit.callOnClick();
                        btnUnit.callOnClick();
                    } else {
                        // The converted text gets the same width rule as the other converted
                        // columns: 8 or more characters are shown at 90%.
                        tvMmInA.setText(MainActivity.subKansan(inUnit, stI, 2, 9));
                        if (tvMmInA.getText().toString().length() < 8) {
                            tvMmInA.setTextScaleX(1.0f);
                        } else {
                            tvMmInA.setTextScaleX(0.9f);
                        }
                    }

                }
            }
        });
        etET[6].addTextChangedListener(new TextWatcher(){
            @Override
            public void onTextChanged(CharSequence s,int start,int before,int count){}
            @Override
            public void beforeTextChanged(CharSequence s,int start,int count,int after){}
            @Override
            public void afterTextChanged(Editable s){
                subSunpouC(6);
            }
        });
        etET[7].addTextChangedListener(new TextWatcher(){
            @Override
            public void onTextChanged(CharSequence s,int start,int before,int count){}
            @Override
            public void beforeTextChanged(CharSequence s,int start,int count,int after){}
            @Override
            public void afterTextChanged(Editable s){
                subSunpouC(7);
            }
        });
        etET[8].addTextChangedListener(new TextWatcher(){
            @Override
            public void onTextChanged(CharSequence s,int start,int before,int count){}
            @Override
            public void beforeTextChanged(CharSequence s,int start,int count,int after){}
            @Override
            public void afterTextChanged(Editable s){
                subSunpouC(8);
            }
        });
        etET[9].addTextChangedListener(new TextWatcher(){
            @Override
            public void onTextChanged(CharSequence s,int start,int before,int count){}
            @Override
            public void beforeTextChanged(CharSequence s,int start,int count,int after){}
            @Override
            public void afterTextChanged(Editable s){
                subSunpouC(9);
            }
        });
        etET[10].addTextChangedListener(new TextWatcher(){
            @Override
            public void onTextChanged(CharSequence s,int start,int before,int count){}
            @Override
            public void beforeTextChanged(CharSequence s,int start,int count,int after){}
            @Override
            public void afterTextChanged(Editable s){
                subSunpouC(10);
            }
        });
        etET[11].addTextChangedListener(new TextWatcher(){
            @Override
            public void onTextChanged(CharSequence s,int start,int before,int count){}
            @Override
            public void beforeTextChanged(CharSequence s,int start,int count,int after){}
            @Override
            public void afterTextChanged(Editable s){
                subSunpouC(11);
            }
        });
        etET[12].addTextChangedListener(new TextWatcher(){
            @Override
            public void onTextChanged(CharSequence s,int start,int before,int count){}
            @Override
            public void beforeTextChanged(CharSequence s,int start,int count,int after){}
            @Override
            public void afterTextChanged(Editable s){
                subSunpouC(12);
            }
        });
        etET[13].addTextChangedListener(new TextWatcher(){
            @Override
            public void onTextChanged(CharSequence s,int start,int before,int count){}
            @Override
            public void beforeTextChanged(CharSequence s,int start,int count,int after){}
            @Override
            public void afterTextChanged(Editable s){
                subSunpouC(13);
            }
        });
        etET[14].addTextChangedListener(new TextWatcher(){
            @Override
            public void onTextChanged(CharSequence s,int start,int before,int count){}
            @Override
            public void beforeTextChanged(CharSequence s,int start,int count,int after){}
            @Override
            public void afterTextChanged(Editable s){
                subSunpouC(14);
            }
        });
        etET[15].addTextChangedListener(new TextWatcher(){
            @Override
            public void onTextChanged(CharSequence s,int start,int before,int count){}
            @Override
            public void beforeTextChanged(CharSequence s,int start,int count,int after){}
            @Override
            public void afterTextChanged(Editable s){
                subSunpouC(15);
            }
        });
        etET[16].addTextChangedListener(new TextWatcher(){
            @Override
            public void onTextChanged(CharSequence s,int start,int before,int count){}
            @Override
            public void beforeTextChanged(CharSequence s,int start,int count,int after){}
            @Override
            public void afterTextChanged(Editable s){
                subSunpouC(16);
            }
        });
        etET[17].addTextChangedListener(new TextWatcher(){
            @Override
            public void onTextChanged(CharSequence s,int start,int before,int count){}
            @Override
            public void beforeTextChanged(CharSequence s,int start,int count,int after){}
            @Override
            public void afterTextChanged(Editable s){
                subSunpouC(17);
            }
        });
        etET[18].addTextChangedListener(new TextWatcher(){
            @Override
            public void onTextChanged(CharSequence s,int start,int before,int count){}
            @Override
            public void beforeTextChanged(CharSequence s,int start,int count,int after){}
            @Override
            public void afterTextChanged(Editable s){
                subSunpouC(18);
            }
        });
        etET[19].addTextChangedListener(new TextWatcher(){
            @Override
            public void onTextChanged(CharSequence s,int start,int before,int count){}
            @Override
            public void beforeTextChanged(CharSequence s,int start,int count,int after){}
            @Override
            public void afterTextChanged(Editable s){
                subSunpouC(19);
            }
        });
        etET[20].addTextChangedListener(new TextWatcher(){
            @Override
            public void onTextChanged(CharSequence s,int start,int before,int count){}
            @Override
            public void beforeTextChanged(CharSequence s,int start,int count,int after){}
            @Override
            public void afterTextChanged(Editable s){
                subSunpouC(20);
            }
        });
        etET[21].addTextChangedListener(new TextWatcher(){
            @Override
            public void onTextChanged(CharSequence s,int start,int before,int count){}
            @Override
            public void beforeTextChanged(CharSequence s,int start,int count,int after){}
            @Override
            public void afterTextChanged(Editable s){
                subSunpouC(21);
            }
        });
        etET[22].addTextChangedListener(new TextWatcher(){
            @Override
            public void onTextChanged(CharSequence s,int start,int before,int count){}
            @Override
            public void beforeTextChanged(CharSequence s,int start,int count,int after){}
            @Override
            public void afterTextChanged(Editable s){
                subSunpouC(22);
            }
        });
        etET[23].addTextChangedListener(new TextWatcher(){
            @Override
            public void onTextChanged(CharSequence s,int start,int before,int count){}
            @Override
            public void beforeTextChanged(CharSequence s,int start,int count,int after){}
            @Override
            public void afterTextChanged(Editable s){
                subSunpouC(23);
            }
        });
        etET[24].addTextChangedListener(new TextWatcher(){
            @Override
            public void onTextChanged(CharSequence s,int start,int before,int count){}
            @Override
            public void beforeTextChanged(CharSequence s,int start,int count,int after){}
            @Override
            public void afterTextChanged(Editable s){
                subSunpouC(24);
            }
        });
        etET[25].addTextChangedListener(new TextWatcher(){
            @Override
            public void onTextChanged(CharSequence s,int start,int before,int count){}
            @Override
            public void beforeTextChanged(CharSequence s,int start,int count,int after){}
            @Override
            public void afterTextChanged(Editable s){
                subSunpouC(25);
            }
        });
        etET[26].addTextChangedListener(new TextWatcher(){
            @Override
            public void onTextChanged(CharSequence s,int start,int before,int count){}
            @Override
            public void beforeTextChanged(CharSequence s,int start,int count,int after){}
            @Override
            public void afterTextChanged(Editable s){
                subSunpouC(26);
            }
        });

        // Pressure and temperature use codes 10 and 11.
        etDsnPr.addTextChangedListener(new TextWatcher(){
            @Override
            public void onTextChanged(CharSequence s,int start,int before,int count){}
            @Override
            public void beforeTextChanged(CharSequence s,int start,int count,int after){}
            @Override
            public void afterTextChanged(Editable s){
                subAtsuryokuC(10);
            }
        });
        etDsnTmp.addTextChangedListener(new TextWatcher(){
            @Override
            public void onTextChanged(CharSequence s,int start,int before,int count){}
            @Override
            public void beforeTextChanged(CharSequence s,int start,int count,int after){}
            @Override
            public void afterTextChanged(Editable s){
                subAtsuryokuC(11);
            }
        });
        // Codes 0 to 7 of subAtsuryokuC follow the slot order of tvNmmPsi, from flange So (0) to
        // gasket seating (7).
        etFlgSo.addTextChangedListener(new TextWatcher(){
            @Override
            public void onTextChanged(CharSequence s,int start,int before,int count){}
            @Override
            public void beforeTextChanged(CharSequence s,int start,int count,int after){}
            @Override
            public void afterTextChanged(Editable s){
                subAtsuryokuC(0);
            }
        });
        etFlgSa.addTextChangedListener(new TextWatcher(){
            @Override
            public void onTextChanged(CharSequence s,int start,int before,int count){}
            @Override
            public void beforeTextChanged(CharSequence s,int start,int count,int after){}
            @Override
            public void afterTextChanged(Editable s){
                subAtsuryokuC(1);
            }
        });
        etFlgY.addTextChangedListener(new TextWatcher(){
            @Override
            public void onTextChanged(CharSequence s,int start,int before,int count){}
            @Override
            public void beforeTextChanged(CharSequence s,int start,int count,int after){}
            @Override
            public void afterTextChanged(Editable s){
                subAtsuryokuC(2);
            }
        });
        etShellSo.addTextChangedListener(new TextWatcher(){
            @Override
            public void onTextChanged(CharSequence s,int start,int before,int count){}
            @Override
            public void beforeTextChanged(CharSequence s,int start,int count,int after){}
            @Override
            public void afterTextChanged(Editable s){
                subAtsuryokuC(3);
            }
        });
        etShellSa.addTextChangedListener(new TextWatcher(){
            @Override
            public void onTextChanged(CharSequence s,int start,int before,int count){}
            @Override
            public void beforeTextChanged(CharSequence s,int start,int count,int after){}
            @Override
            public void afterTextChanged(Editable s){
                subAtsuryokuC(4);
            }
        });
        etBolSo.addTextChangedListener(new TextWatcher(){
            @Override
            public void onTextChanged(CharSequence s,int start,int before,int count){}
            @Override
            public void beforeTextChanged(CharSequence s,int start,int count,int after){}
            @Override
            public void afterTextChanged(Editable s){
                subAtsuryokuC(5);
            }
        });
        etBolSa.addTextChangedListener(new TextWatcher(){
            @Override
            public void onTextChanged(CharSequence s,int start,int before,int count){}
            @Override
            public void beforeTextChanged(CharSequence s,int start,int count,int after){}
            @Override
            public void afterTextChanged(Editable s){
                subAtsuryokuC(6);
            }
        });
        etGasSeat.addTextChangedListener(new TextWatcher(){
            @Override
            public void onTextChanged(CharSequence s,int start,int before,int count){}
            @Override
            public void beforeTextChanged(CharSequence s,int start,int count,int after){}
            @Override
            public void afterTextChanged(Editable s){
                subAtsuryokuC(7);
            }
        });

        // subTikaraC receives 1 for Wm1 and 2 for Wm2.
        etFelWm1.addTextChangedListener(new TextWatcher(){
            @Override
            public void onTextChanged(CharSequence s,int start,int before,int count){}
            @Override
            public void beforeTextChanged(CharSequence s,int start,int count,int after){}
            @Override
            public void afterTextChanged(Editable s){
                subTikaraC(1);
            }
        });
        etFelWm2.addTextChangedListener(new TextWatcher(){
            @Override
            public void onTextChanged(CharSequence s,int start,int before,int count){}
            @Override
            public void beforeTextChanged(CharSequence s,int start,int count,int after){}
            @Override
            public void afterTextChanged(Editable s){
                subTikaraC(2);
            }
        });

        // The saved state lives in FlangeLis.xls in app-private storage, on the sheet "EData". Row
        // index 2 holds the input values and row index 12 holds the unit labels shown next to
        // them.
        fiData10 = new File(getFilesDir(), "FlangeLis.xls");

        // There are 38 saved labels. Index 0–7 go to tvNmmPsi, 8 and 9 to the Wm1/Wm2 conversion
        // labels, 10–36 to tvMmIn[0..26], and 37 to tvMmInA.
        String[] stSubTv = new String[38];
        boolean flgR12 = false;
        if(fiData10.exists()){
            try{
                FileInputStream ins = new FileInputStream(fiData10);
                POIFSFileSystem NFS = new POIFSFileSystem(ins);
                HSSFWorkbook myWorkBook = new HSSFWorkbook(NFS);
                Sheet sheet1 = myWorkBook.getSheet("EData");
                // getLastRowNum is zero-based, so inRows >= 2 means at least three rows exist and
                // row index 2 can be read.
                inRows = sheet1.getLastRowNum();

                if(inRows>=2) {
                    Row row = sheet1.getRow(2);
                    Cell cell;
                    // Cells 0 to 80 of row 2 are the input values in the order subOutputData
                    // expects. Cell 81 is read separately as the unit code.
                    String[] stOutD = new String[81];

                    for (int i = 0; i < stOutD.length; i++) {

                        cell = row.getCell(i);
                        if (cell == null) {
                            stOutD[i] = "";
                        } else {
                            // The cells are read with getStringCellValue, which POI rejects for
                            // numeric cells. The file must therefore store every value as text, or
                            // the exception skips the whole load below.
                            stOutD[i] = cell.getStringCellValue();
                        }

                    }
                    // Cell 81 holds the unit code. A missing or empty cell means unit 0.
                    cell = row.getCell(81);

                    if(cell==null || cell.getStringCellValue().equals("")) {
                        inUnit=0;
                    }else{
                        // Integer.valueOf throws on non-numeric text, and the catch below then
                        // abandons the rest of the load.
                        inUnit = Integer.valueOf(cell.getStringCellValue());
                        // Only codes 0 to 3 are accepted. For example, a stored "5" or "-1" falls
                        // back to 0.
                        if(inUnit<0||inUnit>3){inUnit=0;}
                    }
                    // flgUnitChgJikkou is false only while subOutputData writes the loaded values
                    // into the fields. Anything that tests it during that fill sees false.
                    flgUnitChgJikkou = false;
                    subOutputData(stOutD);
                    flgUnitChgJikkou = true;

                    // Row 12 is optional. flgR12 records whether it existed, so the label restore
                    // further down runs only when there is something to restore.
                    row = sheet1.getRow(12);
                    if(row!=null) {
                        flgR12 = true;
                        for (int i = 0; i < stSubTv.length; i++) {

                            cell = row.getCell(i);
                            if (cell == null) {
                                stSubTv[i] = "";
                            } else {
                                stSubTv[i] = cell.getStringCellValue().toString();
                            }

                        }
                    }

                }
                myWorkBook.close();
                ins.close();
            }catch(Exception e){
                e.printStackTrace();
            }
        }

        // Long presses carry the secondary actions. Short presses go to onClick.
        btnFin.setOnLongClickListener(new View.OnLongClickListener(){
            public boolean onLongClick(View v){
                subCleaInput();
                return true;
            }
        });
        // A long press on the unit button runs subTankiHeiki instead of switching units.
        btnUnit.setOnLongClickListener(new View.OnLongClickListener(){
            public boolean onLongClick(View v){
                subTankiHeiki();
                return true;
            }
        });
        btnUp.setOnLongClickListener(new View.OnLongClickListener(){
            public boolean onLongClick(View v){
                sc1.fullScroll(ScrollView.FOCUS_UP);
                return true;
            }
        });
        btnDwn.setOnLongClickListener(new View.OnLongClickListener(){
            public boolean onLongClick(View v){
                sc1.fullScroll(ScrollView.FOCUS_DOWN);
                return true;
            }
        });
        // The long-press calculation runs only when subKuuhaku sets flgKuuhaku.
        btnCalc.setOnLongClickListener(new View.OnLongClickListener(){
            public boolean onLongClick(View v){

                subKuuhaku();

                if(flgKuuhaku){
                    subKakuSun();

                    // So and Sa are parsed directly, so both fields must hold a number at this
                    // point.
                    doFlgSo = Double.parseDouble(etFlgSo.getText().toString());
                    doFlgSa = Double.parseDouble(etFlgSa.getText().toString());
                    // Wm1 and Wm2 are reset to 0 before the data read and the bolt/gasket step
                    // that follow.
                    doFelWm1 = 0;
                    doFelWm2 = 0;

                    // The steps run in this order: read the data, run subBolGas, write it with
                    // subEdataW(0), then hand off with subKeiIntent(0).
                    subEDataR();
                    subBolGas();

                    subEdataW(0);

                    subKeiIntent(0);
                }


                return true;
            }
        });
        btnRead.setOnLongClickListener(new View.OnLongClickListener(){
            @Override
            public boolean onLongClick(View v) {
                Intent intent= new Intent(MainActivity.this, IniActivity.class);
                intent.putExtra("IniSyori", 1);
                // Request code 123 identifies this launch of IniActivity with IniSyori 1 when its
                // result comes back.
                startActivityForResult(intent, 123);
                return true;
            }

        });

/****************単位変換******************************/
        if(inUnit==2 || inUnit==3) {
            subUnitChange(2,0);
        }
        subUnitGamen(inUnit);
        // The saved labels are restored after the unit switch, so the saved text is what remains
        // on screen.
        if(flgR12) {

            for (int i = 0; i < tvNmmPsi.length; i++) {
                tvNmmPsi[i].setText(stSubTv[i]);
            }

            // The offset of 10 maps saved label i to tvMmIn[i-10]. For example, stSubTv[10] goes
            // to tvMmIn[0] and stSubTv[36] goes to tvMmIn[26].
            for (int i = 10; i < 37; i++) {
                tvMmIn[i - 10].setText(stSubTv[i]);
                // Labels of 8 or more characters are squeezed to 90% width. Shorter ones are shown
                // at full width. For example, "12.5" is at 1.0 and "12345.678" is at 0.9.
                if (tvMmIn[i - 10].getText().toString().length() < 8) {
                    tvMmIn[i - 10].setTextScaleX(1.0f);
                } else {
                    tvMmIn[i - 10].setTextScaleX(0.9f);
                }
            }

            tvFelWm1K.setText(stSubTv[8]);
            tvFelWm2K.setText(stSubTv[9]);

            tvMmInA.setText(stSubTv[37]);
            if (tvMmInA.getText().toString().length() < 8) {
                tvMmInA.setTextScaleX(1.0f);
            } else {
                tvMmInA.setTextScaleX(0.9f);
            }
        }
        // The first-run check is done after the load. Without FlangeLis.xls, the read button is
        // disabled and IniActivity is opened with IniSyori 10.
        File f1 = new File(getFilesDir(), "FlangeLis.xls");
        // This creates the parent of the app's files directory if it is absent.
        f1.getParentFile().mkdir();
        if(!f1.exists()){
            btnRead.setEnabled(false);
            Intent intent= new Intent(MainActivity.this, IniActivity.class);
            intent.putExtra("IniSyori", 10);		//最初の設定
            startActivity(intent);
            startActivityForResult(intent, 0);
        }else{
            // When the list file exists but FlangeLisR1.xls does not, the same happens with
            // IniSyori 11. btnRead stays enabled only when both files are present.
            f1 = new File(getFilesDir(), "FlangeLisR1.xls");
            f1.getParentFile().mkdir();
            if(!f1.exists()){
                btnRead.setEnabled(false);
                Intent intent= new Intent(MainActivity.this, IniActivity.class);
                intent.putExtra("IniSyori", 11);
                startActivity(intent);
                startActivityForResult(intent, 0);
            }
        }

    }
}
