/*
 * Static helpers for map screens: bearing, great-circle distance, centroid, zoom level and path
 * length from coordinates; text for durations and distances; a bounce animation; bitmap scaling;
 * copying an asset file; a shared progress dialog; and a location-permission gate. Three static
 * fields hold state across calls. mathJuli writes the raw path length to alldistance. animRun
 * stops movenAnim from overlapping itself. dialog links startprogess or startprogessNotCanceled to
 * a later stopprogess. getZoomTow and mathJuli both measure through distanceOfTwo, so they share
 * its whole-metre rounding.
 */
package com.fentanix.app.lzcxtestdemo.utils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.util.Log;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;

import com.baidu.mapapi.model.LatLng;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.fentanix.app.lzcxtestdemo.networklibrary.AppLog;
import com.fentanix.app.lzcxtestdemo.networklibrary.ToastUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.math.BigDecimal;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AppUtils {


    /**
     * Total path length in metres from the latest mathJuli call, unrounded, kept beside the
     * formatted text it returns.
     */
    public static double alldistance;
    /**
     * True from the start of movenAnim until its return animation ends, so taps during a bounce
     * are ignored.
     */
    private static boolean animRun;

    /**
     * Builds a translation that decelerates toward its end and waits startoffset before starting;
     * the caller starts it.
     */
    public static TranslateAnimation translationAnim(long duration, float startX, float toX, float startY, float toY, long startoffset) {
        TranslateAnimation translateAnimation = new TranslateAnimation(startX, toX, startY, toY);
        translateAnimation.setDuration(duration);
        translateAnimation.setInterpolator(new DecelerateInterpolator());
        translateAnimation.setStartOffset(startoffset);
        return translateAnimation;
    }

    /**
     * Bounces the view up by 60 pixels and back: the second animator is created only when the
     * first ends, and animRun is cleared only when the second ends.
     */
    public static void movenAnim(final View target) {
        if (animRun) {
            return;
        }

        animRun = true;

        // Drops any view animation still attached so it does not combine with the translationY
        // property animation.
        target.clearAnimation();

        ObjectAnimator obja = ObjectAnimator.ofFloat(target, "translationY", 0, -60f);

        obja.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);

                ObjectAnimator obja0 = ObjectAnimator.ofFloat(target, "translationY", -60f, 0f);
                obja0.start();
                obja0.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        animRun = false;
                    }
                });
            }
        });

        obja.start();
    }

    public static String getDateFromTime(long s, String format) {
        // Zero is treated as "no time" and gives an empty string rather than the epoch date.
        if (s == 0) {
            return "";
        }
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        return sdf.format(s);
    }

    private static final double RADIAN = Math.PI / 180;
    private static final double EARTH_RADIUS = 6371393;
    private static final double HALF = 0.5;


    /**
     * Returns the initial bearing from point 1 to point 2 in degrees clockwise from north, in the
     * range 0 to 360; for example (0,0) to (0,1) gives y = sin 1°, x = 0, so 90.
     */
    public static double getAngleForLaLo(double lat1, double lng1, double lat2, double lng2) {
        // 计算经度之间的差（三角函数用弧度）
        double lon_diff = Math.toRadians(lng2 - lng1); // 经度
        lat1 = Math.toRadians(lat1);
        lat2 = Math.toRadians(lat2);

        // 计算x和y
        double y = Math.sin(lon_diff) * Math.cos(lat2);
        double x = Math.cos(lat1) * Math.sin(lat2) - Math.sin(lat1) * Math.cos(lat2) * Math.cos(lon_diff);

        // 保存角度
        double azimuth = Math.toDegrees(Math.atan2(y, x));

        // 如果小于0，添加360，得到顺时针在正北的角度
        if (azimuth < 0) {
            azimuth = azimuth + 360;
        }

        return azimuth;
    }

    //按比例缩放图片
    public static Bitmap zoomBitmap(Bitmap bitmap, int w, int h) {
        // Scales each axis on its own to reach exactly w by h, so the aspect ratio can change;
        // 200x100 to 100x100 uses factors 0.5 and 1.
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        Matrix matrix = new Matrix();
        float scaleWidht = ((float) w / width);
        float scaleHeight = ((float) h / height);
        matrix.postScale(scaleWidht, scaleHeight);
        Bitmap newbmp = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);

        AppLog.sout( "缩放后bitmap" +newbmp.getWidth() + "   " + newbmp.getHeight());

        return newbmp;
    }


    /**
     *
     * 根据points计算中心经纬度
     */
    public static Map<String, Double> getCenterPoint(String latlng) {
        // Input is "a,b;a,b;…", where the first number of each pair is used as longitude and the
        // second as latitude; a pair without a comma throws ArrayIndexOutOfBoundsException.
        String[] ll = latlng.split(";");
        double num = ll.length;//数组的长度
        //实现：均匀分布在圆周上的点的中心位于原点，将所有坐标点的经纬度（需转化成弧度）加起来，得到x,y,z三个值，再做个平均得到平均的x,y,z，然后再转换为经纬度即可。
        double x = 0;
        double y = 0;
        double z = 0;
        for (int i = 0; i < ll.length; i++) {
            String jing = ll[i].split(",")[0];
            String wei = ll[i].split(",")[1];
            //将所有坐标点的经纬度（需转化成弧度）
            double rad = Math.PI / 180;
            double xx = Double.parseDouble(jing) * rad;
            double yy = Double.parseDouble(wei) * rad;
            double hui = Math.cos(yy) * Math.cos(xx);
            double hui1 = Math.cos(yy) * Math.sin(xx);
            double hui2 = Math.sin(yy);
            //多个点加起来
            x += hui;
            y += hui1;
            z += hui2;
        }

        // Averages the unit vectors of all points, then atan2 turns the mean vector back into
        // degrees; the mean vector's length does not affect the direction.
        x = x / num;
        y = y / num;
        z = z / num;
        double cetralLng = Math.atan2(y, x);//中心的经纬度
        double cetralLat = Math.atan2(z, Math.sqrt(x * x + y * y));
        Map<String, Double> map = new HashMap<>();
        map.put("lng", 180 * cetralLng / Math.PI);
        map.put("lat", 180 * cetralLat / Math.PI);
        return map;
    }

    /**
     * 根据两点距离计算地图缩放级别
     */
    public static float getZoomTow(double lat_a, double lng_a, double lat_b, double lng_b) {
        float count = 0;
        String num[] = {"50", "100", "200", "500", "1000", "2000", "5000", "10000",
                "20000", "25000", "50000", "100000", "200000", "500000", "1000000", "2000000"};

        double jul = distanceOfTwo(lat_a, lng_a, lat_b, lng_b);
        for (int i = 0; i < num.length; i++) {
            if ((Integer.parseInt(num[i]) - jul) > 0) {
                count = 18 - i + 2 + 1;
                break;
            }
        }

        return count;
    }


    /**
     * 计算距离
     */
    public static synchronized double distanceOfTwo(double lat_a, double lng_a, double lat_b, double lng_b) {
        double radLat1 = (lat_a * RADIAN);
        double radLat2 = (lat_b * RADIAN);
        double a = Math.sin((radLat1 - radLat2) * HALF);
        double b = Math.sin((lng_a - lng_b) * RADIAN * HALF);
        double s = EARTH_RADIUS * Math.asin(Math.sqrt(a * a + Math.cos(radLat1) * Math.cos(radLat2) * b * b)) / HALF;
        BigDecimal bg = new BigDecimal(s);
        return bg.setScale(0, BigDecimal.ROUND_HALF_UP).doubleValue();

    }

    /**
     * 获取自定义样式文件的路径，文件名为 customConfigName
     */

    public static String getCustomStyleFilePath(Context mContext, String customConfigName) {
        InputStream inputStream = null;
        String moduleName = null;
        FileOutputStream outputStream = null;
        try {
            inputStream = mContext.getAssets().open(customConfigName);
            // The buffer is sized from available() and filled by a single read call.
            byte[] b = new byte[inputStream.available()];
            inputStream.read(b);

            moduleName = mContext.getFilesDir().getAbsolutePath();
            File file = new File(moduleName + "/" + customConfigName);
            if (file.exists()) {
                file.delete();
            }
            file.createNewFile();
            outputStream = new FileOutputStream(file);
            outputStream.write(b);
        } catch (IOException e) {
            Log.e("CustomMapDemo", "Copy custom style file failed", e);
            return null;
        } finally {
            try {
                if (inputStream != null) {
                    inputStream.close();
                }
                if (outputStream != null) {
                    outputStream.close();
                }
            } catch (IOException e) {
                Log.e("CustomMapDemo", "Close stream failed", e);
                return null;
            }

        }
        return moduleName + "/" + customConfigName;
    }


    //求两点之间距离

    public static String mathJuli(List<LatLng> list) {
        // A segment is added only when the previous point has nonzero latitude and longitude, so
        // the first point, which starts with zeros, contributes nothing by itself.
        double juli = 0;
        double lastla = 0, lastlo = 0;
        for (int a = 0; a < list.size(); a++) {
            if (lastla != 0 && lastlo != 0) {
                juli += distanceOfTwo(lastla, lastlo, list.get(a).latitude, list.get(a).longitude);
            }
            lastla = list.get(a).latitude;
            lastlo = list.get(a).longitude;
        }

        alldistance = juli;
        //将juli转换为km和m
        if (juli > 1000) {//大于1公里的转为公里和米表示
            return (int) (juli / 1000) + "公里" + (int) (juli % 1000) + "米";
        } else {//小于一公里的用米表示
            return (int) (juli % 1000) + "米";
        }
    }

    //计算时间
    public static String mathTime(double time) {
        int haomiao = 30000;
        double lichen = time / haomiao;
        int minute = (int) (lichen * 60);
        if (minute < 60) {
            return minute + "分钟";
        } else {
            return minute / 60 + "小时" + minute % 60 + "分钟";
        }
    }


    /**
     * Only the most recently shown dialog is kept; starting another replaces this reference
     * without dismissing the earlier one.
     */
    private static ProgressDialog dialog;

    public static void startprogess(Context mctivity) {
        WeakReference<Context> mactivity = new WeakReference<>(mctivity);
        dialog = new ProgressDialog(mactivity.get());
        dialog.setMessage("加载中...");
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    public static void startprogessNotCanceled(Context mctivity) {
        WeakReference<Context> mactivity = new WeakReference<>(mctivity);
        dialog = new ProgressDialog(mactivity.get());
        dialog.setMessage("加载中...");
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * Dismisses and forgets the shared dialog; any exception from dismiss is ignored.
     */
    public static void stopprogess() {
        try {
            if (dialog != null) {
                dialog.dismiss();
                dialog = null;
            }
        } catch (Exception e) {

        }

    }

    /**
     * mContext must be an Activity because of the cast; the listener is called with a null view.
     */
    public static void delayedTime(Context mContext,int time,View.OnClickListener onClickListener) {
        // 延时后在主线程回调，Activity已结束则不回调
        CThreadPoolExecutor.runOnMainThread(() -> {
            if (!((Activity) mContext).isFinishing()) {
                onClickListener.onClick(null);
            }
        }, time);
    }

    /**
     * 检查定位权限
     */
    public static void checkLocPermissionInfo(Context mContext ,View.OnClickListener onClickListener){
        // When either location permission is still denied, the callback passed to
        // DialogUtils.permissionInfo requests both permissions. When both are already granted, the
        // listener runs at once.
        if (XXPermissions.getDenied(mContext, "android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION").size() != 0) {
            DialogUtils.permissionInfo(mContext, (view1) -> XXPermissions.with(mContext).permission("android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION").request(new OnPermissionCallback() {
                @Override
                public void onGranted(List<String> permissions, boolean all) {
                    // Runs the listener even when only some of the permissions were granted.
                    onClickListener.onClick(null);
                }

                @Override
                public void onDenied(List<String> permissions, boolean never) {
                    ToastUtil.showCenter("你已经拒绝了定位权限，如需开启请去设置中开启定位权限");
                }
            }));
        } else {
            onClickListener.onClick(null);
        }
    }

    /*
     * 时间转换
     */
    public static String timeConversion(int value) {

        int theTime = value % 3600;// 秒
        int theTime1 = 0;// 分
        int theTime2 = 0;// 小时


        String end = "";
        if (value > 3600) {
            theTime2 = value / 3600;
            if (theTime != 0) {
                if (theTime >= 60) {
                    theTime1 = theTime / 60;
                    theTime = theTime % 60;
                    if (theTime == 0) {
                        theTime = 0;
                    }
                } else {
                    theTime1 = 0;
                }
            } else {
                theTime = 0;
                theTime1 = 0;
            }


        } else {
            theTime1 = value / 60;
            theTime = value % 60;
            if (theTime == 0) {
                theTime = 0;
            }

        }

        if (theTime2 == 0) {
            if (theTime1 == 0) {
                // Under a minute, the seconds appear as a fraction of a minute: 45 becomes
                // "0.75分钟".
                end = percent(theTime, 60) + "分钟";
            } else {
                end = theTime1 + "分钟";
            }

        } else {
            end = theTime2 + "小时";
            if (theTime1 != 0) {
                end = end + theTime1 + "分钟";
            }
        }
        return end;
    }

    /**
     * Divides in float precision and formats to at most two fraction digits in the default locale;
     * a zero divisor returns "0.00".
     */
    public static String percent(double p1, int p2) {
        String percent = null;
        double p3;
        if (p2 == 0) {
            return "0.00";
        }
        NumberFormat nt = NumberFormat.getInstance();
        nt.setMaximumFractionDigits(2);
        p3 = (float) p1 / p2;


        percent = nt.format(p3);
        return percent;


    }

    /**
     * Over 1000 m the leftover metres are padded to three digits and cut to two: 2345 gives
     * "2.34公里", 2005 gives "2.00公里". Exactly 1000 gives "1.0公里", and lower values give plain
     * metres.
     */
    public static String metreConversion(int metre) {

        int theTime = metre;// 米
        int theTime1 = 0;// 公里
        String end = "";
        if (metre > 1000) {
            String theTime2 = String.format("%03d", theTime % 1000);//小数
            if (theTime2.length() >= 3) {
                theTime2 = theTime2.substring(0, 2);
            }

            theTime1 = metre / 1000;
            end = theTime1 + "." + theTime2 + "公里";

        } else if (metre == 1000) {
            end = "1.0公里";
        } else {
            end = metre + "米";
        }


        return end;
    }


}
