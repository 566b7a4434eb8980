/*
 * Checks the profile screen: fields edited with validation and read back after saving, a new
 * avatar from the gallery or the camera through a crop step that the test itself answers, an
 * avatar when no crop screen exists, and the photo popup's close icon. open waits until the
 * profile has loaded, and pick opens the avatar sheet and returns the gallery or camera request.
 * crop plays the system crop screen, and uploaded polls the backend until its avatar bytes match
 * the touxiang.png the screen wrote. Results between screens are delivered by hand with
 * receiveResult, because each activity is built separately.
 */
package com.tordeza.recharge.ui.view.mine;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.NumberPicker;

import com.google.gson.JsonParser;
import com.tordeza.recharge.R;
import com.tordeza.recharge.view.TakePhotoPopWin;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The profile, edited and saved, and a new avatar through the crop step. */
public class UserInfoTest extends MineTest {

    private UserInfoActivity open() throws Exception {
        final UserInfoActivity screen = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        waitFor("the profile", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // A non-empty user name means the profile has come back from the backend.
                return text(screen, R.id.etUserName).length() > 0;
            }
        });
        return screen;
    }

    /**
     * The latest dialog shown anywhere, so each step reads the dialog its own click just opened.
     */
    private static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void editAndSaveProfile() throws Exception {
        loggedIn("13900000003");
        UserInfoActivity screen = open();
        assertEquals("用户0003", text(screen, R.id.etUserName));
        type(screen, R.id.etUserName, "");
        refused(screen, R.id.ll_determine, "昵称不能为空");
        assertFalse(dialog().isShowing());
        type(screen, R.id.etUserName, "小红");
        click(screen, R.id.tv_xb);
        // Row 1 of the gender list is the one that yields "女" after confirming.
        first(dialog().getWindow().getDecorView(), ListView.class).performItemClick(null, 1, 1);
        withText(dialog().getWindow().getDecorView(), "确定").performClick();
        assertEquals("女", text(screen, R.id.tv_xb));

        click(screen, R.id.tvBirthDate);
        NumberPicker year = (NumberPicker) dialog().findViewById(R.id.custom_date_picker_year);
        int was = year.getValue();
        year.setValue(1990);
        // NumberPicker.setValue does not call the change listener, so the test calls it by hand
        // with the old and new year so that the dialog sees 1990.
        shadowOf(year).getOnValueChangeListener().onValueChange(year, was, 1990);
        dialog().findViewById(R.id.custom_date_picker_select).performClick();
        assertTrue(text(screen, R.id.tvBirthDate).startsWith("1990-"));
        // Only the year is set; the month and day come from the picker's start values, so the full
        // text is kept to compare after reopening.
        String birth = text(screen, R.id.tvBirthDate);

        click(screen, R.id.re_chooseCar);
        // The request is kept so that the car screen's result can be handed back to the profile
        // screen under the same intent.
        ShadowActivity.IntentForResult choose = shadowOf(screen).getNextStartedActivityForResult();
        final ChooseCarActivity cars = Robolectric.buildActivity(ChooseCarActivity.class, choose.intent).setup().get();
        waitFor("the car brands", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ((ListView) cars.findViewById(R.id.classify_mainlist)).getAdapter() != null;
            }
        });
        ((ListView) cars.findViewById(R.id.classify_mainlist)).performItemClick(null, 1, 1);
        ((ListView) cars.findViewById(R.id.classify_morelist)).performItemClick(null, 1, 1);
        click(cars, R.id.nav_right_tv_text);
        assertTrue(cars.isFinishing());
        shadowOf(screen).receiveResult(choose.intent, shadowOf(cars).getResultCode(), shadowOf(cars).getResultIntent());
        assertEquals("特斯拉", text(screen, R.id.tv_CarBrand));
        assertEquals("Model Y", text(screen, R.id.tv_CarTypeName));

        type(screen, R.id.etEmail, "xh.example.com");
        refused(screen, R.id.ll_determine, "请输入正确的email格式！");
        type(screen, R.id.etEmail, "xh@example.com");
        click(screen, R.id.ll_determine);
        waitForToast("修改成功");
        assertTrue(screen.isFinishing());

        // Reopening loads the profile from the backend again, so the list below compares what was
        // saved and not what was typed.
        UserInfoActivity again = open();
        assertEquals(Arrays.asList("小红", "女", birth, "xh@example.com", "特斯拉", "Model Y"),
                Arrays.asList(text(again, R.id.etUserName), text(again, R.id.tv_xb), text(again, R.id.tvBirthDate),
                        text(again, R.id.etEmail), text(again, R.id.tv_CarBrand), text(again, R.id.tv_CarTypeName)));
    }

    /** Picks the sheet's item, which starts the gallery or the camera. */
    private static ShadowActivity.IntentForResult pick(Activity screen, String item) {
        click(screen, R.id.tv_modift_personal_touxiang);
        withText(dialog().getWindow().getDecorView(), item).performClick();
        return shadowOf(screen).getNextStartedActivityForResult();
    }

    /** Answers the crop request as the system's crop screen does: a 320 x 320 bitmap in "data". */
    private static Bitmap crop(Activity screen) {
        // The crop request's data URI points at the picked picture; it is decoded from that path
        // and scaled from 640 x 480 down to 320 x 320.
        ShadowActivity.IntentForResult crop = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals("com.android.camera.action.CROP", crop.intent.getAction());
        Bitmap picture = BitmapFactory.decodeFile(crop.intent.getData().getPath());
        Bitmap cropped = Bitmap.createScaledBitmap(picture, 320, 320, true);
        // The same Bitmap object is returned so that uploaded can check by identity that the
        // avatar view shows it.
        shadowOf(screen).receiveResult(crop.intent, Activity.RESULT_OK, new Intent().putExtra("data", cropped));
        return cropped;
    }

    private static void writePicture(File file, int color) throws Exception {
        // A 640 x 480 picture of one colour saved as JPEG at quality 90; gallery and camera use
        // different colours so their uploads differ.
        Bitmap bitmap = Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        FileOutputStream out = new FileOutputStream(file);
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        out.close();
    }

    /** The avatar the backend now holds for the token's user. */
    private byte[] uploadedAvatar(String token) throws Exception {
        // Asks user/getUserInfo with the token header and takes data.photoUrl from the JSON reply.
        HttpURLConnection info = (HttpURLConnection) new URL(server.getBaseUrl() + "user/getUserInfo").openConnection();
        info.setRequestProperty("token", token);
        String url = new JsonParser().parse(new String(readAll(info.getInputStream()), "UTF-8"))
                .getAsJsonObject().getAsJsonObject("data").get("photoUrl").getAsString();
        return url.isEmpty() ? new byte[0] : readAll(new URL(url).openStream()); // empty: not uploaded yet
    }

    private static byte[] readAll(InputStream in) throws Exception {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        // Reads until read returns zero or less, so the end of the stream (-1) stops the loop; the
        // stream is closed afterwards.
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        in.close();
        return out.toByteArray();
    }

    private void uploaded(final UserInfoActivity screen, final String token, Bitmap cropped) throws Exception {
        // The file the screen wrote and sent; the poll ends when the backend serves exactly its
        // bytes, so a still-running or older upload keeps it waiting.
        final File sent = new File(Environment.getExternalStorageDirectory(), "touxiang.png");
        waitFor("the upload", new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                return Arrays.equals(uploadedAvatar(token), Files.readAllBytes(sent.toPath()));
            }
        });
        assertSame(cropped, ((BitmapDrawable) ((ImageView) screen.findViewById(R.id.iv_personal_touxiang))
                .getDrawable()).getBitmap());
    }

    @Test
    public void newAvatarFromGalleryOrCamera() throws Exception {
        // External storage must report mounted for the screen to write touxiang.png there.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        String token = loggedIn("13900000004");
        UserInfoActivity screen = open();

        ShadowActivity.IntentForResult gallery = pick(screen, "相册");
        assertEquals(Intent.ACTION_GET_CONTENT, gallery.intent.getAction());
        File picture = new File(app.getCacheDir(), "picture.jpg");
        writePicture(picture, Color.RED);
        // The gallery answers with the picture's file URI as the result data.
        shadowOf(screen).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        uploaded(screen, token, crop(screen));

        ShadowActivity.IntentForResult camera = pick(screen, "拍照");
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        Uri output = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The camera writes to the EXTRA_OUTPUT file the screen asked for, and its result carries
        // no intent, so the screen has to read that file.
        writePicture(new File(output.getPath()), Color.BLUE);
        shadowOf(screen).receiveResult(camera.intent, Activity.RESULT_OK, null);
        uploaded(screen, token, crop(screen));
    }

    @Test
    public void avatarWithoutCropScreen() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        final String token = loggedIn("13900000005");
        UserInfoActivity screen = open();
        ShadowActivity.IntentForResult gallery = pick(screen, "相册");
        File picture = new File(app.getCacheDir(), "picture.jpg");
        writePicture(picture, Color.RED);
        shadowOf(app).checkActivities(true); // no screen answers the crop
        shadowOf(screen).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        final File sent = new File(Environment.getExternalStorageDirectory(), "touxiang.png");
        waitFor("the upload", new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                // The file is checked first so that readAllBytes is not called before the screen
                // has written it.
                return sent.exists() && Arrays.equals(uploadedAvatar(token), Files.readAllBytes(sent.toPath()));
            }
        });
    }

    @Test
    public void photoPopupClosesByItsIcon() {
        TakePhotoPopWin popup = new TakePhotoPopWin(app);
        // The popup is shown at the bottom of a bare activity's window, since it needs a parent
        // view to be shown against.
        popup.showAtLocation(Robolectric.setupActivity(Activity.class).getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        popup.getContentView().findViewById(R.id.ivClose).performClick();
        assertFalse(popup.isShowing());
    }
}
