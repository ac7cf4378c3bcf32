/*
 * Builds a QR code bitmap from text with ZXing, writes a bitmap as a JPEG into the public DCIM
 * folder, and asks the media scanner to index the saved file. saveBitmapToSDCard calls fileScan
 * only after the write succeeds.
 */
package com.mivotia.xp.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Hashtable;

public class PhotoUtil {

	/**
	 * 生成二维码的图片
	 */
	public static Bitmap createQRImage(String url, final int width, final int height) {
		try {
			// Null or empty text returns null without encoding anything.
			if (null != url && !"".equals(url) && url.length() >= 1) {
				// 判断内容非空
				// 生成二维矩阵,编码时指定大小,不要生成了图片以后再进行缩放,这样会模糊导致识别失败
				Hashtable<EncodeHintType, String> hints = new Hashtable<EncodeHintType, String>();
				// The UTF-8 hint makes non-ASCII text encode in that charset.
				hints.put(EncodeHintType.CHARACTER_SET,"utf-8");
				BitMatrix matrix = new QRCodeWriter().encode(url, BarcodeFormat.QR_CODE, width, height,hints);

				// 二维矩阵转为一维像素数组,也就是一直横着排了
				int[] pixels = new int[width * height];
				// Row-major copy: point (x, y) lands at y*width + x, so with width 200 the point
				// (3, 2) goes to index 403. Set cells become opaque black and all others opaque
				// white.
				for (int y = 0; y < height; y++) {
					for (int x = 0; x < width; x++) {
						if (matrix.get(x, y)) {
							pixels[y * width + x] = 0xff000000;
						} else {
							pixels[y * width + x] = 0xffffffff;
						}
					}
				}

				Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
				bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
				return bitmap;
			}
		} catch (WriterException e) {
			e.printStackTrace();
		}
		return null;
	}
	
	/**保存二维码图片到SD卡*/
	public static String saveBitmapToSDCard(Activity activity, String picName, Bitmap bitmap) {
		FileOutputStream fos = null;
		String folderName = null;
		// If external storage is not mounted, nothing is written and the method returns null.
		if(Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)){
			try {
				
				File file = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
				
				folderName = new File(file, picName).toString();
				// FileOutputStream on this path overwrites any existing file with the same
				// picName.
				fos = new FileOutputStream(folderName);

				// Saved as JPEG at quality 100. The finally block closes the stream whether or not
				// compress succeeds.
				bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
				
			} catch (Exception ex) {
				// 保存失败时不扫描,返回 null
				ex.printStackTrace();
				return null;
			} finally {
				if (fos != null) {
					try {
						fos.close();
					} catch (IOException e) {
						// 关闭失败时忽略
					}
				}
			}
			
			fileScan(activity, folderName);
		}
		return folderName;
	}
	
	/**手机相册文件扫描*/
	public static void fileScan(Context context, String folderName){
		Uri imageFileUri = Uri.parse("file://" + folderName);
		Intent intent = new Intent();
		intent.setAction("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
		intent.setData(imageFileUri);
		context.sendBroadcast(intent);	
	}
	
}
