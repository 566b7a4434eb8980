/*
 * Serves as the scan hub: it shows the wallet balance and offers scanning, typing a code, or
 * opening the wallet. onResume asks WalletPresenter for the balance each time the screen returns,
 * and onSuccess or onError closes the progress dialog. A scan is started for result 1002, and its
 * "result" string is sent on with rechargeType as chargingGunCode to ChargingDetailsActivity. The
 * typed-code path passes rechargeType to InputChargeCodeActivity instead.
 */
package com.tordeza.recharge.ui.view.recharge;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.tordeza.recharge.R;
import com.tordeza.recharge.model.WalletBalanceModel;
import com.tordeza.recharge.net.Constant;
import com.tordeza.recharge.ui.presenter.base.BaseView;
import com.tordeza.recharge.ui.presenter.wallet.WalletPresenter;
import com.tordeza.recharge.ui.view.base.BaseActivity;
import com.tordeza.recharge.ui.view.home.MipcaActivityCaptureActivity;
import com.tordeza.recharge.ui.view.mine.LoginActivity;
import com.tordeza.recharge.ui.view.wallet.MyWalletNoDetailsActivity;
import com.tordeza.recharge.utils.CameraCanUseUtils;
import com.tordeza.recharge.utils.DataManager;
import com.tordeza.recharge.utils.StringUtil;
import com.tordeza.recharge.utils.T;

/**
 * 扫一扫
 */
public class  MipcaActivity extends BaseActivity<WalletPresenter> implements BaseView {

    @Bind(R.id.tv_scanning)
    TextView tvScanning;
    @Bind(R.id.tv_charge_im)
    TextView tvChargeIm;
    @Bind(R.id.tv_money_count)
    TextView tvMoneyCount;
    @Bind(R.id.tvInputCode)
    TextView tvInputCode;
    /**
     * Holds the last balance response and is only written in onSuccess.
     */
    private WalletBalanceModel walletBalanceModel;

    /**
     * Taken from the launching intent and passed along both the scan path and the typed-code path,
     * so ChargingDetailsActivity gets it either way.
     */
    private int rechargeType=0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initializeBaseView();
        setTvTitle("扫码");
        setWhiteTitle();

    }
    @Override
    protected void onResume() {
        super.onResume();
        // The request runs in onResume rather than onCreate, so the balance refreshes after
        // returning from the wallet or login screen. onSuccess and onError both call hidePd
        // whatever the tag is.
        showPd();
        presenter.getUserBalance();
    }
    @Override
    protected int setView() {
        return R.layout.activity_mipca;
    }

    @Override
    protected boolean isShowList() {
        return false;
    }

    @Override
    protected void receiveData() {
        if (getIntent().hasExtra("rechargeType")){
            rechargeType=getIntent().getIntExtra("rechargeType",0);
        }
    }

    @Override
    protected void initializeView() {

    }

    @Override
    protected void loadDataFromServer() {

    }


    @OnClick({R.id.tv_scanning, R.id.tv_charge_im,R.id.tvInputCode})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_scanning:
                // Here only a null token sends the user to LoginActivity before the camera check.
                if (DataManager.getInstance(context).getAccessToken()!=null){

                    //判断相机权限是否可用
                    if (CameraCanUseUtils.isCameraCanUse()) {
                        Bundle bundle=new Bundle();
                        bundle.putInt("rechargeType",rechargeType);
                        Intent intent = new Intent(MipcaActivity.this, MipcaActivityCaptureActivity.class);
                        intent.putExtras(bundle);
                        // Request code 1002 is the only code onActivityResult acts on.
                        startActivityForResult(intent,1002);
                    }else{
                        T.showToast(context,"没相机权限，请到应用程序权限管理开启权限");
                        // After the toast, opens this app's system settings page so the user can
                        // grant camera permission.
                        getAppDetailSettingIntent();
                    }
                }else{
                    openActivity(LoginActivity.class);
                }

                break;
            case R.id.tv_charge_im:
                // isBlank sends both a missing token and an empty one to LoginActivity.
                if (StringUtil.isBlank(DataManager.getInstance(context).getAccessToken())) {
                    openActivity(LoginActivity.class);
                } else {
                    openActivity(MyWalletNoDetailsActivity.class);
                }
                break;
            case R.id.tvInputCode:
                // The typed-code path has no login check, and it forwards rechargeType the same
                // way as the scan path.
                Bundle bundle=new Bundle();
                bundle.putInt("rechargeType",rechargeType);
                openActivity(InputChargeCodeActivity.class,bundle);

                break;
        }
    }
    private void getAppDetailSettingIntent() {

        Intent localIntent = new Intent();

        // From API 9 this opens the system app-details page for this package. Older versions
        // instead open the settings app's InstalledAppDetails screen with the package name as an
        // extra. The two branches together cover every SDK level.
        if(android.os.Build.VERSION.SDK_INT >= 9)  {

            localIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");

            localIntent.setData(Uri.fromParts("package", context.getPackageName(), null));

        }
        else if(android.os.Build.VERSION.SDK_INT <= 8) {localIntent.setAction(Intent.ACTION_VIEW);

            localIntent.setClassName("com.android.settings", "com.android.settings.InstalledAppDetails");

            localIntent.putExtra("com.android.settings.ApplicationPkgName", context.getPackageName());
        }
        startActivity(localIntent);




    }

    //回调
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 扫描二维码/条码回传
        if (resultCode == RESULT_OK) {
            if (requestCode == 1002) {
                Bundle extras = data.getExtras();
                Bundle bundle=new Bundle();
                bundle.putInt("rechargeType",rechargeType);
                bundle.putString("chargingGunCode", extras.getString("result"));
                openActivity(ChargingDetailsActivity.class,bundle);

            }
        }
    }

    @Override
    public void onSuccess(Object model, int tag) {
        hidePd();
        // Tags are checked so that only balance responses are cast to WalletBalanceModel and
        // shown.
        if (tag== Constant.getUserBalance){
            walletBalanceModel= (WalletBalanceModel) model;
            // The balance goes to a string, then to a double, before StringUtil.cutToTwoDecimals formats it for
            // display.
            tvMoneyCount.setText(StringUtil.cutToTwoDecimals(StringUtil.String2Double(walletBalanceModel.getBalance().toString())));
        }
    }

    @Override
    public void onError(int errcode, int tag) {
        hidePd();
        // Only a failed balance request shows a toast, but the progress dialog was already closed
        // above for any tag.
        if (tag== Constant.getUserBalance){
            T.showToast(context,"获取余额失败，请稍后再试");
        }
    }
}
