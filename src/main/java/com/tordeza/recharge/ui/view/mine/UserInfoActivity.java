/*
 * Shows and edits the user's profile. loadDataFromServer asks the presenter for user info,
 * onSuccess fills the fields from it, and the confirm button checks the email and nickname before
 * sending every field's text through presenter.modifyUserInfo. Avatar changes run as a chain of
 * activity results: the dialog starts the gallery or camera, onActivityResult hands the image to
 * startPhotoZoom for a square crop, and getImageToView writes the returned bitmap to external
 * storage, shows it and uploads the file. A car chosen in ChooseCarActivity comes back on code 100
 * and fills the brand and type views. Gender and birth date come from pickers that write straight
 * into their text views.
 */
package com.tordeza.recharge.ui.view.mine;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.tordeza.recharge.R;
import com.tordeza.recharge.model.UserInfoModel;
import com.tordeza.recharge.net.Constant;
import com.tordeza.recharge.ui.presenter.base.BaseView;
import com.tordeza.recharge.ui.presenter.mine.UserInfoPresenter;
import com.tordeza.recharge.ui.view.base.BaseActivity;
import com.tordeza.recharge.utils.StringUtil;
import com.tordeza.recharge.utils.T;
import com.tordeza.recharge.view.customdatepicker.CustomDatePicker;
import com.tordeza.recharge.widget.ActionSheetDialog;
import com.tordeza.recharge.widget.NetImageView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 个人信息
 */
public class UserInfoActivity extends BaseActivity<UserInfoPresenter> implements BaseView {


    //修改个人头像
//相册相关常量
    private static final int IMAGE_REQUEST_CODE = 110;
    //相机相关常量
    private static final int CAMERA_REQUEST_CODE = 111;
    /**
     * This is the crop request. Gallery, camera and crop use 110–112, apart from the 100 used for
     * choosing a car, so onActivityResult can tell the results apart.
     */
    private static final int RESULT_REQUEST_CODE = 112;
    private static final String IMAGE_FILE_NAME = "faceImage.jpg";
    /**
     * Set only when the camera starts while storage is mounted. The camera result reads it back to
     * find the captured photo.
     */
    private File headFile;
    /**
     * Holds the bitmap from the latest crop result, written to touxiang.png and uploaded.
     */
    private Bitmap touxiangPhoto;//用户头像
    private String leftValue;
    private String rightValue;

    /**
     * The list is static, so it is shared by all instances. The gender branch clears and refills
     * it on every tap so repeated taps never add duplicates, and the select listener reads the
     * chosen index from it.
     */
    private static final List<String> options1Items = new ArrayList<>();

    @Override
    protected boolean isShowList() {
        return false;
    }

    @Override
    protected void receiveData() {

    }

    @Override
    protected void initializeView() {
        // customDatePicker has to exist before the birth-date tap calls show on it.
        initDatePicker();

    }

    @Override
    protected void loadDataFromServer() {
        // The progress dialog opened here is closed by hidePd in onSuccess or onError.
        showPd();
        presenter.getUserInfo();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initUserInfo();

        // Cancel closes the screen without sending anything.
        llCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        llDetermine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // An empty email is accepted and submitted as empty text. A non-empty one must
                // pass isEmail first, otherwise only a toast appears.
                if(!TextUtils.isEmpty(etEmail.getText())){
                    if (!isEmail(etEmail.getText().toString())){

                        T.showShort(context,"请输入正确的email格式！");
                    }else {
                        ModifyUserInfo();
                    }
                }else {
                    ModifyUserInfo();
                }
            }
        });
    }

    private void initUserInfo() {

    }

    @Override
    protected int setView() {
        return R.layout.activity_user_info;
    }

    String jianjie = "";

    private CustomDatePicker customDatePicker;

    @OnClick({R.id.tv_modift_personal_touxiang, R.id.tv_xb, R.id.tvBirthDate, R.id.re_chooseCar})
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.tv_modift_personal_touxiang:
                showAvatarDialog();
                break;
            case R.id.tv_xb:
                // Refilled with the two gender choices; the picker shows index 0 and 1 in this
                // order.
                options1Items.clear();
                options1Items.add("男");
                options1Items.add("女");
                // options1 is the index into options1Items, so the picked label is written into
                // tv_xb.
                OptionsPickerView pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        //返回的分别是三个级别的选中位置
                        tv_xb.setText(options1Items.get(options1));
                    }
                }).setSubCalSize(20)//确定和取消文字大小
                        .setSubmitColor(context.getResources().getColor(R.color.dialog_sub))//确定按钮文字颜色
                        .setCancelColor(Color.GRAY)//取消按钮文字颜色
                        .setTextColorCenter(Color.BLACK)//设置选中项文字颜色
                        .build();
                pvOptions.setPicker(options1Items);//一级选择器
                pvOptions.show();
                break;
            case R.id.tvBirthDate:
                //初始化生日时间
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
                // split(" ")[0] keeps the yyyy-MM-dd part, so the picker opens on today's date.
                String now = sdf.format(new Date());
                customDatePicker.show(now.split(" ")[0]);
                break;
            case R.id.re_chooseCar:
                Intent intent = new Intent(this, ChooseCarActivity.class);
                // onActivityResult treats request code 100 as a car choice only when the result
                // code is also 100.
                startActivityForResult(intent, 100);
                break;
        }
    }
    /**
     * 时间选择器监听
     *
     */
    private void initDatePicker() {
        //初始化生日时间
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        String now = sdf.format(new Date());
        // The selectable range runs from the fixed start to the current minute, so no future day
        // can be picked.
        customDatePicker = new CustomDatePicker(this, new CustomDatePicker.ResultHandler() {
            @Override
            public void handle(String time) {
                // The picker returns yyyy-MM-dd HH:mm text, and only the date part before the
                // space is shown.
                tvBirthDate.setText(time.split(" ")[0]);
            }
        }, "1949-01-01 00:00", now); // 日期格式：yyyy-MM-dd HH:mm
        customDatePicker.showSpecificTime(false); //时间不显示时和分
        customDatePicker.setIsLoop(false); // 不允许循环滚动
    }

    //显示更换头像的对话框
    private void showAvatarDialog() {
        final String[] avatar = {"相册", "拍照"};
        ActionSheetDialog dialog = new ActionSheetDialog(this).builder().setCancelable(true).setTitle("操作")
                .setCanceledOnTouchOutside(true);
        dialog.setItems(avatar, new ActionSheetDialog.OnSheetItemClickListener() {
            @Override
            public void onClick(int which) {
                // which is the index into avatar: 0 opens the gallery, 1 the camera.
                if (which == 0) {
                    Intent intentFromGallery = new Intent(Intent.ACTION_GET_CONTENT); // 打开系统相册
                    intentFromGallery.setType("image/*"); // 设置文件类型
                    startActivityForResult(intentFromGallery, IMAGE_REQUEST_CODE);
                } else if (which == 1) {
                    Intent intentFromCapture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    // 判断存储卡是否可用，存储照片文件
                    if (hasSdcard()) {
                        // EXTRA_OUTPUT makes the camera write the full photo to this file. Without
                        // mounted storage no output is set, and the camera result is not cropped.
                        headFile = new File(Environment.getExternalStorageDirectory(),
                                "faceImage.jpg");
                        intentFromCapture.putExtra(MediaStore.EXTRA_OUTPUT,
                                Uri.fromFile(headFile));
                    }
                    startActivityForResult(intentFromCapture, CAMERA_REQUEST_CODE);
                }
            }
        });
        dialog.show();
    }

    /**
     * 判断sdcard是否被挂载
     */
    public static boolean hasSdcard() {
        // Only a writable mount counts. States such as read-only return false.
        return Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED);
    }

    /**
     * 剪切图片
     */
    private void startPhotoZoom(Uri uri) {
        try {
            // 调用系统中自带的图片剪裁
            Intent intent = new Intent("com.android.camera.action.CROP");
            // The crop request asks for a 1:1 area scaled to 320×320 pixels. return-data asks for
            // the bitmap in the "data" extra that getImageToView reads, not in a file.
            intent.setDataAndType(uri, "image/*");
            // 设置裁剪
            intent.putExtra("crop", "true");
            // aspectX aspectY 是宽高的比例
            intent.putExtra("aspectX", 1);
            intent.putExtra("aspectY", 1);
            // outputX outputY 是裁剪图片宽高
            intent.putExtra("outputX", 320);
            intent.putExtra("outputY", 320);
            intent.putExtra("return-data", true);
            startActivityForResult(intent, RESULT_REQUEST_CODE);
        } catch (ActivityNotFoundException e) {
            // 找不到裁剪程序时直接读取图片
            try {
                // Runs only when no activity handles the crop action: the whole picture is shown
                // and uploaded as the crop result would be.
                getImageToView(new Intent().putExtra("data", MediaStore.Images.Media.getBitmap(
                        this.getContentResolver(), uri)));
            } catch (FileNotFoundException e1) {
                e1.printStackTrace();
            } catch (IOException e1) {
                e1.printStackTrace();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled gallery, camera or crop results fall through this block.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case IMAGE_REQUEST_CODE:
                    // Get the Uri of the selected file
                    startPhotoZoom(data.getData());
                    break;
                case CAMERA_REQUEST_CODE:
                    if (hasSdcard()) {
                        // 拍摄照片
                        startPhotoZoom(Uri.fromFile(headFile));
                    }
                    break;
                case RESULT_REQUEST_CODE:
                    if (data != null) {
                        getImageToView(data);
                    }
                    break;
                default:
                    break;
            }
        }
        // This check sits outside the RESULT_OK block, because ChooseCarActivity answers with
        // result code 100 and extras named carBrand2 and carTypeName2.
        if (requestCode == 100 & resultCode == 100) {
            //根据ResultCode的不同来区分 即可
            carBrand2 = data.getStringExtra("carBrand2");
            carTypeName2 = data.getStringExtra("carTypeName2");
            tvCarBrand.setText(carBrand2);
            tvCarTypeName.setText(carTypeName2);
        }
    }

    public static boolean isEmail(String email) {
        if (null == email || "".equals(email))
            return false;
        Pattern p = Pattern.compile("\\w+@(\\w+\\.)+[a-zA-Z]{2,3}");

        Matcher m = p.matcher(email);
        return m.matches();
    }


    private String touxiangPic = "";
    private String touxiang = "";
    private String nick = "";

    /**
     * These keep the last car values returned by ChooseCarActivity. Submission reads the text
     * views, not these fields.
     */
    String carBrand2 = "";
    String carTypeName2 = "";

    /**
     * 修改个人用户信息
     */
    private void ModifyUserInfo() {
        // The dialog opens before validation, so the blank-name path must close it again.
        showPd();
        // A blank nickname stops submission with a toast and hides the progress dialog again;
        // the presenter is not called.
        if (StringUtil.isBlank(etUserName.getText().toString())) {
            hidePd();
            T.showToast(context, "昵称不能为空");
        } else {
            // The arguments are the raw texts, in the order nickname, gender, birth date, email,
            // brand, type.
            presenter.modifyUserInfo(
                    etUserName.getText().toString()
                    , tv_xb.getText().toString()
                    , tvBirthDate.getText().toString()
                    , etEmail.getText().toString()
                    , tvCarBrand.getText().toString()
                    , tvCarTypeName.getText().toString());
        }
    }


    /**
     * 将进行剪裁后的图片显示到UI界面上
     */
    private void getImageToView(Intent data) {
        // "data" holds the cropped bitmap returned because of return-data in startPhotoZoom, or
        // the uncropped picture when no crop activity exists.
        Bundle extras = data.getExtras();
        // A crop result without extras is ignored, and so is one without mounted storage further
        // down.
        if (extras != null) {
            touxiangPhoto = extras.getParcelable("data");
            if (hasSdcard()) {
                // The fixed name means each new avatar overwrites the previous file.
                File touxiangFile = new File(Environment.getExternalStorageDirectory(),
                        "touxiang.png");
                FileOutputStream out = null;
                try {
                    // PNG is lossless, so Android ignores the quality value 10 for this format.
                    out = new FileOutputStream(touxiangFile);
                    touxiangPhoto
                            .compress(
                                    android.graphics.Bitmap.CompressFormat.PNG,
                                    10, out);

                    out.flush();
                    out.close();
                } catch (Exception e) {
                    // Unwritten, the file is neither shown nor uploaded.
                    e.printStackTrace();
                    return;
                }
                touxiangPhoto
                        .compress(android.graphics.Bitmap.CompressFormat.JPEG, 10,
                                out);
                // The new avatar shows at once, before the upload finishes. onSuccess does nothing
                // for the upload tag, so this local bitmap stays on screen.
                Drawable drawable = new BitmapDrawable(touxiangPhoto);
                ivPersonalTouxiang.setImageDrawable(drawable);
//                上传图片接口
                ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
                // The upload sends the file just written, not the in-memory bitmap.
                presenter.modifyimg(touxiangFile);
                try {
                    outputStream.flush();
                    outputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

    }

    @Override
    public void onSuccess(Object model, int tag) {
        // The dialog closes for every tag, whichever request finished.
        hidePd();
        if (tag == Constant.userInfo) {
            UserInfoModel userInfoModel= (UserInfoModel) model;
            etUserName.setText(StringUtil.isNull(userInfoModel.getNickName()));
            tv_xb.setText(StringUtil.isNull(userInfoModel.getSex()));

            if(!StringUtil.isBlank(userInfoModel.getBirth())) {
                // Only the date part before the first space is shown. A blank birth value leaves
                // the view as it was.
                String[] array = userInfoModel.getBirth().split(" ");
                tvBirthDate.setText(array[0]);
            }
            etEmail.setText(StringUtil.isNull(userInfoModel.getEmail()));
            tvCarBrand.setText(StringUtil.isNull(userInfoModel.getCarBrand()));
            tvCarTypeName.setText(StringUtil.isNull(userInfoModel.getCarName()));
        // The avatar is loaded from the returned URL into the round network image view.
        ivPersonalTouxiang.loadRoundHttpImage(StringUtil.isNull(userInfoModel.getPhotoUrl()));
        } else if (tag == Constant.modifyuserinfo) {
            T.showToast(context, "修改成功");
            // A successful save closes the screen after the toast.
            finish();
        } else if (tag == Constant.modifyimg) {

        }

    }

    @Override
    public void onError(int errcode, int tag) {
        hidePd();
        // Only a failed save shows a toast. A failed load or upload just closes the dialog.
        if (tag == Constant.modifyuserinfo) {
            T.showToast(context, "修改失败");
        }
    }


    /**
     * These fields are filled by the view binder's bind and set to null by its unbind.
     */
    @Bind(R.id.re_chooseCar)
    RelativeLayout reChooseCar;
    @Bind(R.id.tv_CarBrand)
    TextView tvCarBrand;
    @Bind(R.id.tv_CarTypeName)
    TextView tvCarTypeName;
    @Bind(R.id.tv_xb)
    TextView tv_xb;
    @Bind(R.id.tv_modift_personal_touxiang)
    TextView tvModiftPersonalTouxiang;
    @Bind(R.id.etUserName)
    EditText etUserName;
    @Bind(R.id.tvBirthDate)
    TextView tvBirthDate;
    @Bind(R.id.etEmail)
    EditText etEmail;
    @Bind(R.id.iv_personal_touxiang)
    NetImageView ivPersonalTouxiang;
    @Bind(R.id.ll_cancel)
    LinearLayout llCancel;
    @Bind(R.id.ll_determine)
    LinearLayout llDetermine;
    @Bind(R.id.activity_user_info)
    LinearLayout activityUserInfo;

    public String getTime(Date date) {
        // No locale is given, so the default locale's digits are used in the yyyy-MM-dd output.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }
}
