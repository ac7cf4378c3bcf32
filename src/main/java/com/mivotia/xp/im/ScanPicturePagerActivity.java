/*
 * Extends the image viewer so that a long press on a picture offers to save it. When the picture
 * holds a readable QR code, the menu also offers to act on that code. onPictureLongClick turns the
 * URI into a local file, decodes it with QRCodeUtils, stores the text in qrCodeResult and builds a
 * menu with one or two items. Saving needs storage permissions: when they are missing, an
 * explanation dialog leads to requestLoaction, and the user has to long-press again to save. A
 * recognised code goes to handleQRCodeResult, which passes it to SealQrCodeUISelector and watches
 * the LiveData it returns.
 */
package com.mivotia.xp.im;

import androidx.lifecycle.Observer;

import android.Manifest;
import android.content.Context;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.lifecycle.LiveData;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;

import app.dialog.SnackBarDialog;

import com.mivotia.xp.R;
import com.mivotia.xp.util.BarUtils;
import com.mivotia.xp.util.ToastUtils;

import io.rong.common.FileUtils;
import io.rong.imageloader.core.ImageLoader;
import io.rong.imkit.activity.PicturePagerActivity;
import io.rong.imkit.utilities.OptionsPopupDialog;
import io.rong.imkit.utilities.RongUtils;

import java.io.File;
import java.util.List;

/**
 * Description:大图界面添加 长按保存图片及扫描二维码的功能
 */
public class ScanPicturePagerActivity extends PicturePagerActivity {

    /**
     * Set from the picture whose menu was opened last, and read later by the second menu item when
     * it is clicked.
     */
    public String qrCodeResult;
    public boolean isManage;
    /**
     * Becomes true once both storage permissions are seen as granted, and nothing in this class
     * resets it.
     */
    public boolean isReadCall;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BarUtils.setStatusBarColor(this,getResources().getColor(R.color.color_FFFFFF),getResources().getColor(R.color.color_E9E9E9));
    }

    @Override
    public boolean onPictureLongClick(View view, Uri thumbUri, final Uri imageUri) {

        // Without an image URI there is nothing to save or decode, so returning false leaves the
        // press unhandled.
        if (imageUri == null) {
            return false;
        }

        File imageFile = null;
        // Network pictures are looked up in the image loader's disk cache by their full URI
        // string, and the "http" prefix test also matches "https". Any other scheme is read as a
        // local file path.
        if (imageUri.getScheme().startsWith("http") || imageUri.getScheme().startsWith("https")) {
            imageFile = ImageLoader.getInstance().getDiskCache().get(imageUri.toString());
        } else {
            imageFile = new File(imageUri.getPath());
        }

        // When the file is not cached or does not exist, no menu appears, but the press is still
        // reported as handled.
        if (imageFile != null && imageFile.exists()) {
            final File finalImageFile = imageFile;

            qrCodeResult = QRCodeUtils.analyzeImage(imageFile.getPath());

            final String[] items;
            // Item order matters: index 0 is always save, and index 1 exists only when a QR text
            // was decoded, which matches the which checks below.
            if (TextUtils.isEmpty(qrCodeResult)) {
                items = new String[]{getString(R.string.rc_save_picture)};
            } else {
                items = new String[]{getString(R.string.rc_save_picture), getString(R.string.zxing_distinguish_picture)};
            }

            OptionsPopupDialog.newInstance(ScanPicturePagerActivity.this, items).setOptionsPopupDialogListener(new OptionsPopupDialog.OnOptionsItemClickedListener() {
                @Override
                public void onOptionsItemClicked(int which) {
                    if (which == 0) {
                        String[] permissions = new String[]{
                                Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE
                                };
                        // Saving stops here when either permission is missing. Confirming the
                        // dialog calls requestLoaction, and the picture must then be long-pressed
                        // again to save.
                        if (!XXPermissions.isGranted((Context) ScanPicturePagerActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE})) {
                            // 先弹出权限说明，确认后再申请
                            SnackBarDialog.showMessage(getSupportFragmentManager(), "相册权限说明：",
                                    "需要申请相册读写权限，用于保存图片到本地存储中", new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            if (v.getId() == R.id.sure_tv) {
                                                requestLoaction();
                                            }
                                        }
                                    });
                            return;
                        }
                        String targetPath = RongUtils.getImageSavePath(ScanPicturePagerActivity.this);
                        if (finalImageFile == null || !finalImageFile.exists()) {
                            ToastUtils.showShort(getString(R.string.rc_src_file_not_found));
                            return;
                        }
                        // The name is the current time in milliseconds plus ".jpg", so saving the
                        // same picture again later writes a new file instead of replacing the old
                        // one.
                        String fileName = System.currentTimeMillis() + ".jpg";
                        // A null result from copyFile is treated as a failed copy.
                        if (FileUtils.copyFile(finalImageFile, targetPath + File.separator, fileName) == null) {
                            ToastUtils.showShort("图片保存失败");
                            return;
                        }
                        // Scanning the new path makes the copy visible to the media store. The
                        // null mime types let the scanner infer the type, and the null callback
                        // ignores the outcome.
                        MediaScannerConnection.scanFile(ScanPicturePagerActivity.this,
                                new String[]{(targetPath + File.separator + fileName)}, // paths
                                null, // mimeTypes
                                null);
                        ToastUtils.showShort( getString(R.string.rc_save_picture_at));
                    } else if (which == 1) {
                        if (!TextUtils.isEmpty(qrCodeResult)) {
                            handleQRCodeResult(qrCodeResult);
                        }
                    }
                }
            }).show();
        }

        return true;
    }

    /**
     * The permission request is asynchronous, so the returned flag shows only the state when the
     * call is made, and the callback updates isReadCall later.
     */
    final boolean requestLoaction() {
        if (XXPermissions.isGranted((Context) this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE})) {
            isReadCall = true;
            return isReadCall;
        }
        XXPermissions.with(this)
                .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                .request(new OnPermissionCallback() {
                    @Override
                    public void onDenied(List<String> permissions, boolean neverAsk) {
                        // 如果是被永久禁止
                        if (neverAsk) {
                            // When the user chose never to be asked again, only the app settings
                            // page can grant the permissions, so the user is sent there.
                            ToastUtils.showShort("被永久拒绝授权，请手动授予获取通话记录权限");
                            //引导用户到应用设置页去打开
                            XXPermissions.startPermissionActivity(ScanPicturePagerActivity.this, permissions);
                        } else {
                            Toast.makeText(ScanPicturePagerActivity.this, "没有权限，该功能无法使用", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onGranted(List<String> permissions, boolean allGranted) {
                        // A partial grant leaves isReadCall false and only shows a toast.
                        if (allGranted) {
                            isReadCall = true;
                            return;
                        }
                        ToastUtils.showShort("获取部分权限成功，但部分权限未正常授予");
                    }
                });
        return isReadCall;
    }

    private void handleQRCodeResult(String result) {
        SealQrCodeUISelector selector = new SealQrCodeUISelector(this);
        LiveData<Resource<String>> qrCodeLiveData = selector.handleUri(result);

        // The selector sets its value before this observe call, so the observer receives it as
        // soon as the activity is active.
        qrCodeLiveData.observe(this, new Observer<Resource<String>>() {
            @Override
            public void onChanged(Resource<String> stringResource) {
                // SUCCESS means the selector has already opened a user screen, so this viewer
                // closes. Any other final status shows the resource data as a toast.
                if (stringResource.status == Status.SUCCESS) {
                    finish();
                } else if (stringResource.status != Status.LOADING) {
                    ToastUtils.showShort(stringResource.data);
                }
                // The observer removes itself after the first non-loading status, so each scan is
                // handled once.
                if (stringResource.status != Status.LOADING) {
                    qrCodeLiveData.removeObserver(this);
                }
            }
        });
    }
}
